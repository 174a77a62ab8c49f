package com.th.automatic;

/**
 * Automatically generated file. DO NOT MODIFY
 * 默认生成的文件，用于初始化一些参数，不要修改此类
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.th.automatic";
  public static final String BUILD_TYPE = "debug";
}
