/*
 * Shows one record's details, loaded by its insure id, and lets the user submit a review status
 * change or ask for its video to be converted. initView calls initShow, which finds the id in the
 * intent extras, sends a GET request and, in the DoNet callback, fills the TextViews, stores the
 * raw media addresses and the current status, then resolves those addresses through
 * ImageAndVideoUrl for display. A tap on the submit button is guarded by insureClickFastCheck and
 * goes through submit, which either toggles the status directly or opens a review dialog; both
 * paths end in switchStatus, which finishes the activity with result code 97 on success. Releasing
 * a touch on the video area schedules a handler message that reveals a prompt four seconds later,
 * and tapping that prompt starts the conversion request in dealWithVid.
 */
package com.alverex.gxy.activitys.dailishang;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.PictureActivity;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.TypeUtil;
import com.alverex.gxy.views.ClickFatherAndChildLinearLayout;
import com.alverex.gxy.views.MultiLineRadioGroup;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NumberProgressBar;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class BaoDanAgentDetailActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.rbOrderNo)
    RelativeLayout rbOrderNoRl;
    @BindView(R.id.baodandetail_idcard)
    TextView baodandetailIdcard;
    @BindView(R.id.baodandetail_imei)
    TextView baodandetailImei;
    @BindView(R.id.baodandetail_orderdate)
    TextView baodandetailOrderdate;
    @BindView(R.id.baodandetail_endatdate)
    TextView baodandetailEndatdate;
    @BindView(R.id.baodandetail_phonetype)
    TextView baodandetailPhonetype;
    @BindView(R.id.baodandetail_status)
    TextView baodandetailStatus;
    @BindView(R.id.baodandetail_submit)
    Button baodandetailSubmit;
    @BindView(R.id.info_phone_type)
    TextView info_phone_type;
    @BindView(R.id.info_dw)
    TextView info_dw;
    @BindView(R.id.baodandetail_shop)
    TextView baodandetail_shop;
    @BindView(R.id.baodandetail_phoneprice)
    TextView baodandetailPhoneprice;
    @BindView(R.id.baodandetail_toubaojiage)
    TextView baodandetailToubaojiage;
    @BindView(R.id.baodandetail_address)
    TextView baodandetail_address;
    @BindView(R.id.info_store_remark)
    TextView info_store_remark;
    @BindView(R.id.info_username)
    TextView infoUsername;
    @BindView(R.id.info_orderno)
    TextView infoOrderno;
    @BindView(R.id.info_qrcode)
    ImageView infoQrcode;
    @BindView(R.id.info_contactphone)
    TextView infoContactphone;
    @BindView(R.id.baodandetail_pic)
    ImageView baodandetailPic;
    @BindView(R.id.baodandetail_vid)
    JZVideoPlayerStandard baodandetailVid;
    @BindView(R.id.sign_show)
    ImageView signShowIv;
    @BindView(R.id.baodandetail_vid_cantplay)
    TextView baodandetailVidCantplay;
    @BindView(R.id.baodandetail_vid_ll)
    ClickFatherAndChildLinearLayout baodandetailVidLl;
    @BindView(R.id.progressbar)
    NumberProgressBar progressbar;
    @BindView(R.id.progressbar_ll)
    LinearLayout progressbarLl;

    @BindView(R.id.baodandetail_rbOrder)
    TextView rbOrderTv;
    @BindView(R.id.copy)
    TextView copyTv;


    /**
     * Holds the choice made in the review dialog: its radio listener writes 2 for the pass option
     * and 3 for the no-pass option, and its confirm button reads the value. The initial 1 stays
     * only if that listener has not fired.
     */
    private int authenState = 1;
    /**
     * Raw signature address from the response; the display address resolved from it goes into
     * imageSign.
     */
    private String signUrl;
    private String imageSign;
    /**
     * Resolved address of the main picture, filled by an ImageAndVideoUrl callback; clicking the
     * picture opens this value, not picUrl.
     */
    private String imageUrlcurrent;
    private String picUrl;
    private String vidUrl;
    /**
     * Playable video address: first the one resolved from vidUrl, then replaced by the converted
     * address returned by dealWithVid's request.
     */
    private String vidUrlWithToken;
    private String insureId;
    private String QRcodeUrl;
    /**
     * Status code from the response. It sets the button label and decides what submit does: 1
     * opens the dialog, while 2 and 3 are toggled directly.
     */
    private int oldAuthenStatus;
    /**
     * Set to true when submit is tapped, and reset on a failed request, on dialog cancel and on an
     * unknown status. On success the activity finishes, so the flag is left set.
     */
    private boolean insureClickFastCheck = false;
    public static final int CANTPLAYVIDEO = 10;
    /**
     * Built with the no-argument Handler constructor during activity construction, so it uses the
     * looper of the thread that creates the activity. Its messages can touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CANTPLAYVIDEO) {
                // Clears any other pending messages, so several taps that each queued a delayed
                // message reveal the prompt only once.
                handler.removeCallbacksAndMessages(null);
                baodandetailVidCantplay.setVisibility(View.VISIBLE);
            }
        }
    };
    private BaoDan baoDan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bao_dan_agent_detail;
    }

    @Override
    protected void initTitle() {
        titleName.setText("订单详情");
        setBack(tlCustom);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        initShow();
        initVideo();
    }

    private void initVideo() {
        // Returns false so the touch is not consumed and the player inside still gets it. Each
        // ACTION_UP queues a CANTPLAYVIDEO message 4000 ms later.
        baodandetailVidLl.setMyOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    handler.sendEmptyMessageDelayed(CANTPLAYVIDEO, 4000);
                }
                return false;
            }
        });
    }

    private void initShow() {
        // The id is taken from the first source present: the serialized BaoDan extra, then a plain
        // "insureId" string extra, then the JSON payload stored under the push extra key.
        baoDan = (BaoDan) getIntent().getSerializableExtra("baoDan");
        if (baoDan == null) {
            if (getIntent().getStringExtra("insureId") != null) {
                insureId = getIntent().getStringExtra("insureId");
            } else {
                //jpush传过来的参数，通过极光推送跳转到本界面
                if (getIntent() != null) {
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        // The push payload is a JSON string parsed with fastjson, and insureId is
                        // read from its root object.
                        String extras = bundle.getString("cn.jpush.android.EXTRA");
                        JSONObject jsonRoot = (JSONObject) JSONObject.parse(extras);
                        insureId = jsonRoot.getString("insureId");
                    }
                }
            }
        } else {
            insureId = baoDan.getInsure_id();
        }
        DoNet net = new DoNet() {
            @Override
            public void doWhat(final String onSuccess, int lev) {
                // If the response does not report success, nothing is filled in and the views keep
                // their layout defaults.
                if (!JsonUtil.jsonSuccess_msg(onSuccess)) {
                    return;
                }
                String insureCode = JsonUtil.jsonResultStringCountent(onSuccess, "insureCode");
                // The insure code row is shown only when the code is non-empty, and the copy
                // action later copies this text.
                if (TextUtils.isEmpty(insureCode)) {
                    rbOrderNoRl.setVisibility(View.GONE);
                } else {
                    rbOrderNoRl.setVisibility(View.VISIBLE);
                    rbOrderTv.setText(insureCode);
                }

                String userIdCard = JsonUtil.jsonResultStringCountent(onSuccess, "userIdCard");
                baodandetailIdcard.setText(userIdCard);

                String machineSerialNo = JsonUtil.jsonResultStringCountent(onSuccess, "machineSerialNo");
                baodandetailImei.setText(machineSerialNo);

                String storeRemark = JsonUtil.jsonResultStringCountent(onSuccess, "storeRemark");
                // A null or empty store remark is shown as a fixed placeholder instead of a blank
                // field.
                info_store_remark.setText(storeRemark == null || storeRemark.isEmpty() ? "无" : storeRemark);

                picUrl = JsonUtil.jsonResultStringCountent(onSuccess, "imageUrl");

                vidUrl = JsonUtil.jsonResultStringCountent(onSuccess, "videoUrl");

                signUrl = JsonUtil.jsonResultStringCountent(onSuccess, "autographUrl");

                baodandetailPhonetype.setText(JsonUtil.jsonResultStringCountent(onSuccess, "phoneName"));
                baodandetailOrderdate.setText(JsonUtil.jsonResultStringCountent(onSuccess, "beginDate"));
                baodandetailEndatdate.setText(JsonUtil.jsonResultStringCountent(onSuccess, "endDate"));
                baodandetailPhoneprice.setText(JsonUtil.jsonResultStringCountent(onSuccess, "price"));
                // The amount is read as an integer and shown as its decimal text.
                baodandetailToubaojiage.setText(String.valueOf(JsonUtil.jsonResultIntegerContent(onSuccess, "amount")));
                // The store name comes from the launching intent, not from the response; if it is
                // missing, the field is set to an empty string.
                baodandetail_shop.setText(getIntent().getStringExtra("storeName") == null ? "" : getIntent().getStringExtra("storeName"));
                baodandetail_address.setText(JsonUtil.jsonResultStringCountent(onSuccess, "address"));
                // Only isUsedPhone == 1 selects the first label; any other value, including a
                // missing one, selects the second.
                info_phone_type.setText(JsonUtil.jsonResultIntegerContent(onSuccess, "isUsedPhone") == 1 ? "二手机" : "新机");
                // The type name gets a suffix only when isOverlay == 1; otherwise the name is
                // shown alone.
                info_dw.setText(JsonUtil.jsonResultStringCountent(onSuccess, "insureTypeName") +
                        (JsonUtil.jsonResultIntegerContent(onSuccess, "isOverlay") == 1 ? "(含增值包)" : ""));
                infoUsername.setText(JsonUtil.jsonResultStringCountent(onSuccess, "userName"));
                infoOrderno.setText(JsonUtil.jsonResultStringCountent(onSuccess, "orderNo"));
                infoContactphone.setText(JsonUtil.jsonResultStringCountent(onSuccess, "userPhone"));
                oldAuthenStatus = JsonUtil.jsonResultIntegerContent(onSuccess, "status");
                QRcodeUrl = JsonUtil.jsonResultStringCountent(onSuccess, "QRcodeUrl");

                setDealwith(oldAuthenStatus);

                // Only statuses 2 and 3 relabel the button, with the label for the other of the
                // two states, which matches what submit will toggle to. Status 1 keeps the
                // layout's label.
                if (oldAuthenStatus == 2) {
                    baodandetailSubmit.setText("审核不通过");
                } else if (oldAuthenStatus == 3) {
                    baodandetailSubmit.setText("审核通过");
                }
                baodandetail_shop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // store_id is read from the captured response text when the click happens.
                        // An empty id shows a toast instead of opening the store page.
                        String storeId = JsonUtil.jsonResultStringCountent(onSuccess, "store_id");
                        if (storeId == null || storeId.isEmpty()) {
                            //门店ID为空
                            UIUtils.t("未获取到店铺信息", false, 1);
                        } else {
                            // Opens the store page with type 1 and the store id, under request
                            // code 94. The empty Bundle adds no extras.
                            Intent intent = new Intent(mContext, ShopDetailActivity.class);
                            Bundle bundle = new Bundle();
                            intent.putExtra("type", 1);
                            intent.putExtra("storeIdGet", storeId);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 94);
                        }
                    }
                });
                // Each of the three media addresses is resolved on its own, and the callbacks may
                // arrive in any order. The signature and the picture are loaded only when the
                // resolved address is non-empty, but the field is stored either way.
                new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                    @Override
                    public void onGetNetAddress(String networkUrl) {
                        imageSign = networkUrl;
                        if (!imageSign.equals("")) {
                            new ImageUtil().showImage(BaoDanAgentDetailActivity.this, networkUrl, signShowIv, true);
                        }
                    }
                }).getImageAndVideoUrl(signUrl);
                new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                    @Override
                    public void onGetNetAddress(String networkUrl) {
                        imageUrlcurrent = networkUrl;
                        if (!imageUrlcurrent.equals("")) {
                            new ImageUtil().showImage(BaoDanAgentDetailActivity.this, networkUrl, baodandetailPic, true);
                        }
                    }
                }).getImageAndVideoUrl(picUrl);
                //视频播放
                new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                    @Override
                    public void onGetNetAddress(String networkUrl) {
                        vidUrlWithToken = networkUrl;
                        // Unlike the images, the video is handed to the player even when the
                        // resolved address is empty.
                        playVideo(vidUrlWithToken, baodandetailVid, "");
                    }
                }).getImageAndVideoUrl(vidUrl);
            }
        };
        RequestParams params = new RequestParams("https://api.service.example/ServiceApi/api/service/insure/getInfo.service");
        // The only parameter is insure_id. If no source supplied an id, it is sent as null.
        params.addParameter("insure_id", insureId);
        net.doGet(params.toString(), this, false);
    }

    private void setDealwith(int oldAuthenStatus) {
        // TypeUtil maps the numeric status to the text shown in the status field.
        String orderStateBwith1 = TypeUtil.getOrderStateBwith1(oldAuthenStatus);
        baodandetailStatus.setText(orderStateBwith1);
    }


    /**
     * 审核对话框
     */
    private void showCheckDialog(final String id) {
        // Builds the review dialog from a layout that holds a multi-line radio group and a remark
        // box. The box is shown only for the no-pass choice.
        View view = View.inflate(mContext, R.layout.dialog_check, null);
        MultiLineRadioGroup group = view.findViewById(R.id.check_rg);
        final EditText content = view.findViewById(R.id.check_content);
        group.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.check_pass:
                        content.setVisibility(View.GONE);
                        authenState = 2;
                        break;
                    case R.id.check_nopass:
                        content.setVisibility(View.VISIBLE);
                        authenState = 3;
                        break;
                }
            }
        });
        // Preselects the pass option, so the dialog opens with the remark box hidden and a valid
        // choice already made.
        group.check(R.id.check_pass);
        // Cancelable(false) means back and outside taps do not close the dialog, so either confirm
        // (which sends the request) or cancel (which clears the guard) always runs.
        new AlertDialog.Builder(mContext).setView(view).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String authenRemark;
                // Only a no-pass result (3) sends the typed remark; a pass sends an empty remark.
                if (authenState == 3)
                    authenRemark = content.getText().toString();
                else authenRemark = "";
                // Dialog reviews are sent with flag 0; direct toggles from submit use flag 1.
                switchStatus(id, authenRemark, authenState, 0);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                insureClickFastCheck = false;
            }
        }).setCancelable(false).show();
    }

    /**
     * 审核操作
     */
    private void switchStatus(String id, final String authenRemark, final int authenState, final int flag) {
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String onSuccess, int lev) {
                // On failure, the double-submit guard is cleared so the user can tap submit again.
                if (!JsonUtil.jsonSuccess_msg(onSuccess)) {
                    insureClickFastCheck = false;
                    return;
                }
                Intent intent = new Intent();
                // Returns result code 97 with the new status to the caller before finishing.
                intent.putExtra("status", authenState);
                setResult(97, intent);
                UIUtils.t("提交成功", false, 2);
                ActivityUtils.finishActivity(BaoDanAgentDetailActivity.this, true);
            }
        };
        // Users with type 2 post to the agent check endpoint; all other user types post to the
        // partner endpoint.
        RequestParams params = new RequestParams(MyApplication.mUser.getUserType() == 2
                ? "https://api.service.example/ServiceApi/api/service/agent/insure/check.service"
                : "https://api.service.example/ServiceApi/api/service/partner/insure/check.service");
        params.addParameter("insure_id", id);
        params.addParameter("authenStatus", authenState + "");
        params.addParameter("authenRemark", authenRemark);//驳回时候
        // Flag 0 marks a choice made in the dialog and flag 1 a direct toggle from submit.
        params.addParameter("flag", flag);
        net.doGet(params.toString(), mContext, true);
    }


    @OnClick({R.id.baodandetail_submit, R.id.baodandetail_pic, R.id.info_qrcode, R.id.sign_show, R.id.baodandetail_vid_cantplay, R.id.copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baodandetail_submit:
                // Repeated taps while a submission is pending only show a warning; the flag is
                // cleared by the paths described at its declaration.
                if (insureClickFastCheck) {
                    UIUtils.t("手速太快了，数据提交中，请勿连续点击!", true, 4);
                } else {
                    insureClickFastCheck = true;
                    submit();
                }
                break;
            case R.id.baodandetail_pic:
                showPicture(imageUrlcurrent);
                break;
            case R.id.info_qrcode:
                // The QR address is stored from the response but is not resolved like the other
                // images, so it is opened as received.
                showPicture(QRcodeUrl, null, 0);
                break;
            case R.id.sign_show:
                showPicture(imageSign);
                break;
            case R.id.baodandetail_vid_cantplay:
                dealWithVid(view);
                break;
            case R.id.copy:
                // Copies the text currently shown in the insure code row; if that row was hidden,
                // this is the layout's default text.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(rbOrderTv.getText().toString());
                ToastUtils.showShort("复制成功");
                break;
        }
    }

    /**
     * After confirmation, posts the current playable address and the insure id for conversion. On
     * success, the returned address replaces vidUrlWithToken and is played at once.
     */
    private void dealWithVid(final View view) {
        new AlertDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("确定对该视频进行转码？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DoNet net = new DoNet() {
                            @Override
                            public void doWhat(String onSuccess, int lev) {
                                if (!JsonUtil.jsonSuccess_msg(onSuccess)) {
                                    return;
                                }
                                //把vidUrlWithToken由转码前换成转码后
                                vidUrlWithToken = JsonUtil.jsonResult(onSuccess);
                                playVideo(vidUrlWithToken, baodandetailVid, "");
                                // Sets result 97 with a refresh flag but keeps the activity open,
                                // so the caller sees the result only when the user leaves.
                                Intent intent = new Intent();
                                intent.putExtra("refresh", true);
                                setResult(97, intent);
                            }
                        };
                        JSONObject object = new JSONObject();
                        object.put("videoUrl", vidUrlWithToken);
                        object.put("insureId", insureId);
                        net.doPost(object, "https://api.service.example/ServiceApi/api/service/system/ConvertVedio.service", mContext, true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 审核提交
     */
    private void submit() {
        // For example, status 2 is sent as 3 with flag 1, and status 3 as 2 with flag 1; status 1
        // needs a choice from the dialog, and any other value is rejected with a toast.
        if (oldAuthenStatus == 2) {
            switchStatus(insureId, "", 3, 1);
        } else if (oldAuthenStatus == 3) {
            switchStatus(insureId, "", 2, 1);
        } else if (oldAuthenStatus == 1) {
            showCheckDialog(insureId);
        } else {
            UIUtils.t("审核状态有误", false, 4);
            // Clears the guard set in onViewClicked, because no request is made for an unknown
            // status.
            insureClickFastCheck = false;
        }
    }

    @Override
    public void showPicture(String bigUrl, ArrayList<String> imgUrls, int index) {
        // A null list is replaced with an empty one, so the picture screen always receives an
        // images list.
        if (imgUrls == null) {
            imgUrls = new ArrayList<>();
        }
        // An empty or null address shows a toast and opens nothing. This happens when a media
        // address resolved to an empty string.
        if (TextUtils.isEmpty(bigUrl)) {
            UIUtils.t("图片链接为空", false, 1);
        } else {
            // The picture screen receives the main address under "image", the list under "images"
            // and the start index under "position".
            Intent intent = new Intent(mContext, PictureActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("image", bigUrl);
            bundle.putStringArrayList("images", imgUrls);
            bundle.putInt("position", index);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void showPicture(String bigUrl, ArrayList<String> imgUrls) {
        // Delegates to the three-argument form with index 0.
        showPicture(bigUrl, imgUrls, 0);
    }

    @Override
    public void showPicture(String bigUrl) {
        // Delegates with no list and index 0; the three-argument form turns the null into an empty
        // list.
        showPicture(bigUrl, null, 0);
    }


    /**
     * Written by the download thread in returnBitMap and read by the method that starts it.
     */
    private Bitmap bitmap;

    /**
     * Downloads and decodes an image on a new thread into the bitmap field. The method returns the
     * field's value at the moment the thread starts, so this call's image is available only
     * through the field after the thread has finished.
     */
    public Bitmap returnBitMap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {

                    HttpURLConnection conn = (HttpURLConnection) myFileUrl
                            .openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream inputStream = conn.getInputStream();
                    // decodeStream reads the whole connection stream into a Bitmap, and the stream
                    // is closed afterwards.
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
        return bitmap;
    }

}
