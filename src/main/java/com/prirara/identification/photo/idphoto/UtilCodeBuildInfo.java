package com.prirara.identification.photo.idphoto;

/**
 * The util code build info.
 *
 */
public final class UtilCodeBuildInfo {
  /**
   * The library package name.
   */
  public static final String LIBRARY_PACKAGE_NAME = "com.blankj.utilcode";
  /**
   * The legacy library package name.
   */
  @Deprecated
  public static final String LIBRARY_PACKAGE_NAME_LEGACY = "com.blankj.utilcode";
  /**
   * The build type.
   */
  public static final String BUILD_TYPE = "release";
  /**
   * The version code.
   */
  public static final int VERSION_CODE = 1029000;
  /**
   * Whether the build type is debug.
   */
  public static final boolean DEBUG = false;
  /**
   * The version name.
   */
  public static final String VERSION_NAME = "1.29.0";
  /**
   * The flavor.
   */
  public static final String FLAVOR = "";
}
