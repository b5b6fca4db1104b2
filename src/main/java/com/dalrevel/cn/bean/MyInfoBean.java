/*
 * Holds the personal-info reply: result, message and a DataBean with the no-password pay type and
 * limit, both as text, and a new-mail count.
 */
package com.dalrevel.cn.bean;

/**
 * 个人信息
 */
public class MyInfoBean {

    private int result;
    private String message;
    /**
     * Null until set, so check it before reading the pay settings or the mail count.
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

        private String notpwdpaytype;
        /**
         * Held as text, the same form as maxnotpwd in LoginBean; parse it before any numeric
         * comparison.
         */
        private String maxnotpwd;
        /**
         * An int that reads 0 when never set, the same value as having no new mail.
         */
        private int newmailnum;

        public String getNotpwdpaytype() {
            return notpwdpaytype;
        }

        public void setNotpwdpaytype(String notpwdpaytype) {
            this.notpwdpaytype = notpwdpaytype;
        }

        public String getMaxnotpwd() {
            return maxnotpwd;
        }

        public void setMaxnotpwd(String maxnotpwd) {
            this.maxnotpwd = maxnotpwd;
        }

        public int getNewmailnum() {
            return newmailnum;
        }

        public void setNewmailnum(int newmailnum) {
            this.newmailnum = newmailnum;
        }
    }
}
