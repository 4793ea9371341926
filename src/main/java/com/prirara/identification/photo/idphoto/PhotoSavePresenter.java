/*
 * Runs photo jobs for a ScanView through RxJava. convertPhotos re-renders each FileBean's image
 * with a colour string and hands the updated beans to showFiles. generateAndShow and
 * generateAndSave draw one combined bitmap from the beans and report where it was saved. Every job
 * shows a loading dialog first and dismisses it on success or error, and each Disposable is passed
 * to addSubscription, including the UpdataUserInfoEvent subscription made in attachView. The
 * static worker methods run inside Observable.create and finish by emitting one result and
 * completing.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.util.List;

public class PhotoSavePresenter extends BasePresenter<ScanContract4.ScanView> implements ScanContract4.PresenterContract {

    /**
     * Loads each bean's processed image, or its source image when no processed path is set, runs
     * ImageProcessor.process with colorStr, saves a JPEG at a fresh path and points the bean at
     * it. Beans are changed in place, so a failed save stops the loop with the earlier beans
     * already updated and nothing emitted.
     */
    public static void processImages(List<FileBean> fileBeans, String colorStr, final ObservableEmitter emitter) throws Exception {
        // 处理好的图片
        for (FileBean entity : fileBeans) {
            Bitmap sourceBitmap = null;
            if (!TextUtils.isEmpty(entity.getOpImgPath())) {
                sourceBitmap = ImageUtils.getBitmap(entity.getOpImgPath());
            } else {
                sourceBitmap = ImageUtils.getBitmap(entity.getSrcImgPath());
            }
            Bitmap newBitmap2 = ImageProcessor.process(AppInitializer.getApplication(), sourceBitmap, colorStr);
            String path = FileNameUtil.image2TextImageFilePath();
            if (!ImageUtils.save(newBitmap2, path, Bitmap.CompressFormat.JPEG)) {
                throw new Exception("save failed: " + path);
            }
            // The old processed file is deleted only after the new JPEG has saved, so a failed
            // save leaves it in place.
            FileUtils.deleteFile(entity.getOpImgPath());
            entity.setOpImgPath(path);

            // Both bitmaps are recycled only once the result is on disk, because save still needs
            // the new bitmap.
            if (sourceBitmap != null) {
                sourceBitmap.recycle();
            }
            if (newBitmap2 != null) {
                newBitmap2.recycle();
            }
        }
        // The same list instance, now holding the new paths, is emitted once after every bean is
        // done.
        emitter.onNext(fileBeans);
        emitter.onComplete();
    }


    public void convertPhotos(List<FileBean> fileBeans, String colorStr) {
        view.showLoadingDialog();
        // An exception thrown by processImages reaches onLoadError, which only dismisses the
        // dialog.
        Disposable d =  Observable
                .create((ObservableOnSubscribe<List<FileBean>>) emitter
                        -> processImages(fileBeans, colorStr, emitter))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(files -> onLoadSuccess(files),
                        throwable -> onLoadError(throwable));
        addSubscription(d);
    }


    @Override
    public void attachView(ScanContract4.ScanView view) {
        // The event subscription is made after super.attachView, and every call adds another one.
        super.attachView(view);
        registerEventBus();
    }

    /**
     * Each UpdataUserInfoEvent is observed on SchedulerProvider.mainThread() and only triggers
     * view.showLoading through onUpdateUserInfo.
     */
    public final void registerEventBus() {
        // eventBus
        Disposable subscribe = EventBusHelper.getInstance().toObservable(UpdataUserInfoEvent.class)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(event -> onUpdateUserInfo(event));
        addSubscription(subscribe);
    }


    private void onLoadSuccess(Object object) throws Exception {
        view.dismissLoadingDialog();
        // The unchecked cast assumes the emitted value is the list from processImages.
        view.showFiles((List<FileBean>) object);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        view.dismissLoadingDialog();
    }

    private void onUpdateUserInfo(UpdataUserInfoEvent event) throws Exception {
        view.showLoading();
    }


    /**
     * 生成图片,保存为以 name 命名的 jpg 文件
     */
    public void generateAndShow(Context context, String name, List<FileBean> fileBeans, int locOrNet, String  xinxi, String equipment, String iar) {
        // Runs generateImageSingle and shows the emitted file path as a toast; on error the
        // observer's inherited handling runs before the dialog is dismissed.
        view.showLoadingDialog();
        Disposable subscribe = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                generateImageSingle(locOrNet, context, fileBeans,  equipment, iar, name, emitter);
            }
        })
                .compose(RxSchedulers.<String>applySchedulers())
                .subscribeWith(new ErrorHandlingObserver<String>(null) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(String result) {
                        view.dismissLoadingDialog();
                        view.showToast(result);
                    }
                });
        addSubscription(subscribe);
    }

    /**
     * 生成图片,保存到 path 目录下
     */
    public void generateAndSave(Context context, List<FileBean> fileBeans, int locOrNet, String  xinxi, String equipment, String iar, String path) {
        // Pairs showLoadingCustomMsgDialog with dismissLoadingCustomDialog on both outcomes and
        // passes the path emitted by generateImage to showPath.
        view.showLoadingCustomMsgDialog("正在保存图片，请稍等...");
        Disposable subscribe = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                generateImage(path, locOrNet, context, fileBeans, equipment, iar, emitter);
            }
        }).compose(RxSchedulers.<String>applySchedulers()).subscribeWith(new ErrorHandlingObserver<String>(null) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissLoadingCustomDialog();
            }

            @Override
            public void onNext(String s) {
                view.dismissLoadingCustomDialog();
                view.showPath(s);
            }
        });
        addSubscription(subscribe);
    }


    /**
     * 生成图片文件,保存到 dir 目录下
     */
    public static void generateImage(String dir, int locOrNet, Context context, List<FileBean> fileBeans, String equipment, String iar, final ObservableEmitter emitter) throws Exception {
        // No separator is inserted, so dir must already end with one for the file to land inside
        // it.
        String fName = dir + FileNameUtil.imageFileName();
        Bitmap newBitmap = null;
        // A locOrNet of 0 builds the bitmap from the beans with equipment; any other value uses
        // createBitmapFromPath with iar.
        if (locOrNet == 0) {
            newBitmap = BitmapUtils.createBitmap(context, fileBeans, equipment, AppConstants3.QRCODE_FILE_PATH);
        } else {
            newBitmap = BitmapUtils.createBitmapFromPath(context, fileBeans, iar, AppConstants3.QRCODE_FILE_PATH);
        }
        BitmapUtils.saveBitmap(newBitmap, new File(fName), Bitmap.CompressFormat.JPEG, true);
        // The bitmap is recycled right after saving, so only the path is emitted.
        newBitmap.recycle();
        emitter.onNext(fName);
        emitter.onComplete();
    }


    /**
     * 生成图片文件,以 name 命名
     */
    public static void generateImageSingle(int locOrNet, Context context, List<FileBean> fileBeans, String equipment, String iar, String name, final ObservableEmitter emitter) throws Exception {
        Bitmap newBitmap = null;
        if (locOrNet == 0) {
            newBitmap = BitmapUtils.createBitmap(context, fileBeans, equipment, AppConstants3.QRCODE_FILE_PATH);
        } else {
            newBitmap = BitmapUtils.createBitmapFromPath(context, fileBeans, iar, AppConstants3.QRCODE_FILE_PATH);
        }
        // For name card this gives the camera directory plus /card.jpg; the name is used as given.
        String s = FileNameUtil.image2TextCameraDir() + "/" + name + "" + ".jpg";
        BitmapUtils.saveBitmap(newBitmap, new File(s), Bitmap.CompressFormat.JPEG, false);
        newBitmap.recycle();
        emitter.onNext(s);
        emitter.onComplete();
    }

}
