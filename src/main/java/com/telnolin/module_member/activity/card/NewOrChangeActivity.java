/*
 * Lets a store create or edit a coupon card. The screen keeps a live preview panel whose
 * background, text colour, name and expiry line follow the form, then sends the form as JSON to a
 * create or an update service. The TYPE_CARD intent extra picks the mode. In edit mode (2) the
 * card arrives through a sticky EventBus event, and initCard copies it into both the preview and
 * the form; a card picked from SelectTemplateCardActivity is loaded the same way. Background, logo
 * and font colour are held in string fields that clicks, the template result and the upload
 * callback overwrite, and onSubmit sends them as they stand. Disable, enable and delete each go
 * through a confirm dialog, and each successful request sets result code 666 and finishes.
 */
package com.telnolin.module_member.activity.card;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSONObject;
import com.telnolin.lib_common.base.BaseApplication;
import com.telnolin.lib_common.base.CheckPermissionActivity;
import com.telnolin.lib_common.base.EvenBean;
import com.telnolin.lib_common.utils.ChoiceImage;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.MySharePreference;
import com.telnolin.lib_common.utils.QiNiuUtils2;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.utils.imageloader.ILFactory;
import com.telnolin.lib_common.utils.imageloader.ILoader;
import com.telnolin.module_member.R;
import com.telnolin.module_member.activity.CardListActivity;
import com.telnolin.module_member.bean.CardListBean;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 创建、修改优惠券
 * */
public class NewOrChangeActivity extends CheckPermissionActivity implements View.OnClickListener, OnDateSetListener {
    private TextView title_name;
    private ImageButton btnAddTemplate;
    private TextView title_right;
    private Toolbar tl_custom;
    private LinearLayout rlyt_content;
    private TextView tv_name;
    private TextView tv_time;
    private EditText et_name;
    private EditText et_remark;
    private EditText et_times;
    private EditText et_days;
    private Button btn_image1;
    private Button btn_image2;
    private Button btn_image3;
    private Button btn_image4;
    private Button btn_image5;
    private Button btn_image6;
    private Button btn_color1;
    private Button btn_color2;
    private Button btn_color3;
    private TextView btn_image7;
    private RadioButton rb_type1;
    private RadioButton rb_type2;
    private RadioButton rb_type3;
    private RadioButton rb_type4;
    private RadioButton rb_type5;
    private TextView tv_startTime;
    private TextView tv_endTime;
    private LinearLayout ll_time;
    private Button btn_delete_card;
    private SwitchButton order_extend_btn;
    private SwitchButton other_shop_btn;
    /**
     * Drawable name of a preset background. The click handlers, the template result and the upload
     * callback empty backgroundImage whenever they set this, and the reverse; edit mode copies
     * both straight from the card.
     */
    private String backgroundColor = "card_red";// 卡券背景颜色
    private String backgroundImage = "";// 背景图片
    private String cardLogo = "";// 卡券logo
    /**
     * Sent unchanged in the request, so it stays an empty string until a colour button is pressed
     * or a loaded card has a non-zero font colour.
     */
    private String fontColor = "";// 卡券字体颜色 1白色，2黑色，3灰色
    /**
     * Used both as the upload name and as the prefix of the preference key
     * ("titleImage.pngonload") that onLoadPic reads back once the upload completes.
     */
    private String saveTitlePic = "titleImage.png";// 缓存的名字
    private String saveBgPic = "bgImage.png";// 缓存的名字
    /**
     * Uploader bound to this activity; onLoadPic installs its completion listener before every
     * upload.
     */
    protected QiNiuUtils2 qiNiuUtils = new QiNiuUtils2(this);
    /**
     * Preview texts that setTextColor recolours together; filled in initView, so setTextColor must
     * not run before initView.
     */
    private TextView[] textViews;
    /**
     * Start and end dates as yyyy-MM-dd strings, where empty means not chosen yet; onSubmit
     * rejects the fixed-period mode while either one is empty.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Assigned only by OnEvent or the template result; the edit branch, initCard, the update
     * request, disable/enable and delete all read it.
     */
    private CardListBean cardBean;
    /**
     * The background-source popup; closePopupWindow sets it back to null, so each showPop builds a
     * fresh one.
     */
    private PopupWindow pop;
    private int type_card;
    /**
     * Set to "2" by both popup actions; the upload callback treats "1" as the logo and anything
     * else as the background.
     */
    private String type;
    private ChoiceImage choiseImage;
    /**
     * Passed to ChoiceImage by both popup actions; onActivityResult hands every request code other
     * than 200 to choiseImage.dealWithPic.
     */
    private static final int CAMERAREQUEST = 2;
    private static final int POTOREQUEST = 1;

