/*
 * Turns editor actions on a TextView into an Observable stream of action ids. On subscribe, once
 * RxUtils.checkMainThread passes, it creates one listener that serves both as the observer's
 * disposable and as the view's OnEditorActionListener. Each action id accepted by the predicate is
 * emitted and reported to the view as handled. Disposing removes the listener from the view.
 */
package com.prirara.identification.photo.idphoto;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionObservable extends Observable<Integer> {

    public final TextView view;
    public final ThrowingPredicate<? super Integer> handled;

    public EditorActionObservable(TextView view, ThrowingPredicate<? super Integer> handled) {
        this.view = view;
        this.handled = handled;
    }

    @Override
    public void subscribeActual(Observer<? super Integer> observer) {
        // When the check returns false, no listener is attached to the view.
        if (RxUtils.checkMainThread(observer)) {
            EditorActionListener listener = new EditorActionListener(this.view, observer, this.handled);
            // onSubscribe runs before the listener is attached, so the observer holds the
            // disposable before any action can arrive.
            observer.onSubscribe(listener);
            // Replaces any listener already set on the view, so only the latest subscription
            // receives events.
            this.view.setOnEditorActionListener(listener);
        }
    }

    public static final class EditorActionListener extends AbstractDisposable implements TextView.OnEditorActionListener {
        public final TextView view;
        public final Observer<? super Integer> observer;
        public final ThrowingPredicate<? super Integer> predicate;

        public EditorActionListener(TextView view, Observer<? super Integer> observer, ThrowingPredicate<? super Integer> predicate) {
            this.view = view;
            this.observer = observer;
            this.predicate = predicate;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
            try {
                // Returning true consumes the action. A rejected id, or a disposed subscription,
                // returns false so the view's default handling still runs.
                if (!isDisposed() && predicate.test(actionId)) {
                    observer.onNext(actionId);
                    return true;
                }
            } catch (Exception e) {
                observer.onError(e);
                dispose();
            }
            return false;
        }

        @Override
        public void onDispose() {
            view.setOnEditorActionListener(null);
        }
    }

}
