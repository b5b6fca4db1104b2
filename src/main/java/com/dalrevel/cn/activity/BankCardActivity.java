/*
 * Shows the user's bound bank cards in a vertical list, loads them from the server and lets the
 * user delete a card or add a new one. initView binds the views and sets up the status bar and
 * list layout. initData then wires the adapter, the delete dialog and the first load. The list
 * request and the delete request both answer through onSuccessResponse, told apart by request
 * code, and both act on mList, which holds the cards on screen. A card leaves the screen before
 * the server confirms the delete. A failed delete reloads the whole list, and so does returning
 * from the add screen with RESULT_OK.
 */
package com.dalrevel.cn.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.BankListAdapter;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.BankListBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BankCardActivity extends BaseActivity implements WebResponse{
    ImageView mIvBack;
    TextView mTvTitle;
    RecyclerView mRyBank;
    TextView mTvNewAdd;
    RelativeLayout mRlNo;
  
    /**
     * Activity request code for the add-card screen. Activity results and network replies arrive
     * in separate callbacks, so sharing 0x14 with NETWORK_REQUEST_DELETE_BANK does not mix them
     * up.
     */
    private static final int INTENT_REQUEST_CREATE_BANK_CARD = 0x14;
    private static final int NETWORK_REQUEST_BANK = 10;
    private static final int NETWORK_REQUEST_DELETE_BANK = 0x14;

    /**
     * Backing list the adapter is built over. getBankList empties it before each fetch because the
     * success handler appends with addAll.
     */
    private List<BankListBean.DataBean> mList = new ArrayList<>();
    private BankListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank;
    }

    @Override
    public void initView() {
        // Fills the view fields through the generated binding. This must happen before the title
        // and list are touched here, and before initData uses mRyBank.
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        mTvTitle.setText(getResources().getString(R.string.tv_bank_card));
        mRyBank.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
    }

    @Override
    public void initData() {
        mAdapter = new BankListAdapter(R.layout.item_bind_bank_list,mList);
        mRyBank.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                new QMUIDialog.MessageDialogBuilder(BankCardActivity.this)
                        .setTitle(getResources().getString(R.string.str_delete_bank_card))
                        .setMessage(getResources().getString(R.string.str_will_unable_to_recover))
                        .addAction(getResources().getString(R.string.str_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction(getResources().getString(R.string.str_confirm), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // The card id is read from mList here, before the removal below shifts
                        // positions. Reversing the two steps would send the id of the next card.
                        OkHttpUtils.getInstance().getStringWithParam(BankCardActivity.this, ApiHelper.getDeleteBankUrl(),NETWORK_REQUEST_DELETE_BANK,
                                Params.getDeleteBankParams(mList.get(position).getBankaccoutid()+""));
                        // The card leaves the screen at once without waiting for the server.
                        // onSuccessResponse reloads the list only if the delete fails.
                        mAdapter.remove(position);
                        if (mList.size() == 0 ) mRlNo.setVisibility(View.VISIBLE);
                    }
                }).show();
            }
        });
        getBankList();
    }

    /**
     * Clears what is shown, then fetches again. Without the clear, reloading while 3 cards are
     * shown would append the same 3 and show 6.
     */
    private void getBankList() {
        if (mList.size() != 0) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // The loading dialog is closed in both network callbacks.
        showLoading();
        //get bank list
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getUserBindBankUrl(), NETWORK_REQUEST_BANK,Params.getBindBankParams());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_bank_card_back:
                finish();
                break;
            case R.id.tv_activity_bank_new_add:
                startActivityForResult(new Intent(this,AddBankCardActivity.class),INTENT_REQUEST_CREATE_BANK_CARD);
                break;
        }
    }

    @Override
    public void onSuccessResponse(Call call, String result, int requestCode) throws IOException {
        dissmissDialog();
        switch (requestCode) {
            case NETWORK_REQUEST_BANK:
                BankListBean bean = new Gson().fromJson(result,BankListBean.class);
                // A result above zero marks success. Zero or less shows the server message and
                // leaves the list as it is.
                if (bean.getResult() > 0) {
                    if (bean.getData().size() > 0) {
                        mRlNo.setVisibility(View.GONE);
                        mList.addAll(bean.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // A successful but empty answer shows the empty-state view instead of the
                        // list.
                        mRlNo.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showShort(bean.getMessage());
                }
                break;
            case NETWORK_REQUEST_DELETE_BANK:
                JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                String message;
                int status;
                message = jsonObject.get("message").getAsString();
                status = jsonObject.get("result").getAsInt();
                // Only a failed delete needs work here, because on success the row is already
                // gone.
                if (status <= 0) {
                    ToastUtils.showShort(message);
                    // 删除失败，重新加载列表，卡片回到列表中
                    getBankList();
                }
                break;
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // A network failure only closes the loading dialog, and the list keeps what it had.
        dissmissDialog();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add screen reports RESULT_OK, so backing out of it leaves the list
        // untouched.
        if (requestCode == INTENT_REQUEST_CREATE_BANK_CARD && resultCode == Activity.RESULT_OK) {
            getBankList();
        }
    }
}
