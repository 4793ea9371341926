/*
 * Runs the repair flow screen by screen with NATIVE graphics, so bitmaps are real and can be
 * decoded and measured. The rule adds camera and album support and a signed-in user, and the album
 * returns the path set in Album.pickedImagePath. Each following screen is taken with next(); the
 * result file is compared byte for byte first with the server's file of the same name, then with
 * the copy saved to the save path.
 */
package com.prirara.identification.photo.idphoto.ui.repair;

import static com.prirara.identification.photo.idphoto.ScreenTestSupport.await;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.click;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.next;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.open;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.photo;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prirara.identification.photo.idphoto.ConfigHolder;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ScreenTestSupport;
import com.prirara.identification.photo.idphoto.ui.repair.piccommoncreate.PicCommonCreateActivity;
import com.prirara.identification.photo.idphoto.ui.repair.picresult.PicResultActivity;
import com.prirara.identification.photo.idphoto.ui.repair.picresultpreview.PicResultPreviewActivity;
import com.prirara.identification.photo.idphoto.ui.repair.picscanner.PicScanNewActivity;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * AI photo repair as the home screen opens it ("照片恢复清晰", type 1): the user picks a photo from
 * the album (the album stand-in hands over a picture file), confirms the crop, the photo is
 * uploaded, the repair task is submitted and polled on the server stand-in, and the result image
 * reaches the preview screen, from where it is saved to the album.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiRepairTest {

    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport().cameraAndAlbum().signedIn();

    @Test
    public void repairFromTheAlbumReturnsTheResultImage() throws Exception {
        // A 400 by 500 picture; the same sizes are checked again on the repaired image.
        Album.pickedImagePath = photo("old_photo.jpg", 400, 500).getAbsolutePath();
        // The six example images passed to the create screen in its bundle.
        ArrayList<Integer> examples = new ArrayList<>(Arrays.asList(R.mipmap.ic_eg_rx1_2, R.mipmap.ic_eg_rx1_1,
                R.mipmap.ic_eg_rx2_1, R.mipmap.ic_eg_rx2_2, R.mipmap.ic_eg_rx3_1, R.mipmap.ic_eg_rx3_2));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PicCommonCreateActivity.class)
                .putExtras(PicCommonCreateActivity.buildBundle("照片恢复清晰", 1, examples, "通过AI技术恢复人像画质，还原高清人像照片", null));
        PicCommonCreateActivity create = open(PicCommonCreateActivity.class, open);

        create.findViewById(R.id.btn_submit).performClick();
        // Not a month or year VIP: the repair offers its free try.
        await(() -> create.vipDialog != null);
        // The free try leads on to the scan screen with no purchase.
        create.vipDialog.tryButton.performClick();
        PicScanNewActivity scan = next(create, PicScanNewActivity.class);

        // The submit area asks for the crop to be confirmed in a dialog, whose right button goes
        // on.
        click(scan.findViewById(R.id.ll_container_submit));
        scan.confirmDialog.rightButton.performClick();
        PicResultPreviewActivity preview = next(scan, PicResultPreviewActivity.class);

        String result = preview.picBean.getOpPicPath();
        // The local result must equal the server's file under repair/ with the same name, so the
        // download is complete and unchanged.
        assertArrayEquals(app.server.file("repair/" + new File(result).getName()), Files.readAllBytes(new File(result).toPath()));
        // The whole photo was sent (the crop frame starts on the picture's corners, to a pixel).
        Bitmap repaired = BitmapFactory.decodeFile(result);
        // A delta of 1 allows for rounding when the crop frame maps back to the picture; for
        // example 399 or 401 wide still passes.
        assertEquals(400, repaired.getWidth(), 1);
        assertEquals(500, repaired.getHeight(), 1);

        click(preview.findViewById(R.id.ll_container_save));
        preview.saveDialog.rightButton.performClick();
        next(preview, PicResultActivity.class);
        // The save folder must hold exactly one file, the saved copy.
        File[] saved = new File(ConfigHolder.getSavePath()).listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        // Same bytes as the result file, so the image was copied and not encoded again.
        assertArrayEquals(Files.readAllBytes(new File(result).toPath()), Files.readAllBytes(saved[0].toPath()));
    }
}
