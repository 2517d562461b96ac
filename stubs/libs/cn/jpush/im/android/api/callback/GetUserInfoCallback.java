// Stand-in for the JMessage IM SDK (not served): result of a user look-up (0 = found), delivered on the main thread.
package cn.jpush.im.android.api.callback;

import cn.jpush.im.android.api.model.UserInfo;

public abstract class GetUserInfoCallback {
    public abstract void gotResult(int responseCode, String responseMessage, UserInfo info);
}
