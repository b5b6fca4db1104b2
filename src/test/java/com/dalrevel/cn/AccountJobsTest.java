/*
 * Robolectric tests that drive account screens end to end against the WalletServer from
 * Jobs.server(). They type into fields and click views, then check which screens were started,
 * which toasts appeared, the requests the server recorded and the user preferences written. Each
 * test starts activities through Jobs and waits on asynchronous work with Jobs.await. It then
 * reads the latest request for an API path with server.last and the issued SMS code for a number
 * with server.smsCode. Several tests log in through helpers here or through Jobs.login before
 * opening the screen under test.
 */
package com.dalrevel.cn;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalrevel.cn.activity.APPAuthorizationActivity;
import com.dalrevel.cn.activity.AvoidCloseToPayOpenAvtivity;
import com.dalrevel.cn.activity.BindAccountSettingActivity;
import com.dalrevel.cn.activity.BindAndLoginActivity;
import com.dalrevel.cn.activity.ForgetPasswordActivity;
import com.dalrevel.cn.activity.LanguageSelectActivity;
import com.dalrevel.cn.activity.LoginActivity;
import com.dalrevel.cn.activity.ModifyUserInfoActivity;
import com.dalrevel.cn.activity.PayToMerchantsActivity;
import com.dalrevel.cn.activity.RegisterActivity;
import com.dalrevel.cn.activity.SplashActivity;
import com.dalrevel.cn.activity.UserInfoActivity;
import com.dalrevel.cn.activity.WebActivity;
import com.dalrevel.cn.common.Constant;
import com.dalrevel.cn.language.LanguageType;
import com.dalrevel.cn.language.MultiLanguageUtil;
import com.dalrevel.cn.server.WalletServer;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static com.dalrevel.cn.Jobs.lastToast;
import static com.dalrevel.cn.Jobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J5-J10: register, log in and out, third-party accounts, forgotten password, profile, language. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Set in setUp before every test; tests read its recorded requests and SMS codes.
     */
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = Jobs.server();
    }

    @After
    public void tearDown() {
        // and leave the language as the system's for the other tests
        SPUtils.getInstance(Constant.UE_TOKEN_PREFERENCE_OTHER_INFO).remove(Constant.SP_SAVE_LANGUAGE);
    }

    /**
     * Sets the text directly, without focus or key events, so the screen reads it only when its
     * own click handlers or watchers run.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks, then lets the click's follow-ups (ButterKnife's debounce reset, posted toasts) run. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickItem(RecyclerView list, int position) {
        // A row may be bound only after the adapter's data arrives, so the test waits for its view
        // holder before clicking.
        Jobs.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through LoginActivity started with the caller's flag and extras; returns the screen it opens. */
    private static Intent login(Intent caller, String password) {
        // A new LoginActivity on each call, so one test can log in several times with different
        // caller flags.
        LoginActivity login = Jobs.start(LoginActivity.class, caller);
        type(login, R.id.edt_activity_login_mobile, WalletServer.DEMO_MOBILE);
        type(login, R.id.edt_activity_login_password, password);
        click(login, R.id.tv_activity_login);
        return Jobs.next(login);
    }

    /** The next screen of that class the activity starts (skipping others, such as services' pages). */
    private static Intent next(Activity activity, Class<?> cls) {
        Intent[] next = new Intent[1];
        // Each poll takes one started intent off the activity's queue, so intents for other
        // classes are used up and dropped until one matches; the one-element array lets the lambda
        // hand the match back.
        Jobs.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(cls.getName()));
        return next[0];
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static SPUtils user() {
        // The user's preference file; login state, node id, node code, mobile and avatar are read
        // from it.
        return SPUtils.getInstance("ue_token_preference_user_info");
    }

    private static void assertOpens(Class<?> cls, Intent intent) {
        // Compares class names only; extras are checked separately.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void j5RegisterFromTheLoginScreenSendsCodeRegistersLogsInSignsAndOpensMain() {
        // Starting from the launcher intent checks that the package opens on the splash screen,
        // which forwards a user who is not logged in to login.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dalrevel.cn");
        SplashActivity splash = Jobs.start(SplashActivity.class, launch);
        Intent toLogin = Jobs.next(splash);
        assertOpens(LoginActivity.class, toLogin);
        LoginActivity login = Jobs.start(LoginActivity.class, toLogin);
        click(login, R.id.tv_activity_login_register);
        RegisterActivity reg = Jobs.start(RegisterActivity.class, Jobs.next(login));

        // The first click has no phone number yet, so only the empty-phone toast is expected.
        click(reg, R.id.tv_activity_register_get_auth_code);
        toast(R.string.str_phone_not_be_empty);
        String mobile = "13700000001";
        type(reg, R.id.edt_activity_register_phone, mobile);
        click(reg, R.id.tv_activity_register_get_auth_code);
        // Sending is asynchronous, so the code is awaited on the server side; the button then
        // shows a countdown of digits followed by s.
        Jobs.await(() -> server.smsCode(mobile) != null);
        assertTrue(text(reg, R.id.tv_activity_register_get_auth_code).matches("\\d+s"));

        click(reg, R.id.tv_activity_register_service_agreement);
        Intent web = Jobs.next(reg);
        assertOpens(WebActivity.class, web);
        // The agreement link opens WebActivity with its address in the to_web_view_url extra.
        assertEquals("https://api.wallet.example/h5/service-agreement", web.getStringExtra("to_web_view_url"));

        type(reg, R.id.edt_activity_register_input_auth_code, server.smsCode(mobile));
        type(reg, R.id.edt_activity_register_input_six_to_sixteen_pw, "abc12345");
        // Registering with the agreement box unchecked only toasts; the second click, after
        // checking it, goes on.
        click(reg, R.id.tv_activity_register);
        toast(R.string.str_please_check_agreement_and_statement);
        ((CheckBox) reg.findViewById(R.id.cb_activity_register_agree_or_not)).setChecked(true);
        click(reg, R.id.tv_activity_register);
        assertOpens(MainActivity.class, Jobs.next(reg));
        // The password is sent Base64 encoded: abc12345 becomes YWJjMTIzNDU=.
        assertEquals(EncodeUtils.base64Encode2String("abc12345".getBytes()), server.last("/api/User/Reg").get("pwd"));
        // Registration is followed by a login with the same mobile as nodecode, then a Sign
        // request carrying the node id that login stored.
        assertEquals(mobile, server.last("/api/User/Login").get("nodecode"));
        Jobs.await(() -> server.last("/api/User/Sign") != null);
        assertEquals(user().getString("sp_node_id"), server.last("/api/User/Sign").get("nodeid"));
        assertEquals(mobile, user().getString("sp_mobile_no"));
        assertTrue(user().getBoolean("sp_whether_login", false));
    }

    @Test
    public void j6LoginStoresTheUserAndEachCallersFlagLeadsOnWithItsExtras() {
        // Started as an authorization caller; after login, its actionType and uriHost extras must
        // reach APPAuthorizationActivity.
        LoginActivity login = Jobs.start(LoginActivity.class, new Intent().putExtra("flag", "authorization")
                .putExtra("isAuthorization", true).putExtra("uriHost", "shop").putExtra("nodeCode", "n1").putExtra("actionType", "6000"));
        click(login, R.id.tv_activity_login);
        toast(R.string.str_phone_not_be_empty);
        // Remembered so the wait below can tell when a new toast replaces it.
        String empty = lastToast();
        type(login, R.id.edt_activity_login_mobile, WalletServer.DEMO_MOBILE);
        type(login, R.id.edt_activity_login_password, "wrong1");
        click(login, R.id.tv_activity_login);
        Jobs.await(() -> !empty.equals(lastToast())); // the server's refusal
        assertFalse(user().getBoolean("sp_whether_login", false));
        // A refused login starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.edt_activity_login_password, WalletServer.DEMO_PASSWORD);
        click(login, R.id.tv_activity_login);
        Intent next = Jobs.next(login);
        assertOpens(APPAuthorizationActivity.class, next);
        assertEquals("6000", next.getStringExtra("actionType"));
        assertEquals("shop", next.getStringExtra("uriHost"));
        WalletServer.Request sent = server.last("/api/User/Login");
        // The login request carries logintype 0 and the Base64 password, as at registration.
        assertEquals("0", sent.get("logintype"));
        assertEquals(EncodeUtils.base64Encode2String(WalletServer.DEMO_PASSWORD.getBytes()), sent.get("pwd"));
        assertTrue(user().getBoolean("sp_whether_login", false));
        // The demo account's node id 10001 is what later requests, such as the bind in j7, send as
        // nodeid.
        assertEquals("10001", user().getString("sp_node_id"));
        assertEquals(WalletServer.DEMO_MOBILE, user().getString("sp_node_code"));
        assertEquals(WalletServer.DEMO_MOBILE, user().getString("sp_mobile_no"));

        // Each remaining flag leads to its own screen: pay to PayToMerchantsActivity,
        // AvoidCloseToPay to AvoidCloseToPayOpenAvtivity with storeName passed on, login to
        // BindAccountSettingActivity, and exit to MainActivity.
        assertOpens(PayToMerchantsActivity.class, login(new Intent().putExtra("flag", "pay"), WalletServer.DEMO_PASSWORD));
        Intent avoid = login(new Intent().putExtra("flag", "AvoidCloseToPay").putExtra("storeName", "Shop").putExtra("nodeid", "7"),
                WalletServer.DEMO_PASSWORD);
        assertOpens(AvoidCloseToPayOpenAvtivity.class, avoid);
        assertEquals("Shop", avoid.getStringExtra("storeName"));
        // An empty nodeID with the login flag still leads to the bind settings screen.
        assertOpens(BindAccountSettingActivity.class, login(new Intent().putExtra("flag", "login").putExtra("nodeID", ""),
                WalletServer.DEMO_PASSWORD));
        assertOpens(MainActivity.class, login(new Intent().putExtra("flag", "exit"), WalletServer.DEMO_PASSWORD));
    }

    @Test
    public void j6LogOutFromTheMeTabClearsTheUserAndReturnsToLogin() {
        Jobs.allowPermissions();
        Jobs.login();
        MainActivity main = Jobs.start(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        Jobs.await(() -> main.findViewById(R.id.tv_view_me_foot_exit) != null);
        click(main, R.id.tv_view_me_foot_exit);
        // MainActivity may start other screens first, so next skips ahead to the login one.
        Intent toLogin = next(main, LoginActivity.class);
        assertEquals("exit", toLogin.getStringExtra("flag"));
        assertFalse(user().getBoolean("sp_whether_login", false));
        // The node id is removed as well as the login flag; the default "" covers a missing key.
        assertEquals("", user().getString("sp_node_id", ""));

        LoginActivity login = Jobs.start(LoginActivity.class, toLogin);
        // Back on a login screen opened by logout leads to MainActivity.
        login.onBackPressed();
        assertOpens(MainActivity.class, Jobs.next(login));
    }

    @Test
    public void j7ThirdPartyIdIsBoundToAMobileWithAnSmsCodeThenTheUserIsLoggedIn() {
        // as LoginActivity sends a third-party id that no account has yet
        RegisterActivity reg = Jobs.start(RegisterActivity.class, new Intent().putExtra("opentype", 1).putExtra("uid", "qq-42")
                .putExtra("longitude", "0").putExtra("latitude", "0"));
        // Hands the third-party id on to BindAndLoginActivity.
        click(reg, R.id.existUEAccountBindTv);
        BindAndLoginActivity bind = Jobs.start(BindAndLoginActivity.class, Jobs.next(reg));
        // A five-digit number fails the format check before any code is sent.
        type(bind, R.id.edt_activity_input_new_phone, "12345");
        click(bind, R.id.tv_activity_input_new_phone_get_verification_code);
        toast(R.string.str_phone_not_specification);
        type(bind, R.id.edt_activity_input_new_phone, WalletServer.DEMO_MOBILE);
        click(bind, R.id.tv_activity_input_new_phone_get_verification_code);
        Jobs.await(() -> server.smsCode(WalletServer.DEMO_MOBILE) != null);
        type(bind, R.id.edt_activity_input_new_phone_please_input_verification_code, server.smsCode(WalletServer.DEMO_MOBILE));
        click(bind, R.id.tv_activity_input_new_phone_confirm_modify);
        assertOpens(MainActivity.class, Jobs.next(bind));
        // CreateUserOpen ties opentype 1 and the uid extra, sent as openid, to the demo account's
        // node id 10001.
        WalletServer.Request open = server.last("/api/User/CreateUserOpen");
        assertEquals("1", open.get("opentype"));
        assertEquals("qq-42", open.get("openid"));
        assertEquals("10001", open.get("nodeid"));
        Jobs.await(() -> server.last("/api/User/Sign") != null);
        assertTrue(user().getBoolean("sp_whether_login", false));
    }

    @Test
    public void j7BindAccountSettingBindsPcnThroughItsHandOffAndUnbinds() {
        Jobs.login();
        // Registering a package with this name in the shadow package manager makes the app see
        // that companion app as installed, so its row hands off instead of reporting it missing.
        PackageInfo pcn = new PackageInfo();
        pcn.packageName = "com.scce.pcn";
        pcn.applicationInfo = new ApplicationInfo();
        pcn.applicationInfo.packageName = pcn.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pcn);
        // Built through a controller so that newIntent can later deliver the companion app's
        // answer to this same instance.
        ActivityController<BindAccountSettingActivity> controller = Robolectric.buildActivity(BindAccountSettingActivity.class).setup();
        BindAccountSettingActivity settings = controller.get();
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        // Five account rows once the list is filled.
        Jobs.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);

        clickItem(list, 0); // QQ: the sign-in stand-in answers that QQ is not installed
        // String.valueOf covers the case where no toast exists yet; nothing is bound, so no
        // CreateUserOpen is recorded.
        Jobs.await(() -> String.valueOf(lastToast()).contains("not installed"));
        assertNull(server.last("/api/User/CreateUserOpen"));

        clickItem(list, 3); // PCN
        // The hand-off is a deep link whose query asks for actionType 5000.
        Intent handOff = Jobs.next(settings);
        assertEquals("pcn", handOff.getData().getScheme());
        assertEquals("5000", handOff.getData().getQueryParameter("actionType"));
        // the PCN app answers through the app's link, which hands the id on to this screen
        controller.newIntent(new Intent().putExtra("nodeCode", "pcn-7"));
        // The id delivered as nodeCode is sent as openid with opentype 4.
        Jobs.await(() -> server.last("/api/User/CreateUserOpen") != null);
        assertEquals("4", server.last("/api/User/CreateUserOpen").get("opentype"));
        assertEquals("pcn-7", server.last("/api/User/CreateUserOpen").get("openid"));
        String unlink = settings.getString(R.string.str_unbundle);
        // Row 3's status text switches to the unbind label once the binding is saved; the wait
        // covers both the request and the row's rebinding.
        Jobs.await(() -> unlink.equals(((TextView) list.getChildAt(3).findViewById(R.id.tv_item_me_other_info)).getText().toString()));

        // Clicking a bound row unbinds it through DeleteUserOpen with the same opentype.
        clickItem(list, 3);
        Jobs.await(() -> server.last("/api/User/DeleteUserOpen") != null);
        assertEquals("4", server.last("/api/User/DeleteUserOpen").get("opentype"));
        String notBound = settings.getString(R.string.str_not_bind);
        Jobs.await(() -> notBound.equals(((TextView) list.getChildAt(3).findViewById(R.id.tv_item_me_other_info)).getText().toString()));
    }

    @Test
    public void j8ForgottenPasswordIsSetAgainWithAnSmsCodeAndWorksAtLogin() {
        // With an empty flag, a login leads to MainActivity, as the last check confirms.
        LoginActivity login = Jobs.start(LoginActivity.class, new Intent().putExtra("flag", ""));
        click(login, R.id.tv_activity_login_forget_password);
        ForgetPasswordActivity forget = Jobs.start(ForgetPasswordActivity.class, Jobs.next(login));
        assertEquals(forget.getString(R.string.tv_forget_password), text(forget, R.id.tv_title));
        type(forget, R.id.edt_activity_forget_password_phone, WalletServer.DEMO_MOBILE);
        click(forget, R.id.tv_activity_forget_password_get_auth_code);
        Jobs.await(() -> server.smsCode(WalletServer.DEMO_MOBILE) != null);
        type(forget, R.id.edt_activity_forget_password_input_auth_code, server.smsCode(WalletServer.DEMO_MOBILE));
        type(forget, R.id.edt_activity_forget_password_input_six_to_sixteen_pw, "newpass1");
        // A mismatched confirmation only toasts, and nothing is sent.
        type(forget, R.id.edt_activity_forget_password_input_again, "newpass2");
        click(forget, R.id.tv_activity_forget_password_confirm_modify);
        toast(R.string.str_two_pwd_different);
        type(forget, R.id.edt_activity_forget_password_input_again, "newpass1");
        click(forget, R.id.tv_activity_forget_password_confirm_modify);
        // The screen finishing shows that the new password was accepted.
        Jobs.await(forget::isFinishing);
        assertEquals(EncodeUtils.base64Encode2String("newpass1".getBytes()), server.last("/api/User/EditLoginPwd").get("pwd"));

        // Logging in with the new password shows the server stored it.
        assertOpens(MainActivity.class, login(new Intent().putExtra("flag", ""), "newpass1"));
    }

    @Test
    public void j9ProfileUploadsAnAvatarAndEditsTheNicknameAndTheMobile() throws Exception {
        Jobs.login();
        // Camera and storage permissions are granted up front, so picking an avatar does not stop
        // at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity info = Jobs.start(UserInfoActivity.class, new Intent());
        assertEquals(WalletServer.DEMO_MOBILE, text(info, R.id.tv_activity_user_info_phone_number));

        click(info, R.id.rl_activity_user_info_nickname);
        Intent edit = Jobs.next(info);
        ModifyUserInfoActivity nickname = Jobs.start(ModifyUserInfoActivity.class, edit);
        // The edit screen opens filled with the current nickname.
        assertEquals(text(info, R.id.tv_activity_user_info_nickname), text(nickname, R.id.edt_activity_modify_user_info_nickname));
        type(nickname, R.id.edt_activity_modify_user_info_nickname, "");
        click(nickname, R.id.tv_activity_modify_user_info_confirm);
        toast(R.string.str_modify_user_info_nickname_empty);
        type(nickname, R.id.edt_activity_modify_user_info_nickname, "Ann");
        click(nickname, R.id.tv_activity_modify_user_info_confirm);
        Jobs.await(nickname::isFinishing);
        // EditUserInfo type 1 is the nickname edit; the avatar below is sent as type 3.
        assertEquals("1", server.last("/api/User/EditUserInfo").get("type"));
        // The result is delivered by hand, since the two activities are not linked here; the
        // profile then shows the new nickname.
        shadowOf(info).receiveResult(edit, shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        assertEquals("Ann", text(info, R.id.tv_activity_user_info_nickname));

        click(info, R.id.rl_activity_user_info_phone_number);
        ModifyUserInfoActivity phone = Jobs.start(ModifyUserInfoActivity.class, Jobs.next(info));
        String mobile = "13700000002";
        // Changing the mobile needs codes sent to both the old and the new number.
        click(phone, R.id.tv_activity_modify_user_info_old_get_code);
        type(phone, R.id.edt_activity_modify_user_info_new_phone, mobile);
        click(phone, R.id.tv_activity_modify_user_info_new_get_code);
        Jobs.await(() -> server.smsCode(WalletServer.DEMO_MOBILE) != null && server.smsCode(mobile) != null);
        type(phone, R.id.edt_activity_modify_user_info_old_code, server.smsCode(WalletServer.DEMO_MOBILE));
        type(phone, R.id.edt_activity_modify_user_info_new_code, server.smsCode(mobile));
        click(phone, R.id.tv_activity_modify_user_info_confirm);
        // The profile shows the new number without any result being delivered to it.
        Jobs.await(() -> mobile.equals(text(info, R.id.tv_activity_user_info_phone_number)));
        assertEquals(mobile, server.last("/api/User/EditMobileno").get("newmobileno"));

        // avatar: the gallery hands back a picture, the cropper its square copy
        File picture = new File(info.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8 by 8 PNG gives the album and crop steps a real file to pass along.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(info, R.id.rl_activity_user_info_head_photo);
        Jobs.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // from the album
        Intent album = Jobs.next(info);
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        // resolveActivity checks that the album screen is declared and can be started.
        assertNotNull(info.getPackageManager().resolveActivity(album, 0));
        AlbumFile file = new AlbumFile();
        file.setPath(picture.getPath());
        // The album's static result callback is called directly with the picked file, as the album
        // screen would do on selection.
        AlbumActivity.sResult.onAction(new ArrayList<>(Collections.singletonList(file)));
        Intent crop = Jobs.next(info);
        assertNotNull(info.getPackageManager().resolveActivity(crop, 0));
        ArrayList<String> cropped = new ArrayList<>(Collections.singletonList(picture.getPath()));
        // The crop result carries output paths under AlbumCrop.KEY_OUTPUT_IMAGE_LIST; the picked
        // file is reused as the cropped copy.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", cropped));
        // The file is uploaded first, then EditUserInfo type 3 sends the uploaded value, which is
        // also saved as sp_head_photo.
        Jobs.await(() -> server.last("/api/User/EditUserInfo").get("type").equals("3"));
        assertEquals("png", server.last("/api/Sys/UploadFile").get("typeid"));
        Jobs.await(() -> server.last("/api/User/EditUserInfo").get("info").equals(user().getString("sp_head_photo")));
    }

    @Test
    public void j10ChosenLanguageShowsOnTheScreensAndInTheLangParameter() {
        Jobs.allowPermissions();
        LanguageSelectActivity select = Jobs.start(LanguageSelectActivity.class, new Intent());
        // Three languages are offered; the choices below use 0 for simplified Chinese, 1 for
        // traditional Chinese and 2 for English.
        assertEquals(3, ((RecyclerView) select.findViewById(R.id.rv_activity_language_select)).getAdapter().getItemCount());
        // English shows Security on the me tab and sends lang en with the config request.
        assertEquals("Security", meItemIn(select, 2)); // English
        assertEquals("en", server.last("/api/Sys/GetConfig").get("lang"));

        select = Jobs.start(LanguageSelectActivity.class, new Intent());
        clickItem(select.findViewById(R.id.rv_activity_language_select), 1); // traditional Chinese
        assertOpens(SplashActivity.class, Jobs.next(select));
        assertEquals(LanguageType.LANGUAGE_CHINESE_TRADITIONAL, MultiLanguageUtil.getInstance().getLanguageType());
        // After the switch, the login button shows its traditional Chinese label.
        assertEquals("登錄", text(Jobs.start(LoginActivity.class, new Intent().putExtra("flag", "")), R.id.tv_activity_login));
        login(new Intent().putExtra("flag", ""), WalletServer.DEMO_PASSWORD);
        // Requests carry zh-TW for traditional Chinese.
        assertEquals("zh-TW", server.last("/api/User/Login").get("lang"));

        assertEquals("安全中心", meItemIn(Jobs.start(LanguageSelectActivity.class, new Intent()), 0)); // simplified Chinese
        assertEquals("登录", text(Jobs.start(LoginActivity.class, new Intent().putExtra("flag", "")), R.id.tv_activity_login));
        // getParams gives zh-CN for simplified Chinese, the value sent as lang.
        assertEquals("zh-CN", MultiLanguageUtil.getInstance().getParams());
    }

    /** Picks a language; the app opens again from its start, and the me tab's second item name is returned. */
    private static String meItemIn(LanguageSelectActivity select, int position) {
        // Choosing a language restarts from SplashActivity; the test follows splash to main to
        // read the me tab in the new language.
        clickItem(select.findViewById(R.id.rv_activity_language_select), position);
        Intent start = Jobs.next(select);
        assertOpens(SplashActivity.class, start);
        MainActivity main = Jobs.start(MainActivity.class, Jobs.next(Jobs.start(SplashActivity.class, start)));
        // Row 1 of the me tab's list is its second item.
        return ((TextView) Jobs.row(Jobs.meTab(main), 1).findViewById(R.id.tv_item_me)).getText().toString();
    }
}
