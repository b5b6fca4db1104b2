/*
 * Holds the registered users from the address book: a result code, a message and a list of
 * DataBean, each with a node id, node code, name, phone and photo. Nothing is derived or checked;
 * each accessor only reads or writes its field.
 */
package com.dalrevel.cn.bean;

import java.util.List;

/**
 * 通讯录中已注册的用户
 */
public class UEUserBean {

    private int result;
    private String message;
    /**
     * Null until set, so callers that iterate it must guard against null.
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
         * Primitive, so an absent value reads as 0 rather than null.
         */
        private int nodeid;
        private String nodecode;
        private String name;
        private String phone;
        /**
         * Stored as given; nothing here checks that it is a valid path or url.
         */
        private String photo;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
