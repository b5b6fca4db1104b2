/*
 * Mirrors the reply listing product categories for the points store: a result code, a message and
 * category rows with an id, a name and a picture. The two-argument constructor lets code build
 * rows of its own.
 */
package com.dalrevel.cn.adapter.model;

import java.util.List;

/**
 * 积分商店商品分类
 */
public class ProductTypeModel {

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
     * typeid -1 is the local "more" entry.
     */
    public static class DataBean {

        private int typeid;
        private String typename;
        private String picurl;

        /**
         * Java adds no default constructor once another constructor is declared, so this one keeps
         * no-argument creation available.
         */
        public DataBean() {
        }

        /**
         * Leaves picurl null, so code that draws a row built this way cannot rely on a picture
         * from the server.
         */
        public DataBean(int typeid, String typename) {
            this.typeid = typeid;
            this.typename = typename;
        }

        public int getTypeid() {
            return typeid;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}
