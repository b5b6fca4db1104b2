/*
 * Sets up the process at start: onCreate stores the instance for getInstance, creates the static
 * push handler on the main thread, starts the third-party libraries and registers a hook that
 * reapplies the language configuration when an activity resumes. Push payloads arrive through
 * sendMessage; PushHandler hands message 101 to sendSimplestNotificationWithAction, which parses
 * the JSON into title, content and URL and posts a notification. The id counter, pushNum, the
 * cached NotificationManager and the channel are shared by all pushes and used on the main thread.
 * MultiDex is installed in attachBaseContext, before onCreate.
 */
package com.dalrevel.cn.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDex;
import android.support.v4.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.tencent.smtt.sdk.QbSdk;
import com.dalrevel.cn.MainActivity;
import com.dalrevel.cn.R;
import com.dalrevel.cn.activity.SplashActivity;
import com.dalrevel.cn.activity.WebActivity;
import com.dalrevel.cn.bean.PushMessageBean;
import com.dalrevel.cn.getui.GeTuiPushService;
import com.dalrevel.cn.getui.GeTuiReceiverIntentService;
import com.dalrevel.cn.language.MultiLanguageUtil;
import com.dalrevel.cn.utils.MediaLoader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import java.io.File;
import java.util.List;

public class MyApplication extends Application {
    // 崩溃后保存文件的路径(/mnt/sdcard/dalrevel/Crash)
    private final String mFilePath = "/dalrevel/Crash";

    private static MyApplication app;


