/*
 * Holds one message-center row: an id, title, content, a creation time as text, a numeric status
 * and a local select flag, each reached through a plain getter and setter.
 */
package com.dalrevel.cn.bean;

/**
 * 站内信(消息中心的一行)
 * status 0 = unread; select is the row's check mark in edit mode and is not sent by the server.
 */
public class CustomMailsBean {

    private int hisid;
    private String title;
    private String content;
    /**
     * Kept as text and never parsed here. Sorting rows by it compares strings, which matches time
     * order only if every value uses one fixed-width format.
     */
    private String createtime;
    private int status;
    /**
     * A Java boolean field, so every new row starts unselected (false) until setSelect is called.
     */
    private boolean select;

    public int getHisid() {
        return hisid;
    }

    public void setHisid(int hisid) {
        this.hisid = hisid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
