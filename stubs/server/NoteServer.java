// Small working replacement for the app's REST backend (every call of biz/api/ApiService) and its
// file storage: a plain Java program on loopback that keeps users, pins, partner links, note
// records and uploaded files in memory for as long as it runs.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Every API reply is HTTP 200 with a body {code, message, data}; code 200 is success. The caller is
 * known by its Authorization header, the ID token "token-&lt;uid&gt;" of the sign-in stand-in.
 */
public class NoteServer {
    private static final String PIN_CHARS = "0123456789ABCDEFGHJKLMNPQRSTUVWXYZ";

    private final HttpServer http;
    private final int port;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersByPin = new HashMap<>();
    private final List<Record> records = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();

    private static class User {
        String pin;
        String name;
        String photoUrl;
        String pushToken;
        final Set<String> partners = new LinkedHashSet<>();
    }

    private static class Record {
        User sender;
        int time;
        int type;
        String file;
        String originFile;
        final Set<String> receivers = new LinkedHashSet<>();
    }

    /** Failure reply with a non-200 code. */
    private static class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private NoteServer(int port) throws IOException {
        this.port = port;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static NoteServer start(int port) throws IOException {
        return new NoteServer(port);
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("NoteServer listening on http://127.0.0.1:" + port + "/");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        byte[] body = readAll(ex.getRequestBody());
        // Files are kept under the decoded path, and a POST replaces any earlier file of the same
        // name. The download=1 query that url() appends is not part of the raw path, so it has no
        // effect here.
        if (path.startsWith("/files/")) {
            String name = URLDecoder.decode(path.substring("/files/".length()), "UTF-8");
            if ("POST".equals(ex.getRequestMethod())) {
                files.put(name, body);
                reply(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if (files.containsKey(name)) {
                String type = URLConnection.guessContentTypeFromName(name);
                reply(ex, 200, type == null ? "application/octet-stream" : type, files.get(name));
            } else {
                reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        // The terms and privacy links get a fixed placeholder page, not the app's real documents.
        if (path.equals("/terms.html") || path.equals("/privacy.html")) {
            String title = path.equals("/terms.html") ? "Terms of Service" : "Privacy Policy";
            String html = "<html><head><title>" + title + "</title></head><body><h1>" + title
                    + "</h1><p>This page stands in for the app's " + title + ".</p></body></html>";
            reply(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject out = new JsonObject();
        try {
            JsonObject in = body.length == 0 ? new JsonObject()
                    : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            out.add("data", api(path.substring(1), ex.getRequestHeaders().getFirst("Authorization"), in));
            out.addProperty("code", 200);
            out.addProperty("message", "success");
        } catch (ApiError e) {
            out.addProperty("code", e.code);
            out.addProperty("message", e.getMessage());
        } catch (RuntimeException e) {
            out.addProperty("code", 500);
            out.addProperty("message", e.toString());
        }
        reply(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement api(String call, String token, JsonObject in) throws ApiError {
        if (call.equals("init_code")) {
            return initCode(token);
        }
        if (call.equals("v2/latest")) {
            User to = pinUser(str(in, "code"));
            Set<String> senders = strings(in, "other_code");
            Record latest = null;
            for (Record r : records) {
                if (senders.contains(r.sender.pin) && r.receivers.contains(to.pin)
                        && (latest == null || r.time >= latest.time)) {
                    latest = r;
                }
            }
            JsonObject data = new JsonObject();
            data.add("model", latest == null ? null : record(latest));
            return data;
        }
        User me = usersByToken.get(token);
        if (me == null) {
            throw new ApiError(401, "Unknown user, sign in again");
        }
        switch (call) {
            case "v2/bind_code": {
                link(me, pinUser(str(in, "other_code")));
                JsonObject data = new JsonObject();
                data.add("other_code", gson.toJsonTree(me.partners));
                return data;
            }
            case "channel_bind_code": {
                User other = pinUser(str(in, "other_code"));
                link(me, other);
                return modelOf(other);
            }
            case "channel_unbind_code": {
                User other = pinUser(str(in, "other_code"));
                me.partners.remove(other.pin);
                other.partners.remove(me.pin);
                return user(other);
            }
            case "friend_list": {
                JsonArray list = new JsonArray();
                for (String pin : me.partners) {
                    list.add(user(usersByPin.get(pin)));
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return data;
            }
            case "user_profile":
                return modelOf(me);
            case "update_name":
                me.name = str(in, "name");
                return user(me);
            case "update_photo":
                me.photoUrl = str(in, "photo_url");
                return user(me);
            case "upload_token":
                me.pushToken = str(in, "token");
                return new JsonObject();
            case "delete_token":
                me.pushToken = null;
                return new JsonObject();
            case "v3/upload_record": {
                Record r = new Record();
                r.sender = me;
                r.time = in.get("time").getAsInt();
                r.type = in.get("type").getAsInt();
                r.file = str(in, "file");
                r.originFile = str(in, "origin_file");
                r.receivers.addAll(strings(in, "other_code"));
                records.add(r);
                return record(r);
            }
            case "v3/list": {
                Set<String> pins = strings(in, "code");
                List<Record> found = new ArrayList<>();
                for (Record r : records) {
                    if (pins.contains(r.sender.pin) && (r.sender == me || r.receivers.contains(me.pin))) {
                        found.add(r);
                    }
                }
                found.sort((a, b) -> Integer.compare(b.time, a.time));
                JsonArray results = new JsonArray();
                for (Record r : found) {
                    results.add(record(r));
                }
                JsonObject data = new JsonObject();
                data.add("results", results);
                return data;
            }
            case "remove_record": {
                int time = in.get("time").getAsInt();
                for (Record r : records) {
                    if (r.sender == me && r.time == time) {
                        records.remove(r);
                        return record(r);
                    }
                }
                throw new ApiError(404, "Note not found");
            }
            default:
                throw new ApiError(404, "Unknown call " + call);
        }
    }

    /** Makes the caller on its first call, giving it a new unique pin. */
    private JsonElement initCode(String token) throws ApiError {
        if (token == null || !token.startsWith("token-")) {
            throw new ApiError(401, "Invalid token");
        }
        User me = usersByToken.get(token);
        if (me == null) {
            me = new User();
            do {
                StringBuilder pin = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    pin.append(PIN_CHARS.charAt(random.nextInt(PIN_CHARS.length())));
                }
                me.pin = pin.toString();
            } while (usersByPin.containsKey(me.pin));
            usersByToken.put(token, me);
            usersByPin.put(me.pin, me);
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", me.pin);
        data.add("other_code", gson.toJsonTree(me.partners));
        return data;
    }

    private User pinUser(String pin) throws ApiError {
        User user = pin == null ? null : usersByPin.get(pin);
        if (user == null) {
            throw new ApiError(404, "Code " + pin + " does not exist");
        }
        return user;
    }

    private static void link(User a, User b) {
        a.partners.add(b.pin);
        b.partners.add(a.pin);
    }

    private static JsonObject user(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("name", u.name);
        o.addProperty("photo_url", u.photoUrl);
        o.addProperty("code", u.pin);
        return o;
    }

    private static JsonObject modelOf(User u) {
        JsonObject o = new JsonObject();
        o.add("model", user(u));
        return o;
    }

    private JsonObject record(Record r) {
        JsonObject o = new JsonObject();
        o.add("user", user(r.sender));
        o.addProperty("time", r.time);
        o.addProperty("file", r.file);
        o.addProperty("url", url(r.file));
        o.addProperty("type", r.type);
        o.addProperty("origin_file", r.originFile);
        o.addProperty("origin_url", url(r.originFile));
        return o;
    }

    /** Download URL of a stored path, the same that R.string.photo_start / photo_end form. */
    private String url(String path) {
        if (path == null) {
            return null;
        }
        try {
            return "http://127.0.0.1:" + port + "/files/" + URLEncoder.encode(path, "UTF-8") + "?download=1";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Set<String> strings(JsonObject in, String key) {
        Set<String> set = new LinkedHashSet<>();
        if (in.has(key) && in.get(key).isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray(key)) {
                set.add(e.getAsString());
            }
        }
        return set;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
