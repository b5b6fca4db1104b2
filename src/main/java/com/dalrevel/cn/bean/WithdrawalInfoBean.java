/*
 * Holds a withdrawal-fee reply: a result code, a message and a DataBean with an order id and a
 * fee.
 */
package com.dalrevel.cn.bean;

/**
 * 提币手续费
 */
public class WithdrawalInfoBean {

    private int result;
    private String message;
    /**
     * Null until setData is called.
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

        private String orderid;
        /**
         * Kept as a String, not a number, so callers must parse it. For example, new
         * BigDecimal(fee) throws NumberFormatException for text such as "abc".
         */
        private String fee;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }
    }
}
