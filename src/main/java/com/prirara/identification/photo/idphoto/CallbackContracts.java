/*
 * Declares both sides of a request flow: ResultListener receives start, progress, finish, error
 * and warning notices as strings, while NetworkListener, a presenter bound to a ResultListener,
 * receives request and response success or failure reports, each tagged with a countingLabel.
 */
package com.prirara.identification.photo.idphoto;

/**
 * 视图与演示者之间的接口约定。
 */
public interface CallbackContracts {

    /**
     * 视图接口。
     */
    interface ResultListener extends BaseView {
        void onStart();

        void onProgress(String data);

        void onFinish(String data);

        void onError(String bug);

        void onWarning(String data);
    }

    /**
     * 演示者接口。
     */
    interface NetworkListener extends BasePresenter2<ResultListener> {
        void onRequestComplete(String countingLabel, String data, String content);

        void onRequestFailed(String countingLabel, String data);

        void onResponseReceived(String countingLabel, String data, String content);

        void onResponseFailed(String countingLabel, String data);
    }

}
