/*
 * Models the configuration response: a top-level result code and message, plus a DataBean whose
 * String fields carry the individual settings. AppConfig.getConfigBean treats a result above zero
 * as success, after which AppConfig.saveAppConfig copies most DataBean fields into preferences. It
 * Base64-decodes all of them except the update time, pay code, help and authorization agreement
 * values. GsonUtils fills fields by matching JSON keys to these field names, so renaming a field
 * stops that value from being filled.
 */
package com.dalrevel.cn.bean;

public class ConfigBean {

    /**
     * Null when the response has no data object; AppConfig then makes no callback even on a
     * positive result.
     */
    private DataBean data;
    /**
     * Stays 0 if the key is absent, which the caller treats as failure.
     */
    private int result;
    /**
     * Passed to requestFail when result is not positive.
     */
    private String message;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * Every setting is a String; saveAppConfig decodes values only when it stores them, so these
     * getters return the text as received.
     */
    public static class DataBean {

        /**
         * Saved decoded under sp_receivable_code_url, and scancollectioncode under
         * sp_receivable_code_jump_url, so the preference keys differ from these names.
         */
        private String receiptqrcode;
        private String scancollectioncode;
        /**
         * Stored as-is under sp_config_update_time when not empty.
         */
        private String updatetime;
        /**
         * authorizehelp and authorizpayprotocol are stored undecoded under sp_help_center_url and
         * sp_authorization_agreement_url when not empty.
         */
        private String authorizehelp;
        private String authorizpayprotocol;
        /**
         * Stored decoded under privacyprotocol; like the tokenmall and receipt fields, it is saved
         * whenever non-null, even if empty.
         */
        private String privacyprotocol;
        /**
         * Stored decoded under token_mall.
         */
        private String tokenallmanager;
        /**
         * The tokenmall_ fields keep underscores because field names must match the JSON keys;
         * each is stored decoded under its own key, e.g. tokenmall_productdetail under
         * productDetail.
         */
        private String tokenmall_activityconfig;
        private String tokenmall_productcategory;
        private String tokenmall_productdetail;
        private String tokenmall_productlist;
        private String tokenmall_mytokengoods;
        private String tokenmall_searchresult;
        /**
         * deposittip, regprotocol1 and regprotocol2 are saved decoded, only when non-empty, under
         * sp_config_deposittip, sp_config_regprotocol1 and sp_config_regprotocol2.
         */
        private String deposittip;
        private String regprotocol1;
        private String regprotocol2;
        /**
         * Saved decoded under sp_config_functionsconfig2 when non-empty.
         */
        private String functionsconfig2;
        /**
         * Saved decoded under sp_config_startad when non-empty.
         */
        private String startad;
        /**
         * Saved decoded under sp_config_stockin_url when non-empty.
         */
        private String stockinurl;
        /**
         * Stored as received under sp_pay_code_url, without decoding.
         */
        private String paycode;
        /**
         * Saved decoded under sp_pickup_record_jump_url whenever non-null.
         */
        private String pickuprecord;
        /**
         * pagetransfer, pagetransfers and pagestockout are saved decoded under
         * sp_config_page_transfer, sp_config_page_transfers and sp_config_page_stockout when
         * non-empty.
         */
        private String pagetransfer;
        private String pagetransfers;
        private String pagestockout;
        /**
         * saveAppConfig writes neither this nor the iOS fields nor applog to preferences; they
         * exist only on the parsed object.
         */
        private String notpwdprotocol;

        /**
         * Saved decoded under sp_config_synopsis when non-empty.
         */
        private String synopsis;
        private String iosurl;
        private String iosversion;
        private String ioscontent;
        /**
         * The three Android fields are decoded and saved under keys of mixed case:
         * sp_config_androidurl, SP_CONFIG_ANDROIDVERSION and SP_CONFIG_ANDROIDCONTENT.
         */
        private String androidurl;
        private String androidversion;
        private String androidcontent;
        /**
         * Saved decoded under sp_config_minpic_url when non-empty.
         */
        private String minpicurl;
        private String applog;

        /**
         * Accessors are plain field reads and writes with no decoding or checks. A setter can hold
         * an empty string, which saveAppConfig stores for null-checked fields but skips for
         * isNotEmpty-checked ones.
         */
        public String getTokenmall_activityconfig() {
            return tokenmall_activityconfig;
        }

        public void setTokenmall_activityconfig(String tokenmall_activityconfig) {
            this.tokenmall_activityconfig = tokenmall_activityconfig;
        }

        public String getPickuprecord() {
            return pickuprecord;
        }

        public void setPickuprecord(String pickuprecord) {
            this.pickuprecord = pickuprecord;
        }

        public String getTokenmall_mytokengoods() {
            return tokenmall_mytokengoods;
        }

        public void setTokenmall_mytokengoods(String tokenmall_mytokengoods) {
            this.tokenmall_mytokengoods = tokenmall_mytokengoods;
        }

        public String getReceiptqrcode() {
            return receiptqrcode;
        }

