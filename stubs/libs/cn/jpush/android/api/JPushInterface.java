// Stand-in for the JPush SDK (push, not served): alias and tags kept in memory; a test delivers a notification with deliverNotification.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    private static boolean initialized;
    private static boolean debugMode;
    private static String alias;
    private static Set<String> tags = new LinkedHashSet<>();
    private static int nextNotificationId = 1;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        // Only sets a flag; the JPush SDK starts its push service here.
        initialized = true;
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        // Replaces the tags at once, ignores context and sequence, and reports no result, where
        // the JPush SDK sends them to its server and reports back to the app's
        // JPushMessageReceiver.
        tags = newTags == null ? new LinkedHashSet<String>() : new LinkedHashSet<>(newTags);
    }

    /**
     * The alias works the same way: it is stored at once, the sequence is ignored and no result is
     * reported.
     */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    /** A null alias or null tags leave that part as it was; the callback runs on the main thread. */
    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags, final TagAliasCallback callback) {
        if (newAlias != null) {
            alias = newAlias;
        }
        if (newTags != null) {
            tags = new LinkedHashSet<>(newTags);
        }
        final String a = alias;
        final Set<String> t = getTags();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Always reports code 0, where the SDK passes on its server's answer code.
                    callback.gotResult(0, a, t);
                }
            });
        }
    }

    // ---- test-facing ----

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getAlias() {
        return alias;
    }

    public static Set<String> getTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    /**
     * Delivers a push notification as the push service would: posts it to the status bar, broadcasts
     * ACTION_NOTIFICATION_RECEIVED to this app, and returns the Intent that tapping it opens (the
     * given activity, or the app's launcher activity when null) carrying title, alert and extras.
     */
    public static Intent deliverNotification(Context context, Class<?> opens, String title, String alert, String extras) {
        int id = nextNotificationId++;
        Intent open = opens != null ? new Intent(context, opens)
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open == null) {
            open = new Intent();
        }
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        open.putExtra(EXTRA_ALERT, alert);
        open.putExtra(EXTRA_EXTRA, extras);
        open.putExtra(EXTRA_NOTIFICATION_ID, id);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel("jpush", "Push", NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent pi = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification n = new Notification.Builder(context, "jpush")
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(alert)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .build();
        nm.notify(id, n);

        Intent received = new Intent(ACTION_NOTIFICATION_RECEIVED);
        received.setPackage(context.getPackageName());
        received.putExtras(open.getExtras());
        context.sendBroadcast(received);
        return open;
    }

    /**
     * The user taps a delivered notification (the Intent deliverNotification returned) while the app has its own
     * receiver for it: the push service broadcasts ACTION_NOTIFICATION_OPENED with the notification's title, alert
     * and extras to this app instead of opening an activity.
     */
    public static void openNotification(Context context, Intent notification) {
        Intent opened = new Intent(ACTION_NOTIFICATION_OPENED);
        opened.setPackage(context.getPackageName());
        opened.putExtras(notification.getExtras());
        context.sendBroadcast(opened);
    }
}
