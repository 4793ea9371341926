/*
 * Emits the Notification.INSTANCE marker to an observer each time a PopupMenu is dismissed. A
 * single object serves as both the menu's dismiss listener and the observer's Disposable, and
 * disposing it removes the listener.
 */
package com.prirara.identification.photo.idphoto;

import android.widget.PopupMenu;

import com.jakewharton.rxbinding2.internal.Notification;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class PopupMenuDismissObservable extends Observable<Object> {
  public final PopupMenu menu;

  public PopupMenuDismissObservable(PopupMenu menu) {
    this.menu = menu;
  }

  @Override public void subscribeActual(Observer<? super Object> observer) {
    if (!RxUtils.checkMainThread(observer)) {
      return;
    }
    DismissDisposable listener = new DismissDisposable(menu, observer);
    // A PopupMenu holds one dismiss listener, so a new subscription replaces the previous
    // subscriber's listener.
    menu.setOnDismissListener(listener);
    observer.onSubscribe(listener);
  }

  public static final class DismissDisposable extends AbstractDisposable implements PopupMenu.OnDismissListener {
    public final PopupMenu menu;
    public final Observer<? super Object> observer;

    public DismissDisposable(final PopupMenu menu, final Observer<? super Object> observer) {
      this.menu = menu;
      this.observer = observer;
    }

    @Override public void onDismiss(PopupMenu menu) {
      // Dismissals after disposal are dropped.
      if (!isDisposed()) {
        observer.onNext(Notification.INSTANCE);
      }
    }

    @Override public void onDispose() {
      menu.setOnDismissListener(null);
    }
  }
}
