/*
 * Checks HttpParamsSignature against a signature the test builds on its own. Parameters are sorted
 * by key and percent-encoded into a canonical query, then joined with the method and encoded path.
 * That string is signed with HMAC-SHA1, Base64-encoded and percent-encoded again. A second test
 * checks that the generated timestamp keeps ASCII digits under a locale whose native digits
 * differ.
 */
package com.dalrevel.cn.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpParamsSignatureTest {

    /**
     * URLEncoder does form encoding, so the replacements bring it to RFC 3986 style: space becomes
     * %20, '*' becomes %2A and '~' stays literal, e.g. "138 0000*0000~" becomes
     * "138%200000%2A0000~".
     */
    private static String percentEncode(String value) throws Exception {
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    @Test
    public void signatureFollowsTheDocumentedRule() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("nodeid", "42");
        // This value holds a space, a '*' and a '~', so every replacement in percentEncode is
        // exercised.
        params.put("Mobileno", "138 0000*0000~");
        params.put("timestamp", "2020-01-02T03:04:05Z");

        // Sorted keys: Mobileno, nodeid, timestamp.
        String canonical = "Mobileno=" + percentEncode("138 0000*0000~")
                + "&nodeid=42&timestamp=" + percentEncode("2020-01-02T03:04:05Z");
        String stringToSign = "POST&" + percentEncode("/") + "&" + percentEncode(canonical);
        Mac mac = Mac.getInstance("HmacSHA1");
        // The HMAC key is the secret with a trailing '&', and the expected value is computed in
        // the test rather than copied in.
        mac.init(new SecretKeySpec("YOUR_ACCESS_KEY_SECRET&".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String expected = percentEncode(Base64.getEncoder().encodeToString(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8))));

        assertEquals(expected, HttpParamsSignature.getSignatureParams("POST", params));
    }

    @Test
    public void timestampKeepsLatinDigitsInAnArabicLocale() {
        // Locale-aware formatting under Arabic can produce non-Latin digits, which the pattern
        // below would reject.
        Locale.setDefault(new Locale("ar")); // Robolectric restores the locale after each test
        String timestamp = HttpParamsSignature.getParamsMap(new HashMap<>()).get("timestamp");
        // The timestamp is also the assertion message, so a failure shows the actual value.
        assertTrue(timestamp, timestamp.matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}Z"));
    }
}
