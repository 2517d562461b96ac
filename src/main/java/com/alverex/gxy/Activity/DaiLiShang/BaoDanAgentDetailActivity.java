/*
 * Shows one BaoDan order that arrives in the launching Intent and lets the user change its review
 * status or ask for video conversion. initView first fills the store and phone fields from the
 * extra. A GET then fetches the id card, serial number and media paths, and those paths are
 * resolved asynchronously to addresses that load the picture and start the video player. Taps on
 * the picture, the submit button and the can't-play hint all arrive through onViewClicked. Status
 * changes and conversion post JSON to the server and report back to the caller with result code
 * 97.
 */
package com.alverex.gxy.Activity.DaiLiShang;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.ImageAndVideoUrl;
import com.alverex.gxy.Utils.ImageUtil;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.TypeUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.ClickFatherAndChildLinearLayout;
import com.alverex.gxy.View.MultiLineRadioGroup;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.common.BaseActivity;

import org.xutils.http.RequestParams;

public class BaoDanAgentDetailActivity extends BaseActivity {


    /**
     * Order passed in as the serializable extra "baoDan". Its status picks the branch that submit
     * takes, and its id goes with every request.
     */
    private BaoDan baoDan;
    @BindView(R.id.baodandetail_vid_cantplay)
    TextView baodandetailVidCantplay;
    @BindView(R.id.baodandetail_vid_ll)
    ClickFatherAndChildLinearLayout baodandetailVidLl;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.baodandetail_storename)
    TextView baodandetailStorename;
    @BindView(R.id.baodandetail_imei)
    TextView baodandetailImei;
    @BindView(R.id.baodandetail_phonetype)
    TextView baodandetailPhonetype;
    @BindView(R.id.baodandetail_phonenumber)
    TextView baodandetailPhonenumber;
    @BindView(R.id.baodandetail_idcard)
    TextView baodandetailIdcard;

    @BindView(R.id.baodandetail_submit)
    Button baodandetaildealwith;
    @BindView(R.id.baodandetail_pic)
    ImageView baodandetailPic;
    @BindView(R.id.baodandetail_vid)
    JZVideoPlayerStandard baodandetailVid;
    /**
     * Resolved video address from ImageAndVideoUrl. The player plays it and it is sent as videoUrl
     * for conversion; a successful conversion replaces it with the server's result.
     */
    private String vidUrlWithToken;
    private String picUrl;
    private String vidUrl;
    /**
     * Resolved picture address, handed to showPicture when the picture is tapped. It stays null
     * until the lookup answers.
     */
    private String imageUrlcurrent;
    /**
     * Order id copied in initShow and sent as insureId in the conversion request.
     */
    private String insureId;


    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("订单详情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bao_dan_agent_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initShow();
        initVideo();
    }
    /**
     * Message code that makes the handler below reveal the can't-play hint.
     */
    public static final int CANTPLAYVIDEO = 10;
    private void initVideo() {
        // After the video area is touched, show the "can't play" hint 4 seconds later
        baodandetailVidLl.setMyOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the finger-up event queues the message, so each tap queues exactly one
                // delayed message.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    handler.sendEmptyMessageDelayed(CANTPLAYVIDEO, 4000);
                }
                // Returning false reports the touch as not consumed.
                return false;
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CANTPLAYVIDEO:
                    // Clears every message still queued. When several taps have queued hints, only
                    // the first one delivered runs and the rest are dropped.
                    handler.removeCallbacksAndMessages(null);
                    baodandetailVidCantplay.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };


    /**
     * Reads the order from the Intent and fills the fields it already carries, then asks the
     * server for the rest by order id.
     */
    private void initShow() {
        baoDan = (BaoDan)getIntent().getSerializableExtra("baoDan");
        insureId = baoDan.getId();
        baodandetailStorename.setText(baoDan.getStoreName() );

        baodandetailPhonetype.setText(baoDan.getPhoneName() );
        baodandetailPhonenumber.setText(baoDan.getUserPhone() );
        setDealwith(baoDan.getStatus());
        DoNet doNet = new DoNet(){
            @Override
            public void doWhat(String json, int id) {
                // On success the response fills the id card and serial number fields and supplies
                // raw image and video paths, which must still be resolved into loadable addresses.
                if (JsonUtil.jsonSuccess_msg(json)) {
                    String userIdCard = JsonUtil.jsonResultStringCountent(json, "userIdCard");
                    baodandetailIdcard.setText(userIdCard);
                    String imei = JsonUtil.jsonResultStringCountent(json, "machineSerialNo");
                    baodandetailImei.setText(imei);
                    picUrl = JsonUtil.jsonResultStringCountent(json, "imageUrl");

                    vidUrl = JsonUtil.jsonResultStringCountent(json, "videoUrl");

                    ImageAndVideoUrl iv = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String address) {
                            imageUrlcurrent = address;
                            // An empty resolved address leaves the image view unchanged.
                            if (!imageUrlcurrent.equals("")){
                                ImageUtil imageUtil = new ImageUtil();
                                imageUtil.showImage(BaoDanAgentDetailActivity.this,address,baodandetailPic,true);
                            }
                        }
                    });
                    iv.getImageAndVideoUrl(picUrl);

                    ImageAndVideoUrl videoUtil = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String address) {
                            vidUrlWithToken = address;
                            // The video goes to the player as soon as its address arrives.
                            playVideo(vidUrlWithToken, baodandetailVid, "");

                        }
                    });
                    videoUtil.getImageAndVideoUrl(vidUrl);
                }
            }
        };
        // The order id is sent as the oid parameter, and the request is made as a GET using the
        // params' string form.
        RequestParams params = new RequestParams("https://api.insure.example/InsureApi/Insure/GetInsureOrderInfo.service");
        params.addParameter("oid", baoDan.getId());
        doNet.doGet(params.toString(), this, false);

    }
    private void setDealwith(int status) {
        // The submit button's label is derived from the order status by TypeUtil.
        String string = TypeUtil.getOrderStateBwith1(status);
        baodandetaildealwith.setText(string);
    }

    /**
     * Status chosen in the review dialog: 2 when check_pass is selected, 3 for check_nopass. It
     * starts at 1 and keeps its value between dialogs.
     */
    private int authenState = 1;
    /**
     * Opened only for orders in status 1. Confirming sends the chosen status with flag 0;
     * cancelling sends nothing.
     */
    private void showCheckDialog(final String id) {
        View dialogView = View.inflate(mContext, R.layout.dialog_check, null);
        MultiLineRadioGroup rg = (MultiLineRadioGroup) dialogView.findViewById(R.id.check_rg);
        final EditText content = (EditText) dialogView.findViewById(R.id.check_content);
        rg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {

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
        // Pre-selects check_pass, so the dialog opens on the passing choice with the remark box
        // hidden.
        rg.check(R.id.check_pass);
        new AlertDialog.Builder(mContext).setView(dialogView).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String remark = "";
                // The typed remark is sent only for status 3. A passing review sends an empty
                // remark even if text was entered earlier.
                if (authenState == 3) {
                    remark = content.getText().toString();
                }
                switchStatus(id, remark, authenState,0);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * Posts the new status, remark and flag for the order. On success it returns the new status to
     * the caller under "status" with result code 97, shows a toast and finishes the screen.
     * Otherwise nothing happens and the screen stays open.
     */
    private void switchStatus(final String id, String authenRemark, final int newAuthenStatus, int flag) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (JsonUtil.jsonSuccess_msg(json)) {
                    Intent data = new Intent();
                    data.putExtra("status", newAuthenStatus);
                    setResult(97, data);
                    UIUtils.t("提交成功",false, 2);
                    ActivityUtils.finishActivity(BaoDanAgentDetailActivity.this,true);
                }
            }
        };
        JSONObject json = new JSONObject();
        json.put("id", id);
        // authenStatus is sent as a string, so 3 becomes "3", while flag is sent as a number.
        json.put("authenStatus", "" + newAuthenStatus);
        json.put("authenRemark", authenRemark);
        json.put("flag",flag);
        doNet.doPost(json, "https://api.insure.example/InsureApi/Agent/UpdateOrderStatus.service", mContext, true);
    }





    @OnClick({R.id.baodandetail_vid_cantplay, R.id.baodandetail_pic, R.id.baodandetail_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baodandetail_vid_cantplay:
                dealWithVid(view);
                break;
            case R.id.baodandetail_pic:
                showPicture(imageUrlcurrent);
                break;
            case R.id.baodandetail_submit:
                submit();
                break;
        }
    }

    /**
     * Asks for confirmation, then posts the current video address and order id. On success the
     * returned address replaces vidUrlWithToken and is played. Result code 97 with refresh=true is
     * set without closing the screen, so a later status change overwrites this result.
     */
    private void dealWithVid(View view) {
        new AlertDialog.Builder(mContext).setTitle("温馨提示").setMessage("确定对该视频进行转码？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        if (JsonUtil.jsonSuccess_msg(json)) {
                            vidUrlWithToken = JsonUtil.jsonResult(json);
                            playVideo(vidUrlWithToken,baodandetailVid,"");
                            Intent data = new Intent();
                            data.putExtra("refresh", true);
                            setResult(97, data);
                        }
                    }
                };
                JSONObject json = new JSONObject();
                json.put("videoUrl", vidUrlWithToken);
                json.put("insureId", insureId);
                doNet.doPost(json, "https://api.insure.example/InsureApi/System/ConvertVedio.service", mContext, true);
            }

        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * Status 2 is sent as 3 and status 3 as 2, both with flag 1 and an empty remark and without a
     * dialog. Status 1 opens the review dialog instead, and any other status only shows an error
     * toast.
     */
    private void submit() {
        int oldAuthenStatus = baoDan.getStatus();
        String id = baoDan.getId();
        if (oldAuthenStatus == 2) {
           switchStatus(id, "", 3,1);
        } else if (oldAuthenStatus == 3) {
            switchStatus(id, "", 2,1);
        } else if(oldAuthenStatus== 1){
            showCheckDialog(id);
        } else {
            UIUtils.t("审核状态有误", false, 4 );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's views after the
        // base class's onCreate has run.
        ButterKnife.bind(this);
    }
}
