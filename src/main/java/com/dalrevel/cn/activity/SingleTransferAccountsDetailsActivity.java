/*
 * Shows one transfer form for a chosen recipient and asset, checks the typed amount against the
 * balance as it is entered, and computes the fee shown beside it. initView reads the recipient,
 * the asset and a user name from the Intent and fills the header. initData starts a rate request
 * for assets with id 3 or above and builds the two confirmation popups. Pressing the transfer
 * button runs delayProcess and then reconfirmDialog, which opens either a phone-check popup (large
 * amounts, validated by the server first) or a plain confirm popup; both lead to inputPassword and
 * purseTransfer. Network results come back through onSuccessResponse, keyed by the three request
 * codes.
 */
package com.dalrevel.cn.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.lorbeto.numberkeyboard.popWindow.BasePayPop;
import com.lorbeto.numberkeyboard.popWindow.SimplePayPopWindow;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.model.CommonModel;
import com.dalrevel.cn.adapter.model.CurrencyRateModel;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.CheckUserInfoBean;
import com.dalrevel.cn.bean.MsgBean;
import com.dalrevel.cn.bean.PurseListBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.GlideUtils;
import com.dalrevel.cn.utils.SoftInputUtil;
import com.dalrevel.cn.view.popwindow.CheckPhonePopWindow;
import com.dalrevel.cn.view.popwindow.TipsConfirmPopWindow;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Locale;

import okhttp3.Call;

public class SingleTransferAccountsDetailsActivity extends BaseActivity implements View.OnClickListener, WebResponse {

    TextView mTvUserCode;

    EditText edit_amount;
    ImageView iv_user_head;
    TextView tv_user_name;
    TextView tv_user_phone;
    TextView tv_balance;
    TextView tv_promptly_recharge;
    EditText edit_remarks;
    TextView tv_commission;

    View ly_transfer;
    /**
     * Recipient from the "userInfoBean" extra; its transfermaxamount decides whether the
     * phone-check step is required.
     */
    private CheckUserInfoBean.DataBean mUserInfoBean;

    /**
     * Amount text shown in the password popup; copied from mTransferAmount in reconfirmDialog and
     * reformatted to two decimals in inputPassword.
     */
    private String transferAmountTotal;
    /**
     * Asset being sent; id 1 uses the flat fee and the full-balance deduction path, while id 3 or
     * above uses the rate-based fee.
     */
    private PurseListBean.DataBean mDataBean;
    private SimplePayPopWindow popWindow;
    private String mTransferAmount = "0.00";// 转账金额
    private String unit = "";// 资产单位
    private String mBalance = "0.00";// 资产余额
    private String mUserName = "";

    private CheckPhonePopWindow mCheckPhonePopWindow;
    private TipsConfirmPopWindow mTipsConfirmPopWindow;

    /**
     * Numeric copy of the amount, set in reconfirmDialog; inputPassword compares it with mBalance
     * before showing the password popup.
     */
    private double transferTotalAmount = 0;

    /**
     * Request codes passed to OkHttpUtils and matched again in onSuccessResponse to tell the
     * replies apart.
     */
    private static final int NETWORK_REQUEST_PURSE_TRANSFER = 15;
    private static final int NETWORK_REQUEST_CURRENCY_RATE = 16;
    private static final int NETWORK_REQUEST_VALIDATE_MID_MOBILENO = 17;

    /**
     * Both default to "1", so until a successful rate reply arrives the conversion ratio is 1 and
     * the rate-based fee equals 0.001 of the amount.
     */
    private String mDosrate = "1";
    private String mCnvrate = "1";

    private boolean isInputAmount = false;// 是否有输入金额

