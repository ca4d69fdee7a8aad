package com.zenvatec.data;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.zenvatec.data";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 89;

  public static final String VERSION_NAME = "1.2.67";
}
