/*
 * Lets the user pick a phone contact who also has an account on the server, and return that
 * contact's number to the calling screen. After READ_CONTACTS is granted, a background task reads
 * the device's phone rows. It keeps the mobile-format numbers other than the user's own and joins
 * them with "|" into mobileBuffer. That string is sent in one request, and the reply splits
 * allContactList into registerContactList and unRegisterContactList. The adapter,
 * SuspensionDecoration and IndexBar were all built on the same registerContactList instance, so
 * later refreshes change that list in place and then notify. Typing in the search box filters the
 * registered list, and tapping a row finishes with the chosen phone.
 */
package com.dalrevel.cn.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.provider.ContactsContract;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.TransferSelectAddressBookAdapter;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.PhoneContactModel;
import com.dalrevel.cn.bean.UEUserBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.UserInfoUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

public class TransferSelectAddressBookActivity extends BaseActivity implements WebResponse {
    /**
     * Extra key under which the unregistered contacts are handed to TransferInviteFriendActivity.
     */
    public static final String UN_REGISTER_CONTACT_LIST = "unRegisterContactList";

    ImageView mIvBack;
    TextView mTvTitle;
    EditText mEdtSearch;
    RecyclerView mRyContact;
    TextView mTvSideBarHint;
    IndexBar mIndexBar;
    /**
     * Filled on the IO thread as "number|number|…", for example "13800000000|13900000000|", and
     * sent as the single query value for registered users.
     */
    private StringBuffer mobileBuffer = new StringBuffer();
    private SuspensionDecoration decoration;
    /**
     * Kept so onDestroy can cancel the contact read; it stays null when the permission is never
     * granted.
     */
    private ThreadUtils.SimpleTask<List<PhoneContactModel>> task;

    /**
     * Starts with every kept device contact; each contact matched in the server reply is removed,
     * so afterwards only unregistered ones remain.
     */
    private List<PhoneContactModel> allContactList = new ArrayList<>();
    /**
     * Shared by reference with the adapter and the decoration, so it must be cleared and refilled,
     * never reassigned, for them to see changes.
     */
    private List<PhoneContactModel> registerContactList = new ArrayList<>();
    private List<PhoneContactModel> unRegisterContactList = new ArrayList<>();

