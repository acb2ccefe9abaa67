package com.landalio.solar.d;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.landalio.solar.d";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 72;
  public static final String VERSION_NAME = "2.2.1";
  // Fields from build type: release
  public static final String PASS_DEMO = "<demo-password>";
  public static final String SERVER_URL = "https://staging.example/mobile/index_android.html";
  public static final String USER_DEMO = "demo.user@demo.example";
}
