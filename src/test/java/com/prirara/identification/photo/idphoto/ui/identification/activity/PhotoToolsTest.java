/*
 * Takes album photos through the home tab's photo tools and a retouch order's detail screen, under
 * Robolectric with native graphics and against the test server in `app`. Each tool test opens the
 * main screen and taps the tool's entry. It sets `Album.pickedImagePath` before the pick button is
 * tapped, then checks the files the server returns and what reaches the album. The paid flows
 * share one order of steps: pay with the second pay type, confirm nothing is saved while the order
 * is unpaid, mark it paid on the server, and only then hand the screen ALIPAY_DONE so that its own
 * server check does the saving.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import static com.prirara.identification.photo.idphoto.ScreenTestSupport.ALIPAY_DONE;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.assertColourNear;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.await;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.click;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.clickRow;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.idle;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.lastToast;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.next;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.openMain;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.payStatus;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.photo;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.savedToAlbum;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.RepairOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoColorBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import com.prirara.identification.photo.idphoto.AppConfig;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ScreenTestSupport;
import com.prirara.identification.photo.idphoto.ui.main.activity.MainActivity;
import com.yanzhenjie.album.Album;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The photo tools opened from the home tab (jobs 9 to 12): a new background colour, a new size and
 * file size, a crop to an ID-photo size, and a manual retouch order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoToolsTest {

    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport().cameraAndAlbum().consentGiven().signedIn();

    @Test
    public void anAlbumPhotoGetsAnotherBackgroundAndIsSavedOncePaid() throws Exception {
        MainActivity main = openMain();
        click(main, R.id.ll_changbg);
        ChangeBackgroundActivity change = next(main, ChangeBackgroundActivity.class);

        // The album pick hands back whatever path is set here, so it must be set before tapping
        // the pick button.
        Album.pickedImagePath = photo("album.jpg", 600, 800).getAbsolutePath();
        click(change, R.id.ll_no_pic);
        await(() -> change.photoResult != null);
        assertEquals(View.VISIBLE, change.tvNavigationBarRight.getVisibility());
        // 600 x 800 px print at 300 dpi as 51 x 68 mm.
        assertEquals("51mm", change.tvWMm.getText().toString());
        // 600/300*25.4 = 50.8 and 800/300*25.4 = 67.7; cutting off the fractions would have given
        // 50mm and 67mm instead.
        assertEquals("68mm", change.tvHMm.getText().toString());

        // The second colour of the list (colour id 2).
        clickRow(change.rvColor, 1, R.id.rl_color);
        // The recoloured result arrives asynchronously, so this waits until `photoResult` carries
        // colour id "2".
        await(() -> "2".equals(change.photoResult.getColor_id()));
        Bitmap result = image(change.photoResult.getUrl());
        // Pixel (2, 2) sits in a corner, inside the background, and is compared with the server's
        // colour for id 2 at tolerance 16.
        assertColourNear(serverColour(2), result.getPixel(2, 2), 16);

        click(change, R.id.tv_navigation_bar_right);
        ChangeBackgroundPayActivity pay = next(change, ChangeBackgroundPayActivity.class);
        // Save is tapped only once `selectedGoods` has been loaded.
        await(() -> pay.selectedGoods != null);
        click(pay, R.id.tv_save);
        await(() -> pay.payPopup != null && pay.payPopup.isShowing());
        pay.payPopup.findViewById(R.id.ll_pay_type2).performClick();
        await(() -> pay.orderSn != null);
        idle();
        // While the order is unpaid, nothing may reach the album.
        assertEquals(0, savedToAlbum());

        // Paid on the server; the screen's check after the Alipay app reports back saves the photo.
        assertTrue(app.server.markPaid(pay.orderSn));
        // With the order paid, the screen's own check after this result finds it paid and saves.
        pay.onAlipayResult(ALIPAY_DONE);
        await(() -> savedToAlbum() > 0);
    }

    @Test
    public void anAlbumPhotoIsSavedAtTheChosenDpiWithinTheFileSizeRange() throws Exception {
        MainActivity main = openMain();
        click(main, R.id.ll_chang_size);
        ChangeSizeActivity change = next(main, ChangeSizeActivity.class);

        // At 300 dpi, 900 px gives 900/300*25.4 = 76.2, shown as "76mm".
        Album.pickedImagePath = photo("album.jpg", 900, 1200).getAbsolutePath();
        click(change, R.id.ll_no_pic);
        await(() -> change.srcImgPath != null && change.tvNavigationBarRight.getVisibility() == View.VISIBLE);
        assertEquals("76mm", change.tvWMm.getText().toString());
        click(change, R.id.ll_dp300);
        assertEquals(300, change.dpi);

        // A range the screen refuses: nothing is sent.
        change.etSizeMin.setText("3");
        // A minimum of 3 KB is below the screen's floor, and the toast asks for more than 5 KB.
        change.etSizeMax.setText("20");
        click(change, R.id.tv_navigation_bar_right);
        assertEquals("文件大小请大于5KB", lastToast());
        // The ad popup stays hidden, which shows the request never started.
        assertFalse(change.adPopup.isShowing());

        // A minimum of 10 KB with the maximum of 20 KB still set is accepted.
        change.etSizeMin.setText("10");
        click(change, R.id.tv_navigation_bar_right);
        await(() -> change.saveDialog != null && change.saveDialog.dialog.isShowing());
        assertEquals(1, savedToAlbum());
        byte[] saved = app.albumImages.get(0).toByteArray();
        // 10 * 1024 = 10240 to 20 * 1024 = 20480 bytes; on failure the message gives the actual
        // length.
        assertTrue(saved.length + " bytes", saved.length <= 20 * 1024 && saved.length >= 10 * 1024);
        // JFIF density in dots per inch.
        assertEquals(1, saved[13]);
        // The JFIF X density is a big-endian 16-bit value at offsets 14 and 15. Each byte is
        // masked with 0xFF because Java bytes are signed. For example, 300 = 0x012C is stored as
        // the bytes 1 and 44.
        assertEquals(300, ((saved[14] & 0xFF) << 8) | (saved[15] & 0xFF));
    }

    @Test
    public void anAlbumPhotoIsCroppedToTheChosenSize() throws Exception {
        MainActivity main = openMain();
        click(main, R.id.ll_crop_pic);
        CropPicCreateActivity create = next(main, CropPicCreateActivity.class);

        // Without a photo the size crop is refused.
        click(create, R.id.tv_crop_size);
        idle();
        // With no source photo, tapping the size crop starts no activity.
        assertNull(shadowOf(create).getNextStartedActivity());

        Album.pickedImagePath = photo("album.jpg", 800, 800).getAbsolutePath();
        click(create, R.id.ll_no_pic);
        await(() -> create.srcImagePath != null);
        click(create, R.id.tv_crop_size);
        CropPicActivity crop = next(create, CropPicActivity.class);
        await(() -> crop.selectedSize != null);
        // The size is picked from a search result.
        crop.etSearch.setText("护照");
        // The search runs on the keyboard's search action, not on the text change.
        crop.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> crop.hotSizeList != null);
        // Row 0 is the first search result, and tapping it replaces `selectedSize`.
        clickRow(crop.rvSize, 0, 0);
        PhotoSizeBean size = crop.selectedSize;
        assertEquals("护照", size.getTitle());

        click(crop, R.id.tv_navigation_bar_right);
        CropPicPayActivity pay = next(crop, CropPicPayActivity.class);
        // The crop has the size's proportions and a file size within the size's range.
        byte[] file = app.server.file(pay.photoResult.getUrl());
        Bitmap cropped = BitmapFactory.decodeByteArray(file, 0, file.length);
        // For a pixel size written like "390*567px", "px" is stripped and the text split on "*",
        // giving the ratio 390/567 ≈ 0.688. That ratio must match the crop's width over height to
        // within 0.01.
        String[] px = size.getPixel_size().replace("px", "").split("\\*");
        float ratio = Float.parseFloat(px[0].trim()) / Float.parseFloat(px[1].trim());
        assertEquals(ratio, cropped.getWidth() / (float) cropped.getHeight(), 0.01f);
        // For a file size written like "10~20kb", the part after "~" is the upper bound, 20 * 1024
        // = 20480 bytes; only that bound is checked.
        String[] kb = size.getFile_size().replace("kb", "").split("~");
        assertTrue(file.length <= Integer.parseInt(kb[1].trim()) * 1024);
        assertEquals(size.getTitle(), pay.tvSizeName.getText().toString());
    }

    @Test
    public void aRetouchOrderIsPaidAndGetsItsPhoto() throws Exception {
        MainActivity main = openMain();
        // The repair types load asynchronously, so the first row can be tapped only once the
        // adapter holds data.
        await(() -> main.homeFragment.repairTypeAdapter.getData().size() > 0);
        clickRow(main.homeFragment.rvRepair, 0, 0);
        RepairPhotoActivity repair = next(main, RepairPhotoActivity.class);
        await(() -> repair.selectedGood != null && repair.photoSize != null);

        repair.etRemark.setText("头发整理一下");
        click(repair, R.id.tv_save);
        // The first save only reveals the pay panel; `tv_save1` then places the order.
        assertEquals(View.VISIBLE, repair.llPay.getVisibility());
        click(repair, R.id.tv_save1);
        await(() -> repair.orderSn != null);
        idle();
        assertNotEquals(2, payStatus(repair.orderSn));

        assertTrue(app.server.markPaid(repair.orderSn));
        // Hands the screen the Alipay "done" result; the server now has the order paid, so the
        // notice dialog follows.
        repair.showMessage(ALIPAY_DONE);
        await(() -> repair.noticeDialog != null);
        // The notice dialog's right button leads to an album pick, so the path must be set before
        // the click.
        Album.pickedImagePath = photo("portrait.jpg", 600, 800).getAbsolutePath();
        repair.noticeDialog.rightButton.performClick();
        // Back to the order tab once the photo is up; the order holds the size, colour, remark and photo.
        next(repair, MainActivity.class);
        RepairOrderDetailBean order = AppConfig.getInstance().getRepairOrderDetail(repair.orderSn).blockingFirst().getData();
        assertEquals(2, order.getUser_status());
        assertEquals(repair.photoSize.getTitle(), order.getPhoto_specification_print_title());
        assertEquals(repair.colorCode, order.getSelect_bg_color());
        assertEquals("头发整理一下", order.getUser_remark());
        assertTrue(app.server.file(order.getUser_upload_image_url()).length > 0);
    }

    @Test
    public void aRetouchOrderInProductionLeavesNoCountdownBehindItsClosedDetail() throws Exception {
        // A paid retouch order as the retouch screen places it: in production, with its deadline shown.
        String sn = AppConfig.getInstance().makeOrderWithAddress("1001", "2", "1", "1", "1", "1", "").blockingFirst().getData().getOrder_sn();
        assertTrue(app.server.markPaid(sn));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairOrderDetailActivity.class)
                .putExtras(RepairOrderDetailActivity.buildBundle(sn));
        // Built with a controller so that the test can take the screen through pause, stop and
        // destroy itself.
        ActivityController<RepairOrderDetailActivity> controller = Robolectric.buildActivity(RepairOrderDetailActivity.class, intent).setup();
        RepairOrderDetailActivity detail = controller.get();
        await(() -> detail.orderDetail != null);
        assertEquals(View.VISIBLE, detail.tvEndTime.getVisibility());

        controller.pause().stop().destroy();
        // After destroy, no countdown message (what 1001 or 1002) may still be queued on
        // `timerHandler`. Otherwise the timer would keep running against a destroyed screen.
        assertFalse(detail.timerHandler.hasMessages(1001) || detail.timerHandler.hasMessages(1002));
    }

    /** The colour the server lists under this id. */
    private static String serverColour(int id) {
        // Searches the server's colour list by id and fails the test with a message, instead of
        // returning null, when the id is missing.
        for (PhotoColorBean colour : AppConfig.getInstance().getPhotoColors().blockingFirst().getData()) {
            if (colour.getId() == id) {
                return colour.getColor();
            }
        }
        throw new AssertionError("no colour " + id);
    }

    private Bitmap image(String url) {
        // Reads the file's bytes from the test server. `decodeByteArray` returns null for bytes it
        // cannot decode, so the callers' `getPixel` would then fail.
        byte[] bytes = app.server.file(url);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

}
