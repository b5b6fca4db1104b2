/*
 * Shows the user's in-app mails and keeps them in step with the server. The list is loaded once in
 * initData; tapping a mail opens it and, if it is still unread, asks the server to mark it read.
 * The Edit button switches to a mode where taps toggle selection, and the delete bar sends every
 * selected id in one request. Each request passes its own code, and onSuccessResponse uses that
 * code to decide how to update the adapter's list. Selection lives on the mail beans themselves,
 * and mReadMail holds the mail whose read request is in flight.
 */
package com.dalrevel.cn.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.MessageCenterAdapter;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.CustomMailsBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.view.DialogHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

/**
 * 消息中心:站内信列表,点开即已读(status 1),编辑模式下勾选删除(status 2)
 */
public class MessageCenterActivity extends BaseActivity implements WebResponse {
    /**
     * Request codes are handed to OkHttpUtils and come back in onSuccessResponse, which uses them
     * to tell the three calls apart.
     */
    private static final int REQUEST_NETWORK_MAILS = 10;
    private static final int REQUEST_NETWORK_READ = 20;
    private static final int REQUEST_NETWORK_DELETE = 30;
    /**
     * MODE_CHECK opens mails on tap. MODE_EDIT toggles their selection and shows the select-all
     * and delete bar.
     */
    private static final int MODE_CHECK = 0;
    private static final int MODE_EDIT = 1;
    private int mEditMode = MODE_CHECK;
    private TextView mTvEdit;
    private View mLlEdit;
    private MessageCenterAdapter mAdapter;
    /**
     * The mail whose read request was last sent; onSuccessResponse marks it read once the server
     * accepts.
     */
    private CustomMailsBean mReadMail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initView() {
        setStatusBar();
        QMUITopBar topbar = findViewById(R.id.topbar);
        topbar.setTitle(R.string.str_message_center_title);
        topbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        mTvEdit = findViewById(R.id.tv_activity_message_center_edit);
        // The same button toggles between the two modes; setEditMode updates its label to match.
        mTvEdit.setOnClickListener(v -> setEditMode(mEditMode == MODE_CHECK ? MODE_EDIT : MODE_CHECK));
        mLlEdit = findViewById(R.id.ll_activity_message_center_edit);
        findViewById(R.id.tv_activity_message_center_select_all).setOnClickListener(v -> selectAll());
        findViewById(R.id.tv_activity_message_center_delete).setOnClickListener(v -> confirmDelete());
        RecyclerView recyclerView = findViewById(R.id.rv_activity_message_center);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the adapter exists before the mail request returns;
        // setNewData later replaces the list.
        mAdapter = new MessageCenterAdapter(R.layout.item_message_center, new ArrayList<>());
        mAdapter.setEmptyView(getEmptyView(R.drawable.ic_no_data, getString(R.string.no_data), Color.GRAY, 14));
        // The item is looked up by position at tap time, so the bean passed on is the one
        // currently shown in that row.
        mAdapter.setOnItemClickListener((adapter, view, position) -> onMailClick(mAdapter.getItem(position)));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        showLoading();
        // The loading dialog shown here is dismissed by whichever response callback runs first.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getMailsUrl(), REQUEST_NETWORK_MAILS, Params.getMainsParams("0"));
    }

