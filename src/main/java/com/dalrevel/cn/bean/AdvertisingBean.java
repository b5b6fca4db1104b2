/*
 * Plain mutable holder for an advertisement: an on/off flag, a picture URL, an integer secs value
 * and a target URL, each read and written only through its getter and setter with no checks.
 */
package com.dalrevel.cn.bean;

public class AdvertisingBean {
    private boolean adIsOn;
    private String picUrl;
    private int secs;
    private String adUrl;

    public boolean isAdIsOn() {
        return adIsOn;
    }

    public void setAdIsOn(boolean adIsOn) {
        this.adIsOn = adIsOn;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getSecs() {
        return secs;
    }

    public void setSecs(int secs) {
        this.secs = secs;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }
}
