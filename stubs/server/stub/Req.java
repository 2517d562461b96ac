package stub;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as the routes see it. Parameters from the query string, a form body, the text
 * fields of a multipart body and the top-level fields of a JSON object body are merged into
 * params() (body over query). The app sends GETs as url?k=v (xUtils RequestParams), POSTs as a
 * JSON body, and its token as "Authorization: bearer <token>".
 */
public final class Req {
    /** The msg that makes the app's BaseDoNet log in again and repeat the call. */
    public static final String EXPIRED = "当前用户已过期,请重新登录";

    /** A file part of a multipart body. */
    public static final class Part {
        public final String name, fileName, contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public int size() {
            return bytes.length;
        }
    }

    private final String method, path, key, host, query;
    private final Map<String, List<String>> headers = new LinkedHashMap<>();
    private final byte[] bytes;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final List<Part> files = new ArrayList<>();
    private Object json;
    private final Db db;

    Req(HttpExchange ex, String key, Db db) throws IOException {
        this.db = db;
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getRawPath();
        this.key = key;
        this.query = ex.getRequestURI().getRawQuery();
        String h = ex.getRequestHeaders().getFirst("Host");
        this.host = h == null ? "" : h.replaceAll(":\\d+$", "");
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            headers.put(e.getKey().toLowerCase(), e.getValue());
        }
        this.bytes = readAll(ex.getRequestBody());
        // xUtils 3.8's RequestParams.toString writes parameters added before a method is set as "?<k=v&...>"
        if (query != null) parseUrlEncoded(query.replaceFirst("(?i)^(<|%3C)(.*)(>|%3E)$", "$2"), false);
        String type = header("Content-Type") == null ? "" : header("Content-Type").toLowerCase();
        String text = body().trim();
        if (type.startsWith("multipart/")) {
            parseMultipart(header("Content-Type"));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(body(), true);
        } else if (text.startsWith("{") || text.startsWith("[")) {
            try {
                json = Json.parse(text);
            } catch (RuntimeException e) {
                throw new Fail("请求数据格式错误");
            }
            if (json instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) params.put(String.valueOf(e.getKey()), e.getValue());
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Query strings: %XX only ('+' stays, xUtils does not encode); form bodies: '+' is a space. */
    private void parseUrlEncoded(String s, boolean form) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            if (!form) {
                k = k.replace("+", "%2B");
                v = v.replace("+", "%2B");
            }
            try {
                params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                params.put(k, v);
            }
        }
    }

    private void parseMultipart(String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(bytes, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < bytes.length && bytes[start] == '-' && bytes[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(bytes, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(bytes, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(bytes, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(bytes, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = attr(head, "name"), fileName = attr(head, "filename"), type = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            }
            if (fileName != null) files.add(new Part(name, fileName, type, data));
            else if (name != null) params.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String head, String attr) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int p = from; p <= hay.length - needle.length; p++) {
            for (int q = 0; q < needle.length; q++) if (hay[p + q] != needle[q]) continue outer;
            return p;
        }
        return -1;
    }

    public String method() { return method; }

    /** The raw path, e.g. /MerchantApi/api/service/user/login.service */
    public String path() { return path; }

    /** The route key, e.g. user/login */
    public String key() { return key; }

    /** The host the app called (without port). */
    public String host() { return host; }

    public String header(String name) {
        List<String> v = headers.get(name.toLowerCase());
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    public byte[] bytes() { return bytes; }

    public String body() { return new String(bytes, StandardCharsets.UTF_8); }

    /** The parsed JSON body (Map or List), or null. */
    public Object json() { return json; }

    public Map<String, Object> params() { return params; }

    /** The data (same as StubServer.db()). */
    public Db db() { return db; }

    public List<Part> files() { return files; }

    /** A parameter as text (numbers without ".0", objects/arrays as JSON), or null when absent. */
    public String param(String name) {
        Object v = params.get(name);
        if (v == null) return null;
        return v instanceof String ? (String) v : Json.write(v);
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    /** A parameter that must be there and not blank, else Fail("缺少参数" + name). */
    public String require(String name) {
        String v = param(name);
        if (v == null || v.trim().isEmpty() || v.equals("null")) throw new Fail("缺少参数" + name);
        return v;
    }

    public int intParam(String name, int def) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail("参数格式错误" + name);
        }
    }

    /** One page of list as the caller asked for it (pageIndex from 1, pageSize; all when absent). */
    public <T> List<T> page(List<T> list) {
        return Db.page(list, intParam("pageIndex", 1), intParam("pageSize", 0));
    }

    /** The bearer token the app sent, or null. */
    public String token() {
        String a = header("Authorization");
        if (a == null) return null;
        a = a.trim();
        if (a.toLowerCase().startsWith("bearer ")) a = a.substring(7).trim();
        return a.isEmpty() || a.equals("null") ? null : a;
    }

    /** The logged-in account (table "user") for the token, or null. */
    public Map<String, Object> userOrNull() {
        String t = token();
        Map<String, Object> tok = t == null ? null : db.first("token", "token", t);
        return tok == null ? null : db.find("user", tok.get("userId"));
    }

    /** The logged-in account; Fail(EXPIRED) when the token is missing, unknown or expired. */
    public Map<String, Object> user() {
        Map<String, Object> u = userOrNull();
        if (u == null) throw new Fail(EXPIRED);
        return u;
    }
}
