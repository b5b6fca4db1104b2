/*
 * Wraps the Album library's camera and single-image picker and the Durban cropper for an Activity.
 * takePhoto and selectPhoto both pass their result path through onPath to the one
 * PhotoPathListener, so the listener has to be set before a result arrives. A crop result instead
 * comes back through the Activity's onActivityResult under CROP_IMAGE_REQUEST_CODE. Two static
 * helpers stand apart: a camera probe and a file-to-Base64 reader.
 */
package com.dalrevel.cn.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Base64;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 拍照、相册选图、裁剪
 */
public class PhotoUtils {

    /**
     * 裁剪结果在onActivityResult中以此请求码返回
     */
    public static final int CROP_IMAGE_REQUEST_CODE = 200;

    /**
     * The single receiver for captured or picked paths; with none set, results are dropped.
     */
    private PhotoPathListener mPhotoPathListener;

    public void setPhotoPathListener(PhotoPathListener photoPathListener) {
        mPhotoPathListener = photoPathListener;
    }

    /**
     * 拍照,得到的图片路径交给监听
     */
    public void takePhoto(Activity activity) {
        Album.camera(activity)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(String result) {
                        onPath(result);
                    }
                })
                .start();
    }

    /**
     * 从相册选一张图,路径交给监听
     */
    public void selectPhoto(Activity activity) {
        Album.image(activity)
                .singleChoice()
                .camera(false)
                .columnCount(3)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // An empty selection is ignored so get(0) cannot throw; with singleChoice
                        // only the first entry matters.
                        if (!result.isEmpty()) {
                            onPath(result.get(0).getPath());
                        }
                    }
                })
                .start();
    }

    private void onPath(String path) {
        if (mPhotoPathListener != null) {
            mPhotoPathListener.getPathSuccess(path);
        }
    }

    /**
     * 按aspectX:aspectY裁剪图片,结果以CROP_IMAGE_REQUEST_CODE返回到activity
     */
    public void cropImage(Activity activity, String path, int aspectX, int aspectY) {
        // Cropped output goes to a "crop" folder in the app cache; mkdirs does nothing when it
        // already exists, so repeated crops reuse it.
        File dir = new File(activity.getCacheDir(), "crop");
        dir.mkdirs();
        Durban.with(activity)
                .inputImagePaths(path)
                .outputDirectory(dir.getAbsolutePath())
                .aspectRatio(aspectX, aspectY)
                .compressFormat(Durban.COMPRESS_JPEG)
                .compressQuality(90)
                .gesture(Durban.GESTURE_ALL)
                .requestCode(CROP_IMAGE_REQUEST_CODE)
                .start();
    }

    /**
     * 相机能否打开(6.0以下没有运行时权限时用来探测)
     */
    public static boolean cameraIsCanUse() {
        Camera camera = null;
        try {
            // Camera.open returns null when there is no back camera, and the next call then
            // throws; that and any open failure land in the catch and give false.
            camera = Camera.open();
            camera.setParameters(camera.getParameters());
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // The camera is released on every path, success included, so the probe does not keep
            // it open.
            if (camera != null) {
                camera.release();
            }
        }
    }

    /**
     * 图片文件转Base64字符串(不换行);读取失败返回null
     */
    public static String imageToBase64(String path) {
        InputStream is = null;
        try {
            File file = new File(path);
            is = new FileInputStream(file);
            // The buffer is sized from the file length, so the file has to fit in an int; the loop
            // repeats because one read may fill only part of it.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = is.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            // Only the bytes actually read are encoded, so a file that ended early gives a shorter
            // string, not trailing zeros.
            return Base64.encodeToString(data, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            // A missing file throws FileNotFoundException, an IOException, so it also ends here
            // with null.
            e.printStackTrace();
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public interface PhotoPathListener {
        void getPathSuccess(String path);
    }
}
