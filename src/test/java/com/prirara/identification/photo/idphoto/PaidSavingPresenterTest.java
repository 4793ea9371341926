package com.prirara.identification.photo.idphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.IdPhotoServer;

/**
 * The rules paid saving rests on, through the presenters against the ID-photo server stand-in:
 * the save flags come from the server's config, an order stays unpaid until the server says paid,
 * VIP comes only with a paid VIP order, and the size search.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidSavingPresenterTest {

    private IdPhotoServer server;
    private FragmentActivity activity;
    /** Each view call as its method name and arguments. */
    private final List<Object[]> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new IdPhotoServer().start();
        // The app's first AppInitializer.getApplication() puts its own id_photo URL: let it run first.
        AppInitializer.getApplication();
        RetrofitUrlManager.getInstance().putDomain("id_photo", server.baseUrl());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @SuppressWarnings("unchecked")
    private <V> V recordingView(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("getViewContext")) return activity;
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            synchronized (calls) {
                calls.add(new Object[]{method.getName(), args == null ? new Object[0] : args});
                calls.notifyAll();
            }
            return null;
        });
    }

    /** The arguments of the latest call of this view method, waited for up to 10 s. */
    private Object[] await(String name) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        synchronized (calls) {
            while (System.currentTimeMillis() < end) {
                for (int i = calls.size() - 1; i >= 0; i--) {
                    if (calls.get(i)[0].equals(name)) return (Object[]) calls.get(i)[1];
                }
                calls.wait(200);
            }
        }
        throw new AssertionError("no " + name + " in " + names());
    }

    private List<String> names() {
        synchronized (calls) {
            return calls.stream().map(c -> (String) c[0]).collect(Collectors.toList());
        }
    }

    @Test
    public void saveFlagsComeFromTheServerConfig() throws Exception {
        // Stale flags on the device: ad save (3) and no member prompt (0).
        SpUtil.putPreference(SpUtil.CONFIG_STATUS_SAVE, 3);
        SpUtil.putPreference("buy_vip_status", 0);

        MainPresenter presenter = new MainPresenter();
        presenter.attachView(recordingView(WelComeContract.View.class));
        presenter.loadCommonData();
        await("dismissLoadingDialog");

        // The server's business_function_config says pay per photo (1) and buy_vip_status 1.
        assertEquals(1, (int) SpUtil.getPreference(SpUtil.CONFIG_STATUS_SAVE, 0));
        assertEquals(1, (int) SpUtil.getPreference("buy_vip_status", 0));
        assertFalse(UserManager.isVip());
    }

    @Test
    public void orderStaysUnpaidUntilTheServerSaysPaid() throws Exception {
        IdPhotoPresenter12 presenter = new IdPhotoPresenter12();
        presenter.attachView(recordingView(PhotoContract.PhotoOrderView.class));
        presenter.createOrder("801", "1");
        String orderSn = ((MakeOrderBean) await("onOrderCreated")[0]).getOrder_sn();

        presenter.checkOrderPayStatus(orderSn);
        assertEquals("支付失败", await("showToast")[0]);
        assertFalse(names().contains("onPaySuccess"));

        assertTrue(server.markPaid(orderSn));
        presenter.checkOrderPayStatus(orderSn);
        await("onPaySuccess");
        assertEquals("支付成功", await("showToast")[0]);
    }

    @Test
    public void vipComesOnlyWithAPaidVipOrder() throws Exception {
        LoginPresenter login = new LoginPresenter();
        login.attachView(recordingView(LoginContract.View.class));
        String phone = "13800138001";
        login.sendCode(phone);
        await("onCodeSendRequested");
        login.phoneLogin(3, phone, "男", "", "渝北", "重庆", phone, phone, phone, server.issuedSmsCode(phone));
        await("onLoginSucceeded");

        IdPhotoPresenter12 presenter = new IdPhotoPresenter12();
        presenter.attachView(recordingView(PhotoContract.PhotoOrderView.class));
        presenter.createOrder("101", "1");
        String orderSn = ((MakeOrderBean) await("onOrderCreated")[0]).getOrder_sn();
        presenter.loadUserInfo();
        await("onUserInfoLoaded");
        assertFalse(UserManager.isVip());

        server.markPaid(orderSn);
        calls.clear();
        presenter.loadUserInfo();
        await("onUserInfoLoaded");
        assertTrue(UserManager.isVip());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sizeSearchFindsSizesByName() throws Exception {
        IdPhotoPresenter presenter = new IdPhotoPresenter();
        presenter.attachView(recordingView(IdcCreateContract.View.class));
        presenter.loadSizes("一寸");

        List<PhotoSizeBean> sizes = (List<PhotoSizeBean>) await("showPhotoSizeList")[0];
        List<String> titles = sizes.stream().map(PhotoSizeBean::getTitle).collect(Collectors.toList());
        assertEquals("[一寸, 小一寸]", titles.toString());
    }
}
