package com.ralleria.prophetkacou;

/**
 * An empty class which can be used as the binding variable to indicate that
 * no variable is required for a layout. Only the default version of _all
 * is available.
 */
public class BR {
  /**
   * Zero is the only id here and stands for every binding variable at once.
   */
  public static final int _all = 0;
}
