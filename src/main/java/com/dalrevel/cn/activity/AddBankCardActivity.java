/*
 * Collects a new bank card's holder name, card number, bank, branch, reserved phone and area, then
 * submits it. On start it requests the bank list. It loads two-level province/city data from the
 * "sp_area" preference cache when present, and from the network otherwise, caching a successful
 * network answer. Tapping the bank field opens a bottom sheet of mBanks, tapping the area field
 * opens mPickerView, and each fills its field. The next button validates the form and posts the
 * card. All three requests reply through onSuccessResponse, told apart by request code, and a
 * successful create sets RESULT_OK and closes the screen.
 */
package com.dalrevel.cn.activity;

import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.BankAdapter;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.BanksInfo;
import com.dalrevel.cn.bean.area.CityBean;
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
 * 添加银行卡:选开户银行和地区(省、市),提交后以 RESULT_OK 返回银行卡列表
 */
public class AddBankCardActivity extends BaseActivity implements WebResponse {
    ImageView mIvBack;
    TextView mTvTitle;
    EditText mEdtPeople;
    EditText mEdtCardNo;
    TextView mTvNext;
    EditText mEdtBankName;
    EditText mEdtBranchName;
    EditText mEdtBankPhone;
    EditText mEdtBankArea;

    /**
     * Request codes passed with each call and handed back to onSuccessResponse and onFailResponse
     * to tell the three replies apart.
     */
    private static final int NETWORK_REQUEST_BANKS = 10;
    private static final int NETWORK_REQUEST_AREA = 11;
    private static final int NETWORK_REQUEST_CREATE_BANK_CARD = 12;

