/*
 * Gives fragments the same single loading dialog as BaseActivity: showLoading builds it on the
 * host activity only while the fragment is attached, and dissmissDialog hides it if visible.
 */
package com.dalrevel.cn.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.dalrevel.cn.R;

public abstract class BaseFragment extends Fragment {

    public QMUITipDialog qmuiTipDialog;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 默认 loading
     */
    public void showLoading() {
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            return;
        }
        // getString and getActivity need an attached fragment; when detached the call does nothing
        // and no dialog appears.
        if (isAdded()) {
            qmuiTipDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(getString(R.string.str_dialog_loading))
                    .create();
            qmuiTipDialog.show();
        }
    }

    /**
     * 隐藏loading
     */
    public void dissmissDialog() {
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
        }
    }

}
