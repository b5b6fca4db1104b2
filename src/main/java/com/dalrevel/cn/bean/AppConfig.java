/*
 * Fetches the app configuration from the server and copies its fields into the
 * "ue_token_preference_other_info" preferences file, where other code reads them by key. Control
 * runs from getConfigBean, which issues the request through OkHttpUtils, to the anonymous
 * WebResponse, which parses the JSON into ConfigBean with GsonUtils. On a positive result it calls
 * saveAppConfig and only afterwards reports to the caller's HttpRequestCallback. The preferences
 * file is the only shared state, and each call only adds or overwrites keys, never removes them.
 */
package com.dalrevel.cn.bean;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.listener.HttpRequestCallback;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;

import java.io.IOException;

import okhttp3.Call;

public class AppConfig {

    /**
     * Writes each present field of dataBean to the preferences file under a fixed key, one
     * independent write per field. A skipped field leaves whatever an earlier call stored under
     * that key, so a partial response merges into the previous configuration instead of replacing
     * it. Writes run in the order shown: if one step throws, the keys written before it stay
     * stored and the rest are skipped. A null dataBean throws on the first getter.
     */
    public static void saveAppConfig(ConfigBean.DataBean dataBean) {

        // The first four values (update time, pay code, help and authorization agreement) are
        // stored exactly as received, with no Base64 decoding; isNotEmpty skips both null and
        // empty strings.
        String updatetime = dataBean.getUpdatetime();
        if (ObjectUtils.isNotEmpty(updatetime)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_update_time", updatetime);
        }

        String paycode = dataBean.getPaycode();
        if (ObjectUtils.isNotEmpty(paycode)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_pay_code_url", paycode);
        }

        String authorizehelp = dataBean.getAuthorizehelp();
        if (ObjectUtils.isNotEmpty(authorizehelp)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_help_center_url", authorizehelp);
        }

        String authorizpayprotocol = dataBean.getAuthorizpayprotocol();
        if (ObjectUtils.isNotEmpty(authorizpayprotocol)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_authorization_agreement_url", authorizpayprotocol);
        }

        // From here to the activity config, fields are guarded only by a null check, so an empty
        // string still passes, is decoded and overwrites any earlier value; the isNotEmpty-guarded
        // fields further down skip empty input instead.
        if (dataBean.getPrivacyprotocol() != null) {
            // Decoding turns the Base64 text into bytes and then into a String with new
            // String(byte[]), which uses the platform default charset, so the stored text is only
            // right if the server encoded it in that charset.
            SPUtils.getInstance("ue_token_preference_other_info").put("privacyprotocol", new String(EncodeUtils.base64Decode(dataBean.getPrivacyprotocol())));
        }

        if (dataBean.getTokenmall_searchresult() != null) {
            SPUtils.getInstance("ue_token_preference_other_info").put("searchResult", new String(EncodeUtils.base64Decode(dataBean.getTokenmall_searchresult())));
        }

        if (dataBean.getTokenmall_productdetail() != null) {
            SPUtils.getInstance("ue_token_preference_other_info").put("productDetail", new String(EncodeUtils.base64Decode(dataBean.getTokenmall_productdetail())));
        }

        if (dataBean.getTokenmall_productlist() != null) {
            SPUtils.getInstance("ue_token_preference_other_info").put("productList", new String(EncodeUtils.base64Decode(dataBean.getTokenmall_productlist())));
        }

        if (dataBean.getTokenmall_productcategory() != null) {
            SPUtils.getInstance("ue_token_preference_other_info").put("productCategory", new String(EncodeUtils.base64Decode(dataBean.getTokenmall_productcategory())));
        }

        if (dataBean.getTokenallmanager() != null) {
            SPUtils.getInstance("ue_token_preference_other_info").put("token_mall", new String(EncodeUtils.base64Decode(dataBean.getTokenallmanager())));
        }

        if (dataBean.getReceiptqrcode() != null) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_receivable_code_url", new String(EncodeUtils.base64Decode(dataBean.getReceiptqrcode())));
        }

