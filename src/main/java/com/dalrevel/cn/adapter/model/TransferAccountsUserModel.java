/*
 * Mirrors a reply listing the users most recently transferred to: a result code, a message and
 * rows with a node code, a name and an image string.
 */
package com.dalrevel.cn.adapter.model;

import java.util.List;

/**
 * 最近转账用户
 */
public class TransferAccountsUserModel {

    private int result;
    private String message;
    /**
     * No list is created here, so this stays null until a setter or the deserializer assigns one.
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

        /**
         * Identifies the user as text; nothing here checks its format, and a row with it unset
         * holds null.
         */
        private String nodecode;
        private String nodename;
        private String imgurl;

        public String getNodecode() {
            return nodecode;
        }

        public void setNodecode(String nodecode) {
            this.nodecode = nodecode;
        }

        public String getNodename() {
            return nodename;
        }

        public void setNodename(String nodename) {
            this.nodename = nodename;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
