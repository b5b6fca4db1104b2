/*
 * Builds its whole layout in the constructor: a dimmed full-screen frame holds the inflated
 * reminder card, whose text views get labels and this popup as their click listener. updateView
 * fills the card text, and onClick handles taps from the frame and from both buttons.
 */
package com.dalrevel.cn.view.popwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrevel.cn.R;
import com.dalrevel.cn.utils.DensityUtils;
import com.dalrevel.cn.utils.ScreenUtils;

/**
 * Full-screen dimmed popup that shows the payee and asks to confirm the transfer; confirm hands
 * over to the listener, cancel or a tap on the dim area only closes it.
 */
public class TipsConfirmPopWindow extends PopupWindow implements View.OnClickListener {

    private OnTipsTransferListener mOnTipsTransferListener;

    TextView tv_content, tv_yes, tv_no;

    private Context mContext;

    public TipsConfirmPopWindow(Context context, OnTipsTransferListener onTipsTransferListener) {
        super(context);

        this.mContext = context;
        mOnTipsTransferListener = onTipsTransferListener;

        // The layout is built here, so the views exist as soon as the constructor returns and
        // updateView may be called at once.
        initAttributes();
    }

    protected void initAttributes() {
        FrameLayout root = new FrameLayout(mContext);
        // Half-transparent black behind the card; the frame fills the window, so this tints the
        // whole screen.
        root.setBackgroundColor(0x80000000);
        // A tap on the dim area reaches onClick, which only dismisses, because the frame's id is
        // not tv_yes.
        root.setOnClickListener(this);

        // Inflating against root with attach false keeps the layout's attributes resolved for a
        // FrameLayout, while the view is added by hand below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_remind, root, false);
        // Same card width as the app's other reminder dialogs; clicks on the card stay on it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ScreenUtils.getScreenWidth(mContext) * 3 / 4 - DensityUtils.dp2px(mContext, 15),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Without this, taps on the card would fall through to the frame and close the popup.
        view.setClickable(true);
        // On a 1080 px screen at density 3, the card is 1080*3/4 = 810 minus 15 dp = 45, so 765 px
        // wide, centered in the frame.
        root.addView(view, params);

        initViews(view);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the back key close the window.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    protected void initViews(View view) {
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_yes = (TextView) view.findViewById(R.id.tv_yes);
        tv_no = (TextView) view.findViewById(R.id.tv_no);

        tv_yes.setText(R.string.str_confirm);
        tv_no.setText(R.string.str_cancel);
        tv_yes.setOnClickListener(this);
        tv_no.setOnClickListener(this);
    }

    public void updateView(String nickName, String account, String phone) {
        // Joins the three values into labelled lines; a null argument shows as the text null.
        tv_content.setText("昵称: " + nickName + "\n账号: " + account + "\n手机号: " + phone);
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses first, so the listener runs after the window is gone; only tv_yes
        // reaches the listener, which then must not be null.
        this.dismiss();
        if (v.getId() == R.id.tv_yes) {
            mOnTipsTransferListener.onConfirmTransfer();
        }
    }

    public interface OnTipsTransferListener {
        void onConfirmTransfer();
    }
}
