/*
 * Robolectric tests that drive the wallet's security screens against a WalletServer: the account
 * and safety menu, the fingerprint payment switch, payment password entry, YG account binding,
 * password-free payments and app authorization opened by deep link. Each test gets the server from
 * Jobs.server(), usually logs in, and reaches screens through Jobs.start or the intent returned by
 * Jobs.next. It acts only through views, dialogs and the pop-up number keyboard. Server effects
 * are read with server.last(path), which the tests treat as null until a request reaches that path
 * and as that request's fields afterwards. Because replies arrive later, steps wait with
 * Jobs.await until the request exists and loading() is false, and the helpers call idle() around
 * clicks so queued looper work has run before the next check.
 */
package com.dalrevel.cn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dalrevel.cn.activity.APPAuthorizationActivity;
import com.dalrevel.cn.activity.AccountAndSafeActivity;
import com.dalrevel.cn.activity.AvoidCloseToPayCloseActivity;
import com.dalrevel.cn.activity.AvoidCloseToPayOpenAvtivity;
import com.dalrevel.cn.activity.AvoidCloseToPaySuccessActivity;
import com.dalrevel.cn.activity.BindAccountSettingActivity;
import com.dalrevel.cn.activity.BindYGActivity;
import com.dalrevel.cn.activity.ForgetPasswordActivity;
import com.dalrevel.cn.activity.LoginActivity;
import com.dalrevel.cn.activity.PaymentPasswordActivity;
import com.dalrevel.cn.activity.SecretPaymentActivity;
import com.dalrevel.cn.activity.SplashActivity;
import com.dalrevel.cn.server.WalletServer;
import com.jungly.gridpasswordview.GridPasswordView;
import com.lorbeto.numberkeyboard.widget.Keyboard;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import static com.dalrevel.cn.Jobs.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11-J14: account security, YG account, password-free payments, app authorization. */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobsTest {

    @Test
    public void j11AccountAndSafeItemsOpenTheirScreens() {
        Jobs.server();
        Jobs.login();
        AccountAndSafeActivity screen = Jobs.start(AccountAndSafeActivity.class, new Intent());
        // After login the account label must show the node code that is stored under sp_node_code
        // in the ue_token_preference_user_info preferences.
        assertEquals(SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_code"),
                ((TextView) screen.findViewById(R.id.tv_activity_account_and_safe_modify_account)).getText().toString());

        // The modify-password row must open ForgetPasswordActivity with pwd set to pay. The
        // login-password row is told apart only by its modify extra.
        Intent next = open(screen, R.id.rl_activity_account_and_safe_modify_pw);
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("pay", next.getStringExtra("pwd"));
        assertEquals("modifylogin", open(screen, R.id.rl_activity_account_and_safe_modify_login_pwd).getStringExtra("modify"));
        assertEquals(SecretPaymentActivity.class.getName(), open(screen, R.id.rl_activity_account_and_safe_secret_payment).getComponent().getClassName());
        assertEquals(BindAccountSettingActivity.class.getName(), open(screen, R.id.rl_activity_bind_account).getComponent().getClassName());
    }

    @Test
    public void j11FingerprintPaymentOnWithFingerAndPasswordThenOff() {
        WalletServer server = Jobs.server();
        Jobs.login();
        ShadowFingerprintManager sensor = sensor();
        // Built with an ActivityController instead of Jobs.start so that the test can pause and
        // resume this same instance later.
        ActivityController<AccountAndSafeActivity> controller = Robolectric.buildActivity(AccountAndSafeActivity.class, new Intent()).setup();
        AccountAndSafeActivity screen = controller.get();
        idle();
        Switch fingerprint = screen.findViewById(R.id.fingerprintPaymentSwitch);
        // A fresh login starts with fingerprint payment off.
        assertFalse(fingerprint.isChecked());

        fingerprint.performClick();
        // Turning the switch on first asks for confirmation, and only after confirm is the
        // fingerprint read started.
        click(ShadowDialog.getLatestDialog(), screen.getString(R.string.str_confirm));
        // The dialog listens again after the screen is left and come back to.
        controller.pause().resume();
        // The finger is accepted only after the resume, so the success must reach the listener
        // that is set up again on resume.
        sensor.authenticationSucceeds();
        idle();
        // A good finger alone does not turn the feature on: the password keyboard pops up next,
        // and the typed password completes the request.
        type(popup(), WalletServer.DEMO_PAY_PASSWORD);
        Jobs.await(() -> server.last("/api/User/CreateNotPwdPay") != null && !loading());
        // The password is sent Base64-encoded in paypwd, the same form that b64 builds.
        assertEquals(b64(WalletServer.DEMO_PAY_PASSWORD), server.last("/api/User/CreateNotPwdPay").get("paypwd"));
        assertTrue(fingerprint.isChecked());

        fingerprint.performClick();
        click(ShadowDialog.getLatestDialog(), screen.getString(R.string.str_cancel));
        // Cancel on the turn-off dialog must leave the switch on.
        assertTrue(fingerprint.isChecked());
        fingerprint.performClick();
        click(ShadowDialog.getLatestDialog(), screen.getString(R.string.str_confirm));
        // Confirming turn-off sends DeleteNotPwdPay, and the switch goes off only after that reply
        // has been handled.
        Jobs.await(() -> server.last("/api/User/DeleteNotPwdPay") != null && !loading());
        assertFalse(fingerprint.isChecked());
    }

    @Test
    public void j11FingerprintPaymentStaysOffOnWrongFingerOrPassword() {
        WalletServer server = Jobs.server();
        Jobs.login();
        ShadowFingerprintManager sensor = sensor();
        AccountAndSafeActivity screen = Jobs.start(AccountAndSafeActivity.class, new Intent());
        Switch fingerprint = screen.findViewById(R.id.fingerprintPaymentSwitch);

        fingerprint.performClick();
        click(ShadowDialog.getLatestDialog(), screen.getString(R.string.str_confirm));
        // Three failed reads in a row, after which the test expects the switch to fall back to
        // off.
        for (int i = 0; i < 3; i++) {
            sensor.authenticationFails();
        }
        Jobs.await(() -> !fingerprint.isChecked());

        fingerprint.performClick();
        click(ShadowDialog.getLatestDialog(), screen.getString(R.string.str_confirm));
        sensor.authenticationSucceeds();
        // Closing the keyboard pop-up after a good finger abandons the step and leaves the switch
        // off.
        press(popup().findViewById(R.id.iv_delete));
        assertFalse(fingerprint.isChecked());

        fingerprint.performClick();
        click(ShadowDialog.getLatestDialog(), screen.getString(R.string.str_confirm));
        sensor.authenticationSucceeds();
        idle();
        // With 654321 typed the request is still sent, yet the switch must stay off, so its state
        // follows the server's reply and not the typing.
        type(popup(), "654321");
        Jobs.await(() -> server.last("/api/User/CreateNotPwdPay") != null && !loading());
        assertFalse(fingerprint.isChecked());
    }

    @Test
    public void j11PaymentPasswordReturnsItBase64Encoded() {
        // Four extras are passed, but only amount and subject are checked against the screen's
        // labels.
        PaymentPasswordActivity screen = Jobs.start(PaymentPasswordActivity.class, new Intent()
                .putExtra("amount", "12.50").putExtra("subject", "Shop").putExtra("pursename", "DOS").putExtra("balance", "100"));
        assertEquals("12.50", ((TextView) screen.findViewById(R.id.tv_activity_payment_password_money)).getText().toString());
        assertEquals("Shop", ((TextView) screen.findViewById(R.id.tv_activity_payment_password_merchant)).getText().toString());
        GridPasswordView password = screen.findViewById(R.id.gpv_activity_payment_password);
        for (char c : "123456".toCharArray()) {
            // Maps each digit character to its key code, so '3' gives KEYCODE_0 + 3, which is
            // KEYCODE_3.
            password.onKeyDown(KeyEvent.KEYCODE_0 + c - '0', new KeyEvent(0, 0));
        }
        // The sixth digit alone finishes the screen, with no confirm button, and returns RESULT_OK
        // with the Base64 password in inputFinish.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(b64("123456"), shadowOf(screen).getResultIntent().getStringExtra("inputFinish"));
    }

    @Test
    public void j12BindYGAccountListsWalletsWithBalanceAndSyncs() {
        WalletServer server = Jobs.server();
        Jobs.login();
        BindYGActivity screen = Jobs.start(BindYGActivity.class, new Intent());
        // The screen fetches GetSynInfo on start, and while no account is bound the account field
        // stays editable.
        Jobs.await(() -> server.last("/api/Purse/GetSynInfo") != null && !loading());
        EditText account = screen.findViewById(R.id.edt_activity_bind_yg_account);
        assertTrue(account.isFocusable());

        press(screen.findViewById(R.id.tv_activity_bind_yg_bind));
        // Pressing bind with empty fields must send nothing to the server.
        assertNull(server.last("/api/Purse/SynPursePrepare"));
        account.setText("yg001");
        ((EditText) screen.findViewById(R.id.edt_activity_bind_yg_pwd)).setText("abc");
        press(screen.findViewById(R.id.tv_activity_bind_yg_bind));
        Jobs.await(() -> server.last("/api/Purse/SynPursePrepare") != null && !loading());
        // The typed "abc" must arrive as its Base64 form YWJj.
        assertEquals("YWJj", server.last("/api/Purse/SynPursePrepare").get("pwd"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView wallets = dialog.findViewById(R.id.ry_dialog_bind_yg);
        // The result dialog lists the two wallets that the test server returns.
        assertEquals(2, wallets.getAdapter().getItemCount());
        dialog.findViewById(R.id.tv_dialog_bind_yg_syc_now).performClick();
        // Sync now sends SynPurse and moves on to MainActivity. The bound account and encoded
        // password are checked after the navigation.
        assertEquals(MainActivity.class.getName(), Jobs.next(screen).getComponent().getClassName());
        assertEquals("yg001", server.last("/api/Purse/SynPurse").get("nodecode"));
        assertEquals("YWJj", server.last("/api/Purse/SynPurse").get("pwd"));
        BindYGActivity bound = Jobs.start(BindYGActivity.class, new Intent());
        // Opened again, the screen fills in the bound account from the server, and the field is no
        // longer focusable, so it cannot be edited.
        Jobs.await(() -> "yg001".equals(((EditText) bound.findViewById(R.id.edt_activity_bind_yg_account)).getText().toString()));
        assertFalse(bound.findViewById(R.id.edt_activity_bind_yg_account).isFocusable());
    }

    @Test
    public void j13PasswordFreePaymentsOnForAnAppListedClosedAndOff() {
        WalletServer server = Jobs.server();
        Jobs.login();
        SecretPaymentActivity screen = Jobs.start(SecretPaymentActivity.class, new Intent());
        // The list of authorized apps is loaded before the switch is used.
        Jobs.await(() -> server.last("/api/NoSecret/GetAuthorizes") != null && !loading());
        Switch secret = screen.findViewById(R.id.switch_activity_secret_payment);
        assertFalse(secret.isChecked());
        // Switching on does not save anything; it only reveals the confirm button.
        secret.performClick();
        View confirm = screen.findViewById(R.id.tv_activity_secret_payment_confirm_open);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        EditText amount = screen.findViewById(R.id.edt_activity_secret_payment_secret_amount);
        amount.setText("600.5");
        // A limit of 600.5 must be refused locally, with no EditUserInfo request.
        press(confirm);
        assertNull(server.last("/api/User/EditUserInfo"));
        amount.setText("200");
        // The auth-code button reuses an id from the register layout.
        press(screen.findViewById(R.id.tv_activity_register_get_auth_code));
        Jobs.await(() -> server.smsCode(WalletServer.DEMO_MOBILE) != null);
        ((EditText) screen.findViewById(R.id.edt_activity_secret_payment_auth_code)).setText(server.smsCode(WalletServer.DEMO_MOBILE));
        press(confirm);
        // A valid amount and SMS code save the limit and finish the screen. Type 6 with info 200
        // is the request that carries the limit.
        Jobs.await(screen::isFinishing);
        assertEquals("6", server.last("/api/User/EditUserInfo").get("type"));
        assertEquals("200", server.last("/api/User/EditUserInfo").get("info"));

        // an app asks for password-free payment (link 1102), the user opens it with the payment password
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ue://shopapp?actionType=1102&nodecode=M100&storeName=Shop&nodeid=77&opentype=3&logo="));
        // The link goes through SplashActivity, and its next intent opens the screen for action
        // 1102, carrying nodecode M100 and opentype 3.
        AvoidCloseToPayOpenAvtivity open = Jobs.start(AvoidCloseToPayOpenAvtivity.class, Jobs.next(Jobs.start(SplashActivity.class, link)));
        press(open.findViewById(R.id.btn_ok));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()); // not agreed: no password pop-up
        ((CheckBox) open.findViewById(R.id.check_box)).setChecked(true);
        // With the agreement box checked, pressing OK shows the payment password pop-up.
        press(open.findViewById(R.id.btn_ok));
        type(popup(), WalletServer.DEMO_PAY_PASSWORD);
        Intent success = Jobs.next(open);
        assertEquals(b64(WalletServer.DEMO_PAY_PASSWORD), server.last("/api/NoSecret/Open").get("paypassword"));
        // The Open request carries the Base64 payment password and the requesting app's node code.
        assertEquals("M100", server.last("/api/NoSecret/Open").get("opennodecode"));
        AvoidCloseToPaySuccessActivity done = Jobs.start(AvoidCloseToPaySuccessActivity.class, success);
        press(done.findViewById(R.id.iv_back));
        Uri back = Jobs.next(done).getData();
        assertEquals("shopapp", back.getScheme());
        assertEquals("200", back.getQueryParameter("resultCode"));

        // listed with the limit; opened and closed from its row
        ActivityController<SecretPaymentActivity> listed = Robolectric.buildActivity(SecretPaymentActivity.class, new Intent()).setup();
        // The controller is kept so that this screen can be paused and resumed after another
        // screen changes the setting.
        SecretPaymentActivity list = listed.get();
        RecyclerView apps = list.findViewById(R.id.avoid_close_to_pay_recycle_view);
        // Waits until the list is visible with exactly one row, the app just opened.
        Jobs.await(() -> apps.isShown() && apps.getChildCount() == 1);
        assertTrue(((TextView) list.findViewById(R.id.tv_activity_secret_payment_amount)).getText().toString().contains("200"));
        apps.getChildAt(0).performClick();
        Intent details = Jobs.next(list);
        // The row passes on opentype 3 from the original link.
        assertEquals(3, details.getIntExtra("opentype", 0));
        AvoidCloseToPayCloseActivity close = Jobs.start(AvoidCloseToPayCloseActivity.class, details);
        assertEquals("M100", ((TextView) close.findViewById(R.id.text_view_other_app_account)).getText().toString());
        press(close.findViewById(R.id.btn_ok));
        // The close confirmation is found by the text of its close_service button.
        click(ShadowDialog.getLatestDialog(), close.getString(R.string.close_service));
        Jobs.await(close::isFinishing);
        // Close sends the same opentype that the app was opened with.
        assertEquals("3", server.last("/api/NoSecret/Close").get("opentype"));

        // small password-free payments off on another screen; the first one follows when shown again, without asking
        SecretPaymentActivity other = Jobs.start(SecretPaymentActivity.class, new Intent());
        // The second screen must first load the switch as on, which reflects the limit saved
        // above.
        Jobs.await(() -> ((Switch) other.findViewById(R.id.switch_activity_secret_payment)).isChecked());
        ((Switch) other.findViewById(R.id.switch_activity_secret_payment)).performClick();
        click(ShadowDialog.getLatestDialog(), other.getString(R.string.determine_close));
        // Turning off saves a limit of 0, both on the server and in the sp_maximum_secret_amount
        // preference.
        Jobs.await(() -> "0".equals(SPUtils.getInstance("ue_token_preference_user_info").getString("sp_maximum_secret_amount")) && !loading());
        assertEquals("0", server.last("/api/User/EditUserInfo").get("info"));
        // Resuming the first screen must bring its switch in line with the new limit.
        listed.pause().resume();
        Jobs.await(() -> !((Switch) list.findViewById(R.id.switch_activity_secret_payment)).isChecked());
        // A dialog that is still showing and holds tv_no would be a close prompt raised by the
        // resume.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing() && shown.findViewById(R.id.tv_no) != null); // no close dialog
        }
    }

    @Test
    public void j14AppAuthorizationAskedBeforeLoginAgreedBindsAndLinksBack() {
        WalletServer server = Jobs.server();
        SPUtils.getInstance("ue_token_preference_user_info").clear(); // utilcode keeps its preferences across tests
        // With the preferences cleared, nobody is logged in, so the splash screen routes the link
        // to login.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ue://ygapp?actionType=6000&nodeCode=U42&storeName=YOUGU"));
        Intent login = Jobs.next(Jobs.start(SplashActivity.class, link));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity loginScreen = Jobs.start(LoginActivity.class, login);
        ((EditText) loginScreen.findViewById(R.id.edt_activity_login_mobile)).setText(WalletServer.DEMO_MOBILE);
        ((EditText) loginScreen.findViewById(R.id.edt_activity_login_password)).setText(WalletServer.DEMO_PASSWORD);
        press(loginScreen.findViewById(R.id.tv_activity_login));
        // After login the pending link continues to the authorization screen.
        APPAuthorizationActivity screen = Jobs.start(APPAuthorizationActivity.class, Jobs.next(loginScreen));
        // The app's name comes from the link's storeName.
        assertEquals("YOUGU", ((TextView) screen.findViewById(R.id.appLogoTv)).getText().toString());

        press(screen.findViewById(R.id.appAuthorizationBtn));
        click(ShadowDialog.getLatestDialog(), screen.getString(R.string.str_confirm));
        Uri back = Jobs.next(screen).getData();
        // Agreeing creates the link with opentype 5 and the app's nodeCode U42 as openid.
        assertEquals("5", server.last("/api/User/CreateUserOpen").get("opentype"));
        assertEquals("U42", server.last("/api/User/CreateUserOpen").get("openid"));
        assertEquals("ygapp", back.getScheme());
        // The link back carries the user's own node code, read from the preferences written at
        // login.
        assertEquals(SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_code"), back.getQueryParameter("nodeCode"));
    }

    @Test
    public void j14AppAuthorizationRefusedLinksBackWithoutAccount() {
        WalletServer server = Jobs.server();
        Jobs.login();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ue://ygapp?actionType=6000&nodeCode=U42&storeName=YOUGU"));
        APPAuthorizationActivity screen = Jobs.start(APPAuthorizationActivity.class, Jobs.next(Jobs.start(SplashActivity.class, link)));
        press(screen.findViewById(R.id.switchAccountTv)); // another account logs in for the same app
        // The next screen gets the app's nodeCode U42, so the new login can still answer that app.
        assertEquals("U42", Jobs.next(screen).getStringExtra("nodeCode"));
        press(screen.findViewById(R.id.qmui_topbar_item_left_back));
        Uri back = Jobs.next(screen).getData();
        assertEquals("ygapp", back.getScheme());
        // Leaving without agreeing links back with an empty nodeCode and never sends
        // CreateUserOpen.
        assertEquals("", back.getQueryParameter("nodeCode"));
        assertNull(server.last("/api/User/CreateUserOpen"));
    }

    /** Robolectric's fingerprint shadow as the sensor, with one finger enrolled. */
    private static ShadowFingerprintManager sensor() {
        // Hardware detected and one enrolled finger make the screen treat fingerprint payment as
        // available, and the returned shadow lets tests send successes and failures.
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        return sensor;
    }

    private static String b64(String text) {
        // NO_WRAP keeps Base64 from adding a line break, so the result compares equal to the
        // single-line values in requests and intents.
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    /** The loading tip that a screen shows until the server's reply is handled. */
    private static boolean loading() {
        // Only the latest dialog is checked. If another dialog was shown after the tip, this
        // reports false even while the tip is up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof QMUITipDialog && dialog.isShowing();
    }

    /** Presses the view (ButterKnife's click debounce clears on the next looper turn) and returns the screen it opens. */
    private static Intent open(Activity screen, int id) {
        // Idling first runs pending work from the previous step before the click.
        idle();
        screen.findViewById(id).performClick();
        return Jobs.next(screen);
    }

    private static void press(View view) {
        idle();
        view.performClick();
        // The second idle lets work posted by the click run before the caller checks results.
        idle();
    }

    /** Presses the view showing the text in the dialog. */
    private static void click(Dialog dialog, String text) {
        // Searches the dialog's whole decor view, so buttons from any layout are matched by their
        // text and not by ids.
        View view = find(dialog.getWindow().getDecorView(), text);
        // Fails with the missing text in the message rather than a null pointer.
        assertTrue("no " + text, view != null);
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // contentEquals also matches styled text, and isShown skips hidden views with the same
        // text. The search is depth-first, and the first match in child order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the latest pop-up window (the payment password keyboard). */
    private static View popup() {
        // Reads the last pop-up window opened anywhere in the application, which at this point is
        // the password keyboard.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Types the digits on the number keyboard inside root. */
    private static void type(View root, String digits) {
        Keyboard keyboard = root.findViewById(R.id.keyboardView);
        for (char c : digits.toCharArray()) {
            // Keys are found by their visible digit label, so a digit typed twice presses the same
            // key twice.
            find(keyboard, String.valueOf(c)).performClick();
        }
        idle();
    }
}
