/*
 * Defines fixed integer identifiers, numbered consecutively from zero with one distinct value per
 * name.
 */
package com.zenvatec.data;

public class BR {
  /**
   * Zero is taken by _all, so the named keys after it run from one to six.
   */
  public static final int _all = 0;

  public static final int helper = 1;

  public static final int item = 2;

  public static final int listener = 3;

  public static final int listenernew = 4;

  public static final int position = 5;

  public static final int selectedTag = 6;
}
