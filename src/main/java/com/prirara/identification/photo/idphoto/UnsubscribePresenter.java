/*
 * Asks the server through config.updateStatus, with the current user id, to cancel the account,
 * and shows a loading dialog until a reply or an error arrives. A status of 1 clears the stored
 * user info, posts LogoutEvent and sends the view to the main page. Any other status shows the
 * server's message.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.LogoutEvent;

/**
 * 注销账号：服务端注销账号后清除本地用户信息，回到首页
 */
public class UnsubscribePresenter extends BasePresenter<UserContract.UnsubscribeView> implements UserContract.UnsubscribePresenter {

    @Override
    public void unsubscribe() {
        view.showLoadingDialog();
        addSubscription(config.updateStatus(UserManager.getUserId())
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<BaseResponse>(view, false) {
                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, and then the dialog
                        // opened in unsubscribe is closed.
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        view.dismissLoadingDialog();
                        if (response.getStatus() == 1) {
                            SpUtil.clearUserInfo();
                            EventBusHelper.getInstance().post(new LogoutEvent());
                            view.navigateToMain();
                        } else {
                            view.showToast(response.getMsg());
                        }
                    }
                }));
    }
}
