/*
 * Holds a purse-info reply: result, message and a DataBean with the balance raw and formatted, a
 * formatted frozen value and a transaction amount, all as strings. Nothing converts these values
 * here, so callers get the numbers exactly as the setters received them.
 */
package com.dalrevel.cn.bean;

/**
 * 数字资产钱包
 */
public class PurseInfoBean {

    private int result;
    private String message;
    /**
     * Null until set; check it before reading any balance.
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
         * Text rather than a number. To compute with it, parse it with new BigDecimal(balance),
         * which keeps a value like 12.30 exact, whereas a double cannot hold 0.1 exactly.
         */
        private String balance;
        private String balanceformat;
        /**
         * Only a formatted frozen value is held here, with no raw twin of the kind balance has.
         */
        private String freezevalueformat;
        private String transactionamount;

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

        public String getFreezevalueformat() {
            return freezevalueformat;
        }

        public void setFreezevalueformat(String freezevalueformat) {
            this.freezevalueformat = freezevalueformat;
        }

        public String getTransactionamount() {
            return transactionamount;
        }

        public void setTransactionamount(String transactionamount) {
            this.transactionamount = transactionamount;
        }
    }
}
