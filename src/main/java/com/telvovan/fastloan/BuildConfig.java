package com.telvovan.fastloan;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telvovan.fastloan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 221;
  public static final String VERSION_NAME = "2.2.1";

  public static final String BASE_URL = "https://app.lending.example/";
  public static final String GIT_HASH = "52a3ae81f3";
}
