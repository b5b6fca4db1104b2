/*
 * Shows one child purse's balance and frozen amount and lets the user move money from it to
 * another child purse, or open a separate screen for a main purse transfer. initData takes the
 * shown purse out of the child purse list, and setChildPurseData splits the remaining purses into
 * one selected target, shown as the group header, and the other candidates, shown as its children
 * in a grouped RecyclerView. Every edit to the amount field reruns checkData, which rewrites the
 * explain text and, together with isTonodecode, decides whether the child transfer button is blue
 * and clickable. A transfer goes from reconfirmDialog to the pay password pop-up to purseTransfer,
 * and the server reply comes back through onSuccessResponse or onFailResponse.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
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
import com.dalrevel.cn.adapter.BaseViewHolder;
import com.dalrevel.cn.adapter.ChildPurseAassetAdapter;
import com.dalrevel.cn.adapter.GroupedRecyclerViewAdapter;
import com.dalrevel.cn.adapter.model.ChildPurseAssetModel;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.MsgBean;
import com.dalrevel.cn.bean.PurseListBean;
import com.dalrevel.cn.bean.SubPursesBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.common.Constant;
import com.dalrevel.cn.manager.UEDataManager;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.Save2DecimalUtils;
import com.dalrevel.cn.view.DialogHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * Network replies arrive through the WebResponse callbacks, and each request carries a request
 * code so the replies can be told apart.
 */
