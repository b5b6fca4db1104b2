package com.dalrevel.cn;

/**
 * DataBinder mapper class.
 */
public class BR {
  /**
   * Single binding id, 0, meaning every bindable property.
   */
  public static final int _all = 0;
}
