/*
 * Runs image composition, template loading and template deletion for a signature photo screen as
 * RxJava work, then reports each result to the attached view. Each public entry point wraps a
 * static or private worker in Observable.create, applies the shared scheduler transformer, and
 * registers the resulting disposable through addSubscription. The compose workers draw the overlay
 * bitmaps of PhotoPoint items onto a mutable copy of the source image, save it as a JPEG to a new
 * path and emit that path once. attachView also starts listening for signature update events.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.SignatureTemplateBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBSignatureTemplateUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.file.SignatureUpdateEvent;
import cn.daltaro.zldkj.baselibrary.scaner.widget.MyPhotoView;

import com.blankj.utilcode.util.ImageUtils;

import java.util.Collections;
import java.util.List;

public class SignaturePresenter extends BasePresenter<IdPhotoContract5.ProcessView> implements IdPhotoContract5.ProcessPresenter {

    /**
     * Deletes the row by id, then emits the list position rather than the id so the view can
     * locate the item; this emitter is never completed.
     */
    public static void deleteSignatureTemplate(long id, int position, ObservableEmitter<Integer> emitter) throws Exception {
        DBSignatureTemplateUtils.delById(id);
        emitter.onNext(position);
    }

    /**
     * Builds the saved image at the source bitmap's resolution. With scale above 1, the overlays
     * are first drawn onto a transparent layer the size of the source, and that layer is then
     * stretched by scale onto a copy of the source; for scale 2, an overlay pixel drawn at (100,
     * 50) ends up at (200, 100). With scale 1 or below, the overlays are drawn straight onto the
     * copy and scale has no effect.
     */
    private void composeAndSaveBitmap(String bitmapPath, float scale, List<PhotoPoint> pointViews, ObservableEmitter<String> emitter) throws Exception {
        Paint paint = new Paint();
        PaintUtils.init(paint);
        Bitmap bmp = ImageUtils.getBitmap(bitmapPath);
        String path = FileDirs.image2TextImageFilePath();
        if (scale > 1) {
            Bitmap bmg = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
            Bitmap newb = bmg.copy(bmg.getConfig(), true);
            Canvas cv = new Canvas(newb);
            for (int i = 0; i < pointViews.size(); i++) {
                cv.drawBitmap(pointViews.get(i).getBitmap(), pointViews.get(i).getMatrix(), paint);
            }

            // Canvas requires a mutable bitmap, so the overlays are composed on a mutable copy of
            // the source rather than on the decoded bitmap.
            Bitmap newb1 = bmp.copy(bmp.getConfig(), true);
            Canvas cv1 = new Canvas(newb1);

            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            cv1.drawBitmap(newb, matrix, paint);
            ImageUtils.save(newb1, path, Bitmap.CompressFormat.JPEG);
            // Intermediate bitmaps are recycled only after save has written the file, since the
            // save reads from newb1.
            bmg.recycle();

            if (newb != null) {
                newb.recycle();
            }

            if (newb1 != null) {
                newb1.recycle();
            }
        } else {
            Bitmap newb = bmp.copy(bmp.getConfig(), true);
            Canvas cv = new Canvas(newb);
            for (int i = 0; i < pointViews.size(); i++) {
                cv.drawBitmap(pointViews.get(i).getBitmap(), pointViews.get(i).getMatrix(), paint);
            }
            ImageUtils.save(newb, path, Bitmap.CompressFormat.JPEG);

            if (newb != null) {
                newb.recycle();
            }
        }

        if (bmp != null) {
            bmp.recycle();
        }

        // The path is emitted only after the file is written, so subscribers receive a finished
        // image.
        emitter.onNext(path);
        emitter.onComplete();
    }

    /**
     * Overlay matrices here are in view coordinates, so each is shifted to the displayed image
     * rectangle, and the layer is then scaled by scale divided by the view's own scale.
     */
    private void composeAndSaveWithView(String bitmapPath, MyPhotoView photoView, float scale, List<PhotoPoint> pointViews, ObservableEmitter<String> emitter) throws Exception {
        Paint paint = new Paint();
        PaintUtils.init(paint);
        Bitmap bmp = ImageUtils.getBitmap(bitmapPath);
        String path = FileDirs.image2TextImageFilePath();

        PhotoViewInfo info = photoView.getInfo();
        // For scale 2 and a view scale of 0.5, fscale is 4, so a layer pixel at (10, 5) maps to
        // (40, 20) in the source image.
        float fscale = scale / info.scale;

        // The layer has the size of the displayed image rectangle truncated to whole pixels; a
        // 300.7 by 200.2 rectangle gives a 300 by 200 layer.
        Bitmap bmg = Bitmap.createBitmap((int) info.rect.width(), (int) info.rect.height(), Bitmap.Config.ARGB_8888);
        Bitmap newb = bmg.copy(bmg.getConfig(), true);
        Canvas cv = new Canvas(newb);
        for (int i = 0; i < pointViews.size(); i++) {
            PhotoPoint point = pointViews.get(i);
            Bitmap pb = point.getBitmap();
            Matrix matrix = point.getMatrix();
            // Moves each overlay so the rectangle's top-left corner becomes the layer origin;
            // postTranslate changes the very Matrix object that getMatrix returned.
            matrix.postTranslate(-info.rect.left, -info.rect.top);
            cv.drawBitmap(pb, matrix, paint);
        }

        Bitmap newb1 = bmp.copy(bmp.getConfig(), true);
        Canvas cv1 = new Canvas(newb1);

        Matrix matrix = new Matrix();
        matrix.setScale(fscale, fscale);
        cv1.drawBitmap(newb, matrix, paint);
        ImageUtils.save(newb1, path, Bitmap.CompressFormat.JPEG);
        bmg.recycle();

        if (newb != null) {
            newb.recycle();
        }

        if (newb1 != null) {
            newb1.recycle();
        }
        bmp.recycle();

        emitter.onNext(path);
        emitter.onComplete();
    }

    /**
     * Reacts to every signature update event only by showing the loading indicator; the event's
     * content is not read.
     */
    private void onSignatureUpdate(SignatureUpdateEvent event) throws Exception {
        view.showLoading();
    }

    /**
     * Draws bitmap over bitmap1 at the top-left corner with full alpha, then saves the result as a
     * JPEG and emits its path.
     */
    public static void blendAndSaveBitmap(Bitmap bitmap1, Bitmap bitmap, ObservableEmitter<String> emitter) throws Exception {
        Bitmap bmp = ImageUtils.addImageWatermark(bitmap1,bitmap, 0, 0, 255);
        String path = FileDirs.image2TextImageFilePath();
        ImageUtils.save(bmp, path, Bitmap.CompressFormat.JPEG);
        emitter.onNext(path);
        emitter.onComplete();
    }

    @Override
    public void processBitmaps(Bitmap bitmap1, Bitmap bitmap) {
        // The loading dialog is dismissed in both onNext and onError, so it closes on success and
        // on failure alike.
        view.showLoadingDialog();
        addSubscription(Observable.<String>create(x -> blendAndSaveBitmap(bitmap1, bitmap, x))
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new BaseObserver<String>(view, "保存失败") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        view.dismissLoadingDialog();
                        view.showToast("保存成功");
                        view.showError(s);
                    }
                }));
    }

    @Override
    public void applyTemplate(String bitmapPath, List<PhotoPoint> pointViews, float scale) {
        view.showLoadingDialog();
        addSubscription(Observable.<String>create(x -> composeAndSaveBitmap(bitmapPath, scale,pointViews, x))
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new BaseObserver<String>(view, "保存失败") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        view.dismissLoadingDialog();
                        view.showToast("保存成功");
                        view.showError(s);
                    }
                }));
    }

    /**
     * Collections.reverse reorders the returned list in place, so the view receives the templates
     * in the reverse of the query order.
     */
    public static void queryTemplates(ObservableEmitter<List<SignatureTemplateBean>> emitter) throws Exception {
        List<SignatureTemplateBean> templateBeans = DBSignatureTemplateUtils.queryByUserId();
        Collections.reverse(templateBeans);
        emitter.onNext(templateBeans);
        emitter.onComplete();
    }

    @Override
    public void reset() {
        // The result goes straight to showTemplates, and no loading dialog is shown for this
        // query.
        addSubscription(Observable.<List<SignatureTemplateBean>>create(x -> queryTemplates(x)).compose(RxTransformers.applySchedulers())
                .subscribeWith(new BaseObserver<List<SignatureTemplateBean>>(null) {
                    @Override
                    public void onNext(List<SignatureTemplateBean> templateBeans) {
                        view.showTemplates(templateBeans);
                    }
                }));
    }

    @Override
    public void applyTemplateToView(String bitmapPath,List<PhotoPoint> list, float scale, MyPhotoView photoView) {
        view.showLoadingDialog();
        addSubscription(Observable.<String>create(x -> composeAndSaveWithView(bitmapPath, photoView, scale,list, x))
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new BaseObserver<String>(view, "保存失败") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        view.dismissLoadingDialog();
                        view.showToast("保存成功");
                        view.showError(s);
                    }
                }));
    }

    @Override
    public void attachView(IdPhotoContract5.ProcessView view) {
        super.attachView(view);
        // Registering here places the event subscription among those held through addSubscription,
        // alongside the task subscriptions.
        registerEventBus();
    }

    public void deleteTemplate(int position, long templateId) {
        addSubscription(Observable.<Integer>create(x -> deleteSignatureTemplate(templateId, position, x))
                .compose(RxTransformers.applySchedulers())
                .subscribeWith(new BaseObserver<Integer>(null) {
                    @Override
                    public void onNext(Integer integer) {
                        // The value received is the deleted item's list position, emitted by
                        // deleteSignatureTemplate, not the template id.
                        view.showProgress(integer);
                    }
                }));
    }

    public final void registerEventBus() {
        addSubscription(EventBusHelper.getInstance().toObservable(SignatureUpdateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(x -> onSignatureUpdate(x)));
    }
}
