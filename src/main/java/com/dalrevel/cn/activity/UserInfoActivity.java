/*
 * Shows the user's profile from the "ue_token_preference_user_info" preferences and lets the user
 * change the head photo, nickname and phone. A head photo change runs as a chain. Permissions lead
 * to the camera dialog, PhotoUtils reports the picked path, cropping returns through
 * onActivityResult, the image is uploaded, and then the profile is updated with the uploaded URL.
 * headPath carries that URL between the two requests, and the request codes tell their replies
 * apart. The nickname comes back as an activity result, while a new phone number arrives as a
 * ModifyPhoneSuccessEvent on EventBus.
 */
package com.dalrevel.cn.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.ModifyPhoneSuccessEvent;
import com.dalrevel.cn.bean.UploadFileBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
import com.dalrevel.cn.utils.GlideApp;
import com.dalrevel.cn.utils.PhotoUtils;
import com.dalrevel.cn.view.DialogHelper;
import com.yanzhenjie.durban.Durban;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity implements WebResponse {
    ImageView mIvBack;
    TextView mTvTitle;
    QMUIRadiusImageView mIvActivityUserInfoHeadPhoto;
    ImageView mIvActivityUserInfoArrowRight;
    TextView mTvActivityUserInfoName;
    TextView mTvActivityUserInfoNickname;
    TextView mTvActivityUserInfoPhoneNumber;
    ImageView mIvActivityUserInfoHeadCertificationStatus;
    RelativeLayout mRlUserInfoHeadPhoto;
    RelativeLayout mRlUserInfoName;
    RelativeLayout mRlUserInfoNickname;
    RelativeLayout mUserInfoPhoneNumber;

    private PhotoUtils mPhotoUtils;
    /**
     * Set from the upload reply and read when the profile-update reply succeeds, so it links the
     * two requests.
     */
    private String headPath;
    /**
     * onActivityResult treats results with this code as the Durban crop output.
     */
    private static final int CROP_IMAGE_REQUEST_CODE = 200;
    /**
     * The codes for the two chained requests; onSuccessResponse switches on them.
     */
    private static final int NETWORK_REQUEST_MODIFY_HEAD = 20;
    public static final int NETWORK_REQUEST_UPLOAD_FILE = 10;
    private static final int MODIFY_NICKNAME_REQUEST_CODE = 300;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        mIvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText(getString(R.string.str_use_info));

        // Registered here and unregistered in onDestroy; getPhone only receives events between the
        // two.
        EventBus.getDefault().register(this);
        // These keys are read with "" as the default, so missing values show as empty text or the
        // placeholder image.
        mTvActivityUserInfoNickname.setText(SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_name", ""));
        mTvActivityUserInfoPhoneNumber.setText(SPUtils.getInstance("ue_token_preference_user_info").getString("sp_mobile_no", ""));
        GlideApp.with(this).load(SPUtils.getInstance("ue_token_preference_user_info").getString("sp_head_photo", "")).placeholder(R.mipmap.icon_default_head).into(mIvActivityUserInfoHeadPhoto);
    }

    @Override
    public void initData() {
        mPhotoUtils = new PhotoUtils();
        mPhotoUtils.setPhotoPathListener(new PhotoUtils.PhotoPathListener() {
            @Override
            public void getPathSuccess(String path) {
                // Each picked photo goes straight to cropping, so the upload starts only from the
                // crop result.
                mPhotoUtils.cropImage(UserInfoActivity.this, path, 1, 1);

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_activity_user_info_head_photo:
                selectMode();
                break;
            case R.id.rl_activity_user_info_nickname:
                Intent intent = new Intent(this, ModifyUserInfoActivity.class);
                // Mode 1 edits the nickname; the current text is passed along and the new one is
                // returned under MODIFY_NICKNAME_REQUEST_CODE.
                intent.putExtra("modify_user_info", 1);
                intent.putExtra("nickname", mTvActivityUserInfoNickname.getText().toString());
                startActivityForResult(intent, MODIFY_NICKNAME_REQUEST_CODE);
                break;
            case R.id.rl_activity_user_info_phone_number:
                Intent modifyMobileIntent = new Intent(this, ModifyUserInfoActivity.class);
                // Mode 2 is started without a result; the new number comes back through the
                // EventBus subscriber instead.
                modifyMobileIntent.putExtra("modify_user_info", 2);
                startActivity(modifyMobileIntent);
                break;
            default:
                break;
        }
    }

    private void selectMode() {
        // Below Android M there are no runtime permissions, so the camera is checked directly.
        // From M onward the permission request decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !PhotoUtils.cameraIsCanUse()) {
            ToastUtils.showShort(getResources().getString(R.string.str_camera_not_use));
        } else {
            AndPermission.with(this)
                    .runtime()
                    .permission(Permission.Group.CAMERA, Permission.Group.STORAGE)
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            DialogHelper.showCameraDialog(mPhotoUtils);
                        }
                    })
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            ToastUtils.showShort(getResources().getString(R.string.str_camera_not_use));
                        }
                    }).start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CROP_IMAGE_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first cropped path is used; an empty list means nothing is
                    // uploaded.
                    ArrayList<String> pathList = Durban.parseResult(data);
                    if (!pathList.isEmpty()) {
                        modifyHeadview(pathList.get(0));
                    }
                }
                break;
            case MODIFY_NICKNAME_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    mTvActivityUserInfoNickname.setText(data.getStringExtra("nickname"));
                }
                break;
        }
    }

    /**
     * 将用户选择的图片上传，作为新头像
     *
     * @param path 图片路径
     */
    private void modifyHeadview(String path) {
        //将图片上传至服务器，更新信息
        showLoading();
        // The image is sent as Base64 together with its detected type. The loading dialog stays
        // open until the whole chain ends or fails.
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getUploadFileUrl(), NETWORK_REQUEST_UPLOAD_FILE, Params.getUploadFileUrlParams(PhotoUtils.imageToBase64(path), ImageUtils.getImageType(path).getValue()));
    }

    @Override
    public void onSuccessResponse(Call call, String response, int requestCode) throws IOException {
        dissmissDialog();
        switch (requestCode) {
            case NETWORK_REQUEST_UPLOAD_FILE:
                Gson gson = new Gson();
                UploadFileBean fileBean = gson.fromJson(response, UploadFileBean.class);
                // Only after a successful upload is the second request sent; otherwise the server
                // message is shown.
                if (fileBean.getResult() > 0) {
                    String fullUrl = fileBean.getData().getFullurl();
                    headPath = fullUrl;
                    //更新服务器的头像信息
                    OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getModifyUserInfoUrl(), NETWORK_REQUEST_MODIFY_HEAD, Params.getModifyUserInfoParams("3", fullUrl, ""));
                } else {
                    ToastUtils.showShort(fileBean.getMessage());
                }
                break;
            case NETWORK_REQUEST_MODIFY_HEAD:
                JsonParser parser = new JsonParser();
                // The reply is read as raw JSON, and only "message" and "result" are used.
                JsonObject jsonObject = parser.parse(response).getAsJsonObject();
                String msg = jsonObject.get("message").getAsString();
                int result = jsonObject.get("result").getAsInt();
                if (result > 0) {
                    //更新本地缓存的头像地址
                    SPUtils.getInstance("ue_token_preference_user_info").put("sp_head_photo", headPath);
                    GlideApp.with(this).load(headPath).into(mIvActivityUserInfoHeadPhoto);
                    Intent intent = new Intent();
                    // Broadcasts an intent with action "paySuccess" so any receiver registered for
                    // that action is told of the change.
                    intent.setAction("paySuccess");
                    sendBroadcast(intent);
                } else {
                    ToastUtils.showShort(msg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailResponse(Call call, IOException e, int requestCode) {
        // Either request failing just closes the dialog, with no message and no retry.
        dissmissDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPhone(ModifyPhoneSuccessEvent event) {
        mTvActivityUserInfoPhoneNumber.setText(event.getPhone());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