    /**
     * Channel id for Android O and later, where a notification can only be posted after its
     * channel is registered.
     */
    private static final String PUSH_CHANNEL_ID = "UE_PUSH_NOTIFY_ID";
    private static final String PUSH_CHANNEL_NAME = "UE_PUSH_NOTIFY_NAME";
    /**
     * Incremented after each post, so every push gets its own notification id and request code
     * instead of replacing the previous one; restarts at 1 in each new process.
     */
    private int messageNotificationID = 1;
    private Notification messageNotification = null;
    private NotificationManager messageNotificatioManager = null;
    private NotificationChannel channel = null;
    private static PushHandler mPushHandler;
    /**
     * Set and read only through setHandler and getHandler; nothing in this class posts to it.
     */
    private Handler mHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // mPushHandler is static, so it is created once and bound to the thread running onCreate,
        // which is the main thread.
        if (null == mPushHandler){
            mPushHandler = new PushHandler();
        }
        initThirdLibrary();
        // Registered after initThirdLibrary so MultiLanguageUtil.init has run before any resume
        // callback calls getInstance.
        registerActivityLifecycle();

    }

    private void initThirdLibrary() {
        // Runs first because the utilcode helpers used just below, LogUtils and CrashUtils, work
        // from the context it registers.
        Utils.init(this);
        LogUtils.dTag("CrashUtils==", "CrashUtils = " + getSDPath().getAbsolutePath());
        // Without mounted external storage, getSDPath gives the app's own files folder.
        CrashUtils.init(getSDPath());
        MultiLanguageUtil.init(this);
        // Starts the push SDK with GeTuiPushService as its service and GeTuiReceiverIntentService
        // as the receiver of push events.
        PushManager.getInstance().initialize(this, GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this, GeTuiReceiverIntentService.class);
        // Album's picker loads its images through MediaLoader.
        Album.initialize(AlbumConfig.newBuilder(this)
                .setAlbumLoader(new MediaLoader())
                .build());
        initUMeng();
        initTencentX5();

    }

    private void initUMeng() {
        // SDK log output is switched on; init receives the app key, the channel name "dalrevel"
        // and the phone device type that MobclickAgent reports use.
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "dalrevel", UMConfigure.DEVICE_TYPE_PHONE, "");
        // 微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    private void initTencentX5() {
        // The callback only logs which engine loaded; nothing in this class depends on whether X5
        // or the system WebView ended up in use.
        QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                LogUtils.d("app", " onViewInitFinished is " + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), callback);
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    private void registerActivityLifecycle() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Runs on every activity resume, and onConfigurationChanged does the same, so the
                // language configuration is re-set after both resumes and system configuration
                // changes.
                MultiLanguageUtil.getInstance().setConfiguration();
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Null until onCreate has run in this process.
     */
    public static MyApplication getInstance() {
        return app;
    }

    private File getSDPath() {
        // The internal fallback folder is not created here; only the external one gets mkdirs.
        // With mounted storage the result is the external storage root plus /dalrevel/Crash.
        File sdDir = new File(getFilesDir() + mFilePath);
        // 判断sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            // 获取根目录
            sdDir = new File(Environment.getExternalStorageDirectory() + mFilePath);
            if (!sdDir.exists()) {
                sdDir.mkdirs();
            }
        }
        return sdDir;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MultiLanguageUtil.getInstance().setConfiguration();
    }

    /**
     * Call only after onCreate; before that mPushHandler is null. Messages with what 101 carry a
     * push payload String in obj.
     */
    public static void sendMessage(Message message) {
        mPushHandler.sendMessage(message);
    }

    public class PushHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // 101：收到推送透传数据
            if (msg.what == 101) {
                // obj must be a String; any other type fails this cast.
                sendSimplestNotificationWithAction((String) msg.obj);
            }
        }
    }

    private void sendSimplestNotificationWithAction(String msg) {

        //获取 PendingIntent
        //创建Notification
        String sendContent = msg;
        // If parsing throws, the raw payload stays as the content and title and URL keep their
        // blank defaults; a blank or null URL later routes to MainActivity.
        String sendWebUrl = "";
        String sendTitle = "";
        try {
            Gson gson = new Gson();
            PushMessageBean pushMessageBean = gson.fromJson(msg, PushMessageBean.class);
            sendWebUrl = pushMessageBean.getUrl();
            sendTitle = pushMessageBean.getTitle();
            sendContent = pushMessageBean.getContent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null == messageNotificatioManager) {
            messageNotificatioManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        NotificationCompat.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel object is built once and kept, while createNotificationChannel runs on
            // every push; registering an existing id again leaves the user's settings for it in
            // place.
            if (null == channel) {
                channel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setLightColor(Color.GREEN);  //指示灯颜色
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE); //设置是否应在锁定屏幕上显示此频道的通知
            }
            messageNotificatioManager.createNotificationChannel(channel);
            mBuilder = new NotificationCompat.Builder(this, PUSH_CHANNEL_ID);
        } else {
            // Before Android O there are no channels, so the priority is set on the builder
            // instead.
            mBuilder = new NotificationCompat.Builder(getApplicationContext());
            mBuilder.setPriority(Notification.PRIORITY_DEFAULT);
        }

        Intent intent;
        // If a process named after the package is running, a URL beginning with http (which
        // includes https) opens WebActivity and anything else opens MainActivity; otherwise
        // SplashActivity starts the app and the URL is not passed on.
        if (isAppAlive(this, AppUtils.getAppPackageName())) {
            if (sendWebUrl != null && sendWebUrl.startsWith("http")) {
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("to_web_view_url", sendWebUrl);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
        } else {
            intent = new Intent(this, SplashActivity.class);
        }

        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity and closes
        // anything above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Each notification's own id as request code keeps each push's URL extra apart.
        PendingIntent intentPending = PendingIntent.getActivity(this, messageNotificationID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // setNumber takes pushNum, which only grows within a process; the third push since start
        // shows 3.
        mBuilder.setContentTitle(sendTitle)
                .setContentText(sendContent)
                .setContentIntent(intentPending)
                .setNumber(++pushNum)
                .setTicker(sendTitle + ":" + sendContent) //通知首次出现在通知栏，带上升动画效果的
                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示
                .setDefaults(Notification.DEFAULT_ALL)
                .setSmallIcon(R.mipmap.ic_logo);
        messageNotification = mBuilder.build();
        // AUTO_CANCEL removes the notification once the user taps it.
        messageNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        messageNotificatioManager.notify(messageNotificationID, messageNotification);
        messageNotificationID++;
    }

    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        // Process names are compared exactly, so only the main process counts; a process named
        // with a colon suffix after the package does not match.
        for (int i = 0; i < processInfos.size(); i++) {
            if (processInfos.get(i).processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counter shared by all pushes for setNumber; nothing in this class resets it.
     */
    private int pushNum = 0;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed before onCreate so classes in secondary dex files can load when the libraries
        // start.
        MultiDex.install(this);
    }
}
