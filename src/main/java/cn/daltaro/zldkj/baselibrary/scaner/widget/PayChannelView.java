/*
 * Rebuilds a horizontal row of TextViews, one naming each enabled pay type. It uses the same
 * switch-array convention and code list as PayPopup.
 */
package cn.daltaro.zldkj.baselibrary.scaner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row naming the pay types that are switched on; the index of the switch array is the pay type
 * code the server knows (1 WeChat, 2 Alipay, 6 WeChat H5, 7 combo, 9 mini program, 10 bank card,
 * 11 quick pay), as in PayPopup.
 */
public class PayChannelView extends LinearLayout {

    public static final int[] PAY_TYPES = {1, 2, 6, 7, 9, 10, 11};
    /**
     * Paired by index with PAY_TYPES, so both arrays must keep the same length and order.
     */
    public static final String[] PAY_NAMES = {"微信支付", "支付宝支付", "微信H5支付", "套餐支付", "小程序支付", "银行卡支付", "快捷支付"};

    public PayChannelView(Context context) {
        this(context, null);
    }

    public PayChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setPayChannelView(Boolean[] channels) {
        // Clears the previous names, so repeated calls replace the row instead of adding to it.
        removeAllViews();
        for (int i = 0; i < PAY_TYPES.length; i++) {
            int payType = PAY_TYPES[i];
            // Same test as PayPopup: channels is indexed by code, and null entries, a null array
            // and codes past the end all count as off. With every switch off, the row is left
            // empty.
            if (channels != null && payType < channels.length && Boolean.TRUE.equals(channels[payType])) {
                TextView name = new TextView(getContext());
                name.setText(PAY_NAMES[i]);
                // 24 is raw pixels, not dp, and it is placed after each name.
                name.setPadding(0, 0, 24, 0);
                addView(name);
            }
        }
    }
}
