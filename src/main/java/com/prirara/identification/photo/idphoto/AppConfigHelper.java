package com.prirara.identification.photo.idphoto;

import android.text.TextUtils;

import com.google.gson.Gson;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CustomerServiceBean;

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
            String json = (String) SpUtil.getPreference(SpUtil.CUSTOMER_SERVICE, "");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            CustomerServiceBean bean = new Gson().fromJson(json, CustomerServiceBean.class);
            if (bean == null || bean.getWay() == null) {
                return null;
            }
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
        return config != null && config.isIs_show();
    }
}
