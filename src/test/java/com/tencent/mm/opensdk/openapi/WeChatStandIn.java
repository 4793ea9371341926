/*
 * Puts a WeChat package into Robolectric's package manager and shadows WXApiImplComm so its
 * signature check passes for any installed package. Tests call install() before the app reaches
 * the SDK, and afterwards payRequest(), which drains the queue of started activities and rebuilds
 * a PayReq from the last intent aimed at WeChat's package.
 */
package com.tencent.mm.opensdk.openapi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelpay.PayReq;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for WeChat on the device, which this machine lacks: {@link #install()} puts WeChat's
 * package on the device with the pay entry that the SDK looks up, and an installed WeChat passes
 * the SDK's signature check (WeChat's own signature can't be made here). The SDK then hands a pay
 * request to WeChat as an activity intent, which {@link #payRequest()} reads.
 */
@Implements(className = "com.tencent.mm.opensdk.openapi.WXApiImplComm", isInAndroidSdk = false)
public class WeChatStandIn {

    private static final String WECHAT = "com.tencent.mm";

    @Implementation
    protected static boolean validateAppSignatureForPackage(Context context, String packageName, boolean check) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void install() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WECHAT;
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = WECHAT;
        wechat.applicationInfo.metaData = new Bundle();
        // The SDK looks up this meta-data for WeChat's pay entry, so the pay intent it starts is
        // aimed at WeChat's package, which payRequest() matches on.
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                WECHAT + ".PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The last pay request the app handed to WeChat, or null. */
    public static PayReq payRequest() {
        Intent intent;
        PayReq request = null;
        // Each call drains the queue of started activities, so a second call sees only intents
        // started since; intents for other packages are dropped.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && WECHAT.equals(intent.getComponent().getPackageName())) {
                request = new PayReq();
                // fromBundle restores the request's fields from the intent extras, packageValue
                // among them.
                request.fromBundle(intent.getExtras());
            }
        }
        return request;
    }
}
