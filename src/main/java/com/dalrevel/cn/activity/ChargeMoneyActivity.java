/*
 * Shows the deposit screen for one wallet: it loads the node's list of transfer purses, picks the
 * entry whose name matches the purse passed in the intent, then requests that purse's deposit
 * address and shows it as text and as a QR code. initData reads the node id and the intent bean
 * and starts the list request. The list response selects the matching entry, fills the header
 * views, sends the address request and builds the currency popup once. Picking a purse in the
 * popup overwrites the shared selection fields and repeats the address request. The save and copy
 * buttons act on the bitmap and address left by the latest address response.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.BlockchainPursesBean;
import com.dalrevel.cn.bean.PurseListBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.BlockchainUtils;
import com.dalrevel.cn.utils.ClipboardHelper;
import com.dalrevel.cn.utils.GlideApp;
import com.dalrevel.cn.utils.ZXingUtils;
import com.dalrevel.cn.view.popwindow.CurrencySelectPopWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives network results through WebResponse, keyed by the request code passed to OkHttpUtils,
 * and popup selections through OnPurseListener.
 */
public class ChargeMoneyActivity extends BaseActivity implements WebResponse, CurrencySelectPopWindow.OnPurseListener {

    QMUITopBar mTopbar;
    ImageView childPurseIv;
    RelativeLayout goinLayout;
    TextView childPurseNameTv;
    TextView childPurseBalanceTv;
    TextView chargeMoneyAddressTv;
    ImageView chargeMoneyQRIv;
    Button saveQRBtn;
    TextView addressMoneyTv;
    Button copyAddressBtn;
    ImageView explainIv;
    TextView explainTv;
    RelativeLayout explainLayout;

