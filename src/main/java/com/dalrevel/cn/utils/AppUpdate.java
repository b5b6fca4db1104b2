/*
 * Shows an update prompt in a dialog that cannot be cancelled. When the user chooses to download,
 * it asks for storage permission, downloads the APK into the external storage root with a progress
 * dialog, then passes the file to the system installer. showUpdateDialog sets the fileName field
 * from the new version. downLoadAPK later reads that same field as the download target and as the
 * install path, so showUpdateDialog must run before any download starts. Declining the update
 * opens MainActivity and finishes the current activity.
 */
package com.dalrevel.cn.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalrevel.cn.MainActivity;
import com.dalrevel.cn.R;
import com.dalrevel.cn.network.DownloadProgressListener;
import com.dalrevel.cn.network.OkHttpUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.text.DecimalFormat;
import java.util.List;

import okhttp3.Response;

public class AppUpdate {

    /**
     * Download directory is the external storage root with a trailing slash, so filePath +
     * fileName forms the full path of the APK.
     */
    private String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";


    private String fileName;

    /**
     * Used to inflate views, show dialogs, request permission and post progress updates to the UI
     * thread.
     */
    private Activity mActivity;

    public AppUpdate(Activity mActivity) {
        this.mActivity = mActivity;
    }


    /**
     * Builds and shows the prompt. mustUpdate true removes the cancel choice, and the dialog
     * ignores back presses and outside touches, so the download button is then the only way on.
     */
    public void showUpdateDialog(final String url, String newVersion, String content, final boolean mustUpdate) {

        // Each version gets its own file name, e.g. newVersion "2.1" gives ue_token2.1.
        fileName= "ue_token"+newVersion;
        View view = View.inflate(mActivity, R.layout.dialog_update, null);
        final Dialog mDialog = new Dialog(mActivity, R.style.loading_dialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        mDialog.show();

        RelativeLayout topLayout = view.findViewById(R.id.topLayout);
        LinearLayout buttonLayout = view.findViewById(R.id.buttonLayout);
        TextView tvVersion = view.findViewById(R.id.tv_dialog_update_new_version);
        TextView tvContent = view.findViewById(R.id.tv_dialog_update_content);
        TextView tvUpdata = view.findViewById(R.id.tv_dialog_update_download);
        TextView tvUpdataCancel = view.findViewById(R.id.tv_dialog_update_think_again);
        NestedScrollView nestedScrollView = view.findViewById(R.id.scrollView);

        // Caps the text area so the whole dialog fits in 80% of the screen. With a 2000 px screen,
        // a 300 px header and a 150 px button row, the content gets at most 1600 - 300 - 150 =
        // 1150 px and scrolls beyond that.
        int maxHeight = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenHeight() * 0.8) - SizeUtils.getMeasuredHeight(topLayout) - SizeUtils.getMeasuredHeight(buttonLayout);
        tvContent.setMaxHeight(maxHeight);
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        String latestVersion = mActivity.getResources().getString(R.string.str_found_new_version) + newVersion;

        tvVersion.setText(latestVersion);
        // Turns each two-character backslash-n sequence in the server text into a real line break.
        tvContent.setText(content.replace("\\n", "\n"));

        if (mustUpdate) {
            tvUpdataCancel.setVisibility(View.GONE);
        }

        tvUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update dialog is not dismissed here, so it stays underneath the progress
                // dialog during the download.
                downLoadAPK(url);
            }
        });
        tvUpdataCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling dismisses the prompt, opens MainActivity and finishes the current
                // activity, so the user is sent on rather than back.
                mDialog.dismiss();
                Intent intent = new Intent(mActivity, MainActivity.class);
                mActivity.startActivity(intent);
                mActivity.finish();

            }
        });

    }


    /**
     * 请求存储权限和下载APK
     */
    private void downLoadAPK(String url) {
        // Nothing is downloaded until the STORAGE group is granted; a denial only shows the
        // download-failed toast.
        AndPermission.with(mActivity)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        View view = View.inflate(mActivity, R.layout.dialog_progressbar, null);
                        final Dialog dialog = new Dialog(mActivity, R.style.loading_dialog);
                        dialog.setContentView(view);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();

                        final ProgressBar progressBar = view.findViewById(R.id.pb_progress);
                        final TextView mTvCurrentPercent = view.findViewById(R.id.tv_current_percent);
                        final TextView mTvCurrentAndTotalSize = view.findViewById(R.id.tv_current_and_total_size);
                        // The pattern "#.0" always prints one decimal and drops a leading zero, so
                        // 512 bytes shows as .5KB.
                        final DecimalFormat decimalFormat = new DecimalFormat("#.0");
                        OkHttpUtils.getInstance().fileDownload(new DownloadProgressListener() {
                            @Override
                            public void onDownloadProgress(long currentSize, long totalSize, boolean done) {
                                final int currentByte = (int) currentSize;
                                final int totalByte = (int) totalSize;
                                // Float division keeps the fraction instead of truncating to 0.
                                // For example, 1,536,000 of 3,145,728 bytes gives 0.488 × 100 =
                                // 48.8, cast to 48%.
                                final int percent = (int) ((currentByte / (float) totalByte) * 100);

                                // Progress is reported through the download callback, so the view
                                // changes are posted to the UI thread.
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mTvCurrentPercent.setText(percent + "%");
                                        // Current size is shown in KB and total size in MB:
                                        // 1,536,000 / 1024 = 1500.0KB and 3,145,728 / 1024 / 1024
                                        // = 3.0M.
                                        mTvCurrentAndTotalSize.setText(decimalFormat.format(currentByte / 1024f)
                                                + "KB/" + decimalFormat.format(totalByte / 1024f / 1024f) + "M");
                                        progressBar.setProgress(currentByte);
                                        progressBar.setMax(totalByte);

                                    }
                                });
                            }

                            @Override
                            public void onDownloadSuccess(Response response) {
                                // Installs from the same filePath + fileName that is passed to
                                // fileDownload below.
                                dialog.dismiss();
                                //下载APP成功，跳转到安装页面
                                com.blankj.utilcode.util.AppUtils.installApp(filePath + fileName);
                            }

                            @Override
                            public void onDownloadFailed(Exception e) {
                                // Failure only informs the user and closes the progress dialog;
                                // the update dialog remains, so the download can be started again.
                                ToastUtils.showShort(mActivity.getResources().getString(R.string.str_download_fail));
                                dialog.dismiss();
                            }
                        }, url, filePath, fileName);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        ToastUtils.showShort(mActivity.getResources().getString(R.string.str_download_fail));
                    }
                })
                .start();
    }
}
