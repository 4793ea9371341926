// Stand-in for the Umeng share SDK (not served): only the members the app calls. It keeps the app
// ids it is given, so getPlatform(WEIXIN).getAppid() returns the id passed to setWeixin.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    public static class Platform {
        private final String appId;

        Platform(String appId) {
            this.appId = appId;
        }

        public String getAppid() {
            return appId;
        }
    }

    private static final Map<SHARE_MEDIA, Platform> PLATFORMS = new EnumMap<>(SHARE_MEDIA.class);

    /**
     * The secret is dropped in this stub, whereas the real PlatformConfig keeps it next to the app
     * id for the platform.
     */
    public static void setWeixin(String appId, String appSecret) {
        PLATFORMS.put(SHARE_MEDIA.WEIXIN, new Platform(appId));
        PLATFORMS.put(SHARE_MEDIA.WEIXIN_CIRCLE, new Platform(appId));
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
        PLATFORMS.put(SHARE_MEDIA.QQ, new Platform(appId));
        PLATFORMS.put(SHARE_MEDIA.QZONE, new Platform(appId));
    }

    /**
     * A platform never set gives an empty app id.
     */
    public static Platform getPlatform(SHARE_MEDIA media) {
        Platform platform = PLATFORMS.get(media);
        return platform != null ? platform : new Platform("");
    }
}
