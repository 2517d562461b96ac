// Stand-in for the Umeng share SDK (not served): open() shares straight to the first listed platform (no share board),
// reports onStart/onResult to the listener and keeps the share as the last one.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {
    private static ShareAction lastShare;

    private final Activity activity;
    private BaseMediaObject media;
    private String text;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        // Shares at once to the first listed platform (WEIXIN if none) and reports success.
        // Umeng's open() instead shows a share board and calls back only after the user picks a
        // platform and the share ends.
        platform = displayList.length > 0 ? displayList[0] : SHARE_MEDIA.WEIXIN;
        lastShare = this;
        if (listener != null) {
            listener.onStart(platform);
            listener.onResult(platform);
        }
    }

    // ---- test-facing ----

    public static ShareAction getLastShare() {
        return lastShare;
    }

    public BaseMediaObject getMedia() {
        return media;
    }

    public String getText() {
        return text;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }
}
