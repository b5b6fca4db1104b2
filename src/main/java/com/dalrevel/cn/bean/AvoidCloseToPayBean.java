/*
 * Mirrors a reply listing authorizations for password-free payment. Beside the result code and
 * message, each row has a logo, a name, a node code and an opentype number.
 */
package com.dalrevel.cn.bean;

import java.util.List;

/**
 * 免密支付(授权)列表
 */
public class AvoidCloseToPayBean {

    private int result;
    private String message;
    /**
     * Stays null until assigned, since no list is created here.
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

        private String logo;
        private String name;
        /**
         * Text key of the authorized entry; it holds null if the reply omits it.
         */
        private String nodecode;
        /**
         * A numeric kind sent by the server; the model maps no value to a meaning, and it stays 0
         * when not assigned.
         */
        private int opentype;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNodecode() {
            return nodecode;
        }

        public void setNodecode(String nodecode) {
            this.nodecode = nodecode;
        }

        public int getOpentype() {
            return opentype;
        }

        public void setOpentype(int opentype) {
            this.opentype = opentype;
        }
    }
}
