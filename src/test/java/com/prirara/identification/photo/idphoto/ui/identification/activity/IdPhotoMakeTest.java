package com.prirara.identification.photo.idphoto.ui.identification.activity;

import static com.prirara.identification.photo.idphoto.ScreenTestSupport.ALIPAY_DONE;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.assertColourNear;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.assertSentToSavedAddress;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.await;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.click;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.clickRow;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.idle;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.next;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.openMain;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.payStatus;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.photo;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.saveAddress;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.savedToAlbum;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetUserAccountNum;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PrintOrdeListBean;

import com.otaliastudios.cameraview.CameraDeviceStandIn;
import com.otaliastudios.cameraview.controls.Facing;
import com.prirara.identification.photo.idphoto.AppConfig;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ScreenTestSupport;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.ui.main.activity.MainActivity;
import com.prirara.identification.photo.idphoto.ui.main.adapter.SizeAdapter;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Making an ID photo (jobs 5 to 8 and 14), from the main screen: choosing the size by search,
 * taking the photo, confirming it, previewing it on another background colour and in another
 * outfit, the pay screen that saves the photo under the day's last free use and after that only
 * once the server has the order paid, and prints of the photo ordered to an address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdPhotoMakeTest {

    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport().cameraAndAlbum().consentGiven().signedIn();

    @Test
    public void searchingASizeOpensTheMakeScreenForIt() throws Exception {
        MainActivity main = openMain();
        click(main, R.id.ll_tab_size);
        click(main, R.id.ll_search);
        IdcSizeListSearchActivity search = next(main, IdcSizeListSearchActivity.class);

        search.etSearch.setText("二寸");
        SizeAdapter found = (SizeAdapter) search.rvSize.getAdapter();
        await(() -> !found.getData().isEmpty() && found.getData().stream().allMatch(s -> s.getTitle().contains("二寸")));
        PhotoSizeBean chosen = found.getData().get(0);
        clickRow(search.rvSize, 0, 0);
        IdcCreateActivity create = next(search, IdcCreateActivity.class);

        assertEquals(chosen.getCode_id(), create.codeId);
        await(() -> create.photoSize != null);
        assertEquals(chosen.getTitle(), create.tvSizeName.getText().toString());
        assertTrue(create.tvXscc.getText().toString().contains(chosen.getPixel_size()));
    }

    @Test
    public void aPhotoTakenAndConfirmedIsPreviewedOnAnotherBackground() throws Exception {
        MainActivity main = openMain();
        await(() -> main.homeFragment.photoSizes.size() >= 3);
        PhotoSizeBean size = main.homeFragment.photoSizes.get(0);
        click(main, R.id.iv_img1);
        IdcCreateActivity create = next(main, IdcCreateActivity.class);
        await(() -> create.photoSize != null);

        click(create, R.id.btn_submit);
        PicTakePictureActivity camera = next(create, PicTakePictureActivity.class);
        assertEquals(size.getTitle(), camera.tvSizeName.getText().toString());
        click(camera, R.id.iv_btn_take_photo);
        idle();
        // The camera device hands over the picture it took.
        CameraDeviceStandIn.deliverPicture(camera.cameraView, photo("taken.jpg", 600, 800), 600, 800, Facing.FRONT);
        PicSureActivity sure = next(camera, PicSureActivity.class);
        assertTrue(new File(sure.path).isFile());

        click(sure, R.id.tv_make);
        IdcPreviewActivity preview = next(sure, IdcPreviewActivity.class);
        assertEquals(size.getCode_id(), preview.photoSizeBean.getCode_id());
        assertTrue(preview.idcBeans.size() > 1);

        clickRow(preview.rvColor, 1, R.id.rl_color);
        await(() -> preview.currentPicIndex == 1);
        // The photo shown is the server's cut-out on the second background colour.
        String url = preview.idcBeans.get(1).getUrl();
        Bitmap shown = BitmapFactory.decodeByteArray(app.server.file(url), 0, app.server.file(url).length);
        assertColourNear(preview.idcBeans.get(1).getColor(), shown.getPixel(2, 2), 16);

        // An outfit from the panel, kept.
        click(preview, R.id.ll_reloading);
        await(() -> preview.reloadingTypeAdapter.getData().size() > 1);
        clickRow(preview.rvReloadingType, 1, 0);
        await(() -> preview.tmpReloadingData != null);
        click(preview, R.id.iv_reloading_save);
        assertEquals(preview.tmpReloadingData, preview.reloadingData);
        // The print layout of the photo.
        click(preview, R.id.tv_idphoto_preview);
        await(() -> preview.previewDialog != null && preview.previewDialog.isShowing());
    }

    @Test
    public void theCameraSizePickerOpensNothingWhileTheSizesHaveNotCome() throws Exception {
        MainActivity main = openMain();
        // Out of reach, the server sends no size list.
        app.server.stop();
        click(main, R.id.iv_make_idphoto);
        PicTakePictureActivity camera = next(main, PicTakePictureActivity.class);
        click(camera, R.id.ll_size);
        assertNull(camera.photoSizeSelectPopup);
        assertFalse(camera.isFinishing());
    }

    @Test
    public void theLastFreeSaveIsCountedThenSavingWaitsUntilTheServerSaysPaid() throws Exception {
        spendTodaysFreeSavesButOne();
        IdcResultPayActivity free = payScreenOfAnAlbumPhoto();
        assertEquals("免费试用", free.tvPrice.getText().toString());
        click(free, R.id.tv_save);
        await(() -> savedToAlbum() > 0);
        // The server counted that save: the main screen finds no free save left.
        // (On a device the make screen lies paused under the others; paused here as well, it
        // doesn't answer the user update that follows by opening the camera.)
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(makeScreen);
        openMain();
        await(() -> !UserManager.hasFreeCount());
        int saved = savedToAlbum();

        IdcResultPayActivity pay = payScreenOfAnAlbumPhoto();
        await(() -> pay.selectedGoods != null);
        assertTrue(pay.tvSave.getText().toString().contains(pay.selectedGoods.getGoods_true_price()));
        // Nor does the server hand out this photo for saving while it is unpaid.
        String picId = String.valueOf(pay.idPhotoV2Bean.getPic_id());
        assertNotEquals(1, AppConfig.getInstance().getIdPhotoV2(picId, "2").blockingFirst().getStatus());

        click(pay, R.id.tv_save);
        await(() -> pay.payPopup != null && pay.payPopup.isShowing());
        pay.payPopup.findViewById(R.id.ll_pay_type2).performClick();
        await(() -> pay.orderSn != null);
        // Alipay (the stand-in) answers cancelled: the order stays unpaid and nothing is saved.
        idle();
        assertNotEquals(2, payStatus(pay.orderSn));
        assertEquals(saved, savedToAlbum());

        // Even a payment the Alipay app reports done saves nothing while the server has it unpaid.
        pay.onAlipayResult(ALIPAY_DONE);
        Thread.sleep(7000);
        await(() -> pay.makingAdPopup != null && !pay.makingAdPopup.isShowing());
        assertEquals(saved, savedToAlbum());

        // Paid on the server: the screen's own check finds it and saves the photo.
        assertTrue(app.server.markPaid(pay.orderSn));
        pay.onAlipayResult(ALIPAY_DONE);
        await(() -> savedToAlbum() > saved);
        await(() -> pay.confirmDialog != null && pay.confirmDialog.dialog.isShowing());
    }

    @Test
    public void withNoPhotoChosenTheMakeScreenGoesNowhere() throws Exception {
        MainActivity main = openMain();
        await(() -> main.homeFragment.photoSizes.size() >= 3);
        click(main, R.id.iv_img1);
        IdcCreateActivity create = next(main, IdcCreateActivity.class);
        await(() -> create.photoSize != null);

        Album.pickedImagePath = null;
        click(create, R.id.btn_camera);
        idle();
        assertNull(shadowOf(create).getNextStartedActivity());
        assertNull(create.photoPath);
        assertFalse(create.isFinishing());
    }

    @Test
    public void printsOfThePhotoAreOrderedToTheSavedAddress() throws Exception {
        saveAddress();
        IdcResultPayActivity pay = payScreenOfAnAlbumPhoto();

        click(pay, R.id.ll_print);
        PhotoPrintActivity print = next(pay, PhotoPrintActivity.class);
        await(() -> print.selectedGoodsBean != null);
        assertEquals("王小明  13800138000", print.tvUsernamePhone.getText().toString());
        click(print, R.id.ll_jiaji);
        click(print, R.id.tv_save);
        await(() -> print.payPopup != null && print.payPopup.isShowing());
        print.payPopup.findViewById(R.id.ll_pay_type2).performClick();
        await(() -> print.orderSn != null);

        AppConfig api = AppConfig.getInstance();
        List<PrintOrdeListBean> orders = api.getPrintOrderList().blockingFirst().getData();
        assertEquals(1, orders.size());
        assertEquals(pay.photoSize.getTitle(), orders.get(0).getTitle());
        assertSentToSavedAddress(orders.get(0));
        // with urgent express, as the screen adds it
        assertEquals(print.tvTotalPrice.getText().toString(), orders.get(0).getOrder_money());
        assertNotEquals(2, payStatus(print.orderSn));
    }

    private IdcCreateActivity makeScreen;

    /** From the home tab: the first popular size, a photo from the album, confirmed, previewed. */
    private IdcPreviewActivity previewOfAnAlbumPhoto() throws Exception {
        MainActivity main = openMain();
        await(() -> main.homeFragment.photoSizes.size() >= 3);
        click(main, R.id.iv_img1);
        IdcCreateActivity create = makeScreen = next(main, IdcCreateActivity.class);
        await(() -> create.photoSize != null);
        Album.pickedImagePath = photo("album.jpg", 600, 800).getAbsolutePath();
        click(create, R.id.btn_camera);
        PicSureActivity sure = next(create, PicSureActivity.class);
        // Picked again here, the album's own file is made into the photo and stays in the album.
        File picked = photo("picked again.jpg", 600, 800);
        Album.pickedImagePath = picked.getAbsolutePath();
        click(sure, R.id.tv_remake);
        click(sure, R.id.tv_make);
        IdcPreviewActivity preview = next(sure, IdcPreviewActivity.class);
        assertTrue(picked.isFile());
        return preview;
    }

    /** The pay screen of a photo from previewOfAnAlbumPhoto. */
    private IdcResultPayActivity payScreenOfAnAlbumPhoto() throws Exception {
        IdcPreviewActivity preview = previewOfAnAlbumPhoto();
        click(preview, R.id.tv_navigation_bar_right);
        return next(preview, IdcResultPayActivity.class);
    }

    /** All but one of today's free uses (each kind the server counts) are spent elsewhere. */
    private void spendTodaysFreeSavesButOne() {
        AppConfig api = AppConfig.getInstance();
        int left = -1;
        for (GetUserAccountNum num : api.getUserAccountNums().blockingFirst().getData()) {
            left += num.getToday_max() - num.getToday_use();
            for (int i = num.getToday_use(); i < num.getToday_max() && left > 0; i++, left--) {
                api.addUserAppNum1(String.valueOf(num.getType()), 1).blockingFirst();
            }
        }
    }
}
