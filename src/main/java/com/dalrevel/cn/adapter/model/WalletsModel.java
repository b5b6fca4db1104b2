package com.dalrevel.cn.adapter.model;

/**
 * mWalletIcon is a drawable resource id. isSelected starts false, so the caller has to
 * manage single selection across the list.
 */
public class WalletsModel {
    private int mWalletIcon;
    private String mWalletUnit;
    private String mWalletLimit;
    private boolean isSelected=false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getWalletIcon() {
        return mWalletIcon;
    }

    public void setWalletIcon(int walletIcon) {
        mWalletIcon = walletIcon;
    }

    public String getWalletUnit() {
        return mWalletUnit;
    }

    public void setWalletUnit(String walletUnit) {
        mWalletUnit = walletUnit;
    }

    public String getWalletLimit() {
        return mWalletLimit;
    }

    public void setWalletLimit(String walletLimit) {
        mWalletLimit = walletLimit;
    }
}