    /**
     * Search hits; whether it is empty also decides which list a clicked position refers to.
     */
    private List<PhoneContactModel> screeningList = new ArrayList<>();
    TransferSelectAddressBookAdapter transferSelectAddressBookAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_select_addressbook;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setStatusBar();
    }

    @Override
    public void initData() {
        // Must run before the permission request and the text listener, because their callbacks
        // use the adapter and decoration created here.
        initRecycleView();
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_CONTACTS)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // Only on grant is the phone book read; on denial the list stays empty and
                        // the adapter's empty view is shown.
                        getPhoneContact();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        ToastUtils.showShort("获取联系人权限失败,请到设置页面打开联系人权限");
                    }
                }).start();
        addEditTextChange();
    }

    /**
     * 添加输入框的监听事件
     */
    private void addEditTextChange() {
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rebuilt from scratch on every edit so earlier hits never carry over.
                screeningList.clear();
                transferSelectAddressBookAdapter.setKeyWord(editable.toString());
                // A non-empty keyword keeps registered contacts whose name or phone contains it,
                // case-sensitively; for example "138" matches phone "13800000000".
                if (ObjectUtils.isNotEmpty(editable.toString())) {
                    for (int i = 0; i < registerContactList.size(); i++) {
                        if (registerContactList.get(i).getContactName().contains(editable.toString()) || registerContactList.get(i).getContactPhone().contains(editable.toString())) {
                            screeningList.add(registerContactList.get(i));
                        }
                    }
                    transferSelectAddressBookAdapter.setNewData(screeningList);
                    transferSelectAddressBookAdapter.notifyDataSetChanged();
                    mIndexBar.setmSourceDatas(screeningList).invalidate();
                    decoration.setmDatas(screeningList);
                    // The letter index is hidden while a filtered list is shown.
                    mIndexBar.setVisibility(View.GONE);
                } else {
                    // A cleared keyword restores the full registered list; the index bar appears
                    // only when that list has entries.
                    transferSelectAddressBookAdapter.setNewData(registerContactList);
                    transferSelectAddressBookAdapter.notifyDataSetChanged();
                    mIndexBar.setmSourceDatas(registerContactList).invalidate();
                    decoration.setmDatas(registerContactList);
                    if (registerContactList.size() == 0) {
                        mIndexBar.setVisibility(View.GONE);
                    } else {
                        mIndexBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initRecycleView() {
        // Same list instance as the adapter gets below, so the floating section headers follow it.
        decoration = new SuspensionDecoration(this, registerContactList);
        decoration.setColorTitleBg(Color.parseColor("#FFFFFF"));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRyContact.setLayoutManager(linearLayoutManager);
        mRyContact.addItemDecoration(decoration);
        //如果add两个，那么按照先后顺序，依次渲染。
        mRyContact.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //indexbar初始化
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//设置不需要真实的索引
                .setmLayoutManager(linearLayoutManager);//设置RecyclerView的LayoutManager

        transferSelectAddressBookAdapter = new TransferSelectAddressBookAdapter(R.layout.item_transfer_select_address_book, registerContactList);
        View noDataView = getEmptyView(R.mipmap.no_data_view, getResources().getString(R.string.no_contact_person_yet), getResources().getColor(R.color.textColor2), 15);
        transferSelectAddressBookAdapter.setEmptyView(noDataView);
        mRyContact.setAdapter(transferSelectAddressBookAdapter);

        transferSelectAddressBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Positions index screeningList when a search has hits, otherwise
                // registerContactList.
                if (screeningList.size() == 0) {
                    intent.putExtra("phone", registerContactList.get(position).getContactPhone());
                } else {
                    intent.putExtra("phone", screeningList.get(position).getContactPhone());
                }
                // Hands the picked number back under result code 10086 in the "phone" extra and
                // closes.
                setResult(10086, intent);
                finish();
            }
        });
    }

    /**
     * 获取手机联系人
     */
    private void getPhoneContact() {
        task = new ThreadUtils.SimpleTask<List<PhoneContactModel>>() {
            @Override
            public List<PhoneContactModel> doInBackground() throws Throwable {
                // Read here so the user's own number can be left out of the request.
                String myMobile = UserInfoUtils.getMyMobile();
                List<PhoneContactModel> contactList = new ArrayList<>();
                ContentResolver resolver = TransferSelectAddressBookActivity.this.getContentResolver();
                // Queries phone rows rather than contacts, so a contact with two numbers yields
                // two entries.
                Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        // Spaces are removed so the number matches the server's phone strings, for
                        // example "138 0000 0000" becomes "13800000000".
                        String contactPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        contactPhone = contactPhone.replaceAll(" ", "");
                        String contactPhotoUrl = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));
                        PhoneContactModel contactModel = new PhoneContactModel();
                        contactModel.setContactName(contactName);
                        contactModel.setContactPhotoUrl(contactPhotoUrl);
                        contactModel.setContactPhone(contactPhone);
                        contactModel.setAdd(false);
                        contactModel.setSend(false);
                        // Only numbers that pass RegexUtils.isMobileSimple and differ from the
                        // user's own are both appended to the buffer and kept. This keeps the
                        // request and allContactList in step.
                        if (RegexUtils.isMobileSimple(contactPhone) && !contactPhone.equals(myMobile)) {
                            //拼接手机号，用于查询已注册用户
                            mobileBuffer.append(contactPhone + "|");
                            contactList.add(contactModel);
                        }
                    }
                    cursor.close();
                }
                return contactList;
            }

            @Override
            public void onSuccess(List<PhoneContactModel> result) {
                // With no usable contacts, no request is made and no loading dialog appears.
                if (ObjectUtils.isNotEmpty(result)) {
                    allContactList.addAll(result);
                    showLoading();
                    //请求网络，将手机联系人里已注册用户信息拿回来
                    OkHttpUtils.getInstance().getStringWithParam(TransferSelectAddressBookActivity.this,
                            ApiHelper.getUEUser(), 1, Params.getUEUser(mobileBuffer.toString()));
                }
            }
        };
        ThreadUtils.executeByIo(task);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.relative_layout_invitation:
                Intent intent = new Intent(this, TransferInviteFriendActivity.class);
                // The field holds an ArrayList, which is Serializable. Before the server reply
                // arrives it is still empty.
                intent.putExtra(UN_REGISTER_CONTACT_LIST, (Serializable) unRegisterContactList);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        dissmissDialog();
        // A result above zero is treated as success; otherwise nothing changes.
        UEUserBean ueUserBean = GsonUtils.fromJson(response, UEUserBean.class);
        if (ueUserBean.getResult() > 0) {
            registerContactList.clear();
            List<UEUserBean.DataBean> dataBeanList = ueUserBean.getData();
            if (ObjectUtils.isNotEmpty(dataBeanList)) {
                // Each device contact is compared with every server entry by exact phone string,
                // so the cost is contacts times entries. A match builds a new model that keeps the
                // local contact name but takes the node fields and photo from the server. The
                // contact is then removed through the iterator, which avoids a
                // ConcurrentModificationException.
                Iterator<PhoneContactModel> iterator = allContactList.iterator();
                while (iterator.hasNext()) {
                    PhoneContactModel phoneContactModel = iterator.next();
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        UEUserBean.DataBean dataBean = dataBeanList.get(i);
                        if (phoneContactModel.getContactPhone().equals(dataBean.getPhone())) {
                            PhoneContactModel model = new PhoneContactModel();
                            model.setContactPhone(dataBean.getPhone());
                            model.setContactName(phoneContactModel.getContactName());
                            model.setNodeName(dataBean.getName());
                            model.setNodeid(dataBean.getNodeid());
                            model.setNodeCode(dataBean.getNodecode());
                            model.setContactPhotoUrl(dataBean.getPhoto());
                            registerContactList.add(model);
                            iterator.remove();
                            // Stops at the first server entry with that phone, so each device row
                            // adds at most one model.
                            break;
                        }

                    }
                }
                // The adapter still holds registerContactList, so a notify is enough to show the
                // new entries.
                transferSelectAddressBookAdapter.notifyDataSetChanged();
                mIndexBar.setmSourceDatas(registerContactList).invalidate();
                decoration.setmDatas(registerContactList);
                if (registerContactList.size() == 0) {
                    mIndexBar.setVisibility(View.GONE);
                } else {
                    mIndexBar.setVisibility(View.VISIBLE);
                }
            }
            // Runs on every successful reply, also when no contact is registered. A second reply
            // would append duplicates to unRegisterContactList because it is never cleared.
            if (ObjectUtils.isNotEmpty(allContactList)) {
                unRegisterContactList.addAll(allContactList);
            }
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // On a failed request only the loading dialog is closed; the lists keep whatever they
        // held.
        dissmissDialog();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (task != null) {
            // Stops the background read so it does not deliver results to a destroyed activity.
            task.cancel();
        }
    }
}
