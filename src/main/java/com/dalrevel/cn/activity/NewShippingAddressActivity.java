/*
 * Screen for adding a new shipping address or editing an existing one. When editing, it fills the
 * form from intent extras. It loads a three-level province, city and district tree, either from a
 * SharedPreferences cache or from the network. It sends delete and create-or-save requests. Each
 * request passes an integer id, and onSuccessResponse and onFailResponse use that id to tell the
 * three replies apart. The area JSON is parsed on an IO thread by the task that parseData builds,
 * and the picker only receives its lists once that task succeeds.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.ShippingAddressBean;
import com.dalrevel.cn.bean.area.CityBean;
import com.dalrevel.cn.bean.area.DistrictBean;
import com.dalrevel.cn.bean.area.ProvinceBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.AreaUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements WebResponse so that OkHttpUtils can deliver all three request results back to this
 * activity.
 */
public class NewShippingAddressActivity extends BaseActivity implements WebResponse {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_activity_new_shipping_address_select_area)
    RelativeLayout mRlSelectArea;
    @BindView(R.id.tv_activity_new_shipping_address_select_area)
    TextView mTvSelectArea;
    @BindView(R.id.edt_activity_new_shipping_address_input_address)
    EditText mEdtInputAddress;
    @BindView(R.id.edt_activity_new_shipping_address_input_name)
    EditText mEdtInputName;
    @BindView(R.id.edt_activity_new_shipping_address_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.cb_activity_new_shipping_address_default)
    CheckBox mCbDefault;
    @BindView(R.id.tv_activity_new_shipping_address_delete_address)
    TextView mTvDeleteAddress;
    @BindView(R.id.tv_activity_new_shipping_address_delete_save_address)
    TextView mTvSave;
    /**
     * Built once in initView with a selection callback; its three lists are supplied later, from
     * the parse task's onSuccess.
     */
    private OptionsPickerView mPickerView;
    /**
     * Raw area JSON read from the preference cache; an empty string means nothing is cached yet.
     */
    private String areas;
    /**
     * Request id for the area list, matched in onSuccessResponse.
     */
    private static final int NETWORK_REQUEST_AREA = 10;
    /**
     * Created by parseData, started by ThreadUtils.executeByIo, and cancelled in onDestroy if
     * still pending.
     */
    private ThreadUtils.SimpleTask<Void> task;
    /**
     * These three name lists run parallel to mProvinceBeanList: provinceItems[i], cityItems[i][j]
     * and areaItems[i][j][k] name the same entries as province i, its city j and that city's
     * district k, which lets picker positions index both.
     */
    private ArrayList<String> provinceItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();
    /**
     * Replaced wholesale on the background thread by the parse result; it stays empty until then.
     */
    private List<ProvinceBean> mProvinceBeanList = new ArrayList<>();
    /**
     * Either the id from the picker, at whichever level it resolves to, or the existing record's
     * region id when editing.
     */
    private int selectAreaId;//保存选中的地区id
    private static final int NETWORK_REQUEST_DELETE_ADDRESS = 20;//删除地址请求的标识
    private static final int NETWORK_REQUEST_CREATE_OR_SETTING_DEFAULT_ADDRESS = 30;//创建地址的请求标识
    /**
     * Stays 0 for a new address and is sent as text in both the save and the delete request.
     */
    private int consigneeid = 0;//收货人ID


    @Override
    public void initView() {
        // Must run before any bound field is touched below.
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        //设置状态栏文字颜色
        BarUtils.setStatusBarLightMode(this, true);
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText(getResources().getString(R.string.str_new_shipping_address));
        //初始化地区选择器
        mPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx;
                // The three positions index the name lists and the bean tree in the same way, so
                // each log line pairs a name with its id.
                LogUtils.e(provinceItems.get(options1), mProvinceBeanList.get(options1).getAreaid());
                LogUtils.e(cityItems.get(options1).get(options2), mProvinceBeanList.get(options1).getCityBeans().get(options2).getAreaid());
                LogUtils.e(areaItems.get(options1).get(options2).get(options3), mProvinceBeanList.get(options1).getCityBeans().get(options2).getDistrictBeans().get(options3).getAreaid());

                int pId = mProvinceBeanList.get(options1).getAreaid();
                int cId = mProvinceBeanList.get(options1).getCityBeans().get(options2).getAreaid();
                int aId = mProvinceBeanList.get(options1).getCityBeans().get(options2).getDistrictBeans().get(options3).getAreaid();
                // A city that carries its province's id means only the province is saved and
                // shown; e.g. pId 5, cId 5 gives selectAreaId 5 and the province name alone.
                if (pId == cId) {
                    selectAreaId = pId;
                    tx = provinceItems.get(options1);
                    mTvSelectArea.setText(tx);
                } else if (cId == aId) {
                    selectAreaId = cId;
                    tx = provinceItems.get(options1)
                            + cityItems.get(options1).get(options2);
                    mTvSelectArea.setText(tx);
                } else {
                    selectAreaId = aId;
                    tx = provinceItems.get(options1)
                            + cityItems.get(options1).get(options2)
                            + areaItems.get(options1).get(options2).get(options3);
                    mTvSelectArea.setText(tx);
                }

            }
        }).build();

    }

    @Override
    public void initData() {
        Intent data = getIntent();
        // The value "have" selects edit mode with an "info" extra; any other value sets up a blank
        // form.
        String address = data.getStringExtra("address");
        if (address.equals("have")) {
            ShippingAddressBean.DataBean shippingAddressBean = (ShippingAddressBean.DataBean) data.getSerializableExtra("info");
            // The province, city and region names are joined the same way the picker joins them,
            // which keeps the area text non-empty for the check in saveAddress.
            mTvSelectArea.setText(shippingAddressBean.getProductname() + shippingAddressBean.getCityname() + shippingAddressBean.getRegionname());//收货地址信息
            mEdtInputAddress.setText(shippingAddressBean.getAddress());//收货的详细地址
            mEdtInputName.setText(shippingAddressBean.getConsigneename());//收货人姓名
            mEdtInputPhone.setText(shippingAddressBean.getMobileno());//收货人手机
            mTvDeleteAddress.setVisibility(View.VISIBLE);
            // Saving without reopening the picker keeps the record's current region.
            selectAreaId = shippingAddressBean.getRegionid();
            consigneeid = shippingAddressBean.getConsigneeid();
        } else {
            // A new address has nothing to delete.
            mTvDeleteAddress.setVisibility(View.GONE);
        }

        //加载地址数据
        areas = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_area", "");
        // Cache miss: fetch from the network; the loading dialog is closed in onSuccessResponse or
        // onFailResponse.
        if (TextUtils.isEmpty(areas)) {//SP中没有地区数据就请求网络
            showLoading();
            OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getAreaUrl(), NETWORK_REQUEST_AREA, Params.getAreaParams());
        } else {
            // Cache hit: parseData only creates the task, so it must run before executeByIo; the
            // task's onSuccess closes the dialog.
            showLoading();
            parseData(areas);
            ThreadUtils.executeByIo(task);
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_activity_new_shipping_address_select_area, R.id.tv_activity_new_shipping_address_delete_address, R.id.tv_activity_new_shipping_address_delete_save_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_activity_new_shipping_address_select_area:
                //选择地区
                KeyboardUtils.hideSoftInput(this);
                // An empty bean list means the parse has not finished, so a toast is shown instead
                // of an empty picker.
                if (mProvinceBeanList.size() != 0) {
                    mPickerView.show();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.str_area_data_not_loading_finish));
                }
                break;
            case R.id.tv_activity_new_shipping_address_delete_address:
                deleteAddress();
                break;
            case R.id.tv_activity_new_shipping_address_delete_save_address:
                saveAddress();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation first; only the confirm action sends the delete request, and its reply
     * is handled under NETWORK_REQUEST_DELETE_ADDRESS.
     */
    private void deleteAddress() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(getResources().getString(R.string.str_delete_address_title))
                .setMessage(getResources().getString(R.string.str_delete_address_message))
                .addAction(getResources().getString(R.string.str_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(getResources().getString(R.string.str_confirm), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // Paired with dissmissDialog in onSuccessResponse or onFailResponse.
                        showLoading();
                        OkHttpUtils.getInstance().getStringWithParam(NewShippingAddressActivity.this, ApiHelper.getDeleteShippingAddressUrl(),
                                NETWORK_REQUEST_DELETE_ADDRESS, Params.getDeleteShippingAddressParams(String.valueOf(consigneeid)));
                    }
                })
                .show();
    }

    /**
     * Reads the form and checks area, address, name, phone presence and phone format, in that
     * order. The first check that fails shows its toast and returns, and only a form that passes
     * every check is sent.
     */
    private void saveAddress() {
        //创建收货地址
        String area = mTvSelectArea.getText().toString();
        String address = mEdtInputAddress.getText().toString();
        String name = mEdtInputName.getText().toString();
        // Only the phone is trimmed before it is checked and sent.
        String phone = mEdtInputPhone.getText().toString().trim();
        // "1" asks the server to make this the default address and "0" leaves it as is, following
        // the checkbox.
        String defaultSetting = "0";
        if (mCbDefault.isChecked()) {
            defaultSetting = "1";//设置默认
        }

        if (TextUtils.isEmpty(area)) {
            ToastUtils.showShort(getResources().getString(R.string.str_please_select_area));
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort(getResources().getString(R.string.str_detail_address));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(getResources().getString(R.string.str_shipping_name_not_empty));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_be_empty));
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_specification));
            return;
        }

        showLoading();
        // The same endpoint is used for create and for update; a consigneeid of 0 marks a new
        // record.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getCreateOrSettingDefaultAddressUrl(),
                NETWORK_REQUEST_CREATE_OR_SETTING_DEFAULT_ADDRESS, Params.getCreateOrSettingDefaultAddressParams(String.valueOf(selectAreaId),
                        address, name, phone, String.valueOf(consigneeid), "", defaultSetting));
    }

    /**
     * Every reply is read as JSON with "message" and "result" before the request id is examined. A
     * result greater than 0 counts as success in every branch.
     */
    @Override
    public void onSuccessResponse(Call call, String response, int id) throws IOException {
        JsonObject asJsonObject = new JsonParser().parse(response).getAsJsonObject();
        String message = asJsonObject.get("message").getAsString();
        int result = asJsonObject.get("result").getAsInt();
        switch (id) {
            case NETWORK_REQUEST_AREA:
                if (result > 0) {
                    // 解析及显示
                    SPUtils.getInstance("ue_token_preference_other_info").put("sp_area", response);
                    parseData(response);
                    ThreadUtils.executeByIo(task);
                } else {
                    // On a failed area load, the dialog is only closed, and the picker stays
                    // empty, so tapping the area row keeps showing the not-loaded toast.
                    dissmissDialog();
                }
                break;
            case NETWORK_REQUEST_DELETE_ADDRESS:
                dissmissDialog();
                if (result > 0) {
                    ToastUtils.showShort(message);
                    // RESULT_OK tells the launching screen that the address list changed; the
                    // screen then closes.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShort(message);
                }
                break;
            case NETWORK_REQUEST_CREATE_OR_SETTING_DEFAULT_ADDRESS:
                dissmissDialog();
                if (result > 0) {
                    ToastUtils.showShort(message);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showShort(message);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the parse task without running it. doInBackground parses and flattens the data off
     * the main thread, and onSuccess then closes the dialog and hands the lists to the picker on
     * the main thread.
     */
    private void parseData(String areaData) {
        task =
                new ThreadUtils.SimpleTask<Void>() {
                    @Override
                    public Void doInBackground() throws Throwable {
                        mProvinceBeanList = AreaUtils.parseAreaData(areaData);
                        initPickerViewData();
                        return null;
                    }

                    @Override
                    public void onSuccess(Void result) {
                        dissmissDialog();
                        mPickerView.setPicker(provinceItems, cityItems, areaItems);
                    }
                };


    }

    /**
     * 初始化地区选择器的数据
     */
    private void initPickerViewData() {
        // Appends one entry per province to each list, in bean order. For example, a province with
        // 2 cities of 3 districts each adds 1 name, a list of 2 names, and a list of two 3-name
        // lists.
        for (ProvinceBean provinceBean : mProvinceBeanList) {
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> districts = new ArrayList<>();
            for (CityBean cityBean : provinceBean.getCityBeans()) {
                cityNames.add(cityBean.getAreaname());
                ArrayList<String> districtNames = new ArrayList<>();
                for (DistrictBean districtBean : cityBean.getDistrictBeans()) {
                    districtNames.add(districtBean.getAreaname());
                }
                districts.add(districtNames);
            }
            // The three lists grow together, so index i in each refers to the same province.
            provinceItems.add(provinceBean.getAreaname());
            cityItems.add(cityNames);
            areaItems.add(districts);
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int id) {
        // Only closes the dialog; the screen stays as it is, with no message shown.
        dissmissDialog();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a still-running parse from delivering onSuccess to a destroyed screen.
        if (task != null) {
            task.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_shipping_address;
    }
}
