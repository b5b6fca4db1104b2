/*
 * A mutable key/value pair. The constructor sets both parts, and either one can be replaced later
 * through its setter.
 */
package com.dalrevel.cn.bean;

/**
 * One extra key/value for a signed H5 url (Params.getH5UrlParams).
 */
public class UrlParamsSplicingBean {

    private String key;
    private String value;

    /**
     * Either argument may be null; nothing checks them.
     */
    public UrlParamsSplicingBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