        public void setReceiptqrcode(String receiptqrcode) {
            this.receiptqrcode = receiptqrcode;
        }

        public String getScancollectioncode() {
            return scancollectioncode;
        }

        public void setScancollectioncode(String scancollectioncode) {
            this.scancollectioncode = scancollectioncode;
        }

        public String getTokenallmanager() {
            return tokenallmanager;
        }

        public void setTokenallmanager(String tokenallmanager) {
            this.tokenallmanager = tokenallmanager;
        }

        public String getTokenmall_productdetail() {
            return tokenmall_productdetail;
        }

        public void setTokenmall_productdetail(String tokenmall_productdetail) {
            this.tokenmall_productdetail = tokenmall_productdetail;
        }

        public String getTokenmall_productlist() {
            return tokenmall_productlist;
        }

        public void setTokenmall_productlist(String tokenmall_productlist) {
            this.tokenmall_productlist = tokenmall_productlist;
        }

        public String getTokenmall_productcategory() {
            return tokenmall_productcategory;
        }

        public void setTokenmall_productcategory(String tokenmall_productcategory) {
            this.tokenmall_productcategory = tokenmall_productcategory;
        }

        public String getTokenmall_searchresult() {
            return tokenmall_searchresult;
        }

        public void setTokenmall_searchresult(String tokenmall_searchresult) {
            this.tokenmall_searchresult = tokenmall_searchresult;
        }

        public String getPrivacyprotocol() {
            return privacyprotocol;
        }

        public void setPrivacyprotocol(String privacyprotocol) {
            this.privacyprotocol = privacyprotocol;
        }

        public String getAuthorizpayprotocol() {
            return authorizpayprotocol;
        }

        public void setAuthorizpayprotocol(String authorizpayprotocol) {
            this.authorizpayprotocol = authorizpayprotocol;
        }

        public String getAuthorizehelp() {
            return authorizehelp;
        }

        public void setAuthorizehelp(String authorizehelp) {
            this.authorizehelp = authorizehelp;
        }

        public String getPaycode() {
            return paycode;
        }

        public void setPaycode(String paycode) {
            this.paycode = paycode;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getDeposittip() {
            return deposittip;
        }

        public void setDeposittip(String deposittip) {
            this.deposittip = deposittip;
        }

        public String getRegprotocol1() {
            return regprotocol1;
        }

        public void setRegprotocol1(String regprotocol1) {
            this.regprotocol1 = regprotocol1;
        }

        public String getRegprotocol2() {
            return regprotocol2;
        }

        public void setRegprotocol2(String regprotocol2) {
            this.regprotocol2 = regprotocol2;
        }

        public String getFunctionsconfig2() {
            return functionsconfig2;
        }

        public void setFunctionsconfig2(String functionsconfig2) {
            this.functionsconfig2 = functionsconfig2;
        }

        public String getStartad() {
            return startad;
        }

        public void setStartad(String startad) {
            this.startad = startad;
        }

        public String getAndroidcontent() {
            return androidcontent;
        }

        public void setAndroidcontent(String androidcontent) {
            this.androidcontent = androidcontent;
        }

        public String getAndroidurl() {
            return androidurl;
        }

        public void setAndroidurl(String androidurl) {
            this.androidurl = androidurl;
        }

        public String getAndroidversion() {
            return androidversion;
        }

        public void setAndroidversion(String androidversion) {
            this.androidversion = androidversion;
        }

        public String getIoscontent() {
            return ioscontent;
        }

        public void setIoscontent(String ioscontent) {
            this.ioscontent = ioscontent;
        }

        public String getIosurl() {
            return iosurl;
        }

        public void setIosurl(String iosurl) {
            this.iosurl = iosurl;
        }

        public String getIosversion() {
            return iosversion;
        }

        public void setIosversion(String iosversion) {
            this.iosversion = iosversion;
        }

        public String getNotpwdprotocol() {
            return notpwdprotocol;
        }

        public void setNotpwdprotocol(String notpwdprotocol) {
            this.notpwdprotocol = notpwdprotocol;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public String getPagetransfer() {
            return pagetransfer;
        }

        public void setPagetransfer(String pagetransfer) {
            this.pagetransfer = pagetransfer;
        }

        public String getPagetransfers() {
            return pagetransfers;
        }

        public void setPagetransfers(String pagetransfers) {
            this.pagetransfers = pagetransfers;
        }

        public String getPagestockout() {
            return pagestockout;
        }

        public void setPagestockout(String pagestockout) {
            this.pagestockout = pagestockout;
        }

        public String getStockinurl() {
            return stockinurl;
        }

        public void setStockinurl(String stockinurl) {
            this.stockinurl = stockinurl;
        }

        public String getMinpicurl() {
            return minpicurl;
        }

        public void setMinpicurl(String minpicurl) {
            this.minpicurl = minpicurl;
        }

        public String getApplog() {
            return applog;
        }

        public void setApplog(String applog) {
            this.applog = applog;
        }
    }
}
