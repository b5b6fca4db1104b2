/*
 * Holds one child purse entry for a list: a type, an expand flag, a single SubPursesBean.DataBean
 * and a list of such beans, all set and read independently. type defaults to 0 and isExpand to
 * false.
 */
package com.dalrevel.cn.adapter.model;

import com.dalrevel.cn.bean.SubPursesBean;

import java.util.List;

public class ChildPurseAssetModel {
    private int type;
    private boolean isExpand;
    /**
     * Null until setDataBeanList; the getter returns the same list object that was set.
     */
    private List<SubPursesBean.DataBean> mDataBeanList;
    private SubPursesBean.DataBean mDataBean;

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

    public SubPursesBean.DataBean getDataBean() {
        return mDataBean;
    }

    public void setDataBean(SubPursesBean.DataBean dataBean) {
        mDataBean = dataBean;
    }

    public List<SubPursesBean.DataBean> getDataBeanList() {
        return mDataBeanList;
    }

    public void setDataBeanList(List<SubPursesBean.DataBean> dataBeanList) {
        mDataBeanList = dataBeanList;
    }
}
