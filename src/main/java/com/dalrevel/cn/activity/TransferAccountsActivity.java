/*
 * Runs a wallet transfer screen that moves money out of one purse, either to a single account or
 * to a list of accounts as a batch. Intent extras fill the balance card. The single and batch
 * forms are swapped inside rootTransferLayout by messages posted to a Handler that calls back into
 * this activity, and isBatch records which form is live. A single transfer needs its account
 * verified by a user-info request, then passes through the confirm dialog, the pay-password popup
 * and the transfer request. A batch runs a worker thread that sends one request per row not yet
 * succeeded and blocks until the network callback interrupts it; a final message then tallies the
 * failures or finishes the activity.
 */
package com.dalrevel.cn.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.lorbeto.numberkeyboard.popWindow.BasePayPop;
import com.lorbeto.numberkeyboard.popWindow.SimplePayPopWindow;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.AddTransferUserAdapter;
import com.dalrevel.cn.adapter.holder.FundInfoHolder;
import com.dalrevel.cn.adapter.holder.MultiUserTransferHolder;
import com.dalrevel.cn.adapter.holder.UserTransferHolder;
import com.dalrevel.cn.adapter.model.AddTransferUserModel;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.CheckUserInfoBean;
import com.dalrevel.cn.bean.MsgBean;
import com.dalrevel.cn.bean.SubPursesBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.common.Constant;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.KeybordUtils;
import com.dalrevel.cn.utils.Save2DecimalUtils;
import com.dalrevel.cn.view.DialogHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class TransferAccountsActivity extends BaseActivity implements WebResponse,
        Handler.Callback, UserTransferHolder.OnSingleTransferClickListener,
        AddTransferUserAdapter.OnIsBatchTransferClickListener, AddTransferUserAdapter.OnItemClickListener {

    /**
     * Request ids handed to OkHttpUtils and passed back as the id argument of onSuccessResponse
     * and onFailResponse, so each callback can tell which request answered.
     */
    private static final int NETWORK_REQUEST_SUB_PURSES = 10;
    private static final int NETWORK_REQUEST_PURSE_TRANSFER = 11;
    private static final int NETWORK_REQUEST_USER_INFO = 12;

    /**
     * onActivityResult matches this code, together with RESULT_OK, before it reads the
     * "inputFinish" extra as the password.
     */
    private static final int INTENT_REQUEST_TRANSFER_CODE = 13;

    QMUITopBar mTopbar;
    FrameLayout rootFundInfoLayout;
    FrameLayout rootTransferLayout;
    Button mTransferBtn;
    TextView mDetailTv;
    Button mMassTransferBtn;

    private FundInfoHolder mFundInfoHolder;
    private UserTransferHolder mUserTransferHolder;
    private MultiUserTransferHolder mMultiUserTransferHolder;

    private View mFundInfoView;
    private View mUserTransferView;
    private View mMultiUserTransferView;
    /**
     * True while the batch form is shown. Message WHAT_1101 sets it and WHAT_1100 clears it, and
     * it routes transfer clicks, network callbacks and back presses.
     */
    private boolean isBatch = false;
    /**
     * Purse balance as a decimal string taken from the intent. Several checks read it with
     * Double.parseDouble, so a null or non-numeric extra makes those checks throw.
     */
    private String balance;
    private String freeze;
    private String typeid = "1";
    private String pagetransfer;//单笔转账提示内容
    private String pagetransfers;//批量转账提示内容
    public static TransferAccountsActivity mTransferAccountsActivity;
    private String mUserAccount;
    private String mTransferAmount;
    private String frompurseId;
    private String purseName;
    /**
     * Batch row count and batch total kept as strings for the summary texts. getBatchTransferData
     * refreshes them from the row list, and reconfirmDialog overwrites them with the failed-row
     * tally when a batch was left incomplete.
     */
    private String mBatchUserAccount = "0";
    private String mBatchTransferTotalAmount = "0.0";
    private String transferPurseName;
    /**
     * Amount approved at the confirm step. inputPassword compares it with balance, and it is reset
     * to zero when a form is left.
     */
    private double transferTotalAmount = 0.00;
    private boolean isChildPurse;
    /**
     * Text form of the same approved amount, reformatted to two decimals for the pay popup.
     */
    private String transferAmountTotal;
    /**
     * Set only by a successful user-info reply and cleared whenever the account text changes, so a
     * single transfer cannot go ahead with an account edited after it was checked.
     */
    private boolean isCheck = false;
    private String pursepic;
    /**
     * Number and total of the rows marked failed in the last batch pass. Message WHAT_1103 fills
     * them, and reconfirmDialog uses them to offer a retry.
     */
    private int sum = 0;
    private double money = 0.00;

    /**
     * False after a batch pass with at least one failed row. reconfirmDialog then offers only the
     * failed count and amount.
     */
    private boolean isComplete = true;
    private String unit;
    /**
     * Rows of the batch, shared by the adapter, the add dialog and the worker thread.
     */
    private List<AddTransferUserModel> mAddTransferUserModelList;
    private AddTransferUserAdapter mAddTransferUserAdapter;
    /**
     * Row being edited in the add dialog. isBatchModification decides whether the dialog's OK
     * button overwrites this row or appends a new one.
     */
    private AddTransferUserModel mModificationAddTransferModel;
    private boolean isBatchModification = false;

    /**
     * Views of the add-row dialog, taken from the builder after create(). checkData reads them, so
     * it must not run before the dialog is built.
     */
    private EditText mAccountEdit, mAmountEdit;
    private TextView explainTv;
    /**
     * Amount filter shared by both amount fields. A "." typed into empty text becomes "0.", and
     * once the existing text holds a dot followed by two characters, every further insertion is
     * dropped, including digits typed before the dot. For example, "12.34" refuses any fifth
     * character.
     */
    InputFilter[] filters = new InputFilter[]{
            new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Typing "." into an empty field yields "0." instead of a bare dot.
                    if (source.equals(".") && dest.toString().length() == 0) {
                        return "0.";
                    }
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        // Measures the dot plus what follows it. For "7.25" that is ".25", length
                        // 3, so the insertion is replaced with nothing.
                        int mlength = dest.toString().substring(index).length();
                        if (mlength == 3) {
                            return "";
                        }
                    }
                    // Returning null keeps the input as typed.
                    return null;
                }
            }
    };

    private boolean isCanAdd = false;
    private QMUIDialog mQMUIDialog;
    /**
     * Latest validation message from checkData, shown in explainTv while the dialog input is
     * invalid.
     */
    private String explain = "";
    private String accountHint = "";
    private String amountHint = "";

    /**
     * Index of the batch row whose request is in flight. Both callbacks compare it with
     * batchTransferNumber - 1 to detect the last row.
     */
    private int pointer;

    private Handler mHandler;
    /**
     * Worker that runs the batch loop. The network callbacks interrupt it to release its join on
     * itself.
     */
    private Thread mThread;
    private int batchTransferNumber;
    /**
     * Row being sent in the current batch step, shared with the callbacks that set its status.
     */
    private AddTransferUserModel model;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_accounts;
    }

    @Override
    public void initView() {

        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        ButterKnife.bind(this);

        // Messages posted here come back to handleMessage on the thread that ran initView, and
        // that is where the form views are swapped.
        mHandler = new Handler(this);
        mTransferAccountsActivity = this;

        initTopBar();

        // The fund view is inflated once and its holder is kept as the view's tag; the else branch
        // recovers the holder from that tag.
        if (mFundInfoHolder == null) {
            mFundInfoView = LayoutInflater.from(this).inflate(R.layout.item_fund_info, null);
            mFundInfoHolder = new FundInfoHolder(mFundInfoView);
            mFundInfoView.setTag(mFundInfoHolder);
        } else {
            mFundInfoHolder = (FundInfoHolder) mFundInfoView.getTag();
        }
        // Posts the single-form message, so that form is attached only after this method returns.
        initTransferUserView();
        rootFundInfoLayout.addView(mFundInfoView);
    }

    @Override
    public void initData() {
        // Every string extra is read without a default, so a missing one stays null; typeid loses
        // its initial "1" when the extra is absent.
        Intent it = getIntent();
        balance = it.getStringExtra("balance");
        frompurseId = it.getStringExtra("frompurseId");
        purseName = it.getStringExtra("purseName");
        freeze = it.getStringExtra("freeze");
        typeid = it.getStringExtra("typeid");
        pagetransfer = it.getStringExtra("pagetransfer");
        pagetransfers = it.getStringExtra("pagetransfers");
        transferPurseName = it.getStringExtra("transferPurseName");
        isChildPurse = it.getBooleanExtra("isChildPurse", false);
        pursepic = it.getStringExtra("pursepic");

        // The balance card is filled through message WHAT_1102, which is handled after initView's
        // views exist.
        Message message = new Message();
        message.what = Constant.HANDLER_MESSAGE_WHAT_1102;
        mHandler.sendMessage(message);

    }

    /**
     * Sends one transfer request. The batch path skips showLoading because batchTransfer already
     * showed it once for the whole run.
     */
    private void purseTransfer(String account, String money, String pwd) {

        if (!isBatch) {
            showLoading();
        }

        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getPurseTansferUrl(), NETWORK_REQUEST_PURSE_TRANSFER,
                Params.getPurseTransferParams(frompurseId, account, money, pwd));
    }

    /**
     * Looks up mUserAccount for the source purse. The reply sets isCheck and the name and phone
     * shown under the account field.
     */
    private void clickCheckAccount() {
        showLoading();

        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getUserBaseInfoUrl(), NETWORK_REQUEST_USER_INFO,
                Params.getUserInfoParams(mUserAccount, frompurseId));
    }

    /**
     * Requests the sub-purses of frompurseId. The reply refreshes the fund card from the first
     * entry.
     */
    private void getSubPurses() {
        showLoading();

        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getSubPursesUrl(), NETWORK_REQUEST_SUB_PURSES,
                Params.getSubPursesParams(frompurseId));
    }

    //初始化顶部导航条
    private void initTopBar() {
        mTopbar.setTitle(R.string.transfer_accounts_txt);
        mTopbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back from the batch form returns to the single form instead of leaving. The
                // approved amount is cleared either way.
                transferTotalAmount = 0.00;
                if (isBatch) {
                    initTransferUserView();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Resets the batch summary strings and empties the adapter before it posts message WHAT_1100.
     * The adapter exists only after the batch form has been opened once.
     */
    private void initTransferUserView() {
        mBatchUserAccount = "0";
        mBatchTransferTotalAmount = "0.0";
        if (mAddTransferUserAdapter != null) {
            mAddTransferUserAdapter.removeAllData();
        }
        Message message = new Message();
        message.what = Constant.HANDLER_MESSAGE_WHAT_1100;
        mHandler.sendMessage(message);
    }

    /**
     * Parses each reply with Gson into the bean that matches its request id. A result greater than
     * zero counts as success.
     */
    @Override
    public void onSuccessResponse(Call call, String response, int id) throws IOException {
        LogUtils.dTag("onSuccessResponse== TRANSFER", "onSuccessResponse== TRANSFER response = " + response);

        switch (id) {
            case NETWORK_REQUEST_SUB_PURSES:
                dissmissDialog();
                SubPursesBean bean = new Gson().fromJson(response, SubPursesBean.class);
                // Takes the first sub-purse entry; its balance and freeze fill the card, rounded
                // to two decimals.
                SubPursesBean.DataBean dataBean = bean.getData().get(0);
                if (bean.getResult() > 0) {
                    if (mFundInfoHolder != null) {
                        mFundInfoHolder.mWalletNameTv.setText(transferPurseName);
                        mFundInfoHolder.mAmountTv.setText(Save2DecimalUtils.getDecimalPrecision(dataBean.getBalance().toString(), 2));
                        mFundInfoHolder.mFreezeLimitTv.setText(getResources().getString(R.string.str_freeze) + " " + Save2DecimalUtils.getDecimalPrecision(dataBean.getFreeze().toString(), 2));
                    }

                } else {
                    ToastUtils.showShort(bean.getMessage());
                }
                break;

            case NETWORK_REQUEST_PURSE_TRANSFER:
                MsgBean msgBean = new Gson().fromJson(response, MsgBean.class);

                // In batch mode a reply only marks the current row, and the loading dialog stays
                // up until the final tally.
                if (isBatch) {

                    if (msgBean.getResult() > 0) {
                        model.setStatus(Constant.BATCH_TRANSFER_SUCCEED);
                    } else {
                        model.setStatus(Constant.BATCH_TRANSFER_FAIL);
                    }

                    // updateIitem is given the row's id as returned by getId.
                    mAddTransferUserAdapter.updateIitem(model.getId());

                    // On the last row, message WHAT_1103 is posted to tally the pass.
                    if (pointer == batchTransferNumber - 1) {
                        Message message = new Message();
                        message.what = Constant.HANDLER_MESSAGE_WHAT_1103;
                        mHandler.sendMessage(message);
                    }
                    // The interrupt ends the worker's join on itself. On earlier rows this lets
                    // the loop send the next row; on the last row run() returns.
                    mThread.interrupt();
                } else {
                    // A successful single transfer closes the screen. A failure only hides the
                    // loading dialog so the user can try again.
                    if (msgBean.getResult() > 0) {
                        finish();
                    } else {
                        dissmissDialog();
                    }
                }
                // The server message is toasted for every transfer reply in both modes.
                ToastUtils.showShort(msgBean.getMessage());
                break;

            case NETWORK_REQUEST_USER_INFO:
                dissmissDialog();
                CheckUserInfoBean checkUserInfoBean = new Gson().fromJson(response, CheckUserInfoBean.class);
                // A verified account shows the holder's name and phone. A failed check hides them,
                // and isCheck stays false so the transfer button still refuses.
                if (checkUserInfoBean.getResult() > 0) {
                    isCheck = true;
                    if (mUserTransferHolder != null) {
                        mUserTransferHolder.mAccountInfoLayout.setVisibility(View.VISIBLE);
                        CheckUserInfoBean.DataBean userInfoBean = checkUserInfoBean.getData();
                        mUserTransferHolder.mUserNameTv.setText(userInfoBean.getNodename());
                        mUserTransferHolder.mUserPhoneNumberTv.setText(userInfoBean.getMobileno());
                    }

                } else {
                    isCheck = false;
                    if (mUserTransferHolder != null) {
                        mUserTransferHolder.mAccountInfoLayout.setVisibility(View.GONE);
                    }
                    ToastUtils.showShort(checkUserInfoBean.getMessage());
                }

                break;
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int id) {
        // Every network failure shows the same toast before the cleanup for its request.
        ToastUtils.showShort(R.string.network_anomaly_please_again);
        switch (id) {
            case NETWORK_REQUEST_SUB_PURSES:
                dissmissDialog();
                break;
            case NETWORK_REQUEST_PURSE_TRANSFER:
                if (isBatch) {

                    // A failed request marks the row failed, the same as a negative reply.
                    model.setStatus(Constant.BATCH_TRANSFER_FAIL);
                    mAddTransferUserAdapter.updateIitem(model.getId());

                    // On the last row, message WHAT_1103 tallies the pass. On earlier rows,
                    // interrupting the worker releases it to send the next row.
                    if (pointer == batchTransferNumber - 1) {
                        Message message = new Message();
                        message.what = Constant.HANDLER_MESSAGE_WHAT_1103;
                        mHandler.sendMessage(message);
                    } else {
                        mThread.interrupt();
                    }

                } else {
                    dissmissDialog();
                }

                break;

            case NETWORK_REQUEST_USER_INFO:
                dissmissDialog();
                // A failed lookup leaves the account unchecked.
                isCheck = false;
                break;
        }
    }

    /**
     * Switches the screen between its states by message code. Returning false lets the Handler's
     * own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // WHAT_1100 shows the single form. The batch view is detached, and the single view is
            // inflated on the first visit and recovered from its tag on later visits.
            case Constant.HANDLER_MESSAGE_WHAT_1100://单笔转账
                isBatch = false;
                mMassTransferBtn.setVisibility(View.VISIBLE);
                if (mMultiUserTransferView != null) {
                    rootTransferLayout.removeView(mMultiUserTransferView);
                }
                if (mUserTransferHolder == null) {
                    mUserTransferView = LayoutInflater.from(this).inflate(R.layout.item_solo_transfer_context, null);
                    mUserTransferHolder = new UserTransferHolder(mUserTransferView);
                    mUserTransferView.setTag(mUserTransferHolder);
                } else {
                    mUserTransferHolder = (UserTransferHolder) mUserTransferView.getTag();
                }
                mUserTransferHolder.setOnSingleTransferClickListener(this);
                rootTransferLayout.addView(mUserTransferView);
                // isBatch has just been set to false, and initTextChangedListener tests it, so the
                // single-form watchers are attached here.
                initTextChangedListener();
                // The available balance is shown rounded to two decimals.
                mUserTransferHolder.mAvailableBalanceValTv.setText(Save2DecimalUtils.getDecimalPrecision(balance, 2));
                mDetailTv.setText(pagetransfer);

                break;

            // WHAT_1101 shows the batch form. The single form's text, stored values and check are
            // cleared so a return to it starts blank, and then the batch view is attached.
            case Constant.HANDLER_MESSAGE_WHAT_1101://批量转账

                isBatch = true;
                mUserAccount = "";
                mTransferAmount = "";
                if (mUserTransferHolder != null) {
                    isCheck = false;
                    mUserTransferHolder.mAccountEt.setText("");
                    mUserTransferHolder.mAmountEnteredEt.setText("");
                    mUserTransferHolder.mAccountInfoLayout.setVisibility(View.GONE);
                }

                mMassTransferBtn.setVisibility(View.GONE);
                if (mUserTransferView != null) {
                    rootTransferLayout.removeView(mUserTransferView);
                }

                if (mMultiUserTransferHolder == null) {
                    // The row list is created once, together with the holder, and reused on later
                    // visits.
                    mAddTransferUserModelList = new ArrayList<>();
                    mMultiUserTransferView = LayoutInflater.from(this).inflate(R.layout.item_multi_user_transfer_context, null);
                    mMultiUserTransferHolder = new MultiUserTransferHolder(mMultiUserTransferView);
                    mMultiUserTransferView.setTag(mMultiUserTransferHolder);
                } else {
                    mMultiUserTransferHolder = (MultiUserTransferHolder) mMultiUserTransferView.getTag();
                }
                // The add-row dialog is built once and reused for both adding and editing.
                if (mQMUIDialog == null) {
                    mQMUIDialog = initAddTransferDialog();
                }
                rootTransferLayout.addView(mMultiUserTransferView);

                // The prompt text carries literal backslash-n pairs, which are turned into real
                // line breaks here.
                mDetailTv.setText(pagetransfers.replace("\\n", "\n"));
                // The summaries restart at zero users and 0.00.
                mMultiUserTransferHolder.mUserNumberTv.setText(Html.fromHtml(getResources().getString(R.string.total_user_txt, "0")));
                mMultiUserTransferHolder.mTotalMoneyTv.setText(Html.fromHtml(getResources().getString(R.string.total_money_txt, "0.00")));
                mMultiUserTransferHolder.mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                // A new adapter is created on each visit over the same row list.
                mAddTransferUserAdapter = new AddTransferUserAdapter(this, mAddTransferUserModelList);
                mMultiUserTransferHolder.mRecyclerView.setAdapter(mAddTransferUserAdapter);

                mMultiUserTransferHolder.mAddNewAccountTv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The add link opens the dialog in append mode.
                        isBatchModification = false;
                        addTransferShowDailog();
                    }
                });

                mAddTransferUserAdapter.setOnIsBatchTransferClickListener(this);
                mAddTransferUserAdapter.setOnItemClickListener(this);
                break;

            // WHAT_1102 fills the fund card from the intent extras exactly as given, without
            // rounding.
            case Constant.HANDLER_MESSAGE_WHAT_1102:
                if (mFundInfoHolder != null) {
                    mFundInfoHolder.mWalletNameTv.setText(transferPurseName);
                    mFundInfoHolder.mAmountTv.setText(balance);
                    mFundInfoHolder.mFreezeLimitTv.setText(getResources().getString(R.string.str_freeze) + " " + freeze);
                }
                break;

            // WHAT_1103 ends a batch pass. Rows are sorted, and failed rows are counted and summed
            // into sum and money. For example, three rows with one failed at 25.50 leave sum 1,
            // money 25.5 and isComplete false, so the screen stays open for a retry; with no
            // failures it finishes.
            case Constant.HANDLER_MESSAGE_WHAT_1103:
                isComplete = true;
                sum = 0;
                money = 0.00;
                // Sorting uses the natural order that AddTransferUserModel defines.
                Collections.sort(mAddTransferUserModelList);
                for (int i = 0; i < mAddTransferUserModelList.size(); i++) {
                    AddTransferUserModel addTransferUserModel = mAddTransferUserModelList.get(i);
                    String fund = addTransferUserModel.getFund();
                    if (addTransferUserModel.getStatus() == Constant.BATCH_TRANSFER_FAIL) {
                        isComplete = false;
                        sum += 1;
                        money += Double.parseDouble(fund);
                    }
                }
                if (!isComplete) {
                    mAddTransferUserAdapter.notifyDataSetChanged();
                    dissmissDialog();
                } else {
                    finish();
                }
                break;

        }
        return false;
    }

    /**
     * Refreshes the batch summaries from the row list. The over-balance toast compares the total
     * computed before this refresh.
     */
    public void updataView() {
        if (Double.parseDouble(mBatchTransferTotalAmount) > Double.parseDouble(balance)) {
            ToastUtils.showShort(R.string.str_transfer_amount_limit);
        }
        getBatchTransferData();
        mMultiUserTransferHolder.mUserNumberTv.setText(Html.fromHtml(getResources().getString(R.string.total_user_txt, mBatchUserAccount)));
        mMultiUserTransferHolder.mTotalMoneyTv.setText(Html.fromHtml(getResources().getString(R.string.total_money_txt, Save2DecimalUtils.getDecimalPrecision(mBatchTransferTotalAmount, 2))));
    }

    /**
     * Sets up the single form's field rules. The amount accepts decimal input under the two-place
     * filter, and both watchers recolour and enable the transfer button as the text changes.
     */
    public void initTextChangedListener() {
        if (!isBatch) {
            if (mUserTransferHolder != null) {

                mUserTransferHolder.mAmountEnteredEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mUserTransferHolder.mAmountEnteredEt.setFilters(filters);

                mUserTransferHolder.mAccountEt.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Any edit to the account drops the previous check, so the account must be
                        // verified again before a transfer.
                        isCheck = false;
                        mUserTransferHolder.mAccountInfoLayout.setVisibility(View.GONE);
                        if (s.length() > 0) {
                            mUserTransferHolder.mVerifyBtn.setBackgroundResource(R.color.app_color_common_yellow);
                        } else {
                            mUserTransferHolder.mVerifyBtn.setBackgroundResource(R.color.app_color_common_gray);
                        }
                        // Prefixing "" turns the Editable into a String for the length test.
                        if (("" + mUserTransferHolder.mAmountEnteredEt.getText()).length() >
                                0 && s.length() > 0) {
                            mTransferBtn.setBackgroundResource(R.drawable.yellow_circular_bead_shape);
                            mTransferBtn.setClickable(true);
                        } else {
                            mTransferBtn.setBackgroundResource(R.drawable.gray_circular_bead_shape);
                            mTransferBtn.setClickable(false);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                mUserTransferHolder.mAmountEnteredEt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The clear icon is shown only while the amount holds text.
                        if (s.length() > 0) {
                            mUserTransferHolder.mDelIv.setVisibility(View.VISIBLE);
                        } else {
                            mUserTransferHolder.mDelIv.setVisibility(View.GONE);
                        }

                        if (("" + mUserTransferHolder.mAccountEt.getText()).length() > 0 && s.length() > 0) {
                            mTransferBtn.setBackgroundResource(R.drawable.yellow_circular_bead_shape);
                            mTransferBtn.setClickable(true);
                        } else {
                            mTransferBtn.setBackgroundResource(R.drawable.gray_circular_bead_shape);
                            mTransferBtn.setClickable(false);
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // afterTextChanged runs after onTextChanged for the same edit, so its
                        // result is what stays on the button. Only amounts of at least 1 enable
                        // it; for example, "0.5" leaves it grey.
                        String money = s.toString() + "";
                        // A lone "." cannot be parsed, so it is treated as empty. "0." and other
                        // partial numbers parse normally.
                        if (money == null || "".equals(money) || "null".equals(money) || ".".equals(money)) {
                            mTransferBtn.setBackgroundResource(R.drawable.gray_circular_bead_shape);
                            mTransferBtn.setClickable(false);
                        } else {
                            double amount = Double.parseDouble(money);
                            if (amount >= 1) {
                                mTransferBtn.setBackgroundResource(R.drawable.yellow_circular_bead_shape);
                                mTransferBtn.setClickable(true);
                            } else {
                                mTransferBtn.setBackgroundResource(R.drawable.gray_circular_bead_shape);
                                mTransferBtn.setClickable(false);
                            }

                            // This only warns; an amount above the balance does not change the
                            // button state.
                            if (amount > Double.parseDouble(balance)) {
                                ToastUtils.showShort(R.string.str_transfer_amount_limit);
                            }
                        }
                    }
                });

            }

        } else {
            if (mMultiUserTransferHolder != null) {

            }
        }
    }

    /**
     * Counts every row, but sums only rows whose fund is non-empty. The total is formatted with
     * Locale.US, so it always uses a dot that Double.parseDouble can read back. For example, funds
     * 10, 2.5 and empty give "3" and "12.50".
     */
    private void getBatchTransferData() {
        if (mAddTransferUserModelList != null) {
            mBatchUserAccount = mAddTransferUserModelList.size() + "";
            if (mAddTransferUserModelList.size() > 0) {
                double totalAmount =0.00;

                for (int i = 0; i < mAddTransferUserModelList.size(); i++) {
                    AddTransferUserModel addTransferUserModel = mAddTransferUserModelList.get(i);
                    String fund = addTransferUserModel.getFund();
                    if (fund == null || "".equals(fund)) {
                        continue;
                    }
                    totalAmount += Double.parseDouble(fund);
                }
                mBatchTransferTotalAmount = "" + String.format(Locale.US, "%.2f", totalAmount);
            }
        } else {
            mBatchUserAccount = "0";
        }
    }

    /**
     * massTransferBtn switches to the batch form through message WHAT_1101. transferBtn goes
     * straight to confirmation in batch mode; in single mode it first needs a checked account and
     * a non-empty amount.
     */
    @OnClick({R.id.massTransferBtn, R.id.transferBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.massTransferBtn:
                Message message = new Message();
                message.what = Constant.HANDLER_MESSAGE_WHAT_1101;
                mHandler.sendMessage(message);
                break;

            case R.id.transferBtn:

                if (isBatch) {
                    reconfirmDialog();
                } else {
                    if (isCheck) {
                        if (mUserTransferHolder != null) {
                            // The fields are read fresh here, because the stored values may
                            // predate the latest edit.
                            mUserAccount = "" + mUserTransferHolder.mAccountEt.getText();
                            mTransferAmount = "" + mUserTransferHolder.mAmountEnteredEt.getText();
                        }

                        if ("".equals(mUserAccount) || mUserAccount == null || "null".equals(mUserAccount)) {
                            ToastUtils.showShort(R.string.toast_account_can_not_empty);
                            return;
                        }
                        // Refuses empty text or exactly "0"; any other amount goes on to the
                        // confirm step.
                        if ("".equals(mTransferAmount) || mTransferAmount == null || "0".equals(mTransferAmount)) {
                            ToastUtils.showShort(R.string.toast_amount_can_not_empty);
                            return;
                        }

                        reconfirmDialog();


                    } else {
                        ToastUtils.showShort(R.string.str_please_check_account);
                        return;
                    }
                }
                break;
        }

    }


    /**
     * Runs all rows on one worker thread so each request can wait for its reply. The thread joins
     * itself, which ends only when a callback interrupts it. Rows already marked succeeded are
     * skipped, so a retry after a partial failure resends only the failed rows.
     */
    private void batchTransfer(String pwd) {
        showLoading();

        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (mAddTransferUserModelList != null) {
                    // The row count is read once at the start; batchTransferNumber - 1 marks the
                    // last row for both the loop and the callbacks.
                    batchTransferNumber = mAddTransferUserModelList.size();
                    if (batchTransferNumber > 0) {
                        for (int i = 0; i < batchTransferNumber; i++) {
                            // pointer and model are shared with the callbacks, which read them to
                            // update the row that just answered.
                            pointer = i;
                            model = mAddTransferUserModelList.get(i);
                            String account = model.getAccount();
                            String money = model.getFund();
                            if (model.getStatus() != Constant.BATCH_TRANSFER_SUCCEED) {
                                purseTransfer(account, money, pwd);

                                // 阻塞当前线程，直到请求回调中断它
                                try {
                                    // Thread.join on the current thread does not return by itself.
                                    // The InterruptedException raised by the callback's interrupt
                                    // is caught here, and the loop continues.
                                    mThread.join();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // No request is sent for an already succeeded last row, so no
                                // callback will post the tally; it is posted from here instead.
                                if (i == batchTransferNumber - 1) {
                                    Message message = Message.obtain();
                                    message.what = Constant.HANDLER_MESSAGE_WHAT_1103;
                                    mHandler.sendMessage(message);
                                }
                            }
                        }
                    }
                }
            }
        });
        mThread.start();
    }

    /**
     * Requires non-empty account text before it sends the user-info request.
     */
    @Override
    public void onCheckAccountClick(View view) {
        if (mUserTransferHolder != null) {
            mUserAccount = "" + mUserTransferHolder.mAccountEt.getText();
        }

        if ("".equals(mUserAccount) || mUserAccount == null || "null".equals(mUserAccount)) {
            ToastUtils.showShort(R.string.toast_account_can_not_empty);
            return;
        }

        clickCheckAccount();
    }

    @Override
    public void onDeleteAmountClick(View view) {
        if (mUserTransferHolder != null) {
            mUserTransferHolder.mAmountEnteredEt.setText("");
        }
    }

    /**
     * Fills the amount with the full balance string. The amount watchers then apply their checks
     * to it.
     */
    @Override
    public void onFullAmountClick(View view) {
        if (mUserTransferHolder != null) {
            mUserTransferHolder.mAmountEnteredEt.setText(balance);
        }
    }

    /**
     * reconfirm dialog
     */
    private void reconfirmDialog() {
        // The "is_pay_pwd" flag defaults to true. With no stored value, the user is therefore sent
        // to set a pay password instead of confirming.
        SPUtils spUtils = SPUtils.getInstance("ue_token_preference_user_info");
        boolean isPayPwdNull = spUtils.getBoolean("is_pay_pwd", true);

        if (isPayPwdNull) {
            new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(getResources().getString(R.string.str_not_setting_pay_pwd))
                    .setMessage(getResources().getString(R.string.str_you_not_setting_pay_pwd_not_user))
                    .addAction(getResources().getString(R.string.str_later), new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(getResources().getString(R.string.str_right_now_setting), new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // Opens ForgetPasswordActivity with pwd=pay so the payment password
                            // can be set.
                            Intent it = new Intent(TransferAccountsActivity.this, ForgetPasswordActivity.class);
                            it.putExtra("pwd", "pay");
                            startActivity(it);
                        }
                    }).show();
        } else {
            unit = purseName;
            Spanned messageContext;
            if (isBatch) {
                // After a pass with failures, the confirm text offers only the failed rows, using
                // the sum and money left by message WHAT_1103. For example, sum 1 and money 25.5
                // give "1" and "25.50".
                if (!isComplete) {
                    mBatchUserAccount = sum + "";
                    mBatchTransferTotalAmount = "" + String.format(Locale.US, "%.2f", money);
                }
                messageContext = Html.fromHtml(getResources().getString(R.string.str_reconfirm_batch_msg_dialog, mBatchUserAccount, mBatchTransferTotalAmount + unit));
                // The approved amount is kept as a number for the balance check and as text for
                // the pay popup.
                transferTotalAmount = Double.parseDouble(mBatchTransferTotalAmount);
                transferAmountTotal = mBatchTransferTotalAmount;
            } else {
                if (mUserTransferHolder != null) {
                    mUserAccount = "" + mUserTransferHolder.mAccountEt.getText();
                    mTransferAmount = "" + mUserTransferHolder.mAmountEnteredEt.getText();
                } else {
                    // Without a holder, these fallback values keep the confirm text buildable and
                    // the parse below valid.
                    mUserAccount = "null";
                    mTransferAmount = "0";
                }
                messageContext = Html.fromHtml(getResources().getString(R.string.str_reconfirm_msg_dialog, mTransferAmount + unit, mUserAccount + getResources().getString(R.string.str_account_number)));
                transferTotalAmount = Double.parseDouble(mTransferAmount);
                transferAmountTotal = mTransferAmount;
            }

            DialogHelper.showMessageDialog(this, getResources().getString(R.string.str_reconfirm_title_dialog),
                    messageContext, getResources().getString(R.string.str_reconfirm_negative_dialog),
                    getResources().getString(R.string.str_reconfirm_positive_dialog), new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // Only the positive action continues to the password step.
                            inputPassword();
                        }
                    });
        }
    }

    /**
     * Shows the pay popup only when the approved amount does not exceed the balance. Both values
     * are rewritten as two-decimal strings first; for example, "100" becomes "100.00".
     */
    private void inputPassword() {

        if (transferTotalAmount <= Double.parseDouble(balance)) {

            SimplePayPopWindow simplePayPopWindow = new SimplePayPopWindow(this);
            transferAmountTotal = String.format(Locale.US, "%.2f", Double.parseDouble(transferAmountTotal));
            simplePayPopWindow.setTvPayValue(transferAmountTotal + unit);//支付金额
            simplePayPopWindow.setPayTypeImageUrl(pursepic);//钱包图标地址
            simplePayPopWindow.setTvPayType(purseName);//支付名称
            // balance is overwritten with its rounded form, so later checks use the two-decimal
            // value.
            balance = String.format(Locale.US, "%.2f", Double.parseDouble(balance));
            simplePayPopWindow.setTvBalance(balance);//账户余额
            simplePayPopWindow.showAtLocation(mTransferBtn, Gravity.BOTTOM, 0, 0);
            simplePayPopWindow.setOnPayListener(new BasePayPop.PayEnterPassWordListener() {
                @Override
                public void onInputFinished(String pwd) {
                    // The password is sent Base64-encoded, built from the string's bytes in the
                    // platform default charset.
                    String password = EncodeUtils.base64Encode2String(pwd.getBytes());
                    // isBatch decides between running the whole batch and sending the single
                    // transfer.
                    if (isBatch) {
                        batchTransfer(password);
                    } else {
                        purseTransfer(mUserAccount, mTransferAmount, password);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            ToastUtils.showShort(getResources().getString(R.string.str_insufficient_balance));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same dispatch as the pay popup, except that the password extra is passed on exactly as
        // received.
        if (requestCode == INTENT_REQUEST_TRANSFER_CODE && resultCode == RESULT_OK) {
            String pwd = data.getStringExtra("inputFinish");
            if (isBatch) {
                batchTransfer(pwd);
            } else {
                purseTransfer(mUserAccount, mTransferAmount, pwd);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dissmissDialog();
        // Removing all callbacks and messages stops queued form switches or tallies from running
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the top bar's back button. In batch mode the rows are cleared and the single
        // form returns; otherwise the screen closes. The event is consumed in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            transferTotalAmount = 0.00;
            if (isBatch) {
                mAddTransferUserAdapter.removeAllData();
                initTransferUserView();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Adapter callback. It sets the transfer button's colour and clickability from isClickable,
     * shows content as the explain text, and refreshes the summaries.
     */
    @Override
    public void onIsBatchTransferClick(String content, boolean isClickable, int id) {
        LogUtils.dTag("onIsBatchTransferClick==", "onIsBatchTransferClick== status = " + content + " isClickable = " + isClickable + " type = " + id);
        if (isClickable) {
            mTransferBtn.setBackgroundResource(R.drawable.yellow_circular_bead_shape);
        } else {
            mTransferBtn.setBackgroundResource(R.drawable.gray_circular_bead_shape);
        }

        if (mMultiUserTransferHolder != null) {
            // Empty content hides the explain view; the text is set either way.
            if (content.length() <= 0) {
                mMultiUserTransferHolder.mExplain.setVisibility(View.GONE);
            }
            mMultiUserTransferHolder.mExplain.setText(content);
        }

        mTransferBtn.setClickable(isClickable);
        updataView();

    }

    /**
     * Builds the add/edit row dialog. Cancel clears the fields and hints. OK validates with
     * checkData, then either overwrites mModificationAddTransferModel or appends a new row. Every
     * field change revalidates, so the explain text tracks the current error.
     */
    public QMUIDialog initAddTransferDialog() {
        accountHint = getResources().getString(R.string.str_transfer_in_account_hint);
        amountHint = getResources().getString(R.string.str_transfer_in_money_hint);

        QMAutoTestDialogBuilder builder = (QMAutoTestDialogBuilder) new QMAutoTestDialogBuilder(this)
                .setTitle(R.string.str_add_transfer_title)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        explain = "";
                        isCanAdd = false;
                        accountHint = "";
                        amountHint = "";
                        mAccountEdit.setText("");
                        mAmountEdit.setText("");
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        isCanAdd = checkData();
                        if (isCanAdd) {
                            String account = "" + mAccountEdit.getText();
                            String amount = "" + mAmountEdit.getText();

                            if (isBatchModification) {
                                mModificationAddTransferModel.setAccount(account);
                                mModificationAddTransferModel.setFund(amount);
                                // notifyItemChanged receives the row's id as its position.
                                mAddTransferUserAdapter.notifyItemChanged(mModificationAddTransferModel.getId());
                            } else {
                                explain = "";
                                isCanAdd = false;
                                accountHint = "";
                                amountHint = "";
                                AddTransferUserModel mAddTransferUserModel = new AddTransferUserModel();
                                mAddTransferUserModel.setAccount(account);
                                mAddTransferUserModel.setFund(amount);
                                mAddTransferUserModelList.add(mAddTransferUserModel);
                                mAddTransferUserAdapter.notifyDataSetChanged();

                                explainTv.setText(explain);
                                explainTv.setVisibility(View.GONE);
                            }

                            mAccountEdit.setText("");
                            mAmountEdit.setText("");
                            dialog.dismiss();
                        } else {
                            // When the check fails, the dialog stays open with the reason shown.
                            explainTv.setText(explain);
                            explainTv.setVisibility(View.VISIBLE);
                        }
                    }
                });
        builder.setCancelable(false);
        QMUIDialog dialog = builder.create();

        // These views are read after create(), which is where the builder inflates and binds its
        // content.
        mAccountEdit = builder.getAccountEditText();
        mAmountEdit = builder.getAmountEditText();
        explainTv = builder.getExplainTextView();

        // Same decimal input type and two-place filter as the single form.
        mAmountEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mAmountEdit.setFilters(filters);

        // Both watchers revalidate in onTextChanged and in afterTextChanged, so the explain text
        // follows each keystroke.
        mAccountEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isCanAdd = checkData();
                if (isCanAdd) {
                    explainTv.setVisibility(View.GONE);
                } else {
                    explainTv.setText(explain);
                    explainTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isCanAdd = checkData();
                if (isCanAdd) {
                    explainTv.setVisibility(View.GONE);
                } else {
                    explainTv.setText(explain);
                    explainTv.setVisibility(View.VISIBLE);
                }
            }
        });

        mAmountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isCanAdd = checkData();
                if (isCanAdd) {
                    explainTv.setVisibility(View.GONE);
                } else {
                    explainTv.setText(explain);
                    explainTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isCanAdd = checkData();
                if (isCanAdd) {
                    explainTv.setVisibility(View.GONE);
                } else {
                    explainTv.setText(explain);
                    explainTv.setVisibility(View.VISIBLE);
                }
            }
        });

        // An initial check on the still-empty fields shows the combined hint as soon as the dialog
        // is built.
        isCanAdd = checkData();
        if (isCanAdd) {
            explainTv.setVisibility(View.GONE);
        } else {
            explainTv.setText(explain);
            explainTv.setVisibility(View.VISIBLE);
        }

        // Dismissing closes the soft keyboard that addTransferShowDailog opened, if it is still
        // showing.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(KeybordUtils.isSoftInputShow(TransferAccountsActivity.this)){
                    KeybordUtils.closeKeybord(mAccountEdit, TransferAccountsActivity.this);
                }
            }
        });

        return dialog;

    }


    /**
     * Validates the dialog fields and leaves the reason in explain. Both fields empty gives a
     * numbered two-line message, one empty field gives just its hint, and an amount below 1 or
     * above balance gives the matching message. For example, account "a1" with amount "0.5" fails
     * with the amount hint.
     */
    public boolean checkData() {
        String account = "" + mAccountEdit.getText();
        String amount = "" + mAmountEdit.getText();

        if (account == null || "".equals(account) || "null".equals(account) ||
                amount == null || "".equals(amount) || "null".equals(amount)) {
            explain = "";
            accountHint = "";
            amountHint = "";

            if (amount == null || "".equals(amount) || "null".equals(amount)) {
                amountHint = getResources().getString(R.string.str_transfer_in_money_hint);
            }

            if (account == null || "".equals(account) || "null".equals(account)) {
                accountHint = getResources().getString(R.string.str_transfer_in_account_hint);
            }

            if (!"".equals(accountHint) && !"".equals(amountHint)) {
                explain = "1、" + accountHint + ";\n2、" + amountHint + ";";
            } else {
                explain = accountHint + amountHint;
            }
            return false;
        }

        // Hints are cleared before the numeric checks, so only one reason is reported at a time.
        explain = "";
        accountHint = "";
        amountHint = "";

        double amountValue = Double.parseDouble(amount);

        if (amountValue < 1) {
            explain = getResources().getString(R.string.str_transfer_in_money_hint);
            return false;
        }

        if (amountValue > Double.parseDouble(balance)) {
            explain = getResources().getString(R.string.str_transfer_amount_limit);
            return false;
        }

        return true;
    }

    private void addTransferDismissDailog() {
        if (mQMUIDialog != null && mQMUIDialog.isShowing()) {
            mQMUIDialog.dismiss();
        }
    }

    /**
     * Shows the dialog only when it is built and hidden, focusing the account field and opening
     * the keyboard on it.
     */
    private void addTransferShowDailog() {
        if (mQMUIDialog != null && !mQMUIDialog.isShowing()) {
            mAccountEdit.requestFocus();
            mQMUIDialog.show();
            KeybordUtils.openKeybord(mAccountEdit,this);
        }
    }

    /**
     * Tapping a row switches the dialog to edit mode for that row, so OK overwrites its account
     * and fund.
     */
    @Override
    public void onItemClick(View view, int position) {
        mModificationAddTransferModel = mAddTransferUserModelList.get(position);
        isBatchModification = true;

        addTransferShowDailog();
    }

    /**
     * Dialog builder whose content is the add-row layout. onBuildContent fills its view fields
     * through ButterKnife.bind, and the getters expose them to the activity's watchers.
     */
    public class QMAutoTestDialogBuilder extends QMUIDialog.AutoResizeDialogBuilder {

        @BindView(R.id.accountDiaTv)
        public TextView accountDiaTv;
        @BindView(R.id.accountDiaEt)
        public EditText accountDiaEt;
        @BindView(R.id.line2)
        public View line2;
        @BindView(R.id.amountDaiTv)
        public TextView amountDaiTv;
        @BindView(R.id.amountDaiEt)
        public EditText amountDaiEt;
        @BindView(R.id.delDaiIv)
        public ImageView delDaiIv;
        @BindView(R.id.explainDai)
        public TextView explainDai;

        private Context mContext;

        public QMAutoTestDialogBuilder(Context context) {
            super(context);
            mContext = context;
        }

        public EditText getAccountEditText() {
            return accountDiaEt;
        }

        public EditText getAmountEditText() {
            return amountDaiEt;
        }

        public TextView getExplainTextView() {
            return explainDai;
        }

        @Override
        public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_transfer_info, null);
            // Binding fills the @BindView fields, so the getters return null until the content has
            // been built.
            ButterKnife.bind(this, view);
            return view;
        }
    }

}