    private boolean isCNVTransfer = false;//是否是CNV转账
    /**
     * Set just before the watcher rewrites the amount itself; the watcher callback fired by that
     * setText sees it, clears it and returns, so the rewritten amount and its fee label are left
     * as they are.
     */
    private boolean isAllTurnout = false;//是否是全部转出

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Both extras are read without checks, and later methods dereference mUserInfoBean and
        // mDataBean, so callers must supply them.
        mUserInfoBean = (CheckUserInfoBean.DataBean) getIntent().getSerializableExtra("userInfoBean");
        mDataBean = (PurseListBean.DataBean) getIntent().getSerializableExtra("assetsDetailModel");
        mUserName = getIntent().getStringExtra("userName");
        fillUserData();
    }

    @Override
    public void initData() {
        if (mDataBean != null) {
            // Ids of 3 or more switch the fee formula to the rate-based one, and the rate request
            // fills mDosrate and mCnvrate.
            if (mDataBean.getId() >= 3) {// 如果是CNV 就请求CNV的汇率
                isCNVTransfer = true;
                showLoading();
                OkHttpUtils.getInstance().getStringWithParam(this,
                        ApiHelper.getCurrencyRate(),
                        NETWORK_REQUEST_CURRENCY_RATE,
                        Params.getCurrencyRate(mDataBean.getId() + ""));
            }
        }

        mCheckPhonePopWindow = new CheckPhonePopWindow(this, new CheckPhonePopWindow.OnTransferListener() {
            @Override
            public void onConfirmTransfer(String phone) {
                // Sends the recipient's node id and the phone typed into the popup; on a positive
                // result onSuccessResponse opens the password popup.
                OkHttpUtils.getInstance().getStringWithParam(SingleTransferAccountsDetailsActivity.this,
                        ApiHelper.getValidateMidMobileno(),
                        NETWORK_REQUEST_VALIDATE_MID_MOBILENO,
                        Params.getValidateMidMobileno(mUserInfoBean.getNodeid() + "",phone));
            }
        });
        mCheckPhonePopWindow.setAnimationStyle(R.style.dialogSlideAnim);

        mTipsConfirmPopWindow = new TipsConfirmPopWindow(this, new TipsConfirmPopWindow.OnTipsTransferListener() {
            @Override
            public void onConfirmTransfer() {
                // Amounts below the limit skip the phone check and go straight to password entry.
                inputPassword();
            }
        });
    }

    private void fillUserData() {
        if (mUserInfoBean != null) {
            Glide.with(this)
                    .load(mUserInfoBean.getImgurl() + "")
                    .apply(GlideUtils.getSquareOptions(this))
                    .into(iv_user_head);
            tv_user_name.setText(mUserInfoBean.getNodename() + "");
            mTvUserCode.setText(mUserInfoBean.getNodecode());
            tv_user_phone.setText(mUserInfoBean.getMobileno() + "");
        }

        if (mDataBean != null) {
            unit = mDataBean.getPursename() + "";
            mBalance = mDataBean.getBalance() + "";
            tv_balance.setText("可用数量: " + mDataBean.getBalance()+" "+mDataBean.getPursename());
        }

        // Runs on every edit of the amount, including edits the watcher itself makes through
        // setText or delete, each of which fires it again.
        edit_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isAllTurnout){
                    isAllTurnout = false;
                    return;
                }
                // The transfer button only looks enabled, and onClick only proceeds, while some
                // amount text is present.
                if (s.length() > 0) {
                    isInputAmount = true;
                    tv_promptly_recharge.setBackgroundResource(R.drawable.bg_blue_cnv_recharge_radius);
                } else {
                    isInputAmount = false;
                    tv_promptly_recharge.setBackgroundResource(R.drawable.bg_gray_cnv_recharge_radius);
                }

                // An emptied field resets the amount and the fee label, then stops before any
                // BigDecimal parsing.
                if (s.length() == 0){
                    mTransferAmount = "0.00";
                    tv_commission.setText(mTransferAmount + "DOS");
                    return;
                }
                // A lone "." cannot be parsed as a number, so it is cleared.
                if (s.length () == 1 && s.toString().equals(".")) {
                    edit_amount.setText("");
                    return;
                }
                // Rejects a leading zero followed by a digit: typing "5" after "0" gives "05", and
                // the character before the cursor is removed, leaving "0".
                if (s.length() == 2 && s.toString().startsWith("0") && !s.toString().startsWith("0.")) {
                    int selectionStart = edit_amount.getSelectionStart();
                    edit_amount.getText().delete(selectionStart-1,selectionStart);
                    return;
                }
                // Allows at most two decimals: for "1.234" the part from the dot is ".234", its 3
                // digits exceed 2, so the character before the cursor is deleted.
                if (s.toString().contains(".")) {
                    String editables = edit_amount.getText().toString();

                    String substring = editables.substring(editables.indexOf("."), editables.length());
                    if (substring.length() - 1 > 2) {
                        int selectionStart = edit_amount.getSelectionStart();
                        edit_amount.getText().delete(selectionStart-1,selectionStart);
                    }
                }

                // Both values are rounded up to 2 decimals before comparing, so a balance of
                // "10.001" counts as 10.01.
                BigDecimal balance = new BigDecimal(mBalance).setScale(2, BigDecimal.ROUND_UP);//余额
                mTransferAmount = s.toString();//转账金额
                BigDecimal transferAmount = new BigDecimal(mTransferAmount).setScale(2, BigDecimal.ROUND_UP);//转账金额
                BigDecimal feeRate = new BigDecimal("0.001");//费率
                BigDecimal commissions = null;//手续费

                // An amount above the balance is trimmed by one character before the cursor; that
                // edit fires the watcher again with the shorter amount.
                if (balance.compareTo(transferAmount) == -1) {//余额不足
                    ToastUtils.showShort("余额不足");
                    int selectionStart = edit_amount.getSelectionStart();
                    edit_amount.getText().delete(selectionStart-1,selectionStart);
                    return;
                }
                // Full-balance case for asset id 1: the fee is taken out of the amount. With
                // balance and input 100, the fee is 100 × 0.001 = 0.10 and the field is rewritten
                // to 99.90, with isAllTurnout set so the resulting callback is skipped and the
                // 0.10 label stays.
                if (balance.compareTo(transferAmount) == 0){// 如果余额全部转出
                    if (mDataBean.getId() == 1){
                        commissions = transferAmount.multiply(feeRate).setScale(2, BigDecimal.ROUND_UP);// 计算手续费
                        BigDecimal subtract = transferAmount.subtract(commissions).setScale(2, BigDecimal.ROUND_UP);// 计算转账金额
                        mTransferAmount = subtract.toString();
                        isAllTurnout = true;
                        edit_amount.setText(mTransferAmount);
                        tv_commission.setText(commissions + " DOS");
                        return;
                    } else {
                        if (isCNVTransfer){// 如果是CNV转账 特殊处理
                            BigDecimal cnvCom = new BigDecimal("0.001");
                            // Rate-based fee: amount × (dos rate / cnv rate), rounded up to 2
                            // decimals, then × 0.001 rounded up. With rates 2 and 4 and amount
                            // 100: 100 × 0.5 = 50.00, giving a fee of 0.05.
                            commissions = transferAmount.multiply(cnvProportionCalculation()).setScale(2, BigDecimal.ROUND_UP).multiply(cnvCom).setScale(2, BigDecimal.ROUND_UP);// 计算手续费
                            tv_commission.setText(commissions + " DOS");
                            return;
                        }
                    }

                }
                if (isCNVTransfer) {
                    BigDecimal cnvCom = new BigDecimal("0.001");
                    commissions = transferAmount.multiply(cnvProportionCalculation()).setScale(2, BigDecimal.ROUND_UP).multiply(cnvCom).setScale(2, BigDecimal.ROUND_UP);// 计算手续费
                    tv_commission.setText(commissions + " DOS");
                    return;
                }

                // Flat fee of 0.1%, rounded up to a cent: 150 gives 0.15, while 5 gives 0.005,
                // which rounds up to 0.01.
                commissions = transferAmount.multiply(feeRate).setScale(2, BigDecimal.ROUND_UP);// 计算手续费
                tv_commission.setText(commissions + " DOS");
            }
        });
    }

    /**
     * CNV比例计算（DOS汇率 / CNV汇率）
     */
    private BigDecimal cnvProportionCalculation(){
        BigDecimal dosRate = new BigDecimal(mDosrate);
        BigDecimal cnvRate = new BigDecimal(mCnvrate);
        // Dividing 1 by the cnv rate under DECIMAL64 (16 significant digits) keeps the division
        // from throwing on quotients that never end, such as 1/3 = 0.3333333333333333; the dos
        // rate is then multiplied in. A zero cnv rate still throws.
        BigDecimal divide = new BigDecimal("1").divide(cnvRate, MathContext.DECIMAL64);
        return dosRate.multiply(divide);
    }

    /**
     * 再次确认的对话框
     */
    private void reconfirmDialog() {
        // 判断是否设置支付密码
        if (SPUtils.getInstance("ue_token_preference_user_info").getBoolean("is_pay_pwd", true)) {
            // The flag is read from the "ue_token_preference_user_info" store with true as the
            // default, so an absent value also takes this branch, which offers to open
            // ForgetPasswordActivity with pwd=pay instead of transferring.
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(getResources().getString(R.string.str_not_setting_pay_pwd))
                    .setMessage(getResources().getString(R.string.str_you_not_setting_pay_pwd_not_user))
                    .addAction(getResources().getString(R.string.str_later),
                            new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                    .addAction(getResources().getString(R.string.str_right_now_setting),
                            new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(SingleTransferAccountsDetailsActivity.this, ForgetPasswordActivity.class);
                                    intent.putExtra("pwd", "pay");
                                    startActivity(intent);
                                }
                            })
                    .show();
        } else {
            double transferMoney = Double.valueOf(mTransferAmount);// 转账金额
            transferTotalAmount = Double.parseDouble(mTransferAmount);// 转账总金额
            transferAmountTotal = mTransferAmount;// 支付的金额也等于转账总金额
            // Amounts at or above the recipient's transfermaxamount need the phone check; both
            // popups are anchored to ly_transfer.
            if (transferMoney >= mUserInfoBean.getTransfermaxamount()) {// 如果达到转账限额，验证手机号

                mCheckPhonePopWindow.updateView(mUserInfoBean.getNodename() + "", mUserInfoBean.getNodecode() + "", mUserInfoBean.getMobileno() + "");
                mCheckPhonePopWindow.showAsDropDown(ly_transfer, Gravity.CENTER, 0, 0);
                mCheckPhonePopWindow.getFocus();
            } else {

                mTipsConfirmPopWindow.updateView(mUserInfoBean.getNodename() + "", mUserInfoBean.getNodecode() + "", mUserInfoBean.getMobileno() + "");
                mTipsConfirmPopWindow.showAsDropDown(ly_transfer, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * 输入密码支付
     */
    private void inputPassword() {
        // Re-checks the amount against the balance parsed from mBalance before any password is
        // taken.
        if (transferTotalAmount <= Double.parseDouble(mBalance)) {
            popWindow = new SimplePayPopWindow(this);

            // Locale.US keeps a dot as the decimal separator whatever the device locale, so "99.9"
            // becomes "99.90".
            transferAmountTotal = String.format(Locale.US, "%.2f", Double.parseDouble(transferAmountTotal));
            String commission = tv_commission.getText().toString();
            // Takes the number before the first space of the fee label, which the watcher writes
            // as "<fee> DOS"; the popup then shows, for example, "99.90" + unit + "+0.10DOS".
            String substring = commission.substring(0, commission.indexOf(" "));
            popWindow.setTvPayValue(transferAmountTotal + unit + "+" + substring + "DOS");
            popWindow.showAtLocation(ly_transfer, Gravity.BOTTOM, 0, 0);
            popWindow.setOnPayListener(new BasePayPop.PayEnterPassWordListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onInputFinished(String psw) {
                    // The entered password is sent Base64-encoded, from its bytes in the platform
                    // default charset.
                    String payPwd = EncodeUtils.base64Encode2String(psw.getBytes());
                    String transferRemark = edit_remarks.getText().toString().trim();
                    // Uses mTransferAmount, which in the full-balance case for asset id 1 already
                    // holds the amount after the fee.
                    purseTransfer(mUserName, mTransferAmount, payPwd, transferRemark);
                }
            });
        } else {
            ToastUtils.showShort(getResources().getString(R.string.str_insufficient_balance));
        }
    }

    /**
     * 转账
     *
     * @param userName       用户昵称
     * @param transferAmount 转账金额
     * @param payPwd         支付密码
     * @param transferRemark 转账备注
     */
    private void purseTransfer(String userName, String transferAmount,
                               String payPwd, String transferRemark) {
        showLoading();
        // The reply is handled under NETWORK_REQUEST_PURSE_TRANSFER; the asset is identified by
        // its purse id.
        OkHttpUtils.getInstance().getStringWithParam(this,
                ApiHelper.purseTansfer2(), NETWORK_REQUEST_PURSE_TRANSFER,
                Params.getPurseTransferParams(mDataBean.getPurseid() + "", userName, transferAmount, payPwd, transferRemark));
    }

    private void delayProcess() {
        // For asset id 1 the amount plus the fee must fit in the balance: a balance of 100 with
        // input 99.95 and fee 0.10 needs 100.05, which is refused.
        if (mDataBean.getId() == 1) {
            BigDecimal userBalance = new BigDecimal(mBalance);// 用户的总余额
            BigDecimal addInputAmount = new BigDecimal(edit_amount.getText().toString());// 输入的金额
            String commission = tv_commission.getText().toString();
            String serviceAmount = commission.substring(0, commission.indexOf(" "));// 手续费
            int compareTo = userBalance.compareTo(addInputAmount.add(new BigDecimal(serviceAmount)).setScale(2, BigDecimal.ROUND_UP));
            if (compareTo == -1) {// 余额不足
                ToastUtils.showShort("余额不足");
                return;
            }
        }

        // A zero amount such as "0" or "0.00" is refused before any popup opens.
        if (Double.valueOf(edit_amount.getText().toString()) == 0) {
            ToastUtils.showShort("转账金额不能为0");
            return;
        }
        reconfirmDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ly_delete_content:// 清空数据
                edit_amount.setText("");
                break;
            case R.id.tv_all_turnout:// 全部转出
                // A compareTo result below 1 means the balance is zero or negative.
                if (new BigDecimal(mBalance).compareTo(new BigDecimal("0")) < 1) {
                    ToastUtils.showShort("余额不足");
                    return;
                }
                // Writing the whole balance into the field makes the watcher take its full-balance
                // branch, which computes the fee and, for asset id 1, deducts it.
                edit_amount.setText(mBalance + "");
                break;
            case R.id.tv_promptly_recharge:// 立即转账
                boolean isActive = false;
                //获取InputMethodManager(管理输入法)
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()){
                    isActive = true;
                    //如果软盘已经打开就隐藏起来
                    SoftInputUtil.hideSoftInput(this);
                }
                if (isInputAmount) {
                    // When the keyboard was just hidden, the checks and popups wait 300 ms. With
                    // no amount typed, nothing happens at all.
                    if (isActive){// 软键盘刚被隐藏，延迟处理
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                delayProcess();
                            }
                        }, 300);
                    } else
                        delayProcess();
                }
                break;
        }
    }

    @Override
    public void onSuccessResponse(Call call, String responseData, int requestCode) throws IOException {
        // The loading indicator is dismissed for every reply, including the rate request started
        // in initData.
        dissmissDialog();
        switch (requestCode) {
            case NETWORK_REQUEST_PURSE_TRANSFER:
                MsgBean msgBean = new Gson().fromJson(responseData, MsgBean.class);
                // A positive result reports success to the caller through the result code and
                // closes the screen. Otherwise the message is shown and the password popup is
                // closed.
                if (msgBean.getResult() > 0) {
                    setResult(SingleTransferAccountsActivity.TRANSFER_ACCOUNTS_REQUESTCODE);
                    finish();
                } else {
                    ToastUtils.showShort(msgBean.getMessage());
                    popWindow.dismiss();
                }
                ToastUtils.showShort(msgBean.getMessage());
                break;
            case NETWORK_REQUEST_CURRENCY_RATE:
                CurrencyRateModel currencyRateModel = new Gson().fromJson(responseData, CurrencyRateModel.class);
                int result = currencyRateModel.getResult();
                // On a non-positive result the previous rates, by default "1", stay in use.
                if (result > 0) {
                    mDosrate = currencyRateModel.getData().getDosrate();
                    mCnvrate = currencyRateModel.getData().getCnvrate();
                }
                break;
            case NETWORK_REQUEST_VALIDATE_MID_MOBILENO:
                CommonModel commonModel = new Gson().fromJson(responseData, CommonModel.class);
                // The server accepted the phone number for this recipient, so the password step
                // starts.
                if (commonModel.getResult() > 0) {
                    inputPassword();
                } else {
                    ToastUtils.showShort("" + commonModel.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // Any failed request, whatever its code, ends the loading indicator and shows one generic
        // network-error toast.
        dissmissDialog();
        ToastUtils.showShort("网络异常");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_transfer_accounts_details;
    }
}
