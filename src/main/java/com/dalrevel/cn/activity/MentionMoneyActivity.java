/*
 * Runs a withdrawal screen for one purse. It starts from the purse passed in the launching intent,
 * loads the purse list from the server, then fetches withdrawal info (an order id and a fee) for
 * the selected purse before the user can submit an address and an amount. All three network calls
 * report back to this activity, and onSuccessResponse routes each reply by its request code, so
 * the chain is purse list, then getCheckedPosition and initPursesView, then withdrawal info. The
 * purse state fields (balance, purseconfigid, minnumber and the BigDecimal bounds) are shared by
 * the text watchers, the click handler and the purse popup callback. They are rewritten whenever a
 * purse is loaded or picked.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.BlockchainPursesBean;
import com.dalrevel.cn.bean.PurseListBean;
import com.dalrevel.cn.bean.WithdrawalInfoBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.BlockchainUtils;
import com.dalrevel.cn.utils.GlideApp;
import com.dalrevel.cn.utils.PhotoUtils;
import com.dalrevel.cn.view.popwindow.CurrencySelectPopWindow;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description:提现
 */
public class MentionMoneyActivity extends BaseActivity implements WebResponse, CurrencySelectPopWindow.OnPurseListener {
    /***********************************控件*******************************/
    QMUITopBar mTopbar;
    /**
     * These view fields, together with mTopbar above, are assigned by
     * MentionMoneyActivity_ViewBinding when ButterKnife.bind runs in initView. They are null
     * before that call and again after unbind.
     */
    RelativeLayout goinLayout;
    ImageView childPurseIv;
    TextView childPurseNameTv;
    TextView childPurseBalanceTv;
    EditText mentionMoneyAddressEt;
    EditText mentionMoneyQuantityEt;
    TextView serviceChargeEt;
    Button mentionMoneyBtn;
    TextView monetaryUnitTv;
    TextView serviceChargeMonetaryUnitTv;
    /*****************************参数*****************************************/
    private static final int INTENT_REQUEST_CODE_SCAN = 101;//扫码

    /**
     * Each request code is handed to OkHttpUtils with the request and comes back in
     * onSuccessResponse, which uses it to tell the three kinds of reply apart.
     */
    private static final int REQUEST_NETWORK_BLOCKCHAIN_CASH_WITHDRAW = 10;//提现
    private static final int REQUEST_NETWORK_BLOCKCHAIN_WITHDRAW_INFO = 11;//获取提现信息
    private static final int REQUEST_NETWORK_BLOCKCHAIN_PURSE_LIST = 12;//币包列表

    private PurseListBean.DataBean assetsDetailModel;
    /**
     * balance and minnumber hold their defaults ("0" and "0.01") only until a purse from the
     * server list is applied. orderid and fee stay null until withdrawal info arrives.
     */
    private String nodeid, purseid, pursename, purseaddress, amount, fee, orderid, balance = "0", purseconfigid, purseunitname, minnumber = "0.01";
    private QMUITipDialog tipDialog;
    /**
     * maxVal is always rebuilt from balance and minVal from minnumber, so the amount checks follow
     * whichever purse was applied last.
     */
    private BigDecimal maxVal, minVal, value;//最大可提现值,最小可提现值
    private CurrencySelectPopWindow mCurrencySelectPopWindow;
    private List<BlockchainPursesBean.DataBean> pursesList;
    /**
     * selPosition is an index into pursesList. It is handed to the popup only when the popup is
     * first created.
     */
    private int selPosition;//默认的钱包位置

    @Override
    public void initView() {
        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        // Binding has to happen before initData, because initData calls editTextClick and
        // initMentionMoneyBtnView, and both touch the bound views.
        ButterKnife.bind(this);
        initTopBar();
    }

    @Override
    public void initData() {
        nodeid = SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", "");
        Intent intent = getIntent();
        // The launch intent must carry a serializable "assetsDetailModel" extra. Its fields are
        // dereferenced right away.
        assetsDetailModel = (PurseListBean.DataBean) intent.getSerializableExtra("assetsDetailModel");
        purseid = assetsDetailModel.getPurseid() + "";
        balance = assetsDetailModel.getBalanceformat();
        pursename = assetsDetailModel.getPursename();
        purseunitname = assetsDetailModel.getPurseunitname();
        minVal = new BigDecimal(minnumber);
        // These bounds come from the intent's formatted balance. getTransPurses replaces them once
        // the server list arrives and getCheckedPosition finds a purse with the same name.
        maxVal = new BigDecimal(balance);
        getTransPurses();
        editTextClick();
        // fee is still null at this point, so the button starts grey and unclickable.
        initMentionMoneyBtnView();
    }

