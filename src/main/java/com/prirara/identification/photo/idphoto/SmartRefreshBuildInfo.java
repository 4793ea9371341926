package com.prirara.identification.photo.idphoto;

/**
 * The smart refresh build info.
 *
 */
public final class SmartRefreshBuildInfo {
  /**
   * The build type.
   */
  public static final String BUILD_TYPE = "release";
  /**
   * The version code.
   */
  public static final int VERSION_CODE = 1;
  /**
   * Whether the build type is debug.
   */
  public static final boolean DEBUG = false;
  /**
   * The library package name.
   */
  public static final String LIBRARY_PACKAGE_NAME = "com.scwang.smart.refresh.footer.classics";
  /**
   * The version name.
   */
  public static final String VERSION_NAME = "1.0";
  /**
   * The flavor.
   */
  public static final String FLAVOR = "";
}
