/*
 * Lets the user choose a recipient account for a transfer out of one purse, checks that account
 * with the server, then opens SingleTransferAccountsDetailsActivity. initData reads the
 * PurseListBean.DataBean passed as "assetsDetailModel" and requests the purse's user list under
 * tag 27. Tapping a row's child view copies that row's node code into edit_contacts. The confirm
 * button sends the typed account for a user-info lookup, and if the lookup succeeds for anyone
 * other than the current node, the details screen opens. Both replies come into onSuccessResponse
 * and are told apart by tag. The contacts icon asks for READ_CONTACTS before opening
 * TransferSelectAddressBookActivity, whose returned "phone" fills the input.
 */
package com.dalrevel.cn.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.TransferAccountsUserAdapter;
import com.dalrevel.cn.adapter.model.TransferAccountsUserModel;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.CheckUserInfoBean;
import com.dalrevel.cn.bean.PurseListBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.DataUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SingleTransferAccountsActivity extends BaseActivity implements WebResponse, View.OnClickListener {
    @BindView(R.id.rv_transfer_accounts)
    RecyclerView rv_transfer_accounts;
    @BindView(R.id.edit_contacts)
    EditText edit_contacts;
    @BindView(R.id.noDataTv)
    TextView noDataTv;
    /**
     * Purse id as text, built from mDataBean in initData and sent with both requests, so initData
     * must run before any lookup.
     */
    private String purseId;
    private PurseListBean.DataBean mDataBean;
    private TransferAccountsUserAdapter mTransferAccountsUserAdapter;
    /**
     * Shared with the adapter and refilled with clear, addAll and setNewData on each successful
     * user-list reply.
     */
    private List<TransferAccountsUserModel.DataBean> mDataList = new ArrayList<>();
    /**
     * Used as the request code for the details screen, and also checked as that screen's result
     * code to decide whether this screen should finish.
     */
    public static final int TRANSFER_ACCOUNTS_REQUESTCODE = 0x11;
    private static final int NETWORK_REQUEST_USER_INFO = 0x0c;
    /**
     * Request code for the in-app address-book picker; its reply carries a "phone" extra.
     */
    public static final int CHOOSE_CONTACT = 10086;

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_transfer_accounts;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setStatusBar(R.color.color_blue_295);
        mTransferAccountsUserAdapter = new TransferAccountsUserAdapter(R.layout.item_transfer_accounts_user, mDataList);
        rv_transfer_accounts.setLayoutManager(new LinearLayoutManager(this));
        rv_transfer_accounts.setAdapter(mTransferAccountsUserAdapter);
        mTransferAccountsUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Appending "" turns the node code into text for the input field.
                String nodeCode = mDataList.get(position).getNodecode() + "";
                edit_contacts.setText(nodeCode);
            }
        });
    }

    @Override
    public void initData() {
        // The caller must supply this bean, because purseId is read from it on the next line.
        mDataBean = (PurseListBean.DataBean) getIntent().getSerializableExtra("assetsDetailModel");
        purseId = mDataBean.getPurseid() + "";

        showLoading();
        // Literal tag 27 marks the user-list request; onSuccessResponse checks the same literal.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getPurseSearchUser(), 27, Params.getSearchUser(purseId));
    }

    private void clickCheckAccount(String userId) {
        showLoading();
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getUserBaseInfoUrl(), NETWORK_REQUEST_USER_INFO, Params.getUserInfoParams(userId, purseId));
    }

    @Override
    public void onSuccessResponse(Call call, String result, int tag) throws IOException {
        dissmissDialog();
        if (tag == NETWORK_REQUEST_USER_INFO) {
            CheckUserInfoBean checkUserInfoBean = new Gson().fromJson(result, CheckUserInfoBean.class);
            if (checkUserInfoBean.getResult() > 0) {
                String nodeId = checkUserInfoBean.getData().getNodeid() + "";
                // The two node ids are compared as text, so a lookup that returns the current
                // node's own id is refused with a toast rather than opening the details screen.
                if (DataUtils.getNodeId().equals(nodeId)) {
                    ToastUtils.showShort("不能给自己转账");
                } else {
                    Intent intent = new Intent(SingleTransferAccountsActivity.this, SingleTransferAccountsDetailsActivity.class);
                    intent.putExtra("userInfoBean", checkUserInfoBean.getData());
                    intent.putExtra("assetsDetailModel", mDataBean);
                    // The typed account, trimmed, is passed on as userName next to the looked-up
                    // user and the purse bean.
                    intent.putExtra("userName", edit_contacts.getText().toString().trim());
                    startActivityForResult(intent, TRANSFER_ACCOUNTS_REQUESTCODE);
                }
            } else {
                ToastUtils.showShort(checkUserInfoBean.getMessage());
            }
        } else if (tag == 27) {
            TransferAccountsUserModel transferAccountsUserModel = new Gson().fromJson(result, TransferAccountsUserModel.class);
            if (transferAccountsUserModel.getResult() > 0) {
                if (transferAccountsUserModel.getData() != null) {
                    if (transferAccountsUserModel.getData().size() > 0) {
                        noDataTv.setVisibility(View.GONE);
                        // The list is replaced rather than added to, so a repeated reply does not
                        // duplicate rows.
                        mDataList.clear();
                        mDataList.addAll(transferAccountsUserModel.getData());
                        mTransferAccountsUserAdapter.setNewData(mDataList);
                    } else {
                        // Empty or null data shows noDataTv but leaves any rows already shown; a
                        // result of zero or less is ignored without a message.
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    noDataTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int tag) {
        dissmissDialog();
    }

    @OnClick({R.id.iv_back, R.id.tv_promptly_recharge, R.id.iv_contacts})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_promptly_recharge:
                // Any non-empty text, spaces included, passes this check and is sent as typed.
                if (edit_contacts.getText().length() > 0) {
                    clickCheckAccount(edit_contacts.getText().toString());
                } else {
                    ToastUtils.showShort("账号不能为空");
                }
                break;

            case R.id.iv_contacts:
                // AndPermission asks for READ_CONTACTS at runtime; the picker opens only when it
                // is granted, and a denial shows the rationale string.
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.READ_CONTACTS)
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Intent it = new Intent(SingleTransferAccountsActivity.this, TransferSelectAddressBookActivity.class);
                                startActivityForResult(it, CHOOSE_CONTACT);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.showShort(getResources().getString(R.string.str_permission_rationale_message));
                            }
                        })
                        .start();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 handles a contact Uri, which getPhoneContacts turns into a name and a number.
        if (requestCode == 0) {
//            手机通讯录
            if (data == null) {
                return;
            }
            String[] phoneNum = getPhoneContacts(data.getData());
            // Keeps only digits and dots, so "+86 138-0000" becomes "861380000".
            String number = phoneNum[1].replaceAll("[^0-9.]", "");
            edit_contacts.setText(number);
        } else if (requestCode == TRANSFER_ACCOUNTS_REQUESTCODE) {
            // This screen also closes only when the details screen returns
            // TRANSFER_ACCOUNTS_REQUESTCODE as its result code; any other result keeps it open.
            if (resultCode == TRANSFER_ACCOUNTS_REQUESTCODE) {
                finish();
            }
        } else if (requestCode == CHOOSE_CONTACT) {
//            转账通信录
            if (data != null) {
                String phone = data.getStringExtra("phone");
                edit_contacts.setText(phone);
            }
        }
    }

    /*得到手机通讯录联系人信息**/
    private String[] getPhoneContacts(Uri uri) {
        // Index 0 holds the display name and index 1 the first phone number; index 1 stays null
        // when the phone query returns no cursor.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = this.getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Second query: phone rows whose CONTACT_ID equals the contact's _ID, with the id
            // joined straight into the selection string.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id, null, null);
            if (phone != null) {
                // Only the first matching row is read, so for a contact with two numbers the
                // second one is dropped.
                phone.moveToFirst();
                contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                phone.close();
            }
            cursor.close();
        } else {
            // A null cursor from the contact query makes the whole method return null.
            return null;
        }
        return contact;
    }
}
