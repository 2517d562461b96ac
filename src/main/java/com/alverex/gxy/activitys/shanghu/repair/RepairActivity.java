/*
 * Collects a repair report for an insured phone order. The user picks one of six damage kinds in a
 * radio group, adds photos and submits to a create or edit endpoint. Kind "5" swaps the four-photo
 * section for a three-photo receipt section. Each photo is picked through ChoiseImage2 and
 * uploaded by QiNiuUtils2 under a fixed save name, and commit reads each address from
 * MySharePreference under that name plus "onload". When editing, initData fills those same keys
 * from the server. After success, a message can go to an online service account before the screen
 * moves to ReportOrderActivity.
 */
package com.alverex.gxy.activitys.shanghu.repair;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.shanghu.policy.OrderDetailActivity;
import com.alverex.gxy.activitys.shanghu.policy.PolicyCenterActivity;
import com.alverex.gxy.bean.hb.RepairMangeDetail;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.fragment.chat.bean.Event;
import com.alverex.gxy.fragment.chat.bean.EventType;
import com.alverex.gxy.utils.AppManager;
import com.alverex.gxy.utils.ChoiseImage2;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.QiNiuUtils2;
import com.alverex.gxy.views.MultiLineRadioGroup;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * Binds its views with ButterKnife and keeps the form state in plain fields. A photo is not
 * counted as supplied until commit finds its preference key set.
 */
