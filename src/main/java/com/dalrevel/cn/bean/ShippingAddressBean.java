/*
 * Holds the shipping-address reply: result, message and a list of DataBean addresses. Each address
 * has an id, recipient name, phone, province, city and district names, a region id, a street
 * address, a full address and a default flag. Only DataBean is Serializable; as a static nested
 * class it can be written out alone, without the outer reply. Fields are stored as given, with no
 * check that the names, region id and full address agree.
 */
package com.dalrevel.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址
 */
public class ShippingAddressBean {

    private int result;
    private String message;
    /**
     * Null, not empty, until setData runs; the getter returns the stored list itself, so edits
     * through it change this reply.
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

    /**
     * Passed between screens as an intent extra, so it is Serializable.
     * productname, cityname and regionname are the province, city and district names; isdefault 1 = default.
     */
    public static class DataBean implements Serializable {

        /**
         * No serialVersionUID is declared, so Java derives the stream id from the class shape.
         * Adding or retyping a field makes copies written under the old shape fail to read back.
         */
        private int consigneeid;
        private String consigneename;
        private String mobileno;
        private String productname;
        private String cityname;
        private String regionname;
        /**
         * The only numeric part of the location. The three names beside it are text and are not
         * looked up from it here.
         */
        private int regionid;
        private String address;
        /**
         * Set separately from address and the three names, so changing any of them does not
         * rebuild it; keep them in step when editing.
         */
        private String alladdress;
        /**
         * An int, so an address built without it reads 0, which is not the default value 1.
         */
        private int isdefault;

        public int getConsigneeid() {
            return consigneeid;
        }

        public void setConsigneeid(int consigneeid) {
            this.consigneeid = consigneeid;
        }

        public String getConsigneename() {
            return consigneename;
        }

        public void setConsigneename(String consigneename) {
            this.consigneename = consigneename;
        }

        public String getMobileno() {
            return mobileno;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getRegionname() {
            return regionname;
        }

        public void setRegionname(String regionname) {
            this.regionname = regionname;
        }

        public int getRegionid() {
            return regionid;
        }

        public void setRegionid(int regionid) {
            this.regionid = regionid;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAlladdress() {
            return alladdress;
        }

        public void setAlladdress(String alladdress) {
            this.alladdress = alladdress;
        }

        public int getIsdefault() {
            return isdefault;
        }

        public void setIsdefault(int isdefault) {
            this.isdefault = isdefault;
        }
    }
}
