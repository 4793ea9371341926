/*
 * Pairs the login screen with its presenter across four routes: SMS code, account and password,
 * third-party profile, and phone. The last two take the same profile fields, and phone login adds
 * the number and code.
 */
package com.prirara.identification.photo.idphoto;

/**
 * The login screen (LoginActivity) and LoginPresenter.
 */
public interface LoginContract {

    interface View extends BaseView {
        void onLoginSucceeded();

        /** The account was accepted: log in with this openid. */
        void onLoginAuthorized(String openid);

        /** The SMS code was sent: start the countdown. */
        void onCodeSendRequested();

        void clearThirdPartyAuth();
    }

    interface Presenter extends BasePresenter2<View> {
        void sendCode(String phone);

        void loginWithCredentials(String account, String password);

        void thirdPartyLogin(int type, String name, String gender, String iconUrl, String province,
                             String city, String openid, String unionid);

        void phoneLogin(int type, String name, String gender, String iconUrl, String province,
                        String city, String openid, String unionid, String phone, String code);
    }
}
