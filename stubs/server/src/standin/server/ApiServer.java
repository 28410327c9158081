/*
 * Stand-in for the app's API server (not the real service): a small HTTP server on loopback
 * that answers the paths of com.seldenia.jameic.http.task.* from an in-memory store seeded from
 * stubs/server/data.json. Envelope as AbstractHttpTask reads it:
 * {"code":0,"resultMap":<value>,"description":""}; code 1000 = not logged in (no or expired session), other non-zero
 * codes carry a Chinese description for the user.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class ApiServer {

    /** One route: computes the resultMap from the request, or throws ApiError. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A non-zero answer: code plus the description shown to the user. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String description) {
            super(description);
            this.code = code;
        }
    }

    /** The parsed request: form/query parameters and the session behind the token. */
    public static class Req {
        final Map<String, String> params;
        final String token;
        final Store store;

        Req(Map<String, String> params, String token, Store store) {
            this.params = params;
            this.token = token;
            this.store = store;
        }

        /** Parameter value, or null when absent or empty. */
        public String str(String name) {
            String v = params.get(name);
            return v == null || v.trim().isEmpty() || "null".equals(v) ? null : v.trim();
        }

        /** Parameter that must be present, else code 1 with the given description. */
        public String need(String name, String description) {
            String v = str(name);
            if (v == null) {
                throw new ApiError(1, description);
            }
            return v;
        }

        public int num(String name, int def) {
            try {
                return str(name) == null ? def : (int) Double.parseDouble(str(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double dbl(String name, double def) {
            try {
                return str(name) == null ? def : Double.parseDouble(str(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public boolean bool(String name) {
            String v = str(name);
            return "true".equalsIgnoreCase(v) || "1".equals(v);
        }

        /** The logged-in user, or null without a valid token (public paths treat both as a guest). */
        public JSONObject user() {
            return token == null || token.isEmpty() ? null : store.userByToken(token);
        }

        /** The logged-in user for paths that need one: no token or an unknown one answers code 1000. */
        public JSONObject me() {
            JSONObject u = user();
            if (u == null && token != null && !token.isEmpty()) {
                throw new ApiError(1000, "登录已失效，请重新登录");
            }
            if (u == null) {
                // a guest on a path that needs a login: the app's code 1000 opens the login screen
                throw new ApiError(1000, "请先登录");
            }
            return u;
        }

        /** Uid of the logged-in user, or "" when nobody is logged in. */
        public String uid() {
            JSONObject u = user();
            return u == null ? "" : u.getString("uid");
        }
    }

    private static ApiServer running;

    private final HttpServer http;
    private final ExecutorService workers = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "stand-in-api");
        t.setDaemon(true);
        return t;
    });
    final Store store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    private ApiServer(int port) throws IOException {
        store = Store.load();
        new UserApi(store).register(this);
        new WalletApi(store).register(this);
        new GoodsApi(store).register(this);
        new OrderApi(store).register(this);
        new DiaryApi(store).register(this);
        new DoctorHospitalApi(store).register(this);
        new MiscApi(store).register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(workers);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1:port, or returns the one already running in this JVM. */
    public static synchronized ApiServer start(int port) {
        if (running == null) {
            try {
                running = new ApiServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in API server could not start on port " + port, e);
            }
        }
        return running;
    }

    public synchronized void stop() {
        http.stop(0);
        workers.shutdown();
        synchronized (ApiServer.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The verification code last sent to the phone, as the user reads it from the SMS. */
    public String code(String phone) {
        synchronized (store) {
            return store.code(phone);
        }
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Runs the stand-in on the port of args[0] (default 8765) until the process is killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        ApiServer server = start(port);
        System.out.println("stand-in API server on http://127.0.0.1:" + server.port() + "/app/ (" + server.routes.size() + " paths)");
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("app/")) {
                path = path.substring(4);
            }
            if (path.startsWith("img/")) {
                servePlaceholder(ex, path);
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                parseForm(readAll(ex.getRequestBody()), params);
            }
            String token = ex.getRequestHeaders().getFirst("token");
            for (String[] position : new String[][]{{"lat", "latitude"}, {"lon", "longitude"}}) {
                String header = ex.getRequestHeaders().getFirst(position[1]);
                if (header != null && !header.isEmpty()) {
                    params.putIfAbsent(position[0], header);
                }
            }
            Handler handler = routes.get(path);
            Map<String, Object> envelope = new LinkedHashMap<>();
            if (handler == null) {
                envelope.put("code", 404);
                envelope.put("resultMap", "");
                envelope.put("description", "接口不存在：" + path);
            } else {
                try {
                    Object result;
                    synchronized (store) {
                        result = handler.handle(new Req(params, token == null ? "" : token.trim(), store));
                    }
                    envelope.put("code", 0);
                    envelope.put("resultMap", result == null ? "" : result);
                    envelope.put("description", "");
                } catch (ApiError e) {
                    envelope.put("code", e.code);
                    envelope.put("resultMap", "");
                    envelope.put("description", e.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    envelope.put("code", 1);
                    envelope.put("resultMap", "");
                    envelope.put("description", "服务器繁忙，请稍后再试");
                }
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            String body = JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect)
                    .replace("\"img/", "\"" + base + "img/");
            send(ex, 200, "application/json;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Data paths name images under img/: each gets a plain one-colour square picked from its name. */
    private void servePlaceholder(HttpExchange ex, String path) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x808080 | (path.hashCode() & 0x7F7F7F);
        for (int x = 0; x < 32; x++) {
            for (int y = 0; y < 32; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
