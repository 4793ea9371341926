/*
 * Drives a photo-size screen. It loads size lists from the API, turns captured image bytes into a
 * rotated, compressed JPEG file, uploads a file to OSS with STS credentials fetched from the
 * server, asks the server for the processed result, and hands each outcome to the view. Saving to
 * the album first checks storage permission through a reusable hint popup. It then downloads the
 * image to a temp file and copies that file into the gallery. Every Rx chain here is wrapped with
 * RxSchedulers.ioToMain and registered through addSubscription.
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

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.oss.GetStsAccountBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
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

public class CropPicPresenter extends BasePresenter<PhotoSizeContract.SizeView> implements PhotoSizeContract.SizePresenter {

    /**
     * Permission hint popup, created on the first showSaveDialog call that gets past the settings
     * check and reused after that; requestWritePermission dismisses it whenever a permission
     * result arrives.
     */
    public PermissionApplyHintPop saveDialog;

    /**
     * Decodes the bytes, rotates them by quadrantChange degrees about (0,0), compresses by quality
     * to at most 2 * 1024 * 1024 = 2,097,152 bytes, decodes that again and saves it as JPEG to a
     * fresh path. It returns an Observable so cropAndSave can flatMap it. A failed save becomes
     * Observable.error with code -10 instead of a thrown exception, and both routes end in the
     * observer's onError.
     */
    public static ObservableSource<FileBean> cropToFile(int quadrantChange, byte[] data) throws Exception {
        Bitmap cropBitmap = ImageUtils.getBitmap(data, 0);

        Bitmap scaleBitmap = ImageUtils.rotate(cropBitmap, quadrantChange, 0, 0);

        //压缩处理
        byte[] compressBitmap = ImageUtils.compressByQuality(scaleBitmap, (long) 2 * 1024 * 1024);

        Bitmap compressByteBitmap = ImageUtils.getBitmap(compressBitmap, 0);

        //保存路径
        String outPutPath = FileNameUtil.image2TextImageFilePath();

        boolean saveIsSuccess = ImageUtils.save(compressByteBitmap, outPutPath, Bitmap.CompressFormat.JPEG, false);
        FileUtils.ensureFileExists(outPutPath);
        if (!saveIsSuccess) {
            return Observable.error(new LocalDisposeException("图片保存失败", -10));
        }
        FileBean fileBean = new FileBean();
        fileBean.setSrcImgPath(outPutPath);
        fileBean.setCrop4PointsJson("");

        BitmapUtils.recycle(cropBitmap);
        BitmapUtils.recycle(compressByteBitmap);

        return Observable.just(fileBean);
    }

    /**
     * Downloads imageUrl to a new file in the temp directory with a one-task DownloadQueue and
     * bridges the queue's callbacks to the emitter. saveAlbum runs DownloadTaskBuilder.setup
     * before this is reached.
     */
    private void packageAlbum(String imageUrl, ObservableEmitter<Object> emitter) throws Exception {
        List<DownloadTask2> tasks = new ArrayList<>();
        String savePath = FileNameUtil.idcTmpDir() + FileNameUtil.imageFileName();
        tasks.add(DownloadTaskBuilder.getInstance()
                .create(imageUrl)
                .setPath(savePath)
                .setTag(1)
        );
        // Only two callbacks act: onPrepared emits the downloaded path and completes, and
        // onFailure emits an error; the rest are left empty.
        TransferListener transferListener = new TransferListener() {
            @Override
            public void onProgress(DownloadTask2 task, int loaded, int total) {
            }

            @Override
            public void onSuccess(DownloadTask2 task) {
            }

            @Override
            public void onFailure(DownloadTask2 task, Throwable e) {
                e.printStackTrace();
                emitter.onError(new LocalDisposeException("保存失败"));
                emitter.onComplete();
            }

            @Override
            public void onPrepared(DownloadTask2 task) {
                int tag = (int) task.getTag();
                String path = task.getPath();
                // The emitted String is the local savePath, which saveAlbum's observer hands to
                // savePhoto.
                emitter.onNext(task.getPath());
                emitter.onComplete();
            }

            @Override
            public void onRetry(DownloadTask2 task, int state, int retryCount) {
            }

            @Override
            public void onResumed(DownloadTask2 task, int loaded, int total) {
            }
        };

        DownloadQueue queue = new DownloadQueue(transferListener);
        // Progress callbacks are switched off since onProgress does nothing, and one automatic
        // retry is requested before failure is reported.
        queue.disableProgressCallbacks();


        queue.setAutoRetryTimes(1);


        queue.downloadSequentially(tasks);

        queue.start();
    }

    /**
     * Puts the file at maskImage into the album directory tempOutDir. On Android R (API 30) and
     * later it inserts a MediaStore image row and writes the file's bytes through the content
     * resolver; earlier versions copy the file to tempOutDir plus a new name. When the source
     * exists it emits that target path. It then always emits true and completes, so savePhoto's
     * observer sees a String and then a Boolean, or only the Boolean when the source is missing.
     */
    private void saveImageToGallery(String tempOutDir, String maskImage, ObservableEmitter<Object> emitter) throws Exception {
        FileUtils.createDir(tempOutDir);
        if (FileUtils.isFileExists(maskImage)) {
            String fileName = FileNameUtil.imageFileName();
            String outPath = tempOutDir + fileName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Uri imageCollection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
                ContentValues contentValues = new ContentValues();
                // RELATIVE_PATH must be relative to external storage with no trailing separator.
                // With root /storage/emulated/0 and tempOutDir /storage/emulated/0/Pictures/ID/,
                // the replace leaves Pictures/ID/ and the substring drops the last character to
                // give Pictures/ID. tempOutDir is expected to end with a separator, which the
                // outPath concatenation also relies on.
                String relativePath = tempOutDir.replace(Environment.getExternalStorageDirectory() + File.separator, "");
                int length = relativePath.length();
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath.substring(0, length - 1));
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);

                ContentResolver resolver = view.getViewContext().getContentResolver();
                Uri insert = resolver.insert(imageCollection, contentValues);
                // 创建输出流，读取原图，以字节流方式写入
                OutputStream out = resolver.openOutputStream(insert);
                BufferedOutputStream os = new BufferedOutputStream(out);
                os.write(BitmapUtils.toBytes(maskImage));
                os.close();
            } else {
                boolean copyFile = FileUtils.copyFile(maskImage, outPath);

            }

            emitter.onNext(outPath);
        }
        emitter.onNext(true);
        emitter.onComplete();
    }

    /**
     * Builds an uploader from the STS endpoint and temporary credentials, then uploads outPutPath
     * under the key file_dir + generated order id + .jpg and returns the URL res_base_url + key.
     * For example, file_dir photos/ and id 42 give key photos/42.jpg. The URL is emitted only
     * after upload returns, and an exception from it travels through fetchStsAndUpload's flatMap
     * to onError.
     */
    public static ObservableSource<String> uploadToOss(String outPutPath, GetStsAccountBean data) throws Exception {
        OssUploader uploader = null;
        uploader = new OssUploader(AppInitializer.getApplication(), data.getEndpoint(),
                OssClientFactory.createCredentials(data.getAccesskey(), data.getAccesskeysecret(), data.getSecuritytoken()),
                OssClientFactory.createClientConfig());
        String orderIds = FileNameUtils.generateOrderId() + ".jpg";
        String objectKey = data.getFile_dir() + orderIds;
        OssUploadTask task = new OssUploadTask(data.getBucketname(), objectKey, outPutPath);
        uploader.upload(task);
        String url = data.getRes_base_url() + objectKey;

        return Observable.just(url);

    }

    /**
     * handleResult unwraps the BaseResponse so onNext receives the bare list; with no onError
     * override here, failures are left to ErrorHandlingObserver.
     */
    public void loadPhotoSizes(String category) {
        Observable<BaseResponse<List<PhotoSizeBean>>> observable = apiClient.getPhotoSizes(category, "1", "1000");
        addSubscription(observable.compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<List<PhotoSizeBean>>(null) {
                    @Override
                    public void onNext(List<PhotoSizeBean> sizeBeans) {
                        view.showSizeList(sizeBeans);
                    }
                }));
    }

    /**
     * Runs saveImageToGallery inside Observable.create, so any exception becomes onError, which
     * dismisses the loading dialog and shows a failure toast. In onNext the String target path
     * goes to showError2, and the trailing true triggers showLoading2 followed by hideLoading.
     */
    public void savePhoto(String orgPath, String albumOutPutDir) {
        addSubscription(Observable.create(emitter -> {
            saveImageToGallery(albumOutPutDir, orgPath, emitter);
        }).compose(RxSchedulers.ioToMain()).subscribeWith(new ErrorHandlingObserver<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof String) {
                            view.showError2((String) o);
                        } else {
                            view.showLoading2();
                            view.hideLoading();
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        view.dismissLoadingDialog();
                        view.showToast("保存失败");
                    }
                }));

    }

    /**
     * Saving is done in two stages. DownloadTaskBuilder must be set up with the view's context
     * before packageAlbum queues its task, so setup runs first. Each String the download emits is
     * passed to showError2 and then to savePhoto, which opens its own subscription to copy the
     * file into albumOutPutDir.
     */
    public void saveAlbum(String orgPath, String albumOutPutDir) {

        //初始化下载器
        DownloadTaskBuilder.setup(view.getViewContext());
        addSubscription(Observable.create(emitter -> {
            packageAlbum(orgPath, emitter);
        }).compose(RxSchedulers.ioToMain()).subscribeWith(new ErrorHandlingObserver<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof String) {
                            view.showError2((String) o);
                            savePhoto((String) o, albumOutPutDir);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        view.dismissLoadingDialog();
                        view.showToast("保存相册失败");
                    }
                }));

    }

    /**
     * The onError override does not call super, so only showLoading2 and the stack trace run on
     * failure.
     */
    public void loadPhotoSizeList() {
        addSubscription(apiClient.getPhotoSizesByType("1")
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<List<PhotoSizeBean>>(view) {
                    @Override
                    public void onNext(List<PhotoSizeBean> photoSizeBeans) {
                        view.showSizes(photoSizeBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLoading2();
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * Entry point for saving. With storage already granted the view proceeds at once; otherwise
     * showSaveDialog shows either the hint popup or the go-to-settings dialog.
     */
    public void onSaveClick(View imageView) {
        if (PermissionFlags.isStorageGranted()) {
            view.showRegisterWritePermissionsSuccess(imageView);
        } else {
            showSaveDialog(imageView);

        }
    }


    /**
     * Asks for WRITE_EXTERNAL_STORAGE and dismisses the hint popup on each result. A grant goes
     * straight to the view. Any denial stores is_refuse_write_permission as true, and only a
     * denial without rationale also opens the settings dialog.
     */
    public final void requestWritePermission(View imageView) {
        Observable<PermissionResult> observable = rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        addSubscription(observable.compose(RxSchedulers.ioToMain()).subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {
            @Override
            public void onNext(PermissionResult permissionResult) {
                if (saveDialog != null) {
                    saveDialog.dismiss();
                }
                if (permissionResult.granted) {
                    view.showRegisterWritePermissionsSuccess(imageView);
                } else {
                    if (permissionResult.shouldShowRationale) {
                        SpUtil.putPreference("is_refuse_write_permission", true);
                    } else {
                        SpUtil.putPreference("is_refuse_write_permission", true);
                        FileNameUtils.showGoSettingDialog(view.getViewContext(), view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        }));
    }

    public void showSaveDialog(View imageView) {

        // A refusal recorded earlier by requestWritePermission, together with a missing
        // READ_EXTERNAL_STORAGE grant, sends the user straight to the settings dialog and skips
        // the hint popup.
        boolean isRefuse = (boolean) SpUtil.getPreference("is_refuse_write_permission", false);
        //判断读取权限是否授予
        if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isRefuse) {
            FileNameUtils.showGoSettingDialog(view.getViewContext(), view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
            return;
        }
        if (saveDialog == null) {
            saveDialog = new PermissionApplyHintPop(view.getViewContext(), PermissionFlags.storageDialogConfig());
        }
        // The listener is replaced on every call so that confirming requests permission for the
        // imageView of the latest click; cancel does nothing.
        saveDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
            @Override
            public void onConfirm() {
                requestWritePermission(imageView);
            }

            @Override
            public void onCancel() {

            }
        });
        saveDialog.showPopupWindow();


    }

    /**
     * Fetches STS credentials, unwraps them with handleResult, uploads originalPath in flatMap,
     * and forwards the resulting URL with the other three arguments to requestCropResult. A
     * failure anywhere in this chain dismisses the loading dialog. The follow-up request has its
     * own subscription and its own error handling.
     */
    public void fetchStsAndUpload(String originalPath, int contentId, int tplId, int cropUploadType) {
        addSubscription(apiClient.getStsAccountByKey("124")
                .compose(RxSchedulers.handleResult())
                .flatMap(data -> uploadToOss(originalPath, data))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view) {
                    @Override
                    public void onNext(String o) {
                        requestCropResult(o, contentId, tplId, cropUploadType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();

                    }
                }));
    }

    /**
     * The server makes the uploaded crop into the chosen size's file: its dpi and a file size in
     * the given range (in KB). The result goes to the pay screen.
     */
    public void requestCropResult(String url, int dpi, int minKb, int maxKb) {
        addSubscription(apiClient.getPhotoResultBySize(url, dpi, minKb, maxKb)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<PhotoResultBean>(view) {
                    @Override
                    public void onNext(PhotoResultBean result) {
                        // showLoading2 runs on both success and failure; here it runs before the
                        // result is shown.
                        view.showLoading2();
                        view.showResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showLoading2();
                    }
                }));
    }

    /**
     * Wraps the bytes with Observable.just so cropToFile runs as a flatMap step. Success and
     * failure both dismiss the loading dialog, and on success the FileBean holding the saved path
     * goes to view.showFile.
     */
    public void cropAndSave(byte[] data, int quadrantChange) {
        addSubscription(Observable.just(data)
                .flatMap(datas -> cropToFile(quadrantChange, datas))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<FileBean>(view) {
                    @Override
                    public void onNext(FileBean fileBean) {
                        view.dismissLoadingDialog();
                        view.showFile(fileBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                }));
    }
}
