/*
 * Holds the registration reply: result, message and a DataBean giving the new node's id and code.
 */
package com.dalrevel.cn.bean;

/**
 * 注册
 */
public class RegisterBean {

    private int result;
    private String message;
    /**
     * Null until set; a caller must check it before reading nodeid or nodecode.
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
         * An int that reads 0 when never set, so 0 cannot be told apart from a missing id.
         */
        private int nodeid;
        private String nodecode;

        public int getNodeid() {
            return nodeid;
        }

        public void setNodeid(int nodeid) {
            this.nodeid = nodeid;
        }

        public String getNodecode() {
            return nodecode;
        }

        public void setNodecode(String nodecode) {
            this.nodecode = nodecode;
        }
    }
}
