/*
 * Presenter base that holds an attached view and the Rx disposables it creates. attachView stores
 * the view and builds a permission requester from its context. detachView drops the view and
 * clears the subscriptions, which addSubscription and subscribe2 fill lazily.
 */
package com.prirara.identification.photo.idphoto;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.disposables.Disposable;

public class BasePresenter<T extends BaseView> implements BasePresenter2<T> {
    public T              view;
    public RxWrapper      subscriptions;
    public PermissionRequester rxPermissions;
    // The view under the other names presenters read it by.
    public T mView;
    public T mBaseView;

    public String    logTag = "\u6253\u5370--Presenter";
    @Override
    public void attachView(T view) {
        this.view = view;
        mView = view;
        mBaseView = view;
        // getViewContext must return a FragmentActivity, otherwise the cast throws
        // ClassCastException.
        rxPermissions = new PermissionRequester(((FragmentActivity) this.view.getViewContext()));
    }

    @Override
    public void detachView() {
        view = null;
        mView = null;
        mBaseView = null;
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    public void addSubscription(Disposable paramDisposable) {
        if (subscriptions == null) {
            // Created on first use and kept after detachView, so a presenter attached again adds
            // to the same wrapper.
            subscriptions = new RxWrapper();
        }
        subscriptions.add(paramDisposable);
    }
    @Override
    public void subscribe2(Disposable paramDisposable) {
        this.addSubscription(paramDisposable);
    }
    public AppConfig config = AppConfig.getInstance();
    // The same API under the other names presenters use.
    public AppConfig apiClient = config;
    public AppConfig dataManager = config;
    /**
     * Field initialisers run in declaration order, so TAG copies logTag's initial value once;
     * later changes to logTag don't reach it.
     */
    public String TAG = logTag;
}
