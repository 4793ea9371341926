/*
 * Exposes a CompoundButton's checked state as an observable: getValue reads isChecked on demand,
 * and each subscription installs a CheckedChangeDisposable as the button's listener, which
 * forwards every change to its observer until disposed. A button holds one listener, so a newer
 * subscription replaces the earlier one's, and disposing clears the listener entirely.
 */
package com.prirara.identification.photo.idphoto;

import android.widget.CompoundButton;

public final class CompoundButtonCheckedObservable extends ConstantObservable<Boolean> {
  public final CompoundButton button;

  public CompoundButtonCheckedObservable(CompoundButton button) {
    this.button = button;
  }

  @Override public void subscribeSource(SingleObserver<? super Boolean> observer) {
    if (!ObserverChecks.checkObserver(observer)) {
      return;
    }

    final CheckedChangeDisposable disposable = new CheckedChangeDisposable(button, observer);
    // onSubscribe comes before the listener is set, so the observer holds the disposable before
    // any change can arrive.
    observer.onSubscribe(disposable);
    button.setOnCheckedChangeListener(disposable);
  }

  @Override public Boolean getValue() {
    return button.isChecked();
  }

  public static final class CheckedChangeDisposable extends AbstractDisposable
      implements CompoundButton.OnCheckedChangeListener {
    public final CompoundButton button;
    public final SingleObserver<? super Boolean> observer;

    public CheckedChangeDisposable(CompoundButton button, SingleObserver<? super Boolean> observer) {
      this.button = button;
      this.observer = observer;
    }

    @Override public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
      if (!isDisposed()) {
        observer.onNext(checked);
      }
    }

    @Override public void onDispose() {
      button.setOnCheckedChangeListener(null);
    }
  }
}
