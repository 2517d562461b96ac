/*
 * Runs one order-creation screen. It fetches an order number, lets the user choose a phone model
 * and a coverage tier, and uploads a photo and a video. It sends the uploaded photo to a
 * recognition service that fills in the IMEI, ID number and name, and then posts the finished
 * order. Tier buttons are built from TypeUtil data, so afterDialog waits for TypeUtil.initType to
 * finish before initOrder runs. The fields insuranceType and insurancesType are shared by the
 * radio group, the recommendation request, the instalment dialog and submitData, and submitData
 * maps the first into the second before posting. Submission has a fixed order: submit validates
 * and opens the terms popup, the terms confirm button opens the signature popup, and the signature
 * upload's completion calls submitData.
 */
package com.alverex.gxy.activitys.shanghu.policy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.ZXingActivity;
import com.alverex.gxy.activitys.report.BxtkActivity;
import com.alverex.gxy.activitys.shanghu.SelectPhoneActivity;
import com.alverex.gxy.bean.InsureType;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.BaseBaoDanActivity;
import com.alverex.gxy.common.MyApplication;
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

import org.xutils.http.RequestParams;

/**
 * Form state is held in fields that many callbacks write: click handlers, DoNet response handlers
 * and upload listeners. Any change to a field's meaning has to be checked against each writer, not
 * only the method that declares it.
 */
