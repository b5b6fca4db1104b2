/*
 * Drives the transfer and payment screens end to end under Robolectric against a WalletServer: a
 * single transfer, picking recipients from the phone's contacts, a batch transfer, paying a
 * merchant link by password or by fingerprint, and scanning a withdraw address from a camera
 * frame. Each test starts a screen with Jobs.start and follows it with Jobs.next. It waits on
 * conditions with Jobs.await, then checks the views and the newest request the server recorded for
 * an endpoint. setUp logs in, grants contacts and camera access and resets the ClickUtils clock
 * before every test. The helpers type payment passwords into the pop-up, supply a contacts
 * provider and turn text into a camera frame.
 */
package com.dalrevel.cn;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrevel.cn.activity.AccountAndSafeActivity;
import com.dalrevel.cn.activity.MentionMoneyActivity;
import com.dalrevel.cn.activity.PaySuccessActivity;
import com.dalrevel.cn.activity.PayToMerchantsActivity;
import com.dalrevel.cn.activity.ScanQrCodeActivity;
import com.dalrevel.cn.activity.SingleTransferAccountsActivity;
import com.dalrevel.cn.activity.SingleTransferAccountsDetailsActivity;
import com.dalrevel.cn.activity.SplashActivity;
import com.dalrevel.cn.activity.TransferAccountsActivity;
import com.dalrevel.cn.activity.TransferInviteFriendActivity;
import com.dalrevel.cn.activity.TransferSelectAddressBookActivity;
import com.dalrevel.cn.adapter.AddTransferUserAdapter;
import com.dalrevel.cn.adapter.model.AddTransferUserModel;
import com.dalrevel.cn.bean.PurseListBean;
import com.dalrevel.cn.common.Constant;
import com.dalrevel.cn.server.WalletServer;
import com.dalrevel.cn.utils.ClickUtils;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorbeto.numberkeyboard.widget.PayEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import static com.dalrevel.cn.Jobs.click;
import static com.dalrevel.cn.Jobs.find;
import static com.dalrevel.cn.Jobs.idle;
import static com.dalrevel.cn.Jobs.loading;
import static com.dalrevel.cn.Jobs.press;
import static com.dalrevel.cn.Jobs.row;
import static com.dalrevel.cn.Jobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransferJobsTest {

    /**
     * Serves as the QR code's text and as the address expected back in the withdraw field.
     */
    private static final String ADDRESS = "0x00000000000000000000000000000000000000aa";
    /**
     * Set anew in each setUp. last(path) gives the newest request recorded for an endpoint, or
     * null before any, and its get returns null for a parameter that was not sent.
     */
    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        server = Jobs.server();
        Jobs.login();
        // Granted before each test, so the address book can query contacts and the scan screen can
        // open the camera without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA);
        // the time of the last Pay reply stays in ClickUtils from an earlier test, on another run of the test clock
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", Long.MIN_VALUE / 2);
    }

    @Test
    public void j29SingleTransferChecksTheAccountThenSendsWithThePassword() {
        // purse(1, ...) yields purseid 1000101, which is the value the SearchUser check below
        // expects.
        Intent start = new Intent().putExtra("assetsDetailModel", purse(1, "1000.00"));
        SingleTransferAccountsActivity pick = Jobs.start(SingleTransferAccountsActivity.class, start);
        RecyclerView recent = pick.findViewById(R.id.rv_transfer_accounts);
        // Waits for the one recent recipient; by then the screen has sent SearchUser for its
        // purse.
        Jobs.await(() -> recent.getAdapter().getItemCount() == 1);
        assertEquals("1000101", server.last("/api/Purse/SearchUser").get("purseid"));

        // Tapping next while the account field is still empty only shows the empty-account toast
        // and starts nothing.
        click(pick.findViewById(R.id.tv_promptly_recharge));
        toast("账号不能为空");

        // Picking the recent row copies that user's mobile number into the account field.
        row(recent, 0).findViewById(R.id.ly_transfer_accounts_user).performClick();
        assertEquals(WalletServer.OTHER_MOBILE, ((EditText) pick.findViewById(R.id.edit_contacts)).getText().toString());
        click(pick.findViewById(R.id.tv_promptly_recharge));
        // With an account entered, next sends GetUserInfo for that number and then opens the
        // details screen.
        Intent next = Jobs.next(pick);
        assertEquals(WalletServer.OTHER_MOBILE, server.last("/api/User/GetUserInfo").get("nodecode"));
        assertEquals(SingleTransferAccountsDetailsActivity.class.getName(), next.getComponent().getClassName());

        SingleTransferAccountsDetailsActivity details = Jobs.start(SingleTransferAccountsDetailsActivity.class, next);
        assertEquals("李四", text(details, R.id.tv_user_name));
        ((EditText) details.findViewById(R.id.edit_amount)).setText("10");
        // Checked straight after setText with no idle, so the commission is recomputed as the
        // amount text changes.
        assertEquals("0.01 DOS", text(details, R.id.tv_commission));
        click(details.findViewById(R.id.tv_promptly_recharge));
        // The confirmation is a popup window rather than a dialog, so it is reached through the
        // application's latest popup.
        Jobs.await(() -> popup() != null && popup().findViewById(R.id.tv_yes) != null);
        click(popup().findViewById(R.id.tv_yes));
        // The correct password sends Tansfer2 with the recipient and amount. The screen then
        // finishes with the request code as its result code.
        password(WalletServer.DEMO_PAY_PASSWORD);
        Jobs.await(details::isFinishing);
        WalletServer.Request sent = server.last("/api/Purse/Tansfer2");
        assertEquals(WalletServer.OTHER_MOBILE, sent.get("tonodecode"));
        assertEquals("10", sent.get("amount"));
        assertEquals(SingleTransferAccountsActivity.TRANSFER_ACCOUNTS_REQUESTCODE, shadowOf(details).getResultCode());
    }

    @Test
    public void j29ContactsSplitIntoRegisteredPickedBack10086AndOthersInvited() {
        // Registers Contacts under the contacts authority, so the address book's query gets the
        // five rows below whatever it asks for.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        TransferSelectAddressBookActivity book = Jobs.start(TransferSelectAddressBookActivity.class, new Intent());
        RecyclerView list = book.findViewById(R.id.ry_contact);
        Jobs.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1); // the empty view also counts as an item
        // The contacts' numbers go to GetUEUser in one phonestring with their spaces removed; for
        // example, 137 0000 0000 becomes 13700000000.
        assertTrue(server.last("/api/TokenShop/GetUEUser").get("phonestring").contains("13700000000"));

        // Opens the invite screen; its intent is kept and started further down.
        click(book.findViewById(R.id.relative_layout_invitation));
        Intent invite = Jobs.next(book);
        // Tapping a registered contact hands it back as the result: code 10086 and the mobile
        // number in the phone extra.
        row(list, 0).performClick();
        assertEquals(10086, shadowOf(book).getResultCode());
        assertEquals(WalletServer.OTHER_MOBILE, shadowOf(book).getResultIntent().getStringExtra("phone"));

        TransferInviteFriendActivity friends = Jobs.start(TransferInviteFriendActivity.class, invite);
        RecyclerView invites = friends.findViewById(R.id.ry_invite);
        // Three of the five contacts are offered for invitation.
        assertEquals(3, invites.getAdapter().getItemCount());
        ((EditText) friends.findViewById(R.id.edt_search)).setText("135"); // a contact with no name
        // Searching 135 matches the contact with no name through its number alone.
        assertEquals(1, invites.getAdapter().getItemCount());
        ((EditText) friends.findViewById(R.id.edt_search)).setText("");
        click(row(invites, 0).findViewById(R.id.contentLayout)); // the first of two namesakes
        click(friends.findViewById(R.id.qb_invite_friend));
        Jobs.await(friends::isFinishing);
        // Each chosen number is followed by a bar, so one pick sends 13700000000|.
        assertEquals("13700000000|", server.last("/api/TokenShop/InviteUeUser").get("phonestring"));
    }

    @Test
    public void j30BatchTransferMarksEachRecipientAndKeepsTheFailedOne() {
        // Every extra is passed as a string, including balance, freeze and typeid.
        TransferAccountsActivity screen = Jobs.start(TransferAccountsActivity.class, new Intent()
                .putExtra("balance", "1000.00").putExtra("frompurseId", "1000101").putExtra("purseName", "DOS")
                .putExtra("freeze", "10.00").putExtra("typeid", "1").putExtra("transferPurseName", "DOS")
                .putExtra("pagetransfer", "").putExtra("pagetransfers", "").putExtra("pursepic", ""));
        EditText single = screen.findViewById(R.id.amountEnteredEt);
        // Leaves a bare decimal point in the single-amount field, to check that the field copes
        // before batch mode is turned on.
        single.setText("0.");
        single.getText().delete(0, 1); // the leading zero deleted
        // Switches to batch mode, where recipients are added one dialog at a time.
        click(screen.findViewById(R.id.massTransferBtn));
        add(screen, WalletServer.OTHER_MOBILE, "10");
        add(screen, "13700000000", "5");
        // A third recipient for 5000 makes the dialog show the amount-limit note. Cancelling it
        // keeps the list at two recipients.
        click(screen.findViewById(R.id.addNewAccountTv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.accountDiaEt)).setText(WalletServer.OTHER_MOBILE);
        ((EditText) dialog.findViewById(R.id.amountDaiEt)).setText("5000");
        assertEquals(screen.getString(R.string.str_transfer_amount_limit), ((TextView) dialog.findViewById(R.id.explainDai)).getText().toString());
        press(dialog, "取消");
        // The total is the sum of the two added amounts: 10 + 5 = 15.00.
        assertTrue(text(screen, R.id.totalMoneyTv).contains("15.00"));

        click(screen.findViewById(R.id.transferBtn));
        // Confirming the reconfirm dialog brings up the password pop-up.
        press(ShadowDialog.getLatestDialog(), screen.getString(R.string.str_reconfirm_positive_dialog));
        password(WalletServer.DEMO_PAY_PASSWORD);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        List<AddTransferUserModel> rows = ((AddTransferUserAdapter) list.getAdapter()).getList();
        // A status of 0 is waited out. Both rows must have a result and no loading view may show
        // before the checks.
        Jobs.await(() -> rows.get(0).getStatus() != 0 && rows.get(1).getStatus() != 0 && !loading());
        // One Tansfer request per recipient rather than one for the whole batch.
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("/api/Purse/Tansfer")).count());
        for (AddTransferUserModel row : rows) {
            // The row's account is the assertion message, so a mismatch names the recipient. Only
            // the OTHER_MOBILE row is expected to succeed.
            assertEquals(row.getAccount(), row.getAccount().equals(WalletServer.OTHER_MOBILE)
                    ? Constant.BATCH_TRANSFER_SUCCEED : Constant.BATCH_TRANSFER_FAIL, row.getStatus());
        }
        // A partly failed batch keeps the screen open so the failed recipient can be retried.
        assertFalse(screen.isFinishing());

        click(screen.findViewById(R.id.transferBtn));
        // A second press offers only the failed recipient: one person and 5.00DOS. The message is
        // matched as plain text after Html.fromHtml has removed the markup.
        String again = Html.fromHtml(screen.getString(R.string.str_reconfirm_batch_msg_dialog, "1", "5.00DOS")).toString();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), again));
    }

    @Test
    public void j31MerchantLinkPaysByPasswordAndHandsTheResultBack() throws Exception {
        Locale.setDefault(Locale.GERMANY); // a decimal comma; Robolectric restores the locale after each test
        // URL-encoded below because it holds quotes, braces and a #. A raw # would end the URI's
        // query and start a fragment.
        String json = "{\"amount\":\"20\",\"orderno\":\"A100\",\"subject\":\"Coffee\",\"storename\":\"Cafe #2\"}";
        SplashActivity splash = Jobs.start(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("ue://shopdemo?actionType=2000&json=" + URLEncoder.encode(json, "UTF-8"))));
        // With actionType 2000, the splash opens the merchant payment screen instead of the main
        // screen.
        Intent next = Jobs.next(splash);
        assertEquals(PayToMerchantsActivity.class.getName(), next.getComponent().getClassName());

        PayToMerchantsActivity pay = Jobs.start(PayToMerchantsActivity.class, next);
        // Waits until a payment method is shown; by then PayPrepare has been sent with the link's
        // amount of 20.
        Jobs.await(() -> text(pay, R.id.tv_activity_pay_to_merchants_pay_style).length() > 0);
        assertEquals("20", server.last("/api/Purse/PayPrepare").get("amount"));
        assertEquals("Coffee", text(pay, R.id.tv_activity_pay_to_merchants_name));
        click(pay.findViewById(R.id.rl_activity_pay_to_merchants_pay_style));
        RecyclerView methods = ShadowDialog.getLatestDialog().findViewById(R.id.ry_activity_payment_method);
        // The picker lists three methods, and the second one is UE.
        assertEquals(3, methods.getAdapter().getItemCount());
        row(methods, 1).performClick();
        assertEquals("UE", text(pay, R.id.tv_activity_pay_to_merchants_pay_style));

        click(pay.findViewById(R.id.tv_activity_pay_to_merchants_confirm_pay));
        // A wrong password goes first, to check the error toast.
        password("654321");
        Jobs.await(() -> server.last("/api/Purse/Pay") != null);
        // The expected toast follows the lang parameter the app sent with Pay, so the test holds
        // under either language.
        toast(server.last("/api/Purse/Pay").get("lang").startsWith("en") ? "Wrong payment password" : "支付密码错误");
        Thread.sleep(1000); // ClickUtils drops a Pay reply within a second of the last one
        // The looper's clock is moved on by the same second, so tasks posted after the failed
        // attempt run before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(pay.findViewById(R.id.tv_activity_pay_to_merchants_confirm_pay));
        password(WalletServer.DEMO_PAY_PASSWORD);
        // The correct password now pays order A100 with paytype 2 and opens the success screen.
        Intent done = Jobs.next(pay);
        assertEquals("2", server.last("/api/Purse/Pay").get("paytype"));
        assertEquals("A100", server.last("/api/Purse/Pay").get("orderno"));

        PaySuccessActivity success = Jobs.start(PaySuccessActivity.class, done);
        assertEquals("Coffee", text(success, R.id.tv_activity_pay_to_merchants));
        click(success.findViewById(R.id.tv_activity_pay_to_merchants_return));
        // Return sends the user back to the merchant's scheme with actionType 3001 and the same
        // json the screen was given.
        Uri back = Jobs.next(success).getData();
        assertEquals("shopdemo", back.getScheme());
        assertEquals("3001", back.getQueryParameter("actionType"));
        assertEquals(done.getStringExtra("json"), back.getQueryParameter("json"));

        // Without the link's data (the paid screen's onPause empties it) the screen opens with nothing to pay and no method to pick.
        SPUtils.getInstance("ue_token_preference_other_info").put("third_app_json_data", "");
        // Started with an empty Intent, so the only link data it could read is the saved json that
        // was just cleared.
        PayToMerchantsActivity empty = Jobs.start(PayToMerchantsActivity.class, new Intent());
        click(empty.findViewById(R.id.rl_activity_pay_to_merchants_pay_style));
        assertEquals("", text(empty, R.id.tv_activity_pay_to_merchants_pay_style));
    }

    @Test
    public void j31FingerprintPaysWithoutThePasswordOnceTurnedOn() {
        // Hardware plus one enrolled fingerprint lets the safety screen offer fingerprint payment.
        ShadowFingerprintManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        AccountAndSafeActivity safe = Jobs.start(AccountAndSafeActivity.class, new Intent());
        // Turning the switch on takes a confirm, a successful scan and the payment password, in
        // that order.
        click(safe.findViewById(R.id.fingerprintPaymentSwitch));
        press(ShadowDialog.getLatestDialog(), safe.getString(R.string.str_confirm));
        sensor.authenticationSucceeds();
        password(WalletServer.DEMO_PAY_PASSWORD);
        Jobs.await(() -> ((Switch) safe.findViewById(R.id.fingerprintPaymentSwitch)).isChecked());
        // what the me tab saves from User/GetMy once fingerprint payment is on
        SPUtils.getInstance("ue_token_preference_user_info").put("sp_not_pwd_pay_type", "1");
        // A pending merchant payment for the screen to read: merchant scheme shopdemo, amount 8,
        // order B7.
        SPUtils.getInstance("ue_token_preference_other_info").put("third_app_merchant", "shopdemo");
        SPUtils.getInstance("ue_token_preference_other_info").put("third_app_json_data", "{\"amount\":\"8\",\"orderno\":\"B7\",\"subject\":\"Tea\"}");

        PayToMerchantsActivity pay = Jobs.start(PayToMerchantsActivity.class, new Intent());
        Jobs.await(() -> text(pay, R.id.tv_activity_pay_to_merchants_pay_style).length() > 0);
        click(pay.findViewById(R.id.tv_activity_pay_to_merchants_confirm_pay));
        // The fingerprint alone completes the payment; no password is typed this time.
        sensor.authenticationSucceeds();
        assertEquals(PaySuccessActivity.class.getName(), Jobs.next(pay).getComponent().getClassName());
        assertEquals("1", server.last("/api/Purse/Pay").get("fingerprint"));
        // With fingerprint payment the paypwd parameter is left out of the request altogether.
        assertNull(server.last("/api/Purse/Pay").get("paypwd"));
    }

    @Test
    public void j32ScanDecodesAPreviewFrameAndReturnsQrCodeToTheWithdrawScreen() throws Exception {
        // A USDT purse with a balance of 100, built from JSON so the fields take the bean's
        // serialized names.
        PurseListBean.DataBean usdt = new Gson().fromJson("{\"id\":5,\"purseid\":1000105,\"pursename\":\"USDT\",\"purseunitname\":\"USDT\","
                + "\"balance\":\"100.0000\",\"balanceformat\":\"100.0000\"}", PurseListBean.DataBean.class);
        MentionMoneyActivity withdraw = Jobs.start(MentionMoneyActivity.class, new Intent().putExtra("assetsDetailModel", usdt));
        click(withdraw.findViewById(R.id.QRscanIv));
        Intent scanIntent = Jobs.next(withdraw);
        assertEquals(ScanQrCodeActivity.class.getName(), scanIntent.getComponent().getClassName());

        ScanQrCodeActivity scan = Jobs.start(ScanQrCodeActivity.class, scanIntent);
        SurfaceHolder holder = ((SurfaceView) scan.findViewById(R.id.sv_scan_qr_code)).getHolder();
        // Robolectric's fake holder never creates a surface by itself, so each registered callback
        // is called by hand to let the screen open its camera.
        for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) scan.findViewById(R.id.sv_scan_qr_code)).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The camera the screen opened, read from its private field.
        Camera camera = ReflectionHelpers.getField(scan, "mCamera");
        // Sets the preview size to 240 x 240, the same size as the frames passed in below.
        camera.getParameters().setPreviewSize(240, 240);
        // A frame with no code in it, sized 240 * 240 * 3 / 2 = 86400 bytes. The screen must go on
        // previewing and stay open.
        shadowOf(camera).invokePreviewCallback(new byte[240 * 240 * 3 / 2]);
        Jobs.await(() -> shadowOf(camera).isPreviewing());
        assertFalse(scan.isFinishing());
        // A frame carrying ADDRESS ends the scan, with the address returned as the qrCode extra.
        shadowOf(camera).invokePreviewCallback(frame(ADDRESS, 240));
        Jobs.await(scan::isFinishing);
        assertEquals(ADDRESS, shadowOf(scan).getResultIntent().getStringExtra("qrCode"));

        // The scan result is delivered to the withdraw screen by hand, because these two
        // activities were started separately.
        shadowOf(withdraw).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        assertEquals(ADDRESS, ((EditText) withdraw.findViewById(R.id.mentionMoneyAddressEt)).getText().toString());
    }

    /** The phone's contacts: one registered user, one number that is not registered, one landline. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"display_name", "data1", "photo_uri"});
            cursor.addRow(new Object[]{"李四", "139 0000 0000", null});
            cursor.addRow(new Object[]{"王五", "137 0000 0000", null});
            cursor.addRow(new Object[]{"王五", "136 0000 0000", null});
            cursor.addRow(new Object[]{null, "135 0000 0000", null});
            cursor.addRow(new Object[]{"Office", "010 1234", null});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** An NV21 preview frame whose brightness plane holds the QR code of the text. */
    private static byte[] frame(String text, int size) throws Exception {
        // Encoded at size x size pixels, so each matrix cell maps onto one luma byte.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // NV21 is a full-size Y plane followed by interleaved chroma at a quarter of the
        // resolution. For 240 that is 57600 luma bytes plus 28800 chroma bytes, 86400 in all.
        byte[] frame = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // A dark module becomes Y = 0 and a light one becomes 255, row by row as the Y
                // plane is laid out. The chroma bytes are left as they were allocated.
                frame[y * size + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }

    /** The demo user's purse as the stand-in lists it (id 1 DOS, 2 UE, 3 CNV). */
    private static PurseListBean.DataBean purse(int id, String balance) {
        // The id is appended to 100010, so id 1 gives purseid 1000101. The name is DOS for any id.
        return new Gson().fromJson("{\"id\":" + id + ",\"purseid\":100010" + id + ",\"pursename\":\"DOS\",\"balance\":\"" + balance + "\"}",
                PurseListBean.DataBean.class);
    }

    /** Adds one recipient through the batch screen's add dialog. */
    private static void add(Activity screen, String account, String amount) {
        click(screen.findViewById(R.id.addNewAccountTv));
        // Uses the latest dialog, so no other dialog may open between the tap and the typing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.accountDiaEt)).setText(account);
        ((EditText) dialog.findViewById(R.id.amountDaiEt)).setText(amount);
        press(dialog, "确定");
    }

    private static View popup() {
        // Null until a popup window has shown. Otherwise it returns the content of the latest one,
        // even if that one has been dismissed since.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null ? null
                : shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Types the digits into the payment-password pop-up that is showing. */
    private static void password(String digits) {
        // Waits until the latest popup holds the password field, since a confirm popup can be the
        // latest just before it.
        Jobs.await(() -> popup() != null && popup().findViewById(R.id.payEditText) != null);
        PayEditText field = popup().findViewById(R.id.payEditText);
        for (char c : digits.toCharArray()) {
            // One add call per digit, the way key presses enter them.
            field.add(String.valueOf(c));
        }
        // Runs the main looper, so whatever the pop-up does on its last digit is done before the
        // caller checks.
        idle();
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // screen has no view with that id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
