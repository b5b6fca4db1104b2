/*
 * Base for full-screen payment popups. The constructor inflates the layout a subclass names, calls
 * initView to wire the keypad to the password field, then sets the window's size and focus. Key
 * presses edit the field or cancel; when the field reports finished input, the text goes to the
 * listener set by setOnPayListener. initView runs during this constructor, so overrides run before
 * their own class's field initialisers.
 */
package com.lorbeto.numberkeyboard.popWindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorbeto.numberkeyboard.R;
import com.lorbeto.numberkeyboard.widget.Keyboard;
import com.lorbeto.numberkeyboard.widget.PayEditText;

public abstract class BasePayPop extends PopupWindow {
    protected Context mContext;
    protected Keyboard mKeyboard;
    protected PayEditText mPayEditText;
    private PayEnterPassWordListener mListener;

    public BasePayPop(Context context) {
        super(context);
        mContext = context;
        View view = View.inflate(mContext, getLayoutResource(), null);
        setContentView(view);
        initView(view);
        initPop();
    }

    protected abstract int getLayoutResource();

    private void initPop() {
        // With no background drawable and match-parent width and height, the popup covers the
        // whole screen; focusable lets it take input focus while shown.
        setBackgroundDrawable(null);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
    }

    public void setOnPayListener(PayEnterPassWordListener listener) {
        mListener = listener;
    }

    protected void initView(View view) {
        mKeyboard = view.findViewById(R.id.keyboardView);
        mPayEditText = view.findViewById(R.id.payEditText);
        mKeyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Position 11 calls remove on the field and position 9 closes the popup; every
                // other position adds the key's value to the field.
                if (position == 11) {
                    mPayEditText.remove();
                } else if (position == 9) {
                    // The popup is dismissed before onCancel runs, so the listener sees it already
                    // closed.
                    dismiss();
                    if (mListener != null) {
                        mListener.onCancel();
                    }
                } else {
                    mPayEditText.add(value);
                }
            }
        });

        mPayEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String inputText) {
                if (mListener != null) {
                    mListener.onInputFinished(inputText);
                }
            }
        });
    }

    public interface PayEnterPassWordListener {
        void onCancel();
        void onInputFinished(String passWord);
    }
}
