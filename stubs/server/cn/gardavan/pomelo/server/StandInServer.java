// Stand-in backend for tests; start: StandInServer.start() (by hand: its main)
package cn.gardavan.pomelo.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.logging.*;
import java.util.regex.*;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.*;
import okio.Buffer;
import okio.ByteString;

/**
 * The stand-in backend: a MockWebServer on 127.0.0.1 that the app reaches as its HTTP proxy (its URLs stay as
 * written), routing on host + path. State lives in {@link Store}; the handlers, by area, in the *Routes classes.
 */
public class StandInServer {
    public static final String HOST = "api.app.example";
    public static final String BASE = "http://api.app.example:80";

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Ends a request with a non-2xx status (the app takes any 2xx as success). */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final Store store = new Store();
    final ChatRoutes chat;
    private final Map<String, Handler> routes = new HashMap<>();
    private final MockWebServer server = new MockWebServer();

    private StandInServer() {
        AccountRoutes.register(this);
        PeopleRoutes.register(this);
        VoteRoutes.register(this);
        ExamRoutes.register(this);
        chat = new ChatRoutes(this);
    }

    void on(String methodAndPath, Handler handler) {
        routes.put(methodAndPath, handler);
    }

    /**
     * Starts on 127.0.0.1 (a free port) and points the JVM's HTTP proxy at it; HTTPS goes the same
     * way, so a call to an outside https host ends here too (and fails) instead of leaving the machine.
     */
    public static StandInServer start() throws IOException {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        StandInServer s = new StandInServer();
        s.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return s.dispatch(request);
            }
        });
        s.server.start(InetAddress.getByName("127.0.0.1"), 0);
        s.useAsProxy();
        System.out.println("[stand-in] server on 127.0.0.1:" + s.server.getPort());
        return s;
    }

    /** Points the JVM's HTTP and HTTPS proxy settings at this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
    }

    /** The chat socket's address on this machine. */
    public String chatUrl() {
        return "ws://127.0.0.1:" + server.getPort() + "/";
    }

    public void shutdown() throws IOException {
        chat.closeAll();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        server.shutdown();
    }

    /** Forgets every user, vote, message and upload; the data file's content stays. */
    public void reset() {
        chat.closeAll();
        synchronized (store) {
            store.reset();
        }
    }

    /** The last SMS code sent to this phone (also printed on the console), or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** Registers a user as /validate/registerByCode would; returns the login answer (token, publicKey...). */
    public JSONObject addUser(String phone, String password, String nickname) {
        synchronized (store) {
            Store.User u = store.newUser(nickname);
            u.phone = phone;
            u.password = password;
            return store.loginBean(u);
        }
    }

    /** Whether this user has registered a chat socket. */
    public boolean online(String userId) {
        return chat.online(userId);
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    private MockResponse dispatch(RecordedRequest rr) {
        String target = rr.getRequestLine().split(" ", 3)[1];
        HttpUrl url = HttpUrl.parse(target);
        // A proxy request names the whole URL; CONNECT (https to an outside host) only host:port
        if (url == null) url = HttpUrl.parse("http://" + ("CONNECT".equals(rr.getMethod()) ? target : rr.getHeader("Host") + target));
        String line = rr.getMethod() + " " + url.encodedPath();
        try {
            if ("websocket".equalsIgnoreCase(rr.getHeader("Upgrade"))) return chat.upgrade(rr);
            String path = url.encodedPath();
            boolean api = HOST.equals(url.host()), get = "GET".equals(rr.getMethod());
            byte[] image = !get ? null : path.startsWith("/img/") || !api && path.matches("(?i).*\\.(png|jpe?g|gif)$")
                    ? png(path) : api && path.startsWith("/files/") ? store.files.get(path.substring(7)) : null;
            if (image != null) {
                String type = image.length > 1 && image[1] == 'P' ? "image/png" : "image/jpeg";
                return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(image));
            }
            if (!api) throw new Fail(404, "unknown host " + url.host());
            Handler h = routes.get(line);
            if (h == null) throw new Fail(404, "no route");
            Object out;
            synchronized (store) {
                out = h.handle(new Req(store, rr, url));
            }
            System.out.println("[stand-in] " + line + " -> 200");
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(out == null ? "" : JSON.toJSONString(out));
        } catch (Fail f) {
            System.out.println("[stand-in] " + line + " -> " + f.code + " " + f.getMessage());
            return error(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return error(500, String.valueOf(e));
        }
    }

    private static MockResponse error(int code, String message) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Store.obj("message", message).toJSONString());
    }

    /** A small plain PNG, its colour taken from the path. */
    static byte[] png(String seed) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((seed.hashCode() & 255) / 255f, 0.35f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** One request: query, form and multipart parameters merged, uploaded files, the caller. */
    public static class Req {
        final Store store;
        final RecordedRequest raw;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();

        Req(Store store, RecordedRequest raw, HttpUrl url) throws Exception {
            this.store = store;
            this.raw = raw;
            for (String n : url.queryParameterNames()) for (String v : url.queryParameterValues(n)) add(n, v);
            ByteString body = raw.getBody().clone().readByteString();
            if (String.valueOf(raw.getHeader("Content-Type")).toLowerCase().contains("multipart/")) {
                multipart(body);
            } else {
                for (String kv : body.utf8().split("&")) {
                    if (kv.isEmpty()) continue;
                    String[] p = kv.split("=", 2);
                    add(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
                }
            }
        }

        private void add(String name, String value) {
            if (name.endsWith("[]")) name = name.substring(0, name.length() - 2);
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }

        /** The boundary is read from the body's first line, whatever the Content-Type header says. */
        private void multipart(ByteString body) {
            int eol = body.indexOf(ByteString.encodeUtf8("\r\n"));
            if (eol < 0) return;
            ByteString delim = ByteString.encodeUtf8("\r\n" + body.substring(0, eol).utf8());
            body = new Buffer().writeUtf8("\r\n").write(body).readByteString();
            Pattern name = Pattern.compile("name=\"([^\"]*)\""), file = Pattern.compile("filename=\"");
            for (int pos = body.indexOf(delim), next; pos >= 0; pos = next) {
                int start = pos + delim.size() + 2;
                next = body.indexOf(delim, start);
                if (next < 0) break;
                ByteString part = body.substring(start, next);
                int headEnd = part.indexOf(ByteString.encodeUtf8("\r\n\r\n"));
                String head = part.substring(0, headEnd).utf8();
                Matcher n = name.matcher(head);
                if (!n.find()) continue;
                if (file.matcher(head).find()) {
                    files.put(n.group(1), part.substring(headEnd + 4).toByteArray());
                } else {
                    add(n.group(1), part.substring(headEnd + 4).string(StandardCharsets.UTF_8));
                }
            }
        }

        String p(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        boolean has(String name) {
            return p(name) != null && !p(name).isEmpty();
        }

        /** A parameter that must be present and non-blank, else 400. */
        String need(String name) {
            if (p(name) == null || p(name).trim().isEmpty()) throw new Fail(400, "missing " + name);
            return p(name);
        }

        int num(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (Exception e) {
                return def;
            }
        }

        /** Every value of a repeated parameter; a JSON array value is spread. */
        List<String> all(String name) {
            List<String> out = new ArrayList<>();
            for (String v : params.getOrDefault(name, new ArrayList<>())) {
                if (v.startsWith("[")) {
                    for (Object o : JSONArray.parseArray(v)) out.add(String.valueOf(o));
                } else {
                    out.add(v);
                }
            }
            return out;
        }

        /** The user of the Bearer token, or null. */
        Store.User meOrNull() {
            String auth = raw.getHeader("Authorization");
            String id = auth == null || !auth.startsWith("Bearer ") ? null : store.tokens.get(auth.substring(7).trim());
            return id == null ? null : store.users.get(id);
        }

        /** The user of the Bearer token, else 401. */
        Store.User me() {
            Store.User u = meOrNull();
            if (u == null) throw new Fail(401, "not signed in");
            return u;
        }
    }
}
