/*
 * Drives SimplePayPopWindow's keyboard by clicking its keys and records the listener callbacks in
 * events. A six-digit password is reported once complete, the delete key drops the last digit, and
 * the cancel key closes the popup and reports cancel. Keys are addressed by a flat index over rows
 * of three.
 */
package com.lorbeto.numberkeyboard.popWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lorbeto.numberkeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayPopWindowTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private SimplePayPopWindow pop;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        pop = new SimplePayPopWindow(activity);
        pop.setOnPayListener(new BasePayPop.PayEnterPassWordListener() {
            @Override
            public void onCancel() {
                events.add("cancel");
            }

            @Override
            public void onInputFinished(String passWord) {
                events.add(passWord);
            }
        });
    }

    /**
     * Treats each child of keyboardView as a row of three keys: index 10 is row 10 / 3 = 3, column
     * 10 % 3 = 1. In these tests indexes 0 to 8 enter 1 to 9, 9 cancels, 10 enters 0 and 11
     * deletes.
     */
    private void press(int... positions) {
        ViewGroup keyboard = pop.getContentView().findViewById(R.id.keyboardView);
        for (int position : positions) {
            ((ViewGroup) keyboard.getChildAt(position / 3)).getChildAt(position % 3).performClick();
        }
    }

    @Test
    public void reportsPasswordOnceSixDigitsAreIn() {
        press(0, 1, 2, 3, 4);
        assertEquals(0, events.size());
        // Index 10 enters the sixth digit 0 and completes "123450"; the later index 8 must not
        // produce a second report.
        press(10, 8);
        assertEquals(1, events.size());
        assertEquals("123450", events.get(0));
    }

    @Test
    public void deleteKeyRemovesLastDigit() {
        // 0, 1, 2 enter "123"; two deletes leave "1"; indexes 4 to 8 add 5 to 9, giving "156789".
        press(0, 1, 2, 11, 11, 4, 5, 6, 7, 8);
        assertEquals(1, events.size());
        assertEquals("156789", events.get(0));
    }

    @Test
    public void cancelKeyClosesAndReportsCancel() {
        // The popup is shown first so the isShowing check reflects a real dismissal.
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The digit entered before cancel produces no password event; only "cancel" is recorded.
        press(0, 9);
        assertFalse(pop.isShowing());
        assertEquals(1, events.size());
        assertEquals("cancel", events.get(0));
    }
}
