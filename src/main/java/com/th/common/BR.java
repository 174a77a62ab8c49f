/*
 * Integer IDs for the data-binding variables music, title and visible.
 */
package com.th.common;

public class BR {
  public static final int _all = 0;

  public static final int music = 1;

  public static final int title = 2;

  public static final int visible = 3;
}
