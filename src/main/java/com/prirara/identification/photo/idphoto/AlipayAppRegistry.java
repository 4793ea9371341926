/*
 * Defines one fixed AppInfoHolder.AppInfo entry for the Alipay package and exposes it both on its
 * own and as a one-element list for callers that take a list.
 */
package com.prirara.identification.photo.idphoto;

import java.util.Collections;
import java.util.List;

/**
 * 支付宝应用信息。
 */
public class AlipayAppRegistry {

    public static final AppInfoHolder.AppInfo ALIPAY_APP_INFO = new AppInfoHolder.AppInfo("com.eg.android.AlipayGphone",
            73,
            "b6cbad6cbd5ed0d209afc69ad3b7a617efaae9b3c47eabe0be42d924936fa78c8001b1fd74b079e5ff9690061dacfa4768e981a526b9ca77156ca36251cf2f906d105481374998a7e6e6e18f75ca98b8ed2eaf86ff402c874cca0a263053f22237858206867d210020daa38c48b20cc9dfd82b44a51aeb5db459b22794e2d649");


    /**
     * Collections.singletonList returns a fixed list that throws on add or remove, so callers
     * cannot change it.
     */
    public static final List<AppInfoHolder.AppInfo> ALIPAY_APP_LIST = Collections.singletonList(ALIPAY_APP_INFO);

}
