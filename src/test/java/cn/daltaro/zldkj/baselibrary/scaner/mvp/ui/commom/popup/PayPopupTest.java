/*
 * Builds a PayPopup on a themed host activity with two pay slots switched on and a discount on one
 * of them. It then checks which rows and discount labels show, and that a tap reaches only the
 * matching listener method and closes the popup.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup;

import static com.prirara.identification.photo.idphoto.ScreenTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.prirara.identification.photo.idphoto.ConfirmDialogTest;
import com.prirara.identification.photo.idphoto.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pay popup shows a row for each pay type that is switched on, the discount beside its pay
 * type, and reports the tapped pay type after closing.
 */
@RunWith(RobolectricTestRunner.class)
public class PayPopupTest {

    @Test
    public void showsTheSwitchedOnPayTypesAndReportsTheTap() {
        ConfirmDialogTest.Host host = Robolectric.buildActivity(ConfirmDialogTest.Host.class).setup().get();
        // One flag per pay slot, with the index matching the ll_pay_typeN ids. The fill is needed
        // because a new Boolean[] holds nulls, not false.
        Boolean[] channels = new Boolean[12];
        java.util.Arrays.fill(channels, false);
        channels[1] = true;
        channels[2] = true;
        PayPopup popup = new PayPopup(host, channels);
        popup.setPopupGravity(Gravity.BOTTOM);
        // A discount is set for pay type 2 only, so tv_discount2 shows the text and tv_discount1
        // stays gone.
        popup.setDiscountInfo(2, "立减1元");
        final List<String> calls = new ArrayList<>();
        // Only onPayType2 records a call, so a tap that reached any other pay type would leave
        // calls empty.
        popup.setOnPayClickListener(new PayPopup.OnPayClickListener() {
            @Override
            public void onPayType2() {
                calls.add("alipay");
            }
        });

        popup.showPopupWindow();
        // idle lets the posted show work run before isShowing is read; it is repeated after the
        // tap for the same reason.
        idle();
        assertTrue(popup.isShowing());

        View wechat = popup.findViewById(R.id.ll_pay_type1);
        View alipay = popup.findViewById(R.id.ll_pay_type2);
        assertEquals(View.VISIBLE, wechat.getVisibility());
        assertEquals(View.VISIBLE, alipay.getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.ll_pay_type6).getVisibility());
        TextView discount = popup.findViewById(R.id.tv_discount2);
        assertEquals("立减1元", discount.getText().toString());
        assertEquals(View.GONE, popup.findViewById(R.id.tv_discount1).getVisibility());

        // One tap must both report and close: calls must hold exactly one alipay entry, and the
        // popup must no longer show.
        alipay.performClick();
        idle();
        assertEquals("[alipay]", calls.toString());
        assertFalse(popup.isShowing());
    }
}
