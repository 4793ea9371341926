/*
 * Presenter for the photo and card editing screen that does image work inside RxJava Observables
 * and hands each result to a view method. The static emit helpers do the work and push one result
 * or an error into an emitter; each public override wraps one helper in Observable.create (or just
 * plus map), composes it with RxSchedulers.ioToMain, subscribes an ErrorHandlingObserver and
 * registers it through addSubscription. The only shared state is the inherited view field, which
 * the callbacks use to dismiss dialogs and show results. Output sizes come from
 * PhotoSpecs.getSpecs(mode), read at index 0 (width), 1 (height), 2 (corner factor), 3 (background
 * scale) and 6 (rotation flag).
 */
package com.prirara.identification.photo.idphoto;

import com.prirara.identification.photo.idphoto.ui.repair.picedit.PicEditContract;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.PicFilterBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.scaner.CardScanBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.OtherException;

import com.blankj.utilcode.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/**
 * Each overridden ScanProcessor method is an entry point called by the view. Dialog calls bracket
 * the work: most entry points show a loading dialog before subscribing and dismiss it in both
 * onNext and onError.
 */
public class IdPhotoPresenter8
        extends BasePresenter<PicEditContract.View2>
        implements ScanContract.ScanProcessor {

    /**
     * Runs filterBitmap on the subscribing thread and emits its bitmap as the only item. Anything
     * filterBitmap throws escapes the create lambda, and RxJava delivers it to onError;
     * savePicture relies on that path.
     */
    private void emitFilteredBitmap(Bitmap bitmap, String srcFile, String filterResultPath, int filterType, ObservableEmitter<Bitmap> emitter) throws Exception {
        emitter.onNext(filterBitmap(bitmap, srcFile, filterResultPath, filterType));
        emitter.onComplete();
    }

    /**
     * Passes the bitmap through BitmapUtils.convertBitmap first and then gives that prepared copy
     * to the shared PointDetector instance. The detected corner array is the single item, and
     * processBitmap forwards it to view.showCorners.
     */
    public static void emitDetectedPoints(Bitmap bitmap, ObservableEmitter<Point[]> emitter) throws Exception {
        Bitmap preparedBitmap = BitmapUtils.convertBitmap(bitmap);
        Point[] detectedPoints = PointDetector.getInstance().detectPoints(preparedBitmap);
        emitter.onNext(detectedPoints);
        emitter.onComplete();
    }

    /**
     * Here type decides whether any filter runs and filterType picks the filter. applyFilter
     * passes its own filterType argument as type and its type argument as filterType, so the two
     * names swap at this call. For example, applyFilter(b, src, 6, out, 2) emits b untouched,
     * while applyFilter(b, src, 5, out, 2) runs the type-2 filter through filterBitmap.
     */
    private void emitFilteredOrOriginal(int type, Bitmap bitmap, String srcFile, String filterResultPath, int filterType, ObservableEmitter<Bitmap> emitter) throws Exception {
        // 只能是原图
        if (type == 6 || type == 7 || type == 8 || type == 15 || type == 11|| type == 3) {
            emitter.onNext(bitmap);
        } else {
            emitter.onNext(filterBitmap(bitmap, srcFile, filterResultPath, filterType));
        }
        emitter.onComplete();
    }

    /**
     * Scales the bitmap to exactly specs[0] by specs[1] for the mode, saves it as a JPEG under a
     * new path from FileNameUtil.image2TextImageFilePath and emits that path to scaleBitmap. The
     * int casts truncate, so a spec width of 295.9 gives 295 px.
     */
    public static void emitCroppedPicture(int mode, Bitmap bitmap, ObservableEmitter<String> emitter)
            throws Exception {
        float[] specs = PhotoSpecs.getSpecs(mode);
        int w = (int) specs[0];
        int h = (int) specs[1];
        float aspectRatio = specs[2];
        float backgroundScale = specs[3];
        float flip = specs[6];
        Bitmap cropped = ImageUtils.scale(bitmap, w, h);
        String croppedFile = FileNameUtil.image2TextImageFilePath();
        boolean success = ImageUtils.save(cropped, croppedFile, Bitmap.CompressFormat.JPEG);
        // Both bitmaps are recycled before the save result is checked, so memory is freed on both
        // paths. Callers must not draw the passed bitmap again after subscribing.
        bitmap.recycle();
        cropped.recycle();
        // A failed save is reported as a LocalDisposeException with code -10 and a message saying
        // the image could not be saved. Nothing is emitted as a value in that case.
        if (!success) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
        } else {
            emitter.onNext(croppedFile);
            emitter.onComplete();
        }
    }

    /**
     * Creates the filter folder, loads a thumbnail of bitmapPath with width and height set to 350,
     * then builds seven preview entries through createFilterItem, each writing its own JPEG.
     * currentPos must be 0 to 6; any other value makes get throw, and RxJava routes that to
     * onError.
     */
    private void emitFilterList(Context context, String bitmapPath, int currentPos,
                                  ObservableEmitter<List<PicFilterBean>> emitter) throws Exception {
        // 生成七个滤镜图
        String folderPath = FileNameUtil.filterPicDir();
        FileUtils.createDir(folderPath);
        Bitmap thumbnail = new ImageLoader2.Builder(context)
                .width(350f).height(350f).build().load(FileUtils.getUri(bitmapPath));
        // Entries are added in type order 0 to 6, so list index equals filter type. That is what
        // lets currentPos, a list position, select the matching filter.
        List<PicFilterBean> filters = new ArrayList<PicFilterBean>() {
            {
                // 原图
                add(createFilterItem(context, "原图", 0, false, thumbnail));
                // 锐化
                add(createFilterItem(context, "锐化", 1, false, thumbnail));
                // 黑白
                add(createFilterItem(context, "黑白", 2, false, thumbnail));
                // 省墨
                add(createFilterItem(context, "省墨", 3, false, thumbnail));
                // 灰度
                add(createFilterItem(context, "灰度", 4, false, thumbnail));
                // 素描
                add(createFilterItem(context, "素描", 5, false, thumbnail));
                // 反色
                add(createFilterItem(context, "反色", 6, false, thumbnail));
            }
        };
        filters.get(currentPos).setSelec(true);
        emitter.onNext(filters);
        emitter.onComplete();
    }

    /**
     * Reads the EXIF degree before decoding and rotates about the centre only for 90 or 270, so a
     * 180 value leaves the bitmap as decoded. Example: a 4000x3000 file tagged 90 comes out as
     * 3000x4000.
     */
    public static void emitLoadedBitmap(String path, ObservableEmitter<Bitmap> emitter) throws Exception {
        Bitmap bitmap;
        int exif = BitmapUtils.readPictureDegree(path);
        bitmap = ImageUtils.getBitmap(path);
        if (exif == 90 || exif == 270) {
            bitmap = ImageUtils.rotate(bitmap, exif, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        }
        // A null decode result becomes an OtherException through onError. The null is never
        // emitted, and RxJava would reject a null onNext anyway.
        if (bitmap == null) {
            OtherException e = new OtherException();
            emitter.onError(e);
            emitter.onComplete();
        } else {
            emitter.onNext(bitmap);
            emitter.onComplete();
        }
    }

    /**
     * Same flow as emitCroppedPicture, but first applies the mode's rotation flag. When specs[6]
     * is non-zero and the bitmap is portrait (width < height), it turns the bitmap -90 degrees
     * about its centre before scaling. Example: with the flag set, a 600x800 input becomes
     * 800x600, is scaled to specs[0] by specs[1] and saved; saveBitmap then passes the path to
     * view.showErrorMessage2.
     */
    public static void emitSavedRotatedPicture(int mode, Bitmap bitmap, ObservableEmitter<String> emitter) throws Exception {
        float[] specs = PhotoSpecs.getSpecs(mode);
        int w = (int) specs[0];
        int h = (int) specs[1];
        float aspectRatio = specs[2];
        float backgroundScale = specs[3];
        // The flag is truncated to int before the test, so a value of 0.5 counts as no rotation.
        boolean neehRotate = ((int) specs[6]) != 0;
        Bitmap rotated = bitmap;
        if (neehRotate) {
            if (bitmap.getWidth() < bitmap.getHeight()) { // 需要翻转
                rotated = ImageUtils.rotate(bitmap, -90, bitmap.getWidth() / 2f,
                        bitmap.getHeight() / 2f);
            }
        }
        // Scaling happens after the optional rotation, so the target size always applies to the
        // rotated image.
        Bitmap cropped = ImageUtils.scale(rotated, w, h);
        String savePath = FileNameUtil.image2TextImageFilePath();
        boolean saveSuccess = ImageUtils.save(cropped, savePath, Bitmap.CompressFormat.JPEG);
        // recycle
        BitmapUtils.recycle(bitmap);
        // When no rotation took place, rotated is the same object as bitmap, so
        // BitmapUtils.recycle receives that object twice.
        BitmapUtils.recycle(rotated);
        BitmapUtils.recycle(cropped);
        if (!saveSuccess) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
        } else {
            emitter.onNext(savePath);
            emitter.onComplete();
        }
    }

    /**
     * Runs synchronously inside cropByPoints' map, so any exception thrown here reaches that
     * observer's onError. It copies the source to a temporary path from
     * FileNameUtil.tmpImageFilePath and crops that copy rather than srcImagePath. The result is
     * written to a new image2Text path, passed with newMode to BitmapUtils.notifyMediaScanner and
     * returned.
     */
    public static String cropAndSaveByPoints(Point [] points, Context context,
                                             int newMode, String srcImagePath) throws Exception {
        String targetImagePath = FileNameUtil.tmpImageFilePath();
        FileUtils.copyFile(srcImagePath, targetImagePath);
        String resultPath = FileNameUtil.image2TextImageFilePath();
        PointDetector.getInstance()
                .cropImage(targetImagePath, points, resultPath);
        BitmapUtils.notifyMediaScanner(context, resultPath, newMode);
        return resultPath;
    }

    /**
     * Builds a two-image sheet. The passed bitmap is scaled to the mode size and saved as its own
     * JPEG. The picBean's image (opPicPath when non-empty, otherwise srcPicPath) is scaled the
     * same way, both are rounded with radius width times specs[2], and both are drawn onto a white
     * canvas. The canvas width is the rounded width times specs[3], and its height is that width
     * times 1.4151261.
     */
    public static void emitCardScan(int mode, Bitmap bitmap, PicBean picBean,
                                    ObservableEmitter<CardScanBean> emitter) throws Exception {
        float[] specs = PhotoSpecs.getSpecs(mode);
        int w = (int) specs[0];
        int h = (int) specs[1];
        float aspectRatio = specs[2];
        float backgroundScale = specs[3];
        float neehRotate = specs[6];
        Bitmap cropped = ImageUtils.scale(bitmap, w, h);
        String savePath = FileNameUtil.image2TextImageFilePath();
        // If the first save fails, the method reports the error and returns at once. No
        // composition is attempted and nothing is recycled on this path.
        if (!ImageUtils.save(cropped, savePath, Bitmap.CompressFormat.JPEG)) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
            return;
        }
        // The same radius is used for both images, so the upper and lower cards get matching
        // corners.
        float headWidth = cropped.getWidth() * aspectRatio;
        Bitmap scaled = ImageUtils.toRoundCorner(cropped, headWidth);
        int backW = (int) (scaled.getWidth() * backgroundScale);
        // Example: a rounded image 300 px wide with specs[3] of 1.2 gives backW 360, and backH is
        // (int)(360 * 1.4151261) = 509.
        int backH = (int) (backW * 1.4151261F);
        Bitmap backgroundBitmap = Bitmap.createBitmap(backW, backH, Bitmap.Config.ARGB_8888);
        backgroundBitmap.eraseColor(AppInitializer.getApplication().getResources()
                .getColor(R.color.bg_white));
        Bitmap front;
        // TextUtils.isEmpty treats both null and "" as empty, so the edited image is used only
        // when a real path is present.
        if (!TextUtils.isEmpty(picBean.getOpPicPath())) {
            front = ImageUtils.getBitmap(picBean.getOpPicPath());
        } else {
            front = ImageUtils.getBitmap(picBean.getSrcPicPath());
        }
        Bitmap frontCropped = ImageUtils.scale(front, w, h);
        Bitmap frontScaled = ImageUtils.toRoundCorner(frontCropped, headWidth);
        // 上下两张图之间及上下边缘平均留白
        int x = (backW - scaled.getWidth()) / 2;
        // The vertical space left after both images is split into three equal gaps. Integer
        // division puts any remainder at the bottom. Example: backH 509 and image height 200 give
        // gap (509-400)/3 = 36 and y (509-400-36)/2 = 36, leaving 37 px below the lower image.
        int gap = (backH - scaled.getHeight() * 2) / 3;
        int y = (backH - scaled.getHeight() * 2 - gap) / 2;
        // frontScaled, from picBean, is passed with the upper position (x, y), and scaled, from
        // the passed bitmap, with the lower position one image height plus one gap further down.
        // Both use the same horizontal offset x.
        Bitmap scazzledBitmap = BitmapUtils.overlayBitmap(backgroundBitmap,
                frontScaled, scaled, x, y, x,
                y + scaled.getHeight() + gap, 255, false);

        String scazzledPath = FileNameUtil.image2TextImageFilePath();
        boolean saveSuccess2 = ImageUtils.save(scazzledBitmap,
                scazzledPath, Bitmap.CompressFormat.JPEG);

        // Every intermediate bitmap, the passed one and the decoded front image are all recycled,
        // and only after both saves have run.
        bitmap.recycle();
        cropped.recycle();
        scaled.recycle();
        backgroundBitmap.recycle();
        front.recycle();
        frontCropped.recycle();
        frontScaled.recycle();
        scazzledBitmap.recycle();
        if (!saveSuccess2) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
        } else {
            // On success the result holds the caller's picBean unchanged, a new PicBean for the
            // first saved JPEG (empty second and third fields and a fresh IdGenerator id), and the
            // composite path.
            PicBean bean = new PicBean(savePath, "", "",
                    IdGenerator.nextId());
            emitter.onNext(new CardScanBean(picBean, bean, scazzledPath));
            emitter.onComplete();
        }
    }

    /**
     * Single-image variant with the same portrait-to-landscape rule as emitSavedRotatedPicture. It
     * centres the rounded image on the white canvas. On success it updates the passed picBean in
     * place rather than creating a new bean.
     */
    public static void emitCardScanWithPoints(int mode, Bitmap bitmap, PicBean picBean,
                                              Point[] points, ObservableEmitter<CardScanBean> emitter)
            throws Exception {
        float[] specs = PhotoSpecs.getSpecs(mode);
        int w = (int) specs[0];
        int h = (int) specs[1];
        float aspectRatio = specs[2];
        float backgroundScale = specs[3];
        boolean neehRotate = ((int) specs[6]) != 0;
        Bitmap rotated = bitmap;
        if (neehRotate) {
            if (bitmap.getWidth() < bitmap.getHeight()) { // 需要翻转
                rotated = ImageUtils.rotate(bitmap, -90, bitmap.getWidth() / 2f,
                        bitmap.getHeight() / 2f);
            }
        }
        Bitmap cropped = ImageUtils.scale(rotated, w, h);
        String savePath = FileNameUtil.image2TextImageFilePath();
        if (!ImageUtils.save(cropped, savePath, Bitmap.CompressFormat.JPEG)) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
            return;
        }
        Bitmap scaled = ImageUtils.toRoundCorner(cropped, cropped.getWidth() * aspectRatio);
        int backW = (int) (scaled.getWidth() * backgroundScale);
        int backH = (int) (backW * 1.4151261F);
        Bitmap backgroundBitmap = Bitmap.createBitmap(backW, backH, Bitmap.Config.ARGB_8888);
        backgroundBitmap.eraseColor(AppInitializer.getApplication().getResources()
                .getColor(R.color.bg_white));
        // The image is centred with integer halves of the spare space. Example: backW 360 and
        // image width 300 give x = 30.
        int x = (backW - scaled.getWidth()) / 2;
        int y = (backH - scaled.getHeight()) / 2;
        // Alpha 255 draws the card fully opaque over the white background.
        Bitmap scazzledBitmap = ImageUtils.addImageWatermark(backgroundBitmap, scaled, x, y, 255);
        String scazzledPath = FileNameUtil.image2TextImageFilePath();
        boolean saveSuccess2 = ImageUtils.save(scazzledBitmap,
                scazzledPath, Bitmap.CompressFormat.JPEG);
        // recycle
        BitmapUtils.recycle(bitmap);
        BitmapUtils.recycle(rotated);
        BitmapUtils.recycle(cropped);
        BitmapUtils.recycle(backgroundBitmap);
        BitmapUtils.recycle(scaled);
        BitmapUtils.recycle(scazzledBitmap);
        if (!saveSuccess2) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
        } else {
            // picBean is mutated before onNext, so the view receives a bean whose opPicPath is the
            // new scaled JPEG and whose corner points are stored as JSON from JsonUtils.toJson.
            // The second bean in the result is null.
            picBean.setOpPicPath(savePath);
            picBean.setCropPic4PonitJson(JsonUtils.toJson(points));
            emitter.onNext(new CardScanBean(picBean, null, scazzledPath));
            emitter.onComplete();
        }
    }

    /**
     * Same single-image layout as emitCardScanWithPoints, but with no rotation step and no bean to
     * update. On success it wraps the saved scaled JPEG in a new PicBean with a fresh id, and
     * cropBitmap shows the result through view.showCardInfo.
     */
    public static void emitCardScanWithoutBean(int mode, Bitmap bitmap,
                                               ObservableEmitter<CardScanBean> emitter) throws Exception {
        float[] specs = PhotoSpecs.getSpecs(mode);
        int w = (int) specs[0];
        int h = (int) specs[1];
        float aspectRatio = specs[2];
        float backgroundScale = specs[3];
        Bitmap cropped = ImageUtils.scale(bitmap, w, h);
        String savePath = FileNameUtil.image2TextImageFilePath();
        if (!ImageUtils.save(cropped, savePath, Bitmap.CompressFormat.JPEG)) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
            return;
        }
        Bitmap scaled = ImageUtils.toRoundCorner(cropped, cropped.getWidth() * aspectRatio);
        int backW = (int) (scaled.getWidth() * backgroundScale);
        int backH = (int) (backW * 1.4151261F);
        Bitmap backgroundBitmap = Bitmap.createBitmap(backW, backH, Bitmap.Config.ARGB_8888);
        backgroundBitmap.eraseColor(AppInitializer.getApplication().getResources()
                .getColor(R.color.bg_white));
        int x = (backW - scaled.getWidth()) / 2;
        int y = (backH - scaled.getHeight()) / 2;
        Bitmap scazzledBitmap = ImageUtils.addImageWatermark(backgroundBitmap, scaled, x, y, 255);
        String scazzledPath = FileNameUtil.image2TextImageFilePath();
        boolean saveSuccess2 = ImageUtils.save(scazzledBitmap,
                scazzledPath, Bitmap.CompressFormat.JPEG);
        bitmap.recycle();
        cropped.recycle();
        backgroundBitmap.recycle();
        scaled.recycle();
        scazzledBitmap.recycle();
        if (!saveSuccess2) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
        } else {
            PicBean bean = new PicBean(savePath, "", "",
                    IdGenerator.nextId());
            emitter.onNext(new CardScanBean(bean, null, scazzledPath));
            emitter.onComplete();
        }
    }

    /**
     * Intentionally empty; selecting a picture triggers no work in this presenter.
     */
    @Override
    public void onPicSelected(PicBean picBean, int mode) {
    }

    /**
     * Runs emitCardScan with type as the PhotoSpecs mode. A cancelable dialog is shown before
     * subscribing and closed in both callbacks, and the result goes to view.showCardScanDetail.
     * onError calls the base observer first and only then dismisses the dialog.
     */
    @Override
    public void processBitmapWithPic(Bitmap bitmap, int type, PicBean picBean) {
        view.showLoadingDialog();
        addSubscription(
                Observable.<CardScanBean>create(
                        emitter -> emitCardScan(type, bitmap, picBean, emitter)
                ).compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<CardScanBean>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(CardScanBean cardScanBean) {
                                view.dismissLoadingDialog();
                                view.showCardScanDetail(cardScanBean);
                            }
                        }));
    }

    /**
     * Runs emitCardScanWithPoints, so the passed picBean is updated in place on success. The
     * finished CardScanBean goes to view.showCardScanResult.
     */
    @Override
    public void processCardCorners(Bitmap bitmap, PicBean picBean, Point[] cornerPoints,
                                   int mode) {
        view.showLoadingDialog();
        addSubscription(
                Observable.<CardScanBean>create(
                        emitter -> emitCardScanWithPoints(mode, bitmap, picBean,
                                cornerPoints, emitter)
                ).compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<CardScanBean>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(CardScanBean cardScanBean) {
                                view.dismissLoadingDialog();
                                view.showCardScanResult(cardScanBean);
                            }
                        }));
    }

    /**
     * Loads the image at newCardPath with EXIF correction and shows it through
     * view.showOriginalBitmap, under the non-cancelable dialog. onError does not call the base
     * observer; it only logs and dismisses the dialog.
     */
    @Override
    public void showMessage(String newCardPath) {
        view.showLoadingDialogOfNoCancelable();
        addSubscription(
                Observable.<Bitmap>create(
                        emitter -> emitLoadedBitmap(newCardPath, emitter)
                ).compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<Bitmap>(view) {
                            @Override
                            public void onError(Throwable e) {
                                Log.d(TAG, "onError: " + e.getMessage());
                                view.dismissLoadingDialogOfNoCancelable();
                            }

                            @Override
                            public void onNext(Bitmap bitmap) {
                                view.dismissLoadingDialogOfNoCancelable();
                                view.showOriginalBitmap(bitmap);
                            }
                        }));
    }

    /**
     * Picks a JPEG quality from the size that FileUtils.getFileSize reports, and the first
     * threshold exceeded wins. The size is read again for each comparison reached.
     */
    public final int computeJpegQuality(String filterPicPath) {
        // The thresholds are 4294967296 (2^32), 3221225472, 2147483648 (2^31), 2<<29 = 1073741824
        // and 600*(2<<19) = 629145600, the last computed in int and still within range. Example: a
        // size of 700000000 returns 90, and exactly 629145600 returns 100.
        if (FileUtils.getFileSize(filterPicPath) > 4294967296L) {
            return 30;
        } else if (FileUtils.getFileSize(filterPicPath) > 3221225472L) {
            return 45;
        } else if (FileUtils.getFileSize(filterPicPath) > 2147483648L) {
            return 60;
        } else if (FileUtils.getFileSize(filterPicPath) > (2 << 29)) {
            return 75;
        } else if (FileUtils.getFileSize(filterPicPath) > 600 * (2 << 19)) {
            return 90;
        } else {
            return 100;
        }
    }

    /**
     * 将 filterType 解析为滤镜处理逻辑，返回处理后的图片。
     * filterType == 0：原图，不做处理。
     * filterType == 1：内置锐化滤镜，写回 filterResultPath。
     * filterType == 2：内置黑白滤镜，写回 filterResultPath。
     * 其他值：GPUImage 滤镜，直接返回处理后的 Bitmap。
     */
    public final Bitmap filterBitmap(Bitmap bitmap, String srcFile, String filterResultPath, int filterType) {
        if (filterType == 0) {
            return bitmap;
        }
        // The source file is copied to filterResultPath first, so FilterManager.cacheFile works on
        // the copy with a quality measured on the copy. The filtered file is then decoded back,
        // with rotation only for EXIF 90 or 270.
        if (filterType == 1) {
            FileUtils.copyFile(srcFile, filterResultPath);
            int exif = BitmapUtils.readPictureDegree(filterResultPath);
            FilterManager.getInstance().cacheFile(filterResultPath, 1, computeJpegQuality(filterResultPath));
            if (exif == 90 || exif == 270) {
                Bitmap b = ImageUtils.getBitmap(filterResultPath);
                return ImageUtils.rotate(b, exif, b.getWidth() / 2f, b.getHeight() / 2f);
            } else {
                return ImageUtils.getBitmap(filterResultPath);
            }
        }
        if (filterType == 2) {
            FileUtils.copyFile(srcFile, filterResultPath);
            int exif = BitmapUtils.readPictureDegree(filterResultPath);
            // Same steps as type 1 but with FilterManager id 16. When no rotation is needed it
            // decodes through BitmapUtils.decodeSampled instead of ImageUtils.getBitmap.
            FilterManager.getInstance().cacheFile(filterResultPath, 16, computeJpegQuality(filterResultPath));
            if (exif == 90 || exif == 270) {
                Bitmap b = ImageUtils.getBitmap(filterResultPath);
                return ImageUtils.rotate(b, exif, b.getWidth() / 2f, b.getHeight() / 2f);
            } else {
                return BitmapUtils.decodeSampled(filterResultPath);
            }
        }
        // Every other type runs GPUImage on the in-memory bitmap, using the view's context. This
        // branch never reads srcFile or writes to filterResultPath.
        GPUImage gpuImage = new GPUImage(view.getContext());
        FilterConfigurator.configure(gpuImage, filterType);
        return gpuImage.getBitmapWithFilterApplied(bitmap);
    }

    /**
     * 对 bitmap 应用滤镜并保存为缩略图文件，封装为 PicFilterBean 返回。
     */
    public final PicFilterBean createFilterItem(Context context, String name, int type, boolean selected, Bitmap bitmap) {
        PicFilterBean bean = new PicFilterBean();
        bean.setName(name);
        bean.setType(type);
        bean.setSelec(selected);
        String filename;
        String savePath;
        // Types 1 and 2 map to FilterManager ids 1 and 16, the same ids filterBitmap uses, so a
        // preview matches the final result. Every branch writes a "sample_filter_" JPEG named by
        // the current millisecond into the filter folder and stores that path in the bean.
        if (type == 0) {
            filename = "sample_filter_" + System.currentTimeMillis() + ".jpg";
            savePath = FileNameUtil.filterPicDir() + filename;
            ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.JPEG);
            bean.setPicPath(savePath);
        } else if (type == 1) {
            Bitmap result = FilterManager.getInstance().applyFilter(bitmap, 1);
            filename = "sample_filter_" + System.currentTimeMillis() + ".jpg";
            savePath = FileNameUtil.filterPicDir() + filename;
            ImageUtils.save(result, savePath, Bitmap.CompressFormat.JPEG);
            bean.setPicPath(savePath);
        } else if (type == 2) {
            Bitmap result = FilterManager.getInstance().applyFilter(bitmap, 16);
            filename = "sample_filter_" + System.currentTimeMillis() + ".jpg";
            savePath = FileNameUtil.filterPicDir() + filename;
            ImageUtils.save(result, savePath, Bitmap.CompressFormat.JPEG);
            bean.setPicPath(savePath);
        } else {
            // Uses the Context passed in rather than view.getContext(), so previews do not read
            // from the view.
            GPUImage gpuImage = new GPUImage(context);
            FilterConfigurator.configure(gpuImage, type);
            Bitmap result = gpuImage.getBitmapWithFilterApplied(bitmap);
            filename = "sample_filter_" + System.currentTimeMillis() + ".jpg";
            savePath = FileNameUtil.filterPicDir() + filename;
            ImageUtils.save(result, savePath, Bitmap.CompressFormat.JPEG);
            bean.setPicPath(savePath);
        }
        return bean;
    }

    /**
     * Builds the filter previews for currentImgPath with position pos preselected and hands them
     * to view.showFilters. No dialog is shown, and errors are only logged.
     */
    @Override
    public void openScanner(Context context, String currentImgPath, int pos) {
        addSubscription(
                Observable.<List<PicFilterBean>>create(
                        emitter -> emitFilterList(context, currentImgPath, pos, emitter)
                ).compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<List<PicFilterBean>>(view) {
                            @Override
                            public void onError(Throwable e) {
                                Log.d(TAG, "onError: " + e.getMessage());
                            }

                            @Override
                            public void onNext(List<PicFilterBean> path) {
                                view.showFilters(path);
                            }
                        }));
    }

    /**
     * Runs corner detection on the bitmap and shows the corners through view.showCorners, under
     * the cancelable dialog.
     */
    @Override
    public void processBitmap(Bitmap bitmap) {
        view.showLoadingDialog();
        addSubscription(
                Observable.<Point[]>create(
                        emitter -> emitDetectedPoints(bitmap, emitter)
                ).compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<Point[]>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(Point[] cornerPoints) {
                                view.dismissLoadingDialog();
                                view.showCorners(cornerPoints);
                            }
                        }));
    }

    /**
     * Runs emitCardScanWithoutBean for the mode and passes the result to view.showCardInfo.
     */
    @Override
    public void cropBitmap(Bitmap bitmap, int mode) {
        view.showLoadingDialog();
        addSubscription(
                Observable.<CardScanBean>create(
                        emitter -> emitCardScanWithoutBean(mode, bitmap, emitter)
                ).compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<CardScanBean>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(CardScanBean cardScanBean) {
                                view.dismissLoadingDialog();
                                view.showCardInfo(cardScanBean);
                            }
                        }));
    }

    /**
     * Runs emitCroppedPicture and sends the saved path to view.showMessage on success.
     */
    @Override
    public void scaleBitmap(Bitmap bitmap, int mode) {
        view.showLoadingDialog();
        addSubscription(
                Observable.<String>create(
                        emitter -> emitCroppedPicture(mode, bitmap, emitter)
                ).compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<String>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(String path) {
                                view.dismissLoadingDialog();
                                view.showMessage(path);
                            }
                        }));
    }

    /**
     * Runs emitSavedRotatedPicture and sends the saved path to view.showErrorMessage2 on success.
     */
    @Override
    public void saveBitmap(Bitmap bitmap, int mode) {
        view.showLoadingDialog();
        addSubscription(
                Observable.<String>create(
                        emitter -> emitSavedRotatedPicture(mode, bitmap, emitter)
                ).compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<String>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(String saveRotatedPicture) {
                                view.dismissLoadingDialog();
                                view.showErrorMessage2(saveRotatedPicture);
                            }
                        }));
    }

    /**
     * Applies filterType to bitmapData under the non-cancelable dialog and shows the result
     * through view.showBitmap. The base observer's onError runs before the log line and the
     * dismissal.
     */
    @Override
    public void savePicture(Bitmap bitmapData, String bitmapPath, String filterPicPath,
                               int filterType) {
        view.showLoadingDialogOfNoCancelable();
        addSubscription(
                Observable.<Bitmap>create(
                        emitter -> emitFilteredBitmap(bitmapData, bitmapPath, filterPicPath, filterType, emitter)
                ).compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<Bitmap>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                Log.d(TAG, "onError1: " + e.getMessage());
                                view.dismissLoadingDialogOfNoCancelable();
                            }

                            @Override
                            public void onNext(Bitmap bitmap) {
                                view.dismissLoadingDialogOfNoCancelable();
                                view.showBitmap(bitmap);
                            }
                        }));
    }

    /**
     * Uses just plus map because cropAndSaveByPoints returns the path directly instead of using an
     * emitter. oldImagePath is captured when the chain is built. In this onError the dialog is
     * dismissed before the base observer runs.
     */
    @Override
    public void cropByPoints(Context context, String oldImagePath, Point [] pointsLeftTop,
                             int newMode) {
        view.showLoadingDialog();
        addSubscription(
                Observable.just(oldImagePath)
                        .map(
                                imagePath -> cropAndSaveByPoints(pointsLeftTop, context, newMode,
                                        imagePath)
                        ).compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<String>(view) {
                            @Override
                            public void onError(Throwable e) {
                                view.dismissLoadingDialog();
                                super.onError(e);
                            }

                            @Override
                            public void onNext(String bitmapPath) {
                                view.dismissLoadingDialog();
                                view.showImagePath(bitmapPath);
                            }
                        }));
    }

    /**
     * Shows no dialog itself, yet dismisses the non-cancelable one in both callbacks. Its
     * filterType and type arguments are passed to emitFilteredOrOriginal in swapped roles. Errors
     * are logged without calling the base observer, and results go to view.showResultBitmap.
     */
    @Override
    public void applyFilter(Bitmap bitmapData, String sourceFilePath, int filterType, String filterPicPath, int type) {
        addSubscription(
                Observable.<Bitmap>create(
                        emitter -> emitFilteredOrOriginal(filterType, bitmapData, sourceFilePath, filterPicPath, type, emitter)
                ).compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<Bitmap>(view) {
                            @Override
                            public void onError(Throwable e) {
                                Log.d(TAG, "onError -- fileterPic : " + e.getMessage());
                                view.dismissLoadingDialogOfNoCancelable();
                            }

                            @Override
                            public void onNext(Bitmap bitmap) {
                                view.dismissLoadingDialogOfNoCancelable();
                                view.showResultBitmap(bitmap);
                            }
                        }));
    }
}
