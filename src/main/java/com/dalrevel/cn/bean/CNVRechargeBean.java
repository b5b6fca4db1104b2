/*
 * Holds one recharge option: a price plus hasFocus and isCustom flags, with constructors that set
 * the price and optionally the focus.
 */
package com.dalrevel.cn.bean;

/**
 * 充值伊客币数额
 */

public class CNVRechargeBean {
    private double price;
    private boolean hasFocus;
    /**
     * No constructor takes this flag, so every instance starts non-custom until setCustom(true) is
     * called.
     */
    private boolean isCustom = false;

    public CNVRechargeBean() {

    }

    public CNVRechargeBean(double price) {
        this.price = price;
    }

    public CNVRechargeBean(double price, boolean hasFocus) {
        this.price = price;
        this.hasFocus = hasFocus;
    }

    public boolean isHasFocus() {
        return hasFocus;
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }
}
