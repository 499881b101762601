package com.ralleria.prophetkacou;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ralleria.prophetkacou";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 276;
  public static final String VERSION_NAME = "5.9.16";
}
