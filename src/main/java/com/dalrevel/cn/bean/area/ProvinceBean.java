/*
 * The top of the province → city → district tree: an area id, a name, a parent id and a list of
 * CityBean children.
 */
package com.dalrevel.cn.bean.area;

import java.util.ArrayList;
import java.util.List;

/**
 * 省
 */
public class ProvinceBean {

    private int areaid;
    private String areaname;
    private int pareaid;
    /**
     * Empty rather than null at construction, so getCityBeans().add(...) works right away.
     * getCityBeans returns this very list, so adding to it changes this province.
     */
    private List<CityBean> cityBeans = new ArrayList<>();

    public int getAreaid() {
        return areaid;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public int getPareaid() {
        return pareaid;
    }

    public void setPareaid(int pareaid) {
        this.pareaid = pareaid;
    }

    public List<CityBean> getCityBeans() {
        return cityBeans;
    }

    public void setCityBeans(List<CityBean> cityBeans) {
        this.cityBeans = cityBeans;
    }
}
