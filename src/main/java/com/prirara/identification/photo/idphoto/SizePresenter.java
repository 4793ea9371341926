/*
 * Loads the size classifications and the photo sizes of one category through config and hands each
 * list to the attached view, registering every Rx subscription through addSubscription. attachView
 * also subscribes to FinishActyEvent on the event bus and passes each event's string to the view's
 * onLoadError.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.SizeClassificationBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class SizePresenter extends BasePresenter<IdcClassifySizeContract.IdcClassifySizeView> implements IdcClassifySizeContract.Presenter {
    @Override
    public void loadPhotoSizes(String category) {
        addSubscription(config.getPhotoSizesById(category)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<List<PhotoSizeBean>>(view) {
                    @Override
                    public void onError(Throwable e) {
                        // Lets the base observer handle the error first, then closes the loading
                        // dialog.
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(List<PhotoSizeBean> data) {
                        // No dismissLoadingDialog here, because this method never shows the
                        // loading dialog.
                        view.showSizes(data);
                    }
                }));
    }

    @Override
    public void attachView(IdcClassifySizeContract.IdcClassifySizeView view) {
        super.attachView(view);
        // Each call to attachView adds a further event subscription.
        subscribeFinishEvent();
    }

    public void loadSizeClassifications() {
        // Shown before the request so that either onNext or onError can close it, whichever one
        // ends the stream.
        view.showLoadingDialog();
        addSubscription(config.getSizeClassifications()
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<List<SizeClassificationBean>>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(List<SizeClassificationBean> data) {
                        view.dismissLoadingDialog();
                        view.showClassifications(data);
                    }
                }));
    }

    public final void subscribeFinishEvent() {
        // Events are observed on the Android main thread before onFinishActyEvent touches the
        // view.
        addSubscription(EventBusHelper.getInstance()
                .toObservable(FinishActyEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFinishActyEvent));
    }

    private void onFinishActyEvent(FinishActyEvent acty) throws Exception {
        view.onLoadError(acty.getActyStr());
    }
}
