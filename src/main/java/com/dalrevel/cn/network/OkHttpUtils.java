/*
 * Sends requests through one shared OkHttpClient and hands results to callers on the main thread.
 * getStringWithParam posts form fields and passes the reply body as a string to a WebResponse,
 * together with the caller's requestId, so one listener can tell its calls apart. fileDownload
 * streams a GET into a file and reports to a DownloadProgressListener. The network work runs on
 * OkHttp's threads, and each final success or failure is posted through mHandler to the main
 * looper.
 */
package com.dalrevel.cn.network;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One shared OkHttp client. Replies reach the WebResponse on the main thread, since the callers
 * touch their views there; the requestId given with a request comes back with its reply.
 */
public class OkHttpUtils {

    /**
     * Created lazily in getInstance; the synchronized getter stops two threads from building two
     * clients.
     */
    private static OkHttpUtils sInstance;

    /**
     * Shared by every call so connections are pooled. Timeouts are 15 s to connect and 30 s for
     * each read or write.
     */
    private final OkHttpClient mClient;
    /**
     * Bound to the main looper, so the callbacks it runs can touch views.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkHttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpUtils();
        }
        return sInstance;
    }

    /**
     * Posts the (already signed, see Params) fields as a form to url.
     */
    public void getStringWithParam(final WebResponse webResponse, String url, final int requestId, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null key or value are skipped. For example, {a=1, b=null} sends
                // only a=1.
                if (entry.getKey() != null && entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        // Always a POST, even with no fields: null or empty params give an empty form body.
        Request request = new Request.Builder().url(url).post(form.build()).build();
        // enqueue returns at once; the callbacks below run on an OkHttp thread, not on the
        // caller's thread.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFail(webResponse, call, e, requestId);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // A non-2xx status, such as 404, becomes an IOException reading "HTTP 404 …".
                    // It then takes the same failure path as a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    // Read here on the background thread. string() consumes the body, so it can be
                    // read only once.
                    final String body = response.body().string();
                    LogUtils.d(request.url(), body);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // If onSuccessResponse throws IOException, the error is passed to
                                // onFailResponse with the same call and requestId.
                                webResponse.onSuccessResponse(call, body, requestId);
                            } catch (IOException e) {
                                webResponse.onFailResponse(call, e, requestId);
                            }
                        }
                    });
                } catch (IOException e) {
                    // Covers both error statuses and failures while reading the body.
                    deliverFail(webResponse, call, e, requestId);
                } finally {
                    // Closes the response on every path, including failures, which releases the
                    // connection. The body string has already been read by this point.
                    response.close();
                }
            }
        });
    }

    /**
     * Posts the failure to the main thread, so onFailResponse runs on the same thread as
     * onSuccessResponse.
     */
    private void deliverFail(final WebResponse webResponse, final Call call, final IOException e, final int requestId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                webResponse.onFailResponse(call, e, requestId);
            }
        });
    }

    /**
     * Downloads url into filePath + fileName. Progress is reported on the download thread;
     * success and failure on the main thread.
     */
    public void fileDownload(final DownloadProgressListener listener, String url, final String filePath, final String fileName) {
        // A plain GET, with no form fields.
        Request request = new Request.Builder().url(url).get().build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadFailed(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) {
                try {
                    // Error statuses become an IOException, so nothing is written to disk for
                    // them.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    ResponseBody body = response.body();
                    // contentLength is -1 when the server sends no length, and then total is -1 in
                    // every progress call.
                    long total = body.contentLength();
                    File dir = new File(filePath);
                    // Creates any missing folders. An existing file named fileName is overwritten,
                    // because FileOutputStream opens it without append.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    InputStream in = body.byteStream();
                    FileOutputStream out = new FileOutputStream(new File(dir, fileName));
                    try {
                        byte[] buf = new byte[8192];
                        long current = 0;
                        int len;
                        // Reads at most 8192 bytes at a time, so a 20,000-byte file needs at least
                        // three reads (8192 + 8192 + 3616).
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            current += len;
                            // Called on the download thread once per chunk with false. A listener
                            // that updates views must switch threads itself.
                            listener.onDownloadProgress(current, total, false);
                        }
                        out.flush();
                        // One last call with true once every byte is written, even for an empty
                        // body, where current is 0.
                        listener.onDownloadProgress(current, total, true);
                    } finally {
                        // Both streams are closed even if a write fails, and the exception still
                        // reaches the catch below.
                        out.close();
                        in.close();
                    }
                    // Success is posted only after the file is complete and closed.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(response);
                        }
                    });
                } catch (final IOException e) {
                    // On failure the response is closed before the error is reported, which
                    // releases the connection.
                    response.close();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadFailed(e);
                        }
                    });
                }
            }
        });
    }
}
