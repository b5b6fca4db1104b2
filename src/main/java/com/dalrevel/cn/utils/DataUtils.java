/*
 * Static helpers for the app's data. They read the login flag and a node id from
 * SharedPreferences, parse JSON arrays into typed lists with Gson, and format and check numbers.
 * Others build fixed lists for tabs, banners, recharge choices and placeholder rows.
 * getActivityConfigList combines two of these: it reads cached JSON from preferences and parses it
 * with jsonToBeanList. Every list builder returns a new ArrayList on each call, so callers may
 * change it freely.
 */
package com.dalrevel.cn.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.ActivityConfigModel;
import com.dalrevel.cn.adapter.model.AssetsCategoryModel;
import com.dalrevel.cn.adapter.model.ForwardMsgModel;
import com.dalrevel.cn.bean.CNVRechargeBean;
import com.dalrevel.cn.bean.LogisticsBean;
import com.dalrevel.cn.bean.TestBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class DataUtils {
    /**
     * 是否已登录
     */
    public static boolean isLogin() {
        // Defaults to false when the flag was never written, so a fresh install counts as logged
        // out.
        return SPUtils.getInstance("ue_token_preference_user_info").getBoolean("sp_whether_login", false);
    }

    /**
     * 获取节点ID
     * @return
     */
    public static String getNodeId() {
        // Returns "0" when no node id has been stored.
        return SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "0");
    }

    /**
     * 获取活动配置列表
     *
     * @return
     */
    public static List<ActivityConfigModel> getActivityConfigList() {

        List<ActivityConfigModel> configList = new ArrayList<>();

        // A missing key, or text that is not a JSON array, ends in an empty list, because
        // jsonToBeanList catches the parse error.
        String configJson = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_activity_config");
        if (configJson != null)
            configList = jsonToBeanList(configJson, ActivityConfigModel.class);
        return configList;
    }

    /**
     * 判断字符串是否是整数
     */
    public static boolean isNumeric(String str) {
        // The * lets the empty string match, so "" counts as numeric. Signs and decimal points do
        // not match, so "-1" and "1.5" return false.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * 保留两位小数并四舍五入
     * @param str       保留数字
     * @return
     */
    public static String toDecimal(String str) {
        // Formatting a BigDecimal with %.2f rounds half up: "2.345" gives "2.35" and "2.344" gives
        // "2.34". Locale.US keeps the dot as the separator, and non-numeric input throws
        // NumberFormatException.
        return String.format(Locale.US, "%.2f",new BigDecimal(str));
    }


    /**
     * 将json数组解析为对象列表
     */
    public static <T> List<T> jsonToBeanList(String json, Class<T> clazz) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        JSONArray array = null;
        try {
            // The whole text is parsed before any element is converted, so malformed JSON yields
            // an empty list rather than a partial one. Each element is turned back into a string
            // and handed to Gson.
            array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                Object elem = array.get(i);
                T t = gson.fromJson(elem.toString(), clazz);
                list.add(t);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 物流顶部选项卡
     *
     * @return
     */
    public static List<LogisticsBean> getLogisticsList() {
        List<LogisticsBean> list = new ArrayList<>();
        // Tabs carry ids 1 to 3 in display order, each with its icon.
        LogisticsBean l1 = new LogisticsBean(1, "待发货", R.mipmap.icon_to_be_delivered);
        LogisticsBean l2 = new LogisticsBean(2, "待收货", R.mipmap.icon_to_be_harvested);
        LogisticsBean l3 = new LogisticsBean(3, "已收货", R.mipmap.icon_received_goods);
        list.add(l1);
        list.add(l2);
        list.add(l3);
        return list;
    }


    public static List<ForwardMsgModel.DataBean.ListmsgsBean> getDefaultMsg() {

        List<ForwardMsgModel.DataBean.ListmsgsBean> list = new ArrayList<>();

        // A single row with id -1 is returned for display when no messages have been received.
        ForwardMsgModel.DataBean.ListmsgsBean listmsgsBean = new ForwardMsgModel.DataBean.ListmsgsBean(-1, "暂无收到信息");
        list.add(listmsgsBean);
        return list;
    }

    public static List<AssetsCategoryModel.DataBean> getAssetsCategory() {
        List<AssetsCategoryModel.DataBean> list = new ArrayList<>();
        // Only brandname is set on these three entries.
        AssetsCategoryModel.DataBean d1 = new AssetsCategoryModel.DataBean();
        d1.setBrandname("PCN");
        AssetsCategoryModel.DataBean d2 = new AssetsCategoryModel.DataBean();
        d2.setBrandname("相信");
        AssetsCategoryModel.DataBean d3 = new AssetsCategoryModel.DataBean();
        d3.setBrandname("优谷");
        list.add(d1);
        list.add(d2);
        list.add(d3);
        return list;
    }

    /**
     * 充值码币数据
     *
     * @return
     */
    public static List<CNVRechargeBean> getCNVRechargeList() {
        List<CNVRechargeBean> list = new ArrayList<>();
        list.add(new CNVRechargeBean(10d));
        list.add(new CNVRechargeBean(50d));
        list.add(new CNVRechargeBean(100d));
        list.add(new CNVRechargeBean(300d));
        list.add(new CNVRechargeBean(500d));
        // The last choice has amount 0 and follows the fixed amounts 10 to 500.
        list.add(new CNVRechargeBean(0d));
        return list;
    }

    /**
     * 获取测试数据集合
     *
     * @param size 集合长度
     * @return
     */
    public static List<TestBean> getTestBeanList(int size) {
        List<TestBean> list = new ArrayList<>();
        // A size of 0 or less gives an empty list.
        for (int i = 0; i < size; i++) {
            list.add(new TestBean());
        }
        return list;
    }

    /**
     * 首页banner
     *
     * @return
     */
    public static List<TestBean> getBannerList() {
        List<TestBean> bannerList = new ArrayList<>();
        // Each banner carries only a local drawable.
        TestBean b1 = new TestBean();
        b1.setImgRes(R.drawable.bg_banner1);
        TestBean b2 = new TestBean();
        b2.setImgRes(R.drawable.bg_banner2);
        TestBean b3 = new TestBean();
        b3.setImgRes(R.drawable.bg_banner3);
        bannerList.add(b1);
        bannerList.add(b2);
        bannerList.add(b3);
        return bannerList;
    }

    /**
     * 商城顶部选项列表
     *
     * @return
     */
    public static List<TestBean> getGoodsOptionList() {
        List<TestBean> optionList = new ArrayList<>();
        // Options carry ids 1 to 4 in display order.
        TestBean option1 = new TestBean(1, "通证好物");
        TestBean option2 = new TestBean(2, "新品首发");
        TestBean option3 = new TestBean(3, "发现好物");
        TestBean option4 = new TestBean(4, "天天低价");
        optionList.add(option1);
        optionList.add(option2);
        optionList.add(option3);
        optionList.add(option4);

        return optionList;
    }

    /**
     * Fixed JSON array of three mall channels. Each has a name, chVal, sort, a logo address, and
     * isDisplay and isValid flags held as the string "true". sort runs 1 to 3 while chVal runs 1,
     * 0, 2, so the two cannot be swapped for each other.
     */
    public static final String TOKEN_MALL_JSON = "[{\"chName\":\"实物\",\"chVal\":1,\"sort\":1,\"logo\":\"http://static.example/pic/tokenmall/shiwushangpin_icon@2x.png\",\"isDisplay\":\"true\",\"isValid\":\"true\"},{\"chName\":\"码券\",\"chVal\":0,\"" +
            "sort\":2,\"logo\":\"http://static.example/pic/tokenmall/maquan_icon@2x.png\",\"isDisplay\":\"true\",\"isValid\":\"true\"},{\"chName\":\"充值券\",\"chVal\":2,\"sort\":3,\"logo\":\"http://static.example/" +
            "pic/tokenmall/chongzhiquan_icon@2x.png\",\"isDisplay\":\"true\",\"isValid\":\"true\"}]";

    /**
     * 判断空
     *
     * @return 返回真为空
     */
    public static boolean isNullForObject(Object object) {
        // Only null counts; an empty string or an empty collection returns false.
        return object == null;
    }

}
