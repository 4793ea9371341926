/*
 * Runs a photo repair flow and a few helper image tasks for a scan view, doing the work in Rx
 * chains registered through addSubscription whose observers report back to the view. The repair
 * path goes repairImage, which crops and size-checks the picture, then uploadAndProcess, which
 * fetches upload credentials, uploads the crop and builds its URL, then requestScanTask, which
 * asks the server to process it. The server either returns the result inline as base64, which
 * createPicBean saves, or returns a task id that scheduleRetryTask and queryTaskStatus poll every
 * five seconds, sharing the retryCount field, until processLocalImage downloads the finished
 * image. cropImage turns the image and its crop points by 90 degrees, detectCornerPoints finds the
 * four corners, and attachView subscribes to finish events that are shown as messages.
 */
package com.prirara.identification.photo.idphoto.ui.repair.picscanner;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.nwdn.NwdnGetTaskNewBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.oss.GetStsAccountBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.BaiDuAndNwdnBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.RotateBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.ServerException;
import cn.daltaro.zldkj.baselibrary.scaner.widget.CropImageView;

import com.blankj.utilcode.util.ImageUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.prirara.identification.photo.idphoto.AppInitializer;
import com.prirara.identification.photo.idphoto.BasePresenter;
import com.prirara.identification.photo.idphoto.BitmapUtils;
import io.reactivex.functions.Consumer;
import com.prirara.identification.photo.idphoto.CropPointUtils;
import com.prirara.identification.photo.idphoto.TransferListener;
import com.prirara.identification.photo.idphoto.DownloadTaskBuilder;
import com.prirara.identification.photo.idphoto.DownloadTask2;
import com.prirara.identification.photo.idphoto.ErrorHandlingObserver;
import com.prirara.identification.photo.idphoto.FileNameUtil;
import com.prirara.identification.photo.idphoto.FileUtils;
import com.prirara.identification.photo.idphoto.IdGenerator;
import io.reactivex.functions.Function;
import com.prirara.identification.photo.idphoto.PointDetector;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import com.prirara.identification.photo.idphoto.OssClientFactory;
import com.prirara.identification.photo.idphoto.OssUploadTask;
import com.prirara.identification.photo.idphoto.OssUploader;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.RxSchedulers;
import com.prirara.identification.photo.idphoto.AppConstants3;

import java.io.File;
import java.util.concurrent.TimeUnit;

//图片扫描修复
public class ScanRepairPresenter extends BasePresenter<PicScanContract.PicScanView> {

    /**
     * Number of task status queries issued in the current polling run; requestScanTask resets it
     * to 0 when polling starts, scheduleRetryTask adds one per query, and queryTaskStatus stops
     * polling once it exceeds 12.
     */
    public int retryCount;

    /**
     * Starts with no queries counted, so a first polling run begins from zero.
     */
    public ScanRepairPresenter() {
        retryCount = 0;
    }

    /**
     * The finish-event subscription is added on each attach, so the view must already be set by
     * super.attachView before events can reach showMessage.
     */
    @Override
    public void attachView(PicScanContract.PicScanView picScanView) {
        super.attachView(picScanView);
        subscribeFinishEvent();
    }

    /**
     * 根据返回的base64数据，生成并返回展示数据
     */
    public final PicBean createPicBean(final String resultBase64, final String oldTempFilePath,
                                  final String oldTempBase64) {
        // Decodes the server's base64 result and writes it at quality 100 to a new path, so the
        // returned bean points at a file rather than holding the bitmap.
        Bitmap bitmap = BitmapUtils.base64ToBitmap(resultBase64);

        final String resultFilePath = FileNameUtil.image2TextImageFilePath();
        BitmapUtils.saveBitmap(bitmap, resultFilePath, 100);
        // The bean pairs the caller's original path with the saved result path, with an empty
        // string and 0 for the other two fields.
        PicBean resultBean = new PicBean(oldTempFilePath, resultFilePath, "", 0);

        // Despite the parameter name, this deletes the file at the path given as the third
        // argument; requestScanTask passes the temporary copy it has just written.
        FileUtils.deleteFile(oldTempBase64);//结束，删除临时图片

        return resultBean;
    }


