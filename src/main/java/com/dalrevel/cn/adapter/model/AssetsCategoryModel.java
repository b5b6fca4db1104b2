/*
 * Mirrors a server reply listing asset categories: a result code, a message and a list of brand
 * rows. Each DataBean implements the MultiItemEntity interface from BaseRecyclerViewAdapterHelper,
 * so a multi-type adapter calls getItemType on a row to pick its layout. A row may carry a list of
 * coupons bound to that brand.
 */
package com.dalrevel.cn.adapter.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 资产类别(品牌)列表
 */
public class AssetsCategoryModel {

    /**
     * Status code of the reply, stored as sent; the model does not interpret it.
     */
    private int result;
    private String message;
    /**
     * No list is created here, so this stays null until a setter or the deserializer assigns one.
     */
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * item_type picks the row layout: 0 with the coupon list, 1 the brand alone.
     */
    public static class DataBean implements MultiItemEntity {

        private int sid;
        private int tokentypeid;
        private String brandname;
        private String imgurl;
        /**
         * Nothing here ties this list to item_type, so it can be null or empty in either kind of
         * row; code that binds the coupon layout should check it.
         */
        private List<ShopsBindCoupon> shopsbindcouponlist;
        /**
         * Returned unchanged by getItemType, so it must match a type the adapter has registered a
         * layout for.
         */
        private int item_type;

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public int getTokentypeid() {
            return tokentypeid;
        }

        public void setTokentypeid(int tokentypeid) {
            this.tokentypeid = tokentypeid;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public List<ShopsBindCoupon> getShopsbindcouponlist() {
            return shopsbindcouponlist;
        }

        public void setShopsbindcouponlist(List<ShopsBindCoupon> shopsbindcouponlist) {
            this.shopsbindcouponlist = shopsbindcouponlist;
        }

        public int getItem_type() {
            return item_type;
        }

        public void setItem_type(int item_type) {
            this.item_type = item_type;
        }

        @Override
        public int getItemType() {
            // Exposes item_type under the interface's method name so the adapter can choose the
            // layout; getItem_type and this method always return the same value.
            return item_type;
        }

        /**
         * One coupon bound to the brand, with a code, a title and its own image string, read when
         * the row shows its coupon list.
         */
        public static class ShopsBindCoupon {

            private String ticketcode;
            private String title;
            private String imgurl;

            public String getTicketcode() {
                return ticketcode;
            }

            public void setTicketcode(String ticketcode) {
                this.ticketcode = ticketcode;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }
    }
}
