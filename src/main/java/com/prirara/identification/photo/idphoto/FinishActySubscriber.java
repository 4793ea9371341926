/*
 * Waits for FinishActyEvent posts on the event bus once a view is bound. On the main thread, it
 * asks that view to finish the activity named by the event's string.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;

public class FinishActySubscriber extends BasePresenter<PresenterContract.View> implements PresenterContract.Presenter {
    @Override
    public void onBound(PresenterContract.View view) {
        super.onBound(view);

        // Each onBound call adds one more subscription, so binding twice delivers each event
        // twice.
        subscribeToFinishEvents();

    }

    public final void subscribeToFinishEvents() {

        // observeOn moves delivery to the main thread, so view.finishActy runs there whatever
        // thread posted the event.
        addSubscription(EventBusHelper.getInstance().toObservable(FinishActyEvent.class)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::handleFinishActy));

    }

    private void handleFinishActy(FinishActyEvent event) throws Exception {
        view.finishActy(event.getActyStr());
    }

}
