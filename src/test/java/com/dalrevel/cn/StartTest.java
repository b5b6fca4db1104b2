/*
 * Checks a logged-in start. The manifest's launcher intent must name SplashActivity, and the
 * splash must request /api/Sys/GetConfig and then start MainActivity. The main screen's pager must
 * hold three pages.
 */
package com.dalrevel.cn;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dalrevel.cn.activity.SplashActivity;
import com.dalrevel.cn.server.WalletServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startOpensMainScreenWithThreeTabsForLoggedInUser() {
        WalletServer server = Jobs.server();
        Jobs.login();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails before any screen is built if the LAUNCHER activity in the manifest is not the
        // splash.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Jobs.start(SplashActivity.class, launch);
        Intent next = Jobs.next(splash);
        // Checked only after Jobs.next has returned the splash's next intent.
        assertNotNull(server.last("/api/Sys/GetConfig"));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Jobs.start(MainActivity.class, next);
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
    }
}
