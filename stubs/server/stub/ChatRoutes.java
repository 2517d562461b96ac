package stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Chat part of the stand-in: the user's IM account (jmessage register), the online customer service, and the
 * push message centre (categories with unread counts, a category's messages, marking them read).
 * Tables: imConfig (password: the one the app logs in to the IM with), imAccount (username, userId: IM accounts
 * this backend registered), customerService (username, nickname, online 1/0, sort), pushCategory (messageType,
 * menuIcon, linkType native/h5, sort), pushMessage (messageType, title, content, link, image_url, isInvalid,
 * userType: whose it is, none = everyone's, createdTime), pushRead (userId, messageId).
 * The IM runs inside the app (its stand-in JMessageClient); the accounts this backend registers reach it as JVM
 * system properties "jmessage.user.<name>" = password and, for those that have one, "jmessage.nickname.<name>" =
 * nickname, the stand-in's admin side.
 */
public final class ChatRoutes {

    private ChatRoutes() {
    }

    public static void register(StubServer s) {
        s.route("jmessage/jMessage/register", req -> {
            Map<String, Object> u = req.user();
            String username = String.valueOf(u.get("userName"));
            if (req.db().first("imAccount", "username", username) == null) {
                req.db().insert("imAccount", Db.map("username", username, "userId", u.get("id")));
            }
            publish(req.db());
            return Db.map("username", username);
        });
        s.route("system/customer/online/getList", req -> {
            req.user();
            List<Map<String, Object>> online = req.db().where("customerService", "online", 1);
            if (online.isEmpty()) throw new Fail("暂无在线客服");
            online.sort(Comparator.comparingLong(c -> AccountRoutes.num(c.get("sort"))));
            publish(req.db());
            Map<String, Object> c = online.get(0);
            return Db.map("username", c.get("username"), "nickname", c.get("nickname"));
        });
        s.route("jmessage/jpush/menu", req -> {
            Map<String, Object> u = req.user();
            List<Map<String, Object>> cats = req.db().all("pushCategory");
            cats.sort(Comparator.comparingLong(c -> AccountRoutes.num(c.get("sort"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : cats) {
                List<Map<String, Object>> msgs = messages(req.db(), u, String.valueOf(c.get("messageType")));
                int notRead = 0;
                for (Map<String, Object> m : msgs) {
                    if (!isRead(req.db(), u, m)) notRead++;
                }
                out.add(Db.map("menuIcon", c.get("menuIcon"), "messageType", c.get("messageType"),
                        "menuMessage", msgs.isEmpty() ? "暂无消息" : msgs.get(0).get("title"),
                        "notReadNum", notRead, "linkType", c.get("linkType")));
            }
            return out;
        });
        s.route("jmessage/pageList", req -> {
            Map<String, Object> u = req.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : messages(req.db(), u, category(req))) {
                out.add(Db.map("id", m.get("id"), "title", m.get("title"), "content", m.get("content"),
                        "createdTime", m.get("createdTime"), "created_time", m.get("createdTime"),
                        "image_url", m.get("image_url"), "link", m.get("link"),
                        "isInvalid", AccountRoutes.num(m.get("isInvalid")),
                        "readStatus", isRead(req.db(), u, m) ? 1 : 0));
            }
            return req.page(out);
        });
        s.route("jmessage/jpush/read/batch", req -> {
            Map<String, Object> u = req.user();
            int n = 0;
            for (Map<String, Object> m : messages(req.db(), u, category(req))) {
                if (!isRead(req.db(), u, m)) {
                    req.db().insert("pushRead", Db.map("userId", u.get("id"), "messageId", m.get("id")));
                    n++;
                }
            }
            return Reply.ok(n, "已读" + n + "条");
        });
    }

    /** The messageType asked for; Fail when it names no category. */
    private static String category(Req req) {
        String type = req.require("messageType");
        if (req.db().first("pushCategory", "messageType", type) == null) throw new Fail("消息类型不存在");
        return type;
    }

    /** The user's messages of a category (addressed to everyone or to the user's type), newest first. */
    private static List<Map<String, Object>> messages(Db db, Map<String, Object> u, String type) {
        List<Map<String, Object>> list = db.where("pushMessage", m -> type.equals(String.valueOf(m.get("messageType")))
                && (m.get("userType") == null || Db.same(m.get("userType"), u.get("userType"))));
        list.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("createdTime")))
                .thenComparingLong(m -> AccountRoutes.num(m.get("id"))).reversed());
        return list;
    }

    private static boolean isRead(Db db, Map<String, Object> u, Map<String, Object> m) {
        return !db.where("pushRead", r -> Db.same(r.get("userId"), u.get("id"))
                && Db.same(r.get("messageId"), m.get("id"))).isEmpty();
    }

    /** Hands the IM the accounts this backend registered (users and customer service), with the IM password and nickname. */
    private static void publish(Db db) {
        Map<String, Object> conf = db.all("imConfig").isEmpty() ? null : db.all("imConfig").get(0);
        if (conf == null) throw new Fail("即时通讯未配置");
        List<Map<String, Object>> accounts = new ArrayList<>(db.all("imAccount"));
        accounts.addAll(db.all("customerService"));
        for (Map<String, Object> a : accounts) {
            System.setProperty("jmessage.user." + a.get("username"), String.valueOf(conf.get("password")));
            if (a.get("nickname") != null) System.setProperty("jmessage.nickname." + a.get("username"), String.valueOf(a.get("nickname")));
        }
    }
}
