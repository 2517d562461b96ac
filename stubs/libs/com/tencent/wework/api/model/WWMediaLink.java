// Stand-in for the WeCom (WeWork) share SDK (not served): a link card to share.
package com.tencent.wework.api.model;

public class WWMediaLink extends WWBaseMessage {
    public String thumbUrl;
    public String webpageUrl;
    public String title;
    public String description;
}
