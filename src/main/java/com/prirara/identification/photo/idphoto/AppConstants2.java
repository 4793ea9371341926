/*
 * Holds compile-time build constants and four string keys; as static final primitives and strings,
 * they are copied into calling classes when those classes are compiled.
 */
package com.prirara.identification.photo.idphoto;

/**
 * BuildConfig
 */
public final class AppConstants2 {
  public static final String VERSION_NAME = "15.5.7";
  public static final String SDK_VERSION_TAG = "h.a.3.5.7";
  public static final String PACKAGE_NAME = "com.alipay.sdk";
  public static final String BUILD_TYPE = "release";
  /**
   * Because this is a constant false, javac drops code inside an if guarded by it.
   */
  public static final boolean DEBUG_ENABLED = false;
  public static final int VERSION_CODE = 1;

  /**
   * Readers and writers must use these same literal keys, so renaming one changes which entry they
   * share.
   */
  public static final String KEY_HAS_UTDID_HAS_SEC_CN = "hasUtdidHasSecCn";
  public static final String KEY_HAS_UTDID = "hasUtdid";
  public static final String KEY_HAS_SEC = "hasSec";
  public static final String KEY_CN = "cn";

}
