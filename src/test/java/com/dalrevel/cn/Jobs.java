package com.dalrevel.cn;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.SPUtils;
import com.dalrevel.cn.activity.LoginActivity;
import com.dalrevel.cn.network.OkHttpUtils;
import com.dalrevel.cn.server.WalletServer;
import com.yanzhenjie.permission.bridge.RequestManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: the server stand-in, waiting for replies, and a logged-in user. */
public final class Jobs {

    /**
     * Only static helpers; the class is never built.
     */
    private Jobs() {
    }

    /** The server stand-in, back at its seeded data with no requests kept, and a fresh process. */
    public static WalletServer server() {
        WalletServer server = WalletServer.start();
        server.reset();
        // Done after the reset and before any screen is built, so no activity reads an earlier
        // test's statics.
        freshProcess();
        return server;
    }

    /** The permissions that the main screen asks for, allowed as by a user who was asked before. */
    public static void allowPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
    }

    /** Runs the main looper (replies from the stand-in arrive there) until the condition holds. */
    public static void await(BooleanSupplier condition) {
        boolean done = condition.getAsBoolean();
        // At most 400 rounds, each 25 ms of real sleep plus 50 ms of looper time, so about 10 s of
        // wall time before "timed out". A condition already true returns without sleeping.
        for (int i = 0; i < 400 && !done; i++) {
            try {
                // The real sleep gives OkHttp's worker threads time to answer; idling alone only
                // runs what is already posted.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            done = condition.getAsBoolean();
        }
        assertTrue("timed out", done);
    }

    /** Lets the requests still under way come back and be handled in this test, not the next one. */
    public static void settle() {
        // OkHttpUtils keeps its client in the private field mClient; renaming that field breaks
        // this lookup at run time, not at compile time.
        OkHttpClient client = ReflectionHelpers.getField(OkHttpUtils.getInstance(), "mClient");
        // Both checks are needed: a call can be finished while its callback still waits on the
        // main looper.
        await(() -> client.dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Waits for the screen that the activity starts next. */
    public static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the value is kept from the same
        // call that tests it; the one-slot array lets the lambda store it.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Builds the activity through create, start and resume, then runs what it posted while
     * starting.
     */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Logs the demo user in through LoginActivity, as a user does. */
    public static void login() {
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("flag", ""));
        ((EditText) login.findViewById(R.id.edt_activity_login_mobile)).setText(WalletServer.DEMO_MOBILE);
        ((EditText) login.findViewById(R.id.edt_activity_login_password)).setText(WalletServer.DEMO_PASSWORD);
        login.findViewById(R.id.tv_activity_login).performClick();
        // Waiting for the next screen lets the login reply be handled before the caller goes on.
        next(login);
    }

    /**
     * Drops what libraries keep in statics from earlier tests in this JVM, as a new process would:
     * utilcode's SPUtils stores (they hold an earlier test's preferences), ButterKnife's click gate
     * (left shut by a click whose queue never ran), AndPermission's one request thread (a request
     * left unanswered holds the next ones back) and FileProvider's roots (an earlier test's folders).
     */
    private static void freshProcess() {
        try {
            // These are the libraries' private field names; a rename throws here and fails the
            // test through the AssertionError below.
            Field stores = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            stores.setAccessible(true);
            ((Map<?, ?>) stores.get(null)).clear();
            Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
            gate.setAccessible(true);
            // Setting it back to true opens the gate; while it is false, ButterKnife's listeners
            // drop clicks.
            gate.set(null, true);
            Field manager = RequestManager.class.getDeclaredField("sManager");
            manager.setAccessible(true);
            // With null here, AndPermission builds a new manager on the next request.
            manager.set(null, null);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the loading dialog shows. */
    public static boolean loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Matched by class name and only against the latest dialog, so a loading dialog under a
        // newer dialog reads as not showing.
        return dialog != null && dialog.isShowing() && dialog.getClass().getSimpleName().equals("QMUITipDialog");
    }

    /** The row view at the position, with the list laid out large enough to hold every row. */
    public static View row(RecyclerView list, int position) {
        // Both sides are 20000 px so every row gets bound; findViewHolderForAdapterPosition gives
        // null for unbound rows. Measuring and laying out on every call takes in rows added since
        // the last call.
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 20000, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Presses the dialog's button that shows the text. */
    public static void press(Dialog dialog, String text) {
        // Searches the whole window from its decor view, so buttons outside the content view are
        // found too.
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        view.performClick();
        // Idles so the button's handler and anything it posts run before the caller goes on.
        idle();
    }

    public static View find(View view, String text) {
        // Depth-first, first match in child order; null when no TextView shows exactly this text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static <T extends View> T find(View view, Class<T> cls) {
        // The root itself counts. The first match in depth-first order is returned, or null.
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the me tab and waits for its list (the config it asks for when none is stored); returns the list. */
    public static RecyclerView meTab(MainActivity main) {
        // Index 2 is the me tab.
        main.mTabSegment.selectTab(2);
        RecyclerView items = main.findViewById(R.id.ry_fragment_me);
        await(() -> items.getAdapter() != null);
        return items;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then lets the click's follow-ups (ButterKnife's debounce reset, posted toasts) run. */
    public static void click(View view) {
        // Runs what is already posted first, so ButterKnife's gate from an earlier click is open
        // again and this click is not dropped.
        idle();
        view.performClick();
        idle();
    }

    /** The text of the latest toast; utilcode's ToastUtils shows it in a view of its own. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Falls back to the shadow's text when the toast has no view or no message TextView.
        TextView view = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return view == null ? ShadowToast.getTextOfLatestToast() : view.getText().toString();
    }

    /** Waits for the toast with the text. */
    public static void toast(String text) {
        await(() -> text.equals(lastToast()));
    }

    public static void toast(int res) {
        // The string is resolved through the application's resources.
        toast(RuntimeEnvironment.getApplication().getString(res));
    }
}
