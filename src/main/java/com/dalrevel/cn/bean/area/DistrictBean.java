/*
 * The leaf of the province → city → district tree: an area id, a name and the parent area's id,
 * with no children.
 */
package com.dalrevel.cn.bean.area;

/**
 * 区
 */
public class DistrictBean {

    private int areaid;
    private String areaname;
    /**
     * Primitive, so it reads 0 when never set.
     */
    private int pareaid;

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
}
