/*
 * Edits an existing policy order and posts it back. The BaoDan in the intent seeds the form, and a
 * fetch of the full order fills every field. The edited order is sent after the media, agreement
 * and signature steps. orderRg1 holds category tabs whose ids are list positions, and orderRg
 * holds tier buttons whose ids are insure type ids; the initRadioButton builders rebuild orderRg
 * when the category changes. Those builders, the recommendation requests and submission share
 * insuranceType, insurancesType, insuranceTypeOld, flag and type. Calls run initView, fetch,
 * TypeUtil.initType, initAllRadioButton, initBaoDan; then submit, submitOrder, popups, signature
 * upload, submitData.
 */
package com.alverex.gxy.activitys.shanghu.policy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.report.BxtkActivity;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.bean.Children;
import com.alverex.gxy.bean.InsureType;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.BaseBaoDanActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.fragment.chat.utils.CommonUtils;
import com.alverex.gxy.fragment.chat.utils.ToastUtil;
import com.alverex.gxy.utils.ChoiseImage2;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.InputUtils;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.QiNiuUtils2;
import com.alverex.gxy.utils.StoreInfo2;
import com.alverex.gxy.utils.TypeUtil;
import com.alverex.gxy.views.FlowRadioGroup;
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
 * Screen for changing an order that did not pass review. Form state such as phoneType, price,
 * trueName, userPhone, userIdCard, imei, storeId, orderNo and baodan, and helpers such as
 * choiseImage, qiNiuUtils, qiNiuUtilsPic, loadPhoneData and selectPhone, are not declared here and
 * come from the BaseBaoDanActivity hierarchy. This class writes them while loading the order and
 * reads them back when posting.
 */
public class ModifyOrderActivity extends BaseBaoDanActivity {

    @BindView(R.id.title_name)
    TextView titleName;

    @BindView(R.id.tl_custom)
    Toolbar tlCustom;

    @BindView(R.id.modify_amount)
    TextView modifyAmount;

    @BindView(R.id.modify_type_tex)
    TextView modifyTypeTex;

    @BindView(R.id.modify_type_pic)
    ImageView modifybaodanTypePic;

    @BindView(R.id.modify_getErrorMessage)
    TextView modify_getErrorMessage;

    @BindView(R.id.modify_bianhao)
    TextView modifybianhao;

    @BindView(R.id.modify_button_textview)
    TextView modifyButtonTextview;

    @BindView(R.id.order_extend_btn)
    SwitchButton orderButton;

    @BindView(R.id.order_example_pic)
    TextView orderExamplePic;
    @BindView(R.id.order_example_video)
    TextView orderExampleVideo;

    @BindView(R.id.order_onload_video)
    ImageView orderOnloadVideo;

    @BindView(R.id.order_onload_pic)
    ImageView orderbaoOnloadPic;

    @BindView(R.id.order_rg)
    MultiLineRadioGroup orderRg;

    @BindView(R.id.order_rg1)
    FlowRadioGroup orderRg1;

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

    @BindView(R.id.order_store_remark)
    ClearWriteEditText orderStoreRemark;

    @BindView(R.id.order_phone_otherphone_et)
    ClearWriteEditText orderPhoneOtherphoneEt;//其他手机型号

    @BindView(R.id.order_otherphone_ll)
    View orderOtherphoneLl;

    @BindView(R.id.ibWh)
    ImageButton ibWh;

    @BindView(R.id.order_agrement)
    TextView orderAgrement;

    /**
     * Phone type id taken from the phoneType_id field of the fetched order; only initBaoDan sets
     * it.
     */
    private int insurePhoneType;

    @BindView(R.id.phone_type_button1)
    RadioButton phone_type_button1;
    @BindView(R.id.phone_type_button2)
    RadioButton phone_type_button2;

    @BindView(R.id.order_zz_btn)
    SwitchButton order_zz_btn;
    @BindView(R.id.llZzSwitch)
    LinearLayout llZzSwitch;
    @BindView(R.id.llPhoneType)
    LinearLayout llPhoneType;

    /**
     * The result object of the order-info reply; initBaoDan parses it once and reads every
     * restored field from it, including isOverlay and isUsedPhone.
     */
    private JSONObject resultJson;

    @BindView(R.id.type_msg)
    TextView typeMsgTv;

    /**
     * Bitmap taken from the signature pad; submitData refuses to post while it is null.
     */
    private Bitmap picS = null;//手写签名

    String signPath = "";

    /**
     * File name suffix for the saved signature and its upload name; submitData reads the signature
     * link stored under this name plus "onload".
     */
    private String saveSignPic = "sign.png";

    /**
     * Signature link read in submitData and posted as autographUrl.
     */
    private String signUrl = "";

    private String typeMsg;
    private InputMethodManager imm;
    /**
     * Request body built by submitData and posted to the edit service.
     */
    private JSONObject json;
    /**
     * Tier-builder mode: -1 until a category is applied, 300 for the extension category, 1 for
     * flagship or standard, 3 for the 至尊 category. initRadioButton filters by it, and
     * getInsurancesInfoByName sends no request while it is 300 and ywType is "ycType".
     */
    private int type = -1;
    /**
     * Business-type tag: "ycType", "zsb", "phyw" or "zxyw". Most assignments only fill it while it
     * is empty, so the first category applied keeps its tag. The lifetime branches set "zsb"
     * unconditionally.
     */
    private String ywType = "";
    /**
     * Set to 3 whenever a tier is resolved; submitData posts a literal 3 for level.
     */
    private int level = -1;
    /**
     * Sub-type id that is priced and submitted; -1 means no tier is chosen. At -1, submit skips
     * the balance check, submitOrder stops at its tier check, and submitData would post
     * insuranceTypeOld in its place.
     */
    private int insurancesType = -1;
    /**
     * Tier family of the current category: "0", "1" or "2", as the existing comments mark.
     * initRadioButton uses it to pick which tier ids to list. The recommendation handler only
     * keeps a tier whose name matches the family.
     */
    private String flag = "";
    /**
     * Last picture bitmap returned by the upload-complete callback.
     */
    private Bitmap picB = null;
    /**
     * File name for the picture upload; with "onload" appended it is the preference key that holds
     * the picture link.
     */
    private String saveNamePic = "picB.png";
    /**
     * File name for the video upload; with "onload" appended it is the preference key that holds
     * the video link.
     */
    private String saveNameVid = "vid.mp4";
    /**
     * Picture and video links: first loaded from the server order, then re-read from the upload
     * keys in submitOrder.
     */
    private String imageUrl = "";
    private String videoUrl = "";
    /**
     * Posted as isExtend, either "1" or "0". The orderButton listener keeps it in step with the
     * switch. initInfo's group forces it to "1" when tier 300, 301 or 302 is checked.
     */
    private String isExtend = "1";
    /**
     * Phone insure id from the model picker callback or the picker result; it stays -1 until one
     * arrives.
     */
    private int insureType = -1;


    private static final int SELECTVIDEOREQUEST = 102;// 请求码（相册选择视频）
    private static final int DOVIDEOREQUEST = 101;// 请求码（拍摄视频）

    private static final int POTOREQUEST = 1;//相册
    private static final int CAMERAREQUEST = 2;//拍照

    /**
     * choiseImage is created in the constructor, so it is already set when onResume and the upload
     * handlers use it.
     */
    public ModifyOrderActivity() {
        choiseImage = new ChoiseImage2(this);
    }

    /**
     * Sets the title, wires the toolbar back action and starts loading the phone model list before
     * the order is fetched.
     */
    @Override
    protected void initTitle() {
        titleName.setText("修改订单");
        setBack(tlCustom);
        loadPhoneData();
    }

    @Override
    protected void initData() {
    }

    /**
     * Category name, taken from the clicked tab label or set by initInfo; getPhoneOrder uses it to
     * choose which parent tier key to read from its reply.
     */
    private String insuranceName = "";

    @Override
    protected void onResume() {
        super.onResume();

        // A video path left in preferences is handed to choiseImage as if it had been returned
        // with request code 0. The key is then cleared so the next resume does not process the
        // same file again.
        String vidPath = MySharePreference.getOrderVidPath();
        if (!TextUtils.isEmpty(vidPath.trim()) && choiseImage != null) {
            choiseImage.dealWithVideo(0, null, vidPath);
        }
        MySharePreference.clearOrderVidPath();
    }

    @OnClick({R.id.order_example_pic, R.id.order_example_video})
    public void onViewClicked(View view) {
        mContext.getResources().getColor(R.color.white);
        // Each example button plays its own sample; any other id does nothing.
        switch (view.getId()) {
            case R.id.order_example_pic:
                playPicExample();
                break;
            case R.id.order_example_video:
                playVidExample();
                break;
        }
    }

    /**
     * 定义一个递归方法，递归查找所有的子控件
     */
    private List<RadioButton> getAllRadioButton(View view) {
        // Depth-first walk. A RadioButton is returned alone, a ViewGroup contributes its
        // children's buttons in child order, and any other view gives an empty list. In the tier
        // group the path runs orderRg, FlexboxLayout, each LinearLayout wrapper, then the button,
        // which is why a loop over direct children would find none.
        List<RadioButton> rbList = new ArrayList<>();
        if (view instanceof RadioButton) {
            rbList.add((RadioButton) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                rbList.addAll(getAllRadioButton(viewGroup.getChildAt(i)));
            }
        }
        return rbList;
    }

