/*
 * Each test opens ComboActivity as a signed-in user, waits for the goods to load, opens the pay
 * popup from the pay button and picks one channel row; the rows used are the ones listed in the
 * stored SHOW_PAY_CHANNEL setting. The H5 channels lead to H5PayConfirmActivity, reached with
 * next(). The WeChat test swaps in the WeChatStandIn shadow and a TestScheduler for RxJava's
 * computation scheduler, and delivers WeChat's answer through WXPayEntryActivity. Order state is
 * read back from the server with payStatus, and changed there with markPaid.
 */
package com.prirara.identification.photo.idphoto.ui.my;

import static com.prirara.identification.photo.idphoto.ScreenTestSupport.await;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.click;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.idle;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.lastToast;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.next;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.payStatus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my.pay.H5PayConfirmActivity;

import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ScreenTestSupport;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WeChatStandIn;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Buying a VIP combo with the H5 pay channel the server offers (show_pay_channel 6): the goods
 * load, the first is chosen, the order is made and its pay page opens; "paid" is checked with the
 * server, where the order is still unpaid, so the user does not become a VIP. WeChat app pay (1)
 * hands the order's pay request to WeChat; the package (7) and quick (11) pay open their page and
 * its confirm dialog, the quick pay's signed order reaching the SandPay gateway; WeChat's result,
 * handed to the app's entry screen, has the order checked on the server: unpaid makes no VIP, paid
 * does.
 */
@RunWith(RobolectricTestRunner.class)
public class ComboActivityTest {

    /**
     * signedIn() starts each test with a signed-in user, whose VIP flag the tests check at the
     * end.
     */
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport().signedIn();

    @Before
    public void setUp() throws Exception {
        // Comma-separated channel codes; 1 and 6 match the rows ll_pay_type1 and ll_pay_type6 the
        // first and last tests tap. The package and quick pay test overrides it before building
        // its activity.
        SpUtil.putPreference(SpUtil.SHOW_PAY_CHANNEL, "1,6");
    }

    @Test
    public void vipOrderReadsUnpaid() throws Exception {
        ComboActivity combo = Robolectric.buildActivity(ComboActivity.class).setup().get();
        // goodId is set only when the goods arrive, so it is polled; 101 is the id of the first
        // goods item, the one chosen.
        await(() -> combo.goodId != null);
        assertEquals("101", combo.goodId);

        combo.findViewById(R.id.ll_container_pay).performClick();
        await(() -> combo.payPopup != null && combo.payPopup.isShowing());
        combo.payPopup.findViewById(R.id.ll_pay_type6).performClick();
        H5PayConfirmActivity pay = next(combo, H5PayConfirmActivity.class);

        // The pay page loads the order's own URL in its WebView.
        assertEquals(pay.order.getUrl(), shadowOf(pay.webView).getLastLoadedUrl());
        // Two seconds pass on the main looper so that delayed posts of the pay page run before its
        // dialog is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The dialog's right button reports the payment as done, which starts the check with the
        // server; four more seconds let that check finish.
        pay.dialog.rightButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(pay::isFinishing);

        // The server still has the order unpaid, so the page reports failure or cancel and closes.
        assertEquals("支付失败/取消", lastToast());
        // Read from the server, not the screen, so the check covers what was stored there.
        assertEquals(1, payStatus(pay.orderSn));
        assertFalse(UserManager.isVip());
    }

