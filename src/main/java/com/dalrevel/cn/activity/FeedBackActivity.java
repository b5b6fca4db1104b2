/*
 * Lets the user write a titled feedback message, attach up to five cropped photos and submit it.
 * Tapping the trailing add tile in the photo grid asks for camera and storage permissions and
 * opens the capture dialog. The returned path is cropped, and the crop result in onActivityResult
 * puts the photo in the grid and uploads it. imgList backs the grid and keeps the add tile as its
 * last item, while urlList gathers the server URLs of uploaded photos in grid order, so the two
 * lists are matched by index. Submitting joins urlList into one comma-separated string and sends
 * it with the text, and both replies arrive in onSuccessResponse or onFailResponse, told apart by
 * their request flag.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.dalrevel.cn.R;
import com.dalrevel.cn.adapter.FeedBackImgAdapter;
import com.dalrevel.cn.base.BaseActivity;
import com.dalrevel.cn.bean.UploadFileBean;
import com.dalrevel.cn.common.ApiHelper;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.network.Params;
import com.dalrevel.cn.network.WebResponse;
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

/**
 * 反馈
 */

public class FeedBackActivity extends BaseActivity implements WebResponse {

    /**
     * Request flags are passed with each call and handed back to onSuccessResponse and
     * onFailResponse, so an upload reply can be told from a submit reply.
     */
    private static final int NETWORK_REQUEST_UPLOAD_PHOTO = 10;
    private static final int NETWORK_REQUEST_COMMIT_FEED_BACK_INFO = 20;
    /**
     * Taken from PhotoUtils so that onActivityResult can match the crop result by its request
     * code.
     */
    private static final int CROP_IMAGE_REQUEST_CODE = PhotoUtils.CROP_IMAGE_REQUEST_CODE;

