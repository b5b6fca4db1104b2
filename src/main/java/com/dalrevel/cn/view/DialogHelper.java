/*
 * Static builders for three dialogs: a QMUI message dialog with optional buttons, a two-item
 * camera or album chooser that hands off to PhotoUtils, and a custom dialog that cannot be
 * dismissed and asks whether to turn on fingerprint payment. Each dialog is shown at once, and the
 * first and last are returned so the caller can close them later.
 */
package com.dalrevel.cn.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.dalrevel.cn.R;
import com.dalrevel.cn.utils.DensityUtils;
import com.dalrevel.cn.utils.PhotoUtils;
import com.dalrevel.cn.utils.ScreenUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

/**
 * 常用对话框
 */
public class DialogHelper {

    /**
     * 标题、内容加两个按钮的对话框;按钮文字为空时不加该按钮
     */
    public static QMUIDialog showMessageDialog(Context context, String title, CharSequence message,
                                               String cancelText, String confirmText,
                                               QMUIDialogAction.ActionListener cancelListener,
                                               QMUIDialogAction.ActionListener confirmListener) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context)
                .setTitle(title)
                .setMessage(message);
        // Actions appear in the order they are added, cancel before confirm; only null text skips
        // a button, and an empty string still adds one.
        if (cancelText != null) {
            builder.addAction(cancelText, cancelListener);
        }
        if (confirmText != null) {
            builder.addAction(confirmText, confirmListener);
        }
        return builder.show();
    }

    /**
     * 选择拍照或从相册选图,结果交给photoUtils的监听;在当前最上层的页面弹出
     */
    public static void showCameraDialog(final PhotoUtils photoUtils) {
        // Uses whichever Activity is on top rather than one passed in; with none, nothing is
        // shown.
        final Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        String[] items = {activity.getString(R.string.str_take_photo), activity.getString(R.string.str_select_from_album)};
        new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The index follows the items array: 0 is the take-photo entry, and any
                        // other index is the album entry.
                        if (which == 0) {
                            photoUtils.takePhoto(activity);
                        } else {
                            photoUtils.selectPhoto(activity);
                        }
                    }
                })
                .setNegativeButton(activity.getString(R.string.str_cancel), null)
                .show();
    }

    /**
     * 询问是否开启指纹支付:确定走openListener,取消走cancelListener;不能点外部关闭
     */
    public static Dialog showOpenFingerprintPaymentDialog(Activity activity, View.OnClickListener openListener,
                                                          View.OnClickListener cancelListener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_remind, null, false);
        Dialog dialog = new Dialog(activity, R.style.BaseDialog);
        dialog.setContentView(view);
        // Neither the back key nor an outside touch closes it, so the caller has to dismiss the
        // returned Dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Three quarters of the screen width, minus a 15 dp margin: a 1080 px screen with a 45 px
        // margin gives 810 - 45 = 765 px.
        params.width = ScreenUtils.getScreenWidth(activity) * 3 / 4 - DensityUtils.dp2px(activity, 15);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        ((TextView) view.findViewById(R.id.tv_content)).setText(R.string.str_open_fingerprint_payment_hint);
        TextView tvYes = view.findViewById(R.id.tv_yes);
        tvYes.setText(R.string.str_confirm);
        // Clicks go straight to the caller's listeners; this method never dismisses the dialog
        // itself.
        tvYes.setOnClickListener(openListener);
        TextView tvNo = view.findViewById(R.id.tv_no);
        tvNo.setText(R.string.str_cancel);
        tvNo.setOnClickListener(cancelListener);
        dialog.show();
        return dialog;
    }
}
