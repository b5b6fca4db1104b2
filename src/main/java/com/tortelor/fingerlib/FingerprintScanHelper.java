/*
 * Wraps FingerprintIdentify without any views and turns its results into Callback calls with
 * numeric error codes. The constructor creates the identifier and routes its exceptions to
 * onError(1). start() reports onDeviceNotSupport or onNotFingerprint and returns when a callback
 * is set and the sensor or an enrolled fingerprint is missing; otherwise it identifies with up to
 * three attempts. setCallBack should come before start, and cancelIdentify stops a running
 * identification.
 */
package com.tortelor.fingerlib;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.tortelor.fingerlib.base.BaseFingerprint;

public class FingerprintScanHelper  {
  private static final int MAX_AVAILABLE_TIMES = 3;

  private FingerprintIdentify  mFingerprintIdentify;
  private Callback mCallback;
    private Context mContext;

    /**
     * Every listener reads mCallback when it fires, so the callback can be set or replaced after
     * construction.
     */
    public void setCallBack(Callback callback){
        this.mCallback=callback;
    }
    public FingerprintScanHelper(Context context) {
        super();
        this.mContext = context;
        mFingerprintIdentify = new

                FingerprintIdentify(this.mContext,
                new BaseFingerprint.FingerprintIdentifyExceptionListener() {
                    @Override
                    public void onCatchException(Throwable exception) {
                        // Because this is read when the exception arrives, it reports error 1 once
                        // a callback has been set.
                        if (mCallback!=null){
                            mCallback.onError(1);
                        }
                    }
                });
        final boolean hardwareEnable = mFingerprintIdentify.isHardwareEnable();
        //判断指纹是否可用
        if (hardwareEnable&&mFingerprintIdentify.isRegisteredFingerprint()) {

        } else {
            // mCallback is always null here in the constructor; start() sends onNotFingerprint
            // or onDeviceNotSupport.
            if (mCallback!=null){
                if (hardwareEnable) {

                    mCallback.onNotFingerprint();
                } else {
                    mCallback.onDeviceNotSupport();
                }
            }
        }
    }



  public void start() {
    // The callback is set by now, so a missing sensor or fingerprint is reported here instead.
    boolean hardware = mFingerprintIdentify.isHardwareEnable();
    // For example, a sensor with no enrolled fingerprint gives onNotFingerprint and returns
    // without identifying; with no callback set, identification starts anyway.
    if (mCallback != null && !(hardware && mFingerprintIdentify.isRegisteredFingerprint())) {
        if (hardware) {
            mCallback.onNotFingerprint();
        } else {
            mCallback.onDeviceNotSupport();
        }
        return;
    }
    mFingerprintIdentify.startIdentify(MAX_AVAILABLE_TIMES, new BaseFingerprint.FingerprintIdentifyListener() {
      @Override public void onSucceed() {
        if (mCallback != null) {
          mCallback.onSuccess();
        }

      }

      @Override public void onNotMatch(int availableTimes) {
          // A remaining count of zero is reported as code 3, the same as onFailed, and any other
          // count as code 2.
          if (availableTimes==0){
              if (mCallback != null) {

                  mCallback.onError(3);
              }
          }else {
              if (mCallback != null) {
                  mCallback.onError(2);
              }
          }

      }

      @Override public void onFailed(boolean isDeviceLocked) {
          if (mCallback != null) {
              mCallback.onError(3);
          }
      }

      // A lockout before identification begins is reported as code 4.
      @Override public void onStartFailedByDeviceLocked() {

          if (mCallback != null) {
              mCallback.onError(4);
          }
      }
    });
  }


  /**
   * Loads the shake animation with the context given to the constructor.
   */
  public void shake (View view){
    Animation shake = AnimationUtils.loadAnimation(mContext, R.anim.shake);//加载动画资源文件
    view.startAnimation(shake);
  }


    /**
     * Stops an identification started by start().
     */
    public void cancelIdentify() {
        mFingerprintIdentify.cancelIdentify();
    }

    public interface Callback {
        void onSuccess();
        void onNotFingerprint();
        void onDeviceNotSupport();

        /**
         * @param errorType
         * 1 指纹识别异常
         * 2 指纹不匹配
         * 3 指纹验证失败
         * 4 指纹验证太过频繁
         */
       void onError(int errorType);


    }
}
