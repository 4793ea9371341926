/*
 * Presents the ID-photo screen's work to its view: it fetches photo, order, layout and goods data
 * through the API client, downloads and resizes photos, saves them to the device album, and runs
 * Alipay payment. Each task is built as an RxJava Observable, passed through the shared
 * RxSchedulers transformers and registered with addSubscription, and its results are routed to
 * callbacks on the inherited view. The main photo path is makeIdPhoto, then startMakePhoto, then
 * downloadPhotos (with applyPhotoSizeToList), then saveListToAlbum and saveFilesToAlbum. The
 * single-URL path is getPhotoResult, then saveToAlbum, then saveImagesToAlbum and
 * saveFileToAlbumAndShow. Album writers emit each saved path as a String and finish with
 * Boolean.TRUE, and subscribers use the type of the emission to choose the view callback.
 * attachView also subscribes to six event-bus event types, whose handlers forward payment, login
 * and address changes to the view.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoV2Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.CallbackGetOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.LayoutDataBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcOrdeDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.LoginEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.H5WxPayEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.WXPayEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.AddressSelectEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.GetServiceConfigEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ImageUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Every method except the two static helpers dereferences the inherited view, so those methods
 * assume a view is attached; every stream is handed to addSubscription rather than kept in a
 * field.
 */
