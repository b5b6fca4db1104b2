/*
 * Binds a YG account in two server steps. At start it loads existing bind info, and if the reply
 * carries a node code it fills the account field and locks it. The bind button checks the inputs
 * and sends a prepare request with the account and the Base64-encoded password. A successful
 * prepare reply opens a modal dialog listing the purse entries that have a non-zero balance.
 * Tapping sync in that dialog sends the final bind request, and a positive reply replaces
 * MainActivity and closes this screen.
 */
package com.dalrevel.cn.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dalrevel.cn.MainActivity;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.BindYGPrepareAdapter;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.BindYGInfoBean;
import com.dalrevel.cn.bean.BindYGPrepareBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

public class BindYGActivity extends BaseActivity implements WebResponse {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_activity_bind_yg_ue)
    ImageView mIvUe;
    @BindView(R.id.iv_activity_bind_yg_yg)
    ImageView mIvYg;
    @BindView(R.id.edt_activity_bind_yg_account)
    EditText mEdtAccount;
    @BindView(R.id.edt_activity_bind_yg_pwd)
    EditText mEdtPwd;
    @BindView(R.id.tv_activity_bind_yg_bind)
    TextView mTvBind;
    /**
     * These codes only need to differ from one another, since each reply comes back to this
     * instance's onSuccessResponse.
     */
    private static final int REQUEST_NETWORK_BIND_YG = 20;
    private static final int REQUEST_NETWORK_BIND_YG_PREPARE = 10;
    private static final int REQUEST_BIND_YG_INFO = 30;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_yg;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(BindYGActivity.this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(BindYGActivity.this, true);
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText(getResources().getString(R.string.str_account_bind));

    }

    @Override
    public void initData() {
        // Both logos are decoded and given rounded corners with radius 10 before they are shown.
        Bitmap bitmapUE = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
        Bitmap bitmapYG = BitmapFactory.decodeResource(getResources(), R.drawable.ic_yougu);
        mIvUe.setImageBitmap(ImageUtils.toRoundCorner(bitmapUE, 10));
        mIvYg.setImageBitmap(ImageUtils.toRoundCorner(bitmapYG, 10));
        // Paired with the dissmissDialog call at the top of onSuccessResponse and in
        // onFailResponse.
        showLoading();
        OkHttpUtils.getInstance().getStringWithParam(BindYGActivity.this, ApiHelper.getBindYGInfoUrl(), REQUEST_BIND_YG_INFO, Params.getBindYGInfoPrepareParams());
    }

    @OnClick({R.id.iv_back, R.id.tv_activity_bind_yg_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_activity_bind_yg_bind:
                bindYGAccount();
                break;
        }
    }

    /**
     * 绑定YG账户
     */
    private void bindYGAccount() {
        // The account is trimmed but the password is not, so spaces in the password are sent
        // exactly as typed.
        String account = mEdtAccount.getText().toString().trim();
        String pwd = mEdtPwd.getText().toString();
        // The checks run in order, so if both fields are empty only the account message appears.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort(getString(R.string.toast_account_can_not_empty));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort(getString(R.string.toast_password_can_not_empty));
            return;
        }
        showLoading();
        // The password is sent as Base64 text of its bytes, so "abc" becomes "YWJj"; the reply is
        // handled as REQUEST_NETWORK_BIND_YG_PREPARE.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.bingYGAccountPrepareUrl(), REQUEST_NETWORK_BIND_YG_PREPARE, Params.getBindYGAccountPrepareParams(account, EncodeUtils.base64Encode2String(pwd.getBytes())));
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        // Runs once for every reply before the switch, including the info reply requested in
        // initData.
        dissmissDialog();
        switch (requestCode) {
            case REQUEST_NETWORK_BIND_YG_PREPARE:
                final BindYGPrepareBean bean = new Gson().fromJson(response, BindYGPrepareBean.class);
                if (bean.getResult() > 0) {
                    final View dialogView = View.inflate(this, R.layout.dialog_bind_yg, null);
                    // Back presses and outside taps cannot close it, so only the Cancel and sync
                    // buttons dismiss it.
                    final Dialog dialog = new Dialog(this, R.style.Theme_AppCompat_Dialog);
                    dialog.setContentView(dialogView);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    // Binds the dialog's own views, not the activity's.
                    ViewHolder viewHolder = new ViewHolder(dialogView);
                    if (bean.getData().getPurseinfo().size() > 0) {

                        viewHolder.mRyYg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                        final List<BindYGPrepareBean.DataBean.PurseinfoBean> purseinfoBeanList = bean.getData().getPurseinfo();
                        // Zero-balance entries are removed in place through the iterator, which
                        // avoids the ConcurrentModificationException a for-each removal would
                        // throw; balances 5, 0, 3 leave two entries, 5 and 3.
                        Iterator<BindYGPrepareBean.DataBean.PurseinfoBean> it = purseinfoBeanList.iterator();
                        while (it.hasNext()) {
                            if (it.next().getBalance() == 0) {
                                it.remove();
                            }
                        }
                        // Filtering can empty a list that was not empty before, so the empty state
                        // is set here as well as in the outer else.
                        if (purseinfoBeanList.size() == 0) {
                            viewHolder.mRyYg.setVisibility(View.GONE);
                            viewHolder.mIvNotData.setVisibility(View.VISIBLE);
                            viewHolder.mTvNotSyncData.setVisibility(View.VISIBLE);
                            // No listener is set on this path, and clicking is turned off and the
                            // button recolored, so sync does nothing.
                            viewHolder.mTvSycNow.setClickable(false);
                            viewHolder.mTvSycNow.setBackgroundColor(Color.parseColor("#98B3FF"));
                        } else {
                            viewHolder.mIvNotData.setVisibility(View.GONE);
                            viewHolder.mTvNotSyncData.setVisibility(View.GONE);
                            viewHolder.mRyYg.setVisibility(View.VISIBLE);
                            BindYGPrepareAdapter bindYGPrepareAdapter = new BindYGPrepareAdapter(R.layout.item_bind_yg_prepare, purseinfoBeanList);
                            viewHolder.mRyYg.setAdapter(bindYGPrepareAdapter);
                            // Held in a final local so the click listener can send it later.
                            final String nodeCode = bean.getData().getNodecode();
                            viewHolder.mTvSycNow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog closes before the request, and the password is
                                    // read from the field again and encoded the same way as in the
                                    // prepare step.
                                    dialog.dismiss();
                                    String pwd = mEdtPwd.getText().toString();
                                    showLoading();
                                    OkHttpUtils.getInstance().getStringWithParam(BindYGActivity.this, ApiHelper.bindYGAccountUrl(), REQUEST_NETWORK_BIND_YG, Params.getBindYGAccountParams(nodeCode, EncodeUtils.base64Encode2String(pwd.getBytes())));
                                }
                            });
                        }
                    } else {
                        viewHolder.mRyYg.setVisibility(View.GONE);
                        viewHolder.mIvNotData.setVisibility(View.VISIBLE);
                        viewHolder.mTvNotSyncData.setVisibility(View.VISIBLE);
                        viewHolder.mTvSycNow.setClickable(false);
                        viewHolder.mTvSycNow.setBackgroundColor(Color.parseColor("#98B3FF"));
                    }
                    // Cancel only closes the dialog; no request is sent and the form keeps its
                    // contents.
                    viewHolder.mTvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    ToastUtils.showShort(bean.getMessage());
                }
                break;
            case REQUEST_NETWORK_BIND_YG:
                // Parsed as a plain JsonObject, and only its "result" and "message" keys are read.
                JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                // On a positive result any running MainActivity is finished and a new one started
                // before this screen closes; the message is shown either way.
                if (jsonObject.get("result").getAsInt() > 0) {
                    ActivityUtils.finishActivity(MainActivity.class);
                    startActivity(new Intent(BindYGActivity.this, MainActivity.class));
                    finish();
                }
                ToastUtils.showShort(jsonObject.get("message").getAsString());
                break;
            case REQUEST_BIND_YG_INFO:
                BindYGInfoBean bindYGInfoBean = new Gson().fromJson(response, BindYGInfoBean.class);
                // A non-positive result shows nothing; a positive one without data shows the
                // server message.
                if (bindYGInfoBean.getResult() > 0) {
                    if (null == bindYGInfoBean.getData()) {
                        ToastUtils.showShort(bindYGInfoBean.getMessage());
                    } else {
                        String nodeCode = bindYGInfoBean.getData().getNodecode();
                        // The returned node code becomes the account, and turning off focus keeps
                        // the user from editing it.
                        mEdtAccount.setText(nodeCode);
                        mEdtAccount.setFocusable(false);
                    }
                }
                break;
        }
    }

    @Override
    public void onFailResponse(Call call, IOException exception, int requestCode) {
        // A failure in any of the three requests dismisses the dialog and shows the exception
        // text.
        dissmissDialog();
        ToastUtils.showShort(exception.getMessage());
    }

    /**
     * Holds the views of dialog_bind_yg; each prepare reply that opens the dialog builds a new
     * holder.
     */
    static class ViewHolder {
        @BindView(R.id.ry_dialog_bind_yg)
        RecyclerView mRyYg;
        @BindView(R.id.iv_dialog_bind_yg_not_data)
        ImageView mIvNotData;
        @BindView(R.id.tv_dialog_bind_yg_cancel)
        TextView mTvCancel;
        @BindView(R.id.tv_dialog_bind_yg_syc_now)
        TextView mTvSycNow;
        @BindView(R.id.tv_dialog_bind_yg_not_sync_data)
        TextView mTvNotSyncData;

        /**
         * Binds against the given dialog view rather than the activity.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
