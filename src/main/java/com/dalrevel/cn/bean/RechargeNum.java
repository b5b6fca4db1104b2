/*
 * Holds one top-up choice: whole-number cnv and rmb amounts plus a select flag that starts false.
 */
package com.dalrevel.cn.bean;

/**
 * 充值数额:CNV amount and its price in RMB.
 */
public class RechargeNum {

    private int cnv;
    /**
     * Both amounts are ints, so a fractional price such as 9.5 cannot be stored; it would have to
     * be rounded before setRMB.
     */
    private int rmb;
    private boolean select;

    public int getCNV() {
        return cnv;
    }

    public void setCNV(int cnv) {
        this.cnv = cnv;
    }

    public int getRMB() {
        return rmb;
    }

    public void setRMB(int rmb) {
        this.rmb = rmb;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
