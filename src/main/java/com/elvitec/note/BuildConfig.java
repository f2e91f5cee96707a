package com.elvitec.note;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.example.notewidget";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cnCeshi";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR_channel = "ceshi";
  public static final String FLAVOR_server = "cn";
}
