/*
 * Uploads one picture or video to a Qiniu bucket and hands the caller a preview bitmap once the
 * upload completes. Each onLoad* call rebuilds the dialogs, picks the public or private bucket and
 * domain, builds an object key from the stored user name and the current time, and returns the
 * final URL at once. Compression then runs asynchronously: Tiny for images, and LocalMediaCompress
 * for videos of 60,000,000 bytes or more. When it finishes, a message to handler fetches an upload
 * token for the bucket and calls UploadManager.put. On success the URL is saved in the "order"
 * preferences and the listener is called. Because all of this shares instance fields with the
 * asynchronous callbacks, one instance can run only one upload at a time.
 */
package com.alverex.gxy.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.Cn2Spell;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.MyFileUtils;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NumberProgressBar;
import com.mabeijianxi.smallvideorecord2.LocalMediaCompress;
import com.mabeijianxi.smallvideorecord2.model.AutoVBRMode;
import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.util.HashMap;

import me.drakeet.materialdialog.MaterialDialog;

import org.xutils.http.RequestParams;

public class QiNiuUtils2 {

    /**
     * The file that is actually uploaded: for images it is overwritten in place by the compressed
     * output, and for large videos it is replaced by the compressed file.
     */
    private File mData;
    /**
     * Its ".mp4" suffix selects the video path, and it prefixes the "order" key that receives the
     * uploaded URL.
     */
    private String saveName;
    private Dialog progressDialog = null;
    /**
     * The loading dialog; handler returns early while it is null, which is the case before any
     * onLoad* call.
     */
    private Dialog dialog = null;

    private NumberProgressBar numberBar;

    private TextView textView;

    //压缩和提交之后的回调
    public interface OnOnLoadCompleteListener {
        /**
         * The bitmap is the decoded uploaded image, the stored video screenshot, or a 100×100
         * black placeholder; BitmapFactory.decodeFile yields null if the file cannot be decoded.
         */
        public abstract void onOnLoadComplete(Bitmap bitmap);
    }

    /**
     * complete() calls this without a null check, so setOnLoadCompleteListener must run before an
     * upload succeeds.
     */
    private OnOnLoadCompleteListener mOnOnLoadCompleteListener = null;

    private UploadManager uploadManager;
    /**
     * The object name in the bucket, also appended to domain to form netUrl.
     */
    private String key;
    private Context context;
    private String bucket;
    private Configuration config;
    private String domain;
    /**
     * domain + key; returned to the caller before the upload has happened.
     */
    private String netUrl;

    public QiNiuUtils2(Context context) {
        this.context = context;
        // 512 * 1024 = 524,288-byte chunks, a 20 s connect timeout and a 60 s response timeout.
        config = new Configuration.Builder()
                .chunkSize(512 * 1024)     //分片上传时，每片的大小
                .connectTimeout(20)             //设置超时时间。 单位秒
                .responseTimeout(60)            //服务器响应超时时间。 单位秒
                .build();

    }

    private String getName() {
        // Produces e.g. "ad_<pinyin of stored user name>_<current millis>"; two uploads by the
        // same user in the same millisecond would get the same key.
        return "ad_" + Cn2Spell.getPinYin(MySharePreference.getUserName()) + "_" + System.currentTimeMillis();
    }

