package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.UserFeedbackListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.FeedBackReadEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.UpdateServiceConfigEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 反馈中心
 */
public class FeedbackPresenter extends BasePresenter<FeedbackContract.View2> implements FeedbackContract.Presenter {


    @Override
    public void submitFeedback(String phone, String content) {
        view.showLoadingDialog();
        // The API takes content before phone, which is the reverse of this method's parameters.
        addSubscription(apiClient.sendNotice(content)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<BaseResponse>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        view.dismissLoadingDialog();
                        // Status 1 means success. The loading dialog is dismissed before the
                        // status is checked, so both outcomes close it.
                        if (baseResponse.getStatus() == 1) {
                            UserManager.refreshUser();
                            view.showToast(baseResponse.getMsg());
                            view.reloadOnResume();
                        } else {
                            view.showToast(baseResponse.getMsg());
                        }
                    }

                }));
    }

    @Override
    public void loadFeedbackList(int page) {

        addSubscription(apiClient.getUserFeedbackList(String.valueOf(page))
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<List<UserFeedbackListBean>>(view) {
                    @Override
                    public void onNext(List<UserFeedbackListBean> resultBean) {
                        view.showFeedbackList(resultBean);
                        // Runs only after the list has been delivered. An unread count is
                        // requested once per loaded page.
                        checkUnreadFeedback();
                    }
                }));
    }

    @Override
    public void checkUnreadFeedback() {
        addSubscription(apiClient.getUnreadFeedbackCount()
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<BaseResponse>(view) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.getStatus() == 1) {
                            EventBusHelper.getInstance().post(new FeedBackReadEvent());
                        }
                    }

                    // Overridden as empty, so a failed unread check shows nothing to the user.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }



    @Override
    public void attachView(FeedbackContract.View2 view) {
        super.attachView(view);
        // Runs on every attach, so each attach adds one more config-update subscription.
        subscribeConfigUpdate();
    }

    public final void subscribeConfigUpdate() {
        addSubscription(EventBusHelper.getInstance().toObservable(UpdateServiceConfigEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(simpleEvent -> onUpdateServiceConfig(simpleEvent)));
    }

    private void onUpdateServiceConfig(UpdateServiceConfigEvent event) throws Exception {
        view.onRetryInit();
    }
}
