/*
 * Generic presenter contract. The bound on T ties each implementation to one BaseView type, and no
 * method returns a value.
 */
package com.prirara.identification.photo.idphoto;

import io.reactivex.disposables.Disposable;

/**
 * A presenter bound to one view of type T between attachView and detachView. Subscriptions
 * handed to subscribe2 are disposed on detachView.
 */
public interface IPresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();

    void subscribe2(Disposable disposable);
}
