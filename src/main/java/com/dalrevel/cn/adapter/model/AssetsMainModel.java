/*
 * Row model for an expandable asset list, where type marks a row as PARENT_ITEM or CHILD_ITEM and
 * isExpand records whether a parent is open. A parent holds its child rows as a list of the inner
 * AssetsDetailModel, which carries formatted amounts together with the PurseListBean.DataBean they
 * came from. The class only stores values, and nothing in it checks that type is one of the two
 * constants.
 */
package com.dalrevel.cn.adapter.model;

import com.dalrevel.cn.bean.PurseListBean;

import java.util.List;

public class AssetsMainModel {
    /**
     * Defaults to 0, which equals PARENT_ITEM, so a row whose type is never set counts as a
     * parent.
     */
    private int type;
    public static final int PARENT_ITEM = 0;
    public static final int CHILD_ITEM = 1;
    /**
     * Starts false, so every parent starts collapsed until setExpand(true).
     */
    private boolean isExpand;
    private String imageResource;
    private CharSequence titleText;
    private CharSequence detailText;

    /**
     * Null until set; callers have to treat null as having no children.
     */
    private List<AssetsDetailModel> mAssetsDetailModelList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getImageResource() {
        return imageResource;
    }

    public void setImageResource(String imageResource) {
        this.imageResource = imageResource;
    }

    public CharSequence getTitleText() {
        return titleText;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public CharSequence getDetailText() {
        return detailText;
    }

    public void setDetailText(CharSequence detailText) {
        this.detailText = detailText;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it also changes this model.
     */
    public List<AssetsDetailModel> getmAssetsDetailModelList() {
        return mAssetsDetailModelList;
    }

    public void setmAssetsDetailModelList(List<AssetsDetailModel> assetsDetailModelList) {
        mAssetsDetailModelList = assetsDetailModelList;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing AssetsMainModel, created as
     * outer.new AssetsDetailModel().
     */
    public class AssetsDetailModel {
        /**
         * Keeps the source bean next to the derived strings, so the row can still reach the raw
         * data.
         */
        private PurseListBean.DataBean mDataBean;
        private int id;
        private String amount;
        private CharSequence subitemText;
        private String subitemAmount;
        private String balanceformat;
        private String transactionamount;
        /**
         * Defaults to 0 when never set, as does id.
         */
        private int pursetypeid;
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public CharSequence getSubitemText() {
            return subitemText;
        }

        public void setSubitemText(CharSequence subitemText) {
            this.subitemText = subitemText;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getSubitemAmount() {
            return subitemAmount;
        }

        public void setSubitemAmount(String subitemAmount) {
            this.subitemAmount = subitemAmount;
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

        public int getPursetypeid() {
            return pursetypeid;
        }

        public void setPursetypeid(int pursetypeid) {
            this.pursetypeid = pursetypeid;
        }

        public PurseListBean.DataBean getDataBean() {
            return mDataBean;
        }

        public void setDataBean(PurseListBean.DataBean dataBean) {
            mDataBean = dataBean;
        }
    }
}
