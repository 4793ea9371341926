package com.prirara.identification.photo.idphoto.ui.repair;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.LoginBean;

import com.prirara.identification.photo.idphoto.AppConfig;
import com.prirara.identification.photo.idphoto.AppInitializer;
import com.prirara.identification.photo.idphoto.ConfigHolder;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.ui.repair.piccommoncreate.PicCommonCreateActivity;
import com.prirara.identification.photo.idphoto.ui.repair.picresult.PicResultActivity;
import com.prirara.identification.photo.idphoto.ui.repair.picresultpreview.PicResultPreviewActivity;
import com.prirara.identification.photo.idphoto.ui.repair.picscanner.PicScanNewActivity;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.server.IdPhotoServer;

/**
 * AI photo repair as the home screen opens it ("照片恢复清晰", type 1): the user picks a photo from
 * the album (the album stand-in hands over a picture file), confirms the crop, the photo is
 * uploaded, the repair task is submitted and polled on the server stand-in, and the result image
 * reaches the preview screen, from where it is saved to the album.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiRepairTest {

    private IdPhotoServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The app's start puts its own domain on first use; the stand-in's is put after it.
        AppInitializer.getApplication();
        server = new IdPhotoServer().start();
        RetrofitUrlManager.getInstance().putDomain("id_photo", server.baseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Signed in through the server, keeping what the login flow keeps.
        String phone = "13800138000";
        AppConfig api = AppConfig.getInstance();
        api.verifyCode(phone).blockingFirst();
        LoginBean login = api.login("3", phone, "男", "", "渝北", "重庆", phone, phone, phone,
                server.issuedSmsCode(phone)).blockingFirst().getData();
        SpUtil.putPreference(SpUtil.USER_ID, login.getUser_id());
        SpUtil.putPreference(SpUtil.TOKEN, login.getToken());
    }

    @After
    public void tearDown() {
        Album.pickedImagePath = null;
        server.stop();
    }

    @Test
    public void repairFromTheAlbumReturnsTheResultImage() throws Exception {
        Album.pickedImagePath = photo().getAbsolutePath();
        ArrayList<Integer> examples = new ArrayList<>(Arrays.asList(R.mipmap.ic_eg_rx1_2, R.mipmap.ic_eg_rx1_1,
                R.mipmap.ic_eg_rx2_1, R.mipmap.ic_eg_rx2_2, R.mipmap.ic_eg_rx3_1, R.mipmap.ic_eg_rx3_2));
        Intent open = new Intent(app, PicCommonCreateActivity.class)
                .putExtras(PicCommonCreateActivity.buildBundle("照片恢复清晰", 1, examples, "通过AI技术恢复人像画质，还原高清人像照片", null));
        PicCommonCreateActivity create = Robolectric.buildActivity(PicCommonCreateActivity.class, open).setup().get();

        create.findViewById(R.id.btn_submit).performClick();
        // Not a month or year VIP: the repair offers its free try.
        await(() -> create.vipDialog != null);
        create.vipDialog.tryButton.performClick();
        PicScanNewActivity scan = next(create, PicScanNewActivity.class);

        scan.findViewById(R.id.ll_container_submit).performClick();
        idle();
        scan.confirmDialog.rightButton.performClick();
        PicResultPreviewActivity preview = next(scan, PicResultPreviewActivity.class);

        String result = preview.picBean.getOpPicPath();
        assertArrayEquals(server.file("repair/" + new File(result).getName()), Files.readAllBytes(new File(result).toPath()));
        // The whole photo was sent (the crop frame starts on the picture's corners, to a pixel).
        Bitmap repaired = BitmapFactory.decodeFile(result);
        assertEquals(400, repaired.getWidth(), 1);
        assertEquals(500, repaired.getHeight(), 1);

        preview.findViewById(R.id.ll_container_save).performClick();
        idle();
        preview.saveDialog.rightButton.performClick();
        next(preview, PicResultActivity.class);
        File[] saved = new File(ConfigHolder.getSavePath()).listFiles();
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertArrayEquals(Files.readAllBytes(new File(result).toPath()), Files.readAllBytes(saved[0].toPath()));
    }

    /** A 400x500 photo with a few colour blocks, as a picture on the device. */
    private File photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(200, 210, 220));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(120, 80, 60));
        canvas.drawCircle(200, 200, 90, paint);
        paint.setColor(Color.rgb(40, 60, 120));
        canvas.drawRect(80, 320, 320, 500, paint);
        File file = new File(app.getCacheDir(), "old_photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** The screen the given one starts next, opened with the intent it was started with. */
    private <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; background work gets up to 30 s. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }
}
