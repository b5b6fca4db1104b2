/*
 * Mirrors the home page product reply as a list of sections, each holding a section flag and its
 * products. Each product has prices in two currencies as text. Display code must parse each price
 * and check it for the not-sold marker before showing it.
 */
package com.dalrevel.cn.adapter.model;

import java.util.List;

/**
 * 首页商品
 */
public class HomeShopModel {

    private int result;
    private String message;
    private List<ChildShopBean> data;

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

    public List<ChildShopBean> getData() {
        return data;
    }

    public void setData(List<ChildShopBean> data) {
        this.data = data;
    }

    /**
     * ishome tells which home section the products go to.
     */
    public static class ChildShopBean {

        /**
         * A plain int copied from the reply; the model maps no value to a section, so the valid
         * values are set outside this class.
         */
        private int ishome;
        private List<ProductlistBean> productlist;

        public int getIshome() {
            return ishome;
        }

        public void setIshome(int ishome) {
            this.ishome = ishome;
        }

        public List<ProductlistBean> getProductlist() {
            return productlist;
        }

        public void setProductlist(List<ProductlistBean> productlist) {
            this.productlist = productlist;
        }

        /**
         * cnv and dos are prices as numeric text; -1 means not sold for that currency.
         */
        public static class ProductlistBean {

            /**
             * Numeric product id, the only product field here that is not text.
             */
            private int productid;
            private String productname;
            private String picurl;
            /**
             * Text, so parse it before testing for the marker: "-1.00" and "-1" differ as strings
             * but are equal as numbers.
             */
            private String cnv;
            private String dos;

            public int getProductid() {
                return productid;
            }

            public void setProductid(int productid) {
                this.productid = productid;
            }

            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getCnv() {
                return cnv;
            }

            public void setCnv(String cnv) {
                this.cnv = cnv;
            }

            public String getDos() {
                return dos;
            }

            public void setDos(String dos) {
                this.dos = dos;
            }
        }
    }
}
