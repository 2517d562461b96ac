// Stand-in for the JMessage IM SDK (not served): an in-memory IM of registered users, logins, conversations and
// messages; unread counts come from the stored messages; events reach registered receivers on the main thread.
// Accounts that the app's backend creates through the IM's admin side reach it as JVM system properties
// "jmessage.user.<name>" = password and "jmessage.nickname.<name>" = nickname (the stand-in backend runs in the
// same JVM).
package cn.jpush.im.android.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JMessageClient {
    public static final int ERR_USER_NOT_EXIST = 801003;
    public static final int ERR_WRONG_PASSWORD = 801004;
    public static final int ERR_USER_EXIST = 898001;

    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private static final List<Object> receivers = new ArrayList<>();
    private static UserInfo me;
    private static String appKey = "";

    /**
     * Reads the app key from the JPUSH_APPKEY meta-data, keeping the previous key when it is
     * absent. msgRoaming is ignored, though in JMessage it turns on roaming of message history,
     * and nothing is contacted.
     */
    public static void init(Context context, boolean msgRoaming) {
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (ai.metaData != null && ai.metaData.getString("JPUSH_APPKEY") != null) {
                appKey = ai.metaData.getString("JPUSH_APPKEY");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    public static synchronized void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static synchronized void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /**
     * Checks and creates the account in memory only, with no server, though the callback still
     * comes later on the main thread.
     */
    public static synchronized void register(String userName, String password, BasicCallback callback) {
        if (password(userName) != null) {
            reply(callback, ERR_USER_EXIST, "user exist");
            return;
        }
        passwords.put(userName, password);
        user(userName);
        reply(callback, 0, "Success");
    }

    public static synchronized void login(String userName, String password, BasicCallback callback) {
        if (password(userName) == null) {
            reply(callback, ERR_USER_NOT_EXIST, "user not exist");
        } else if (!password(userName).equals(password)) {
            reply(callback, ERR_WRONG_PASSWORD, "invalid password");
        } else {
            me = user(userName);
            reply(callback, 0, "Success");
        }
    }

    public static synchronized void logout() {
        me = null;
    }

    public static synchronized UserInfo getMyInfo() {
        return me;
    }

    public static synchronized void getUserInfo(String userName, final GetUserInfoCallback callback) {
        final UserInfo info = password(userName) != null ? user(userName) : null;
        final int code = info != null ? 0 : 898002;
        onMain(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, code == 0 ? "Success" : "user not exist", info);
            }
        });
    }

    /** The logged-in user's conversations, latest first (a new list each call). */
    public static synchronized List<Conversation> getConversationList() {
        if (me == null) {
            return null;
        }
        List<Conversation> list = new ArrayList<>(convs(me).values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getLastMsgDate(), a.getLastMsgDate());
            }
        });
        return list;
    }

    /**
     * appKey is ignored here, because conversations are keyed only by type and name. Same-named
     * users of different app keys therefore share one conversation, unlike JMessage, which tells
     * them apart.
     */
    public static synchronized Conversation getSingleConversation(String userName, String appKey) {
        return me == null ? null : convs(me).get(key(ConversationType.single, userName));
    }

    public static Conversation getSingleConversation(String userName) {
        return getSingleConversation(userName, null);
    }

    public static synchronized Conversation getGroupConversation(long groupId) {
        return me == null ? null : convs(me).get(key(ConversationType.group, String.valueOf(groupId)));
    }

    public static synchronized boolean deleteSingleConversation(String userName) {
        return me != null && convs(me).remove(key(ConversationType.single, userName)) != null;
    }

    public static synchronized boolean deleteGroupConversation(long groupId) {
        return me != null && convs(me).remove(key(ConversationType.group, String.valueOf(groupId))) != null;
    }

    public static synchronized int getAllUnReadMsgCount() {
        int n = 0;
        if (me != null) {
            for (Conversation c : convs(me).values()) {
                n += c.getUnReadMsgCnt();
            }
        }
        return n;
    }

    /** Used by Conversation.createSingleConversation: the logged-in user's conversation with userName. */
    public static synchronized Conversation openSingleConversation(String userName, String targetAppKey) {
        return me == null ? null : single(me, user(userName));
    }

    /** Sends a message made by Conversation.createSendMessage: a registered target gets it, unread, in its own store. */
    public static synchronized void sendMessage(Message message, MessageSendingOptions options) {
        // MessageSendingOptions is ignored, and no delivery goes through a server; a target that
        // is not registered simply gets nothing.
        if (me == null || !(message.getTargetInfo() instanceof UserInfo)) {
            return;
        }
        UserInfo target = (UserInfo) message.getTargetInfo();
        if (password(target.getUserName()) != null) {
            single(target, message.getFromUser()).addIncoming(message.getFromUser(), message.getContent());
        }
    }

    public static void sendMessage(Message message) {
        sendMessage(message, null);
    }

    // ---- test-facing: what the IM server would push to the logged-in user ----

    /** A text from fromUser arrives online: stored unread, MessageEvent to the receivers. Null when nobody is logged in. */
    public static synchronized Message deliverMessage(String fromUser, String text) {
        if (me == null) {
            return null;
        }
        UserInfo from = user(fromUser);
        Message m = single(me, from).addIncoming(from, new TextContent(text));
        post(new MessageEvent(m));
        return m;
    }

    /** Texts from fromUser that arrived while offline: stored unread, one OfflineMessageEvent. */
    public static synchronized Conversation deliverOfflineMessages(String fromUser, String... texts) {
        if (me == null) {
            return null;
        }
        UserInfo from = user(fromUser);
        Conversation c = single(me, from);
        List<Message> list = new ArrayList<>();
        for (String t : texts) {
            list.add(c.addIncoming(from, new TextContent(t)));
        }
        post(new OfflineMessageEvent(c, list));
        return c;
    }

    /** The peer retracts a message of the logged-in user's conversation with fromUser. */
    public static synchronized void retractMessage(String fromUser, Message message) {
        Conversation c = getSingleConversation(fromUser);
        if (c != null) {
            post(new MessageRetractEvent(c, message));
        }
    }

    /** The peer userName read the logged-in user's messages. */
    public static synchronized void readByPeer(String userName) {
        Conversation c = getSingleConversation(userName);
        if (c != null) {
            post(new MessageReceiptStatusChangeEvent(c));
        }
    }

    /** The logged-in user is logged in elsewhere: logged out here, LoginStateChangeEvent(user_logout). */
    public static synchronized void kickOut() {
        if (me != null) {
            UserInfo was = me;
            me = null;
            post(new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_logout, was));
        }
    }

    /** Forgets every user, login, conversation and receiver. */
    public static synchronized void reset() {
        // Also clears every jmessage.user. and jmessage.nickname. system property, so accounts
        // created that way by earlier tests are gone too.
        passwords.clear();
        users.clear();
        conversations.clear();
        receivers.clear();
        me = null;
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(ADMIN_ACCOUNT) || name.startsWith(ADMIN_NICKNAME)) {
                System.clearProperty(name);
            }
        }
    }

    // ---- store ----

    private static final String ADMIN_ACCOUNT = "jmessage.user.";
    private static final String ADMIN_NICKNAME = "jmessage.nickname.";

    /** The account's password, or null when the IM has no such account. */
    private static String password(String userName) {
        String p = passwords.get(userName);
        return p != null ? p : System.getProperty(ADMIN_ACCOUNT + userName);
    }

    private static UserInfo user(String userName) {
        UserInfo u = users.get(userName);
        if (u == null) {
            u = new UserInfo(userName, appKey);
            users.put(userName, u);
        }
        if (System.getProperty(ADMIN_NICKNAME + userName) != null) {
            u.setNickname(System.getProperty(ADMIN_NICKNAME + userName));
        }
        return u;
    }

    private static Map<String, Conversation> convs(UserInfo owner) {
        Map<String, Conversation> m = conversations.get(owner.getUserName());
        if (m == null) {
            m = new LinkedHashMap<>();
            conversations.put(owner.getUserName(), m);
        }
        return m;
    }

    private static Conversation single(UserInfo owner, UserInfo target) {
        String k = key(ConversationType.single, target.getUserName());
        Conversation c = convs(owner).get(k);
        if (c == null) {
            c = new Conversation(owner, ConversationType.single, target.getUserName(), target.getAppKey(), target);
            convs(owner).put(k, c);
        }
        return c;
    }

    private static String key(ConversationType type, String target) {
        return type + ":" + target;
    }

    private static void reply(final BasicCallback callback, final int code, final String msg) {
        if (callback != null) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, msg);
                }
            });
        }
    }

    private static synchronized boolean isRegistered(Object receiver) {
        return receivers.contains(receiver);
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Calls each receiver's public onEvent / onEventMainThread method that takes this event, on the main thread. */
    private static void post(final Object event) {
        // Both method names run on the main thread here, whereas JMessage calls onEvent on a
        // background thread and only onEventMainThread on the main one. The receiver list is
        // copied at post time, and a receiver unregistered before the runnable runs is skipped. A
        // receiver that has both methods gets the event twice.
        final List<Object> targets = new ArrayList<>(receivers);
        onMain(new Runnable() {
            @Override
            public void run() {
                for (Object r : targets) {
                    if (!isRegistered(r)) {
                        continue;
                    }
                    for (Method m : r.getClass().getMethods()) {
                        if ((m.getName().equals("onEvent") || m.getName().equals("onEventMainThread"))
                                && m.getParameterTypes().length == 1 && m.getParameterTypes()[0].isInstance(event)) {
                            try {
                                m.invoke(r, event);
                            } catch (ReflectiveOperationException e) {
                                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                            }
                        }
                    }
                }
            }
        });
    }
}
