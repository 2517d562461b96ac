/*
 * Shows the details of one policy order, passed in the intent extra "baodan". initData fills the
 * text views from that bean and works out two flags: pass, set when the status is 2, and time, set
 * once a waiting period from the created date has ended. That period is one year when TypeUtil
 * returns 14 for the type name, and 15 days otherwise. A GET request keyed by the order id then
 * fills the phone and serial number, loads the image and video through ImageAndVideoUrl, and
 * stores the QR code URL. onViewClicked shows the stored URLs, or calls doRepair, which checks
 * pass, then time, before opening RepairActivity.
 */
package com.alverex.gxy.Activity.Shanghu.BaoDan;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.Activity.Shanghu.Repair.RepairActivity;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.ImageAndVideoUrl;
import com.alverex.gxy.Utils.ImageUtil;
import com.alverex.gxy.Utils.InputUtils;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.TypeUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.common.BaseActivity;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.xutils.http.RequestParams;

public class OrderDetailActivity extends BaseActivity {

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
	@BindView(R.id.repair)
	Button repair;
	/**
	 * Raw values from the response; they are handed to ImageAndVideoUrl to get loadable addresses.
	 */
	private String picUrl = "";
	private String vidUrl = "";
	/**
	 * Set only inside the image listener, so it stays null until that listener has run, and a tap
	 * on the picture before then passes null to showPicture.
	 */
	private String imageUrlcurrent;

	@Override
	protected void initTitle() {
		titleName.setText("\u4fdd\u5355\u8be6\u60c5");
		setBack(tlCustom);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_bao_dan_detail;
	}

	@BindView(R.id.title_name)
	TextView titleName;
	@BindView(R.id.tl_custom)
	Toolbar tlCustom;
	/**
	 * Stays null until the order response arrives; the QR code tap uses it directly, without
	 * ImageAndVideoUrl.
	 */
	private String QRcodeUrl;
	private BaoDan baodan;
	/**
	 * pass is true only for status 2; time is true once the waiting period has ended; isExtend
	 * chooses the period and the message doRepair shows.
	 */
	private boolean pass = false;
	private boolean time = false;
	private boolean isExtend = false;

	@Override
	protected void initView() {
	}

