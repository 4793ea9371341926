/*
 * Turns bitmaps into ID-photo files and layout sheets sized by PhotoSpecs, loads and orients
 * pictures from disk, detects and applies crop corners, and builds filter previews and filtered
 * results for a PicEditContract.View2. Each presenter method wraps a static or private worker in
 * an RxJava Observable, composes it with RxTransformers.ioToMain(), registers it with
 * addSubscription, and sends the result to one view callback, closing any loading dialog it
 * opened. The card and save workers read width, height, topScale, bottomScale and a landscape flag
 * from the float array of PhotoSpecs.getSpecs(specIndex), write JPEGs to paths from FileNameUtil,
 * and recycle the bitmap they are handed. Save failures reach the observer as
 * LocalDisposeException with code -10.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.PicFilterBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.scaner.CardScanBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.OtherException;

import com.blankj.utilcode.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import com.prirara.identification.photo.idphoto.ui.repair.picedit.PicEditContract;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Keeps no fields of its own; view and addSubscription come from BasePresenter, so every worker
 * that touches view needs the view attached when it runs.
 */
public class ImageEditPresenter extends BasePresenter<PicEditContract.View2> implements PicEditContract.Presenter {

    /**
     * Gets a path by turning a portrait bitmap to landscape when the spec asks for it, scaling to
     * exactly targetW by targetH whatever the aspect, and saving one JPEG; the path goes to onNext
     * and a failed save goes to onError.
     */
    public static void saveRotatedCrop(int specIndex, Bitmap bitmap, SafeEmitter2<String> emitter) throws Exception {
        float[] specs = PhotoSpecs.getSpecs(specIndex);
        int targetW = (int) specs[0];
        int targetH = (int) specs[1];
        float topScale = specs[2];
        float bottomScale = specs[3];
        // specs[6] is a float truncated to int, so 0.5 counts as not landscape and any value from
        // 1 upward, or from -1 downward, counts as landscape.
        boolean landscape = ((int) specs[6]) != 0;
        String opPath = "";
        Bitmap newBitmap = bitmap;
        // Only a bitmap taller than it is wide is turned by -90 degrees about its centre; a square
        // or already wide bitmap is scaled as it is.
        if (landscape && bitmap.getWidth() < bitmap.getHeight()) {
            newBitmap = ImageUtils.rotate(bitmap, -90, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
        }
        Bitmap cropBitmap = ImageUtils.scale(newBitmap, targetW, targetH);
        opPath = FileNameUtil.image2TextImageFilePath();
        boolean success = ImageUtils.save(cropBitmap, opPath, Bitmap.CompressFormat.JPEG);
        // The input is recycled as well, so the caller must not draw it afterwards; newBitmap is
        // the input object itself when no rotation took place.
        BitmapUtils.recycle(bitmap);
        BitmapUtils.recycle(newBitmap);
        BitmapUtils.recycle(cropBitmap);

        if (success) {
            emitter.onNext(opPath);
            emitter.onComplete();
        } else {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
        }
    }

    @Override
    public void loadPicture(PicBean picBean, int specIndex) {
    }

    @Override
    public void adjustBitmap(Bitmap bitmap, int specIndex) {
        // The CardScanBean goes to showCardInfo; onError runs the base observer's handling before
        // closing the dialog.
        view.showLoadingDialog();
        addSubscription(Observable
                .create(e -> buildPlainCard(specIndex, bitmap, e))
                .compose(RxTransformers.ioToMain())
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
     * Saves the spec-sized scale as the op picture, then centres the output of ImageUtils.ʼﹶ on a
     * white canvas and saves that as the edit picture; the emitted CardScanBean holds a new
     * PicBean for the op path, null for its second slot, and the edit path.
     */
    public static void buildPlainCard(int specIndex, Bitmap bitmap, SafeEmitter2<CardScanBean> emitter) throws Exception {
        float[] specs = PhotoSpecs.getSpecs(specIndex);
        int targetW = (int) specs[0];
        int targetH = (int) specs[1];
        float topScale = specs[2];
        float bottomScale = specs[3];
        // The first save aborts the whole build on failure, so no canvas is made and no edit
        // picture is written.
        Bitmap cropBitmap = ImageUtils.scale(bitmap, targetW, targetH);
        String opPath = FileNameUtil.image2TextImageFilePath();
        if (!ImageUtils.save(cropBitmap, opPath, Bitmap.CompressFormat.JPEG)) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
            return;
        }
        // ImageUtils.ʼﹶ gets the scaled width times topScale as its second argument; the canvas is
        // then sized from its output, not from the spec size.
        Bitmap bmp = ImageUtils.ʼﹶ(cropBitmap, cropBitmap.getWidth() * topScale);
        // Canvas width is bmp's width times bottomScale, truncated: 150 wide with bottomScale 1.2
        // gives 180; a bottomScale below 1 makes the canvas narrower than bmp and the centring
        // offset negative.
        int w = (int) (bmp.getWidth() * bottomScale);
        // Canvas height is the width times 1.4151261, truncated: a width of 180 gives 254.7227, so
        // 254 pixels.
        int h = (int) (w * 1.4151261F);
        Bitmap backBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The fill colour is read from the application's resources, not from a view context, so it
        // works on the worker thread without the view.
        backBitmap.eraseColor(AppInitializer.getApplication().getResources().getColor(R.color.bg_white));
        // Integer division centres bmp; with w 180 and bmp 150 wide the left offset is 15, and an
        // odd difference loses its last pixel on the right.
        Bitmap mergeBitmap = ImageUtils.addImageWatermark(backBitmap, bmp, (w - bmp.getWidth()) / 2, (h - bmp.getHeight()) / 2, 255);
        String editPath = FileNameUtil.image2TextImageFilePath();
        boolean isSuccess = ImageUtils.save(mergeBitmap, editPath, Bitmap.CompressFormat.JPEG);
        // The input bitmap is recycled along with every intermediate, so the caller's bitmap is
        // unusable after this worker runs.
        bitmap.recycle();
        cropBitmap.recycle();
        backBitmap.recycle();
        bmp.recycle();
        mergeBitmap.recycle();
        if (!isSuccess) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
        } else {
            // The PicBean gets a fresh IdGenerator id and empty strings for its two middle fields;
            // only the op path is filled.
            PicBean picBean = new PicBean(opPath, "", "", IdGenerator.nextId());
            CardScanBean cardScanBean = new CardScanBean(picBean, null, editPath);
            emitter.onNext(cardScanBean);
            emitter.onComplete();
        }
    }

    @Override
    public void cropPicture(Bitmap bitmap, PicBean picBean, Point[] points, int specIndex) {
        // The result goes to showCardScanResult, not to showCardInfo as in adjustBitmap.
        view.showLoadingDialog();
        addSubscription(Observable
                .create(e -> buildCroppedCard(specIndex, bitmap, picBean, points, e))
                .compose(RxTransformers.ioToMain())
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
     * Runs the pipeline of buildPlainCard with the landscape rotation of saveRotatedCrop before
     * scaling, but instead of creating a PicBean it writes the op path and the corner points into
     * the caller's picBean and emits that same object.
     */
    public static void buildCroppedCard(int specIndex, Bitmap bitmap, PicBean picBean, Point[] points, SafeEmitter2<CardScanBean> emitter) throws Exception {
        float[] specs = PhotoSpecs.getSpecs(specIndex);
        int targetW = (int) specs[0];
        int targetH = (int) specs[1];
        float topScale = specs[2];
        float bottomScale = specs[3];
        boolean landscape = ((int) specs[6]) != 0;
        Bitmap newBitmap = bitmap;
        // Rotation is decided from the input's own size, before any scaling, so a 300 by 400 input
        // with a landscape spec is turned while a 400 by 300 one is not.
        if (landscape && bitmap.getWidth() < bitmap.getHeight()) {
            newBitmap = ImageUtils.rotate(bitmap, -90, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
        }
        Bitmap cropBitmap = ImageUtils.scale(newBitmap, targetW, targetH);
        String opPath = FileNameUtil.image2TextImageFilePath();
        if (!ImageUtils.save(cropBitmap, opPath, Bitmap.CompressFormat.JPEG)) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
            return;
        }
        Bitmap bmp = ImageUtils.ʼﹶ(cropBitmap, cropBitmap.getWidth() * topScale);
        int w = (int) (bmp.getWidth() * bottomScale);
        int h = (int) (w * 1.4151261F);
        Bitmap backBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        backBitmap.eraseColor(AppInitializer.getApplication().getResources().getColor(R.color.bg_white));
        Bitmap mergeBitmap = ImageUtils.addImageWatermark(backBitmap, bmp, (w - bmp.getWidth()) / 2, (h - bmp.getHeight()) / 2, 255);
        String editPath = FileNameUtil.image2TextImageFilePath();
        boolean isSuccess = ImageUtils.save(mergeBitmap, editPath, Bitmap.CompressFormat.JPEG);
        // BitmapUtils.recycle is used for every bitmap here, and newBitmap may be the very object
        // passed in as bitmap.
        BitmapUtils.recycle(bitmap);
        BitmapUtils.recycle(newBitmap);
        BitmapUtils.recycle(cropBitmap);
        BitmapUtils.recycle(backBitmap);
        BitmapUtils.recycle(bmp);
        BitmapUtils.recycle(mergeBitmap);
        if (!isSuccess) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
        } else {
            // picBean is changed only on this success path; a failed first or second save leaves
            // its fields as they were.
            picBean.setOpPicPath(opPath);
            // Points are stored as JSON from JsonUtils.toJson, so whatever reads CropPic4PonitJson
            // must parse that form back into a Point array.
            picBean.setCropPic4PonitJson(JsonUtils.toJson(points));
            CardScanBean cardScanBean = new CardScanBean(picBean, null, editPath);
            emitter.onNext(cardScanBean);
            emitter.onComplete();
        }
    }

    @Override
    public void loadImage(String url) {
        // Uses the non-cancelable dialog, so the user cannot dismiss it while the picture is
        // decoding.
        view.showLoadingDialogOfNoCancelable();
        addSubscription(Observable
                .create(e -> loadBitmapFromPath(url, e))
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Bitmap>(view) {
                    @Override
                    public void onError(Throwable e) {
                        // This observer does not call super.onError, so the failure reaches only
                        // the dialog and is not handed to the base handler.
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
     * Reads the rotation degree from the file before decoding and turns the decoded bitmap by it
     * only for 90 or 270; 0 and 180 leave it as decoded, and a null decode ends in OtherException.
     */
    public static void loadBitmapFromPath(String url, SafeEmitter2<Bitmap> emitter) throws Exception {
        int degree = BitmapUtils.readPictureDegree(url);
        Bitmap bitmap = ImageUtils.getBitmap(url);
        if (degree == 90 || degree == 270) {
            bitmap = ImageUtils.rotate(bitmap, degree, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
        }
        if (bitmap != null) {
            emitter.onNext(bitmap);
            emitter.onComplete();
        } else {
            emitter.onError(new OtherException());
            emitter.onComplete();
        }
    }

    @Override
    public void enhanceBitmap(Bitmap bitmap, int specIndex) {
        // The saved path goes to showMessage on success.
        view.showLoadingDialog();
        addSubscription(Observable
                .create(e -> saveCroppedImage(specIndex, bitmap, e))
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        view.dismissLoadingDialog();
                        view.showMessage(s);
                    }
                }));
    }

    /**
     * Scales to the spec size with no rotation and no canvas, saves one JPEG, and recycles both
     * the input and the scaled copy before emitting the path.
     */
    public static void saveCroppedImage(int specIndex, Bitmap bitmap, SafeEmitter2<String> emitter) throws Exception {
        float[] specs = PhotoSpecs.getSpecs(specIndex);
        int targetW = (int) specs[0];
        int targetH = (int) specs[1];
        float topScale = specs[2];
        float bottomScale = specs[3];
        Bitmap cropBitmap = ImageUtils.scale(bitmap, targetW, targetH);
        String opPath = FileNameUtil.image2TextImageFilePath();
        boolean success = ImageUtils.save(cropBitmap, opPath, Bitmap.CompressFormat.JPEG);
        bitmap.recycle();
        cropBitmap.recycle();
        if (success) {
            emitter.onNext(opPath);
            emitter.onComplete();
        } else {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
        }
    }

    /**
     * Detection runs on BitmapUtils.copy of the bitmap, so the caller's bitmap is not the one
     * handed to PointDetector, and the points are emitted as returned.
     */
    public static void detectCropPoints(Bitmap bitmap, SafeEmitter2<Point[]> emitter) throws Exception {
        Point[] points = PointDetector.getInstance().detect(BitmapUtils.copy(bitmap));
        emitter.onNext(points);
        emitter.onComplete();
    }

    @Override
    public void processBitmap(Bitmap bitmap) {
        // The corners go to showCorners so the view can place its crop handles.
        view.showLoadingDialog();
        addSubscription(Observable
                .create(e -> detectCropPoints(bitmap, e))
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Point[]>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(Point[] points) {
                        view.dismissLoadingDialog();
                        view.showCorners(points);
                    }
                }));
    }

    @Override
    public void saveImageFile(Context context, String path, int filterId) {
        // Shows no loading dialog; the finished preview list goes straight to showFilters.
        addSubscription(Observable
                .create(e -> buildFilterList(context, path, filterId, e))
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<List<PicFilterBean>>(view) {
                    @Override
                    public void onError(Throwable e) {
                        // Errors while building the filter previews are ignored.
                    }

                    @Override
                    public void onNext(List<PicFilterBean> picFilterBeans) {
                        view.showFilters(picFilterBeans);
                    }
                }));
    }

    /**
     * Builds seven previews whose list index equals their filter type, so list.get(filterId) marks
     * the one to select; a filterId outside 0 to 6 throws IndexOutOfBoundsException, which ends in
     * the silent onError above.
     */
    private void buildFilterList(Context context, String path, int filterId, SafeEmitter2<List<PicFilterBean>> emitter) throws Exception {
        // The preview directory must exist before createFilterBean writes into it.
        FileUtils.createDir(FileNameUtil.filterPicDir());
        // The source is loaded once with 350 by 350 passed to the builder and shared by all seven
        // previews.
        Bitmap sourceBitmap = new ImageLoader2.Builder(context)
                .width(350.0F)
                .height(350.0F)
                .options()
                .load(FileUtils.getFile(path));
        List<PicFilterBean> list = new ArrayList<>();
        list.add(createFilterBean(context, "原图", 0, false, sourceBitmap));
        list.add(createFilterBean(context, "锐化", 1, false, sourceBitmap));
        list.add(createFilterBean(context, "黑白", 2, false, sourceBitmap));
        list.add(createFilterBean(context, "省墨", 3, false, sourceBitmap));
        list.add(createFilterBean(context, "灰度", 4, false, sourceBitmap));
        list.add(createFilterBean(context, "素描", 5, false, sourceBitmap));
        list.add(createFilterBean(context, "反色", 6, false, sourceBitmap));
        list.get(filterId).setSelec(true);
        emitter.onNext(list);
        emitter.onComplete();
    }

    /**
     * Writes one preview JPEG and returns a bean pointing at it: type 0 saves the source
     * unchanged, types 1 and 2 use FilterManager codes 1 and 16, and every other type goes through
     * a GPUImage set up by FilterConfigurator for that type.
     */
    public final PicFilterBean createFilterBean(Context context, String name, int filterType, boolean selected, Bitmap sourceBitmap) {
        PicFilterBean bean = new PicFilterBean();
        bean.setName(name);
        bean.setType(filterType);
        bean.setSelec(selected);
        if (filterType == 0) {
            // The file name is built from System.currentTimeMillis under filterPicDir, so each
            // call picks its name at the moment it runs.
            String filePath = "sample_filter_" + System.currentTimeMillis() + ".jpg";
            String path = FileNameUtil.filterPicDir() + filePath;
            ImageUtils.save(sourceBitmap, path, Bitmap.CompressFormat.JPEG);
            bean.setPicPath(path);
        } else if (filterType == 1) {
            Bitmap bitmap = FilterManager.getInstance().filter(sourceBitmap, 1);
            String filePath = "sample_filter_" + System.currentTimeMillis() + ".jpg";
            String path = FileNameUtil.filterPicDir() + filePath;
            ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
            bean.setPicPath(path);
        } else if (filterType == 2) {
            Bitmap bitmap = FilterManager.getInstance().filter(sourceBitmap, 16);
            String filePath = "sample_filter_" + System.currentTimeMillis() + ".jpg";
            String path = FileNameUtil.filterPicDir() + filePath;
            ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
            bean.setPicPath(path);
        } else {
            // A new GPUImage is created for each preview with the passed context.
            GPUImage gPUImage = new GPUImage(context);
            FilterConfigurator.configure(gPUImage, filterType);
            Bitmap bitmap = gPUImage.getBitmapWithFilterApplied(sourceBitmap);
            String filePath = "sample_filter_" + System.currentTimeMillis() + ".jpg";
            String path = FileNameUtil.filterPicDir() + filePath;
            ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
            bean.setPicPath(path);
        }
        return bean;
    }

    @Override
    public void saveBitmapToFile(Bitmap bitmap, String originalPath, String opPicPath, int type) {
        // Uses the non-cancelable dialog; the filtered bitmap goes to showFilteredBitmap.
        view.showLoadingDialogOfNoCancelable();
        addSubscription(Observable
                .create(e -> filterAndEmit(bitmap, originalPath, opPicPath, type, e))
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Bitmap>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialogOfNoCancelable();
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        view.dismissLoadingDialogOfNoCancelable();
                        view.showFilteredBitmap(bitmap);
                    }
                }));
    }

    private void filterAndEmit(Bitmap bitmap, String input, String output, int type, SafeEmitter2<Bitmap> emitter) throws Exception {
        Bitmap filteredBitmap = filterBitmap(bitmap, input, output, type);
        emitter.onNext(filteredBitmap);
        emitter.onComplete();
    }

    /**
     * Returns the filtered picture: types 1 and 2 filter a file copy at output and decode it back,
     * turning it for 90 or 270 degrees; type 0 returns the source as is; other types filter the
     * in-memory bitmap with GPUImage.
     */
    public final Bitmap filterBitmap(Bitmap sourceBitmap, String input, String output, int type) {
        Bitmap result = sourceBitmap;
        // Output is deleted before any branch, so type 0 and the GPUImage types leave no file at
        // output.
        FileUtils.deleteFile(output);
        if (type == 0) {
            return result;
        }
        if (type == 1) {
            // Filtering works on the copy, so the input file stays untouched; the degree is read
            // from the copy before saveCompressed is called on that path.
            FileUtils.copyFile(input, output);
            int degree = BitmapUtils.readPictureDegree(output);
            // Quality comes from the copied file's size through getCompressQuality.
            FilterManager.getInstance().saveCompressed(output, 1, getCompressQuality(output));
            if (degree == 90 || degree == 270) {
                Bitmap bitmap = ImageUtils.getBitmap(output);
                result = ImageUtils.rotate(bitmap, degree, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
            } else {
                result = ImageUtils.getBitmap(output);
            }
        } else if (type == 2) {
            FileUtils.copyFile(input, output);
            int degree = BitmapUtils.readPictureDegree(output);
            FilterManager.getInstance().saveCompressed(output, 16, getCompressQuality(output));
            if (degree == 90 || degree == 270) {
                Bitmap bitmap = ImageUtils.getBitmap(output);
                result = ImageUtils.rotate(bitmap, degree, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
            } else {
                result = BitmapUtils.getBitmap(output);
            }
        } else {
            // Needs the view's context, so the view must still be attached; the source bitmap is
            // filtered directly, not the file.
            GPUImage gPUImage = new GPUImage(view.getContext());
            FilterConfigurator.configure(gPUImage, type);
            result = gPUImage.getBitmapWithFilterApplied(result);
        }
        return result;
    }

    /**
     * Maps file size in bytes to a JPEG quality in steps: over 4294967296 gives 30, over
     * 3221225472 gives 45, over 2147483648 gives 60, over 1073741824 gives 75, over 629145600
     * gives 90, else 100; a 700000000-byte file gives 90. The size is read again for each test, up
     * to five times.
     */
    public final int getCompressQuality(String path) {
        if (FileUtils.getFileSize(path) > 4294967296L) {
            return 30;
        } else if (FileUtils.getFileSize(path) > 3221225472L) {
            return 45;
        } else if (FileUtils.getFileSize(path) > 2147483648L) {
            return 60;
        } else if (FileUtils.getFileSize(path) > 1073741824) {
            return 75;
        } else if (FileUtils.getFileSize(path) > 629145600) {
            return 90;
        } else {
            return 100;
        }
    }

    @Override
    public void saveEditedBitmap(Bitmap bitmap, int specIndex, PicBean picBean) {
        // The CardScanBean goes to showCardScanDetail.
        view.showLoadingDialog();
        addSubscription(Observable
                .create(e -> buildCardSheet(specIndex, bitmap, picBean, e))
                .compose(RxTransformers.ioToMain())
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
     * Builds a sheet with two pictures stacked on one white canvas: the picBean's op picture, or
     * its source when no op path is set, on top, and the passed bitmap below, both scaled to the
     * spec size and passed through ImageUtils.ʼﹶ with the same value.
     */
    public static void buildCardSheet(int specIndex, Bitmap bitmap, PicBean picBean, SafeEmitter2<CardScanBean> emitter) throws Exception {
        float[] specs = PhotoSpecs.getSpecs(specIndex);
        int targetW = (int) specs[0];
        int targetH = (int) specs[1];
        float topScale = specs[2];
        float bottomScale = specs[3];
        Bitmap cropBitmap = ImageUtils.scale(bitmap, targetW, targetH);
        String opPath = FileNameUtil.image2TextImageFilePath();
        if (!ImageUtils.save(cropBitmap, opPath, Bitmap.CompressFormat.JPEG)) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
            return;
        }
        // The same value is applied to both pictures of the sheet.
        float scaleValue = cropBitmap.getWidth() * topScale;
        Bitmap bmp = ImageUtils.ʼﹶ(cropBitmap, scaleValue);
        int w = (int) (bmp.getWidth() * bottomScale);
        int h = (int) (w * 1.4151261F);
        Bitmap backBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        backBitmap.eraseColor(AppInitializer.getApplication().getResources().getColor(R.color.bg_white));
        // TextUtils.isEmpty is true for null and for an empty string, so either falls back to the
        // source path.
        Bitmap opBitmap = !TextUtils.isEmpty(picBean.getOpPicPath())
                ? ImageUtils.getBitmap(picBean.getOpPicPath())
                : ImageUtils.getBitmap(picBean.getSrcPicPath());
        // The top picture gets the same target size and scaleValue as bmp, because the layout
        // below sizes both slots from bmp's height.
        Bitmap opCropBitmap = ImageUtils.scale(opBitmap, targetW, targetH);
        Bitmap opScaleBitmap = ImageUtils.ʼﹶ(opCropBitmap, scaleValue);
        int left = (w - bmp.getWidth()) / 2;
        // Three equal gaps split the spare height: with h 283 and bmp 100 high, gap is (283 - 200)
        // / 3 = 27 and top is (283 - 200 - 27) / 2 = 28, so the pictures start at 28 and 155 and
        // leave 28 pixels below.
        int gap = (h - bmp.getHeight() * 2) / 3;
        int top = (h - bmp.getHeight() * 2 - gap) / 2;
        // The first position pair, left and top, goes with opScaleBitmap and the second, one
        // picture height plus a gap lower, goes with bmp, matching the argument order.
        Bitmap mergeBitmap = BitmapUtils.mergeBitmap(backBitmap, opScaleBitmap, bmp, left, top, left, top + bmp.getHeight() + gap, 255, false);
        String editPath = FileNameUtil.image2TextImageFilePath();
        boolean isSuccess = ImageUtils.save(mergeBitmap, editPath, Bitmap.CompressFormat.JPEG);
        bitmap.recycle();
        cropBitmap.recycle();
        bmp.recycle();
        backBitmap.recycle();
        // The decoded op picture is recycled too; the file at its path is left in place.
        opBitmap.recycle();
        opCropBitmap.recycle();
        opScaleBitmap.recycle();
        mergeBitmap.recycle();
        if (!isSuccess) {
            emitter.onError(new LocalDisposeException("图片保存失败", -10));
            emitter.onComplete();
        } else {
            // The caller's picBean goes first unchanged and a new PicBean for the freshly saved op
            // path goes second.
            PicBean savedPicBean = new PicBean(opPath, "", "", IdGenerator.nextId());
            emitter.onNext(new CardScanBean(picBean, savedPicBean, editPath));
            emitter.onComplete();
        }
    }

    /**
     * Copies the file to a temporary path, crops that copy by the four points into a new file,
     * passes the result with cropWidth to saveToGallery, and returns the crop path; any exception
     * goes up to the caller.
     */
    public static String cropWithPoints(Point[] points, Context context, int cropWidth, String path) throws Exception {
        String tmpPath = FileNameUtil.tmpImageFilePath();
        FileUtils.copyFile(path, tmpPath);
        String cropPath = FileNameUtil.image2TextImageFilePath();
        PointDetector.getInstance().crop(tmpPath, points, cropPath);
        BitmapUtils.saveToGallery(context, cropPath, cropWidth);
        return cropPath;
    }

    @Override
    public void cropImageFile(Context context, String path, Point[] points, int cropWidth) {
        view.showLoadingDialog();
        addSubscription(Observable
                .just(path)
                .map(p -> cropWithPoints(points, context, cropWidth, p))
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view) {
                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        super.onError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        view.dismissLoadingDialog();
                        view.showImagePath(s);
                    }
                }));
    }

    @Override
    public void applyFilter(Bitmap bitmap, int specIndex) {
        view.showLoadingDialog();
        addSubscription(Observable
                .create(e -> saveRotatedCrop(specIndex, bitmap, e))
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        view.dismissLoadingDialog();
                        view.showErrorMessage2(s);
                    }
                }));
    }

    @Override
    public void saveResultImage(Bitmap bitmap, String originalPath, int editType, String opPicPath, int filterType) {
        addSubscription(Observable
                .create(e -> filterIfNeeded(editType, bitmap, originalPath, opPicPath, filterType, e))
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Bitmap>(view) {
                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialogOfNoCancelable();
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        view.dismissLoadingDialogOfNoCancelable();
                        view.showResultBitmap(bitmap);
                    }
                }));
    }

    /**
     * Edit types other than those listed go through filterBitmap with filterType, which deletes
     * opPicPath before filtering.
     */
    private void filterIfNeeded(int editType, Bitmap bitmap, String originalPath, String opPicPath, int filterType, SafeEmitter2<Bitmap> emitter) throws Exception {
        // These edit types keep the bitmap unfiltered.
        Bitmap editBitmap = (editType == 6 || editType == 7 || editType == 8 || editType == 15 || editType == 11 || editType == 3)
                ? bitmap
                : filterBitmap(bitmap, originalPath, opPicPath, filterType);
        emitter.onNext(editBitmap);
        emitter.onComplete();
    }
}
