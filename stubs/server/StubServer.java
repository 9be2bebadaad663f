package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Stand-in for the app's backend and the outside hosts it calls, on 127.0.0.1. Everything it
 * answers is worked out from the data it keeps in memory ({@link Store}), seeded from
 * stubs/server/catalogue.json. Start: {@code java -cp target/classes:gson.jar server.StubServer [port]}.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One endpoint: returns the reply object (sent as the app's JSON envelope) or writes the reply itself. */
    interface Route { Object handle(Call call) throws IOException; }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, Route> exact = new LinkedHashMap<>();
    private final TreeMap<String, Route> prefixes = new TreeMap<>();
    final Store store;
    final Consumer<String> log;

    public StubServer(int port) throws IOException {
        this(port, Store.defaultDataFile(), System.out::println);
    }

    /** log receives the server's log lines, among them the SMS codes it would have texted. */
    public StubServer(int port, Consumer<String> log) throws IOException {
        this(port, Store.defaultDataFile(), log);
    }

    public StubServer(int port, Path dataFile, Consumer<String> log) throws IOException {
        this.log = log;
        this.store = new Store(dataFile, log);
        new UserHandler(this).register();
        new GoodsHandler(this).register();
        new ProfitHandler(this).register();
        new PayHandler(this).register();
        new PageHandler(this).register();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
        http.setExecutor(pool);
    }

    void route(String path, Route route) { exact.put(path, route); }

    void prefix(String prefix, Route route) { prefixes.put(prefix, route); }

    public StubServer start() { http.start(); return this; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The port actually bound (useful after asking for port 0). */
    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    private void dispatch(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Route route = exact.get(path);
            if (route == null) {
                Map.Entry<String, Route> e = prefixes.floorEntry(path);
                if (e != null && path.startsWith(e.getKey())) route = e.getValue();
            }
            Call call = new Call(ex, store);
            if (route == null) {
                call.send(404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object reply;
            try {
                synchronized (store) { reply = route.handle(call); }
            } catch (ApiException e) {
                reply = envelope(e.state, e.getMessage(), null);
            } catch (RuntimeException e) {
                log.accept("[stub] " + path + " failed: " + e);
                reply = envelope("error", "服务器错误", null);
            }
            if (!call.sent) call.sendJson(reply instanceof Envelope env ? env.map : envelope("ok", "", reply).map);
        } catch (IOException e) {
            log.accept("[stub] " + e);
        }
    }

    /** The app's reply shape: {"state":..., "reason":..., "data":...}. */
    record Envelope(Map<String, Object> map) { }

    static Envelope envelope(String state, String reason, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("state", state);
        m.put("reason", reason);
        if (data != null) m.put("data", data);
        return new Envelope(m);
    }

    static Envelope ok(String reason, Object data) { return envelope("ok", reason, data); }

    /** A failed call: its message becomes the reply's reason. */
    static final class ApiException extends RuntimeException {
        final String state;
        ApiException(String reason) { this("fail", reason); }
        ApiException(String state, String reason) { super(reason); this.state = state; }
    }

    /** Builds a JSON object from key, value pairs, keeping their order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080);
        String data = System.getProperty("stub.data");
        StubServer s = new StubServer(port, data != null ? Path.of(data) : Store.defaultDataFile(), System.out::println).start();
        System.out.println("Stub server listening on " + s.baseUrl());
    }

    /** Writes bytes as the reply. */
    static void write(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
