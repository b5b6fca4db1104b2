/*
 * Mirrors a server reply carrying a list of banners. Each BannerBean extends XBanner's
 * SimpleBannerInfo, so the banner view can take its picture straight from the bean.
 */
package com.dalrevel.cn.adapter.model;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import java.util.List;

/**
 * Banner列表
 */
public class BannerModel {

    private int result;
    private String message;
    private List<BannerBean> data;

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

    public List<BannerBean> getData() {
        return data;
    }

    public void setData(List<BannerBean> data) {
        this.data = data;
    }

    public static class BannerBean extends SimpleBannerInfo {

        private String imgurl;
        /**
         * getXBannerUrl does not read this field; only imgurl feeds the banner picture.
         */
        private String jumpurl;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getJumpurl() {
            return jumpurl;
        }

        public void setJumpurl(String jumpurl) {
            this.jumpurl = jumpurl;
        }

        @Override
        public Object getXBannerUrl() {
            // The banner widget asks this method for the image source and gets imgurl back. If the
            // image field is renamed or replaced, this method must be changed to match.
            return imgurl;
        }
    }
}
