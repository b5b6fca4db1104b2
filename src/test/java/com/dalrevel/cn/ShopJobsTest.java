/*
 * Tests the shopping tab, the stock and shipment screens and the PCN hand-off, always logged in
 * and with permissions granted. Screens fill themselves from the WalletServer of Jobs.server().
 * The tests click rows through Jobs.row and Jobs.click, then check the intents started, the
 * selection kept in UEDataManager, the toasts shown and the requests the server recorded.
 * Single-choice lists are checked by asserting that only the chosen index is selected afterwards.
 */
package com.dalrevel.cn;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrevel.cn.activity.BindAccountSettingActivity;
import com.dalrevel.cn.activity.PurchaseDetailActivity;
import com.dalrevel.cn.activity.ScanQrCodeActivity;
import com.dalrevel.cn.activity.ShipmentActivity;
import com.dalrevel.cn.activity.ShipmentNewActivity;
import com.dalrevel.cn.activity.SplashActivity;
import com.dalrevel.cn.activity.StockAccountsActivity;
import com.dalrevel.cn.activity.WebActivity;
import com.dalrevel.cn.adapter.model.WalletsModel;
import com.dalrevel.cn.fragment.IsShipmentFragment;
import com.dalrevel.cn.fragment.ShoppingFragment;
import com.dalrevel.cn.manager.UEDataManager;
import com.dalrevel.cn.server.WalletServer;
import com.lorbeto.numberkeyboard.widget.PayEditText;
import com.selvetec.helper.PCNHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.dalrevel.cn.Jobs.click;
import static com.dalrevel.cn.Jobs.find;
import static com.dalrevel.cn.Jobs.idle;
import static com.dalrevel.cn.Jobs.press;
import static com.dalrevel.cn.Jobs.row;
import static com.dalrevel.cn.Jobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    private WalletServer server;

    @Before
    public void setUp() {
        server = Jobs.server();
        // Login and permissions come before any screen, so no test meets the login or permission
        // prompts.
        Jobs.login();
        Jobs.allowPermissions();
    }

    @Test
    public void j33ShoppingTabShowsBannersTypesPagedProductsAndOpensPages() {
        Context context = RuntimeEnvironment.getApplication();
        // One event makes the events list show a single row named "Event 1".
        server.setEvents(1);
        SplashActivity splash = Jobs.start(SplashActivity.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // The main screen starts from the intent the splash produced, as it would on a real
        // launch.
        MainActivity main = Jobs.start(MainActivity.class, Jobs.next(splash));
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(1);
        idle();
        View tab = null;
        // The tab view is found by type because the fragment is added by the pager, not by id.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof ShoppingFragment ? f.getView() : tab;
        }
        RecyclerView types = tab.findViewById(R.id.rv_category), recommended = tab.findViewById(R.id.rv_recommend_goods);
        RecyclerView paged = tab.findViewById(R.id.rv_part_goods), options = tab.findViewById(R.id.rv_goods_option);
        ViewGroup banner = tab.findViewById(R.id.xbanner);
        ViewGroup indicator = tab.findViewById(R.id.indicator);
        // Waits for every list to load: 8 types, 4 recommended items, 4 paged products and 3
        // banner pages.
        Jobs.await(() -> types.getAdapter().getItemCount() == 8 && recommended.getAdapter().getItemCount() == 4
                && paged.getAdapter().getItemCount() == 4 && find(banner, ViewPager.class).getAdapter().getCount() == 3);
        assertNotNull(server.last("/api/TokenShop/GetHomeProList"));
        assertEquals(2, indicator.getChildCount());
        assertEquals(4, options.getAdapter().getItemCount());
        RecyclerView events = tab.findViewById(R.id.rv_activities);
        assertEquals(1, events.getAdapter().getItemCount());
        assertEquals("Event 1", ((TextView) row(events, 0).findViewById(R.id.tv_activity_name)).getText().toString());

        // Option 1 is chosen first, so the first paged product opened afterwards must carry "201"
        // in its URL.
        row(options, 1).findViewById(R.id.ly_goods_option).performClick();
        row(paged, 0).findViewById(R.id.ly_part_goods).performClick();
        assertTrue(Jobs.next(main).getStringExtra("to_web_view_url").contains("201"));
        // The first type opens with productid=1. The last type, index 7, opens a URL with no
        // productid.
        row(types, 0).findViewById(R.id.ly_goods_category).performClick();
        assertTrue(Jobs.next(main).getStringExtra("to_web_view_url").contains("productid=1"));
        row(types, 7).findViewById(R.id.ly_goods_category).performClick();
        assertTrue(!Jobs.next(main).getStringExtra("to_web_view_url").contains("productid"));
        row(recommended, 0).findViewById(R.id.ly_recommend_goods).performClick();
        assertTrue(Jobs.next(main).getStringExtra("to_web_view_url").contains("501"));
        find(banner, ImageView.class).performClick();
        Intent web = Jobs.next(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("to_web_view_url").endsWith("banner1"));
        // Drains the intents still queued from the main screen's startup, so the next one read is
        // the scan screen's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            idle(); // the permission requests of the main screen's start
        }
        click(tab.findViewById(R.id.iv_scan));
        assertEquals(ScanQrCodeActivity.class.getName(), Jobs.next(main).getComponent().getClassName());
    }

    @Test
    public void j34StockScreenSwitchesWalletKindsWithOneChoiceAndPagesPurchases() {
        StockAccountsActivity stock = Jobs.start(StockAccountsActivity.class, new Intent());
        RecyclerView wallets = stock.findViewById(R.id.wayRecyclerView);
        assertEquals(3, wallets.getAdapter().getItemCount());
        // dignityBtn switches from 3 wallet kinds to 6 and sets ueWalletBtn's height to
        // album_dp_30.
        click(stock.findViewById(R.id.dignityBtn));
        assertEquals(6, wallets.getAdapter().getItemCount());
        assertEquals(stock.getResources().getDimensionPixelSize(R.dimen.album_dp_30), stock.findViewById(R.id.ueWalletBtn).getLayoutParams().height);
        // After choosing row 4, only model 4 is selected in UEDataManager.
        row(wallets, 4).performClick();
        List<WalletsModel> models = UEDataManager.getInstance().getWalletsModelList();
        for (int i = 0; i < models.size(); i++) {
            assertEquals(i == 4, models.get(i).isSelected());
        }
        // Card row 1 shows the presented_txt toast followed by "24000".
        row((RecyclerView) stock.findViewById(R.id.cardRecyclerView), 1).performClick();
        toast(stock.getString(R.string.presented_txt) + "24000");
        click(stock.findViewById(R.id.clickBtn1));
        // The intent started by clickBtn1 is used to open the purchase list.
        Intent next = Jobs.next(stock);

        PurchaseDetailActivity purchases = Jobs.start(PurchaseDetailActivity.class, next);
        RecyclerView pages = purchases.findViewById(R.id.pageNumRecyclerView);
        // 10 page numbers and 100 table rows are shown.
        assertEquals(10, pages.getAdapter().getItemCount());
        assertEquals(100, ((RecyclerView) purchases.findViewById(R.id.tableRecyclerView)).getAdapter().getItemCount());
        // Choosing page 2 selects it and clears page 0, so only one page is chosen at a time.
        row(pages, 2).performClick();
        assertTrue(UEDataManager.getInstance().getPageSumList().get(2).isPage());
        assertTrue(!UEDataManager.getInstance().getPageSumList().get(0).isPage());

        ShipmentActivity shipments = Jobs.start(ShipmentActivity.class, new Intent());
        // isBoundBtn swaps IsShipmentFragment into rootLayout, and its table has rows.
        click(shipments.findViewById(R.id.isBoundBtn));
        Fragment shown = shipments.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        assertTrue(shown instanceof IsShipmentFragment);
        assertTrue(((RecyclerView) shown.getView().findViewById(R.id.tableRecyclerView)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void j34ShipmentNeedsACheckedRecipientThenStocksOutWithThePassword() {
        // Balance "20" covers the amount "2" entered below.
        ShipmentNewActivity out = Jobs.start(ShipmentNewActivity.class, new Intent().putExtra("balance", "20")
                .putExtra("purseId", "1000104").putExtra("purseName", "美卡").putExtra("freeze", "0")
                .putExtra("pagestockout", "").putExtra("pursepic", ""));
        ((EditText) out.findViewById(R.id.amountEnteredEt)).setText("2");
        ((EditText) out.findViewById(R.id.accountEt)).setText(WalletServer.OTHER_MOBILE);
        // Binding before the account is verified only shows the check-account toast.
        click(out.findViewById(R.id.verifyBindBtn));
        toast(out.getString(R.string.str_please_check_account));

        // Verifying loads the recipient and shows the account panel with their name.
        click(out.findViewById(R.id.verifyBtn));
        Jobs.await(() -> out.findViewById(R.id.accountInfoLayout).getVisibility() == View.VISIBLE);
        assertEquals("李四", ((TextView) out.findViewById(R.id.userNameTv)).getText().toString());
        ((EditText) out.findViewById(R.id.accountEt)).setText("13700000000"); // another account, not checked
        click(out.findViewById(R.id.verifyBindBtn));
        // After the account text changes to an unverified number, binding shows no confirm dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) out.findViewById(R.id.accountEt)).setText(WalletServer.OTHER_MOBILE);
        click(out.findViewById(R.id.verifyBtn));
        Jobs.await(() -> out.findViewById(R.id.accountInfoLayout).getVisibility() == View.VISIBLE);
        click(out.findViewById(R.id.verifyBindBtn));
        // Confirming opens a popup with the pay-password keyboard.
        press(ShadowDialog.getLatestDialog(), out.getString(R.string.str_reconfirm_positive_dialog));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Each digit is entered separately. The full password sends the stock-out and closes the
        // screen.
        for (char c : WalletServer.DEMO_PAY_PASSWORD.toCharArray()) {
            ((PayEditText) pop.findViewById(R.id.payEditText)).add(String.valueOf(c));
        }
        Jobs.await(out::isFinishing);
        WalletServer.Request sent = server.last("/api/Stock/Stockout");
        assertEquals("1000104", sent.get("purseid"));
        // The amount "2" is sent as "2.00", and tonodeid is the verified recipient's "10002".
        assertEquals("2.00", sent.get("amount"));
        assertEquals("10002", sent.get("tonodeid"));
    }

    @Test
    public void j35PcnHandOffSaysWhenMissingElseChecksTheKeyAndStartsThePcnLink() {
        BindAccountSettingActivity screen = Jobs.start(BindAccountSettingActivity.class, new Intent());
        // With no PCN client installed, only the missing-client toast is shown.
        PCNHelper.toAuthorization(screen, null, "YOUR_PCN_APP_ID", "ue");
        assertEquals("未安装Pcn客户端", ShadowToast.getTextOfLatestToast());

        PackageInfo pcn = new PackageInfo();
        pcn.packageName = "com.scce.pcn";
        pcn.applicationInfo = new ApplicationInfo();
        pcn.applicationInfo.packageName = pcn.packageName;
        // Installing a package with this name makes the client count as present.
        shadowOf(screen.getPackageManager()).installPackage(pcn);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The binding list loads 5 rows. Row 3 starts the PCN authorization.
        Jobs.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        row(list, 3).performClick();
        Uri auth = Jobs.next(screen).getData();
        assertEquals("YOUR_PCN_APP_ID", server.last("/AppService.asmx/ThirdPartyVerify").get("secretkey"));
        assertEquals("pcn://ue?actionType=5000", auth.toString().substring(0, auth.toString().indexOf("&")));
        assertEquals("演示商户", auth.getQueryParameter("storeName"));

        // The pay call builds an action 6000 link with the amount, order number and key as query
        // parameters.
        PCNHelper.toPCNPay(screen, null, "KEY1", "ue", "9.90", "P100", "Tea", "Green", "http://n.example/notice");
        Uri pay = Jobs.next(screen).getData();
        assertEquals("6000", pay.getQueryParameter("actionType"));
        assertEquals("9.90", pay.getQueryParameter("amount"));
        assertEquals("P100", pay.getQueryParameter("orderno"));
        assertEquals("KEY1", pay.getQueryParameter("secretkey"));

        PCNHelper.toPCNPay(screen, null, "K+1/2=", "ue", "9.90", "P102", "Tea", "Green", "");
        // A key containing "+", "/" and "=" reaches the server unchanged.
        Jobs.await(() -> "K+1/2=".equals(server.last("/AppService.asmx/ThirdPartyVerify").get("secretkey")));

        PCNHelper.toPCNPay(screen, null, "", "ue", "9.90", "P101", "Tea", "Green", "");
        // An empty key ends with the invalid-secretkey toast.
        Jobs.await(() -> "secretkey 无效".equals(ShadowToast.getTextOfLatestToast()));
    }

    }
