package stub;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Uploads as the app does them: system/qiniu/getUpToken gives an upload token for a bucket; the
 * Qiniu SDK (served library) then asks uc.qbox.me/v2/query for the upload host and posts the file
 * (multipart: token, key, file) to http://upload.qiniup.com/. The file is kept in table "upload"
 * (key, bucket, fileName, contentType, size, userId; bytes not in replies) and served back at
 * GET /<key> on any host (the app shows it from http://imagepub.../<key>). SDK 7.5.2 also looks up
 * its other built-in upload hosts in advance (DNS only; the UnknownHostException traces it logs for
 * them are harmless) and uploads to the host the zone query names.
 */
public final class UploadRoutes {
    private UploadRoutes() {
    }

    public static void register(StubServer s) {
        s.route("system/qiniu/getUpToken", req -> {
            Map<String, Object> u = req.user();
            String bucket = req.param("bucket", "hjbpublic");
            String policy = Json.write(Db.map("scope", bucket, "deadline", System.currentTimeMillis() / 1000 + 3600));
            // The middle part is a random value, not the HMAC-SHA1 signature of the encoded policy
            // that a real Qiniu upload token carries. The form upload below only looks the token
            // up in table upToken and never checks its deadline.
            String token = "stubak:" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            req.db().insert("upToken", Db.map("token", token, "bucket", bucket, "userId", u.get("id")));
            return token;
        });
        // signed addresses of files in the private bucket: one per uploaded key asked for
        s.route("system/qiniu/getPrivateUrlList", req -> {
            List<String> urls = new ArrayList<>();
            for (String key : req.require("urls").replaceAll("^\\[|\\]$", "").split(",")) {
                key = key.trim();
                if (key.startsWith("http")) {
                    urls.add(key);
                    continue;
                }
                if (req.db().first("upload", "key", key) == null) throw new Fail("文件不存在: " + key);
                // A real Qiniu private download link also carries a token parameter signed with
                // the access key; this one has only the deadline e.
                urls.add("http://imagepri.merchant.example/" + key + "?e=" + (System.currentTimeMillis() / 1000 + 3600));
            }
            return urls;
        });
        // the SDK's zone query: which hosts take uploads for this bucket
        s.raw("v2/query", req -> {
            Map<String, Object> hosts = Db.map("main", List.of("upload.qiniup.com"), "backup", List.of());
            return Reply.json(Db.map("ttl", 86400, "up", Db.map("acc", hosts, "src", hosts, "old_acc", hosts, "old_src", hosts)));
        });
        // the SDK's form upload
        s.raw("", req -> {
            String token = req.param("token");
            Map<String, Object> t = token == null ? null : req.db().first("upToken", "token", token);
            if (t == null) return qiniuError(401, "bad token");
            if (req.files().isEmpty()) return qiniuError(400, "file is empty");
            Req.Part file = req.files().get(0);
            String key = req.param("key", UUID.randomUUID().toString());
            Map<String, Object> old = req.db().first("upload", "key", key);
            if (old != null) req.db().delete("upload", old.get("id"));
            req.db().insert("upload", Db.map("key", key, "bucket", t.get("bucket"), "fileName", file.fileName,
                    "contentType", file.contentType == null ? "application/octet-stream" : file.contentType,
                    "size", file.size(), "userId", t.get("userId"), "bytes", file.bytes));
            // hash is Java's array hash code of the bytes, not the Qiniu etag that the real
            // service returns.
            return Reply.json(Db.map("key", key, "hash", Integer.toHexString(java.util.Arrays.hashCode(file.bytes))))
                    .header("X-Reqid", UUID.randomUUID().toString());
        });
        // the SDK's upload log
        s.raw("log/3", req -> Reply.json(Db.map()).header("X-Reqid", UUID.randomUUID().toString()));
    }

    private static Reply qiniuError(int status, String error) {
        return Reply.raw(status, "application/json", Json.write(Db.map("error", error)).getBytes(StandardCharsets.UTF_8))
                .header("X-Reqid", UUID.randomUUID().toString());
    }
}
