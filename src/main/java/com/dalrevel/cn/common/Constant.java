/*
 * Central store of shared constants: string keys for saved preferences and intent extras, integer
 * codes for wallet, record and batch-transfer kinds, message ids for the web bridge and handlers,
 * and a link-matching regular expression. There is no behaviour here; other classes read these
 * fields by name. Each key's string value, not its Java name, is what actually gets stored or
 * passed, so changing a value cuts off data already saved under the old one. The one non-final
 * field, the test-mode flag, is global mutable state that any class can switch.
 */
package com.dalrevel.cn.common;

/**
 * Every member is static, so the class is only used as a namespace and never needs an instance.
 */
public class Constant {

    /**
     * Keys starting with SP_ name stored preference entries; the string is the lookup name, so it
     * must stay identical wherever it is written and read.
     */
    public static final String SP_APP_IS_FIRST_OPEN = "sp_app_is_first_open";
    /**
     * 是否登录过
     */
    public static final String SP_WHETHER_LOGIN = "sp_whether_login";
    /**
     * 头像
     */
    public static final String SP_HEAD_PHOTO = "sp_head_photo";
    /**
     * 手机号码
     */
    public static final String SP_MOBILE_NO = "sp_mobile_no";

    public static final String SP_GE_TUI_TOKEN = "sp_ge_tui_token";

    public static final String SP_SAVE_LANGUAGE = "sp_save_language";


    public static final String SP_NODE_NAME = "sp_node_name";
    public static final String SP_NODE_CODE = "sp_node_code";
    public static final String SP_NODE_ID = "sp_node_id";


    /**
     * The URL and the title keys travel together when opening the web page screen; the title key's
     * value starts with ue_ even though its name starts with TO_.
     */
    public static final String TO_WEBVIEW_URL = "to_web_view_url";
    public static final String TO_WEB_ACTIVITY_TITLE = "ue_web_activity_title";

    /**
     * These token-preference keys start with ue_ rather than sp_, so searching by the sp_ prefix
     * will not find them.
     */
    public static final String UE_TOKEN_PREFERENCE_USER_INFO = "ue_token_preference_user_info";
    public static final String UE_TOKEN_PREFERENCE_OTHER_INFO = "ue_token_preference_other_info";
    public static final String UE_TOKEN_PREFERENCE_AREAS_INFO = "ue_token_preference_other_info";
    public static final String SP_AREA = "sp_area";
    public static final String SP_MODE_CHANGE = "sp_mode_change";

    public static final String SP_CONFIG_STOCKIN_URL = "sp_config_stockin_url";
    public static final String SP_HELP_CENTER_URL = "sp_help_center_url";
    public static final String SP_PAY_CODE_URL = "sp_pay_code_url";
    public static final String SP_PICKUP_RECORD_JUMP_URL = "sp_pickup_record_jump_url";
    public static final String SP_RECEIVABLE_CODE_JUMP_URL = "sp_receivable_code_jump_url";
    public static final String SP_RECEIVABLE_CODE_URL = "sp_receivable_code_url";


    //商城
    public static final String SP_TOKEN_MALL = "token_mall";
    //1 列表 2搜索结果 3分类列表 4详情
    public static final String SP_TOKEN_MALL_PRODUCT_LIST = "productList";
    /**
     * Following the list comment above in order, the product list is 1, the search result is 2,
     * the category list is 3 and the detail is 4; the values themselves are camelCase strings, not
     * those numbers.
     */
    public static final String SP_TOKEN_MALL_SEARCH_RESULT = "searchResult";
    public static final String SP_TOKEN_MALL_PRODUCT_CATEGORY = "productCategory";
    public static final String SP_TOKEN_MALL_PRODUCT_DETAIL = "productDetail";
    public static final String SP_TOKEN_MALL_JUMP_URL = "sp_token_mall_jump_url";





    public static final String SP_CONFIG_INFO = "sp_config_info";

    public static final String SP_CONFIG_FUNCTIONSCONFIG2 = "sp_config_functionsconfig2";
    public static final String SP_CONFIG_PAGE_TRANSFERS = "sp_config_page_transfers";
    public static final String SP_CONFIG_PAGE_STOCKOUT = "sp_config_page_stockout";
    public static final String SP_CONFIG_PAGE_TRANSFER = "sp_config_page_transfer";
    public static final String SP_CONFIG_STARTAD = "sp_config_startad";
    /**
     * These two values are upper case, unlike the keys around them; key lookups are
     * case-sensitive, so they must be used exactly as written.
     */
    public static final String SP_CONFIG_ANDROIDVERSION = "SP_CONFIG_ANDROIDVERSION";
    public static final String SP_CONFIG_ANDROIDCONTENT = "SP_CONFIG_ANDROIDCONTENT";
    public static final String SP_CONFIG_DEPOSITTIP = "sp_config_deposittip";
    public static final String SP_CONFIG_REGPROTOCOL2 = "sp_config_regprotocol2";
    public static final String SP_CONFIG_REGPROTOCOL1 = "sp_config_regprotocol1";
    public static final String SP_CONFIG_ANDROIDURL = "sp_config_androidurl";

    public static final String SP_CONFIG_MINPIC_URL = "sp_config_minpic_url";
    public static final String SP_CONFIG_SYNOPSIS = "sp_config_synopsis";
    public static final String SP_CONFIG_UPDATE_TIME = "sp_config_update_time";
    /**
     * These two values break the sp_ pattern, so anything that reads them must use "privacyPolicy"
     * and "privacyprotocol" exactly.
     */
    public static final String SP_IS_SHOW_PRIVARY_POLICY_DIALOG = "privacyPolicy";
    public static final String SP_PRIVARY_POLICY_URL = "privacyprotocol";
    /**
     * 是否需要密码支付
     * String
     */



