/*
 * Mirrors a reply with order counts per state (picked up, shipped, confirmed received), each a
 * plain int inside one data object.
 */
package com.dalrevel.cn.adapter.model;

/**
 * 各类订单数量
 */
public class TakeGoodsNumModel {

    private int result;
    private String message;
    /**
     * Null until assigned, so check getData before reading any count.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A count that was never assigned stays 0, so a missing count and a real zero look the same.
     */
    public static class DataBean {

        private int alreadypickupnum;
        private int shippednum;
        private int confirmreceiptnum;

        public int getAlreadypickupnum() {
            return alreadypickupnum;
        }

        public void setAlreadypickupnum(int alreadypickupnum) {
            this.alreadypickupnum = alreadypickupnum;
        }

        public int getShippednum() {
            return shippednum;
        }

        public void setShippednum(int shippednum) {
            this.shippednum = shippednum;
        }

        public int getConfirmreceiptnum() {
            return confirmreceiptnum;
        }

        public void setConfirmreceiptnum(int confirmreceiptnum) {
            this.confirmreceiptnum = confirmreceiptnum;
        }
    }
}
