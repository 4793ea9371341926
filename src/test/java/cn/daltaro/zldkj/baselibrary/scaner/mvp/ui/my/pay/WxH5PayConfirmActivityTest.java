/*
 * Drives the WeChat H5 pay screen under Robolectric against the test server that the rule in `app`
 * holds. Each test first places a real goods order through AppConfig, so that the order's url,
 * order_sn and referer exist. It then opens the screen with those three values packed by
 * `buildArguments`. After that it moves the main looper's clock forward: two seconds for the
 * confirm dialog to appear, and four more for the order check that its right button starts.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my.pay;

import static com.prirara.identification.photo.idphoto.ScreenTestSupport.await;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.lastToast;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.open;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.payStatus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;

import com.prirara.identification.photo.idphoto.AppConfig;
import com.prirara.identification.photo.idphoto.ScreenTestSupport;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The WeChat H5 pay page for a VIP order: the page loads, the confirm dialog follows, and "paid"
 * makes the screen ask the server, which reports the order unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class WxH5PayConfirmActivityTest {

    /**
     * Signed in, so that `makeGoodsOrder` runs for a user account.
     */
    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport().signedIn();

    @Test
    public void unpaidOrderIsReportedUnpaid() throws Exception {
        MakeOrderBean order = AppConfig.getInstance().makeGoodsOrder("101", "6").blockingFirst().getData();
        WxH5PayConfirmActivity pay = openPayScreen(order);

        // The page that was loaded must be exactly the order's pay url, unchanged.
        assertEquals(order.getUrl(), shadowOf(pay.webView).getLastLoadedUrl());
        // Runs the main-thread tasks that fall due within two seconds, and showing `loadingDialog`
        // must be among them. Without that, `rightButton` below would be reached through a null
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The right button starts the server check, which is left four clock-seconds to answer
        // before the screen closes.
        pay.loadingDialog.rightButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(pay::isFinishing);

        // The toast reads "payment failed/cancelled".
        assertEquals("支付失败/取消", lastToast());
        // The order's status on the server is still 1, because the check only reads it and does
        // not change it.
        assertEquals(1, payStatus(order.getOrder_sn()));
    }

    @Test
    public void screenTurnedBeforeTheDialogShowsNoDialogFromTheOldScreen() throws Exception {
        MakeOrderBean order = AppConfig.getInstance().makeGoodsOrder("101", "6").blockingFirst().getData();
        WxH5PayConfirmActivity pay = openPayScreen(order);

        // Recreated before the two seconds pass, so the old instance must never receive the
        // delayed dialog.
        pay.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertNull(pay.loadingDialog);
    }

    @Test
    public void screenTurnedWhileTheOrderIsCheckedDoesNotCrash() throws Exception {
        MakeOrderBean order = AppConfig.getInstance().makeGoodsOrder("101", "6").blockingFirst().getData();
        WxH5PayConfirmActivity pay = openPayScreen(order);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The check is started and then the screen is recreated at once; the test passes as long
        // as its answer arriving afterwards throws nothing.
        pay.loadingDialog.rightButton.performClick();
        pay.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void paidOrderIsReportedPaidWhenTheUserDetailFails() throws Exception {
        MakeOrderBean order = AppConfig.getInstance().makeGoodsOrder("101", "6").blockingFirst().getData();
        // Paid on the server, then signed out so that fetching the user detail fails; success must
        // still be reported.
        app.server.markPaid(order.getOrder_sn());
        AppConfig.getInstance().logout().blockingFirst();
        WxH5PayConfirmActivity pay = openPayScreen(order);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pay.loadingDialog.rightButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(pay::isFinishing);

        assertEquals("支付成功", lastToast());
    }

    /** The pay screen for this order's H5 pay link. */
    private static WxH5PayConfirmActivity openPayScreen(MakeOrderBean order) {
        // Uses the application context, because no activity exists yet to start from.
        return open(WxH5PayConfirmActivity.class, new Intent(RuntimeEnvironment.getApplication(), WxH5PayConfirmActivity.class)
                .putExtras(WxH5PayConfirmActivity.buildArguments(order.getUrl(), order.getOrder_sn(), order.getReferer())));
    }
}
