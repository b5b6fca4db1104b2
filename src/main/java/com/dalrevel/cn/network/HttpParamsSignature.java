/*
 * Builds the query parameters and signature for signed HTTP requests. getParamsMap merges
 * non-empty business parameters with fixed system fields, a timestamp and a random nonce.
 * getSignatureParams sorts the keys and builds a string-to-sign from the method, an encoded "/"
 * and the encoded query; signParam takes an HMAC-SHA1 of it, Base64-encodes it and percent-encodes
 * the result. Passing the getParamsMap result to getSignatureParams puts the timestamp and nonce
 * into the signed string.
 */
package com.dalrevel.cn.network;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalrevel.cn.language.MultiLanguageUtil;
import com.dalrevel.cn.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * @ClassName: HttpParamsSignature
 */
public class HttpParamsSignature {

    private static final String ENCODING = "UTF-8";
    private static final String ISO8601_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private static String percentEncode(String value) throws UnsupportedEncodingException {
        // URLEncoder produces form encoding, and the replacements turn it into RFC 3986 style:
        // space becomes %20 instead of +, * becomes %2A, and ~ stays literal. For example "a b*~"
        // becomes "a%20b%2A~"; null stays null.
        return value != null ? URLEncoder.encode(value, ENCODING).replace("+", "%20").replace("*", "%2A").replace("%7E", "~") : null;
    }

    private static String formatIso8601Date(Date date) {
        SimpleDateFormat df = new SimpleDateFormat(ISO8601_DATE_FORMAT, Locale.US);
        // Timestamps are in UTC with a literal Z suffix, and Locale.US keeps the digits ASCII
        // whatever the device locale.
        df.setTimeZone(new SimpleTimeZone(0, "GMT"));
        return df.format(date);
    }

    private static String signParam(String stringToSign) {
        Mac mac = null;
        try {
            mac = Mac.getInstance("HmacSHA1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            mac.init(new SecretKeySpec(("YOUR_ACCESS_KEY_SECRET" + "&").getBytes(ENCODING), "HmacSHA1"));
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] bytes = new byte[0];
        try {
            bytes = mac.doFinal(stringToSign.getBytes(ENCODING));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The Base64 text may contain +, / and =, which percentEncode turns into %2B, %2F and %3D
        // so the signature can sit in a query string.
        return encodingSignature(new String(EncodeUtils.base64Encode(bytes)));
    }

    private static String encodingSignature(String signature) {
        String signEncoding = "";
        try {
           signEncoding = percentEncode(signature);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return signEncoding;
    }

    public static String getSignatureParams(String method, Map<String, String> params) {
        // Keys are sorted in String natural order, which is case-sensitive, so uppercase keys come
        // before lowercase ones.
        String[] sortedKeys = params.keySet().toArray(new String[]{});
        Arrays.sort(sortedKeys);

        final String SEPARATOR = "&";
        StringBuilder stringToSign = new StringBuilder();
        stringToSign.append(method).append(SEPARATOR);
        try {
            // The query is percent-encoded twice: each key and value inside the loop, then the
            // joined string, so = becomes %3D and & becomes %26. For example GET with a=1 and b="x
            // y" signs "GET&%2F&a%3D1%26b%3Dx%2520y".
            stringToSign.append(percentEncode("/")).append(SEPARATOR);
            // Every pair gets a leading "&", which substring(1) removes later; params needs at
            // least one entry, or that substring call throws StringIndexOutOfBoundsException.
            StringBuilder canonicalizedQueryString = new StringBuilder();
            for (String key : sortedKeys) {
                // 这里注意对key和value进行编码
                canonicalizedQueryString.append(SEPARATOR).append(percentEncode(key)).append("=").append(percentEncode(params.get(key)));
            }

            // 这里注意对canonicalizedQueryString进行编码
            stringToSign.append(percentEncode(canonicalizedQueryString.toString().substring(1)));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return signParam(stringToSign.toString());
    }

    public static Map<String, String> getParamsMap(Map<String, String> otherParams) {
        Map<String, String> allParams = new HashMap<>();
        // 业务参数，忽略空值
        for (String key : otherParams.keySet()) {
            // TextUtils.isEmpty drops both null and empty values, so a key mapped to "" never
            // reaches the signature.
            if (!TextUtils.isEmpty(otherParams.get(key))) {
                allParams.put(key, otherParams.get(key));
            }
        }
        // 添加系统参数
        allParams.put("version", AppUtils.getAppVersionName());
        allParams.put("lang", MultiLanguageUtil.getInstance().getParams());
        allParams.put("sid", "81126");
        allParams.put("clientId","2");
        // The token is the push client id saved by GeTuiReceiverIntentService.onReceiveClientId;
        // until that exists, a new random default is generated on each call.
        allParams.put("token", 
                SPUtils.getInstance("ue_token_preference_other_info").getString("sp_ge_tui_token", StringUtils.getRandomString(32)));
        allParams.put("accesskeyid", "YOUR_ACCESS_KEY_ID");
        allParams.put("timestamp", formatIso8601Date(new Date()));
        // A fresh UUID nonce and the current timestamp, to the second, make each call's map, and
        // so its signature, differ.
        allParams.put("signaturenonce", UUID.randomUUID().toString());
        LogUtils.e("params:", GsonUtils.toJson(allParams));
        return allParams;
    }
}
