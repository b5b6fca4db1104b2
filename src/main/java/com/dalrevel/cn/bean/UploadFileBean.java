/*
 * Holds an upload reply: a result code, a message and a DataBean that carries one full url string.
 */
package com.dalrevel.cn.bean;

/**
 * 上传文件
 */
public class UploadFileBean {

    private int result;
    private String message;
    /**
     * Null until set, so getData().getFullurl() needs a null check first.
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
         * Kept exactly as it was set; nothing here builds or checks it.
         */
        private String fullurl;

        public String getFullurl() {
            return fullurl;
        }

        public void setFullurl(String fullurl) {
            this.fullurl = fullurl;
        }
    }
}
