/*
 * Drives each login route against config and reports to the view, showing a loading dialog first
 * and closing it on every outcome. The code and account checks read the response status
 * themselves. The two profile routes share login, which chains the login request into the
 * user-detail request.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.LoginBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.UserDetailBean;

import io.reactivex.Observable;

/**
 * 登录：手机号+验证码、账号密码、微信/QQ。登录成功后保存 user_id 与 token，再取用户详情。
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void sendCode(String phone) {
        view.showLoadingDialog();
        addSubscription(config.verifyCode(phone)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<BaseResponse>(view, false) {
                    @Override
                    public void onError(Throwable e) {
                        // The inherited error handling runs first, then the dialog closes. Both
                        // onError and onNext close it, so it never outlives the request.
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        view.dismissLoadingDialog();
                        // Status 1 counts as success; any other status shows the server's msg as a
                        // toast.
                        if (response.getStatus() == 1) {
                            view.onCodeSendRequested();
                        } else {
                            view.showToast(response.getMsg());
                        }
                    }
                }));
    }

    /**
     * The account is checked by the server; once accepted it is used as the openid of the login.
     */
    @Override
    public void loginWithCredentials(String account, String password) {
        view.showLoadingDialog();
        addSubscription(config.getLoginAudit(account, password)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<BaseResponse>(view, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        view.dismissLoadingDialog();
                        if (response.getStatus() == 1) {
                            view.onLoginAuthorized(account);
                        } else {
                            view.showToast(response.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void thirdPartyLogin(int type, String name, String gender, String iconUrl, String province,
                                String city, String openid, String unionid) {
        view.showLoadingDialog();
        // The profile-only route builds its request with config.loginByPhone, while the phone
        // route below uses config.login with the number and code. In both, type goes out as its
        // decimal string.
        login(config.loginByPhone(String.valueOf(type), name, gender, iconUrl, province, city, openid, unionid));
    }

    @Override
    public void phoneLogin(int type, String name, String gender, String iconUrl, String province,
                           String city, String openid, String unionid, String phone, String code) {
        view.showLoadingDialog();
        login(config.login(String.valueOf(type), name, gender, iconUrl, province, city, openid, unionid, phone, code));
    }

    /**
     * Keeps the user id and token of the login, then loads and keeps the user's details.
     */
    public final void login(Observable<BaseResponse<LoginBean>> request) {
        addSubscription(request
                .compose(RxSchedulers.<LoginBean>handleResult())
                .flatMap(loginBean -> {
                    // User id and token are stored before the detail request starts, so they stay
                    // saved even if that request fails afterwards.
                    SpUtil.putPreference(SpUtil.USER_ID, loginBean.getUser_id());
                    SpUtil.putPreference(SpUtil.TOKEN, loginBean.getToken());
                    return config.getUserDetail().compose(RxSchedulers.<UserDetailBean>handleResult());
                })
                .compose(RxSchedulers.<UserDetailBean>ioToMain())
                .subscribeWith(new ErrorHandlingObserver<UserDetailBean>(view, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                        // On any failure, of the login or of the detail request, the dialog closes
                        // and the view drops its third-party authorisation.
                        view.clearThirdPartyAuth();
                    }

                    @Override
                    public void onNext(UserDetailBean userDetailBean) {
                        SpUtil.saveUserDetail(userDetailBean);
                    }

                    @Override
                    public void onComplete() {
                        view.dismissLoadingDialog();
                        view.onLoginSucceeded();
                    }
                }));
    }
}
