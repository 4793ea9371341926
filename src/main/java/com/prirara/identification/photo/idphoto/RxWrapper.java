/*
 * Collects Disposables in one CompositeDisposable; clear() disposes all held ones yet leaves the
 * wrapper usable, so add still works afterwards, unlike CompositeDisposable.dispose, which would
 * also dispose anything added later.
 */
package com.prirara.identification.photo.idphoto;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds subscriptions so they can be disposed together with clear().
 */
public class RxWrapper {

    public final CompositeDisposable disposables;

    public RxWrapper(Disposable... disposables) {
        this.disposables = new CompositeDisposable(disposables);
    }

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    public void clear() {
        disposables.clear();
    }
}
