/*
 * Mirrors the reply listing bank cards already bound: a result code, a message and card rows with
 * an id, a bank name, a card number, a logo and a picture.
 */
package com.dalrevel.cn.bean;

import java.util.List;

/**
 * 已绑定的银行卡
 */
public class BankListBean {

    private int result;
    private String message;
    /**
     * No list is created here, so this stays null until assigned.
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
         * Numeric id of the bound card record, separate from the card number text.
         */
        private int bankaccoutid;
        private String bankname;
        /**
         * Kept as text, so leading zeros survive and long card numbers cannot overflow an int.
         */
        private String cardno;
        /**
         * The logo and the picture are two separate image strings per card; the model does not say
         * which view uses which.
         */
        private String logo;
        private String pic;

        public int getBankaccoutid() {
            return bankaccoutid;
        }

        public void setBankaccoutid(int bankaccoutid) {
            this.bankaccoutid = bankaccoutid;
        }

        public String getBankname() {
            return bankname;
        }

        public void setBankname(String bankname) {
            this.bankname = bankname;
        }

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
