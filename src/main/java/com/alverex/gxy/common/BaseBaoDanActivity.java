/*
 * Abstract base for the insurance order screens: it carries the order form values, two cloud
 * uploaders and an image chooser that subclasses fill in, and it handles the shared terms dialog,
 * the example media and the routing of activity results. The button helpers attach click listeners
 * that build a service-terms dialog each time the button is clicked. onActivityResult maps each
 * camera, video and picker request code to a call on choiseImage, and onDestroy clears the saved
 * order.
 */
package com.alverex.gxy.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alverex.gxy.R;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.utils.ChoiseImage2;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.QiNiuUtils2;
import com.alverex.gxy.utils.TypeUtil;
import com.alverex.gxy.utils.video.PictureUtils;
import com.alverex.gxy.utils.video.VideoUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBaoDanActivity extends BaseActivity {


    //购保数据
    protected int insuranceType = 300, insuranceAccount;//购保的类型id 投保金额
    protected String trueName, userPhone, userIdCard, storeId, storeRemark, orderNo, phoneType, price, imei, phoneNumber;
    protected BaoDan baodan;
    protected String[] itemcurrent;
    protected QiNiuUtils2 qiNiuUtils = new QiNiuUtils2(this);
    // The photo has its own uploader, since an uploader holds one file and one completion
    // listener, and a photo may be picked while the video is still uploading.
    protected QiNiuUtils2 qiNiuUtilsPic = new QiNiuUtils2(this);


    //图片视频
    protected ChoiseImage2 choiseImage;
    protected String[] img_headItems1 = {"拍摄", "从相册中选取"},
            img_headItems2 = {"重新拍摄", "从手机中选取", "查看所选视频"};


    /**
     * The terms text is looked up inside onClick, not when the listener is attached, so it
     * reflects insuranceType at the moment of the click; the empty positive-button handler leaves
     * the dialog to close on its own.
     */
    public void getOrderArgment(TextView tvButton) {
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //服务条例
                View view1 = View.inflate(mContext, R.layout.dialog_content, null);
                TextView textView = (TextView) view1.findViewById(R.id.textview);
                textView.setText(TypeUtil.getOrderAgrementwith1(insuranceType) + "\n【注意事项】服务过程中，如遇不开机/边框变形，需用户维修正常后，方可进行售后处理。");
                AlertDialog dialog = new AlertDialog.Builder(mContext)
                        .setView(view1)
                        .setTitle("服务条例")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .show();
            }
        });
    }

    public void getOrderArgmentNew(TextView tvButton) {
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //服务条例
                View view1 = View.inflate(mContext, R.layout.dialog_content, null);
                TextView textView = (TextView) view1.findViewById(R.id.textview);
                // Unlike getOrderArgment, this always shows the terms for type 301, whatever
                // insuranceType holds.
                textView.setText(TypeUtil.getOrderAgrementwith1(301) + "\n【注意事项】服务过程中，如遇不开机/边框变形，需用户维修正常后，方可进行售后处理。");
                AlertDialog dialog = new AlertDialog.Builder(mContext)
                        .setView(view1)
                        .setTitle("服务条例")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .show();
            }
        });
    }



    protected static final String picExample = "http://media.example/1592273315571";
    protected static final String picExampleNew = "https://media.example/new_pic.png";
    protected static final String vidExample = "https://media.example/video-example-20200616.mp4";
    /**
     * Shows picExampleNew through showPicture, not picExample.
     */
    protected void playPicExample() {
        showPicture(picExampleNew);
    }

    protected void playVidExample() {
        playVideo(vidExample, "示例视频");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs clearOrder after the base teardown, each time the screen is destroyed.
        MySharePreference.clearOrder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch requires RESULT_OK, so a cancelled capture or pick matches none of them and
        // does nothing. The first four branches call choiseImage with no null check, so it must be
        // set before any of those requests starts. For 188, the compressed path is used when
        // isCompressed is true, and the original path otherwise.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Only the first returned video path is passed on; code 1002 instead reads a single
            // path from the resultKey extra.
            ArrayList<String> videopaths = (ArrayList<String>) VideoUtils.getVideoPaths(requestCode, resultCode, data);
            choiseImage.dealWithVideo(requestCode, data, videopaths.get(0));
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            String saveVideoFilePath = data.getStringExtra("resultKey");
            choiseImage.dealWithVideo(requestCode, data, saveVideoFilePath);
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            List<String> pic = PictureUtils.getImagePaths(requestCode, resultCode, data);
            Log.d("这里是图片", "onActivityResult: " + pic.get(0));
            //直接传递路径，不传递data
            choiseImage.dealWithPicNew(pic.get(0));
        } //关于pictureselect的监听
        else if (requestCode == 188 && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
            choiseImage.dealWithVideo(requestCode, data, selectListPic.get(0).isCompressed() ? selectListPic.get(0).getCompressPath() : selectListPic.get(0).getPath());

        } else if (resultCode == RESULT_OK && choiseImage != null) {
            // Any other successful request code passes the same result to both the video handler,
            // with an empty path, and the picture handler; this is the only branch that checks
            // choiseImage for null.
            choiseImage.dealWithVideo(requestCode, data, "");
            choiseImage.dealWithPic(requestCode, data);
        }
    }
}
