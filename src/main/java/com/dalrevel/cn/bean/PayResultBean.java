/*
 * Holds a payment-result reply: result, message and a DataBean with two order numbers, orderno and
 * ordernoue, both kept as text.
 */
package com.dalrevel.cn.bean;

/**
 * 支付结果
 */
public class PayResultBean {

    private int result;
    private String message;
    /**
     * Null until set; check it before reading either order number.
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

    public static class DataBean {

        /**
         * Kept as a string, so leading zeros and long digit runs survive exactly as given, where
         * an int or long could drop or overflow them.
         */
        private String orderno;
        private String ordernoue;

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getOrdernoue() {
            return ordernoue;
        }

        public void setOrdernoue(String ordernoue) {
            this.ordernoue = ordernoue;
        }
    }
}
