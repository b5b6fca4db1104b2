/*
 * Lets the user pick or type an amount of CNV, pay for it one to one in RMB, and see the balance
 * of the purse passed in the launching intent. initData reads that purse and builds a six-preset
 * grid. Taps on the grid and edits to the amount field keep each other and the total label in
 * step. onViewClicked, wired by the generated binding, changes the payment choice held in
 * payMethods or starts a charge request, and onStart fetches the purse balance. Both requests come
 * back through onSuccessResponse or onFailResponse, told apart by request code, and each closes
 * the loading dialog.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ips.wcpaysdk.IpsPayUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.RechargeAdapter;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.PurseInfoBean;
import com.dalrevel.cn.bean.PurseListBean;
import com.dalrevel.cn.bean.RechargeNum;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.common.Constant;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeActivity extends BaseActivity implements WebResponse {
    /**
     * The views are package-private rather than private because ExchangeActivity_ViewBinding
     * assigns them directly when ButterKnife.bind runs in initView.
     */
    ImageView topbarBack;
    TextView topbarText;
    TextView topbarTextSub;
    RelativeLayout topbarLayout;//title

    RelativeLayout topLayout;//背景

    EditText mEdtRechargeNum;
    LinearLayout rechargeAmountLayout;
    TextView otherSelectionLayout;
    LinearLayout otherLayout;

    RecyclerView mRyRechargeNum;
    TextView paymentMethodTv;
    ImageView wechatIconIv;
    ImageView wechatPayIv;
    RelativeLayout wechatLayout;
    ImageView alipayIconIv;
    ImageView alipayPayIv;
    ImageView DCEPPayIv;
    RelativeLayout alipayLayout;

    TextView totalAmountTv; //充值总金额
    TextView confirmPayTv;

    TextView balanceTv;
    TextView balanceUnitTv;


    private RechargeAdapter mRechargeAdapter;
    /**
     * Holds the six preset rows built by initRecyclerview. The adapter holds this same list, so
     * changing a row's select flag and calling notifyDataSetChanged redraws the grid.
     */
    private List<RechargeNum> mRechargeNums = new ArrayList<>();

    private PurseListBean.DataBean mDataBean;

    private String purseId;
    private String purseName;
    private int pursetypeid;
    private String balance;
    private String balanceformat;
    private String purseunitname;
    private String nodeid;
    /**
     * Suffix appended to amounts in the total label, so 1000 becomes "1000CNV".
     */
    private String cnvUnit = "CNV";
    private String amount;

    /**
     * Request codes passed to OkHttpUtils and handed back to onSuccessResponse and onFailResponse
     * to tell which call answered.
     */
    private static final int NETWORK_REQUEST_CHARGE_CNV = 10;
    private static final int NETWORK_REQUEST_GET_PURSE = 11;

    /**
     * Starts at 1 to match the WeChat icon that initData shows as selected; onViewClicked changes
     * it and getRechargePay reads it.
     */
    private int payMethods = 1;     // 支付方式  0：dcep 1：wechat 2：alipay

    @Override
    public void initView() {
        QMUIStatusBarHelper.translucent(this);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The launching intent must carry "assetsDetailModel" as a PurseListBean.DataBean, since
        // every purse field below is read from it.
        mDataBean = (PurseListBean.DataBean) getIntent().getSerializableExtra("assetsDetailModel");
        purseId = mDataBean.getPurseid() + "";
        balance = mDataBean.getBalance() + "";
        purseName = mDataBean.getPursename();
        balanceformat = mDataBean.getBalanceformat();
        purseunitname = mDataBean.getPurseunitname();
        pursetypeid = mDataBean.getPursetypeid();
        // Node id read from shared preferences, or an empty string when absent; it is sent with
        // the charge request.
        nodeid = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");

        initRecyclerview();

        balanceTv.setText(balance);
        balanceUnitTv.setText(String.format(getString(R.string.str_account_balance), purseunitname));

        // The icons start in the state that payMethods value 1 gives, so WeChat appears selected.
        DCEPPayIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_select_nor));
        wechatPayIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_select_sel));
        alipayPayIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_select_nor));
    }

    private void initRecyclerview() {
        // Each preset has equal CNV and RMB values, so the price shown equals the amount (5000 CNV
        // for 5000 RMB). Only index 0 starts selected.
        for (int i = 0; i < 6; i++) {
            RechargeNum model = new RechargeNum();
            switch (i) {
                case 0:
                    model.setSelect(true);
                    model.setCNV(1000);
                    model.setRMB(1000);
                    break;
                case 1:
                    model.setSelect(false);
                    model.setCNV(5000);
                    model.setRMB(5000);
                    break;
                case 2:
                    model.setSelect(false);
                    model.setCNV(10000);
                    model.setRMB(10000);
                    break;
                case 3:
                    model.setSelect(false);
                    model.setCNV(20000);
                    model.setRMB(20000);
                    break;
                case 4:
                    model.setSelect(false);
                    model.setCNV(50000);
                    model.setRMB(50000);
                    break;
                case 5:
                    model.setSelect(false);
                    model.setCNV(100000);
                    model.setRMB(100000);
                    break;
            }
            mRechargeNums.add(model);
        }
        //默认选中金额为1000
        mRyRechargeNum.setLayoutManager(new GridLayoutManager(ExchangeActivity.this, 3));
        mRechargeAdapter = new RechargeAdapter(R.layout.item_recharge_num, mRechargeNums);
        mRyRechargeNum.setAdapter(mRechargeAdapter);
        // This runs before the TextWatcher is added below, so filling the field here does not
        // clear the first preset's selected flag.
        mEdtRechargeNum.setText("" + mRechargeNums.get(0).getCNV());
        mEdtRechargeNum.setSelection(mEdtRechargeNum.getText().toString().length());
        totalAmountTv.setText(String.format(getString(R.string.str_pay_total_amount), mRechargeNums.get(0).getCNV() + cnvUnit, mRechargeNums.get(0).getRMB() + ""));

        mRechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setText fires onTextChanged, which clears every selection, and the loop below
                // runs after it to mark only the tapped row, so this order must stay. Tapping
                // position 2 writes "10000", the watcher clears all six rows, then row 2 is set
                // back to selected.
                mEdtRechargeNum.setText(mRechargeNums.get(position).getCNV() + "");
                mEdtRechargeNum.setSelection(mEdtRechargeNum.getText().toString().length());
                totalAmountTv.setText(String.format(getString(R.string.str_pay_total_amount), mRechargeNums.get(position).getCNV() + cnvUnit, mRechargeNums.get(position).getRMB() + ""));
                for (int i = 0; i < mRechargeNums.size(); i++) {
                    if (i == position) {
                        mRechargeNums.get(i).setSelect(true);
                    } else {
                        mRechargeNums.get(i).setSelect(false);
                    }
                }
                mRechargeAdapter.notifyDataSetChanged();
            }
        });

        mEdtRechargeNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                for (int i = 0; i < mRechargeNums.size(); i++) {
                    mRechargeNums.get(i).setSelect(false);
                }
                mRechargeAdapter.notifyDataSetChanged();

                String tvString = "";
                if (TextUtils.isEmpty(s)) {
                    confirmPayTv.setClickable(false);
                    confirmPayTv.setBackground(ContextCompat.getDrawable(ExchangeActivity.this, R.drawable.recharge_gray_shape));
                    // Empty input shows "0CNV" and 0 in the total rather than blank text.
                    tvString = "0";
                } else {
                    confirmPayTv.setClickable(true);
                    confirmPayTv.setBackground(ContextCompat.getDrawable(ExchangeActivity.this, R.drawable.recharge_blue_shape));
                    tvString = s.toString();
                }

                // The text is used as typed for both amounts and is not parsed as a number, so
                // "250" shows 250CNV and 250.
                totalAmountTv.setText(String.format(getString(R.string.str_pay_total_amount), tvString + cnvUnit, tvString + ""));
            }

            @Override
            public void afterTextChanged(Editable s) {
                String tvString = "";
                tvString = s.toString();
                if (TextUtils.isEmpty(tvString)) {
                    tvString = "0";
                }

                totalAmountTv.setText(String.format(getString(R.string.str_pay_total_amount), tvString + cnvUnit, tvString + ""));
            }
        });
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {

        LogUtils.dTag("onSuccessResponse==", "onSuccessResponse== response = " + response + " requestCode = " + requestCode);

        // The dialog opened by showLoading is closed before parsing, so it goes away even when the
        // response is rejected or cannot be parsed.
        dissmissDialog();
        switch (requestCode) {
            case NETWORK_REQUEST_CHARGE_CNV:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A positive "result" means success; otherwise the server's "message" is
                    // toasted. getInt and getString throw JSONException when a key is missing,
                    // which is caught below and only printed.
                    int result = jsonObject.getInt("result");
                    String message = jsonObject.getString("message");
                    if (result > 0) {
                        //RMB兑换CNV
                        JSONObject payInfo = new JSONObject(jsonObject.getString("data"));

                        Log.d("onSuccessResponse==", "Response->>payInfo->" + payInfo);
                        // The IPS payment control starts only when the WeChat app is installed;
                        // otherwise handling of the success response ends here with no message.
                        if (AppUtils.isWxAppInstalled(getApplicationContext())) {
                            //调用IPS微信支付控件
                            IpsPayUtil.startPay(payInfo.toString(), this);
                        }

                    } else {
                        ToastUtils.showShort(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case NETWORK_REQUEST_GET_PURSE:
                // Gson maps the reply to PurseInfoBean. A result above zero makes the balance in
                // data replace both the cached balance field and the shown text, while a null data
                // leaves the old balance on screen.
                PurseInfoBean infoBean = new Gson().fromJson(response, PurseInfoBean.class);
                if (infoBean.getResult() > 0) {
                    //网络请求结果正常
                    PurseInfoBean.DataBean dataBean = infoBean.getData();
                    if (dataBean != null) {
                        balance = dataBean.getBalance().toString();
                        LogUtils.dTag("onSuccessResponse==", "onSuccessResponse== balance = " + balance);

                        balanceTv.setText(dataBean.getBalance());
                    }
                } else {
                    ToastUtils.showShort(infoBean.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // Only the loading dialog is closed; no message is shown and nothing is retried.
        dissmissDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    /**
     * Receives clicks from the six listeners set by ExchangeActivity_ViewBinding. The DCEP and
     * Alipay options update the selection icons and also toast str_in_development.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.DCEPPayIv:
                payMethods = 0;
                payMethods();

                ToastUtils.showLong(R.string.str_in_development);
                break;
            case R.id.wechatPayIv:
                payMethods = 1;
                payMethods();
                break;
            case R.id.alipayPayIv:
                payMethods = 2;
                payMethods();

                ToastUtils.showLong(R.string.str_in_development);
                break;
            case R.id.confirmPayTv:
                // The field's raw text is the amount, with no parsing or range check here.
                amount = "" + mEdtRechargeNum.getText();
                getRechargePay(payMethods, amount);
                break;
            case R.id.topbar_back:
                this.finish();
                break;
            case R.id.topbar_text_sub:
                // Opens the history screen with purseId, pursetypeid and Constant.CHARGE_CNV_HIS
                // as the history type.
                intent = new Intent(this, HistoryActivity.class);
                intent.putExtra("purseId", purseId);
                intent.putExtra("historyType", Constant.CHARGE_CNV_HIS);
                intent.putExtra("pursetypeid", pursetypeid);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows exactly one selected icon for payMethods 0, 1 or 2. Any other value falls to the last
     * branch, which selects the DCEP icon.
     */
    private void payMethods() {
        if (payMethods == 0) {
            DCEPPayIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_select_sel));
            wechatPayIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_select_nor));
            alipayPayIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_select_nor));
        } else if (payMethods == 1) {
            DCEPPayIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_select_nor));
            wechatPayIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_select_sel));
            alipayPayIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_select_nor));
        } else if (payMethods == 2) {
            DCEPPayIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_select_nor));
            wechatPayIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_select_nor));
            alipayPayIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_select_sel));
        } else {
            DCEPPayIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_select_sel));
            wechatPayIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_select_nor));
            alipayPayIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_select_nor));
        }
    }

    /**
     * 充值
     *
     * @param payMethod
     * @param amount
     */
    private void getRechargePay(int payMethod, String amount) {
        // Only payMethod 1 sends a request. Values 0 and 2 show the in-development toast, and any
        // other value does nothing.
        if (payMethod == 0) {
            ToastUtils.showLong(R.string.str_in_development);
            //中央银行数字票据 待开发
        } else if (payMethod == 1) {
            //微信
            getWechatPay(amount);
        } else if (payMethod == 2) {
            //支付宝支付
            ToastUtils.showLong(R.string.str_in_development);
        }
    }

    @Override
    protected void onStart() {
        // The balance is requested each time the activity starts, so coming back from
        // HistoryActivity refreshes it. getPurse sends purseId, which initData fills from the
        // intent.
        super.onStart();
        getPurse();
    }

    private void getWechatPay(String amount) {
        showLoading();
        // Sends nodeid, a fixed 0 and the amount string; the reply arrives in onSuccessResponse
        // under NETWORK_REQUEST_CHARGE_CNV.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getChargeCNVUrl(), NETWORK_REQUEST_CHARGE_CNV, Params.getChargeCNVParams(nodeid, 0, amount));
    }

    private void getPurse() {
        showLoading();
        // The reply is handled in onSuccessResponse under NETWORK_REQUEST_GET_PURSE, which updates
        // balance and balanceTv.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getPurseUrl(), NETWORK_REQUEST_GET_PURSE, Params.getPurseParams(purseId));
    }
}
