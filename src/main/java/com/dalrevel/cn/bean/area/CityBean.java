/*
 * One city in a province → city → district tree. It holds its own id and name, its parent's id and
 * a list of its districts.
 */
package com.dalrevel.cn.bean.area;

import java.util.ArrayList;
import java.util.List;

/**
 * 市
 */
public class CityBean {

    private int areaid;
    private String areaname;
    /**
     * Links upward by id only; no reference to the parent object is kept.
     */
    private int pareaid;
    /**
     * Starts as an empty list, so districts can be added without a null check. setDistrictBeans
     * replaces the whole list and can also set it to null.
     */
    private List<DistrictBean> districtBeans = new ArrayList<>();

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

    public List<DistrictBean> getDistrictBeans() {
        return districtBeans;
    }

    public void setDistrictBeans(List<DistrictBean> districtBeans) {
        this.districtBeans = districtBeans;
    }
}
