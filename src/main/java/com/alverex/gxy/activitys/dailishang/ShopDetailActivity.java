/*
 * Shows one store's details, loaded by the store id passed in the launching intent, and lets the
 * user act on that store. initView reads the list type and the store id, and initData uses that id
 * to fetch the store into storeDetails. initDataShow then fills the views, starts resolving the
 * four images and calls getFirstMoneyAndStoreType, which also runs after every successful edit to
 * classify the store as ordinary, head or branch. User type 2 goes to the agent endpoints and
 * every other type to the partner endpoints. Review and unbind actions set a result code and close
 * the screen; first-recharge and head-store edits stay here and refresh.
 */
package com.alverex.gxy.activitys.dailishang;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.Store;
import com.alverex.gxy.bean.StoreDetails;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.fragment.chat.activity.ChatActivity;
import com.alverex.gxy.fragment.chat.bean.Event;
import com.alverex.gxy.fragment.chat.bean.EventType;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.InputUtils;
import com.alverex.gxy.utils.TypeUtil;
import com.alverex.gxy.views.MultiLineRadioGroup;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * description: 店铺详情
 */
public class ShopDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Address of the picture last tapped, passed to showPicture as the current item.
     */
    private String currentImageUrl;
    /**
     * Resolved address of the first picture, written by its callback in initPic; it stays null
     * until that callback runs, and onClick then passes null in that slot.
     */
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;
    private String imageUrl4;
    /**
     * Rebuilt on every picture tap in the fixed order imageUrl1 to imageUrl4, so list position
     * matches the index chosen in onClick.
     */
    private List<String> imageUrls;
    /**
     * Raw image values taken from storeDetails in initDataShow: storefront image, business
     * licence, ID front and ID-in-hand photo, in that order.
     */
    private String pic1, pic2, pic3, pic4;  //服务器返回的图片
    /**
     * Amount typed in the first-recharge dialog; empty or non-numeric input becomes 0, which the
     * minimum check then rejects.
     */
    private int firstMoney = 0;
    /**
     * Null until the info request succeeds; the deal-with, statistics and head-store handlers
     * dereference it, so they need a loaded store.
     */
    private StoreDetails storeDetails;
    /**
     * Review result chosen in showCheckDialog: 1 when pass is selected, 2 when fail is selected.
     */
    private int authenState = 0;
    /**
     * -1 when the intent carries no "type" extra; dealWith acts only for 1 and 2.
     */
    private int type;  //1代表审核列表里面；2代表分店
    /**
     * Used as store_id for both info requests and forwarded as "oid" to the statistics screen.
     */
    private String storeIdGet;  //接收店铺的ID
    @BindView(R.id.shopdetail_address)
    TextView shopdetailAddress;
    @BindView(R.id.shopdetail_name)
    TextView shopdetailName;
    @BindView(R.id.shopdetail_admin)
    TextView shopdetailAdmin;
    @BindView(R.id.shopdetail_money)
    TextView shopdetailMoney;
    @BindView(R.id.shopdetail_consumMoney)
    TextView shopdetailConsumMoney;
    @BindView(R.id.shopdetail_phonenumber)
    TextView shopdetailPhonenumber;
    @BindView(R.id.tvShopAddress)
    TextView tvShopAddress;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvShopPhone)
    TextView tvShopPhone;
    @BindView(R.id.shopdetail_dealwith)
    Button shopdetailDealwith;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_txt)
    TextView title_right_txt;
    @BindView(R.id.shopdetail_firstmoney)
    TextView shopdetailFirstmoney;
    @BindView(R.id.shopdetail_firstmoney_btn)
    LinearLayout shopdetailFirstmoneyBtn;
    @BindView(R.id.shopdetail_firstmoney_btn_outside)
    LinearLayout shopdetailFirstmoneyBtnOutside;
    @BindView(R.id.shopdetail_type)
    TextView shopdetailType;
    @BindView(R.id.shopdetail_type_tv)
    TextView shopdetailTypeTv;
    @BindView(R.id.shopdetail_type_btn)
    LinearLayout shopdetailTypeBtn;
    /**
     * Set only by the getFirstMoneyAndStoreType callback, so it is 0 until that response arrives;
     * setStoreType picks an endpoint only for 1 or 2.
     */
    private int storeType; //1 普通店  2 总店   3 分店
    @BindView(R.id.shopdetail_type_ll)
    LinearLayout shopdetailTypeLl;
    @BindView(R.id.shopdetail_head_ll)
    LinearLayout shopdetail_head_ll;
    @BindView(R.id.shopdetail_head)
    TextView shopdetail_head;
    @BindView(R.id.shopdetail_pic_1)
    ImageView shopdetailPic1;
    @BindView(R.id.shopdetail_pic_2)
    ImageView shopdetailPic2;
    @BindView(R.id.shopdetail_pic_3)
    ImageView shopdetailPic3;
    @BindView(R.id.shopdetail_pic_4)
    ImageView shopdetailPic4;
    @BindView(R.id.shopdetail_money_jd)
    TextView shopdetail_money_jd;
    @BindView(R.id.shopdetail_tag)
    TextView shopdetail_tag;
    @BindView(R.id.mdtj_tv)
    TextView mdtjTv;


    /**
     * One handler for all ButterKnife-bound buttons, dispatched on the clicked view id.
     */
    @OnClick({R.id.tvShopAddress, R.id.tvShopName, R.id.tvShopPhone
            , R.id.shopdetail_dealwith, R.id.shopdetail_firstmoney_btn, R.id.shopdetail_type_btn, R.id.mdtj_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvShopAddress:
                // Copies the trimmed text currently shown in the view, not the raw field from
                // storeDetails; the toast appears only when copy reports success.
                if (copy(this, shopdetailAddress.getText().toString().trim())) {
                    UIUtils.t("复制成功", false, 2);
                }
                break;

            case R.id.tvShopName:
                if (copy(this, shopdetailName.getText().toString().trim())) {
                    UIUtils.t("复制成功", false, 2);
                }
                break;

            case R.id.tvShopPhone:  //拨号
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + shopdetailPhonenumber.getText().toString().trim()));
                startActivity(intent);
                break;

            case R.id.shopdetail_dealwith:  //处理
                dealWith();
                break;

            case R.id.shopdetail_firstmoney_btn:  //设置首冲金额
                choiseFirstMoney();
                break;

            case R.id.shopdetail_type_btn:  //设置总店
                setStoreType();
                break;

            case R.id.mdtj_tv:  //门店统计
                // Reads storeDetails, so it depends on the info request having completed.
                Intent mdIntent = new Intent(mContext, DailiStoreTotalActivity.class);
                mdIntent.putExtra("store_id", storeDetails.getStore_id());
                mdIntent.putExtra("oid", storeIdGet);
                startActivity(mdIntent);
                break;
        }
    }

    /**
     * 设为总店或解除总店
     */
    private void setStoreType() {
        // For a branch store the type button is hidden by getFirstMoneyAndStoreType, so this
        // normally sees 1 or 2; any other value leaves url empty.
        String url = "";
        if (storeType == 1) { //设置为总店
            // User type 2 uses the agent path; every other type uses the partner path.
            if (MyApplication.mUser.getUserType() == 2) {
                url = "https://api.merchant.example/MerchantApi/api/service/agent/store/setHead.service";
            } else {
                url = "https://api.merchant.example/MerchantApi/api/service/partner/store/setHead.service";
            }
        } else if (storeType == 2) { //解除总店
            if (MyApplication.mUser.getUserType() == 2) {
                url = "https://api.merchant.example/MerchantApi/api/service/agent/store/removeHead.service";
            } else {
                url = "https://api.merchant.example/MerchantApi/api/service/partner/store/removeHead.service";
            }
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // On a failed response the method returns without a toast or a refresh here.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                UIUtils.t("修改成功", false, 2);
                // Refetches so the label and storeType flip; the next tap then calls the opposite
                // endpoint, for example setHead followed by removeHead.
                getFirstMoneyAndStoreType();
            }
        };
        RequestParams params = new RequestParams(url);
        params.addParameter("store_id", storeDetails.getStore_id());
        doNet.doGet(params.toString(), mContext, false);
    }


    /**
     * Runs the main button's action, which depends on where the screen was opened from: the review
     * list (type 1) or a head store's branch list (type 2).
     */
    private void dealWith() {
        switch (type) {
            case 1: //待审核
                // Maps the current status to the status to submit: 1 submits 2, 2 submits 1, 0
                // opens the pass/fail dialog, and any other value only shows a toast.
                int authenStatus = storeDetails.getAuthenStatus();
                String store_id = storeDetails.getStore_id();
                if (authenStatus == 1) {  //下架审核
                    switchStatus(store_id, "", 2);
                } else if (authenStatus == 2) {  //上架审核
                    switchStatus(store_id, "", 1);
                } else if (authenStatus == 0) {  //未审核
                    showCheckDialog(store_id);
                } else {
                    UIUtils.t("下架商户暂时无法操作！", false, 4);
                }
                break;

            case 2:  //解除该分店

                // Unbinds this store from its head store, sending its id as branchStore_id.
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        LogUtil.e(json);
                        if (!JsonUtil.jsonSuccess_msg(json)) {
                            return;
                        }
                        // Result code 11 is set before finishing so the calling screen can tell
                        // that a branch was removed.
                        setResult(11);
                        UIUtils.t("解除分店提交成功", false, 2);
                        ActivityUtils.finishActivity((Activity) mContext, true);
                    }
                };
                RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/store/removeBranchStore.service");
                params.addParameter("branchStore_id", storeDetails.getStore_id());
                doNet.doGet(params.toString(), mContext, true);
                break;
        }
    }

    /**
     * Asks for a first-recharge amount and sends it only when it is at least 100.
     */
    private void choiseFirstMoney() {
        View view = View.inflate(this, R.layout.dialog_firstmoney, null);
        EditText first_ed = (EditText) view.findViewById(R.id.check_firstmoney_ed);
        new AlertDialog.Builder(this).setView(view).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String s = first_ed.getText().toString().trim();
                // Both empty text and text that Integer.parseInt rejects fall back to 0; input
                // beyond the int range also throws NumberFormatException and lands here.
                if (TextUtils.isEmpty(s)) {
                    firstMoney = 0;
                } else {
                    try {
                        firstMoney = Integer.parseInt(s);
                    } catch (NumberFormatException e) {
                        firstMoney = 0;
                    }
                }
                // Worked cases: "99" and "abc" (which becomes 0) are rejected with a toast, while
                // "100" is sent. The AlertDialog's positive button closes the dialog either way.
                if (firstMoney < 100) {
                    UIUtils.t("首冲金额不可设定为100以下", false, 4);
                    return;
                }
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        if (!JsonUtil.jsonSuccess_msg(json)) {
                            return;
                        }
                        UIUtils.t("修改成功", false, 2);
                        // Refetches so the new amount appears in shopdetailFirstmoney.
                        getFirstMoneyAndStoreType();
                    }
                };
                // The endpoint is chosen by user type in the same way as the other requests.
                RequestParams params = new RequestParams(MyApplication.mUser.getUserType() == 2 ? "https://api.merchant.example/MerchantApi/api/service/agent/store/setFirstMoney.service" : "https://api.merchant.example/MerchantApi/api/service/partner/store/setFirstMoney.service");
                params.addParameter("store_id", storeDetails.getStore_id());
                params.addParameter("firstMoney", firstMoney);
                doNet.doGet(params.toString(), mContext, true);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initView() {
        // Falls back to -1 when the extra is absent.
        type = getIntent().getIntExtra("type", -1);
        // May be null when the launcher passes no id, in which case both info requests send a null
        // store_id.
        storeIdGet = getIntent().getStringExtra("storeIdGet");
        if (type == -1) {

        }
    }

    @Override
    protected void initData() {

        // Fetches the full store record; on failure the screen shows a toast and closes, because
        // nothing else can work without storeDetails.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess(json)) {
                    UIUtils.t("数据获取失败！", true, 1);
                    finish();
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(json);
                // fastjson reads the "result" object into StoreDetails, using the Gson TypeToken
                // only to supply the reflective Type.
                storeDetails = jsonObject.getObject("result", new TypeToken<StoreDetails>() {
                }.getType());
                initDataShow();
            }
        };
        String url = MyApplication.mUser.getUserType() == 2 ? "https://api.merchant.example/MerchantApi/api/service/agent/store/getInfo.service"
                : "https://api.merchant.example/MerchantApi/api/service/partner/store/getInfo.service";
        RequestParams params = new RequestParams(url);
        params.addParameter("store_id", storeIdGet);
        doNet.doGet(params.toString(), this, true);
    }

    /**
     * Fills the views from storeDetails, then starts the image and type/first-money loads; it
     * closes the screen if parsing produced no object.
     */
    private void initDataShow() {
        if (storeDetails == null) {
            Toast.makeText(this, "获取数据失败！", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ((TextView) findViewById(R.id.shopdetail_partnerBy)).setText(storeDetails.getPartnerBy());
        ((TextView) findViewById(R.id.shopdetail_managerBy)).setText(storeDetails.getManagerBy());
        String storeName = storeDetails.getStoreName();
        String trueName = storeDetails.getTrueName();
        String fullAddress = storeDetails.getFullAddress();
        String insuranceAccount = storeDetails.getInsuranceAccount();
        insuranceAccount = InputUtils.getNumberString(insuranceAccount);
        String contactPhone = storeDetails.getContactPhone();
        int consumMoney = storeDetails.getConsumMoney();
        shopdetailConsumMoney.setText(String.valueOf(consumMoney));

        pic1 = storeDetails.getImageurl();
        pic2 = storeDetails.getBusinessLicense();
        pic3 = storeDetails.getIdPhotoFront();
        pic4 = storeDetails.getIdPhotoHand();

        shopdetailName.setText(storeName);
        String storeTag = storeDetails.getStoreTag();
        // An empty tag shows nothing; otherwise a suffix is appended, for example tag "A" is shown
        // as "A类商户".
        shopdetail_tag.setText(storeTag.isEmpty() ? "" : storeTag + "类商户");
        shopdetailAdmin.setText(trueName);
        shopdetailAddress.setText(fullAddress);
        shopdetailMoney.setText(insuranceAccount);
        shopdetailPhonenumber.setText(contactPhone);

        // Sets the main button label from the review status; for type 2 this label is overwritten
        // below.
        setDealwith(storeDetails.getAuthenStatus());

        initPic();
        // Second request to the same getInfo endpoint, parsed this time as Store to read
        // first-recharge, member and head-store fields.
        getFirstMoneyAndStoreType();
        // Placed after setDealwith so the unbind label wins; branch listings also hide the
        // first-recharge and store-type rows.
        if (type == 2) {
            shopdetailDealwith.setText("解除分店");
            shopdetailFirstmoneyBtnOutside.setVisibility(View.GONE);
            shopdetailTypeLl.setVisibility(View.GONE);
        }
    }

    /**
     * 获取首冲金额和店铺类型
     */
    private void getFirstMoneyAndStoreType() {
        // Reads first-recharge, member count and head-store linkage, then updates the related
        // views and storeType.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                String result = JsonUtil.jsonResult(json);
                Store store = JSON.parseObject(result, Store.class);
                // This local shadows the field, so the first-recharge amount shown comes from the
                // server and the field is left unchanged.
                int firstMoney = store.getFirstMoney();
                int isFirst = store.getIsFirst();

                shopdetail_money_jd.setText(String.valueOf(store.getMember_number()));

                shopdetailFirstmoney.setText(String.valueOf(firstMoney));
                // A non-zero isFirst hides the set-amount button; a zero value shows it again, so
                // a refresh can restore it.
                if (isFirst != 0) {  //已经是首冲会员
                    shopdetailFirstmoneyBtn.setVisibility(View.GONE);
                } else {
                    shopdetailFirstmoneyBtn.setVisibility(View.VISIBLE);
                }

                //判断店铺类型
                String store_id = store.getStore_id();
                String dependenceId = store.getDependenceId();
                // Classification: empty dependenceId gives 1 (ordinary), dependenceId equal to the
                // store's own id gives 2 (head), anything else gives 3 (branch). For example,
                // store "S1" with dependenceId "S1" is a head store, and with "S9" it is a branch.
                if (TextUtils.isEmpty(dependenceId)) {
                    storeType = 1;
                } else if (dependenceId.equals(store_id)) {
                    storeType = 2;
                } else {
                    storeType = 3;
                }

                switch (storeType) {
                    case 1:
                        shopdetailType.setText("普通店");
                        shopdetailTypeTv.setText("设置总店");
                        shopdetailTypeBtn.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        shopdetailType.setText("总店");
                        shopdetailTypeTv.setText("解除总店");
                        shopdetailTypeBtn.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        shopdetailType.setText("分店");
                        shopdetailTypeTv.setText("-----");
                        // Only a branch shows the head-store row, filled with the head store's
                        // name or a placeholder when the name is null.
                        shopdetail_head_ll.setVisibility(View.VISIBLE);
                        shopdetail_head.setText(store.getHeadStoreName() != null ? store.getHeadStoreName() : "暂无数据");
                        shopdetailTypeBtn.setVisibility(View.GONE);
                        break;
                }

            }
        };
        RequestParams params = new RequestParams(MyApplication.mUser.getUserType() == 2 ? "https://api.merchant.example/MerchantApi/api/service/agent/store/getInfo.service"
                : "https://api.merchant.example/MerchantApi/api/service/partner/store/getInfo.service");
        params.addParameter("store_id", storeIdGet);
        doNet.doGet(params.toString(), this, false);
    }

    /**
     * 获取相关的图片
     */
    private void initPic() {
        // Each raw value is resolved to a displayable address through ImageAndVideoUrl; the
        // callback stores the address in the matching field and loads it into the matching
        // ImageView.
        new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String result) {
                imageUrl1 = result;
                new ImageUtil().showImage(mContext, imageUrl1, shopdetailPic1, false);
            }
        }).getImageAndVideoUrl(pic1);

        new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String result) {
                imageUrl2 = result;
                new ImageUtil().showImage(mContext, imageUrl2, shopdetailPic2, false);
            }
        }).getImageAndVideoUrl(pic2);

        new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String result) {
                imageUrl3 = result;
                new ImageUtil().showImage(mContext, imageUrl3, shopdetailPic3, false);
            }
        }).getImageAndVideoUrl(pic3);

        new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String result) {
                imageUrl4 = result;
                new ImageUtil().showImage(mContext, imageUrl4, shopdetailPic4, false);
            }
        }).getImageAndVideoUrl(pic4);

        // Listeners are attached right after the lookups start, so a tap can come before a
        // callback has filled its address.
        shopdetailPic1.setOnClickListener(this);
        shopdetailPic2.setOnClickListener(this);
        shopdetailPic3.setOnClickListener(this);
        shopdetailPic4.setOnClickListener(this);

    }

    /**
     * 图片点击，查看大图
     */
    @Override
    public void onClick(View v) {
        // Tapping pic 3, for example, gives index 2 and currentImageUrl = imageUrl3, so the viewer
        // opens on the third of the four entries.
        int i = v.getId();
        imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl1);
        imageUrls.add(imageUrl2);
        imageUrls.add(imageUrl3);
        imageUrls.add(imageUrl4);
        // Stays 0 if the id matches none of the four pictures.
        int index = 0;
        switch (i) {

            case R.id.shopdetail_pic_1:
                currentImageUrl = imageUrl1;
                index = 0;
                break;

            case R.id.shopdetail_pic_2:
                currentImageUrl = imageUrl2;
                index = 1;
                break;

            case R.id.shopdetail_pic_3:
                currentImageUrl = imageUrl3;
                index = 2;
                break;

            case R.id.shopdetail_pic_4:
                currentImageUrl = imageUrl4;
                index = 3;
                break;
        }

        // The cast holds because imageUrls was just created as an ArrayList.
        showPicture(currentImageUrl, (ArrayList<String>) imageUrls, index);

    }


    /**
     * 设置审核状态
     *
     */
    private void setDealwith(int dh) {
        //审核状态的数值，1-审核通过 2-审核未通过，0-未审核
        String storeState = TypeUtil.getStoreStateBwith1(dh);
        // TypeUtil turns the numeric review status into the button's label text.
        shopdetailDealwith.setText(storeState);
    }


    /**
     * 在审核列表中,显示   审核状态选择dialog
     *
     */
    private void showCheckDialog(final String store_id) {
        // Lets the reviewer pick pass or fail; a fail reason is entered only when fail is
        // selected.
        View view = View.inflate(mContext, R.layout.dialog_check, null);
        MultiLineRadioGroup rg = (MultiLineRadioGroup) view.findViewById(R.id.check_rg);
        final EditText content = (EditText) view.findViewById(R.id.check_content);
        rg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.check_pass:
                        content.setVisibility(View.GONE);
                        authenState = 1;
                        break;
                    case R.id.check_nopass:
                        content.setVisibility(View.VISIBLE);
                        authenState = 2;
                        break;
                }
            }
        });
        // Preselects pass; the listener is registered first so it can react to this selection.
        rg.check(R.id.check_pass);
        new AlertDialog.Builder(mContext)
                .setView(view)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The reason is sent only for a fail; a pass sends an empty remark.
                        String reason = "";
                        if (authenState == 2) {
                            reason = content.getText().toString();
                        }
                        // Sends whichever value authenState holds when confirm is pressed.
                        switchStatus(store_id, reason, authenState);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }


    /**
     * 更改状态   1  上架/审核通过  2  下架/审核未通过
     */
    private void switchStatus(String id, String reason, final int authenStatus) {
        // Submits a status change, with 1 for listed/approved and 2 for delisted/rejected, then on
        // success sets result code 95 and closes the screen.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("status", authenStatus);
                setResult(95);
                UIUtils.t("提交成功", false, 2);
                ActivityUtils.finishActivity((Activity) mContext, true);
            }
        };
        String url = MyApplication.mUser.getUserType() == 2 ? "https://api.merchant.example/MerchantApi/api/service/agent/store/check.service" : "https://api.merchant.example/MerchantApi/api/service/partner/store/check.service";
        RequestParams params = new RequestParams(url);
        params.addParameter("store_id", id);
        // The status is sent as text, for example 2 becomes "2".
        params.addParameter("authenStatus", authenStatus + "");
        params.addParameter("authenRemark", reason);
        doNet.doGet(params.toString(), mContext, false);
    }

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("店铺详情");
        if (MyApplication.mUser.getUserType() == 3) {  //显示联系功能
            title_right_txt.setText("联系");
            title_right_txt.setTextSize(14);
            title_right_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guards against tapping before the info request has filled storeDetails.
                    if (storeDetails == null) {
                        UIUtils.t("获取店铺数据失败，请稍后重试！", false, 1);
                        return;
                    }
                    // A null local user means this client is not logged in to the chat service, so
                    // the chat cannot open.
                    if (JMessageClient.getMyInfo() == null) {  //本地没有用户信息 ，这种情况，就不允许进行跳转
                        UIUtils.t("您暂未登录客服功能或被挤下线，请重新登录！", false, 1);
                        return;
                    }
                    // The store's contact phone is used as the chat user name to look up.
                    JMessageClient.getUserInfo(storeDetails.getContactPhone(), new GetUserInfoCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage, final UserInfo info) {
                            // A non-zero response code or a missing UserInfo stops here with a
                            // toast.
                            if (responseCode != 0 || info == null) {
                                UIUtils.t("获取聊天用户信息失败，请稍后重试！", false, 1);
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(mContext, ChatActivity.class);
                            intent.putExtra("targetId", info.getUserName());
                            intent.putExtra("targetAppKey", info.getAppKey());
                            // The chat title falls back from note name to nickname to user name,
                            // taking the first one that is not empty.
                            String title = info.getNotename();
                            if (TextUtils.isEmpty(title)) {
                                title = info.getNickname();
                                if (TextUtils.isEmpty(title)) {
                                    title = info.getUserName();
                                }
                            }
                            intent.putExtra("conv_title", title);
                            Conversation conversation = JMessageClient.getSingleConversation(info.getUserName(), info.getAppKey());
                            // An existing single conversation is reused; otherwise one is created
                            // and a createConversation event is posted on the default EventBus for
                            // its subscribers.
                            if (null == conversation) {
                                conversation = Conversation.createSingleConversation(info.getUserName(), info.getAppKey());
                                Event event = new Event.Builder()
                                        .setType(EventType.createConversation)
                                        .setConversation(conversation)
                                        .build();
                                EventBus.getDefault().post(event);
                            }
                            // Opens the chat whether the conversation was found or newly created.
                            startActivity(intent);
                        }
                    });
                }
            });
        }
    }

    @OnClick(2131298257)
    public void onViewClicked() {
    }
}
