/*
 * Describes one option in a list of ways to pay. It holds a type and icon, the amount to pay in a
 * shown and an original form, the balance raw and formatted, a pay type code, a purse type id and
 * a unit name. Every field except pursetypeid is a string, and none is checked or converted here.
 */
package com.dalrevel.cn.bean;

/**
 * 支付方式(one purse to pay with); amounts as text.
 */
public class PaymentMethodBean {

    private String type;
    private String icon;
    /**
     * Both amount and amountorig are text; parse whichever one a request needs, and expect
     * Double.parseDouble to throw NumberFormatException on an empty value.
     */
    private String amount;
    private String amountorig;
    private String balance;
    private String balanceformat;
    private String paytype;
    /**
     * An int, so an option built without it reads as purse type 0.
     */
    private int pursetypeid;
    private String purseunitName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountorig() {
        return amountorig;
    }

    public void setAmountorig(String amountorig) {
        this.amountorig = amountorig;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalanceformat() {
        return balanceformat;
    }

    public void setBalanceformat(String balanceformat) {
        this.balanceformat = balanceformat;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public int getPursetypeid() {
        return pursetypeid;
    }

    public void setPursetypeid(int pursetypeid) {
        this.pursetypeid = pursetypeid;
    }

    public String getPurseunitName() {
        return purseunitName;
    }

    public void setPurseunitName(String purseunitName) {
        this.purseunitName = purseunitName;
    }
}
