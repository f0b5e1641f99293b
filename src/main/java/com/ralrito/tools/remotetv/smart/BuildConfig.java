package com.ralrito.tools.remotetv.smart;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.ralrito.tools.remotetv.smart";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "appProd";

  public static final int VERSION_CODE = 123;

  public static final String VERSION_NAME = "1.2.3";

  public static final Boolean build_debug = false;

  public static final String banner_home = "ca-app-pub-0000000000000000/0000000000";

  public static final String inter_on_boarding = "ca-app-pub-0000000000000000/0000000000";

  public static final String inter_select_device = "ca-app-pub-0000000000000000/0000000000";

  public static final String inter_splash = "ca-app-pub-0000000000000000/0000000000";

  public static final String native_language = "ca-app-pub-0000000000000000/0000000000";

  public static final String native_language_2 = "ca-app-pub-0000000000000000/0000000000";

  public static final String native_on_boarding = "ca-app-pub-0000000000000000/0000000000";

  public static final String native_onboarding_2 = "ca-app-pub-0000000000000000/0000000000";

  public static final String native_select_device = "ca-app-pub-0000000000000000/0000000000";

  public static final String open_resume = "ca-app-pub-0000000000000000/0000000000";

  public static final String reward = "ca-app-pub-0000000000000000/0000000000";
}