    //初始化toolbar
    private void initTopBar() {
        mTopbar.setTitle(getResources().getString(R.string.str_mention_money));
        mTopbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 更新当前币包的显示并获取提现信息
     */
    private void initPursesView() {
        // getPurseIcon returns an array of drawable ids for the purse name. Only the first entry
        // is shown here.
        int[] puresIcon = BlockchainUtils.getPurseIcon(pursename);
        GlideApp.with(this).load(ContextCompat.getDrawable(this, puresIcon[0])).into(childPurseIv);
        childPurseBalanceTv.setText(getResources().getString(R.string.str_balance_2) + " " + balance);
        childPurseNameTv.setText(pursename);
        monetaryUnitTv.setText(purseunitname);
        // The hint shows the current minimum withdrawal. For example, once a purse with minimum
        // "0.5" is applied, "0.5" is formatted into the hint string.
        mentionMoneyQuantityEt.setHint(String.format(getString(R.string.str_mention_money_quantity_hint), minnumber));
        serviceChargeMonetaryUnitTv.setText(purseunitname);
        // Each refresh of the purse view also requests new withdrawal info for the current
        // purseconfigid. This is how the order id and the fee follow the selected purse.
        getWithdrawalInfo();
    }


    /**
     * 切换币包更新余额
     */
    public void getCheckedPosition(String pursename) {
        // Linear scan that stops at the first purse whose name matches. If nothing matches,
        // balance, purseconfigid, the bounds and selPosition all keep their previous values.
        for (int i = 0; i < pursesList.size(); i++) {
            BlockchainPursesBean.DataBean bean = pursesList.get(i);
            if (ObjectUtils.equals(bean.getPursename(), pursename)) {
                balance = bean.getBalance() + "";
                purseconfigid = bean.getPurseconfigid() + "";
                minnumber = bean.getMinwithdrawnumber();
                // An empty server minimum becomes "0". Without this, new BigDecimal would fail on
                // the empty text.
                if (ObjectUtils.isEmpty(minnumber)) {
                    minnumber = "0";
                }
                minVal = new BigDecimal(minnumber);
                maxVal = new BigDecimal(balance);
                selPosition = i;
                return;
            }
        }
    }

    //地址、数量或手续费为空时按钮背景色变灰，且不能点击
    private void initMentionMoneyBtnView() {
        int resId = R.drawable.blue_circular_bead_shape_4;
        // The button's state is recomputed on every address or amount keystroke. It is not
        // recomputed when the fee arrives from the server.
        if (ObjectUtils.isEmpty(purseaddress) || ObjectUtils.isEmpty(amount) || ObjectUtils.isEmpty(fee)) {
            resId = R.drawable.grey_circular_bead_shape1;
            mentionMoneyBtn.setClickable(false);
        } else {
            mentionMoneyBtn.setClickable(true);
        }
        mentionMoneyBtn.setBackground(ContextCompat.getDrawable(this, resId));
    }

    /**
     * 提现之后操作成功提示框
     */
    private void operateSuccessfullyDialog() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                .setTipWord(getString(R.string.str_operate_successfully))
                .create();
        tipDialog.show();
        // The dialog is dismissed 1.5 s later through the button's message queue. tipDialog is
        // overwritten on each call, so the Runnable dismisses whichever dialog the field holds
        // when it fires.
        mentionMoneyBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipDialog.dismiss();
            }
        }, 1500);
    }

    //提现操作失败dialog
    private void operateFailDialog(String message) {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(message)
                .create();
        tipDialog.show();
        mentionMoneyBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipDialog.dismiss();
            }
        }, 1500);
    }

    private void editTextClick() {
        // Caps the amount at 8 digits after the decimal separator. See
        // DecimalDigitsInputFilter.filter.
        mentionMoneyQuantityEt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8)});//控制输入小数点位数
        mentionMoneyAddressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                purseaddress = s.toString();
                initMentionMoneyBtnView();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The address is stored from both callbacks. Only onTextChanged refreshes the
                // button.
                purseaddress = s.toString();
            }
        });
        mentionMoneyQuantityEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                amount = s.toString();
                if (s.length() > 0) {
                    // 输入第一个数字的时候，输入框的数字大小改为24sp
                    mentionMoneyQuantityEt.setTextSize(24);
                } else {
                    // 全删完了以后，输入框中"输入提现数量提示语"的大小重置回14sp
                    mentionMoneyQuantityEt.setTextSize(14);
                }
                initMentionMoneyBtnView();
                // For an amount above the balance, the field is reset to the balance. Setting the
                // text fires this watcher again, but the new value equals maxVal, so no further
                // reset happens. Example: balance "12.5" and input "13" gives a field showing
                // "12.5" plus an oversize toast.
                if (!ObjectUtils.isEmpty(amount) && !amount.matches("[.,]")) {
                    // Text like "." or "," is not empty but is not a valid number, so it is not
                    // compared. The input filter lets a lone separator through when nothing else
                    // is typed.
                    value = new BigDecimal(amount);
                    if (maxVal.compareTo(value) == -1) {
                        mentionMoneyQuantityEt.setText(balance);
                        mentionMoneyQuantityEt.setSelection(mentionMoneyQuantityEt.getText().length());//设置光标放到文字后面
                        ToastUtils.showShort(getString(R.string.str_amount_oversize));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                amount = s.toString();
            }
        });
    }

    //小数点后限制位数
    public class DecimalDigitsInputFilter implements InputFilter {

        private final int decimalDigits;

        /**
         * Constructor.
         *
         * @param decimalDigits maximum decimal digits
         */
        public DecimalDigitsInputFilter(int decimalDigits) {
            this.decimalDigits = decimalDigits;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // The filter finds the first '.' or ',' already in the field; dotPos ends as -1 if
            // there is none. Without a separator any input passes, because returning null keeps
            // the typed text.
            int length = dest.length();
            //查找已有的小数点位置，没有则为-1
            int dotPos = 0;
            while (true) {
                if (dotPos >= length) {
                    dotPos = -1;
                    break;
                }
                char c = dest.charAt(dotPos);
                if (c == '.' || c == ',') {
                    break;
                }
                dotPos++;
            }
            if (dotPos >= 0) {
                //已有小数点时不允许再输入小数点；在小数点前输入或小数位数未达上限时允许输入
                if (!source.equals(".") && !source.equals(",")) {
                    if (dend <= dotPos) {
                        return null;
                    }
                    if (length - dotPos <= decimalDigits) {
                        return null;
                    }
                }
                return "";
            }
            return null;
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.QRscanIv: //二维码扫码
                // Below API 23 there are no runtime permissions, so the camera is tested directly.
                // From API 23 the camera permission is requested at runtime, and the scanner opens
                // only once it is granted.
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) && !PhotoUtils.cameraIsCanUse()) {
                    ToastUtils.showShort(getResources().getString(R.string.str_camera_not_use));
                } else {
                    AndPermission.with(this)
                            .runtime()
                            .permission(Permission.Group.CAMERA)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    startActivityForResult(new Intent(MentionMoneyActivity.this, ScanQrCodeActivity.class), INTENT_REQUEST_CODE_SCAN);
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    ToastUtils.showShort(getResources().getString(R.string.str_camera_not_use));
                                }
                            })
                            .start();
                }
                break;
            case R.id.monetaryAllTv:    //全部提现
                // Filling in the balance fires the amount watcher, which updates amount and the
                // button state.
                mentionMoneyQuantityEt.setText(balance);
                break;
            case R.id.mentionMoneyBtn://提现
                purseaddress = mentionMoneyAddressEt.getText().toString();
                amount = mentionMoneyQuantityEt.getText().toString();
                // Checks run in this order: amount at least the minimum, then not above the
                // balance, then an order id present (withdrawal info has loaded), then an address
                // present. Example: with minVal 0.01, "0.005" stops at the first check.
                if (ObjectUtils.isEmpty(amount) || minVal.compareTo(new BigDecimal(amount)) > 0) {//小于最小提现额度
                    ToastUtils.showShort(getString(R.string.str_amount_lessthan));
                    return;
                }
                value = new BigDecimal(amount);
                if (ObjectUtils.isEmpty(balance) || maxVal.compareTo(value) == -1) {//超过最大可提现值
                    ToastUtils.showShort(getString(R.string.str_amount_oversize));
                    return;
                }
                // A missing order id means the withdrawal-info reply has not arrived or failed, so
                // the request cannot be sent.
                if (ObjectUtils.isEmpty(orderid)) {
                    ToastUtils.showShort(R.string.str_exit_retry_input);
                    return;
                }
                if (ObjectUtils.isEmpty(purseaddress)) {
                    ToastUtils.showShort(R.string.str_withdrawal_address_input);
                    return;
                }
                cashWithdrawal();
                break;
            case R.id.purseLayout://选择币包
                mCurrencySelectPopWindow.showAtLocation(goinLayout, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INTENT_REQUEST_CODE_SCAN && resultCode == RESULT_OK && null != data) {
            // The scanned code is taken as the address. Setting the text fires the address
            // watcher, which refreshes the button.
            purseaddress = data.getStringExtra("qrCode");
            if (TextUtils.isEmpty(purseaddress)) {
                ToastUtils.showShort(getResources().getString(R.string.str_no_address));
                return;
            }
            mentionMoneyAddressEt.setText(purseaddress);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mention_money;
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        // The loading dialog is dismissed for every reply before the request code is examined.
        dissmissDialog();
        LogUtils.dTag("onSuccessResponse==", "onSuccessResponse== response = " + response + " requestCode = " + requestCode);
        switch (requestCode) {
            case REQUEST_NETWORK_BLOCKCHAIN_CASH_WITHDRAW: //提现
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int result = jsonObject.getInt("result");
                    String message = jsonObject.getString("message");
                    if (result > 0) {
                        // After a successful withdrawal, the purse list is reloaded to refresh
                        // balances, and both input fields are cleared.
                        getTransPurses();
                        operateSuccessfullyDialog();
                        mentionMoneyAddressEt.setText("");
                        mentionMoneyQuantityEt.setText("");
                    } else {
                        operateFailDialog(message);
                    }
                    // New withdrawal info is requested whether or not the withdrawal succeeded, so
                    // the next submit gets a fresh order id and fee. A malformed reply is only
                    // printed, and the dialog and fields are left unchanged.
                    getWithdrawalInfo();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_NETWORK_BLOCKCHAIN_WITHDRAW_INFO: //获取提现信息
                WithdrawalInfoBean withdrawalInfoBean = new Gson().fromJson(response, WithdrawalInfoBean.class);
                if (withdrawalInfoBean.getResult() > 0) {
                    WithdrawalInfoBean.DataBean data = withdrawalInfoBean.getData();
                    orderid = data.getOrderid();
                    fee = data.getFee();
                    serviceChargeEt.setText(fee);
                } else {
                    ToastUtils.showShort(withdrawalInfoBean.getMessage());
                }
                break;
            case REQUEST_NETWORK_BLOCKCHAIN_PURSE_LIST://币包列表
                BlockchainPursesBean blockchainPursesBean = new Gson().fromJson(response, BlockchainPursesBean.class);
                if (blockchainPursesBean.getResult() > 0) {
                    pursesList = blockchainPursesBean.getData();
                    // The purse named at launch, or the one picked last, is matched again in the
                    // new list before the view is refreshed, so the displayed balance comes from
                    // server data.
                    getCheckedPosition(pursename);
                    initPursesView();//更新币包
                    // The popup is built once, on the first successful list load, with selPosition
                    // as its initial choice. Later loads only replace its data.
                    if (mCurrencySelectPopWindow == null) {
                        mCurrencySelectPopWindow = new CurrencySelectPopWindow(this, pursesList, selPosition);
                        mCurrencySelectPopWindow.createPopup();
                        mCurrencySelectPopWindow.setAnimationStyle(R.style.dialogSlideAnim);
                        mCurrencySelectPopWindow.setOnPurseListener(this);
                    } else {
                        mCurrencySelectPopWindow.setData(pursesList);
                    }
                } else {
                    ToastUtils.showShort(blockchainPursesBean.getMessage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        dissmissDialog();
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onSelPurse(BlockchainPursesBean.DataBean bean) {
        // The old address and amount are cleared first. The watchers fire on the old bounds before
        // the state below switches to the chosen purse.
        mentionMoneyAddressEt.setText("");
        mentionMoneyQuantityEt.setText("");
        purseconfigid = bean.getPurseconfigid() + "";
        pursename = bean.getPursename();
        balance = bean.getBalance() + "";
        purseunitname = bean.getPurseunitname();
        minnumber = bean.getMinwithdrawnumber();
        if (ObjectUtils.isEmpty(minnumber)) {
            minnumber = "0";
        }
        minVal = new BigDecimal(minnumber);
        maxVal = new BigDecimal(balance);
        // Refreshing the view also requests withdrawal info for the new purseconfigid. Until it
        // arrives, orderid and fee still belong to the previous purse.
        initPursesView();//更新币包
        mCurrencySelectPopWindow.dismiss();
    }

    /**
     * 获取区块链账户钱包
     */
    private void getTransPurses() {
        showLoading();
        // Each request shows the loading indicator. The matching onSuccessResponse or
        // onFailResponse call dismisses it.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getTransPurses(), REQUEST_NETWORK_BLOCKCHAIN_PURSE_LIST, Params.getTransPursesParams(nodeid));
    }

    /**
     * 获取提现信息
     */
    private void getWithdrawalInfo() {
        showLoading();
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getWithdrawalInfo(), REQUEST_NETWORK_BLOCKCHAIN_WITHDRAW_INFO, Params.getWithdrawalInfoParams(nodeid, purseconfigid));
    }

    /**
     * 提现
     */
    private void cashWithdrawal() {
        showLoading();
        // Sends the current fields as they stand. onViewClicked has already checked amount,
        // orderid and purseaddress before calling this.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getCashWithdrawal(), REQUEST_NETWORK_BLOCKCHAIN_CASH_WITHDRAW, Params.getCashWithdrawalParams(nodeid, purseconfigid, amount, orderid, purseaddress));
    }
}
