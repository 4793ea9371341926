package com.prirara.identification.photo.idphoto.ui.identification.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.LoginBean;

import com.prirara.identification.photo.idphoto.AppConfig;
import com.prirara.identification.photo.idphoto.ConfigHolder;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.ToastUtils;
import com.prirara.identification.photo.idphoto.app.App;
import com.prirara.identification.photo.idphoto.ui.main.activity.MainActivity;
import com.prirara.identification.photo.idphoto.ui.other.WelComeActivity;
import com.yanzhenjie.album.Album;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import standin.server.IdPhotoServer;

/**
 * What the ID-photo screen tests share: the app started with consent given and a signed-in user,
 * pointed at the ID-photo server stand-in, with camera and storage permissions granted.
 */
public abstract class ScreenTestBase {

    protected IdPhotoServer server;
    protected App app;
    /** What the app writes into the album through MediaStore, one stream per inserted image. */
    protected final List<ByteArrayOutputStream> albumImages = new ArrayList<>();
    /** The screens a test opened, closed after it so that none hears the next test's events. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        server = new IdPhotoServer().start();
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The gallery keeps what the app writes into it (images are inserted with ids 1, 2, ...).
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        resolver.setNextDatabaseIdForInserts(1);
        for (int id = 1; id <= 8; id++) {
            ByteArrayOutputStream image = new ByteArrayOutputStream();
            albumImages.add(image);
            resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), id), image);
        }
        // Consent given, as the launcher stores it, and the SDKs started as agreeing starts them.
        SpUtil.put(SpUtil.IS_AGREE_PRIVACY, true);
        app.initSdk();
        // The start puts the app's own API address; the tests point it at the stand-in.
        RetrofitUrlManager.getInstance().putDomain("id_photo", server.baseUrl());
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
    public void stopServer() {
        Album.pickedImagePath = null;
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        server.stop();
    }

    /** Opens the screen with the intent as Android starts it. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The main screen as the launcher opens it (consent given before), on its home tab. */
    protected MainActivity openMain() throws InterruptedException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        launcher.setClassName(app, app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        Activity welcome = open(WelComeActivity.class, launcher);
        return next(welcome, MainActivity.class);
    }

    /** A width x height photo with a face-like shape on a light wall, as a picture on the device. */
    protected File photo(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(230, 232, 236));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(200, 150, 120));
        canvas.drawCircle(width / 2f, height * 0.4f, width * 0.22f, paint);
        paint.setColor(Color.rgb(30, 40, 70));
        canvas.drawRect(width * 0.2f, height * 0.7f, width * 0.8f, height, paint);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** The screen the given one starts next, opened with the intent it was started with. */
    protected <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return open(type, started[0]);
    }

    /**
     * Taps the view with this id half a second after whatever came before, as a user would (the
     * screens drop taps that follow each other within 300 ms).
     */
    protected static void click(Activity screen, int id) throws InterruptedException {
        // The drop is timed by the wall clock, the main thread's tasks by the looper's clock.
        Thread.sleep(350);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screen.findViewById(id).performClick();
        idle();
    }

    /** Lays the list out and clicks the row at position (or the row's child view with childId). */
    protected static void clickRow(RecyclerView list, int position, int childId) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        View target = childId == 0 ? holder.itemView : holder.itemView.findViewById(childId);
        target.performClick();
        idle();
    }

    /** The pixel is the colour "#RRGGBB", give or take JPEG rounding. */
    protected static void assertColourNear(String expected, int pixel) {
        int rgb = Integer.parseInt(expected.substring(1), 16);
        for (int shift = 0; shift <= 16; shift += 8) {
            int diff = Math.abs(((rgb >> shift) & 0xFF) - ((pixel >> shift) & 0xFF));
            assertTrue(expected + " vs " + Integer.toHexString(pixel), diff <= 16);
        }
    }

    /**
     * How many photos went into the album: files copied into the save folder, and (Android 11 on)
     * images written through MediaStore.
     */
    protected int savedToAlbum() {
        File[] files = new File(ConfigHolder.getSavePath()).listFiles();
        int count = files == null ? 0 : files.length;
        for (ShadowContentResolver.InsertStatement insert : shadowOf(app.getContentResolver()).getInsertStatements()) {
            if (insert.getContentValues().containsKey(MediaStore.Images.Media.DISPLAY_NAME)) {
                count++;
            }
        }
        return count;
    }

    /** The text of the app's last toast, or null. */
    protected static CharSequence lastMessage() {
        return ToastUtils.toastText == null ? null : ToastUtils.toastText.getText();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, moving its clock on in small steps (popups hold results back for a
     * moment), until the condition holds; background work gets up to 30 s.
     */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 30_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out; last message shown: " + lastMessage(), System.nanoTime() < end);
            Thread.sleep(20);
        }
    }
}
