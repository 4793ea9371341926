/*
 * Runs the ID-photo screen's background work. It asks for storage permissions, downloads ID photos
 * and makes resized copies, saves photos into the device album, and loads order details, reporting
 * each outcome back to the view. Each background job is an RxJava stream built with the ioToMain
 * transformer and registered with addSubscription, and its observer calls view methods with the
 * result. The permission paths are linked through the shared saveDialog, which showSaveDialog
 * creates and both permission observers dismiss. They are also linked through the
 * "is_refuse_write_permission" preference, which requestWritePermission sets and showSaveDialog
 * reads.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcOrdeDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import com.blankj.utilcode.util.ImageUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class IdPhotoPresenter3 extends BasePresenter<IdPhotoContract2.IdPhotoView>
        implements IdPhotoContract2.IdPhotoPresenter {

    /**
     * Permission hint popup shared by showSaveDialog, which builds it once and then reuses it, and
     * by both permission observers, which dismiss it when a result arrives; it stays null until
     * the first save prompt.
     */
    public PermissionApplyHintPop saveDialog;

    @Override
    public void requestStoragePermission() {
        // Asks for read and write storage together; requestEachCombined yields one combined
        // result, so granted means both were granted.
        addSubscription(
                rxPermissions.requestEachCombined(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(
                                new ErrorHandlingObserver<com.prirara.identification.photo.idphoto.PermissionResult>(view) {

                                    @Override
                                    public void onError(Throwable throwable) {
                                        super.onError(throwable);
                                        // A failed permission stream falls back to the view's own
                                        // write-permission request.
                                        view.requestWritePermission();
                                    }

                                    @Override
                                    public void onNext(
                                            com.prirara.identification.photo.idphoto.PermissionResult permissionResult) {
                                        // 只有在dialog存在时才dismiss
                                        if (saveDialog != null) {
                                            saveDialog.dismiss();
                                        }
                                        // Granted leads to the delayed save, and a refusal that
                                        // can still show a rationale asks again through the view.
                                        if (permissionResult.granted) {
                                            view.savePhotoAfterDelay();
                                        } else if (permissionResult.shouldShowRationale) {
                                            view.requestWritePermission();
                                        } else {
                                            // Neither granted nor rationale-eligible is what
                                            // RxPermissions reports after a "don't ask again"
                                            // refusal, so only system settings can grant it now.
                                            FileNameUtils.showGoSettingDialog(
                                                    view.getViewContext(),
                                                    view.getViewContext()
                                                            .getResources()
                                                            .getString(R.string.permission_refuse_camera));
                                        }
                                    }
                                }));
    }

    @Override
    public void saveImages(
            List<IdcBean> idcBeanList,
            String folderpath,
            PhotoSizeBean photoSizeBean,
            boolean needWatermark) {
        // All file work runs inside the subscribe lambda; the observer receives a String for each
        // saved file and finally a Boolean. For two decodable photos with needWatermark set, the
        // sequence is four paths and then true.
        addSubscription(
                Observable.create(
                                (ObservableOnSubscribe<Object>)
                                        emitter ->
                                                saveImagesToAlbum(
                                                        folderpath,
                                                        idcBeanList,
                                                        needWatermark,
                                                        photoSizeBean,
                                                        emitter))
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(
                                new ErrorHandlingObserver<Object>(view) {

                                    @Override
                                    public void onError(Throwable throwable) {
                                        // super.onError runs before the lifecycle check; the UI
                                        // calls after it are skipped when the view is gone or its
                                        // activity is destroyed.
                                        super.onError(throwable);
                                        // 检查 Activity 是否已销毁
                                        if (view == null
                                                || view.getViewContext().isDestroyed()) {
                                            return;
                                        }
                                        view.dismissMakingPopup();
                                        view.showToast("保存失败");
                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        // 检查 Activity 是否已销毁
                                        if (view == null
                                                || view.getViewContext().isDestroyed()) {
                                            return;
                                        }
                                        // String values are saved file paths, handed to the media
                                        // scanner as they arrive; the final non-String value
                                        // (true) closes the popup and reports success.
                                        if (o instanceof String) {
                                            // 有保存的图片路径
                                            view.scanMediaFile((String) o);
                                        } else {
                                            // 保存完成
                                            view.dismissMakingPopup();
                                            view.showSaveSuccess();
                                        }
                                    }
                                }));
    }

    /**
     * Copies each existing source photo into folderpath, emitting every written path, then emits
     * true and completes. folderpath must end with a separator, because output paths are built by
     * plain concatenation and the MediaStore branch drops the last character. Entries whose path
     * does not exist are skipped without any emission. An exception anywhere ends the stream
     * through onError, and files already written stay in place.
     */
    private void saveImagesToAlbum(
            String folderpath,
            List<IdcBean> idcBeanList,
            boolean needWatermark,
            PhotoSizeBean photoSizeBean,
            ObservableEmitter<Object> emitter)
            throws Exception {
        // The directory is created up front so that both the copy and the resized copy can write
        // straight into it.
        FileUtils.createDir(folderpath);
        for (int j = 0; j < idcBeanList.size(); j++) {
            if (FileUtils.isFileExists(idcBeanList.get(j).getPath())) {
                String fileName = FileNameUtil.imageFileName();
                String outPath = folderpath + fileName;

                // On API 30 and later the image goes through MediaStore under a relative path and
                // display name instead of a file copy; outPath is still built from the same folder
                // and name so it can be emitted for scanning.
                if (Build.VERSION.SDK_INT >= 30) {
                    Uri imageCollection =
                            MediaStore.Images.Media
                                    .getContentUri(
                                            "external"); // 图片URI地址
                    ContentValues
                            values =
                            new ContentValues(); // 建立contentValues，用于插入ContentProvider
                    // Strips the external storage root and separator to get the form RELATIVE_PATH
                    // expects: root + "/Pictures/IdPhoto/" becomes "Pictures/IdPhoto/", and the
                    // next step trims it to "Pictures/IdPhoto".
                    String
                            substring =
                            folderpath.replace(
                                    Environment
                                            .getExternalStorageDirectory() +
                                            File.separator,
                                    "");
                    substring =
                            substring.substring(0,
                                    substring.length() - 1); // 去掉结尾的 "/"
                    values.put(MediaStore.Images.Media.RELATIVE_PATH,
                            substring);// 设置文件子路径
                    values.put(MediaStore.Images.Media.DISPLAY_NAME,
                            fileName); // 设置文件名
                    ContentResolver resolver = view.getViewContext().getContentResolver();
                    // insert creates the empty album entry, whose output stream is then filled
                    // with the bytes BitmapUtils.toBytes reads from the source path.
                    Uri
                            uri =
                            resolver.insert(imageCollection, values); // 根据URL和ContentValues创建一条空的URI记录
                    OutputStream os =
                            resolver.openOutputStream(
                                    uri); // 图片的输出流，写给contentProvider URI所指向的那个位置
                    BufferedOutputStream fos = new BufferedOutputStream(os);
                    byte[]
                            buffer =
                            BitmapUtils.toBytes(
                                    idcBeanList.get(j).getPath());
                    fos.write(buffer); //把buffer里的byte数据，写到URI所指向的文件中
                    // Closing the buffered stream flushes it; without this, the end of the image
                    // could stay unwritten.
                    fos.close();
                    new StringBuilder()
                            .append("FileUtils.isFileExists(outPath):")
                            .append(FileUtils.isFileExists(outPath));
                } else {
                    // Below API 30 the source is copied as a plain file to outPath.
                    boolean
                            result =
                            FileUtils.copyFileToDir(
                                    idcBeanList.get(j).getPath(),
                                    outPath);
                }
                // The original's path is emitted before the resized copy is made, so the view
                // scans it first.
                emitter.onNext(outPath);

                // 按目标尺寸另存一张缩放后的图片
                Bitmap bitmap = ImageUtils.getBitmap(idcBeanList.get(j).getPath());
                // The second, resized copy is made only when the caller asks for it and the source
                // decodes; it gets its own name from a separate imageFileName call.
                if (bitmap != null && needWatermark) {
                    String thumbPath = folderpath + FileNameUtil.imageFileName();
                    Bitmap b =
                            BitmapUtils.resizeBitmap(
                                    view.getViewContext(), bitmap, photoSizeBean);
                    BitmapUtils.saveBitmap(b, thumbPath, 100);
                    // The decoded source bitmap is recycled once the resized copy has been
                    // written.
                    BitmapUtils.recycle(bitmap);
                    emitter.onNext(thumbPath);
                }
            }
        }
        // 保存完成
        emitter.onNext(true);
        // The observer reacts to the true marker, not to completion, so onComplete only ends the
        // stream.
        emitter.onComplete();
    }

    @Override
    public void loadOrderDetail(String id) {
        // The non-cancelable loading dialog is shown before subscribing and is closed on both the
        // error and the success path.
        view.showLoadingDialogOfNoCancelable();
        addSubscription(
                apiClient.getIdcOrderDetailById(id)
                        .compose(RxSchedulers.ioToMain())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(
                                new ErrorHandlingObserver<IdcOrdeDetailBean>(view) {

                                    @Override
                                    public void onError(Throwable throwable) {
                                        super.onError(throwable);
                                        throwable.printStackTrace();
                                        view.dismissLoadingDialogOfNoCancelable();
                                    }

                                    @Override
                                    public void onNext(IdcOrdeDetailBean idcOrdeDetailBean) {
                                        view.dismissLoadingDialogOfNoCancelable();
                                        view.showOrderDetail(idcOrdeDetailBean);
                                    }
                                }));
    }

    /**
     * 处理证件照：下载并压缩图片
     *
     * @param idcBeanList 证件照列表
     * @param selectedPhotoSizeBean 目标尺寸
     */
    public void processIdPhotos(
            List<IdcBean> idcBeanList, PhotoSizeBean selectedPhotoSizeBean) {
        // Returns without doing anything when the view has no context.
        if (view.getViewContext() == null) return;
        // 初始化下载器
        DownloadTaskBuilder.setup(view.getViewContext());
        // The subscribe lambda only starts the download queue and returns; the list is emitted
        // later from the queue's listener, either compressed after the last download or as it
        // stands after a failure. The downloader is set up first because downloadImages builds its
        // tasks through DownloadTaskBuilder.getInstance.
        addSubscription(
                Observable.create(
                                (ObservableOnSubscribe<List<IdcBean>>)
                                        emitter ->
                                                downloadImages(
                                                        idcBeanList,
                                                        selectedPhotoSizeBean,
                                                        emitter))
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(
                                new ErrorHandlingObserver<List<IdcBean>>(view) {

                                    @Override
                                    public void onError(Throwable throwable) {
                                        super.onError(throwable);
                                        throwable.printStackTrace();
                                        view.dismissMakingPopup();
                                    }

                                    @Override
                                    public void onNext(List<IdcBean> compressedBeanList) {
                                        // The making popup is closed on both paths; on success the
                                        // view receives the same bean objects, now with local
                                        // paths and, where decoding worked, resized copies set
                                        // through setX8path.
                                        view.dismissMakingPopup();
                                        // 显示处理后的证件照
                                        view.showPhotos(compressedBeanList);
                                    }
                                }));
    }

    /** 下载图片 */
    private void downloadImages(
            List<IdcBean> idcBeanList,
            PhotoSizeBean photoSizeBean,
            ObservableEmitter<List<IdcBean>> emitter)
            throws Exception {

        // 需要下载的图片
        String dir = FileNameUtil.idcTmpDir();
        List<DownloadTask2> downloadList = new ArrayList<>();

        for (int i = 0; i < idcBeanList.size(); i++) {
            String generateOrderId = FileNameUtils.generateOrderId();
            // Each local file is named with a generated id plus ".jpg", inside the temporary
            // directory from idcTmpDir.
            String imgFileName = generateOrderId + ".jpg";
            String filePath = dir + imgFileName;
            DownloadTask2 downloadTask =
                    DownloadTaskBuilder.getInstance()
                            .create(idcBeanList.get(i).getUrl())
                            .setPath(filePath);
            // Each task is tagged with its 1-based position, which onPrepared maps back to its
            // bean; with three photos the tags are 1, 2 and 3.
            downloadList.add(downloadTask.setTag(i + 1));
        }
        TransferListener listener =
                new TransferListener() {

                    @Override
                    public void onRetry(DownloadTask2 task, int currentTime, int times) {}

                    @Override
                    public void onResumed(DownloadTask2 task, int currentTimes, int times) {}

                    @Override
                    public void onSuccess(DownloadTask2 task) {}

                    // A task failure emits the list as it stands, with local paths only on beans
                    // whose tasks were already prepared, and completes; later emitter calls have
                    // no effect once it has completed.
                    @Override
                    public void onFailure(DownloadTask2 task, Throwable e) {
                        try {
                            emitter.onNext(idcBeanList);
                            emitter.onComplete();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onPrepared(DownloadTask2 task) {
                        // The tag restores the 1-based index, so tag 1 writes the downloaded path
                        // into the first bean. When the tag equals the list size (3 of 3, for
                        // example), compression runs and the result is emitted. The queue is set
                        // to download sequentially, which makes that task the last one.
                        int index = (int) task.getTag();
                        idcBeanList.get(index - 1).setPath(task.getPath());
                        if (index == idcBeanList.size()) {
                            List<IdcBean> compressedBeanList =
                                    compressImages(idcBeanList, photoSizeBean);
                            emitter.onNext(compressedBeanList);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onProgress(
                            DownloadTask2 task, int currentLength, int progress) {}
                };

        // Progress callbacks are turned off and auto retry is set to one; the tasks are handed to
        // the queue before start is called.
        DownloadQueue downloadQueue = new DownloadQueue(listener);
        downloadQueue.disableProgressCallbacks();
        downloadQueue.setAutoRetryTimes(1);
        downloadQueue.downloadSequentially(downloadList);
        downloadQueue.start();
    }

    /** 压缩图片 */
    public List<IdcBean> compressImages(
            List<IdcBean> idcBeanList, PhotoSizeBean photoSizeBean) {
        // Works in place. Each bean whose path decodes gets a resized copy saved at a new
        // idcImageFilePath, and that path is set via setX8path; beans that fail to decode keep
        // their old value. The same list is returned, so callers see the changes either way.
        for (int j = 0; j < idcBeanList.size(); j++) {
            Bitmap bm = ImageUtils.getBitmap(idcBeanList.get(j).getPath());

            if (bm != null) {
                Bitmap bitmap = BitmapUtils.resizeBitmap(view.getViewContext(), bm, photoSizeBean);
                String x8Path = FileNameUtil.idcImageFilePath();
                BitmapUtils.saveBitmap(bitmap, x8Path, 100);
                BitmapUtils.recycle(bm);
                idcBeanList.get(j).setX8path(x8Path);
            }
        }
        return idcBeanList;
    }

    /**
     * 加载订单详情，失败时延迟一秒关闭进度
     *
     * @param orderId 订单ID
     * @param retryToggleBtn 用于延迟执行的视图
     */
    public void loadOrderDetailWithRetry(String orderId, View retryToggleBtn) {
        // Shows the loading dialog; on error it is closed one second later through postDelayed on
        // retryToggleBtn, and no new request is made.
        view.showLoadingDialog();
        addSubscription(
                apiClient.getIdcOrderDetail(orderId)
                        .compose(RxSchedulers.ioToMain())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(
                                new ErrorHandlingObserver<IdcOrdeDetailBean>(view) {
                                    // Only closes the loading dialog; this is what the delayed
                                    // error path runs.
                                    private void retry() {
                                        view.dismissLoadingDialog();
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        super.onError(throwable);
                                        throwable.printStackTrace();
                                        // View.postDelayed runs the action on the main thread 1000
                                        // ms after the error.
                                        retryToggleBtn.postDelayed(
                                                () -> {
                                                    retry();
                                                },
                                                1000);
                                    }

                                    @Override
                                    public void onNext(IdcOrdeDetailBean idcOrdeDetailBean) {
                                        view.dismissLoadingDialog();
                                        view.showOrderDetail(idcOrdeDetailBean);
                                    }
                                }));
    }

    /**
     * 检查存储权限后保存照片
     *
     * @param view 当前视图
     */
    public void savePhoto(View view) {
        // With storage already granted, the view proceeds straight to saving; otherwise
        // showSaveDialog shows the hint popup or the settings dialog first. The parameter shadows
        // the presenter's field, so the field is reached as this.view.
        if (PermissionFlags.isStorageGranted()) {
            // 已有权限
            this.view.showRegisterWritePermissionsSuccess(view);
        } else {
            // 没有权限，显示确认对话框
            showSaveDialog(view);
        }
    }

    /**
     * 请求外部存储写入权限
     *
     * @param view 当前视图
     */
    public final void requestWritePermission(View view) {
        // Requests write permission alone. Unlike requestStoragePermission, it records any refusal
        // in the "is_refuse_write_permission" preference so that showSaveDialog can skip the hint
        // next time. The parameter view shadows the field, so the field is reached as
        // IdPhotoPresenter3.this.view.
        addSubscription(
                rxPermissions.requestEach(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        )
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(
                                new ErrorHandlingObserver<com.prirara.identification.photo.idphoto.PermissionResult>(this.view) {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        super.onError(throwable);
                                        IdPhotoPresenter3.this.view.requestWritePermission();
                                    }

                                    @Override
                                    public void onNext(
                                            com.prirara.identification.photo.idphoto.PermissionResult permissionResult) {
                                        // 只有在dialog存在时才dismiss
                                        if (saveDialog != null) {
                                            saveDialog.dismiss();
                                        }
                                        if (permissionResult.granted) {
                                            // The View passed in from showSaveDialog is handed
                                            // back to the view unchanged.
                                            IdPhotoPresenter3.this.view.showRegisterWritePermissionsSuccess(view);
                                        } else if (permissionResult.shouldShowRationale) {
                                            // 第一次拒绝
                                            SpUtil.putPreference(
                                                    "is_refuse_write_permission", true);
                                        } else {
                                            // 权限被永久拒绝，引导用户去设置

                                            SpUtil.putPreference(
                                                    "is_refuse_write_permission", true);
                                            // After a permanent refusal, both the flag and the
                                            // settings dialog are used, since a new request cannot
                                            // bring up the system prompt.
                                            FileNameUtils.showGoSettingDialog(
                                                    IdPhotoPresenter3.this.view.getViewContext(),
                                                    IdPhotoPresenter3.this.view.getViewContext()
                                                            .getResources()
                                                            .getString(
                                                                    R.string
                                                                            .permission_refuse_write_and_read));
                                        }
                                    }
                                }));
    }

    /**
     * 显示保存照片的确认对话框
     *
     * @param view 当前视图
     */
    public void showSaveDialog(View view) {
        // Reads the refusal flag, which defaults to false when it was never stored.
        boolean
                isRefuseWritePermission =
                (Boolean)
                        SpUtil
                                .getPreference(
                                        "is_refuse_write_permission",
                                        false);
        new StringBuilder()
                .append("rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):")
                .append(rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE));
        // When read permission is missing and a write refusal was recorded earlier, the hint popup
        // is skipped and the user goes straight to the settings dialog.
        if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                && isRefuseWritePermission) {
            FileNameUtils.showGoSettingDialog(
                    this.view.getViewContext(),
                    this.view
                            .getViewContext()
                            .getResources()
                            .getString(R.string.permission_refuse_write_and_read));
            return;
        }

        // The popup is built on first use only, with the view's context at that time; the listener
        // is set again on every call so that onConfirm requests permission with this call's View.
        if (saveDialog == null) {
            saveDialog = new PermissionApplyHintPop(this.view.getViewContext(), PermissionFlags.storageDialogConfig());
        }
        saveDialog.setOnDialogClickListener(
                new PermissionApplyHintPop.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        requestWritePermission(view);
                    }

                    @Override
                    public void onCancel() {}
                });
        // Confirming requests write permission, and onCancel has no action here; both permission
        // observers dismiss the popup when a result arrives.
        saveDialog.showPopupWindow();
    }
}
