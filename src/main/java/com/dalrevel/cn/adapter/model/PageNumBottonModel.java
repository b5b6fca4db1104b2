/*
 * Holds one pagination button's page number and a boolean flag, with no logic; they start as 0 and
 * false until set.
 */
package com.dalrevel.cn.adapter.model;

/**
 * 分页按钮
 */
public class PageNumBottonModel {

    private int pageNum;
    private boolean isPage;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public boolean isPage() {
        return isPage;
    }

    public void setIsPage(boolean isPage) {
        this.isPage = isPage;
    }
}
