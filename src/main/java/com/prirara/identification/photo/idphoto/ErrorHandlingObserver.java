/*
 * Handles failures of an observed call by turning the throwable into a message on the given
 * BaseView, choosing the text by exception type, and then optionally switching the view to its
 * error state. A server code of -10022 is handled first: it clears stored user info and ends
 * processing. onComplete does nothing here.
 */
package com.prirara.identification.photo.idphoto;

import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.BaiduServerException;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.ServerException;

import retrofit2.HttpException;

public abstract class ErrorHandlingObserver<T> extends BaseObserver<T> {


    public BaseView errorView;
    public String errorMessage;
    /**
     * Stays true for the constructors that don't take this flag; when it is true, showError() runs
     * after the message.
     */
    public boolean showErrorOnFailure = true;

    public ErrorHandlingObserver(BaseView baseView, boolean showErrorOnFailure) {
        this.errorView=baseView;
        this.showErrorOnFailure=showErrorOnFailure;
    }

    public ErrorHandlingObserver(BaseView baseView, String errorMessage, boolean showErrorOnFailure) {
        this.errorView=baseView;
        this.errorMessage=errorMessage;
        this.showErrorOnFailure=showErrorOnFailure;
    }

    public ErrorHandlingObserver(BaseView errorView, String errorMessage) {
        this.errorView=errorView;
        this.errorMessage=errorMessage;
    }

    public ErrorHandlingObserver(BaseView errorView) {
        this.errorView=errorView;
    }

    @Override
    public void onError(Throwable e) {

        //处理异常
        if (e instanceof ServerException) {
            // This branch runs even when errorView is null, so stored user info is cleared in
            // every case, and the early return skips the later showError call.
            if (((ServerException) e).getCode() == -10022 || ((ServerException) e).getCode() == -10022) {
                SpUtil.clearUserInfo();
                if (errorView != null) {
                    errorView.showErrorMsg("登录失效");
                }
                return;
            }
        }
        if (errorView == null) return;
        // A caller-supplied errorMessage takes priority over every exception-specific message
        // below.
        if (errorMessage != null && !TextUtils.isEmpty(errorMessage)) {
            errorView.showErrorMsg(errorMessage);
        } else if (e instanceof ServerException) {
            errorView.showErrorMsg(e.getMessage());
        } else if (e instanceof LocalDisposeException) {
            LocalDisposeException tmpException=(LocalDisposeException) e;
            // Only code -10 gets a message; other LocalDisposeException codes show nothing but
            // still reach the showError step.
            if (tmpException.getCode() == -10) errorView.showErrorMsg(e.getMessage());
        } else if (e instanceof BaiduServerException) {
            errorView.showErrorMsg(e.getMessage());
        } else if (e instanceof HttpException) {
            errorView.showErrorMsg(AppInitializer.getApplication().getString(R.string.http_error));
        } else {
            errorView.showErrorMsg(AppInitializer.getApplication().getString(R.string.unKnown_error));
        }

        if (this.showErrorOnFailure) {
            if (errorView != null) errorView.showError();
        }
    }

    @Override
    public void onComplete() {

    }


}
