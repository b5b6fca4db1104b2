/*
 * Mirrors the reply listing banks a card can be bound to, each row holding a numeric id, a Chinese
 * name and a logo.
 */
package com.dalrevel.cn.bean;

import java.util.List;

/**
 * 可绑定的银行列表;bankinfoid is what the bind request sends as the bank
 */
public class BanksInfo {

    private int result;
    private String message;
    /**
     * Stays null until assigned, since no list is created here.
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

        /**
         * Numeric, so compare it as an int rather than as text; it stays 0 when not assigned.
         */
        private int bankinfoid;
        private String bankchinaname;
        private String logo;

        public int getBankinfoid() {
            return bankinfoid;
        }

        public void setBankinfoid(int bankinfoid) {
            this.bankinfoid = bankinfoid;
        }

        public String getBankchinaname() {
            return bankchinaname;
        }

        public void setBankchinaname(String bankchinaname) {
            this.bankchinaname = bankchinaname;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