    /**
     * 上传图片
     *
     * @param data    需要上传的文件
     * @param saveName
     * @param priOpub
     * @return
     */
    public String onLoadImage(File data, final String saveName, int priOpub) {
        // Must run first, because the dialog shown below is created here.
        initDialog();
        // Any value other than PUB, including PRI, selects the private bucket and domain.
        if (priOpub == PUB) {
            domain = "http://imagepub.merchant.example/";
            bucket = "hjbpublic";
        } else {
            domain = "http://imagepri.merchant.example/";
            bucket = "hjbprivate";
        }
        this.saveName = saveName;
        mData = data;
        LogUtil.e(data.getAbsolutePath());
        // The key always ends in ".png", whatever the source format.
        key = getName() + "." + "png";

        netUrl = domain + key;

        UIUtils.doDialog(context, dialog);
        Tiny.BatchFileCompressOptions options1 = new Tiny.BatchFileCompressOptions();
        // On success the compressed output is copied over the original path, so the caller's file
        // is replaced, and PICUTRE starts the upload; on failure only a toast appears and no
        // upload message is sent.
        Tiny.getInstance().source(mData.toString()).asFile().withOptions(options1).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if (isSuccess) {
                    MyFileUtils.CopySdcardFile(outfile, mData.toString());
                    handler.sendEmptyMessage(PICUTRE);
                } else {
                    UIUtils.t("图片压缩失败,请选择本地上传", false,1);
                }
            }
        });

        return netUrl;
    }

    /**
     * Message codes for handler; in complete() they decide how the preview bitmap is built.
     */
    private static final int VIDEO = 1;
    private static final int PICUTRE = 2;
    public static final int PUB = 0;
    public static final int PRI = 1;

    private MaterialDialog failDialog;

    /**
     * 上传视频或图片
     *
     * @param data    需要上传的文件
     * @param saveName
     * @param priOpub
     * @return
     */
    public String onLoadOrder(File data, final String saveName, int priOpub) {
        initDialog();
        if (priOpub == PUB) {
            domain = "http://imagepub.merchant.example/";
            bucket = "hjbpublic";
        } else {
            domain = "http://imagepri.merchant.example/";
            bucket = "hjbprivate";
        }
        this.saveName = saveName;
        mData = data;
        key = "";
        // Only the suffix of saveName decides between the video and image branches; the file's
        // content is not inspected.
        if (saveName.endsWith(".mp4")) {
            textView.setText("努力上传中....");
            key = getName() + "." + "mp4";
            netUrl = domain + key;
            LogUtil.e(Build.DEVICE + ":" + Build.MODEL);
            // 60 * 1000 * 1000 = 60,000,000 bytes; e.g. a 45 MB video goes straight to upload,
            // while an 80 MB one is compressed first.
            if (mData.length() < 60 * 1000 * 1000) {
                // 60M 以下不压缩
                handler.sendEmptyMessage(VIDEO);
            } else {
                // Compression runs off the main thread; onPostExecute posts VIDEO only after mData
                // points to the compressed file, so the upload sends the smaller file.
                new AsyncTask<Object, Object, Object>() {
                    @Override
                    protected Object doInBackground(Object[] params) {
                        // Re-encodes to H.264 with AutoVBRMode(40) at 10 frames per second and
                        // scale 1.0, capturing a thumbnail at time 1.
                        LocalMediaConfig build = new LocalMediaConfig.Buidler()
                                .setVideoPath(mData.toString())
                                .captureThumbnailsTime(1)
                                .doH264Compress(new AutoVBRMode(40))
                                .setFramerate(10)
                                .setScale(1.0f)
                                .build();

                        String outPath = new LocalMediaCompress(build).startCompress().getVideoPath();
                        mData = new File(outPath);
                        return null;
                    }

                    @Override
                    protected void onProgressUpdate(Object[] values) {

                    }

                    @Override
                    protected void onPreExecute() {
                        UIUtils.doDialog(context, dialog);
                        // Compression can take long, so the dialog cannot be dismissed by back or
                        // outside taps meanwhile.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        super.onPreExecute();
                    }

                    @Override
                    protected void onPostExecute(Object o) {
                        handler.sendEmptyMessage(VIDEO);
                        super.onPostExecute(o);
                    }

                    @Override
                    protected void onCancelled() {
                        // Shows a retry message whose confirm button closes the loading dialog.
                        failDialog = new MaterialDialog(context)
                                .setTitle("温馨提示")
                                .setMessage("视频上传失败，请再次上传。")
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIUtils.closeDialog(context, dialog);
                                    }
                                });
                        UIUtils.doDialog(context, failDialog);
                        super.onCancelled();
                    }
                }.execute();
            }
        } else {
            // The image branch is the same as onLoadImage: compress, overwrite in place, then
            // upload.
            key = getName() + "." + "png";
            netUrl = domain + key;

            Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
            Tiny.getInstance().source(mData.toString()).asFile().withOptions(options).compress(new FileCallback() {
                @Override
                public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if (isSuccess) {
                        MyFileUtils.CopySdcardFile(outfile, mData.toString());
                        handler.sendEmptyMessage(PICUTRE);
                    } else {
                        UIUtils.t("图片压缩失败,请选择本地上传", false,1);
                    }
                }
            });

        }

        return netUrl;
    }

    /**
     * Same as onLoadOrder except images skip Tiny compression, so the caller's original file is
     * uploaded; after success the handler deletes mData whenever its path lacks "mp4", which here
     * is that original file.
     */
    public String onLoadOrder2(File data, final String saveName, int priOpub) {
        initDialog();
        if (priOpub == PUB) {
            domain = "http://imagepub.merchant.example/";
            bucket = "hjbpublic";
        } else {
            domain = "http://imagepri.merchant.example/";
            bucket = "hjbprivate";
        }
        this.saveName = saveName;
        mData = data;
        key = "";
        if (saveName.endsWith(".mp4")) {
            textView.setText("努力上传中....");
            key = getName() + "." + "mp4";
            netUrl = domain + key;
            LogUtil.e(Build.DEVICE + ":" + Build.MODEL);
            if (mData.length() < 60 * 1000 * 1000) {
                // 60M 以下不压缩
                handler.sendEmptyMessage(VIDEO);
            } else {
                new AsyncTask<Object, Object, Object>() {
                    @Override
                    protected Object doInBackground(Object[] params) {
                        LocalMediaConfig build = new LocalMediaConfig.Buidler()
                                .setVideoPath(mData.toString())
                                .captureThumbnailsTime(1)
                                .doH264Compress(new AutoVBRMode(40))
                                .setFramerate(10)
                                .setScale(1.0f)
                                .build();

                        String outPath = new LocalMediaCompress(build).startCompress().getVideoPath();
                        mData = new File(outPath);
                        return null;
                    }

                    @Override
                    protected void onProgressUpdate(Object[] values) {

                    }

                    @Override
                    protected void onPreExecute() {
                        UIUtils.doDialog(context, dialog);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        super.onPreExecute();
                    }

                    @Override
                    protected void onPostExecute(Object o) {
                        handler.sendEmptyMessage(VIDEO);
                        super.onPostExecute(o);
                    }

                    @Override
                    protected void onCancelled() {
                        failDialog = new MaterialDialog(context)
                                .setTitle("温馨提示")
                                .setMessage("视频上传失败，请再次上传。")
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        UIUtils.closeDialog(context, dialog);
                                    }
                                });
                        UIUtils.doDialog(context, failDialog);
                        super.onCancelled();
                    }
                }.execute();
            }
        } else {
            key = getName() + "." + "png";
            netUrl = domain + key;

            handler.sendEmptyMessage(PICUTRE);
        }

        return netUrl;
    }

    /**
     * A Handler built without a Looper binds to the creating thread's looper, so instances must be
     * constructed on a thread that has one, normally the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            final int what = msg.what;
            // A fresh UploadManager is created for each message, using the shared config.
            uploadManager = new UploadManager(config);
            if (dialog == null)
                return;
            // Closes the loading dialog and shows it again unless the progress dialog is up, so it
            // stays visible while the token is fetched.
            UIUtils.closeDialog(context, dialog);
            if (!progressDialog.isShowing()) {
                UIUtils.doDialog(context, dialog);
            }

            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String jsonResult, int id) {
                    // If the token response reports failure, the dialogs are closed and nothing is
                    // uploaded.
                    boolean isSuccess = JsonUtil.jsonSuccess_msg((jsonResult));
                    if (!isSuccess) {
                        closeAllDialog();
                        return;
                    }
                    JSONObject json = JSON.parseObject(jsonResult);
                    // The token is expected as the string under "result"; if it is missing or
                    // empty, only a toast is shown.
                    if (json == null ||  json.getString("result") == null || json.getString("result").isEmpty()) {
                        UIUtils.t("获取七牛token失败",false,1);
                        return;
                    }
                    String token = json.getString("result");

                    // Uploads whatever mData points to at this moment, under key; the message code
                    // is captured in what for use in complete().
                    uploadManager.put(mData, key, token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, org.json.JSONObject res) {
                            if (info.isOK()) {
                                Bitmap bitmap = null;
                                switch (what) {
                                    case PICUTRE:
                                        bitmap = BitmapFactory.decodeFile(mData.toString());
                                        break;
                                    case VIDEO:
                                        String videoScreenshotPath = MySharePreference.getOrderVidScreenshotPath();
                                        // Without a stored screenshot path, a 100×100 ARGB_8888
                                        // bitmap filled black serves as the preview.
                                        if (TextUtils.isEmpty(videoScreenshotPath)) {
                                            bitmap = Bitmap.createBitmap(100, 100,
                                                    Bitmap.Config.ARGB_8888);
                                            int color = Color.parseColor("#000000");
                                            bitmap.eraseColor(color);
                                        } else {
                                            bitmap = BitmapFactory.decodeFile(videoScreenshotPath);
                                        }
                                        break;
                                }
                                // e.g. saveName "front.png" stores netUrl under the key
                                // "front.pngonload".
                                MySharePreference.setOrder(saveName + "onload", netUrl);
                                // Non-video files, which are the compressed or overwritten local
                                // copies, are deleted after upload; video files are kept.
                                if (!mData.toString().contains("mp4")) {
                                    mData.delete();
                                }

                                mOnOnLoadCompleteListener.onOnLoadComplete(bitmap);
                            } else {
                                UIUtils.t("上传失败", false,1);
                                closeAllDialog();
                            }
                        }
                    }, new UploadOptions(new HashMap<String, String>(), null, false, new UpProgressHandler() {

                        @Override
                        public void progress(String key, double percent) {
                            LogUtil.e("" + percent);
                            // percent runs from 0 to 1; e.g. 0.995 gives (int) 99.5 = 99, which
                            // closes the dialogs before complete() fires.
                            if ((int) (percent * 100) >= 99) {
                                closeAllDialog();
                            }

                        }
                    }, null));
                }
            };
            // Network errors while fetching the token close the dialogs, and no upload takes
            // place.
            doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                @Override
                public void onError() {
                    closeAllDialog();
                }
            });
            RequestParams params = new RequestParams("https://api.merchant.example/api/service/system/qiniu/getUpToken.service");
            // The token is requested for the same bucket the key will be written to.
            params.addParameter("bucket", bucket);
            doNet.doGet(params.toString(), context, false);


        }
    };

    public void setOnLoadCompleteListener(OnOnLoadCompleteListener listener) {
        this.mOnOnLoadCompleteListener = listener;
    }

    /**
     * Builds both dialogs anew on every upload call; dialog and textView are used right after it
     * returns.
     */
    private void initDialog() {
        progressDialog = new Dialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressDialog.setContentView(R.layout.dialog_upload_progressbar);
        numberBar = (NumberProgressBar) progressDialog.findViewById(R.id.number_bar);
        numberBar.setMax(100);
        numberBar.setProgress(0);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);


        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.dialog_loading);
        textView = (TextView) dialog.findViewById(R.id.progressbar_content);
    }


    private void closeAllDialog() {
        // context must be an Activity for this cast; dialogs are left alone once the activity is
        // finishing, so that a closing window is not touched.
        if (((Activity) context).isFinishing()) {
            return;
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }
}