public class CreatOrderNewActivity extends BaseBaoDanActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.order_imei_new)
    ClearWriteEditText orderImei;
    @BindView(R.id.order_onload_pic_new)
    ImageView orderOnloadPic;
    @BindView(R.id.order_example_pic_new)
    TextView orderExamplePic;
    @BindView(R.id.order_onload_video_new)
    ImageView orderOnloadVideo;
    @BindView(R.id.order_example_video_new)
    TextView orderExampleVideo;
    @BindView(R.id.order_phone_model_new)
    ClearWriteEditText orderPhoneModel;
    /**
     * These four option views and the two dialog buttons stay null until initDialogView2 fills
     * them from the layout that chooseTimeLimit inflates. Any listener that touches them must
     * therefore run after that dialog is shown.
     */
    private TextView oneTv;
    private TextView thrTv;
    private TextView sixTv;
    private TextView twlTv;
    private LinearLayout bzBtn;
    private LinearLayout qjBtn;
    @BindView(R.id.order_phone_price_new)
    ClearWriteEditText orderPhonePrice;
    @BindView(R.id.order_name_new)
    ClearWriteEditText orderName;
    @BindView(R.id.order_idcard_new)
    ClearWriteEditText orderIdcard;
    @BindView(R.id.order_phone_number_new)
    ClearWriteEditText orderPhoneNumber;
    @BindView(R.id.order_bianhao_new)
    ClearWriteEditText orderBianhao;
    @BindView(R.id.order_rg_new)
    MultiLineRadioGroup orderRg;
    @BindView(R.id.order_submit_new)
    Button orderSubmit;
    /**
     * 照片
     */
    private Bitmap picB = null;
    /**
     * 签名
     */
    private Bitmap picS = null;
    /**
     * 视频
     */
    private Bitmap vidB = null;
    /**
     * This value is the request code for picking a photo, and it is also the tag passed to every
     * upload call, including the video and signature uploads.
     */
    private static final int POTOREQUEST = 1;
    private static final int CAMERAREQUEST = 2;
    /**
     * Holds the local file of the last recorded or chosen video. onLoadVideo uses an empty value
     * to decide which item set the video chooser shows.
     */
    String videoPath = "";
    String signPath = "";
    /**
     * These file names also serve as preference-key prefixes. The upload result for each file is
     * read back under name + "onload", as in submit and submitData.
     */
    private String saveNamePic = "picB.png";
    private String saveSignPic = "sign.png";
    private String saveNameVid = "vid.mp4";
    /**
     * Filled from preferences at submit time, not when the upload finishes, so the value sent is
     * whatever the last completed upload stored.
     */
    private String imageUrl = "";
    private String signUrl = "";
    private String videoUrl = "";
    private Dialog tDialog;
    //------------------------订单基本信息---------------------//

    private int type = -1;
    /**
     * Both popups are rebuilt on every tap of the submit button. The terms popup's confirm handler
     * shows signPw, which is assigned only after this popup is built but before that handler can
     * run.
     */
    private PopupWindow hjbPw;//免责条款
    private PopupWindow signPw;//电子签名
    private TextView cancelTv;
    private TextView resumeTv;
    private String phoneContent;
    @BindView(R.id.order_select_phone_new)
    TextView order_select_phone;
    @BindView(R.id.phone_type_button1_new)
    RadioButton phone_type_button1;
    @BindView(R.id.phone_type_button2_new)
    RadioButton phone_type_button2;
    /**
     * Comes from the "flag" intent extra, with null treated as "". Only "2" keeps the phone-type
     * row and the overlay switch visible, and only then does submit require a new/used choice and
     * submitData send isOverlay.
     */
    private String flag = "";
    private int level = -1;
    /**
     * Holds the tier id that is posted. It is -1 while nothing valid is chosen. Tier button
     * clicks, the recommendation response, the instalment dialog and submitData's mapping all
     * write to it.
     */
    private int insurancesType = -1;
    @BindView(R.id.ibWh_new)
    ImageButton ibWh;
    /**
     * Holds the instalment option picked in the time-limit dialog: 0 to 3 for the four option
     * views, or -1 when nothing is chosen. The cancel button resets it to -1.
     */
    private int limit = -1;//-1:未选择
    private String isRb = "1";
    @BindView(R.id.order_otherphone_ll_new)
    LinearLayout orderOtherphoneLl;
    @BindView(R.id.order_phone_otherphone_et_new)
    ClearWriteEditText orderPhoneOtherphoneEt;
    @BindView(R.id.sign_btn_new)
    Button signBtn;
    private Dialog mDialog;
    String ywType = "";
    @BindView(R.id.order_zz_btn_new)
    SwitchButton zzSwitchButton;
    @BindView(R.id.type_msg_new)
    TextView typeMsgTv;
    @BindView(R.id.llZzSwitch_new)
    LinearLayout llZzSwitch;

    /**
     * The image chooser is created here, before the activity is attached, and keeps a reference to
     * this activity for its later callbacks.
     */
    public CreatOrderNewActivity() {
        //选择照片工具类
        choiseImage = new ChoiseImage2(CreatOrderNewActivity.this);
    }

    private static final int DOVIDEOREQUEST = 101;
    private static final int SELECTVIDEOREQUEST = 102;
    private static final int ONLOADPIC = 6;
    private static final int ONLOADVID = 7;

    @Override
    protected int getLayoutId() {
        // Supplies the content layout to the base class. The ButterKnife-bound fields above depend
        // on it.
        return R.layout.activity_creat_order_new;
    }

    @Override
    protected void initTitle() {
        titleName.setText("开始做单");//标题
        setBack(tlCustom);
    }

    /**
     * Wires the model picker, the help dialog and the phone-info callback, and hides parts of the
     * form based on flag. It ends by starting the tier load that leads to initOrder.
     */
    @Override
    protected void initView() {
        // Opens the model list with request code 100. onActivityResult matches that code together
        // with result code 999 to read the chosen model.
        order_select_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(
                        mContext, SelectPhoneActivity.class), 100);
            }
        });
        ibWh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View inflate = View.inflate(mContext, R.layout.dialog_content, null);
                TextView textview = inflate.findViewById(R.id.textview);
                // The dialog body is the agreement text that TypeUtil returns for id 501. The
                // confirm button has no action of its own, so tapping it only closes the dialog.
                textview.setText(TypeUtil.getOrderAgrementwith1(501));
                new AlertDialog.Builder(mContext).setView(inflate)
                        .setTitle("服务条例")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            }
        });
        loadPhoneData();
        // Each radio button gets its own drawable with 40x40 bounds. setCompoundDrawables draws
        // nothing unless bounds have been set.
        Drawable drawable1 = getResources().getDrawable(R.drawable.rb1_selector);
        drawable1.setBounds(0, 0, 40, 40);

        Drawable drawable2 = getResources().getDrawable(R.drawable.rb1_selector);
        drawable2.setBounds(0, 0, 40, 40);
        phone_type_button1.setCompoundDrawables(drawable1, null, null, null);
        phone_type_button2.setCompoundDrawables(drawable2, null, null, null);
        // The base activity calls this listener when the phone model or its tier changes. The
        // model callback shows the free-text model field only when the chosen model text is
        // exactly "其他".
        onPhoneInfoChangeListener = new BaseActivity.OnPhoneInfoChangeListener() {
            @Override
            public void doWithPhoneType(String phoneType_) {
                orderPhoneModel.setText(phoneType_);
                if (phoneType_.equals("其他")) {
                    orderOtherphoneLl.setVisibility(View.VISIBLE);
                } else {
                    orderOtherphoneLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void doWithPhoneInsureType(final int insureType_parent) {
                // For 301 the method clears the selection, sets insurancesType to -1 and disables
                // every tier button, so submit's type-1/3 check will ask for a tier.
                if (insureType_parent == 301) {//推荐档位为空
                    insurancesType = -1;
                    orderRg.clearCheck();
                    typeMsgTv.setText("该型号手机暂无推荐挡位");
                    List<RadioButton> allRadioButton = getAllRadioButton(orderRg);
                    for (int j = 0; j < allRadioButton.size(); j++) {
                        if (allRadioButton.get(j).isEnabled()) {
                            allRadioButton.get(j).setEnabled(false);
                        }
                    }
                    return;
                }

                // When TypeUtil.getType() returns 1, the method returns early. No content is
                // fetched and no recommendation request is sent.
                if (TypeUtil.getType() == 1) {
                    return;
                }
                phoneContent = TypeUtil.getOrderBwith1(insureType_parent);
                // Removes any queued messages first, so rapid model changes leave only one pending
                // message 1, which fires 100 ms after the last change.
                handler.removeCallbacksAndMessages(null);
                handler.sendEmptyMessageDelayed(1, 100);
                getPhoneOrder(insureType_parent);
            }
        };
        // getStringExtra is read twice. The second read is used only when the first is non-null,
        // so flag is never null.
        flag = (getIntent().getStringExtra("flag") == null) ? "" : getIntent().getStringExtra("flag");

        // There is no break before case "2". Flags "", "0", "1" and "3" hide the phone-type rows
        // and the overlay switch, then fall through and also set the hint text; flag "2" only sets
        // the hint. Any other value skips the whole switch.
        switch (flag) {
            case "":
            case "0":
            case "1":
            case "3":
                findViewById(R.id.llPhoneType_new).setVisibility(View.GONE);
                findViewById(R.id.phoneXian_new).setVisibility(View.GONE);
                llZzSwitch.setVisibility(View.GONE);
            case "2":
                typeMsgTv.setText("*选择手机型号后系统将自动选择合适档位");
                break;
        }
        afterDialog();
    }

    /**
     * Asks the server for the recommended tier of a phone model and locks the tier buttons to
     * match. Every failure branch clears the check and disables all buttons, so at most one button
     * is ever left enabled.
     */
    private void getPhoneOrder(int insureType_parent) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int total) {
                // When the response is not a success, the method returns and the current button
                // states stay as they were.
                if (!JsonUtil.jsonSuccess(json)) {
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(json).getJSONObject("result");
                int insureType_cl = jsonObject.getIntValue("insureType_cl");
                // A result of 0 means the server has no recommendation. In that case the tier is
                // reset to -1 and no button can be tapped.
                if (insureType_cl == 0) {
                    insurancesType = -1;
                    orderRg.clearCheck();
                    typeMsgTv.setText("该型号手机暂无推荐挡位");
                    List<RadioButton> allRadioButton = getAllRadioButton(orderRg);
                    for (int j = 0; j < allRadioButton.size(); j++) {
                        if (allRadioButton.get(j).isEnabled()) {
                            allRadioButton.get(j).setEnabled(false);
                        }
                    }
                    return;
                }

                insurancesType = insureType_cl;
                // Checks the button whose view id equals the parent tier id. This works because
                // initRadioButton gives each button its tier id as its view id.
                orderRg.check(jsonObject.getIntValue("insureType_cl_parent"));
                // Even when the server returns a tier, it is accepted only if the global id map is
                // loaded and contains that tier. Otherwise the form falls back to the
                // no-recommendation state.
                if (MyApplication.id_insureType == null
                        || MyApplication.id_insureType.get(insurancesType) == null) {
                    insurancesType = -1;
                    orderRg.clearCheck();
                    typeMsgTv.setText("该型号手机暂无推荐挡位");
                    List<RadioButton> allRadioButton = getAllRadioButton(orderRg);
                    for (int j = 0; j < allRadioButton.size(); j++) {
                        if (allRadioButton.get(j).isEnabled()) {
                            allRadioButton.get(j).setEnabled(false);
                        }
                    }
                    return;
                }

                typeMsgTv.setText("该型号默认挡位" + TypeUtil.getNameWithId(insurancesType));
                // Leaves only the checked button enabled. For example, if the parent id 603 is
                // checked, button 603 is enabled and 600–602 and 604–607 are disabled.
                List<RadioButton> allRadioButton = getAllRadioButton(orderRg);
                for (int j = 0; j < allRadioButton.size(); j++) {
                    if (orderRg.getCheckedRadioButtonId() == allRadioButton.get(j).getId()) {
                        allRadioButton.get(j).setEnabled(true);
                    } else {
                        if (allRadioButton.get(j).isEnabled()) {
                            allRadioButton.get(j).setEnabled(false);
                        }
                    }
                }
            }
        };
        RequestParams requestParams = new RequestParams("https://api.phonecover.example/CoverApi/api/service/system/getRecommendInsureType.service");
        requestParams.addParameter("phoneType_id", insureType_parent);
        doNet.doGet(requestParams.toString(), this, false);
    }

    /**
     * Collects RadioButtons depth-first through nested ViewGroups. This matters because the
     * buttons sit inside a FlexboxLayout that is itself a child of orderRg. A leaf that is neither
     * kind adds nothing, so an empty group returns an empty list.
     */
    private List<RadioButton> getAllRadioButton(View rootView) {
        List<RadioButton> radioButtonList = new ArrayList<>();
        if (rootView instanceof RadioButton) {
            //如果是RadioButton则加入到列表中
            radioButtonList.add(( RadioButton) rootView);
        } else if (rootView instanceof ViewGroup) {
            //如果是ViewGroup则递归遍历
            ViewGroup viewGroup = (ViewGroup) rootView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                radioButtonList.addAll(getAllRadioButton(childView));
            }
        }
        return radioButtonList;
    }

    /**
     * Stores the type name in preferences, then waits for TypeUtil to finish loading tiers.
     * insuranceType is given the first type and initOrder builds the form only after that load,
     * since initRadioButton reads the loaded list.
     */
    public void afterDialog() {
        MySharePreference.setString(mContext, "typeName", "存量机");
        TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
            @Override
            public void doAfter() {
                insuranceType = TypeUtil.getFirstType();
                initOrder();
            }
        });
    }

    /**
     * The "type" extra defaults to 0. Only 1 and 3 turn on submit's extra model and tier checks.
     */
    private void initOrder() {
        //跳转来源类型
        type = getIntent().getIntExtra("type", 0);

        initRadioButton(0);//初始化radio按钮
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int total) {
                // On success, the "result" string becomes the order number. It is shown in the
                // read-only field and saved under "orderNo" in the order preferences, and
                // submitData sends the same orderNo field later.
                if (JsonUtil.jsonSuccess_msg(json)) {
                    JSONObject jsonObject = JSON.parseObject(json);
                    orderNo = jsonObject.getString("result");
                    orderBianhao.setText(orderNo);
                    MySharePreference.setOrder("orderNo", orderNo);//存入订单号
                }
            }
        };
        RequestParams requestParams = new RequestParams("https://api.phonecover.example/CoverApi/api/service/clInsure/getOrderNo.service");
        LogUtil.e(requestParams.toString());
        doNet.doGet(requestParams.toString(), this, false);
    }

    //免责条款弹窗
    public void showPopTk() {
        // Builds the terms popup but does not show it. submit shows it only after every check
        // passes. Closing it in any way re-enables the submit button.
        View inflate = LayoutInflater.from(CreatOrderNewActivity.this).inflate(R.layout.popupwindow_hjb, null);
        //测量view的长宽
        inflate.measure(0, 0);

        TextView title_name = (TextView) inflate.findViewById(R.id.title_name);
        title_name.setText("用户协议");
        LinearLayout qjtk = (LinearLayout) inflate.findViewById(R.id.qjtk);
        qjtk.setVisibility(View.VISIBLE);
        LinearLayout fqj = (LinearLayout) inflate.findViewById(R.id.fqj);
        fqj.setVisibility(View.GONE);
        //设置免责条款
        TextView tk_tv = (TextView) inflate.findViewById(R.id.tk_tv);
        // LinkMovementMethod is required for the ClickableSpan below to receive taps. Without it
        // the blue text would not respond.
        tk_tv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("        北辰星示例网络服务股份公司已向本人详细介绍并提供了购买存量机碎屏保修服务约定的《北辰星存量机碎屏保服务条例》，尤其对减轻或免除北辰星示例网络服务股份公司责任的条款（包括但不限于：责任免除、购买人及服务提供方义务、维保处理等其他事项）已充分理解并接受，同意一次作为订立服务合同的依据，自愿购买本服务。");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(CreatOrderNewActivity.this, BxtkActivity.class);
                intent.putExtra("type", "6");
                startActivity(intent);
            }
        };
        //设置文本颜色
        style.setSpan(new ForegroundColorSpan(Color.BLUE), 47, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tk_tv.setText(style);
        style.setSpan(clickableSpan, 47, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//可点击
        tk_tv.setText(style);

        ImageView imageView = (ImageView) inflate.findViewById(R.id.title_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hjbPw.dismiss();
                orderSubmit.setEnabled(true);
            }
        });

        Button btn = (Button) inflate.findViewById(R.id.cancel_hjb);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hjbPw.dismiss();
                orderSubmit.setEnabled(true);
            }
        });
        Button btn2 = (Button) inflate.findViewById(R.id.resume_hjb);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming the terms is the only way the signature popup opens. This keeps the
                // order of steps as terms first, then signature, then upload, then submitData.
                hjbPw.dismiss();
                signPw.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        });
        // The popup fills the screen and takes focus. The empty BitmapDrawable background lets
        // outside touches and the back key dismiss it, and the dismiss listener then turns submit
        // back on.
        hjbPw = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置背景
        hjbPw.setBackgroundDrawable(new BitmapDrawable());
        hjbPw.setOutsideTouchable(true);
        hjbPw.setFocusable(true);
        hjbPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                orderSubmit.setEnabled(true);
            }
        });
    }

    //电子签名弹窗
    public void showPopSign() {
        // Builds the signature pad popup. Its confirm button saves the drawing to a PNG, uploads
        // it, and posts the order once the upload completes.
        View inflate = LayoutInflater.from(CreatOrderNewActivity.this).inflate(R.layout.popupwindow_sign, null);
        //测量view的长宽
        inflate.measure(0, 0);
        final LinePathView sign_view = (LinePathView) inflate.findViewById(R.id.sign_view);
        sign_view.setPenColor(Color.BLACK);//画笔颜色
        TextView cancel_sign_tv = (TextView) inflate.findViewById(R.id.sign_cancel);
        cancel_sign_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signPw.dismiss();
                orderSubmit.setEnabled(true);
            }
        });
        TextView clear_sign_tv = (TextView) inflate.findViewById(R.id.sign_clear);
        clear_sign_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sign_view.clear();
            }
        });
        TextView resume_sign_tv = (TextView) inflate.findViewById(R.id.sign_resume);
        resume_sign_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This listener is set on the same qiNiuUtils instance that onLoadVideo uses for
                // the video. The submitted flag lets only the first completion call submitData, so
                // a repeated completion callback cannot post the order twice.
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    // Only the first upload that completes here posts the order.
                    private boolean submitted;

                    @Override
                    public void onOnLoadComplete(Bitmap pic) {
                        if (submitted) {
                            return;
                        }
                        submitted = true;
                        // picS is read again from the pad at completion time, so submitData's null
                        // check sees the pad's current bitmap.
                        picS = sign_view.getBitMap();

                        UIUtils.t("签名成功", false, 2);
                        submitData();
                    }
                });
                picS = sign_view.getBitMap();
                // trueName is read here because the file path below is built from it. submit reads
                // the same field again.
                trueName = orderName.getText().toString();//姓名
                //保存图片
                String savePath = getApplicationContext().getFilesDir().getAbsolutePath()
                        + new Date().toString()
                        + trueName
                        + saveSignPic;
                File faceFile = new File(savePath);
                //如果已存在，先删除后保存
                if (faceFile.exists()) {
                    faceFile.delete();
                }
                // A failed write is only logged. The upload call below still runs with whatever
                // file exists.
                try {
                    FileOutputStream fos = new FileOutputStream(faceFile);
                    picS.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The upload key is saveSignPic, so its result is later read as "sign.png" +
                // "onload" for autographUrl. The popup closes at once and submit is re-enabled
                // without waiting for the upload.
                qiNiuUtils.onLoadOrder(faceFile, saveSignPic, POTOREQUEST);
                signPw.dismiss();
                orderSubmit.setEnabled(true);
            }
        });
        // The popup is as wide as the screen and as tall as its content, and it is shown at the
        // bottom. Outside touches do not close it, so only the cancel and confirm buttons end
        // signing.
        signPw = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        //设置背景
        signPw.setBackgroundDrawable(new BitmapDrawable());
        signPw.setOutsideTouchable(false);
        signPw.setFocusable(true);
    }

    //初始化档位按钮
    private void initRadioButton(int phoneType) {
        // With phoneType 0, only tiers 600–607 from the loaded list are kept. Any other value
        // shows only the old-style tier at that index.
        final List<InsureType> insureTypes = new ArrayList<>();
        if (phoneType == 0) {
            for (int i = 0; i < TypeUtil.getInsureTypes().size(); i++) {
                if (TypeUtil.getInsureTypes().get(i).getInsureType_id() == 600 || TypeUtil.getInsureTypes().get(i).getInsureType_id() == 601 || TypeUtil.getInsureTypes().get(i).getInsureType_id() == 602 || TypeUtil.getInsureTypes().get(i).getInsureType_id() == 603 || TypeUtil.getInsureTypes().get(i).getInsureType_id() == 604 || TypeUtil.getInsureTypes().get(i).getInsureType_id() == 605 || TypeUtil.getInsureTypes().get(i).getInsureType_id() == 606 || TypeUtil.getInsureTypes().get(i).getInsureType_id() == 607) {
                    insureTypes.add(TypeUtil.getInsureTypes().get(i));
                }
            }
        } else {
            findViewById(R.id.ll_type_msg_new).setVisibility(View.GONE);
            insureTypes.add(TypeUtil.getId_insureType_old().get(phoneType));
        }

        // All buttons go into one FlexboxLayout, which is added to orderRg as a single child so
        // they can wrap onto several lines.
        FlexboxLayout flRoot = (FlexboxLayout) LayoutInflater.from(mContext).inflate(R.layout.insuretype_flexbox, orderRg, false);
        for (int i = 0; i < insureTypes.size(); i++) {
            LinearLayout relativeLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.insuretype_radiobutton, flRoot, false);
            Button radioButton = relativeLayout.findViewById(R.id.button);
            final Drawable drawable = getResources().getDrawable(R.drawable.rb1_selector);
            drawable.setBounds(0, 0, 40, 40);
            radioButton.setCompoundDrawables(drawable, null, null, null);
            InsureType insureType = insureTypes.get(i);
            final int id = insureType.getInsureType_id();
            if ((id == 300) && (phoneType == 0)) {
                level = 3;
                insurancesType = 14;
                continue;
            }
            radioButton.setText(String.valueOf(insureType.getInsureTypeName()));
            // The view id is set to the tier id, so checkedId in the group listener and the check
            // calls elsewhere use tier ids directly.
            radioButton.setId(id);
            // Buttons 600–607 start disabled. Only getPhoneOrder enables the recommended one. A
            // click maps the parent id to a child id by adding 10, so 600 gives 610 and 607 gives
            // 617, and sets level to 3.
            if (id == 600 || id == 601 || id == 602 || id == 603 || id == 604 || id == 605 || id == 606 || id == 607) {
                radioButton.setEnabled(false);
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        level = 3;

                        switch (id) {
                            case 600:
                                insurancesType = 610;
                                break;
                            case 601:
                                insurancesType = 611;
                                break;
                            case 602:
                                insurancesType = 612;
                                break;
                            case 603:
                                insurancesType = 613;
                                break;
                            case 604:
                                insurancesType = 614;
                                break;
                            case 605:
                                insurancesType = 615;
                                break;
                            case 606:
                                insurancesType = 616;
                                break;
                            case 607:
                                insurancesType = 617;
                                break;
                        }
                        typeMsgTv.setText("您已选择" + TypeUtil.getNameWithId(insurancesType));
                        typeMsgTv.setVisibility(View.VISIBLE);
                    }
                });
            }
            flRoot.addView(relativeLayout);
        }
        // This adds another FlexboxLayout to orderRg on every call. In this file the method is
        // called only from initOrder.
        orderRg.addView(flRoot);

        if ((insureTypes.get(0).getInsureType_id() == 300) && (phoneType == 0)) {
            orderRg.check(insureTypes.get(0).getInsureType_id() + 1);
        }
        if (phoneType == 1 || phoneType == 3) {
            orderRg.clearCheck();
        }

        // Checking a button copies its tier id into insuranceType. submitData later maps only the
        // ids 200–204, and any other id leaves insurancesType as it is.
        orderRg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                insuranceType = checkedId;
            }
        });
        orderRg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // This repeats the "其他" visibility rule here, so the extra model field matches a model
        // that was already entered before the buttons were built.
        if (orderPhoneModel.getText().toString().equals("其他")) {
            orderOtherphoneLl.setVisibility(View.VISIBLE);
        } else {
            orderOtherphoneLl.setVisibility(View.GONE);
        }

    }

    /**
     * Chooses or records a video and uploads it. vidB, which submit requires, is set only in the
     * upload-complete callback. The thumbnail therefore appears only after the upload finishes.
     */
    @OnClick(R.id.order_onload_video_new)
    public void onLoadVideo(View view) {
        LogUtil.e("上传视频");
        // An empty videoPath selects the first item set and any existing path selects the second,
        // so the chooser can offer different options once a video exists.
        if (videoPath.equals("")) {
            itemcurrent = img_headItems1;
        } else {
            itemcurrent = img_headItems2;
        }
        //上传视频
        choiseImage.setDealWithTheVid(new ChoiseImage2.DealWithTheVid() {
            @Override
            public void showVideoAndUpLoad(String savePath) {
                videoPath = savePath;
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap pic) {
                        vidB = pic;
                        ImageUtil.showImage(vidB, orderOnloadVideo);
                    }
                });
                qiNiuUtils.onLoadOrder(new File(videoPath), saveNameVid, POTOREQUEST);
            }
        });
        choiseImage.choiseVid(DOVIDEOREQUEST, SELECTVIDEOREQUEST, itemcurrent);
    }

    /**
     * Lets the user take or choose a photo, uploads it with qiNiuUtilsPic, then shows it and
     * starts text recognition. picB stays null until that upload completes, which keeps submit
     * blocked until then.
     */
    public void choiseUp() {
        //选择照片
        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
            @Override
            public void showPictureAndUpLoad(File photofile) {
                qiNiuUtilsPic.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap pic) {
                        picB = pic;
                        ImageUtil.showImage(picB, orderOnloadPic);
                        giveImageGetData();
                    }
                });
                qiNiuUtilsPic.onLoadOrder2(photofile, saveNamePic, POTOREQUEST);
            }
        });
        // The photo request codes are POTOREQUEST for choosing and CAMERAREQUEST for the camera.
        // saveNamePic is the file name whose "onload" key later holds the upload result.
        choiseImage.choisePic(POTOREQUEST, CAMERAREQUEST, saveNamePic);
    }

    @OnClick(R.id.order_onload_pic_new)
    public void onLoadPic(View view) {
        choiseUp();
    }

    /**
     * Turns the stored upload key into a network address, then posts that address to the
     * recognition service. Non-empty, trimmed results replace the IMEI, ID card and name fields,
     * and fields missing from the result are left untouched.
     */
    private void giveImageGetData() {
        String imageUrl = MySharePreference.getOrder(saveNamePic + "onload");
        ImageAndVideoUrl imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String address) {
                //识别图片中的信息
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int total) {
                        if (!JsonUtil.jsonSuccess_msg(json)) {
                            return;
                        }
                        String resultStringCountent = JsonUtil.jsonResultStringCountent(json, "phoneIMEI");
                        String resultStringCountent1 = JsonUtil.jsonResultStringCountent(json, "userIdCard");
                        String resultStringCountent2 = JsonUtil.jsonResultStringCountent(json, "userName");
                        if (resultStringCountent != null && !TextUtils.isEmpty(resultStringCountent)) {
                            orderImei.setText(resultStringCountent.trim());
                        }
                        if (resultStringCountent1 != null && !TextUtils.isEmpty(resultStringCountent1)) {
                            orderIdcard.setText(resultStringCountent1.trim());
                        }
                        if (resultStringCountent2 != null && !TextUtils.isEmpty(resultStringCountent2)) {
                            orderName.setText(resultStringCountent2.trim());
                        }
                    }
                };
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("imageUrl", address);
                doNet.doPost(jsonObject, "https://api.phonecover.example/CoverApi/api/service/system/baidu/imageRecognition.service", mContext, true);
            }
        });
        // The image key is read once, before the address lookup starts. If it is empty, the lookup
        // gets an empty string.
        imageAndVideoUrl.getImageAndVideoUrl(imageUrl);
    }

    /**
     * Tapping the model text starts both this base-class selectPhone and the click listener set in
     * initView.
     */
    @OnClick(R.id.order_select_phone_new)
    public void choisePhoneModel() {
        selectPhone();//选择手机型号
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast, shaking the
     * field where one applies. When all checks pass, it disables the button and shows the terms
     * popup. The order itself is posted later, from the signature flow.
     */
    @OnClick(R.id.order_submit_new)
    public void submit(View view) {
        // Both popups are built before validation runs, so hjbPw and signPw are never null when
        // shown below or from the terms confirm button.
        showPopTk();
        showPopSign();
        imageUrl = MySharePreference.getOrder(saveNamePic + "onload");
        videoUrl = MySharePreference.getOrder(saveNameVid + "onload");
        imei = orderImei.getText().toString();
        phoneType = orderPhoneModel.getText().toString();
        price = orderPhonePrice.getText().toString();
        trueName = orderName.getText().toString();
        userPhone = orderPhoneNumber.getText().toString();
        userIdCard = orderIdcard.getText().toString().trim();
        storeId = MyApplication.mUser.getStoreId();
        // For entry types 1 and 3, a model typed as "其他" is rejected outright, and a tier of -1 is
        // refused.
        if ((type == 1 || type == 3)) {
            if (orderPhoneModel.getText().toString().trim().equals("其他")) {
                UIUtils.t("后台未绑定手机档位，请选择其他手机类型", false, 4);
                return;
            }
            if (insurancesType == -1) {
                UIUtils.t("请选择档位", false, 4);
                return;
            }
        }

        if (!(phone_type_button1.isChecked() || phone_type_button2.isChecked()) && flag.equals("2")) {
            UIUtils.t("请选择是新机还是二手机投保", false, 4);
            return;
        }
        // picB and vidB are set only by the upload-complete callbacks. A file that was chosen but
        // not yet uploaded still fails these checks.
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

        // When the model is "其他", the typed model replaces phoneType and must not be empty.
        if (orderPhoneModel.getText().toString().trim().equals("其他")) {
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
        // The phone number and the trimmed ID number must pass the InputUtils format checks. The
        // other text fields are only checked for being empty.
        if (!InputUtils.isMobile(userPhone)) {
            UIUtils.t("手机号码格式不正确", false, 4);
            orderPhoneNumber.setShakeAnimation();
            return;
        }
        if (!InputUtils.isIDCard(userIdCard)) {
            UIUtils.t("身份证格式不正确", false, 4);
            orderIdcard.setShakeAnimation();
            return;
        }
        // Result code 93 is set before the order is posted, so it reaches the caller even if the
        // user backs out at the terms or signature step.
        this.setResult(93);

        // Disabling the button stops a second tap from stacking popups. The terms popup's close
        // actions, the signature popup's buttons and the submit response each turn it back on.
        orderSubmit.setEnabled(false);
        hjbPw.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Picks up a video path that preferences may hold when this screen resumes, passes it to the
     * chooser, and then clears it so the same path is handled only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String orderVidPath = MySharePreference.getOrderVidPath();
        if (!TextUtils.isEmpty(orderVidPath.trim()) && choiseImage != null) {
            choiseImage.dealWithVideo(0, null, orderVidPath);
        }
        MySharePreference.clearOrderVidPath();
    }

    /**
     * Writes flag "-1" to preferences and gives TypeUtil an empty after-listener in place of the
     * one set in afterDialog.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MySharePreference.setString(mContext, "flag", "-1");
        TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
            @Override
            public void doAfter() {
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The example buttons play the sample photo or video. The scan button starts a zxing scan in
     * ZXingActivity with orientation unlocked, and the result comes back through onActivityResult.
     */
    @OnClick({R.id.order_example_pic_new, R.id.order_example_video_new, R.id.order_scan_new})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_example_pic_new:
                playPicExample();
                break;
            case R.id.order_example_video_new:
                playVidExample();
                break;
            case R.id.order_scan_new:
                new IntentIntegrator((Activity) mContext).setOrientationLocked(false).
                        setCaptureActivity(ZXingActivity.class).initiateScan();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A scan result is checked first. parseActivityResult returns null for other requests,
        // which are then passed to the base class and to the model-selection check.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            // A cancelled scan gives null contents and only shows a toast. Otherwise the scanned
            // text replaces the IMEI field.
            if (scanResult.getContents() == null) {
                //取消扫码
                UIUtils.t("内容为空", false, 1);
            } else {
                orderImei.setText(scanResult.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);//有很多其他的事件响应会执行这里的，所以要写
            // The model picker returns result code 999 with phoneType_id and phoneName. The id is
            // missing-safe through the default 0, and it triggers a fresh recommendation request.
            if (requestCode == 100 &&
                    resultCode == 999) {
                int phoneType_id = intent.getIntExtra("phoneType_id", 0);
                String phoneName = intent.getStringExtra("phoneName");
                orderPhoneModel.setText(phoneName);
                getPhoneOrder(phoneType_id);
            }
        }
    }


    /**
     * Builds and posts the order JSON from the fields captured in submit, the order number from
     * initOrder and the uploaded signature key. On success it clears the saved order data and
     * closes the screen, and in every case it re-enables submit.
     */
    public void submitData() {
        //签名图片地址
        signUrl = MySharePreference.getOrder(saveSignPic + "onload");
        // If no signature bitmap exists, nothing is posted and only a toast is shown.
        if (picS == null) {
            UIUtils.t("请签名", false, 4);
            return;
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int total) {
                orderSubmit.setEnabled(true);
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                UIUtils.t("提交成功", false, 2);
                MySharePreference.setString(mContext, "flag", "-1");
                MySharePreference.clearOrder();
                // Both branches call finish, so the screen closes after any successful post
                // whether or not JMessageClient has a current user.
                if (JMessageClient.getMyInfo() == null) {
                    finish();
                    return;
                }
                finish();
            }
        };
        // The after-listener also re-enables submit, so the button comes back after the request
        // finishes even when doWhat returns early on an error.
        doNet.setOnAfterListener(new BaseDoNet.onAfterListener() {
            @Override
            public void doAfter() {
                orderSubmit.setEnabled(true);
            }
        });
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("machineSerialNo", imei);
        jsonObject.put("phoneName", phoneType);
        jsonObject.put("userName", trueName);
        jsonObject.put("userPhone", userPhone);
        jsonObject.put("userIdCard", userIdCard);
        jsonObject.put("imageUrl", imageUrl);
        jsonObject.put("videoUrl", videoUrl);
        // The store remark is read directly from its view at post time and trimmed. It is the only
        // field taken from the screen here and not in submit.
        jsonObject.put("storeRemark", ((TextView) findViewById(R.id.order_store_remark_new)).getText().toString().trim());
        jsonObject.put("isExtend", 0);
        jsonObject.put("orderNo", orderNo);
        // The new/used and overlay fields come from the UI only when flag is "2". Every other flag
        // sends isUsedPhone 0 and no isOverlay.
        if (flag.equals("2")) {
            jsonObject.put("isOverlay", zzSwitchButton.isChecked() ? 1 : 0);
            jsonObject.put("isUsedPhone", phone_type_button1.isChecked() ? 0 : 1);
        } else {
            jsonObject.put("isUsedPhone", 0);
        }
        // Maps the selected tier ids 200–204 to 21–25. For example, a checked 202 posts
        // insureType_id 23, and any other insuranceType posts insurancesType unchanged.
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
            default:
                break;
        }
        jsonObject.put("insureType_id", insurancesType);
        jsonObject.put("price", price);
        jsonObject.put("system", 1);
        jsonObject.put("autographUrl", signUrl);
        doNet.doPost(jsonObject, "https://api.phonecover.example/CoverApi/api/service/insure/create.service", this, true);
    }


    /**
     * Shows a fixed, non-cancellable dialog for picking an instalment term. The window size is
     * applied after show, because the window attributes are copied from the shown dialog window
     * and then set back to wrap content.
     */
    public void chooseTimeLimit(View view) {
        tDialog = new Dialog(this);
        tDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tDialog.getWindow().setBackgroundDrawableResource(R.drawable.yuanjiao_dialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.time_limit_dialog, null);
        tDialog.setContentView(inflate);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window dwindow = tDialog.getWindow();
        lp.copyFrom(dwindow.getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        tDialog.show();
        dwindow.setAttributes(lp);
        tDialog.setCancelable(false);
        // The views must be found before the listeners are attached, since initDialogListener2
        // uses the fields that this call fills.
        initDialogView2(inflate);
        initDialogListener2();
    }

    private void initDialogView2(View view) {
        //声明成员变量的控件
        twlTv = (TextView) view.findViewById(R.id.twl);
        sixTv = (TextView) view.findViewById(R.id.six);
        thrTv = (TextView) view.findViewById(R.id.thr);
        oneTv = (TextView) view.findViewById(R.id.one);

        //返回，确认
        cancelTv = (TextView) view.findViewById(R.id.limit_cancel);
        resumeTv = (TextView) view.findViewById(R.id.limit_resume);

    }

    /**
     * Each of the four options first resets all four with dialogBtnClear, then marks itself and
     * sets limit to 0–3. This means only one option looks selected at a time.
     */
    private void initDialogListener2() {
        // The colour stored in blue is the one applied to the text of the selected option.
        final int blue = mContext.getResources().getColor(R.color.white);
        twlTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBtnClear();
                limit = 0;
                twlTv.setBackgroundResource(R.drawable.yuanjiao_blue);
                twlTv.setTextColor(blue);
            }
        });

        sixTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBtnClear();
                limit = 1;
                sixTv.setBackgroundResource(R.drawable.yuanjiao_blue);
                sixTv.setTextColor(blue);
            }
        });
        thrTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBtnClear();
                limit = 2;
                thrTv.setBackgroundResource(R.drawable.yuanjiao_blue);
                thrTv.setTextColor(blue);
            }
        });
        oneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBtnClear();
                limit = 3;
                oneTv.setBackgroundResource(R.drawable.yuanjiao_blue);
                oneTv.setTextColor(blue);
            }
        });

        // Cancelling closes the dialog, clears the tier selection and hint, and resets limit to
        // -1, so no half-made choice is kept.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tDialog.dismiss();
                orderRg.clearCheck();
                typeMsgTv.setText("");
                limit = -1;
            }
        });
        resumeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without an option keeps the dialog open with a toast.
                if (limit == -1) {
                    UIUtils.t("请选择分期时间", false, 4);
                    return;
                }
                // chooseDwType sets insurancesType from the current insuranceType and limit. That
                // result is then copied back into insuranceType, so a later confirm maps from the
                // new value and not the original tier.
                chooseDwType();
                insuranceType = insurancesType;
                typeMsgTv.setText("您已选择" + TypeUtil.getNameWithId(insuranceType));
                typeMsgTv.setVisibility(View.VISIBLE);
                tDialog.dismiss();
            }
        });

    }

    /**
     * Returns all four options to the grey rounded background and the black_msg text colour, so
     * that the caller can then mark just one option.
     */
    private void dialogBtnClear() {
        final int bgColor = mContext.getResources().getColor(R.color.black_msg);
        twlTv.setBackgroundResource(R.drawable.yuanjiao_grey2);
        sixTv.setBackgroundResource(R.drawable.yuanjiao_grey2);
        thrTv.setBackgroundResource(R.drawable.yuanjiao_grey2);
        oneTv.setBackgroundResource(R.drawable.yuanjiao_grey2);
        twlTv.setTextColor(bgColor);
        sixTv.setTextColor(bgColor);
        thrTv.setTextColor(bgColor);
        oneTv.setTextColor(bgColor);
    }

    /**
     * Only tiers 100–103 are mapped through a term. Any other insuranceType leaves insurancesType
     * unchanged, and the confirm handler then copies that unchanged value.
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
            default://不可以设置分期
                break;
        }
    }

    /**
     * For tier 100, limits 0–3 give 15, 35, 45 and 55. The other three methods follow the same
     * tens pattern with units 6, 8 and 9. For example, tier 102 with limit 2 gives 48. Every case
     * sets level to 3, and limit -1 changes nothing.
     */
    private void levelType1() {
        switch (limit) {
            case 0:
                level = 3;
                insurancesType = 15;
                break;
            case 1:
                level = 3;
                insurancesType = 35;
                break;
            case 2:
                level = 3;
                insurancesType = 45;
                break;
            case 3:
                level = 3;
                insurancesType = 55;
                break;
        }
    }

    /**
     * Tier 101: limit 0 gives 16, 1 gives 36, 2 gives 46 and 3 gives 56, and level becomes 3 in
     * each case.
     */
    private void levelType2() {
        switch (limit) {
            case 0:
                level = 3;
                insurancesType = 16;
                break;
            case 1:
                level = 3;
                insurancesType = 36;
                break;
            case 2:
                level = 3;
                insurancesType = 46;
                break;
            case 3:
                level = 3;
                insurancesType = 56;
                break;
        }
    }

    /**
     * Tier 102: limit 0 gives 18, 1 gives 38, 2 gives 48 and 3 gives 58. An unmatched limit leaves
     * insurancesType as it is.
     */
    private void levelType3() {
        switch (limit) {
            case 0:
                level = 3;
                insurancesType = 18;
                break;
            case 1:
                level = 3;
                insurancesType = 38;
                break;
            case 2:
                level = 3;
                insurancesType = 48;
                break;
            case 3:
                level = 3;
                insurancesType = 58;
                break;
        }
    }

    /**
     * Tier 103: limit 0 gives 19, 1 gives 39, 2 gives 49 and 3 gives 59. These values reach the
     * request only through insurancesType in submitData.
     */
    private void levelType4() {
        switch (limit) {
            case 0:
                level = 3;
                insurancesType = 19;
                break;
            case 1:
                level = 3;
                insurancesType = 39;
                break;
            case 2:
                level = 3;
                insurancesType = 49;
                break;
            case 3:
                level = 3;
                insurancesType = 59;
                break;
        }
    }
}
