/*
 * Holds one wallet row in a single-choice list: a unit, a limit as text, and a selected flag that
 * starts as false.
 */
package com.dalrevel.cn.adapter.model;

/**
 * 钱包条目(单选)
 */
public class WalletStripModel {

    private String walletUnit;
    private String walletLimit;
    /**
     * Nothing here clears the other rows; to keep a single choice, the code that selects one row
     * must unset the rest.
     */
    private boolean selected;

    public String getWalletUnit() {
        return walletUnit;
    }

    public void setWalletUnit(String walletUnit) {
        this.walletUnit = walletUnit;
    }

    public String getWalletLimit() {
        return walletLimit;
    }

    public void setWalletLimit(String walletLimit) {
        this.walletLimit = walletLimit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
