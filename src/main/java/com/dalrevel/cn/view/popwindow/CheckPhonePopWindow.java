/*
 * Shows a full-screen, focusable popup that displays a user's nickname, account and phone number
 * and collects a verification code, which it passes to an OnTransferListener when confirmed. The
 * constructor inflates the layout and wires the views, so updateView and getFocus can be called
 * right after it. The typed code lives in mCode, which the input view's callbacks fill or clear
 * and which the confirm and cancel buttons read and reset. Confirming does nothing until the input
 * view has reported a complete code.
 */
package com.dalrevel.cn.view.popwindow;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.dalrevel.cn.R;
import com.dalrevel.cn.utils.SoftInputUtil;
import com.dalrevel.cn.view.verification.VerificationCodeInputView;

public class CheckPhonePopWindow extends PopupWindow implements View.OnClickListener {

    private OnTransferListener mOnTransferListener;

    TextView tv_nick_name, tv_account, tv_phone, tv_confirm, tv_canel;
    VerificationCodeInputView vciv_code;

    /**
     * Empty means no complete code has been entered; confirm checks this before acting.
     */
    private String mCode = "";
    private Context mContext;

    public CheckPhonePopWindow(Context context, OnTransferListener onTransferListener) {
        super(context);

        this.mContext = context;
        mOnTransferListener = onTransferListener;

        initAttributes();
    }

    /**
     * Called from the constructor once mContext is set; initViews looks up the views in the
     * inflated tree before it becomes the content view.
     */
    protected void initAttributes() {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_check_phone, null);

        initViews(view);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    protected void initViews(View view) {
        tv_nick_name = (TextView) view.findViewById(R.id.tv_nick_name);
        tv_account = (TextView) view.findViewById(R.id.tv_account);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_canel = (TextView) view.findViewById(R.id.tv_canel);

        vciv_code = (VerificationCodeInputView) view.findViewById(R.id.vciv_code);

        tv_canel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        vciv_code.setOnClickListener(this);

        vciv_code.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInput() {
                // Partial input clears a code completed before.
                mCode = "";
            }

            @Override
            public void onComplete(String code) {
                // Only a complete code is stored.
                mCode = code;
            }
        });
    }

    public void updateView(String nickName, String account, String phone) {
        tv_nick_name.setText("昵称: " + nickName);
        tv_account.setText("账号: " + account);
        tv_phone.setText("手机号: " + phone);
    }

    /**
     * Focus is set 200 ms later, through a Handler on the calling thread's looper, not at once.
     */
    public void getFocus() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                vciv_code.setFocus();
            }

        }, 200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_canel:
                // Cancel hides the keyboard and wipes both the view's digits and mCode, so a
                // reopened popup starts blank.
                SoftInputUtil.hideSoftInput(mContext, vciv_code);
                vciv_code.clearCode();
                mCode = "";
                this.dismiss();
                break;
            case R.id.tv_confirm: {
                // An empty code leaves the popup open and the listener uncalled.
                if (!ObjectUtils.isEmpty(mCode)) {
                    SoftInputUtil.hideSoftInput(mContext, vciv_code);
                    // The popup is dismissed before the listener runs; the input is cleared only
                    // after the listener returns.
                    this.dismiss();
                    mOnTransferListener.onConfirmTransfer(mCode);
                    vciv_code.clearCode();
                    mCode = "";
                }

                break;
            }
        }
    }

    public interface OnTransferListener {
        void onConfirmTransfer(String code);
    }
}
