/*
 * Payment-password popup built from the pop_enter_password layout: key presses on the number
 * keyboard edit the PayEditText, and its completion is forwarded to the OnPasswordInputFinish
 * listener. Both cancel routes go through cancel(), which lets the listener decide how to close.
 * The remaining public methods only forward to the wrapped PopupWindow.
 */
package com.dalrevel.cn.view.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalrevel.cn.R;
import com.lorbeto.numberkeyboard.widget.Keyboard;
import com.lorbeto.numberkeyboard.widget.PayEditText;

/**
 * 输入支付密码的弹出框：数字键盘输入 6 位密码后回调 inputFinish，取消键和关闭按钮回调 cancelPwdKeyBoard。
 * It holds its PopupWindow rather than extending it, so showAtLocation has the View overload only
 * and a caller's findViewById(...) argument is not ambiguous.
 */
public class PopEnterPassword {
    private final PopupWindow mPopupWindow;
    private PayEditText mPayEditText;
    private OnPasswordInputFinish mListener;

    public PopEnterPassword(Context context) {
        View view = View.inflate(context, R.layout.pop_enter_password, null);
        // Full width, wrapped height, and focusable (the last argument), so the popup takes focus
        // while it is shown.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        mPayEditText = view.findViewById(R.id.payEditText);
        // Fires only when PayEditText reports its input as finished; with no listener, the entered
        // password goes nowhere.
        mPayEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String inputText) {
                if (mListener != null) {
                    mListener.inputFinish(inputText);
                }
            }
        });
        Keyboard keyboard = view.findViewById(R.id.keyboardView);
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Keyboard positions are fixed: 11 deletes the last character, 9 cancels, and
                // every other position appends its value.
                if (position == 11) {
                    mPayEditText.remove();
                } else if (position == 9) {
                    cancel();
                } else {
                    mPayEditText.add(value);
                }
            }
        });
        view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    // 有监听时由监听方关闭弹框
    private void cancel() {
        if (mListener != null) {
            mListener.cancelPwdKeyBoard();
        } else {
            // Without a listener, cancelling just closes the popup.
            dismiss();
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
    }

    public void setOnFinishInput(OnPasswordInputFinish listener) {
        mListener = listener;
    }

    /**
     * Clears the digits entered so far without closing the popup.
     */
    public void setEmptyPassword() {
        mPayEditText.clear();
    }
}
