/*
 * Compile-time constants for a release library build with debugging off, an empty flavor, version
 * code 210 and version name 2.1.0.
 */
package com.prirara.identification.photo.idphoto;

/**
 * 生产的配置文件
 */
public final class LibraryBuildConfig {
    public static final boolean DEBUG = false; // 是否调试模式下运行
    public static final String LIBRARY_PACKAGE_NAME = "com.github.yuweiguocn.library.greendao";
    public static final String BUILD_TYPE = "release"; // 构建Type
    public static final String FLAVOR = ""; // 构建风味
    public static final int VERSION_CODE = 210; // 内部版本
    public static final String VERSION_NAME = "2.1.0"; // 公告版本
}