    /**
     * Order matters: initView must run first because initToolbar, init and initCard all write to
     * the views it looks up, and listeners are attached last, after the mode branch has set the
     * initial checked states.
     */
    @Override
    protected void initAll() {
        setContentView(R.layout.activity_new_or_change);
        initView();
        initToolbar();
        init();
        // Mode 2 is edit: the template button is hidden and the card's stored background
        // overwrites the defaults before initCard paints the preview. Any other value, including a
        // missing extra (-1), takes the create branch.
        if (getIntent().getIntExtra("TYPE_CARD", -1) == 2) {
            btnAddTemplate.setVisibility(View.GONE);
            backgroundColor = cardBean.getBackgroundColor();
            backgroundImage = cardBean.getBackgroundImage();
            initCard();
        } else {
            btn_delete_card.setVisibility(View.GONE);
            btnAddTemplate.setVisibility(View.VISIBLE);
            // Create defaults: the transfer switch (sent as isTransfer 0) and the other-shops
            // switch (sent as isOther 1) both start on.
            order_extend_btn.setChecked(true);
            other_shop_btn.setChecked(true);//创建时默认可其他店铺适用
            btnAddTemplate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 200 matches the template branch of onActivityResult, which
                    // accepts only result code 300.
                    startActivityForResult(new Intent(context, SelectTemplateCardActivity.class), 200);
                }
            });

        }
        initListener();
    }

    //编辑赋值
    private void initCard() {
        cardLogo = cardBean.getCardLogo();
        tv_name.setText(cardBean.getCardName());
        switch (cardBean.getTimePattern()) {
            case "1":
                tv_time.setText("截止有效日期：永久");
                rb_type3.setChecked(true);
                break;
            case "2":
                tv_time.setText("截止有效日期：以用户领取时间为准");
                rb_type4.setChecked(true);
                et_days.setVisibility(View.VISIBLE);
                et_days.setText(cardBean.getDayAfter());
                break;
            case "3":
                tv_time.setText("截止有效日期：" + cardBean.getEndDate());
                ll_time.setVisibility(View.VISIBLE);
                rb_type5.setChecked(true);
                // Copying the stored dates into startTime and endTime lets onSubmit pass its
                // fixed-range check without reopening the pickers.
                startTime = cardBean.getBeginDate();
                endTime = cardBean.getEndDate();
                tv_startTime.setText(startTime);
                tv_endTime.setText(endTime);
                break;
        }
        TextView tvCreatedDate = findViewById(R.id.tvCreatedDate);
        tvCreatedDate.setText(cardBean.getCreatedDate());
        // Preview only: a non-empty colour wins, then an image drawn with corner radius 40 and
        // card_red as its fallback, else card_red itself. The backgroundColor and backgroundImage
        // fields are not touched here.
        if (cardBean.getBackgroundColor() != null && !cardBean.getBackgroundColor().isEmpty()) {
            rlyt_content.setBackgroundResource(getDrawableRes(context, cardBean.getBackgroundColor()));
        } else {
            if (cardBean.getBackgroundImage() != null && !cardBean.getBackgroundImage().isEmpty()) {
                ILFactory.getLoader()
                        .loadCorner(cardBean.getBackgroundImage(), rlyt_content, 40,
                                new ILoader.Options(0, R.drawable.card_red));
            } else {
                rlyt_content.setBackgroundResource(R.drawable.card_red);
            }
        }
        et_name.setText(cardBean.getCardName());
        et_remark.setText(cardBean.getDescription());
        // The two flags use opposite encodings: isTransfer 0 means transfer is allowed, while
        // isOther 1 means other shops may use the card. onSubmit writes them back the same way.
        if (cardBean.getIsTransfer() == 0) {//可转增
            order_extend_btn.setChecked(true);
        } else {
            order_extend_btn.setChecked(false);
        }
        if (cardBean.getIsOther() == 1) {//	可其他店铺适用
            other_shop_btn.setChecked(true);
        } else {
            other_shop_btn.setChecked(false);
        }
        // A font colour of 0 leaves fontColor as it was, so a template without a colour keeps the
        // earlier choice.
        if (cardBean.getFontColor() != 0) fontColor = String.valueOf(cardBean.getFontColor());
        // A positive totalNum switches to limited-use mode and shows the count; 0 or less leaves
        // the usage radio untouched.
        if (cardBean.getTotalNum() > 0) {
            rb_type2.setChecked(true);
            setVisibilityOrGone(2);
            et_times.setText(String.valueOf(cardBean.getTotalNum()));
        }
        // Uses the same codes the colour buttons write in onClick, so a loaded colour is sent back
        // unchanged on save.
        switch (cardBean.getFontColor()) {
            case 1:
                setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                setTextColor(getResources().getColor(R.color.txt_black));
                break;
            case 3:
                setTextColor(getResources().getColor(R.color.huise));
                break;
        }
        // The label chosen here is the only record of which action the button performs: onClick
        // compares the text. An active card with 0 members gets delete, an active card with
        // members gets disable, and an invalid card gets enable. Renaming a label means changing
        // onClick's cases too.
        if (cardBean.getIsInvalid() == 0) {
            if (cardBean.getMemberCount() == 0) {
                btn_delete_card.setText("删除优惠券");
            } else {
                btn_delete_card.setText("禁用优惠券");
            }
        } else {
            btn_delete_card.setText("启用优惠券");
        }

    }

    /**
     * The picker must exist before onLoadPic, because onLoadPic registers its callback on
     * choiseImage.
     */
    private void init() {
        choiseImage = new ChoiceImage(this);
        onLoadPic();
    }

    /**
     * Sticky and on the main thread, so a card posted before this subscriber registers is still
     * delivered. Events whose type string is not CardListActivity's class name are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void OnEvent(EvenBean<CardListBean> bean) {
        if (bean.getType().equals(CardListActivity.class.getName())) {
            cardBean = bean.getBean();
        }
    }

    /**
     * Reads TYPE_CARD again: 1 sets the create title, 2 the edit title, and any other value leaves
     * the layout's title text in place.
     */
    private void initToolbar() {
        type_card = getIntent().getIntExtra("TYPE_CARD", -1);
        if (type_card == 1) {
            title_name.setText("创建优惠券");
        } else if (type_card == 2) {
            title_name.setText("编辑优惠券");
        }
        title_right.setText("保存");
        setupToolBar(tl_custom, false);
    }

    private void initView() {
        title_name = findViewById(R.id.title_name);
        btnAddTemplate = findViewById(R.id.btnAddTemplate);
        title_right = findViewById(R.id.title_right_txt);
        tl_custom = findViewById(R.id.tl_custom);
        btn_image1 = findViewById(R.id.btn_image1);
        btn_image2 = findViewById(R.id.btn_image2);
        btn_image3 = findViewById(R.id.btn_image3);
        btn_image4 = findViewById(R.id.btn_image4);
        btn_image5 = findViewById(R.id.btn_image5);
        btn_image6 = findViewById(R.id.btn_image6);
        btn_color1 = findViewById(R.id.btn_color1);
        btn_color2 = findViewById(R.id.btn_color2);
        btn_color3 = findViewById(R.id.btn_color3);
        btn_image7 = findViewById(R.id.btn_image7);
        rlyt_content = findViewById(R.id.rlyt_content);
        tv_name = findViewById(R.id.tv_name);
        tv_time = findViewById(R.id.tv_time);
        et_name = findViewById(R.id.et_name);
        rb_type1 = findViewById(R.id.rb_type1);
        rb_type2 = findViewById(R.id.rb_type2);
        rb_type3 = findViewById(R.id.rb_type3);
        rb_type4 = findViewById(R.id.rb_type4);
        rb_type5 = findViewById(R.id.rb_type5);
        tv_startTime = findViewById(R.id.tv_startTime);
        tv_endTime = findViewById(R.id.tv_endTime);
        et_remark = findViewById(R.id.et_remark);
        et_times = findViewById(R.id.et_times);
        et_days = findViewById(R.id.et_days);
        ll_time = findViewById(R.id.ll_time);
        btn_delete_card = findViewById(R.id.btn_delete_card);
        order_extend_btn = findViewById(R.id.order_extend_btn);
        other_shop_btn = findViewById(R.id.other_shop_btn);
        // The store name comes from the application-wide store object, which must already be set
        // when this screen opens.
        setText(R.id.tvStoreName, BaseApplication.mStore.getStoreName());
        // Covers the name, expiry, store name and created-date texts of the preview; the created
        // date is looked up again in initCard to fill it in.
        textViews = new TextView[]{tv_name, tv_time, findViewById(R.id.tvStoreName), findViewById(R.id.tvCreatedDate)};

    }

    //点击事件监听
    private void initListener() {
        btn_image7.setOnClickListener(this);
        btn_image6.setOnClickListener(this);
        btn_image5.setOnClickListener(this);
        btn_image4.setOnClickListener(this);
        btn_image3.setOnClickListener(this);
        btn_image2.setOnClickListener(this);
        btn_image1.setOnClickListener(this);
        //字体颜色3个
        btn_color1.setOnClickListener(this);
        btn_color2.setOnClickListener(this);
        btn_color3.setOnClickListener(this);
        //时效类型5个
        rb_type1.setOnClickListener(this);
        rb_type2.setOnClickListener(this);
        rb_type3.setOnClickListener(this);
        rb_type4.setOnClickListener(this);
        rb_type5.setOnClickListener(this);
        tv_startTime.setOnClickListener(this);
        tv_endTime.setOnClickListener(this);
        title_right.setOnClickListener(this);
        btn_delete_card.setOnClickListener(this);
        // Has no effect; the remark is only read in onSubmit.
        et_remark.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(String s) {

            }
        });
        // Mirrors each edit of the name into the preview; MyTextWatcher delivers the whole text
        // after every change.
        et_name.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(String s) {
                tv_name.setText(s);
            }
        });

    }

    /**
     * Dismisses only a popup that is still showing, which fires the dismiss listener that restores
     * the window alpha, then clears the reference.
     */
    public void closePopupWindow() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            pop = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == 300) {
                String backCard = data.getStringExtra("cardInfo");
                // The template replaces cardBean wholesale. The background fields are then set
                // with the same precedence initCard uses for the preview (colour, then image, then
                // card_red), emptying the unused one.
                cardBean = GsonUtil.parseJsonWithGson(backCard, CardListBean.class);
                if (cardBean.getBackgroundColor() != null && !cardBean.getBackgroundColor().isEmpty()) {
                    backgroundColor = cardBean.getBackgroundColor();
                    backgroundImage = "";
                } else {
                    if (cardBean.getBackgroundImage() != null && !cardBean.getBackgroundImage().isEmpty()) {
                        backgroundImage = cardBean.getBackgroundImage();
                        backgroundColor = "";
                    } else {
                        backgroundColor = "card_red";
                        backgroundImage = "";
                    }
                }
                initCard();
            }
        } else {
            choiseImage.dealWithPic(requestCode, data);
        }
    }

    /**
     * The callback runs when ChoiceImage hands over a picked or cropped file. It installs the
     * completion listener first and only then starts the upload, so the listener is in place when
     * the upload reports back.
     */
    public void onLoadPic() {
        choiseImage.setDealWithThePic(new ChoiceImage.DealWithThePic() {
            @Override
            public void showPictureAndUpLoad(File photofile) {
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bmp) {
                        // Logo uploads only store the value read back from preferences. Background
                        // uploads store it, clear the preset colour and show the returned bitmap
                        // with corner radius 40.
                        if (type.equals("1")) {
                            cardLogo = MySharePreference.getOrder(saveTitlePic + "onload");

                        } else {
                            backgroundImage = MySharePreference.getOrder(saveBgPic + "onload");
                            backgroundColor = "";
                            ILFactory.getLoader()
                                    .loadCorner(bmp, rlyt_content, 40,
                                            new ILoader.Options(0, R.drawable.card_red));
                        }
                    }
                });
                if (type.equals("1")) {
                    qiNiuUtils.onLoadOrder(photofile, saveTitlePic, 0);
                } else {
                    qiNiuUtils.onLoadOrder(photofile, saveBgPic, 0);
                }
            }
        });
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }

    @Override
    protected String[] getNeedPermissions() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_image1) {
            // Each preset button paints the preview, records its drawable name and clears
            // backgroundImage, so onSubmit sends one background source.
            rlyt_content.setBackgroundResource(getDrawableRes(context, "card_red"));
            backgroundColor = "card_red";
            backgroundImage = "";
        } else if (v.getId() == R.id.btn_image2) {
            rlyt_content.setBackgroundResource(getDrawableRes(context, "card_blue"));
            backgroundColor = "card_blue";
            backgroundImage = "";
        } else if (v.getId() == R.id.btn_image3) {
            rlyt_content.setBackgroundResource(getDrawableRes(context, "card_hy"));
            backgroundColor = "card_hy";
            backgroundImage = "";
        } else if (v.getId() == R.id.btn_image4) {
            rlyt_content.setBackgroundResource(getDrawableRes(context, "card_purple"));
            backgroundColor = "card_purple";
            backgroundImage = "";
        } else if (v.getId() == R.id.btn_image5) {
            rlyt_content.setBackgroundResource(getDrawableRes(context, "card_ls"));
            backgroundColor = "card_ls";
            backgroundImage = "";
        } else if (v.getId() == R.id.btn_image6) {
            rlyt_content.setBackgroundResource(getDrawableRes(context, "card_hs"));
            backgroundColor = "card_hs";
            backgroundImage = "";
        } else if (v.getId() == R.id.btn_image7) {
            showPop();
        } else if (v.getId() == R.id.btn_color1) {
            fontColor = "2";
            setTextColor(getResources().getColor(R.color.txt_black));
        } else if (v.getId() == R.id.btn_color2) {
            fontColor = "1";
            setTextColor(getResources().getColor(R.color.white));
        } else if (v.getId() == R.id.btn_color3) {
            fontColor = "3";
            setTextColor(getResources().getColor(R.color.huise));
        } else if (v.getId() == R.id.rb_type1) {//不限制次数
            setVisibilityOrGone(1);
        } else if (v.getId() == R.id.rb_type2) {//限制使用xx次
            setVisibilityOrGone(2);
        } else if (v.getId() == R.id.rb_type3) {//永久有效
            setVisibilityOrGone(3);
        } else if (v.getId() == R.id.rb_type4) {//n天失效
            setVisibilityOrGone(4);
        } else if (v.getId() == R.id.rb_type5) {//固定时间段
            setVisibilityOrGone(5);
        } else if (v.getId() == R.id.tv_startTime) {//开始时间
            // dateType tells onDateSet which field the picker result fills: 1 for the start date,
            // 2 for the end date.
            dateType = 1;
            chooseDate();
        } else if (v.getId() == R.id.tv_endTime) {//结束时间
            dateType = 2;
            chooseDate();
        } else if (v.getId() == R.id.title_right_txt) {//保存
            onSubmit();
        } else if (v.getId() == R.id.btn_delete_card) {//删除，禁用，启用
            // Chooses the action by the label initCard set. A label matching none of the cases
            // does nothing.
            switch (btn_delete_card.getText().toString()) {
                case "删除优惠券"://删除优惠券
                    onDelete();
                    break;
                case "禁用优惠券"://禁用优惠券 0启用 1禁用
                    onInvalidCard("禁用", "1");
                    break;
                case "启用优惠券"://启用优惠券
                    onInvalidCard("启用", "0");
                    break;
            }
        }
    }

    /**
     * Checks run in order (name, remark, use count, day count, date range), and only the first
     * failure is shown before returning. The count, days and range checks apply only while their
     * radio is checked.
     */
    private void onSubmit() {
        String name = et_name.getText().toString();
        String remark = et_remark.getText().toString();
        if (name.isEmpty()) {
            UIUtils.t("请输入优惠券名称！", false, 4);
            return;
        }
        if (remark.isEmpty()) {
            UIUtils.t("请输入优惠券描述！", false, 4);
            return;
        }
        if (rb_type2.isChecked() && et_times.getText().toString().isEmpty()) {
            UIUtils.t("请输入使用次数！", false, 4);
            return;
        }
        if (rb_type4.isChecked() && et_days.getText().toString().isEmpty()) {
            UIUtils.t("请输入使用领券n天失效！", false, 4);
            return;
        }
        if (rb_type5.isChecked() && (startTime.isEmpty() || endTime.isEmpty())) {
            UIUtils.t("请选择有效时间！", false, 4);
            return;
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                UIUtils.t(GsonUtil.getResult(json), false,2);
                setResult(666);
                finish();
            }
        };
        JSONObject jsonObject= new JSONObject();
        jsonObject.put("backgroundColor", backgroundColor);
        jsonObject.put("backgroundImage", backgroundImage);
        jsonObject.put("cardLogo", cardLogo);
        jsonObject.put("cardName", name);

        // cardType carries the radio's visible label text, not a code. Any state other than
        // rb_type1 checked counts as limited use and also adds totalNum.
        if (rb_type1.isChecked()) {
            jsonObject.put("cardType", rb_type1.getText().toString());
        }else {
            jsonObject.put("cardType", rb_type2.getText().toString());
            jsonObject.put("totalNum", et_times.getText().toString());
        }
        // Expiry falls through to pattern 3 whenever neither rb_type3 nor rb_type4 is checked. In
        // that case the request carries the current startTime and endTime, even if rb_type5 is not
        // checked.
        if (rb_type3.isChecked()) {
            jsonObject.put("timePattern", 1);
        } else if (rb_type4.isChecked()) {
            jsonObject.put("timePattern", 2);
            jsonObject.put("dayAfter", et_days.getText().toString());
        }else {
            jsonObject.put("timePattern", 3);
            jsonObject.put("beginDate", startTime);
            jsonObject.put("endDate", endTime);
        }
        jsonObject.put("description", remark);
        jsonObject.put("fontColor", fontColor);
        // Switch on sends isTransfer 0 but isOther 1, matching how initCard reads the two flags.
        if (order_extend_btn.isChecked()) {//可转增
            jsonObject.put("isTransfer", 0);
        }else {
            jsonObject.put("isTransfer", 1);
        }
        if (other_shop_btn.isChecked()) {//	可其他店铺适用
            jsonObject.put("isOther", 1);
        }else {
            jsonObject.put("isOther", 0);
        }
        // Edit mode adds card_id and PUTs to the update service, while create PUTs the same body
        // to the create service. Both send it as UTF-8 JSON.
        if (getIntent().getIntExtra("TYPE_CARD", -1) == 2) {
            jsonObject.put("card_id",cardBean.getCard_id());
            doNet.doPut(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString()),"https://japi.coupons.example/api/service/member/updateCard.service", context, true);
        }else {
            doNet.doPut(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString()), "https://japi.coupons.example/api/service/member/createCard.service", context, true);
        }

    }

    //编辑状态下启用、禁用
    private void onInvalidCard(String str, final String isInvalid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("是否" + str + "【" + et_name.getText().toString() + "】这张优惠券！")
                .setTitle("优惠券" + str)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DoNet doNet = new DoNet() {
                            @Override
                            public void doWhat(String json, int id) {
                                if (!JsonUtil.jsonSuccess_msg(json)) return;
                                UIUtils.t(GsonUtil.getResult(json), false,2);
                                setResult(666);
                                finish();
                            }
                        };
                        Map<String, String> map = new HashMap<>();
                        map.put("card_id", String.valueOf(cardBean.getCard_id()));
                        map.put("isInvalid", isInvalid);
                        doNet.doDelete(map, "https://japi.coupons.example/api/service/member/disCard.service", context, true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    //删除优惠券
    private void onDelete() {
        // Sends only card_id after confirmation; on success it finishes with the same result code
        // as a save.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("是否删除【" + et_name.getText().toString() + "】这张优惠券！")
                .setTitle("优惠券删除")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DoNet doNet = new DoNet() {
                            @Override
                            public void doWhat(String json, int id) {
                                if (!JsonUtil.jsonSuccess_msg(json)) return;
                                UIUtils.t(GsonUtil.getResult(json), false,2);
                                setResult(666);
                                finish();
                            }
                        };
                        Map<String, String> map = new HashMap<>();
                        map.put("card_id", String.valueOf(cardBean.getCard_id()));
                        doNet.doDelete(map, "https://japi.coupons.example/api/service/member/deletedCard.service", context, true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Turns the three TextWatcher callbacks into one String callback. Only afterTextChanged
     * forwards to it, so subclasses see the full text after each change, and the four-argument
     * onTextChanged stays empty.
     */
    abstract class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            onTextChanged(editable.toString());
        }

        public abstract void onTextChanged(String s);
    }

    /**
     * Applies one colour to every preview text in textViews.
     */
    private void setTextColor(int color) {
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTextColor(color);
        }
    }

    //显示背景图片的选择方式
    private void showPop() {
        View inflate = View.inflate(context, R.layout.layout_bottom_dialog, null);
        TextView tv_album = inflate.findViewById(R.id.tv_album);
        TextView tv_camera = inflate.findViewById(R.id.tv_camera);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        pop = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置pop背景
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);//点击外部自动消失
        pop.setFocusable(true);
        //pop弹出时背景半透明
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);
        //pop消失时背景为不透明
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.alpha = 1f;
                getWindow().setAttributes(layoutParams);
            }
        });
        //加上动画
        pop.setAnimationStyle(R.style.main_menu_photo_anim);
        //显示在底部
        pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (view.getId() == R.id.tv_album) {
                    //打开本地相册
                    type = "2";
                    // Both sources mark the upload as a background ("2") and ask for a 17:10 crop
                    // before starting. The file returns through onActivityResult, dealWithPic and
                    // the onLoadPic callback.
                    choiseImage.setNeedClip(true, 17, 10);
                    choiseImage.getImageFromPhoto(1, CAMERAREQUEST, saveBgPic);
                } else if (view.getId() == R.id.tv_camera) {
                    //打开手机照相
                    type = "2";
                    choiseImage.setNeedClip(true, 17, 10);
                    choiseImage.takePhoto(1, CAMERAREQUEST, saveBgPic);
                } else if (view.getId() == R.id.tv_cancel) {
                    //取消
                }
                // Every option, cancel included, closes the popup after acting.
                closePopupWindow();
            }
        };
        tv_album.setOnClickListener(click);
        tv_camera.setOnClickListener(click);
        tv_cancel.setOnClickListener(click);
    }

    /**
     * Values 1 and 2 toggle the use-count field; 3, 4 and 5 switch the expiry inputs and the
     * preview line. For example, 4 shows the day field, hides the date range and sets the preview
     * to the days-after-receipt text.
     */
    public void setVisibilityOrGone(int type) {
        switch (type) {
            case 1:
                et_times.setVisibility(View.GONE);
                break;
            case 2:
                et_times.setVisibility(View.VISIBLE);
                break;
            case 3:
                et_days.setVisibility(View.GONE);
                ll_time.setVisibility(View.GONE);
                tv_time.setText("截止有效日期：永久");
                break;
            case 4:
                et_days.setVisibility(View.VISIBLE);
                ll_time.setVisibility(View.GONE);
                tv_time.setText("截止有效日期：以用户领券时间为准");
                break;
            case 5:
                et_days.setVisibility(View.GONE);
                ll_time.setVisibility(View.VISIBLE);
                // Once an end date exists, the preview shows tv_endTime's text, which is the bare
                // date without the prefix onDateSet adds.
                if (!endTime.isEmpty()) {
                    tv_time.setText(tv_endTime.getText().toString());
                } else {
                    tv_time.setText("请选择截止日期");
                }
                break;
        }
    }

    /**
     * Starts at 0; onDateSet treats every value other than 1 as the end date.
     */
    private int dateType = 0;
    /**
     * Formats picker results as yyyy-MM-dd in the device's default time zone; the same strings go
     * into the request.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * A fresh picker opens on today, with a range of 100 years of 365 days back and 10 such years
     * forward.
     */
    private void chooseDate() {
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - (long) 100 * 365 * 1000 * 60 * 60 * 24)
                .setMaxMillseconds(System.currentTimeMillis() +  (long)10 * 365 * 1000 * 60 * 60 * 24)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(0xFF000000)
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                .setWheelItemTextSize(12)
                .build();
        // Not cancelable, so the picker closes only through its confirm or cancel buttons.
        mDialogAll.setCancelable(false);
        mDialogAll.show(getSupportFragmentManager(), "all");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        if (dateType == 1) {
            startTime = getDateToString(millseconds);
            tv_startTime.setText(startTime);
        } else {
            endTime = getDateToString(millseconds);
            tv_endTime.setText(endTime);
            tv_time.setText(String.valueOf("截止有效日期：" + endTime));
        }
    }

    /**
     * Converts epoch milliseconds to a date string using sf.
     */
    private String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }
}
