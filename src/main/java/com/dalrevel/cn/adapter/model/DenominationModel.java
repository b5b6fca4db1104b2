/*
 * Holds a denomination and a quantity as ints, both 0 until set.
 */
package com.dalrevel.cn.adapter.model;

public class DenominationModel {
  private int mDenomination;
  private int mQuantity;

  public int getDenomination() {
    return mDenomination;
  }

  public void setDenomination(int denomination) {
    mDenomination = denomination;
  }

  public int getQuantity() {
    return mQuantity;
  }

  public void setQuantity(int quantity) {
    mQuantity = quantity;
  }
}
