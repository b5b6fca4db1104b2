package com.dalrevel.cn.network;

import okhttp3.Response;

/**
 * 上传回调监听
 */

public interface UploadProgressListener {
    /**
     * 上传进度
     * @param currentBytesCount
     * @param totalBytesCount
     * @param done
     */
    void onUploadProgress(long currentBytesCount, long totalBytesCount, boolean done,String url);

    /**
     * 上传成功
     * @param response
     */
    void onUploadSuccess(Response response);

    /**
     * 上传失败
     * @param e
     */
    void onUploadFailed(Exception e);

}
