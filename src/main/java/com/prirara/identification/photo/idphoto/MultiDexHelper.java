/*
 * Offers an install hook with an empty body, so calling it changes nothing.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;

/**
 * MultiDex 安装。minSdkVersion 为 21：ART 自己加载 APK 中的全部 dex，这里无需再做任何事。
 */
public class MultiDexHelper {

    public static void install(Context context) {
    }
}
