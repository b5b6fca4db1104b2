/*
 * State machine built on mIsIdentifying. startIdentify stops any running attempt, resets the
 * counters and sets the flag before doIdentify. Each result hook returns early once the flag is
 * false. Success or a final failure clears the flag through cancelIdentify before the listener is
 * told.
 */
package com.tortelor.fingerlib.base;

/**
 * 指纹识别的基类：子类负责和指纹传感器打交道（doIdentify 开始、doCancelIdentify 停止），
 * 把结果交给 onSucceed / onNotMatch / onFailed；这里数着不匹配的次数，用完次数就停止识别，
 * 并把结果转给 FingerprintIdentifyListener。停止后传感器再报来的结果不再转发。
 */
public abstract class BaseFingerprint {
    private final FingerprintIdentifyExceptionListener mExceptionListener;
    private FingerprintIdentifyListener mIdentifyListener;
    /**
     * Allowed misses per attempt. With 3, the first two misses report 2 and then 1 left, and the
     * third reports onFailed(false). A value of 0 or less fails on the first miss.
     */
    private int mMaxAvailableTimes;
    private int mNumberOfFailures;
    private boolean mIsIdentifying;

    public BaseFingerprint(FingerprintIdentifyExceptionListener exceptionListener) {
        mExceptionListener = exceptionListener;
    }

    public abstract boolean isHardwareEnable();

    public abstract boolean isRegisteredFingerprint();

    protected abstract void doIdentify();

    protected abstract void doCancelIdentify();

    /**
     * @param maxAvailableTimes 允许不匹配的次数，用完后回调 onFailed(false)
     */
    public void startIdentify(int maxAvailableTimes, FingerprintIdentifyListener listener) {
        // Stops a running attempt's sensor before the new listener and counters take over.
        cancelIdentify();
        mMaxAvailableTimes = maxAvailableTimes;
        mIdentifyListener = listener;
        mNumberOfFailures = 0;
        // Set before doIdentify because a subclass may report a failure synchronously inside it,
        // and the hooks drop results while the flag is false.
        mIsIdentifying = true;
        doIdentify();
    }

    public boolean isIdentifying() {
        return mIsIdentifying;
    }

    public void cancelIdentify() {
        // The flag is cleared before doCancelIdentify, so results arriving during the cancel are
        // dropped; calling this while idle does nothing.
        if (mIsIdentifying) {
            mIsIdentifying = false;
            doCancelIdentify();
        }
    }

    protected void onSucceed() {
        if (mIsIdentifying) {
            // Cancelled before notifying, so the listener may start a new attempt from inside this
            // callback.
            cancelIdentify();
            mIdentifyListener.onSucceed();
        }
    }

    protected void onNotMatch() {
        if (!mIsIdentifying) {
            return;
        }
        mNumberOfFailures++;
        int availableTimes = mMaxAvailableTimes - mNumberOfFailures;
        if (availableTimes > 0) {
            mIdentifyListener.onNotMatch(availableTimes);
        } else {
            cancelIdentify();
            mIdentifyListener.onFailed(false);
        }
    }

    /**
     * @param isDeviceLocked 传感器因尝试过多被锁定；还没试过一次就锁定时回调 onStartFailedByDeviceLocked
     */
    protected void onFailed(boolean isDeviceLocked) {
        if (!mIsIdentifying) {
            return;
        }
        cancelIdentify();
        // A lockout before any miss in this attempt, as when the sensor was already locked at
        // start, goes to onStartFailedByDeviceLocked; after at least one miss it is
        // onFailed(true).
        if (isDeviceLocked && mNumberOfFailures == 0) {
            mIdentifyListener.onStartFailedByDeviceLocked();
        } else {
            mIdentifyListener.onFailed(isDeviceLocked);
        }
    }

    protected void onCatchException(Throwable exception) {
        // The listener is optional; without one, exceptions are dropped.
        if (mExceptionListener != null) {
            mExceptionListener.onCatchException(exception);
        }
    }

    public interface FingerprintIdentifyListener {
        void onSucceed();

        /** @param availableTimes 还可以再试的次数 */
        void onNotMatch(int availableTimes);

        void onFailed(boolean isDeviceLocked);

        void onStartFailedByDeviceLocked();
    }

    public interface FingerprintIdentifyExceptionListener {
        void onCatchException(Throwable exception);
    }
}