    /**
     * Filled in place by the bank-list reply; showBanks lists it, and it stays empty until that
     * reply arrives.
     */
    private List<BanksInfo.DataBean> mBanks = new ArrayList<>();
    /**
     * The bank picked in the bottom sheet; it is null until one is picked, and createBankCard
     * refuses to submit while it is null.
     */
    private BanksInfo.DataBean mBank;
    /**
     * Province list whose indexes line up with the picker's first column; it is empty until area
     * data is parsed, and while empty the area picker will not open.
     */
    private List<ProvinceBean> mProvinces = new ArrayList<>();
    private OptionsPickerView<String> mPickerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        mTvTitle.setText(getResources().getString(R.string.lbl_add_bank_card));
        // options1 indexes mProvinces and options2 that province's cities, in the order setAreas
        // gave the columns. When the city shares the province's area id only the province name is
        // written; otherwise both names are joined with no separator, e.g. province "P" with city
        // "C" gives "PC".
        mPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            ProvinceBean province = mProvinces.get(options1);
            CityBean city = province.getCityBeans().get(options2);
            mEdtBankArea.setText(province.getAreaid() == city.getAreaid() ? province.getAreaname()
                    : province.getAreaname() + city.getAreaname());
        }).build();
    }

    @Override
    public void initData() {
        showLoading();
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getBanksUrl(), NETWORK_REQUEST_BANKS, Params.getBanksInfoParams());
        // A cached area string skips the network request; the cache is only written by a reply
        // whose result is above zero.
        String areas = SPUtils.getInstance("ue_token_preference_other_info").getString("sp_area", "");
        if (TextUtils.isEmpty(areas)) {
            OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getAreaUrl(), NETWORK_REQUEST_AREA, Params.getAreaParams());
        } else {
            setAreas(areas);
        }
    }

    /**
     * Replaces mProvinces and rebuilds the picker columns from it, so cityItems.get(i) holds the
     * city names of province i. The picker callback relies on that alignment when it maps the
     * picked indexes back to beans.
     */
    private void setAreas(String areas) {
        mProvinces = AreaUtils.parseTwoLevelsData(areas);
        List<String> provinceItems = new ArrayList<>();
        List<List<String>> cityItems = new ArrayList<>();
        for (ProvinceBean province : mProvinces) {
            provinceItems.add(province.getAreaname());
            List<String> cities = new ArrayList<>();
            for (CityBean city : province.getCityBeans()) {
                cities.add(city.getAreaname());
            }
            cityItems.add(cities);
        }
        // A null third list gives a two-column province/city picker.
        mPickerView.setPicker(provinceItems, cityItems, null);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.edt_activity_add_bank_name:
                KeyboardUtils.hideSoftInput(this);
                showBanks();
                break;
            case R.id.edt_activity_add_bank_card_area:
                KeyboardUtils.hideSoftInput(this);
                // Without parsed area data the picker would have no rows, so a toast says the area
                // list is still loading.
                if (mProvinces.size() != 0) {
                    mPickerView.show();
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.str_area_data_not_loading_finish));
                }
                break;
            case R.id.tv_activity_add_bank_next:
                createBankCard();
                break;
        }
    }

    private void showBanks() {
        // A fresh sheet and adapter are built on every tap, so the list shows whatever mBanks
        // holds at that moment. Selecting a row stores the bank, shows its Chinese name and closes
        // the sheet.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BankAdapter adapter = new BankAdapter(R.layout.item_bank, mBanks);
        adapter.setOnItemClickListener((bankAdapter, v, position) -> {
            mBank = mBanks.get(position);
            mEdtBankName.setText(mBank.getBankchinaname());
            dialog.dismiss();
        });
        recyclerView.setAdapter(adapter);
        dialog.setContentView(recyclerView);
        dialog.show();
    }

    private void createBankCard() {
        String people = mEdtPeople.getText().toString().trim();
        // Spaces are removed from anywhere in the card number, e.g. "6222 0202 1234" becomes
        // "622202021234". The other text fields are only trimmed at the ends, and the area text is
        // used as is.
        String cardNo = mEdtCardNo.getText().toString().replace(" ", "");
        String branch = mEdtBranchName.getText().toString().trim();
        String phone = mEdtBankPhone.getText().toString().trim();
        String area = mEdtBankArea.getText().toString();
        // The phone is not part of this completeness check; an empty phone fails the
        // RegexUtils.isMobileSimple test below and gets the format message instead.
        if (mBank == null || TextUtils.isEmpty(people) || TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(branch) || TextUtils.isEmpty(area)) {
            ToastUtils.showShort(getResources().getString(R.string.str_add_bank_incomplete));
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.str_phone_not_specification));
            return;
        }
        showLoading();
        // The bank is sent as its bankinfoid turned into a string, and the reply lands in the
        // NETWORK_REQUEST_CREATE_BANK_CARD branch.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getUserCreateBankCardUrl(), NETWORK_REQUEST_CREATE_BANK_CARD,
                Params.getUserCreateBankCardParams(people, cardNo, mBank.getBankinfoid() + "", area, branch, phone));
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        dissmissDialog();
        switch (requestCode) {
            case NETWORK_REQUEST_BANKS:
                BanksInfo banksInfo = new Gson().fromJson(response, BanksInfo.class);
                // A list is accepted only when result is above zero and data is present. Otherwise
                // the server message is shown and mBanks keeps its previous contents.
                if (banksInfo.getResult() > 0 && banksInfo.getData() != null) {
                    mBanks.clear();
                    mBanks.addAll(banksInfo.getData());
                } else {
                    ToastUtils.showShort(banksInfo.getMessage());
                }
                break;
            case NETWORK_REQUEST_AREA:
                // The raw response string is both cached and parsed, so later launches run
                // setAreas on the same text. A reply with a result of zero or below is dropped
                // without a message, leaving the picker empty.
                if (new JsonParser().parse(response).getAsJsonObject().get("result").getAsInt() > 0) {
                    SPUtils.getInstance("ue_token_preference_other_info").put("sp_area", response);
                    setAreas(response);
                }
                break;
            case NETWORK_REQUEST_CREATE_BANK_CARD:
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                // The server message is toasted whether creation succeeded or not. Only a positive
                // result returns RESULT_OK to the caller, with no data intent.
                ToastUtils.showShort(jsonObject.get("message").getAsString());
                if (jsonObject.get("result").getAsInt() > 0) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // One handler serves all three requests. After a failed area load mProvinces stays empty,
        // so tapping the area field keeps showing the not-loaded toast.
        dissmissDialog();
        ToastUtils.showShort(R.string.network_anomaly_please_again);
    }
}
