package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Server replacement for the app's backend (BaseUrl paths without the host), for tests and runs on
 * 127.0.0.1. Params come from the query string, a JSON body or a multipart/url-encoded form alike;
 * each endpoint returns an object that is sent as JSON (a String is sent as an HTML page, a byte[] as
 * an image).
 */
public class ZnziServer {

    /** The endpoint groups; adding an area is one line here. */
    private static final Routes[] GROUPS = {
            new AuthRoutes(),
            new PlanRoutes(),
            new FollowRoutes(),
            new HomeRoutes(),
            new ReportRoutes(),
            new MessageRoutes(),
            new RemarkRoutes(),
            new MineRoutes(),
            new InterpretRoutes(),
            new PayRoutes(),
    };

    public interface Endpoint {
        Object handle(Params params) throws Exception;
    }

    /** A refusal the app can only take as a failed call (its bean has no code): HTTP 400, the message as body. */
    public static class Refused extends Exception {
        public Refused(String msg) {
            super(msg);
        }
    }

    /** Request params by name; uploaded files by field name. */
    public static class Params extends HashMap<String, String> {
        public final Map<String, List<byte[]>> files = new HashMap<>();
    }

    private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").disableHtmlEscaping().create();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Store store = new Store();
    private HttpServer http;
    private ExecutorService executor;

    public ZnziServer() {
        for (Routes group : GROUPS) {
            group.register(this);
        }
    }

    public void on(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** A reply sent as raw bytes of the given content type (stored images and files). */
    public static class Blob {
        public final String type;
        public final byte[] bytes;

        public Blob(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** The address the server answers on, for the links its replies carry. */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public Gson gson() {
        return gson;
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** The reply envelope the app's beans read: code, msg and data. */
    public static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        map.put("data", data);
        return map;
    }

    public static Map<String, Object> ok(String msg, Object data) {
        return reply(0, msg, data);
    }

    public static Map<String, Object> fail(int code, String msg) {
        return reply(code, msg, null);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        Params params = new Params();
        readForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0 && type != null) {
            if (type.startsWith("multipart/")) {
                readMultipart(body, type, params);
            } else if (type.contains("json")) {
                JsonObject json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                    JsonElement value = entry.getValue();
                    params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            } else {
                readForm(new String(body, StandardCharsets.UTF_8), params);
            }
        }
        System.out.println(exchange.getRequestMethod() + " " + path + " " + params);
        Endpoint endpoint = routes.get(path);
        int status = 200;
        Object result;
        if (endpoint == null) {
            status = 404;
            result = fail(-1, "no such endpoint: " + path);
        } else {
            try {
                result = endpoint.handle(params);
            } catch (Refused e) {
                status = 400;
                result = e.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                result = fail(-1, String.valueOf(e));
            }
        }
        boolean page = result instanceof String;
        boolean blob = result instanceof Blob;
        byte[] out = blob ? ((Blob) result).bytes : (page ? (String) result : gson.toJson(result)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", blob ? ((Blob) result).type : (page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private static void readForm(String raw, Params params) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static final Pattern NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void readMultipart(byte[] body, String type, Params params) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, blank, start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            Matcher name = NAME.matcher(headers);
            if (name.find()) {
                if (FILENAME.matcher(headers).find()) {
                    params.files.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(content);
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = new ZnziServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 18778);
        System.out.println("listening on http://127.0.0.1:" + port);
    }
}
