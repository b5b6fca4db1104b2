/*
 * Builds the parameter maps that the app's network requests send, mostly one static method per
 * request. Each method fills a raw HashMap with request fields, often starting with the node id
 * stored under "sp_node_id" in the "ue_token_preference_user_info" SPUtils file. It passes that
 * map to HttpParamsSignature.getParamsMap, computes a signature over the returned map with an HTTP
 * method name ("POST" for most, "GET" for a few), and stores the signature under "Signature". The
 * class has no fields, and one call does not depend on another; the shared input is what SPUtils
 * has stored. Most methods return the signed map, while the getH5UrlParams overloads return the
 * string that UrlUtils.getUrlParamsByMap makes from it.
 */
package com.dalrevel.cn.network;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalrevel.cn.bean.UrlParamsSplicingBean;
import com.dalrevel.cn.utils.UrlUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only static builders, so callers never need an instance. Keys are case-sensitive HashMap keys,
 * and mixed case such as "Nodeid" and "nodeid" are different keys. Changing a key's spelling or
 * case changes both the returned field and the map handed to the signer.
 */
public class Params {

    /**
     * Shows the build-then-sign sequence with a fixed mobile number. It returns nothing, so the
     * signed map it builds is not handed to any caller.
     */
    public static void requestExample() {
        Map map = new HashMap();
        map.put("mobile", "13000000000");
        // The raw map goes to getParamsMap, and the map that comes back is the one that gets
        // signed and returned, not the raw map.
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        // Java evaluates the argument first, so getSignatureParams sees paramsMap before
        // "Signature" is put into it, and the signature never covers itself. Every builder below
        // keeps this order; putting "Signature" before signing would put the old entry into the
        // signer's input.
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("GET", paramsMap));
    }

    public static Map<String, String> getConfigPamars() {
        String spConfigUpdateTime = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_config_update_time", "");
        Map map = new HashMap();
        // The key starts with a capital letter, unlike most keys in this class, and its value is
        // an empty string.
        map.put("Updatetime", "");
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        // Signed as "POST", like most builders here.
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getSmsParams(String mobileNo) {
        // The login flag defaults to false and the node id to "" when nothing is stored, so a
        // fresh install takes the else branch.
        boolean spWhetherLogin = SPUtils.getInstance("ue_token_preference_user_info").getBoolean("sp_whether_login", false);
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        // Example: when logged in with a stored id "1024", "Nodeid" is "1024". When logged out it
        // is "0", even if an id from an earlier session is still stored.
        if (spWhetherLogin) {
            map.put("Nodeid", spNodeId);
        } else {
            map.put("Nodeid", "0");
        }
        // These keys are capitalized (Nodeid, Mobileno, Typeid, Content), unlike the lowercase
        // keys that most other builders use.
        map.put("Mobileno", mobileNo);
        // "Typeid" is fixed at "9" here, and "Content" always goes out empty.
        map.put("Typeid", "9");
        map.put("Content", "");
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getRegisterParams(String mobileNo, String pwd, String smsCode, String pNodeCode, String openType, String openId) {
        // Uses no stored id, so every field comes from the arguments. A null argument is put into
        // the HashMap as a null value, and what happens to it next is up to getParamsMap.
        Map map = new HashMap();
        map.put("mobileno", mobileNo);
        map.put("smscode", smsCode);
        map.put("pwd", pwd);
        // The inviter code goes under "pnodecode", and the two open-account values go under
        // "opentype" and "openid".
        map.put("pnodecode", pNodeCode);
        map.put("opentype", openType);
        map.put("openid", openId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getLoginParams(String mobileNo, String pwd, String openType) {
        Map map = new HashMap();
        // mobileNo goes out under "nodecode" and openType under "logintype", not under keys
        // matching the parameter names.
        map.put("nodecode", mobileNo);
        map.put("pwd", pwd);
        map.put("logintype", openType);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getUserBaseInfoParams() {
        // Reads "sp_node_code", not "sp_node_id" as most builders do. It is "" when nothing is
        // stored.
        String spNodeCode = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_code", "");
        Map map = new HashMap();
        map.put("nodecode", spNodeCode);
        // "purseid" is fixed at "0", while getUserInfoParams lets the caller choose the code and
        // purse.
        map.put("purseid", "0");
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    /**
     * 绑定优购准备
     *
     * @return
     */
    public static Map<String, String> getBindYGInfoPrepareParams() {
        // Only the stored node id is sent. When no id is stored, it goes out as an empty string.
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getBindYGAccountPrepareParams(String ygAccount, String ygPwd) {
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        // The account goes under "nodecode" and its password under "pwd", next to the user's own
        // stored "nodeid".
        map.put("nodecode", ygAccount);
        map.put("pwd", ygPwd);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getBindYGAccountParams(String ygAccount, String ygPwd) {
        // Builds the same three keys from the same sources as getBindYGAccountPrepareParams, so
        // equal inputs give equal maps.
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        map.put("nodecode", ygAccount);
        map.put("pwd", ygPwd);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getUserSignParams(String longitude, String latitude) {
        // Coordinates pass through as the caller's strings. No number parsing or range check is
        // done here.
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getPurseListParams() {
        // This overload sends only "nodeid". The int overload below adds a purse type filter.
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getPurseListParams(int purseTypeId) {
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        // purseTypeId + "" turns the int into decimal text, for example 3 becomes "3" and -1
        // becomes "-1", under "uetypeid".
        map.put("uetypeid", purseTypeId + "");
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getPurseListHistoryParams(String purseId, String days, String tradeType, int type) {
        Map map = new HashMap();
        // Type 0, type 1 and every value other than 2 send both purseid and reason; only type 2
        // leaves "reason" out. Example: type 2 with purseId "p1" and days "7" gives purseid and
        // days, while type 5 also adds reason.
        if (type == 0) {
            map.put("purseid", purseId);
            map.put("reason", tradeType);
        } else if (type == 1) {
            map.put("purseid", purseId);
            map.put("reason", tradeType);
        } else if (type == 2) {
            map.put("purseid", purseId);
        } else {
            map.put("purseid", purseId);
            map.put("reason", tradeType);
        }

        // "days" is added after the branch, so it is present for every type.
        map.put("days", days);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getChargeCNVListHistoryParams(String userNodeId, String pageIndex, String pageCount) {
        Map map = new HashMap();
        // Uses the caller's userNodeId instead of the stored id. The paging values pass through as
        // given strings.
        map.put("nodeid", userNodeId);
        map.put("pageindex", pageIndex);
        map.put("pagecount", pageCount);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    /**
     * 支付准备
     *
     * @return
     */
    public static Map<String, String> getPayPrepareParams(Map paramsMap) {
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        // nodeid goes in before the caller's entries are copied, so an entry named "nodeid" in
        // paramsMap replaces the stored id.
        map.put("nodeid", spNodeId);
        for (Object object : paramsMap.entrySet()) {
            Map.Entry entry = (Map.Entry) object;
            // Raw keys and values become strings by concatenation: a key 5 becomes "5", and a null
            // value becomes the four-letter text "null", not a null entry.
            map.put(entry.getKey() + "", entry.getValue() + "");
            // Each copied pair is also written to the log at error level through LogUtils, key as
            // tag and value as message.
            LogUtils.e(entry.getKey() + "", entry.getValue() + "");
        }
        Map<String, String> stringStringMap = HttpParamsSignature.getParamsMap(map);
        // The signature is computed over the merged map, so the stored id and every copied pair
        // are part of its input.
        stringStringMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", stringStringMap));
        return stringStringMap;
    }

    /**
     * 支付指令参数获取
     *
     * @return
     */
    public static Map<String, String> getPayParams(String opType, String payType, String payPwd, String useFingerprint, Map payMap) {
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        // The fixed fields go in before payMap is copied, so a payMap key such as "paytype"
        // overrides the argument. Example: payType "1" with payMap {paytype: 2} sends "2".
        map.put("nodeid", spNodeId);
        map.put("paytype", payType);
        map.put("optype", opType);
        map.put("paypwd", payPwd);
        map.put("fingerprint", useFingerprint);
        // Copies entries the same way as getPayPrepareParams, turning them into strings by
        // concatenation, but does not log them.
        for (Object object : payMap.entrySet()) {
            Map.Entry entry = (Map.Entry) object;
            map.put(entry.getKey() + "", entry.getValue() + "");
        }
        Map<String, String> stringStringMap = HttpParamsSignature.getParamsMap(map);
        stringStringMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", stringStringMap));
        return stringStringMap;
    }

    public static Map<String, String> getAvoidCloseToPayParams() {
        // Only the stored node id is sent. How the list is chosen is left to the server.
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getAvoidCloseToPayStateParams(String serviceId) {
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        // serviceId is sent under "opentype", as in the close and open service builders below.
        map.put("opentype", serviceId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    /**
     * serviceId goes out under the key "opentype".
     */
    public static Map<String, String> getAvoidCloseToPayColseServiceParams(String serviceId, String typeId) {
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        map.put("opentype", serviceId);
        // typeId is passed through unchanged as "typeid".
        map.put("typeid", typeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getAvoidCloseToPayOpenServiceParams(String payPwd, String serviceId, String providerId, String merchantId) {
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        // The payment password goes under "paypassword" here, while the other payment builders use
        // "paypwd".
        map.put("opentype", serviceId);
        map.put("paypassword", payPwd);
        // providerId goes under "opennodeid" and merchantId under "opennodecode".
        map.put("opennodeid", providerId);
        map.put("opennodecode", merchantId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getModifyUserInfoParams(String type, String info, String smsCode) {
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        // One builder serves every kind of edit. type says which field is changed, and info
        // carries the new value as text.
        map.put("type", type);
        map.put("info", info);
        // The SMS code travels with the edit in the same signed map.
        map.put("smscode", smsCode);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getMeItemStitchingParams() {
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        // Passes "GET" to the signer, as getStockParams and the getH5UrlParams overloads do. Every
        // other builder passes "POST".
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("GET", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getPurseTransferParams(String fromPurseId, String toNodeCode, String purseAmount, String payPwd) {
        Map map = new HashMap();
        // Sends no node id. The source is the purse id, and the recipient is given by code under
        // "tonodecode".
        map.put("frompurseid", fromPurseId);
        map.put("tonodecode", toNodeCode);
        map.put("amount", purseAmount);
        map.put("paypwd", payPwd);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getPurseTransferParams(String fromPurseId, String toNodeCode, String purseAmount, String payPwd, String remarks) {
        Map map = new HashMap();
        map.put("frompurseid", fromPurseId);
        map.put("tonodecode", toNodeCode);
        map.put("amount", purseAmount);
        map.put("paypwd", payPwd);
        // Same keys as the four-argument overload, plus "remarks".
        map.put("remarks", remarks);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getUserInfoParams(String nodeCode, String purseId) {
        Map map = new HashMap();
        // Both values come from the caller. The stored ids are not read.
        map.put("nodecode", nodeCode);
        map.put("purseid", purseId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getSubPursesParams(String purseId) {
        Map map = new HashMap();
        // Only the parent purse id is sent.
        map.put("purseid", purseId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getStockoutParams(String purseId, String toNodeId, String amount, String pwd) {
        Map map = new HashMap();
        map.put("purseid", purseId);
        map.put("tonodeid", toNodeId);
        map.put("amount", amount);
        // The password goes under "pwd", not "paypwd" as in the transfer builders.
        map.put("pwd", pwd);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }


    /**
     * 解冻历史
     *
     * @param purseId
     * @param toNodeId
     * @param amount
     * @param pwd
     * @return
     */
    public static Map<String, String> getStockoutHisParams(String purseId, String toNodeId, String amount, String pwd) {
        Map map = new HashMap();
        // Builds the same four keys as getStockoutParams, so equal inputs give equal maps.
        map.put("purseid", purseId);
        map.put("tonodeid", toNodeId);
        map.put("amount", amount);
        map.put("pwd", pwd);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getCreateSubPurseParams(String purseId, String pUserName) {
        Map map = new HashMap();
        // The new sub-purse's user name goes under "pusername", next to the parent purse id.
        map.put("purseid", purseId);
        map.put("pusername", pUserName);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getUploadFileUrlParams(String content, String typeId) {
        Map map = new HashMap();
        // Carries the content and its type id as given, with no node id.
        map.put("content", content);
        map.put("typeid", typeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getModifyUserPhoneParams(String oldPhone, String newPhone, String oldPhoneCode, String newPhoneCode) {
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        // Both phone numbers and both SMS codes travel in one signed map, so a single request
        // covers the old number and the new one.
        map.put("nodeid", spNodeId);
        map.put("oldmobileno", oldPhone);
        map.put("newmobileno", newPhone);
        map.put("oldsmscode", oldPhoneCode);
        map.put("newsmscode", newPhoneCode);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getForgetPwdParams(String phone, String code, String pwd) {
        // Uses only its arguments and reads nothing from SPUtils.
        Map map = new HashMap();
        map.put("mobileno", phone);
        map.put("smscode", code);
        map.put("pwd", pwd);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getAddressUrlParams() {
        // Only the stored node id is sent.
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getAreaParams() {
        // Starts from an empty map, so the result holds only what getParamsMap adds plus the
        // "Signature" entry.
        Map map = new HashMap();
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getMyParams() {
        // Same single-key map as getAddressUrlParams and getBindBankParams.
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getBindBankParams() {
        // Only the stored node id is sent.
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getDeleteBankParams(String infoId) {
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        // infoId is sent under the exact key "bankaccoutid", next to the stored node id.
        map.put("bankaccoutid", infoId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getBanksInfoParams() {
        // An empty raw map, as in getAreaParams, so only getParamsMap's entries and the signature
        // remain.
        Map map = new HashMap();
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getUserCreateBankCardParams(String accountName, String account, String bankInfoId, String bankCity, String branchBank, String mobileNo) {
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        // The card fields pass through unchanged, and the card's phone number goes under
        // "mobileno".
        map.put("nodeid", spNodeId);
        map.put("accountname", accountName);
        map.put("account", account);
        map.put("bankinfoid", bankInfoId);
        map.put("bankcity", bankCity);
        map.put("branchbank", branchBank);
        map.put("mobileno", mobileNo);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getCreateFeedBackParams(String title, String content, String img) {
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        map.put("title", title);
        // content goes out under "message" and img under "image", with the title under "title".
        map.put("message", content);
        map.put("image", img);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getFeedBackListParams() {
        // Only the stored node id is sent.
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getMainsParams(String typeId) {
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        // typeId is passed through unchanged. getHomeMailInfo builds the same two keys with typeid
        // fixed at "0".
        map.put("typeid", typeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    /**
     * hisIds (comma-separated mail ids) is sent as "hisids".
     */
    public static Map<String, String> getEditMainStatusParams(String hisIds, String status) {
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        map.put("hisids", hisIds);
        // The status string applies to all the ids in hisIds together.
        map.put("status", status);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getDeleteShippingAddressParams(String consigneeid) {
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        // The address to delete is named by consigneeid, next to the stored node id.
        map.put("consigneeid", consigneeid);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    /**
     * regionId goes under "regionid", and the address text goes under
     * "address". isDefault is passed as a string and not converted.
     */
    public static Map<String, String> getCreateOrSettingDefaultAddressParams(String regionId, String addressString, String name, String phone, String consigneeId, String postCode, String isDefault) {
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        map.put("regionid", regionId);
        map.put("address", addressString);
        // name goes under "consigneename" and phone under "mobile". consigneeId and postCode pass
        // through as given, even when empty.
        map.put("consigneename", name);
        map.put("mobile", phone);
        map.put("consigneeid", consigneeId);
        map.put("postcode", postCode);
        map.put("isdefault", isDefault);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getPurseParams(String purseId) {
        Map map = new HashMap();
        // Only the purse id is sent, with no node id.
        map.put("purseid", purseId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    /**
     * 行情界面
     *
     * @return
     */
    public static Map<String, String> getStockParams(String typeId) {
        String spNodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", spNodeId);
        // typeId goes under "infoid", and the map is signed with "GET".
        map.put("infoid", typeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("GET", paramsMap));
        return paramsMap;
    }

    /**
     * 本接口用于查询用户所有第三方绑定列表
     *
     * @param nodeId
     * @return
     */
    public static Map<String, String> getQueryBindThirdpartyParams(String nodeId) {
        Map map = new HashMap();
        // Uses the caller's nodeId instead of reading SPUtils, as do the builders below that take
        // a nodeId argument.
        map.put("nodeid", nodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    /**
     * 绑定第三方账户
     *
     * @param nodeId
     * @param openType
     * @param openId
     * @return
     */
    public static Map<String, String> getBindThirdpartyParams(String nodeId, String openType, String openId) {
        Map map = new HashMap();
        // Sends three keys. The two-argument overload below leaves out "openid".
        map.put("nodeid", nodeId);
        map.put("opentype", openType);
        map.put("openid", openId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getBindThirdpartyParams(String nodeId, String openType) {
        Map map = new HashMap();
        // Same as the three-argument overload without "openid".
        map.put("nodeid", nodeId);
        map.put("opentype", openType);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    /**
     * 用于开通指纹支付
     *
     * @param nodeId
     * @param payPwd
     * @param typeId
     * @return
     */
    public static Map<String, String> getOpenFingerprintPaymentParams(String nodeId, String payPwd, String typeId) {
        Map map = new HashMap();
        // The payment password goes under "paypwd" next to the type id.
        map.put("nodeid", nodeId);
        map.put("paypwd", payPwd);
        map.put("typeid", typeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    /**
     * 关闭指纹支付
     *
     * @param nodeId
     * @param typeId
     * @return
     */
    public static Map<String, String> getCloseFingerprintPaymentParams(String nodeId, String typeId) {
        Map map = new HashMap();
        // Closing needs no password, so only the node id and type id are sent.
        map.put("nodeid", nodeId);
        map.put("typeid", typeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }


    /**
     * 充值CNV
     *
     * @param nodeId
     * @param typeId
     * @param money
     * @return
     */
    public static Map<String, String> getChargeCNVParams(String nodeId, int typeId, String money) {
        Map map = new HashMap();
        map.put("nodeid", nodeId);
        // The int typeId becomes decimal text under "paytype", for example 2 becomes "2", and
        // money goes under "amount".
        map.put("paytype",typeId+"");
        map.put("amount",money);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    /**
     * 得到可转换的钱包
     *
     * @return
     */
    public static Map<String, String> getTransPursesParams(String nodeId) {
        Map map = new HashMap();
        // Only the caller's node id is sent.
        map.put("nodeid", nodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    /**
     * 查询钱包地址
     *
     * @param nodeId
     * @param purseconfigid
     * @return
     */
    public static Map<String, String> getPurseAddressByPurseParams(String nodeId, String purseconfigid) {
        Map map = new HashMap();
        map.put("nodeid", nodeId);
        // The purse config id passes through unchanged under "purseconfigid".
        map.put("purseconfigid", purseconfigid);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    /**
     * 查询提现信息
     *
     * @param nodeId
     * @param purseconfigid
     * @return
     */
    public static Map<String, String> getWithdrawalInfoParams(String nodeId, String purseconfigid) {
        Map map = new HashMap();
        map.put("nodeid", nodeId);
        // Same two keys as getPurseAddressByPurseParams, so equal inputs give equal maps.
        map.put("purseconfigid", purseconfigid);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getCashWithdrawalParams(String nodeId, String purseconfigid, String amount, String orderId,String purseaddress) {
        Map map = new HashMap();
        // The five values map one to one onto lowercase keys. orderId goes under "orderid" and the
        // target address under "purseaddress".
        map.put("nodeid", nodeId);
        map.put("purseconfigid", purseconfigid);
        map.put("amount", amount);
        map.put("orderid", orderId);
        map.put("purseaddress", purseaddress);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    /**
     * 请求绑定商户列表
     *
     * @param tokenTypeId
     * @return
     */
    public static Map<String, String> getTokenBindShopsList(String tokenTypeId) {
        String nodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        // Put order does not matter in a HashMap, and the two keys differ, so neither replaces the
        // other.
        map.put("tokentypeid", tokenTypeId);
        map.put("nodeid", nodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    /**
     * 请求商品列表
     *
     * @return
     */
    public static Map<String, String> getHomeProList() {
        String nodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        // Only the stored node id is sent.
        map.put("nodeid", nodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static String getH5UrlParams(List<UrlParamsSplicingBean> params) {
        // params must not be null, because size() is called on it. An empty list leaves only
        // "nodeid".
        String nodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();

        map.put("nodeid", nodeId);
        if (params.size() > 0) {
            for (int i = 0; i < params.size(); i++) {
                // Pairs are added in list order after nodeid, so a later pair replaces an earlier
                // one with the same key, and a pair keyed "nodeid" replaces the stored id.
                // Example: [(a,1),(a,2)] leaves a = 2.
                map.put(params.get(i).getKey(), params.get(i).getValue());
            }
        }
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("GET", paramsMap));
        // Instead of the map, this returns the string that UrlUtils.getUrlParamsByMap makes from
        // the signed map, with "Signature" included.
        return UrlUtils.getUrlParamsByMap(paramsMap);
    }

    public static String getH5UrlParams(UrlParamsSplicingBean params) {
        String nodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", nodeId);
        // The single pair is put after nodeid, so a bean keyed "nodeid" replaces the stored id.
        map.put(params.getKey(), params.getValue());
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("GET", paramsMap));
        return UrlUtils.getUrlParamsByMap(paramsMap);
    }

    public static String getH5UrlParams() {
        String nodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        // Only nodeid is signed, and the result comes back as a string in the same way as the
        // other overloads.
        map.put("nodeid", nodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("GET", paramsMap));
        return UrlUtils.getUrlParamsByMap(paramsMap);
    }

    public static Map<String, String> getBannerList(int bannerType) {
        String nodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        // The int bannerType becomes decimal text under "type", for example 1 becomes "1".
        map.put("type", bannerType + "");
        map.put("nodeid", nodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getHomeMailInfo() {
        String nodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        // "typeid" is fixed at "0", while getMainsParams lets the caller choose it.
        map.put("typeid", "0");
        map.put("nodeid", nodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getProductTypeList() {
        String nodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        // "typelevel" is fixed at "1".
        map.put("typelevel", "1");
        map.put("nodeid", nodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getSearchUser(String purseId) {
        String nodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("nodeid", nodeId);
        // The purse id is sent with the stored node id.
        map.put("purseid", purseId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getTansferParams(String fromPurseId, String toNodeId, String amount, String password, String remark) {
        String nodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        // Unlike getPurseTransferParams, this adds the stored node id. toNodeId goes under
        // "tonodecode", password under "paypwd" and remark under "remarks".
        map.put("nodeid", nodeId);
        map.put("frompurseid", fromPurseId);
        map.put("tonodecode", toNodeId);
        map.put("amount", amount);
        map.put("paypwd", password);
        map.put("remarks", remark);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getMyOrderPageTypeNum() {
        String nodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        // Only the stored node id is sent.
        map.put("nodeid", nodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getCurrencyRate(String purseId) {
        String nodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        // purseId goes out under "infoid", as typeId does in getStockParams.
        map.put("infoid", purseId);
        map.put("nodeid", nodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    /**
     * userNodeId goes out as "validatenodeid" and mobileNo as "midmobileno". The stored id is
     * still sent as "nodeid".
     */
    public static Map<String, String> getValidateMidMobileno(String userNodeId, String mobileNo) {
        String nodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("validatenodeid", userNodeId);
        map.put("midmobileno", mobileNo);
        map.put("nodeid", nodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    /**
     * The same keys as getInviteUeUser. The phone numbers are sent as "phonestring".
     */
    public static Map<String, String> getUEUser(String phones) {
        String nodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("phonestring", phones);
        map.put("nodeid", nodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }

    public static Map<String, String> getInviteUeUser(String phones) {
        String nodeId = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Map map = new HashMap();
        map.put("phonestring", phones);
        map.put("nodeid", nodeId);
        Map<String, String> paramsMap = HttpParamsSignature.getParamsMap(map);
        paramsMap.put("Signature", HttpParamsSignature.getSignatureParams("POST", paramsMap));
        return paramsMap;
    }
}
