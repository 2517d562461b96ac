// Stand-in for the Umeng share SDK (not served): a web page to share, by URL.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
