package com.prirara.identification.photo.idphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.IdPhotoServer;

/**
 * Presenters against the ID-photo server stand-in, each with a view that records what the
 * presenter tells it.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterServerTest {

    private IdPhotoServer server;
    private FragmentActivity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new IdPhotoServer().start();
        RetrofitUrlManager.getInstance().putDomain("id_photo", server.baseUrl());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** A view of the given contract that records each call as "name(args)". */
    @SuppressWarnings("unchecked")
    private <V> V recordingView(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("getViewContext")) return activity;
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            synchronized (calls) {
                calls.add(method.getName() + (args == null ? "()" : Arrays.toString(args)));
                calls.notifyAll();
            }
            return null;
        });
    }

    private void awaitCall(String prefix) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        synchronized (calls) {
            while (calls.stream().noneMatch(c -> c.startsWith(prefix)) && System.currentTimeMillis() < end) {
                calls.wait(200);
            }
        }
        assertTrue("no " + prefix + " in " + calls, calls.stream().anyMatch(c -> c.startsWith(prefix)));
    }

    @Test
    public void loginExpiredClearsTheUser() throws Exception {
        // A user kept on the device whom the server does not know: getUserDetail answers -10022.
        SpUtil.putPreference(SpUtil.USER_ID, "42");
        SpUtil.putPreference(SpUtil.TOKEN, "stale-token");
        assertTrue(UserManager.isLogin());

        HomePresenter presenter = new HomePresenter();
        presenter.attachView(recordingView(AboutUsContract.AboutUsView.class));
        presenter.loadUserDetail();

        awaitCall("showErrorMsg");
        assertFalse(UserManager.isLogin());
        assertEquals("", SpUtil.getPreference(SpUtil.USER_ID, ""));
        assertTrue(calls.contains("showErrorMsg[登录失效]"));
        assertFalse(calls.stream().anyMatch(c -> c.startsWith("loadUserInfo")));
    }

    @Test
    public void serverErrorReachesTheView() throws Exception {
        OrderDetailPresenter presenter = new OrderDetailPresenter();
        presenter.attachView(recordingView(OrderDetailContract.OrderDetailView.class));
        presenter.loadOrderDetail("no-such-order");

        awaitCall("dismissLoadingDialog");
        assertTrue(calls.toString(), calls.contains("showErrorMsg[订单不存在]"));
        assertFalse(calls.stream().anyMatch(c -> c.startsWith("showOrderDetail")));
    }

    @Test
    public void smsLoginKeepsTheUser() throws Exception {
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(recordingView(LoginContract.View.class));
        String phone = "13800138000";
        presenter.sendCode(phone);
        awaitCall("onCodeSendRequested");

        presenter.phoneLogin(3, phone, "男", "", "渝北", "重庆", phone, phone, phone, server.issuedSmsCode(phone));

        awaitCall("onLoginSucceeded");
        assertTrue(UserManager.isLogin());
    }
}
