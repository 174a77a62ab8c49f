/*
 * Fixed property ids; DataBinderMapperImpl maps the same numbers back to names.
 */
package com.project.huancaiapp;

/**
  DataBinding用于生成相同的绑定数据  用于Bind名字查找的
 */
public class BR {
  public static final int _all = 0;

  public static final int music = 1;

  public static final int title = 2;

  public static final int visible = 3;
}
