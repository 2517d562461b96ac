package stub;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a route returns when the plain envelope with the default msg does not fit:
 * ok(result, msg) — the envelope with its own msg; json(body) — a whole JSON body of another
 * shape; raw(status, type, bytes) — anything else (files, third-party services).
 */
public final class Reply {
    public final int status;
    public final String contentType;
    public final byte[] body;
    public final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Map<String, Object> envelope(boolean success, String msg, Object result) {
        return Db.map("success", success, "msg", msg == null ? "" : msg, "result", result);
    }

    public static Reply ok(Object result, String msg) {
        return json(envelope(true, msg, result));
    }

    public static Reply json(Object body) {
        return raw(200, "application/json;charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply raw(int status, String contentType, byte[] body) {
        return new Reply(status, contentType, body);
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
