/*
 * Lets an activity take or pick a photo or video through a chooser dialog, then hands the
 * resulting file to a registered callback. choisePic, choiseYt and choiseVid store request codes,
 * set the target file and show the dialog. The host activity must then forward its activity
 * results to dealWithPic, dealWithPicNew or dealWithVideo. Those methods read the chosen path,
 * optionally crop it with uCrop, and call DealWithThePic or DealWithTheVid. The request codes,
 * photofile and currentVideoPath are instance state shared between the dialog step and the result
 * step, so the same instance must handle both.
 */
package com.alverex.gxy.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alverex.gxy.R;
import com.alverex.gxy.activitys.video.EasyVideoRecorderActivity;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.video.PictureUtils;
import com.alverex.gxy.utils.video.VideoUtils;
import com.telnolin.lib_common.utils.MyFileUtils;
import com.telnolin.lib_common.utils.UIUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

/**
 * 照片、视频选择工具
 */
public class ChoiseImage2 {

    public static final int PHOTO_CLIP = 3;
    /**
     * Set by choisePic and choiseYt; dealWithPic compares result codes against it to spot an album
     * pick.
     */
    private int PHOTO_REQUEST;
    private int CAMERA_REQUEST;// 相机请求
    private int V_XUAN;// 视频选择
    private static final int REQUEST_CODE_VIDEO = 1002;
    /**
     * Single working file: camera output, the copy of an album pick, and both the crop input and
     * the crop output.
     */
    private File photofile;//照片的文件

    /**
     * Shows the dialogs and starts every sub-activity, so all results come back to this activity's
     * onActivityResult.
     */
    private Activity context;
    private String currentVideoPath;
    /**
     * When true, picture results go through doClip, and the callback fires only when
     * UCrop.REQUEST_CROP comes back.
     */
    private boolean needClip = false;// 是否需要剪裁

    public ChoiseImage2(Activity context) {
        this.context = context;
    }

    /**
     * Option 0 captures with the camera under CAMERA_REQUEST; option 1 hands off to
     * PictureUtils.open instead of the album request.
     */
    public void choisePic(int photorRequest, int cameraRequest, String file) {

        this.PHOTO_REQUEST = photorRequest;//相册请求码
        this.CAMERA_REQUEST = cameraRequest;//相机请求码

        // photofile must be set here before getPicCa or dealWithPic run, because both read or
        // write it.
        photofile = new File(MyFileUtils.getAddress(file));

        // Inflated without a parent and used only as the dialog's custom title.
        View outerView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.alertdialog_title, null);
        TextView textView = (TextView) outerView.findViewById(R.id.txtPatient);

        String name = "照片上传";

        textView.setText(name);

