/*
 * Builds full request URLs by joining the host from getBaseUrl with a path constant from Api. The
 * host is looked up again on every call from the shared flag Constant.isTestMode. URLs built after
 * the flag changes all point at the new host, while strings built earlier keep the host they were
 * made with. Apart from getBaseUrl, each method is a single concatenation, except
 * getPurseListHistoryUrl, which picks a path from an int argument.
 */
package com.dalrevel.cn.common;

/**
 * All members are static, so no instance is needed. The final modifier on most methods only stops
 * a subclass from hiding them.
 */
public class ApiHelper {

    public static String getBaseUrl() {
        return Constant.isTestMode ? Api.BASE_TEST_URL : Api
                .BASE_URL;
    }

    //    获取app配置信息
    public static String getConfigUrl() {
        return getBaseUrl() + Api.GET_APP_CONFIG_URL;
    }

    //发送验证码
    public static String getSendSMSUrl() {
        return getBaseUrl() + Api.SEND_SMS_URL;
    }

    //新用户注册账号
    public static String getRegisterAccountUrl() {
        return getBaseUrl() + Api.REGISTER_ACCOUNT_URL;
    }

    //登陆
    public static String getLoginUrl() {
        return getBaseUrl() + Api.LOGIN_URL;
    }

    //获取用户基本信息
    public static final String getUserBaseInfoUrl() {
        return getBaseUrl() + Api.GET_USER_BASE_INFO_URL;
    }

    //绑定有格账号信息查询
    public static final String getBindYGInfoUrl() {
        return getBaseUrl() + Api.GET_BIND_YG_INFO_URL;
    }

    //绑定有格账号预提交
    public static final String bingYGAccountPrepareUrl() {
        // This is the prepare step of account binding, and bindYGAccountUrl gives the submit step.
        // Nothing here makes a caller request them in that order.
        return getBaseUrl() + Api.BIND_YG_ACCOUNT_PREPARE_URL;
    }

    //绑定有格账号提交
    public static final String bindYGAccountUrl() {
        return getBaseUrl() + Api.BIND_YG_ACCOUNT_URL;
    }

    //签到
    public static final String getUserSignUrl() {
        return getBaseUrl() + Api.USER_SIGN_URL;
    }

    //钱包列表
    public static final String getPurseListUrl() {
        return getBaseUrl() + Api.GET_PURSE_LIST;
    }

    //钱包流水查看，传入的参数0代表-获取用户交易的钱包流水，1代表-获取用户消费的钱包流水，2代表-获取美卡兑换历史，3代表-获取CNV记账已流水
    public static final String getPurseListHistoryUrl(int type) {
        // Types 0 and 1 both return the purse history path, so this method gives those two no
        // separate URL. Type 2 gives the stock-out history and type 3 the CNV charge history; for
        // example, type 3 returns the base plus /api/Purse/GetCNVChargeHis.
        if (type == 0) {
            return getBaseUrl() + Api.GET_PURSE_LIST_HISTORY;
        }
        //0代表-获取用户交易的钱包流水
        else if (type == 1) {//1代表-获取用户消费的钱包流水，
            return getBaseUrl() + Api.GET_PURSE_LIST_HISTORY;
        } else if (type == 2) {//2代表-获取美卡兑换历史,数字商城
            // Same string as getStockoutHisUrl returns.
            return getBaseUrl() + Api.GET_STOCK_STOCKOUT_HIS;
        } else if (type == 3) {//3代表-获取CNV记账已流水
            // Same string as getCNVChargeHisUrl returns.
            return getBaseUrl() + Api.GET_CNV_CHARGE_HIS;
        } else {
            // Any other value, negative or above 3, falls back to the purse history path instead
            // of failing. Type 7, for example, gives the same URL as type 0.
            return getBaseUrl() + Api.GET_PURSE_LIST_HISTORY;
        }
    }

    //支付准备
    public static final String getPayPrepareUrl() {
        // PayPrepareBean's own comment calls it the response of this pay-prepare request.
        return getBaseUrl() + Api.PAY_PREPARE_URL;
    }

    //支付
    public static final String getPayUrl() {
        return getBaseUrl() + Api.PAY_URL;
    }

    //修改用户资料
    public static final String getModifyUserInfoUrl() {
        return getBaseUrl() + Api.MODIFY_USER_INFO_URL;
    }

