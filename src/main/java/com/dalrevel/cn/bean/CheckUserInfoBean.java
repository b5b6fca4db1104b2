/*
 * Wraps the reply to a user lookup: result and message at the top, and one DataBean describing the
 * user found, with node id, code and name, phone, image address and a transfer ceiling. Only the
 * nested DataBean is Serializable. Because it is static, it holds no link to the wrapper and can
 * be written out on its own.
 */
package com.dalrevel.cn.bean;

import java.io.Serializable;

/**
 * 查询用户基本信息(转账对象)
 */
public class CheckUserInfoBean {

    private int result;
    private String message;
    /**
     * Null until set; check it before reading any user field.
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

    /**
     * Passed between screens as an intent extra, so it is Serializable.
     */
    public static class DataBean implements Serializable {

        /**
         * No serialVersionUID is declared, so Java derives one from the class shape. Adding,
         * removing or retyping any of these fields makes copies written under the earlier shape
         * fail to load.
         */
        private int nodeid;
        private String nodecode;
        private String nodename;
        private String mobileno;
        private String imgurl;
        /**
         * A double ceiling for one transfer; compare amounts against it with binary rounding in
         * mind, since 0.1 + 0.2 evaluates slightly above 0.3.
         */
        private double transfermaxamount;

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

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public double getTransfermaxamount() {
            return transfermaxamount;
        }

        public void setTransfermaxamount(double transfermaxamount) {
            this.transfermaxamount = transfermaxamount;
        }
    }
}
