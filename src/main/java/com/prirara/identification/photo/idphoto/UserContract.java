/*
 * Pairs the account-deletion view, which can return to the main page, with a presenter that starts
 * the deletion.
 */
package com.prirara.identification.photo.idphoto;

/**
 * Account deletion (DelUserActivity) and UnsubscribePresenter.
 */
public interface UserContract {

    interface UnsubscribeView extends BaseView {
        void navigateToMain();
    }

    interface UnsubscribePresenter extends BasePresenter2<UnsubscribeView> {
        void unsubscribe();
    }
}
