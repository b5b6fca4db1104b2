/*
 * Runs fingerprint identification through FingerprintIdentify inside a non-cancelable centered
 * dialog and reports the outcome through Callback. onCreateDialog builds the dialog once, wires
 * the cancel text, and checks for a sensor and an enrolled fingerprint, reporting a missing one
 * through OnFingerprintFail or a toast and dismissing. It then calls start(); onPause cancels
 * identification and onResume restarts it when it is not running. The listeners are read while the
 * dialog is built, so they must be set before it is shown. A mismatch turns the text red and
 * shakes icon and text, while a failure or lockout dismisses after a delay with error 1 or 2.
 */
package com.tortelor.fingerlib;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tortelor.fingerlib.base.BaseFingerprint;

/**
 * 纯粹的调用 指纹验证 而已
 */
public class FingerVerificationDialog extends DialogFragment {
  /**
   * Passed to startIdentify as the attempt limit; onNotMatch later receives a remaining count.
   */
  private static final int MAX_AVAILABLE_TIMES = 3;

  private FingerprintIdentify  mFingerprintIdentify;
  private Callback mCallback;
  TextView fingerprintTv;
  ImageView fingerprintIv;
  TextView cancelTv;
  /**
   * Cached so the views, the identifier and the first start() are created only on the first
   * onCreateDialog call, and later calls return the same instance.
   */
  Dialog mDialog;

    private OnFingerprintFail onFingerprintFail;

    private View.OnClickListener cancelListener;

