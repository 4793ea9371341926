package com.prirara.identification.photo.idphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.LoginBean;

import java.util.function.BooleanSupplier;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.robolectric.Robolectric;

import standin.server.IdPhotoServer;

/**
 * What the screen tests share: the server stand-in the app is pointed at, a signed-in user as the
 * login screen leaves one, and waiting for the main looper and background work.
 */
public final class ScreenTestSupport {

    private ScreenTestSupport() {
    }

    /**
     * Starts the server stand-in and points the app's "id_photo" domain at it, after the app's
     * libraries are set up (that set-up puts the real server's address).
     */
    public static IdPhotoServer startServer() throws Exception {
        AppInitializer.getApplication();
        IdPhotoServer server = new IdPhotoServer().start();
        RetrofitUrlManager.getInstance().putDomain("id_photo", server.baseUrl());
        return server;
    }

    /** Signs in on the server with an issued SMS code and keeps user id and token as the login does. */
    public static void signIn(IdPhotoServer server) {
        String phone = "13800138000";
        AppConfig api = AppConfig.getInstance();
        api.verifyCode(phone).blockingFirst();
        LoginBean login = api.login("3", phone, "男", "", "渝北", "重庆", phone, phone, phone,
                server.issuedSmsCode(phone)).blockingFirst().getData();
        SpUtil.putPreference(SpUtil.USER_ID, login.getUser_id());
        SpUtil.putPreference(SpUtil.TOKEN, login.getToken());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; background work gets up to 20 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
        }
    }

    /** The screen the given one starts next, opened with the intent it was started with. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The text of the app's toast shown last. */
    public static String lastToast() {
        return ToastUtils.toastText.getText().toString();
    }
}
