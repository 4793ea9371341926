package com.prirara.identification.photo.idphoto.ui.my;

import static com.prirara.identification.photo.idphoto.ScreenTestSupport.await;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.lastToast;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.next;
import static com.prirara.identification.photo.idphoto.ScreenTestSupport.payStatus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my.pay.H5PayConfirmActivity;

import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ScreenTestSupport;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.UserManager;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Buying a VIP combo with the H5 pay channel the server offers (show_pay_channel 6): the goods
 * load, the first is chosen, the order is made and its pay page opens; "paid" is checked with the
 * server, where the order is still unpaid, so the user does not become a VIP. WeChat app pay (1)
 * hands the order's pay request to WeChat, and the order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ComboActivityTest {

    @Rule
    public final ScreenTestSupport app = new ScreenTestSupport().signedIn();

    @Before
    public void setUp() throws Exception {
        SpUtil.putPreference(SpUtil.SHOW_PAY_CHANNEL, "1,6");
    }

    @Test
    public void vipOrderReadsUnpaid() throws Exception {
        ComboActivity combo = Robolectric.buildActivity(ComboActivity.class).setup().get();
        await(() -> combo.goodId != null);
        assertEquals("101", combo.goodId);

        combo.findViewById(R.id.ll_container_pay).performClick();
        await(() -> combo.payPopup != null && combo.payPopup.isShowing());
        combo.payPopup.findViewById(R.id.ll_pay_type6).performClick();
        H5PayConfirmActivity pay = next(combo, H5PayConfirmActivity.class);

        assertEquals(pay.order.getUrl(), shadowOf(pay.webView).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pay.dialog.rightButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(pay::isFinishing);

        assertEquals("支付失败/取消", lastToast());
        assertEquals(1, payStatus(pay.orderSn));
        assertFalse(UserManager.isVip());
    }

    @Test
    public void weChatAppPayLeavesTheOrderUnpaid() throws Exception {
        ComboActivity combo = Robolectric.buildActivity(ComboActivity.class).setup().get();
        await(() -> combo.goodId != null);
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            combo.findViewById(R.id.ll_container_pay).performClick();
            await(() -> combo.payPopup != null && combo.payPopup.isShowing());
            combo.payPopup.findViewById(R.id.ll_pay_type1).performClick();
            await(() -> combo.orderSn != null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }

        // The pay request the order answered is read whole (a crash would end up here).
        assertEquals(new ArrayList<Throwable>(), errors);
        assertEquals(1, payStatus(combo.orderSn));
        assertFalse(UserManager.isVip());
    }
}
