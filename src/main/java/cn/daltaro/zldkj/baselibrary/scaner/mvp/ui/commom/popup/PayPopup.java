/*
 * Builds a popup with one row per pay type and shows only the rows that the caller's switch array
 * turns on. A tap on a row is routed to the matching callback of a single listener. The three
 * arrays run in parallel: PAY_TYPES[i] is the code, and ROW_IDS[i] and DISCOUNT_IDS[i] are its
 * views in the popup_pay layout. The listener can be set at any time before a tap; with no
 * listener, a tap only closes the popup.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Lets the user pick how to pay. One row per pay type whose switch is on; the index of the
 * switch array is the pay type code the server knows (1 WeChat, 2 Alipay, 6 WeChat H5, ...).
 * A tap closes the popup and reports the pay type.
 */
public class PayPopup extends BasePopupWindow {

    /**
     * Pay type codes with their rows and discount labels, in display order.
     */
    public static final int[] PAY_TYPES = {1, 2, 6, 7, 9, 10, 11};
    /**
     * Must keep the same length and order as PAY_TYPES, because the constructor pairs the arrays
     * by index; the same holds for DISCOUNT_IDS.
     */
    public static final int[] ROW_IDS = {R.id.ll_pay_type1, R.id.ll_pay_type2, R.id.ll_pay_type6,
            R.id.ll_pay_type7, R.id.ll_pay_type9, R.id.ll_pay_type10, R.id.ll_pay_type11};
    public static final int[] DISCOUNT_IDS = {R.id.tv_discount1, R.id.tv_discount2, R.id.tv_discount6,
            R.id.tv_discount7, R.id.tv_discount9, R.id.tv_discount10, R.id.tv_discount11};

    /**
     * Public and may be null; every callback path checks it first.
     */
    public OnPayClickListener listener;

    /**
     * Only the callbacks a screen needs are overridden; the rest do nothing.
     */
    public interface OnPayClickListener {
        default void onPayType1() {
        }

        default void onPayType2() {
        }

        default void onPayType6() {
        }

        default void onPayType7() {
        }

        default void onPayType9() {
        }

        default void onPayType10() {
        }

        default void onPayType11() {
        }

        default void onCancel() {
        }

        default void onDismiss() {
        }
    }

    /**
     * channels[code] true shows the row of that pay type; a shorter array hides the rest.
     */
    public PayPopup(Context context, Boolean[] channels) {
        super(context);
        // Every row gets a click listener, even one that is hidden; a row set to GONE cannot be
        // tapped.
        for (int i = 0; i < PAY_TYPES.length; i++) {
            final int payType = PAY_TYPES[i];
            View row = findViewById(ROW_IDS[i]);
            // The switches are indexed by pay type code, not by row position. For channels {null,
            // true, false}, type 1 shows, type 2 hides, and type 6 hides because 6 lies past the
            // array's end. A null entry counts as off, and a null array hides every row.
            boolean on = channels != null && payType < channels.length && Boolean.TRUE.equals(channels[payType]);
            row.setVisibility(on ? View.VISIBLE : View.GONE);
            row.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Closes first, then reports the pay type captured for this row by the final
                    // local.
                    dismiss();
                    onPay(payType);
                }
            });
        }
        findViewById(R.id.tv_cancel).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Cancel also closes the popup, so a listener may receive both a dismiss and a
                // cancel callback.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_pay);
    }

    public void setOnPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows explanation beside the row of pay type channel; every other row shows none. Channel 0
     * or an empty explanation shows no discount.
     */
    public void setDiscountInfo(int channel, String explanation) {
        // Every discount label is rewritten on each call, so only the last call's channel keeps a
        // label. setDiscountInfo(2, "x") shows x beside Alipay and clears all the others.
        // setDiscountInfo(0, "x") clears them all, since no row has code 0.
        for (int i = 0; i < PAY_TYPES.length; i++) {
            TextView discount = findViewById(DISCOUNT_IDS[i]);
            boolean on = PAY_TYPES[i] == channel && !TextUtils.isEmpty(explanation);
            discount.setText(on ? explanation : "");
            discount.setVisibility(on ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onBeforeDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
        // Returning true lets every dismissal go ahead; the listener is only told and cannot stop
        // it.
        return true;
    }

    /**
     * Declared final, so subclasses keep this routing. Codes outside the seven listed reach the
     * default branch and call nothing.
     */
    public final void onPay(int payType) {
        if (listener == null) {
            return;
        }
        switch (payType) {
            case 1:
                listener.onPayType1();
                break;
            case 2:
                listener.onPayType2();
                break;
            case 6:
                listener.onPayType6();
                break;
            case 7:
                listener.onPayType7();
                break;
            case 9:
                listener.onPayType9();
                break;
            case 10:
                listener.onPayType10();
                break;
            case 11:
                listener.onPayType11();
                break;
            default:
                break;
        }
    }
}