        String[] items = new String[]{"拍照", "从相册中选取"};
        new AlertDialog.Builder(context)
                .setCustomTitle(outerView)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // which is the tapped index in items: 0 is take photo, 1 is choose from
                        // album.
                        switch (which) {
                            case 0:
                                getPicCa();

                                break;

                            case 1:
                                PictureUtils.open(context);

                                break;
                        }
                    }
                }).show();

    }
    /**
     * Same dialog as choisePic, but the album option uses getPicFromPhoto, so its result returns
     * under PHOTO_REQUEST to dealWithPic.
     */
    public void choiseYt(int photorRequest, int cameraRequest, String file) {

        this.PHOTO_REQUEST = photorRequest;
        this.CAMERA_REQUEST = cameraRequest;

        photofile = new File(MyFileUtils.getAddress(file));

        View outerView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.alertdialog_title, null);
        TextView textView = (TextView) outerView.findViewById(R.id.txtPatient);
        String name = "照片上传";
        textView.setText(name);
        String[] items = new String[]{"拍照", "从相册中选取"};
        new AlertDialog.Builder(context)
                .setCustomTitle(outerView)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        switch (which) {
                            case 0:
                                getPicCa();

                                break;

                            case 1:
                                getPicFromPhoto();

                                break;
                        }
                    }
                }).show();

    }

    /**
     * @param photorRequest   未使用
     * @param cameraRequest   视频选择请求码
     * @param itemcurrent     传入的item的值
     */
    public void choiseVid(int photorRequest, int cameraRequest, final String[] itemcurrent) {
        // Only this code is kept; dealWithVideo matches it to recognise a gallery video pick.
        this.V_XUAN = cameraRequest;

        View outerView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.alertdialog_title, null);
        TextView textView = (TextView) outerView.findViewById(R.id.txtPatient);

        String name = "视频上传";

        textView.setText(name);

        new android.app.AlertDialog.Builder(context)
                .setCustomTitle(outerView)
                .setItems(itemcurrent, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // The index is into itemcurrent: 0 records with EasyVideoRecorderActivity
                        // under REQUEST_CODE_VIDEO, 1 opens VideoUtils, and 2 plays
                        // currentVideoPath. Any further entries do nothing. Choosing 2 casts
                        // context to BaseActivity, so the host must be one whenever a third item
                        // is offered.
                        switch (which) {

                            case 0:
                                Intent intent = new Intent(context, EasyVideoRecorderActivity.class);
                                context.startActivityForResult(intent, REQUEST_CODE_VIDEO);
                                break;
                            case 1:
                                VideoUtils.open(context);
                                break;
                            case 2:
                                ((BaseActivity)context).playVideo(currentVideoPath,"");
                                break;

                        }
                    }
                }).show();
    }

    /**
     * 照片选择的处理的返回
     *
     * @param requestCode
     * @param data
     */
    public void dealWithPic(int requestCode, Intent data) {

        // Album branch: reads the MediaStore DATA path of the returned uri and copies that file
        // into photofile, so cropping and uploading work on one known file.
        if (requestCode == PHOTO_REQUEST && data != null) {
            Uri uri = data.getData();
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            ContentResolver mResolver = context.getContentResolver();
            Cursor c = mResolver.query(uri, filePathColumns, null, null, null);
            if (c == null) {
                UIUtils.t("图片cursor为空", false, 1);
                return;
            }
            // Only the first row of the cursor is read.
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePathColumns[0]);
            String imagePath = c.getString(columnIndex);
            c.close();
            // Appending "" turns the File into its path string for the copy call.
            MyFileUtils.CopySdcardFile(imagePath, photofile + "");

            if (dealWithThePic != null) {
                // With clipping on, the return defers the callback until the crop result arrives.
                if (needClip) {
                    doClip();
                    return;
                }
                dealWithThePic.showPictureAndUpLoad(photofile);
            }

        }
        // The camera wrote straight to photofile through EXTRA_OUTPUT, so the file existing stands
        // for a successful capture; data is not read.
        if (requestCode == CAMERA_REQUEST && photofile.exists()) {
            if (dealWithThePic != null) {
                if (needClip) {
                    doClip();
                    return;
                }
                dealWithThePic.showPictureAndUpLoad(photofile);
            }

        }

        // The crop writes back over photofile, so the callback receives the same file, now
        // cropped.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (dealWithThePic != null) {
                dealWithThePic.showPictureAndUpLoad(photofile);
            }
        }

    }

    /**
     * Clears the video path; with clipping on, the given path is copied into photofile and that
     * copy is cropped.
     */
    public void dealWithPicNew(String path){
        currentVideoPath = "";

        if (dealWithThePic != null) {
            if (needClip) {
                MyFileUtils.CopySdcardFile(path, photofile + "");
                doClip();
            }
            else dealWithThePic.showPictureAndUpLoad(new File(path));
        }
    }

    // 执行图片剪裁
    private void doClip() {

        // Crop settings: JPEG output at quality 90, the main theme color on the toolbar and status
        // bar, a fixed 16:9 frame, and the bottom controls shown.
        UCrop.Options options = new UCrop.Options();
        // 压缩格式
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // 压缩质量
        options.setCompressionQuality(90);

        //设计主题色调
        options.setToolbarColor(context.getResources().getColor(R.color.colorMain));
        options.setStatusBarColor(context.getResources().getColor(R.color.colorMain));

        //设置手势
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);

        //固定裁剪框，显示底部控制栏
        options.setFreeStyleCropEnabled(false);
        options.setHideBottomControls(false);


        // Source and destination are the same uri, so a finished crop replaces photofile's
        // contents in place.
        UCrop uCrop = UCrop.of(Uri.fromFile(photofile), Uri.fromFile(photofile))
                .withAspectRatio(16, 9);
        uCrop.withOptions(options);
        // The result returns to context's onActivityResult with UCrop.REQUEST_CROP, which
        // dealWithPic handles.
        uCrop.start(context);
    }

    public String getCurrentVideoPath() {
        return currentVideoPath;
    }

    public void setCurrentVideoPath(String currentVideoPath) {
        this.currentVideoPath = currentVideoPath;
    }

    /**
     * 视频的录制
     *
     * @param requestCode
     * @param data
     */
    public void dealWithVideo(int requestCode, Intent data,String path) {
        // A non-blank path takes priority over requestCode and data. Example: "/v/a.mp4" becomes
        // currentVideoPath and goes straight to the callback. "  " trims to empty and falls
        // through to the gallery branch. path must be non-null, since trim is called on it.
        currentVideoPath = "";
        if (!TextUtils.isEmpty(path.trim())){
            currentVideoPath = path;
            if (this.dealWithTheVid != null) {
                dealWithTheVid.showVideoAndUpLoad(path);
            }
            return;
        }
        //录像和相册
        if (requestCode == V_XUAN) {//相册选择调用的是这里
             if ( data == null) {
                return;
            }
            //获得路径
            Uri uri = data.getData();
            // The path is taken from the DATA column of the picked video's uri.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            currentVideoPath = cursor.getString(columnIndex);
            Log.d("currentVideoPath++", "currentVideoPath: " + currentVideoPath);
            if (currentVideoPath != null && !currentVideoPath.equals("")) {
                // A path ending in "jpg" in any case, e.g. "/x/A.JPG", is rejected with a toast,
                // and no callback runs.
                if(currentVideoPath.toLowerCase().endsWith("jpg")){
                    UIUtils.t("您选择的录像格式不正确",false,1);
                    return;
                }
            }


            cursor.close();

            // A null or empty path toasts a request to use the recording option instead.
            if (currentVideoPath != null && !currentVideoPath.equals("")) {
                if (this.dealWithTheVid != null) {
                    dealWithTheVid.showVideoAndUpLoad(currentVideoPath);
                }
            } else {
                UIUtils.t("请使用拍摄功能重新上传",false,1);
            }

        }
    }
    /**
     * The callbacks are optional; every deal method checks for null before calling them.
     */
    public void setDealWithTheVid(DealWithTheVid dealWithTheVid) {
        this.dealWithTheVid = dealWithTheVid;
    }

    public void setDealWithThePic(DealWithThePic dealWithThePic) {
        this.dealWithThePic = dealWithThePic;
    }

    private DealWithThePic dealWithThePic;

    private DealWithTheVid dealWithTheVid;

    /**
     * 图片处理完成后的回调
     */
    public interface DealWithThePic {
        void showPictureAndUpLoad(File file);
    }

    /**
     * Receives the video as a path string, not a File.
     */
    public interface DealWithTheVid {
        void showVideoAndUpLoad(String filename);
    }

    /**
     * 拍照获取图片
     */
    private void getPicCa() {
        //照相获取图片
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Pointing the camera at photofile makes it write the image there; dealWithPic then checks
        // that file under CAMERA_REQUEST.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(photofile));
        context.startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * 从图库中获得照片
     */
    private void getPicFromPhoto() {
        //从相册中选取图片
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Any image type may be picked; the chosen uri comes back in the result data under
        // PHOTO_REQUEST.
        intent.setType("image/*");
        context.startActivityForResult(intent, PHOTO_REQUEST);
    }

    /**
     * Must be set before the picture result arrives, because the deal methods read it at that
     * point.
     */
    public void setNeedClip(boolean needClip) {
        this.needClip = needClip;
    }
}