    @BindView(R.id.edt_activity_feed_back_content)
    EditText mEdtContent;
    @BindView(R.id.ry_activity_feed_back_img)
    RecyclerView mRyImg;
    @BindView(R.id.tv_activity_feed_back_commit)
    TextView mTvCommit;
    @BindView(R.id.iv_activity_feed_back_back)
    ImageView mIvBack;
    @BindView(R.id.tv_activity_feed_back_title)
    TextView mTvTitle;
    @BindView(R.id.tv_activity_feed_back_my)
    TextView mTvMy;
    @BindView(R.id.edt_activity_feed_back_title)
    EditText mEdtTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        mTvTitle.setText(getResources().getString(R.string.str_feed_back));
        // Four columns, so the photos and the add tile fill rows of four.
        mRyImg.setLayoutManager(new GridLayoutManager(this, 4));
    }

    private PhotoUtils mPhotoUtils;
    private FeedBackImgAdapter mAdapter;
    /**
     * Grid data, with photo drawables followed by the add tile; the same list is handed to the
     * adapter, so changing it changes the grid.
     */
    private List<Drawable> imgList = new ArrayList<>();
    /**
     * Server URLs of uploaded photos, where index i belongs to grid item i; the delete and
     * upload-failure paths depend on this pairing.
     */
    private List<String> urlList = new ArrayList<>();

    @Override
    public void initData() {
        mPhotoUtils = new PhotoUtils();
        // Each photo path that PhotoUtils reports goes straight to cropping, and the cropped
        // result comes back through onActivityResult.
        mPhotoUtils.setPhotoPathListener(new PhotoUtils.PhotoPathListener() {
            @Override
            public void getPathSuccess(String path) {
                mPhotoUtils.cropImage(FeedBackActivity.this, path, 1, 1);
            }
        });

        // The add tile starts as the only item, so position 0 opens the camera flow until a photo
        // is added.
        imgList.add(ContextCompat.getDrawable(this, R.drawable.ic_feed_back));
        mAdapter = new FeedBackImgAdapter(R.layout.item_feed_back_imag, imgList);
        mRyImg.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                //如果是最后一项
                if (position == imgList.size() - 1) {
                    // imgList counts the add tile, so more than five items means five photos are
                    // already attached; five photos plus the tile make six, which shows the limit
                    // toast.
                    if (imgList.size() > 5) {
                        ToastUtils.showShort(getResources().getString(R.string.str_feed_back_imag_most_five));
                    } else {
                        // Below Android 6.0 there are no runtime permissions, so the camera is
                        // probed directly before the request.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            //判断相机是否可用
                            if (!PhotoUtils.cameraIsCanUse()) {
                                ToastUtils.showShort(getResources().getString(R.string.str_camera_not_use));
                                return;
                            }
                        }
                        // Camera and storage are requested together, and the capture dialog opens
                        // only once they are granted; a denial shows the camera-unavailable toast
                        // instead.
                        AndPermission.with(FeedBackActivity.this)
                                .runtime()
                                .permission(Permission.Group.CAMERA, Permission.Group.STORAGE)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        DialogHelper.showCameraDialog(mPhotoUtils);
                                    }
                                }).onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.showShort(getResources().getString(R.string.str_camera_not_use));
                            }
                        }).start();
                    }
                } else {
                    //移除指定图片
                    new QMUIDialog.MessageDialogBuilder(FeedBackActivity.this)
                            .setTitle(getResources().getString(R.string.str_delete_picture))
                            .setMessage(getResources().getString(R.string.str_weather_delete_current_picture))
                            .addAction(getResources().getString(R.string.str_cancel), new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(getResources().getString(R.string.str_confirm), new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    // The adapter removal drops the photo from the grid; the URL
                                    // at the same index is removed only if one exists, since
                                    // urlList can be shorter than the number of photos.
                                    mAdapter.remove(position);
                                    if (position < urlList.size()) {
                                        urlList.remove(position);
                                    }
                                }
                            })
                            .show();
                }
            }
        });

    }

    @OnClick({R.id.iv_activity_feed_back_back, R.id.tv_activity_feed_back_commit, R.id.tv_activity_feed_back_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_activity_feed_back_commit:
                commitFeedBackInfo();
                break;
            case R.id.iv_activity_feed_back_back:
                finish();
                break;
            case R.id.tv_activity_feed_back_my:
                startActivity(new Intent(this, FeedBackListActivity.class));
                break;
        }
    }

    /**
     * 提交反馈
     */
    private void commitFeedBackInfo() {
        String title = mEdtTitle.getText().toString();
        String content = mEdtContent.getText().toString();
        // The title is checked before the content, so when both are empty only the title toast
        // shows.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort(getResources().getString(R.string.str_feed_back_title_not_empty));
            return;
        }

        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(getResources().getString(R.string.str_feed_back_content_not_empty));
            return;
        }

        String image = "";
        if (urlList.size() != 0) {
            // Each URL is followed by a comma and the last comma is then cut off: [a, b] gives
            // "a,b," and then "a,b". With no uploads, image stays empty.
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < urlList.size(); i++) {
                stringBuffer.append(urlList.get(i) + ",");
            }
            image = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        }
        // The loading dialog stays up until onSuccessResponse or onFailResponse dismisses it.
        showLoading();
        OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getCreateFeedBackUrl(), NETWORK_REQUEST_COMMIT_FEED_BACK_INFO, Params.getCreateFeedBackParams(title, content, image));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled crops and other request codes are ignored.
        if (requestCode == CROP_IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            ArrayList<String> result = Durban.parseResult(data);
            if (!result.isEmpty()) {
                //添加返回的图片
                if (imgList.size() == 1) {
                    imgList.remove(0);
                } else if (imgList.size() > 1) {
                    imgList.remove(imgList.size() - 1);
                }
                // Only the first cropped path is used.
                String path = result.get(0);
                imgList.add(Drawable.createFromPath(path));
                imgList.add(ContextCompat.getDrawable(this, R.drawable.ic_feed_back));
                mAdapter.notifyDataSetChanged();

                //上传图片
                showLoading();
                // The photo goes up as Base64 with its image type; its URL lands in urlList only
                // when the reply reports success, else the photo leaves the grid.
                OkHttpUtils.getInstance().getStringWithParam(this, ApiHelper.getUploadFileUrl(), NETWORK_REQUEST_UPLOAD_PHOTO, Params.getUploadFileUrlParams(PhotoUtils.imageToBase64(path), ImageUtils.getImageType(path).getValue()));
            }
        }
    }

    @Override
    public void onSuccessResponse(Call call, String result, int flag) throws IOException {
        // The dialog is dismissed before parsing, so it closes for either request.
        dissmissDialog();
        switch (flag) {
            case NETWORK_REQUEST_UPLOAD_PHOTO:
                UploadFileBean uploadFileBean = new Gson().fromJson(result, UploadFileBean.class);
                // A positive result counts as success, and the URL is appended at the index that
                // matches the new photo's grid position.
                if (uploadFileBean.getResult() > 0) {
                    urlList.add(uploadFileBean.getData().getFullurl());
                } else {
                    // Photos that have URLs come first in the grid, so the URL count is the index
                    // of the photo just added; with two uploaded photos, index 2 is removed.
                    mAdapter.remove(urlList.size());
                    ToastUtils.showShort(uploadFileBean.getMessage());
                }
                break;
            case NETWORK_REQUEST_COMMIT_FEED_BACK_INFO:
                // The reply is read as a raw JsonObject; its message is toasted whether the result
                // is positive or not.
                JsonObject jsonObject = new JsonParser().parse(result).getAsJsonObject();
                String message = jsonObject.get("message").getAsString();
                if (jsonObject.get("result").getAsInt() > 0) {
                    ToastUtils.showShort(message);
                    mEdtTitle.setText("");
                    mEdtContent.setText("");
                    // Both lists are emptied and the add tile is re-added, so the grid returns to
                    // its starting state alongside the cleared fields.
                    urlList.clear();
                    imgList.clear();
                    imgList.add(ContextCompat.getDrawable(this, R.drawable.ic_feed_back));
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(message);
                }
                break;
        }
    }

    @Override
    public void onFailResponse(Call call, IOException ioException, int flag) {
        // A photo whose upload failed leaves the grid, and the failure is shown.
        dissmissDialog();
        if (flag == NETWORK_REQUEST_UPLOAD_PHOTO) {
            // Uses the same index rule as the failed-upload branch in onSuccessResponse.
            mAdapter.remove(urlList.size());
        }
        ToastUtils.showShort(ioException.getMessage());
    }
}
