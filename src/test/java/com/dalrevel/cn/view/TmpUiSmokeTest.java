package com.dalrevel.cn.view;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import com.dalrevel.cn.utils.ZXingUtils;
import com.dalrevel.cn.view.pagerlayoutmanager.PageIndicatorView;
import com.dalrevel.cn.view.popwindow.TipsConfirmPopWindow;
import com.dalrevel.cn.view.verification.VerificationCodeInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TmpUiSmokeTest {
    @Test
    public void smoke() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
        final String[] got = {""};
        VerificationCodeInputView v = new VerificationCodeInputView(a);
        new FrameLayout(a).addView(v);
        v.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            public void onInput() { got[0] += "i"; }
            public void onComplete(String code) { got[0] += "c" + code; }
        });
        v.setText("12"); v.append("34");
        System.out.println("VCIV " + got[0] + " text=" + v.getText());
        v.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0,0,400,v.getMeasuredHeight());
        v.draw(new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)));
        v.clearCode();
        PageIndicatorView p = new PageIndicatorView(a);
        p.initIndicator(3); p.setSelectedPage(2);
        System.out.println("PIV " + p.getChildCount());
        CustomRoundAngleImageView iv = new CustomRoundAngleImageView(a);
        iv.layout(0,0,100,100);
        iv.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        Bitmap qr = ZXingUtils.createQRImage("0xabc", 150, 150);
        System.out.println("QR " + qr.getWidth() + " " + Integer.toHexString(qr.getPixel(10, 10)));
        TipsConfirmPopWindow t = new TipsConfirmPopWindow(a, new TipsConfirmPopWindow.OnTipsTransferListener() {
            public void onConfirmTransfer() { got[0] += "T"; }
        });
        t.updateView("n", "a", "p");
        FrameLayout root = new FrameLayout(a);
        a.setContentView(root);
        t.showAsDropDown(root);
        t.getContentView().findViewById(com.dalrevel.cn.R.id.tv_yes).performClick();
        System.out.println("TIPS " + got[0] + " showing=" + t.isShowing());
        new NoScrollViewPager(a);
        X5WebView w = new X5WebView(a);
        System.out.println("X5 ok " + w.getSettings());
    }
}
