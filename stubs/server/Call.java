package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request: its parameters (query, form or JSON body merged), the caller's session and the reply. */
final class Call {
    /** The header the app's AuthInterceptor sends the session token in. */
    static final String TOKEN_HEADER = "x-hongren-http-key";

    final HttpExchange ex;
    final String method;
    final String path;
    final byte[] body;
    final Map<String, String> params = new LinkedHashMap<>();
    private final Store store;
    boolean sent;

    Call(HttpExchange ex, Store store) throws IOException {
        this.ex = ex;
        this.store = store;
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getPath();
        this.body = ex.getRequestBody().readAllBytes();
        params.putAll(StubServer.parseForm(ex.getRequestURI().getRawQuery()));
        String type = header("Content-Type");
        if (body.length > 0 && (type == null || !type.startsWith("multipart/"))) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            // The app's interceptor labels every request as JSON, so the body itself decides.
            if (text.startsWith("{")) {
                try {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
                        params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                } catch (RuntimeException malformed) {
                    // Not JSON after all: only the query's parameters count, and the call reports what it misses.
                }
            } else {
                params.putAll(StubServer.parseForm(text));
            }
        }
    }

    String header(String name) { return ex.getRequestHeaders().getFirst(name); }

    String param(String name) { return params.get(name); }

    String param(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v;
    }

    /** A parameter the call cannot do without; its absence fails the call with the given reason. */
    String required(String name, String reason) {
        String v = params.get(name);
        if (v == null || v.isBlank()) throw new StubServer.ApiException(reason);
        return v.trim();
    }

    int intParam(String name, int def) {
        String v = params.get(name);
        if (v == null || v.isBlank()) return def;
        try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { throw new StubServer.ApiException("参数错误: " + name); }
    }

    Double doubleParam(String name) {
        String v = params.get(name);
        if (v == null || v.isBlank() || v.trim().equals("-1")) return null;
        try { return Double.parseDouble(v.trim()); } catch (NumberFormatException e) { throw new StubServer.ApiException("参数错误: " + name); }
    }

    /** The signed-in user named by the token header, or null. */
    Store.User user() { return store.userByToken(header(TOKEN_HEADER)); }

    Store.User requireUser() {
        Store.User u = user();
        if (u == null) throw new StubServer.ApiException("nologin", "请先登录");
        return u;
    }

    /** The scheme and host the caller used, so links in replies point back at this server. */
    String base() {
        String host = header("Host");
        if (host == null) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
        return "http://" + host;
    }

    /** Makes a server path absolute; full URLs are kept. */
    String abs(String pathOrUrl) {
        if (pathOrUrl == null || pathOrUrl.isEmpty() || pathOrUrl.startsWith("http")) return pathOrUrl;
        return base() + pathOrUrl;
    }

    void send(int status, String type, byte[] bytes) throws IOException {
        sent = true;
        StubServer.write(ex, status, type, bytes);
    }

    void sendJson(Object o) throws IOException {
        send(200, "application/json;charset=UTF-8", StubServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    void sendHtml(int status, String html) throws IOException {
        send(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    void redirect(String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        send(302, "text/plain", new byte[0]);
    }

    static JsonObject json(String text) { return JsonParser.parseString(text).getAsJsonObject(); }
}
