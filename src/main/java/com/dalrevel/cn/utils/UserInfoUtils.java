/*
 * Reads and writes the signed-in user's fields in one named SPUtils preference file under fixed
 * key strings.
 */
package com.dalrevel.cn.utils;

import com.blankj.utilcode.util.SPUtils;
import com.dalrevel.cn.bean.SignBean;

/**
 * 用户信息(保存在 ue_token_preference_user_info)
 */
public class UserInfoUtils {

    private static SPUtils getUserInfo() {
        return SPUtils.getInstance("ue_token_preference_user_info");
    }

    /**
     * 本人手机号
     */
    public static String getMyMobile() {
        // Returns "" rather than null when no mobile number has been stored.
        return getUserInfo().getString("sp_mobile_no", "");
    }

    /**
     * 签到返回的用户信息,与登录时保存的相同;没有data时不保存
     */
    public static void saveSignInfo(SignBean signBean) {
        if (signBean == null || signBean.getData() == null) {
            return;
        }
        SignBean.DataBean data = signBean.getData();
        getUserInfo().put("sp_node_name", data.getNodename());
        getUserInfo().put("sp_mobile_no", data.getMobileno());
        getUserInfo().put("sp_head_photo", data.getPic());
        getUserInfo().put("is_pay_pwd", data.isIspaypwdnull());
        // A null limit leaves any value stored earlier in place instead of overwriting it.
        if (data.getMaxnotpwd() != null) {
            getUserInfo().put("sp_maximum_secret_amount", data.getMaxnotpwd());
        }
    }
}
