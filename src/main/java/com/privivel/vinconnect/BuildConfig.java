package com.privivel.vinconnect;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.privivel.vinconnect";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vinconnect";
  public static final int VERSION_CODE = 38000055;
  public static final String VERSION_NAME = "3.80.0";
  public static final boolean ENABLE_VOICE = false;
  public static final boolean DEBUG_MODE = false;
  public static final boolean ENABLE_SSO_AUTO_LOGIN = true;
  public static final boolean ENABLE_FEEDBACK = false;
  public static final boolean ENABLE_HOT = false;
  public static final String DEFAULT_ENV = "Production";
  public static final String BLINK_ID_KEY = "BLINK_ID_LICENSE_KEY_PLACEHOLDER";
}
