/*
 * Holds the login reply: a result code, a message, and one DataBean with the account's node id,
 * code and name, phone number, picture, a flag for an unset pay password and a no-password limit
 * kept as text. The bean only stores what its setters are given and does no checks. Unlike the
 * user DataBean in CheckUserInfoBean, it does not implement Serializable.
 */
package com.dalrevel.cn.bean;

/**
 * 登录
 */
public class LoginBean {

    private int result;
    private String message;
    /**
     * Null until setData is called, so read result and message first and check this before use.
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

        private int nodeid;
        private String nodecode;
        private String nodename;
        private String mobileno;
        private String pic;
        /**
         * Its getter is isIspaypwdnull, following the is-prefix rule for boolean properties. The
         * field starts false when never set.
         */
        private boolean ispaypwdnull;
        /**
         * Kept as a string, not a number, so it must be parsed before it is compared with an
         * amount. Double.parseDouble throws on an empty or non-numeric value.
         */
        private String maxnotpwd;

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

        public String getNodename() {
            return nodename;
        }

        public void setNodename(String nodename) {
            this.nodename = nodename;
        }

        public String getMobileno() {
            return mobileno;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public boolean isIspaypwdnull() {
            return ispaypwdnull;
        }

        public void setIspaypwdnull(boolean ispaypwdnull) {
            this.ispaypwdnull = ispaypwdnull;
        }

        public String getMaxnotpwd() {
            return maxnotpwd;
        }

        public void setMaxnotpwd(String maxnotpwd) {
            this.maxnotpwd = maxnotpwd;
        }
    }
}