    @Test
    public void packageAndQuickPayOpenTheirConfirmDialogAndLeaveTheOrderUnpaid() throws Exception {
        SpUtil.putPreference(SpUtil.SHOW_PAY_CHANNEL, "7,11");
        ComboActivity combo = Robolectric.buildActivity(ComboActivity.class).setup().get();
        await(() -> combo.goodId != null);
        // Both channels are tried on the same combo screen; each pass finishes its pay page before
        // the next one starts.
        for (int channel : new int[]{R.id.ll_pay_type7, R.id.ll_pay_type11}) {
            click(combo, R.id.ll_container_pay);
            await(() -> combo.payPopup != null && combo.payPopup.isShowing());
            combo.payPopup.findViewById(channel).performClick();
            H5PayConfirmActivity pay = next(combo, H5PayConfirmActivity.class);
            if (channel == R.id.ll_pay_type7) {
                // The package pay page loads HTML data instead of a URL, and that data contains
                // the order number after pay/.
                assertTrue(shadowOf(pay.webView).getLastLoadData().data.contains("pay/" + pay.orderSn));
            } else {
                // The signed SandPay order goes on to the gateway, whose answer is what shows.
                await(() -> String.valueOf(lastToast()).startsWith("支付网关不可用"));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Either channel shows its confirm dialog once the two seconds have passed.
            assertTrue(pay.dialog.dialog.isShowing());
            assertEquals(1, payStatus(pay.orderSn));
            // Closes this pay page by hand so the next pass starts again from the combo screen.
            pay.finish();
        }
        // Neither channel paid, so the user is still not a VIP.
        assertFalse(UserManager.isVip());
    }

    @Test
    @Config(shadows = WeChatStandIn.class)
    public void weChatAppPayResultChecksTheOrderOnTheServer() throws Exception {
        // Must run before the pay row is tapped, so the SDK finds WeChat on the device.
        WeChatStandIn.install();
        ComboActivity combo = Robolectric.buildActivity(ComboActivity.class).setup().get();
        await(() -> combo.goodId != null);
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava cannot deliver go into this list instead of to the thread's uncaught
        // exception handler; the check below needs it empty.
        RxJavaPlugins.setErrorHandler(errors::add);
        // The screen's polling waits on Rx timers; this clock moves them on.
        TestScheduler clock = new TestScheduler();
        // Every use of the computation scheduler from here on gets the test clock, so its timers
        // wait until the clock is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            combo.findViewById(R.id.ll_container_pay).performClick();
            await(() -> combo.payPopup != null && combo.payPopup.isShowing());
            combo.payPopup.findViewById(R.id.ll_pay_type1).performClick();
            // orderSn is set once the order is made; idle() then lets the pay request reach
            // WeChat.
            await(() -> combo.orderSn != null);
            idle();
            // The pay request the order answered is read whole (a crash would end up here).
            assertEquals(new ArrayList<Throwable>(), errors);
            // Sign=WXPay is the fixed package value of a WeChat app pay request; payRequest()
            // reads the last request handed to WeChat.
            assertEquals("Sign=WXPay", WeChatStandIn.payRequest().packageValue);

            // This first paid answer comes while the server still has the order unpaid.
            weChatAnswersPaid();
            // ticked() advances the clock a second on each poll and returns true, so the polling
            // timers move on until the failure toast shows.
            await(() -> ticked(clock) && "支付失败".equals(lastToast()));
            assertEquals(1, payStatus(combo.orderSn));
            assertFalse(UserManager.isVip());

            // The order is now paid on the server; the test fails if markPaid reports false, and
            // the same WeChat answer then has to make the user a VIP.
            assertTrue(app.server.markPaid(combo.orderSn));
            weChatAnswersPaid();
            await(() -> ticked(clock) && UserManager.isVip());
        } finally {
            // The handlers are global, so they are reset even when the test fails; otherwise later
            // tests would keep the test clock.
            RxJavaPlugins.setErrorHandler(null);
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /** WeChat hands its pay result to the app's entry screen, which closes. */
    private static void weChatAnswersPaid() {
        PayResp paid = new PayResp();
        // ERR_OK is WeChat's success code, yet the app still asks the server before granting VIP.
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(paid);
        // The entry screen closes once it has passed the result on.
        assertTrue(entry.isFinishing());
    }

    /**
     * Helper for await() conditions: advances the clock by one second as a side effect and returns
     * true, so it can open a && chain.
     */
    private static boolean ticked(TestScheduler clock) {
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        return true;
    }
}