    /**
     * 拍照图片扫描修复
     */
    public void requestScanTask(final String sourceFilePath, final String sourceFileBase64,
                                final String finalOssAccessUrl) {
        // The non-cancelable dialog stays up through polling and download; each failure or final
        // branch below dismisses it.
        mBaseView.showLoadingDialogOfNoCancelable();
        // In the repair flow uploadAndProcess calls this with the repair type code as the first
        // argument, the cropped file path as the second and the uploaded image URL as the third,
        // and those first and third values are what the server request receives.
        addSubscription(apiClient.getBaiduAndNwdn(sourceFilePath, finalOssAccessUrl)
                .compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<BaiDuAndNwdnBean>(mBaseView) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        mBaseView.dismissLoadingDialogOfNoCancelable();
                    }

                    @Override
                    public void onNext(BaiDuAndNwdnBean data) {
                        // A null body is reported with the same -100 toast as a missing inline
                        // image.
                        if (data == null) {
                            mBaseView.dismissLoadingDialogOfNoCancelable();
                            mBaseView.showToast("处理失败，错误码：-100");
                            return;
                        }

                        // The platform name is compared in lower case, so "NWDN" or "Nwdn" also
                        // take the polling branch; any other platform is expected to return the
                        // image inline.
                        if ("nwdn".equals(data.getHandle_platform().toLowerCase())) {
                            // Resetting the counter here gives each new task a full set of polling
                            // attempts even if an earlier task stopped at the limit.
                            retryCount = 0;
                            // The cropped file path, the task id and the repair type code are
                            // passed on, and they come back unchanged to queryTaskStatus after the
                            // delay.
                            scheduleRetryTask(sourceFileBase64, data.getTaskid(), sourceFilePath);
                        } else {
                            // The cropped file is re-saved to a fresh path and the bitmap recycled
                            // once written, since only the file is used afterwards.
                            Bitmap bitmap = BitmapUtils.getBitmap(sourceFileBase64);
                            final String filePath = FileNameUtil.image2TextImageFilePath();
                            BitmapUtils.saveBitmap(bitmap, filePath, 100);
                            bitmap.recycle();

                            final String base64 = data.getImageBase64();
                            if (!TextUtils.isEmpty(base64)) {
                                // The fresh copy at filePath is passed as the file to delete,
                                // while the cropped path becomes the original side of the shown
                                // bean.
                                final PicBean picBean = createPicBean(base64, sourceFileBase64,
                                        filePath);
                                mBaseView.dismissLoadingDialogOfNoCancelable();
                                mBaseView.showPicBean(picBean);
                            } else {
                                mBaseView.dismissLoadingDialogOfNoCancelable();
                                mBaseView.showToast("处理失败，错误码：-100");
                            }
                        }

                    }
                }));
    }

    /**
     * 5秒后查询一次任务状态，并累计查询次数
     */
    public void scheduleRetryTask(final String localFilePath, final String taskId, final String ossAccessUrl) {
        // Each call arms a single 5 second timer; polling continues only because queryTaskStatus
        // calls this again after each unfinished response.
        addSubscription(
                Observable.timer(5, TimeUnit.SECONDS).compose(RxSchedulers.ioToMain())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // The counter is bumped right after the query is sent, so when its
                                // response is handled retryCount already includes it. Example: the
                                // first query leaves it at 1, and the 13th leaves it at 13, the
                                // first value above 12, so at most 13 queries run, about 65
                                // seconds of timers.
                                queryTaskStatus(localFilePath, taskId, ossAccessUrl);
                                retryCount++;
                            }
                        })
        );

    }


    /**
     * 处理方案 ：从网络 图片地址下载图片保存到本地，再显示。
     */
    public void processLocalImage(final String finalInputFilePath, final String resultPath) {

        // The downloader must be set up with the view's context before getInstance is used below.
        DownloadTaskBuilder.setup(mBaseView.getViewContext());

        final String filename = com.blankj.utilcode.util.FileUtils.getFileName(resultPath);

        // The local file name is taken from the last part of the result URL and placed in the
        // download directory.
        final String path = AppConstants3.DOWNLOAD_DIR + filename;
        // Any file left from an earlier download with the same name is removed first, so the
        // download writes a new file.
        if (FileUtils.isFileExists(path)) {
            FileUtils.deleteFile(path);
        }
        addSubscription(
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> result) throws Exception {
                        DownloadTaskBuilder
                                .getInstance()
                                .create(resultPath)
                                .setPath(path)
                                .setListener(new TransferListener() {
                                    @Override
                                    public void onSuccess(DownloadTask2 task) {

                                    }

                                    @Override
                                    public void onRetry(DownloadTask2 task, int totalSize, int currentOffset) {
                                    }

                                    @Override
                                    public void onProgress(DownloadTask2 task, int bytesPerSecond, int progressPercent) {
                                    }

                                    // The path is emitted here, in onPrepared, and the stream
                                    // completes; onSuccess and the progress callbacks do nothing.
                                    @Override
                                    public void onPrepared(DownloadTask2 task) {
                                        result.onNext(path);
                                        result.onComplete();
                                    }

                                    @Override
                                    public void onFailure(DownloadTask2 task, Throwable e) {
                                        // A failed download becomes a LocalDisposeException, which
                                        // reaches the onError below and shows the -101 toast.
                                        result.onError(new LocalDisposeException("保存失败"));
                                        result.onComplete();
                                    }

                                    @Override
                                    public void onResumed(DownloadTask2 task, int totalSize, int totalOffset) {

                                    }
                                }).start();

                    }


                }).compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<String>(mBaseView) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mBaseView.dismissLoadingDialogOfNoCancelable();
                                mBaseView.showToast("处理失败：-101");
                            }


                            @Override
                            public void onNext(String result) {
                                // This is the end of the polling path, so the dialog opened before
                                // upload is closed here.
                                mBaseView.dismissLoadingDialogOfNoCancelable();
                                // Unlike createPicBean, this bean gets a null third field and a
                                // new id from IdGenerator for its last field.
                                PicBean picBean = new PicBean(finalInputFilePath, result, null, IdGenerator.nextId());
                                mBaseView.showPicBean(picBean);
                            }
                        })
        );

    }


    /**
     * 查询一次任务
     */
    public void queryTaskStatus(final String finalInputFilePath, final String taskId,
                                final String fileDir) {
        // Receives the cropped file path, the task id and the repair type code from
        // scheduleRetryTask, and sends the task id and type code to the server.
        addSubscription(apiClient.getNwdnTask(taskId, fileDir)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<BaseResponse>(mBaseView) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaseView.dismissLoadingDialogOfNoCancelable();
                    }


                    @Override
                    public void onNext(BaseResponse baseBean) {
                        if (null == baseBean) {
                            mBaseView.dismissLoadingDialogOfNoCancelable();
                            mBaseView.showToast("数据异常，图片处理失败");
                            return;
                        }

                        int code = baseBean.getStatus();

                        // Status 1 with an image URL ends polling with a download; status 1
                        // without a URL and status -98 both schedule another query; any other
                        // status shows the server's message and stops.
                        if (code == 1) {
                            // For status 1 the data is cast to the task bean; a null body field is
                            // reported as a data error.
                            NwdnGetTaskNewBean data = (NwdnGetTaskNewBean) baseBean.getData();
                            if (data == null) {
                                mBaseView.dismissLoadingDialogOfNoCancelable();
                                mBaseView.showToast("数据异常，图片处理失败");
                                return;
                            }

                            if (!TextUtils.isEmpty(data.getImg_url())) {
                                final String resultPath = data.getImg_url();
                                processLocalImage(finalInputFilePath, resultPath);
                            } else {
                                // The limit is checked only on unfinished responses, so a URL
                                // arriving on the last query is still downloaded.
                                if (retryCount > 12) {
                                    mBaseView.dismissLoadingDialogOfNoCancelable();
                                    mBaseView.showToast("处理超时，图片处理失败");
                                    return;
                                }
                                scheduleRetryTask(finalInputFilePath, taskId, fileDir);
                            }
                        } else if (code == -98) {
                            if (retryCount > 12) {
                                mBaseView.dismissLoadingDialogOfNoCancelable();
                                mBaseView.showToast("处理超时，图片处理失败");
                                return;
                            }
                            scheduleRetryTask(finalInputFilePath, taskId, fileDir);

                        } else {
                            mBaseView.dismissLoadingDialogOfNoCancelable();
                            mBaseView.showToast(baseBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Declared to throw Exception so the method reference fits Rx's Consumer, whose accept may
     * throw.
     */
    private void handleFinishEvent(FinishActyEvent finishActyEvent) throws Exception {
        mBaseView.showMessage(finishActyEvent.getActyStr());
    }

    /**
     * Events of type FinishActyEvent from the shared bus are moved to the main thread before their
     * text is shown on the view.
     */
    public final void subscribeFinishEvent() {
        //    添加一个订阅
        addSubscription(EventBusHelper.getInstance().toObservable(FinishActyEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(finishActyEvent -> handleFinishEvent(finishActyEvent)));

    }


    /**
     * 将图片及裁剪点旋转90度
     *
     * @param cropImageView 裁剪控件视图
     * @param cropFilePath  原图路径
     */
    public void cropImage(final CropImageView cropImageView, final String cropFilePath) {
        // This uses the cancelable loading dialog, unlike the repair path.
        mBaseView.showLoadingDialog();

        addSubscription(Observable.create(new ObservableOnSubscribe<RotateBean>() {
            @Override
            public void subscribe(ObservableEmitter<RotateBean> result) throws Exception {
                // The shown bitmap and the file at cropFilePath are each rotated 90 degrees; the
                // first goes back to the view and the second replaces the file.
                final Bitmap source = cropImageView.getBitmap();
                final Bitmap rotateBitmap = BitmapUtils.rotateBitmap(90, source);
                final Bitmap cropBitmap = BitmapUtils.rotateBitmap(90, BitmapUtils.getBitmap(cropFilePath));
                final Point[] cropPoints = cropImageView.getCropPoints();
                // The crop points are flattened to x0,y0,x1,y1,x2,y2,x3,y3; fewer than four points
                // throws here, and Rx create routes that to onError.
                final int[] imagePoints = new int[]{cropPoints[0].x, cropPoints[0].y,
                        cropPoints[1].x, cropPoints[1].y, cropPoints[2].x, cropPoints[2].y,
                        cropPoints[3].x, cropPoints[3].y};
//                按90度旋转后的点的坐标 获取
                Point[] rotatePoints = CropPointUtils.rotatePoints(90, 1.0f, imagePoints, source.getWidth(),
                        source.getHeight());
                // Deleting before saving makes the path hold only the rotated JPEG, which later
                // steps read from the same path.
                FileUtils.deleteFile(cropFilePath);
                ImageUtils.save(cropBitmap, cropFilePath, Bitmap.CompressFormat.JPEG);
                RotateBean rotateBean = new RotateBean();
                rotateBean.setOpBitmap(rotateBitmap);
                rotateBean.setCropPoints(rotatePoints);

                result.onNext(rotateBean);
                result.onComplete();
            }
        }).compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<RotateBean>(mBaseView) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaseView.dismissLoadingDialog();
                        e.printStackTrace();
                    }


                    @Override
                    public void onNext(RotateBean result) {
                        mBaseView.dismissLoadingDialog();
                        // The view receives the rotated bitmap and the rotated points together in
                        // one RotateBean.
                        mBaseView.rotatePic(result);
                    }
                }));
    }


    /**
     * 修复前的准备操作，主要包括
     * 1 按照传入的index 获取修复类型编号
     * 2 裁剪需要处理的部分图片并检查尺寸
     * 3 上传并修复
     *
     * @param index 修复类型
     */
    public void repairImage(final int index, final Bitmap inputBitmap, final Point[] cropPoints) {
        // Maps the view's repair index to the type code sent when fetching upload credentials.
        // Indices not listed, such as 3, 6 or 13, fall to the default and get the same code as
        // index 0.
        mBaseView.showLoadingDialogOfNoCancelable();
        final String fileDir;
        switch (index) {
            case 0:
                fileDir = "112";
                break;
            case 1:
                fileDir = "113";
                break;
            case 2:
                fileDir = "114";
                break;
            case 4:
                fileDir = "115";
                break;
            case 5:
                fileDir = "116";
                break;
            case 7:
                fileDir = "117";
                break;
            case 8:
                fileDir = "118";
                break;
            case 9:
                fileDir = "119";
                break;
            case 10:
                fileDir = "120";
                break;
            case 11:
                fileDir = "121";
                break;
            case 12:
                fileDir = "122";
                break;
            case 15:
                fileDir = "125";
                break;
            case 17:
                fileDir = "126";
                break;
            case 19:
                fileDir = "128";
                break;
            default:
                fileDir = "112";
                break;
        }


        addSubscription(
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> result) throws Exception {
                        String filePath = FileNameUtil.image2TextImageFilePath();

                        // The cropped region is written to a new file and then read back, so the
                        // size checks below apply to the cropped result, not to the input bitmap.
                        PointDetector.getInstance().crop(BitmapUtils.convertBitmap(inputBitmap), cropPoints, filePath);

                        // If the crop file cannot be read the bitmap is null, the size checks are
                        // skipped and the path is still emitted.
                        Bitmap bitmap = ImageUtils.getBitmap(filePath);
                        if (bitmap != null) {
                            int maxRadius =
                                    bitmap.getWidth() > bitmap.getHeight() ? bitmap.getWidth() :
                                            bitmap.getHeight();

                            int minRadius =
                                    bitmap.getWidth() < bitmap.getHeight() ? bitmap.getWidth() :
                                            bitmap.getHeight();

                            // Rejects crops whose longer side is above 4900 pixels; 4900 itself
                            // passes.
                            if (maxRadius > 4900) {
                                BitmapUtils.recycle(bitmap);

                                result.onError(new ServerException(
                                        "请上传正常的图片（图片最大边必须小于5000像素）"));
                                result.onComplete();
                                return;
                            }

                            // Rejects crops whose shorter side is below 20 pixels; exactly 20
                            // passes.
                            if (minRadius < 20) {
                                BitmapUtils.recycle(bitmap);

                                result.onError(new ServerException(
                                        "请上传正常的图片（图片最小边必须大于20像素）"));
                                result.onComplete();
                                return;
                            }

                            // The float ratio of the longer to the shorter side must not exceed
                            // 3.9. Example: 4000 by 1000 gives 4.0 and is rejected, while 3900 by
                            // 1000 gives exactly 3.9 and passes.
                            if (maxRadius * 1.0f / minRadius > 3.9) {
                                BitmapUtils.recycle(bitmap);

                                result.onError(new ServerException(
                                        "请上传正常的图片（裁剪后长宽比例必须小于4）"));
                                result.onComplete();
                                return;
                            }

                        }

                        //释放资源
                        BitmapUtils.recycle(bitmap);

                        result.onNext(filePath);
                        result.onComplete();
                    }
                })
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<String>(mBaseView) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mBaseView.dismissLoadingDialogOfNoCancelable();
                            }

                            // On success the dialog is left open, because uploadAndProcess
                            // continues the same flow.
                            @Override
                            public void onNext(String input) {
                                // The value passed on is the cropped file's path, not base64 data,
                                // despite the next method's parameter name.
                                uploadAndProcess(fileDir, input);
                            }
                        })
        );
    }

    /**
     * 1.获取阿里云oss credentials 2.上传图片 3.进行扫描
     */
    public void uploadAndProcess(final String repairType, final String sourceFileBase64) {
        // The credentials are requested with the repair type code, and handleResult unwraps the
        // server response before the upload step runs.
        mBaseView.showLoadingDialogOfNoCancelable();

        addSubscription(apiClient.getStsAccountByKey(repairType)
                .compose(RxSchedulers.handleResult())
                //            上传图片到阿里云OSS
                .flatMap(new Function<GetStsAccountBean, Observable<String>>() {

                    @Override
                    public Observable<String> apply(GetStsAccountBean result) throws Exception {

                        // A new uploader is built for each call from the short-lived credentials
                        // and endpoint in this response.
                        OssUploader ossUploader = new OssUploader(AppInitializer.getApplication(),
                                result.getEndpoint(),
                                OssClientFactory.createCredentials(
                                        result.getAccesskey(),
                                        result.getAccesskeysecret(),
                                        result.getSecuritytoken()),
                                OssClientFactory.createClientConfig());

                        // The object key is the response's file directory plus a generated base
                        // name and ".jpg", and the same key is used for the upload and the
                        // returned URL.
                        String objectKey =
                                result.getFile_dir() + FileNameUtil.imageBaseFileName() + ".jpg";

                        OssUploadTask task = new OssUploadTask(result.getBucketname(), objectKey,
                                sourceFileBase64);

                        // The cropped file path is what the upload task receives as its source.
                        ossUploader.upload(task);

                        // The URL is built from the response's base URL and the object key, not
                        // from anything the upload returns.
                        return Observable.just(result.getRes_base_url() + objectKey);

                    }
                }).compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(mBaseView) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mBaseView.dismissLoadingDialogOfNoCancelable();
                    }

                    @Override
                    public void onNext(String s) {
                        // Passes the repair type code first and the cropped file path second,
                        // which is the order requestScanTask then forwards into polling.
                        requestScanTask(repairType, sourceFileBase64, s);
                    }
                }));
    }


    /**
     * 检测图片的四角坐标并发送结果
     */
    public static void emitConvertedBitmap(Bitmap inputBitmap,
                                            ObservableEmitter<Point[]> result) throws Exception {
        // Corner detection runs on whatever thread calls this, which is the subscribing thread of
        // detectCornerPoints's chain, and emits one point array before completing.
        result.onNext(PointDetector.getInstance().detectPoints(BitmapUtils.convertBitmap(inputBitmap)));
        result.onComplete();
    }

    /**
     * 探测图片的四角坐标
     */
    public void detectCornerPoints(Bitmap inputBitmap) {
        mBaseView.showLoadingDialog();
        addSubscription(
                Observable
                        .create(new ObservableOnSubscribe<Point[]>() {
                            @Override
                            public void subscribe(ObservableEmitter<Point[]> result) throws Exception {
                                emitConvertedBitmap(inputBitmap, result);
                            }
                        })
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<Point[]>(mBaseView) {

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mBaseView.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(Point[] result) {
                                mBaseView.dismissLoadingDialog();
                                // The detected corners go straight to the view as its crop points;
                                // a detection error only closes the dialog through onError.
                                mBaseView.setCropPoints(result);
                            }
                        })
        );
    }
}
