/*
 * Shows a payment's merchant, amount and wallet from Intent extras and collects a payment password
 * in a grid input. When the grid is full, the password is Base64-encoded and returned to the
 * caller under the extra "inputFinish" with RESULT_OK. The close icon instead hides the soft
 * keyboard and finishes with no result.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.EncodeUtils;
import com.jungly.gridpasswordview.GridPasswordView;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.utils.GlideApp;
import com.dalrevel.cn.utils.KeybordUtils;

public class PaymentPasswordActivity extends BaseActivity {

    ImageView mIvClose;
    TextView mTvMerchant;
    TextView mTvMoney;
    ImageView mIvIcon;
    TextView mTvPurseName;
    TextView mTvBalance;
    LinearLayout mLlPaymentMethod;
    GridPasswordView mGpvPassword;
    private String pursename;
    private String icon;
    private String balance;
    private String amount;
    private String subject;


    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_password;
    }

    @Override
    public void initView() {
        // Fills the view fields through the binding class, so initData, which writes to those
        // fields, has to run after this.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Any extra the caller leaves out reads as null here.
        amount = intent.getStringExtra("amount");
        subject = intent.getStringExtra("subject");
        pursename = intent.getStringExtra("pursename");
        icon = intent.getStringExtra("icon");
        balance = intent.getStringExtra("balance");
        mTvMerchant.setText(subject);
        mTvMoney.setText(amount);
        GlideApp.with(this).load(icon).placeholder(R.drawable.ic_placeholder).into(mIvIcon);
        mTvPurseName.setText(pursename);

        mTvBalance.setText(String.format(getResources().getString(R.string.str_balance), balance));
        mGpvPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                Intent intent = new Intent();
                intent.putExtra("inputFinish", EncodeUtils.base64Encode2String(psw.getBytes()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_payment_password_close:
                if (KeybordUtils.isSoftInputShow(this)) {
                    KeybordUtils.closeKeybord(null, this);
                }

                // Finishing without setResult gives the caller RESULT_CANCELED, which is how it
                // tells a dismissal from a finished entry.
                finish();
                break;
            default:
                break;

        }
    }
}