    //钱包转账
    public static final String getPurseTansferUrl() {
        // Uses PURSE_TANSFER. purseTansfer2 builds the separate PURSE_TANSFER_NEW path, and both
        // stay available.
        return getBaseUrl() + Api.PURSE_TANSFER;
    }

    //子钱包列表
    public static final String getSubPursesUrl() {
        return getBaseUrl() + Api.GET_SUB_PURSES;
    }

    //兑换美卡
    public static final String getStockoutUrl() {
        return getBaseUrl() + Api.STOCK_STOCKOUT;
    }

    /**
     * Returns the same string as getPurseListHistoryUrl(2).
     */
    public static final String getStockoutHisUrl() {
        return getBaseUrl() + Api.GET_STOCK_STOCKOUT_HIS;
    }

    //创建子钱包
    public static final String getCreateSubPurseUrl() {
        return getBaseUrl() + Api.CREATE_SUB_PURSE;
    }

    //子钱包转账
    public static final String getSubPurseTansferUrl() {
        return getBaseUrl() + Api.SUB_PURSE_TANSFER;
    }

    //上传文件
    public static final String getUploadFileUrl() {
        // Returns only the URL; how the file is sent is up to the caller.
        return getBaseUrl() + Api.UPLOAD_FILE_URL;
    }

    //修改手机号
    public static final String getModifyUserPhoneUrl() {
        return getBaseUrl() + Api.MODIFY_USER_PHONE_URL;
    }

    //忘记密码
    public static final String getForgetPwdUrl() {
        return getBaseUrl() + Api.FORGET_PWD_URL;
    }

    //获取收货地址
    public static final String getAddressUrl() {
        return getBaseUrl() + Api.GET_ADDRESS_URL;
    }

    //获取省市区
    public static final String getAreaUrl() {
        return getBaseUrl() + Api.GET_AREAS_URL;
    }

    //获取个人信息
    public static final String getMyUrl() {
        return getBaseUrl() + Api.GET_MY_URL;
    }

    //获取用户绑定的银行卡
    public static final String getUserBindBankUrl() {
        return getBaseUrl() + Api.GET_USER_BIND_BANK_URL;
    }

    //删除银行卡
    public static final String getDeleteBankUrl() {
        return getBaseUrl() + Api.DELETE_BANK_URL;
    }


    //获取银行列表
    public static final String getBanksUrl() {
        return getBaseUrl() + Api.GET_BANKS_INFO_URL;
    }

    //绑定银行卡
    public static final String getUserCreateBankCardUrl() {
        return getBaseUrl() + Api.USER_CREATE_BANK_CARD_URL;
    }

    //意见反馈
    public static final String getCreateFeedBackUrl() {
        return getBaseUrl() + Api.CREATE_FEED_BACK_URL;
    }

    //意见反馈列表
    public static final String getFeedBackListUrl() {
        return getBaseUrl() + Api.GET_FEED_BACK_LIST_URL;
    }

    //    获取邮件
    public static final String getMailsUrl() {
        return getBaseUrl() + Api.GET_MAILS_URL;
    }

    //    告诉后台已读
    public static final String getEditMailStatusUrl() {
        return getBaseUrl() + Api.EDIT_MAIL_STATUS_URL;
    }

    //    删除收货地址
    public static final String getDeleteShippingAddressUrl() {
        return getBaseUrl() + Api.DELETE_SHIPPING_ADDRESS_URL;
    }

    //    创建或设置默认收货地址
    public static final String getCreateOrSettingDefaultAddressUrl() {
        return getBaseUrl() + Api.CREATE_OR_SETTING_DEFAULT_ADDRESS_URL;
    }

    //    獲取數字資產钱包
    public static final String getPurseUrl() {
        return getBaseUrl() + Api.GET_PURSE;
    }

    //绑定第三方
    public static final String getBindThirdpartyUrl() {
        return getBaseUrl() + Api.GET_BIND_THIRDPARTY;
    }

    //查询第三方绑定状态
    public static final String getQueryThirdpartyBindStateUrl() {
        return getBaseUrl() + Api.QUERY_BIND_THIRDPARTY_STATE;
    }

    //解绑第三方绑定
    public static final String getUnbundleThirdpartyUrl() {
        return getBaseUrl() + Api.UNBUNDLE_THIRDPARTY;
    }

    //开通指纹支付
    public static final String getOpenFingerprintPaymentUrl() {
        return getBaseUrl() + Api.OPEN_FINGERPRINT_PAYMENT;
    }

