/*
 * Payment popup that adds a title and a back button to the keypad sheet built by BasePayPop.
 * setTitleText always stores the text, but it only writes it into the title view while the stored
 * show flag is true.
 */
package com.lorbeto.numberkeyboard.popWindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbeto.numberkeyboard.R;

public class AuthPayPopWindow extends BasePayPop {
    private TextView mTitle;
    private boolean isShow =false;
    private ImageView imageViewBack;
    private String mTitleText ;

    public AuthPayPopWindow (Context context) {
        super(context);
    }

    /**
     * Every call makes the title visible, whatever the argument; the argument only decides whether
     * later setTitleText calls update the view.
     */
    public void setShow(boolean show) {
        mTitle.setVisibility(View.VISIBLE);
        isShow = show;
    }

    public void setImageViewBackShow() {
        imageViewBack.setVisibility(View.VISIBLE);
        imageViewBack .setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick( View view ) {
                dismiss ();
            }
        } );
    }

    public void setTitleText( String mTitleText ) {
        if (isShow){
            mTitle.setText(mTitleText);
        }

        this.mTitleText = mTitleText;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.pop_auth_pay_layout;
    }

    @Override
    protected void initView(View view) {
        mTitle = view.findViewById(R.id.title);
        imageViewBack = view.findViewById(R.id.image_back);
        super.initView(view);
    }

}
