// Stand-in for the game store's backend (one URL, integer cmd per operation): a small HTTP server on
// 127.0.0.1 holding its data in memory, seeded from seed.json. Started by the tests and the run command.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class Server {
    /** Reply codes the app handles. */
    static final int OK = 1, FAIL = 0, TOKEN_INVALID = 200011;

    /** A handler of one cmd: returns the reply's data (JsonElement, String, Number or null). */
    interface Cmd {
        Object run(Call c);
    }

    /** A failure reply of one command. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        Fail(String message) {
            this(FAIL, message);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    final Map<Integer, Cmd> cmds = new HashMap<>();
    /** The whole store: one member per collection, as in seed.json. */
    final JsonObject db;
    /** token -> userid */
    final Map<String, String> tokens = new HashMap<>();
    /** phone -> last SMS code sent */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    final Random random = new Random();
    private final HttpServer http;

    private Server(HttpServer http) throws IOException {
        this.http = http;
        try (InputStream in = Server.class.getResourceAsStream("/seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement u : db.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.has("token")) {
                tokens.put(user.get("token").getAsString(), user.get("userid").getAsString());
            }
        }
        Account.register(this);
        Games.register(this);
        Trade.register(this);
        Mine.register(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with fresh seed data. */
    public static synchronized Server start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Server server = new Server(http);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        log("started at " + server.url());
        return server;
    }

    public static void main(String[] args) throws IOException {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:34567/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    // ---- test hooks ----

    /** The last SMS code "sent" to this phone (also printed to the log). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The only way an order becomes paid. */
    public synchronized boolean markPaid(String orderId) {
        JsonObject order = find("orders", "orderid", orderId);
        if (order == null) {
            return false;
        }
        order.addProperty("state", 1);
        order.addProperty("paytime", now());
        Mine.onPaid(this, order);
        return true;
    }

    /** Makes a token unknown, so requests carrying it get 200011. */
    public synchronized void expireToken(String token) {
        tokens.remove(token);
    }

    /** Completed unless a test holds package downloads halfway (to see them running, pause them). */
    public volatile java.util.concurrent.CompletableFuture<Void> downloadGate = java.util.concurrent.CompletableFuture.completedFuture(null);

    /** The in-memory store, to check what the server now holds. */
    public JsonObject data() {
        return db;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/page/")) {
                reply(ex, 200, "text/html; charset=utf-8", page(path.substring(6).replace(".html", "")));
            } else if (path.startsWith("/download/")) {
                // A game's package: a small apk-shaped zip for a known appid (or "app", the
                // update package); anything else is refused with 404.
                String id = path.substring(10).replace(".apk", "");
                if (id.equals("app") || find("games", "appid", id) != null) {
                    byte[] apk = apk(id);
                    ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                    ex.sendResponseHeaders(200, apk.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(apk, 0, apk.length / 2);
                        out.flush();
                        downloadGate.join(); // the second half waits while a test holds the gate
                        out.write(apk, apk.length / 2, apk.length - apk.length / 2);
                    }
                } else {
                    reply(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/img/") || path.startsWith("/upload/")) {
                byte[] body = uploads.getOrDefault(path, PIXEL);
                reply(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", body);
            } else {
                reply(ex, 200, "application/json; charset=utf-8", api(ex).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "application/json; charset=utf-8", error(e.toString()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] apk(String id) throws IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            zip.write(("package " + id + "\n").repeat(2000).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private String api(HttpExchange ex) throws IOException {
        Map<String, String> top = new LinkedHashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), top);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), top, files);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), top);
        }
        String params = top.get("params");
        if (params == null) {
            return error("缺少参数");
        }
        if (!Wire.signOk(top)) {
            return error("签名错误");
        }
        JsonArray commands = JsonParser.parseString(params).getAsJsonArray();
        synchronized (this) {
            JsonArray out = new JsonArray();
            String batchUser = null;
            for (JsonElement e : commands) {
                Call call = new Call(this, e.getAsJsonObject(), top, files);
                call.batchUserId = batchUser;
                out.add(run(call));
                if (call.signedIn != null) {
                    batchUser = call.signedIn;
                }
            }
            return GSON.toJson(out).replace("{base}", url());
        }
    }

    private JsonObject run(Call c) {
        JsonObject item = new JsonObject();
        item.addProperty("cmd", c.cmd);
        Cmd cmd = cmds.get(c.cmd);
        try {
            if (cmd == null) {
                throw new Fail("未知的命令 " + c.cmd);
            }
            Object data = cmd.run(c);
            item.addProperty("code", OK);
            item.addProperty("message", c.message);
            item.add("data", data == null ? new JsonObject() : GSON.toJsonTree(data));
        } catch (Fail f) {
            item.addProperty("code", f.code);
            item.addProperty("message", f.getMessage());
            item.add("data", new JsonObject());
        }
        log("cmd " + c.cmd + " -> " + item.get("code") + " " + item.get("message").getAsString());
        return item;
    }

    private static String error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", FAIL);
        o.addProperty("message", message);
        return o.toString();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts go into fields, file parts (with a filename) into files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = attr(headers, "name");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attr(headers, "filename") != null) {
                files.put(name, bytes);
            } else {
                fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + name + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    /** The web pages the config names (sign-in, rules, agreements), as plain HTML. */
    private byte[] page(String name) {
        JsonObject p = db.getAsJsonObject("pages").getAsJsonObject(name);
        String title = p == null ? "页面不存在" : p.get("title").getAsString();
        String body = p == null ? "" : p.get("body").getAsString();
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    // ---- store helpers ----

    JsonArray all(String collection) {
        if (!db.has(collection)) {
            db.add(collection, new JsonArray());
        }
        return db.getAsJsonArray(collection);
    }

    JsonObject find(String collection, String key, String value) {
        for (JsonElement e : all(collection)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Next numeric id of a collection (one more than the largest "id"-like key). */
    int nextId(String collection, String key) {
        int max = 0;
        for (JsonElement e : all(collection)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull()) {
                max = Math.max(max, Integer.parseInt(v.getAsString()));
            }
        }
        return max + 1;
    }

    String newToken() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    String saveUpload(byte[] bytes, String ext) {
        String path = "/upload/" + (uploads.size() + 1) + "." + (ext == null || ext.isEmpty() ? "jpg" : ext);
        uploads.put(path, bytes);
        return url() + path.substring(1);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** A time in seconds as the app's cards show it (yyyy-MM-dd HH:mm). */
    static String time(long seconds) {
        return time("yyyy-MM-dd HH:mm", seconds);
    }

    /** A time in seconds in the given pattern, for the replies that send a time as text. */
    static String time(String pattern, long seconds) {
        return new java.text.SimpleDateFormat(pattern).format(new java.util.Date(seconds * 1000));
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }
}
