/*
 * Holds one push message's type, day count, title, content and url as plain mutable fields. The
 * field names start with a capital letter, so a parser that matches field names expects keys such
 * as Type and Days, while the bean getters expose type and days.
 */
package com.dalrevel.cn.bean;

public class PushMessageBean {

    private String Type;
    private int Days;
    private String Title;
    private String Content;
    private String Url;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public int getDays() {
        return Days;
    }

    public void setDays(int days) {
        Days = days;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
