package com.project.huancaiapp;

/**
 * Automatically generated file. DO NOT MODIFY
 * 编译配置
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.th.daybetter.test";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "Dev";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.2.0-pre19";
}
