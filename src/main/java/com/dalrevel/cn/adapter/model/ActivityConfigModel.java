/*
 * Plain string holder for one configurable activity entry, with no validation or defaults.
 */
package com.dalrevel.cn.adapter.model;

public class ActivityConfigModel {
    /**
     * Every field stays null until its setter is called, and no setter checks its argument.
     */
    private String errMsg;
    private String funName;
    private String chName;
    private String remarks;
    /**
     * isDisplay and isValid are strings, not booleans, so callers have to compare text values and
     * also handle null.
     */
    private String isDisplay;
    private String isValid;
    /**
     * url and bgimg are kept as given, with no check that they are valid addresses.
     */
    private String url;
    private String bgimg;

    public String getFunName() {
        return funName;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getBgimg() {
        return bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    public String getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(String isDisplay) {
        this.isDisplay = isDisplay;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
