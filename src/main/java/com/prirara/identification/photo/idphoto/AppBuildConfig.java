/*
 * Compile-time constants for a release build with debugging off and an empty flavor. Both
 * application id constants hold the same string.
 */
package com.prirara.identification.photo.idphoto;

/**
 * 自动创建的配置文件。
 */
public final class AppBuildConfig {
    public static final boolean DEBUG = false; // 是否调试模式下运行
    public static final String BUILD_TYPE = "release"; // 构建Type
    public static final String FLAVOR = ""; // 构建风味
    public static final int VERSION_CODE = 1; // 内部版本
    public static final String VERSION_NAME = "1.0"; // 公告版本
    public static final String APPLICATION_ID = "zlc.season.claritypotion";
    /**
     * {@link #APPLICATION_ID}
     */
    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "zlc.season.claritypotion";
}
