package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in backend: one JDK-only server for every host the app names (stubs/hosts maps them
 * to 127.0.0.1 through -Djdk.net.hosts.file). HTTPS on 127.0.0.1:443 (key target/stub/server.p12,
 * made by the build, trusted by the app's JVM through -Djavax.net.ssl.trustStore) and HTTP on
 * 127.0.0.1:80. Ports: -Dstub.https.port / -Dstub.http.port; project dir: -Dstub.home (else found
 * upwards from the working dir or from this class's location).
 *
 * ROUTE API (the contract for every part)
 * - Each part writes stub/<Part>Routes.java with  public static void register(StubServer s).
 *   start() finds every *Routes class beside this one (class directory or jar) and calls it, so
 *   no shared list is edited. A key registered twice stops the start (IllegalStateException).
 * - Key = the path after "api/service/", whatever host and prefix (ServiceApi/, MerchantApi/, ...),
 *   with "//" collapsed and ".service" dropped, case-insensitive:
 *   https://x/MerchantApi/api/service//system/banner/getList.service -> "system/banner/getList";
 *   .../api/service/infoCommunity/pageList -> "infoCommunity/pageList".
 * - s.route("user/login", req -> result): result (Map/List/String/Number/Boolean/null) is sent as
 *   {"success":true,"msg":"操作成功","result":result}. throw new Fail("msg") ->
 *   {"success":false,"msg":"msg","result":null}. Return Reply.ok(result, "msg") for another msg,
 *   Reply.json(body) for a whole body of another shape, Reply.raw(status, type, bytes) for files.
 *   No route -> {"success":false,"msg":"未知服务: key"} (and a line on stderr).
 * - s.raw("v2/query", req -> Reply...) for paths without api/service/ (third-party services:
 *   key = the path without its leading "/"). A GET of any other path serves an uploaded file
 *   whose key (table "upload", field "key") is that path (images uploaded through Qiniu).
 * - Req: db(), param("x") (query, form, multipart text fields and JSON object body merged, as text),
 *   param("x", def), intParam("x", def), require("x") (Fail "缺少参数x"), params(), json() (parsed
 *   body), body(), files() (multipart file parts: name, fileName, contentType, bytes, size()),
 *   header("h"), host(), page(list) (pageIndex from 1 / pageSize from the request),
 *   user() (the "user" record of the bearer token; Fail with Req.EXPIRED
 *   "当前用户已过期,请重新登录" when missing/unknown, which makes the app log in again and repeat
 *   the call), userOrNull().
 * - Data: StubServer.db() (also for test assertions). Db.insert(table, rec) copies rec, issues
 *   "id" (Long 1,2,... per table unless rec has one), createdDate/updatedDate "yyyy-MM-dd
 *   HH:mm:ss"; find(table, id), must(table, id, failMsg), first(table, field, value),
 *   where(table, field, value), where(table, predicate), all(table), update(table, id, changes),
 *   delete(table, id); Db.page(list, pageIndex, pageSize) -> the plain array the app's lists read;
 *   Db.map(k, v, ...), Db.copy(rec, "password"). Values compare as text. Requests are handled one
 *   at a time (under the Db lock), so routes need no locking of their own.
 * - Seeds: every stubs/seed/*.json (name order) is loaded at start and by reset(): a JSON object
 *   table name -> array of records ("_comment" keys are skipped). Seeds are input data, not
 *   replies: give ids only where other records refer to them.
 * - Tables of the account part: user, store, token, smsCode, menu, banner, news, upload.
 * - Tests: StubServer.start() (idempotent), reset() (reload seeds, drop tokens/codes),
 *   expireTokens() (every token becomes invalid), db().
 */
public final class StubServer {

    /** A route: returns the result (or a Reply), or throws Fail. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static StubServer instance;

    private final Db db = new Db();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> raws = new HashMap<>();
    private final File home;

    private StubServer(File home) {
        this.home = home;
    }

    public static synchronized void start() {
        if (instance != null) return;
        StubServer s = new StubServer(findHome());
        try {
            s.registerAll();
            s.loadSeeds();
            s.listen();
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start: " + e, e);
        }
        instance = s;
    }

    public static Db db() {
        start();
        return instance.db;
    }

    /** Drops all data (tokens, codes, everything stored) and loads the seeds again. */
    public static synchronized void reset() {
        start();
        synchronized (instance.db) {
            instance.db.clear();
            try {
                instance.loadSeeds();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Every issued token becomes invalid, as when they expire on the real backend. */
    public static void expireTokens() {
        db().clear("token");
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server: https 127.0.0.1:" + port("stub.https.port", 443) + ", http 127.0.0.1:"
                + port("stub.http.port", 80) + ", " + instance.routes.size() + " routes, home " + instance.home);
        Thread.currentThread().join();
    }

    public void route(String key, Handler h) {
        put(routes, key, h);
    }

    public void raw(String key, Handler h) {
        put(raws, key, h);
    }

    private static void put(Map<String, Handler> map, String key, Handler h) {
        String k = keyOf(key);
        if (map.containsKey(k)) throw new IllegalStateException("stub route registered twice: " + k);
        map.put(k, h);
    }

    static String keyOf(String path) {
        String p = path;
        int k = p.indexOf("api/service/");
        if (k >= 0) p = p.substring(k + "api/service/".length());
        p = p.replaceAll("/{2,}", "/").replaceAll("^/+", "");
        if (p.endsWith(".service")) p = p.substring(0, p.length() - ".service".length());
        return p.toLowerCase();
    }

    private static int port(String prop, int def) {
        return Integer.parseInt(System.getProperty(prop, String.valueOf(def)));
    }

    private static File findHome() {
        String p = System.getProperty("stub.home");
        if (p != null) return new File(p).getAbsoluteFile();
        List<File> starts = new ArrayList<>();
        starts.add(new File(System.getProperty("user.dir")).getAbsoluteFile());
        URL u = StubServer.class.getResource("StubServer.class");
        if (u != null && u.getProtocol().equals("file")) starts.add(new File(u.getPath()));
        for (File d0 : starts) {
            for (File d = d0; d != null; d = d.getParentFile()) {
                if (new File(d, "stubs/hosts").isFile()) return d;
            }
        }
        return new File(System.getProperty("user.dir")).getAbsoluteFile();
    }

    private void registerAll() throws Exception {
        List<String> names = new ArrayList<>();
        URL u = StubServer.class.getResource("StubServer.class");
        if (u.getProtocol().equals("jar")) {
            JarURLConnection c = (JarURLConnection) u.openConnection();
            Enumeration<JarEntry> en = c.getJarFile().entries();
            while (en.hasMoreElements()) {
                String n = en.nextElement().getName();
                if (n.matches("stub/[A-Za-z0-9_]+Routes\\.class")) names.add(n.substring(5, n.length() - 6));
            }
        } else {
            String[] files = new File(u.toURI()).getParentFile().list();
            for (String n : files == null ? new String[0] : files) {
                if (n.matches("[A-Za-z0-9_]+Routes\\.class")) names.add(n.substring(0, n.length() - 6));
            }
        }
        Collections.sort(names);
        for (String n : names) {
            Class.forName("stub." + n, true, StubServer.class.getClassLoader())
                    .getMethod("register", StubServer.class).invoke(null, this);
        }
    }

    private void loadSeeds() throws IOException {
        File[] seeds = new File(home, "stubs/seed").listFiles((d, n) -> n.endsWith(".json"));
        if (seeds == null) return;
        java.util.Arrays.sort(seeds);
        for (File f : seeds) {
            try {
                db.load(Json.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
            } catch (RuntimeException e) {
                throw new IllegalStateException("seed " + f + ": " + e.getMessage(), e);
            }
        }
    }

    private void listen() throws Exception {
        String ks = System.getProperty("stub.keystore", new File(home, "target/stub/server.p12").getPath());
        char[] pw = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            store.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm(), "SunJSSE");
        kmf.init(store, pw);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        ssl.createSSLEngine(); // set up JSSE now, before anything else changes the providers

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port("stub.https.port", 443)), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port("stub.http.port", 80)), 64);
        for (HttpServer srv : new HttpServer[]{https, http}) {
            srv.createContext("/", this::handle);
            srv.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            srv.start();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        boolean api = path.contains("api/service/");
        String key = keyOf(path);
        Reply reply;
        Map<String, Object> file;
        synchronized (db) {
            try {
                Req req = new Req(ex, key, db);
                Handler h = api ? routes.get(key) : raws.getOrDefault(key, routes.get(key));
                if (h != null) {
                    Object r = h.handle(req);
                    reply = r instanceof Reply ? (Reply) r : Reply.ok(r, "操作成功");
                } else if (!api && req.method().equals("GET") && (file = db.first("upload", "key", path.substring(1))) != null) {
                    reply = Reply.raw(200, String.valueOf(file.get("contentType")), (byte[]) file.get("bytes"));
                } else if (api) {
                    System.err.println("stub: no route for " + ex.getRequestMethod() + " " + ex.getRequestURI() + " (key " + key + ")");
                    reply = Reply.json(Reply.envelope(false, "未知服务: " + key, null));
                } else {
                    System.err.println("stub: nothing at " + ex.getRequestMethod() + " " + req.host() + path);
                    reply = Reply.raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } catch (Fail f) {
                reply = Reply.json(Reply.envelope(false, f.getMessage(), f.result));
            } catch (Exception | Error e) {
                System.err.println("stub: error in " + key + ": " + e);
                e.printStackTrace();
                reply = Reply.raw(500, "application/json;charset=utf-8",
                        Json.write(Reply.envelope(false, "服务器错误: " + e, null)).getBytes(StandardCharsets.UTF_8));
            }
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        byte[] body = reply.body == null ? new byte[0] : reply.body;
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
