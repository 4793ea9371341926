/*
 * Turns editor actions on a TextView into events for an observer. Subscribing creates a listener
 * that is also the disposable, passes it to observer.onSubscribe, and then installs it on the
 * view. Each action is wrapped in an EditorActionEvent and forwarded only while the subscription
 * is not disposed and the predicate accepts it. onDispose clears the view's editor-action
 * listener.
 */
package com.prirara.identification.photo.idphoto;

import android.view.KeyEvent;
import android.widget.TextView;

public final class TextViewEditorActionObservable extends Observable<EditorActionEvent> {
    public final TextView view;
    public final ThrowingPredicate<? super EditorActionEvent> predicate;

    public TextViewEditorActionObservable(TextView view,
                                   ThrowingPredicate<? super EditorActionEvent> predicate) {
        this.view = view;
        this.predicate = predicate;
    }


    @Override
    public void subscribeActual(SingleObserver<? super EditorActionEvent> observer) {
        // When RxUtils.validate returns false, nothing is subscribed and no listener is installed
        // on the view.
        if (!RxUtils.validate(observer)) {
            return;
        }
        EditorActionDisposable disposable = new EditorActionDisposable(view, observer, predicate);
        // onSubscribe runs before the listener is installed, so the observer already holds the
        // disposable before any event can arrive.
        observer.onSubscribe(disposable);
        // Setting this listener replaces any editor-action listener already on the view, so only
        // the latest subscription receives actions.
        view.setOnEditorActionListener(disposable);
    }

    public static final class EditorActionDisposable extends AbstractDisposable implements TextView.OnEditorActionListener {
        public final TextView view;
        public final SingleObserver<? super EditorActionEvent> observer;
        public final ThrowingPredicate<? super EditorActionEvent> predicate;

        public EditorActionDisposable(TextView view, SingleObserver<? super EditorActionEvent> observer,
                               ThrowingPredicate<? super EditorActionEvent> predicate) {
            super();
            this.view = view;
            this.observer = observer;
            this.predicate = predicate;
        }


        @Override
        public void onDispose() {
            // Passing null removes the listener, so this view stops producing events for the
            // subscription.
            view.setOnEditorActionListener(null);
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            EditorActionEvent event2 = EditorActionEvent.create(view, actionId, event);
            try {
                // Returning true marks the action as consumed. Disposed subscriptions and rejected
                // events return false, which leaves the action to the TextView's default handling.
                if (!isDisposed() && predicate.test(event2)) {
                    observer.onNext(event2);
                    return true;
                }
            } catch (Exception e) {
                // A predicate that throws ends the subscription: the error is sent to the observer
                // and dispose is called, and the action is reported as not consumed.
                observer.onError(e);
                dispose();
            }
            return false;
        }
    }
}
