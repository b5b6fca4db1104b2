/*
 * Two-tab screen that swaps a pair of fragments inside the rootLayout container. initView binds
 * the views, builds both fragments once and shows the not-shipped one. On each tab click,
 * onViewClicked gives the chosen tab the theme background with white text and the other a white
 * background with black text. It then removes the other fragment and replaces the container with
 * the chosen one, recording a back stack entry. Both fragment instances live for the whole
 * activity and are reused on every switch.
 */
package com.dalrevel.cn.activity;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.base.BaseFragment;
import com.dalrevel.cn.fragment.IsShipmentFragment;
import com.dalrevel.cn.fragment.NotShipmentFragment;

/**
 * 功能描述: 出货<br>
 */
public class ShipmentActivity extends BaseActivity {
    private static final String TAG_NOT_SHIPMENT=NotShipmentFragment.class.getName();
    private static final String TAG_IS_SHIPMENT=IsShipmentFragment.class.getName();
    /**
     * Set by ShipmentActivity_ViewBinding when ButterKnife.bind runs, so they stay null until
     * initView has bound them.
     */
    QMUITopBar mTopbar;
    TextView mNotBoundBtn;
    TextView mIsBoundBtn;
    private NotShipmentFragment mNotShipmentFragment;
    private IsShipmentFragment mIsShipmentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shipment;
    }

    @Override
    public void initView() {
        QMUIStatusBarHelper.translucent(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        // Binding has to come before initTopBar, which dereferences mTopbar.
        ButterKnife.bind(this);
        initTopBar();
        mNotShipmentFragment=new NotShipmentFragment();
        mIsShipmentFragment=new IsShipmentFragment();
        // The first fragment is added without a back stack entry, so the initial state has nothing
        // to pop.
        getSupportFragmentManager().beginTransaction().add(R.id.rootLayout,mNotShipmentFragment).commit();
    }

    @Override
    public void initData() {

    }

    private void initTopBar() {
        mTopbar.setTitle(R.string.purchase_details_title);
        mTopbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Called by the binding's debounced listeners on both tab views; any other id falls through
     * the switch and changes nothing.
     */
    public void onViewClicked(View view) {
        LogUtils.dTag("onViewClicked===","onViewClicked===");
        switch (view.getId()) {
            case R.id.notBoundBtn:
                mNotBoundBtn.setBackgroundColor(ContextCompat.getColor(this,R.color.color_app_theme));
                mIsBoundBtn.setBackgroundColor(ContextCompat.getColor(this,R.color.durban_White));
                mNotBoundBtn.setTextColor(ContextCompat.getColor(this,R.color.durban_White));
                mIsBoundBtn.setTextColor(ContextCompat.getColor(this,R.color.app_color_common_black));
                removeFragment(mIsShipmentFragment);
                startFragment(mNotShipmentFragment,TAG_NOT_SHIPMENT);
                break;
            case R.id.isBoundBtn:
                mNotBoundBtn.setBackgroundColor(ContextCompat.getColor(this,R.color.durban_White));
                mIsBoundBtn.setBackgroundColor(ContextCompat.getColor(this,R.color.color_app_theme));
                mNotBoundBtn.setTextColor(ContextCompat.getColor(this,R.color.app_color_common_black));
                mIsBoundBtn.setTextColor(ContextCompat.getColor(this,R.color.durban_White));
                removeFragment(mNotShipmentFragment);
                startFragment(mIsShipmentFragment,TAG_IS_SHIPMENT);
                break;
        }
    }

    /**
     * Replace swaps out whatever sits in rootLayout, and addToBackStack under the same tag records
     * each switch; the returned int is the commit's back stack identifier, which no shown caller
     * reads.
     */
    public int startFragment(BaseFragment fragment, String tag) {
        return getSupportFragmentManager().beginTransaction().replace(R.id.rootLayout, fragment, tag).addToBackStack(tag).commit();
    }

    private void removeFragment(BaseFragment fragment){
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }
    @Override
    public void onBackPressed() {
        // Super pops a back stack entry if one exists, then finish closes the activity anyway, so
        // Back leaves the screen rather than stepping to the previous tab.
        super.onBackPressed();
        finish();
    }
}
