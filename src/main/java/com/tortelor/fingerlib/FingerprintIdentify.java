/*
 * BaseFingerprint implementation over FingerprintManager. The constructor looks the service up
 * only on API 23 and later, and each call into it is wrapped so that a Throwable goes to the
 * exception listener and becomes false or a failure. doIdentify checks for hardware and enrolled
 * prints, then starts authenticate with a new CancellationSignal and forwards the system callbacks
 * to onSucceed, onNotMatch or onFailed. doCancelIdentify cancels that signal.
 */
package com.tortelor.fingerlib;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.tortelor.fingerlib.base.BaseFingerprint;

/**
 * 用系统的 FingerprintManager（Android 6.0 起）识别指纹；更早的系统没有指纹硬件可用。
 */
public class FingerprintIdentify extends BaseFingerprint {
    /**
     * Null below API 23 or when the lookup threw; both checks then answer false.
     */
    private FingerprintManager mFingerprintManager;
    private CancellationSignal mCancellationSignal;

    public FingerprintIdentify(Context context, FingerprintIdentifyExceptionListener exceptionListener) {
        super(exceptionListener);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                mFingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            } catch (Throwable e) {
                onCatchException(e);
            }
        }
    }

    @Override
    public boolean isHardwareEnable() {
        try {
            return mFingerprintManager != null && mFingerprintManager.isHardwareDetected();
        } catch (Throwable e) {
            onCatchException(e);
            return false;
        }
    }

    @Override
    public boolean isRegisteredFingerprint() {
        try {
            return mFingerprintManager != null && mFingerprintManager.hasEnrolledFingerprints();
        } catch (Throwable e) {
            onCatchException(e);
            return false;
        }
    }

    @Override
    protected void doIdentify() {
        // Without hardware or enrolled prints, the attempt fails at once as not locked.
        if (!isHardwareEnable() || !isRegisteredFingerprint()) {
            onFailed(false);
            return;
        }
        try {
            // Kept in a final local as well as the field, so each callback checks its own
            // attempt's signal even after a new attempt has replaced the field.
            final CancellationSignal signal = new CancellationSignal();
            mCancellationSignal = signal;
            mFingerprintManager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    onSucceed();
                }

                @Override
                public void onAuthenticationFailed() {
                    // A print was read but not recognised; the base class counts these against the
                    // allowed misses.
                    onNotMatch();
                }

                // 取消后传来的 ERROR_CANCELED 不算失败，即使已经重新开始识别
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    if (signal.isCanceled()) {
                        return;
                    }
                    // Only the two lockout codes count as locked; any other error, such as
                    // hardware unavailable, fails as not locked.
                    onFailed(errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                            || errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT);
                }
            }, null);
        } catch (Throwable e) {
            onCatchException(e);
            // A start that throws still reports a failure, so the listener is not left waiting.
            onFailed(false);
        }
    }

    @Override
    protected void doCancelIdentify() {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            // Cleared so that a second cancel does nothing.
            mCancellationSignal = null;
        }
    }
}
