/*
 * Scans a QR code from the live camera preview and returns its text to the caller. The camera
 * opens when the preview surface exists and is released when it is destroyed. Frames are requested
 * one at a time with a one-shot callback; each frame is decoded on an IO thread. A miss re-arms
 * the callback for the next frame, while a hit ends the activity with the text. The shared reader
 * is configured once in initData and is locked during each decode.
 */
package com.dalrevel.cn.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.dalrevel.cn.R;
import com.dalrevel.cn.base.BaseActivity;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫描二维码:相机预览帧逐帧解码,识别到后以 RESULT_OK 和 "qrCode" 返回
 */
public class ScanQrCodeActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera mCamera;
    /**
     * One reader is reused for every frame; decode locks on it because frames are decoded off the
     * UI thread.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_qr_code;
    }

    @Override
    public void initView() {
        QMUITopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle(R.string.lbl_scan);
        topBar.addLeftImageButton(R.drawable.ic_back, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());
        SurfaceView surfaceView = findViewById(R.id.sv_scan_qr_code);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void initData() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Limits decoding to QR codes, so other barcode formats in view are not reported.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        mReader.setHints(hints);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() opens the first back-facing camera. Any failure here, opening or
            // preview, shows a toast and closes the screen.
            mCamera = Camera.open();
            // Rotates only the on-screen preview by 90 degrees; the frame bytes passed to
            // onPreviewFrame keep the sensor orientation.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            // A one-shot callback delivers just the next frame, so at most one decode is in
            // progress and frames are not queued.
            mCamera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            ToastUtils.showShort(getResources().getString(R.string.str_camera_not_use));
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            // The callback is cleared before stopping and releasing, so no frame arrives for a
            // released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            // Setting it to null keeps a late decode miss from re-arming a released camera.
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // The preview size is read here, while the camera is still open, and captured for the
        // background task.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        // 解码在后台进行,未识别时再取下一帧
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                return decode(data, size.width, size.height);
            }

            @Override
            public void onSuccess(String result) {
                // A non-null result ends scanning at once with the text under "qrCode".
                if (result != null) {
                    setResult(RESULT_OK, new Intent().putExtra("qrCode", result));
                    finish();
                } else if (mCamera != null) {
                    mCamera.setOneShotPreviewCallback(ScanQrCodeActivity.this);
                }
            }
        });
    }

    /**
     * 预览帧为 NV21,其前 width*height 字节即亮度数据
     */
    String decode(byte[] data, int width, int height) {
        // The crop covers the whole frame, from (0,0) with full width and height, and no
        // horizontal flip is applied.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        // Decoding and reset run under the same lock so no second task uses the reader halfway
        // through.
        synchronized (mReader) {
            try {
                return mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
            } catch (NotFoundException e) {
                // No code in this frame yields null, which makes the caller request another frame.
                return null;
            } finally {
                // Reset runs after every attempt, hit or miss, so no state carries from one frame
                // to the next.
                mReader.reset();
            }
        }
    }
}