public class RepairActivity extends CheckPermissionActivity {
    @BindView(R.id.bz1)
    LinearLayout bz1Ll;
    @BindView(R.id.bz2)
    LinearLayout bz2Ll;
    @BindView(R.id.daoqiang)
    LinearLayout dqLl;
    @BindView(R.id.other_no)
    TextView otherNo;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.repair_order_id)
    TextView repairOrderId;
    @BindView(R.id.repair_a_b)
    RadioButton repairAB;
    @BindView(R.id.repair_b_b)
    RadioButton repairBB;
    @BindView(R.id.repair_c_l)
    LinearLayout repairCL;
    @BindView(R.id.repair_c_b)
    RadioButton repairCB;
    @BindView(R.id.repair_d_l)
    LinearLayout repairDL;
    @BindView(R.id.repair_d_b)
    RadioButton repairDB;
    @BindView(R.id.repair_e_l)
    LinearLayout repairEL;
    @BindView(R.id.repair_e_b)
    protected RadioButton repairEB;
    @BindView(R.id.repair_f_l)
    LinearLayout repairFL;
    @BindView(R.id.repair_f_b)
    RadioButton repairFB;
    @BindView(R.id.repair_other)
    EditText repairOther;
    @BindView(R.id.damage)
    ImageView imageDamage;
    @BindView(R.id.image_idcard)
    ImageView imageIdcard;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.image_slide)
    ImageView imageSlide;
    @BindView(R.id.repair)
    Button repair;
    @BindView(R.id.ll_cause)
    LinearLayout llCause;
    @BindView(R.id.modify_getErrorMessage)
    TextView modifyGetErrorMessage;
    @BindView(R.id.radiogroup)
    MultiLineRadioGroup radiogroup;
    @BindView(R.id.damage2)
    ImageView imageDamage2;
    @BindView(R.id.image_back2)
    ImageView imageBack2;
    @BindView(R.id.image_back3)
    ImageView imageBack3;
    @BindView(R.id.tv_showTmplate)
    TextView tvShowTmplate;
    /**
     * Read from the "rangType" extra; the value "1" hides the F option in initData.
     */
    private String rangType;
    /**
     * Free text for kind "4". It is kept in step with repairOther by the text watcher, and commit
     * sends it whatever kind is finally chosen.
     */
    private String summary = "";
    /**
     * Damage kind code as a string from "0" to "5", and the same code goes to the server as
     * damageType. Empty means nothing is chosen yet, and commit stops on it.
     */
    private String type = "";
    /**
     * Addresses of the four-photo set, sent for every kind except "5". Commit reloads them from
     * preferences before it checks and sends them.
     */
    private String damageImage = "";
    private String idCardImage = "";
    private String backImage = "";
    private String sideImage = "";
    /**
     * Save names handed to the picker and uploader. With the suffix "onload" they become the
     * preference keys that commit and initData use for each photo.
     */
    private String saveNameD = "saveNameD.png";
    private String saveNameI = "saveNameT.png";
    private String saveNameB = "saveNameB.png";
    private String saveNameS = "saveNameS.png";
    private QiNiuUtils2 qiNiuUtils;
    private ChoiseImage2 choiseImage;
    /**
     * Addresses of the three receipt photos, which commit checks only when type is "5".
     */
    private String damageImage2 = "";
    private String backImage2 = "";
    private String backImage3 = "";
    private String saveNameD2 = "saveNameD2.png";
    private String saveNameB2 = "saveNameB2.png";
    private String saveNameB3 = "saveNameB3.png";
    /**
     * Set from the "hasUpdate" extra. It turns on loading of the existing report and makes commit
     * post to the edit endpoint instead of create.
     */
    private boolean hasUpdate;
    /**
     * Taken from the "area_id" extra and sent twice, as reported_id and as insure_id.
     */
    private String id;

    /**
     * One QiNiuUtils2 serves every upload. Each getPicture call replaces its completion listener,
     * so the picture shows in the view whose pick started last.
     */
    public RepairActivity() {
        qiNiuUtils = new QiNiuUtils2(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair;
    }

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("提交报修");
    }

    @Override
    protected void initView() {
        initRadioButton();
    }

    /**
     * With the "isExtend" extra set, every option row except E is hidden, which leaves only the
     * free-text kind.
     */
    private void initRadioButton() {
        if (getIntent().getBooleanExtra("isExtend", false)) {
            //续保时只保留E项（其他）
            findViewById(R.id.repair_a_l).setVisibility(View.GONE);
            findViewById(R.id.repair_b_l).setVisibility(View.GONE);
            findViewById(R.id.repair_c_l).setVisibility(View.GONE);
            findViewById(R.id.repair_d_l).setVisibility(View.GONE);
            findViewById(R.id.repair_f_l).setVisibility(View.GONE);
        }
        radiogroup.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                // Maps each radio id to its type code. Only E shows the free-text box, and only F
                // switches to the receipt photo section through isDq. Hiding the box does not
                // clear summary.
                switch (checkedId) {
                    case R.id.repair_a_b:
                        if (repairOther.getVisibility() != View.GONE) {
                            repairOther.setVisibility(View.GONE);
                        }
                        type = "0";
                        notDq();
                        break;
                    case R.id.repair_b_b:
                        if (repairOther.getVisibility() != View.GONE) {
                            repairOther.setVisibility(View.GONE);
                        }
                        type = "1";
                        notDq();
                        break;
                    case R.id.repair_c_b:
                        if (repairOther.getVisibility() != View.GONE) {
                            repairOther.setVisibility(View.GONE);
                        }
                        type = "2";
                        notDq();
                        break;
                    case R.id.repair_d_b:
                        type = "3";
                        notDq();
                        if (repairOther.getVisibility() != View.GONE) {
                            repairOther.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.repair_e_b:
                        type = "4";
                        notDq();
                        if (repairOther.getVisibility() != View.VISIBLE) {
                            repairOther.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.repair_f_b:
                        type = "5";
                        isDq();
                        if (repairOther.getVisibility() != View.GONE) {
                            repairOther.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
        // afterTextChanged also runs when initData calls setText, so a loaded summary reaches the
        // summary field without any typing.
        repairOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                summary = repairOther.getText().toString();
            }
        });
    }

    /**
     * Resolves the stored address through ImageAndVideoUrl and then loads it into the view with a
     * gray placeholder. Each call replaces imageAndVideoUrl with a new instance tied to this view.
     */
    private void showPicture(final ImageView iv, final String oldUrl) {
        imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String address) {
                ImageUtil util = new ImageUtil();
                util.setLoadImage(R.drawable.gray_pic_540_325);
                util.showImage(mContext, address, iv, false);
            }
        });
        imageAndVideoUrl.getImageAndVideoUrl(oldUrl);
    }

    /**
     * Receipt layout for kind "5": the two standard photo rows are hidden and the receipt row is
     * shown.
     */
    public void isDq() {
        bz1Ll.setVisibility(View.GONE);
        bz2Ll.setVisibility(View.GONE);
        dqLl.setVisibility(View.VISIBLE);
    }

    /**
     * The opposite of isDq, used by every kind except "5".
     */
    public void notDq() {
        bz1Ll.setVisibility(View.VISIBLE);
        bz2Ll.setVisibility(View.VISIBLE);
        dqLl.setVisibility(View.GONE);
    }

    /**
     * Fills the order number, and for rangType "1" hides option F and relabels the other row "E.".
     * For editing it then loads the saved report.
     */
    @Override
    protected void initData() {
        //原报修单号
        repairOrderId.setText(getIntent().getStringExtra("orderNo"));
        if (!TextUtils.isEmpty(rangType = getIntent().getStringExtra("rangType"))) {
            if (rangType.equals("1")) {
                //rangType为1时去掉盗抢选项并修改字母顺序
                repairFL.setVisibility(View.GONE);
                otherNo.setText("E.");
            }
        }
        id = getIntent().getStringExtra("area_id");
        // The assignment inside the condition also stores the flag for commit, and llCause is
        // shown only when editing.
        if (hasUpdate = getIntent().getBooleanExtra("hasUpdate", false)) {
            llCause.setVisibility(View.VISIBLE);
            DoNet net = new DoNet() {


                @Override
                public void doWhat(String json, int requestId) {
                    if (!JsonUtil.jsonSuccess(json)) {
                        UIUtils.t("该条报修详情数据获取失败！", true, 1);
                        return;
                    }
                    // fastjson reads "result" using the Type that the Gson TypeToken provides.
                    RepairMangeDetail detail = (RepairMangeDetail) JSON.parseObject(json).getObject("result", new TypeToken<RepairMangeDetail>() {
                    }.getType());
                    // Each case sets type itself rather than relying on the radio listener. A
                    // damageType outside 0 to 5 leaves type unchanged, and the else branch below
                    // then loads the standard photos.
                    switch (detail.getDamageType()) {
                        case 0:
                            notDq();
                            repairAB.setChecked(true);
                            type = "0";
                            break;
                        case 1:
                            notDq();
                            type = "1";
                            repairBB.setChecked(true);
                            break;
                        case 2:
                            notDq();
                            type = "2";
                            repairCB.setChecked(true);
                            break;
                        case 3:
                            notDq();
                            type = "3";
                            repairDB.setChecked(true);
                            break;
                        case 4:
                            notDq();
                            type = "4";
                            repairEB.setChecked(true);
                            repairOther.setVisibility(View.VISIBLE);
                            repairOther.setText(detail.getSummary());
                            break;
                        case 5:
                            isDq();
                            type = "5";
                            repairFB.setChecked(true);
                            break;
                    }
                    // Writing the "onload" keys lets commit accept the photos already on the
                    // server without a new upload. A later upload under the same save name is
                    // given the same base name.
                    if (type.equals("5")) {
                        damageImage2 = detail.getReceiptImage();
                        backImage2 = detail.getReceiptHandsImage();
                        backImage3 = detail.getReceiptBackImage();
                        MySharePreference.setOrder(saveNameD2 + "onload", damageImage2);
                        MySharePreference.setOrder(saveNameB2 + "onload", backImage2);
                        MySharePreference.setOrder(saveNameB3 + "onload", backImage3);
                        modifyGetErrorMessage.setText(detail.getAuthenRemark());
                        showPicture(imageDamage2, damageImage2);
                        showPicture(imageBack2, backImage2);
                        showPicture(imageBack3, backImage3);
                    } else {
                        damageImage = detail.getDamageImage();
                        idCardImage = detail.getIdCardImage();
                        backImage = detail.getBackImage();
                        sideImage = detail.getSideImage();
                        MySharePreference.setOrder(saveNameD + "onload", damageImage);
                        MySharePreference.setOrder(saveNameI + "onload", idCardImage);
                        MySharePreference.setOrder(saveNameB + "onload", backImage);
                        MySharePreference.setOrder(saveNameS + "onload", sideImage);
                        modifyGetErrorMessage.setText(detail.getAuthenRemark());
                        showPicture(imageDamage, damageImage);
                        showPicture(imageIdcard, idCardImage);
                        showPicture(imageBack, backImage);
                        showPicture(imageSlide, sideImage);
                    }
                }
            };
            // The report is looked up by the "report_order_no" extra, while the order number shown
            // on screen comes from "orderNo".
            RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/reported/getInfo/orderNo.service");
            params.addParameter("reported_order_no", getIntent().getStringExtra("report_order_no"));
            net.doGet(params.toString(), this, true);
        }
    }

    /**
     * A tap on a whole option row checks its radio, so the row and the button behave the same. A
     * tap on a photo view starts a pick with that view's save name.
     */
    @OnClick({R.id.repair_a_l, R.id.repair_b_l, R.id.repair_c_l, R.id.repair_d_l, R.id.repair_e_l, R.id.repair_f_l,
            R.id.damage, R.id.image_idcard, R.id.image_back, R.id.image_slide, R.id.repair,
            R.id.damage2, R.id.image_back2, R.id.image_back3, R.id.tv_showTmplate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.repair_a_l:
                radiogroup.check(R.id.repair_a_b);
                break;
            case R.id.repair_b_l:
                radiogroup.check(R.id.repair_b_b);
                break;
            case R.id.repair_c_l:
                radiogroup.check(R.id.repair_c_b);
                break;
            case R.id.repair_d_l:
                radiogroup.check(R.id.repair_d_b);
                break;
            case R.id.repair_e_l:
                radiogroup.check(R.id.repair_e_b);
                break;
            case R.id.repair_f_l:
                radiogroup.check(R.id.repair_f_b);
                break;
            case R.id.damage:
                getPicture(imageDamage, saveNameD);
                break;
            case R.id.image_idcard:
                getPicture(imageIdcard, saveNameI);
                break;
            case R.id.image_back:
                getPicture(imageBack, saveNameB);
                break;
            case R.id.image_slide:
                getPicture(imageSlide, saveNameS);
                break;
            case R.id.repair:
                commit();
                break;
            case R.id.damage2:
                getPicture(imageDamage2, saveNameD2);
                break;
            case R.id.image_back2:
                getPicture(imageBack2, saveNameB2);
                break;
            case R.id.image_back3:
                getPicture(imageBack3, saveNameB3);
                break;
            // Shows a sample image from a fixed address in a dialog that cannot be cancelled, so
            // only the button closes it.
            case R.id.tv_showTmplate:
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.dialog_tmplate, null);
                ImageView imageView = (ImageView) view1.findViewById(R.id.iv_showImage);
                Glide.with(mContext).load("http://imagepub.merchant.example/baoxiu.jpeg").into(imageView);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setView(view1);
                builder.setNegativeButton("好的", null);
                builder.setCancelable(false);
                builder.create().show();
                break;
        }
    }

    /**
     * A new ChoiseImage2 is kept in choiseImage so onActivityResult can pass the camera or gallery
     * result back to it. The picked file is uploaded under saveName and shown in imageView once
     * the upload reports its bitmap.
     */
    private void getPicture(final ImageView imageView, final String saveName) {
        choiseImage = new ChoiseImage2(this);
        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
            @Override
            public void showPictureAndUpLoad(File photofile) {
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bitmap) {
                        ImageUtil.showImage(bitmap, imageView);
                    }
                });
                qiNiuUtils.onLoadOrder(photofile, saveName, 1);
            }
        });
        choiseImage.choisePic(1, 2, saveName);
    }

    //提交数据
    private void commit() {

        // Without a chosen kind nothing is checked or sent.
        if (TextUtils.isEmpty(type)) {
            UIUtils.t("请选择手机出现的问题", false, 4);
            return;
        }
        // Addresses come from preferences, not from the fields, so only keys set by initData or
        // under the upload's save name count. Only the set that matches type is required; the
        // other set is still sent with whatever it holds.
        if (type.equals("5")) {
            //处理盗抢的图片
            damageImage2 = MySharePreference.getOrder(saveNameD2 + "onload");
            backImage2 = MySharePreference.getOrder(saveNameB2 + "onload");
            backImage3 = MySharePreference.getOrder(saveNameB3 + "onload");
            if (TextUtils.isEmpty(damageImage2)) {
                UIUtils.t("请上传盗抢回执和身份证照片", false, 4);
                return;
            }
            if (TextUtils.isEmpty(backImage2)) {
                UIUtils.t("请上传盗抢回执和身份证手持照片", false, 4);
                return;
            }
            if (TextUtils.isEmpty(backImage3)) {
                UIUtils.t("手持盗抢回执和身份证照片", false, 4);
                return;
            }
        } else {
            //处理其他类型的图片
            damageImage = MySharePreference.getOrder(saveNameD + "onload");
            idCardImage = MySharePreference.getOrder(saveNameI + "onload");
            backImage = MySharePreference.getOrder(saveNameB + "onload");
            sideImage = MySharePreference.getOrder(saveNameS + "onload");
            if (TextUtils.isEmpty(damageImage)) {
                UIUtils.t("请上传损坏手机照片", false, 4);
                return;
            }
            if (TextUtils.isEmpty(idCardImage)) {
                UIUtils.t("请上传背面损坏照片", false, 4);
                return;
            }
            if (TextUtils.isEmpty(backImage)) {
                UIUtils.t("请上传侧面损坏照片", false, 4);
                return;
            }
            if (TextUtils.isEmpty(sideImage)) {
                UIUtils.t("请上传身份证照片", false, 4);
                return;
            }
        }
        /*
        提交报修数据
         */
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int requestId) {
                LogUtil.e(json);
                if (!JsonUtil.jsonSuccess_msg(json)) {

                } else {
                    UIUtils.t("报修成功", false, 2);
                    // Clearing the preferences first means a later report on this screen starts
                    // with no photos.
                    MySharePreference.clearOrder();
                    setResult(RESULT_OK);
                    // Without a logged-in JMessage user the screen just closes, and no service
                    // account is contacted.
                    if (JMessageClient.getMyInfo() == null) {
                        closeCurrentActivity();
                        return;
                    }
                    // Looks up an online service account, reads result.username from the response,
                    // and fetches that user through JMessageClient.
                    DoNet customServer = new DoNet() {
                        @Override
                        public void doWhat(String s, int requestId) {
                            if (!JsonUtil.jsonSuccess_msg(s)) {
                                return;
                            }
                            JSONObject object = JSON.parseObject(s);
                            //查询在线客服成功
                            JMessageClient.getUserInfo(object.getJSONObject("result").getString("username"), new GetUserInfoCallback() {
                                @Override
                                public void gotResult(int i, String s, UserInfo userInfo) {
                                    // A nonzero code or a null user ends the chain. The screen
                                    // then stays open even though the report was saved.
                                    if (i != 0 || userInfo == null) {
                                        return;
                                    }
                                    // A conversation is created only if none exists, and only then
                                    // is a createConversation event posted for other listeners.
                                    Conversation conversation = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                                    if (conversation == null) {
                                        conversation = Conversation.createSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                                        EventBus.getDefault().post(new Event.Builder().setType(EventType.createConversation).setConversation(conversation).build());
                                    }
                                    MessageSendingOptions options = new MessageSendingOptions();
                                    options.setNeedReadReceipt(true);
                                    // Builds the notice from the current user's real name and the
                                    // beginDate, userName, phoneName and orderNo extras. It is
                                    // sent with a read receipt requested.
                                    Message message = conversation.createSendMessage(new TextContent("【报修审核】\n" + MyApplication.mUser.getTrueName() +
                                            "(" + MyApplication.mUser.getTrueName() + ")" + "于" + getIntent().getStringExtra("beginDate") + "为用户：" +
                                            getIntent().getStringExtra("userName") + "的" + getIntent().getStringExtra("phoneName") + "手机投保" +
                                            "的保单已提交报修,报修单号为：" + getIntent().getStringExtra("orderNo") + ",请尽快审核。"));
                                    JMessageClient.sendMessage(message, options);
                                    // Opens the report list and finishes this screen and the order
                                    // detail and policy screens through AppManager. Any exception
                                    // from this is swallowed.
                                    try {
                                        startActivity(new Intent(RepairActivity.this, ReportOrderActivity.class));
                                        AppManager.getAppManager().finishActivity(RepairActivity.class);
                                        AppManager.getAppManager().finishActivity(OrderDetailActivity.class);
                                        AppManager.getAppManager().finishActivity(PolicyCenterActivity.class);
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        }
                    };
                    // The listener's body is empty, so a failed lookup does nothing further here
                    // and the screen stays open.
                    customServer.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                        @Override
                        public void onError() {
                        }
                    });
                    customServer.doGet("https://api.merchant.example/MerchantApi/api/service/system/customer/online/getList.service", mContext, true);
                }
            }
        };
        // type goes out as its string code, and summary is included even when the kind is not "4".
        JSONObject object = new JSONObject();
        object.put("reported_id", id);
        object.put("damageType", type);
        object.put("summary", summary);
        object.put("damageImage", damageImage);
        object.put("idCardImage", idCardImage);
        object.put("backImage", backImage);
        object.put("sideImage", sideImage);
        object.put("receiptImage", damageImage2);
        object.put("receiptHandsImage", backImage2);
        object.put("receiptBackImage", backImage3);
        object.put("insure_id", id);

        // hasUpdate picks the endpoint: edit for an existing report, create otherwise.
        net.doPost(object, !hasUpdate ? "https://api.merchant.example/MerchantApi/api/service/reported/create.service"
                : "https://api.merchant.example/MerchantApi/api/service/reported/edit.service", mContext, true);
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }

    /**
     * Only the camera permission is requested, and both grant callbacks above do nothing.
     */
    @Override
    protected String[] getNeedPermissions() {
        return new String[]{"android.permission.CAMERA"};
    }

    /**
     * Clearing the stored photo addresses keeps them from leaking into the next report that opens
     * this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空保存的照片地址
        MySharePreference.clearOrder();
    }

    /**
     * Only successful results are passed on, and only once a picker exists. choiseImage is null
     * until the first photo tap.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (choiseImage == null) {
            return;
        }
        choiseImage.dealWithPic(requestCode, data);
    }

}
