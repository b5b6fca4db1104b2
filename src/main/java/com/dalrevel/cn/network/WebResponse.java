/*
 * Callback pair for an OkHttp call, passing the call and a request id to both outcomes.
 */
package com.dalrevel.cn.network;

import java.io.IOException;

import okhttp3.Call;

public interface WebResponse {
    void onSuccessResponse(Call call, String response, int requestId) throws IOException;
    void   onFailResponse(Call call, IOException e, int requestId);
}
