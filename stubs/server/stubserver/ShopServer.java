/*
 * Backend replacement for the app's server, which can't be had: a small working HTTP server (the JDK's
 * HttpServer and Gson, data in memory) that answers the paths and JSON of network/ApiService on 127.0.0.1.
 * It serves the tests and the start command; nothing here is shipped with the app.
 * Each area of the API registers its routes from its own class (AuthApi, ...); the data lives in Store.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShopServer {

    /** Answers one request; the returned object is written as JSON (a String as a JSON string literal). */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Thrown by a handler to answer with another HTTP code. */
    public static class HttpError extends RuntimeException {
        final int code;
        final Object body;

        public HttpError(int code, Object body) {
            super(String.valueOf(body));
            this.code = code;
            this.body = body;
        }
    }

    /** One request: path parameters, query, headers and body. */
    public class Req {
        public final String method;
        public final Map<String, String> path = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        final HttpExchange exchange;
        public final String body;

        Req(HttpExchange ex, String body) {
            this.exchange = ex;
            this.method = ex.getRequestMethod();
            this.body = body;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) query.putAll(decodeForm(q));
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The JSON body as an object (empty when there is none). */
        public JsonObject json() {
            if (body == null || body.trim().isEmpty()) return new JsonObject();
            JsonElement e = JsonParser.parseString(body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** A form-encoded body (application/x-www-form-urlencoded). */
        public Map<String, String> form() {
            return decodeForm(body == null ? "" : body);
        }

        /** The user whose token came in the Authorization header; 401 without a valid one. */
        public Map<String, Object> user() {
            Map<String, Object> u = store.userByToken(header("Authorization"));
            if (u == null) throw new HttpError(401, Replies.error(401, "Unauthorized"));
            return u;
        }

        /** The company of the logged-in user. */
        public String compid() {
            return Store.s(user().get("compid"));
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = trim(pattern).split("/");
            this.handler = handler;
        }

        boolean match(String m, String[] p, Map<String, String> params) {
            if (!method.equals(m) || p.length != parts.length) return false;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) params.put(parts[i].substring(1, parts[i].length() - 1), p[i]);
                else if (!parts[i].equals(p[i])) return false;
            }
            return true;
        }
    }

    public final Store store = new Store();
    public final Gson gson = new GsonBuilder().create();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public ShopServer() {
        AuthApi.register(this);
        HomeApi.register(this);
        ProductApi.register(this);
        CustomerApi.register(this);
        PurchaseApi.register(this);
        SaleApi.register(this);
        QuotationApi.register(this);
        ReportApi.register(this);
        AccountApi.register(this);
        MiscApi.register(this);
    }

    public void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** Starts on a free port of 127.0.0.1 (or the port given) and points the app's client at it. */
    public ShopServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        System.setProperty("cashboi.base_url", baseUrl());
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Req req = new Req(ex, body);
            String[] p = trim(ex.getRequestURI().getRawPath()).split("/");
            for (int i = 0; i < p.length; i++) p[i] = URLDecoder.decode(p[i], "UTF-8");
            Route found = null;
            for (Route r : routes) {
                if (r.match(req.method, p, req.path)) { found = r; break; }
                req.path.clear();
            }
            if (found == null) throw new HttpError(404, Replies.error(404, "No such path"));
            synchronized (store) {
                out = found.handler.handle(req);
            }
        } catch (HttpError e) {
            code = e.code;
            out = e.body;
        } catch (Exception e) {
            code = 500;
            out = Replies.error(500, String.valueOf(e));
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The first of the keys that a JSON object holds, as text, else the fallback. */
    public static String text(JsonObject o, String fallback, String... keys) {
        for (String k : keys) {
            if (o.has(k) && !o.get(k).isJsonNull()) return o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : o.get(k).toString();
        }
        return fallback;
    }

    static String trim(String path) {
        String t = path;
        while (t.startsWith("/")) t = t.substring(1);
        while (t.endsWith("/")) t = t.substring(0, t.length() - 1);
        return t;
    }

    static Map<String, String> decodeForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Runs the server alone until the process is stopped: java stubserver.ShopServer [port] */
    public static void main(String[] args) throws Exception {
        ShopServer s = new ShopServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend replacement on " + s.baseUrl());
    }
}
