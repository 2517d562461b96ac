/*
 * Uploads a local image or video to Qiniu cloud storage and reports the result to a listener. Each
 * public entry method picks a domain and bucket from the public/private flag and builds the object
 * key. It returns the final URL at once, optionally compresses the file, and then posts a message
 * to the handler whose what code is the media type (1 video, 2 picture). The handler fetches an
 * upload token, calls UploadManager.put, drives the progress bar, and on success stores the URL in
 * preferences and hands a preview bitmap to the listener. All of this state lives in instance
 * fields, so a second upload started before the first one finishes replaces its file, key and URL.
 */
package com.telnolin.lib_common.utils;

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
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.telnolin.lib_common.R;
import com.telnolin.lib_common.base.BaseDoNet;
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

import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class QiNiuUtils2 {
    /**
     * Message what codes sent to the handler; on success they also choose how the preview bitmap
     * is built.
     */
    private static final int PICUTRE = 2;
    private static final int VIDEO = 1;
    private Dialog dialog;
    private String domain;
    private String key;
    private UploadManager uploadManager;
    private File mData;
    private String saveName;
    private Dialog progressDialog = null;
    private Context context;
    private Configuration config;
    private String bucket;
    private TextView textView;
    /**
     * Values for the priOpub argument; any value other than PUB is treated as private.
     */
    public static final int PUB = 0;
    public static final int PRI = 1;
    /**
     * Called from the upload success path without a null check, so it must be set before any
     * upload completes.
     */
    private OnOnLoadCompleteListener mOnOnLoadCompleteListener = null;
    /**
     * Domain plus key; it is returned to the caller immediately and saved in preferences under
     * saveName + "onload" once the upload succeeds.
     */
    private String netUrl;
    private NumberProgressBar numberBar;
    /**
     * The no-argument Handler binds to the Looper of the thread that creates this instance,
     * normally the main thread, so dialog and progress updates run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final android.os.Message msg) {
            super.handleMessage(msg);
            final int what = msg.what;
            // A fresh UploadManager is built from the chunked configuration for every message.
            uploadManager = new UploadManager(config);
            // Nothing is uploaded unless initDialog has run, and every entry method calls it
            // first.
            if (dialog == null) return;
            UIUtils.closeDialog(context, dialog);
            if (!progressDialog.isShowing()) {
                UIUtils.doDialog(context, dialog);
            }
            // Token callback: s is the JSON reply, and the upload starts only when JsonUtil
            // accepts it; the token is read from its "result" field.
            DoNet getUpToken = new DoNet() {
                @Override
                public void doWhat(String s, int id) {
                    if (!JsonUtil.jsonSuccess_msg(s)) return;
                    com.alibaba.fastjson.JSONObject token_msg = JSON.parseObject(s);
                    String token = token_msg.getString("result");
                    uploadManager.put(mData, key, token, new UpCompletionHandler() {

                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            if (info.isOK()) {
                                Log.e("qiniu", "Upload Success");

                                Bitmap bitmap = null;
                                // what was captured from the message. PICUTRE decodes the uploaded
                                // file itself. VIDEO decodes the saved screenshot path, or uses a
                                // 100x100 black bitmap when no path is stored.
                                switch (what) {
                                    case PICUTRE:
                                        bitmap = BitmapFactory.decodeFile(mData.toString());
                                        break;
                                    case VIDEO:
                                        String orderVidScreenshotPath = MySharePreference.getOrderVidScreenshotPath();
                                        if (TextUtils.isEmpty(orderVidScreenshotPath)) {
                                            bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                                            bitmap.eraseColor(Color.parseColor("#000000"));
                                        } else {
                                            bitmap = BitmapFactory.decodeFile(orderVidScreenshotPath);
                                        }
                                        break;
                                }
                                // Example: a saveName of "avatar" stores netUrl under the key
                                // "avataronload".
                                MySharePreference.setOrder(saveName + "onload", netUrl);
                                // Files whose path contains "mp4" are kept, and every other
                                // uploaded file is deleted.
                                if (!mData.toString().contains("mp4"))
                                    mData.delete();
                                // The bitmap can be null, because BitmapFactory.decodeFile returns
                                // null when it cannot decode the file.
                                mOnOnLoadCompleteListener.onOnLoadComplete(bitmap);
                            } else {
                                // On failure a toast is shown, both dialogs are closed and the
                                // listener is not called.
                                Log.e("qiniu", "Upload Fail");
                                UIUtils.t("上传失败", false, 1);
                                closeAllDialog();
                            }
                        }
                    }, new UploadOptions(new HashMap<String, String>(), null, false, new UpProgressHandler() {

                        @Override
                        public void progress(String key, double ratio) {
                            LogUtil.e(ratio + "");
                            // The ratio runs from 0 to 1 and is truncated to a whole percent, so
                            // 0.994 gives 99. At 99 the dialogs close, before the completion
                            // callback arrives.
                            int percent = (int) (ratio * 100);
                            if (percent >= 99) {
                                closeAllDialog();
                            }
                            numberBar.setProgress(percent);
                        }
                    }, null));

                }
            };
            // If the token request fails, both dialogs are closed and no upload is attempted.
            getUpToken.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                @Override
                public void onError() {
                    closeAllDialog();
                }
            });
            // The token is requested for the bucket chosen by the entry method, so it matches the
            // bucket the file is put into.
            RequestParams requestParams = new RequestParams("https://api.storage.example/UploadApi/api/service/system/qiniu/getUpToken.service");
            requestParams.addParameter("bucket", bucket);
            getUpToken.doGet(requestParams.toString(), context, false);

        }
    };


    /**
     * Upload configuration: 512 KB chunks (524288 bytes), a 10 s connect timeout and a 60 s
     * response timeout.
     */
    public QiNiuUtils2(Context context) {
        this.context = context;
        config = new Configuration.Builder().chunkSize(512 * 1024)
                .connectTimeout(10)
                .responseTimeout(60)
                .build();

    }

    /**
     * Key base of the form ad_<pinyin of stored user name>_<current millis>, so keys differ only
     * by user and millisecond.
     */
    private String getName() {
        String name = "ad_" + Cn2Spell.getPinYin(MySharePreference.getUserName()) + "_" + System.currentTimeMillis();
        return name;
    }

    /**
     * 上传图片的方法
     *
     * @param data     上传的数据源
     * @param saveName 获取到的保存一些信息
     * @param priOpub  公开和私有
     * @return 上传后的网络地址
     */
    public String onLoadImage(File data, final String saveName, int priOpub) {
        // Always compresses the image with Tiny first and copies the compressed output over the
        // caller's file. The caller's file is therefore overwritten before upload. The returned
        // URL is valid only after the listener fires.
        initDialog();
        if (priOpub == PUB) {
            domain = "http://imagepub.storage.example/";
            bucket = "hjbpublic";
        } else {
            domain = "http://imagepri.storage.example/";
            bucket = "hjbprivate";
        }
        this.saveName = saveName;
        this.mData = data;
        LogUtil.e(mData.getAbsolutePath());
        key = getName() + ".png";
        netUrl = domain + key;
        // Loading dialog shown while compression runs.
        UIUtils.doDialog(context, dialog);
        Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
        // On success the handler receives 2 (PICUTRE). On failure only a toast appears, no upload
        // starts and the loading dialog stays open.
        Tiny.getInstance().source(mData.toString()).asFile().withOptions(options).compress(new FileCallback() {
            @Override public void callback(boolean isSuccess, String outfile, Throwable t) {
                if (isSuccess) {
                    CommonFileUtils.CopySdcardFile(outfile, mData.toString());
                    handler.sendEmptyMessage(2);
                } else {
                    UIUtils.t("图片压缩失败", false, 1);
                }
            }
        });

        return netUrl;
    }

    /**
     * 上传图片/视频的方法
     *
     * @param data     上传的数据源
     * @param saveName 获取到的保存一些信息
     * @param priOpub  公开和私有
     * @return 上传后的网络地址
     */
    public String onLoadOrder(File data, final String saveName, int priOpub) {
        // The branch depends on saveName, not on the file: a saveName ending in ".mp4" is uploaded
        // as a video, and anything else as a PNG image.
        initDialog();
        if (priOpub == PUB) {
            domain = "http://imagepub.storage.example/";
            bucket = "hjbpublic";
        } else {
            domain = "http://imagepri.storage.example/";
            bucket = "hjbprivate";
        }
        this.saveName = saveName;
        this.mData = data;
        key = "";
        if (saveName.endsWith(".mp4")) {

            // Relabels the loading dialog's TextView from initDialog for the video case.
            textView.setText("努力上传中。。。");
            key = getName() + ".mp4";
            netUrl = domain + key;
            LogUtil.e(Build.DEVICE + ":" + Build.MODEL);
            // Videos under 6,000,000 bytes are uploaded as they are; larger ones are re-encoded
            // before upload.
            if (mData.length() < 6000000) {
                handler.sendEmptyMessage(VIDEO);
            } else {
                // Compresses in the background and points mData at the output file. onPostExecute
                // then posts VIDEO on the main thread, so the handler uploads the compressed file.
                AsyncTask asyncTask = new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] params) {
                        LocalMediaConfig mediaConfig = new LocalMediaConfig.Buidler()
                                .setVideoPath(mData.toString())//需要压缩的视频路径
                                .captureThumbnailsTime(1)//视频截图所需位置
                                .doH264Compress(new AutoVBRMode(40))//开始h264压缩并所需的动态比特率
                                .setFramerate(10)//压缩帧数
                                .setScale(1.0f)//压缩分辨率
                                .build();
                        String mVideoPath = new LocalMediaCompress(mediaConfig).startCompress().getVideoPath();
                        mData = new File(mVideoPath);
                        return null;
                    }

                    @Override
                    protected void onPreExecute() {
                        // The dialog cannot be dismissed while compression runs.
                        UIUtils.doDialog(context, dialog);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        super.onPreExecute();
                    }

                    @Override
                    protected void onProgressUpdate(Object[] values) {

                        super.onProgressUpdate(values);
                    }

                    @Override
                    protected void onPostExecute(Object o) {
                        handler.sendEmptyMessage(VIDEO);
                        super.onPostExecute(o);
                    }

                    // If the task is cancelled, a message dialog is shown whose confirm button
                    // closes the loading dialog.
                    @Override
                    protected void onCancelled() {
                        failDialog = new MaterialDialog(context).setTitle("温馨提示").setMessage("视频上传失败，请再次上传。").setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtils.closeDialog(context, dialog);

                            }
                        });
                        UIUtils.doDialog(context, failDialog);
                        super.onCancelled();
                    }
                };
                asyncTask.execute();
            }
        } else {

            // Image branch, the same as onLoadImage: compress, copy over the original, then post 2
            // (PICUTRE).
            key = getName() + ".png";
            netUrl = domain + key;

            Tiny.BatchFileCompressOptions options = new Tiny.BatchFileCompressOptions();
            Tiny.getInstance().source(mData.toString()).asFile().withOptions(options).compress(new FileCallback() {
                @Override public void callback(boolean isSuccess, String outfile, Throwable t) {
                    if (isSuccess) {
                        CommonFileUtils.CopySdcardFile(outfile, mData.toString());
                        handler.sendEmptyMessage(2);
                    } else {
                        UIUtils.t("图片压缩失败", false, 1);
                    }
                }
            });

        }
        return netUrl;
    }

    /**
     * 上传图片/视频的方法
     *
     * @param data     上传的数据源
     * @param saveName 获取到的保存一些信息
     * @param priOpub  公开和私有
     * @return 上传后的网络地址
     */
    public String onLoadOrder2(File data, final String saveName, int priOpub) {
        // Same as onLoadOrder, except the image branch skips Tiny compression and posts PICUTRE
        // directly. The original file is uploaded and then deleted unless its path contains "mp4".
        initDialog();
        if (priOpub == PUB) {
            domain = "http://imagepub.storage.example/";
            bucket = "hjbpublic";
        } else {
            domain = "http://imagepri.storage.example/";
            bucket = "hjbprivate";
        }
        this.saveName = saveName;
        this.mData = data;
        key = "";
        if (saveName.endsWith(".mp4")) {

            textView.setText("努力上传中。。。");
            key = getName() + ".mp4";
            netUrl = domain + key;
            LogUtil.e(Build.DEVICE + ":" + Build.MODEL);
            if (mData.length() < 6000000) {
                // 1 is the VIDEO code.
                handler.sendEmptyMessage(1);
            } else {
                AsyncTask asyncTask = new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] params) {
                        LocalMediaConfig mediaConfig = new LocalMediaConfig.Buidler()
                                .setVideoPath(mData.toString())//需要压缩的视频路径
                                .captureThumbnailsTime(1)//视频截图所需位置
                                .doH264Compress(new AutoVBRMode(40))//开始h264压缩并所需的动态比特率
                                .setFramerate(10)//压缩帧数
                                .setScale(1.0f)//压缩分辨率
                                .build();
                        String mVideoPath = new LocalMediaCompress(mediaConfig).startCompress().getVideoPath();
                        mData = new File(mVideoPath);
                        return null;
                    }

                    @Override
                    protected void onPreExecute() {
                        UIUtils.doDialog(context, dialog);
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        super.onPreExecute();
                    }

                    @Override
                    protected void onProgressUpdate(Object[] values) {

                        super.onProgressUpdate(values);
                    }

                    @Override
                    protected void onPostExecute(Object o) {
                        handler.sendEmptyMessage(1);
                        super.onPostExecute(o);
                    }

                    @Override
                    protected void onCancelled() {
                        failDialog = new MaterialDialog(context).setTitle("温馨提示").setMessage("视频上传失败，请再次上传。").setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtils.closeDialog(context, dialog);

                            }
                        });
                        UIUtils.doDialog(context, failDialog);
                        super.onCancelled();
                    }
                };
                asyncTask.execute();
            }
        } else {

            key = getName() + ".png";
            netUrl = domain + key;
            handler.sendEmptyMessage(PICUTRE);
        }
        return netUrl;
    }

    /**
     * Replaces any earlier listener, and it is read when an upload succeeds.
     */
    public void setOnLoadCompleteListener(OnOnLoadCompleteListener onLoadCompleteListener) {
        this.mOnOnLoadCompleteListener = onLoadCompleteListener;
    }

    public interface OnOnLoadCompleteListener {
        void onOnLoadComplete(Bitmap bitmap);
    }

    /**
     * Builds two new dialogs on each call. One is a progress dialog with a 0–100
     * NumberProgressBar; the other is a loading dialog whose TextView the video branch relabels.
     * It must run before dialog, textView or numberBar are used.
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

    /**
     * Dialog shown when the video compression task is cancelled.
     */
    private MaterialDialog failDialog;

    /**
     * Closes both the loading and the progress dialog; used on failure, on token errors and when
     * progress reaches 99%.
     */
    private void closeAllDialog() {
        UIUtils.closeDialog(context, dialog);
        UIUtils.closeDialog(context, progressDialog);
    }

}
