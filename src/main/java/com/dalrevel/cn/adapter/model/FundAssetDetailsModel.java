/*
 * List entry for fund asset details, shown in a multi-type adapter from com.chad.library. It holds
 * the times, amounts, balances and labels as strings, plus flags for fold state and balance
 * display. getItemType returns state, so state selects the row layout the adapter uses.
 */
package com.dalrevel.cn.adapter.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FundAssetDetailsModel implements MultiItemEntity{
    private String createtime;
    private String tradingPartner;
    private String balanceafter;
    private String balanceafterformat;

    private String freezeamount;
    private String timeWithdraw;
    private String withdrawDeposit;
    /**
     * Amounts and balances are strings, so any arithmetic needs parsing by the caller.
     */
    private String money ;
    private String remarks;
    private String title;
    private boolean isShowBalance;
    /**
     * Also serves as the item type through getItemType, so it defaults to 0 and a new value takes
     * effect when the adapter next reads the type.
     */
    private int state=0;
    /**
     * typeid starts at -1, so an unset typeid can be told apart from any assigned one.
     */
    private int typeid = -1;
    /**
     * isFold and zhedie are two separate flags, both false by default, and setting one leaves the
     * other unchanged.
     */
    private boolean isFold=false;
    private boolean zhedie = false;
    public String getTradingPartner() {
        return tradingPartner;
    }

    public void setTradingPartner(String tradingPartner) {
        this.tradingPartner = tradingPartner;
    }

    public String getBalanceafterformat() {
        return balanceafterformat;
    }

    public void setBalanceafterformat(String balanceafterformat) {
        this.balanceafterformat = balanceafterformat;
    }

    public boolean isZhedie() {
        return zhedie;
    }

    public void setZhedie(boolean zhedie) {
        this.zhedie = zhedie;
    }

    public boolean isFold() {
        return isFold;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFreezeamount() {
        return freezeamount;
    }

    public void setFreezeamount(String freezeamount) {
        this.freezeamount = freezeamount;
    }


    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getWithdrawDeposit() {
        return withdrawDeposit;
    }

    public void setWithdrawDeposit(String withdrawDeposit) {
        this.withdrawDeposit = withdrawDeposit;
    }

    public String getTimeWithdraw() {
        return timeWithdraw;
    }

    public void setTimeWithdraw(String timeWithdraw) {
        this.timeWithdraw = timeWithdraw;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public boolean isShowBalance() {
        return isShowBalance;
    }

    /**
     * Named with the Is prefix unlike the getter, so code that looks up accessors by name will not
     * match this pair to the isShowBalance field.
     */
    public void setIsShowBalance(boolean isShowBalance) {
        this.isShowBalance = isShowBalance;
    }
    public String getBalanceafter() {
        return balanceafter;
    }

    public void setBalanceafter(String balanceafter) {
        this.balanceafter = balanceafter;
    }

    @Override
    public int getItemType() {
        // Returns state rather than typeid, so the default typeid of -1 has no effect on which
        // layout is used.
        return state;
    }
}