    /**
     * Read only when the dialog is built; when null, the cancel text just dismisses the fragment,
     * and a custom listener replaces that dismissal entirely.
     */
    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mDialog == null) {
            mDialog = new Dialog(getActivity(), R.style.petgirls_dialog);
            mDialog.setContentView(R.layout.dialog_fingerprint_verification_fragment);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.getWindow().setGravity(Gravity.CENTER);
            View view = mDialog.getWindow().getDecorView();

            fingerprintTv = (TextView) view.findViewById(R.id.fingerprintTv);
            fingerprintIv = (ImageView) view.findViewById(R.id.fingerprintIv);
            cancelTv = (TextView) view.findViewById(R.id.cancelTv);
            if (cancelListener==null) {
            cancelTv.setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View view) {
                FingerVerificationDialog.this.dismiss();
              }
            });
            }else {
                cancelTv.setOnClickListener(cancelListener);
            }
            // Built with the application context, and exceptions reported by the identifier are
            // ignored here.
            mFingerprintIdentify = new

                FingerprintIdentify(getActivity().getApplicationContext(),
                    new BaseFingerprint.FingerprintIdentifyExceptionListener() {
                        @Override
                        public void onCatchException(Throwable exception) {
                        }
                    });
            // A missing sensor, or a sensor with no enrolled fingerprint, goes to
            // onFingerprintFail when it is set, otherwise to a short toast, and either way the
            // fragment is dismissed.
            final boolean hardwareEnable = mFingerprintIdentify.isHardwareEnable();
            //判断指纹是否可用
            if (hardwareEnable) {
                if (!mFingerprintIdentify.isRegisteredFingerprint()) {
                    if (onFingerprintFail==null){
                        Toast.makeText(getActivity(),"请先进入手机--设置，录入至少一个指纹", Toast.LENGTH_SHORT).show();
                    }else {
                        onFingerprintFail.onFailed("请先进入手机--设置，录入至少一个指纹");
                    }
                    dismiss();
                }
            } else {
                if (onFingerprintFail==null){
                    Toast.makeText(getActivity(),"硬件不支持", Toast.LENGTH_SHORT).show();
                }else {
                    onFingerprintFail.onDeviceNotSupport();
                }
                dismiss();
            }

            start();
        }
        return mDialog;
    }

    /**
     * Like the cancel listener, this is read only inside onCreateDialog, so it has no effect once
     * the dialog exists.
     */
    public void setOnFingerprintFail(OnFingerprintFail onFingerprintFail) {
        this.onFingerprintFail = onFingerprintFail;
    }

    public void setmFragmentCallBack(Callback mFragmentCallBack) {
        this.mCallback = mFragmentCallBack;
    }

    @Override public void onResume() {
    super.onResume();
    // Identify cancelled in onPause starts again; on first show onCreateDialog has started it.
    if (mFingerprintIdentify != null && !mFingerprintIdentify.isIdentifying()) {
      start();
    }
  }

  /**
   * Each listener method touches fingerprintTv or fingerprintIv, so this must run after
   * onCreateDialog has found those views.
   */
  public void start() {
    mFingerprintIdentify.startIdentify(MAX_AVAILABLE_TIMES, new BaseFingerprint.FingerprintIdentifyListener() {
      @Override public void onSucceed() {
        if (mCallback != null) {
          mCallback.onSuccess();
        }
          // Success reaches the callback first, and the dialog is then dismissed only if it is
          // still showing.
          if (mDialog!=null&&mDialog.isShowing()){
              mDialog.dismiss();
          }
      }

      @Override public void onNotMatch(int availableTimes) {

          fingerprintTv.setTextColor(getResources().getColor(R.color.color_FB544B));
          // A remaining count of zero shows the retry text and any other count shows the
          // verify_failed string; both paths turn the text red and shake the icon and text.
          if (availableTimes==0){
              fingerprintTv.setText("指纹验证失败，请重试");
          }else {
              fingerprintTv.setText(R.string.verify_failed );
          }
          shake(fingerprintIv);
          shake(fingerprintTv);


      }

      @Override public void onFailed(boolean isDeviceLocked) {

          if (isDeviceLocked) {
              fingerprintTv.setText("指纹验证失败，请重试");
          }else {
              fingerprintTv.setText("指纹验证失败，请重试");
          }

          // The text turns red at once, and one second later the dialog is dismissed with error 1,
          // which is reported only if the dialog was still showing.
          fingerprintTv.setTextColor(getResources().getColor(R.color.color_FB544B));
          new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                  if (mDialog!=null&&mDialog.isShowing()){
                      mDialog.dismiss();
                      if (mCallback != null) {
                          mCallback.onError(1);
                      }
                  }
              }
          }, 1000);

      }

      // A lockout keeps the message on screen for five seconds before dismissing with error 2, and
      // like onFailed it skips the callback if the dialog has already closed.
      @Override public void onStartFailedByDeviceLocked() {
        fingerprintTv.setText("指纹验证太过频繁，请稍后重试");
        fingerprintTv.setTextColor(getResources().getColor(R.color.color_FB544B));
          new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                  if (mDialog!=null&&mDialog.isShowing()){
                      mDialog.dismiss();
                      if (mCallback != null) {
                          mCallback.onError(2);
                      }
                  }
              }
          }, 5000);
      }
    });
  }

  @Override public void onPause() {
    super.onPause();
    // Identify is cancelled on pause and started again in onResume.
    mFingerprintIdentify.cancelIdentify();
  }

  private void shake (View view){
    Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);//加载动画资源文件
    view.startAnimation(shake);
  }

  /**
   * onFinish runs before identification is cancelled, and clearing mCallback afterwards makes any
   * late result skip the null-checked callback calls.
   */
  @Override public void onDestroy() {
    super.onDestroy();
      if (mCallback != null) {
          mCallback.onFinish();
      }
    mFingerprintIdentify.cancelIdentify();
      mCallback=null;
  }

  /**
   * onSuccess fires before the dialog is dismissed, onError carries the codes listed below, and
   * onFinish comes from onDestroy.
   */
  public interface Callback {
    void onSuccess();

    /**
     * @param errorType 类型：
     * 1 指纹验证失败，请重试
     * 2 指纹验证太过频繁，请稍后重试
     */
    void onError(int errorType);

      void onFinish();
  }
}
