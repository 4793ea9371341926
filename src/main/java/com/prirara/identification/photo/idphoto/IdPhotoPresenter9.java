/*
 * Presents the ID-photo screen: pictures arriving as UpdataPicEvent on the event bus are forwarded
 * to the view, and a chosen front and back pair is composed onto one white page image off the main
 * thread, saved as a JPEG and handed to the view as a CardScanBean. attachView sets the view and
 * starts the event subscription, and every handler afterwards uses that view; both streams are
 * kept through addSubscription. composeCard reports through the SafeEmitter2: onNext then
 * onComplete on success, or onError on a failed save.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.scaner.CardScanBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.UpdataPicEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;

import com.blankj.utilcode.util.ImageUtils;

public class IdPhotoPresenter9 extends BasePresenter<IdPhotoContract.IdPhotoContractView> implements IdPhotoContract.IdPhotoContractListener {
    /**
     * 处理接收到的图片
     *
     * @param event
     */
    private void onPicUpdated(UpdataPicEvent event) throws Exception {
        view.onPicSelected(event.getPicBean());
    }

    /**
     * 视图合成操作
     *
     * @param frontImg
     * @param backImg
     * @param spceid
     * @param st
     */
    public static void composeCard(int spceid, PicBean frontImg, PicBean backImg, SafeEmitter2<CardScanBean> st) throws Exception {
        // spreid holds at least four values for the spec: a target width and height (cast to int),
        // then sreb and spesbxsb, which size the card and the page below.
        float[] spreid = PhotoSpecs.getSpecArray(spceid);
        int widthmm = (int) spreid[0];
        int heightmm = (int) spreid[1];
        float sreb = spreid[2];
        float spesbxsb = spreid[3];

        String frontImgPath = frontImg.getOpPicPath();
        String backImgPath = backImg.getOpPicPath();
        Bitmap bitmap_front_old;
        Bitmap bitmap_back_old;
        // The path from getOpPicPath is preferred; an empty or null one falls back to
        // getSrcPicPath, and the same rule applies to the back image.
        if (!TextUtils.isEmpty(frontImgPath)) {
            bitmap_front_old = ImageUtils.getBitmap(frontImg.getOpPicPath());
        } else {
            bitmap_front_old = ImageUtils.getBitmap(frontImg.getSrcPicPath());
        }
        if (!TextUtils.isEmpty(backImgPath)) {
            bitmap_back_old = ImageUtils.getBitmap(backImg.getOpPicPath());
        } else {
            bitmap_back_old = ImageUtils.getBitmap(backImg.getSrcPicPath());
        }

        // Both images go to the same target size and then through the same ʼﹶ call, so the layout
        // below can take its sizes from the back bitmap alone.
        Bitmap bitmap_front_scaled = ImageUtils.scale(bitmap_front_old, widthmm, heightmm);
        Bitmap bitmap_back_scaled = ImageUtils.scale(bitmap_back_old, widthmm, heightmm);

        Bitmap bitmap_front_new = ImageUtils.ʼﹶ(bitmap_front_scaled, bitmap_front_scaled.getWidth() * sreb);
        Bitmap bitmap_back_new = ImageUtils.ʼﹶ(bitmap_back_scaled, bitmap_back_scaled.getWidth() * sreb);

        //用于存储的bitmap
        int bitmap_saveWidth = (int) (bitmap_back_new.getWidth() * spesbxsb);
        // The page height is a fixed multiple of its width: a width of 1000 gives (int) 1415.1261
        // = 1415.
        int bitmap_saveHeight = (int) (bitmap_saveWidth * 1.4151261F);
        Bitmap bitmap_save = Bitmap.createBitmap(bitmap_saveWidth, bitmap_saveHeight, Bitmap.Config.ARGB_8888);
        //设置保存bitmap的颜色
        bitmap_save.eraseColor(AppContext.getApplication().getResources().getColor(Resources2.Color2.bg_white));

        //计算身份证X
        int cardx = (bitmap_saveWidth - bitmap_back_new.getWidth()) / 2;
        //计算2张身份证与边界的高度
        int SpacingHeight = (bitmap_saveHeight - bitmap_back_new.getHeight() * 2) / 3;
        //计算最后获得的身份证Y轴
        int cardy = (bitmap_saveHeight - bitmap_back_new.getHeight() * 2 - SpacingHeight) / 2;
        // Trace with a 1000×1415 page and an 800×400 card: cardx = 100, SpacingHeight = (1415 -
        // 800) / 3 = 205, cardy = (615 - 205) / 2 = 205, so the front sits at y 205, the back at
        // 205 + 400 + 205 = 810, and 205 remains below it, giving three equal vertical gaps.
        Bitmap bitmap_result = BitmapUtils.overlay(bitmap_save, bitmap_front_new, bitmap_back_new, cardx, cardy,
                cardx, cardy + bitmap_back_new.getHeight() + SpacingHeight, 255, false);

        String imgFilePath = FileDirs.image2TextImageFilePath();

        //保存到指定目录
        boolean isOk = ImageUtils.save(bitmap_result, imgFilePath, Bitmap.CompressFormat.JPEG);
        // All eight bitmaps are recycled once the save has run, whatever its result; only the file
        // path leaves this method, never a bitmap.
        bitmap_back_old.recycle();
        bitmap_front_old.recycle();
        bitmap_front_scaled.recycle();
        bitmap_back_scaled.recycle();
        bitmap_back_new.recycle();
        bitmap_front_new.recycle();
        bitmap_save.recycle();
        bitmap_result.recycle();

        // A failed save becomes a LocalDisposeException with code -10; success carries both
        // PicBeans and the saved path.
        if (!isOk) {
            st.onError(new LocalDisposeException("图片保存失败", -10));
            st.onComplete();
        } else {
            st.onNext(new CardScanBean(frontImg, backImg, imgFilePath));
            st.onComplete();
        }
    }

    @Override
    public void onPicPairSelected(PicBean frontImg, PicBean backImg, int specId) {
        // The dialog shown here is dismissed on both terminal paths, onError and onNext.
        view.showLoadingDialog();
        // composeCard runs when the observable is subscribed, on the schedulers chosen by
        // RxSchedulers.applySchedulers.
        addSubscription(Observable.create(st -> composeCard(specId, frontImg, backImg, st)
        )
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ErrorHandlingObserver<CardScanBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        // The base ErrorHandlingObserver handles the error first, then the dialog
                        // is closed.
                        super.onError(e);
                        IdPhotoPresenter9.this.view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(CardScanBean cardScanBean) {
                        // The dialog is closed before the result reaches the view.
                        IdPhotoPresenter9.this.view.dismissLoadingDialog();
                        IdPhotoPresenter9.this.view.onCardScanned(cardScanBean);
                    }
                }));
    }

    @Override
    public void attachView(IdPhotoContract.IdPhotoContractView view) {
        // super runs first so the view is set before any UpdataPicEvent can reach onPicUpdated.
        super.attachView(view);
        subscribeToPicUpdates();
    }

    public final void subscribeToPicUpdates() {
        // Events are moved to the main thread because onPicUpdated calls straight into the view;
        // each call adds one more subscription.
        addSubscription(EventBusHelper.getInstance().toObservable(UpdataPicEvent.class)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(this::onPicUpdated));
    }
}
