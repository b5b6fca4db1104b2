/*
 * Response holder for a list of purses: result and message describe the call, and data carries one
 * DataBean per purse with its balance, limits, names and config id. Amounts stay Strings exactly
 * as received, so any comparison or arithmetic needs the caller to parse them first.
 */
package com.dalrevel.cn.bean;

import java.util.List;

public class BlockchainPursesBean {

    private int result;
    private String message;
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

    /**
     * Returns the stored list itself, not a copy; it is null until setData is called or the field
     * is filled.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One purse entry. Only purseconfigid is numeric: if never set it is 0, while the String
     * fields stay null, so callers must check for null before parsing balance or the minimum
     * amounts.
     */
    public static class DataBean {

        private String balance;
        private int purseconfigid;
        private String purseunitname;
        private String pursename;
        private String minwithdrawnumber;
        private String mindepositamount;

        public String getPursename() {
            return pursename;
        }

        public void setPursename(String pursename) {
            this.pursename = pursename;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public int getPurseconfigid() {
            return purseconfigid;
        }

        public void setPurseconfigid(int purseconfigid) {
            this.purseconfigid = purseconfigid;
        }

        public String getPurseunitname() {
            return purseunitname;
        }

        public void setPurseunitname(String purseunitname) {
            this.purseunitname = purseunitname;
        }

        public String getMinwithdrawnumber() {
            return minwithdrawnumber;
        }

        public void setMinwithdrawnumber(String minwithdrawnumber) {
            this.minwithdrawnumber = minwithdrawnumber;
        }

        public String getMindepositamount() {
            return mindepositamount;
        }

        public void setMindepositamount(String mindepositamount) {
            this.mindepositamount = mindepositamount;
        }
    }
}
