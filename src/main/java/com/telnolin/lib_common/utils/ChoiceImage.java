/*
 * Drives taking or picking a photo, optionally cropping it with UCrop, and reading a video path,
 * all for an Activity context. The entry methods store the caller's request codes and a target
 * File in fields, then launch the camera or gallery with startActivityForResult. The host Activity
 * must forward its results to dealWithPic or dealWithVideo, which compare the codes against those
 * fields. Results reach the caller only through the DealWithThePic and DealWithTheVid callbacks,
 * so those must be set before the result arrives.
 */
package com.telnolin.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.telnolin.lib_common.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

/**
 *  拍照 录像 选照片，视频
 */

public class ChoiceImage {

    /**
     * Both codes are overwritten by every entry method and read both when launching and in
     * dealWithPic. If a caller passes the same value for both, dealWithPic tells them apart only
     * by whether data is non-null.
     */
    private int PHOTO_REQUEST;
    private int CAMERA_REQUEST;
    private int V_XUAN;     // 选择视频码
    /**
     * The same File is the camera's output target, the copy target for a gallery pick, and both
     * source and destination of the crop, so the callback always receives this one path.
     */
    private File photofile;     // 照片存储位置
    public static final int PHOTO_CLIP = 3;        // 裁切照片码

    private Context context;

    private DealWithThePic dealWithThePic;      //  接口对象私有化

    private DealWithTheVid dealWithTheVid;      //  接口对象私有化

    /**
     * While false, results go straight to showPictureAndUpLoad; setNeedClip(true) routes them
     * through doClip first.
     */
    private boolean needClip = false;       //  是否需要裁切照片


    /**
     * Crop aspect ratio, 16:9 by default. Only the three-argument setNeedClip changes it, and
     * doClip passes x then y to UCrop.
     */
    private int x = 16;

    private int y = 9;

    /**
     * 对照片的操作
     */
    public interface DealWithThePic {
        void showPictureAndUpLoad(File photofile);
    }

    /**
     * 对视频的操作
     */
    public interface DealWithTheVid {
        void showVideoAndUpLoad(String videoAddress);
    }

    /**
     * 必须调用的方法
     * @param activity activity
     */
    public ChoiceImage(Context activity){
        // Stored as given. getPicCa, getPicFromPhoto, doClip and the gallery branch of dealWithPic
        // cast it to Activity, so it must be one when they run.
        this.context = activity;
    }

    /**
     * 拍照
     * @param photo     从相册中选择码
     * @param camera    通过相机拍照码
     * @param string    照片存储位置
     */
    public void takePhoto(int photo, int camera,String string){
        PHOTO_REQUEST = photo;
        CAMERA_REQUEST = camera;
        // Built before launching so the camera has an output target; the path is what
        // CommonFileUtils.getAddress returns for string.
        photofile = new File(CommonFileUtils.getAddress(string));
        // Goes straight to the camera, with no chooser dialog.
        getPicCa();
    }

    /**
     * 从相册中选择
     * @param photo     从相册中选择码
     * @param camera    通过相机拍照码
     * @param string    照片存储位置
     */
    public void getImageFromPhoto(int photo, int camera,String string){
        PHOTO_REQUEST = photo;
        CAMERA_REQUEST = camera;
        photofile = new File(CommonFileUtils.getAddress(string));
        // Goes straight to the gallery picker, with no chooser dialog.
        getPicFromPhoto();
    }

    /**
     * 选择照片
     * @param photo     从相册中选择码
     * @param camera    通过相机拍照码
     * @param string    照片存储位置
     */
    public void choisePic(int photo, int camera,String string) {
        PHOTO_REQUEST = photo;
        CAMERA_REQUEST = camera;
        photofile = new File(CommonFileUtils.getAddress(string));

        // The title view is inflated from the application context, while the dialog itself is
        // built on the given context.
        View alertDialog = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.alertdialog_title, null);
        TextView txtPatient = (TextView) alertDialog.findViewById(R.id.txtPatient);
        txtPatient.setText("照片上传");

