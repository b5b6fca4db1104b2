/*
 * Drives the app's launch path end to end under Robolectric, against the WalletServer returned by
 * Jobs.server(). The tests cover the splash screen's config fetch, countdown and update dialog,
 * and the main screen's policy dialog, permission request and daily sign. They also cover links
 * from other apps, which enter through the splash, and push payloads that become notifications.
 * Each test sets server values, preferences or granted permissions before starting a screen,
 * because the screens read them while they start. Assertions mostly check the intent a screen
 * started, read through Jobs.next, and the requests the server recorded, read through
 * server.last(path).
 */
package com.dalrevel.cn;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dalrevel.cn.activity.APPAuthorizationActivity;
import com.dalrevel.cn.activity.AvoidCloseToPayOpenAvtivity;
import com.dalrevel.cn.activity.BindAccountSettingActivity;
import com.dalrevel.cn.activity.LoginActivity;
import com.dalrevel.cn.activity.PayToMerchantsActivity;
import com.dalrevel.cn.activity.SplashActivity;
import com.dalrevel.cn.activity.WebActivity;
import com.dalrevel.cn.base.MyApplication;
import com.dalrevel.cn.base.SophixStubApplication;
import com.dalrevel.cn.server.WalletServer;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import static com.dalrevel.cn.Jobs.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J1-J4: start, main screen, links from other apps, push notifications. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /**
     * Set fresh in setUp for each test; server.last(path) reads back the fields of the newest
     * request sent to that path.
     */
    private WalletServer server;
    private Application app;

    @Before
    public void setUp() {
        // Taken before any screen starts, so the requests the screens send during startup reach
        // this server.
        server = Jobs.server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void j1StartSavesTheConfigCountsTheAdDownAndOpensLoginWhenLoggedOut() {
        // With no version to compare, no update dialog appears and the splash goes straight to its
        // countdown and then to the next screen.
        server.setLatestVersion(""); // a config that names no app version
        // Confirms the runner built the SophixStubApplication and that MyApplication.getInstance()
        // is already set before the first screen starts.
        assertTrue(app instanceof SophixStubApplication && MyApplication.getInstance() != null);
        // The launcher intent carries no link data, so the splash takes its plain start path
        // rather than the link path used in J3.
        SplashActivity splash = Jobs.start(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        TextView skip = splash.findViewById(R.id.tv_activity_splash_second);
        // The label starts at "3s". By the time Jobs.next returns the login intent it reads "0s",
        // so the count runs down to zero before the splash leaves.
        Jobs.await(() -> skip.getVisibility() == View.VISIBLE);
        assertEquals(splash.getString(R.string.str_jump) + "3s", skip.getText().toString());
        // The config response's download URL is stored in the "other" preferences under
        // sp_config_androidurl.
        assertEquals("https://api.wallet.example/download/wallet.apk", other().getString("sp_config_androidurl"));
        Intent next = Jobs.next(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A plain logged-out start sends an empty flag, unlike "exit" after a stale session in J2
        // or the per-action flags in J3.
        assertEquals("", next.getStringExtra("flag"));
        assertEquals(splash.getString(R.string.str_jump) + "0s", skip.getText().toString());
    }

    @Test
    public void j1NewerVersionMustBeDownloadedAndInstalled() {
        // "1.1" has two parts against the installed three, so the compare must still rank it as
        // newer. The hidden think-again button shows the update cannot be put off.
        server.setLatestVersion("1.1"); // newer than 1.0.0, with fewer parts
        // Granted so that the download can write the package to external storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Jobs.start(SplashActivity.class, new Intent());
        Jobs.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) update.findViewById(R.id.tv_dialog_update_new_version)).getText().toString().endsWith("1.1"));
        assertEquals(View.GONE, update.findViewById(R.id.tv_dialog_update_think_again).getVisibility());
        // Download leads to an install intent of the package-archive type, and to a non-empty file
        // in external storage named "ue_token" followed by the version.
        update.findViewById(R.id.tv_dialog_update_download).performClick();
        Intent install = Jobs.next(splash);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ue_token1.1").length() > 0);
    }

    @Test
    public void j2FirstRunAsksForThePrivacyPolicyAndPermissionsThenSigns() {
        Jobs.login();
        // setup() runs create, start and resume, so the policy dialog is already showing.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Dialog policy = ShadowDialog.getLatestDialog();
        // Refusing keeps the dialog open and leaves privacyPolicy false. Only accepting closes it
        // and stores true.
        policy.findViewById(R.id.tv_no).performClick();
        assertTrue(policy.isShowing());
        assertFalse(other().getBoolean("privacyPolicy", false));
        policy.findViewById(R.id.tv_yes).performClick();
        assertFalse(policy.isShowing());
        assertTrue(other().getBoolean("privacyPolicy", false));

        // The permissions are refused: the sign goes without a location.
        BridgeActivity ask = Robolectric.buildActivity(BridgeActivity.class, Jobs.next(main)).setup().get();
        // The bridge screen is built from the intent the main screen started. Its request must
        // include fine location.
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The result is delivered with the same request code and permission list, as the system
        // would return them.
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
        // Without a location fix, the sign is still sent, with longitude "0".
        Jobs.await(() -> server.last("/api/User/Sign") != null);
        assertEquals("0", server.last("/api/User/Sign").get("longitude"));

        ViewPager pager = main.findViewById(R.id.pager);
        // The pager has three pages. meTab moves it to the last one, index 2.
        assertEquals(3, pager.getAdapter().getCount());
        Jobs.meTab(main);
        assertEquals(2, pager.getCurrentItem());
        // Destroyed so that the next main screen starts from scratch.
        controller.pause().stop().destroy();

        Jobs.allowPermissions();
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        // The stored privacyPolicy value is what the new screen reads. Across the whole test only
        // one dialog with tv_yes was ever shown, so the policy is not asked a second time.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_yes) != null).count());
        again.pause().stop().destroy();
    }

    @Test
    public void j2LocationLeadsToTheDailySignAndARefusedSignLogsOut() {
        Jobs.login();
        // Accepted in advance, so no dialog stands before the sign.
        other().put("privacyPolicy", true);
        Jobs.allowPermissions();
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // An enabled network provider plus a simulated fix gives the sign its coordinates, sent as
        // the strings "113.25" and "23.125".
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLongitude(113.25);
        here.setLatitude(23.125);
        shadowOf(locations).simulateLocation(here);
        // Emptied so the await below has a signal: the value becomes non-empty once the sign
        // response has been stored.
        user().put("sp_node_name", "");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Jobs.await(() -> !user().getString("sp_node_name").isEmpty());
        assertEquals("113.25", server.last("/api/User/Sign").get("longitude"));
        assertEquals("23.125", server.last("/api/User/Sign").get("latitude"));

        // The me tab's header follows the pay-success broadcast.
        Jobs.meTab(main);
        // The header is refilled from sp_node_name when "paySuccess" arrives. Idling the main
        // looper runs the receiver before the assertion.
        user().put("sp_node_name", "Renamed");
        app.sendBroadcast(new Intent("paySuccess"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) main.findViewById(R.id.tv_item_logged_in_nickname)).getText().toString().startsWith("Renamed("));

        // The first back only warns.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows the str_click_again toast and leaves the screen open.
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.str_click_again), lastToast());
        controller.pause().stop().destroy();

        // A session the server no longer knows: the sign answers -1 and the user is logged out.
        user().put("sp_node_id", "404");
        // The server rejects node id "404", so this main screen logs out. It starts login with
        // flag "exit" and clears sp_whether_login.
        ActivityController<MainActivity> stale = Robolectric.buildActivity(MainActivity.class).setup();
        Intent login = Jobs.next(stale.get());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("exit", login.getStringExtra("flag"));
        assertFalse(user().getBoolean("sp_whether_login", false));
        stale.pause().stop().destroy();
    }

    @Test
    public void j3LinksOpenTheirScreensWhenLoggedIn() {
        Jobs.login();
        // Action 8000 stores the link host, the decoded json and the action type in the "other"
        // preferences, then opens the merchant payment screen.
        Intent pay = link("ue://shop01?actionType=8000&json=" + Uri.encode("{\"amount\":\"20\",\"subject\":\"Tea\"}"));
        assertEquals(PayToMerchantsActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("shop01", other().getString("third_app_merchant"));
        assertEquals("{\"amount\":\"20\",\"subject\":\"Tea\"}", other().getString("third_app_json_data"));
        assertEquals(8000, other().getInt("third_app_action_type"));

        // Member cards: the main screen first when it is not open yet.
        assertEquals(MainActivity.class.getName(), link("ue://shop01?actionType=5000&nodeCode=C7").getComponent().getClassName());
        Jobs.allowPermissions();
        // Once a main screen exists, action 4000 goes straight to the binding screen and carries
        // nodeCode.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent card = link("ue://shop01?actionType=4000&nodeCode=C7");
        assertEquals(BindAccountSettingActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("C7", card.getStringExtra("nodeCode"));
        main.pause().stop().destroy();
        // Action 4001 reaches the binding screen even after the main screen is destroyed.
        assertEquals(BindAccountSettingActivity.class.getName(), link("ue://shop01?actionType=4001").getComponent().getClassName());

        // Action 7000 passes the host as uriHost, storeName as appname and the action as a string.
        // The whole link is kept in preferences.
        Intent auth = link("ue://ygapp?actionType=7000&nodeCode=U42&storeName=YG");
        assertEquals(APPAuthorizationActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("ygapp", auth.getStringExtra("uriHost"));
        assertEquals("YG", auth.getStringExtra("appname"));
        assertEquals("7000", auth.getStringExtra("actionType"));
        assertEquals("ue://ygapp?actionType=7000&nodeCode=U42&storeName=YG",
                other().getString("sp_thirdparty_app_request_authorization"));

        // A link with no action opens the main screen.
        assertEquals(MainActivity.class.getName(), link("ue://shop01").getComponent().getClassName());

        // This link uses lower-case nodecode and nodeid, and the intent carries the code as
        // nodeCode. opentype is passed through as a string.
        Intent free = link("ue://shop01?actionType=1102&nodecode=M1&storeName=Shop&nodeid=77&opentype=3&logo=x");
        assertEquals(AvoidCloseToPayOpenAvtivity.class.getName(), free.getComponent().getClassName());
        assertEquals("M1", free.getStringExtra("nodeCode"));
        assertEquals("shop01", free.getStringExtra("host"));
        assertEquals("3", free.getStringExtra("opentype"));

        // An action the app does not know just opens the main screen.
        assertEquals(MainActivity.class.getName(), link("ue://shop01?actionType=9999").getComponent().getClassName());
    }

    @Test
    public void j3LinksAskToLogInFirstAndGoOnAfterLogin() {
        // Each row holds the link, the flag the login screen must receive, and the screen expected
        // once login succeeds.
        String[][] cases = {
                {"ue://shop01?actionType=2000&json=%7B%7D", "pay", PayToMerchantsActivity.class.getName()},
                {"ue://shop01?actionType=5001&nodeCode=C7", "login", MainActivity.class.getName()},
                {"ue://shop01?actionType=4001", "login", BindAccountSettingActivity.class.getName()},
                {"ue://ygapp?actionType=6001&nodeCode=U42&storeName=YG", "authorization", APPAuthorizationActivity.class.getName()},
                {"ue://shop01?actionType=1102&nodecode=M1&storeName=Shop&nodeid=77&opentype=3", "AvoidCloseToPay",
                        AvoidCloseToPayOpenAvtivity.class.getName()},
                {"ue://shop01?actionType=9999", "", MainActivity.class.getName()},
        };
        for (String[] c : cases) {
            // Clearing the user preferences logs out before each link, so every case passes
            // through login.
            user().clear();
            Intent login = link(c[0]);
            // c[0] is the assertion message, so a failure names the link that caused it.
            assertEquals(c[0], LoginActivity.class.getName(), login.getComponent().getClassName());
            assertEquals(c[0], c[1], login.getStringExtra("flag"));
            // Logging in on the same intent lets the login screen continue to the screen its flag
            // selects. An unknown action has an empty flag and lands on the main screen.
            LoginActivity screen = Jobs.start(LoginActivity.class, login);
            ((TextView) screen.findViewById(R.id.edt_activity_login_mobile)).setText(WalletServer.DEMO_MOBILE);
            ((TextView) screen.findViewById(R.id.edt_activity_login_password)).setText(WalletServer.DEMO_PASSWORD);
            screen.findViewById(R.id.tv_activity_login).performClick();
            Intent next = Jobs.next(screen);
            assertEquals(c[0], c[2], next.getComponent().getClassName());
            // The authorization and AvoidCloseToPay flags must carry the link's parameters through
            // login.
            if (c[1].equals("authorization")) {
                assertEquals("ygapp", next.getStringExtra("uriHost"));
                assertEquals("6001", next.getStringExtra("actionType"));
                assertEquals("U42", next.getStringExtra("nodeCode"));
                assertEquals("YG", next.getStringExtra("appname"));
            } else if (c[1].equals("AvoidCloseToPay")) {
                assertEquals("M1", next.getStringExtra("nodeCode"));
                assertEquals("77", next.getStringExtra("nodeid"));
            }
        }
    }

    @Test
    public void j4PushMessagesBecomeNotificationsThatOpenTheirScreen() {
        // With the app's own process listed as running, a notification opens its target screen
        // directly.
        running(app.getPackageName());
        // Title, Content and Url become the notification's title, its text, and a WebActivity
        // intent carrying the URL.
        Notification web = push("{\"Title\":\"Sale\",\"Content\":\"Half price today\",\"Url\":\"https://api.wallet.example/h5/sale\"}");
        assertEquals("Sale", web.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Half price today", web.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(web.contentIntent).getSavedIntent();
        assertEquals(WebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://api.wallet.example/h5/sale", open.getStringExtra("to_web_view_url"));
        // The second notification keeps its own URL rather than the first one's.
        Notification second = push("{\"Title\":\"Sale\",\"Content\":\"Ends soon\",\"Url\":\"https://api.wallet.example/h5/last\"}");
        assertEquals("https://api.wallet.example/h5/last", shadowOf(second.contentIntent).getSavedIntent().getStringExtra("to_web_view_url"));

        // Plain text is shown as it came, and opens the main screen.
        Notification plain = push("Your parcel has shipped");
        // A payload that is not JSON is shown as it came.
        assertEquals("Your parcel has shipped", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(plain.contentIntent).getSavedIntent().getComponent().getClassName());

        // With the app not running, the notification starts it from the splash screen.
        running(app.getPackageName() + ":pushservice");
        // Only the ":pushservice" process is listed, which counts as the app not running, so the
        // tap opens the splash.
        Notification cold = push("{\"Title\":\"News\",\"Content\":\"Hello\",\"Url\":\"https://api.wallet.example/h5/news\"}");
        assertEquals(SplashActivity.class.getName(), shadowOf(cold.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Hands a pass-through message to the push service that the app registered, returns the newest notification. */
    private Notification push(String payload) {
        // Builds the service class the app registered with PushManager and calls
        // onReceiveMessageData directly, in place of the push SDK's delivery.
        Class<? extends GTIntentService> service = PushManager.getInstance().getPushIntentService();
        Robolectric.buildService(service).create().get().onReceiveMessageData(app,
                new GTTransmitMessage("app", "task", "msg", payload.getBytes(), app.getPackageName(), "cid", "p1"));
        // Runs work posted to the main looper so the notification is posted before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The newest id equals the count only while each push adds a new id. After three pushes,
        // for example, id 3 is read.
        return notifications.getNotification(notifications.getAllNotifications().size()); // ids count up from 1
    }

    /** The processes that the device reports running. */
    private void running(String process) {
        // The list is replaced rather than added to, so each call leaves exactly one running
        // process.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = process;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(info));
    }

    /** Opens the app from another app's link and returns the screen that the splash opens. */
    private static Intent link(String uri) {
        // An ACTION_VIEW intent with the link as data sends the splash down its link path.
        return Jobs.next(Jobs.start(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))));
    }

    private static SPUtils other() {
        // Holds values not tied to the user: the config URL, the privacyPolicy flag and the data
        // of the last third-party link.
        return SPUtils.getInstance("ue_token_preference_other_info");
    }

    private static SPUtils user() {
        // Holds the login state and the node fields that the sign fills in.
        return SPUtils.getInstance("ue_token_preference_user_info");
    }
}
