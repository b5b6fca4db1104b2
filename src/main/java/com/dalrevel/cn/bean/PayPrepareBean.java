/*
 * Carries the pay-prepare result as plain mutable state: the outer object holds a status code, a
 * message and the list of payable purses, and each entry is a flat record of purse identity, type,
 * unit, balance, store and amount fields. Nothing here validates, converts or computes, so the
 * getters return whatever the setters were given. Money values are kept as Strings, so any
 * arithmetic or formatting happens wherever these getters are read.
 */
package com.dalrevel.cn.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the pay-prepare request: a result code, a message and one DataBean per purse the
 * payment can draw on. It and its nested DataBean are Serializable, so it can travel in an Intent
 * or Bundle.
 */
public class PayPrepareBean implements Serializable {

    /**
     * Status code as received. This class gives no value any meaning, and a code that was never
     * set reads as 0.
     */
    private int result;
    private String message;
    /**
     * Stays null until setData is called, so code that walks getData has to handle both null and
     * an empty list.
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
     * One payable purse as sent for pay preparation. Field names match the response keys as they
     * stand, so renaming a field stops a name-based parser from filling it.
     */
    public static class DataBean implements Serializable {

        /**
         * Neither class declares serialVersionUID, so the runtime derives one from the class
         * shape. Adding, removing or retyping a field can then stop instances serialized earlier
         * from being read back.
         */
        private int id;
        private int purseid;
        private String pursename;
        private int pursetypeid;
        private int pursetype;
        private String pursetypename;
        private int purseunit;
        private String purseunitname;
        /**
         * The getter is named isIsneedpaypwd, which is "is" plus the capitalised field name, so
         * bean-property tools see the property as isneedpaypwd. It defaults to false when unset.
         */
        private boolean isneedpaypwd;
        /**
         * balance, freeze and balanceformat are all Strings kept as given. Nothing is parsed here,
         * so a malformed amount only fails where some caller parses it.
         */
        private String balance;
        private String freeze;
        private String balanceformat;
        private String storename;
        private String storelogo;
        private String operation;
        /**
         * Typed as Object, so it holds whatever value was set. Because DataBean is Serializable,
         * serializing an instance throws NotSerializableException if this field holds a
         * non-serializable object. PurseListBean.DataBean declares the same field as String.
         */
        private Object transactionamount;
        private String pursepic;
        private String pursetypepic;
        /**
         * amount and amountorig are two separate Strings, and no relation between them is enforced
         * here.
         */
        private String amount;
        private String amountorig;
        /**
         * Plain int with no range check. An unset value also reads as 0, so 0 cannot be told apart
         * from a missing value.
         */
        private int paytype;

        public int getPaytype() {
            return paytype;
        }

        public void setPaytype(int paytype) {
            this.paytype = paytype;
        }

        public String getAmountorig() {
            return amountorig;
        }

        public void setAmountorig(String amountorig) {
            this.amountorig = amountorig;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public boolean isIsneedpaypwd() {
            return isneedpaypwd;
        }

        public void setIsneedpaypwd(boolean isneedpaypwd) {
            this.isneedpaypwd = isneedpaypwd;
        }

        public String getStorename() {
            return storename;
        }

        public void setStorename(String storename) {
            this.storename = storename;
        }

        public String getStorelogo() {
            return storelogo;
        }

        public void setStorelogo(String storelogo) {
            this.storelogo = storelogo;
        }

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

        public Object getTransactionamount() {
            return transactionamount;
        }

        public void setTransactionamount(Object transactionamount) {
            this.transactionamount = transactionamount;
        }
    }
}
