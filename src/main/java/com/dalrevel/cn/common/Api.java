/*
 * Collects every server path as a string constant, along with a production host and a test host.
 * Nothing here joins them: ApiHelper.getBaseUrl picks one host from Constant.isTestMode, and each
 * ApiHelper method appends one of these paths to it. Most paths share one of a few prefixes such
 * as /api/User, /api/Purse, /api/Blockchain and /api/TokenShop. All the values are compile-time
 * constants, so the compiler copies them into the classes that use them, and a changed value
 * reaches those classes only when they are recompiled.
 */
package com.dalrevel.cn.common;

public class Api {

    /**-----------------服务器地址-------------------*/
    public static final String BASE_URL = "https://api.wallet.example";
    /**
     * Used instead of BASE_URL whenever Constant.isTestMode is true at the moment
     * ApiHelper.getBaseUrl runs. Every path is appended to whichever host is chosen, so both hosts
     * need to serve the same path layout.
     */
    public static final String BASE_TEST_URL = "https://test.wallet.example";

    //获取app配置信息
    public static final String GET_APP_CONFIG_URL = "/api/Sys/GetConfig";

    /**-----------------用户功能-------------------*/
    //发送验证码
    public static final String SEND_SMS_URL = "/api/Sys/SendSms";
    //验证验证码
    public static final String VALIDATE_MID_MOBILENO = "/api/User/ValidateMidMobileno";
    //新用户注册账号
    public static final String REGISTER_ACCOUNT_URL = "/api/User/Reg";
    //登陆
    public static final String LOGIN_URL = "/api/User/Login";
    //获取用户基本信息
    public static final String GET_USER_BASE_INFO_URL = "/api/User/GetUserInfo";
    //绑定有格账号信息查询
    public static final String GET_BIND_YG_INFO_URL = "/api/Purse/GetSynInfo";
    //绑定有格账号预提交
    public static final String BIND_YG_ACCOUNT_PREPARE_URL = "/api/Purse/SynPursePrepare";
    //绑定有格账号提交
    public static final String BIND_YG_ACCOUNT_URL = "/api/Purse/SynPurse";
    //用户签到
    public static final String USER_SIGN_URL = "/api/User/Sign";
    //钱包列表
    public static final String GET_PURSE_LIST = "/api/Purse/GetPurses";
    //钱包流水查看
    public static final String GET_PURSE_LIST_HISTORY = "/api/Purse/GetPurseHis";
    //转账此前预提交
    public static final String PAY_PREPARE_URL = "/api/Purse/PayPrepare";
    //支付(钱包/有格)
    public static final String PAY_URL = "/api/Purse/Pay";
    //修改用户资料
    public static final String MODIFY_USER_INFO_URL = "/api/User/EditUserInfo";
    //钱包转账
    public static final String PURSE_TANSFER = "/api/Purse/Tansfer";
    //钱包转账(新)
    public static final String PURSE_TANSFER_NEW = "/api/Purse/Tansfer2";
    //子钱包列表
    public static final String GET_SUB_PURSES = "/api/Purse/GetSubPurses";
    //创建子钱包
    public static final String CREATE_SUB_PURSE = "/api/Purse/CreateSubPurse";
    //子钱包转账
    public static final String SUB_PURSE_TANSFER = "/api/Purse/SubTransfer";
    //子钱包转账流水
    public static final String GET_SUB_PURSE_HIS = "/api/Purse/GetSubPurseHis";
    //上传文件
    public static final String UPLOAD_FILE_URL = "/api/Sys/UploadFile";
    //修改手机号
    public static final String MODIFY_USER_PHONE_URL = "/api/User/EditMobileno";
    //忘记密码
    public static final String FORGET_PWD_URL = "/api/User/EditLoginPwd";
    //获取省市区
    public static final String GET_AREAS_URL = "/api/Sys/GetAreas";
    //获取收货地址
    public static final String GET_ADDRESS_URL = "/api/User/GetAddress";
    //获取用户信息
    public static final String GET_MY_URL = "/api/User/GetMy";
    //获取用户绑定的银行
    public static final String GET_USER_BIND_BANK_URL = "/api/User/GetUserBanks";
    //删除银行卡
    public static final String DELETE_BANK_URL = "/api/User/DeleteBank";
    //获取银行信息
    public static final String GET_BANKS_INFO_URL = "/api/User/GetBanks";
    //用户创建银行卡
    public static final String USER_CREATE_BANK_CARD_URL = "/api/User/CreateBank";
    //意见反馈
    public static final String CREATE_FEED_BACK_URL = "/api/User/CreateFeedback";
    //意见反馈列表
    public static final String GET_FEED_BACK_LIST_URL = "/api/User/GetFeedback";
    //获取邮件
    public static final String GET_MAILS_URL = "/api/User/GetMails";
    //告诉后台邮件已读/删除
    public static final String EDIT_MAIL_STATUS_URL = "/api/User/EditMailStatus";
    //删除收货地址
    public static final String DELETE_SHIPPING_ADDRESS_URL = "/api/User/DeleteAddress";
    //创建/设置默认地址
    public static final String CREATE_OR_SETTING_DEFAULT_ADDRESS_URL = "/api/User/CreateAddress";

