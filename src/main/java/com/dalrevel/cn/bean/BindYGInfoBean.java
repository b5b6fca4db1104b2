/*
 * Mirrors the reply for a bound account: a result code, a message and a data object that holds
 * only its node code.
 */
package com.dalrevel.cn.bean;

/**
 * 已绑定的有格账号
 */
public class BindYGInfoBean {

    private int result;
    private String message;
    /**
     * Null until assigned, so check it before reading the node code.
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
         * Text key of the bound account; it is null if not assigned.
         */
        private String nodecode;

        public String getNodecode() {
            return nodecode;
        }

        public void setNodecode(String nodecode) {
            this.nodecode = nodecode;
        }
    }
}
