/*
 * Wraps two sharing paths: a singleton holds a WeCom API handle, registered once at construction,
 * and sends link cards and downloaded images to WeCom, while static methods build Umeng
 * ShareAction panels for WeChat targets. Instance methods depend on getInstance having created the
 * handle; the static ones need only an Activity. Every WeCom message carries the package name, app
 * name, corp ID and agent ID constants. Image sharing downloads on a worker thread, copies the
 * file to a local path and shares that path.
 */
package com.telnolin.lib_common.wxapi;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.telnolin.lib_common.R;
import com.telnolin.lib_common.utils.MyFileUtils;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWMediaImage;
import com.tencent.wework.api.model.WWMediaLink;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.ContextUtil;

import java.io.File;

public class WxApiUtils {


    /**
     * Sent as appName in every WeCom message and used as the subfolder name for downloaded images.
     */
    private static final String STRINGID = "汇机保";//项目名
    private static final String AGENTID = "YOUR_AGENT_ID";//AgentID
    private static final String APPID = "YOUR_CORP_ID";//CorpID
    private static final String SCHEMA = "YOUR_WWAUTH_SCHEMA";//schema

    /**
     * Set once by registerApp in the constructor; the instance share methods call sendMessage on
     * it.
     */
    private IWWAPI iwwapi;

    private WxApiUtils(Context context) {
        registerApp(context);
    }

    private static WxApiUtils wxApiUtils;


    /**
     * Lazily creates the single instance; only the Context from the first call is used for
     * registration, and later arguments are ignored.
     */
    public static WxApiUtils getInstance(Context mContext) {
        if (wxApiUtils == null) {
            wxApiUtils = new WxApiUtils(mContext);
        }
        return wxApiUtils;
    }


    /**
     * 注册app
     */
    private void registerApp(final Context context) {
        // Registration with the schema must happen before sendMessage, which is why it runs from
        // the constructor.
        iwwapi = WWAPIFactory.createWWAPI(context);
        // 将该app注册到企业微信
        iwwapi.registerApp(SCHEMA );

    }


    /**
     * 企业微信link卡片 
     */
    public void shareWWeChatUrl(String webpageUrl, String title, String description) {
        WWMediaLink link = new WWMediaLink();
        // The thumbnail is a fixed remote image, not taken from the shared page.
        link.thumbUrl = "https://swsdl.vivo.com.cn/appstore/developer/icon/201712/201712111533264680494.png";//封面缩略图
        link.webpageUrl = webpageUrl;
        link.title = title;
        link.description = description;
        // The package name, app name, corp ID and agent ID identify the sending app to WeCom.
        link.appPkg = ContextUtil.getPackageName();
        link.appName = STRINGID;
        link.appId = APPID;
        link.agentId = AGENTID;

        iwwapi.sendMessage(link);
    }


    /**
     * 企业微信图片
     * 先把网络图片下载并复制到本地，再分享本地文件
     */
    public void shareWWeChatImage(final Context context, final String imageUrl) {

        //下载必须在子线程
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    String fileDir = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.length());
                    String filePath = MyFileUtils.getAddress(STRINGID+"/"+fileDir);
                    // Glide's submit().get() blocks until the file is in Glide's cache, so this
                    // call must stay off the main thread.
                    File file = Glide.with(context).asFile().load(imageUrl).submit().get();
                    File outFile = new File(filePath);
                    // The shared path is the copy, not Glide's cache file, so filePath must point
                    // to the copied file.
                    MyFileUtils.copy(file, outFile);
                    WWMediaImage Image = new WWMediaImage();
                    Image.fileName = "";//可以为空
                    Image.filePath = filePath;
                    Image.appPkg = ContextUtil.getPackageName();
                    Image.appName = STRINGID;
                    Image.appId = APPID;
                    Image.agentId = AGENTID;

                    iwwapi.sendMessage(Image);

                } catch (Exception e) {
                    // Any failure in download, copy or send is only printed; the caller gets no
                    // callback and nothing is shared.
                    e.printStackTrace();
                }
            }
        }).start();

    }


    /**
     * Opens a Umeng share panel for a web page, using the bundled logo as thumbnail and offering
     * WeChat chat, favorites and moments.
     */
    public static void shareUrl(Activity mActivity, String url, String title, String desc) {


        UMWeb web = new UMWeb(url);

        web.setTitle(title);//标题
        web.setThumb(new UMImage(mActivity, R.drawable.icon_logo));  //缩略图
        web.setDescription(desc);//描述

        new ShareAction(mActivity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {


                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();


    }

    /**
     * 分享文字
     */
    public static void shareTxt(Activity mActivity, String txt) {

        // Shares plain text to WeChat chat or moments; the empty listener ignores outcomes.
        new ShareAction(mActivity)
                .withText(txt)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {


                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();


    }


    /**
     * 图片
     */
    public static void shareImage(Activity mActivity, String imageUrl, UMShareListener umShareListener) {


        // The same URL serves as both the image and its thumbnail.
        UMImage image = new UMImage(mActivity, imageUrl);
        image.setThumb(new UMImage(mActivity, imageUrl));


        // Result reporting is left to the caller's listener.
        new ShareAction(mActivity)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .open();


    }

    /**
     * Same as the overload above but with an empty listener, so outcomes are ignored.
     */
    public static void shareImage(Activity mActivity, String imageUrl) {


        UMImage image = new UMImage(mActivity, imageUrl);
        image.setThumb(new UMImage(mActivity, imageUrl));

        new ShareAction(mActivity)
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {


                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();


    }

    /**
     * 视频
     */
    public static void shareVideo(Activity mActivity, String title, String videoUrl, UMShareListener umShareListener) {

        UMVideo video = new UMVideo(videoUrl);
        // The displayed title is a fixed string; the title argument becomes the description
        // instead.
        video.setTitle("汇机保宣传视频");//视频的标题
        video.setThumb(new UMImage(mActivity, R.drawable.icon_news));
        video.setDescription(title);//视频的描述
        ShareAction umShareAction = new ShareAction(mActivity)
                .withMedia(video)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);

        // The callback is set before open() so that the caller's listener receives the result.
        umShareAction.setCallback(umShareListener);

        umShareAction.open();

    }


    /**
     * Like the four-argument shareUrl, but the thumbnail comes from the given image string and the
     * favorites target is not offered.
     */
    public static void shareUrl(Activity mActivity, String url, String title, String image, String desc) {
        UMWeb web = new UMWeb(url);

        web.setTitle(title);//标题
        web.setThumb(new UMImage(mActivity, image));  //缩略图
        web.setDescription(desc);//描述

        new ShareAction(mActivity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {


                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .open();

    }


}