    /**-----------------钱包功能-------------------*/
    //獲取數字資產钱包
    public static final String GET_PURSE = "/api/Purse/GetPurse";
    //绑定第三方用户
    public static final String GET_BIND_THIRDPARTY = "/api/User/CreateUserOpen";
    //查询第三方绑定状态
    public static final String QUERY_BIND_THIRDPARTY_STATE = "/api/User/GetUserOpens";
    //解绑第三方绑定
    public static final String UNBUNDLE_THIRDPARTY = "/api/User/DeleteUserOpen";

    //crate 是開通，delete是关闭
    //开通指纹支付
    public static final String OPEN_FINGERPRINT_PAYMENT = "/api/User/CreateNotPwdPay";
    //关闭指纹支付
    public static final String CLOSE_FINGERPRINT_PAYMENT = "/api/User/DeleteNotPwdPay";
    //CNV记账
    public static final String CHARGE_CNV = "/api/Purse/ChargeCNV";
    //CNV记账流水
    public static final String GET_CNV_CHARGE_HIS = "/api/Purse/GetCNVChargeHis";
    //兑换历史
    public static final String GET_STOCK_STOCKOUT_HIS = "/api/Stock/GetStockOutHis";
    //兑换
    public static final String STOCK_STOCKOUT = "/api/Stock/Stockout";

    //获取可转账数字钱包列表
    public static final  String GET_TRANS_PURSES = "/api/Blockchain/GetTransPurses";
    //查询钱包指定数字地址(地址是否来自本平台钱包)
    public static final  String GET_PURSES_ADDRESS_BY ="/api/Blockchain/GetPurseAddressByPurse";

    //提币（获取代币地址手续费算法）
    public static final String GET_WITHDRAWAL_INFO = "/api/Blockchain/GetWithdrawalInfo";
    //	提币（转出）
    public static final String CASH_WITHDRAWAL = "/api/Blockchain/CashWithdrawal";
    //获取授权列表
    public static final String GET_AUTHORIZES_LIST = "/api/NoSecret/GetAuthorizes";
    //查询授权开通状态
    public static final String GET_AUTHORIZES_STATE = "/api/NoSecret/GetOpenStatus";
    public static final String GET_AUTHORIZES_OPEN = "/api/NoSecret/Open";
    /**
     * The Close counterpart of GET_AUTHORIZES_OPEN, exposed through ApiHelper.getAuthorizesClose.
     * The two paths differ only in their last segment.
     */
    public static final String GET_AUTHORIZES_CLOSE = "/api/NoSecret/Close";

    //绑定店铺列表
    public static final String GET_TOKEN_BIND_SHOPLIST = "/api/TokenShop/GetTokenBindShopsList";
    //获取Banner列表
    public static final String GET_BANNER_LIST = "/api/TokenShop/GetBannerList";
    //首页商品列表(可以上下滚动翻页查看更多)
    public static final String GET_HOME_PROLIST = "/api/TokenShop/GetHomeProList";
    //查询首页消息内容
    public static final String GET_HOME_MAIL_INFO = "/api/User/GetHomeMailInfo";
    //获取积分商店商品分类列表
    public static final String GET_PRODUCT_TYPE_LIST = "/api/TokenShop/GetProductTypeList";
    //查询UE用户信息(增送UE)
    public static final String GET_SEARCH_USER = "/api/TokenShop/SearchUser";
    //查询UE用户信息(消耗UE)
    public static final String GET_PURSE_SEARCH_USER = "/api/Purse/SearchUser";
    //获取注册/登录则新用户可获取代币/美卡数量
    public static final String GET_CURRENCY_RATE = "/api/TokenShop/GetCurrencyRate";
    //查询各类订单状态数量
    public static final String GET_MY_ORDER_PAGE_TYPE_NUM = "/api/TokenShop/GetMyOrderPageTypeNum";
    //查询ue、代金券等钱包数额以用于发布预购广告使用
    public static final String GET_UE_USER = "/api/TokenShop/GetUEUser";
    //邀请码接口
    public static final String INVITE_UE_USER = "/api/TokenShop/InviteUeUser";
}
