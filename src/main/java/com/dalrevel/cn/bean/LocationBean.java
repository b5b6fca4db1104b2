package com.dalrevel.cn.bean;

/**
 * 定位结果,posted on the EventBus; coordinates as text, as the sign-in request sends them.
 */
public class LocationBean {

    /**
     * Spelled logitude here and in its getter and setter, so a rename must cover all three.
     */
    private String logitude;
    private String latitude;

    public String getLogitude() {
        return logitude;
    }

    public void setLogitude(String logitude) {
        this.logitude = logitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
