/*
 * Shared JUnit rule and static helpers for the app's Robolectric tests. Before each test the rule
 * installs the Rx hooks, starts an IdPhotoServer and points both the system properties and
 * RetrofitUrlManager at it. It then applies the options the test chose through the builder
 * methods, in a fixed order: album, then consent, then sign-in. After the test it settles the
 * looper, destroys the screens opened through open in reverse order, and undoes the hooks, the
 * properties and the server. The static helpers share the main looper: open and next start
 * activities and record them for teardown, click and await move the looper clock, and ViewCalls
 * records what presenters tell proxy views.
 */
package com.prirara.identification.photo.idphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.LoginBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoV2Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.oss.GetStsAccountBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PrintOrdeListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PrintOrderDetailBean;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.prirara.identification.photo.idphoto.app.App;
import com.prirara.identification.photo.idphoto.ui.main.activity.MainActivity;
import com.prirara.identification.photo.idphoto.ui.other.WelComeActivity;
import com.yanzhenjie.album.Album;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import standin.server.IdPhotoServer;

/**
 * What the tests share. As a rule it starts the server stand-in before each test and points the
 * app at it, sets up what the test asks for (a signed-in user as the login screen leaves one,
 * consent given, camera and album on the device), and undoes it all after the test. Its static
 * helpers open screens as Android does, tap them as a user would, and wait for the main looper
 * and background work.
 */
public final class ScreenTestSupport extends ExternalResource {

    /** A payment the Alipay app reports done. */
    public static final String ALIPAY_DONE = "resultStatus={9000};memo={};result={}";

    /** The screens a test opened, closed after it so that none hears the next test's events. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** The server stand-in of the running test. */
    public IdPhotoServer server;
    /** With cameraAndAlbum: what the app writes into the album through MediaStore, one stream per image. */
    public final List<ByteArrayOutputStream> albumImages = new ArrayList<>();
    /**
     * The four option flags are set only through the builder methods, which must be called before
     * JUnit runs before(). JUnit builds a new test instance, and so a new rule, for each test, so
     * the flags start false every time.
     */
    private boolean rx;
    private boolean cameraAndAlbum;
    private boolean consent;
    private boolean user;

    /** RxJava's io and main-thread work runs on the calling thread. */
    public ScreenTestSupport rxOnCallingThread() {
        // Returns this so the options can be chained where the rule field is declared.
        rx = true;
        return this;
    }

    /**
     * Camera and storage permissions granted; the gallery keeps what the app writes into it
     * through MediaStore (images inserted with ids 1, 2, ...) in albumImages.
     */
    public ScreenTestSupport cameraAndAlbum() {
        cameraAndAlbum = true;
        return this;
    }

    /** Consent was given on an earlier start: the app starts its SDKs as it does then. */
    public ScreenTestSupport consentGiven() {
        consent = true;
        return this;
    }

    /** A user signed in on the server (signIn). */
    public ScreenTestSupport signedIn() {
        user = true;
        return this;
    }