        String[] items = new String[]{"拍照", "从相册中选取"};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setCustomTitle(alertDialog).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Indexes follow the items array: 0 opens the camera, 1 opens the gallery, and any
                // other value does nothing.
                switch (i) {
                    case 0: // 拍照
                        getPicCa();
                        break;
                    case 1: // 相册
                        getPicFromPhoto();
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    /**
     * 辅助记录录像文件的存放位置
     */
    private String currentVideoPath;

    /**
     * Reports the path of the last video dealWithVideo read. It is reset to an empty string at the
     * start of every dealWithVideo call and then set to the path found, if any.
     */
    public String getCurrentVideoPath(){
        return currentVideoPath;
    }

    public void setCurrentVideoPath(String currentVideoPath){
        this.currentVideoPath = currentVideoPath;
    }

    /**
     * 选择
     * @param photo     从相册中选择码
     * @param camera    通过相机拍照码
     */
    public void choiseYt(int photo, int camera,String string) {
        // Same steps as choisePic: stores the codes and the File, then shows the same two-item
        // chooser.
        PHOTO_REQUEST = photo;
        CAMERA_REQUEST = camera;
        photofile = new File(CommonFileUtils.getAddress(string));
        View alertDialog = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.alertdialog_title, null);
        TextView txtPatient = (TextView) alertDialog.findViewById(R.id.txtPatient);
        txtPatient.setText("照片上传");
        String[] items = new String[]{"拍照", "从相册中选取"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCustomTitle(alertDialog).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                switch (i) {
                    case 0: // 拍照
                        getPicCa();
                        break;
                    case 1: // 相册
                        getPicFromPhoto();
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    /**
     * 处理拍照，相册返回结果
     * @param requestCode       主Activity中，收到此Activity的返回码
     * @param data              处理后的数据
     */
    public void dealWithPic(int requestCode, Intent data) {
        // 拍照和相册的请求码可能相同，因此需要加上data不为空的判断。
        if (requestCode == PHOTO_REQUEST && data != null) {
            // A gallery result carries a content Uri. Querying its MediaStore DATA column gives a
            // file path, which is copied into photofile so the rest of the flow works on one file,
            // as it does with the camera.
            Uri uri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = ((Activity)context).getContentResolver().query(uri, proj, null, null, null);
            // With no cursor, only a toast is shown; the callback is not called.
            if (actualimagecursor == null) {
                UIUtils.t("图片cursor为空", false, Toast.LENGTH_LONG);
                return;
            }
            actualimagecursor.moveToFirst();
            String img_path = actualimagecursor.getString(actualimagecursor.getColumnIndex(proj[0]));
            actualimagecursor.close();
            CommonFileUtils.CopySdcardFile(img_path, photofile + "");
            if (dealWithThePic != null){
                // With cropping on, the callback waits: doClip starts UCrop, and the cropped file
                // is delivered later by the code 69 branch.
                if (needClip){
                    doClip();
                    return;
                }else {
                    dealWithThePic.showPictureAndUpLoad(photofile);
                }
            }
            // Returning here keeps a gallery result from falling into the camera check below. If
            // no DealWithThePic is set, nothing happens at all.
            return;
        }
        // The camera writes to the EXTRA_OUTPUT file and its result data is not used, so photofile
        // existing is the test; if the file does not exist, nothing is delivered.
        if (requestCode == CAMERA_REQUEST && photofile.exists()) {
            if (dealWithThePic != null){
                if (needClip){
                    doClip();
                    return;
                }else {
                    dealWithThePic.showPictureAndUpLoad(photofile);
                }
            }
        }

        // 裁切完成的返回码
        if (requestCode == 69){
            if (dealWithThePic != null){
                dealWithThePic.showPictureAndUpLoad(photofile);
            }
        }

    }

    private void doClip(){

        // Output is saved as JPEG at quality 90.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);

        // 修改标题栏颜色
        options.setToolbarColor(context.getResources().getColor(R.color.colorMain));
        // 修改状态栏颜色
        options.setStatusBarColor(context.getResources().getColor(R.color.colorMain));
        // 允许的手势
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        // Free-style off keeps the crop box locked to x:y: 16:9 by default, or square after
        // setNeedClip(true, 1, 1).
        options.setFreeStyleCropEnabled(false);
        options.setHideBottomControls(false);
        // Source and destination are the same Uri, so the cropped image replaces the original file
        // in place.
        UCrop uCrop = UCrop.of(Uri.fromFile(photofile), Uri.fromFile(photofile)).withAspectRatio(x,y);
        uCrop.withOptions(options);
        uCrop.start((Activity) context);
    }

    /**
     * 处理视频返回信息
     * @param requestCode       主Activity中，收到此Activity的返回码
     * @param data              返回的数据
     * @param videoPath         录像的存放地址
     */
    public void dealWithVideo(int requestCode, Intent data, String videoPath) {
        // A non-empty videoPath wins: it is taken as the video, and requestCode and data are
        // ignored. videoPath must be non-null, since trim is called on it.
        currentVideoPath = "";
        if (!TextUtils.isEmpty(videoPath.trim())){
            currentVideoPath = videoPath;
            if (dealWithTheVid != null){
                dealWithTheVid.showVideoAndUpLoad(videoPath);
            }
            return;
        }

        // Otherwise only a result matching V_XUAN is read, using the same MediaStore DATA lookup
        // as the gallery photo branch.
        if (requestCode == V_XUAN) {
            if (data == null) {
                return;
            }
            Uri videoUrl = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = context.getContentResolver().query(videoUrl, proj, null, null, null);
            actualimagecursor.moveToFirst();
            currentVideoPath = actualimagecursor.getString(actualimagecursor.getColumnIndex(proj[0]));
            // A path ending in jpg, in any case, is refused with a toast and no callback, though
            // currentVideoPath still holds that path.
            if (currentVideoPath.toLowerCase().endsWith("jpg")) {
                UIUtils.t("您选择的录像格式不正确", false, Toast.LENGTH_LONG);
                return;
            }
            actualimagecursor.close();

            if (!currentVideoPath.equals("")){
                if (dealWithTheVid != null){
                    dealWithTheVid.showVideoAndUpLoad(currentVideoPath);
                }
            }
        }
    }

    public void setDealWithTheVid(DealWithTheVid dealWithTheVid){
        this.dealWithTheVid = dealWithTheVid;
    }

    public void setDealWithThePic(DealWithThePic dealWithThePic){
        this.dealWithThePic = dealWithThePic;
    }

    /**
     * 选择相机获取图片
     */
    private void getPicCa() {
        // The camera writes straight to photofile, which is why dealWithPic tests
        // photofile.exists() for CAMERA_REQUEST.
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photofile));
        ((Activity)context).startActivityForResult(i, CAMERA_REQUEST);
    }

    /**
     * 从相册中获取图片
     */
    private void getPicFromPhoto() {
        Intent intent1 = new Intent(Intent.ACTION_PICK);
        // Any image MIME type is accepted; the picked item's Uri returns in data for dealWithPic.
        intent1.setType("image/*");
        ((Activity)context).startActivityForResult(intent1, PHOTO_REQUEST);
    }

    /**
     * Leaves the current x:y ratio unchanged.
     */
    public void setNeedClip(boolean needClip) {
        this.needClip = needClip;
    }

    /**
     * The ratio set here is used by every later doClip until changed again.
     */
    public void setNeedClip(boolean needClip, int x,int y) {
        this.needClip = needClip;
        this.x = x;
        this.y = y;
    }

}
