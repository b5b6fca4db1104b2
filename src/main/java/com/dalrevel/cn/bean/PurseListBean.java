/*
 * Holds the purse-list response: a status code, a message and a list of per-purse records. The
 * records mirror PayPrepareBean.DataBean without the store, amount, paytype and password fields,
 * and add a display name for the balance. The outer class is not Serializable while its DataBean
 * is, so single entries can go through Java serialization but the wrapper cannot.
 */
package com.dalrevel.cn.bean;

import java.io.Serializable;
import java.util.List;

public class PurseListBean {

    /**
     * Reads as 0, and message and data as null, when they were never set. Nothing here checks the
     * code before data is read.
     */
    private int result;
    private String message;
    /**
     * May be null or empty. The getter returns this same list reference, so changes made through
     * it reach this object.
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
     * No serialVersionUID is declared, so the runtime computes one from the class structure. Any
     * field change alters it, which can break reading instances serialized earlier.
     */
    public static class DataBean implements Serializable {

        private int id;
        private int purseid;
        private String pursename;
        private int pursetypeid;
        private int pursetype;
        private String pursetypename;
        private int purseunit;
        private String purseunitname;
        private String balance;
        private String freeze;
        private String balanceformat;
        private String operation;
        /**
         * A String here, while PayPrepareBean.DataBean holds the same-named field as Object.
         * Copying a value from that bean into this one needs an explicit cast or conversion.
         */
        private String transactionamount;
        private String pursepic;
        private String pursetypepic;

        /**
         * The field these accessors use is declared just below them. Methods may refer to instance
         * fields declared later, so where the declaration sits changes nothing.
         */
        public String getBalanceshowname() {
            return balanceshowname;
        }

        public void setBalanceshowname(String balanceshowname) {
            this.balanceshowname = balanceshowname;
        }

        private String balanceshowname;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPurseid() {
            return purseid;
        }

        public void setPurseid(int purseid) {
            this.purseid = purseid;
        }

        public String getPursename() {
            return pursename;
        }

        public void setPursename(String pursename) {
            this.pursename = pursename;
        }

        public String getPursepic() {
            return pursepic;
        }

        public void setPursepic(String pursepic) {
            this.pursepic = pursepic;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getFreeze() {
            return freeze;
        }

        public void setFreeze(String freeze) {
            this.freeze = freeze;
        }

        public int getPurseunit() {
            return purseunit;
        }

        public void setPurseunit(int purseunit) {
            this.purseunit = purseunit;
        }

        public String getPurseunitname() {
            return purseunitname;
        }

        public void setPurseunitname(String purseunitname) {
            this.purseunitname = purseunitname;
        }


        public int getPursetypeid() {
            return pursetypeid;
        }

        public void setPursetypeid(int pursetypeid) {
            this.pursetypeid = pursetypeid;
        }

        public int getPursetype() {
            return pursetype;
        }

        public void setPursetype(int pursetype) {
            this.pursetype = pursetype;
        }

        public String getPursetypename() {
            return pursetypename;
        }

        public void setPursetypename(String pursetypename) {
            this.pursetypename = pursetypename;
        }

        public String getPursetypepic() {
            return pursetypepic;
        }

        public void setPursetypepic(String pursetypepic) {
            this.pursetypepic = pursetypepic;
        }

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public String getBalanceformat() {
            return balanceformat;
        }

        public void setBalanceformat(String balanceformat) {
            this.balanceformat = balanceformat;
        }

        public String getTransactionamount() {
            return transactionamount;
        }

        public void setTransactionamount(String transactionamount) {
            this.transactionamount = transactionamount;
        }


    }
}
