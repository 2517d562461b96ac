/*
 * Drives a form that creates a phone service order: the user picks a model and a coverage tier,
 * uploads a photo and a video, fills in owner details, accepts the terms, signs, and the order is
 * posted to the server. initView reads the intent's type, flag and ywType extras and ends in
 * afterDialog. afterDialog makes sure TypeUtil's type list is loaded and then calls initOrder,
 * which builds the tier buttons and fetches a fresh order number. Picking a model triggers a
 * recommendation that checks and enables one tier button. Submitting validates the form, then
 * chains the terms popup, the signature popup and a signature upload, and the upload's completion
 * calls submitData. Two ids are kept side by side: insuranceType holds the checked button id, and
 * insurancesType holds the id sent as insureType_id.
 */
package com.alverex.gxy.activitys.shanghu.policy;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.ZXingActivity;
import com.alverex.gxy.activitys.report.BxtkActivity;
import com.alverex.gxy.activitys.shanghu.SelectPhoneActivity;
import com.alverex.gxy.bean.Children;
import com.alverex.gxy.bean.InsureType;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.BaseBaoDanActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.fragment.chat.activity.ChatActivity;
import com.alverex.gxy.fragment.chat.bean.Event;
import com.alverex.gxy.fragment.chat.bean.EventType;
import com.alverex.gxy.utils.ChoiseImage2;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.InputUtils;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.QiNiuUtils2;
import com.alverex.gxy.utils.TypeUtil;
import com.alverex.gxy.views.LinePathView;
import com.alverex.gxy.views.MultiLineRadioGroup;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClearWriteEditText;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * Inherits from BaseBaoDanActivity the fields insuranceType, orderNo, imei, phoneType, price,
 * trueName, userPhone, userIdCard, storeId, qiNiuUtils, qiNiuUtilsPic, choiseImage and
 * onPhoneInfoChangeListener, and reads and writes them alongside its own.
 */
public class CreatOrderActivity extends BaseBaoDanActivity {

	@BindView(R.id.title_name)
	TextView titleName;
	@BindView(R.id.tl_custom)
	Toolbar tlCustom;
	@BindView(R.id.order_imei)
	ClearWriteEditText orderImei;
	@BindView(R.id.order_phone_model)
	ClearWriteEditText orderPhoneModel;
	@BindView(R.id.order_phone_price)
	ClearWriteEditText orderPhonePrice;
	@BindView(R.id.order_name)
	ClearWriteEditText orderName;
	@BindView(R.id.order_phone_number)
	ClearWriteEditText orderPhoneNumber;
	@BindView(R.id.order_idcard)
	ClearWriteEditText orderIdcard;
	@BindView(R.id.order_rg)
	MultiLineRadioGroup orderRg;
	@BindView(R.id.order_agrement)
	TextView orderAgrement;
	@BindView(R.id.order_example_pic)
	TextView orderExamplePic;
	@BindView(R.id.order_example_video)
	TextView orderExampleVideo;
	@BindView(R.id.order_onload_pic)
	ImageView orderOnloadPic;
	@BindView(R.id.order_onload_video)
	ImageView orderOnloadVideo;
	@BindView(R.id.sign_btn)
	Button signBtn;
	@BindView(R.id.order_submit)
	Button orderSubmit;
	@BindView(R.id.order_bianhao)
	ClearWriteEditText orderBianhao;
	@BindView(R.id.order_phone_otherphone_et)
	ClearWriteEditText orderPhoneOtherphoneEt;
	@BindView(R.id.order_otherphone_ll)
	LinearLayout orderOtherphoneLl;
	@BindView(R.id.order_select_phone)
	TextView order_select_phone;
	@BindView(R.id.order_extend_tv)
	TextView orderExtendTv;
	@BindView(R.id.order_extend_btn)
	SwitchButton orderExtendBtn;
	@BindView(R.id.order_zz_btn)
	SwitchButton zzSwitchButton;
	@BindView(R.id.llZzSwitch)
	LinearLayout llZzSwitch;
	/**
	 * Agreement popup, rebuilt by a showPopTk variant on every submit tap and shown only after
	 * validation passes.
	 */
	private PopupWindow hjbPw;
	/**
	 * Signature popup built by showPopSign and opened from the agreement popup's resume button, so
	 * showPopSign must run before that button is tapped.
	 */
	private PopupWindow signPw;
	/**
	 * Photo thumbnail from the picture upload; submit stops with a toast while it is null.
	 */
	private Bitmap picB = null;
	/**
	 * Signature bitmap; submitData refuses to post while it is null.
	 */
	private Bitmap picS = null;
	/**
	 * Video thumbnail from the video upload; submit requires it to be non-null.
	 */
	private Bitmap vidB = null;
	/**
	 * Path of the chosen video; an empty string means none has been chosen yet, which decides
	 * which menu items onLoadVideo offers.
	 */
	String videoPath = "";
	String signPath = "";
	/**
	 * Each of these names serves both as an upload file name and as the prefix of a preference key
	 * read back later, e.g. "picB.png" + "onload" gives the key "picB.pngonload".
	 */
	private String saveNamePic = "picB.png";
	private String saveSignPic = "sign.png";
	private String saveNameVid = "vid.mp4";
	private String imageUrl = "";
	private String signUrl = "";
	private String videoUrl = "";
	private String phoneContent;
	private String typeMsg;
	private static final int POTOREQUEST = 1;// 相册
	private static final int CAMERAREQUEST = 2;// 拍照
	private static final int ONLOADPIC = 6;// 上传图片
	private static final int ONLOADVID = 7;// 上传视频
	private Dialog mDialog;
	private LinearLayout bzBtn;
	private LinearLayout qjBtn;
	private Dialog tDialog;
	private TextView twlTv;
	private TextView sixTv;
	private TextView thrTv;
	private TextView oneTv;
	private TextView cancelTv;
	private TextView resumeTv;
	/**
	 * Tier flag from the intent ("" when absent) or from the tier dialog. "0" and "1" choose which
	 * id range initRadioButton offers and which reply keys getPhoneOrder reads, and "2" enables
	 * the new/used choice and the overlay switch.
	 */
	private String flag = "";
	/**
	 * Order type from the intent extra "type", defaulting to 0; it stays -1 until initView reads
	 * it.
	 */
	private int type = -1;
	private int level = -1;
	/**
	 * Id sent as insureType_id; -1 means no tier is chosen, which submit rejects for types 1 and
	 * 3.
	 */
	private int insurancesType = -1;
	/**
	 * Instalment option from the time-limit dialog, 0 to 3; -1 means none, which blocks that
	 * dialog's resume button.
	 */
	private int limit = -1;

