/*
 * Robolectric tests drive FingerprintScanHelper through the shadowed FingerprintManager and check
 * its callbacks by the order of the strings they append to one list. Before each test, setUp fakes
 * detected hardware with one enrolled fingerprint, attaches the recording callback and calls
 * start(). The success and mismatch tests therefore act on a scan that is already running. The
 * start test instead changes the shadow and calls start() again.
 */
package com.tortelor.fingerlib;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FingerprintScanHelperTest {
    /**
     * Each callback appends one string here, so toString() of the list gives the calls in order,
     * e.g. [success].
     */
    private final List<String> events = new ArrayList<>();
    private ShadowFingerprintManager sensor;
    private FingerprintScanHelper helper;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        helper = new FingerprintScanHelper(context);
        helper.setCallBack(new FingerprintScanHelper.Callback() {
            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onNotFingerprint() {
                events.add("none");
            }

            @Override
            public void onDeviceNotSupport() {
                events.add("unsupported");
            }

            @Override
            public void onError(int errorType) {
                events.add("error " + errorType);
            }
        });
        helper.start();
    }

    @Test
    public void matchingFingerSucceeds() {
        sensor.authenticationSucceeds();
        assertEquals("[success]", events.toString());
    }

    @Test
    public void threeMismatchesFail() {
        sensor.authenticationFails();
        sensor.authenticationFails();
        sensor.authenticationFails();
        // Per this expectation, the helper reports the first two mismatches with error type 2 and
        // the third with type 3.
        assertEquals("[error 2, error 2, error 3]", events.toString());
    }

    @Test
    public void missingFingerprintIsReportedOnStart() {
        // Dropped so that only the two start() calls below count, not whatever setUp's start()
        // reported.
        events.clear();
        sensor.setDefaultFingerprints(0);
        helper.start();
        sensor.setIsHardwareDetected(false);
        helper.start();
        assertEquals("[none, unsupported]", events.toString());
    }
}
