/*
 * Runs the work behind a photo-cropping screen and reports each result back through
 * CropContract.CropView callbacks: detecting edge points, cropping by points, rotating, sending
 * crops to a remote image service, and fetching a random comment. Each operation is an RxJava
 * chain registered with addSubscription; most show the view's loading dialog before starting and
 * dismiss it in onNext or onError. Images move between steps as files at fresh paths from
 * FileNameUtil.image2TextImageFilePath, and a PicBean carries the source-file path and the
 * processed-file path to the view. The view field is used inside every callback, so attachView
 * must run before any operation.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Bitmap;
import android.graphics.Point;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.BaiDuPicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.GetCommentRandomBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.RotateBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;
import cn.daltaro.zldkj.baselibrary.scaner.widget.CropImageView;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

public class IdPhotoCropPresenter extends BasePresenter<CropContract.CropView> {

    @Override
    public void attachView(CropContract.CropView view) {
        super.attachView(view);
        // super.attachView sets the view first, which the finish-event consumer needs when it
        // calls view.finishActy.
        subscribeFinishEvent();
    }


    /**
     * 裁剪图片，并按类型处理裁剪结果
     */
    public void executeCropAndSave(final int type, Bitmap originBitmap, Point[] cropPoints) {
        // For type 2 this dialog stays up through a second upload and is dismissed only in
        // requestBaiduPicture.
        view.showLoadingDialog();
        // The flatMap argument is ignored; the captured originBitmap is used throughout.
        addSubscription(Observable.just(originBitmap).flatMap(new Function<Bitmap, ObservableSource<PicBean>>() {
            @Override
            public ObservableSource<PicBean> apply(Bitmap bitmap) throws Exception {
                String savePicPath = FileNameUtil.image2TextImageFilePath();
                // The perspective-cropped region is written to savePicPath, and that file becomes
                // the source path of the resulting PicBean.
                PointDetector.getInstance().cropAndSave(BitmapUtils.toMat(originBitmap), cropPoints, savePicPath);
                //其他类型直接使用原图
                Bitmap opBitmap = originBitmap;
                // The type picks how the crop is read back: types 0, 1, 4 and 5 decode it rotated,
                // type 2 decodes it sampled, and any other type, such as 3, keeps the uncropped
                // originBitmap.
                if (type == 0 || type == 1) {
                    opBitmap = BitmapUtils.decodeFileRotated(savePicPath);
                } else if (type == 2) {
                    opBitmap = BitmapUtils.decodeFileSampled(savePicPath);
                } else if (type == 4 || type == 5) {
                    opBitmap = BitmapUtils.decodeFileRotated(savePicPath);
                }
                // The re-decoded image goes to a second file at quality 100; this file is what
                // gets base64-encoded and uploaded.
                final String savePicPath2 = FileNameUtil.image2TextImageFilePath();
                BitmapUtils.saveBitmap(opBitmap, savePicPath2, 100);
                // When the type falls outside the listed cases, opBitmap is originBitmap itself,
                // so the caller's bitmap is recycled here and must not be drawn afterwards.
                opBitmap.recycle();
                // The endpoint depends on the type: 4 uses scanBaiduPicByPath, 5 uses
                // scanBaiduPicByUrl, and every other type (0, 1 and 2 included) uses
                // scanBaiduPicByImage.
                if (type == 4) {
                    return ApiClient.scanBaiduPicByPath(FileEncodeUtils.encodeFileToBase64(FileUtils.getFile(savePicPath2))).compose(RxSchedulers.io()).flatMap(new Function<BaiDuPicBean, ObservableSource<PicBean>>() {
                        @Override
                        public ObservableSource<PicBean> apply(BaiDuPicBean bean) throws Exception {
                            // The returned image is decoded and saved to a third file. The
                            // uploaded file at savePicPath2 is then deleted, so only the crop and
                            // the server result remain.
                            Bitmap baiDuBitmap = BitmapUtils.decodeBitmap(bean.getImage());
                            String savePicPath3 = FileNameUtil.image2TextImageFilePath();
                            BitmapUtils.saveBitmap(baiDuBitmap, savePicPath3, 100);
                            // The argument order matches cropAndSavePic: source path, processed
                            // path, crop points as JSON (left empty here), and type (0 here).
                            PicBean picBean = new PicBean(savePicPath, savePicPath3, "", 0);
                            FileUtils.deleteFile(new File(savePicPath2));
                            return Observable.just(picBean);
                        }
                    });
                } else if (type == 5) {
                    // This branch handles the response exactly like type 4; only the request
                    // method differs.
                    return ApiClient.scanBaiduPicByUrl(FileEncodeUtils.encodeFileToBase64(FileUtils.getFile(savePicPath2))).compose(RxSchedulers.io()).flatMap(new Function<BaiDuPicBean, ObservableSource<PicBean>>() {
                        @Override
                        public ObservableSource<PicBean> apply(BaiDuPicBean bean) throws Exception {
                            Bitmap baiDuBitmap = BitmapUtils.decodeBitmap(bean.getImage());
                            String savePicPath3 = FileNameUtil.image2TextImageFilePath();
                            BitmapUtils.saveBitmap(baiDuBitmap, savePicPath3, 100);
                            PicBean picBean = new PicBean(savePicPath, savePicPath3, "", 0);
                            FileUtils.deleteFile(new File(savePicPath2));
                            return Observable.just(picBean);
                        }
                    });
                } else {
                    // Type 2 comes through here and then reaches the server a second time in
                    // requestBaiduPicture.
                    return ApiClient.scanBaiduPicByImage(FileEncodeUtils.encodeFileToBase64(FileUtils.getFile(savePicPath2))).compose(RxSchedulers.io()).flatMap(new Function<BaiDuPicBean, ObservableSource<PicBean>>() {
                        @Override
                        public ObservableSource<PicBean> apply(BaiDuPicBean bean) throws Exception {
                            Bitmap baiDuBitmap = BitmapUtils.decodeBitmap(bean.getImage());
                            String savePicPath3 = FileNameUtil.image2TextImageFilePath();
                            BitmapUtils.saveBitmap(baiDuBitmap, savePicPath3, 100);
                            PicBean picBean = new PicBean(savePicPath, savePicPath3, "", 0);
                            FileUtils.deleteFile(new File(savePicPath2));
                            return Observable.just(picBean);
                        }
                    });
                }
            }
        }).compose(RxSchedulers.mainThread()).subscribeWith(new ErrorHandlingObserver<PicBean>(view) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                // super.onError runs first with the view; the dialog is dismissed afterwards.
                view.dismissLoadingDialog();
            }

            @Override
            public void onNext(PicBean picBean) {
                // Type 2 leaves the dialog showing and forwards the PicBean for another round
                // trip; types 0, 1, 4 and 5 show the result directly.
                if (type == 0 || type == 1) {
                    view.dismissLoadingDialog();
                    view.showCroppedPic(picBean);
                } else if (type == 2) {
                    requestBaiduPicture(picBean);
                } else if (type == 4 || type == 5) {
                    view.dismissLoadingDialog();
                    view.showCroppedPic(picBean);
                }
            }
        }));
    }

    /**
     * 再次提交处理结果，并保存返回的图片
     */
    public void requestBaiduPicture(final PicBean picBean) {
        // The already-processed file at the op path is uploaded. For example, a bean (src=A, op=C)
        // becomes (src=A, op=D) with the returned image saved at D, and file C is deleted.
        addSubscription(ApiClient.scanBaiduPicByFile(FileEncodeUtils.encodeFileToBase64(new File(picBean.getOpPicPath()))).compose(RxSchedulers.io()).compose(RxSchedulers.mainThread()).subscribeWith(new ErrorHandlingObserver<BaiDuPicBean>(view) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissLoadingDialog();
            }

            @Override
            public void onNext(BaiDuPicBean bean) {
                // The dialog is closed before the decode and save, which run inside this onNext.
                view.dismissLoadingDialog();
                Bitmap baiDuBitmap = BitmapUtils.decodeBitmap(bean.getImage());
                String savePicPath = FileNameUtil.image2TextImageFilePath();
                BitmapUtils.saveBitmap(baiDuBitmap, savePicPath, 100);
                PicBean picBean2 = new PicBean(picBean.getSrcPicPath(), savePicPath, "", 0);
                FileUtils.deleteFile(new File(picBean.getOpPicPath()));
                view.showCroppedPic(picBean2);
            }
        }));
    }


    /**
     * 裁剪并保存至本地
     */
    private ObservableSource<PicBean> cropAndSavePic(Point[] cropPoints, Bitmap originBitmap) {
        String originPicPath = FileNameUtil.image2TextImageFilePath();
        // Passing false keeps originBitmap alive, because it is cropped next.
        boolean isSaveOriginSuc = ImageUtils.save(originBitmap, originPicPath, Bitmap.CompressFormat.JPEG, false);
        if (!isSaveOriginSuc) {
            // A failed save surfaces as an error Observable with code -10, which ends in the
            // subscriber's onError.
            return Observable.error(new LocalDisposeException("图片保存失败", -10));
        }
        // This CropImageView is created only to run its crop on the given points and is never
        // attached to a layout.
        me.pqpo.smartcropperlib.view.CropImageView cropImageView = new me.pqpo.smartcropperlib.view.CropImageView(view.getViewContext());
        cropImageView.setImageToCrop(originBitmap);
        cropImageView.setCropPoints(cropPoints);
        Bitmap croppedBitmap = cropImageView.crop();
        //裁剪后进行尺寸处理
        double realWidth = Math.sqrt(Math.abs(cropPoints[1].x - cropPoints[0].x) * Math.abs(cropPoints[1].x - cropPoints[0].x) + Math.abs(cropPoints[1].y - cropPoints[0].y) * Math.abs(cropPoints[1].y - cropPoints[0].y));
        double realHeight = Math.sqrt(Math.abs(cropPoints[3].y - cropPoints[0].y) * Math.abs(cropPoints[3].y - cropPoints[0].y) + Math.abs(cropPoints[3].x - cropPoints[0].x) * Math.abs(cropPoints[3].x - cropPoints[0].x));
        croppedBitmap = BitmapUtils.resizeBitmap(croppedBitmap, (int) realWidth, (int) realHeight);

        Bitmap backgroundBitmap = null;
        // When the crop yields null and AppState.getType() is 0, backgroundBitmap stays null, so
        // no file is written and the PicBean carries an empty photo path.
        if (croppedBitmap == null) { //考虑因异常裁剪所得到的结果为空的情况，裁剪失败，获取整张图片
            if (AppState.getType() != 0) {
                backgroundBitmap = BitmapUtils.addBackground(view.getViewContext(), originBitmap);
            }
        } else {
            //更换背景
            backgroundBitmap = BitmapUtils.addBackground(view.getViewContext(), croppedBitmap);
        }
        String photoPath = "";
        if (backgroundBitmap != null) {
            photoPath = FileNameUtil.image2TextImageFilePath();
            // The last argument true lets ImageUtils recycle backgroundBitmap after writing it.
            boolean isSaveCropSuc = ImageUtils.save(backgroundBitmap, photoPath, Bitmap.CompressFormat.JPEG, true);
            if (!isSaveCropSuc) {
                return Observable.error(new LocalDisposeException("图片保存失败", -10));
            }
        }
        // The current AppState type and the crop points as JSON are stored with both paths.
        PicBean bean = new PicBean(originPicPath, photoPath, PointJsonUtils.toJson(cropPoints), AppState.getType());
        BitmapUtils.recycle(croppedBitmap);
        BitmapUtils.recycle(backgroundBitmap);
        return Observable.just(bean);
    }


    /**
     * 检测图像所有边的结果点
     */
    public void detectAndShowPoints(final Bitmap originBitmap) {
        view.showLoadingDialog();
        // Detection runs inside subscribe and emits exactly one point array before completing.
        addSubscription(Observable.create(new ObservableOnSubscribe<Point[]>() {
            @Override
            public void subscribe(ObservableEmitter<Point[]> e) throws Exception {
                Point[] points = PointDetector.getInstance().detect(BitmapUtils.toMat(originBitmap));
                e.onNext(points);
                e.onComplete();
            }
        }).compose(RxSchedulers.mainThread()).subscribeWith(new ErrorHandlingObserver<Point[]>(view) {
            @Override
            public void onNext(Point[] cropPoints) {
                view.dismissLoadingDialog();
                view.showCropPoints(cropPoints);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissLoadingDialog();
            }
        }));
    }


    /**
     * 拷贝评论
     */
    public void copyRandomComment() {
        // This call shows no loading dialog; on failure the view receives an empty comment string.
        addSubscription(ApiClient.getRandomComment().compose(RxSchedulers.mainThread()).compose(RxSchedulers.transformResult()).subscribeWith(new ErrorHandlingObserver<GetCommentRandomBean>(null) {
            @Override
            public void onNext(GetCommentRandomBean commentRandomBean) {
                view.showComment(commentRandomBean.getContent());
                view.showToast(AppInitializer.getApplication().getString(R.string.toast_copy_comment_suc));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showComment("");
            }
        }));
    }


    /**
     * 监听完成页面
     */
    public final void subscribeFinishEvent() {
        // AndroidSchedulers.mainThread moves delivery to the UI thread, since finishActy acts on
        // the view.
        addSubscription(EventBusHelper.getInstance().toObservable(FinishActyEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FinishActyEvent>() {
            @Override
            public void accept(FinishActyEvent finishActyEvent) throws Exception {
                view.finishActy(finishActyEvent.getActyStr());
            }
        }));
    }

    /**
     * 准备旋转参数 图片旋转+裁剪框坐标变换
     */
    public void rotateImage(final CropImageView cropImageView, final String photoPath) {
        view.showLoadingDialog();
        addSubscription(Observable.create(new ObservableOnSubscribe<RotateBean>() {
            @Override
            public void subscribe(ObservableEmitter<RotateBean> e) throws Exception {
                // The shown bitmap and the file at photoPath are each rotated 90 degrees, and the
                // crop points are transformed against opBitmap's unrotated width and height.
                Bitmap opBitmap = cropImageView.getBitmap();
                Bitmap bitmap0 = BitmapUtils.rotateBitmap(90, opBitmap);
                Bitmap savePicBitmap = BitmapUtils.rotateBitmap(90, BitmapUtils.getBitmap(photoPath));
                Point[] cropPoints = cropImageView.getCropPoints();
                float ratio = 1.0f;
                // The points are flattened as x,y pairs in corner order 0 to 3 for
                // transformPoints.
                int[] pointsArr = new int[]{cropPoints[0].x, cropPoints[0].y, cropPoints[1].x, cropPoints[1].y, cropPoints[2].x, cropPoints[2].y, cropPoints[3].x, cropPoints[3].y};
                Point[] rotatedPoints = CropPointUtils.transformPoints(90, ratio, pointsArr, opBitmap.getWidth(), opBitmap.getHeight());
                // The rotated image overwrites photoPath in place, so rotations accumulate across
                // calls: four calls turn it 4×90=360 degrees, back to the start.
                FileUtils.ensureFileExists(photoPath);
                ImageUtils.save(savePicBitmap, photoPath, Bitmap.CompressFormat.JPEG);
                RotateBean rotateBean = new RotateBean();
                rotateBean.setOpBitmap(bitmap0);
                rotateBean.setCropPoints(rotatedPoints);
                e.onNext(rotateBean);
                e.onComplete();
            }
        }).compose(RxSchedulers.mainThread()).subscribeWith(new ErrorHandlingObserver<RotateBean>(view) {
            @Override
            public void onNext(RotateBean bean) {
                view.dismissLoadingDialog();
                view.showRotateResult(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissLoadingDialog();
                e.printStackTrace();
            }
        }));
    }

    /******************根据裁剪点抠图************************/
    public void cropBitmapByPoints(final Bitmap originBitmap, final Point[] cropPoints) {
        // This method never shows the loading dialog itself, yet dismisses it on both success and
        // error.
        addSubscription(Observable.just(originBitmap).flatMap(new Function<Bitmap, ObservableSource<PicBean>>() {
            @Override
            public ObservableSource<PicBean> apply(Bitmap bitmap) throws Exception {
                // Save failures inside cropAndSavePic come back as error Observables and reach
                // onError below.
                return cropAndSavePic(cropPoints, originBitmap);
            }
        }).compose(RxSchedulers.mainThread()).subscribeWith(new ErrorHandlingObserver<PicBean>(view) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissLoadingDialog();
            }

            @Override
            public void onNext(PicBean picBean) {
                view.dismissLoadingDialog();
                view.showPhotoResult(picBean);
            }
        }));
    }


}
