/*
 * Holds one shipment table row, with id, account number, time, denomination and top-up code all
 * kept as strings and null until set.
 */
package com.dalrevel.cn.adapter.model;

public class ShipmentTabelMobel {
    private String mID;
    private String mAccountNumber;
    private String mTime;
    /**
     * A string here, while DenominationModel stores its denomination as an int, so converting
     * between them needs parsing.
     */
    private String mDenomination;
    private String mTopupCode;

    public String getID() {
        return mID;
    }

    public void setID(String ID) {
        mID = ID;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        mAccountNumber = accountNumber;
    }

    public String getTopupCode() {
        return mTopupCode;
    }

    public void setTopupCode(String topupCode) {
        mTopupCode = topupCode;
    }

    public String getDenomination() {
        return mDenomination;
    }

    public void setDenomination(String denomination) {
        mDenomination = denomination;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }
}