    /**
     * Request codes that onSuccessResponse switches on to tell the address reply from the
     * purse-list reply.
     */
    private static final int NETWORK_REQUEST_PURSE_ADDRESS = 10;
    private static final int NETWORK_REQUEST_SUB_PURSES = 11;
    private static final int REQUEST_NETWORK_BLOCKCHAIN_PURSE_LIST = 12;
    /**
     * Selection state shared by initPursesView, getCheckedPosition, onSelPurse and the address
     * request; each selection change must update these fields before the views are redrawn.
     */
    private String purseName = "";
    private String balance = "";
    /**
     * Sent with the address request; it stays empty until getCheckedPosition or onSelPurse sets
     * it.
     */
    private String purseconfigid = "";
    private String nodeid;
    private String purseaddress = "";
    private String purseId;
    private List<BlockchainPursesBean.DataBean> pursesList;
    private PurseListBean.DataBean mDataBean;
    private String mId;
    /**
     * QR image of the current deposit address; it stays null until an address response succeeds.
     */
    private Bitmap bitmap;
    private String purseunitname = "";
    /**
     * Minimum deposit of the selected purse, substituted into the explanation text.
     */
    private String minnumber = "0";
    /**
     * Index in pursesList of the purse matched at load time; it sets the popup's initial
     * selection.
     */
    private int selPosition;
    private CurrencySelectPopWindow mCurrencySelectPopWindow;
    private String depositTip = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_money;
    }

    @Override
    public void initView() {
        QMUIStatusBarHelper.translucent(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        // Binding must come before initTopBar, which uses the bound mTopbar.
        ButterKnife.bind(this);
        initTopBar();
    }

    private void initTopBar() {
        mTopbar.setTitle(getResources().getString(R.string.str_charge_money));
        mTopbar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The node id from this preference file is sent with both the list request and the address
        // request.
        SPUtils spUtils = SPUtils.getInstance("ue_token_preference_user_info");
        nodeid = spUtils.getString("sp_node_id", "");
        Intent intent = getIntent();
        // The caller must pass this bean; its purse name is later used to find the matching entry
        // in the fetched list.
        mDataBean = (PurseListBean.DataBean) intent.getSerializableExtra("assetsDetailModel");
        depositTip = intent.getStringExtra("depositTip");
        purseId = mDataBean.getPurseid() + "";
        balance = mDataBean.getBalanceformat();
        purseName = mDataBean.getPursename();
        purseunitname = mDataBean.getPurseunitname();
        // The explanation block keeps its space in the layout when hidden, because it uses
        // INVISIBLE rather than GONE.
        if (ObjectUtils.isEmpty(depositTip)) {
            explainLayout.setVisibility(View.INVISIBLE);
        } else {
            explainLayout.setVisibility(View.VISIBLE);
        }
        // All later screen setup waits for the list response in onSuccessResponse.
        getTransPurses();
    }

    private void initPursesView() {
        // The helper returns a pair of resources; only the first, the icon drawable, is used here.
        int[] intIcon = BlockchainUtils.getPurseIcon(purseName);
        int iconId = intIcon[0];
        int iconLabelId = intIcon[1];
        GlideApp.with(this).load(ContextCompat.getDrawable(this, iconId)).into(childPurseIv);
        childPurseBalanceTv.setText(getResources().getString(R.string.str_balance_2) + " " + balance);
        childPurseNameTv.setText(purseName);
        // Turns escaped "\n" sequences into real line breaks and fills the placeholders; for
        // example, "Min {{minamount}}" with minnumber "0.5" and unit "ABC" becomes "Min 0.5ABC",
        // with no space added.
        explainTv.setText(depositTip.replace("\\n", "\n").replace("{{purse}}", purseName).replace("{{minamount}}", minnumber + purseunitname));
    }

    /**
     * Scans pursesList for the first entry named checkedName and copies its balance, config id,
     * minimum and unit into the shared fields. If nothing matches, every field keeps its earlier
     * value.
     */
    public void getCheckedPosition(String checkedName) {
        for (int i = 0; i < pursesList.size(); i++) {
            BlockchainPursesBean.DataBean item = pursesList.get(i);
            if (ObjectUtils.equals(item.getPursename(), checkedName)) {
                balance = item.getBalance() + "";
                purseconfigid = item.getPurseconfigid() + "";
                minnumber = item.getMindepositamount();
                purseunitname = item.getPurseunitname();
                selPosition = i;
                return;
            }
        }
    }

    /**
     * Writes the bitmap into an app folder on external storage. Success and failure are both
     * reported through runOnUiThread, so the toasts work whichever thread calls this.
     */
    private void save2Album(Bitmap saveBitmap) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "/dalrevel/img");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // A millisecond timestamp as the name keeps repeated saves from overwriting each other.
        String fileName = System.currentTimeMillis() + ".png";
        final File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            //保存图片后发送广播通知更新数据库
            onSaveSuccess(file);
        } catch (IOException e) {
            ChargeMoneyActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(R.string.str_save_qrcode_fail);
                }
            });
            e.printStackTrace();
        }
    }

    /**
     * The media-scanner broadcast asks the system to index the new file so that gallery apps list
     * it.
     */
    private void onSaveSuccess(final File file) {
        ChargeMoneyActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChargeMoneyActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                ToastUtils.showShort(R.string.str_save_qrcode_succeed);
            }
        });
    }

    /**
     * Hides the loading dialog for every request code, then handles the reply. In both replies a
     * result field greater than zero means success; otherwise the server message is shown as a
     * toast.
     */
    @Override
    public void onSuccessResponse(Call call, String result, int requestCode) throws IOException {
        dissmissDialog();
        LogUtils.dTag("onSuccessResponse==", "onSuccessResponse== response = " + result + " requestCode = " + requestCode);
        switch (requestCode) {
            case NETWORK_REQUEST_PURSE_ADDRESS:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int res = jsonObject.getInt("result");
                    String message = jsonObject.getString("message");
                    if (res > 0) {
                        // The data field is read as a string and parsed a second time as its own
                        // JSON object.
                        String data = jsonObject.getString("data");
                        JSONObject dataObject = new JSONObject(data);
                        purseaddress = dataObject.getString("purseaddress");
                        addressMoneyTv.setText(purseaddress);
                        // Builds a square QR image 150 dp wide and replaces the previous one, so
                        // the save button always uses the latest address.
                        bitmap = ZXingUtils.createQRImage(purseaddress, SizeUtils.dp2px(150f), SizeUtils.dp2px(150f));
                        chargeMoneyQRIv.setImageBitmap(bitmap);
                    } else {
                        ToastUtils.showShort(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_NETWORK_BLOCKCHAIN_PURSE_LIST:
                BlockchainPursesBean pursesBean = new Gson().fromJson(result, BlockchainPursesBean.class);
                if (pursesBean.getResult() > 0) {
                    pursesList = pursesBean.getData();
                    // The match must run first, because it sets purseconfigid, which
                    // getPurseAddressByPurse sends with its request.
                    getCheckedPosition(purseName);
                    initPursesView();
                    getPurseAddressByPurse();
                    // The null check means a repeated list response refreshes the fields but does
                    // not build a second popup.
                    if (mCurrencySelectPopWindow == null){
                        mCurrencySelectPopWindow = new CurrencySelectPopWindow(this, pursesList, selPosition);
                        mCurrencySelectPopWindow.createPopup();
                        mCurrencySelectPopWindow.setAnimationStyle(R.style.dialogSlideAnim);
                        mCurrencySelectPopWindow.setOnPurseListener(this);
                    }
                }else {
                    ToastUtils.showShort(pursesBean.getMessage());
                }
                break;
        }
    }

    /**
     * Also hides the loading dialog, so one started by either request does not stay on screen
     * after a failure.
     */
    @Override
    public void onFailResponse(Call call, IOException ex, int requestCode) {
        dissmissDialog();
        ToastUtils.showShort(ex.getMessage());
    }

    /**
     * Copies the chosen purse into the shared fields, requests its address and redraws the header.
     * selPosition is not updated here.
     */
    @Override
    public void onSelPurse(BlockchainPursesBean.DataBean purse) {
        purseconfigid = purse.getPurseconfigid() + "";
        purseName = purse.getPursename();
        balance = purse.getBalance() + "";
        minnumber = purse.getMindepositamount();
        purseunitname = purse.getPurseunitname();
        getPurseAddressByPurse();
        initPursesView();
        mCurrencySelectPopWindow.dismiss();
    }

    /**
     * Receives clicks from the three views wired to this method in the binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.purseLayout:
                // The popup exists only after a successful list response; until then this click
                // does nothing.
                if (mCurrencySelectPopWindow != null) {
                    mCurrencySelectPopWindow.showAtLocation(goinLayout, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.saveQRBtn:
                // The QR code exists only after the address response.
                if (bitmap != null) {
                    save2Album(bitmap);
                }
                break;
            case R.id.copyAddressBtn:
                // Copies whatever address the latest successful address response stored.
                ClipboardHelper.getInstance(this).copyText("address", purseaddress);
                ToastUtils.showShort(R.string.str_copy_succeed);
                break;
        }
    }


    /***获取钱包列表**/
    private void getTransPurses() {
        // The loading dialog started here is hidden by either network callback.
        showLoading();
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getTransPurses(), REQUEST_NETWORK_BLOCKCHAIN_PURSE_LIST,
                Params.getTransPursesParams(nodeid));
    }

    /***根据钱包获取钱包地址**/
    private void getPurseAddressByPurse() {
        showLoading();
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getPurseAddressByPurse(), NETWORK_REQUEST_PURSE_ADDRESS,
                Params.getPurseAddressByPurseParams(nodeid, purseconfigid));
    }

}
