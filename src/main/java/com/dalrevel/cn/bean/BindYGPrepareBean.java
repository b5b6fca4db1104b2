/*
 * Models a reply in three layers: a result code and message at the top, a DataBean with a node
 * code, and a list of PurseinfoBean entries that each give a purse name, a balance and a unit.
 * Nothing here checks or converts values. Every field is plain storage filled through its setter,
 * and an unset list stays null rather than empty.
 */
package com.dalrevel.cn.bean;

import java.util.List;

/**
 * 绑定有格账号预提交:将转入的钱包
 */
public class BindYGPrepareBean {

    private int result;
    private String message;
    /**
     * Stays null until setData is called, so a caller must check it before reaching into nodecode
     * or purseinfo, for example on a reply that carries no data.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String nodecode;
        /**
         * The setter stores the list it is given and the getter returns that same reference, so a
         * caller's changes to the list show up here.
         */
        private List<PurseinfoBean> purseinfo;

        public String getNodecode() {
            return nodecode;
        }

        public void setNodecode(String nodecode) {
            this.nodecode = nodecode;
        }

        public List<PurseinfoBean> getPurseinfo() {
            return purseinfo;
        }

        public void setPurseinfo(List<PurseinfoBean> purseinfo) {
            this.purseinfo = purseinfo;
        }

        public static class PurseinfoBean {

            private String pursename;
            /**
             * A double, so a balance such as 0.1 is held as the nearest binary value; round it
             * when formatting for display instead of printing it raw.
             */
            private double balance;
            private String purseunit;

            public String getPursename() {
                return pursename;
            }

            public void setPursename(String pursename) {
                this.pursename = pursename;
            }

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public String getPurseunit() {
                return purseunit;
            }

            public void setPurseunit(String purseunit) {
                this.purseunit = purseunit;
            }
        }
    }
}
