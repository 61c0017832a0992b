package com.braratra.application;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.example.SnakesAndLadders.Multiplayer";
  public static final String BUILD_TYPE = "release";
  public static final String GDRP_LIBRARY_ACTIVE = "";
  public static final int VERSION_CODE = 2010;
  public static final String VERSION_NAME = "2.01";
  public static final String ADMOB_LIBRARY_ACTIVE = "";
}
