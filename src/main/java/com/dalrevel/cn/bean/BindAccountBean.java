/*
 * Mirrors the reply giving the binding state for each kind of third-party account: each row pairs
 * an opentype number with a status number.
 */
package com.dalrevel.cn.bean;

import java.util.List;

/**
 * 第三方账号绑定状态
 */
public class BindAccountBean {

    private int result;
    private String message;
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

    /**
     * status 1 = bound, anything else = not bound
     */
    public static class DataBean {

        /**
         * Nothing here makes kinds unique, so a lookup by kind should scan the list rather than
         * index into it.
         */
        private int opentype;
        /**
         * A status that was never assigned stays 0, which counts as not bound.
         */
        private int status;

        public int getOpentype() {
            return opentype;
        }

        public void setOpentype(int opentype) {
            this.opentype = opentype;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
