/*
 * Runs MyOkHttp against a JDK HttpServer on a free local port, which is started before each test
 * and stopped after it. The server logs each request in seen and answers by path: /login gets 401,
 * /boom gets 500, /bad gets a non-JSON body, and every other path gets 200 with JSON naming the
 * path. Handlers log their outcomes in events. await drives the Robolectric main looper until the
 * expected number of events exists, so callbacks posted to the main looper get run. The tests
 * cover query encoding, JSON bodies, multipart upload with progress, and which callback each kind
 * of failure reaches.
 */
package com.tsy.sdk.myokhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tsy.sdk.myokhttp.response.GsonResponseHandler;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;
import com.tsy.sdk.myokhttp.response.RawResponseHandler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyOkHttpTest {
    private HttpServer server;
    private String base;
    /** What the server saw: method, path?query, content type, body. */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    /**
     * Handler outcomes in arrival order; await compares its size with the count it expects.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    /**
     * Target of the Gson parsing; its field names match the reply's keys code and msg.
     */
    public static class Bean {
        int code;
        String msg;
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The body is read in full before replying so it can be logged; the loop ends once
            // read returns no more bytes.
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) body.write(buf, 0, n);
            }
            // The URI keeps its encoded query, and a missing Content-Type is logged as "null"; for
            // example "GET /user/info?userId=u%201 null ".
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body.toString("UTF-8"));
            int status = path.equals("/login") ? 401 : path.equals("/boom") ? 500 : 200;
            String reply = path.equals("/bad") ? "not json" : "{\"code\":0,\"msg\":\"ok " + path + "\"}";
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Idles the main looper every 10 ms until count events exist or 10 s pass. It then fails, with
     * the event list as the message, on any difference, including too many events.
     */
    private void await(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(events.toString(), count, events.size());
    }

    private <T> GsonResponseHandler<Bean> gson() {
        return new GsonResponseHandler<Bean>() {
            @Override
            public void onSuccess(int statusCode, Bean response) {
                // For example, the reply {"code":0,"msg":"ok /x"} with status 200 is logged as
                // "success 200 0 ok /x".
                events.add("success " + statusCode + " " + response.code + " " + response.msg);
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                events.add("failure " + statusCode);
            }

            @Override
            public void netError() {
                events.add("netError");
            }

            @Override
            public void onGoLogin(int statusCode, String msg) {
                events.add("goLogin " + statusCode);
            }
        };
    }

    @Test
    public void getJsonSendsQueryAndParsesIntoTheHandlersType() throws Exception {
        Map<String, String> params = new HashMap<>();
        // The space checks encoding: it must reach the server as %20 in the query.
        params.put("userId", "u 1");
        MyOkHttp.get().getJson(base + "/user/info", params, "", gson());
        await(1);
        assertEquals("success 200 0 ok /user/info", events.get(0));
        // startsWith is used because the rest of the log entry is the Content-Type and the empty
        // body.
        assertTrue(seen.get(0), seen.get(0).startsWith("GET /user/info?userId=u%201 "));
    }

    @Test
    public void postJsonDSendsTheParamsAsJsonBody() throws Exception {
        MyOkHttp.get().postJsonD(base + "/save", Collections.singletonMap("remarks", "slept well"),
                new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        events.add(response.optString("msg"));
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        events.add("failure");
                    }

                    @Override
                    public void netError() {
                    }

                    @Override
                    public void onGoLogin(int statusCode, String msg) {
                    }
                });
        await(1);
        assertEquals("ok /save", events.get(0));
        // The body must be exactly the params as JSON, sent with the utf-8 charset in the content
        // type.
        assertEquals("POST /save application/json; charset=utf-8 {\"remarks\":\"slept well\"}", seen.get(0));
    }

    @Test
    public void uploadSendsFieldsAndFilesAndReportsProgress() throws Exception {
        // The file holds 3000 zero bytes, so the multipart body with its headers and boundaries
        // must be larger than 3000.
        File file = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[3000]);
        }
        // Holds the latest progress report; the final report must show every byte of the body as
        // sent.
        final long[] last = new long[2];
        MyOkHttp.get().uploadZNZi(null, base + "/upload", "", "", "", "", "",
                Collections.singletonMap("userId", "u1"), Collections.singletonMap("file", new File[]{file}),
                new RawResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String response) {
                        events.add(response);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        events.add("failure");
                    }

                    @Override
                    public void netError() {
                    }

                    @Override
                    public void onGoLogin(int statusCode, String msg) {
                    }

                    @Override
                    public void onProgress(long currentBytes, long totalBytes) {
                        last[0] = currentBytes;
                        last[1] = totalBytes;
                    }
                });
        await(1);
        assertEquals("{\"code\":0,\"msg\":\"ok /upload\"}", events.get(0));
        assertTrue(last[1] > 3000);
        assertEquals(last[1], last[0]);
        assertTrue(seen.get(0).contains("multipart/form-data"));
        assertTrue(seen.get(0).contains("name=\"userId\""));
        // The part name is the map key, and the filename is the temp file's own name.
        assertTrue(seen.get(0).contains("name=\"file\"; filename=\"" + file.getName() + "\""));
    }

    @Test
    public void errorsGoToTheirCallbacks() throws Exception {
        // Each call waits for its event before the next one starts, so events keep this order.
        MyOkHttp.get().get(base + "/boom", null, gson());
        await(1);
        MyOkHttp.get().get(base + "/login", null, gson());
        await(2);
        // /bad replies 200 with a body that cannot be parsed into Bean; this must reach onFailure
        // with status 200, not onSuccess.
        MyOkHttp.get().get(base + "/bad", null, gson());
        await(3);
        // With the server stopped the connection fails, so netError is expected instead of a
        // status callback.
        server.stop(0);
        MyOkHttp.get().get(base + "/gone", null, gson());
        await(4);
        assertEquals("[failure 500, goLogin 401, failure 200, netError]", events.toString());
    }
}
