// Stand-in for the WeCom (WeWork) share SDK (not served): a local image file to share.
package com.tencent.wework.api.model;

public class WWMediaImage extends WWBaseMessage {
    public String fileName;
    public String filePath;
}
