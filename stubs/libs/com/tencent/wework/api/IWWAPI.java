// Stand-in for the WeCom (WeWork) share SDK (not served): the app's handle to WeCom.
package com.tencent.wework.api;

import com.tencent.wework.api.model.WWBaseMessage;

public interface IWWAPI {
    boolean registerApp(String schema);

    boolean sendMessage(WWBaseMessage message);
}
