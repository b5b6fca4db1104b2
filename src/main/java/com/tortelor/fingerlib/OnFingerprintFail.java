/*
 * Receives the dialog's missing-sensor and no-enrolled-fingerprint reports instead of its toasts.
 */
package com.tortelor.fingerlib;

public interface OnFingerprintFail {

    void onDeviceNotSupport();

    void onFailed(String msg);
}
