// Stand-in for the WeCom (WeWork) share SDK (not served): the handle keeps the registered schema and the messages sent (no WeCom app here).
package com.tencent.wework.api;

import android.content.Context;

import com.tencent.wework.api.model.WWBaseMessage;

import java.util.ArrayList;
import java.util.List;

public class WWAPIFactory {
    private static final List<WWBaseMessage> sent = new ArrayList<>();
    private static String schema;

    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI() {
            @Override
            public boolean registerApp(String s) {
                schema = s;
                return true;
            }

            @Override
            public boolean sendMessage(WWBaseMessage message) {
                synchronized (sent) {
                    // Only records the message and reports success, whereas the WeCom SDK hands
                    // the message to the installed WeCom app.
                    sent.add(message);
                }
                return true;
            }
        };
    }

    // ---- test-facing ----

    public static String getRegisteredSchema() {
        return schema;
    }

    public static List<WWBaseMessage> getSentMessages() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }
}
