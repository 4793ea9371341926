/*
 * Runs presenters without screens, with Rx on the calling thread and the view given as a recording
 * ViewCalls proxy of the contract interface. calls.await waits for a named view method and returns
 * its arguments. The server fixture's markPaid and issuedSmsCode change or read server state
 * between presenter calls.
 */
package com.prirara.identification.photo.idphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules paid saving rests on, through the presenters against the ID-photo server stand-in:
 * the save flags come from the server's config, an order stays unpaid until the server says paid,
 * VIP comes only with a paid VIP order, and the size search.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidSavingPresenterTest {

    /**
     * rxOnCallingThread keeps each presenter chain on the test thread, so calls.await sees view
     * calls without a looper.
     */
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport().rxOnCallingThread();

    private final ScreenTestSupport.ViewCalls calls = new ScreenTestSupport.ViewCalls();

    @Test
    public void saveFlagsComeFromTheServerConfig() throws Exception {
        // Stale flags on the device: ad save (3) and no member prompt (0).
        SpUtil.putPreference(SpUtil.CONFIG_STATUS_SAVE, 3);
        SpUtil.putPreference("buy_vip_status", 0);

        MainPresenter presenter = new MainPresenter();
        presenter.attachView(calls.view(WelComeContract.View.class));
        // loadCommonData writes both flags from the server config; dismissLoadingDialog is awaited
        // as the sign that loading ended.
        presenter.loadCommonData();
        calls.await("dismissLoadingDialog");

        // The server's business_function_config says pay per photo (1) and buy_vip_status 1.
        assertEquals(1, (int) SpUtil.getPreference(SpUtil.CONFIG_STATUS_SAVE, 0));
        assertEquals(1, (int) SpUtil.getPreference("buy_vip_status", 0));
        // The config flags alone do not make the user VIP.
        assertFalse(UserManager.isVip());
    }

    @Test
    public void orderStaysUnpaidUntilTheServerSaysPaid() throws Exception {
        IdPhotoPresenter12 presenter = new IdPhotoPresenter12();
        presenter.attachView(calls.view(PhotoContract.PhotoOrderView.class));
        presenter.createOrder("801", "1");
        // The order number comes from the MakeOrderBean passed to onOrderCreated.
        String orderSn = ((MakeOrderBean) calls.await("onOrderCreated")[0]).getOrder_sn();

        presenter.checkOrderPayStatus(orderSn);
        // Before markPaid the server answers unpaid, so the view gets the failure toast and no
        // onPaySuccess.
        assertEquals("支付失败", calls.await("showToast")[0]);
        assertFalse(calls.called("onPaySuccess"));

        // markPaid must accept this order number before the second check, which then yields
        // onPaySuccess and the success toast.
        assertTrue(app.server.markPaid(orderSn));
        presenter.checkOrderPayStatus(orderSn);
        calls.await("onPaySuccess");
        assertEquals("支付成功", calls.await("showToast")[0]);
    }

    @Test
    public void vipComesOnlyWithAPaidVipOrder() throws Exception {
        LoginPresenter login = new LoginPresenter();
        login.attachView(calls.view(LoginContract.View.class));
        String phone = "13800138001";
        login.sendCode(phone);
        calls.await("onCodeSendRequested");
        // The code is the one the server issued for this phone after sendCode, so the login
        // request carries a code the server accepts.
        login.phoneLogin(3, phone, "男", "", "渝北", "重庆", phone, phone, phone, app.server.issuedSmsCode(phone));
        calls.await("onLoginSucceeded");

        IdPhotoPresenter12 presenter = new IdPhotoPresenter12();
        presenter.attachView(calls.view(PhotoContract.PhotoOrderView.class));
        presenter.createOrder("101", "1");
        String orderSn = ((MakeOrderBean) calls.await("onOrderCreated")[0]).getOrder_sn();
        // User info is loaded while the VIP order is still unpaid, so VIP must be off.
        presenter.loadUserInfo();
        calls.await("onUserInfoLoaded");
        assertFalse(UserManager.isVip());

        app.server.markPaid(orderSn);
        // Clearing drops the earlier onUserInfoLoaded, so the next await waits for the fresh call
        // made after payment.
        calls.clear();
        presenter.loadUserInfo();
        calls.await("onUserInfoLoaded");
        assertTrue(UserManager.isVip());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sizeSearchFindsSizesByName() throws Exception {
        IdPhotoPresenter presenter = new IdPhotoPresenter();
        presenter.attachView(calls.view(IdcCreateContract.View.class));
        // Searching for 一寸 returns both titles that contain it, 一寸 and then 小一寸, in that order.
        presenter.loadSizes("一寸");

        List<PhotoSizeBean> sizes = (List<PhotoSizeBean>) calls.await("showPhotoSizeList")[0];
        List<String> titles = sizes.stream().map(PhotoSizeBean::getTitle).collect(Collectors.toList());
        assertEquals("[一寸, 小一寸]", titles.toString());
    }
}
