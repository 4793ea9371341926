/*
 * Runs the payment-to-album flow for ID photos. It pays through Alipay or reacts to WeChat pay
 * events, creates and checks orders, fetches generated photo URLs, downloads them to a temp
 * folder, resizes them to a PhotoSizeBean, copies originals and resized copies into an album
 * folder, and uploads files to object storage with STS credentials. Each async step is an RxJava
 * chain passed through RxSchedulers.ioToMain, registered with addSubscription, and reported back
 * only through `view` callbacks. Typical chains are certificatePhotoPreviewById to
 * downloadAndProcessIdPhoto to downloadIdPhotoUrls to resizeAllPhotos to saveListToAlbum, and
 * getPhotoResult to createIdPhotoAndSave to savePhotoFromUrl. attachView must run before event-bus
 * results can reach the view, because it is what subscribes the bus handlers.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.UserDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoV2Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.CallbackGetOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.oss.GetStsAccountBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.LoginEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.H5WxPayEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.WXPayEvent;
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
import io.reactivex.ObservableSource;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Presenter behind PhotoContract.PhotoOrderView; `view`, `config`, `logTag` and `addSubscription`
 * are used unqualified and are not declared here, so they come from BasePresenter or the
 * implemented contract.
 */
public class IdPhotoPresenter12 extends BasePresenter<PhotoContract.PhotoOrderView> implements PhotoContract.Presenter {

