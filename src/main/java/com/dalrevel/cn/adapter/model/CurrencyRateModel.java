/*
 * Mirrors a server reply carrying two conversion rates, one per currency, in a single data object
 * beside the result code and message.
 */
package com.dalrevel.cn.adapter.model;

/**
 * 代币/美卡换算比例
 */
public class CurrencyRateModel {

    private int result;
    private String message;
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
         * Both rates arrive as text, so callers must parse them before doing arithmetic; a null or
         * non-numeric value only fails when it is parsed.
         */
        private String dosrate;
        private String cnvrate;

        public String getDosrate() {
            return dosrate;
        }

        public void setDosrate(String dosrate) {
            this.dosrate = dosrate;
        }

        public String getCnvrate() {
            return cnvrate;
        }

        public void setCnvrate(String cnvrate) {
            this.cnvrate = cnvrate;
        }
    }
}
