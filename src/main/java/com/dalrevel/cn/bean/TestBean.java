/*
 * A sample entry that also serves as an XBanner item. The banner asks getXBannerUrl what to show,
 * and this class answers with the drawable id held in imgRes.
 */
package com.dalrevel.cn.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * Local sample entries: banner images (imgRes, a drawable id) and goods options (id, content).
 */
public class TestBean extends SimpleBannerInfo {

    private int id;
    private String content;
    private int imgRes;

    public TestBean() {
    }

    /**
     * Leaves imgRes at 0, so getXBannerUrl returns 0 unless setImgRes is called.
     */
    public TestBean(int id, String content) {
        this.id = id;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    /**
     * Returns the int boxed as an Integer, not a URL string.
     */
    @Override
    public Object getXBannerUrl() {
        return imgRes;
    }
}
