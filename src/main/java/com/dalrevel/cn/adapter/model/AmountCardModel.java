/*
 * Pairs a denomination with a presented value, both kept as strings and null until set.
 */
package com.dalrevel.cn.adapter.model;

public class AmountCardModel {
  private String mDenomination;
  private String mPresented;

  public String getDenomination() {
    return mDenomination;
  }

  public void setDenomination(String denomination) {
    mDenomination = denomination;
  }

  public String getPresented() {
    return mPresented;
  }

  public void setPresented(String presented) {
    mPresented = presented;
  }
}
