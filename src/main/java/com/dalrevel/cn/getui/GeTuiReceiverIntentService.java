/*
 * Receives callbacks from the push SDK's intent service. The client id it is given is saved to the
 * preference file that HttpParamsSignature.getParamsMap later reads as the request token.
 * Pass-through messages are acknowledged back to the SDK, decoded to text and posted through
 * MyApplication.sendMessage with what 101. Notification arrival and click are only logged, and the
 * remaining callbacks do nothing.
 */
package com.dalrevel.cn.getui;

import android.content.Context;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.dalrevel.cn.base.MyApplication;

public class GeTuiReceiverIntentService extends GTIntentService {
    public GeTuiReceiverIntentService() {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The id goes under key sp_ge_tui_token in file ue_token_preference_other_info; until this
        // has run, getParamsMap falls back to StringUtils.getRandomString(32).
        LogUtils.dTag("onReceiveMessageData==", "onReceiveMessageData==  clientid = " + clientid);
        // 把个推的id存到本地
        SPUtils.getInstance("ue_token_preference_other_info").put("sp_ge_tui_token",clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        String payloadId = msg.getPayloadId();

        // Feedback for this task and message is sent with action id 90001; the boolean result is
        // only logged, and processing carries on whether it succeeded or not.
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        LogUtils.dTag("onReceiveMessageData==", "onReceiveMessageData== 1 result = " + result);

        //将byte[] 转 String
        String payloadText = payload == null ? "" : new String(payload);
        // A null payload is posted as an empty string; otherwise new String(byte[]) decodes with
        // the platform default charset because no charset is named.
        sendMessage(payloadText,101);

        LogUtils.dTag("onReceiveMessageData==", "onReceiveMessageData== 1 payloadText = " + payloadText);

        LogUtils.dTag("onReceiveMessageData==", "onReceiveMessageData== -> appid = " + appid
                + "\ntaskid = " + taskid
                + "\nmessageid = " + messageid
                + "\npkg = " + pkg
                + "\ncid = " + cid
                + "\npayloadId = " + payloadId);

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtils.dTag("onReceiveMessageData==", "onReceiveMessageData== 2 payload = " + gtNotificationMessage.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtils.dTag("onReceiveMessageData==", "onReceiveMessageData== 3 payload = " + gtNotificationMessage.getContent());
    }

    /**
     * 发送消息
     *
     * @param msg  消息内容
     * @param what 消息类型
     */
    private void sendMessage(String msg,int what) {
        Message offPushMsg = Message.obtain();
        offPushMsg.what = what;
        offPushMsg.obj = msg;
        // Message.obtain reuses a pooled Message rather than allocating one; what and obj are
        // filled in before it is handed to MyApplication.sendMessage.
        MyApplication.sendMessage(offPushMsg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
