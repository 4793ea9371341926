/*
 * Turns JSON held in SpUtil into typed config and gates the payment step behind an optional
 * agreement dialog. getServiceConfig parses the stored customer-service list on every call and
 * picks the first entry with a matching position, and isServiceEnabled builds on that result.
 * getVipGuideConfig parses its own stored JSON in the same way. checkBeforePay reads the protocol
 * switch and title from SpUtil, then either runs the Runnable directly or hands it to the dialog's
 * confirm button. Nothing is cached, so newly stored config takes effect on the next call.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CustomerServiceBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.VipGuideConfigBean;

/**
 * Reads the customer-service config the server sent (stored under SpUtil.CUSTOMER_SERVICE as
 * JSON): one entry per position where the app can offer customer service.
 */
public class AppConfigHelper {

    /**
     * The entry for this position, or null when no config is stored or none has that position.
     */
    public static CustomerServiceBean.ServiceConfigBean getServiceConfig(int position) {
        try {
            // The cast expects a String under this key; any other stored type throws
            // ClassCastException, which the catch turns into a null result.
            String json = (String) SpUtil.getPreference(SpUtil.CUSTOMER_SERVICE, "");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            // Malformed JSON makes Gson throw here, and that exception also ends in the catch and
            // a null result.
            CustomerServiceBean bean = new Gson().fromJson(json, CustomerServiceBean.class);
            if (bean == null || bean.getWay() == null) {
                return null;
            }
            // With duplicate positions the first entry in list order wins; an empty list falls
            // through to null.
            for (CustomerServiceBean.ServiceConfigBean config : bean.getWay()) {
                if (config.getPosition() == position) {
                    return config;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True when the entry for this position exists and is to be shown.
     */
    public static boolean isServiceEnabled(int position) {
        CustomerServiceBean.ServiceConfigBean config = getServiceConfig(position);
        // A missing entry counts as disabled, so callers need no null check.
        return config != null && config.isIs_show();
    }

    /**
     * The VIP-guide config the server sent (stored under SpUtil.VIP_GUIDE_CONFIG as JSON), or null
     * when none is stored or it can't be read. One config serves every entry position.
     */
    public static VipGuideConfigBean getVipGuideConfig(int position) {
        try {
            String json = (String) SpUtil.getPreference(SpUtil.VIP_GUIDE_CONFIG, "");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return new Gson().fromJson(json, VipGuideConfigBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs the payment step at once, or, while the server has the pay protocol switched on
     * (SpUtil.PAY_PROTOCOL_*), only after the user agrees to it in a dialog.
     */
    public static void checkBeforePay(Activity activity, Runnable pay) {
        // The unboxing cast needs a Boolean under this key; when nothing is stored the false
        // default sends the payment straight through.
        if (!(boolean) SpUtil.getPreference(SpUtil.PAY_PROTOCOL_ON, false)) {
            pay.run();
            return;
        }
        // An empty title leaves only the fixed prompt as the dialog message.
        String title = (String) SpUtil.getPreference(SpUtil.PAY_PROTOCOL_TITLE, "");
        ConfirmDialog dialog = new ConfirmDialog(activity, "支付前请阅读并同意" + title, "取消", "同意并支付");
        dialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // Dismissing first closes the dialog before the payment step starts; the cancel
                // branch only dismisses, so pay never runs there.
                dialog.dismiss();
                pay.run();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