    /**
     * Starts the server stand-in and points the app at it: the settings "idphoto.api.url" and
     * "idphoto.tx.url", read each time the app's libraries are set up (as on consent), and their
     * domains now;
     * then sets up what the test asked for.
     */
    @Override
    protected void before() throws IOException {
        if (rx) {
            // Trampoline runs each scheduled task on the thread that schedules it. Installing the
            // handlers before the server starts and before any SDK set-up means every chain built
            // in this test runs synchronously.
            RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
            RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        }
        // The server is started before anything below that talks to it; initSdk and signIn both
        // need baseUrl to be in place.
        server = new IdPhotoServer().start();
        // These properties take effect only when the app's libraries are set up later, for example
        // by initSdk when consent is given.
        System.setProperty("idphoto.api.url", server.baseUrl());
        System.setProperty("idphoto.tx.url", server.baseUrl());
        // RetrofitUrlManager rewrites requests tagged with these domain names, so clients that
        // were built before this test also reach the new server.
        RetrofitUrlManager.getInstance().putDomain("id_photo", server.baseUrl());
        RetrofitUrlManager.getInstance().putDomain("tx_token", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        if (cameraAndAlbum) {
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            ShadowContentResolver resolver = shadowOf(app.getContentResolver());
            // MediaStore inserts then receive ids 1, 2, and so on, which match the stream URIs
            // registered below. The first image written lands in albumImages.get(0).
            resolver.setNextDatabaseIdForInserts(1);
            // Only eight ids get an output stream; a ninth inserted image has nowhere registered
            // to write.
            for (int id = 1; id <= 8; id++) {
                ByteArrayOutputStream image = new ByteArrayOutputStream();
                albumImages.add(image);
                resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), id), image);
            }
        }
        if (consent) {
            // Consent is stored before initSdk runs, so the set-up sees the same state it sees on
            // a later start of the app.
            SpUtil.putPreference(SpUtil.IS_AGREE_PRIVACY, true);
            App.getInstance().initSdk();
        }
        if (user) {
            // Signing in comes last, after the URLs and any SDK set-up are in place.
            signIn();
        }
    }

    /** Closes the test's screens, clears the setting and stops the server. */
    @Override
    protected void after() {
        // This static pick would otherwise carry over and answer the next test's album request.
        Album.pickedImagePath = null;
        // Pending callbacks are delivered while the screens still exist, before those screens are
        // torn down.
        settle();
        // Screens close in reverse order of opening, so each one closes before the screen under
        // it.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                // Steps each screen through pause, stop and destroy, as Android does when a screen
                // goes away.
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the app itself
            }
        }
        // The list is static and outlives the rule instance, so it must be emptied here.
        opened.clear();
        if (rx) {
            // Resets every RxJava hook, not only the two set in before().
            RxJavaPlugins.reset();
            RxAndroidPlugins.reset();
        }
        System.clearProperty("idphoto.api.url");
        System.clearProperty("idphoto.tx.url");
        // Stopped last, after the screens are gone, so no screen is left sending requests to a
        // closed server.
        server.stop();
    }

    /** Lets answers still on their way reach the main looper, so none lands in the next test. */
    private static void settle() {
        // Five rounds of looper idle and a 40 ms sleep give background answers about 200 ms of
        // wall time to post back and be run.
        for (int i = 0; i < 5; i++) {
            idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops settling early instead of swallowing the
                // interrupt.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** In the order the login screen passes them: type 3, name, gender, icon, province, city, ids, code. */
    public static BaseResponse<LoginBean> login(String phone, String code) {
        // blockingFirst waits for the first emission, so the caller gets the server's answer
        // directly. The phone number is passed for each of the three id arguments.
        return AppConfig.getInstance().login("3", phone, "男", "", "渝北", "重庆", phone, phone, phone, code).blockingFirst();
    }

    /** Signs in on the server with an issued SMS code and keeps user id and token as the login does. */
    public void signIn() {
        String phone = "13800138000";
        // Asks the server to issue a code first; issuedSmsCode then reads that same code back from
        // the server.
        AppConfig.getInstance().verifyCode(phone).blockingFirst();
        LoginBean login = login(phone, server.issuedSmsCode(phone)).getData();
        // The stored id and token are what UserManager and later requests read to know the user is
        // signed in.
        SpUtil.putPreference(SpUtil.USER_ID, login.getUser_id());
        SpUtil.putPreference(SpUtil.TOKEN, login.getToken());
    }

    /**
     * How many photos went into the album: files copied into the save folder, and (Android 11 on)
     * images written through MediaStore.
     */
    public static int savedToAlbum() {
        // listFiles returns null when the folder does not exist, which counts as zero saved files.
        File[] files = new File(ConfigHolder.getSavePath()).listFiles();
        int count = files == null ? 0 : files.length;
        Application app = RuntimeEnvironment.getApplication();
        // Every insert the shadow resolver recorded since the test began is counted, so the total
        // only grows within a test.
        for (ShadowContentResolver.InsertStatement insert : shadowOf(app.getContentResolver()).getInsertStatements()) {
            // Counts only inserts that carry a display name, which leaves out other rows written
            // through the same resolver.
            if (insert.getContentValues().containsKey(MediaStore.Images.Media.DISPLAY_NAME)) {
                count++;
            }
        }
        return count;
    }

    /** A width x height JPEG on the device: a dark head and shoulders on a light grey wall. */
    public static File photo(String name, int width, int height) throws IOException {
        // Shapes are placed as fractions of the size. For 600 x 800, the head oval sits at (190,
        // 180) with size 220 x 280, centred on x = 300. The shoulders are a 400 x 240 block from
        // (100, 560) down to the bottom edge.
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        // The corners always keep the light wall colour, so a test can look for the background
        // there.
        g.setColor(new Color(235, 235, 235));
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(60, 40, 30));
        g.fillOval(width * 19 / 60, height * 9 / 40, width * 11 / 30, height * 7 / 20);
        g.fillRect(width / 6, height * 7 / 10, width * 2 / 3, height * 3 / 10);
        g.dispose();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes JPEG into the app's cache directory through javax.imageio on the JVM, not through
        // Android's Bitmap.
        ImageIO.write(img, "jpg", file);
        return file;
    }

    /** An ID photo of size 1 (一寸) made by the server from a 600 x 800 portrait uploaded to OSS. */
    public static IdPhotoV2Bean madePhoto() throws Exception {
        AppConfig api = AppConfig.getInstance();
        // STS credentials come from the app's API; bucket, endpoint and upload folder all come
        // from that one answer.
        GetStsAccountBean sts = api.getStsAccount().blockingFirst().getData();
        // The object key is built from the server's folder, so the URL sent below names the same
        // object that was just uploaded.
        String key = sts.getFile_dir() + "portrait.jpg";
        new OSSClient(RuntimeEnvironment.getApplication(), sts.getEndpoint(),
                new OSSStsTokenCredentialProvider(sts.getAccesskey(), sts.getAccesskeysecret(), sts.getSecuritytoken()),
                new ClientConfiguration()).putObject(new PutObjectRequest(sts.getBucketname(), key,
                photo("portrait.jpg", 600, 800).getPath()));
        // The first argument is the size code passed to the server; the key is sent as a full URL
        // under res_base_url.
        return api.getIdPhotoV2ByKey("1", sts.getRes_base_url() + key).blockingFirst().getData();
    }

    /** The pay status the server has for the order (2: paid). */
    public static int payStatus(String orderSn) {
        // Reads the order back through the app's own API, the same way the app checks it.
        return AppConfig.getInstance().getCallbackOrderDetail(orderSn).blockingFirst().getData().getPay_status();
    }

    /** The address saved on the address screen earlier. */
    public static void saveAddress() {
        // The keys are the ones the address screen reads; the values are the ones
        // assertSentToSavedAddress expects.
        SpUtil.putPreference("recive_name", "王小明");
        SpUtil.putPreference("recive_phone", "13800138000");
        SpUtil.putPreference("recive_province", "重庆市");
        SpUtil.putPreference("recive_city", "重庆市");
        SpUtil.putPreference("recive_country", "渝北区");
        SpUtil.putPreference("recive_address", "金开大道1号");
    }

    /** The server has the print order going to the address saveAddress saved. */
    public static void assertSentToSavedAddress(PrintOrdeListBean order) {
        // Looks the order up by its id, which getPrintOrderDetail takes as a string.
        PrintOrderDetailBean detail = AppConfig.getInstance().getPrintOrderDetail(String.valueOf(order.getId())).blockingFirst().getData();
        assertEquals("王小明", detail.getContact_name());
        assertEquals("13800138000", detail.getContact_phone());
        // Expects province, city, district and street joined without separators, in the order
        // saveAddress stored them.
        assertEquals("重庆市重庆市渝北区金开大道1号", detail.getContact_address());
    }

    /** Opens the screen with the intent as Android starts it. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible.
        // Recording the controller lets after() destroy the screen.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The activity that answers the launcher intent, opened with that intent. */
    public static WelComeActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Asks the package manager which activity the manifest declares for the launcher intent;
        // get(0) throws if there is none.
        ResolveInfo found = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        assertEquals(WelComeActivity.class.getName(), found.activityInfo.name);
        // Sets the resolved component on the intent, so the screen gets the same explicit intent
        // that Android would give it.
        launcher.setClassName(app, found.activityInfo.name);
        return open(WelComeActivity.class, launcher);
    }

    /** From the launcher to the main screen, consent having been given before. */
    public static MainActivity openMain() throws InterruptedException {
        return next(launch(), MainActivity.class);
    }

    /** The screen the given one starts next, opened with the intent it was started with. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the queue, so the value is
        // kept in the array. The array is there because the lambda may only assign through an
        // effectively final reference.
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails at once if the screen started something other than the class that was asked for.
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return open(type, started[0]);
    }

    /** Taps the view and runs what is due on the main looper. */
    public static void click(View view) {
        // performClick runs the listener synchronously; idle() then runs whatever the listener
        // posted.
        view.performClick();
        idle();
    }

    /**
     * Taps the view with this id half a second after whatever came before, as a user would (the
     * screens drop taps that follow each other within 300 ms).
     */
    public static void click(Activity screen, int id) throws InterruptedException {
        // The drop is timed by the wall clock, the main thread's tasks by the looper's clock.
        Thread.sleep(350);
        // Moves the looper clock on so that delayed posts, and anything timed by the looper's
        // clock, come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        click(screen.findViewById(id));
    }

    /** Lays the list out and clicks the row at position (or the row's child view with childId). */
    public static void clickRow(RecyclerView list, int position, int childId) {
        idle();
        // The list is given a 1080-wide frame up to 1920 tall, so it lays out and creates holders
        // for the rows that fit. A position off screen has no holder and fails the assertion
        // below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        // A childId of 0 taps the whole row; any other value taps that view inside the row.
        click(childId == 0 ? holder.itemView : holder.itemView.findViewById(childId));
    }

    /** The pixel is the colour "#RRGGBB", each channel within the given distance (JPEG rounding). */
    public static void assertColourNear(String expected, int pixel, int within) {
        // Drops the leading '#' and reads the rest as hex. For "#102030" the shifts 0, 8 and 16
        // give the blue, green and red channels: 0x30, 0x20 and 0x10.
        int rgb = Integer.parseInt(expected.substring(1), 16);
        for (int shift = 0; shift <= 16; shift += 8) {
            int diff = Math.abs(((rgb >> shift) & 0xFF) - ((pixel >> shift) & 0xFF));
            // Each channel is checked on its own. For example, expected 0x10 against 0x1F gives a
            // difference of 15, which passes with a within of 16.
            assertTrue(String.format("%s vs #%06X", expected, pixel & 0xFFFFFF), diff <= within);
        }
    }

    /** The text of the app's toast shown last, or null. */
    public static String lastToast() {
        // Reads the static toast that ToastUtils keeps; it stays null until the app has shown a
        // toast.
        return ToastUtils.toastText == null ? null : ToastUtils.toastText.getText().toString();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        // Runs only tasks already due; the looper clock does not move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, moving its clock on in small steps (popups hold results back for a
     * moment), until the condition holds; background work gets up to 30 s.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The 30 s deadline is wall time, measured with nanoTime, and is separate from the
        // looper's clock.
        long end = System.nanoTime() + 30_000_000_000L;
        while (true) {
            // Each round moves the looper clock 100 ms, so delays posted on the main thread run
            // out quickly while real time passes slowly.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            // On timeout the message carries the last toast, which is often the app's own error
            // text.
            assertTrue("timed out; last toast: " + lastToast(), System.nanoTime() < end);
            // A short real sleep lets threads outside the looper make progress between checks.
            Thread.sleep(20);
        }
    }

    /** What a presenter told its views: each call as its method name and arguments, in order. */
    public static final class ViewCalls {

        /**
         * Each entry is {method name, argument array}. Access is synchronized because presenters
         * may call the view from other threads.
         */
        private final List<Object[]> calls = new ArrayList<>();
        /**
         * A single setup FragmentActivity, built on first use and shared by every view from this
         * recorder.
         */
        private FragmentActivity screen;

        /** A view of the given contract that records its calls here; its context is a plain screen. */
        @SuppressWarnings("unchecked")
        public <V> V view(Class<V> type) {
            if (screen == null) {
                screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            }
            // A dynamic proxy implements the contract interface. Every method it does not handle
            // specially is recorded and answers null.
            return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                // Presenters that ask the view for a context get a real activity, so
                // context-dependent code can run.
                if (method.getName().equals("getViewContext")) return screen;
                // Object methods such as equals, hashCode and toString are run on this recorder,
                // not recorded, so logging or comparing the view leaves the list unchanged.
                if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                synchronized (calls) {
                    // A call with no arguments gets null from the proxy; an empty array is stored
                    // instead so list() can tell it apart.
                    calls.add(new Object[]{method.getName(), args == null ? new Object[0] : args});
                    // Wakes any await() blocked on the list so it checks the new call.
                    calls.notifyAll();
                }
                return null;
            });
        }

        /** The arguments of the latest call of this view method, waited for up to 10 s. */
        public Object[] await(String name) throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            synchronized (calls) {
                while (System.currentTimeMillis() < end) {
                    // Scans from the newest call, so when a method was called more than once the
                    // latest arguments are returned.
                    for (int i = calls.size() - 1; i >= 0; i--) {
                        if (calls.get(i)[0].equals(name)) return (Object[]) calls.get(i)[1];
                    }
                    // wait releases the lock, so the proxy can record calls from other threads in
                    // the meantime. The 200 ms cap makes it check the deadline again even if no
                    // call comes.
                    calls.wait(200);
                }
            }
            throw new AssertionError("no " + name + " in " + list());
        }

        /** Whether a method whose name starts so was called. */
        public boolean called(String prefix) {
            // Works on the formatted entries, so any recorded name that begins with the prefix
            // counts as a match.
            return list().stream().anyMatch(c -> c.startsWith(prefix));
        }

        /** Each call as "name(args)" or "name[arg, ...]". */
        public List<String> list() {
            synchronized (calls) {
                // For example, a call with no arguments becomes "dismissLoadingDialog()" and a
                // call with one argument becomes "showErrorMsg[text]".
                return calls.stream().map(c -> c[0] + (((Object[]) c[1]).length == 0 ? "()" : Arrays.toString((Object[]) c[1])))
                        .collect(Collectors.toList());
            }
        }

        /**
         * Forgets all recorded calls, so a later await or called only sees calls made from here
         * on.
         */
        public void clear() {
            synchronized (calls) {
                calls.clear();
            }
        }
    }
}
