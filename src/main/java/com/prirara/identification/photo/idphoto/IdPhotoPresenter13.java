/*
 * Mediates between an ID-photo view listener and background work: each operation builds an RxJava
 * chain, composes it with RxSchedulers.ioToMain, registers it through addSubscription, and reports
 * results back through view callbacks. Cropping and saving resize a bitmap and write it to a new
 * image path; batch saving downloads each bean's URL into a temp directory through a sequential
 * DownloadQueue; two further calls fetch data from config. attachView also subscribes to three
 * event-bus event types, each forwarded to a view method. Every method dereferences view, so it
 * must be attached first.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.ReloadingTypeDataBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.SelectRelaodingEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class IdPhotoPresenter13 extends BasePresenter<IdcPreviewView.IdcPreviewViewListener> {

    @Override
    public void attachView(IdcPreviewView.IdcPreviewViewListener idcPreviewViewListener) {
        // super.attachView runs before subscribeEvents so that view is set before any event
        // handler can use it; each call subscribes a fresh set of bus listeners.
        super.attachView(idcPreviewViewListener);
        subscribeEvents();

    }

    /**
     * Shows the loading dialog, then emits the same IdcBean with its new file path to
     * onShowPreview; the dialog is dismissed on both the success and error paths.
     */
    public void cropPhoto(Bitmap bitmap, IdcBean idcBean, PhotoSizeBean photoSizeBean) {
        view.showLoadingDialog();
        DownloadTaskBuilder.setup(view.getViewContext());

        // An exception thrown inside the create lambda is routed by RxJava to onError rather than
        // escaping.
        addSubscription(Observable.<IdcBean>create(emitter -> saveCroppedBitmap(bitmap, photoSizeBean, idcBean, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<IdcBean>(view) {
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        IdPhotoPresenter13.this.view.dismissLoadingDialog();

                    }

                    @Override
                    public void onNext(IdcBean bean) {
                        IdPhotoPresenter13.this.view.dismissLoadingDialog();
                        IdPhotoPresenter13.this.view.onShowPreview(bean);
                    }
                }));
    }

    /**
     * Saves at quality 100 and mutates resultBean in place, so the emitted object is the one the
     * caller passed in.
     */
    private void saveCroppedBitmap(Bitmap bitmap, PhotoSizeBean photoSizeBean, IdcBean resultBean, ObservableEmitter<IdcBean> emitter) throws Exception {
        Bitmap newBitmap = BitmapUtils.resizeBitmap(view.getViewContext(), bitmap, photoSizeBean);
        String path = FileNameUtil.idcImageFilePath();
        BitmapUtils.saveBitmap(newBitmap, path, 100);
        resultBean.setX8path(path);
        emitter.onNext(resultBean);
        emitter.onComplete();
    }

    /**
     * setup is called with the view's context before saveBatchPhotos asks
     * DownloadTaskBuilder.getInstance() for tasks; on success the whole list, now carrying local
     * paths, goes to openResultPage.
     */
    public void saveBatch(List<IdcBean> resultBeans) {
        DownloadTaskBuilder.setup(view.getViewContext());
        addSubscription(Observable.<List<IdcBean>>create(emitter -> saveBatchPhotos(resultBeans, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<List<IdcBean>>(view) {
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        IdPhotoPresenter13.this.view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(List<IdcBean> idcBeans) {
                        IdPhotoPresenter13.this.view.dismissLoadingDialog();
                        IdPhotoPresenter13.this.view.openResultPage(idcBeans);
                    }
                }));
    }

    /**
     * Each task's file name is a fresh order id plus ".a" under the temp directory; with an empty
     * list no tasks are created, so nothing here ever calls the emitter.
     */
    private void saveBatchPhotos(List<IdcBean> resultBeans, ObservableEmitter<List<IdcBean>> emitter) throws Exception {
        String baseDir = FileNameUtil.idcTmpDir();
        List<DownloadTask2> downloadTasks = new ArrayList<>();
        for (int i = 0; i < resultBeans.size(); i++) {
            String fileName = FileNameUtils.generateOrderId() + ".a";
            String fullPath = baseDir + fileName;

            DownloadTask2 downloadTask = DownloadTaskBuilder.getInstance().create(resultBeans.get(i).getUrl()).setPath(fullPath);
            // the tag holds the task's 1-based position in resultBeans
            downloadTasks.add(downloadTask.setTag(i + 1));
        }

        // The listener completes the stream from onPrepared rather than onSuccess, and emits once
        // the task tagged with the last position arrives; with three beans, tags 1, 2 and 3 are
        // created, and tag 3 triggers emission of the full list.
        TransferListener listener = new TransferListener() {
            @Override
            public void onPrepared(DownloadTask2 task) {
                int index = (int) task.getTag();
                // The tag is 1-based, so index − 1 selects the matching bean.
                resultBeans.get(index - 1).setPath(task.getPath());
                if (index == resultBeans.size()) {
                    emitter.onNext(resultBeans);
                    emitter.onComplete();
                }
            }

            @Override
            public void onProgress(DownloadTask2 task, int percent, int rate) {
            }

            @Override
            public void onSuccess(DownloadTask2 task) {
            }

            @Override
            public void onResumed(DownloadTask2 task, int position, int length) {

            }

            @Override
            public void onRetry(DownloadTask2 task, int retries, int rate) {

            }

            @Override
            public void onFailure(DownloadTask2 task, Throwable error) {
                // After onError the RxJava create emitter is terminated, so the following
                // onComplete has no effect.
                emitter.onError(new LocalDisposeException("保存失败"));
                emitter.onComplete();
            }

        };

        // Progress callbacks are turned off and one automatic retry is allowed; the tasks are
        // queued before start is called.
        DownloadQueue downloadQueue = new DownloadQueue(listener);
        downloadQueue.disableProgressCallbacks();
        downloadQueue.setAutoRetryTimes(1);
        downloadQueue.downloadSequentially(downloadTasks);
        downloadQueue.start();
    }

    /**
     * Each subscription observes on the Android main thread because every handler calls into the
     * view.
     */
    public final void subscribeEvents() {
        addSubscription(EventBusHelper.getInstance().toObservable(FinishActyEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(event -> onFinishActy(event)));
        addSubscription(EventBusHelper.getInstance().toObservable(SelectRelaodingEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(event -> onSelectReloading(event)));
        addSubscription(EventBusHelper.getInstance().toObservable(UpdataUserInfoEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(event -> onUserInfoUpdated(event)));
    }

    private void onFinishActy(FinishActyEvent event) throws Exception {
        // Passes the event's activity string through unchanged.
        view.onActivityClose(event.getActyStr());
    }

    private void onSelectReloading(SelectRelaodingEvent event) throws Exception {
        view.showReloadingPanel();
    }

    private void onUserInfoUpdated(UpdataUserInfoEvent event) throws Exception {
        view.onVipStatusChanged();
    }

    /**
     * Resizes and saves the bitmap; a non-empty path is shown through showMessage, and an empty
     * string is treated as failure.
     */
    public void savePhoto(Context context, Bitmap resultBitmap,
                          PhotoSizeBean photoSizeBean) {
        view.showLoadingDialog();
        addSubscription(Observable.just(resultBitmap)
                .flatMap(bitmap -> saveBitmapToFile(context, photoSizeBean,bitmap))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view) {
                    @Override
                    public void onError(Throwable ex) {
                        // Prints the stack trace before delegating to ErrorHandlingObserver's own
                        // error handling.
                        ex.printStackTrace();
                        super.onError(ex);
                    }

                    @Override
                    public void onNext(String paths) {
                        IdPhotoPresenter13.this.view.dismissLoadingDialog();
                        if (!TextUtils.isEmpty(paths)) {
                            IdPhotoPresenter13.this.view.showMessage(paths);
                        } else {
                            IdPhotoPresenter13.this.view.showToast("保存失败");
                        }
                    }
                }));
    }

    /**
     * Returns a one-element stream: the saved path on success, or an empty string after showing a
     * failure toast when bitmap is null.
     */
    private ObservableSource<String> saveBitmapToFile(Context context, PhotoSizeBean photoSizeBean, Bitmap bitmap) throws Exception {
        if (bitmap != null) {
            Bitmap newBitmap = BitmapUtils.resizeBitmap(context, bitmap, photoSizeBean);
            //保存
            String path = FileNameUtil.idcImageFilePath();
            BitmapUtils.saveBitmap(newBitmap, path, 100);
            return Observable.just(path);
        } else {
            view.showToast("保存失败");
        }
        return Observable.just("");
    }

    public void loadReloadingTypes() {
        view.showLoadingDialog();
        // The response is passed through RxSchedulers.handleResult before reaching the observer,
        // which is built with a null view.
        addSubscription(config.getReloadingTypes().compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult()).subscribeWith(new ErrorHandlingObserver<List<ReloadingTypeDataBean>>(null) {
                    @Override
                    public void onError(Throwable ex) {
                        // The loading dialog is dismissed before the base error handling runs.
                        IdPhotoPresenter13.this.view.dismissLoadingDialog();
                        ex.printStackTrace();
                        super.onError(ex);
                    }

                    @Override
                    public void onNext(List<ReloadingTypeDataBean> types) {
                        IdPhotoPresenter13.this.view.dismissLoadingDialog();
                        IdPhotoPresenter13.this.view.onReloadingTypesLoaded(types);
                    }
                }));
    }

    /**
     * No loading dialog is shown here; errors reach the view as onErrorTip with the exception
     * message, and isOneInch is captured and handed back unchanged to onPhotoProcessed.
     */
    public void processClothes(int pic_id, int color_id, String cloth, boolean isOneInch) {
        addSubscription(config.inchPhotoProcessClothes(pic_id, color_id, cloth).compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult()).subscribeWith(new ErrorHandlingObserver<PhotoResultBean>(null) {
                    @Override
                    public void onError(Throwable ex) {
                        IdPhotoPresenter13.this.view.onErrorTip(ex.getMessage());
                        ex.printStackTrace();
                        super.onError(ex);
                    }

                    @Override
                    public void onNext(PhotoResultBean photoResultBean) {
                        IdPhotoPresenter13.this.view.onPhotoProcessed(photoResultBean, isOneInch);
                    }
                }));
    }
}
