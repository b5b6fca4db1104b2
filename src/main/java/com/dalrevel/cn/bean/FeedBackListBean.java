/*
 * Carries a feedback-list reply: result, message and a list of DataBean rows, each with a title,
 * message text and an int status.
 */
package com.dalrevel.cn.bean;

import java.util.List;

/**
 * 意见反馈列表
 */
public class FeedBackListBean {

    private int result;
    private String message;
    /**
     * Null, not empty, until setData runs; the getter returns the stored list itself, so edits
     * through it change this reply.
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

    /**
     * status 0 = not yet answered
     */
    public static class DataBean {

        private String title;
        private String message;
        /**
         * An int that holds 0 when never set, so a row built without a status reads as status 0.
         */
        private int status;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