	@Override
	protected void initData() {
		baodan = (BaoDan) getIntent().getSerializableExtra("baodan");
		// Without the extra, a message is shown and the screen finishes; no views are filled and
		// no request is sent.
		if (baodan == null) {
			UIUtils.t("\u4fdd\u5355\u6570\u636e\u4e3a\u7a7a", false, 1);
			ActivityUtils.finishActivity(this);
		} else {
			Timestamp createdDate = baodan.getCreatedDate();
			// Example: created on the 10th of a month, with a type other than 14, gives a deadline
			// of the 25th. At the 20th, createdTime - currentTime is positive, so time stays false
			// and repair is refused.
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(createdDate);
			long currentTime = System.currentTimeMillis();
			if (TypeUtil.getOrder1withA(baodan.getTypeName()) == 14) {
				isExtend = true;
				calendar.add(Calendar.YEAR, 1);
			} else {
				isExtend = false;
				calendar.add(Calendar.DAY_OF_MONTH, 15);
			}
			// Despite its name, this is the end of the waiting period in milliseconds, not the
			// creation time.
			long createdTime = calendar.getTime().getTime();
			// A difference of exactly 0 counts as elapsed, so time becomes true.
			if (createdTime - currentTime > 0) {
				time = false;
			} else {
				time = true;
			}

			infoUsername.setText(baodan.getUserName());
			infoOrderno.setText(baodan.getOrderNO());
			infoCreatdate.setText(baodan.getStringBeginDate());
			infoEnddate.setText(baodan.getStringEndDate());
			infoPrice.setText(InputUtils.getNumberString(baodan.getPrice()));
			String payStatus = "";
			// Any status outside 0 to 3 leaves the label empty; only status 2 sets pass.
			switch (baodan.getStatus()) {
			case 0:
				payStatus = "\u672a\u652f\u4ed8";
				break;
			case 1:
				payStatus = "\u5df2\u652f\u4ed8(\u5f85\u5ba1\u6838)";
				break;
			case 2:
				payStatus = "\u5ba1\u6838\u901a\u8fc7";
				pass = true;
				break;
			case 3:
				payStatus = "\u5ba1\u6838\u4e0d\u901a\u8fc7";
				break;
			default:
				break;
			}
			infoStatus.setText(payStatus);
			infoAmount.setText(InputUtils.getNumberString(baodan.getAmount()));
			DoNet doNet = new DoNet() {

				@Override
				public void doWhat(String result, int id) {
					// Closes the screen when the response is not a success, or when its "result"
					// field does not parse to an object.
					if (!JsonUtil.jsonSuccess_msg(result)) {
						ActivityUtils.finishActivity(OrderDetailActivity.this);
					} else {
						String res = JSON.parseObject(result).getString(
								"result");
						JSONObject resJsonObject = JSON.parseObject(res);
						if (resJsonObject == null) {
							UIUtils.t("result\u4e3a\u7a7a", false, 1);
							ActivityUtils.finishActivity(OrderDetailActivity.this);
						} else {
							// Each field is read from the "result" object of the same response
							// through JsonUtil.
							infoContactphone
									.setText(JsonUtil.jsonResultStringCountent(
											result, "userPhone"));
							infoImei.setText(JsonUtil
									.jsonResultStringCountent(result,
											"machineSerialNo"));

							picUrl = JsonUtil.jsonResultStringCountent(result,
									"imageUrl");
							vidUrl = JsonUtil.jsonResultStringCountent(result,
									"videoUrl");
							QRcodeUrl = JsonUtil.jsonResultStringCountent(
									result, "QRcodeUrl");
							// The listener keeps the resolved address for later taps and loads it
							// into infoPic.
							ImageAndVideoUrl iv = new ImageAndVideoUrl(
									new ImageAndVideoUrl.OnGetNetAddressListenser() {

										@Override
										public void onGetNetAddress(String url) {
											imageUrlcurrent = url;
											ImageUtil imageUtil = new ImageUtil();
											imageUtil.showImage(
													OrderDetailActivity.this,
													url, infoPic, true);
										}
									});
							iv.getImageAndVideoUrl(picUrl);

							// Despite the name ivQR, this resolves the video URL and plays it in
							// infoVideo.
							ImageAndVideoUrl ivQR = new ImageAndVideoUrl(
									new ImageAndVideoUrl.OnGetNetAddressListenser() {

										@Override
										public void onGetNetAddress(String url) {
											playVideo(url, infoVideo, "");
										}
									});
							ivQR.getImageAndVideoUrl(vidUrl);

						}
					}
				}
			};
			RequestParams params = new RequestParams("https://japi.merchant.example/InsureService/Insure/GetInsureOrderInfo.service");
			// The order id is the only parameter, and the URL built by params.toString() is passed
			// to doGet.
			params.addParameter("oid", baodan.getId());
			doNet.doGet(params.toString(), this, false);
		}

	}

	/**
	 * One handler serves three views; the binding class attaches it to each of them.
	 */
	@OnClick({ R.id.info_qrcode, R.id.info_pic, R.id.repair })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.info_qrcode:
			showPicture(QRcodeUrl);
			break;
		case R.id.info_pic:
			showPicture(imageUrlcurrent);
			break;
		case R.id.repair:
			doRepair();
			break;
		}
	}

	/**
	 * 报修
	 */
	private void doRepair() {
		// The order of checks matters: the review status is tested first, and only an approved
		// order reaches the time check.
		if (!pass) {
			UIUtils.t("\u60a8\u7684\u8ba2\u5355\u8fd8\u672a\u901a\u8fc7", false, 4);
		} else if (!time) {
			if (!isExtend) {
				UIUtils.t("\u610f\u5916\u4fdd\u63d0\u4ea415\u5929\u540e\u624d\u80fd\u62a5\u4fee", true, 4);
			} else {
				UIUtils.t("\u5ef6\u957f\u4fdd\u63d0\u4ea4\u4fdd\u53551\u5e74\u540e\u624d\u80fd\u62a5\u4fee", true, 4);
			}
		} else {
			Bundle bundle = new Bundle();
			// The bean is forwarded under the same "baodan" key that initData reads.
			bundle.putSerializable("baodan", baodan);
			ActivityUtils.startActivity(bundle, RepairActivity.class);
		}
	}

}
