/*
 * Holds one store category read from configuration: a display name, its numeric code and a logo
 * string, with plain accessors and no logic.
 */
package com.dalrevel.cn.adapter.model;

/**
 * 资产类别(通证商城), from the config JSON: chVal is the category code.
 */
public class AssetsTypeModel {

    private String chName;
    private int chVal;
    /**
     * Kept as the raw string from the JSON; nothing here checks it.
     */
    private String logo;

    public String getChName() {
        return chName;
    }

    public void setChName(String chName) {
        this.chName = chName;
    }

    public int getChVal() {
        return chVal;
    }

    public void setChVal(int chVal) {
        this.chVal = chVal;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
