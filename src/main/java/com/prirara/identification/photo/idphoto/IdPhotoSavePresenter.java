/*
 * Presenter for the ID-photo save screen: it loads a repair-order detail, gates saving behind a
 * storage-permission flow, and saves photos in two chained Rx stages. saveIdPhotos downloads every
 * IdcBean URL into a temp directory through a DownloadQueue and records each local path on its
 * bean. It then hands the list to saveImagesToStorage, which writes each downloaded file into
 * saveFilePath and reports every written path before a final non-String marker. The permission
 * path runs onPhotoSaveClick, then showPermissionDialog, then requestWritePermission, sharing the
 * lazily built dialog field and the "is_refuse_write_permission" preference that remembers a
 * denial.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.RepairOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class IdPhotoSavePresenter extends BasePresenter<RepairOrderDetailContract.View2> implements RepairOrderDetailContract.Presenter {

    /**
     * In this class it is set only by showPermissionDialog, which creates it on first use and then
     * reuses it; requestWritePermission dismisses it when a permission result arrives.
     */
    public PermissionApplyHintPop dialog;

    @Override
    public void loadRepairOrderDetail(String orderId) {
        // Both onError and onNext below close this loading dialog, so either outcome of the
        // request ends it.
        view.showLoadingDialogOfNoCancelable();
        addSubscription(apiClient.getRepairOrderDetail(orderId)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<RepairOrderDetailBean>(view) {
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        ex.printStackTrace();
                        IdPhotoSavePresenter.this.view.dismissLoadingDialogOfNoCancelable();
                    }

                    @Override
                    public void onNext(RepairOrderDetailBean orderDetailBean) {
                        IdPhotoSavePresenter.this.view.dismissLoadingDialogOfNoCancelable();
                        IdPhotoSavePresenter.this.view.showOrderDetail(orderDetailBean);
                    }
                }));
    }

    /**
     * 保存证件照
     */
    public void saveIdPhotos(List<IdcBean> idcBeanList, String saveFilePath) {
        // Nothing in this method closes this popup text; the second stage signals the end later by
        // calling onAdPopupClosed after all files are written.
        view.onAdPopupText("正在保存，请稍后");
        DownloadTaskBuilder.setup(view.getViewContext());
        // Shared with the download listener, which counts prepared tasks in it; the list is
        // emitted once the count equals the number of tasks, e.g. with 3 beans it is emitted after
        // the third onPrepared.
        AtomicInteger downloadCount = new AtomicInteger(0);
        // The work runs inside Observable.create, so an exception thrown by downloadImages or an
        // emitter.onError from a failed download reaches the onError below, which closes the
        // loading dialog.
        addSubscription(Observable.create((ObservableEmitter<List<IdcBean>> emitter) -> {
                    downloadImages(idcBeanList, downloadCount, emitter);
                }).compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<List<IdcBean>>(view) {
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        ex.printStackTrace();
                        IdPhotoSavePresenter.this.view.dismissLoadingDialogOfNoCancelable();
                    }

                    @Override
                    public void onNext(List<IdcBean> idcBeans) {
                        // Starts the second stage under its own subscription, so a failure while
                        // writing files is handled by that stage's onError, not by the one above.
                        saveImagesToStorage(idcBeans, saveFilePath);
                    }
                }));
    }

    /**
     * 点击保存
     */
    @Override
    public void onPhotoSaveClick(View saveFilePath) {
        // With storage access already granted, the view goes straight to its success handler;
        // otherwise the hint dialog or the settings prompt comes first.
        if (PermissionFlags.isStorageGranted()) {
            view.showRegisterWritePermissionsSuccess(saveFilePath);
        } else {
            showPermissionDialog(saveFilePath);
        }
    }

    //请求写入权限
    public final void requestWritePermission(View saveFilePath) {
        this.addSubscription(rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        IdPhotoSavePresenter.this.view.showRegisterWritePermissionsErro(saveFilePath);
                    }

                    @Override
                    public void onNext(PermissionResult result) {
                        // The hint dialog may not exist if this method is reached without
                        // showPermissionDialog, hence the null check before dismissing it.
                        if (IdPhotoSavePresenter.this.dialog != null) {
                            IdPhotoSavePresenter.this.dialog.dismiss();
                        }
                        if (result.granted) {
                            IdPhotoSavePresenter.this.view.showRegisterWritePermissionsSuccess(saveFilePath);
                        } else if (result.shouldShowRationale) {
                            // Both denial branches store the refusal flag; only a denial with no
                            // rationale to show also opens the go-to-settings dialog.
                            // showPermissionDialog later reads the stored flag to skip straight to
                            // that dialog.
                            SpUtil.putPreference("is_refuse_write_permission", true);
                        } else {
                            SpUtil.putPreference("is_refuse_write_permission", true);
                            FileNameUtils.showGoSettingDialog(IdPhotoSavePresenter.this.view.getViewContext(),
                                    IdPhotoSavePresenter.this.view.getViewContext()
                                            .getResources().getString(R.string.permission_refuse_write_and_read));
                        }
                    }
                }));
    }

    // 保存图片至相册并返回路径
    public void saveImagesToStorage(List<IdcBean> idcBeans, String saveFilePath) {
        addSubscription(Observable.create((ObservableEmitter<Object> emitter) -> {
                    saveImages(saveFilePath, idcBeans, emitter);
                })
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Object>(view) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        IdPhotoSavePresenter.this.view.dismissLoadingDialog();
                        IdPhotoSavePresenter.this.view.showToast("保存失败");
                    }

                    @Override
                    public void onNext(Object o) {
                        // saveImages emits each saved path as a String and ends with Boolean true,
                        // so this type check separates per-file results from the end marker; e.g.
                        // two saved photos give scanFile, scanFile, then onAdPopupClosed.
                        if (o instanceof String) {
                            IdPhotoSavePresenter.this.view.scanFile((String) o);
                        } else {
                            IdPhotoSavePresenter.this.view.onAdPopupClosed();
                        }
                    }
                }));
    }

    //下载图片
    private void downloadImages(List<IdcBean> idcBeanList, AtomicInteger downloadCount, ObservableEmitter<List<IdcBean>> emitter) throws Exception {
        // Downloads land in a temporary directory first; saveImages later writes them into the
        // folder passed as saveFilePath.
        String tempDownDir = FileNameUtil.idcTmpDir();
        List<DownloadTask2> tasks = new ArrayList<>();
        for (int i = 0; i < idcBeanList.size(); i++) {
            // The temp file name comes from FileNameUtils.generateOrderId(), not from the URL.
            String fileName = FileNameUtils.generateOrderId() + ".jpg";
            // Each task is tagged with its one-based list position, which onPrepared turns back
            // into an index with index - 1; e.g. the task for the second bean carries tag 2 and
            // updates idcBeanList.get(1).
            DownloadTask2 downloadTask2 = DownloadTaskBuilder.getInstance()
                    .create(idcBeanList.get(i).getUrl())
                    .setPath(tempDownDir + fileName)
                    .setTag(i + 1);
            tasks.add(downloadTask2);
        }
        TransferListener downloadListener = new TransferListener() {
            @Override
            public void onPrepared(DownloadTask2 downloadTask2) {
                int index = (Integer) downloadTask2.getTag();
                // Counting and storing the path both happen in onPrepared; onSuccess is left
                // empty, so it plays no part in deciding when the list is emitted.
                downloadCount.set(downloadCount.get() + 1);
                idcBeanList.get(index - 1).setPath(downloadTask2.getPath());//证件照设置下载路径
                if (downloadCount.get() == tasks.size()) {
                    emitter.onNext(idcBeanList);
                    emitter.onComplete();
                }
            }

            @Override
            public void onSuccess(DownloadTask2 downloadTask2) {

            }

            @Override
            public void onProgress(DownloadTask2 downloadTask2, int progress, int max) {

            }

            @Override
            public void onFailure(DownloadTask2 downloadTask2, Throwable throwable) {
                // One failed task fails the whole stage with a LocalDisposeException, and beans
                // already prepared are not emitted.
                emitter.onError(new LocalDisposeException("下载失败"));
                emitter.onComplete();
            }

            @Override
            public void onResumed(DownloadTask2 downloadTask2, int resumed, int progress) {
            }

            @Override
            public void onRetry(DownloadTask2 downloadTask2, int i, int i1) {

            }
        };
        // 构建下载队列
        DownloadQueue downloadQueue = new DownloadQueue(downloadListener);
        // 准备队列
        downloadQueue.disableProgressCallbacks();
        // 设置最大并发
        downloadQueue.setAutoRetryTimes(1);
        // 添加任务到队列中
        downloadQueue.downloadSequentially(tasks);
        // 开始下载
        downloadQueue.start();
    }

    //保存下载的图片到指点路径
    private void saveImages(String saveFilePath, List<IdcBean> idcBeanList, ObservableEmitter<Object> emitter) throws Exception {
        // 创建目标文件夹
        FileUtils.createDir(saveFilePath);
        // Beans whose path does not point to an existing file are skipped without emitting
        // anything, so fewer paths than beans can come out.
        for (int i = 0; i < idcBeanList.size(); i++) {
            if (FileUtils.isFileExists(idcBeanList.get(i).getPath())) {
                String fileName = FileNameUtil.imageFileName();// 生成文件名
                // The name is appended directly, so saveFilePath must end with a separator; the
                // relative-path substring below relies on that same trailing separator.
                String outPath = saveFilePath + fileName;
                // From API 30 the image is inserted through MediaStore instead of copied by path;
                // in both branches outPath is the value emitted to the subscriber.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // 获取Uri
                    Uri imageUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                    ContentValues values = new ContentValues();
                    // Strips the external-storage root plus separator, and the next line drops the
                    // last character, the trailing separator; e.g. "<root>/Pictures/IdPhoto/"
                    // becomes "Pictures/IdPhoto" for RELATIVE_PATH.
                    String relativePath = saveFilePath.replace(Environment.getExternalStorageDirectory() + File.separator, "");
                    values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativePath.substring(0, relativePath.length() - 1));

                    values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);
                    ContentResolver contentResolver = AppInitializer.getApplication().getContentResolver();//获取当前的contentResolver
                    // The inserted media row gives the Uri whose output stream receives the image
                    // bytes below.
                    Uri insert = contentResolver.insert(imageUri, values);//在媒体库中更新
                    // 打开URI所代表的输出流
                    OutputStream os = contentResolver.openOutputStream(insert);
                    BufferedOutputStream bos = new BufferedOutputStream(os);
                    byte[] bytes = BitmapUtils.toBytes(idcBeanList.get(i).getPath());
                    bos.write(bytes); // 写入图片的字节数组
                    bos.close();
                    new StringBuilder().append("FileUtils.isFileExists(outPath):").append(FileUtils.isFileExists(outPath));
                } else {// 保存文件
                    boolean saveFile = FileUtils.copyFile(idcBeanList.get(i).getPath(), outPath);
                }
                // 发送生成的文件路径到主线程
                emitter.onNext(outPath);
            }
        }
        // 完成
        emitter.onNext(true);
        // The Boolean marker sent just before tells the subscriber that every file has been
        // handled, which closes the save popup.
        emitter.onComplete();
    }

    //保存权限申请弹窗
    public void showPermissionDialog(View saveFilePath) {
        //是否已拒绝过写入权限
        boolean refused = (boolean) SpUtil.getPreference("is_refuse_write_permission", false);
        new StringBuilder().append("rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):")
                .append(rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE));
        // The user goes straight to the settings dialog only when read access is missing and a
        // write denial was stored earlier; otherwise the hint dialog is shown so the request can
        // be made again.
        if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && refused) {
            FileNameUtils.showGoSettingDialog(view.getViewContext(),
                    view.getViewContext()
                            .getResources().getString(R.string.permission_refuse_write_and_read));
            return;
        }
        if (dialog == null) {
            dialog = new PermissionApplyHintPop(view.getViewContext(), PermissionFlags.storageDialogConfig());
        }
        // The listener is replaced on every call, so confirming requests permission for the View
        // passed this time; cancelling does nothing.
        dialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
            @Override
            public void onConfirm() {
                requestWritePermission(saveFilePath);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.showPopupWindow();
    }

}
