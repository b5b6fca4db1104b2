package com.dalrevel.cn.bean;

/**
 * "我的" page item, from the config JSON: funName names the function ("xxzx" messages, "separator" a divider), url the page it opens; message is the unread count shown on it.
 */
public class MeItemBean {

    private String chName;
    private String funName;
    private String logo;
    private String url;
    /**
     * Starts at 0, which means no unread count, until setMessage runs.
     */
    private int message;

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public String getFunName() {
        return funName;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}
