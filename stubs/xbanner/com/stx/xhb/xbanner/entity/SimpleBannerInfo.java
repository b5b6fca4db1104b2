// Stand-in for XBanner's SimpleBannerInfo: a banner model that gives the image to load and a title.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();

    public String getXBannerTitle() {
        return null;
    }
}
