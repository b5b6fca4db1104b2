/*
 * Models a purse-history reply in nested layers: result and message at the top, then one DataBean
 * holding three lists. pursehis and pursefreezehis both hold PursehisBean rows, each with a state,
 * type id, title, time, balance and balance-after figures in raw and formatted text, a frozen
 * amount, remarks and a node name and code. pursedaystatis holds PursedaystatisBean rows, each
 * dated by createtime and giving several totals as numeric text. Every value is stored as given:
 * no list is created empty, and nothing is parsed or summed.
 */
package com.dalrevel.cn.bean;

import java.util.List;

/**
 * 钱包流水:history, frozen history (same entries) and daily totals for the chart
 */
public class PurseListHisBean {

    private int result;
    private String message;
    /**
     * Null until set; check it before reaching any of the three lists.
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

        /**
         * Each of the three lists is null, not empty, until its setter runs. Each getter returns
         * the stored list itself, so a caller's edits change this bean's data.
         */
        private List<PursehisBean> pursehis;
        /**
         * Typed with PursehisBean, the same row class as pursehis, so one adapter or loop can
         * handle both lists.
         */
        private List<PursehisBean> pursefreezehis;
        private List<PursedaystatisBean> pursedaystatis;

        public List<PursehisBean> getPursehis() {
            return pursehis;
        }

        public void setPursehis(List<PursehisBean> pursehis) {
            this.pursehis = pursehis;
        }

        public List<PursehisBean> getPursefreezehis() {
            return pursefreezehis;
        }

        public void setPursefreezehis(List<PursehisBean> pursefreezehis) {
            this.pursefreezehis = pursefreezehis;
        }

        public List<PursedaystatisBean> getPursedaystatis() {
            return pursedaystatis;
        }

        public void setPursedaystatis(List<PursedaystatisBean> pursedaystatis) {
            this.pursedaystatis = pursedaystatis;
        }

        /**
         * Daily totals as numeric text: sr income, zc spending, cb cost, tx withdrawal, txsxf withdrawal fee.
         */
        public static class PursedaystatisBean {

            /**
             * Held as text. Sorting these rows by it as strings matches day order only when every
             * value uses one fixed-width, zero-padded year-month-day form.
             */
            private String createtime;
            /**
             * Each total is a string, so a chart must parse it. Float.parseFloat throws on null or
             * an empty value, so guard such values or treat them as zero.
             */
            private String sr;
            private String zc;
            private String cb;
            private String tx;
            /**
             * Kept apart from tx, so a withdrawal and its fee are two separate figures; adding
             * them gives the combined outflow, so tx 100 and txsxf 2 make 102.
             */
            private String txsxf;

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getSr() {
                return sr;
            }

            public void setSr(String sr) {
                this.sr = sr;
            }

            public String getZc() {
                return zc;
            }

            public void setZc(String zc) {
                this.zc = zc;
            }

            public String getCb() {
                return cb;
            }

            public void setCb(String cb) {
                this.cb = cb;
            }

            public String getTx() {
                return tx;
            }

            public void setTx(String tx) {
                this.tx = tx;
            }

            public String getTxsxf() {
                return txsxf;
            }

            public void setTxsxf(String txsxf) {
                this.txsxf = txsxf;
            }
        }

        public static class PursehisBean {

            /**
             * state and typeid are ints that read 0 when never set, so a row without them cannot
             * be told apart from one whose code is 0.
             */
            private int state;
            private int typeid;
            private String title;
            private String createtime;
            /**
             * balance and balanceafter are raw text, each with a formatted twin. The bean does not
             * keep the members of a pair in step, so set both together.
             */
            private String balance;
            private String balanceformat;
            private String balanceafter;
            private String balanceafterformat;
            /**
             * Kept as text like the other amounts, so parse it before comparing it with zero.
             */
            private String freezeamount;
            private String remarks;
            /**
             * nodename and nodecode are stored as given and stay null when a row sets neither.
             */
            private String nodename;
            private String nodecode;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getTypeid() {
                return typeid;
            }

            public void setTypeid(int typeid) {
                this.typeid = typeid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getBalanceformat() {
                return balanceformat;
            }

            public void setBalanceformat(String balanceformat) {
                this.balanceformat = balanceformat;
            }

            public String getBalanceafter() {
                return balanceafter;
            }

            public void setBalanceafter(String balanceafter) {
                this.balanceafter = balanceafter;
            }

            public String getBalanceafterformat() {
                return balanceafterformat;
            }

            public void setBalanceafterformat(String balanceafterformat) {
                this.balanceafterformat = balanceafterformat;
            }

            public String getFreezeamount() {
                return freezeamount;
            }

            public void setFreezeamount(String freezeamount) {
                this.freezeamount = freezeamount;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getNodename() {
                return nodename;
            }

            public void setNodename(String nodename) {
                this.nodename = nodename;
            }

            public String getNodecode() {
                return nodecode;
            }

            public void setNodecode(String nodecode) {
                this.nodecode = nodecode;
            }
        }

        /**
         * Row type of the frozen-history list.
         */
        public static class PursefreezehisBean {


        }
    }
}
