/*
 * Shows the details of one store passed in through the launching Intent and lets the user act on
 * it. initView fills the text fields from the Store extra, starts four asynchronous image-address
 * lookups and a GET that fills in firstMoney and the store kind. The "type" extra decides what the
 * main button does: 1 reviews the store's authentication status and 2 removes it as a branch. Each
 * action posts JSON through DoNet. A review or a branch removal sets an activity result and
 * finishes, while a firstMoney or head-store change re-runs the lookup to refresh the screen.
 * Network callbacks write shared fields (storeType, imageUrl1 to imageUrl4), and later clicks read
 * them.
 */
package com.alverex.gxy.Activity.DaiLiShang;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.ImageAndVideoUrl;
import com.alverex.gxy.Utils.ImageUtil;
import com.alverex.gxy.Utils.InputUtils;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.LogUtil;
import com.alverex.gxy.Utils.TypeUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.MultiLineRadioGroup;
import com.alverex.gxy.bean.Store;
import com.alverex.gxy.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class ShopDetailActivity extends BaseActivity implements View.OnClickListener {

    private Store store;
    /**
     * Mode read from the "type" extra: 1 means review, 2 means branch removal, and -1 means the
     * extra was absent, in which case initView fills nothing.
     */
    private int type;
    /**
     * Last amount parsed in the firstMoney dialog; the lookup callback uses its own local value
     * for display and does not write this field.
     */
    private int firstMoney = 0;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.shopdetail_name)
    TextView shopdetailName;
    @BindView(R.id.shopdetail_admin)
    TextView shopdetailAdmin;
    @BindView(R.id.shopdetail_address)
    TextView shopdetailAddress;
    @BindView(R.id.shopdetail_pic_1)
    ImageView shopdetailPic1;
    @BindView(R.id.shopdetail_pic_2)
    ImageView shopdetailPic2;
    @BindView(R.id.shopdetail_pic_3)
    ImageView shopdetailPic3;
    @BindView(R.id.shopdetail_pic_4)
    ImageView shopdetailPic4;
    @BindView(R.id.shopdetail_money)
    TextView shopdetailMoney;
    @BindView(R.id.shopdetail_phonenumber)
    TextView shopdetailPhonenumber;
    @BindView(R.id.shopdetail_firstmoney)
    TextView shopdetailFirstmoney;
    @BindView(R.id.shopdetail_firstmoney_btn)
    LinearLayout shopdetailFirstmoneyBtn;
    @BindView(R.id.shopdetail_dealwith)
    Button shopdetailDealwith;
    @BindView(R.id.shopdetail_firstmoney_btn_outside)
    LinearLayout shopdetailFirstmoneyBtnOutside;
    @BindView(R.id.shopdetail_type_btn)
    LinearLayout shopdetailTypeBtn;
    @BindView(R.id.shopdetail_type)
    TextView shopdetailType;
    @BindView(R.id.shopdetail_type_ll)
    LinearLayout shopdetailTypeLl;
    @BindView(R.id.shopdetail_type_tv)
    TextView shopdetailTypeTv;
    private String storeId;
    /**
     * Image references from the Store; each is resolved by ImageAndVideoUrl into the matching
     * imageUrl field.
     */
    private String pic1, pic2, pic3, pic4;
    /**
     * Resolved addresses, written by the lookup callbacks; they stay null until the callback for
     * that picture runs.
     */
    private String imageUrl1, imageUrl2, imageUrl3, imageUrl4;
    private List<String> imageUrls;
    private String currentImageUrl;
    /**
     * Review result chosen in the check dialog: 1 for pass and 2 for no pass; only the radio group
     * listener changes it.
     */
    private int authenState = 0;
    private boolean isFirst;
    /**
     * Store kind from the last lookup: 1 ordinary, 2 head store, 3 branch; it stays 0 until the
     * first successful response and is read by setStoreType.
     */
    private int storeType;

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("店铺详情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Without a "type" extra the views keep their layout defaults and no request is made.
        type = getIntent().getIntExtra("type", -1);
        if (type != -1) {
            store = (Store) getIntent().getSerializableExtra("store");
            // A missing store cannot be shown or acted on, so the screen closes right away instead
            // of failing on the getters below.
            if (store == null) {
                ActivityUtils.finishActivity((Activity) mContext, true);
                return;
            }
            String name = store.getName();
            String admin = store.getTrueName();
            String address = store.getFullAddress();
            // The insurance amount is formatted by InputUtils before display rather than shown as
            // raw data.
            String money = InputUtils.getNumberString(store.getInsuranceAccount());
            String phoneNumber = store.getContactPhone();
            storeId = store.getId();
            pic1 = store.getImageurl();
            pic2 = store.getBusinessLicense();
            pic3 = store.getIdPhotoFront();
            pic4 = store.getIdPhotoHand();

            shopdetailName.setText(name);
            shopdetailAdmin.setText(admin);
            shopdetailAddress.setText(address);
            shopdetailMoney.setText(money);
            shopdetailPhonenumber.setText(phoneNumber);
            setDealwith(store.getAuthenStatus());
            initPic();

            // Runs after storeId is set above, because the request sends storeId.
            getFirstMoneyAndStoreType();

            // In branch-removal mode the firstMoney and store-kind rows are hidden, because
            // dealWith in this mode only deletes the branch.
            if (type == 2) {
                shopdetailDealwith.setText("解除分店");
                shopdetailFirstmoneyBtnOutside.setVisibility(View.GONE);
                shopdetailTypeLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches this store's agent data and refreshes the firstMoney text, the firstMoney button,
     * and the store-kind label and button; it is called again after every successful change so the
     * screen matches the server.
     */
    private void getFirstMoneyAndStoreType() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if (JsonUtil.jsonSuccess_msg(response)) {
                    Store storeFirst = JSON.parseObject(JsonUtil.jsonResult(response), Store.class);
                    // These locals shadow the fields of the same name, so the response only
                    // affects the views.
                    int firstMoney = storeFirst.getFirstMoney();
                    boolean isFirst;
                    // Any nonzero isFirst counts as true and hides the button that edits
                    // firstMoney.
                    if (storeFirst.getIsFirst() == 0) {
                        isFirst = false;
                    } else {
                        isFirst = true;
                    }
                    shopdetailFirstmoney.setText(firstMoney + "");
                    if (isFirst) {
                        shopdetailFirstmoneyBtn.setVisibility(View.GONE);
                    } else {
                        shopdetailFirstmoneyBtn.setVisibility(View.VISIBLE);
                    }
                    // The kind is derived from dependenceId compared with the store's own id. For
                    // example, id "A" with dependenceId "A" gives 2, dependenceId "B" gives 3, and
                    // an empty or null dependenceId gives 1.
                    String storeId = storeFirst.getId();
                    String dependenceId = storeFirst.getDependenceId();
                    if (TextUtils.isEmpty(dependenceId)) {
                        storeType = 1;//普通店
                    } else {
                        if (dependenceId.equals(storeId)) {
                            storeType = 2;//总店
                        } else {
                            storeType = 3;//分店
                        }
                    }
                    // The kind button is shown only for kinds 1 and 2, which are the two cases
                    // setStoreType has an endpoint for.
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
                            shopdetailTypeBtn.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantService/Agent/getAgentStoreByStoreId.service");
        params.addParameter("storeId", storeId);
        doNet.doGet(params.toString(), this, false);
    }

    /**
     * Starts four independent address lookups, one for each picture. Each callback stores its
     * address and loads it into its ImageView, so the pictures may appear in any order.
     */
    private void initPic() {
        ImageAndVideoUrl iv = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String address) {
                imageUrl1 = address;
                ImageUtil imageUtil = new ImageUtil();
                imageUtil.showImage(mContext, address, shopdetailPic1, false);
            }
        });
        iv.getImageAndVideoUrl(pic1);
        ImageAndVideoUrl iv1 = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String address) {
                imageUrl2 = address;
                ImageUtil imageUtil = new ImageUtil();
                imageUtil.showImage(mContext, address, shopdetailPic2, false);
            }
        });
        iv1.getImageAndVideoUrl(pic2);
        ImageAndVideoUrl iv2 = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String address) {
                imageUrl3 = address;
                ImageUtil imageUtil = new ImageUtil();
                imageUtil.showImage(mContext, address, shopdetailPic3, false);
            }
        });
        iv2.getImageAndVideoUrl(pic3);
        ImageAndVideoUrl iv3 = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
            @Override
            public void onGetNetAddress(String address) {
                imageUrl4 = address;
                ImageUtil imageUtil = new ImageUtil();
                imageUtil.showImage(mContext, address, shopdetailPic4, false);
            }
        });
        iv3.getImageAndVideoUrl(pic4);

        // These pictures go to this class's onClick (View.OnClickListener), not to the ButterKnife
        // handler below, which covers only the three buttons.
        shopdetailPic1.setOnClickListener(this);
        shopdetailPic2.setOnClickListener(this);
        shopdetailPic3.setOnClickListener(this);
        shopdetailPic4.setOnClickListener(this);
    }

    @OnClick({R.id.shopdetail_firstmoney_btn, R.id.shopdetail_dealwith, R.id.shopdetail_type_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopdetail_firstmoney_btn:
                choiseFirstMoney();
                break;
            case R.id.shopdetail_dealwith:
                dealWith();
                break;
            case R.id.shopdetail_type_btn:
                setStoreType();
                break;
        }
    }

    /**
     * 设置总店解除总店
     */
    private void setStoreType() {
        // The endpoint is picked from storeType: 1 sets the store as head store and 2 removes that
        // role. Any other value leaves the url empty.
        String url = "";
        if (storeType == 1) {
            url = "https://api.merchant.example/MerchantService/Agent/SetHeadStore.service";
        } else if (storeType == 2) {
            url = "https://api.merchant.example/MerchantService/Agent/RemoveHeadStore.service";
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if (JsonUtil.jsonSuccess_msg(response)) {
                    UIUtils.t("修改成功", false, 2);
                    // A refresh recomputes storeType, so the next tap on the same button switches
                    // the other way.
                    getFirstMoneyAndStoreType();
                }
            }
        };
        JSONObject json = new JSONObject();
        json.put("storeId", store.getId());
        doNet.doPost(json, url, mContext, false);
    }

    /**
     * 处理解除分店和审核
     */
    private void dealWith() {
        // The button's meaning depends on the mode from initView; other type values do nothing.
        switch (type) {
            case 1://审核
                int oldAuthenStatus = store.getAuthenStatus();
                String id = store.getId();
                // An already-decided store is flipped directly with an empty remark: approved (1)
                // becomes 2 and rejected (2) becomes 1. Only an unreviewed store (0) opens the
                // dialog so that a rejection reason can be entered.
                if (oldAuthenStatus == 1) {//审核通过
                    switchStatus(id, "", 2);
                } else if (oldAuthenStatus == 2) {//审核不通过
                    switchStatus(id, "", 1);
                } else if (oldAuthenStatus == 0) {//未审核
                    showCheckDialog(id);

                } else {
                    UIUtils.t("审核状态有误", false, 4);
                }
                break;
            case 2://解除
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String response, int id) {
                        LogUtil.e(response);
                        if (JsonUtil.jsonSuccess_msg(response)) {
                            // Result code 11 tells the caller the branch was removed; it is set
                            // before finishing so the caller receives it.
                            setResult(11);
                            UIUtils.t("解除分店提交成功",false,2);
                            ActivityUtils.finishActivity((Activity) mContext, true);
                        }
                    }
                };
                JSONObject json = new JSONObject();
                json.put("storeId", storeId);
                doNet.doPost(json, "https://api.merchant.example/MerchantService/Store/DeleteBranchStore.service", mContext, true);
                break;
        }
    }

    /**
     * 修改首冲金额
     */
    private void choiseFirstMoney() {
        View dialogView = View.inflate(this, R.layout.dialog_firstmoney, null);
        final EditText first_ed = (EditText) dialogView.findViewById(R.id.check_firstmoney_ed);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty input and input that is not an integer both become 0. Input too
                        // large for an int also throws NumberFormatException and becomes 0, so all
                        // three cases fail the check below.
                        String firstMoneyStr = first_ed.getText().toString().trim();
                        if (TextUtils.isEmpty(firstMoneyStr)) {
                            firstMoney = 0;
                        } else {
                            try {
                                firstMoney = Integer.parseInt(firstMoneyStr);
                            } catch (NumberFormatException e) {
                                firstMoney = 0;
                            }
                        }
                        // The minimum is 100: "50" or "abc" is rejected with a message and nothing
                        // is sent, while "150" is posted.
                        if (firstMoney < 100) {
                            UIUtils.t("首冲金额不可设定为100以下", false, 4);
                        } else {
                            DoNet doBlock = new DoNet() {
                                @Override
                                public void doWhat(String response, int id) {
                                    if (JsonUtil.jsonSuccess_msg(response)) {
                                        UIUtils.t("修改成功", false, 2);
                                        // The new amount is shown by re-fetching from the server,
                                        // not by writing the typed value into the view.
                                        getFirstMoneyAndStoreType();
                                    }
                                }
                            };
                            JSONObject json = new JSONObject();
                            json.put("storeId", storeId);
                            json.put("firstMoney", firstMoney);
                            doBlock.doPost(json, "https://api.merchant.example/MerchantService/Agent/UpdateStoreFirstMoney.service", mContext, true);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    @Override
    public void onClick(View v) {
        // The list is rebuilt on every click so it holds the addresses resolved so far. Its order
        // (pictures 1 to 4) matches the position values below, and a picture whose lookup has not
        // finished is null in the list.
        int position = 0;
        imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl1);
        imageUrls.add(imageUrl2);
        imageUrls.add(imageUrl3);
        imageUrls.add(imageUrl4);
        switch (v.getId()) {
            case R.id.shopdetail_pic_1:
                currentImageUrl = imageUrl1;
                position = 0;
                break;
            case R.id.shopdetail_pic_2:
                currentImageUrl = imageUrl2;
                position = 1;
                break;
            case R.id.shopdetail_pic_3:
                currentImageUrl = imageUrl3;
                position = 2;
                break;
            case R.id.shopdetail_pic_4:
                currentImageUrl = imageUrl4;
                position = 3;
                break;
        }
        // The clicked address and its index are passed along with the full list, so the viewer can
        // start at the tapped picture.
        showPicture(currentImageUrl, (ArrayList<String>) imageUrls, position);
    }

    /**
     * 根据审核状态判断具体应该是那种样式
     *
     * @param state 状态
     */
    private void setDealwith(int state) {
        // The button text for each authentication status comes from TypeUtil; dealWith later
        // branches on the same status.
        String string = TypeUtil.getStoreStateBwith1(state);
        shopdetailDealwith.setText(string);
    }

    /**
     * 弹窗，提交审核
     *
     * @param id 店铺id
     */
    private void showCheckDialog(final String id) {
        // Builds the review dialog: choosing pass hides the reason field and sets authenState to
        // 1, and choosing no pass shows the field and sets it to 2.
        View dialogView = View.inflate(mContext, R.layout.dialog_check, null);
        MultiLineRadioGroup rg = (MultiLineRadioGroup) dialogView.findViewById(R.id.check_rg);
        final EditText content = (EditText) dialogView.findViewById(R.id.check_content);
        rg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.check_pass://通过

                        content.setVisibility(View.GONE);
                        authenState = 1;
                        break;
                    case R.id.check_nopass://不通过

                        content.setVisibility(View.VISIBLE);
                        authenState = 2;
                        break;
                }
            }
        });
        // Pre-selects pass; the value submitted is whatever authenState the last checked option
        // set.
        rg.check(R.id.check_pass);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(dialogView)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String remark = "";
                        // A reason is sent only for a rejection; for a pass, any text left in the
                        // hidden field is ignored.
                        if (authenState == 2) {
                            remark = content.getText().toString();
                        }
                        switchStatus(id, remark, authenState);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * 切换店铺状态
     *
     * @param id             店铺id
     * @param authenRemark   驳回理由
     * @param newAuthenStatus 修改后的状态
     */
    private void switchStatus(String id, String authenRemark, final int newAuthenStatus) {

        // Posts the new status for the store and, on success, returns result code 95 with the new
        // status in the "status" extra, then closes. The caller can update its list from this
        // without reloading.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if (JsonUtil.jsonSuccess_msg(response)) {
                    Intent data = new Intent();
                    data.putExtra("status", newAuthenStatus);
                    setResult(95, data);
                    UIUtils.t("提交成功", false, 2);
                    ActivityUtils.finishActivity((Activity) mContext, true);
                }
            }
        };

        JSONObject json = new JSONObject();
        json.put("id", id);
        // The status is sent as a string, while the result extra carries it as an int.
        json.put("authenStatus", newAuthenStatus + "");
        json.put("authenRemark", authenRemark);
        doNet.doPost(json, "https://api.merchant.example/MerchantService/Agent/UpdateStoreAuthen.service", mContext, false);

    }


}