    //关闭指纹支付
    public static final String getCloseFingerprintPaymentUrl() {
        return getBaseUrl() + Api.CLOSE_FINGERPRINT_PAYMENT;
    }

    //CNV记账
    public static final String getChargeCNVUrl() {
        return getBaseUrl() + Api.CHARGE_CNV;
    }

    //CNV记账流水
    public static final String getCNVChargeHisUrl() {
        return getBaseUrl() + Api.GET_CNV_CHARGE_HIS;
    }

    ///提币（转出）
    public static final String getCashWithdrawal() {
        // Returns the URL string only. No request is made here, as with every method in this
        // class.
        return getBaseUrl() + Api.CASH_WITHDRAWAL;
    }

    ////获取可转账数字钱包列表
    public static final String getTransPurses() {
        return getBaseUrl() + Api.GET_TRANS_PURSES;
    }

    //查询钱包指定数字地址(地址是否来自本平台钱包)
    public static final String getPurseAddressByPurse() {
        return getBaseUrl() + Api.GET_PURSES_ADDRESS_BY;
    }

    //	提币（获取代币地址手续费算法）
    public static final String getWithdrawalInfo() {
        return getBaseUrl() + Api.GET_WITHDRAWAL_INFO;
    }

    //获取授权列表
    public static final String getAuthorizes() {
        return getBaseUrl() + Api.GET_AUTHORIZES_LIST;
    }

    //查询授权开通状态
    public static final String getAuthorizesState() {
        return getBaseUrl() + Api.GET_AUTHORIZES_STATE;
    }

    //Open
    public static final String getAuthorizesOpen() {
        return getBaseUrl() + Api.GET_AUTHORIZES_OPEN;
    }

    //Close
    public static final String getAuthorizesClose() {
        return getBaseUrl() + Api.GET_AUTHORIZES_CLOSE;
    }

    //绑定店铺列表
    public static final String getBindShopList() {
        return getBaseUrl() + Api.GET_TOKEN_BIND_SHOPLIST;
    }

    //首页商品列表
    public static final String getHomeProList() {
        return getBaseUrl() + Api.GET_HOME_PROLIST;
    }

    //获取Banner列表
    public static final String getBannerList() {
        return getBaseUrl() + Api.GET_BANNER_LIST;
    }

    //首页消息列表
    public static final String getHomeMailInfo() {
        return getBaseUrl() + Api.GET_HOME_MAIL_INFO;
    }

    //获取积分商店商品分类列表
    public static final String getProductTypeList() {
        return getBaseUrl() + Api.GET_PRODUCT_TYPE_LIST;
    }

    //查询UE用户信息 (增送UE)
    public static final String getSearchUser() {
        // getSearchUser and getPurseSearchUser both end in SearchUser but sit under different
        // prefixes, /api/TokenShop and /api/Purse, so swapping them changes the endpoint.
        return getBaseUrl() + Api.GET_SEARCH_USER;
    }

    //查询UE用户信息 (消耗UE)
    public static final String getPurseSearchUser() {
        return getBaseUrl() + Api.GET_PURSE_SEARCH_USER;
    }

    //获取注册/登录则新用户可获取代币/美卡数量
    public static final String getCurrencyRate() {
        return getBaseUrl() + Api.GET_CURRENCY_RATE;
    }

    public static final String getValidateMidMobileno() {
        // Built like the others, from VALIDATE_MID_MOBILENO under /api/User.
        return getBaseUrl() + Api.VALIDATE_MID_MOBILENO;
    }

    //钱包转账(新)
    public static final String purseTansfer2() {
        // Targets /api/Purse/Tansfer2, a different path from the one getPurseTansferUrl builds.
        return getBaseUrl() + Api.PURSE_TANSFER_NEW;
    }

    //查询各类订单状态数量
    public static final String getMyOrderPageTypeNum() {
        return getBaseUrl() + Api.GET_MY_ORDER_PAGE_TYPE_NUM;
    }

    //查询ue、代金券等钱包数额以用于发布预购广告使用
    public static final String getUEUser() {
        return getBaseUrl() + Api.GET_UE_USER;
    }

    //获取邀请码
    public static String getInviteUeUser() {
        // Unlike most methods here it is not final, so a subclass may hide it with its own static
        // method. The URL itself is built the same way.
        return getBaseUrl() + Api.INVITE_UE_USER;
    }
}
