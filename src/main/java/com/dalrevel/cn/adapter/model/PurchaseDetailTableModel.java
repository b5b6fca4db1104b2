/*
 * Holds one row of a purchase detail table, an icon resource and four text columns, with no logic.
 */
package com.dalrevel.cn.adapter.model;

/**
 * 购买明细的一行:stateDra is a drawable id.
 */
public class PurchaseDetailTableModel {

    /**
     * An int resource id that can be handed to an image view directly; it stays 0 when unset, and
     * 0 is not a valid Android resource id.
     */
    private int stateDra;
    private String currencyUnit;
    /**
     * Kept as display text; parse it before doing arithmetic.
     */
    private String quantity;
    private String type;
    private String time;

    public int getStateDra() {
        return stateDra;
    }

    public void setStateDra(int stateDra) {
        this.stateDra = stateDra;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
