/*
 * Fixed integer ids 0 to 3 for bindable names, with _all as 0.
 */
package com.th.hc;

public class BR {
  public static final int _all = 0;

  public static final int music = 1;

  public static final int title = 2;

  public static final int visible = 3;
}
