/*
 * Runs OkHttpUtils against a local JDK HttpServer and against a port with no listener. The tests
 * check that the WebResponse callback arrives on the main looper carrying the request id that was
 * passed in. On success they also check that the posted form holds the SMS parameters plus a
 * Signature matching HttpParamsSignature over the other fields. Reply captures the one callback,
 * and await polls for it while idling the Robolectric main looper, since callbacks posted to the
 * main thread run only when that looper is idled.
 */
package com.dalrevel.cn.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkHttpUtilsTest {

    /** Records the one callback a request gets, and the thread it came on. */
    static class Reply implements WebResponse {
        String body;
        IOException error;
        /**
         * -1 means no callback yet; either callback overwrites it, which is what ends the wait in
         * await.
         */
        int requestId = -1;
        boolean onMainThread;

        @Override
        public void onSuccessResponse(Call call, String response, int requestId) {
            body = response;
            this.requestId = requestId;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFailResponse(Call call, IOException e, int requestId) {
            error = e;
            this.requestId = requestId;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        /**
         * Polls up to 1000 times at 10 ms, about 10 seconds, idling the main looper each round. On
         * timeout it returns quietly with requestId still -1, so the assertions fail.
         */
        void await() throws InterruptedException {
            for (int i = 0; i < 1000 && requestId == -1; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Before
    public void setUp() {
        // The utilcode helpers need an application context, so Utils is initialised with the
        // Robolectric application before each test.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void signedFormPostComesBackWithItsRequestId() throws Exception {
        final Map<String, String> received = new HashMap<>();
        // Port 0 lets the OS choose a free port, which is read back through getAddress().getPort()
        // when building the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Sys/SendSms", exchange -> {
            // Splits the urlencoded body on '&' and each pair on the first '=' only (limit 2), so
            // a value may itself contain '='.
            for (String pair : readAll(exchange.getRequestBody()).split("&")) {
                String[] kv = pair.split("=", 2);
                received.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
            byte[] reply = "{\"result\":1,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent so the client reads a fixed-length body.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            Reply reply = new Reply();
            OkHttpUtils.getInstance().getStringWithParam(reply,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/Sys/SendSms", 7, Params.getSmsParams("13800000000"));
            reply.await();

            assertEquals(7, reply.requestId);
            assertEquals("{\"result\":1,\"message\":\"ok\"}", reply.body);
            assertTrue(reply.onMainThread);
            assertEquals("13800000000", received.get("Mobileno"));
            assertEquals("9", received.get("Typeid"));
            assertNotNull(received.get("lang"));
            // Signature is taken out first because it is computed over the other fields;
            // re-signing the remaining map must give the same value.
            String signature = received.remove("Signature");
            assertEquals(HttpParamsSignature.getSignatureParams("POST", received), signature);
        } finally {
            // Stopping in finally frees the port even when an assertion above fails.
            server.stop(0);
        }
    }

    @Test
    public void refusedConnectionReachesOnFailResponse() throws Exception {
        int port;
        // Binding port 0 and closing the socket yields a port that was just free and now has no
        // listener, so the connection should be refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Reply reply = new Reply();
        OkHttpUtils.getInstance().getStringWithParam(reply, "http://127.0.0.1:" + port + "/Sys/GetConfig", 3, new HashMap<>());
        reply.await();

        assertEquals(3, reply.requestId);
        assertNotNull(reply.error);
        assertTrue(reply.onMainThread);
    }

    /**
     * Reads to end of stream in 4 KB chunks and decodes only after all bytes are in, so a
     * multi-byte UTF-8 character split across chunks stays intact.
     */
    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