    /**
     * PayTask.pay blocks until the Alipay flow ends, so the call is wrapped in Observable.create
     * and scheduled by ioToMain; the raw result then reaches handlePayResult on the subscriber
     * side, and any exception reaches onPayError.
     */
    @Override
    public void payWithAlipay(Activity activity, String orderInfo) {
        addSubscription(Observable.create(emitter -> payByAlipay(activity, orderInfo, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribe(result -> handlePayResult(result),
                        throwable -> onPayError(throwable)));
    }

    /**
     * Emits exactly one raw result string and then completes; an exception thrown by PayTask
     * propagates out of create as an error. The second argument of pay asks the Alipay SDK to show
     * its own loading UI while the payment runs.
     */
    public static void payByAlipay(Activity activity, String orderInfo, ObservableEmitter emitter) throws Exception {
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(orderInfo, true);
        emitter.onNext(result);
        emitter.onComplete();
    }

    /**
     * The result string is passed to the view undecoded, so parsing the status is the view's job;
     * an emitted value that is not a String produces the payment-failed toast instead.
     */
    private void handlePayResult(Object result) throws Exception {
        if (result instanceof String) {
            String resultStatus = (String) result;
            view.onAlipayResult(resultStatus);
        } else {
            view.showToast("支付失败");
        }
    }

    /**
     * Every failure of the Alipay chain ends here with the same failure toast; the throwable is
     * neither logged nor shown.
     */
    private void onPayError(Throwable throwable) throws Exception {
        view.showToast("支付失败");
    }

    /**
     * 根据图片路径保存到相册文件夹
     */
    public void savePhotoFromUrl(String photourl, String dir) {
        // Despite its name, photourl must be a local file path, because savePhotoToAlbum tests it
        // with FileUtils.isFileExists. The stream emits zero or one saved path and then Boolean
        // true, and this observer treats the two kinds differently.
        addSubscription(Observable.create(emitter -> savePhotoToAlbum(dir, photourl, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Object>(view) {
                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, and then this one closes the loading dialog
                        // and shows the save-failed toast.
                        super.onError(e);
                        view.dismissLoadingDialog();
                        view.showToast("保存失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        // String items are paths written into the album folder and are announced
                        // to the view; the trailing Boolean true marks the end of the batch and
                        // triggers onAdWaitComplete.
                        if (o instanceof String) {
                            view.notifyAlbumUpdated((String) o);
                        } else {
                            view.onAdWaitComplete();
                        }
                    }
                })
        );
    }

    /**
     * folderpath must end with a file separator, because it is joined directly to the generated
     * name and its last character is trimmed for RELATIVE_PATH. If filepath does not exist,
     * nothing is written and only true is emitted.
     */
    private void savePhotoToAlbum(String folderpath, String filepath, ObservableEmitter emitter) throws Exception {
        FileUtils.createDir(folderpath);
        if (FileUtils.isFileExists(filepath)) {
            String saveName = FileNameUtil.imageFileName();
            String outPath = folderpath + saveName;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Uri uri = MediaStore.Images.Media.getContentUri("external");
                ContentValues values = new ContentValues();
                Log.d(logTag, "folderpath:" + folderpath);
                String rPath = folderpath.replace(Environment.getExternalStorageDirectory() + File.separator, "");
                rPath = rPath.substring(0,rPath.length() - 1);
                values.put(MediaStore.Images.Media.RELATIVE_PATH, rPath);
                values.put(MediaStore.Images.Media.DISPLAY_NAME, saveName);

                ContentResolver resolver = AppInitializer.getApplication().getContentResolver();
                // insert registers the new image row and returns its content Uri; the stream
                // opened on that Uri receives the source file's bytes, which BitmapUtils.toBytes
                // loads fully into memory.
                Uri insertUri = resolver.insert(uri, values);
                Log.d(logTag,"insert:"+insertUri);
                OutputStream bos = resolver.openOutputStream(insertUri);
                BufferedOutputStream bis = new BufferedOutputStream(bos);

                byte[] data = BitmapUtils.toBytes(filepath);
                bis.write(data);
                // Closing the buffered stream flushes the remaining bytes and closes the
                // underlying resolver stream; the data may not fully reach the MediaStore entry
                // until then.
                bis.close();
                Log.d(logTag,"FileUtils.isFileExists(outPath):" + FileUtils.isFileExists(outPath));
            } else {
                // Before Android 11 a plain file copy to outPath is used, and its boolean result
                // is only logged, not checked.
                boolean saveFlag = FileUtils.copyFile(filepath, outPath);
                Log.d(logTag, "saveFile: " + saveFlag);
            }
            // The saved path is emitted before the final true, so the subscriber updates the album
            // before it sees the completion marker.
            emitter.onNext(outPath);
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * Copies the original into the folder, then either copies a ready-made processed image from
     * bitmappath or builds one by running filepath through BitmapUtils.processBitmap. It emits up
     * to two paths, then true. The choice between the two branches depends only on whether
     * bitmappath exists.
     */
    public static void savePhotoAndScale(String folderpath, String filepath, String bitmappath, ObservableEmitter emitter) throws Exception {
        FileUtils.createDir(folderpath);
        if (FileUtils.isFileExists(filepath)) {
            String outPath = folderpath + FileNameUtil.imageFileName();
            FileUtils.copyFile(filepath, outPath);
            emitter.onNext(outPath);
        }
        if (FileUtils.isFileExists(bitmappath)) {
            String outPath = folderpath + FileNameUtil.imageFileName();
            FileUtils.copyFile(bitmappath, outPath);
            emitter.onNext(outPath);
        } else {
            Bitmap baseBitmap = ImageUtils.getBitmap(filepath);

            // The processed bitmap is first saved at quality 100 to a path from
            // FileNameUtil.idcImageFilePath and then copied into the folder, so a copy also stays
            // at the intermediate location.
            Bitmap x8bitmap = BitmapUtils.processBitmap(AppInitializer.getApplication(), baseBitmap);
            String filex8 = FileNameUtil.idcImageFilePath();
            BitmapUtils.saveBitmap(x8bitmap, filex8, 100);
            // The decoded source is recycled only after the derived bitmap has been saved, because
            // processBitmap reads from it.
            BitmapUtils.recycle(baseBitmap);

            String outPath = folderpath + FileNameUtil.imageFileName();
            FileUtils.copyFile(filex8, outPath);
            emitter.onNext(outPath);
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * Runs saveBitmapsToAlbum off the main thread with the same String/Boolean handling as
     * savePhotoFromUrl. downloadAndProcessIdPhoto calls it once all downloads have finished.
     */
    public void saveListToAlbum(List<IdcBean> imgs, String folderpath, PhotoSizeBean photoSizeBean) {

        addSubscription(Observable.create(emitter -> saveBitmapsToAlbum(folderpath, imgs, photoSizeBean, emitter))
                .compose(RxSchedulers.ioToMain())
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
                            view.notifyAlbumUpdated((String) o);
                        } else {
                            view.onAdWaitComplete();
                        }
                    }
                })
        );
    }

    /**
     * For each IdcBean whose path exists, this saves the original and then a copy resized to
     * photoSizeBean, emitting each path. With two valid images it emits four paths and then true.
     * Beans whose file is missing are skipped without notice.
     */
    private void saveBitmapsToAlbum(String folderpath, List<IdcBean> imgs, PhotoSizeBean photoSizeBean, ObservableEmitter emitter) throws Exception {
        FileUtils.createDir(folderpath);

        for (int i = 0; i < imgs.size(); i++) {
            if (FileUtils.isFileExists(imgs.get(i).getPath())) {
                String saveName = FileNameUtil.imageFileName();
                String outPath1 = folderpath + saveName;
                // The original goes through the same Android 11 MediaStore write or older-release
                // file copy as savePhotoToAlbum, with the same rule that folderpath ends in a
                // separator.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Uri uri = MediaStore.Images.Media.getContentUri("external");
                    ContentValues values = new ContentValues();
                    Log.d(logTag, "folderpath:" + folderpath);
                    String rPath = folderpath.replace(Environment.getExternalStorageDirectory() + File.separator, "");
                    rPath = rPath.substring(0, rPath.length() - 1);
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, rPath);
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, saveName);

                    ContentResolver resolver = AppInitializer.getApplication().getContentResolver();
                    Uri insertUri = resolver.insert(uri, values);
                    Log.d(logTag, "insert:" + insertUri);
                    OutputStream bos = resolver.openOutputStream(insertUri);
                    BufferedOutputStream bis = new BufferedOutputStream(bos);

                    byte[] data = BitmapUtils.toBytes(imgs.get(i).getPath());
                    bis.write(data);
                    bis.close();
                    Log.d(logTag, "FileUtils.isFileExists(outPath):" + FileUtils.isFileExists(outPath1));
                } else {

                    boolean saveFlag = FileUtils.copyFile(imgs.get(i).getPath(), outPath1);
                    Log.d(logTag, "saveFile: " + saveFlag);
                }
                emitter.onNext(outPath1);

                // The source is decoded a second time for resizing. If decoding returns null, only
                // the original's path has been emitted for this item.
                Bitmap baseBitmap = ImageUtils.getBitmap(imgs.get(i).getPath());
                if (baseBitmap != null) {
                    // The resized copy is written by absolute path with BitmapUtils.saveBitmap on
                    // every API level, unlike the original above.
                    Bitmap x8bitmap = BitmapUtils.resizeBitmap(AppInitializer.getApplication(), baseBitmap, photoSizeBean);
                    String outPath = folderpath + FileNameUtil.imageFileName();
                    BitmapUtils.saveBitmap(x8bitmap, outPath, 100);
                    BitmapUtils.recycle(baseBitmap);
                    emitter.onNext(outPath);
                }
            }
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * 根据图片生成规定尺寸大小的图片并保存到本地文件
     *
     * @param bitmap
     * @param phoneSizeBean
     */
    public void saveBitmapToAlbum(Context context, final Bitmap bitmap, PhotoSizeBean phoneSizeBean) {

        // The loading dialog opened here is closed in onNext. The resized file lands at
        // FileNameUtil.idcImageFilePath(), and an empty string from scaleAndSaveBitmap signals
        // failure.
        view.showLoadingDialog();
        // flatMap hands the work to scaleAndSaveBitmap, which returns a one-item Observable
        // holding the saved path or "".
        addSubscription(Observable.just(bitmap)
                .flatMap(bitmap2 -> scaleAndSaveBitmap(bitmap, context, phoneSizeBean, bitmap2))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view) {
                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed before the base error handling runs.
                        e.printStackTrace();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(String bitmap) {
                        view.dismissLoadingDialog();
                        // A non-empty value is the path of the resized file and goes to
                        // onReloadingThumbLoaded.
                        if (!TextUtils.isEmpty(bitmap)) {
                            view.onReloadingThumbLoaded(bitmap);
                        } else {
                            view.showToast("保存失败");
                        }
                    }
                })
        );
    }

    /**
     * 根据图片路径生成规定尺寸大小的图片并保存到本地文件
     */
    public void saveResizedPhotoFromPath(Context context, final String imagePath, PhotoSizeBean phoneSizeBean) {

        // Same shape as saveBitmapToAlbum, but it decodes from a file path and reports the resized
        // file through onThumbUrlLoaded.
        view.showLoadingDialog();
        addSubscription(Observable.just(imagePath)
                .flatMap(path2 -> scaleAndSaveImageFile(imagePath, context, phoneSizeBean, path2))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view) {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(String path) {
                        view.dismissLoadingDialog();
                        // An empty path means decoding failed, and the failure toast is shown
                        // again here.
                        if (!TextUtils.isEmpty(path)) {
                            view.onThumbUrlLoaded(path);
                        } else {
                            view.showToast("保存失败");
                        }
                    }
                })
        );
    }

    /**
     * Decodes imagePath, resizes it to photoSizeBean, saves it at quality 100 under a fresh
     * idcImageFilePath and recycles the decoded source. If the file is missing or cannot be
     * decoded, it shows a toast and emits "".
     */
    private ObservableSource<String> scaleAndSaveImageFile(String imagePath, Context context, PhotoSizeBean photoSizeBean, String path2) throws Exception {
        Bitmap baseBitmap = ImageUtils.getBitmap(imagePath);
        if (baseBitmap != null) {
            Bitmap x8bitmap = BitmapUtils.resizeBitmap(context, baseBitmap, photoSizeBean);

            String filex8 = FileNameUtil.idcImageFilePath();
            BitmapUtils.saveBitmap(x8bitmap, filex8, 100);
            BitmapUtils.recycle(baseBitmap);
            return Observable.just(filex8);
        }
        // This toast comes before the empty result, so on failure the subscriber's onNext shows
        // the save-failed toast a second time.
        view.showToast("保存失败");
        return Observable.just("");
    }

    /**
     * Unlike scaleAndSaveImageFile, this does not recycle the passed-in bitmap, so the caller
     * keeps ownership of it.
     */
    private ObservableSource<String> scaleAndSaveBitmap(Bitmap bitmap, Context context, PhotoSizeBean photoSizeBean, Bitmap bitmap2) throws Exception {

        if (bitmap != null) {
            Bitmap x8bitmap = BitmapUtils.resizeBitmap(context, bitmap, photoSizeBean);

            String filex8 = FileNameUtil.idcImageFilePath();
            BitmapUtils.saveBitmap(x8bitmap, filex8, 100);
            return Observable.just(filex8);
        }
        view.showToast("保存失败");
        return Observable.just("");
    }

    /**
     * Error consumer for the payment timer in startPaymentPolling; it only dismisses the ad
     * overlay.
     */
    private void onLoadingError(Throwable throwable) throws Exception {
        view.onAdDismiss();
    }

    /**
     * Like saveListToAlbum, but it goes through the static savePhotoListToFolder, which uses plain
     * file copies on every API level. Errors dismiss the ad overlay instead of the loading dialog.
     */
    public void saveFolderPhotos(List<IdcBean> all, String dir, PhotoSizeBean imgWH) {
        view.onMakingAdText("支付成功，证件照正在制作中请稍等...");
        //得到模板生成相片，保存至相册
        addSubscription(Observable.create(emitter -> savePhotoListToFolder(dir, all, imgWH, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Object>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onAdDismiss();
                        view.showToast("保存相册失败");
                    }

                    @Override
                    public void onNext(Object s) {
                        if (s instanceof String) {
                            view.notifyAlbumUpdated((String) s);
                        } else {
                            view.onAdWaitComplete();
                        }
                    }
                })
        );
    }

    /**
     * imgpath is the original image and x8imgpath an already processed version; savePhotoAndScale
     * copies both, or builds the processed one when x8imgpath does not exist.
     */
    public void savePhotoAlbumFromPaths(final String imgpath, final String x8imgpath, String dir) {
        view.onMakingAdText("支付成功，证件照正在制作中请稍等...");
        //得到模板生成相片，保存至相册
        addSubscription(Observable.create(emitter -> savePhotoAndScale(dir, imgpath, x8imgpath, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Object>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                        view.showToast("保存相册失败");
                    }

                    @Override
                    public void onNext(Object s) {
                        if (s instanceof String) {
                            view.notifyAlbumUpdated((String) s);
                        } else {
                            view.onAdWaitComplete();
                        }
                    }
                })
        );
    }

    /**
     * 保存证件照到文件夹
     *
     * @param folderpath
     */
    public static void savePhotoListToFolder(String folderpath, List<IdcBean> imgs, PhotoSizeBean photoSizeBean, ObservableEmitter emitter) throws Exception {
        FileUtils.createDir(folderpath);

        for (int i = 0; i < imgs.size(); i++) {
            if (FileUtils.isFileExists(imgs.get(i).getPath())) {
                String outPath1 = folderpath + FileNameUtil.imageFileName();
                FileUtils.copyFile(imgs.get(i).getPath(), outPath1);
                emitter.onNext(outPath1);
                Bitmap baseBitmap = ImageUtils.getBitmap(imgs.get(i).getPath());
                if (baseBitmap != null) {
                    Bitmap x8bitmap = BitmapUtils.resizeBitmap(AppInitializer.getApplication(), baseBitmap, photoSizeBean);
                    String outPath = folderpath + FileNameUtil.imageFileName();
                    BitmapUtils.saveBitmap(x8bitmap, outPath, 100);
                    BitmapUtils.recycle(baseBitmap);
                    emitter.onNext(outPath);
                }
            }
        }
        emitter.onNext(true);
        emitter.onComplete();
    }


    /**
     * 根据传图id获取预览图
     *
     * @param dir
     */
    public void certificatePhotoPreviewById(long picid, int colorId, boolean islocal, String dir, PhotoSizeBean imgWH, String photo_order_id, boolean isStore) {
        // Fetches the photo record for picid and photo_order_id; handleResult unwraps the
        // response, and onNext hands the bean straight to downloadAndProcessIdPhoto with the
        // caller's size and flags.
        Log.d(logTag, "picid:" + picid + "colorId:" + colorId);
        view.onMakingAdText("正在保存至相册，请稍后...");
        //通过picid得到预览图
        addSubscription(config.getIdPhotoV2(picid + "", photo_order_id)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<IdPhotoV2Bean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        // This override does not call super.onError, so only the overlay dismissal
                        // and the message toast run.
                        view.onAdDismiss();
                        Log.e(logTag, "onError: " + e.getMessage());
                        view.showToast("制作失败：" + e.getMessage());
                    }

                    @Override
                    public void onNext(IdPhotoV2Bean bean) {
                        downloadAndProcessIdPhoto(bean, imgWH, islocal, colorId, dir, isStore);
                    }
                })
        );
    }

    /**
     * A new counter is created per call, so only this call's downloads are counted. A List emitted
     * by the download step starts a second subscription through saveListToAlbum, which does the
     * album writes.
     */
    public final void downloadAndProcessIdPhoto(IdPhotoV2Bean bean, PhotoSizeBean imgWH, boolean islocal, int colorId, String dir, boolean isStore) {
        AtomicInteger tagCount = new AtomicInteger(0);
        //得到预览图临时存储在本地目录，得到模板生成相片，保存至相册
        addSubscription(Observable.create(emitter -> downloadIdPhotoUrls(bean, islocal, tagCount, imgWH, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Object>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        view.dismissLoadingDialog();
                        view.showToast("保存相册失败");
                    }

                    @Override
                    public void onNext(Object s) {
                        if (s instanceof String) {
                            view.notifyAlbumUpdated((String) s);
                        } else if (s instanceof List) {
                            List<IdcBean> all = (List<IdcBean>) s;
                            saveListToAlbum(all, dir, imgWH);
                        }
                    }
                })
        );
    }

    /**
     * Builds one IdcBean per entry in photo_url, in order, and downloads all of them when islocal
     * is true or only the first when it is false. Each task's tag is its index in `all`, so
     * callbacks can map a file back to its bean.
     */
    private void downloadIdPhotoUrls(IdPhotoV2Bean bean, boolean islocal, AtomicInteger tagCount, PhotoSizeBean imgWH, ObservableEmitter emitter) throws Exception {
        List<DownloadTask2> tasks = new ArrayList<>();
        String tmpDir = FileNameUtil.idcTmpDir();
        List<IdcBean> all = new ArrayList<>();
        for (IdPhotoV2Bean.IdPhotoUrlBean idPhotoBean1 : bean.getPhoto_url()) {
            IdcBean idc = new IdcBean();
            idc.setUrl(idPhotoBean1.getUrl());
            all.add(idc);
        }
        if (islocal) {
            for (int i = 0; i < all.size(); i++) {
                String tmppath = tmpDir + FileNameUtil.imageFileName();
                tasks.add(DownloadTaskBuilder.getInstance().create(all.get(i).getUrl()).setPath(tmppath).setTag(i));
            }
        } else {
            String tmppath = tmpDir + FileNameUtil.imageFileName();
            // This branch reads all.get(0), so an empty photo_url list throws
            // IndexOutOfBoundsException here, and Observable.create turns that into an onError.
            tasks.add(DownloadTaskBuilder.getInstance().create(all.get(0).getUrl()).setPath(tmppath).setTag(0));
        }
        Log.d(logTag, "tasks.size():" + tasks.size());
        TransferListener listener = new TransferListener() {
            @Override
            public void onPrepared(DownloadTask2 task) {
                // onPrepared is treated as the per-file done signal: it stores the path on the
                // bean at index tag and bumps the counter. With three URLs and islocal true, tags
                // 0, 1 and 2 arrive, and the third callback makes the count equal tasks.size(), so
                // resizeAllPhotos runs exactly once.
                int tag = (int) task.getTag();
                tagCount.set(tagCount.get() + 1);
                Log.d(logTag, "tag:" + tag);
                String filePath = task.getPath();
                all.get(tag).setPath(filePath);
                // The list is emitted only once the last queued task has reported, which is a
                // single task when islocal is false.
                if (tagCount.get() == tasks.size()) {
                    List<IdcBean> briefs = resizeAllPhotos(all, imgWH);
                    emitter.onNext(briefs);
                    emitter.onComplete();
                }
            }

            @Override
            public void onProgress(DownloadTask2 task, int progress, int max) {

            }

            @Override
            public void onSuccess(DownloadTask2 task) {
                Log.d(logTag, "onSuccess");
            }

            @Override
            public void onFailure(DownloadTask2 task, Throwable e) {
                Log.d(logTag, "onFailure");
                e.printStackTrace();
                // The failure is wrapped in LocalDisposeException so the observer shows its
                // save-failed toast. The onComplete after onError is ignored by the RxJava create
                // emitter once a terminal event has been sent.
                emitter.onError(new LocalDisposeException("保存失败"));
                emitter.onComplete();
            }

            @Override
            public void onRetry(DownloadTask2 task, int retryTimes, int totalRetryTimes) {

            }

            @Override
            public void onResumed(DownloadTask2 task, int startPoint, int max) {

            }
        };

        // The queue disables progress callbacks, allows one automatic retry, and runs the tasks
        // one after another. start returns before any download finishes, so results arrive later
        // through the listener.
        DownloadQueue quene = new DownloadQueue(listener);
        quene.disableProgressCallbacks();
        quene.setAutoRetryTimes(1);
        quene.downloadSequentially(tasks);
        quene.start();
    }

    /**
     * Mutates and returns the same list. Every bean that can be decoded gets x8path set to a fresh
     * file resized to imgWH and saved at quality 100, and beans whose path is null or cannot be
     * decoded keep no x8path.
     */
    public List<IdcBean> resizeAllPhotos(List<IdcBean> all, PhotoSizeBean imgWH) {
        for (int i = 0; i < all.size(); i++) {
            Bitmap baseBitmap = ImageUtils.getBitmap(all.get(i).getPath());
            if (baseBitmap != null) {
                Bitmap x8bitmap = BitmapUtils.resizeBitmap(AppInitializer.getApplication(), baseBitmap, imgWH);
                String filex8 = FileNameUtil.idcImageFilePath();
                BitmapUtils.saveBitmap(x8bitmap, filex8, 100);
                BitmapUtils.recycle(baseBitmap);
                all.get(i).setX8path(filex8);
            }
        }
        return all;
    }

    /**
     * Passes the event's back result to the view unchanged, leaving its meaning to the view.
     */
    private void onWxPayEvent(WXPayEvent event) throws Exception {
        view.onPaymentStatus(event.getBackResult());
    }

    /**
     * 微信支付结果
     *
     * @param event
     */
    private void onH5WxPayEvent(H5WxPayEvent event) throws Exception {
        // Only back result 2 counts as a completed payment; any other value is ignored with no
        // callback.
        if (event.getBackResult() == 2) {
            view.onPaySuccess();
        }
    }

    /**
     * 刷新用户信息
     *
     * @param event
     */
    private void onUserInfoUpdated(UpdataUserInfoEvent event) throws Exception {
        // A user-info update only refreshes the VIP state, as a login does.
        view.refreshVipState();
    }

    private void onLoginEvent(LoginEvent event) throws Exception {
        view.refreshVipState();
    }

    private void onFinishActivityEvent(FinishActyEvent event) throws Exception {
        // Passes the event's activity string on so the view can decide whether it is being asked
        // to finish.
        view.onFinishRequest(event.getActyStr());
    }

    /**
     * 创建订单
     *
     * @param dir         文件目录
     */
    public void createOrder(String selectmealid, String dir) {
        // The dir argument goes to the order request and is also handed back with the created
        // order, so the view knows which folder the order belongs to.
        view.showLoadingDialog();
        addSubscription(config.makeGoodsOrder(selectmealid, dir)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<MakeOrderBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After super.onError the loading dialog is closed here, because onNext,
                        // which also closes it, will not run.
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(MakeOrderBean orderBean) {
                        view.dismissLoadingDialog();
                        view.onOrderCreated(orderBean, dir);
                    }
                }));
    }

    @Override
    public void createOrderWithPhoto(String selectmealid, String dir, String picid, String sel_size) {
        view.showLoadingDialog();
        addSubscription(config.makeOrderBrief(selectmealid, dir, picid, sel_size)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<MakeOrderBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(MakeOrderBean orderBean) {
                        view.dismissLoadingDialog();
                        view.onOrderCreated(orderBean, dir);
                    }
                }));
    }

    /**
     * 创建订单，附带详细选项
     *
     * @param dir         文件目录
     */
    public void createOrderWithDetails(String selectmealid, String dir, String picid, String sel_size, String sel_num, String selectMealPhotoType, String selectMealPhotoColor, String sel_photo_material, String sel_photo_thread) {
        Log.d(logTag, "photo_order_type:" + selectMealPhotoType);
        view.showLoadingDialog();
        addSubscription(config.makeOrderWithDetails(selectmealid, dir, picid, sel_size, sel_num, selectMealPhotoType, selectMealPhotoColor, sel_photo_material, sel_photo_thread)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<MakeOrderBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(MakeOrderBean orderBean) {
                        view.dismissLoadingDialog();
                        view.onOrderCreated(orderBean, dir);
                    }
                }));
    }

    @Override
    public void startPaymentPolling() {
        // Fires once after a 6-second delay and does not repeat; the actual order lookup happens
        // in whatever the view does from queryOrder.
        view.onMakingAdText("正在支付，请稍后...");
        addSubscription(Observable.timer(6L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPaymentTimeout, this::onLoadingError));
    }

    /**
     * 支付等待超时后执行的操作
     *
     * @param tick
     */
    private void onPaymentTimeout(Long tick) throws Exception {
        // The timer's single tick value is ignored; only the fact that the delay has passed
        // matters.
        view.queryOrder();
    }

    /**
     * 查询订单支付状态
     *
     * @param orderId
     */
    @Override
    public void checkOrderPayStatus(String orderId) {
        // Pay status 2 counts as success: it shows a toast, calls onPaySuccess, and posts
        // GetServiceConfigEvent so bus subscribers reload service configuration. Any other status
        // shows the failure toast.
        addSubscription(config.getCallbackOrderDetail(orderId)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<CallbackGetOrderDetailBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // When the lookup fails, the overlay is dismissed and the home guide is
                        // shown, not a payment-failed toast.
                        view.onAdDismiss();
                        view.onShowHomeGuide();
                    }

                    @Override
                    public void onNext(CallbackGetOrderDetailBean userDetailBean) {
                        view.dismissLoadingCustomMsgDialogOfNoCancelable();
                        Log.d(logTag, "userDetailBean.getPay_status():" + userDetailBean.getPay_status());
                        if (userDetailBean.getPay_status() == 2) {
                            view.showToast("支付成功");
                            view.onPaySuccess();
                            //通知刷新服务配置
                            EventBusHelper.getInstance().post(new GetServiceConfigEvent());
                        } else {
                            view.showToast("支付失败");
                        }
                    }
                }));
    }

    /**
     * Same status rule as checkOrderPayStatus, but the lookup is keyed by order number, photo
     * order id and background colour. It does not close the custom non-cancelable dialog, and on a
     * non-success status it also dismisses the ad overlay.
     */
    public void checkPayWithOrderInfo(String orderNo, String photoorderid, String bgColor) {
        Log.d(logTag, "orderN0:" + orderNo);
        Log.d(logTag, "photo_order_id:" + photoorderid);
        Log.d(logTag, "select_bg_color:" + bgColor);
        addSubscription(config.getCallbackOrderDetailByParams(orderNo, photoorderid, bgColor)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<CallbackGetOrderDetailBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        view.onAdDismiss();
                        view.onShowHomeGuide();
                    }

                    @Override
                    public void onNext(CallbackGetOrderDetailBean userDetailBean) {
                        Log.d(logTag, "userDetailBean.getPay_status():" + userDetailBean.getPay_status());
                        if (userDetailBean.getPay_status() == 2) {
                            view.showToast("支付成功");
                            view.onPaySuccess();
                            //通知刷新服务配置
                            EventBusHelper.getInstance().post(new GetServiceConfigEvent());
                        } else {
                            view.onAdDismiss();
                            view.showToast("支付失败");
                        }
                    }
                }));
    }

    @Override
    public void loadGoodListByType() {
        view.showLoadingDialog();
        // The goods category code is fixed at "3" here, and the result goes to onExtraGoodsLoaded.
        // loadGoodList uses "8", and loadGoodListByCode takes the code from its caller.
        addSubscription(config.getGoodList("3")
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<GoodListBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(GoodListBean goodListBean) {
                        view.dismissLoadingDialog();
                        view.onExtraGoodsLoaded(goodListBean);
                    }
                }));

    }

    /**
     * Asks for the finished photo with the meal id, photo id and background colour, then passes
     * the returned URL to createIdPhotoAndSave along with the target folder and the x8flag choice.
     */
    public void getPhotoResult(String selectMealId, String photoId, String outpath, boolean x8flag, String bgcolor) {
        Log.d(logTag, "getPhotoResult picid:" + selectMealId);
        view.onMakingAdText("支付成功，证件照正在制作中请稍等...");

        addSubscription(config.getPhotoResultWithParams(selectMealId + "", photoId, bgcolor)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<PhotoResultBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        // This override skips super.onError and reports the error message directly
                        // in the toast.
                        view.onAdDismiss();
                        e.printStackTrace();
                        Log.e(logTag, "onError: " + e.getMessage());
                        view.showToast("制作失败：" + e.getMessage());
                    }

                    @Override
                    public void onNext(PhotoResultBean userDetailBean) {
                        createIdPhotoAndSave(userDetailBean.getUrl(), outpath, x8flag);
                    }
                }));
    }

    /**
     * An empty URL ends the flow at once with a toast, before DownloadTaskBuilder.setup. setup has
     * to run before downloadAndSaveImage calls DownloadTaskBuilder.getInstance.
     */
    public void createIdPhotoAndSave(String photourl, String folderpath, boolean x8flag) {
        if (TextUtils.isEmpty(photourl)) {
            view.onAdDismiss();
            view.showToast("保存相册失败");
            return;
        }
        view.onMakingAdText("支付成功，证件照正在制作中请稍等...");
        DownloadTaskBuilder.setup(AppInitializer.getApplication());

        //远端url拉取到本地，保存到相册目录
        addSubscription(Observable.create(emitter -> downloadAndSaveImage(photourl, x8flag, folderpath, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Object>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        view.onAdDismiss();
                        view.showToast("保存相册失败");
                    }

                    @Override
                    public void onNext(Object s) {
                        // The emitted String is the downloaded temp file; savePhotoFromUrl then
                        // copies it into folderpath as a separate subscription, and the overlay is
                        // dismissed without waiting for that copy.
                        if (s instanceof String) {
                            view.notifyAlbumUpdated((String) s);
                            savePhotoFromUrl((String) s, folderpath);
                            view.onAdDismiss();
                        }
                    }
                })
        );
    }

    /**
     * 下载证件照到本地用于预览
     *
     * @param picurl
     */
    public void makeCertificatePhoto(String picurl) {
        // Downloads the picture into the temp folder only, without processing, and hands the local
        // path to onStringEvent for preview.
        view.onMakingAdText("支付成功，证件照正在制作中请稍等...");
        DownloadTaskBuilder.setup(AppInitializer.getApplication());

        //远端url拉取到本地临时目录
        addSubscription(Observable.create(emitter -> downloadImage(picurl, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Object>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        view.showToast("图片预览失败");
                    }

                    @Override
                    public void onNext(Object s) {
                        view.dismissLoadingDialog();
                        // The cast is safe because downloadImage emits only the task's path
                        // string.
                        view.onStringEvent((String) s);
                    }
                })
        );
    }

    /**
     * Queues a single download into the temp folder. Its tag of 1 is only logged, and the emitted
     * value is the temp path, whatever x8flag is.
     */
    private void downloadAndSaveImage(String photourl, boolean x8flag, String folderpath, ObservableEmitter emitter) throws Exception {
        List<DownloadTask2> tasks = new ArrayList<>();
        String finalPath = FileNameUtil.idcTmpDir() + FileNameUtil.imageFileName();
        tasks.add(DownloadTaskBuilder.getInstance().create(photourl).setPath(finalPath).setTag(1));
        TransferListener listener = new TransferListener() {
            @Override
            public void onPrepared(DownloadTask2 task) {
                int tag = (int) task.getTag();
                Log.d(logTag, "tag:" + tag);
                String filePath = task.getPath();
                // When x8flag is set, the downloaded image is run through processBitmap and
                // written as JPEG straight into folderpath. The album is notified of that file
                // here, apart from the temp path emitted below.
                if (x8flag) {
                    //需要x8
                    Bitmap baseBitmap = ImageUtils.getBitmap(filePath);
                    Bitmap x8bitmap = BitmapUtils.processBitmap(AppInitializer.getApplication(), baseBitmap);
                    String filex8 = folderpath + FileNameUtil.imageFileName();
                    boolean savebitmap = ImageUtils.save(x8bitmap, filex8, Bitmap.CompressFormat.JPEG);
                    Log.d(logTag, "save:" + savebitmap + filex8);
                    // view is checked for null here because this callback runs later from the
                    // download queue.
                    if (view != null) {
                        view.notifyAlbumUpdated(filex8);
                    }
                }
                emitter.onNext(task.getPath());
                emitter.onComplete();
            }

            @Override
            public void onProgress(DownloadTask2 task, int progress, int max) {

            }

            @Override
            public void onSuccess(DownloadTask2 task) {
                Log.d(logTag, "onSuccess");
            }

            @Override
            public void onFailure(DownloadTask2 task, Throwable e) {
                Log.d(logTag, "onFailure");
                e.printStackTrace();
                // A failed download becomes a LocalDisposeException, which the observer reports as
                // a save-failed toast.
                emitter.onError(new LocalDisposeException("保存失败"));
                emitter.onComplete();
            }

            @Override
            public void onRetry(DownloadTask2 task, int retryTimes, int totalRetryTimes) {

            }

            @Override
            public void onResumed(DownloadTask2 task, int startPoint, int max) {

            }
        };

        // The queue settings match downloadIdPhotoUrls: no progress callbacks, one automatic
        // retry, sequential order, and start returns before the download ends.
        DownloadQueue quene = new DownloadQueue(listener);
        quene.disableProgressCallbacks();
        quene.setAutoRetryTimes(1);
        quene.downloadSequentially(tasks);
        quene.start();
    }

    /**
     * Bare variant of downloadAndSaveImage: it downloads one URL to a fresh temp file and emits
     * that path on onPrepared, with no image processing.
     */
    private void downloadImage(String photourl, ObservableEmitter emitter) throws Exception {
        List<DownloadTask2> tasks = new ArrayList<>();
        String finalPath = FileNameUtil.idcTmpDir() + FileNameUtil.imageFileName();
        tasks.add(DownloadTaskBuilder.getInstance().create(photourl).setPath(finalPath).setTag(1));
        TransferListener listener = new TransferListener() {
            @Override
            public void onPrepared(DownloadTask2 task) {
                int tag = (int) task.getTag();
                Log.d(logTag, "tag:" + tag);
                emitter.onNext(task.getPath());
                emitter.onComplete();
            }

            @Override
            public void onProgress(DownloadTask2 task, int progress, int max) {

            }

            @Override
            public void onSuccess(DownloadTask2 task) {
                Log.d(logTag, "onSuccess");
            }

            @Override
            public void onFailure(DownloadTask2 task, Throwable e) {
                Log.d(logTag, "onFailure");
                e.printStackTrace();
                emitter.onError(new LocalDisposeException("保存失败"));
                emitter.onComplete();
            }

            @Override
            public void onRetry(DownloadTask2 task, int retryTimes, int totalRetryTimes) {

            }

            @Override
            public void onResumed(DownloadTask2 task, int startPoint, int max) {

            }
        };

        DownloadQueue quene = new DownloadQueue(listener);
        quene.disableProgressCallbacks();
        quene.setAutoRetryTimes(1);
        quene.downloadSequentially(tasks);
        quene.start();
    }

    /**
     * 获取用户信息
     */
    @Override
    public void loadUserInfo() {
        // The user detail is persisted through SpUtil before the view is told, so readers of the
        // stored copy see the new data. Errors fall to the base ErrorHandlingObserver alone.
        addSubscription(config.getUserDetail()
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<UserDetailBean>(view) {
                    @Override
                    public void onNext(UserDetailBean userDetailBean) {
                        SpUtil.saveUserDetail(userDetailBean);
                        view.onUserInfoLoaded(userDetailBean);
                    }
                }));
    }

    /**
     * 使用STS临时账号上传图片到OSS
     */
    public static ObservableSource<List<IdcBean>> uploadImagesToOss(List<IdcBean> urls, GetStsAccountBean getStsAccountBean) throws Exception {
        OssUploader ossUploader = new OssUploader(AppInitializer.getApplication(), getStsAccountBean.getEndpoint(), OssClientFactory.createCredentials(getStsAccountBean.getAccesskey(), getStsAccountBean.getAccesskeysecret(), getStsAccountBean.getSecuritytoken()),
                OssClientFactory.createClientConfig());
        for (int i = 0; i < urls.size(); i++) {
            String objName = FileNameUtils.generateOrderId() + ".jpg";
            String fileName = getStsAccountBean.getFile_dir() + objName;
            OssUploadTask task = new OssUploadTask(getStsAccountBean.getBucketname(),
                    fileName, urls.get(i).getPath());
            ossUploader.upload(task);

            urls.get(i).setUrl(getStsAccountBean.getRes_base_url() + fileName);
        }
        return Observable.just(urls);
    }

    /**
     * 上传证件照到oss
     *
     * @param urls
     */
    @Override
    public void uploadPhotos(List<IdcBean> urls) {
        // handleResult unwraps the STS response before flatMap, so uploadImagesToOss gets the
        // account bean itself. The uploads run inside flatMap, upstream of ioToMain.
        addSubscription(config.getStsAccount()
                .compose(RxSchedulers.handleResult())
                .flatMap(getStsAccountBean -> uploadImagesToOss(urls, getStsAccountBean))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<List<IdcBean>>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the error path closes the loading dialog here; a successful result
                        // goes straight to onIdcListSaved.
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(List<IdcBean> result) {
                        view.onIdcListSaved(result);
                    }
                }));
    }

    /**
     * Sends the order id, background colour and order type through config.reportUsage. With no
     * handleResult in the chain, the raw BaseResponse status is checked: 1 calls handlePaySuccess,
     * and any other value shows the server's message.
     */
    public void checkPhotoMakeResult(String order_id, String select_bg_color, String order_type) {
        Log.d(logTag, "order_id:" + order_id);
        Log.d(logTag, "select_bg_color:" + select_bg_color);
        Log.d(logTag, "order_type:" + order_type);
        addSubscription(config.reportUsage(order_id + "", select_bg_color, order_type)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<BaseResponse>(view) {
                    @Override
                    public void onError(Throwable e) {
                        view.onAdDismiss();
                        Log.e(logTag, "onError: " + e.getMessage());
                        view.showToast("制作失败：" + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse userDetailBean) {
                        if (userDetailBean.getStatus() == 1) {
                            view.handlePaySuccess();
                        } else {
                            view.showToast(userDetailBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Same pattern as checkPhotoMakeResult but through config.updateProfile with an extra bg_type.
     * A non-1 status also calls onEmptyEvent before showing the server message.
     */
    public void updateOrderBackground(String order_id, String select_bg_color, String order_type, String bg_type) {
        Log.d(logTag, "order_id:" + order_id);
        Log.d(logTag, "order_type:" + order_type);
        Log.d(logTag, "bg_type:" + bg_type);
        addSubscription(config.updateProfile(order_id + "", select_bg_color, order_type, bg_type)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<BaseResponse>(view) {
                    @Override
                    public void onError(Throwable e) {
                        view.onAdDismiss();
                        Log.e(logTag, "onError: " + e.getMessage());
                        view.showToast("制作失败：" + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse userDetailBean) {
                        if (userDetailBean.getStatus() == 1) {
                            view.handlePaySuccess();
                        } else {
                            view.onEmptyEvent();
                            view.showToast(userDetailBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void loadGoodList() {
        view.showLoadingDialog();
        // The goods category code is fixed at "8", and the result goes to onGoodsLoaded.
        addSubscription(config.getGoodList("8")
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<GoodListBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(GoodListBean goodListBean) {
                        view.dismissLoadingDialog();
                        view.onGoodsLoaded(goodListBean);
                    }
                }));
    }

    /**
     * Caller-chosen goods code; the result goes to the same onGoodsLoaded callback as
     * loadGoodList.
     */
    public void loadGoodListByCode(String goodCode) {
        view.showLoadingDialog();
        addSubscription(config.getGoodList(goodCode)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<GoodListBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(GoodListBean goodListBean) {
                        view.dismissLoadingDialog();
                        view.onGoodsLoaded(goodListBean);
                    }
                }));
    }

    @Override
    public void attachView(PhotoContract.PhotoOrderView photoOrderView) {
        // super.attachView runs first so that `view` is set before any bus event can be routed to
        // it. Each call adds a fresh set of bus subscriptions.
        super.attachView(photoOrderView);
        subscribeEvents();
    }

    /**
     * Subscribes five event-bus streams and observes each on the main thread so its handler can
     * touch the view. With no error consumer, RxJava sends any exception a handler throws to its
     * global error hook.
     */
    public final void subscribeEvents() {
        addSubscription(EventBusHelper.getInstance().toObservable(WXPayEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onWxPayEvent(event)));
        addSubscription(EventBusHelper.getInstance().toObservable(H5WxPayEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onH5WxPayEvent(event)));
        addSubscription(EventBusHelper.getInstance().toObservable(UpdataUserInfoEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onUserInfoUpdated(event)));
        addSubscription(EventBusHelper.getInstance().toObservable(LoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onLoginEvent(event)));
        addSubscription(EventBusHelper.getInstance().toObservable(FinishActyEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> onFinishActivityEvent(event)));
    }
}
