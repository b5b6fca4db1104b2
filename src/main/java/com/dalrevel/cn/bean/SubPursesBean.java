/*
 * Holds a sub-purse list reply: a result code, a message and one DataBean per purse with its ids,
 * name, code, balance and frozen amount. Amounts are BigDecimal, so they keep exact decimal digits
 * instead of binary floating-point approximations.
 */
package com.dalrevel.cn.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 子钱包列表
 */
public class SubPursesBean {

    private int result;
    private String message;
    /**
     * Null until set, so an empty list and a missing list are different states for callers.
     */
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int purseid;
        private int typeid;
        private String pursename;
        private String pursecode;
        /**
         * BigDecimal keeps exact digits: 0.1 stays 0.1, while the double 0.1 is about
         * 0.1000000000000000055. Compare values with compareTo, because equals also compares
         * scale, so 1.0 and 1.00 are not equal.
         */
        private BigDecimal balance;
        /**
         * Same type as balance, so the two can be added or subtracted without rounding.
         */
        private BigDecimal freeze;

        public int getPurseid() {
            return purseid;
        }

        public void setPurseid(int purseid) {
            this.purseid = purseid;
        }

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public String getPursename() {
            return pursename;
        }

        public void setPursename(String pursename) {
            this.pursename = pursename;
        }

        public String getPursecode() {
            return pursecode;
        }

        public void setPursecode(String pursecode) {
            this.pursecode = pursecode;
        }

        public BigDecimal getBalance() {
            return balance;
        }

        public void setBalance(BigDecimal balance) {
            this.balance = balance;
        }

        public BigDecimal getFreeze() {
            return freeze;
        }

        public void setFreeze(BigDecimal freeze) {
            this.freeze = freeze;
        }
    }
}
