package com.prirara.identification.photo.idphoto;

import androidx.fragment.app.FragmentActivity;

public class BasePresenter<T extends BaseView> implements IPresenter<T> {
    public T              view;
    public RxWrapper      subscriptions;
    public PermissionRequester loader;

    public String    logTag = "\u6253\u5370--Presenter";
    @Override
    public void attachView(T view) {
        this.view = view;
        // The view context must be a FragmentActivity, or this cast throws ClassCastException.
        loader = new PermissionRequester(((FragmentActivity) this.view.getViewContext()));
    }

    @Override
    public void detachView() {
        view = null;
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    /**
     * The wrapper is created on the first add, so detachView skips clearing when nothing was
     * added.
     */
    public void addSubscription(Disposable paramDisposable) {
        if (subscriptions == null) {
            subscriptions = new RxWrapper();
        }
        subscriptions.add(paramDisposable);
    }
    @Override
    public void subscribe2(Disposable paramDisposable) {
        this.addSubscription(paramDisposable);
    }
    /**
     * Read once, when the presenter is constructed.
     */
    public AppConfig config = AppConfig.getInstance();
}
