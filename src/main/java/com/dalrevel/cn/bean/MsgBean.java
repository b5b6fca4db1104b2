package com.dalrevel.cn.bean;

/**
 * Replies that carry only the result and its message.
 */
public class MsgBean {

    /**
     * result reads as 0 and message as null when they are never set.
     */
    private int result;
    private String message;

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
}
