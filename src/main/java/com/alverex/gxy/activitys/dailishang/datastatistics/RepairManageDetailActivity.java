/*
 * Shows one repair report fetched by the report number passed in the intent extra "area_id", and
 * lets the user approve or reject it. initView checks that number, waits for TypeUtil.initType to
 * finish, then requests the report; the callback stores the parsed RepairMangeDetail, which
 * initShow renders and which later clicks and the review flow read. Damage type 5 shows a receipt
 * image group, and every other type shows four phone images. The submit button opens
 * showCheckDialog, which sets changedAuthenState, and switchStatus sends that decision and then
 * either returns RESULT_OK or opens the service-point selection screen.
 */
package com.alverex.gxy.activitys.dailishang.datastatistics;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.Picture2Activity;
import com.alverex.gxy.activitys.dailishang.ShopDetailActivity;
import com.alverex.gxy.activitys.maintenance.StoreSelectMaintenceActivity;
import com.alverex.gxy.bean.hb.RepairMangeDetail;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.TypeUtil;
import com.alverex.gxy.views.MultiLineRadioGroup;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class RepairManageDetailActivity extends BaseActivity {
    /**
     * Sent as the "type" extra when opening ShopDetailActivity from the store name.
     */
    public static final int AGENT_STORE = 1;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;

    @BindView(R.id.tv_toubaodianpu)
    TextView tvToubaodianpu;
    @BindView(R.id.tv_baoxiudanhao)
    TextView tvBaoxiudanhao;
    @BindView(R.id.tv_baodanhao)
    TextView tvBaodanhao;
    @BindView(R.id.tv_baoxiuren)
    TextView tvBaoxiuren;
    @BindView(R.id.tv_shoujixinghao)
    TextView tvShoujixinghao;
    @BindView(R.id.tv_shoujihaoma)
    TextView tvShoujihaoma;
    @BindView(R.id.tv_chuanmahao)
    TextView tvChuanmahao;
    @BindView(R.id.tv_baoxiuriqi)
    TextView tvBaoxiuriqi;
    @BindView(R.id.tv_baoxiujindu)
    TextView tvBaoxiujindu;
    @BindView(R.id.tv_sunhuaiqingkuang)
    TextView tvSunhuaiqingkuang;
    @BindView(R.id.tv_qitafeiyong)
    TextView tvQitafeiyong;
    @BindView(R.id.tv_weixiufeiyong)
    TextView tvWeixiufeiyong;
    @BindView(R.id.pic_shoujihesehngfenzhengzhengmian)
    ImageView picShoujihesehngfenzhengzhengmian;
    @BindView(R.id.pic_shoujibeimian)
    ImageView picShoujibeimian;
    @BindView(R.id.pic_shouchishouji)
    ImageView picShouchishouji;
    @BindView(R.id.pic_shoujicemian)
    ImageView picShoujicemian;
    @BindView(R.id.submit)
    Button submit;
    /**
     * bz1 and bz2 hold the phone-photo group and dq holds the receipt group; isDq and notDq switch
     * between them so only one group is visible.
     */
    @BindView(R.id.bz1)
    LinearLayout bz1Ll;
    @BindView(R.id.bz2)
    LinearLayout bz2Ll;
    @BindView(R.id.dq)
    LinearLayout dqLl;
    @BindView(R.id.damage)
    ImageView damage;
    @BindView(R.id.handsin)
    ImageView handsin;

    @BindView(R.id.iv_img3)
    ImageView iv_img3;

    @BindView(R.id.tv_baoxiudanhaoCopy)
    TextView tv_BaoxiudanhaoCopy;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_reported_type)
    TextView tv_reported_type;

    /**
     * Starts as the report order number from the intent; initShow replaces it with the server's
     * reported_id when one is returned, and that value is what switchStatus sends.
     */
    private String id;
    private RepairMangeDetail repairMangeDetail;
    /**
     * The image address fields are filled in initShow and read again by onViewClicked; until the
     * report loads they stay null, so tapping a thumbnail only shows the empty-link toast.
     */
    private String idCardImage;
    private String backImage;
    private String damageImage;
    private String sideImage;
    private String damageImage2;
    private String handsinImage;
    private String handsinImage3;

    /**
     * Copied from the loaded report; the value 1 turns the submit button into a reject action and
     * limits the dialog to rejection.
     */
    private int authenStatus;//审核状态


    @Override
    protected void initTitle() {
        titleName.setText("报修详情");
        setBack(tlCustom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repairmanage_agent_detail;
    }

    @Override
    protected void initData() {

    }

    /**
     * Used for damage type 5: hides the phone-photo rows and shows the receipt row.
     */
    public void isDq() {
        bz1Ll.setVisibility(View.GONE);
        bz2Ll.setVisibility(View.GONE);
        dqLl.setVisibility(View.VISIBLE);
    }

    /**
     * Used for every damage type other than 5: shows the phone-photo rows and hides the receipt
     * row.
     */
    public void notDq() {
        bz1Ll.setVisibility(View.VISIBLE);
        bz2Ll.setVisibility(View.VISIBLE);
        dqLl.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("area_id");
        // Without a report number nothing can be requested, so the screen shows an error toast and
        // closes before any network call.
        if (id == null || id.equals("")) {
            UIUtils.t("发生一个错误！", true, 1);
            finish();
            return;
        }
        MySharePreference.setString(mContext, "typeName", "所有");
        // The detail request is sent only from the after-callback of TypeUtil.initType, so the
        // TypeUtil lookups in initShow run after that load has finished.
        TypeUtil.initType().setOnAfterListener(new BaseDoNet.onAfterListener() {
            @Override
            public void doAfter() {
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int requestCode) {
                        // Any response that JsonUtil does not judge successful ends here, leaving
                        // the screen unfilled and without the store and copy listeners.
                        if (!JsonUtil.jsonSuccess_msg(json)) {
                            return;
                        }

                        JSONObject jsonObject = JSON.parseObject(json);
                        // The report sits under the "result" key; a missing or null result gives a
                        // null detail, which is reported with a toast.
                        repairMangeDetail = jsonObject.getObject("result", new TypeToken<RepairMangeDetail>() {
                        }.getType());
                        if (repairMangeDetail == null) {
                            UIUtils.t("获取保修单异常", false, 1);
                            return;
                        }
                        // The store and copy listeners are attached only after a report has
                        // loaded, so both handlers can read repairMangeDetail.
                        initShow();
                        //点击店铺
                        tvToubaodianpu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A report without a store id cannot open the store page, so a
                                // toast is shown instead.
                                if (repairMangeDetail == null || repairMangeDetail.getStore_id() == null || repairMangeDetail.getStore_id().isEmpty()) {
                                    UIUtils.t("未获取到店铺信息", false, 1);
                                    return;
                                }
                                Intent intent = new Intent(mContext, ShopDetailActivity.class);
                                Bundle bundle = new Bundle();
                                intent.putExtra("type", AGENT_STORE);
                                intent.putExtra("storeIdGet", repairMangeDetail.getStore_id());
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 94);//跳转到店铺详情
                            }
                        });
                        /**
                         * 点击复制保修单号
                         */
                        tv_BaoxiudanhaoCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The success toast appears only when copy returns true.
                                if (copy(RepairManageDetailActivity.this, repairMangeDetail.getReportOrderNo())) {
                                    UIUtils.t("复制成功", false, 2);
                                }
                            }
                        });
                    }

                };
                // The order number is sent as reported_order_no, and the query built by
                // RequestParams is used as the GET address.
                RequestParams params = new RequestParams("https://api.repairservice.example/ServiceApi/api/service/reported/getInfo/orderNo.service");
                params.addParameter("reported_order_no", id);

                String urlGet = params.toString();
                doNet.doGet(urlGet, mContext, true);
            }
        });
    }

    private void initShow() {
        // An insurance type that TypeUtil maps to 300 gets a blank label; otherwise isReported 2
        // reads as an extended-warranty report and any other value as an accidental-damage report.
        if (TypeUtil.getOrder1withA(repairMangeDetail.getInsureTypeName()) == 300) {
            //该类型不显示报修类型
            tv_reported_type.setText("     ");
        } else {
            if (repairMangeDetail.getIsReported() == 2)
                tv_reported_type.setText("延长保报修");
            else {
                tv_reported_type.setText("意外保报修");
            }
        }
        tv_address.setText(repairMangeDetail.getAddress() + "");
        authenStatus = repairMangeDetail.getAuthenStatus();
        // Keeps the intent's number if the server sends no reported_id, so the review request
        // still has an id.
        id = repairMangeDetail.getReported_id() == null ? id : repairMangeDetail.getReported_id();
        tvToubaodianpu.setText(repairMangeDetail.getStoreName());
        tvBaoxiudanhao.setText(repairMangeDetail.getReportOrderNo());
        tvBaodanhao.setText(repairMangeDetail.getOrderNo());
        tvBaoxiuren.setText(repairMangeDetail.getUserName());
        tvShoujixinghao.setText(repairMangeDetail.getPhoneName());
        tvShoujihaoma.setText(repairMangeDetail.getUserPhone());
        tvChuanmahao.setText(repairMangeDetail.getMachineSerialNo());
        tvBaoxiuriqi.setText(repairMangeDetail.getCreatedDate());
        // The progress text is derived from authenStatus through TypeUtil rather than read from
        // the report.
        tvBaoxiujindu.setText(TypeUtil.getOrderStateAwith2(authenStatus));
        tvQitafeiyong.setText(repairMangeDetail.getOtherAmount());
        tvWeixiufeiyong.setText(repairMangeDetail.getRepairAmount());
        int type;
        type = repairMangeDetail.getDamageType();
        // Types 0 to 3 and 5 use fixed string resources, type 4 shows the user's own summary, and
        // any other value leaves the damage text as the layout set it.
        switch (type) {
            case 0:
                tvSunhuaiqingkuang.setText(MyApplication.context.getResources().getString(R.string.report_type_a));
                break;
            case 1:
                tvSunhuaiqingkuang.setText(MyApplication.context.getResources().getString(R.string.report_type_b));
                break;
            case 2:
                tvSunhuaiqingkuang.setText(MyApplication.context.getResources().getString(R.string.report_type_c));
                break;
            case 3:
                tvSunhuaiqingkuang.setText(MyApplication.context.getResources().getString(R.string.report_type_d));
                break;
            case 4:
                tvSunhuaiqingkuang.setText(repairMangeDetail.getSummary());
                break;
            case 5:
                tvSunhuaiqingkuang.setText(MyApplication.context.getResources().getString(R.string.report_type_e));
                break;
            default:
                break;
        }

        // Type 5 reports carry receipt images; the view each address goes into must match the
        // field onViewClicked opens for that view, for example picShoujihesehngfenzhengzhengmian
        // shows damageImage in both places.
        if (type == 5) {
            isDq();
            damageImage2 = repairMangeDetail.getReceiptImage();
            handsinImage = repairMangeDetail.getReceiptHandsImage();
            handsinImage3 = repairMangeDetail.getReceiptBackImage();
            showPicture(handsin, handsinImage);
            showPicture(damage, damageImage2);
            showPicture(iv_img3, handsinImage3);
        } else {
            notDq();
            idCardImage = repairMangeDetail.getIdCardImage();
            backImage = repairMangeDetail.getBackImage();
            damageImage = repairMangeDetail.getDamageImage();
            sideImage = repairMangeDetail.getSideImage();
            showPicture(picShoujihesehngfenzhengzhengmian, damageImage);
            showPicture(picShoujibeimian, sideImage);
            showPicture(picShouchishouji, backImage);
            showPicture(picShoujicemian, idCardImage);
        }

        // User type 6 cannot review, so the button is hidden; for others the label follows
        // authenStatus, for example status 1 reads as a reject button.
        if (MyApplication.mUser.getUserType() != 6) {
            submit.setVisibility(View.VISIBLE);
            if (authenStatus == 1)
                submit.setText("报修驳回");
            else
                submit.setText("报修通过");
        } else {
            submit.setVisibility(View.GONE);
        }


    }

    @OnClick({R.id.pic_shoujihesehngfenzhengzhengmian, R.id.pic_shoujibeimian, R.id.pic_shouchishouji, R.id.pic_shoujicemian, R.id.damage, R.id.handsin
            , R.id.iv_img3
    })
    public void onViewClicked(View view) {
        // Each thumbnail opens the full-size viewer for the same address that initShow loaded into
        // it.
        switch (view.getId()) {
            case R.id.pic_shoujihesehngfenzhengzhengmian:
                showPicture(damageImage, null, 0);
                break;
            case R.id.pic_shoujibeimian:
                showPicture(sideImage, null, 0);
                break;
            case R.id.pic_shouchishouji:
                showPicture(backImage, null, 0);
                break;
            case R.id.pic_shoujicemian:
                showPicture(idCardImage, null, 0);
                break;
            case R.id.damage:
                showPicture(damageImage2, null, 0);
                break;
            case R.id.handsin:
                showPicture(handsinImage, null, 0);
                break;
            case R.id.iv_img3:
                showPicture(handsinImage3, null, 0);
                break;
            default:
                break;
        }
    }


    /**
     * type is the review decision, 1 for pass and 2 for reject; id is the report id from the
     * field.
     */
    private void switchStatus(final String id, final String content, final int type) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int requestCode) {


                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                UIUtils.t("提交成功", false, 2);

                // A rejection, or any decision on a type 5 report, returns RESULT_OK to the
                // caller; an approved non-receipt report instead goes on to service-point
                // selection with its reported_id, and this screen closes in both cases.
                if (repairMangeDetail.getDamageType() == 5 || type == 2) {   //不通过时返回结果
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                } else {  //通过则打开选择服务点界面
                    Intent intent = new Intent(mContext, StoreSelectMaintenceActivity.class);
                    intent.putExtra("reported_id", id);
                    startActivityForResult(intent, 96); //跳转到服务网点选择
                }
                ActivityUtils.finishActivity((RepairManageDetailActivity.this), true);
            }
        };
        String url;
        // User type 2 uses the agent check endpoint, and every other user type uses the partner
        // endpoint.
        if (MyApplication.mUser.getUserType() == 2) {
            url = "https://api.repairservice.example/ServiceApi/api/service/agent/reported/check.service";
        } else {
            url = "https://api.repairservice.example/ServiceApi/api/service/partner/reported/check.service";
        }
        RequestParams params = new RequestParams(url);
        params.addParameter("reported_id", id);
        params.addParameter("authenStatus", type); // 1通过，2不通过
        params.addParameter("authenRemark", content);
        String urlGet = params.toString();
        doNet.doGet(urlGet, mContext, true);
    }

    /**
     * Decision chosen in the dialog and sent by the confirm button: 1 for pass, 2 for reject.
     */
    private int changedAuthenState;

    private void showCheckDialog() {
        View view = View.inflate(mContext, R.layout.dialog_check, null);
        MultiLineRadioGroup checkRg = (MultiLineRadioGroup) view.findViewById(R.id.check_rg);
        final EditText content = (EditText) view.findViewById(R.id.check_content);
        content.setVisibility(View.GONE);

        // A report already in status 1 can only be rejected, so the radio group is hidden and the
        // reason box is shown at once.
        if (authenStatus == 1) {
            checkRg.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            content.setHint("请输入驳回理由");
            changedAuthenState = 2;
        } else {
            checkRg.setVisibility(View.VISIBLE);
            // check runs before the listener is set, so the listener does not fire for this
            // default and the state is set to 1 by hand on the next line.
            checkRg.check(R.id.check_pass);
            content.setHint("请输入备注");
            changedAuthenState = 1;
        }

        checkRg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                // Picking reject shows the text box for a reason; picking pass hides it again.
                switch (checkedId) {
                    case R.id.check_pass:
                        content.setVisibility(View.GONE);
                        changedAuthenState = 1;
                        break;
                    case R.id.check_nopass:
                        content.setVisibility(View.VISIBLE);
                        changedAuthenState = 2;
                        break;
                    default:
                        break;
                }
            }
        });
        new AlertDialog.Builder(mContext)
                .setView(view)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Text is sent only for a rejection; a pass sends an empty remark, since
                        // the box is hidden then.
                        String message = "";
                        if (changedAuthenState == 2) {
                            message = content.getText().toString();
                        }
                        // Uses the id field, which by now may hold the server's reported_id rather
                        // than the intent value.
                        switchStatus(id, message, changedAuthenState);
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


    @Override
    public void showPicture(String imageUrlcurrent, ArrayList<String> imageUrls, final int position) {
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        if (TextUtils.isEmpty(imageUrlcurrent)) {
            UIUtils.t("图片链接为空", false, 1);
            return;
        }
        Intent intent = new Intent(mContext, Picture2Activity.class);
        intent.putExtra("image", imageUrlcurrent);
        startActivity(intent);
    }

    @Override
    public void showPicture(String imageUrlcurrent) {
        showPicture(imageUrlcurrent, null, 0);
    }

    /**
     * Resolves the stored address through ImageAndVideoUrl and loads the result into iv with a
     * gray placeholder; each call replaces the inherited imageAndVideoUrl field, and a null or
     * empty address starts no request.
     */
    private void showPicture(final ImageView iv, String oldUrl) {
        imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(final String imageUrl) {
                ImageUtil imageUtil = new ImageUtil();
                imageUtil.setLoadImage(R.drawable.gray_pic_540_325);
                imageUtil.showImage(mContext, imageUrl, iv, false);
            }
        });
        if (oldUrl != null && !"".equals(oldUrl))
            imageAndVideoUrl.getImageAndVideoUrl(oldUrl);
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {  // 审核
        showCheckDialog();
    }
}
