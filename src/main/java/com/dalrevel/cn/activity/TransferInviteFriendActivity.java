/*
 * Lets the user pick phone contacts, read from the intent extra "unRegisterContactList", and
 * invite them with one request. initData turns each contact that has a phone into a
 * TransferInviteFriendBean row in allDataList, which the adapter shows. Typing in the search box
 * filters rows into screeningList, and the select-all box checks or clears every row. Per-row
 * checks arrive through onCheckChange, which recounts checked rows to enable the invite button and
 * sync the select-all box. The invite click joins checked phones with "|" and sends them through
 * OkHttpUtils, with this activity as the WebResponse callback that hides the loading dialog and
 * shows the server message.
 */
package com.dalrevel.cn.activity;

import android.content.res.ColorStateList;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.TransferInviteFriendAdapter;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.PhoneContactModel;
import com.dalrevel.cn.bean.TransferInviteFriendBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TransferInviteFriendActivity extends BaseActivity implements TransferInviteFriendAdapter.ItemCheckChangeListener, WebResponse {
    /**
     * These view fields are assigned by the ButterKnife binding in initView, so they are null
     * before it runs.
     */
    ImageView mIvBack;
    TextView mTvTitle;
    EditText mEdtSearch;
    RecyclerView mRyInvite;
    CheckBox mSelectAll;
    QMUIRoundButton mQbInviteFriend;
    TransferInviteFriendAdapter transferInviteFriendAdapter;

    private List<PhoneContactModel> noRegisterList = new ArrayList<>();
    private List<PhoneContactModel> searchList = new ArrayList<>();
    private boolean isSearchModel = false;
    /**
     * Every row lives here, and check state is kept on these beans; screeningList holds the same
     * objects, so a check made while filtering shows in the full list too.
     */
    private List<TransferInviteFriendBean> allDataList = new ArrayList<>();
    //存放赛选后的数据
    private List<TransferInviteFriendBean> screeningList = new ArrayList<>();
    /**
     * True when every row is checked; flipped by the select-all click and recomputed in
     * onCheckChange.
     */
    public boolean isCheckAll = false;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setStatusBar();
    }

    @Override
    public void initData() {
        // The watcher refers to transferInviteFriendAdapter, which is only created by
        // initRecycleView at the end of this method.
        addEditTextChange();
        // Nothing is checked yet, so the invite button starts disabled and grey.
        mQbInviteFriend.setEnabled(false);
        mQbInviteFriend.setTextColor(getResources().getColor(R.color.app_color_common_white));
        setBgColorForQMUIRB(mQbInviteFriend, R.color.color_D4D4D4);
        noRegisterList = (List<PhoneContactModel>) getIntent().getSerializableExtra("unRegisterContactList");
        for (int i = 0; i < noRegisterList.size(); i++) {
            // Contacts with an empty phone are skipped so every row has a phone for search and
            // invite; three contacts with one phone missing give two rows.
            if (ObjectUtils.isNotEmpty(noRegisterList.get(i).getContactPhone())) {
                TransferInviteFriendBean transferInviteFriendBean = new TransferInviteFriendBean();
                transferInviteFriendBean.setName(noRegisterList.get(i).getContactName());
                transferInviteFriendBean.setPhone(noRegisterList.get(i).getContactPhone());
                transferInviteFriendBean.setUserUrl(noRegisterList.get(i).getContactPhotoUrl());
                transferInviteFriendBean.setCheck(false);
                allDataList.add(transferInviteFriendBean);
            }
        }
        initRecycleView();
    }

    private void initRecycleView() {
        mRyInvite.setLayoutManager(new LinearLayoutManager(this));
        mRyInvite.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter gets allDataList itself, so setCheck on its beans shows after a notify.
        transferInviteFriendAdapter = new TransferInviteFriendAdapter(R.layout.item_transfer_invite_friend, allDataList);
        // Shown when the list has no rows, such as when no contact had a phone.
        transferInviteFriendAdapter.setEmptyView(getEmptyView(R.mipmap.no_data_view, getResources().getString(R.string.no_contact_person_yet), getResources().getColor(R.color.textColor2), 15.0F));
        transferInviteFriendAdapter.setOnItemCheckChangeListener(this);
        mRyInvite.setAdapter(transferInviteFriendAdapter);
        transferInviteFriendAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_invite_friend;
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.select_all:
                // The toggle follows isCheckAll, not the box's own state; the box is hidden while
                // filtering, so this always acts on the full list.
                if (isCheckAll) {
                    isCheckAll = false;
                    for (int i = 0; i < allDataList.size(); i++) {
                        allDataList.get(i).setCheck(false);
                    }
                    mQbInviteFriend.setEnabled(false);
                    mQbInviteFriend.setTextColor(getResources().getColor(R.color.app_color_common_white));
                    setBgColorForQMUIRB(mQbInviteFriend, R.color.color_D4D4D4);
                } else {
                    isCheckAll = true;
                    for (int i = 0; i < allDataList.size(); i++) {
                        allDataList.get(i).setCheck(true);
                    }
                    mQbInviteFriend.setEnabled(true);
                    mQbInviteFriend.setTextColor(getResources().getColor(R.color.app_color_common_white));
                    setBgColorForQMUIRB(mQbInviteFriend, R.color.color_app_theme);
                }
                transferInviteFriendAdapter.notifyDataSetChanged();
                break;
            case R.id.qb_invite_friend:
                // Each checked phone is followed by "|", so phones 111 and 222 give "111|222|".
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < allDataList.size(); i++) {
                    if (allDataList.get(i).isCheck()) {
                        buffer.append(allDataList.get(i).getPhone() + "|");
                    }
                }
                // The loading dialog is hidden in both onSuccessResponse and onFailResponse.
                showLoading();
                // Request code 1 is passed, but neither callback reads it.
                OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getInviteUeUser(), 1, Params.getUEUser(buffer.toString()));
                break;
        }
    }

    /**
     * QMUIRoundButton设置背景色
     */
    private void setBgColorForQMUIRB(QMUIRoundButton qmuiRoundButton, int color) {
        // Only the fill color of the existing round drawable is changed, so the button keeps its
        // shape.
        QMUIRoundButtonDrawable qmuiRoundButtonDrawable = (QMUIRoundButtonDrawable) qmuiRoundButton.getBackground();
        qmuiRoundButtonDrawable.setBgData(ColorStateList.valueOf(getResources().getColor(color)));
    }

    private void addEditTextChange() {
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // screeningList is reused, so it is emptied before refilling; stale matches from
                // the last keystroke would otherwise stay.
                screeningList.clear();
                transferInviteFriendAdapter.setKeyWord(s.toString());
                //利用EditText内容赛选列表信息
                if (ObjectUtils.isNotEmpty(s.toString())) {
                    //有输入
                    mSelectAll.setVisibility(View.GONE);
                    for (int i = 0; i < allDataList.size(); i++) {
                        // Matching is case-sensitive substring on name or phone; a contact may
                        // have no name.
                        if ((allDataList.get(i).getName() != null && allDataList.get(i).getName().contains(s.toString())) || allDataList.get(i).getPhone().contains(s.toString())) {
                            screeningList.add(allDataList.get(i));
                        }
                    }
                    transferInviteFriendAdapter.setNewData(screeningList);
                    transferInviteFriendAdapter.notifyDataSetChanged();
                } else {
                    mSelectAll.setVisibility(View.VISIBLE);
                    // Empty text brings back the full list and the select-all box.
                    transferInviteFriendAdapter.setNewData(allDataList);
                    transferInviteFriendAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onCheckChange(boolean ischeck, int position, String inviteStr) {
        // The count runs over allDataList, not the visible rows, so checks hidden by a filter
        // still count; with 5 rows and 2 checked, checking one more gives 3, which enables the
        // button but leaves select-all unchecked.
        int count = 0;
        for (int i = 0; i < allDataList.size(); i++) {
            // position refers to the list shown, filtered or not; its rows are the same objects as
            // in allDataList, so only the tapped contact changes.
            if (allDataList.get(i) == transferInviteFriendAdapter.getItem(position)) {
                allDataList.get(i).setCheck(ischeck);
            }
            if (allDataList.get(i).isCheck()) {
                count++;
            }
        }
        if (count != 0) {
            mQbInviteFriend.setEnabled(true);
            mQbInviteFriend.setTextColor(getResources().getColor(R.color.app_color_common_white));
            setBgColorForQMUIRB(mQbInviteFriend, R.color.color_app_theme);
        } else {
            mQbInviteFriend.setEnabled(false);
            mQbInviteFriend.setTextColor(getResources().getColor(R.color.app_color_common_white));
            setBgColorForQMUIRB(mQbInviteFriend, R.color.color_D4D4D4);
        }
        // With no rows, count 0 equals size 0, so isCheckAll becomes true and the box is checked.
        if (count == allDataList.size()) {
            //说明全部选中
            isCheckAll = true;
            mSelectAll.setChecked(true);
        } else {
            isCheckAll = false;
            mSelectAll.setChecked(false);
        }
        transferInviteFriendAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccessResponse(Call call, String response, int request) throws IOException {
        // The body must be a JSON object with "result" and "message"; a missing key makes get
        // return null and the next call throw.
        JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
        int result = jsonObject.get("result").getAsInt();
        String message = jsonObject.get("message").getAsString();
        // A positive result shows the message and closes the screen; otherwise the screen stays
        // open and shows the message.
        dissmissDialog();
        if (result > 0) {
            //邀请成功返回
            ToastUtils.showShort(message);
            finish();
        } else {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int request) {
        // A network failure only hides the loading dialog; checks stay as they were, so the user
        // can tap invite again.
        dissmissDialog();
    }
}
