/*
 * Turns a user's edits to crop regions on one or two photos into regenerated cropped images, and
 * can lay them out on a single white page. saveCrops, cropAndCompose and prepareCrops first check
 * that the source and current PicBean lists are non-empty and the same size. Each then shows a
 * loading dialog and runs a worker inside an RxJava Observable, handing its single emission back
 * to the view. The workers compare each current bean's crop-point JSON with its source twin and
 * change only beans whose JSON differs, editing the current beans in place. onCropPointsChanged
 * detects corner points on the shown bitmap and sends them to the view and the event bus.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.scaner.CardScanBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.file.PicUpdateEvent;
import cn.daltaro.zldkj.baselibrary.scaner.widget.CropImageView;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Arrays;
import java.util.List;

public class PhotoPresenter2 extends BasePresenter<PhotoContract.PhotoView> implements PhotoContract.PhotoPresenterApi {

    /**
     * Walks both lists by index and relies on the caller's equal-size check. Beans whose crop JSON
     * matches the source are left untouched, and at the end the same currentPics list, now edited,
     * is emitted once.
     */
    private void cropAndSave(List<PicBean> sourcePics, List<PicBean> currentPics, ObservableEmitter<List<PicBean>> emitter) throws Exception {
        for (int i = 0; i < sourcePics.size(); i++) {
            // 如果区域发生改变, 则需要重新生成图片
            if (!currentPics.get(i).getCropPic4PonitJson().equals(sourcePics.get(i).getCropPic4PonitJson())) {
                // 如果没有裁剪点
                if (TextUtils.isEmpty(currentPics.get(i).getCropPic4PonitJson())) {
                    // 模式 0: 删除操作图片
                    if (AppState.getMode() == 0) {
                        // With no crop points in mode 0, the bean simply loses its operation
                        // picture and is left with an empty path.
                        FileUtils.deleteFile(currentPics.get(i).getOpPicPath());
                        currentPics.get(i).setOpPicPath("");
                    }
                    // 其他模式: 删除操作图片, 并以原始图片重新生成
                    else {
                        FileUtils.deleteFile(currentPics.get(i).getOpPicPath());
                        // In other modes a fresh copy of the source bean's original image becomes
                        // the new operation picture, so the bean always keeps one.
                        String opicPath = ImageCopier.copyImage(view.getViewContext_2(), sourcePics.get(i).getSrcPicPath());
                        currentPics.get(i).setOpPicPath(opicPath);
                    }
                }
                // 否则, 按裁剪点重新裁剪图片
                else {
                    // 生成图片参数
                    Point[] points = FileNameUtils.parsePoints(currentPics.get(i).getCropPic4PonitJson());
                    Bitmap srcBitmap = ImageUtils.getBitmap(currentPics.get(i).getSrcPicPath());
                    String opPicPath;
                    // Reuses the bean's existing operation path after deleting the old file, or
                    // takes a new path from FileDirs when the bean has none, so one bean never
                    // owns two output files.
                    if (TextUtils.isEmpty(currentPics.get(i).getOpPicPath())) {
                        opPicPath = FileDirs.image2TextImageFilePath();
                    } else {
                        opPicPath = currentPics.get(i).getOpPicPath();
                        if (FileUtils.isFileExists(opPicPath)) {
                            FileUtils.deleteFile(opPicPath);
                        }
                    }
                    ImageCropper.getInstance().crop(BitmapUtils.prepare(srcBitmap), points, opPicPath);
                    // The gallery is told about the written file only in this method;
                    // cropAndSaveIndexed registers its output as a temp file instead.
                    BitmapUtils.notifyGallery(view.getViewContext_2(), opPicPath);
                    currentPics.get(i).setOpPicPath(opPicPath);
                    // The source bitmap is recycled only after crop has used the prepared copy.
                    BitmapUtils.recycle(srcBitmap);
                }
            }
        }
        emitter.onNext(currentPics);
        emitter.onComplete();
    }

    /**
     * Same change detection as cropAndSave, but the emission reports the outcome. A CardScanBean
     * is emitted when at least one bean changed; Boolean false is emitted when none did. For
     * example, if two beans have unchanged JSON, no file is touched and the view gets showNoCard.
     */
    private void cropAndSaveIndexed(List<PicBean> sourcePics, List<PicBean> currentPics, int idx, ObservableEmitter<Object> emitter) throws Exception {
        boolean cropAndSave = false;
        for (int i = 0; i < sourcePics.size(); i++) {
            // 如果区域发生改变, 则需要重新生成图片
            if (!currentPics.get(i).getCropPic4PonitJson().equals(sourcePics.get(i).getCropPic4PonitJson())) {
                // 如果没有裁剪点, 删除操作图片, 以原始图片生成预览
                if (TextUtils.isEmpty(currentPics.get(i).getCropPic4PonitJson())) {
                    FileUtils.deleteFile(currentPics.get(i).getOpPicPath());
                    currentPics.get(i).setOpPicPath("");
                    // A region cleared to no points still counts as a change, so a page is
                    // composed from the original image.
                    cropAndSave = true;
                    continue;
                }
                // 生成图片参数
                Point[] points = FileNameUtils.parsePoints(currentPics.get(i).getCropPic4PonitJson());
                Bitmap srcBitmap = ImageUtils.getBitmap(currentPics.get(i).getSrcPicPath());
                String opPicPath;
                if (TextUtils.isEmpty(currentPics.get(i).getOpPicPath())) {
                    opPicPath = FileDirs.image2TextImageFilePath();
                } else {
                    opPicPath = currentPics.get(i).getOpPicPath();
                    if (FileUtils.isFileExists(opPicPath)) {
                        FileUtils.deleteFile(opPicPath);
                    }
                }
                Point[] points1 = points;
                ImageCropper.getInstance().crop(BitmapUtils.prepare(srcBitmap), points1, opPicPath);
                // The crop result is registered with TempFileManager under type 1, tying its
                // lifetime to that manager rather than to the gallery.
                TempFileManager.getInstance().addTempFile(opPicPath, 1);
                currentPics.get(i).setOpPicPath(opPicPath);
                // The parsed points are written back as JSON, so the stored string takes
                // PointJsonUtils' format.
                currentPics.get(i).setCropPic4PonitJson(PointJsonUtils.toJson(points));
                BitmapUtils.recycle(srcBitmap);
                cropAndSave = true;
            }
        }
        if (cropAndSave) {
            // composeA4 runs on the same worker thread as the cropping, so its bitmap decoding and
            // JPEG save also stay inside the Observable.
            CardScanBean cardScanBean = composeA4(currentPics, idx);
            emitter.onNext(cardScanBean);
        } else {
            emitter.onNext(false);
        }
        emitter.onComplete();
    }

    /**
     * Prepares beans for editing without producing any image files. A bean whose region changed
     * loses its operation picture and path.
     */
    public static void fillRecords(List<PicBean> sourcePics, List<PicBean> currentPics, ObservableEmitter<List<PicBean>> emitter) throws Exception {
        for (int i = 0; i < sourcePics.size(); i++) {
            // 如果区域发生改变, 则需要重新生成图片
            if (!currentPics.get(i).getCropPic4PonitJson().equals(sourcePics.get(i).getCropPic4PonitJson())) {
                FileUtils.deleteFile(currentPics.get(i).getOpPicPath());
                currentPics.get(i).setOpPicPath("");
            }
            // Only after that check, a bean with no crop points that is marked as a record gets
            // its all-selection points as its crop region, so the check above still sees the blank
            // region.
            if (TextUtils.isEmpty(currentPics.get(i).getCropPic4PonitJson()) && currentPics.get(i).isRecod()) {
                currentPics.get(i).setCropPic4PonitJson(currentPics.get(i).getAllSelec4PonitJson());
            }
        }
        emitter.onNext(currentPics);
        emitter.onComplete();
    }

    /**
     * 保存区域和裁剪的图片
     *
     * @param sourcePics 原始数据
     * @param currentPics 区域更改之后的数据
     */
    @Override
    public void saveCrops(List<PicBean> sourcePics, List<PicBean> currentPics) {
        // Guards the worker's index loop. A size mismatch would send get(i) past the end of the
        // shorter list, so the view gets a toast and nothing runs.
        if (ListUtils.isEmpty(sourcePics) || ListUtils.isEmpty(currentPics) || sourcePics.size() != currentPics.size()) {
            view.showToast("数据异常");
            return;
        }
        view.showLoadingDialog();
        addSubscription(Observable.<List<PicBean>>create(emitter -> {
            PhotoPresenter2.this.cropAndSave(sourcePics, currentPics, emitter);
        }).compose(RxTransformers.ioToMainScheduler()).subscribeWith(new BaseObserver<List<PicBean>>(view) {
            @Override
            public void onError(Throwable e) {
                // Calls the base error handling first, then always closes the dialog opened before
                // subscribing.
                super.onError(e);
                view.dismissLoadingDialog();
            }

            @Override
            public void onNext(List<PicBean> beans) {
                view.dismissLoadingDialog();
                view.showPicBeans(beans);
            }
        }));
    }

    /**
     * Reads the bitmap currently held by the CropImageView and emits the corner points
     * ImageCropper detects on a prepared copy of it.
     */
    public static void detectPoints(CropImageView iv_photo, ObservableEmitter<Point[]> emitter) throws Exception {
        Bitmap srcBitmap = iv_photo.getBitmap();
        Point[] points = ImageCropper.getInstance().detectPoints(BitmapUtils.prepare(srcBitmap));
        emitter.onNext(points);
        emitter.onComplete();
    }

    /**
     * 裁剪图片并且生成证件预览
     *
     * @param sourcePics 数据
     * @param idx 尺寸参数索引
     */
    @Override
    public void cropAndCompose(List<PicBean> sourcePics, List<PicBean> currentPics, int idx) {
        if (ListUtils.isEmpty(sourcePics) || ListUtils.isEmpty(currentPics) || sourcePics.size() != currentPics.size()) {
            view.showToast("数据异常");
            return;
        }
        view.showLoadingDialog();
        addSubscription(Observable.<Object>create(emitter -> {
            PhotoPresenter2.this.cropAndSaveIndexed(sourcePics, currentPics, idx, emitter);
        }).compose(RxTransformers.ioToMainScheduler()).subscribeWith(new BaseObserver<Object>(view) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissLoadingDialog();
            }

            @Override
            public void onNext(Object o) {
                view.dismissLoadingDialog();
                // Anything other than a CardScanBean, in practice the false emitted when nothing
                // changed, leads to showNoCard.
                if (o instanceof CardScanBean) {
                    CardScanBean cardScanBean = (CardScanBean) o;
                    view.showCardScan(cardScanBean);
                } else {
                    view.showNoCard();
                }
            }
        }));
    }

    /**
     * Unlike saveCrops, this path writes no new files; it only clears changed operation pictures
     * and fills record beans, then shows the beans.
     */
    public void prepareCrops(List<PicBean> sourcePics, List<PicBean> currentPics) {
        if (ListUtils.isEmpty(sourcePics) || ListUtils.isEmpty(currentPics) || sourcePics.size() != currentPics.size()) {
            view.showToast("数据异常");
            return;
        }
        view.showLoadingDialog();
        addSubscription(Observable.<List<PicBean>>create(emitter -> {
            PhotoPresenter2.fillRecords(sourcePics, currentPics, emitter);
        }).compose(RxTransformers.ioToMainScheduler()).subscribeWith(new BaseObserver<List<PicBean>>(view) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissLoadingDialog();
            }

            @Override
            public void onNext(List<PicBean> beans) {
                view.dismissLoadingDialog();
                view.showPicBeans(beans);
            }
        }));
    }

    public void clear() {

    }

    /**
     * Builds one page image from the first bean, and the second if there is one, and saves it as a
     * JPEG under a new FileDirs path. Beans beyond the second are ignored. Each picture prefers
     * its operation path and falls back to its source path.
     */
    public final CardScanBean composeA4(List<PicBean> beans, int index) {
        Bitmap opBitmap1, opBitmap2 = null;
        PicBean front = null, back = null;
        if (!ListUtils.isEmpty(beans) && beans.size() >= 2) {
            front = beans.get(0);
            back = beans.get(1);
        } else {
            front = beans.get(0);
        }
        // PhotoSizeUtils returns, by index, two target dimensions, a scale factor for the picture
        // and a margin factor for the canvas.
        float[] sizeFactors = PhotoSizeUtils.getSizeFactors(index);
        int a4Height = (int) sizeFactors[0];
        int a4Weight = (int) sizeFactors[1];
        float scaleFac = sizeFactors[2];
        float marginFac = sizeFactors[3];
        if (!TextUtils.isEmpty(front.getOpPicPath()))
            opBitmap1 = ImageUtils.getBitmap(front.getOpPicPath());
        else
            opBitmap1 = ImageUtils.getBitmap(front.getSrcPicPath());
        Bitmap rotateBitmap1;
        // ImageUtils.scale takes the new width first, so a4Height becomes the picture's width. The
        // picture is turned -90 degrees about its centre whenever its orientation does not match
        // that target shape.
        if (a4Height > a4Weight && opBitmap1.getWidth() < opBitmap1.getHeight() || a4Height < a4Weight && opBitmap1.getWidth() > opBitmap1.getHeight())
            rotateBitmap1 = ImageUtils.rotate(opBitmap1, -90, opBitmap1.getWidth() / 2f, opBitmap1.getHeight() / 2f);
        else
            rotateBitmap1 = opBitmap1;
        Bitmap scaleBitmap1 = ImageUtils.scale(rotateBitmap1, a4Height, a4Weight);
        // The scaled picture goes through this ImageUtils call with its width times scaleFac;
        // every size below is taken from the result.
        Bitmap zoomBitmap1 = ImageUtils.ʼﹶ(scaleBitmap1, scaleBitmap1.getWidth() * scaleFac);
        // 输出画布宽度按比例取整, 高度为宽度的 1.4151261 倍
        Bitmap outPutBitmap = Bitmap.createBitmap((int) (zoomBitmap1.getWidth() * marginFac), (int) ((int) (zoomBitmap1.getWidth() * marginFac) * 1.4151261f), Bitmap.Config.ARGB_8888);
        outPutBitmap.eraseColor(AppContext.getApplication().getResources().getColor(R.color.bg_white));
        Bitmap overBitmap;
        Bitmap rotateBitmap2 = null, scaleBitmap2 = null, zoomBitmap2 = null;
        if (back != null) {
            if (!TextUtils.isEmpty(back.getOpPicPath()))
                opBitmap2 = ImageUtils.getBitmap(back.getOpPicPath());
            else
                opBitmap2 = ImageUtils.getBitmap(back.getSrcPicPath());
            if (a4Height > a4Weight && opBitmap2.getWidth() < opBitmap2.getHeight() || a4Height < a4Weight && opBitmap2.getWidth() > opBitmap2.getHeight())
                rotateBitmap2 = ImageUtils.rotate(opBitmap2, -90, opBitmap2.getWidth() / 2f, opBitmap2.getHeight() / 2f);
            else
                rotateBitmap2 = opBitmap2;
            scaleBitmap2 = ImageUtils.scale(rotateBitmap2, a4Height, a4Weight);
            zoomBitmap2 = ImageUtils.ʼﹶ(scaleBitmap2, scaleBitmap2.getWidth() * scaleFac);
            int marginWidth = (int) ((outPutBitmap.getWidth() - zoomBitmap1.getWidth()) / 2.0f);
            // Splits the spare height into three equal gaps. With height 1698 and pictures 500
            // high, the gap is 698 / 3 = 232 and the top margin is (1698 − 1000 − 232) / 2 = 233.
            // The second picture then starts at 233 + 500 + 232 = 965, and both are centred
            // horizontally, 100 in from each side for width 1000.
            int marginGrap = (int) (((int) (outPutBitmap.getHeight() - zoomBitmap1.getHeight() * 2.0f)) / 3.0f);
            int marginHeight = (int) ((outPutBitmap.getHeight() - zoomBitmap1.getHeight() * 2 - marginGrap) / 2.0f);
            overBitmap = BitmapUtils.overlay(outPutBitmap, zoomBitmap1, zoomBitmap2, marginWidth, marginHeight, marginWidth, marginHeight + zoomBitmap1.getHeight() + marginGrap, 255, false);
        } else {
            int marginWidth = (int) ((outPutBitmap.getWidth() - zoomBitmap1.getWidth()) / 2.0f);
            int marginHeight = (int) ((outPutBitmap.getHeight() - zoomBitmap1.getHeight()) / 2.0f);
            // A single picture is centred both ways on the canvas.
            overBitmap = ImageUtils.addImageWatermark(outPutBitmap, zoomBitmap1, marginWidth, marginHeight, 255);
        }
        String composeFile = FileDirs.image2TextImageFilePath();
        // Saving must happen before the recycling below, since overBitmap is among the bitmaps
        // released.
        ImageUtils.save(overBitmap, composeFile, Bitmap.CompressFormat.JPEG);
        BitmapUtils.recycle(opBitmap1);
        BitmapUtils.recycle(rotateBitmap1);
        BitmapUtils.recycle(scaleBitmap1);
        BitmapUtils.recycle(zoomBitmap1);
        BitmapUtils.recycle(outPutBitmap);
        BitmapUtils.recycle(overBitmap);
        // The back-side bitmaps stay null for a one-picture page and are passed to recycle as they
        // are.
        BitmapUtils.recycle(opBitmap2);
        BitmapUtils.recycle(rotateBitmap2);
        BitmapUtils.recycle(scaleBitmap2);
        BitmapUtils.recycle(zoomBitmap2);
        return new CardScanBean(front, back, composeFile);
    }

    /**
     * 图片相框区域更改
     */
    public void onCropPointsChanged(int index, CropImageView iv_photo, PicBean picBean) {
        // No loading dialog is shown here; detection runs inside the Observable, and the result is
        // applied only in onNext.
        addSubscription(Observable.<Point[]>create(emitter -> {
            PhotoPresenter2.detectPoints(iv_photo, emitter);
        }).compose(RxTransformers.ioToMainScheduler()).subscribeWith(new BaseObserver<Point[]>(view) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                String tag = PhotoPresenter2.this.logTag;
            }

            @Override
            public void onNext(Point[] points) {
                iv_photo.setCropPoints(points);
                // The bean keeps the detected points as JSON, so later saveCrops or cropAndCompose
                // calls see a changed region for this index.
                picBean.setCropPic4PonitJson(PointJsonUtils.toJson(Arrays.asList(points)));
                view.updatePic(index, picBean);
                // Besides updating the view at this index, an event is posted so other subscribers
                // on the event bus learn of the new points.
                EventBusHelper.getInstance().post(new PicUpdateEvent(index, picBean));
            }
        }));
    }
}