    public static final String SP_NOT_PWD_PAY_TYPE  = "sp_not_pwd_pay_type";

    public static final String SP_MAXIMUM_SECRET_AMOUNT = "sp_maximum_secret_amount";


    public static final String ACCESSKEY_ID= "YOUR_ACCESS_KEY_ID";

    public static final String ACCESSKEY_SECRECT = "YOUR_ACCESS_KEY_SECRET";

    public static final String ID_SECRET = "YOUR_ID_SECRET";

    /**
     * CLIENT_ID is the string "2", not an int, so compare it as text.
     */
    public static final String CLIENT_ID = "2";

    public static final String RSA_SECRET = "YOUR_RSA_PRIVATE_KEY";


    public static final String APPID = "YOUR_APP_ID";

    public static final String APP_SECRET = "YOUR_APP_SECRET";


    //微信支付开放平台
    public static final String appId = "YOUR_WECHAT_APP_ID";

    /**
     * 账单类型：0-虚拟子钱包；1-主钱包；
     */
    public static final int TRANSFER_OBJECTS_TO_SUB_PURSE = 0;
    /**
     * 主钱包类型
     */
    public static final int TRANSFER_OBJECTS_TO_MAIN_PURSE = 1;

    /**
     * 获取App意图资产类型
     */
    public static final String GETINTENT_ASSETS_CATEGORY = "assets_category";
    /**
     * 获取App意图资产名称
     */
    public static final String GETINTENT_ASSETS_CATEGORY_NAME = "assets_category_name";

    /**
     * 记录类型：0-主钱包记录; 1-虚拟子钱包记录; 2-出库记录; 3-充值提现记录
     */
    public static final int MIAN_PURSE_HIS = 0;
    /**
     * The same number means different things in different groups: 1 is the main wallet as a bill
     * type but the child wallet as a record type, so only compare a value with the group it came
     * from.
     */
    public static final int CHILD_PURSE_HIS = 1;
    public static final int STOCK_OUT_HIS = 2;
    public static final int CHARGE_CNV_HIS = 3;


    /**
     * Unlike most of the keys here, this value has no sp_ prefix.
     */
    public static final String IS_PAY_PWD = "is_pay_pwd";


    /**
     * 测试模式
     */
    public static boolean isTestMode = false;


    /**
     * No outcome is given the code 0, so an int that was never set, which defaults to 0, matches
     * neither failure nor success.
     */
    public static final int BATCH_TRANSFER_FAIL = 1;
    public static final int BATCH_TRANSFER_SUCCEED = 2;


    /**
     * 与web交互的相关信息
     */
    //web 页面标题
    public static final int JS_WEB_TITLE = 1003;
    //android 调用密码键盘
    public static final int JS_TO_PAY_KEY_BOARD = 1004;
    //调用微信支付
    public static final int JS_WEB_TO_WX_PAY = 1005;
    //跳转到web 且需要特殊处理
    public static final int JS_WEB_SPECIAL_DISPOSAL = 1007;
    /**
     * This string key sits next to bridge code 1007 and goes with it, carrying the title when a
     * page needs special handling.
     */
    public static final String WEB_TITLE_SPECIAL_DISPOSAL = "web_title_special_disposal";

    //跳转到联系人
    public static final int JS_TO_CONTACT_PERSON = 1008;

    //跳转到收货地址
    public static final int JS_TO_RECEIVING_ADDRESS = 1009;


    /**
     * Handler codes 1100 to 1103 do not overlap bridge codes 1003 to 1009, so both sets can go
     * through one switch without clashing.
     */
    public static final int HANDLER_MESSAGE_WHAT_1100 = 1100;
    public static final int HANDLER_MESSAGE_WHAT_1101 = 1101;
    public static final int HANDLER_MESSAGE_WHAT_1102 = 1102;
    public static final int HANDLER_MESSAGE_WHAT_1103 = 1103;

    /**
     * 第三方请求
     */
    //第三方请求类型
    public static final String THRID_APP_ACTION_TYPE = "third_app_action_type";
    //第三方请求JSON数据
    public static final String THRID_APP_JSON_DATA = "third_app_json_data";
    //是否要指定商家
    public static final String THRID_APP_MERCHANT = "third_app_merchant";
    //第三方请求指定商家id
    public static final String THRID_APP_NODE_ID = "third_app_node_id";

    /**
     * This flag key goes with the third-party request keys above it, and the app name and
     * authorization keys below are stored as preferences.
     */
    public static final String WHETHER_FROM_THRID_APP = "whether_from_third_app";
    public static final String SP_TRIRDPARTY_APP_NAME = "sp_thirdparty_app_name";
    public static final String SP_TRIRDPARTY_APP_REQUEST_AUTHORIZATION = "sp_thirdparty_app_request_authorization";

    public static final String SP_ACTIVITY_CONFIG = "sp_activity_config";
    public static final String SP_NEWMAIL_NUM = "sp_newmail_num";
    public static final String SP_ADVERTISING = "sp_advertising";


    public static final String SP_AUTHORIZATION_AGREEMENT_URL = "sp_authorization_agreement_url";


    //链接的正则表达式
    public static final String URL_REGEX = "((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)";

}