public class ChildPurseAssetActivity extends BaseActivity implements WebResponse {

    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.childPurseTv)
    TextView mChildPurseTv;
    @BindView(R.id.childPurseIDTv)
    TextView mChildPurseIDTv;
    @BindView(R.id.balanceTv)
    TextView mBalanceTv;
    @BindView(R.id.freezeTv)
    TextView mFreezeTv;
    @BindView(R.id.enterAccountEt)
    EditText mEnterAccountEt;
    @BindView(R.id.delIv)
    ImageView mDelIv;
    @BindView(R.id.explainChildTv)
    TextView explainChildTv;
    @BindView(R.id.mainTransferBtn)
    Button mMainTransferBtn;
    @BindView(R.id.childTransferBtn)
    Button mChildTransferBtn;
    @BindView(R.id.balanceLayout)
    RelativeLayout mBalanceLayout;

    private ChildPurseAassetAdapter mChildPurseAassetAdapter;
    private List<ChildPurseAssetModel> mChildPurseAssetModelList;
    /**
     * Candidate target purses: after initData this list no longer holds the purse being shown, and
     * after setChildPurseData it no longer holds titleDataBean either.
     */
    private List<SubPursesBean.DataBean> mChildPurseList;
    /**
     * childBalance keeps the raw balance string from the bean until a confirmed transfer rewrites
     * it with two decimals; checkData and the confirm step both parse it as a double.
     */
    private String childPurseName, childPurseId, childPurseCode, childBalance, childTypeId, childFreeze;
    /**
     * Target purse shown as the group header; its code and name go into the confirm dialog and the
     * transfer request. It stays null when no other child purse exists.
     */
    private SubPursesBean.DataBean titleDataBean = null;
    /**
     * The child purse this screen shows, picked by the "postion" extra; it is the paying side of
     * every transfer sent from here.
     */
    private SubPursesBean.DataBean mDataBean;
    /**
     * Set by setChildPurseData and combined with checkData before the child transfer button is
     * enabled.
     */
    private boolean isTonodecode;
    private String pagetransfer;
    private String pagetransfers;
    /**
     * Holds the result of the last checkData call.
     */
    private boolean isTransferLimitReasonable = false;
    private int postion, pursetypeid;
    private String mianPurseId, purseName, transferPurseName, transferAmount;
    /**
     * Passed with the transfer request so onSuccessResponse can recognise the transfer reply.
     */
    private static final int NETWORK_REQUEST_PURSE_TRANSFER = 11;
    /**
     * Request code that onActivityResult checks before it sends a transfer.
     */
    private static final int INTENT_REQUEST_TRANSFER_CODE = 13;
    /**
     * explain is rebuilt by every checkData call and shown under the amount field; tonodecode and
     * transferName are filled from titleDataBean when the confirm dialog opens.
     */
    private String accountHint, moneyHint, explain, unit, tonodecode, transferName;
    private String pursepic;
    private PurseListBean.DataBean mPuresBean;

    @Override
    public void initView() {
        // The status bar is made translucent on every version, but light mode is applied only from
        // Lollipop on.
        QMUIStatusBarHelper.translucent(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        // The @BindView fields stay null until this binding runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Removals below act on the list object that UEDataManager returned.
        mChildPurseList = UEDataManager.getInstance().getChildPurseList();
        Intent intent = getIntent();
        mPuresBean = (PurseListBean.DataBean) getIntent().getSerializableExtra("assetsDetailModel");
        postion = intent.getIntExtra("postion", -1);
        mianPurseId = intent.getStringExtra("purseId");
        purseName = intent.getStringExtra("purseName");
        pagetransfer = intent.getStringExtra("pagetransfer");
        pagetransfers = intent.getStringExtra("pagetransfers");
        pursepic = intent.getStringExtra("pursepic");
        pursetypeid = intent.getIntExtra("pursetypeid", -1);

        // postion must be a valid index into the child purse list; with the default -1, get
        // throws. Removing the shown purse stops it from being offered as its own transfer target.
        mDataBean = mChildPurseList.get(postion);
        mChildPurseList.remove(mDataBean);

        initTopBar();
        childPurseName = mDataBean.getPursename();
        childPurseId = mDataBean.getPurseid() + "";
        childTypeId = mDataBean.getTypeid() + "";
        childPurseCode = mDataBean.getPursecode();
        childBalance = mDataBean.getBalance().toString();
        childFreeze = mDataBean.getFreeze().toString();
        transferPurseName = childPurseName + "(" + childPurseCode + ")";
        mChildPurseTv.setText(childPurseName);
        mChildPurseIDTv.setText(childPurseCode);

        // Balance and freeze are displayed at two decimal places, while childBalance keeps the
        // unrounded string for comparisons.
        mBalanceTv.setText(Save2DecimalUtils.getDecimalPrecision(mDataBean.getBalance().toString(), 2));
        mFreezeTv.setText(Save2DecimalUtils.getDecimalPrecision(mDataBean.getFreeze().toString(), 2));
        // A transfer to another child purse needs at least one child purse left after the removal
        // above; a null or empty list greys the button.
        if (mChildPurseList != null) {
            if (mChildPurseList.size() > 0) {
                mChildTransferBtn.setBackgroundResource(R.drawable.blue_circular_bead_shape);
                mChildTransferBtn.setClickable(true);
            } else {
                mChildTransferBtn.setBackgroundResource(R.drawable.gray_circular_bead_shape);
                mChildTransferBtn.setClickable(false);
            }
        } else {
            mChildTransferBtn.setBackgroundResource(R.drawable.gray_circular_bead_shape);
            mChildTransferBtn.setClickable(false);
        }

        // initTextChangedListener runs before initRecyclerView, so its first check sees
        // isTonodecode at its default false and leaves the child transfer button grey until the
        // amount changes.
        initTextChangedListener();
        initRecyclerView();
    }

    private void initTopBar() {
        // The title is the main purse name followed by the property tab string.
        mTopbar.setTitle(purseName + getResources().getString(R.string.tabbar_property_txt));
        mTopbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Limits the amount field to a decimal number, then applies one enable rule now and again
     * after every change.
     */
    public void initTextChangedListener() {
        mEnterAccountEt.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        mEnterAccountEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // A lone point typed into an empty field becomes "0.", so the text never starts
                // with a bare point.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // Once the text has a point followed by two digits, new input is rejected: for
                // "12.34" the part from the point is ".34", of length 3, so the typed characters
                // are replaced by nothing. Returning null keeps the input as typed.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
        // The clear icon, explain text and child transfer button follow one rule: the button is
        // enabled only when isTonodecode is true and checkData accepts the amount; otherwise the
        // explain text shows why.
        isTransferLimitReasonable = checkData();
        if (isTonodecode && isTransferLimitReasonable) {
            mDelIv.setVisibility(View.VISIBLE);
            explainChildTv.setVisibility(View.GONE);
            mChildTransferBtn.setBackgroundResource(R.drawable.blue_circular_bead_shape);
            mChildTransferBtn.setClickable(true);
        } else {
            mDelIv.setVisibility(View.INVISIBLE);
            explainChildTv.setVisibility(View.VISIBLE);
            mChildTransferBtn.setBackgroundResource(R.drawable.gray_circular_bead_shape);
            mChildTransferBtn.setClickable(false);
        }
        explainChildTv.setText(explain);
        // Both onTextChanged and afterTextChanged repeat the same update, so the button state
        // always matches the current text.
        mEnterAccountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int before) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isTransferLimitReasonable = checkData();
                if (isTonodecode && isTransferLimitReasonable) {
                    mDelIv.setVisibility(View.VISIBLE);
                    explainChildTv.setVisibility(View.GONE);
                    mChildTransferBtn.setBackgroundResource(R.drawable.blue_circular_bead_shape);
                    mChildTransferBtn.setClickable(true);
                } else {
                    mDelIv.setVisibility(View.INVISIBLE);
                    explainChildTv.setVisibility(View.VISIBLE);
                    mChildTransferBtn.setBackgroundResource(R.drawable.gray_circular_bead_shape);
                    mChildTransferBtn.setClickable(false);
                }
                explainChildTv.setText(explain);

            }

            @Override
            public void afterTextChanged(Editable s) {
                isTransferLimitReasonable = checkData();
                if (isTonodecode && isTransferLimitReasonable) {
                    mDelIv.setVisibility(View.VISIBLE);
                    explainChildTv.setVisibility(View.GONE);
                    mChildTransferBtn.setBackgroundResource(R.drawable.blue_circular_bead_shape);
                    mChildTransferBtn.setClickable(true);
                } else {
                    mDelIv.setVisibility(View.INVISIBLE);
                    explainChildTv.setVisibility(View.VISIBLE);
                    mChildTransferBtn.setBackgroundResource(R.drawable.gray_circular_bead_shape);
                    mChildTransferBtn.setClickable(false);
                }
                explainChildTv.setText(explain);
            }
        });
    }

    /**
     * Builds a vertical list with one expandable group whose header is the chosen target and whose
     * children are the other candidates.
     */
    public void initRecyclerView() {
        mChildPurseAssetModelList = new ArrayList<>();
        //1-设置RecyclerView的布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //2-设置RecyclerView的适配器
        mChildPurseAassetAdapter = new ChildPurseAassetAdapter(this);
        // The adapter is filled before it is attached, and the true flag makes the first candidate
        // the initial target.
        setChildPurseData(mDataBean, true);
        // Tapping the header toggles the group's expansion and hides the soft keyboard if it is
        // showing.
        mChildPurseAassetAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                ChildPurseAassetAdapter purseAdapter = (ChildPurseAassetAdapter) adapter;
                if (purseAdapter.isExpand(groupPosition)) {
                    purseAdapter.collapseGroup(groupPosition);
                } else {
                    purseAdapter.expandGroup(groupPosition);
                }
                if (KeyboardUtils.isSoftInputVisible(ChildPurseAssetActivity.this)) {
                    KeyboardUtils.hideSoftInput(ChildPurseAssetActivity.this);
                }
            }
        });

        mChildPurseAassetAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // Picking a child makes it the new target: setChildPurseData puts the old target
                // back among the candidates, then the group collapses.
                SubPursesBean.DataBean dataBean = mChildPurseAssetModelList.get(groupPosition).getDataBeanList().get(childPosition);
                setChildPurseData(dataBean, false);
                if (mChildPurseAassetAdapter.isExpand(groupPosition)) {
                    mChildPurseAassetAdapter.collapseGroup(groupPosition);
                }
            }
        });

        mRecyclerView.setAdapter(mChildPurseAassetAdapter);
    }

    /**
     * Keeps titleDataBean and mChildPurseList apart and rebuilds the single group model. Example:
     * with candidates [A, B, C], the first call makes A the title and leaves [B, C]; picking C
     * then adds A back to give [B, C, A] and removes C, leaving [B, A] with C as the title. With
     * no candidates nothing moves and the header bean stays null.
     */
    private void setChildPurseData(SubPursesBean.DataBean dataBean, boolean isFrist) {
        mChildPurseAssetModelList.clear();
        ChildPurseAssetModel model = new ChildPurseAssetModel();
        if (mChildPurseList.size() > 0) {
            if (!isFrist) {
                mChildPurseList.add(titleDataBean);
                titleDataBean = null;
                titleDataBean = dataBean;
            } else {
                titleDataBean = mChildPurseList.get(0);
            }
            mChildPurseList.remove(titleDataBean);
        }
        model.setDataBean(titleDataBean);
        model.setDataBeanList(mChildPurseList);
        mChildPurseAssetModelList.add(model);
        if (mChildPurseAssetModelList.size() > 0) {
            isTonodecode = true;
        } else {
            isTonodecode = false;
        }
        // Hands the rebuilt model list to the adapter.
        mChildPurseAassetAdapter.setData(mChildPurseAssetModelList);
    }

    /**
     * Shows the loading view, then sends a transfer from childPurseId to the given target code.
     * The loading view is dismissed in either network callback.
     */
    private void purseTransfer(String payeeCode, String value, String payPassword) {
        showLoading();
        OkHttpUtils.getInstance()
                .getStringWithParam(ChildPurseAssetActivity.this, ApiHelper.getPurseTansferUrl(), NETWORK_REQUEST_PURSE_TRANSFER,
                        Params.getPurseTransferParams(childPurseId, payeeCode, value, payPassword));
    }

    /**
     * ButterKnife routes clicks on these four views here.
     */
    @OnClick({R.id.delIv, R.id.mainTransferBtn, R.id.childTransferBtn, R.id.balanceLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mainTransferBtn:
                // The main purse transfer is handed to another screen along with the main purse
                // bean and page extras, and this screen closes.
                Intent intent = new Intent(this, SingleTransferAccountsActivity.class);
                intent.putExtra("assetsDetailModel", mPuresBean);
                intent.putExtra("pagetransfer", pagetransfer);
                intent.putExtra("pagetransfers", pagetransfers);
                startActivity(intent);
                finish();
                break;
            case R.id.childTransferBtn:
                reconfirmDialog();
                break;
            case R.id.balanceLayout:
                // Opens the history of this child purse, keyed by childPurseId and the purse type.
                Intent intent1 = new Intent(this, HistoryActivity.class);
                intent1.putExtra("purseId", childPurseId);
                intent1.putExtra("historyType", Constant.CHILD_PURSE_HIS);
                intent1.putExtra("pursetypeid", pursetypeid);
                startActivity(intent1);
                break;
            case R.id.delIv:
                // Clearing the text fires the watcher, which greys the button again.
                mEnterAccountEt.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * When the stored pay password flag is true, or absent (it defaults to true), the user is
     * offered a path to set a pay password and no transfer starts. Otherwise the user confirms the
     * amount and target, the balance is checked, and the password is collected.
     */
    private void reconfirmDialog() {
        if (SPUtils.getInstance("ue_token_preference_user_info").getBoolean("is_pay_pwd", true)) {
            new QMUIDialog.MessageDialogBuilder(ChildPurseAssetActivity.this)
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
                            Intent intent = new Intent(ChildPurseAssetActivity.this, ForgetPasswordActivity.class);
                            intent.putExtra("pwd", "pay");
                            startActivity(intent);
                        }
                    })
                    .show();
        } else {
            // The unit shown after the amount is the main purse name.
            unit = purseName;
            tonodecode = titleDataBean.getPursecode();
            transferName = titleDataBean.getPursename() + "(" + tonodecode + ")";
            // transferAmount is the raw field text; the button is only clickable after checkData
            // has found it at least 1 and no more than the balance.
            transferAmount = mEnterAccountEt.getText() + "";
            DialogHelper.showMessageDialog(ChildPurseAssetActivity.this, getResources().getString(R.string.str_reconfirm_title_dialog), Html.fromHtml(getResources().getString(R.string.str_reconfirm_msg_dialog, transferAmount + unit, transferName)),
                    getResources().getString(R.string.str_reconfirm_negative_dialog), getResources().getString(R.string.str_reconfirm_positive_dialog), new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    }, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            // The balance is checked again here. Example: amount "12.5" with
                            // balance "30" passes, the pop-up shows "12.50" and balance "30.00",
                            // and those formatted strings are sent and kept.
                            if (Double.parseDouble(transferAmount) <= Double.parseDouble(childBalance)) {
                                SimplePayPopWindow window = new SimplePayPopWindow(ChildPurseAssetActivity.this);
                                transferAmount = String.format(Locale.US, "%.2f", Double.parseDouble(transferAmount));
                                window.setTvPayValue(transferAmount + unit);
                                window.setPayTypeImageUrl(pursepic);
                                window.setTvPayType(purseName);
                                childBalance = String.format(Locale.US, "%.2f", Double.parseDouble(childBalance));
                                window.setTvBalance(childBalance);
                                window.showAtLocation(mChildTransferBtn, Gravity.BOTTOM, 0, 0);
                                window.setOnPayListener(new BasePayPop.PayEnterPassWordListener() {
                                    @Override
                                    public void onInputFinished(String result) {
                                        // The typed password is turned into bytes with the
                                        // platform default charset and sent Base64 encoded,
                                        // together with the target code and the two-decimal
                                        // amount.
                                        purseTransfer(tonodecode, transferAmount, EncodeUtils.base64Encode2String(result.getBytes()));
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.str_insufficient_balance));
                            }
                        }
                    });

        }
    }

    /**
     * On RESULT_OK for INTENT_REQUEST_TRANSFER_CODE, the "inputFinish" extra is sent as the
     * password unchanged, using the tonodecode and transferAmount set by the last confirm dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INTENT_REQUEST_TRANSFER_CODE && resultCode == RESULT_OK) {
            String input = data.getStringExtra("inputFinish");
            purseTransfer(tonodecode, transferAmount, input);
        }
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        // Only the transfer reply is handled: it dismisses loading, toasts the server message, and
        // closes the screen when the result is positive, leaving it open otherwise so the user can
        // try again.
        if (requestCode == NETWORK_REQUEST_PURSE_TRANSFER) {
            dissmissDialog();
            MsgBean msgBean = new Gson().fromJson(response, MsgBean.class);
            ToastUtils.showShort(msgBean.getMessage());
            if (msgBean.getResult() > 0) {
                finish();
            }
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // Any failure dismisses loading and shows the network error toast, whatever the request
        // code.
        dissmissDialog();
        ToastUtils.showShort(R.string.network_anomaly_please_again);
    }

    /**
     * Validates the amount and sets explain as a side effect. Empty text gives the money hint and
     * false; an amount below 1 gives the same hint; more than childBalance gives the limit text;
     * anything else returns true with explain empty. Example with childBalance "50": "0.5" is
     * false, "60" is false, "20" is true.
     */
    public boolean checkData() {
        String transferAmount = mEnterAccountEt.getText() + "";
        if (transferAmount == null || "".equals(transferAmount) || "null".equals(transferAmount)) {
            explain = "";
            accountHint = "";
            moneyHint = "";
            if (transferAmount == null || "".equals(transferAmount) || "null".equals(transferAmount)) {
                moneyHint = getResources().getString(R.string.str_transfer_in_money_hint);
            }
            if (!"".equals(accountHint) && !"".equals(moneyHint)) {
                explain = "1、" + accountHint + ";" + "\n2、" + moneyHint + ";";
            } else {
                explain = accountHint + moneyHint;
            }
            return false;
        } else {
            explain = "";
            accountHint = "";
            moneyHint = "";
            // The text has passed the input filter, so for example "0." parses to 0.0 and fails
            // the minimum check.
            double amount = Double.parseDouble(transferAmount);
            if (amount < 1) {
                explain = getResources().getString(R.string.str_transfer_in_money_hint);
                return false;
            } else if (amount > Double.parseDouble(childBalance)) {
                explain = getResources().getString(R.string.str_transfer_amount_limit);
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_child_purse_asset;
    }
}