public class PhotoPresenter extends BasePresenter<OrderPrintContract.OrderPrintView>
        implements OrderPrintContract.Callbacks {


    /**
     * Copies one existing image into albumDir, emits the album path, then always emits
     * Boolean.TRUE and completes; if imagePath does not exist only TRUE is emitted, so subscribers
     * see no path.
     */
    private void saveFileToAlbum(String albumDir, String imagePath, ObservableEmitter<Object> emitter) throws Exception {
        FileUtils.createDir(albumDir);
        if (FileUtils.isFileExists(imagePath)) {
            String iamgeName = FileNameUtil.imageFileName();
            // Plain concatenation, so albumDir must already end with a separator; the same rule
            // makes the substring below drop exactly that separator.
            String outPath = albumDir + iamgeName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+: write the image through MediaStore
                Uri localUri = MediaStore.Images.Media.getContentUri("external");
                ContentValues cv = new ContentValues();
                // Turns the absolute album dir into a MediaStore relative path; for example, with
                // root "/storage/emulated/0" and albumDir "/storage/emulated/0/Pictures/Id/", the
                // replace gives "Pictures/Id/" and the substring gives "Pictures/Id". If albumDir
                // is exactly root plus separator, the string becomes empty and substring(0, -1)
                // throws, which reaches the subscriber's onError.
                String photosStr = albumDir.replace(Environment.getExternalStorageDirectory() + File.separator, "");
                photosStr = photosStr.substring(0, photosStr.length() - 1);
                cv.put(MediaStore.MediaColumns.RELATIVE_PATH, photosStr);
                cv.put(MediaStore.MediaColumns.DISPLAY_NAME, iamgeName);

                ContentResolver resolver = AppInitializer.getApplication().getContentResolver();
                // The new row's Uri is where the bytes go; the emitted outPath is only the
                // matching file-system path built from albumDir and the same display name.
                Uri insert = resolver.insert(localUri, cv);
                OutputStream os = resolver.openOutputStream(insert);
                BufferedOutputStream writer = new BufferedOutputStream(os);
                writer.write(BitmapUtils.toBytes(imagePath));
                // close flushes the BufferedOutputStream; without it the buffered tail of the
                // image would never reach the MediaStore stream.
                writer.close();
            } else {
                FileUtils.copyFile(imagePath, outPath);
            }
            emitter.onNext(outPath);
        }
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }

    /**
     * Static, so it uses the application context rather than the view; it copies the original if
     * present, then either copies the existing X8 file or regenerates one from the original,
     * emitting one String per copy and finally Boolean.TRUE.
     */
    public static void saveBitmapToAlbum(String albumDir, String imagePath, String imagePathX8, ObservableEmitter<Object> emitter) throws Exception {
        FileUtils.createDir(albumDir);
        if (FileUtils.isFileExists(imagePath)) {
            String outPath = albumDir + FileNameUtil.imageFileName();
            FileUtils.copyFile(imagePath, outPath);
            emitter.onNext(outPath);
        }
        if (FileUtils.isFileExists(imagePathX8)) {
            String outPath = albumDir + FileNameUtil.imageFileName();
            FileUtils.copyFile(imagePathX8, outPath);
            emitter.onNext(outPath);
        } else {
            // Fallback when no X8 file exists: the original is decoded, run through processBitmap,
            // saved at quality 100 to a fresh idc path, and that file is copied into the album.
            Bitmap b = ImageUtils.getBitmap(imagePath);
            Bitmap compatibleBitmap = BitmapUtils.processBitmap(AppInitializer.getApplication(), b);
            String orignalPath = FileNameUtil.idcImageFilePath();
            BitmapUtils.saveBitmap(compatibleBitmap, orignalPath, 100);
            // Only the decoded source bitmap is recycled here, after both processBitmap and
            // saveBitmap have finished with it.
            BitmapUtils.recycle(b);
            String outPath = albumDir + FileNameUtil.imageFileName();
            FileUtils.copyFile(orignalPath, outPath);
            emitter.onNext(outPath);
        }
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }

    /**
     * Downloads one URL into the idc temp dir and emits its local path; the Observable stays open
     * after this method returns because onNext, onError and onComplete are called from the queue
     * listener, not from this method's body.
     */
    private void saveImagesToAlbum(String imagePath, boolean isSave, String albumDir, ObservableEmitter<Object> emitter) throws Exception {
        List<DownloadTask2> tasks = new ArrayList<>();
        String tmpPath = FileNameUtil.idcTmpDir();
        String saveImgPath = tmpPath + FileNameUtil.imageFileName();
        // A single task with tag 1; the tag has the same form as the multi-download path in
        // downloadPhotos.
        tasks.add(DownloadTaskBuilder
                .getInstance()
                .create(imagePath)
                .setPath(saveImgPath)
                .setTag(1));

        TransferListener downloadListener = new TransferListener() {
            @Override
            public void onSuccess(DownloadTask2 task) {
            }

            @Override
            public void onPrepared(DownloadTask2 task) {
                Integer tag = (Integer) task.getTag();
                // With isSave, a processed JPEG copy goes straight into albumDir before the temp
                // path is emitted, so the view hears about that album file first.
                if (isSave) {
                    Bitmap bitmap = BitmapUtils.processBitmap(AppInitializer.getApplication(), ImageUtils.getBitmap(task.getPath()));
                    String outCropPath = albumDir + FileNameUtil.imageFileName();
                    ImageUtils.save(bitmap, outCropPath, Bitmap.CompressFormat.JPEG);
                    view.onSave2AlbumSuccess(outCropPath);
                }
                // Emits the temp download path; saveToAlbum's subscriber then copies this same
                // file into the album through saveFileToAlbumAndShow.
                emitter.onNext(task.getPath());
                emitter.onComplete();
            }

            @Override
            public void onProgress(DownloadTask2 task, int finised, int total) {
            }

            @Override
            public void onFailure(DownloadTask2 task, Throwable throwable) {
                throwable.printStackTrace();
                // A failed download, after the one automatic retry configured below, becomes a
                // LocalDisposeException so the subscriber shows its save-failed toast.
                emitter.onError(new LocalDisposeException("保存失败"));
                emitter.onComplete();
            }

            @Override
            public void onRetry(DownloadTask2 task, int retryCount, int maxRetryCount) {
            }

            @Override
            public void onResumed(DownloadTask2 task, int file, int total) {
            }
        };

        // Progress callbacks are disabled, one automatic retry is allowed, and tasks run one after
        // another; start must come after downloadSequentially so the queue knows its tasks.
        DownloadQueue queue = new DownloadQueue(downloadListener);
        queue.disableProgressCallbacks();
        queue.setAutoRetryTimes(1);
        queue.downloadSequentially(tasks);
        queue.start();
    }

    /**
     * Builds one IdcBean per returned photo URL, downloads either all of them (isConnect) or only
     * the first, and emits the beans resized by photoSizeBean once the prepared-count reaches the
     * task count. data.getPhoto_url() must be non-empty, since the single-download branch reads
     * index 0.
     */
    private void downloadPhotos(IdPhotoV2Bean data, boolean isConnect, AtomicInteger atomicInteger,
                                PhotoSizeBean photoSizeBean, ObservableEmitter<Object> emitter) throws Exception {
        List<DownloadTask2> tasks = new ArrayList<>();
        String tmpPath = FileNameUtil.idcTmpDir();
        List<IdcBean> imgPaths = new ArrayList<>();
        for (IdPhotoV2Bean.IdPhotoUrlBean bean : data.getPhoto_url()) {
            IdcBean idcBean = new IdcBean();
            idcBean.setUrl(bean.getUrl());
            imgPaths.add(idcBean);
        }
        if (isConnect) {
            // Tags run 1..n so onPrepared can map a finished task back to its bean with tag - 1;
            // for example, three URLs give tags 1, 2 and 3, and the third prepared callback makes
            // the counter 3, which equals tasks.size(), so the list is emitted.
            for (int i = 0; i < imgPaths.size(); i++) {
                String saveImgPath = tmpPath + FileNameUtil.imageFileName();
                tasks.add(DownloadTaskBuilder
                        .getInstance()
                        .create(imgPaths.get(i).getUrl())
                        .setPath(saveImgPath)
                        .setTag(i + 1));
            }
        } else {
            // Only the first URL is fetched, so the remaining beans keep no local path when the
            // list is emitted.
            String saveImgPath = tmpPath + FileNameUtil.imageFileName();
            tasks.add(DownloadTaskBuilder
                    .getInstance()
                    .create(imgPaths.get(0).getUrl())
                    .setPath(saveImgPath)
                    .setTag(1));
        }

        TransferListener downloadListener = new TransferListener() {
            @Override
            public void onSuccess(DownloadTask2 task) {
            }

            @Override
            public void onPrepared(DownloadTask2 task) {
                Integer tag = (Integer) task.getTag();
                // The counter is owned by startMakePhoto and starts at 0 for each call; it counts
                // prepared tasks, not successes, and reaching tasks.size() is the only trigger for
                // emitting the list.
                atomicInteger.set(atomicInteger.get() + 1);
                imgPaths.get(tag - 1).setPath(task.getPath());
                if (atomicInteger.get() == tasks.size()) {
                    // Resizing runs inside the download callback, before the list is handed on, so
                    // each bean that decodes already carries its X8 path when saveListToAlbum
                    // receives it.
                    List<IdcBean> saveBeans = applyPhotoSizeToList(imgPaths, photoSizeBean);
                    emitter.onNext(saveBeans);
                    emitter.onComplete();
                }
            }

            @Override
            public void onProgress(DownloadTask2 task, int finised, int total) {
            }

            @Override
            public void onFailure(DownloadTask2 task, Throwable throwable) {
                throwable.printStackTrace();
                emitter.onError(new LocalDisposeException("保存失败"));
                emitter.onComplete();
            }

            @Override
            public void onRetry(DownloadTask2 task, int retryCount, int maxRetryCount) {
            }

            @Override
            public void onResumed(DownloadTask2 task, int file, int total) {
            }
        };

        DownloadQueue queue = new DownloadQueue(downloadListener);
        queue.disableProgressCallbacks();
        queue.setAutoRetryTimes(1);
        queue.downloadSequentially(tasks);
        queue.start();

    }

    /**
     * Resizes the bitmap to photoSizeBean using the view's context, saves it at quality 100 to a
     * fresh idc file, and emits that path once.
     */
    private void cropAndSaveBitmap(Bitmap bitmap, PhotoSizeBean photoSizeBean, ObservableEmitter<String> emitter) throws Exception {
        Bitmap bitmapX8 = BitmapUtils.resizeBitmap(view.getViewContext(), bitmap, photoSizeBean);
        String outCropPath = FileNameUtil.idcImageFilePath();
        BitmapUtils.saveBitmap(bitmapX8, outCropPath, 100);
        emitter.onNext(outCropPath);
        emitter.onComplete();
    }

    /**
     * Writes one file into the album; a String emission is the saved path and the trailing
     * Boolean.TRUE triggers onAdPopupRequested, so the popup request follows any path report.
     */
    public void saveFileToAlbumAndShow(String imagePath, String albumDir) {
        addSubscription(Observable.create(emitter -> {
           saveFileToAlbum(albumDir, imagePath, emitter);
        }).compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Object>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                        view.showToast("保存失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof String) {
                            view.onSave2AlbumSuccess((String) o);
                        } else {
                            view.onAdPopupRequested();
                        }
                    }
                }));
    }

    /**
     * The loading dialog shown here is dismissed in both onNext and onError, so every outcome
     * closes it.
     */
    public void showCroppedPhoto(Bitmap bitmap, PhotoSizeBean photoSizeBean) {
        view.showLoadingDialog();

        DownloadTaskBuilder.setup(view.getViewContext());

        addSubscription(Observable.<String>create(emitter -> {
           cropAndSaveBitmap(bitmap,photoSizeBean, emitter);
        }).compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(String path) {
                        view.dismissLoadingDialog();
                        view.showPhotoX10(path);
                    }
                }));

    }

    /**
     * Uses the non-cancelable dialog, and both callbacks dismiss that same variant; handleResult
     * unwraps the API response before onNext receives the bean.
     */
    public void loadIdcOrderDetail(String order_id) {
        view.showLoadingDialogOfNoCancelable();

        addSubscription(apiClient.getIdcOrderDetail(order_id)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<IdcOrdeDetailBean>(view) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        view.dismissLoadingDialogOfNoCancelable();
                    }

                    @Override
                    public void onNext(IdcOrdeDetailBean ordeDetailBean) {
                        view.dismissLoadingDialogOfNoCancelable();
                        view.onOrderDetailLoaded(ordeDetailBean);
                    }
                }));
    }

    /**
     * For every bean whose file exists, saves the original into the album (MediaStore on Android
     * 11+, file copy otherwise) and then a photoSizeBean-resized copy. Beans with a missing file
     * are skipped, and one Boolean.TRUE ends the stream; for example, two beans that both decode
     * produce four String emissions and then TRUE.
     */
    private void saveFilesToAlbum(String albumDir, List<IdcBean> imagePaths, PhotoSizeBean photoSizeBean, ObservableEmitter<Object> emitter) throws Exception {
        FileUtils.createDir(albumDir);
        for (int i = 0; i < imagePaths.size(); i++) {
            if (FileUtils.isFileExists(imagePaths.get(i).getPath())) {
                String imageName = FileNameUtil.imageFileName();
                String outPath = albumDir + imageName;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Android 11+: write the image through MediaStore
                    Uri localUri = MediaStore.Images.Media.getContentUri("external");
                    ContentValues cv = new ContentValues();
                    // Same relative-path derivation as saveFileToAlbum: albumDir must sit under
                    // external storage and end with a separator.
                    String photosStr = albumDir.replace(Environment.getExternalStorageDirectory() + File.separator, "");
                    photosStr = photosStr.substring(0, photosStr.length() - 1);
                    cv.put(MediaStore.MediaColumns.RELATIVE_PATH, photosStr);
                    cv.put(MediaStore.MediaColumns.DISPLAY_NAME, imageName);

                    ContentResolver resolver = AppInitializer.getApplication().getContentResolver();
                    Uri insert = resolver.insert(localUri, cv);
                    OutputStream os = resolver.openOutputStream(insert);
                    BufferedOutputStream writer = new BufferedOutputStream(os);
                    writer.write(BitmapUtils.toBytes(imagePaths.get(i).getPath()));
                    writer.close();
                } else {
                    FileUtils.copyFile(imagePaths.get(i).getPath(), outPath);
                }
                emitter.onNext(outPath);
                // The resized copy is written to albumDir directly with saveBitmap, on every SDK
                // level, and is only produced when the file decodes to a non-null bitmap.
                Bitmap b = ImageUtils.getBitmap(imagePaths.get(i).getPath());
                if (b != null) {
                    String outCropPath = albumDir + FileNameUtil.imageFileName();
                    Bitmap bitmapX8 = BitmapUtils.resizeBitmap(AppInitializer.getApplication(), b, photoSizeBean);
                    BitmapUtils.saveBitmap(bitmapX8, outCropPath, 100);
                    BitmapUtils.recycle(b);
                    emitter.onNext(outCropPath);
                }
            }
        }
        emitter.onNext(Boolean.TRUE);
        emitter.onComplete();
    }

    /**
     * Mutates and returns the same list: each bean whose path decodes gets a new idc file resized
     * to photoSizeBean set as its X8 path, and beans that fail to decode keep no X8 path. This
     * runs on the caller's thread, inside the download callback in downloadPhotos.
     */
    public List<IdcBean> applyPhotoSizeToList(List<IdcBean> imgPaths, PhotoSizeBean photoSizeBean) {
        for (int i = 0; i < imgPaths.size(); i++) {
            Bitmap b = ImageUtils.getBitmap(imgPaths.get(i).getPath());
            if (b != null) {
                Bitmap bitmapX8 = BitmapUtils.resizeBitmap(AppInitializer.getApplication(), b, photoSizeBean);
                String path = FileNameUtil.idcImageFilePath();
                BitmapUtils.saveBitmap(bitmapX8, path, 100);
                BitmapUtils.recycle(b);
                imgPaths.get(i).setX8path(path);
            }
        }
        return imgPaths;
    }

    /**
     * Second stage of makeIdPhoto; the String and TRUE emissions map to onSave2AlbumSuccess and
     * onAdPopupRequested as in the single-file save.
     */
    public void saveListToAlbum(List<IdcBean> imgPaths, String albumDir, PhotoSizeBean photoSizeBean) {
        addSubscription(Observable.create(emitter -> {
           saveFilesToAlbum(albumDir, imgPaths,photoSizeBean, emitter);
        }).compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Object>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                        view.showToast("保存失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof String) {
                            view.onSave2AlbumSuccess((String) o);
                        } else {
                            view.onAdPopupRequested();
                        }
                    }
                }));
    }

    /**
     * Shows a saving message through onPhotoSelected, then runs the static saveBitmapToAlbum; on
     * error the dialog is dismissed and a failure toast is shown.
     */
    public void savePhotosToAlbum(String imagePath, String imagePathX8, String albumDir) {
        view.onPhotoSelected("正在保存至相册，请稍后...");
        addSubscription(Observable.create(emitter -> {
           saveBitmapToAlbum(albumDir, imagePath, imagePathX8, emitter);
        }).compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Object>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                        view.showToast("保存相册失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof String) {
                            view.onSave2AlbumSuccess((String) o);
                        } else {
                            view.onAdPopupRequested();
                        }
                    }
                }));
    }

    public void saveToAlbum(String imagePath, String albumDir, boolean isSave) {
        // An empty or null URL fails at once without touching the download queue; onAdImageReady
        // is called on both this path and the error path.
        if (TextUtils.isEmpty(imagePath)) {
            view.onAdImageReady();
            view.showToast("保存相册失败");
            return;
        }
        // The builder is set up with the application context before saveImagesToAlbum creates
        // tasks through DownloadTaskBuilder.getInstance().
        DownloadTaskBuilder.setup(AppInitializer.getApplication());
        addSubscription(Observable.create(emitter -> {
           saveImagesToAlbum(imagePath, isSave, albumDir, emitter);
        }).compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Object>(view) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        view.onAdImageReady();
                        view.showToast("保存相册失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        // Only String emissions are handled. The downloaded temp path is reported,
                        // and then a second stream copies it into albumDir, so with isSave true
                        // the album receives both the processed JPEG and this copy.
                        if (o instanceof String) {
                            String saveImgPath = (String) o;
                            view.onSave2AlbumSuccess(saveImgPath);
                            saveFileToAlbumAndShow(saveImgPath, albumDir);
                            view.onAdImageReady();
                        }
                    }
                }));
    }

    /**
     * pay_status 2 is the only success case: it shows the success toast, calls onAdDismissed and
     * posts GetServiceConfigEvent on the event bus; any other status shows the failure toast.
     */
    public void loadOrderDetail(String orderlId) {
        addSubscription(apiClient.getCallbackOrderDetail(orderlId)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<CallbackGetOrderDetailBean>(view) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialogOfNoCancelable();
                    }

                    @Override
                    public void onNext(CallbackGetOrderDetailBean userDetailBean) {
                        view.dismissLoadingCustomMsgDialogOfNoCancelable();
                        if (userDetailBean.getPay_status() == 2) {
                            //支付成功
                            view.showToast("支付成功");
                            view.onAdDismissed();
                            EventBusHelper.getInstance().post(new GetServiceConfigEvent());
                        } else {
                            view.showToast("支付失败");
                        }
                    }
                }));
    }

    /**
     * Shows a paying message and, after a fixed 6-second timer, calls onPayConfirmed; the timer
     * does not query the order itself, and a timer error calls onAdImageReady instead.
     */
    public void waitForPaymentResult() {
        view.onPhotoSelected("正在支付，请稍后...");
        addSubscription(Observable.timer(6, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPaymentTimeout, this::onTimerError));
    }

    @Override
    public void attachView(OrderPrintContract.OrderPrintView newView) {
        // super.attachView runs first so that view is set before any event subscription can
        // deliver to a handler that uses it.
        super.attachView(newView);
        subscribeEvents();
    }

    /**
     * Each of the six event types is observed on the main thread and mapped to one handler; each
     * call adds another set of subscriptions.
     */
    public final void subscribeEvents() {
        addSubscription(EventBusHelper.getInstance()
                .toObservable(WXPayEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWxPayEvent));
        addSubscription(EventBusHelper.getInstance()
                .toObservable(H5WxPayEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onH5WxPayEvent));
        addSubscription(EventBusHelper.getInstance()
                .toObservable(UpdataUserInfoEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserInfoUpdated));
        addSubscription(EventBusHelper.getInstance()
                .toObservable(LoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginEvent));
        addSubscription(EventBusHelper.getInstance()
                .toObservable(FinishActyEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFinishActyEvent));
        addSubscription(EventBusHelper.getInstance()
                .toObservable(AddressSelectEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAddressSelected));
    }

    private void onTimerError(Throwable t) {
        view.onAdImageReady();
    }

    private void onPaymentTimeout(Long t) {
        view.onPayConfirmed();
    }

    private void onWxPayEvent(WXPayEvent playEvent) {
        // The WeChat result code is passed through unchanged; interpreting it is left to the view.
        view.onPayResultCode(playEvent.getBackResult());
    }

    private void onH5WxPayEvent(H5WxPayEvent playEvent) {
        // Only result code 2 acts, matching the success value used by loadOrderDetail; other codes
        // are ignored.
        if (playEvent.getBackResult() == 2) {//支付成功
            view.onAdDismissed();
        }
    }

    /**
     * A user-info update and a login event both lead to the same onRetry on the view.
     */
    private void onUserInfoUpdated(UpdataUserInfoEvent updataEvent) {
        view.onRetry();
    }

    private void onLoginEvent(LoginEvent loginEvent) {
        view.onRetry();
    }

    private void onFinishActyEvent(FinishActyEvent actyEvent) {
        // The event's string is forwarded as-is to uploadOrderPhoto.
        view.uploadOrderPhoto(actyEvent.getActyStr());
    }

    private void onAddressSelected(AddressSelectEvent actyEvent) {
        view.onAddressChanged();
    }

    /**
     * Fetches the generated photo set for pic_id and clothKey, then hands it to startMakePhoto.
     * is_photoprint becomes startMakePhoto's isConnect flag, so it decides whether all returned
     * URLs are downloaded or only the first.
     */
    public void makeIdPhoto(long pic_id,int size_type,boolean is_photoprint,String albumDir,PhotoSizeBean photoSizeBean, String clothKey) {
        view.onPhotoSelected("正在保存至相册，请稍后...");
        addSubscription(apiClient.getIdPhotoV2(pic_id + "",clothKey)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<IdPhotoV2Bean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        view.onAdImageReady();
                        view.showToast("制作失败：" + e.getMessage());
                    }

                    @Override
                    public void onNext(IdPhotoV2Bean data) {
                        // Starts a separate stream, so this subscription's onNext returns before
                        // any download finishes.
                        startMakePhoto(data, photoSizeBean, is_photoprint, size_type, albumDir);
                    }
                }));
    }

    /**
     * Asks the API for a single result URL, then hands it to saveToAlbum; an empty URL in the
     * response ends in saveToAlbum's failure toast.
     */
    public void getPhotoResult(String picid,String clothKey, String albumDir, boolean isSave, String is_photoprint) {
        view.onPhotoSelected("正在保存至相册，请稍后...");
        addSubscription(apiClient.getPhotoResultWithParams(picid + "",clothKey, is_photoprint)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<PhotoResultBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        view.onAdImageReady();
                        e.printStackTrace();
                        view.showToast("制作失败：" + e.getMessage());
                    }

                    @Override
                    public void onNext(PhotoResultBean data) {
                        String picUrl = data.getUrl();
                        saveToAlbum(data.getUrl(), albumDir, isSave);
                    }
                }));
    }

    /**
     * The counter is created per call so that concurrent makes do not share counts. A List
     * emission starts saveListToAlbum, and a String emission is reported directly.
     */
    public final void startMakePhoto(IdPhotoV2Bean data, PhotoSizeBean photoSizeBean, boolean isConnect, int clothType, String albumDir) {
        AtomicInteger atomicInteger = new AtomicInteger(0);
        addSubscription(Observable.create(emitter -> {
           downloadPhotos(data, isConnect, atomicInteger, photoSizeBean,emitter);
        }).compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Object>(view) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        view.dismissLoadingDialog();
                        view.showToast("保存相册失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        if (o instanceof String) {
                            view.onSave2AlbumSuccess((String) o);
                        } else if (o instanceof List) {
                            // The unchecked cast relies on downloadPhotos emitting only the list
                            // returned by applyPhotoSizeToList.
                            List<IdcBean> saveBeans = (List<IdcBean>) o;
                            saveListToAlbum(saveBeans, albumDir, photoSizeBean);
                        }
                    }
                }));
    }

    /**
     * Passes all nine fields to makeOrder unchanged; picId is handed back with the result so the
     * view can pair the order with its photo.
     */
    public void createOrder(String goodsId, String picId, String specId, String colorId,
                            String paperTypeId, String number, String name, String phone, String address) {
        view.showLoadingDialog();
        addSubscription(apiClient.makeOrder(goodsId, picId, specId, colorId, paperTypeId, number, name, phone, address)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<MakeOrderBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(MakeOrderBean makeOrderBean) {
                        view.dismissLoadingDialog();
                        view.onOrderMade(makeOrderBean,picId);
                    }
                }));
    }

    /**
     * Shows no dialog and reports errors only by printing the stack trace; on success the block
     * data and buy text go to two separate view callbacks.
     */
    public void loadLayoutData() {
        addSubscription(apiClient.getLayoutData()
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<LayoutDataBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(LayoutDataBean data) {
                        view.onLayoutDataLoaded(data.getBlock());
                        view.renderPersonNum(data.getBuy_text());
                    }
                }));
    }

    /**
     * PayTask.pay returns its result string only when the payment flow ends, which is why it is
     * called from inside Observable.create and not directly.
     */
    public static void payOrder(Activity activity, String orderInfo, ObservableEmitter<Object> emitter) throws Exception {
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(orderInfo, true);
        emitter.onNext(result);
        emitter.onComplete();
    }

    /**
     * The result goes to onPayResult and any thrown error goes to onPayError; both show the
     * failure toast unless a String result arrives.
     */
    public void payWithAlipay(Activity activity, String orderStr) {
        addSubscription(Observable.create(emitter -> {
            payOrder(activity, orderStr, emitter);
        })
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onPayResult, this::onPayError));
    }

    private void onPayResult(Object object) throws Exception {
        // The Alipay result string is passed to the view unparsed; any non-String emission counts
        // as a failure.
        if (object instanceof String) {
            view.onAlipayResult((String) object);
        } else {
            view.showToast("支付失败");
        }

    }

    private void onPayError(Throwable e) throws Exception {
        view.showToast("支付失败");
    }


    public void loadGoodList() {
        view.showLoadingDialog();
        // The goods id is a fixed literal sent to getGoodList; the dialog shown above is dismissed
        // on both outcomes.
        String goodid = "9";
        addSubscription(apiClient.getGoodList(goodid)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<GoodListBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        view.dismissLoadingDialog();

                    }

                    @Override
                    public void onNext(GoodListBean data) {
                        view.dismissLoadingDialog();
                        view.onGoodsLoaded(data);
                    }
                }));
    }

}
