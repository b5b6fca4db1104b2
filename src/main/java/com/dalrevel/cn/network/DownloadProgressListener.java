package com.dalrevel.cn.network;

import okhttp3.Response;

/**
 * 下载回调监听
 */

public interface DownloadProgressListener {
    /**
     * 下载进度
     * @param currentBytes
     * @param contentLength
     * @param done
     */
    void onDownloadProgress(long currentBytes, long contentLength, boolean done);

    /**
     * 下载成功
     * @param response
     */
    void onDownloadSuccess(Response response);

    /**
     * 下载失败
     * @param e
     */
    void onDownloadFailed(Exception e);

}
