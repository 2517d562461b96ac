/*
 * Intercepts WebView resource loads for a fixed set of URLs and serves them from local files. For
 * an image URL with no local path stored yet, it downloads the image and caches it on disk
 * instead. Cached file paths are stored in SPUtils, keyed by the last URL segment, and initData
 * reads them back when the helper is constructed. A path saved during a download is therefore
 * picked up only by a helper constructed afterwards.
 */
package com.alverex.gxy.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceResponse;

import com.bumptech.glide.Glide;
import com.telnolin.lib_common.utils.MyFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class WebDataHelper {

    /**
     * Maps each intercepted URL to its local path. An empty value marks an image that has not been
     * cached yet.
     */
    private Map<String, String> mMap = new HashMap<>();

    public WebDataHelper() {
        initData();
    }

    private void initData() {
        mMap.put("http://blog.example/wp-content/themes/twentyseventeen/style.css?ver=4.9.8", "css/style.css");

        // The value is the path saved under the same key by an earlier download, or empty if there
        // was none.
        mMap.put("http://imagepub.insure-service.example/1571360151959", SPUtils.getString("1571360151959", ""));
        mMap.put("http://imagepub.insure-service.example/1571366654258",SPUtils.getString("1571366654258",""));

    }

    //是否包含需要替换的资源
    public boolean hasLocalResource(String url) {
        return mMap.containsKey(url);
    }

    //替换网页内容
    public WebResourceResponse getReplacedWebResourceResponse(Context context, String url) {
        String localPath = mMap.get(url);

        // Example: a URL ending in /1571360151959 yields 1571360151959, which serves as the
        // SPUtils key.
        String fileImgPath = url.substring(url.lastIndexOf("/") + 1, url.length());
        Log.e("getReplacedWebResourceResponse: ", fileImgPath);
        // With no local path, the image is cached for later use, and null is returned so the
        // WebView loads this request from the network.
        if (TextUtils.isEmpty(localPath)) {
            String address = MyFileUtils.getAddress("InsureApp/" + fileImgPath + ".jpg");
            File copyFile = null;
            try {
                // submit().get() blocks the calling thread until Glide has downloaded the file.
                copyFile = Glide.with(context).asFile().load(url).submit().get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            MyFileUtils.copy(copyFile, new File(address));
            SPUtils.saveString(fileImgPath, address);
            return null;
        }
        FileInputStream is = null;
        try {
            is = new FileInputStream(SPUtils.getString(fileImgPath, ""));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        String mime;
        // The MIME type is guessed from substrings of the URL. The image URLs in the map contain
        // neither "css" nor "jpg", so they get image/png.
        if (url.contains("css")) {
            mime = "text/css";
        } else if (url.contains("jpg")) {
            mime = "image/jpeg";
        } else {
            mime = "image/png";
        }
        return new WebResourceResponse(mime, "utf-8", is);
    }

}
