/*
 * Drives the assets tab and the purse screens under Robolectric against a WalletServer. It covers
 * the tab's lists and links, a purse's detail with its chart and history, the currency and card
 * lists, receive, withdraw, exchange and top-up, and child purses. Tests reach a screen through
 * openMain, detail(name) or the detail screen's bottom buttons. Each next screen is started from
 * the intent its parent started, and the checks read views or the server's newest request for a
 * path. Taps go through a local click that reopens ButterKnife's static click gate and runs the
 * main looper, so the outcome of a tap can be checked straight after it.
 */
package com.dalrevel.cn;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrevel.cn.activity.AddChildPurseActivity;
import com.dalrevel.cn.activity.AllDvCurrencyActivity;
import com.dalrevel.cn.activity.AllPassCardActivity;
import com.dalrevel.cn.activity.AssetsCategoryActivity;
import com.dalrevel.cn.activity.CNVRechargeActivity;
import com.dalrevel.cn.activity.ChargeMoneyActivity;
import com.dalrevel.cn.activity.ChildPurseAssetActivity;
import com.dalrevel.cn.activity.ExchangeActivity;
import com.dalrevel.cn.activity.FundAssetDetailsActivity;
import com.dalrevel.cn.activity.HistoryActivity;
import com.dalrevel.cn.activity.MentionMoneyActivity;
import com.dalrevel.cn.activity.ScanQrCodeActivity;
import com.dalrevel.cn.activity.SplashActivity;
import com.dalrevel.cn.activity.WebActivity;
import com.dalrevel.cn.bean.PurseListBean;
import com.dalrevel.cn.common.Constant;
import com.dalrevel.cn.fragment.NewAssetsFragment;
import com.dalrevel.cn.server.WalletServer;
import com.github.mikephil.charting.charts.LineChart;
import com.lorbeto.numberkeyboard.widget.PayEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import static com.dalrevel.cn.Jobs.lastToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22-J28: assets tab, purse detail and history, currencies, receive, withdraw, top up, child purses. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Set anew in each setUp. last(path) gives the newest recorded request for a path, or null
     * before any.
     */
    private WalletServer server;

    @Before
    public void setUp() {
        server = Jobs.server();
        Jobs.allowPermissions();
    }

    @After
    public void tearDown() {
        Jobs.settle(); // the history screen goes on fetching pages while the list is short
    }

    /** Splash (which saves the config) then the main screen, as the app starts. */
    private static MainActivity openMain() {
        // Starts from the manifest's launcher intent, so a change of launcher activity fails here.
        Context context = RuntimeEnvironment.getApplication();
        SplashActivity splash = Jobs.start(SplashActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Jobs.next(splash) supplies the intent the splash started, which opens the main screen.
        return Jobs.start(MainActivity.class, Jobs.next(splash));
    }

    /** The row's child view, after laying the list out. */
    private static View item(RecyclerView list, int position, int id) {
        // Measures the list at exactly 1080 x 8000. That is tall enough for every row of these
        // short lists to get a view holder. A row that is not laid out has no holder, and the next
        // line would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 asks for the row view itself.
        return id == 0 ? row : row.findViewById(id);
    }

    /** A tap. ButterKnife's click gate is static and opens again only when the view's queue runs
     * (never for a view outside a window), so each tap opens it first. */
    private static void click(View v) {
        try {
            // Found by reflection on the private static field; if the field is missing, the test
            // fails with AssertionError.
            java.lang.reflect.Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
            gate.setAccessible(true);
            gate.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        // Runs whatever the tap posted before the caller looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void assertOpens(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    /** The purse's detail screen as the full currency list opens it (logged in). */
    private FundAssetDetailsActivity detail(String name) {
        AllDvCurrencyActivity all = Jobs.start(AllDvCurrencyActivity.class, new Intent());
        RecyclerView list = all.findViewById(R.id.rv_all_dv_currency);
        Jobs.await(() -> list.getAdapter().getItemCount() > 0);
        // Stays -1 when no row shows the name, and item then throws on the missing holder.
        int position = -1;
        // No break, so if two rows share a name the last one is used.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (name.equals(((TextView) item(list, i, R.id.tv_currency_name)).getText().toString())) {
                position = i;
            }
        }
        click(item(list, position, R.id.ly_all_dv_category));
        Intent next = Jobs.next(all);
        assertOpens(FundAssetDetailsActivity.class, next);
        FundAssetDetailsActivity detail = Jobs.start(FundAssetDetailsActivity.class, next);
        // Returned only after the detail screen has requested its history.
        Jobs.await(() -> server.last("/api/Purse/GetPurseHis") != null);
        return detail;
    }

    /** Presses the detail screen's bottom button for an operation code and returns what it opens. */
    private static Intent action(FundAssetDetailsActivity detail, int code) {
        ViewGroup bar = detail.findViewById(R.id.bottomLayout);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Buttons are matched by their tag, which holds the operation code. A null or
            // non-Integer tag never matches.
            if (Integer.valueOf(code).equals(bar.getChildAt(i).getTag())) {
                // No break, so every button carrying the code is clicked.
                bar.getChildAt(i).performClick();
            }
        }
        return Jobs.next(detail);
    }

    private static void password(String digits) {
        // Does not wait: the password pop-up must already be the latest popup window. It also does
        // not idle afterward, so callers follow it with Jobs.await.
        PayEditText field = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.payEditText);
        for (char c : digits.toCharArray()) {
            field.add(String.valueOf(c));
        }
    }

    @Test
    public void j22AssetsTabShowsPursesMessagesOrderCountsAndOpensTheirScreens() {
        Jobs.login();
        MainActivity main = openMain();
        // Scans every fragment. The last NewAssetsFragment wins, and if there is none, tab stays
        // null.
        NewAssetsFragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof NewAssetsFragment ? (NewAssetsFragment) f : tab;
        }
        View root = tab.getView();
        RecyclerView purses = root.findViewById(R.id.rv_dv_currency);
        RecyclerView messages = root.findViewById(R.id.rv_message);
        RecyclerView orders = root.findViewById(R.id.rv_take_goods);
        Jobs.await(() -> purses.getAdapter().getItemCount() == 3 && messages.getAdapter().getItemCount() == 2); // the tab shows three purses
        // The purse list is requested with uetypeid 1.
        assertEquals("1", server.last("/api/Purse/GetPurses").get("uetypeid"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ly_dv_currency_title).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ly_message_tips).getVisibility());
        assertNotNull(server.last("/api/TokenShop/GetBannerList"));
        // Row 1 of the order list must show an unread count of 2.
        Jobs.await(() -> "2".equals(((TextView) item(orders, 1, R.id.tv_unread_num)).getText().toString()));

        // The links are tapped one after another, and each Jobs.next returns the intent from the
        // tap just made.
        click(item(purses, 0, R.id.ly_dv_currency));
        Intent detail = Jobs.next(main);
        assertOpens(FundAssetDetailsActivity.class, detail);
        assertEquals("DOS", ((PurseListBean.DataBean) detail.getSerializableExtra("assetsDetailModel")).getPursename());
        click(item(root.findViewById(R.id.rv_passcard), 1, R.id.ly_pass_card));
        Intent category = Jobs.next(main);
        assertOpens(AssetsCategoryActivity.class, category);
        // The second pass card opens category 0, while the card list's first kind opens category 1
        // (see j24).
        assertEquals(0, category.getIntExtra("assets_category", -1));
        click(root.findViewById(R.id.tv_dv_more));
        assertOpens(AllDvCurrencyActivity.class, Jobs.next(main));
        click(root.findViewById(R.id.ly_assets_more));
        assertOpens(AllPassCardActivity.class, Jobs.next(main));
        click(root.findViewById(R.id.tv_scan));
        assertOpens(ScanQrCodeActivity.class, Jobs.next(main));

        // Counted before the refresh, so at least three more requests show that the tab reloaded.
        int before = server.requests().size();
        ((SmartRefreshLayout) root.findViewById(R.id.swipeRefresh)).autoRefresh();
        Jobs.await(() -> server.requests().size() >= before + 3);
        assertNotNull(server.last("/api/User/GetHomeMailInfo"));
    }

    @Test
    public void j22LoggedOutAssetsTabHidesPursesAndAsksToLogIn() {
        MainActivity main = openMain();
        // Without Jobs.login, fragment 0's purse section stays hidden.
        View root = main.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(View.GONE, root.findViewById(R.id.ly_dv_currency_title).getVisibility());
        click(root.findViewById(R.id.ly_assets_more));
        assertEquals("请先登录", lastToast());
        // Drains every intent the screen started and checks that none opens the pass-card list.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertTrue(!next.getComponent().getClassName().equals(AllPassCardActivity.class.getName()));
        }
    }

    @Test
    public void j23PurseDetailShowsBalanceChartHistoryAndOpensTheHistoryKinds() {
        Jobs.login();
        FundAssetDetailsActivity detail = detail("DOS");
        RecyclerView history = detail.findViewById(R.id.recyclerView);
        // The DOS purse has two history entries.
        Jobs.await(() -> history.getAdapter().getItemCount() == 2);
        assertEquals("1000.00", text(detail, R.id.limitTv));
        assertEquals("1000101", server.last("/api/Purse/GetPurseHis").get("purseid"));
        assertTrue(((LineChart) detail.findViewById(R.id.chart)).getData().getDataSets().size() >= 2);
        // DOS shows two bottom buttons; the stock-out one has code 4, which is used below.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.bottomLayout)).getChildCount());
        ((TabLayout) detail.findViewById(R.id.tableLayout)).getTabAt(1).select();
        assertEquals(1, history.getAdapter().getItemCount()); // the frozen entry
        ((TabLayout) detail.findViewById(R.id.tableLayout)).getTabAt(0).select();

        // Opens the full history for this purse, which asks GetPurseHis for purse 1000101 again.
        click(detail.findViewById(R.id.details2));
        Intent all = Jobs.next(detail);
        assertOpens(HistoryActivity.class, all);
        HistoryActivity main = Jobs.start(HistoryActivity.class, all);
        RecyclerView list = main.findViewById(R.id.rv_history);
        Jobs.await(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("1000101", server.last("/api/Purse/GetPurseHis").get("purseid"));

        // Code 4 opens the history screen in stock-out mode, which requests GetStockOutHis for the
        // same purse.
        HistoryActivity stockout = Jobs.start(HistoryActivity.class, action(detail, 4));
        Jobs.await(() -> server.last("/api/Stock/GetStockOutHis") != null);
        assertEquals("1000101", server.last("/api/Stock/GetStockOutHis").get("purseid"));
        RecyclerView out = stockout.findViewById(R.id.rv_history);
        Jobs.await(() -> ((BaseQuickAdapter<?, ?>) out.getAdapter()).getData().size() == 1); // the empty view also counts as an item
    }

    @Test
    public void j24CurrenciesCardsAndCategoriesOpenDetailAndShop() {
        Jobs.login();
        // Runs the splash first, so the config it saves is in place before these screens start.
        openMain();
        AllDvCurrencyActivity currencies = Jobs.start(AllDvCurrencyActivity.class, new Intent());
        RecyclerView dv = currencies.findViewById(R.id.rv_all_dv_currency);
        // Five currencies; the fifth, at index 4, is ETH.
        Jobs.await(() -> dv.getAdapter().getItemCount() == 5);
        click(item(dv, 4, R.id.ly_all_dv_category));
        Intent detail = Jobs.next(currencies);
        assertOpens(FundAssetDetailsActivity.class, detail);
        assertEquals("ETH", ((PurseListBean.DataBean) detail.getSerializableExtra("assetsDetailModel")).getPursename());

        AllPassCardActivity cards = Jobs.start(AllPassCardActivity.class, new Intent());
        RecyclerView kinds = cards.findViewById(R.id.rv_pass_card);
        assertEquals(3, kinds.getAdapter().getItemCount());
        click(item(kinds, 0, R.id.ly_pass_card));
        Intent category = Jobs.next(cards);
        assertOpens(AssetsCategoryActivity.class, category);
        // The first card kind opens category 1.
        assertEquals(1, category.getIntExtra("assets_category", -1));

        AssetsCategoryActivity shops = Jobs.start(AssetsCategoryActivity.class, category);
        RecyclerView list = shops.findViewById(R.id.rv_assets_category);
        Jobs.await(() -> list.getAdapter().getItemCount() == 3);
        // The shop list is requested with tokentypeid 1, matching the category that was opened.
        assertEquals("1", server.last("/api/TokenShop/GetTokenBindShopsList").get("tokentypeid"));
        assertEquals(category.getStringExtra("assets_category_name"), text(shops, R.id.tv_title));
        // The first shop opens the web screen on a mall page with its query parameters appended.
        click(item(list, 0, R.id.ly_assets_category));
        Intent web = Jobs.next(shops);
        assertOpens(WebActivity.class, web);
        assertTrue(web.getStringExtra(Constant.TO_WEBVIEW_URL).startsWith("https://api.wallet.example/h5/mall/mine?"));
    }

    @Test
    public void j25ReceiveShowsTheAddressAsQrCodeAndCopiesIt() {
        Jobs.login();
        // Code 7 on the USDT detail opens the receive screen.
        Intent open = action(detail("USDT"), 7);
        assertOpens(ChargeMoneyActivity.class, open);
        ChargeMoneyActivity receive = Jobs.start(ChargeMoneyActivity.class, open);
        Jobs.await(() -> text(receive, R.id.addressMoneyTv).startsWith("0x"));
        // The address is fetched with purseconfigid 5, the same id as the USDT purse.
        assertEquals("5", server.last("/api/Blockchain/GetPurseAddressByPurse").get("purseconfigid"));
        assertNotNull(((ImageView) receive.findViewById(R.id.chargeMoneyQRIv)).getDrawable());
        click(receive.findViewById(R.id.copyAddressBtn));
        ClipboardManager clipboard = (ClipboardManager) receive.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds exactly the address shown on screen.
        assertEquals(text(receive, R.id.addressMoneyTv), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void j26WithdrawTakesScannedAddressAndAmountThenSends() {
        Jobs.login();
        // Code 8 on the ETH detail opens the withdraw screen.
        Intent open = action(detail("ETH"), 8);
        assertOpens(MentionMoneyActivity.class, open);
        MentionMoneyActivity withdraw = Jobs.start(MentionMoneyActivity.class, open);
        // Waits for the service charge of 0.0050 to show before any amount is tried.
        Jobs.await(() -> "0.0050".equals(text(withdraw, R.id.serviceChargeEt)));
        EditText amount = withdraw.findViewById(R.id.mentionMoneyQuantityEt);

        amount.setText("."); // the decimal point typed first
        amount.setText("0.01");
        // 0.01 is below the allowed amount, so the button only shows the too-small toast.
        click(withdraw.findViewById(R.id.mentionMoneyBtn));
        assertEquals(withdraw.getString(R.string.str_amount_lessthan), lastToast());

        click(withdraw.findViewById(R.id.QRscanIv));
        Intent scan = Jobs.next(withdraw);
        assertOpens(ScanQrCodeActivity.class, scan);
        String address = "0xab12cd34ef56ab12cd34ef56ab12cd34ef56ab12";
        // The scan result goes straight to the screen's result handling without starting the scan
        // screen.
        shadowOf(withdraw).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qrCode", address));
        assertEquals(address, ((EditText) withdraw.findViewById(R.id.mentionMoneyAddressEt)).getText().toString());

        // Cleared first, so the key-by-key typing below starts from an empty field.
        amount.setText("");
        for (char c : "0.123456789".toCharArray()) { // typed key by key: the ninth decimal is dropped
            amount.append(String.valueOf(c));
        }
        assertEquals("0.12345678", amount.getText().toString());
        click(withdraw.findViewById(R.id.mentionMoneyBtn));
        Jobs.await(() -> server.last("/api/Blockchain/CashWithdrawal") != null);
        WalletServer.Request sent = server.last("/api/Blockchain/CashWithdrawal");
        assertEquals("0.12345678", sent.get("amount"));
        assertEquals(address, sent.get("purseaddress"));
        assertEquals("6", sent.get("purseconfigid"));
        // The amount field is emptied once the withdrawal has been sent.
        Jobs.await(() -> amount.getText().length() == 0);
    }

    @Test
    public void j27ExchangeAndTopUpSendTheAmountAndStayUnpaid() {
        Jobs.login();
        FundAssetDetailsActivity cnv = detail("CNV");
        // Code 6 on the CNV detail opens the exchange screen.
        Intent open = action(cnv, 6);
        assertOpens(ExchangeActivity.class, open);
        ExchangeActivity exchange = Jobs.start(ExchangeActivity.class, open);
        Jobs.await(() -> "200.00".equals(text(exchange, R.id.balanceTv)));
        RecyclerView presets = exchange.findViewById(R.id.ry_activity_business_recharge_number);
        // Tapping the whole third preset row (id 0) fills 10000 into the amount.
        click(item(presets, 2, 0));
        assertEquals("10000", text(exchange, R.id.edt_activity_business_recharge_number));
        ((EditText) exchange.findViewById(R.id.edt_activity_business_recharge_number)).setText("300");
        // WeChat Pay is picked before confirming; the typed 300 replaces the preset.
        click(exchange.findViewById(R.id.wechatPayIv));
        click(exchange.findViewById(R.id.confirmPayTv));
        Jobs.await(() -> server.last("/api/Purse/ChargeCNV") != null);
        assertEquals("300", server.last("/api/Purse/ChargeCNV").get("amount"));

        // Code 5 on the same CNV detail opens the top-up screen.
        Intent recharge = action(cnv, 5);
        assertOpens(CNVRechargeActivity.class, recharge);
        CNVRechargeActivity topUp = Jobs.start(CNVRechargeActivity.class, recharge);
        RecyclerView prices = topUp.findViewById(R.id.rv_cnv_recharge);
        // The second price is picked by tapping its field.
        click(item(prices, 1, R.id.edit_recharge_price));
        click(topUp.findViewById(R.id.tv_cnv_recharge_confirm));
        // Waits for the newest ChargeCNV to carry 500, because the exchange's 300 request is
        // already recorded and would otherwise satisfy a plain non-null check.
        Jobs.await(() -> "500".equals(server.last("/api/Purse/ChargeCNV").get("amount")));
        click(topUp.findViewById(R.id.tv_cnv_recharge_record));
        HistoryActivity orders = Jobs.start(HistoryActivity.class, Jobs.next(topUp));
        RecyclerView list = orders.findViewById(R.id.rv_history);
        Jobs.await(() -> list.getAdapter().getItemCount() == 2);
        // The order history starts at page 1.
        assertEquals("1", server.last("/api/Purse/GetCNVChargeHis").get("pageindex"));
        // Reopening exchange still shows 200.00, because neither charge was paid.
        assertEquals("200.00", text(Jobs.start(ExchangeActivity.class, open), R.id.balanceTv));
    }

    @Test
    public void j28AddChildPurseThenTransferBetweenChildPursesWithPassword() {
        Jobs.login();
        FundAssetDetailsActivity dos = detail("DOS");
        click(dos.findViewById(R.id.subAccountIv));
        // The child-purse list is a popup window, found as the application's latest one.
        Jobs.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.addAccountTv));
        Intent add = Jobs.next(dos);
        assertOpens(AddChildPurseActivity.class, add);

        AddChildPurseActivity create = Jobs.start(AddChildPurseActivity.class, add);
        // An empty name only shows the toast and does not create anything.
        click(create.findViewById(R.id.addChildPurseBtn));
        assertEquals(create.getString(R.string.str_new_child_purse_toast), lastToast());
        ((EditText) create.findViewById(R.id.addChildPurseEt)).setText("旅行");
        click(create.findViewById(R.id.addChildPurseBtn));
        Jobs.await(create::isFinishing);
        // pusername carries the new name, and purseid carries the parent DOS purse.
        assertEquals("旅行", server.last("/api/Purse/CreateSubPurse").get("pusername"));
        assertEquals("1000101", server.last("/api/Purse/CreateSubPurse").get("purseid"));

        click(dos.findViewById(R.id.subAccountIv));
        // Reuses the content view taken from the first popup, which now lists two child purses.
        RecyclerView children = popup.findViewById(R.id.recyclerView);
        Jobs.await(() -> children.getAdapter().getItemCount() == 2);
        click(item(children, 0, 0));
        Intent open = Jobs.next(dos);
        assertOpens(ChildPurseAssetActivity.class, open);

        ChildPurseAssetActivity child = Jobs.start(ChildPurseAssetActivity.class, open);
        assertEquals("零用钱", text(child, R.id.childPurseTv));
        assertEquals("50.00", text(child, R.id.balanceTv));
        click(child.findViewById(R.id.balanceLayout));
        Intent history = Jobs.next(child);
        assertEquals(Constant.CHILD_PURSE_HIS, history.getIntExtra("historyType", -1));
        Jobs.start(HistoryActivity.class, history);
        // The first child purse's id is the parent id with 01 appended: 1000101 becomes 100010101.
        Jobs.await(() -> "100010101".equals(server.last("/api/Purse/GetPurseHis").get("purseid")));
        Locale.setDefault(Locale.GERMANY); // a decimal comma; Robolectric restores the locale after each test
        ((EditText) child.findViewById(R.id.enterAccountEt)).setText("20");
        click(child.findViewById(R.id.childTransferBtn));
        // The dialog's content frame is searched for its last clickable view, which is taken as
        // the confirm button.
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        click(lastButton(dialog));
        // Typed without waiting; the click above has already idled the looper, so the pop-up is
        // showing.
        password(WalletServer.DEMO_PAY_PASSWORD);
        Jobs.await(child::isFinishing);
        WalletServer.Request sent = server.last("/api/Purse/Tansfer");
        assertEquals("100010101", sent.get("frompurseid"));
        assertEquals("100010102", sent.get("tonodecode"));
        // 20 is sent as 20.00 with a decimal point even though the German locale is in effect.
        assertEquals("20.00", sent.get("amount"));
    }

    /** The last action of a dialog (its confirm button). */
    private static View lastButton(ViewGroup group) {
        View last = null;
        // Depth-first in child order. A later match, whether the view itself or a clickable view
        // deeper inside a later group, replaces an earlier one, so the result is the last
        // clickable view in tree order.
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            // A group's own listener counts only when none of its descendants has one.
            View inner = v instanceof ViewGroup ? lastButton((ViewGroup) v) : null;
            last = inner != null ? inner : v.hasOnClickListeners() ? v : last;
        }
        // Null when no view in the tree has a click listener.
        return last;
    }
}
