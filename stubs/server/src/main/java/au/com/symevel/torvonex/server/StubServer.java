/* Stand-in for the app's back end, for tests and the start on this machine; not the real server. */
package au.com.symevel.torvonex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP server on 127.0.0.1 answering both of the app's stacks from one {@link State}.
 * Legacy RequestManager calls ("/module/action?v=5.3.2") answer {"status":1,"msg":..,"data":..};
 * Retrofit calls ("/new-hbuy/app/..", "/mall/..", other absolute paths) answer {"code":200,"msg":..,"result":..}.
 * Endpoints are registered by the area classes (SignArea, CommonArea, UserArea, CircleArea, ...).
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String APP = "/new-hbuy/app/";

    /** Computes an answer's data/result from the request and the state; throws {@link Fail} for an error answer. */
    public interface Handler { Object handle(Req r); }

    /** An error answer: legacy {"status":0,"msg":msg}, Retrofit {"code":code,"msg":msg}. */
    public static final class Fail extends RuntimeException {
        final int code;
        public Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private record Route(boolean legacy, String verb, String[] segs, Handler h) {}

    private final List<Route> routes = new ArrayList<>();
    private final State state = new State();
    private HttpServer http;
    private ExecutorService pool;

    private StubServer(int port) {
        state.cdnUrl = "http://127.0.0.1:" + port + "/cdn/";
        state.splashImg = state.image("splash.png");
        state.popupImg = state.image("popup.png");
        SignArea.register(this);
        CommonArea.register(this);
        UserArea.register(this);
        CircleArea.register(this);
        AddressArea.register(this);
        WebArea.register(this);
        ChatArea.register(this);
        OrderArea.register(this);
        ParcelArea.register(this);
        TravelArea.register(this);
        MallArea.register(this);
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        HttpServer http;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        StubServer s = new StubServer(http.getAddress().getPort());
        s.http = http;
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.createContext("/qiniu", ex -> QiniuArea.upload(s.state, ex));
        s.http.createContext("/cdn/", ex -> QiniuArea.cdn(s.state, ex));
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public State state() { return state; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server on http://127.0.0.1:" + s.port() + "/ (Retrofit base " + APP + ", mall /mall/, Qiniu uploads /qiniu, CDN /cdn/)");
    }

    /** Registers a Retrofit endpoint, e.g. "GET order/{orderNo}/detail" (relative to /new-hbuy/app/) or "GET mall/commodity/list". */
    void api(String verbAndPath, Handler h) { add(false, verbAndPath, h); }

    /** Registers a legacy RequestManager path, e.g. "circle/lists/{cat}" (any verb). */
    void legacy(String path, Handler h) { add(true, "* " + path, h); }

    private void add(boolean legacy, String verbAndPath, Handler h) {
        String[] vp = verbAndPath.split(" ", 2);
        routes.add(new Route(legacy, vp[0], vp[1].split("/"), h));
    }

    /** What a handler returns to leave a request to the next route of the same path (an endpoint that areas share). */
    static final Object NEXT = new Object();

    private Route find(boolean legacy, String verb, String path, Map<String, String> pathParams, Route after) {
        String[] segs = path.split("/");
        for (Route r : routes.subList(routes.indexOf(after) + 1, routes.size())) {
            if (r.legacy != legacy || !(r.verb.equals("*") || r.verb.equals(verb)) || r.segs.length != segs.length) continue;
            Map<String, String> found = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                if (r.segs[i].startsWith("{")) found.put(r.segs[i].substring(1, r.segs[i].length() - 1), decode(segs[i]));
                else ok = r.segs[i].equals(segs[i]);
            }
            if (ok) { pathParams.putAll(found); return r; }
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        // Taken from the raw text: java.net.URI reads "//user/getinfo" as host "user" and path "/getinfo".
        String target = ex.getRequestURI().toString();
        int q = target.indexOf('?');
        String raw = q < 0 ? target : target.substring(0, q), path = raw.replaceAll("/{2,}", "/");
        Map<String, String> params = new HashMap<>();
        parseForm(q < 0 ? null : target.substring(q + 1), params);
        boolean legacy = params.containsKey("v");
        Map<String, Object> out = new LinkedHashMap<>();
        int httpStatus = 200;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject json = new JsonObject();
            if (body.startsWith("{")) json = JsonParser.parseString(body).getAsJsonObject();
            else parseForm(body, params);
            String rel = !legacy && path.startsWith(APP) ? path.substring(APP.length()) : path.substring(1);
            Req req = new Req(state, params, json, ex.getRequestHeaders().getFirst("token"));
            Object data = NEXT;
            for (Route route = null; data == NEXT; ) {
                route = find(legacy, ex.getRequestMethod(), rel, params, route);
                if (route == null) { httpStatus = 404; throw new Fail(404, "No such endpoint: " + ex.getRequestMethod() + " " + path); }
                synchronized (state) { data = route.h.handle(req); }
            }
            if (data instanceof byte[] image) { // an image (sign/captcha)
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, image.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(image); }
                return;
            }
            if (legacy) { out.put("status", req.status); out.put("msg", req.msg); out.put("data", data); out.putAll(req.more); }
            else { out.put("code", 200); out.put("msg", req.msg); out.put("result", data); }
        } catch (Fail f) {
            out.put(legacy ? "status" : "code", legacy ? 0 : f.code);
            out.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            httpStatus = 500;
            out.put(legacy ? "status" : "code", legacy ? 0 : 500);
            out.put("msg", String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(httpStatus, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    /** Query or form text into params; '?' counts as a separator too (legacy paths like "circle/lists?p=2?v=5.3.2"). */
    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("[&?]")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** A JSON object in insertion order: m("a", 1, "b", "x"). */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** The BaseListResponse result: {list, pageNum, pageSize, allRecord, allPage}. */
    static Map<String, Object> page(List<?> all, int pageNum, int pageSize) {
        int from = Math.min(all.size(), Math.max(0, (pageNum - 1) * pageSize));
        return m("list", all.subList(from, Math.min(all.size(), from + pageSize)), "pageNum", pageNum, "pageSize", pageSize,
                "allRecord", all.size(), "allPage", (all.size() + pageSize - 1) / pageSize);
    }

    /** One request: parameters from the path, query, form or JSON body; the token from the header or a "token" parameter. */
    public static final class Req {
        public final State state;
        final Map<String, String> params;
        public final JsonObject body;
        private final String token;
        /** The answer's msg; a handler may change it (legacy circle lists send a time in it, pay/adyen an object). */
        public Object msg = "success";
        /** The legacy answer's status; a handler may set another (e.g. charger/check 2, user/meeting -1..-5). */
        public int status = 1;
        /** Keys a legacy answer carries beside status, msg and data (user/getinfo's "user"). */
        public final Map<String, Object> more = new LinkedHashMap<>();

        Req(State state, Map<String, String> params, JsonObject body, String token) {
            this.state = state; this.params = params; this.body = body;
            this.token = token != null && !token.isEmpty() ? token : str("token");
        }

        /** A parameter as text, or null. */
        public String str(String key) {
            if (params.containsKey(key)) return params.get(key);
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String str(String key, String def) {
            String v = str(key);
            return v == null ? def : v;
        }

        /** A parameter that must be there and not empty. */
        public String need(String key) {
            String v = str(key);
            if (v == null || v.isEmpty()) throw new Fail(400, "缺少参数 " + key);
            return v;
        }

        public int num(String key, int def) {
            try { return Integer.parseInt(str(key)); } catch (RuntimeException e) { return def; }
        }

        /** The token the request came with, or null. */
        public String token() { return token; }

        /** The logged-in user, or null for a guest. */
        public State.User userOrNull() { return token == null ? null : state.tokens.get(token); }

        /** The logged-in user; a missing or unknown token fails with 401 "Invalid Token". */
        public State.User user() {
            State.User u = userOrNull();
            if (u == null) throw new Fail(401, "Invalid Token");
            return u;
        }
    }
}
