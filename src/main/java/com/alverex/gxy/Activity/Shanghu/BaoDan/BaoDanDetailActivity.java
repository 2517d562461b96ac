/*
 * Shows the details of one insurance order. It fills most text views from the order object passed
 * in the launching intent, then requests the rest from the server by the order's id. When the
 * reply succeeds, it shows the IMEI and the phone number. It also hands the image and video keys
 * to ImageAndVideoUrl, which reports back addresses for showing the picture and playing the clip.
 * The last image address is kept so that a tap on the picture can pass it to showPicture.
 */
package com.alverex.gxy.Activity.Shanghu.BaoDan;

import android.graphics.Bitmap;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.telnolin.lib_common.utils.DoNet;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.common.BaseActivity;

import org.xutils.http.RequestParams;

public class BaoDanDetailActivity extends BaseActivity {

    /**
     * Set only when the image key has been resolved to an address; until then a tap on the picture
     * passes null to showPicture.
     */
    private String imageUrlcurrent;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.info_username)
    TextView infoUsername;
    @BindView(R.id.info_orderno)
    TextView infoOrderno;
    @BindView(R.id.info_contactphone)
    TextView infoContactphone;
    @BindView(R.id.info_creatdate)
    TextView infoCreatdate;
    @BindView(R.id.info_enddate)
    TextView infoEnddate;
    @BindView(R.id.info_imei)
    TextView infoImei;
    @BindView(R.id.info_price)
    TextView infoPrice;
    @BindView(R.id.info_status)
    TextView infoStatus;
    @BindView(R.id.info_amount)
    TextView infoAmount;
    @BindView(R.id.info_pic)
    ImageView infoPic;
    @BindView(R.id.info_video)
    JZVideoPlayerStandard infoVideo;

    /**
     * Keys from the server reply, not addresses that can be shown; ImageAndVideoUrl turns each
     * into an address.
     */
    private String picUrl = "";            //凭证图 key
    private String vidUrl = "";            //录像 key
    private Bitmap picBitmap = null;
    private Bitmap vidBitmap = null;

    @Override
    protected void initTitle() {
        titleName.setText("保单详情");
        setBack(tlCustom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bao_dan_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The launcher must put a Serializable BaoDan under "baodan"; without it, baodan is null
        // and the next line throws.
        BaoDan baodan = (BaoDan) getIntent().getSerializableExtra("baodan");

        infoUsername.setText(baodan.getUserName());
        infoOrderno.setText(baodan.getOrderNO());
        infoCreatdate.setText(baodan.getCreatedDate());
        infoEnddate.setText(baodan.getEndDate());
        // Appending "" turns the value into its string form, so the CharSequence overload of
        // setText is used.
        infoPrice.setText(baodan.getPrice() + "");
        String payStatus = "";  //状态描述
        // Maps the order status code to a label. For example, 2 shows "审核通过". Any code other than
        // 0 to 3 leaves the label empty.
        switch (baodan.getStatus()) {
            case 0:
                payStatus = "未支付";
                break;
            case 1:
                payStatus = "已支付(待审核)";
                break;
            case 2:
                payStatus = "审核通过";
                break;
            case 3:
                payStatus = "审核不通过";
                break;
            default:
                break;
        }
        infoStatus.setText(payStatus);
        infoAmount.setText(baodan.getAmount() + "");
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                // On failure, only the server's message is toasted; the IMEI, phone, picture and
                // video keep whatever they showed before.
                if(!JsonUtil.jsonSuccess(response)) {
                    Toast.makeText(BaoDanDetailActivity.this, JsonUtil.jsonMsg(response), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // "result" is read as text and parsed again, which works whether the reply
                    // nests it as an object or as an encoded string.
                    String result = JSON.parseObject(response).getString("result");
                    JSONObject resultJson = JSON.parseObject(result);

                    String imei = resultJson.getString("machineSerialNo");
                    infoImei.setText(imei);

                    picUrl = resultJson.getString("imageUrl");
                    vidUrl = resultJson.getString("videoUrl");
                    infoContactphone.setText(resultJson.getString("userPhone"));

                    // Each key gets its own listener. The image listener also records the address
                    // for the click handler below.
                    ImageAndVideoUrl iv = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String address) {
                            imageUrlcurrent = address;
                            ImageUtil imageUtil = new ImageUtil();
                            imageUtil.showImage(BaoDanDetailActivity.this, address,infoPic,true);
                        }
                    });
                    iv.getImageAndVideoUrl(picUrl);

                    ImageAndVideoUrl videoUtil = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                        @Override
                        public void onGetNetAddress(String address) {
                            playVideo(address,infoVideo,"");
                        }
                    });
                    videoUtil.getImageAndVideoUrl(vidUrl);


                }
            }

            public void doAfter(int id) {

            }
        };

        // Only the order id goes to the server, as "oid"; the string form of the params is what
        // doGet receives.
        RequestParams params = new RequestParams("https://api.insure-service.example/InsureService/Insure/GetInsureOrderInfo.service");
        params.addParameter("oid", baodan.getId());

        doNet.doGet(params.toString(), this,false);
    }


    /**
     * Called through the listener that the binding class puts on info_pic.
     */
    @OnClick(R.id.info_pic)
    public void picture(View view) {
        showPicture(imageUrlcurrent);
    }

}