	/**
	 * Sent as isExtend; "1" by default, toggled by the extend switch for type 1 and the default
	 * branch, and pinned to "1" for type 3.
	 */
	private String isExtend = "1";
	@BindView(R.id.title_right_txt)
	TextView title_right_txt;
	@BindView(R.id.ibWh)
	ImageButton ibWh;
	@BindView(R.id.type_msg)
	TextView typeMsgTv;
	@BindView(R.id.phone_type_button1)
	RadioButton phone_type_button1;
	@BindView(R.id.phone_type_button2)
	RadioButton phone_type_button2;
    /**
     * Business type extra. With "zxyw" the flag may come from the ywbType extra; "ycType" and
     * "zsb" choose the typeName preference written before afterDialog reloads the types.
     */
    String ywType="";
	/**
	 * Request codes handed to choiseVid for selecting and recording a video.
	 */
	private static final int SELECTVIDEOREQUEST=102;
	private static final int DOVIDEOREQUEST=101;
	/**
	 * The chooser is created in the constructor so that choiseImage is set before any lifecycle
	 * callback, such as onResume, reads it.
	 */
	public CreatOrderActivity() {
		choiseImage = new ChoiseImage2(this);
	}
	@Override
	protected int getLayoutId() {
		return R.layout.activity_yi_wai_bao;
	}
	@Override
	protected void initData() {

	}
	/**
	 * Runs only once the type list is loaded, since every branch builds tier buttons from
	 * TypeUtil. Type 300 and type 301 get fixed tier sets with the extend switch hidden. Types 1
	 * and 3 get filtered tier ranges and a terms dialog that needs a tier first. Any other type
	 * gets the full list.
	 */
	private void initOrder() {
		type = getIntent().getIntExtra("type", 0);
		// When TypeUtil reports type 1 the extend switch is hidden, whatever the branch below
		// does.
		if(TypeUtil.getType()==1){
			orderExtendTv.setVisibility(View.GONE);
			orderExtendBtn.setVisibility(View.GONE);
		}
		// For 300 and 301, insuranceType starts as the order type itself until a tier button click
		// replaces it.
		if (type == 300) {
			insuranceType = type;
			getOrderArgment(orderAgrement);
			orderExtendTv.setVisibility(View.GONE);
			orderExtendBtn.setVisibility(View.GONE);
			initRadioButtonNewLong();
		} else if (type == 1) {
			initRadioButton(1);
			orderAgrement.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// insurancesType stays -1 until a tier is picked, so the dialog would have no
					// tier to describe; a toast asks for a valid model first.
					if(insurancesType==-1){
						UIUtils.t("请输入正确型号以后查看", false, 4);
						return;
					}
					View view1 = View
							.inflate(mContext, R.layout.dialog_content, null);
					TextView textView=view1.findViewById(R.id.textview);
					textView.setText(TypeUtil.getOrderAgrementwith1(insuranceType)+"\n【注意事项】服务过程中，如遇不开机/边框变形，需用户维修正常后，方可进行售后处理。");
					new AlertDialog.Builder(mContext).setView(view1)
							.setTitle("服务条例")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {

								}
							}).show();
				}
			});
			// The switch starts on, matching isExtend's default of "1", so an untouched switch
			// sends "1".
			orderExtendBtn.setChecked(true);
			orderExtendBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(SwitchButton view, boolean isChecked) {
					if(isChecked){
						isExtend = "1";
					}else {
						isExtend = "0";
					}
				}
			});
		} else if (type == 3) {
			initRadioButton(3);
			// Type 3 hides the switch, so isExtend is fixed to "1" here.
			isExtend = "1";
			orderExtendTv.setVisibility(View.GONE);
			orderExtendBtn.setVisibility(View.GONE);
			orderAgrement.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(insurancesType==-1){
						UIUtils.t("请输入正确型号以后查看", false, 4);
						return;
					}
					View view1 = View
							.inflate(mContext, R.layout.dialog_content, null);
					TextView textView=view1.findViewById(R.id.textview);
					textView.setText(TypeUtil.getOrderAgrementwith1(insuranceType)+"\n【注意事项】服务过程中，如遇不开机/边框变形，需用户维修正常后，方可进行售后处理。");
					new AlertDialog.Builder(mContext).setView(view1)
							.setTitle("服务条例")
							.setPositiveButton("确定", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialogInterface, int i) {

								}
							}).show();
				}
			});
			orderExtendBtn.setChecked(true);
		} else if(type==301){
			insuranceType = type;
			getOrderArgmentNew(orderAgrement);
			orderExtendTv.setVisibility(View.GONE);
			orderExtendBtn.setVisibility(View.GONE);
			initRadioButtonNew();
		}else {
			initRadioButton(0);
			getOrderArgment(orderAgrement);
			orderExtendBtn.setChecked(true);
			orderExtendBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(SwitchButton view, boolean isChecked) {
					if(isChecked){
						isExtend = "1";
					}else {
						isExtend = "0";
					}
				}
			});
		}

		// Asks the server for a new order number. On a successful reply the string under result
		// becomes orderNo, is shown in orderBianhao and is saved to the order preferences.
		// submitData later sends orderNo.
		DoNet doNet=new DoNet() {
			@Override
			public void doWhat(String json, int what) {
				// A failed reply leaves orderNo and the number field as they were.
				if (!JsonUtil.jsonSuccess_msg(json)) {
					return;
				}
				JSONObject jsonObject=JSON.parseObject(json);
				orderNo=jsonObject.getString("result");
				orderBianhao.setText(orderNo);
				MySharePreference.setOrder("orderNo",orderNo);
			}
		};

		RequestParams params=new RequestParams("https://api.merchant.example/OrderApi/api/service/insure/getOrderNo.service");
		LogUtil.e(params.toString());
		doNet.doGet(params.toString(),this,false);
	}

	/**
	 * Wires the click handlers and the phone-model listener and reads the type and flag extras. It
	 * ends by calling afterDialog, which loads the types and calls initOrder. The one path that
	 * skips afterDialog is "zxyw" with an unrecognised ywbType.
	 */
	@Override
	protected void initView() {
		title_right_txt.setTextSize(14);
		title_right_txt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Chat needs a logged-in messaging user; getMyInfo() returning null is treated as
				// logged out.
				boolean connected = JMessageClient.getMyInfo() != null;
				if(!connected) {
					UIUtils.t("您暂未登录客服功能或被挤下线，请重新登录！", false, 1);
					return;
				}
				// Fetches the online customer-service list and opens a chat with the username
				// found under result.
				DoNet doNet=new DoNet() {
					@Override
					public void doWhat(String json, int what) {
						if (!JsonUtil.jsonSuccess_msg(json)) {
							return;
						}
						JSONObject jsonObject=JSON.parseObject(json);
						// If result or username is missing here, no user lookup can succeed and
						// the chat does not open.
						String username=jsonObject.getJSONObject("result").getString("username");
						JMessageClient.getUserInfo(username, new GetUserInfoCallback(){
							@Override
							public void gotResult(int responseCode, String responseMessage, final UserInfo userInfo) {
								if (responseCode != 0 || userInfo == null) {
									return;
								}
								Intent intent = new Intent();
								intent.setClass(mContext, ChatActivity.class);
								intent.putExtra("targetId", userInfo.getUserName());
								intent.putExtra("targetAppKey", userInfo.getAppKey());
								// The chat title falls back from note name to nickname to user
								// name, taking the first non-empty one.
								String title = userInfo.getNotename();
								if (TextUtils.isEmpty(title)) {
									title = userInfo.getNickname();
									if (TextUtils.isEmpty(title)) {
										title = userInfo.getUserName();
									}
								}
								intent.putExtra("conv_title", title);
								Conversation conversation = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
								// A missing conversation is created and announced on EventBus as
								// createConversation before the chat screen opens.
								if (conversation == null) {
									conversation = Conversation.createSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
									EventBus.getDefault().post(new Event.Builder().setType(EventType.createConversation).setConversation(conversation).build());
								}
								startActivity(intent);
							}
						});


					}
				};
				doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
					@Override
					public void onError() {

					}
				});
				doNet.doGet("https://api.merchant.example/OrderApi/api/service/system/customer/online/getList.service",mContext,true);

			}
		});
		order_select_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			// Request code 100 pairs with onActivityResult, which accepts result code 999 and
			// reads phoneType_id and phoneName. Type 301 also passes zsb=200 in the extras.
			Intent intent=new Intent(mContext,SelectPhoneActivity.class);
				if (type==301){
					Bundle bundle=new Bundle();
					bundle.putInt("zsb",200);
					intent.putExtras(bundle);
					startActivityForResult(intent,100);
				}else{
				startActivityForResult(intent,100);
				}
			}
		});
		ibWh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				View view1 = View
						.inflate(mContext, R.layout.dialog_content, null);
				TextView textView=view1.findViewById(R.id.textview);
				// Shows the terms text that TypeUtil returns for id 501, independent of the chosen
				// tier.
				textView.setText(TypeUtil.getOrderAgrementwith1(501));
				new AlertDialog.Builder(mContext).setView(view1)
						.setTitle("服务条例")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {

							}
						}).show();
			}
		});

		// type is read here because initOrder, which also reads it, runs only after the types
		// load. Type 301 loads its phone list through loadPhoneData2.
		type = getIntent().getIntExtra("type", 0);
		if(type == 301){
			loadPhoneData2();
		}else {
			loadPhoneData();
		}
		Drawable drawable1= getResources().getDrawable(R.drawable.rb1_selector);
		drawable1.setBounds(0, 0, 40, 40);  //必须设置图片大小，否则不显示
		Drawable drawable2 = getResources().getDrawable(R.drawable.rb1_selector);
		drawable2.setBounds(0, 0, 40, 40);
		phone_type_button1.setCompoundDrawables(drawable1, null, null, null); //设置左图标
		phone_type_button2.setCompoundDrawables(drawable2, null, null, null); //设置左图标


		// Callbacks from the phone picker. doWithPhoneType receives the model name.
		// doWithPhoneInsureType receives an id that getPhoneOrder sends as phoneType_id.
		onPhoneInfoChangeListener = new BaseActivity.OnPhoneInfoChangeListener() {
			@Override
			public void doWithPhoneType(String s) {
				int type = getIntent().getIntExtra("type", 0);
				orderPhoneModel.setText(s);
				// The model "其他" reveals the free-text row, whose text replaces phoneType in
				// submit.
				if (s.equals("其他")){
					orderOtherphoneLl.setVisibility(View.VISIBLE);
				}else {
					orderOtherphoneLl.setVisibility(View.GONE);
				}


				// For type 301 an Apple model name picks the tier locally, with no server call:
				// names without "Pro" or "pro" check 303, and the others check 304. E.g. "iPhone
				// 13" gives 303 and "iPhone 13 Pro" gives 304.
				if(type == 301){
					if (s!=null&&(s.contains("iPhone")||s.contains("iphone")||s.contains("苹果"))) {
						getAllRadioButton(orderRg);
						if (!s.contains("Pro")&&!s.contains("pro")) {
							insurancesType = 303;
							orderRg.check(303);
							typeMsgTv.setText("您已选择"+TypeUtil.getNameWithId(insurancesType));
							typeMsgTv.setVisibility(View.VISIBLE);
						} else {
							insurancesType = 304;
							orderRg.check(304);
							typeMsgTv.setText("您已选择"+TypeUtil.getNameWithId(insurancesType));
							typeMsgTv.setVisibility(View.VISIBLE);
						}
					}
				}
			}

			@Override
			public void doWithPhoneInsureType(int phoneInsureType) {
				if(TypeUtil.getType()==1){
					return;
				}
				// Here type is the activity field, not the local declared in doWithPhoneType; only
				// types 1 and 3 ask the server for a recommended tier.
				if(type == 1 || type == 3){
				getPhoneOrder(phoneInsureType);
				}
			}
		};
		
		// A missing flag extra becomes "" so the switch below and the later equals calls always
		// see a non-null string.
		flag = getIntent().getStringExtra("flag")==null?"":getIntent().getStringExtra("flag");
		// Any flag outside the listed cases leaves these rows visible and the hint unchanged.
		switch (flag) {
			case "":
			case "0":
			case "1":
			case "3":
				findViewById(R.id.llPhoneType).setVisibility(View.GONE);
				findViewById(R.id.phoneXian).setVisibility(View.GONE);
				llZzSwitch.setVisibility(View.GONE);
				// falls through: the hint is set for these flags as well
			case "2":
				typeMsgTv.setText("*选择手机型号后系统将自动选择合适挡位");
				break;
		}
		ywType = getIntent().getStringExtra("ywType");
		// For "zxyw" with a flag other than "0", "1" or "2", the flag comes from the ywbType
		// extra: "旗舰版" gives "1" and "标准版" gives "0", and both are persisted. Any other value only
		// shows a toast and skips afterDialog, so no tier buttons or order number are loaded.
		if (ywType != null &&  ywType.equals("zxyw")){
			if (ywType == null || ywType.equals("") ||( !flag.equals("0") && !flag.equals("1") && !flag.equals("2"))){
		       String ywbType = getIntent().getStringExtra("ywbType");
                if (ywbType.equals("旗舰版")){
					flag="1";
					MySharePreference.setString(mContext,"flag","1");
					afterDialog();
					typeMsgTv.setText("*选择手机型号后系统将自动选择合适挡位");
				}else if(ywbType.equals("标准版")){
					flag="0";
					MySharePreference.setString(mContext,"flag","0");
                    afterDialog();
					typeMsgTv.setText("*选择手机型号后系统将自动选择合适挡位");
				}else{
					Toast.makeText(this, "您的意外保订单存在问题", Toast.LENGTH_LONG).show();
				}
			}else{
				afterDialog();
			}
		}else {
			afterDialog();
		}
	}
	/**
	 * Chooses a recommended tier for the picked phone. Type 301 with an Apple name decides
	 * locally, as in doWithPhoneType. Type 300 does nothing. Other types query the server with
	 * phoneType_id and apply the reply.
	 */
	private void getPhoneOrder(int phoneInsureType) {
		int type = getIntent().getIntExtra("type", 0);
		String s = orderPhoneModel.getText().toString().trim();
		if(type == 301 && s!=null&&(s.contains("iPhone")||s.contains("iphone")||s.contains("苹果"))){
				  getAllRadioButton(orderRg);
				  if (!s.contains("Pro")&&!s.contains("pro")) {
					  insurancesType = 303;
					  orderRg.check(303);
					  typeMsgTv.setText("您已选择"+TypeUtil.getNameWithId(insurancesType));
					  typeMsgTv.setVisibility(View.VISIBLE);
				  } else {
					  insurancesType = 304;
					  orderRg.check(304);
					  typeMsgTv.setText("您已选择"+TypeUtil.getNameWithId(insurancesType));
					  typeMsgTv.setVisibility(View.VISIBLE);
				  }
		}else if (type == 300){
			// no recommendation lookup for this type
		}else {
			DoNet doNet = new DoNet() {
				@Override
				public void doWhat(String json, int what) {
					if (!JsonUtil.jsonSuccess(json)) {
						return;
					}
					JSONObject result = JSON.parseObject(json).getJSONObject("result");
					// The reply keys depend on the flag. "0" reads insureType_bz and
					// insureType_bz_parent, "1" reads insureType_qj and insureType_qj_parent, and
					// anything else reads insureType_zz and insureType_parent. getIntValue gives 0
					// for an absent key, which leads to the no-recommendation branch.
					int type = result.getIntValue(flag.equals("0") ? "insureType_bz" : flag.equals("1") ? "insureType_qj" : "insureType_zz");
					if (type != 0) {
						insurancesType = type;
						// The parent id is the one checked in the group, because button ids are
						// the list's insureType_id values; insurancesType keeps the child id for
						// submission.
						orderRg.check(result.getIntValue(flag.equals("0") ? "insureType_bz_parent" : flag.equals("1") ? "insureType_qj_parent" : "insureType_parent"));
						// An id not found in MyApplication.id_insureType counts as no
						// recommendation: the selection is cleared, insurancesType is reset to -1,
						// and every tier button is disabled so none can be picked by hand.
						if (MyApplication.id_insureType == null || MyApplication.id_insureType.get(insurancesType) == null) {
							insurancesType=-1;
							orderRg.clearCheck();
							typeMsgTv.setText("该型号手机暂无推荐挡位");
							List<RadioButton> radioButtons = getAllRadioButton(orderRg);
							for (int i = 0; i < radioButtons.size(); i++) {
								if (radioButtons.get(i).isEnabled()) {
									radioButtons.get(i).setEnabled(false);
								}
							}
							return;
						}
						String s = TypeUtil.getNameWithId(insurancesType);
						// The recommendation is kept only if its name matches the flag ("旗舰" with
						// "1", "标准" with "0") or contains "至尊" under any flag; then only the
						// checked button stays enabled. E.g. flag "1" with a name containing "标准"
						// fails and falls to the reset below.
						if (((s.contains("旗舰") && flag.equals("1")) || (s.contains("标准") && flag.equals("0")))|| s.contains("至尊")) {
							typeMsgTv.setText("该型号默认挡位" + s);
							List<RadioButton> radioButtons = getAllRadioButton(orderRg);
							for (int i = 0; i < radioButtons.size(); i++) {
								if (orderRg.getCheckedRadioButtonId() == radioButtons.get(i).getId()) {
									radioButtons.get(i).setEnabled(true);
								} else if (radioButtons.get(i).isEnabled()) {
									radioButtons.get(i).setEnabled(false);
								}
							}
						} else {
							insurancesType=-1;
							orderRg.clearCheck();
							typeMsgTv.setText("该型号手机暂无推荐挡位");
							List<RadioButton> radioButtons = getAllRadioButton(orderRg);
							for (int i = 0; i < radioButtons.size(); i++) {
								if (radioButtons.get(i).isEnabled()) {
									radioButtons.get(i).setEnabled(false);
								}
							}
						}
					} else {
						insurancesType=-1;
						orderRg.clearCheck();
						typeMsgTv.setText("该型号手机暂无推荐挡位");
						List<RadioButton> radioButtons = getAllRadioButton(orderRg);
						for (int i = 0; i < radioButtons.size(); i++) {
							if (radioButtons.get(i).isEnabled()) {
								radioButtons.get(i).setEnabled(false);
							}
						}
					}

				}
			};
			RequestParams params = new RequestParams("https://api.merchant.example/OrderApi/api/service/system/getRecommendInsureType.service");
			// The lookup uses the picker's phone type id, not the model text.
			params.addParameter("phoneType_id", phoneInsureType);
			doNet.doGet(params.toString(), this, false);
		}


	}

	/**
	 * Ensures TypeUtil's type list is loaded, then sets insuranceType to TypeUtil.getFirstType()
	 * and calls initOrder. "ycType", "zsb" and "zxyw" always reload, first writing the typeName
	 * preference ("所有" or "终身保"). Other values reload only when the cached list is null or empty;
	 * otherwise initOrder runs at once.
	 */
	public void afterDialog() {
		if((ywType==null&&ywType.equals(""))||!ywType.equals("zxyw")){
			if (ywType.equals("ycType")) {
				MySharePreference.setString(mContext, "typeName", "所有");
				TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
					@Override
					public void doAfter() {
						insuranceType = TypeUtil.getFirstType();
						initOrder();
					}
				});
			} else if (ywType.equals("zsb")) {
				MySharePreference.setString(mContext, "typeName", "终身保");
				TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
					@Override
					public void doAfter() {
						insuranceType = TypeUtil.getFirstType();
						initOrder();
					}
				});
			} else {
				if ((TypeUtil.getInsureTypes() == null || TypeUtil.getInsureTypes().size() == 0)) {
					TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
						@Override
						public void doAfter() {
							insuranceType = TypeUtil.getFirstType();
							initOrder();
						}
					});
				} else {
					insuranceType = TypeUtil.getFirstType();
					initOrder();
				}
			}
		}else{
			MySharePreference.setString(mContext, "typeName", "所有");
			TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
				@Override
				public void doAfter() {
					insuranceType = TypeUtil.getFirstType();
					initOrder();
				}
			});
		}

	}

	/**
	 * Builds the full-screen agreement popup but does not show it; submit shows it after
	 * validation. Back and cancel close it and re-enable submit. Resume closes it and opens
	 * signPw, which submit builds right after calling this. The dismiss listener also re-enables
	 * submit on every close, the resume path included.
	 */
	public void showPopTk() {
		View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_hjb, null);
		view.measure(0, 0);
		((TextView) view.findViewById(R.id.title_name)).setText("用户协议");
		((LinearLayout) view.findViewById(R.id.qjtk)).setVisibility(View.VISIBLE);
		((LinearLayout) view.findViewById(R.id.fqj)).setVisibility(View.GONE);


		TextView tv=view.findViewById(R.id.tk_tv);
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		SpannableStringBuilder scb=new SpannableStringBuilder();
		scb.append("        星河云数码网络服务股份公司已向本人详细介绍并提供了购买手机延展保修约定的《星河云手机延展保修服务条例》，尤其对减轻或免除星河云数码网络服务股份公司责任的条款（包括但不限于：责任免除、免赔额、免赔率、比例赔付、购买人及服务提供方义务、维保处理等其他事项）"
				+"已充分理解并接受，同意以此作为订立服务合同的依据，自愿购买本服务。");

		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View view) {
				Intent intent = new Intent();
				intent.setClass(CreatOrderActivity.this,BxtkActivity.class);
				intent.putExtra("type", "5");
				startActivity(intent);
			}
		};
		// Characters 44 up to 59 (end exclusive) get the colour and, below, the click span that
		// opens BxtkActivity with type "5". The offsets are tied to this exact text, so changing
		// the text means recounting them.
		scb.setSpan(new ForegroundColorSpan(Color.BLUE),44,59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置局部文字颜色
		tv.setText(scb);
		//为布局指定区域设置点击事件
		scb.setSpan(clickableSpan,44,59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// setText runs again so the displayed text carries the click span too; the
		// LinkMovementMethod set above is what lets the span receive taps.
		tv.setText(scb);

		// 返回键按钮
		view.findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hjbPw.dismiss();
				orderSubmit.setEnabled(true);
			}
		});
		view.findViewById(R.id.cancel_hjb).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				hjbPw.dismiss();
				orderSubmit.setEnabled(true);
			}
		});
		view.findViewById(R.id.resume_hjb).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				hjbPw.dismiss();
				signPw.showAtLocation(v, Gravity.BOTTOM, (0), 0);
			}
		});
		hjbPw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		// 背景透明
		hjbPw.setBackgroundDrawable(new BitmapDrawable());
		// 点击PopupWindow以外消失
		hjbPw.setOutsideTouchable(true);
		hjbPw.setFocusable(true);
		hjbPw.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				orderSubmit.setEnabled(true);
			}
		});

	}
	/**
	 * Same popup as showPopTk, used for type 301; the linked range is characters 48 to 63 and
	 * opens BxtkActivity with type "7".
	 */
	public void showPopTk2() {
		View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_hjb, null);
		view.measure(0, 0);
		((TextView) view.findViewById(R.id.title_name)).setText("用户协议");
		((LinearLayout) view.findViewById(R.id.qjtk)).setVisibility(View.VISIBLE);
		((LinearLayout) view.findViewById(R.id.fqj)).setVisibility(View.GONE);


		TextView tv=view.findViewById(R.id.tk_tv);
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		SpannableStringBuilder scb=new SpannableStringBuilder();
		scb.append("        星河云数码网络服务股份公司已向本人详细介绍并提供了购买iPhone换机保修约定的《iPhone换机保服务条例》，尤其对减轻或免除星河云数码网络服务股份公司责任的条款（包括但不限于：责任免除、免赔额、免赔率、比例赔付、购买人及服务提供方义务、维保处理等其他事项）"
				+"已充分理解并接受，同意以此作为订立服务合同的依据，自愿购买本服务。");

		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View view) {
				Intent intent = new Intent();
				intent.setClass(CreatOrderActivity.this,BxtkActivity.class);
				intent.putExtra("type", "7");
				startActivity(intent);
			}
		};
		// The offsets differ from showPopTk because the text before the linked title differs; they
		// must be recounted if the text changes.
		scb.setSpan(new ForegroundColorSpan(Color.BLUE),48,63, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置局部文字颜色
		tv.setText(scb);
		//为布局指定区域设置点击事件
		scb.setSpan(clickableSpan,48,63, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(scb);

		// 返回键按钮
		view.findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hjbPw.dismiss();
				orderSubmit.setEnabled(true);
			}
		});
		view.findViewById(R.id.cancel_hjb).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				hjbPw.dismiss();
				orderSubmit.setEnabled(true);
			}
		});
		view.findViewById(R.id.resume_hjb).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				hjbPw.dismiss();
				signPw.showAtLocation(v, Gravity.BOTTOM, (0), 0);
			}
		});
		hjbPw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		// 背景透明
		hjbPw.setBackgroundDrawable(new BitmapDrawable());
		// 点击PopupWindow以外消失
		hjbPw.setOutsideTouchable(true);
		hjbPw.setFocusable(true);
		hjbPw.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				orderSubmit.setEnabled(true);
			}
		});

	}
	/**
	 * Same as showPopTk and chosen when insuranceType is 305; only the link's type extra differs,
	 * "8" instead of "5".
	 */
	public void showPopTk3() {
		View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_hjb, null);
		view.measure(0, 0);
		((TextView) view.findViewById(R.id.title_name)).setText("用户协议");
		((LinearLayout) view.findViewById(R.id.qjtk)).setVisibility(View.VISIBLE);
		((LinearLayout) view.findViewById(R.id.fqj)).setVisibility(View.GONE);


		TextView tv=view.findViewById(R.id.tk_tv);
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		SpannableStringBuilder scb=new SpannableStringBuilder();
		scb.append("        星河云数码网络服务股份公司已向本人详细介绍并提供了购买手机延展保修约定的《星河云手机延展保修服务条例》，尤其对减轻或免除星河云数码网络服务股份公司责任的条款（包括但不限于：责任免除、免赔额、免赔率、比例赔付、购买人及服务提供方义务、维保处理等其他事项）"
				+"已充分理解并接受，同意以此作为订立服务合同的依据，自愿购买本服务。");

		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View view) {
				Intent intent = new Intent();
				intent.setClass(CreatOrderActivity.this,BxtkActivity.class);
				intent.putExtra("type", "8");
				startActivity(intent);
			}
		};
		scb.setSpan(new ForegroundColorSpan(Color.BLUE),44,59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置局部文字颜色
		tv.setText(scb);
		//为布局指定区域设置点击事件
		scb.setSpan(clickableSpan,44,59, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(scb);

		// 返回键按钮
		view.findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hjbPw.dismiss();
				orderSubmit.setEnabled(true);
			}
		});
		view.findViewById(R.id.cancel_hjb).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				hjbPw.dismiss();
				orderSubmit.setEnabled(true);
			}
		});
		view.findViewById(R.id.resume_hjb).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				hjbPw.dismiss();
				signPw.showAtLocation(v, Gravity.BOTTOM, (0), 0);
			}
		});
		hjbPw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		// 背景透明
		hjbPw.setBackgroundDrawable(new BitmapDrawable());
		// 点击PopupWindow以外消失
		hjbPw.setOutsideTouchable(true);
		hjbPw.setFocusable(true);
		hjbPw.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				orderSubmit.setEnabled(true);
			}
		});

	}
	/**
	 * Builds the signature popup. Its resume button saves the drawing as a PNG and uploads it, and
	 * the upload's first completion calls submitData.
	 */
	public void showPopSign() {
		View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_sign, null);
		view.measure(0, 0);
		LinePathView signView = ((LinePathView) view.findViewById(R.id.sign_view));
		signView.setPenColor(Color.BLACK);
		((TextView) view.findViewById(R.id.sign_cancel)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				signPw.dismiss();
				orderSubmit.setEnabled(true);
			}
		});
		((TextView) view.findViewById(R.id.sign_clear)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				signView.clear();
			}
		});
		((TextView) view.findViewById(R.id.sign_resume)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// This listener is set on the same qiNiuUtils object that onLoadVideo uses for the
				// video upload. Each resume tap creates a new listener with its own submitted
				// guard.
				qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
					// Only the first upload that completes here posts the order.
					private boolean submitted;

					@Override
					public void onOnLoadComplete(Bitmap bitmap) {
						if (submitted) {
							return;
						}
						submitted = true;
						picS = signView.getBitMap();
						UIUtils.t("签名成功",false,2);
						submitData();
					}
				});
				// picS must be set before compress below; the completion callback reads the
				// drawing again after the popup has closed.
				picS = signView.getBitMap();
				trueName = orderName.getText().toString();
				String absolutePath = getApplicationContext().getFilesDir().getAbsolutePath();
				// The path joins the files directory, the Date.toString() text, the typed name and
				// "sign.png", in that order and with no separator; an existing file at that path
				// is deleted first.
				String signPath = absolutePath + new Date().toString()+trueName + saveSignPic;
				File tempFile = new File(signPath);
				if (tempFile.exists()) {
					tempFile.delete();
				}
				// Write failures are only printed; the upload below is still attempted with
				// whatever the file holds.
				try {
					FileOutputStream tempFileOutStream = new FileOutputStream(tempFile);
					picS.compress(Bitmap.CompressFormat.PNG, 100, tempFileOutStream);
					tempFileOutStream.flush();
					tempFileOutStream.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// submitData later reads the signature URL under saveSignPic + "onload", i.e.
				// "sign.pngonload".
				qiNiuUtils.onLoadOrder(tempFile, saveSignPic, 1);

				// The popup closes and submit is re-enabled without waiting for the upload;
				// submitData is reached only from the completion callback.
				signPw.dismiss();
				orderSubmit.setEnabled(true);
			}
		});

		// Outside touches do not dismiss this popup; its cancel and resume buttons close it.
		signPw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
		// 背景透明
		signPw.setBackgroundDrawable(new BitmapDrawable());
		signPw.setOutsideTouchable(false);
		signPw.setFocusable(true);
	}

	/**
	 * Builds tier buttons into a FlexboxLayout that is added to orderRg. Type 0 uses the whole
	 * TypeUtil list. Types 1 and 3 keep ids by flag ("0": 100–103, "1": 200–204, other: 400–404).
	 * Any other type hides ll_type_msg and shows the single entry that getId_insureType_old()
	 * holds for it. Each button takes its insure type id as view id so orderRg.check(id) can
	 * select it.
	 */
	private void initRadioButton(int type) {
		ArrayList<InsureType> list = new ArrayList<>();
		if (type == 0) {
			list = TypeUtil.getInsureTypes();
		} else if (type == 1 || type == 3) {
			if (flag.equals("0")) {
				for (int i = 0; i < TypeUtil.getInsureTypes().size(); i++) {
					int insureType_id = TypeUtil.getInsureTypes().get(i).getInsureType_id();
					if (insureType_id == 100 || insureType_id == 101 || insureType_id == 102 || insureType_id == 103) {
						list.add(TypeUtil.getInsureTypes().get(i));
					}
				}
			} else if (flag.equals("1")) {
				for (int i = 0; i < TypeUtil.getInsureTypes().size(); i++) {
					int insureType_id = TypeUtil.getInsureTypes().get(i).getInsureType_id();
					if (insureType_id == 200 || insureType_id == 201 || insureType_id == 202 || insureType_id == 203 || insureType_id == 204) {
						list.add(TypeUtil.getInsureTypes().get(i));
					}
				}
			} else {
				for (int i = 0; i < TypeUtil.getInsureTypes().size(); i++) {
					int insureType_id = TypeUtil.getInsureTypes().get(i).getInsureType_id();
					if (insureType_id == 404 || insureType_id == 403 || insureType_id == 402 || insureType_id == 401 || insureType_id == 400) {
						list.add(TypeUtil.getInsureTypes().get(i));
					}
				}
			}
		}
		else {
			findViewById(R.id.ll_type_msg).setVisibility(View.GONE);
			list.add(TypeUtil.getId_insureType_old().get(type));
		}
		final FlexboxLayout flexboxLayout = (FlexboxLayout)
				LayoutInflater.from(mContext).inflate(R.layout.insuretype_flexbox, orderRg, false);
		for (int i = 0; i < list.size(); i++) {
			LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.insuretype_radiobutton, flexboxLayout, false);
			Button button = (Button) ll.findViewById(R.id.button);
			Drawable drawable = getResources().getDrawable(R.drawable.rb1_selector);
			drawable.setBounds(0, 0, 40, 40);  //必须设置图片大小，否则不显示
			button.setCompoundDrawables(drawable, null, null, null); //设置左图标


			InsureType insureType = list.get(i);
			final int id = insureType.getInsureType_id();
			// type 300 gets no button of its own
			if (id == 300 && type == 0) {
				// Instead of a button, this entry sets level 3 and insurancesType 14.
				level = 3;
				insurancesType = 14;
			} else {
				// The price is appended to every name except "延长保" and "终身保", e.g. a name X with
				// limit price 199 shows as "X 199元".
				if(!insureType.getInsureTypeName().equals("延长保")&&!insureType.getInsureTypeName().equals("终身保")){
					button.setText(insureType.getInsureTypeName() + " " + insureType.getLimitPrice() + "元");
				}else{
					button.setText(insureType.getInsureTypeName());
				}
				button.setId(insureType.getInsureType_id());
				// Ids 100–103 start disabled when the flag is "0". A tap opens the time-limit
				// dialog, which turns the id and limit into insurancesType.
				if (id == 100 || id == 101 || id == 102 || id == 103) {
					if (flag.equals("0")) {
						button.setEnabled(false);
					}
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							chooseTimeLimit(view);
							limit = -1;
							typeMsgTv.setText("");
							tDialog.show();
						}
					});
				}
				if (id == 200 || id == 201 || id == 202 || id == 203 || id == 204 ||
						id == 404 || id == 403|| id == 402 || id == 401 || id == 400) {
					// These start disabled for type 3 or flag "1", and getPhoneOrder re-enables
					// only the recommended one. A tap sets level 3 and maps the id to
					// insurancesType, e.g. 202 to 23 or 401 to 411.
					if(type==3||flag.equals("1")){
						button.setEnabled(false);
					}
					button.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							level = 3;
							switch (id) {
								case 200:
									insurancesType = 21;
									break;
								case 201:
									insurancesType = 22;
									break;
								case 202:
									insurancesType = 23;
									break;
								case 203:
									insurancesType = 24;
									break;
								case 204:
									insurancesType = 25;
									break;
								case 400:
									insurancesType = 410;
									break;
								case 401:
									insurancesType = 411;
									break;
								case 402:
									insurancesType = 412;
									break;
								case 403:
									insurancesType = 413;
									break;
								case 404:
									insurancesType = 414;
									break;
							}
							typeMsgTv.setText("您已选择"+TypeUtil.getNameWithId(insurancesType));
							typeMsgTv.setVisibility(View.VISIBLE);

						}
					});
				}
				flexboxLayout.addView(ll);
			}
		}
		orderRg.addView(flexboxLayout);
		// Needs a non-empty list, since the first entry's id is checked. When that first id is 300
		// under type 0, 301 is checked instead because 300 has no button. Types 1 and 3 then clear
		// the check so the choice comes from the recommendation.
		orderRg.check(list.get(0).getInsureType_id());
		if (list.get(0).getInsureType_id() == 300 && type == 0) {
			orderRg.check(list.get(0).getInsureType_id() + 1);
		}
		if(type == 1||type == 3){
			orderRg.clearCheck();
		}
		// Every check change copies the checked id into insuranceType, which chooseDwType and
		// submitData read.
		orderRg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
				insuranceType = checkedId;
			}
		});

		orderRg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});

		// The other-model row is synced with the current model text, which may have been set
		// before the buttons were built.
		if (orderPhoneModel.getText().toString().equals("其他")){
			orderOtherphoneLl.setVisibility(View.VISIBLE);
		}else {
			orderOtherphoneLl.setVisibility(View.GONE);
		}
	}


	/**
	 * Tier buttons for type 301: only ids 303 and 304 among the children of the first TypeUtil
	 * entry. All of them are disabled, so the selection comes from the model name through
	 * orderRg.check in doWithPhoneType or getPhoneOrder.
	 */
	private void initRadioButtonNew() {
		ArrayList<Children> arrayList;
		ArrayList<Children> list = new ArrayList<>();
		arrayList = TypeUtil.getInsureTypes().get(0).getChildren();
		for (int i = 0; i < arrayList.size(); i++) {
			int id=arrayList.get(i).getInsureType_id();
			if(id==303||id==304){
				list.add(arrayList.get(i));
			}
		}
		final FlexboxLayout flexboxLayout = (FlexboxLayout)
				LayoutInflater.from(mContext).inflate(R.layout.insuretype_flexbox, orderRg, false);
		for (int i = 0; i < list.size(); i++) {
			LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.insuretype_radiobutton, flexboxLayout, false);
			Button button = (Button) ll.findViewById(R.id.button);
			Drawable drawable = getResources().getDrawable(R.drawable.rb1_selector);
			drawable.setBounds(0, 0, 40, 40);  //必须设置图片大小，否则不显示
		 	button.setCompoundDrawables(drawable, null, null, null); //设置左图标

			Children insureType = list.get(i);
			final int id = insureType.getInsureType_id();
			button.setEnabled(false);
			button.setText(insureType.getInsureTypeName());
			button.setId(insureType.getInsureType_id());
			if (id ==303||id ==304) {
				button.setEnabled(false);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						switch (id) {
							case 303:
								insurancesType = 303;
								break;
							case 304:
								insurancesType = 304;
								break;
						}
						typeMsgTv.setText("您已选择"+TypeUtil.getNameWithId(insurancesType));
						typeMsgTv.setVisibility(View.VISIBLE);
					}
				});
			}
			flexboxLayout.addView(ll);
		}
		orderRg.addView(flexboxLayout);
		if (list.get(0).getInsureType_id() == 300 && type == 0) {
			orderRg.check(list.get(0).getInsureType_id() + 1);
		}
		if(type == 1||type == 3){
			orderRg.clearCheck();
		}
		orderRg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
				insuranceType = checkedId;
			}
		});
		orderRg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
		if(orderPhoneModel.getText().toString().equals("其他")){
			orderOtherphoneLl.setVisibility(View.VISIBLE);
		}else {
			orderOtherphoneLl.setVisibility(View.GONE);
		}
	}
	/**
	 * Tier buttons for type 300: children with id 14 or 302 are collected across every TypeUtil
	 * entry and left enabled, with 14 as the default. Tapping 14 sets insuranceType to 300, and
	 * tapping 302 sets it to 305, which makes submit show showPopTk3. An id found under several
	 * entries gets a button for each occurrence.
	 */
	private void initRadioButtonNewLong() {
		ArrayList<Children> arrayList = new ArrayList<Children>();
		ArrayList<InsureType> List = TypeUtil.getInsureTypes();
		ArrayList<Children> list = new ArrayList<>();
		for (int j = 0;j < List.size(); j++) {
			arrayList = TypeUtil.getInsureTypes().get(j).getChildren();
			for (int i = 0; i < arrayList.size(); i++) {
				int id=arrayList.get(i).getInsureType_id();
				if(id==14||id==302){
					list.add(arrayList.get(i));
				}
			}
		}
		final FlexboxLayout flexboxLayout = (FlexboxLayout)
				LayoutInflater.from(mContext).inflate(R.layout.insuretype_flexbox, orderRg, false);
		for (int i = 0; i < list.size(); i++) {
			LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.insuretype_radiobutton, flexboxLayout, false);
			Button button = (Button) ll.findViewById(R.id.button);
			Drawable drawable = getResources().getDrawable(R.drawable.rb1_selector);
			drawable.setBounds(0, 0, 40, 40);  //必须设置图片大小，否则不显示
			button.setCompoundDrawables(drawable, null, null, null); //设置左图标

			Children insureType = list.get(i);
			final int id = insureType.getInsureType_id();
			button.setEnabled(false);
			button.setText(insureType.getInsureTypeName());
			button.setId(insureType.getInsureType_id());
			if (id ==14||id ==302) {
				button.setEnabled(true);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						switch (id) {
							case 14:
								insuranceType=300;
								insurancesType = 14;
								break;
							case 302:
								insuranceType=305;
								insurancesType = 302;
								break;
						}
						typeMsgTv.setText("您已选择"+TypeUtil.getNameWithId(insurancesType));
						typeMsgTv.setVisibility(View.VISIBLE);
					}
				});
			}
			flexboxLayout.addView(ll);
		}
		orderRg.addView(flexboxLayout);
		// The default is checked before the check listener below is installed, so insuranceType
		// keeps the 300 that initOrder set.
		orderRg.check(14);
		insurancesType=14;
		typeMsgTv.setText("您已选择"+TypeUtil.getNameWithId(insurancesType));
		typeMsgTv.setVisibility(View.VISIBLE);
		if(type == 1||type == 3){
			orderRg.clearCheck();
		}
		orderRg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
				insuranceType = checkedId;
			}
		});
		orderRg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});

		if(orderPhoneModel.getText().toString().equals("其他")){
			orderOtherphoneLl.setVisibility(View.VISIBLE);
		}else {
			orderOtherphoneLl.setVisibility(View.GONE);
		}

	}
	//获取所有radiobutton
	private List<RadioButton> getAllRadioButton(View v)
	{
		// Depth-first walk: a RadioButton returns itself, a ViewGroup returns its children's
		// results in child order, and any other view yields an empty list.
		List<RadioButton> radioButtons = new ArrayList<RadioButton>();
		if(v instanceof RadioButton)
		{
			radioButtons.add((RadioButton)v);
		}
		else if(v instanceof ViewGroup)
		{
			ViewGroup vp = (ViewGroup) v;
			for (int i = 0; i < vp.getChildCount(); i++) {
				View vchild = vp.getChildAt(i);
				radioButtons.addAll(getAllRadioButton(vchild));
			}
		}

		return radioButtons;
	}

	@OnClick(R.id.order_onload_video)
	public void onLoadVideo(View view) {
		LogUtil.e("上传视频");
		// img_headItems1 is offered when no video has been chosen yet, and img_headItems2
		// otherwise.
		if (videoPath.equals(""))
			itemcurrent = img_headItems1;
		else
			itemcurrent = img_headItems2;


		// The chosen path is uploaded as "vid.mp4"; completion stores the thumbnail in vidB and
		// shows it, which satisfies submit's video check.
		choiseImage.setDealWithTheVid(new ChoiseImage2.DealWithTheVid() {
			@Override
			public void showVideoAndUpLoad(String vidPath) {
				videoPath = vidPath;
				Log.d("videoPath++1", "showVideoAndUpLoad: "+videoPath);
				qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
					@Override
					public void onOnLoadComplete(Bitmap bitmap) {
						vidB = bitmap;
						ImageUtil.showImage(vidB, orderOnloadVideo);
					}
				});
				qiNiuUtils.onLoadOrder(new File(vidPath), saveNameVid, 1);
			}
		});

		choiseImage.choiseVid(DOVIDEOREQUEST, SELECTVIDEOREQUEST, itemcurrent);
	}

	public void choiseUp() {

		// Uses qiNiuUtilsPic rather than qiNiuUtils. On completion the thumbnail becomes picB and
		// giveImageGetData runs recognition on the uploaded image.
		choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
			@Override
			public void showPictureAndUpLoad(File file) {

				qiNiuUtilsPic.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
					@Override
					public void onOnLoadComplete(Bitmap bitmap) {
						Log.d("onOnLoadComplete:", "onOnLoadComplete: "+bitmap);
						picB = bitmap;
						ImageUtil.showImage(picB, orderOnloadPic);

						giveImageGetData();
					}

				});

				qiNiuUtilsPic.onLoadOrder2(file, saveNamePic, 1);
			}
		});

		// The literals 1 and 2 equal POTOREQUEST and CAMERAREQUEST.
		choiseImage.choisePic(1,2, saveNamePic);
	}

	@OnClick(R.id.order_onload_pic)
	public void onLoadPic(View view) {
		choiseUp();
	}

	/**
	 * Reads the stored photo reference under "picB.pngonload", resolves it to a network address
	 * and posts it as imageUrl to the image recognition service. Non-empty phoneIMEI, userIdCard
	 * and userName values from the reply overwrite the IMEI, ID card and name fields, trimmed;
	 * empty or missing ones leave the user's input as it is.
	 */
	private void giveImageGetData() {
		String url = MySharePreference.getOrder(saveNamePic + "onload");
		ImageAndVideoUrl imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
			@Override
			public void onGetNetAddress(String url) {
				DoNet doNet = new DoNet() {
					@Override
					public void doWhat(String json, int what) {
						if (!JsonUtil.jsonSuccess_msg(json)) {
							return;
						}

						String phoneIMEI = JsonUtil.jsonResultStringCountent(json, "phoneIMEI");
						String userIdCard = JsonUtil.jsonResultStringCountent(json, "userIdCard");
						String userName = JsonUtil.jsonResultStringCountent(json, "userName");
						if (phoneIMEI != null && !TextUtils.isEmpty(phoneIMEI)) {
							orderImei.setText(phoneIMEI.trim());
						}
						if (userIdCard != null && !TextUtils.isEmpty(userIdCard)) {
							orderIdcard.setText(userIdCard.trim());
						}
						if (userName != null && !TextUtils.isEmpty(userName)) {
							orderName.setText(userName.trim());
						}


					}
				};
				String baidu_url = "https://api.merchant.example/OrderApi/api/service/system/baidu/imageRecognition.service";
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("imageUrl", url);
				doNet.doPost(jsonObject, baidu_url, mContext, true);
			}
		});
		imageAndVideoUrl.getImageAndVideoUrl(url);

	}

	//选择型号
	@OnClick(R.id.order_phone_model)
	public void choisePhoneModel() {
		// Type 301 uses the second phone picker; all other types use selectPhone.
		if (type==301){
			selectPhone2();
		}else{
		selectPhone();
	}
	}

	@OnClick(R.id.order_submit)
	public void submit(final View view) {
		if(type==301){
			showPopTk2();
		}else if(insuranceType==305){
			showPopTk3();
		}else {
			showPopTk();
		}

		showPopSign();
		// Upload URLs come from the order preferences, keyed by the file name plus "onload".
		imageUrl = MySharePreference.getOrder(saveNamePic + "onload");
		videoUrl = MySharePreference.getOrder(saveNameVid + "onload");
		imei = orderImei.getText().toString();
		phoneType = orderPhoneModel.getText().toString();
		price = orderPhonePrice.getText().toString();
		trueName = orderName.getText().toString();
		userPhone = orderPhoneNumber.getText().toString();
		userIdCard = orderIdcard.getText().toString().trim();
		// MyApplication.mUser must be set, since its store id is read before any validation runs.
		storeId = MyApplication.mUser.getStoreId();
		if(type == 1 || type == 3){
			if(insurancesType == -1){
				UIUtils.t("请选择档位", false, 4);
				return;
			}
		}
		if (!phone_type_button1.isChecked() && !phone_type_button2.isChecked()&& flag.equals("2")){
			UIUtils.t("请选择是新机还是二手机投保",false,4);
			return;
		}
		if (picB == null) {
			UIUtils.t("请上传图片", false, 4);
			return;
		}
		if (vidB == null) {
			UIUtils.t("请上传视频", false, 4);
			return;
		}

		if (imei.equals("")) {
			UIUtils.t("请输入imei码", false, 4);
			orderImei.setShakeAnimation();
			return;
		}
		if (phoneType.equals("")) {
			UIUtils.t("请选择手机型号", false, 4);
			orderPhoneModel.setShakeAnimation();
			return;
		}
		if(orderPhoneModel.getText().toString().trim().equals("其他")){
			phoneType = orderPhoneOtherphoneEt.getText().toString();
			if (phoneType.equals("")) {
				UIUtils.t("请填写手机型号", false, 4);
				orderPhoneOtherphoneEt.setShakeAnimation();
				return;
			}
		}

		if (price.equals("")) {
			UIUtils.t("请输入购机价格", false, 4);
			orderPhonePrice.setShakeAnimation();
			return;
		}
		if (trueName.equals("")) {
			UIUtils.t("请输入投保人姓名", false, 4);
			orderName.setShakeAnimation();
			return;
		}
		if(!InputUtils.isMobile(userPhone)){
			UIUtils.t("手机号码格式不正确", false, 4);
			orderPhoneNumber.setShakeAnimation();
			return;
		}
		if(!InputUtils.isIDCard(userIdCard)){
			UIUtils.t("身份证格式不正确", false, 4);
			orderIdcard.setShakeAnimation();
				return;
		}
		// Result code 93 is set before the order is posted, so the caller gets it even if the user
		// backs out of the terms or the signature.
		setResult(93);
		orderSubmit.setEnabled(false);
		hjbPw.showAtLocation(view, Gravity.CENTER, (0), 0);
	}

	/**
	 * Called from the signature upload's completion. Posts the order JSON built from the fields
	 * that submit captured, and re-enables submit on any response and in the after-listener. On
	 * success it resets the flag preference to "-1", clears the order preferences and finishes,
	 * whether or not the chat user is logged in.
	 */
	public void submitData() {

		signUrl = MySharePreference.getOrder(saveSignPic + "onload");
		if (picS == null) {
			UIUtils.t("请签名", false, 4);
			return;
		}

		DoNet doNet = new DoNet() {
			@Override
			public void doWhat(String json, int what) {
				orderSubmit.setEnabled(true);
				if (!JsonUtil.jsonSuccess_msg(json)) {
					return;
				}
				UIUtils.t("提交成功", false, 2);
				MySharePreference.setString(mContext, "flag", "-1");
				MySharePreference.clearOrder();
				boolean connected = JMessageClient.getMyInfo() != null;
				if(!connected){
					finish();
					return;
				}
				finish();

			}
		};
		doNet.setOnAfterListener(new BaseDoNet.onAfterListener() {
			@Override
			public void doAfter() {
				orderSubmit.setEnabled(true);
			}
		});
		JSONObject paramsJson = new JSONObject();
		paramsJson.put("machineSerialNo", imei);
		paramsJson.put("phoneName", phoneType);
		paramsJson.put("userName", trueName);
		paramsJson.put("userPhone", userPhone);
		paramsJson.put("userIdCard", userIdCard);

		paramsJson.put("imageUrl", imageUrl);
		paramsJson.put("videoUrl", videoUrl);
		paramsJson.put("storeRemark", ((TextView)findViewById(R.id.order_store_remark)).getText().toString().trim());
		paramsJson.put("isExtend", isExtend);
		paramsJson.put("orderNo", orderNo);
		// isOverlay and the real isUsedPhone are sent only for flag "2", where isUsedPhone is 1
		// unless the first phone-type button is checked. Other flags send isUsedPhone 0 and no
		// isOverlay.
		if (flag.equals("2")){
			paramsJson.put("isOverlay", zzSwitchButton.isChecked()?1:0);
			paramsJson.put("isUsedPhone",!phone_type_button1.isChecked()?1:0);
		}else{
			paramsJson.put("isUsedPhone", 0);
		}
		// insureType_id is insurancesType in every branch; only the last branch first remaps
		// insuranceType 200–204 to 21–25. E.g. type 3 with button 202 checked sends 23. For type 1
		// after the time-limit dialog, insuranceType already equals insurancesType (say 36), so it
		// reaches the last branch, matches no case and sends 36.
		if (type == 0 || type == 300) {
			paramsJson.put("insureType_id", insurancesType);
		} else if (type == 1 && (insuranceType == 100 || insuranceType == 101 || insuranceType == 102 || insuranceType == 103)) {
			paramsJson.put("insureType_id", insurancesType);
		} else if(type == 301||type==302){
			paramsJson.put("insureType_id", insurancesType);
		} else {
			switch (insuranceType) {
				case 200:
					insurancesType = 21;
					break;
				case 201:
					insurancesType = 22;
					break;
				case 202:
					insurancesType = 23;
					break;
				case 203:
					insurancesType = 24;
					break;
				case 204:
					insurancesType = 25;
					break;
			}
			paramsJson.put("insureType_id", insurancesType);
		}
		paramsJson.put("price", price);
		// system is always sent as 1.
		int isISrivies = 1;
		paramsJson.put("system", isISrivies);
		paramsJson.put("autographUrl", signUrl);
		String url = "https://api.merchant.example/OrderApi/api/service/insure/create.service";
		doNet.doPost(paramsJson, url, this, true);
	}


	@Override
	protected void onResume() {
		super.onResume();
		String orderVidPath = MySharePreference.getOrderVidPath();
		// A video path left in preferences is handed to dealWithVideo and then cleared, so each
		// stored path is processed once.
		if (!TextUtils.isEmpty(orderVidPath.trim()) && choiseImage != null) {
			choiseImage.dealWithVideo(0, null, orderVidPath);
		}
		MySharePreference.clearOrderVidPath();
	}

	@Override
	protected void initTitle() {
		titleName.setText("开始做单");
		setBack(tlCustom);
	}

	@Override
	protected void onPause() {
		// Resets the flag preference to "-1" and starts a type reload with an empty
		// after-listener, so nothing here waits for it to finish.
		super.onPause();
		MySharePreference.setString(mContext, "flag", "-1");
		TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
			@Override
			public void doAfter() {


			}
		});
	}
	@OnClick({R.id.order_example_pic, R.id.order_example_video, R.id.order_scan})
	public void onViewClicked(View view) {
		// Scanning uses ZXing's IntentIntegrator with ZXingActivity as the capture screen and
		// orientation unlocked; the result arrives in onActivityResult.
		switch (view.getId()) {
			case R.id.order_example_pic:
				playPicExample();
				break;
			case R.id.order_example_video:

				playVidExample();
				break;
			case R.id.order_scan:
				IntentIntegrator intentIntegrator = new IntentIntegrator((Activity) mContext);
				intentIntegrator.setOrientationLocked(false)
						.setCaptureActivity(ZXingActivity.class)
						.initiateScan();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// parseActivityResult returns null for results that are not its own scan, and only those
		// go to super and the phone-picker check. A scan with no content only shows a toast;
		// otherwise the content fills the IMEI field.
		IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
		if (intentResult != null) {
			if (intentResult.getContents() == null) {
				UIUtils.t("内容为空", false, 1);
			} else {
				orderImei.setText(intentResult.getContents());
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
			// Picker result 999 on request 100 sets the model name and fetches a recommendation
			// for its phoneType_id.
			if(requestCode==100&&resultCode==999){
				int phoneId=data.getIntExtra("phoneType_id",0);
				String phoneName=data.getStringExtra("phoneName");
				orderPhoneModel.setText(phoneName);
				getPhoneOrder(phoneId);
			}
		}
	}

	public void chooseDw(View view) {
		// Non-cancellable tier dialog. Its attributes are copied from the window, resized to wrap
		// content and applied after show.
		mDialog = new Dialog(this);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.getWindow().setBackgroundDrawableResource(R.drawable.background_dw);
		View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_dangwei, null);
		mDialog.setContentView(dialogView);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		Window dialogWindow = mDialog.getWindow();
		layoutParams.copyFrom(dialogWindow.getAttributes());
		layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;// 设置宽度
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 设置高度
		mDialog.show();
		dialogWindow.setAttributes(layoutParams);
		mDialog.setCancelable(false);
		initDialogView(dialogView);
		initDialogListener();
	}

	private void initDialogView(View view) {
		bzBtn = (LinearLayout) view.findViewById(R.id.bzBtn);
		qjBtn = (LinearLayout) view.findViewById(R.id.qjBtn);


	}

	private void initDialogListener() {

		// Either choice stores the flag in the field and in preferences, closes the dialog and
		// runs afterDialog, which rebuilds the tiers for the new flag.
		bzBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				flag = "0";
				MySharePreference.setString(mContext, "flag", "0");
				mDialog.dismiss();
				afterDialog();
				typeMsgTv.setText("*选择手机型号后系统将自动选择合适挡位");
			}
		});

		qjBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				flag = "1";
				MySharePreference.setString(mContext, "flag", "1");
				mDialog.dismiss();
				afterDialog();
				typeMsgTv.setText("*选择手机型号后系统将自动选择合适挡位");
			}
		});
	}

	/**
	 * Opened by a tap on tier 100–103. Four options set limit to 0, 1, 2 or 3. Cancel clears the
	 * check, the message and the limit. Resume needs a limit; chooseDwType then turns the checked
	 * id and the limit into insurancesType, which is copied into insuranceType.
	 */
	public void chooseTimeLimit(View view) {
		tDialog = new Dialog(this);
		tDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		tDialog.getWindow().setBackgroundDrawableResource(R.drawable.yuanjiao_dialog);
		View dialogView = LayoutInflater.from(this).inflate(R.layout.time_limit_dialog, null);
		tDialog.setContentView(dialogView);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		Window dialogWindow = tDialog.getWindow();
		layoutParams.copyFrom(dialogWindow.getAttributes());
		layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;// 设置宽度
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 设置高度
		tDialog.show();
		dialogWindow.setAttributes(layoutParams);
		tDialog.setCancelable(false);
		initDialogView2(dialogView);
		initDialogListener2();
	}

	private void initDialogView2(View view) {
		twlTv = (TextView) view.findViewById(R.id.twl);
		sixTv = (TextView) view.findViewById(R.id.six);
		thrTv = (TextView) view.findViewById(R.id.thr);
		oneTv = (TextView) view.findViewById(R.id.one);
		cancelTv = (TextView) view.findViewById(R.id.limit_cancel);
		resumeTv = (TextView) view.findViewById(R.id.limit_resume);
	}

	private void initDialogListener2() {
		// After dialogBtnClear resets all four options, the tapped one is highlighted, so only one
		// looks selected.
		final int whiteColor = mContext.getResources().getColor(R.color.white);
		twlTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialogBtnClear();
				limit = 0;
				twlTv.setBackgroundResource(R.drawable.yuanjiao_blue);
				twlTv.setTextColor(whiteColor);

			}
		});
		sixTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialogBtnClear();
				limit = 1;
				sixTv.setBackgroundResource(R.drawable.yuanjiao_blue);
				sixTv.setTextColor(whiteColor);

			}
		});
		thrTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialogBtnClear();
				limit = 2;
				thrTv.setBackgroundResource(R.drawable.yuanjiao_blue);
				thrTv.setTextColor(whiteColor);
			}
		});
		oneTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialogBtnClear();
				limit = 3;
				oneTv.setBackgroundResource(R.drawable.yuanjiao_blue);
				oneTv.setTextColor(whiteColor);
			}
		});
		cancelTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				tDialog.dismiss();
				orderRg.clearCheck();
				typeMsgTv.setText("");
				limit=-1;
			}
		});
		resumeTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(limit==-1){
					UIUtils.t("请选择分期时间",false,4);
				}else {
					chooseDwType();
					// insuranceType is overwritten with the derived id, so e.g. button 101 with
					// limit 1 leaves both fields at 36.
					insuranceType=insurancesType;
					typeMsgTv.setText("您已选择"+TypeUtil.getNameWithId(insurancesType));
					typeMsgTv.setVisibility(View.VISIBLE);
					tDialog.dismiss();
				}


			}
		});
	}

	private void dialogBtnClear() {
		int blackColor = mContext.getResources().getColor(R.color.black_msg);
		twlTv.setBackgroundResource(R.drawable.yuanjiao_grey2);
		sixTv.setBackgroundResource(R.drawable.yuanjiao_grey2);
		thrTv.setBackgroundResource(R.drawable.yuanjiao_grey2);
		oneTv.setBackgroundResource(R.drawable.yuanjiao_grey2);
		twlTv.setTextColor(blackColor);
		sixTv.setTextColor(blackColor);
		thrTv.setTextColor(blackColor);
		oneTv.setTextColor(blackColor);
	}

	/**
	 * Relies on insuranceType holding the checked button id, set by the group's check listener;
	 * ids other than 100–103 leave insurancesType unchanged.
	 */
	private void chooseDwType() {
		switch (insuranceType) {
			case 100:
				levelType1();
				break;
			case 101:
				levelType2();
				break;
			case 102:
				levelType3();
				break;
			case 103:
				levelType4();
				break;
		}
	}

	/**
	 * For button 100, limit 0–3 maps to 15, 35, 45 and 55 and sets level 3; any other limit
	 * changes nothing. levelType2 to levelType4 follow the same pattern.
	 */
	private void levelType1() {
		switch (limit) {
			case 0:
				level = 3;
				insurancesType=15;
				break;
			case 1:
				level = 3;
				insurancesType=35;
				break;
			case 2:
				level = 3;
				insurancesType=45;
				break;
			case 3:
				level = 3;
				insurancesType=55;
				break;
		}
	}

	/**
	 * For button 101, limit 0–3 maps to 16, 36, 46 and 56.
	 */
	private void levelType2() {
		switch (limit) {
			case 0:
				level = 3;
				insurancesType=16;
				break;
			case 1:
				level = 3;
				insurancesType=36;
				break;
			case 2:
				level = 3;
				insurancesType=46;
				break;
			case 3:
				level = 3;
				insurancesType=56;
				break;
		}
	}

	/**
	 * For button 102, limit 0–3 maps to 18, 38, 48 and 58.
	 */
	private void levelType3() {
		switch (limit) {
			case 0:
				level = 3;
				insurancesType=18;
				break;
			case 1:
				level = 3;
				insurancesType=38;
				break;
			case 2:
				level = 3;
				insurancesType=48;
				break;
			case 3:
				level = 3;
				insurancesType=58;
				break;
		}
	}

	/**
	 * For button 103, limit 0–3 maps to 19, 39, 49 and 59.
	 */
	private void levelType4() {
		switch (limit) {
			case 0:
				level = 3;
				insurancesType=19;
				break;
			case 1:
				level = 3;
				insurancesType=39;
				break;
			case 2:
				level = 3;
				insurancesType=49;
				break;
			case 3:
				level = 3;
				insurancesType=59;
				break;
		}
	}

}
