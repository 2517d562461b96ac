// Stand-in for the JMessage IM SDK (not served): an IM user of the in-memory store (no avatar files here).
package cn.jpush.im.android.api.model;

import java.io.File;

public class UserInfo {
    private final String userName;
    private final String appKey;
    private String nickname;
    private String notename;

    public UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNotename() {
        return notename;
    }

    /**
     * Always null in this stub; JMessage returns the avatar's local file once it is downloaded.
     */
    public File getAvatarFile() {
        return null;
    }
}
