/*
 * Fixed integer ids for binding names: _all is 0, then music, title and visible are 1 to 3.
 */
package com.th.logger;

public class BR {
  public static final int _all = 0;

  public static final int music = 1;

  public static final int title = 2;

  public static final int visible = 3;
}