        if (dataBean.getScancollectioncode() != null) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_receivable_code_jump_url", new String(EncodeUtils.base64Decode(dataBean.getScancollectioncode())));
        }

        if (dataBean.getTokenmall_mytokengoods() != null) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_token_mall_jump_url", new String(EncodeUtils.base64Decode(dataBean.getTokenmall_mytokengoods())));
        }

        if (dataBean.getPickuprecord() != null) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_pickup_record_jump_url", new String(EncodeUtils.base64Decode(dataBean.getPickuprecord())));
        }

        if (dataBean.getTokenmall_activityconfig() != null) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_activity_config", new String(EncodeUtils.base64Decode(dataBean.getTokenmall_activityconfig())));
        }

        // From here on every field is both skipped when empty and decoded before storing. Key case
        // varies, e.g. SP_CONFIG_ANDROIDVERSION is upper case while sp_config_androidurl is not,
        // so readers must use the exact strings.
        String functionsconfig2 = dataBean.getFunctionsconfig2();
        if (ObjectUtils.isNotEmpty(functionsconfig2)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_functionsconfig2", new String(EncodeUtils.base64Decode(functionsconfig2)));
        }

        String androidversion = dataBean.getAndroidversion();
        if (ObjectUtils.isNotEmpty(androidversion)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("SP_CONFIG_ANDROIDVERSION", new String(EncodeUtils.base64Decode(androidversion)));
        }

        String androidurl = dataBean.getAndroidurl();
        if (ObjectUtils.isNotEmpty(androidurl)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_androidurl", new String(EncodeUtils.base64Decode(androidurl)));
        }

        String androidcontent = dataBean.getAndroidcontent();
        if (ObjectUtils.isNotEmpty(androidcontent)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("SP_CONFIG_ANDROIDCONTENT", new String(EncodeUtils.base64Decode(androidcontent)));
        }

        String startad = dataBean.getStartad();
        if (ObjectUtils.isNotEmpty(startad)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_startad", new String(EncodeUtils.base64Decode(startad)));
        }

        String stockinurl = dataBean.getStockinurl();
        if (ObjectUtils.isNotEmpty(stockinurl)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_stockin_url", new String(EncodeUtils.base64Decode(stockinurl)));
        }

        String minpicurl = dataBean.getMinpicurl();
        if (ObjectUtils.isNotEmpty(minpicurl)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_minpic_url", new String(EncodeUtils.base64Decode(minpicurl)));
        }

        String pagetransfer = dataBean.getPagetransfer();
        if (ObjectUtils.isNotEmpty(pagetransfer)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_page_transfer", new String(EncodeUtils.base64Decode(pagetransfer)));
        }

        String pagetransfers = dataBean.getPagetransfers();
        if (ObjectUtils.isNotEmpty(pagetransfers)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_page_transfers", new String(EncodeUtils.base64Decode(pagetransfers)));
        }

        String pagestockout = dataBean.getPagestockout();
        if (ObjectUtils.isNotEmpty(pagestockout)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_page_stockout", new String(EncodeUtils.base64Decode(pagestockout)));
        }

        String deposittip = dataBean.getDeposittip();
        if (ObjectUtils.isNotEmpty(deposittip)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_deposittip", new String(EncodeUtils.base64Decode(deposittip)));
        }

        String regprotocol1 = dataBean.getRegprotocol1();
        if (ObjectUtils.isNotEmpty(regprotocol1)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_regprotocol1", new String(EncodeUtils.base64Decode(regprotocol1)));
        }

        String regprotocol2 = dataBean.getRegprotocol2();
        if (ObjectUtils.isNotEmpty(regprotocol2)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_regprotocol2", new String(EncodeUtils.base64Decode(regprotocol2)));
        }

        String synopsis = dataBean.getSynopsis();
        if (ObjectUtils.isNotEmpty(synopsis)) {
            SPUtils.getInstance("ue_token_preference_other_info").put("sp_config_synopsis", new String(EncodeUtils.base64Decode(synopsis)));
        }
    }

    /**
     * Sends the request to ApiHelper.getConfigUrl with the parameters from Params.getConfigPamars
     * and reports through httpRequestCallback. A transport failure or a non-positive result leads
     * to one requestFail call; a positive result with a null data object calls neither
     * requestSuccess nor requestFail.
     */
    public static void getConfigBean(final HttpRequestCallback httpRequestCallback) {
        OkHttpUtils.getInstance().getStringWithParam(new WebResponse() {
            @Override
            public void onSuccessResponse(Call call, String data, final int requestCode) throws IOException {
                // The raw response body is parsed into ConfigBean; result, message and data are
                // filled from the JSON keys that match its field names.
                ConfigBean configBean = GsonUtils.fromJson(data, ConfigBean.class);
                int result = configBean.getResult();
                // Any result above zero counts as success; zero or a negative value takes the
                // failure branch. For example, result 1 saves and succeeds, while result 0 calls
                // requestFail with the server's message.
                if (result > 0) {
                    ConfigBean.DataBean dataBean = configBean.getData();
                    if (dataBean != null) {
                        // Saving comes before requestSuccess, so the callback can already read the
                        // new preference values. If saveAppConfig throws part way through, the
                        // exception is printed, requestSuccess is skipped and the caller hears
                        // nothing.
                        try {
                            AppConfig.saveAppConfig(dataBean);
                            httpRequestCallback.requestSuccess(dataBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    // Exceptions thrown by the caller's requestFail are caught and printed, so
                    // they do not escape the response handler.
                    try {
                        httpRequestCallback.requestFail(configBean.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailResponse(Call call, IOException e, int requestCode) {
                try {
                    httpRequestCallback.requestFail(e.getMessage());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }, ApiHelper.getConfigUrl(), 12345, Params.getConfigPamars());
    }
}
