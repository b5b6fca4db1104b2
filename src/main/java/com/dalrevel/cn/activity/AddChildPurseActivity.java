/*
 * Lets the user create a sub-wallet under an existing wallet. initData reads the parent wallet's
 * id from the launching intent and greys out and disables the create button. It then sets up the
 * top bar and a text watcher that enables the button only while the name input has text. A tap on
 * the button, routed through onViewClicked, sends the id and the name with OkHttpUtils. The answer
 * comes back through the WebResponse callbacks tagged with NETWORK_REQUEST_CREARE_SUB_PURSE, and a
 * positive result closes the screen.
 */
package com.dalrevel.cn.activity;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.MsgBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;

import java.io.IOException;

import okhttp3.Call;

/**
 * describe:创建子钱包
 */
public class AddChildPurseActivity extends BaseActivity implements WebResponse {

    private static final String TAG = "AddChildPurseActivity==";
    QMUITopBar mTopbar;
    EditText mAddChildPurseEt;
    Button mAddChildPurseBtn;
    TextView addChildPurseTv;
    RelativeLayout addChildPurseLayout;
    ImageView mDelIv;
    TextView addChildPurseExplainTv;

    /**
     * Parent wallet id taken from the "purseId" intent extra; it is read once in initData and sent
     * with every create request.
     */
    private String purseId;
    private String childPurseName;
    /**
     * Request code passed to OkHttpUtils and matched in onSuccessResponse to recognise this
     * screen's create request.
     */
    public static final int NETWORK_REQUEST_CREARE_SUB_PURSE = 10;

    @Override
    public void initView() {
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        // Fills the view fields through the generated binding. The fields stay null until this
        // runs, so it must come before any code that touches them.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_child_purse;
    }

    @Override
    public void initData() {
        purseId = getIntent().getStringExtra("purseId");
        // 默认灰色，不可点击
        mAddChildPurseBtn.setBackgroundResource(R.drawable.gray_circular_bead_shape);
        mAddChildPurseBtn.setClickable(false);
        initTopBar();
        // From here on the watcher keeps the button's background and clickability in step with the
        // input.
        initTextChangedListener();
    }

    private void initTopBar() {
        mTopbar.setTitle(getResources().getString(R.string.str_new_child_purse_title));
        mTopbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }


    //输入框添加TextChangedListener监听
    public void initTextChangedListener() {
        mAddChildPurseEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "a" gives length 1, so the delete icon appears and the button
                // turns yellow and clickable. Clearing the text, including through the delete
                // icon's setText(""), gives length 0 and restores the grey, disabled state.
                if (s.length() > 0) {
                    mDelIv.setVisibility(View.VISIBLE);
                    mAddChildPurseBtn.setBackgroundResource(R.drawable.yellow_circular_bead_shape);
                    mAddChildPurseBtn.setClickable(true);
                } else {
                    mDelIv.setVisibility(View.GONE);
                    mAddChildPurseBtn.setBackgroundResource(R.drawable.gray_circular_bead_shape);
                    mAddChildPurseBtn.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void addChildPurse() {
        childPurseName = mAddChildPurseEt.getText() + "";
        // Blank input and the literal text "null" are rejected with a toast before any request is
        // made.
        if (childPurseName == null || "".equals(childPurseName) || "null".equals(childPurseName)) {
            ToastUtils.showShort(getResources().getString(R.string.str_new_child_purse_toast));
            return;
        }
        // The loading dialog is dismissed in both response callbacks, so each request must end in
        // one of them.
        showLoading();
        OkHttpUtils.getInstance().getStringWithParam(
                this,
                ApiHelper.getCreateSubPurseUrl(),
                NETWORK_REQUEST_CREARE_SUB_PURSE,
                Params.getCreateSubPurseParams(purseId, childPurseName));
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        LogUtils.dTag(TAG, "onSuccessResponse== response = " + response);
        dissmissDialog();
        if (requestCode == NETWORK_REQUEST_CREARE_SUB_PURSE) {
            Gson gson = new Gson();
            // MsgBean carries the server's message and result code. The message is toasted
            // whatever the result is.
            MsgBean bean = gson.fromJson(response, MsgBean.class);
            ToastUtils.showShort(bean.getMessage());
            // Only a positive result counts as success. Zero or a negative result leaves the
            // screen open, so the user can adjust the name and retry.
            if (bean.getResult() > 0) {
                //创建钱包成功,关闭该页面
                finish();
            }
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // On network failure the dialog is closed and a generic error toast is shown, and the
        // typed name is kept.
        dissmissDialog();
        ToastUtils.showShort(R.string.network_anomaly_please_again);
    }

    /**
     * Called by the generated binding for the create button and the delete icon. Any other id
     * matches no case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addChildPurseBtn:
                addChildPurse();
                break;
            case R.id.delIv:
                mAddChildPurseEt.setText("");
                break;
        }
    }
}
