package com.dalrevel.cn;

/**
 * be used by the APT
 * @hide
 */
public class DataBindingInfo {

  /**
   * Empty constructor; the class carries no state.
   */
  public DataBindingInfo() {
  }

}
