// Stand-in for the SandPay SDK's device description (SandPay is not served): the maker, model
// and Android version sent with a payment.
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.os.Build;

public class DeviceInfo {
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
