/*
 * Presenter for an ID-photo screen, built as a set of RxJava pipelines registered through
 * addSubscription and reported back to the view. processImage rotates and compresses raw bytes
 * into a saved JPEG for the view. uploadAndProcess fetches STS credentials, uploads a local file
 * to OSS and chains into requestPhotoResult with the resulting URL. Saving starts at onSaveClick,
 * which checks storage permission and may route through showPermissionDialog and
 * requestWritePermission. saveRegisterPhoto then downloads the result image and hands it to
 * savePhotoToAlbum. The two permission methods share the lazily created permissionDialog and the
 * "is_refuse_write_permission" preference.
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

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.oss.GetStsAccountBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;

import com.blankj.utilcode.util.ImageUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class IdPhotoPresenter7 extends BasePresenter<IdPhotoContract.IIdPhotoView>
        implements IdPhotoContract.IIdPhotoPresenter {

    /**
     * Created on first use in showPermissionDialog and reused afterwards; requestWritePermission
     * dismisses it when a permission result arrives.
     */
    public PermissionApplyHintPop permissionDialog;

    /**
     * Runs inside processImage's flatMap. It decodes the bytes, rotates the bitmap by cropSize
     * degrees about (0,0) and caps its encoded size by quality. It then saves the result as a JPEG
     * at a generated path and emits a FileBean pointing at it, or an error with code -10 if saving
     * fails.
     */
    public static ObservableSource<FileBean> cropAndCompress(int cropSize, byte[] bytes) throws Exception {
        Bitmap srcBitmap = ImageUtils.getBitmap(bytes, 0);
        // The cap is 2 * 1024 * 1024 = 2,097,152 bytes; compressByQuality returns bytes, so they
        // are decoded back into a Bitmap before saving.
        Bitmap message = ImageUtils.getBitmap(
                ImageUtils.compressByQuality(
                        ImageUtils.rotate(srcBitmap, cropSize, 0f, 0f),
                        2 * 1024 * 1024L
                ), 0
        );
        String savePath = FileNameUtil.image2TextImageFilePath();
        // The last argument is the recycle flag; false keeps both bitmaps usable until they are
        // recycled explicitly below.
        boolean success = ImageUtils.save(message, savePath, Bitmap.CompressFormat.JPEG, false);
        // The media scan is requested before the success check, so it runs even when the save
        // failed.
        com.blankj.utilcode.util.FileUtils.notifySystemToScan(savePath);
        if (!success) {
            return Observable.error(new LocalDisposeException("图片保存失败", -10));
        }
        FileBean fileBean = new FileBean();
        fileBean.setSrcImgPath(savePath);
        String imgTextJson = "";
        fileBean.setCrop4PointsJson(imgTextJson);
        BitmapUtils.recycle(srcBitmap);
        BitmapUtils.recycle(message);
        return Observable.just(fileBean);
    }

    /**
     * Emits through the given emitter from the download listener's callbacks, not from this
     * method's return. The Observable in saveRegisterPhoto therefore finishes only when the queue
     * reports onPrepared or onFailure. The target file is a fresh name inside the temporary
     * directory.
     */
    private void downloadImage(String imgUrl, ObservableEmitter<Object> emitter) throws Exception {
        List<DownloadTask2> tasks = new ArrayList<>();
        String savePath = FileNameUtil.idcTmpDir() + FileNameUtil.imageFileName();
        DownloadTask2 downloadTask = DownloadTaskBuilder.getInstance()
                .create(imgUrl)
                .setPath(savePath)
                .setTag(1);
        tasks.add(downloadTask);
        TransferListener listener = new TransferListener() {

            @Override
            public void onSuccess(DownloadTask2 task) {
            }

            @Override
            public void onFailure(DownloadTask2 task, Throwable throwable) {
                throwable.printStackTrace();
                // Download failures reach subscribers as a LocalDisposeException, so
                // saveRegisterPhoto's onError shows its save-failed toast.
                emitter.onError(new LocalDisposeException("保存失败"));
                emitter.onComplete();
            }

            // Emits the downloaded file path
            @Override
            public void onPrepared(DownloadTask2 task) {
                int taskTag = (int) task.getTag();
                String filePath = task.getPath();
                // The path is emitted here rather than in onSuccess, which is left empty.
                emitter.onNext(filePath);
                emitter.onComplete();
            }

            @Override
            public void onProgress(DownloadTask2 task, int currentCount, int totalCount) {
            }

            @Override
            public void onRetry(DownloadTask2 task, int selected, int selector) {
            }

            @Override
            public void onResumed(DownloadTask2 task, int currentCount, int totalCount) {

            }
        };

        DownloadQueue downloadQueue = new DownloadQueue(listener);
        // With progress callbacks disabled and a single task, the queue makes one automatic retry
        // before onFailure fires.
        downloadQueue.disableProgressCallbacks();
        downloadQueue.setAutoRetryTimes(1);
        downloadQueue.downloadSequentially(tasks);
        downloadQueue.start();
    }

    /**
     * Copies an existing image into dirPath under a new file name. It emits the new path as a
     * String, then true, then completes. If filePath does not exist, only true is emitted, and
     * savePhotoToAlbum still treats that as a successful save.
     */
    private void saveBitmapToFile(String dirPath, String filePath, ObservableEmitter<Object> emitter) throws Exception {
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(dirPath);
        if (com.blankj.utilcode.util.FileUtils.isFileExists(filePath)) {
            String fileName = FileNameUtil.imageFileName();
            String outFile = dirPath + fileName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Uri imagecontentUri = MediaStore.Images.Media.getContentUri("external");
                ContentValues values = new ContentValues();
                // RELATIVE_PATH must be relative to external storage, so the root plus separator
                // is stripped and the last character is dropped. This assumes dirPath ends with a
                // separator, e.g. "<root>/Pictures/Ids/" becomes "Pictures/Ids".
                String replace = dirPath.replace(
                        Environment.getExternalStorageDirectory() + File.separator,
                        ""
                );
                values.put(MediaStore.Images.Media.RELATIVE_PATH, replace.substring(0, replace.length() - 1));
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);

                // The MediaStore insert creates the album entry, and the file bytes are then
                // written through its output stream.
                ContentResolver resolver = view.getViewContext().getContentResolver();
                Uri insertUri = resolver.insert(imagecontentUri, values);

                OutputStream outputStream = resolver.openOutputStream(insertUri);
                BufferedOutputStream bos = new BufferedOutputStream(outputStream);
                // The whole source file is read into memory and written in one call.
                byte[] buffer = BitmapUtils.toBytes(filePath);
                bos.write(buffer);
                bos.close();
                new StringBuilder().append("FileUtils.isFileExists(outPath):").append(com.blankj.utilcode.util.FileUtils.isFileExists(outFile));
            } else {
                // Before Android 11 the file is copied directly to the target path.
                boolean saveResult = com.blankj.utilcode.util.FileUtils.copy(filePath, outFile);
            }
            // The constructed path is emitted on both branches so the view can request a media
            // scan for it.
            emitter.onNext(outFile);
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * Builds an OSS uploader from the STS bean's endpoint and temporary credentials. The object
     * name is file_dir plus a generated id and ".jpg", e.g. "photos/" + "123" gives
     * "photos/123.jpg". After the upload call, it emits res_base_url followed by that same object
     * name.
     */
    public static ObservableSource<String> uploadImageToOss(String outPath, GetStsAccountBean stsAccountBean) throws Exception {
        OssUploader ossUploader = new OssUploader(
                AppInitializer.getApplication(),
                stsAccountBean.getEndpoint(),
                OssClientFactory.createCredentials(
                        stsAccountBean.getAccesskey(),
                        stsAccountBean.getAccesskeysecret(),
                        stsAccountBean.getSecuritytoken()
                ),
                OssClientFactory.createClientConfig()
        );

        String filename = FileNameUtils.generateOrderId() + ".jpg";

        String objectName = stsAccountBean.getFile_dir() + filename;
        ossUploader.upload(new OssUploadTask(
                        stsAccountBean.getBucketname(),
                        objectName,
                        outPath
                )
        );
        return Observable.just(stsAccountBean.getRes_base_url() + objectName);
    }

    /**
     * filePath is the source image and folderPath the destination directory; the work runs on the
     * io scheduler and results are delivered on the main thread.
     */
    public void savePhotoToAlbum(String filePath, String folderPath) {
        addSubscription(Observable.create((ObservableOnSubscribe<Object>) emitter -> saveBitmapToFile(
                        folderPath,
                        filePath,
                        emitter
                ))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Object>(view) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.dismissLoadingDialog();
                        view.showToast("保存失败");
                    }

                    @Override
                    public void onNext(Object object) {
                        // Strings are new file paths to scan; the trailing Boolean marks the end
                        // of the save.
                        if (object instanceof String) {
                            view.scanMediaFile((String) object);
                        } else {
                            view.dismissAdPopup();
                            view.onSaveSuccess();
                        }

                    }
                })
        );
    }

    // 申请上传照片任务并获取请求结果
    public void requestPhotoResult(String uri, int type, int bgRgb, int bgRgbF) {
        addSubscription(
                dataManager.getPhotoResultBySize(uri, type, bgRgb, bgRgbF)
                        .compose(RxSchedulers.ioToMain())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ErrorHandlingObserver<PhotoResultBean>(view) {

                            @Override
                            public void onError(Throwable t) {
                                // Failures close the ad popup and show the error's own message.
                                view.dismissAdPopup();
                                view.showToast(t.getMessage());
                            }

                            @Override
                            public void onNext(PhotoResultBean photoResultBean) {
                                view.onPhotoResult(photoResultBean);
                            }
                        })
        );
    }

    //保存到相册
    public void saveRegisterPhoto(String url, String filePath) {
        DownloadTaskBuilder.setup(view.getViewContext());
        addSubscription(Observable.create((ObservableOnSubscribe<Object>) emitter -> downloadImage(url, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Object>(view) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                        view.dismissLoadingDialog();
                        view.showToast("保存相册失败");
                    }

                    @Override
                    public void onNext(Object object) {
                        if (object instanceof String) {
                            view.scanMediaFile((String) object);
                            savePhotoToAlbum(((String) object), filePath);
                        }
                    }
                })
        );
    }

    /**
     * If storage access is already granted, this goes straight to the view's success callback;
     * otherwise it goes through the permission dialog flow.
     */
    public void onSaveClick(View v) {
        if (PermissionFlags.isStorageGranted()) {
            view.showRegisterWritePermissionsSuccess(v);
        } else {
            showPermissionDialog(v);
        }
    }

    // 请求存储权限
    public final void requestWritePermission(View v) {
        addSubscription(
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                            }

                            @Override
                            public void onNext(PermissionResult permissionResult) {
                                if (permissionDialog != null) {
                                    permissionDialog.dismiss();
                                }

                                if (permissionResult.granted) {
                                    view
                                            .showRegisterWritePermissionsSuccess(v);
                                } else if (permissionResult.shouldShowRationale) {
                                    SpUtil.putPreference(
                                            "is_refuse_write_permission",
                                            true
                                    );
                                } else {
                                    SpUtil.putPreference(
                                            "is_refuse_write_permission",
                                            true
                                    );
                                    String msg = view
                                            .getViewContext()
                                            .getResources()
                                            .getString(
                                                    R.string.permission_refuse_write_and_read
                                            );
                                    FileNameUtils.showGoSettingDialog(
                                            view.getViewContext(),
                                            msg
                                    );
                                }
                            }
                        })
        );
    }

    // 显示权限请求对话框
    public void showPermissionDialog(View v) {

        boolean isRefusePermission = (boolean) SpUtil.getPreference(
                "is_refuse_write_permission",
                false
        );

        new StringBuilder().append("rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):").append(rxPermissions.isGranted(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                ));

        if (!rxPermissions.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE) && isRefusePermission
        ) {
            String msg = view.getViewContext()
                    .getResources()
                    .getString(
                            R.string.permission_refuse_write_and_read
                    );
            FileNameUtils.showGoSettingDialog(view.getViewContext(), msg);
            return;
        }

        // Lazily created once; later calls reuse the same popup.
        if (permissionDialog == null) {
            permissionDialog = new PermissionApplyHintPop(
                    view.getViewContext(),
                    PermissionFlags.storageDialogConfig()
            );
        }
        // The listener is replaced on every call so that confirming requests permission for the
        // current View.
        permissionDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
            @Override
            public void onConfirm() {
                requestWritePermission(v);
            }

            @Override
            public void onCancel() {
            }
        });
        permissionDialog.showPopupWindow();
    }

    //上传照片并获取处理结果
    public void uploadAndProcess(String outPath, int type, int bgRgb, int bgRgbF) {
        addSubscription(dataManager.getStsAccountByKey("124")
                .compose(RxSchedulers.handleResult())
                .flatMap(stsAccountBean -> uploadImageToOss(outPath, stsAccountBean))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(String origImgPath) {
                        requestPhotoResult(origImgPath, type, bgRgb, bgRgbF);
                    }
                })
        );
    }

    //图片旋转并压缩
    public void processImage(byte[] bitmapBytes, int cropSize) {
        addSubscription(Observable.just(bitmapBytes)
                .flatMap(bytes -> cropAndCompress(cropSize, bytes))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<FileBean>(view) {

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(FileBean bean) {
                        view.dismissLoadingDialog();
                        view.loadSourceImage(bean);
                    }
                })
        );
    }
}