    private void onMailClick(CustomMailsBean mail) {
        // In edit mode a tap only flips the mail's select flag and redraws; it neither opens the
        // mail nor marks it read.
        if (mEditMode == MODE_EDIT) {
            mail.setSelect(!mail.isSelect());
            mAdapter.notifyDataSetChanged();
            return;
        }
        // The dialog opens right away for every mail; the read request below only runs when status
        // is 0.
        DialogHelper.showMessageDialog(this, mail.getTitle(), mail.getContent(), null, getString(R.string.str_confirm),
                null, (dialog, index) -> dialog.dismiss());
        // Status 0 means unread here; already-read mails send no request. The bean is updated only
        // after the server confirms.
        if (mail.getStatus() == 0) {
            mReadMail = mail;
            OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getEditMailStatusUrl(), REQUEST_NETWORK_READ,
                    Params.getEditMainStatusParams(String.valueOf(mail.getHisid()), "1"));
        }
    }

    /**
     * Every mode switch clears all selections. Entering edit mode therefore starts with nothing
     * selected, and leaving it drops any leftover ticks.
     */
    private void setEditMode(int editMode) {
        mEditMode = editMode;
        mAdapter.setEditMode(editMode);
        mTvEdit.setText(editMode == MODE_EDIT ? R.string.str_message_center_done : R.string.lbl_edit);
        mLlEdit.setVisibility(editMode == MODE_EDIT ? View.VISIBLE : View.GONE);
        for (CustomMailsBean mail : mAdapter.getData()) {
            mail.setSelect(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    //全部已选时取消全选,否则全选
    private void selectAll() {
        // Starts true and is ANDed with each flag, so it stays true only if every mail is
        // selected. For [selected, not selected] it ends false and both become selected; for
        // [selected, selected] it ends true and both are cleared. For an empty list the loops do
        // nothing.
        boolean all = true;
        for (CustomMailsBean mail : mAdapter.getData()) {
            all &= mail.isSelect();
        }
        for (CustomMailsBean mail : mAdapter.getData()) {
            mail.setSelect(!all);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void confirmDelete() {
        // Collects the hisid of each ticked mail in list order; these ids are sent in the request.
        final List<String> ids = new ArrayList<>();
        for (CustomMailsBean mail : mAdapter.getData()) {
            if (mail.isSelect()) {
                ids.add(String.valueOf(mail.getHisid()));
            }
        }
        // With nothing selected the user gets a toast and no confirmation dialog is shown.
        if (ids.isEmpty()) {
            ToastUtils.showShort(getString(R.string.str_message_center_select_empty));
            return;
        }
        DialogHelper.showMessageDialog(this, getString(R.string.lbl_delete), getString(R.string.str_will_unable_to_recover),
                getString(R.string.str_cancel), getString(R.string.str_confirm),
                (dialog, index) -> dialog.dismiss(),
                (dialog, index) -> {
                    dialog.dismiss();
                    showLoading();
                    // The ids go as one comma-joined string with status 2, e.g. ids 3 and 7 become
                    // "3,7". The list is not changed until the server replies.
                    OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getEditMailStatusUrl(), REQUEST_NETWORK_DELETE,
                            Params.getEditMainStatusParams(TextUtils.join(",", ids), "2"));
                });
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        // Dismissed before parsing so the dialog also closes when the server reports failure. A
        // read request never showed one, so the call has no dialog to close then.
        dissmissDialog();
        JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
        // A result of zero or less counts as a failure for all three requests; only the server's
        // message is shown and the list is left as it was.
        if (jsonObject.get("result").getAsInt() <= 0) {
            ToastUtils.showShort(jsonObject.get("message").getAsString());
            return;
        }
        switch (requestCode) {
            case REQUEST_NETWORK_MAILS:
                // The data element is mapped straight to a list of beans through a TypeToken,
                // because the element type is lost at runtime.
                List<CustomMailsBean> mails = new Gson().fromJson(jsonObject.get("data"), new TypeToken<List<CustomMailsBean>>() {
                }.getType());
                // A null data field becomes an empty list, so the empty view shows instead of a
                // crash.
                mAdapter.setNewData(mails == null ? new ArrayList<>() : mails);
                break;
            case REQUEST_NETWORK_READ:
                // Marks the bean that was recorded when the read request was sent.
                mReadMail.setStatus(1);
                mAdapter.notifyDataSetChanged();
                break;
            case REQUEST_NETWORK_DELETE:
                // Removes through the iterator on the adapter's own list, which avoids a
                // ConcurrentModificationException. Only mails still ticked are dropped;
                // setEditMode then clears the flags and redraws.
                Iterator<CustomMailsBean> iterator = mAdapter.getData().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().isSelect()) {
                        iterator.remove();
                    }
                }
                setEditMode(MODE_CHECK);
                ToastUtils.showShort(jsonObject.get("message").getAsString());
                break;
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // Network failures only show the exception message; nothing in the list changes.
        dissmissDialog();
        ToastUtils.showShort(e.getMessage());
    }
}
