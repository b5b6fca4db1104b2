/*
 * Drives the me tab and the screens it leads to, end to end under Robolectric. Each test first
 * calls Jobs.server, which resets the WalletServer and the library statics; most then log in
 * through Jobs.login, tap views, and check both the screens started and the requests the server
 * recorded. Robolectric does not launch started activities, so a test reads each queued Intent
 * with Jobs.next, which removes it from the queue. When it needs that screen, it starts it itself
 * with Jobs.start and hands results back through receiveResult. Server replies are handled on the
 * main looper, so every check that depends on one goes through Jobs.await, which idles the looper
 * until the condition holds or the retries run out. The private meTab and click below are used
 * here instead of the Jobs methods of the same names, because only other Jobs members are
 * statically imported.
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
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.dalrevel.cn.activity.AboutUsActivity;
import com.dalrevel.cn.activity.AccountAndSafeActivity;
import com.dalrevel.cn.activity.AddBankCardActivity;
import com.dalrevel.cn.activity.BankCardActivity;
import com.dalrevel.cn.activity.BindYGActivity;
import com.dalrevel.cn.activity.FeedBackActivity;
import com.dalrevel.cn.activity.FeedBackListActivity;
import com.dalrevel.cn.activity.LanguageSelectActivity;
import com.dalrevel.cn.activity.LoginActivity;
import com.dalrevel.cn.activity.MessageCenterActivity;
import com.dalrevel.cn.activity.NewShippingAddressActivity;
import com.dalrevel.cn.activity.RegisterActivity;
import com.dalrevel.cn.activity.ShippingAddressActivity;
import com.dalrevel.cn.activity.SplashActivity;
import com.dalrevel.cn.activity.TransferSelectAddressBookActivity;
import com.dalrevel.cn.activity.UserInfoActivity;
import com.dalrevel.cn.activity.WebActivity;
import com.dalrevel.cn.activity.WebDebugActivity;
import com.dalrevel.cn.activity.HelpCenterActivity;
import com.dalrevel.cn.activity.FrequentContactsActivity;
import com.dalrevel.cn.common.Constant;
import com.dalrevel.cn.fragment.MeFragment;
import com.dalrevel.cn.server.WalletServer;
import com.dalrevel.cn.view.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import static com.dalrevel.cn.Jobs.find;
import static com.dalrevel.cn.Jobs.idle;
import static com.dalrevel.cn.Jobs.loading;
import static com.dalrevel.cn.Jobs.press;
import static com.dalrevel.cn.Jobs.row;
import static com.dalrevel.cn.Jobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15-J21: the me tab, about and update, feedback, messages, addresses, bank cards, web pages. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /**
     * Base64 text that the feedback test decodes and writes to crop.png, the file named by every
     * crop result it hands to FeedBackActivity.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    @Test
    public void j15MeTabLoggedOutOffersLoginAndRegisterAndAsksToLogIn() {
        // No login here, so the me tab shows its logged-out header with the login and register
        // links.
        Jobs.server();
        Jobs.allowPermissions();
        MainActivity main = Jobs.start(MainActivity.class, new Intent());
        // Calls this class's meTab, which returns the MeFragment found through the pager, not
        // Jobs.meTab, which returns the list.
        View me = meTab(main).getView();

        // The private click performs the click and then idles the looper once; it does not idle
        // beforehand as Jobs.click does.
        click(me.findViewById(R.id.tv_item_not_logged_in_login));
        // Jobs.next pops the intent from the shadow's queue, so the register check below sees only
        // the intent started by the register link.
        Intent login = Jobs.next(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("me", login.getStringExtra("flag"));
        click(me.findViewById(R.id.tv_item_not_logged_in_register));
        assertEquals(RegisterActivity.class.getName(), Jobs.next(main).getComponent().getClassName());
        // The exit footer is hidden while logged out.
        assertEquals(View.GONE, me.findViewById(R.id.tv_view_me_foot_exit).getVisibility());

        RecyclerView items = me.findViewById(R.id.ry_fragment_me);
        Jobs.await(() -> items.getAdapter() != null);
        // row lays the list out 20000 px square so that position 5 has a bound view holder.
        // Without a login this row only toasts and starts nothing.
        row(items, 5).performClick(); // bank cards need a login
        toast(R.string.str_please_login_then_sys_yg);
        // A null next intent confirms that the bank card row started no screen after its toast.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        row(items, 9).performClick(); // about opens logged out too
        assertEquals(AboutUsActivity.class.getName(), Jobs.next(main).getComponent().getClassName());
    }

    @Test
    public void j15MeTabLoggedInShowsUserAndEachItemOpensItsScreen() {
        // The same flow with a session: Jobs.login finishes at the screen that LoginActivity
        // starts next.
        WalletServer server = Jobs.server();
        Jobs.allowPermissions();
        Jobs.login();
        MainActivity main = Jobs.start(MainActivity.class, new Intent());
        View me = meTab(main).getView();
        // Waits until the server has recorded the profile request before the header text is read.
        Jobs.await(() -> server.last("/api/User/GetMy") != null);

        // The header shows the nickname followed by the mobile number in parentheses.
        assertEquals("演示用户(" + WalletServer.DEMO_MOBILE + ")",
                ((TextView) me.findViewById(R.id.tv_item_logged_in_nickname)).getText().toString());
        RecyclerView items = me.findViewById(R.id.ry_fragment_me);
        // Waits until the text in row 2, the row mapped to MessageCenterActivity below, reads "2"
        // from the server data.
        Jobs.await(() -> "2".contentEquals(((TextView) row(items, 2).findViewById(R.id.tv_item_me_other_info)).getText()));

        // Empties the started-activity queue, since each call removes one intent. The loop below
        // must see only what each row click starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the start's permission requests
        }
        // Indexed by row position 0 to 9. A null entry means clicking that row starts nothing.
        Class<?>[] screens = {BindYGActivity.class, AccountAndSafeActivity.class, MessageCenterActivity.class, null,
                ShippingAddressActivity.class, BankCardActivity.class, FeedBackActivity.class, WebActivity.class, null,
                AboutUsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            row(items, i).performClick();
            // Reads the queue directly rather than through Jobs.next. Jobs.next waits for a
            // non-null intent, so it would time out on the null rows.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals("item " + i, screens[i] == null ? null : screens[i].getName(),
                    next == null ? null : next.getComponent().getClassName());
            // The web row must pass a help-page URL on the api host whose query carries a nodeid
            // parameter.
            if (screens[i] == WebActivity.class) {
                String url = next.getStringExtra("to_web_view_url");
                assertTrue(url, url.startsWith("https://api.wallet.example/h5/help?") && url.contains("nodeid="));
            }
        }
        click(me.findViewById(R.id.ll_item_logged_in));
        assertEquals(UserInfoActivity.class.getName(), Jobs.next(main).getComponent().getClassName());
        // Logging out starts a screen with flag "exit", finishes MainActivity and empties the
        // stored sp_node_id, which the three assertions below check in turn.
        click(me.findViewById(R.id.tv_view_me_foot_exit));
        Intent exit = Jobs.next(main);
        assertEquals("exit", exit.getStringExtra("flag"));
        assertTrue(main.isFinishing());
        assertEquals("", SPUtils.getInstance("ue_token_preference_user_info").getString("sp_node_id", ""));
    }

    @Test
    public void j16AboutShowsVersionDownloadsUpdateAndOpensLanguage() throws Exception {
        WalletServer server = Jobs.server();
        // With the announced version at 1.0.0, the update check below answers with the
        // latest-version toast.
        config(server, "1.0.0");
        AboutUsActivity about = Jobs.start(AboutUsActivity.class, new Intent());
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.tv_about_us_version)).getText().toString());
        click(about.findViewById(R.id.rl_about_us_version_update));
        toast(R.string.str_currently_the_latest_version);

        // Announcing 1.1 instead makes the same tap open the update dialog, whose version text
        // ends with the new number.
        config(server, "1.1");
        click(about.findViewById(R.id.rl_about_us_version_update));
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) update.findViewById(R.id.tv_dialog_update_new_version)).getText().toString().endsWith("1.1"));
        // Storage permissions are granted before the download, which writes into external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(update.findViewById(R.id.tv_dialog_update_download));
        // The install intent is started only after the download, so waiting for it also waits for
        // the file checked below.
        Intent install = Jobs.next(about);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is saved under external storage as "ue_token" followed by the announced
        // version, here ue_token1.1.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ue_token1.1").length() > 0);

        click(about.findViewById(R.id.rl_about_us_language));
        assertEquals(LanguageSelectActivity.class.getName(), Jobs.next(about).getComponent().getClassName());
    }

    @Test
    public void j16HiddenSwitchMovesTheAppToTheTestServer() {
        WalletServer server = Jobs.server();
        AboutUsActivity about = Jobs.start(AboutUsActivity.class, new Intent());
        // The three taps are up, up, down. The second up repeats the same side, so no dialog shows
        // yet; the fourth tap, another up, makes the confirm dialog appear.
        int[] taps = {R.id.tv_about_us_change_mode_up, R.id.tv_about_us_change_mode_up, R.id.tv_about_us_change_mode_down};
        for (int id : taps) { // a repeated tap on the same side does not count
            click(about.findViewById(id));
        }
        assertEquals(null, ShadowDialog.getLatestDialog());
        click(about.findViewById(R.id.tv_about_us_change_mode_up));
        press(ShadowDialog.getLatestDialog(), about.getString(R.string.str_confirm));
        // Confirming stores the switch as sp_mode_change in the other-info preferences.
        assertTrue(SPUtils.getInstance("ue_token_preference_other_info").getBoolean("sp_mode_change"));
        try {
            // The app restarts from its launcher screen, which reads the switch.
            Jobs.start(SplashActivity.class, new Intent());
            assertTrue(Constant.isTestMode);
            Jobs.await(() -> server.last("/api/Sys/GetConfig") != null);
            // replaceAll strips any ":port" suffix, so a host such as "name:8080" compares as
            // "name". The config request must have gone to the test host.
            assertEquals("test.wallet.example", server.last("/api/Sys/GetConfig").host.replaceAll(":.*", ""));
        } finally {
            SPUtils.getInstance("ue_token_preference_other_info").clear();
            Constant.isTestMode = false;
        }
    }

    @Test
    public void j17FeedbackSendsTextWithAtMostFivePhotosAndListsIt() throws IOException {
        WalletServer server = Jobs.server();
        Jobs.login();
        FeedBackActivity feedback = Jobs.start(FeedBackActivity.class, new Intent());
        RecyclerView photos = feedback.findViewById(R.id.ry_activity_feed_back_img);
        // Camera and storage are granted before the empty add slot is tapped, so the tap opens the
        // take-or-pick dialog rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(photos, 0).performClick();
        idle();
        assertNotNull(ShadowDialog.getLatestDialog()); // take a photo / pick from the album

        // The file is written into the activity's cache directory, where a crop result can point
        // at it.
        File png = new File(feedback.getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        // Each pass hands the activity one crop result for request code 200. Waiting until n
        // uploads are recorded keeps the five uploads one at a time.
        for (int i = 1; i <= 5; i++) {
            ArrayList<String> cropped = new ArrayList<>();
            cropped.add(png.getPath());
            shadowOf(feedback).callOnActivityResult(200, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", cropped));
            final int n = i;
            Jobs.await(() -> server.requests().stream().filter(r -> r.path.equals("/api/Sys/UploadFile")).count() == n);
        }
        assertEquals("png", server.last("/api/Sys/UploadFile").get("typeid"));
        // With five photos the add slot sits at position 5, and tapping it only shows the
        // five-photo limit toast.
        row(photos, 5).performClick();
        toast(R.string.str_feed_back_imag_most_five);
        // Tapping a photo, here the second, asks to remove it. Confirming leaves four.
        row(photos, 1).performClick(); // remove the second photo
        idle();
        press(ShadowDialog.getLatestDialog(), feedback.getString(R.string.str_confirm));

        // Committing with an empty title is refused with a toast before any request is sent.
        click(feedback.findViewById(R.id.tv_activity_feed_back_commit));
        toast(R.string.str_feed_back_title_not_empty);
        ((EditText) feedback.findViewById(R.id.edt_activity_feed_back_title)).setText("余额不刷新");
        ((EditText) feedback.findViewById(R.id.edt_activity_feed_back_content)).setText("转账后余额没有变化。");
        click(feedback.findViewById(R.id.tv_activity_feed_back_commit));
        // The feedback request carries the content as message and the photo paths joined by commas
        // in image. After the removal that list holds 4 entries and no /files/1.png.
        Jobs.await(() -> server.last("/api/User/CreateFeedback") != null);
        WalletServer.Request sent = server.last("/api/User/CreateFeedback");
        assertEquals("转账后余额没有变化。", sent.get("message"));
        assertEquals(4, sent.get("image").split(",").length);
        assertFalse(sent.get("image").contains("/files/1.png"));
        // A cleared title field marks that the reply was handled.
        Jobs.await(() -> ((EditText) feedback.findViewById(R.id.edt_activity_feed_back_title)).length() == 0);

        click(feedback.findViewById(R.id.tv_activity_feed_back_my));
        // The list screen is started by hand from the intent that the "my feedback" link queued.
        FeedBackListActivity list = Jobs.start(FeedBackListActivity.class, Jobs.next(feedback));
        RecyclerView rows = list.findViewById(R.id.ry_activity_feed_back_list);
        // The server's list yields two rows, so the empty-list placeholder must be hidden.
        Jobs.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, list.findViewById(R.id.rl_activity_feed_back_list_no).getVisibility());
    }

    @Test
    public void j18MessagesAreReadOnOpenAndDeletedWhenPicked() {
        WalletServer server = Jobs.server();
        Jobs.login();
        MainActivity main = Jobs.start(MainActivity.class, new Intent()); // the assets tab's unread-mail tip opens it
        View tip = main.findViewById(R.id.ly_message_tips);
        // The unread-mail tip on the assets tab shows only after the mail data arrives.
        Jobs.await(() -> tip.getVisibility() == View.VISIBLE);
        // Empties the permission-request intents so that Jobs.next below returns the message
        // center intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the start's permission requests
        }
        click(tip);
        MessageCenterActivity center = Jobs.start(MessageCenterActivity.class, Jobs.next(main));
        RecyclerView mails = center.findViewById(R.id.rv_activity_message_center);
        Jobs.await(() -> mails.getAdapter().getItemCount() == 3);

        // Opening a mail shows its text in a dialog and sends EditMailStatus with status "1".
        row(mails, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the mail's text
        Jobs.await(() -> server.last("/api/User/EditMailStatus") != null);
        assertEquals("1", server.last("/api/User/EditMailStatus").get("status"));
        press(ShadowDialog.getLatestDialog(), center.getString(R.string.str_confirm));

        // Edit mode turns row taps into selection. Delete with nothing selected only toasts.
        click(center.findViewById(R.id.tv_activity_message_center_edit));
        click(center.findViewById(R.id.tv_activity_message_center_delete));
        toast(R.string.str_message_center_select_empty);
        row(mails, 2).performClick();
        click(center.findViewById(R.id.tv_activity_message_center_delete));
        // After the confirm, a second EditMailStatus with status "2" and a single id in hisids
        // deletes the picked mail, leaving two rows.
        press(ShadowDialog.getLatestDialog(), center.getString(R.string.str_confirm));
        Jobs.await(() -> mails.getAdapter().getItemCount() == 2);
        assertEquals("2", server.last("/api/User/EditMailStatus").get("status"));
        assertEquals(1, server.last("/api/User/EditMailStatus").get("hisids").split(",").length);
    }

    @Test
    public void j19AddressesAreAddedWithTheAreaPickerEditedAndDeleted() {
        WalletServer server = Jobs.server();
        Jobs.login();
        ShippingAddressActivity list = Jobs.start(ShippingAddressActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.ry_activity_shipping_Address);
        // The server's seeded data gives one existing address.
        Jobs.await(() -> rows.getAdapter().getItemCount() == 1);

        click(list.findViewById(R.id.tv_activity_shipping_Address_add));
        Intent add = Jobs.next(list);
        NewShippingAddressActivity edit = Jobs.start(NewShippingAddressActivity.class, add);
        // Saving before an area is chosen is refused with a toast.
        click(edit.findViewById(R.id.tv_activity_new_shipping_address_delete_save_address));
        toast(R.string.str_please_select_area);
        // The area picker needs the areas reply, and the loading dialog must be gone before the
        // picker dialog is looked up.
        Jobs.await(() -> server.last("/api/Sys/GetAreas") != null && !loading());
        click(edit.findViewById(R.id.rl_activity_new_shipping_address_select_area));
        // OK without scrolling keeps the picker's first entries, which the area field joins into
        // one text.
        press(ShadowDialog.getLatestDialog(), edit.getString(android.R.string.ok));
        assertEquals("北京市北京市东城区", ((TextView) edit.findViewById(R.id.tv_activity_new_shipping_address_select_area)).getText().toString());
        ((EditText) edit.findViewById(R.id.edt_activity_new_shipping_address_input_address)).setText("长安街 1 号");
        ((EditText) edit.findViewById(R.id.edt_activity_new_shipping_address_input_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.edt_activity_new_shipping_address_input_phone)).setText("13700000000");
        ((CheckBox) edit.findViewById(R.id.cb_activity_new_shipping_address_default)).setChecked(true);
        click(edit.findViewById(R.id.tv_activity_new_shipping_address_delete_save_address));
        Jobs.await(edit::isFinishing);
        WalletServer.Request sent = server.last("/api/User/CreateAddress");
        // The chosen district is sent as regionid, and the checked box becomes isdefault "1".
        assertEquals("110101", sent.get("regionid"));
        assertEquals("1", sent.get("isdefault"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Robolectric does not deliver the editor's result, so it is handed to the list by hand,
        // which makes the list reload.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
        Jobs.await(() -> rows.getAdapter().getItemCount() == 2);
        // The new default address, at row 1, shows the default badge; the old one at row 0 keeps
        // it invisible.
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.tv_item_shipping_address_default_address).getVisibility());
        assertEquals(View.INVISIBLE, row(rows, 0).findViewById(R.id.tv_item_shipping_address_default_address).getVisibility());

        // Tapping an existing address opens the editor filled from that row.
        row(rows, 0).performClick();
        Intent have = Jobs.next(list);
        NewShippingAddressActivity old = Jobs.start(NewShippingAddressActivity.class, have);
        assertEquals("张三", ((EditText) old.findViewById(R.id.edt_activity_new_shipping_address_input_name)).getText().toString());
        click(old.findViewById(R.id.tv_activity_new_shipping_address_delete_address));
        press(ShadowDialog.getLatestDialog(), old.getString(R.string.str_confirm));
        Jobs.await(old::isFinishing);
        // The delete request names the address by consigneeid "1", the seeded row.
        assertEquals("1", server.last("/api/User/DeleteAddress").get("consigneeid"));
        shadowOf(list).receiveResult(have, Activity.RESULT_OK, null);
        Jobs.await(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void j20BankCardsAreAddedWithAPickedBankAndDeleted() {
        WalletServer server = Jobs.server();
        Jobs.login();
        BankCardActivity cards = Jobs.start(BankCardActivity.class, new Intent());
        RecyclerView rows = cards.findViewById(R.id.ry_activity_bank);
        // The server's seeded data gives one existing card.
        Jobs.await(() -> rows.getAdapter().getItemCount() == 1);

        click(cards.findViewById(R.id.tv_activity_bank_new_add));
        Intent add = Jobs.next(cards);
        AddBankCardActivity form = Jobs.start(AddBankCardActivity.class, add);
        // The form needs the bank list, no loading dialog, and a non-empty sp_area preference
        // (area data) before the pickers can be used.
        Jobs.await(() -> server.last("/api/User/GetBanks") != null && !loading()
                && !SPUtils.getInstance("ue_token_preference_other_info").getString("sp_area").isEmpty());
        click(form.findViewById(R.id.tv_activity_add_bank_next));
        toast(R.string.str_add_bank_incomplete);
        click(form.findViewById(R.id.edt_activity_add_bank_name));
        Dialog banks = ShadowDialog.getLatestDialog();
        // The bank picker is a dialog holding a RecyclerView, found by class. Row 1 is sent below
        // as bankinfoid "2".
        row(find(banks.getWindow().getDecorView(), RecyclerView.class), 1).performClick();
        assertEquals("中国建设银行", ((EditText) form.findViewById(R.id.edt_activity_add_bank_name)).getText().toString());
        click(form.findViewById(R.id.edt_activity_add_bank_card_area));
        press(ShadowDialog.getLatestDialog(), form.getString(android.R.string.ok));
        ((EditText) form.findViewById(R.id.edt_activity_add_bank_people)).setText("演示用户");
        ((EditText) form.findViewById(R.id.edt_activity_add_bank_card_no)).setText("6217 0000 1111 2222");
        ((EditText) form.findViewById(R.id.edt_activity_add_bank_card_branch_name)).setText("北京分行");
        ((EditText) form.findViewById(R.id.edt_activity_add_bank_phone)).setText(WalletServer.DEMO_MOBILE);
        click(form.findViewById(R.id.tv_activity_add_bank_next));
        Jobs.await(form::isFinishing);
        WalletServer.Request sent = server.last("/api/User/CreateBank");
        assertEquals("2", sent.get("bankinfoid"));
        // Spaces typed into the card number are stripped before sending, so "6217 0000 1111 2222"
        // becomes "6217000011112222".
        assertEquals("6217000011112222", sent.get("account"));
        // bankcity holds the picked province and city only, without the district.
        assertEquals("北京市北京市", sent.get("bankcity"));

        // As with addresses, the form's result is handed back by hand so the card list reloads to
        // two rows.
        shadowOf(cards).receiveResult(add, Activity.RESULT_OK, null);
        Jobs.await(() -> rows.getAdapter().getItemCount() == 2);
        row(rows, 0).findViewById(R.id.tv_item_bind_bank_delete).performClick();
        press(ShadowDialog.getLatestDialog(), cards.getString(R.string.str_confirm));
        Jobs.await(() -> server.last("/api/User/DeleteBank") != null);
        // Deleting row 0 sends that card's bankaccoutid "1"; the list is back to one row.
        assertEquals("1", server.last("/api/User/DeleteBank").get("bankaccoutid"));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void j21WebPageShowsItsTitleAndAnswersThePagesCalls() throws Exception {
        Jobs.server();
        Jobs.login();
        String url = "https://api.wallet.example/h5/help";
        WebActivity web = Jobs.start(WebActivity.class, new Intent().putExtra("to_web_view_url", url));
        // X5WebView.getView is cast to the platform WebView so that ShadowWebView can read what it
        // loaded.
        android.webkit.WebView page = (android.webkit.WebView) ((X5WebView) web.findViewById(R.id.activity_web_webView)).getView();
        ShadowWebView shadow = shadowOf(page);
        assertEquals(url, shadow.getLastLoadedUrl());
        TextView title = web.findViewById(R.id.activity_web_title);
        // The test calls the page's chrome client directly, as the page would when its title
        // arrives.
        shadow.getWebChromeClient().onReceivedTitle(page, "帮助中心");
        assertEquals("帮助中心", title.getText().toString());

        // The object registered under the JavaScript name "android" is reached by reflection and
        // called as page script would call callAndroid with a code and an argument.
        Object android = shadow.getJavascriptInterface("android");
        Method call = android.getClass().getMethod("callAndroid", int.class, String.class);
        call.setAccessible(true);
        call.invoke(android, Constant.JS_WEB_TITLE, "常见问题");
        idle();
        assertEquals("常见问题", title.getText().toString());
        call.invoke(android, Constant.JS_TO_RECEIVING_ADDRESS, "");
        idle();
        assertEquals(ShippingAddressActivity.class.getName(), Jobs.next(web).getComponent().getClassName());
        // The special-disposal call opens a new web screen for the given URL, with the
        // special-title extra set to 1.
        call.invoke(android, Constant.JS_WEB_SPECIAL_DISPOSAL, url + "/pay");
        idle();
        Intent special = Jobs.next(web);
        assertEquals(url + "/pay", special.getStringExtra(Constant.TO_WEBVIEW_URL));
        assertEquals(1, special.getIntExtra(Constant.WEB_TITLE_SPECIAL_DISPOSAL, 0));

        // The pay call opens a popup keyboard. Each digit button is found by its text and pressed
        // in order.
        call.invoke(android, Constant.JS_TO_PAY_KEY_BOARD, "");
        idle();
        View keyboard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (char c : WalletServer.DEMO_PAY_PASSWORD.toCharArray()) {
            find(keyboard.findViewById(R.id.keyboardView), String.valueOf(c)).performClick();
        }
        idle();
        // The page is answered with callback 1004 and the Base64 (NO_WRAP) of "123456", written
        // literally here, so this only matches while DEMO_PAY_PASSWORD is that text.
        assertEquals("javascript:androidCallback(1004,\"" + Base64.encodeToString("123456".getBytes(), Base64.NO_WRAP) + "\")",
                shadow.getLastLoadedUrl());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The empty contacts provider lets the permission helper's read of the address book
        // succeed before the contacts screen opens.
        Robolectric.setupContentProvider(NoContacts.class, ContactsContract.AUTHORITY);
        call.invoke(android, Constant.JS_TO_CONTACT_PERSON, "");
        idle();
        Intent contacts = Jobs.next(web);
        assertEquals(TransferSelectAddressBookActivity.class.getName(), contacts.getComponent().getClassName());
        // The picked number comes back under request code 10086 and reaches the page as callback
        // 1008 with the number.
        shadowOf(web).receiveResult(contacts, 10086, new Intent().putExtra("phone", WalletServer.OTHER_MOBILE));
        assertEquals("javascript:androidCallback(1008,\"" + WalletServer.OTHER_MOBILE + "\")", shadow.getLastLoadedUrl());
        // A pay call with an empty JSON object starts no screen in this environment.
        call.invoke(android, Constant.JS_WEB_TO_WX_PAY, "{}"); // WeChat is not installed: nothing happens
        idle();
        assertEquals(null, shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void j21DebugHelpAndContactsPagesOpen() {
        WebDebugActivity debug = Jobs.start(WebDebugActivity.class, new Intent());
        click(debug.findViewById(R.id.doWebDebugBtn));
        // Pressing the button with nothing entered still opens a page, the intent carrying the
        // built-in default under "url".
        assertEquals("https://url.cn/5tZz8Ic", Jobs.next(debug).getStringExtra("url")); // not a URL: the default page
        ((EditText) debug.findViewById(R.id.webDebugEt)).setText("https://api.wallet.example/h5/about");
        click(debug.findViewById(R.id.doWebDebugBtn));
        Intent open = Jobs.next(debug);
        // A typed URL is passed on, and WebActivity loads exactly that URL.
        WebActivity web = Jobs.start(WebActivity.class, open);
        assertEquals("https://api.wallet.example/h5/about",
                shadowOf((android.webkit.WebView) ((X5WebView) web.findViewById(R.id.activity_web_webView)).getView()).getLastLoadedUrl());

        HelpCenterActivity help = Jobs.start(HelpCenterActivity.class, new Intent());
        assertEquals(help.getString(R.string.tv_help_center), ((TextView) help.findViewById(R.id.tv_title)).getText().toString());
        // The back arrow finishes the help screen.
        click(help.findViewById(R.id.iv_back));
        assertTrue(help.isFinishing());
        FrequentContactsActivity contacts = Jobs.start(FrequentContactsActivity.class, new Intent());
        assertEquals(contacts.getString(R.string.tv_frequent_contacts), ((TextView) contacts.findViewById(R.id.tv_title)).getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    /** The phone's address book, empty: the permission helper reads it to see that access works. */
    public static class NoContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Returns an empty cursor with the asked columns, or a single "_id" column when the
            // projection is null.
            return new MatrixCursor(projection == null ? new String[]{"_id"} : projection);
        }

        @Override
        public String getType(Uri uri) {
            // No type, no inserts, and zero rows changed: the permission helper only reads.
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

    /** Shows the me tab as its tab button does, straight from the assets tab. */
    private static Fragment meTab(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.pager);
        // Page 2 of the pager is the me tab. Idling lets the pager attach its fragment before the
        // search.
        pager.setCurrentItem(2);
        idle();
        // The fragment is searched by type because the manager's list also holds the other tabs.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return f;
            }
        }
        throw new AssertionError("no me tab");
    }

    /** Sets the version that the server announces and lets the app fetch its config as it starts. */
    private static void config(WalletServer server, String version) {
        // The version is set on the server first, because SplashActivity fetches the config as it
        // starts.
        server.setLatestVersion(version);
        SplashActivity splash = Jobs.start(SplashActivity.class, new Intent());
        // Waits until the fetched version is stored as SP_CONFIG_ANDROIDVERSION, which
        // AboutUsActivity compares against. Finishing the splash then keeps it from moving on.
        Jobs.await(() -> version.equals(SPUtils.getInstance("ue_token_preference_other_info").getString("SP_CONFIG_ANDROIDVERSION")));
        splash.finish();
    }

    /** Clicks, then lets the click's follow-ups (ButterKnife's debounce reset, posted toasts) run. */
    private static void click(View view) {
        // Unlike Jobs.click, this does not idle before the click.
        view.performClick();
        idle();
    }
}
