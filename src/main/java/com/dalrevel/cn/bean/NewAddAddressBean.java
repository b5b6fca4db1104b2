/*
 * Holds the area reply: result, message and a flat list of DataBean areas, each with its own id,
 * name and parent id. No tree is built here. To walk the areas as a tree, match each pareaid to
 * another entry's areaid: an area with pareaid 12 sits under the entry whose areaid is 12.
 */
package com.dalrevel.cn.bean;

import java.util.List;

/**
 * 省市区:one flat list, each area pointing to its parent (provinces have pareaid 1)
 */
public class NewAddAddressBean {

    private int result;
    private String message;
    /**
     * Null, not empty, until setData runs; the getter hands back the stored list itself.
     */
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int areaid;
        private String areaname;
        /**
         * An int, so an unset parent reads as 0, which differs from the province parent value of
         * 1.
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
}