    @Override
    protected void initView() {
        // setCompoundDrawables draws with the bounds already set on the drawable, so each
        // indicator gets explicit 40×40 pixel bounds. Two getDrawable calls give each button its
        // own instance.
        Drawable drawableRight = getResources().getDrawable(R.drawable.rb1_selector);
        drawableRight.setBounds(0, 0, 40, 40);
        Drawable drawableRight2 = getResources().getDrawable(R.drawable.rb1_selector);
        drawableRight2.setBounds(0, 0, 40, 40);
        phone_type_button1.setCompoundDrawables(drawableRight, null, null, null);
        phone_type_button2.setCompoundDrawables(drawableRight2, null, null, null);

        // Clears the typeName preference before any type list is loaded. Later branches set it to
        // "所有" or "终身保" just before re-running TypeUtil.initType.
        MySharePreference.setString(mContext, "typeName", "");

        // In type-1 mode the extension switch and its label are hidden. The same mode ignores
        // doWithPhoneInsureType and skips the balance check in submit.
        if (TypeUtil.getType() == 1) {
            orderButton.setVisibility(View.GONE);
            modifyButtonTextview.setVisibility(View.GONE);
        }

        // Type-10 mode also hides the extension controls.
        if (TypeUtil.getType() == 10) {
            isExtendVisible(false);
        }

        getOrderArgment(orderAgrement);

        // The help button shows TypeUtil's service text for key 501 in a dialog whose OK button
        // only closes it.
        ibWh.setOnClickListener(new View.OnClickListener() {  //服务条款
            @Override
            public void onClick(View view) {
                View contentView = View.inflate(mContext, R.layout.dialog_content, null);
                TextView content = contentView.findViewById(R.id.textview);
                content.setText(TypeUtil.getOrderAgrementwith1(501));
                new AlertDialog.Builder(mContext)
                        .setView(contentView)
                        .setTitle("服务条例")

                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })
                        .show();
            }
        });

        // Callback used by the phone model picker. A chosen name becomes phoneType and triggers a
        // new recommendation request.
        onPhoneInfoChangeListener = new BaseActivity.OnPhoneInfoChangeListener() { //选中型号以后
            @Override
            public void doWithPhoneType(String phoneType) {

                orderPhoneModel.setText(phoneType);
                ModifyOrderActivity.this.phoneType = phoneType;
                getInsurancesInfoByName();  //还是需要得到推荐档位

                // The "其他" (other) entry opens the free-text model row, moves the caret to the end
                // of any existing text and forces the keyboard up. Any other model moves focus to
                // the price field in the same way.
                if (phoneType.equals("其他")) {
                    orderOtherphoneLl.setVisibility(View.VISIBLE);
                    orderPhoneOtherphoneEt.requestFocus();
                    if (orderPhoneOtherphoneEt.getText().length() != 0) {
                        orderPhoneOtherphoneEt.setSelection(orderPhoneOtherphoneEt.getText().length());
                    }
                    imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(orderPhoneOtherphoneEt, InputMethodManager.SHOW_FORCED);
                } else {
                    orderOtherphoneLl.setVisibility(View.GONE);
                    orderPhonePrice.requestFocus();
                    if (orderPhonePrice.getText().length() != 0) {
                        orderPhonePrice.setSelection(orderPhonePrice.getText().length());
                    }
                    imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(orderPhonePrice, InputMethodManager.SHOW_FORCED);
                }
            }

            @Override
            public void doWithPhoneInsureType(int phoneInsureId) {

                // In type-1 mode insureType keeps its earlier value.
                if (TypeUtil.getType() == 1) {
                    return;
                }

                insureType = phoneInsureId;

            }
        };

        // Without the order extra the screen shows a toast and finishes before any request is
        // made, so all later code can assume baodan is set.
        baodan = (BaoDan) getIntent().getSerializableExtra("baodan");
        if (baodan == null) {
            UIUtils.t("订单数据为空", false, 1);
            ActivityUtils.finishActivity(this);
            return;
        }
        orderNo = baodan.getOrderNo();// 订单号
        modifybianhao.setText(orderNo);// 订单编号
        // The order amount is formatted through InputUtils before it is shown.
        modifyAmount.setText(InputUtils.getNumberString(baodan.getAmount()));// 保单金额

        modifyTypeTex.setText(baodan.getTypeName());  //保单类型

        // The int flag becomes "1" or "0"; any other value leaves the switch as laid out. The
        // change listener is attached afterwards, so restoring the switch here does not go through
        // it.
        isExtend = baodan.getIsExtend() + "";
        switch (isExtend) {
            case "1":
                orderButton.setChecked(true);
                break;

            case "0":
                orderButton.setChecked(false);
                break;

            default:

        }
        orderButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    isExtend = "1";
                } else {
                    isExtend = "0";
                }
            }
        });

        Glide.with(mContext).load(baodan.getLogo()).into(modifybaodanTypePic); // 保单类型图标

        DoNet doNet = new DoNet() {

            @Override
            public void doWhat(final String json, int what) {
                // 获取订单信息返回
                if (!JsonUtil.jsonSuccess_msg(json))
                    return;

                // After a successful fetch, the form is built only once TypeUtil.initType reports
                // completion, because both steps read TypeUtil's insure type list.
                // initAllRadioButton must run first: it creates the category tabs whose ids
                // initBaoDan checks.
                MySharePreference.setString(mContext, "typeName", "");
                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        initAllRadioButton();
                        initBaoDan(json);
                    }
                });
            }
        };
        // Links left under the upload keys by another order's screen are dropped first, so only
        // this order's media or a new upload is sent.
        MySharePreference.setOrder(saveNamePic + "onload", "");
        MySharePreference.setOrder(saveNameVid + "onload", "");
        // Fetches the full order by the insure_id carried in baodan; the callback above handles
        // the reply.
        RequestParams request_ = new RequestParams("https://api.example/app/api/service/insure/getInfo.service");
        request_.addParameter("insure_id", baodan.getInsure_id());
        doNet.doGet(request_.toString(), ModifyOrderActivity.this, true);

    }


    /**
     * Restores the server order into the form. insureType_id is mapped to rbId, the tier button to
     * check in orderRg, and orderRg1RbId, the category tab. The tier buttons for that tab are
     * rebuilt and checked, then media, text fields and a recommendation request follow. Example:
     * insureType_id 46 sets flag "0", rbId 101 and tab 2, so initRadioButton(1) lists ids 100–103
     * and 101 is checked. These ids mirror levelType1–4, which produce 15–59 from a tier and an
     * installment term.
     */
    private void initBaoDan(String json) {
        resultJson = JSON.parseObject(JSON.parseObject(json).getString("result"));


        insurePhoneType = resultJson.getIntValue("phoneType_id");
        String imeiStr = resultJson.getString("machineSerialNo");
        orderImei.setText(imeiStr);
        // The server's authenRemark is shown after the fixed label as the reason the order did not
        // pass.
        modify_getErrorMessage.setText("未通过原因：" + resultJson.getString("authenRemark"));
        imageUrl = resultJson.getString("imageUrl");
        videoUrl = resultJson.getString("videoUrl");
        phoneType = resultJson.getString("phoneName");

        String typeName2 = resultJson.getString("grandParentName");
        // insureType_id must be a numeric string; Integer.parseInt throws NumberFormatException
        // otherwise.
        insuranceType = Integer.parseInt(resultJson.getString("insureType_id"));
        int rbId = 0;
        int orderRg1RbId = 0;//一级标签id
        // Most matched branches set flag, reload the phone list (loadPhoneData2 for 303 and 304)
        // and set typeName. They also register a doAfter that replaces insuranceType with
        // TypeUtil.getFirstType() once TypeUtil.initType completes. Ids 600–607 only pick a tier
        // id ten higher on tab 0; for example, 603 gives rbId 613. Unmatched ids leave rbId at 0,
        // so orderRg later checks insuranceType itself.
        switch (insuranceType) {
            case 14:
                loadPhoneData();

                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        insuranceType = TypeUtil.getFirstType();
                    }
                });
                rbId = 300;
                orderRg1RbId = 0;
                break;
            // 15/35/45/55 are the four term variants that levelType1 builds from tier 100. The
            // groups below map 16–56, 18–58 and 19–59 back to tiers 101, 102 and 103 in the same
            // way.
            case 15:
            case 35:
            case 45:
            case 55:
                flag = "0";// 标准版
                loadPhoneData();
                MySharePreference.setString(mContext, "typeName", "所有");
                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        insuranceType = TypeUtil.getFirstType();
                    }
                });
                rbId = 100;
                orderRg1RbId = 2;
                break;
            case 16:
            case 36:
            case 46:
            case 56:
                flag = "0";// 标准版
                loadPhoneData();
                MySharePreference.setString(mContext, "typeName", "所有");
                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        insuranceType = TypeUtil.getFirstType();
                    }
                });
                rbId = 101;
                orderRg1RbId = 2;
                break;
            case 18:
            case 38:
            case 48:
            case 58:
                flag = "0";// 标准版
                loadPhoneData();
                MySharePreference.setString(mContext, "typeName", "所有");
                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        insuranceType = TypeUtil.getFirstType();
                    }
                });
                rbId = 102;
                orderRg1RbId = 2;
                break;
            case 19:
            case 39:
            case 49:
            case 59:
                flag = "0";// 标准版
                loadPhoneData();
                MySharePreference.setString(mContext, "typeName", "所有");
                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        insuranceType = TypeUtil.getFirstType();
                    }
                });
                rbId = 103;
                orderRg1RbId = 2;
                break;
            // Ids 410–414 map back to tiers 400–404 on tab 3, the reverse of the pairs used by the
            // tier click handler and setTypeMsgText.
            case 410:
                flag = "2";//至尊版
                loadPhoneData();
                MySharePreference.setString(mContext, "typeName", "所有");
                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        insuranceType = TypeUtil.getFirstType();
                    }
                });
                rbId = 400;
                orderRg1RbId = 3;
                break;
            case 411:
                loadPhoneData();
                MySharePreference.setString(mContext, "typeName", "所有");
                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        insuranceType = TypeUtil.getFirstType();
                    }
                });
                rbId = 401;
                orderRg1RbId = 3;
                break;
            case 412:
                loadPhoneData();
                MySharePreference.setString(mContext, "typeName", "所有");
                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        insuranceType = TypeUtil.getFirstType();
                    }
                });
                rbId = 402;
                orderRg1RbId = 3;
                break;
            case 413:
                loadPhoneData();
                MySharePreference.setString(mContext, "typeName", "所有");
                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        insuranceType = TypeUtil.getFirstType();
                    }
                });
                rbId = 403;
                orderRg1RbId = 3;
                break;
            case 414:
                loadPhoneData();
                MySharePreference.setString(mContext, "typeName", "所有");
                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        insuranceType = TypeUtil.getFirstType();
                    }
                });
                rbId = 404;
                orderRg1RbId = 3;
                break;
            // Ids 21–25 map back to tiers 200–204 on tab 1, the reverse of the flagship click
            // mapping.
            case 21:
                flag = "1";//旗舰
                loadPhoneData();
                MySharePreference.setString(mContext, "typeName", "所有");
                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        insuranceType = TypeUtil.getFirstType();
                    }
                });
                rbId = 200;
                orderRg1RbId = 1;
                break;
            case 22:
                flag = "1";//旗舰
                loadPhoneData();
                MySharePreference.setString(mContext, "typeName", "所有");
                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        insuranceType = TypeUtil.getFirstType();
                    }
                });
                rbId = 201;
                orderRg1RbId = 1;
                break;
            case 23:
                flag = "1";//旗舰
                loadPhoneData();
                MySharePreference.setString(mContext, "typeName", "所有");
                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        insuranceType = TypeUtil.getFirstType();
                    }
                });
                rbId = 202;
                orderRg1RbId = 1;
                break;
            case 24:
                flag = "1";//旗舰
                loadPhoneData();
                MySharePreference.setString(mContext, "typeName", "所有");
                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        insuranceType = TypeUtil.getFirstType();
                    }
                });
                rbId = 203;
                orderRg1RbId = 1;
                break;
            case 25:
                flag = "1";//旗舰
                loadPhoneData();
                MySharePreference.setString(mContext, "typeName", "所有");
                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        insuranceType = TypeUtil.getFirstType();
                    }
                });
                rbId = 204;
                orderRg1RbId = 1;
                break;
            // Id 302 maps to tier 301 on tab 0 and sets typeName "终身保" before the type reload.
            case 302:
                loadPhoneData();
                MySharePreference.setString(mContext, "typeName", "终身保");
                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        insuranceType = TypeUtil.getFirstType();
                    }
                });
                rbId = 301;
                orderRg1RbId = 0;
                break;
            // Ids 303 and 304 keep their own tier ids, go to tab 4 and use the second phone list.
            case 303:
                loadPhoneData2();
                MySharePreference.setString(mContext, "typeName", "所有");
                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        insuranceType = TypeUtil.getFirstType();
                    }
                });
                rbId = 303;
                orderRg1RbId = 4;
                break;
            case 304:
                loadPhoneData2();
                MySharePreference.setString(mContext, "typeName", "所有");
                TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                    @Override
                    public void doAfter() {
                        insuranceType = TypeUtil.getFirstType();
                    }
                });
                rbId = 304;
                orderRg1RbId = 4;
                break;
            case 600:
                rbId = 610;
                orderRg1RbId = 0;
                break;
            case 601:
                rbId = 611;
                orderRg1RbId = 0;
                break;
            case 602:
                rbId = 612;
                orderRg1RbId = 0;
                break;
            case 603:
                rbId = 613;
                orderRg1RbId = 0;
                break;
            case 604:
                rbId = 614;
                orderRg1RbId = 0;
                break;
            case 605:
                rbId = 615;
                orderRg1RbId = 0;
                break;
            case 606:
                rbId = 616;
                orderRg1RbId = 0;
                break;
            case 607:
                rbId = 617;
                orderRg1RbId = 0;
                break;
            default:
                break;
        }
        // Keeps the server's type for two uses. submitData posts it when no new tier is picked.
        // The 410–414 checks in submitOrder and submitData still require the new/used choice for
        // an order whose tier was left unchanged.
        insuranceTypeOld = insuranceType;
        // Tabs 3 and 4 show the new/used radio pair and the overlay switch and restore them: isOverlay
        // 1 turns the switch on, and isUsedPhone 0 marks the phone as new.
        if (orderRg1RbId == 3 || orderRg1RbId == 4) {
            llPhoneType.setVisibility(View.VISIBLE);
            llZzSwitch.setVisibility(View.VISIBLE);
            isExtendVisible(false);
            findViewById(R.id.phoneXian).setVisibility(View.VISIBLE);
            boolean isnullState = resultJson.getIntValue("isOverlay") == 1;
            order_zz_btn.setChecked(isnullState);

            int PhoneTypeStatus = resultJson.getIntValue("isUsedPhone");// 手机二手机状态
            if (PhoneTypeStatus == 0) {
                phone_type_button1.setChecked(true);
                phone_type_button2.setChecked(false);
            } else {
                phone_type_button1.setChecked(false);
                phone_type_button2.setChecked(true);
            }

        } else {
            llPhoneType.setVisibility(View.GONE);
            llZzSwitch.setVisibility(View.GONE);
            findViewById(R.id.phoneXian).setVisibility(View.GONE);
        }

        // Status text: 300 shows the name for 14, 301 or 302 show the name for 302, 303 and 304
        // show nothing here, and any other type shows its own name. Every branch checks the tab by
        // the positional id initAllRadioButton gave it.
        if (insuranceType == 300) {
            typeMsgTv.setText(String.valueOf("您已选择" + TypeUtil.getNameWithId(14)));
            orderRg1.check(orderRg1RbId);
        } else if (insuranceType == 302 || insuranceType == 301) {
            typeMsgTv.setText(String.valueOf("您已选择" + TypeUtil.getNameWithId(302)));
            orderRg1.check(orderRg1RbId);
        } else {
            if (insuranceType == 303) {
                orderRg1.check(orderRg1RbId);
            } else if (insuranceType == 304) {
                orderRg1.check(orderRg1RbId);
            } else {
                typeMsgTv.setText(String.valueOf("您已选择" + TypeUtil.getNameWithId(insuranceType)));
                orderRg1.check(orderRg1RbId);
            }
        }


        // Tab 0 builds the extension and lifetime buttons. Tabs 1 and 2 build the flagship or
        // standard tiers with the extension switch shown, and tab 3 builds the 至尊 tiers with the
        // new/used row. Tab 4 builds the fixed two-item set. ywType is only filled while empty,
        // except that rbId 301 always sets "zsb".
        switch (orderRg1RbId) {
            case 0:

                isExtendVisible(false);

                if (rbId == 300) {
                    type = 300;
                    if (ywType.equals("")) {
                        ywType = "ycType";
                    }
                } else if (rbId == 301) {
                    ywType = "zsb";
                }
                initRadioButtonNewLong();
                break;
            case 1://旗舰
                isExtendVisible(true);
                type = 1;
                flag = "1";//旗舰
                if (TypeUtil.getType() == 1) {
                    if (ywType.equals("")) {
                        ywType = "phyw";
                    }
                } else if (TypeUtil.getType() == 0) {
                    if (ywType.equals("")) {
                        ywType = "zxyw";
                    }
                    if (type == 0) {
                        type = 1;
                    }
                }

                initRadioButton(type);
                break;
            case 2: //标准
                isExtendVisible(true);
                type = 1;
                flag = "0";// 标准版
                if (TypeUtil.getType() == 1) {
                    if (ywType.equals("")) {
                        ywType = "phyw";
                    }
                } else if (TypeUtil.getType() == 0) {
                    if (ywType.equals("")) {
                        ywType = "zxyw";
                    }
                    if (type == 0) {
                        type = 1;
                    }
                }

                initRadioButton(type);
                break;
            case 3: //至尊
                isExtendVisible(false);
                type = 3;
                flag = "2";

                llPhoneType.setVisibility(View.VISIBLE);
                llZzSwitch.setVisibility(View.VISIBLE);
                findViewById(R.id.phoneXian).setVisibility(View.VISIBLE);

                if (ywType.isEmpty()) {
                    ywType = "zxyw";
                }
                initRadioButton(type);

                break;
            case 4://存量机
                isExtendVisible(false);
                initRadioButtonNew();
                break;
        }

        // A mapped tier id takes precedence; otherwise the raw type id is checked, which only has
        // an effect if a button with that id exists.
        if (rbId != 0) {
            orderRg.check(rbId);
        } else {
            orderRg.check(insuranceType);
        }

        // The extension categories (300 and 14) never show the extension switch or its label.
        if (insuranceType == 300 || insuranceType == 14) {
            isExtendVisible(false);
            modifyButtonTextview.setVisibility(View.GONE);
        }

        // 图片
        ImageAndVideoUrl ia = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {

            @Override
            public void onGetNetAddress(String netAddress) {
                ImageUtil imageUtil = new ImageUtil();
                imageUtil.showImage(ModifyOrderActivity.this, netAddress, orderbaoOnloadPic, false);
                orderbaoOnloadPic.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onLoadPic(v);
                    }
                });
            }
        });
        // Resolves the stored picture link. The callback shows the image and is the only place
        // that makes it tappable for onLoadPic, so a new picture can be chosen only after the
        // address arrives.
        ia.getImageAndVideoUrl(imageUrl);

        // The server links are written under the upload keys, so submitOrder finds them when the
        // user uploads nothing new.
        MySharePreference.setOrder(saveNamePic + "onload", imageUrl);
        MySharePreference.setOrder(saveNameVid + "onload", videoUrl);

        // 视频
        ImageAndVideoUrl ia1 = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {

            @Override
            public void onGetNetAddress(String netAddress) {
                choiseImage.setCurrentVideoPath(netAddress);
            }
        });
        // The resolved video address is handed to choiseImage as its current video path.
        ia1.getImageAndVideoUrl(videoUrl);

        // An order that has a video shows a 100×100 black bitmap in the video slot; no frame from
        // the video is decoded.
        if (!videoUrl.equals("")) {
            Bitmap video = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            video.eraseColor(Color.parseColor("#000000"));
            ImageUtil.showImage(video, orderOnloadVideo);

        }

        // The price is read as an Integer and shown as its decimal text.
        price = resultJson.getInteger("price") + "";
        orderPhonePrice.setText(price);
        // 姓名
        trueName = resultJson.getString("userName");
        orderName.setText(trueName);
        //手机号
        phoneNumber = resultJson.getString("userPhone");
        orderPhoneNumber.setText(phoneNumber);
        //备注
        storeRemark = resultJson.getString("storeRemark");
        // An empty remark leaves the field blank with a hint asking the store to note missing
        // details; otherwise the saved remark is restored.
        if (storeRemark == null || storeRemark.isEmpty()) {
            orderStoreRemark.setHint("订单资料不全时，请填写备注，后期公司客服人员将直接联系消费者补全信息。");
        } else {
            if (storeRemark != null && !storeRemark.isEmpty()) {
                orderStoreRemark.setText(storeRemark);
            }
        }
        // The recommendation request sends phoneType as read from phoneName above.
        getInsurancesInfoByName();//请求获取推荐保单类型
        //型号
        orderPhoneModel.setText(phoneType);
        // Only the "其他" model keeps the free-text row visible here; the tier builders also set its
        // visibility.
        if (!phoneType.equals("其他")) {

            orderOtherphoneLl.setVisibility(View.GONE);
        }
        //身份证号码
        userIdCard = resultJson.getString("userIdCard");
        orderIdcard.setText(userIdCard);


    }

    /**
     * Builds tier buttons for one category chosen by index. Indexes 0–5 map to the six grandparent
     * names below, and a type is kept only when its grandparent name matches exactly; any other
     * index leaves the name null and the group empty. Every button starts disabled and is keyed by
     * getId. Ids 100–103 open the installment dialog with the last term restored, and other ids
     * update the status text through setTypeMsgText.
     */
    private void initInfo(int flag) {
        String typeName2 = null;
        switch (flag) {
            case 0:
                typeName2 = "存量机";
                break;
            case 1:
                typeName2 = "延长保";
                break;
            case 2:
                typeName2 = "旗舰版";
                break;
            case 3:
                typeName2 = "标准版";
                break;
            case 4:
                typeName2 = "终身保";
                break;
            case 5:
                typeName2 = "至尊版";
                break;
        }

        insuranceName = typeName2;
        ArrayList<InsureType> insureTypes = TypeUtil.getInsureTypes();
        ArrayList<InsureType> insureTypes3 = new ArrayList<>();
        for (int i = 0; i < insureTypes.size(); i++) {
            if (insureTypes.get(i).getGrandParentName().equals(typeName2)) {
                insureTypes3.add(insureTypes.get(i));
            }
        }

        orderRg.removeAllViews();

        FlexboxLayout flexboxLayout = (FlexboxLayout) LayoutInflater.from(mContext).inflate(
                R.layout.insuretype_flexbox, orderRg, false);
        LinearLayout ll = null;
        for (int i = 0; i < insureTypes3.size(); i++) {
            ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.insuretype_radiobutton, flexboxLayout, false);
            ll.setGravity(Gravity.CENTER_VERTICAL);
            RadioButton button = ll.findViewById(R.id.button);
            Drawable drawableRight = getResources().getDrawable(R.drawable.rb1_selector);
            drawableRight.setBounds(0, 0, 40, 40);
            button.setCompoundDrawables(drawableRight, null, null, null);
            final InsureType insureType2 = insureTypes3.get(i);
            final int id = insureType2.getId();
            // Extension, lifetime and stock-phone types show only their name. The others append
            // the price limit in yuan, such as "name  199元".
            if (insureType2.getInsureTypeName().equals("延长保") || insureType2.getInsureTypeName().equals("终身保")
                    || insureType2.getGrandParentName().contains("存量机")) {
                button.setText(insureType2.getInsureTypeName());
            } else {
                button.setText(insureType2.getInsureTypeName() + "  " + insureType2.getLimitPrice() + "元");
            }
            button.setId(insureType2.getId());
            button.setEnabled(false);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (id == 100 || id == 101 || id == 102
                            || id == 103) {
                        chooseTimeLimit(view);
                        selectedLimit(selectedLimit);
                        tDialog.show();

                    } else {
                        setTypeMsgText(id);
                    }
                }
            });

            flexboxLayout.addView(ll);
        }
        orderRg.addView(flexboxLayout);
        // Each check stores the id in insuranceType; ids 300, 301 and 302 also turn the extension
        // switch on and set isExtend to "1".
        orderRg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                insuranceType = checkedId;

                if (insuranceType == 300) {
                    isExtend = "1";
                    orderButton.setChecked(true);
                } else if (insuranceType == 301 || insuranceType == 302) {
                    isExtend = "1";
                    orderButton.setChecked(true);
                }
            }
        });
    }

    //请求获取推荐保单类型
    public void getInsurancesInfoByName() {

        // While ywType is "ycType" and the extended-warranty group (type 300) is shown, no
        // recommendation is requested. The extended-warranty tiers are chosen by hand instead.
        if (ywType.equals("ycType") && type == 300) {
            return;
        }

        // Asks the server for the recommended tier of the model named in phoneType and applies it
        // to the checked category tab. Tabs 1–3 read the flagship, standard or 至尊 keys. A non-zero
        // sub-type becomes insurancesType and its parent tier is checked in orderRg, but it is
        // kept only if its name contains the family word and flag matches. When kept, only the
        // checked button is enabled. Otherwise insurancesType returns to -1, the check is cleared
        // and every tier button is disabled.
        DoNet doNet = new DoNet() {

            @Override
            public void doWhat(String json, int what) {
                // A failed reply leaves the previous selection and button states untouched.
                if (!JsonUtil.jsonSuccess(json))
                    return;


                JSONObject result = JSON.parseObject(json).getJSONObject("result");
                // getCheckedRadioButtonId returns -1 when no tab is checked, and tab 0 has no
                // case, so both fall to default and change nothing.
                int checkedRadioButtonId = orderRg1.getCheckedRadioButtonId();
                switch (checkedRadioButtonId) {
                    case 1://旗舰版
                        // getIntValue yields 0 for a missing key, which is why 0 is read as "no
                        // recommendation".
                        int insureType_qj = result.getIntValue("insureType_qj");
                        if (insureType_qj != 0) {
                            insurancesType = insureType_qj;
                            orderRg.check(result.getIntValue("insureType_qj_parent"));

                            String name = TypeUtil.getNameWithId(insurancesType);
                            // Example: a flagship sub-type arriving while flag is "0" fails this
                            // test, so a tier from another family is never kept.
                            if (name.contains("旗舰") && ModifyOrderActivity.this.flag.equals("1")) {
                                typeMsgTv.setText(String.valueOf("该型号默认挡位" + name));

                                //只启用选中的档位
                                List<RadioButton> rbList = getAllRadioButton(orderRg);
                                // Only the checked tier stays enabled, which stops a switch to any
                                // other tier in the family.
                                for (int j = 0; j < rbList.size(); j++) {
                                    if (orderRg.getCheckedRadioButtonId() == rbList.get(j).getId()) {
                                        rbList.get(j).setEnabled(true);
                                    } else {
                                        if (rbList.get(j).isEnabled()) {
                                            rbList.get(j).setEnabled(false);
                                        }
                                    }
                                }
                            } else {
                                insurancesType = -1;
                                orderRg.clearCheck();
                                typeMsgTv.setText("该型号手机暂无推荐挡位");

                                List<RadioButton> rbList = getAllRadioButton(orderRg);
                                //全部禁用
                                for (int j = 0; j < rbList.size(); j++) {
                                    if (rbList.get(j).isEnabled()) {
                                        rbList.get(j).setEnabled(false);
                                    }
                                }
                            }
                        } else {
                            insurancesType = -1;
                            orderRg.clearCheck();
                            typeMsgTv.setText("该型号手机暂无推荐挡位");

                            List<RadioButton> rbList = getAllRadioButton(orderRg);
                            //全部禁用
                            for (int j = 0; j < rbList.size(); j++) {
                                if (rbList.get(j).isEnabled()) {
                                    rbList.get(j).setEnabled(false);
                                }
                            }
                        }
                        break;
                    case 2://标准版
                        int insureType_bz = result.getIntValue("insureType_bz");
                        if (insureType_bz != 0) {
                            insurancesType = insureType_bz;
                            orderRg.check(result.getIntValue("insureType_bz_parent"));

                            String name = TypeUtil.getNameWithId(insurancesType);
                            if (name.contains("标准") && ModifyOrderActivity.this.flag.equals("0")) {
                                typeMsgTv.setText(String.valueOf("该型号默认挡位" + name));

                                List<RadioButton> rbList = getAllRadioButton(orderRg);

                                //只启用选中的档位
                                for (int j = 0; j < rbList.size(); j++) {
                                    if (orderRg.getCheckedRadioButtonId() == rbList.get(j).getId()) {
                                        rbList.get(j).setEnabled(true);
                                    } else {
                                        if (rbList.get(j).isEnabled()) {
                                            rbList.get(j).setEnabled(false);
                                        }
                                    }
                                }

                            } else {
                                insurancesType = -1;
                                orderRg.clearCheck();
                                typeMsgTv.setText("该型号手机暂无推荐挡位");

                                List<RadioButton> rbList = getAllRadioButton(orderRg);
                                //全部禁用
                                for (int j = 0; j < rbList.size(); j++) {
                                    if (rbList.get(j).isEnabled()) {
                                        rbList.get(j).setEnabled(false);
                                    }
                                }
                            }
                        } else {
                            insurancesType = -1;
                            orderRg.clearCheck();
                            typeMsgTv.setText("该型号手机暂无推荐挡位");

                            List<RadioButton> rbList = getAllRadioButton(orderRg);
                            //全部禁用
                            for (int j = 0; j < rbList.size(); j++) {
                                if (rbList.get(j).isEnabled()) {
                                    rbList.get(j).setEnabled(false);
                                }
                            }
                        }
                        break;
                    case 3://至尊版
                        int insureType_zz = result.getIntValue("insureType_zz");
                        if (insureType_zz != 0) {
                            insurancesType = insureType_zz;
                            orderRg.check(result.getIntValue("insureType_zz_parent"));

                            String name = TypeUtil.getNameWithId(insurancesType);
                            if (name.contains("至尊") && ModifyOrderActivity.this.flag.equals("2")) {
                                typeMsgTv.setText(String.valueOf("该型号默认挡位" + name));

                                List<RadioButton> rbList = getAllRadioButton(orderRg);

                                //只启用选中的档位
                                for (int j = 0; j < rbList.size(); j++) {
                                    if (orderRg.getCheckedRadioButtonId() == rbList.get(j).getId()) {
                                        rbList.get(j).setEnabled(true);
                                    } else {
                                        if (rbList.get(j).isEnabled()) {
                                            rbList.get(j).setEnabled(false);
                                        }
                                    }
                                }
                            } else {
                                insurancesType = -1;
                                orderRg.clearCheck();
                                typeMsgTv.setText("该型号手机暂无推荐挡位");

                                List<RadioButton> rbList = getAllRadioButton(orderRg);
                                //全部禁用
                                for (int j = 0; j < rbList.size(); j++) {
                                    if (rbList.get(j).isEnabled()) {
                                        rbList.get(j).setEnabled(false);
                                    }
                                }
                            }
                        } else {
                            insurancesType = -1;
                            orderRg.clearCheck();
                            typeMsgTv.setText("该型号手机暂无推荐挡位");

                            List<RadioButton> rbList = getAllRadioButton(orderRg);
                            //全部禁用
                            for (int j = 0; j < rbList.size(); j++) {
                                if (rbList.get(j).isEnabled()) {
                                    rbList.get(j).setEnabled(false);
                                }
                            }
                        }
                        break;

                    case 4: //存量机
                        String orderPhoneText = orderPhoneModel.getText().toString();
                        getAllRadioButton(orderRg);
                        // Tab 4 does not use the reply. A model name without "Pro" or "pro" gets
                        // 303, and one containing it gets 304; for example, "X 12 Pro" selects
                        // 304.
                        if (!orderPhoneText.contains("Pro") && !orderPhoneText.contains("pro")) {
                            insurancesType = 303;
                            orderRg.check(303);
                            typeMsgTv.setText(String.valueOf("该型号默认挡位" + TypeUtil.getNameWithId(insurancesType)));
                            typeMsgTv.setVisibility(View.VISIBLE);
                        } else {
                            insurancesType = 304;
                            orderRg.check(304);
                            typeMsgTv.setText(String.valueOf("该型号默认挡位" + TypeUtil.getNameWithId(insurancesType)));
                            typeMsgTv.setVisibility(View.VISIBLE);
                        }

                        break;

                    default:
                        break;
                }

            }
        };
        RequestParams params = new RequestParams("https://api.example/app/api/service/system/getRecommendInsureTypeByName.service");
        params.addParameter("phoneName", phoneType);// 手机型号名称
        doNet.doGet(params.toString(), mContext, false);
    }

    /**
     * 按手机型号id请求推荐档位
     */
    private void getPhoneOrder(int oldtype) {

        // The "type" intent extra, 0 when absent, shadows the type field here. For 301, a model
        // name containing one of the listed brand strings is resolved locally to 303 or 304 by the
        // same Pro rule as tab 4. For 300 nothing is requested. Otherwise insuranceName decides
        // which parent tier key of the reply becomes both insurancesType and the checked button.
        int type = getIntent().getIntExtra("type", 0);
        String orderPhoneText = orderPhoneModel.getText().toString().trim();
        if (type == 301) {
            if (orderPhoneText != null && (orderPhoneText.contains("iPhone") || orderPhoneText.contains("iphone") || orderPhoneText.contains("苹果"))) {
                getAllRadioButton(orderRg);
                if (!orderPhoneText.contains("Pro") && !orderPhoneText.contains("pro")) {
                    insurancesType = 303;
                    orderRg.check(303);
                    typeMsgTv.setText(String.valueOf("您已选择" + TypeUtil.getNameWithId(insurancesType)));
                    typeMsgTv.setVisibility(View.VISIBLE);
                } else {
                    insurancesType = 304;
                    orderRg.check(304);
                    typeMsgTv.setText(String.valueOf("您已选择" + TypeUtil.getNameWithId(insurancesType)));
                    typeMsgTv.setVisibility(View.VISIBLE);
                }
                return;
            }
        }

        if (type == 300) {


            return;
        }


        DoNet doNet = new DoNet() {

            @Override
            public void doWhat(String json, int what) {
                if (!JsonUtil.jsonSuccess(json))
                    return;


                JSONObject result = JSON.parseObject(json).getJSONObject("result");
                int i = 0;
                if (insuranceName.equals("标准版")) {
                    i = result.getIntValue("insureType_bz_parent");
                } else if (insuranceName.equals("旗舰版")) {
                    i = result.getIntValue("insureType_qj_parent");
                } else {
                    i = result.getIntValue("insureType_parent");
                }

                // 0 here means the reply had no tier for this category.
                if (i != 0) {
                    insurancesType = i;
                    if (insuranceName.equals("标准版")) {
                        i = result.getIntValue("insureType_bz_parent");
                    } else if (insuranceName.equals("旗舰版")) {
                        i = result.getIntValue("insureType_qj_parent");
                    } else {
                        i = result.getIntValue("insureType_parent");
                    }

                    orderRg.check(i);
                    // The parent tier is kept only when MyApplication.id_insureType has an entry
                    // for it; otherwise everything is cleared and disabled.
                    if (MyApplication.id_insureType == null || MyApplication.id_insureType.get(insurancesType) == null) {
                        insurancesType = -1;
                        orderRg.clearCheck();
                        typeMsgTv.setText("该型号手机暂无推荐挡位");

                        List<RadioButton> rbList = getAllRadioButton(orderRg);
                        //全部禁用
                        for (int j = 0; j < rbList.size(); j++) {
                            if (rbList.get(j).isEnabled()) {
                                rbList.get(j).setEnabled(false);
                            }
                        }

                        return;
                    }

                    String name = TypeUtil.getNameWithId(insurancesType);
                    // && binds tighter than ||, so this accepts a flagship name under 旗舰版, a
                    // standard name under 标准版, or any 至尊 name whatever the category.
                    if (name.contains("旗舰") && insuranceName.equals("旗舰版") ||
                            name.contains("标准") && insuranceName.equals("标准版") ||
                            name.contains("至尊")) {
                        typeMsgTv.setText(String.valueOf("该型号默认挡位" + name));

                        //只启用选中的档位
                        List<RadioButton> rbList = getAllRadioButton(orderRg);
                        for (int j = 0; j < rbList.size(); j++) {
                            if (orderRg.getCheckedRadioButtonId() == rbList.get(j).getId()) {
                                rbList.get(j).setEnabled(true);
                            } else {
                                if (rbList.get(j).isEnabled()) {
                                    rbList.get(j).setEnabled(false);
                                }
                            }
                        }
                    } else {
                        insurancesType = -1;
                        orderRg.clearCheck();
                        typeMsgTv.setText("该型号手机暂无推荐挡位");

                        List<RadioButton> rbList = getAllRadioButton(orderRg);
                        //全部禁用
                        for (int j = 0; j < rbList.size(); j++) {
                            if (rbList.get(j).isEnabled()) {
                                rbList.get(j).setEnabled(false);
                            }
                        }
                    }
                } else {

                    insurancesType = -1;
                    orderRg.clearCheck();
                    typeMsgTv.setText("该型号手机暂无推荐挡位");

                    List<RadioButton> rbList = getAllRadioButton(orderRg);
                    //全部禁用
                    for (int j = 0; j < rbList.size(); j++) {
                        if (rbList.get(j).isEnabled()) {
                            rbList.get(j).setEnabled(false);
                        }
                    }

                }


            }
        };
        RequestParams params = new RequestParams("https://api.example/app/api/service/system/getRecommendInsureType.service");
        // This request identifies the phone by the id passed in, not by name.
        params.addParameter("phoneType_id", oldtype);// 手机型号id
        doNet.doGet(params.toString(), this, false);
    }

    /**
     * Rebuilds the category tabs from TypeUtil's insure types. Each grandparent name is added
     * once, in order of first appearance, skipping "存量机" and "终身保", and a fixed tab is appended
     * last. Tab ids are list positions: if four names qualify they get ids 0–3 and the fixed tab
     * gets 4. initBaoDan and the recommendation handler switch on these ids.
     */
    private void initAllRadioButton() {

        List<String> insureTypes3 = new ArrayList<>();
        ArrayList<InsureType> insureTypes = TypeUtil.getInsureTypes();

        for (int i = 0; i < insureTypes.size(); i++) {
            if (!insureTypes3.contains(insureTypes.get(i).getGrandParentName())) {
                if (insureTypes.get(i).getGrandParentName().equals("存量机")
                        || insureTypes.get(i).getGrandParentName().equals("终身保")) {
                } else {
                    insureTypes3.add(insureTypes.get(i).getGrandParentName());
                }
            }
        }
        insureTypes3.add("iPhone换机保");

        orderRg1.removeAllViews();
        for (int i = 0; i < insureTypes3.size(); i++) {
            RadioButton btn = new RadioButton(ModifyOrderActivity.this);
            btn.setId(i);
            setRaidBtnAttribute(btn, insureTypes3.get(i));

            // The cast works because setRaidBtnAttribute has just set LinearLayout.LayoutParams; a
            // button without params would return null here. Margins are 5 dp left, 10 dp top and 5
            // dp right.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn.getLayoutParams();
            layoutParams.setMargins((int) CommonUtils.dpToPixel(5, mContext), (int) CommonUtils.dpToPixel(10, mContext), Dp2Px(5), 0);
            btn.setLayoutParams(layoutParams);

            final String typeName2 = insureTypes3.get(i);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The tab's label selects the category. The new/used row is hidden first, and
                    // only the 至尊 branch shows it again.
                    insuranceName = btn.getText().toString();

                    llPhoneType.setVisibility(View.GONE);
                    llZzSwitch.setVisibility(View.GONE);
                    findViewById(R.id.phoneXian).setVisibility(View.GONE);
                    // Each branch reloads the phone list and typeName. The tiers are rebuilt and
                    // the recommendation re-requested only after TypeUtil.initType completes. The
                    // lifetime branch only sets ywType, and the stock-phone branch only hides the
                    // extension switch.
                    if (insuranceName.equals("延长保")) {
                        loadPhoneData();
                        MySharePreference.setString(mContext, "typeName", "所有");
                        TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                            @Override
                            public void doAfter() {
                                insuranceType = TypeUtil.getFirstType();
                                isExtendVisible(false);
                                type = 300;
                                if (ywType.equals("")) {
                                    ywType = "ycType";
                                }
                                initRadioButtonNewLong();
                                getInsurancesInfoByName();
                            }
                        });
                    } else if (insuranceName.equals("旗舰版")) {
                        loadPhoneData();
                        MySharePreference.setString(mContext, "typeName", "所有");
                        TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                            @Override
                            public void doAfter() {
                                insuranceType = TypeUtil.getFirstType();
                                isExtendVisible(true);
                                type = 1;
                                if (TypeUtil.getType() == 1) {
                                    if (ywType.equals("")) {
                                        ywType = "phyw";
                                    }
                                } else if (TypeUtil.getType() == 0) {
                                    if (ywType.equals("")) {
                                        ywType = "zxyw";
                                    }
                                    if (type == 0) {
                                        type = 1;
                                    }
                                }
                                flag = "1";//旗舰
                                initRadioButton(type);
                                getInsurancesInfoByName();
                            }
                        });
                    } else if (insuranceName.equals("标准版")) {
                        loadPhoneData();
                        MySharePreference.setString(mContext, "typeName", "所有");
                        TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                            @Override
                            public void doAfter() {
                                insuranceType = TypeUtil.getFirstType();
                                isExtendVisible(true);
                                type = 1;
                                if (TypeUtil.getType() == 1) {
                                    if (ywType.equals("")) {
                                        ywType = "phyw";
                                    }
                                } else if (TypeUtil.getType() == 0) {
                                    if (ywType.equals("")) {
                                        ywType = "zxyw";
                                    }
                                    if (type == 0) {
                                        type = 1;
                                    }
                                }
                                flag = "0";// 标准版
                                initRadioButton(type);
                                getInsurancesInfoByName();
                            }
                        });
                    } else if (insuranceName.equals("终身保")) {
                        loadPhoneData();
                        MySharePreference.setString(mContext, "typeName", "所有");
                        TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                            @Override
                            public void doAfter() {
                                insuranceType = TypeUtil.getFirstType();
                                ywType = "zsb";
                                isExtendVisible(false);
                            }
                        });
                    } else if (insuranceName.equals("至尊版")) {
                        loadPhoneData();
                        MySharePreference.setString(mContext, "typeName", "所有");
                        TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                            @Override
                            public void doAfter() {
                                insuranceType = TypeUtil.getFirstType();
                                isExtendVisible(false);
                                llPhoneType.setVisibility(View.VISIBLE);
                                llZzSwitch.setVisibility(View.VISIBLE);
                                findViewById(R.id.phoneXian).setVisibility(View.VISIBLE);
                                type = 3;
                                flag = "2";// 至尊版
                                if (ywType.isEmpty()) {
                                    ywType = "zxyw";
                                }
                                initRadioButton(type);
                                getInsurancesInfoByName();
                            }
                        });
                    } else if (insuranceName.equals("iPhone换机保")) {
                        // The fixed tab switches to the second phone list, builds the two-item set
                        // and clears the model text, so a model must be picked again from that
                        // list.
                        loadPhoneData2();
                        MySharePreference.setString(mContext, "typeName", "终身保");
                        TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
                            @Override
                            public void doAfter() {
                                insuranceType = TypeUtil.getFirstType();
                                isExtendVisible(false);

                                initRadioButtonNew();
                                //手机品牌
                                orderPhoneModel.setText("");
                            }
                        });
                    } else if (insuranceName.equals("存量机")) {
                        isExtendVisible(false);
                    }
                }
            });
            orderRg1.addView(btn);
        }
    }

    /**
     * Rebuilds the tier buttons for the current category. Type 0 lists every insure type. Types 1
     * and 3 list ids 100–103 for flag "0", 200–204 for flag "1" and 400–404 otherwise. Any other
     * type hides the status row and lists one entry from TypeUtil's old-type map. Standard tiers
     * ask for an installment term, while flagship and 至尊 tiers map straight to a sub-type; for
     * example, 402 maps to 412.
     */
    private void initRadioButton(int type) {

        ArrayList<InsureType> insureTypes3 = new ArrayList<>();

        orderRg.clearCheck();
        orderRg.removeAllViews();

        if (type == 0) {
            insureTypes3 = TypeUtil.getInsureTypes();
        } else if (type == 1 || type == 3) {
            if (flag.equals("0")) {
                for (int i = 0; i < TypeUtil.getInsureTypes().size(); i++) { //标准版
                    int id3 = TypeUtil.getInsureTypes().get(i).getInsureType_id();
                    if (id3 == 100 || id3 == 101 || id3 == 102
                            || id3 == 103) {
                        insureTypes3.add(TypeUtil.getInsureTypes().get(i));
                    }
                }
            } else if (flag.equals("1")) {
                for (int i = 0; i < TypeUtil.getInsureTypes().size(); i++) { //旗舰版
                    int id3 = TypeUtil.getInsureTypes().get(i).getInsureType_id();
                    if (id3 == 200 || id3 == 201 || id3 == 202
                            || id3 == 203 || id3 == 204) {
                        insureTypes3.add(TypeUtil.getInsureTypes().get(i));
                    }
                }
            } else { //至尊版
                for (int i = 0; i < TypeUtil.getInsureTypes().size(); i++) {
                    int id3 = TypeUtil.getInsureTypes().get(i).getInsureType_id();
                    if (id3 == 400 || id3 == 401 || id3 == 402
                            || id3 == 403 || id3 == 404) {
                        insureTypes3.add(TypeUtil.getInsureTypes().get(i));
                    }
                }
            }
        } else {
            findViewById(R.id.ll_type_msg).setVisibility(View.GONE);
            insureTypes3.add(TypeUtil.getId_insureType_old().get(type));
        }

        FlexboxLayout flexboxLayout = (FlexboxLayout) LayoutInflater.from(mContext).inflate(
                R.layout.insuretype_flexbox, orderRg, false);
        LinearLayout ll = null;
        for (int i = 0; i < insureTypes3.size(); i++) {
            ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.insuretype_radiobutton, flexboxLayout, false);
            RadioButton button = ll.findViewById(R.id.button);
            Drawable drawableRight = getResources().getDrawable(R.drawable.rb1_selector);
            drawableRight.setBounds(0, 0, 40, 40);
            button.setCompoundDrawables(drawableRight, null, null, null);
            final InsureType insureType2 = insureTypes3.get(i);
            final int id = insureType2.getInsureType_id();

            // In type-0 mode the type with id 300 gets no button; it presets level 3 and sub-type
            // 14 instead.
            if (id == 300 && type == 0) {
                level = 3;
                insurancesType = 14;
            } else {
                if (insureType2.getInsureTypeName().equals("延长保") || insureType2.getInsureTypeName().equals("终身保")) {
                    button.setText(String.valueOf(insureType2.getInsureTypeName()));
                } else {
                    button.setText(String.valueOf(insureType2.getInsureTypeName() + " " + insureType2.getLimitPrice() + "元"));
                }
                button.setId(insureType2.getInsureType_id());
                if (id == 100 || id == 101 || id == 102
                        || id == 103) {

                    // Standard tiers start disabled under flag "0", flagship and 至尊 tiers under
                    // type 3 or flag "1"; only the recommendation handler enables the checked one.
                    if (flag.equals("0")) {
                        button.setEnabled(false);
                    }
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            chooseTimeLimit(view);
                            // The term is reset so confirm demands a fresh pick, and the status
                            // text stays blank until then.
                            limit = -1;
                            typeMsgTv.setText("");
                            tDialog.show();
                        }
                    });
                }
                if (id == 200 || id == 201 || id == 202
                        || id == 203 || id == 204 || id == 404
                        || id == 403 || id == 402
                        || id == 401 || id == 400) {

                    if (type == 3 || flag.equals("1")) {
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
                            typeMsgTv.setText(String.valueOf("您已选择" + TypeUtil.getNameWithId(insurancesType)));
                            typeMsgTv.setVisibility(View.VISIBLE);
                        }
                    });
                }
                flexboxLayout.addView(ll);
            }
        }
        orderRg.addView(flexboxLayout);
        // Checks the first listed tier. In type-0 mode, when that first type is 300, its id plus
        // one is checked instead, since 300 has no button. Types 1 and 3 clear the check again
        // right after.
        orderRg.check(insureTypes3.get(0).getInsureType_id());

        if (insureTypes3.get(0).getInsureType_id() == 300 && type == 0) {
            orderRg.check(insureTypes3.get(0).getInsureType_id() + 1);
        }

        if (type == 1 || type == 3) {
            orderRg.clearCheck();
        }

        // Replaces any earlier group listener. The checked tier id it stores in insuranceType is
        // what chooseDwType switches on.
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

        if (orderPhoneModel.getText().toString().equals("其他")) {
            orderOtherphoneLl.setVisibility(View.VISIBLE);
        } else {
            orderOtherphoneLl.setVisibility(View.GONE);

        }
    }

    /**
     * Builds the extension and lifetime buttons from the second-level children of every insure
     * type, keeping ids 14 and 302, and enables both. Clicking 14 sets insuranceType 300 and
     * sub-type 14; clicking 302 sets 305 and 302. CompoundButton toggles before it calls its click
     * listener. So if the group reports the change at once, these values replace the checked id
     * the group listener writes.
     */
    private void initRadioButtonNewLong() { //延长保、终身保档位
        ArrayList<InsureType> insureTypes = TypeUtil.getInsureTypes();
        ArrayList<Children> insureTypes3 = new ArrayList<>();
        orderRg.clearCheck();
        orderRg.removeAllViews();

        for (int x = 0; x < insureTypes.size(); x++) {
            ArrayList<Children> childList = TypeUtil.getInsureTypes().get(x).getChildren();
            for (int i = 0; i < childList.size(); i++) { //二级类型
                int id3 = childList.get(i).getInsureType_id();
                if (id3 == 14 || id3 == 302) {
                    insureTypes3.add(childList.get(i));
                }
            }
        }

        FlexboxLayout flexboxLayout = (FlexboxLayout) LayoutInflater.from(mContext).inflate(
                R.layout.insuretype_flexbox, orderRg, false);
        LinearLayout ll = null;
        for (int i = 0; i < insureTypes3.size(); i++) {  //二级类型集合
            ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.insuretype_radiobutton, flexboxLayout, false);
            RadioButton button = ll.findViewById(R.id.button);
            Drawable drawableRight = getResources().getDrawable(R.drawable.rb1_selector);
            drawableRight.setBounds(0, 0, 40, 40);
            button.setCompoundDrawables(drawableRight, null, null, null);
            final Children children = insureTypes3.get(i);
            final int id = children.getInsureType_id();
            button.setEnabled(false);
            button.setText(String.valueOf(children.getInsureTypeName()));
            button.setId(children.getInsureType_id());
            if (id == 14 || id == 302) {
                button.setEnabled(true);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        switch (id) {
                            case 14:  //延长保
                                insuranceType = 300;
                                insurancesType = 14;  //用于提交订单的二级类型
                                typeMsgTv.setText("您已选择延长保（12月）");
                                typeMsgTv.setVisibility(View.VISIBLE);
                                break;
                            case 302: //终身保
                                insuranceType = 305;
                                insurancesType = 302;  //用于提交订单的二级类型
                                typeMsgTv.setText("您已选择终身保（永久）");
                                typeMsgTv.setVisibility(View.VISIBLE);
                                break;
                        }

                    }
                });
            }

            flexboxLayout.addView(ll);
        }
        orderRg.addView(flexboxLayout);
        // Prompt shown until a tier is clicked; types 1 and 3 also drop any check.
        typeMsgTv.setText("请选择档位");
        typeMsgTv.setVisibility(View.VISIBLE);
        if (type == 1 || type == 3) {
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
            public void onClick(View v) {
            }
        });

        if (orderPhoneModel.getText().toString().equals("其他")) {
            orderOtherphoneLl.setVisibility(View.VISIBLE);
        } else {
            orderOtherphoneLl.setVisibility(View.GONE);

        }
    }

    /**
     * Builds the two stock-phone tiers from the children of the first insure type only, keeping
     * ids 303 and 304. Both stay disabled, so the choice is made by code: the tab-4 branch of the
     * recommendation handler checks 303 or 304 from the model name. insurancesType is reset to -1
     * first, so submission stops until that happens.
     */
    private void initRadioButtonNew() { //存量机 型号档位
        orderRg.clearCheck();
        orderRg.removeAllViews();
        insurancesType = -1;
        typeMsgTv.setText("请选择手机型号");

        ArrayList<Children> insureTypes3 = new ArrayList<>();
        ArrayList<Children> childList = TypeUtil.getInsureTypes().get(0).getChildren();
        for (int i = 0; i < childList.size(); i++) { //二级类型
            int id3 = childList.get(i).getInsureType_id();
            if (id3 == 303 || id3 == 304) {
                insureTypes3.add(childList.get(i));
            }
        }

        FlexboxLayout flexboxLayout = (FlexboxLayout) LayoutInflater.from(mContext).inflate(
                R.layout.insuretype_flexbox, orderRg, false);
        LinearLayout ll = null;
        for (int i = 0; i < insureTypes3.size(); i++) {  //二级类型集合
            ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.insuretype_radiobutton, flexboxLayout, false);
            RadioButton button = ll.findViewById(R.id.button);
            Drawable drawableRight = getResources().getDrawable(R.drawable.rb1_selector);
            drawableRight.setBounds(0, 0, 40, 40);
            button.setCompoundDrawables(drawableRight, null, null, null);
            final Children children = insureTypes3.get(i);
            final int id = children.getInsureType_id();
            button.setEnabled(false);
            button.setText(String.valueOf(children.getInsureTypeName()));
            button.setId(children.getInsureType_id());
            if (id == 303 || id == 304) {
                button.setEnabled(false);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        switch (id) {
                            case 303:
                                insurancesType = 303;  //用于提交订单的二级类型
                                break;
                            case 304:
                                insurancesType = 304;  //用于提交订单的二级类型
                                break;
                        }
                        typeMsgTv.setText(String.valueOf("您已选择" + TypeUtil.getNameWithId(insurancesType)));
                        typeMsgTv.setVisibility(View.VISIBLE);
                    }
                });
            }

            flexboxLayout.addView(ll);
        }
        orderRg.addView(flexboxLayout);
        typeMsgTv.setText("请选择档位");
        typeMsgTv.setVisibility(View.VISIBLE);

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

        if (orderPhoneModel.getText().toString().equals("其他")) {
            orderOtherphoneLl.setVisibility(View.VISIBLE);
        } else {
            orderOtherphoneLl.setVisibility(View.GONE);

        }
    }

    /**
     * 设置RadioButton属性
     *
     * @param codeBtn    需要设置的RadioButton
     * @param btnContent RadioButton显示的内容
     */
    private void setRaidBtnAttribute(final RadioButton codeBtn, String btnContent) {
        if (null == codeBtn)
            return;
        // Styles a category tab as a text chip. The selector background and text colors show the
        // checked state, and the transparent button drawable hides the radio circle. The
        // WRAP_CONTENT LinearLayout params set last are the ones initAllRadioButton casts and adds
        // margins to.
        codeBtn.setBackgroundResource(R.drawable.gears_select);
        codeBtn.setTextColor(getResources().getColorStateList(R.drawable.gears_select_txt));
        codeBtn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        codeBtn.setText(btnContent);
        codeBtn.setGravity(Gravity.CENTER);
        codeBtn.setPadding(Dp2Px(10), Dp2Px(5), Dp2Px(10), Dp2Px(5));

        codeBtn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));


    }

    /**
     * 档位提示赋值
     *
     * @param id
     */
    private void setTypeMsgText(int id) {
        // Maps a tier button id to the sub-type that is submitted. 200–204 map to 21–25, 400–404
        // to 410–414 and 300 to 14, while 303, 304 and 600–607 keep their id. Any other id leaves
        // insurancesType unchanged, and the status text then names that earlier value. Example:
        // 203 gives 24 and shows its name.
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
            case 300: // 延长档位
                insurancesType = 14;
                break;
            case 301:
                insurancesType = 302;
                // falls through to 303
            case 303:
                insurancesType = 303;
                break;
            case 304:
                insurancesType = 304;
                break;
            case 600:
                insurancesType = 600;
                break;
            case 601:
                insurancesType = 601;
                break;
            case 602:
                insurancesType = 602;
                break;
            case 603:
                insurancesType = 603;
                break;
            case 604:
                insurancesType = 604;
                break;
            case 605:
                insurancesType = 605;
                break;
            case 606:
                insurancesType = 606;
                break;
            case 607:
                insurancesType = 607;
                break;
        }
        typeMsgTv.setText("您已选择" + TypeUtil.getNameWithId(insurancesType));
        typeMsgTv.setVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides the extension switch together with its label.
     */
    private void isExtendVisible(boolean b) {
        if (b) {
            orderButton.setVisibility(View.VISIBLE);
            modifyButtonTextview.setVisibility(View.VISIBLE);
        } else {
            orderButton.setVisibility(View.GONE);
            modifyButtonTextview.setVisibility(View.GONE);
        }
    }

    /**
     * The handler is registered before choiseVid starts recording or picking, because the chosen
     * path comes back later. The upload goes through qiNiuUtils under the video name, and its
     * completion bitmap replaces the black placeholder. Each upload sets its listener just before
     * it starts, because the signature upload reuses the same qiNiuUtils.
     */
    @OnClick(R.id.order_onload_video)
    public void onLoadVideo(View view) {
        LogUtil.e("上传视频");

        choiseImage.setDealWithTheVid(new ChoiseImage2.DealWithTheVid() {
            @Override
            public void showVideoAndUpLoad(String path) {
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bmp) {
                        ImageUtil.showImage(bmp, orderOnloadVideo);
                    }
                });
                qiNiuUtils.onLoadOrder(new File(path), saveNameVid, 1);
            }


        });
        choiseImage.choiseVid(DOVIDEOREQUEST, SELECTVIDEOREQUEST, img_headItems2);
    }

    /**
     * Follows the same pattern for the picture through qiNiuUtilsPic. The handler is registered,
     * then the user picks from the album or camera. The completion bitmap is kept in picB and
     * shown.
     */
    public void onLoadPic(View v) {
        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
            @Override
            public void showPictureAndUpLoad(File file) {
                qiNiuUtilsPic.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bmp) {
                        picB = bmp;
                        ImageUtil.showImage(picB, orderbaoOnloadPic);
                    }
                });
                qiNiuUtilsPic.onLoadOrder(file, saveNamePic, 1);
            }
        });
        choiseImage.choisePic(POTOREQUEST, CAMERAREQUEST, saveNamePic);
    }

    /**
     * 点击手机型号选择
     */
    @OnClick(R.id.order_phone_model)
    public void choisePhoneModel() {
        // The keyboard is hidden first. Type-1 mode always uses the main model list; otherwise tab
        // 4 uses the second list that its tiers were built for.
        int orderRg1Id = orderRg1.getCheckedRadioButtonId();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (TypeUtil.getType() == 1) {
            selectPhone();
        } else {
            if (orderRg1Id == 4) { // 存量机
                selectPhone2();
            } else {
                selectPhone();
            }
        }
    }

    @OnClick(R.id.order_submit)
    public void submit() {
        // Type-1 mode posts without a balance check. Otherwise, with a tier chosen, the store
        // balance is fetched and compared with the tier's price from TypeUtil. With no tier
        // chosen, submitOrder runs and stops at its tier check.
        if (TypeUtil.getType() == 1) {
            submitOrder();
        } else {

            if (insurancesType != -1) {

            StoreInfo2 storeInfo = new StoreInfo2(this, new StoreInfo2.OnGetStoreInfo() {
                @Override
                public void handleResponse(String json) {
                    final int insuranceMoney = TypeUtil.getOrderMonyeWithNumber(insurancesType);
                    final int money = JsonUtil.jsonResultIntegerContent(json,
                            "insuranceAccount");// 剩余保险福利
                    // A store with dependence type 3 is checked against its dependence store's
                    // balance, without adding back this order's amount.
                    if (MyApplication.mStore.getDepenceType() == 3) {
                        String dependenceId = MyApplication.mStore.getDependenceId();
                        StoreInfo2 storeInfo = new StoreInfo2(mContext, new StoreInfo2.OnGetStoreInfo() {
                            @Override
                            public void handleResponse(String json) {
                                int money = JsonUtil.jsonResultIntegerContent(json,
                                        "insuranceAccount");// 剩余保险福利
                                if (money < insuranceMoney) {
                                    UIUtils.t("账户余额不足", false, 4);
                                } else {
                                    submitOrder();
                                }
                            }
                        });
                        storeInfo.getStoreInfo(dependenceId);
                    } else {
                        // Example: balance 50, this order 100, new tier 120. The sum 150 covers
                        // 120, so submission goes ahead.
                        float moneyC = money + baodan.getAmount(); // 加回本订单已占用的金额
                        if (moneyC < insuranceMoney) {
                            UIUtils.t("账户余额不足", false, 4);
                        } else {
                            submitOrder();
                        }
                    }
                }
            });
            storeInfo.getStoreInfo();
            } else {
                submitOrder();
            }

        }
    }

    /**
     * Collects the form and validates it in this order: new/used choice for 至尊 tiers, picture,
     * video, IMEI, model, free-text model for "其他", tier, price, name, mobile format and ID card
     * format. The first failure shows a toast, shakes the field where there is one, and returns.
     * When all checks pass, both popups are built anew and the agreement popup is shown; the post
     * itself happens later from the signature popup.
     */
    private void submitOrder() {
        // The links come from the stored upload keys, which are emptied when the screen opens,
        // then hold the server's links and change after each new upload.
        imageUrl = MySharePreference.getOrder(saveNamePic + "onload");// 图片链接
        videoUrl = MySharePreference.getOrder(saveNameVid + "onload");// 视频链接
        imei = orderImei.getText().toString();
        phoneType = orderPhoneModel.getText().toString();
        price = orderPhonePrice.getText().toString();
        trueName = orderName.getText().toString();
        userPhone = orderPhoneNumber.getText().toString().trim();

        userIdCard = orderIdcard.getText().toString().trim();
        storeId = baodan.getStoreId();// 订单所属门店ID

        //二手机按钮
        if ((insurancesType == -1 && (insuranceTypeOld == 410 || insuranceTypeOld == 411 || insuranceTypeOld == 412 || insuranceTypeOld == 413 || insuranceTypeOld == 414))
                || (insurancesType == 410) || insurancesType == 411 || insurancesType == 412 || insurancesType == 413 || insurancesType == 414) {
            // An order saved as 412 with no new tier (-1) still needs one of the two buttons
            // checked, as does any newly picked 410–414.
            if (!phone_type_button1.isChecked() && !phone_type_button2.isChecked()) {
                UIUtils.t("请选择是新机还是二手机投保", false, 4);
                return;
            }
        }

        if (imageUrl.equals("")) {
            UIUtils.t("请上传图片", false, 4);
            return;
        }
        if (TextUtils.isEmpty(videoUrl)) {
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
        //加上 其他 的
        if (orderPhoneModel.getText().toString().trim().equals("其他")) {
            // For "其他" the posted model is the free text rather than the picker value.
            phoneType = orderPhoneOtherphoneEt.getText().toString();
            if (phoneType.equals("")) {
                UIUtils.t("请填写手机型号", false, 4);
                orderPhoneOtherphoneEt.setShakeAnimation();
                return;
            }
        }
        // Reaching here with -1 means neither the recommendation nor a manual pick produced a
        // tier.
        if (insurancesType == -1) {
            ToastUtil.shortToast(this, "该手机型号暂无推荐档位！");
            return;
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
        // Phone number and ID card are checked by InputUtils format rules; the other fields only
        // need to be non-empty.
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

        // 显示用户协议
        showPopTk();
        // Both popups must exist before the first is shown, because the agreement's confirm button
        // opens signPw.
        showPopSign();

        hjbPw.showAtLocation((View) findViewById(R.id.order_submit), Gravity.CENTER, 0, 0);

    }

    /**
     * Agreement popup and signature popup, both rebuilt on every valid submission.
     */
    private PopupWindow hjbPw;
    private PopupWindow signPw;

    /**
     * 用户协议
     */

    public void showPopTk() {
        // Builds the full-screen agreement popup. Cancel and the back arrow only dismiss it;
        // confirm dismisses it and opens the signature pad at the bottom.
        View conyentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_hjb, null);
        conyentView.measure(0, 0);

        final TextView title_name = conyentView.findViewById(R.id.title_name);
        title_name.setText("用户协议");

        LinearLayout ll = conyentView.findViewById(R.id.qjtk);
        ll.setVisibility(View.VISIBLE);

        LinearLayout ll2 = conyentView.findViewById(R.id.fqj);
        ll2.setVisibility(View.GONE);
        TextView tkTv = conyentView.findViewById(R.id.tk_tv);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        tkTv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStr = new SpannableStringBuilder();
        String str = "        示例甲数码售后服务股份集团已向本人详细介绍并提供了购买手机延展保修约定的《样例宝手机延展保修服务条例》，尤其对减轻或免除示例甲数码售后服务股份集团责任的条款（包括但不限于：责任免除、购买人及服务提供方义务、维保处理等其他事项）已充分理解并接受，同意以此作为订立服务合同的依据，自愿购买本服务。";
        spannableStr.append(str);
        ClickableSpan clickableSpan_btn1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 查看服务条款
                Intent i = new Intent();
                i.setClass(mContext, BxtkActivity.class);
                i.putExtra("type", "5");
                startActivity(i);
            }
        };

        // Characters 44 to 58 (the end index is exclusive) are colored blue and, through the
        // second span, open BxtkActivity with type "5". setText is called again after the click
        // span is added, so the shown text carries both spans.
        spannableStr.setSpan(new ForegroundColorSpan(Color.BLUE), 44, 59,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tkTv.setText(spannableStr);
        spannableStr.setSpan(clickableSpan_btn1, 44, 59,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tkTv.setText(spannableStr);

        ImageView title_back = conyentView.findViewById(R.id.title_back);
        title_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hjbPw.dismiss();
            }
        });
        Toolbar tl_custom = conyentView.findViewById(R.id.tl_custom);

        Button cancel_hjb = conyentView.findViewById(R.id.cancel_hjb);
        cancel_hjb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hjbPw.dismiss();
            }
        });
        Button resume_hjb = conyentView.findViewById(R.id.resume_hjb);
        resume_hjb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hjbPw.dismiss();
                signPw.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            }
        });

        // Focusable full-screen window; outside touches and the back key can close it.
        hjbPw = new PopupWindow(conyentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        hjbPw.setBackgroundDrawable(new BitmapDrawable());// 设置背景，按返回键取消
        hjbPw.setOutsideTouchable(true);
        hjbPw.setFocusable(true);

    }

    /**
     * Builds the signature pad popup. Confirm saves the drawing as PNG, uploads it through
     * qiNiuUtils and closes the pad. submitData runs only from the upload-complete callback, so
     * posting waits until the signature upload reports completion.
     */
    public void showPopSign() {
        View conyentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_sign, null);
        conyentView.measure(0, 0);
        final LinePathView signView = conyentView.findViewById(R.id.sign_view);
        signView.setPenColor(Color.BLACK);
        TextView sign_cancel = (TextView) conyentView.findViewById(R.id.sign_cancel);
        sign_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                signPw.dismiss();
            }
        });
        TextView sign_clear = (TextView) conyentView.findViewById(R.id.sign_clear);
        sign_clear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                signView.clear();
            }
        });
        TextView sign_resume = (TextView) conyentView.findViewById(R.id.sign_resume);
        sign_resume.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The listener is set before the upload starts so its completion is not missed. It
                // replaces any listener the video upload left on the same object.
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bmp) {
                        picS = signView.getBitMap();
                        UIUtils.t("签名成功", false, 2);
                        submitData();
                    }
                });
                picS = signView.getBitMap();

                trueName = orderName.getText().toString();

                String absolutePath = getApplicationContext().getFilesDir().getAbsolutePath();
                Date d = new Date();
                // The file name joins the app files path, the current date text, the signer's name
                // and "sign.png", so each confirm writes a new file.
                String signFilePath = absolutePath + d.toString() + trueName + saveSignPic;
                File file = new File(signFilePath);
                if (file.exists()) {
                    file.delete();
                }
                // Write errors are only printed; the upload call below runs either way.
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    picS.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                qiNiuUtils.onLoadOrder(file, saveSignPic, 1);
                signPw.dismiss();
            }
        });

        // Bottom sheet of wrap-content height. Outside touches do not close it, so only cancel or
        // confirm do.
        signPw = new PopupWindow(conyentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
        signPw.setBackgroundDrawable(new BitmapDrawable());// 设置背景，按返回键取消
        signPw.setOutsideTouchable(false);
        signPw.setFocusable(true);
    }

    /**
     * Posts the edited order; it stops with a toast when no signature bitmap exists. Otherwise it
     * sends the form fields, media and signature links, isExtend, level 3 and the order
     * identifiers. insureType_id is the new sub-type, or the server's old type when none was
     * chosen. Example: a 至尊 order with the first button checked sends isUsedPhone 0 and isOverlay
     * from the switch; other orders always send isUsedPhone 0.
     */
    private void submitData() {
        signUrl = MySharePreference.getOrder(saveSignPic + "onload");// 签名链接
        if (picS == null) {
            UIUtils.t("请签名", false, 4);
        } else {

            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int what) {

                    if (!JsonUtil.jsonSuccess_msg(json))
                        return;
                    UIUtils.t("提交成功", false, 2);

                    // On success the screen finishes with result code 91 after the stored order
                    // data is cleared. A failed reply keeps the screen open.
                    ModifyOrderActivity.this.setResult(91);
                    MySharePreference.clearOrder();// 清除数据
                    ActivityUtils.finishActivity(ModifyOrderActivity.this, true);


                }
            };
            json = new JSONObject();
            json.put("machineSerialNo", imei);//手机串号
            json.put("phoneName", phoneType);//手机型号
            json.put("userName", trueName);
            json.put("userPhone", userPhone);
            json.put("userIdCard", userIdCard);
            json.put("storeRemark", orderStoreRemark.getText().toString().trim());
            json.put("imageUrl", imageUrl);
            json.put("videoUrl", videoUrl);
            json.put("isExtend", isExtend);
            json.put("orderNo", orderNo);
            json.put("level", 3);

            if (insurancesType == -1) {
                json.put("insureType_id", insuranceTypeOld);//未选新档位时沿用原类型
            } else {

                json.put("insureType_id", insurancesType);
            }
            if ((insurancesType == -1 && (insuranceTypeOld == 410 || insuranceTypeOld == 411 || insuranceTypeOld == 412 || insuranceTypeOld == 413 || insuranceTypeOld == 414))
                    || (insurancesType == 410) || insurancesType == 411 || insurancesType == 412 || insurancesType == 413 || insurancesType == 414) {
                json.put("isOverlay", order_zz_btn.isChecked() ? 1 : 0);
                json.put("isUsedPhone", phone_type_button1.isChecked() ? 0 : 1);//新机 or 二手机
            } else {
                json.put("isUsedPhone", 0);//默认为新机
            }

            json.put("storeId", storeId);
            json.put("price", price);
            json.put("insure_id", baodan.getInsure_id());// 原订单保单id
            json.put("autographUrl", signUrl);//签名
            doNet.doPost(json, "https://api.example/app/api/service/insure/edit.service", this, true);

        }

    }


    /**
     * Scan results are checked first: parseActivityResult returns null for other request codes, so
     * a non-null result fills the IMEI or reports an empty scan. Request 100 with result 999
     * carries a picked model. Its name fills the model field, its id goes to insureType and a new
     * recommendation is requested.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            if (result.getContents() == null) {
                UIUtils.t("内容为空", false, 1);

            } else {
                orderImei.setText(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
            if (requestCode == 100) {
                if (resultCode == 999) { // 有选中手机型号时
                    int extra = intent.getIntExtra("phoneType_id", 0);
                    String phoneNameRemo = intent.getStringExtra("phoneName");
                    orderPhoneModel.setText(phoneNameRemo);
                    insureType = extra;

                    getInsurancesInfoByName();
                }
            }
        }
    }

    // 分期时间选择框
    private Dialog tDialog;
    /**
     * Term picked in the open dialog, 0–3, or -1 for none; confirm requires it.
     */
    private int limit = -1;
    /**
     * Last clicked term, passed to selectedLimit by initInfo's buttons to re-highlight the dialog.
     */
    private int selectedLimit = -1;
    /**
     * Type loaded from the server order, set in initBaoDan and used as the fallback and for the
     * 410–414 checks.
     */
    private int insuranceTypeOld = -1;

    /**
     * 分期时间选择框
     *
     * @param v
     */
    public void chooseTimeLimit(View v) {
        // Builds a new dialog on each call. The size attributes are applied after show. The dialog
        // is not cancelable, so only its cancel or confirm button closes it. Views are bound
        // before listeners are attached, because the listeners use those fields.
        tDialog = new Dialog(this);
        tDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //设置无标题
        tDialog.getWindow().setBackgroundDrawableResource(R.drawable.yuanjiao_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.time_limit_dialog, null);
        tDialog.setContentView(view);
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        // 获取对话框当前的参数值
        Window dialogWindow = tDialog.getWindow();
        p.copyFrom(dialogWindow.getAttributes()); // 把dialogWindow的属性复制给p
        p.width = LinearLayout.LayoutParams.WRAP_CONTENT;// 设置宽度
        p.height = LinearLayout.LayoutParams.WRAP_CONTENT;// 设置高度
        tDialog.show();
        dialogWindow.setAttributes(p);
        tDialog.setCancelable(false);
        initDialogView2(view);
        initDialogListener2();
    }

    private TextView twlTv;
    private TextView sixTv;
    private TextView thrTv;
    private TextView oneTv;
    private TextView cancelTv;
    private TextView resumeTv;

    /**
     * Binds the four term options and the two buttons of the dialog just inflated.
     */
    private void initDialogView2(View view) {
        twlTv = (TextView) view.findViewById(R.id.twl);
        sixTv = (TextView) view.findViewById(R.id.six);
        thrTv = (TextView) view.findViewById(R.id.thr);
        oneTv = (TextView) view.findViewById(R.id.one);
        cancelTv = (TextView) view.findViewById(R.id.limit_cancel);
        resumeTv = (TextView) view.findViewById(R.id.limit_resume);
    }

    /**
     * Each term option clears every highlight, records its index 0–3 in limit and selectedLimit,
     * then highlights itself. Cancel closes the dialog and clears the tier check. Confirm needs a
     * term; it resolves the sub-type through chooseDwType and shows its name.
     */
    private void initDialogListener2() {
        int whiteColor = mContext.getResources().getColor(R.color.white);

        twlTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBtnClear();
                limit = 0;
                selectedLimit = limit;
                twlTv.setBackgroundResource(R.drawable.yuanjiao_blue);
                twlTv.setTextColor(whiteColor);
            }
        });
        sixTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBtnClear();
                limit = 1;
                selectedLimit = limit;
                sixTv.setBackgroundResource(R.drawable.yuanjiao_blue);
                sixTv.setTextColor(whiteColor);
            }
        });
        thrTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBtnClear();
                limit = 2;
                selectedLimit = limit;
                thrTv.setBackgroundResource(R.drawable.yuanjiao_blue);
                thrTv.setTextColor(whiteColor);
            }
        });
        oneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBtnClear();
                limit = 3;
                selectedLimit = limit;
                oneTv.setBackgroundResource(R.drawable.yuanjiao_blue);
                oneTv.setTextColor(whiteColor);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tDialog.dismiss();
                orderRg.clearCheck();
            }
        });
        resumeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (limit == -1) {
                    UIUtils.t("请选择分期时间", false, 4);
                } else {
                    chooseDwType();
                    typeMsgTv.setText("您已选择" + TypeUtil.getNameWithId(insurancesType));
                    typeMsgTv.setVisibility(View.VISIBLE);
                    tDialog.dismiss();
                }
            }
        });
    }

    /**
     * 恢复已选的分期时间
     */
    private void selectedLimit(int selected) {
        // Re-highlights a stored term when the dialog reopens. -1 clears all highlights, and
        // values outside -1 to 3 change nothing.
        int whiteColor = mContext.getResources().getColor(R.color.white);
        switch (selected) {
            case -1:
                dialogBtnClear();
                break;
            case 0:
                dialogBtnClear();
                limit = 0;
                selectedLimit = limit;
                twlTv.setBackgroundResource(R.drawable.yuanjiao_blue);
                twlTv.setTextColor(whiteColor);
                break;
            case 1:
                dialogBtnClear();
                limit = 1;
                selectedLimit = limit;
                sixTv.setBackgroundResource(R.drawable.yuanjiao_blue);
                sixTv.setTextColor(whiteColor);
                break;
            case 2:
                dialogBtnClear();
                limit = 2;
                selectedLimit = limit;
                thrTv.setBackgroundResource(R.drawable.yuanjiao_blue);
                thrTv.setTextColor(whiteColor);
                break;
            case 3:
                dialogBtnClear();
                limit = 3;
                selectedLimit = limit;
                oneTv.setBackgroundResource(R.drawable.yuanjiao_blue);
                oneTv.setTextColor(whiteColor);
                break;
        }
    }


    /**
     * 清除按钮的选中状态
     */
    private void dialogBtnClear() {
        // Grey background and black text on all four options.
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
     * Uses the checked tier in insuranceType (100–103) to choose the term table. Any other value
     * leaves insurancesType unchanged, so confirm then shows the previous type's name.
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
     * For tier 100, term index 0–3 gives 15, 35, 45 or 55. Both fields take the value, so
     * insuranceType is no longer a button id; initBaoDan maps these ids back to tier 100. An index
     * outside 0–3 changes nothing.
     */
    private void levelType1() {
        switch (limit) {
            case 0:
                level = 3;
                insurancesType = 15;
                insuranceType = 15;
                break;
            case 1:
                level = 3;
                insurancesType = 35;
                insuranceType = 35;
                break;
            case 2:
                level = 3;
                insurancesType = 45;
                insuranceType = 45;
                break;
            case 3:
                level = 3;
                insurancesType = 55;
                insuranceType = 55;
                break;
        }
    }

    /**
     * Tier 101: terms 0–3 give 16, 36, 46 and 56; term 2, for example, gives 46.
     */
    private void levelType2() {
        switch (limit) {
            case 0:
                level = 3;
                insurancesType = 16;
                insuranceType = 16;
                break;
            case 1:
                level = 3;
                insurancesType = 36;
                insuranceType = 36;
                break;
            case 2:
                level = 3;
                insurancesType = 46;
                insuranceType = 46;
                break;
            case 3:
                level = 3;
                insurancesType = 56;
                insuranceType = 56;
                break;
        }
    }

    /**
     * Tier 102: terms 0–3 give 18, 38, 48 and 58.
     */
    private void levelType3() {
        switch (limit) {
            case 0:
                level = 3;
                insurancesType = 18;
                insuranceType = 18;
                break;
            case 1:
                level = 3;
                insurancesType = 38;
                insuranceType = 38;
                break;
            case 2:
                level = 3;
                insurancesType = 48;
                insuranceType = 48;
                break;
            case 3:
                level = 3;
                insurancesType = 58;
                insuranceType = 58;
                break;
        }
    }

    /**
     * Tier 103: terms 0–3 give 19, 39, 49 and 59.
     */
    private void levelType4() {
        switch (limit) {
            case 0:
                level = 3;
                insurancesType = 19;
                insuranceType = 19;
                break;
            case 1:
                level = 3;
                insurancesType = 39;
                insuranceType = 39;
                break;
            case 2:
                level = 3;
                insurancesType = 49;
                insuranceType = 49;
                break;
            case 3:
                level = 3;
                insurancesType = 59;
                insuranceType = 59;
                break;
        }
    }


    /**
     * Layout id supplied to the base activity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiu_gai_bao_dan;
    }

}
