/*
 * Shows one repair order in detail and lets the service side review it. The order is loaded either
 * by a "repair_id" intent extra or from a list entry that arrives as a sticky MessageWrap with
 * message "5". In both cases getDateFormNet fetches the full order and passes the result to
 * refreshData. refreshData fills the views, resolves the photos and sets up the review button.
 * showDialog collects the review choice, and submitRepair posts it and closes the screen when the
 * server accepts it. The image fields and the images/photos collections are shared state between
 * the async image callbacks and the click handlers that open the picture viewer.
 */
package com.alverex.gxy.activitys.maintenance;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.MessageWrap;
import com.alverex.gxy.bean.maintenance.RepairAddressBean;
import com.alverex.gxy.bean.maintenance.RepairBean;
import com.alverex.gxy.bean.maintenance.RepairBillsBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.FullyGridLayoutManager;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.TypeUtil;
import com.alverex.gxy.views.FullyLinearLayoutManager;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 维修详情
 */
public class RepairBillActivity extends BaseActivity {

    @BindView(R.id.tv_baoxiuren)
    TextView tv_baoxiuren;
    @BindView(R.id.tv_shoujixinghao)
    TextView tv_shoujixinghao;
    @BindView(R.id.tv_chuanmahao)
    TextView tv_chuanmahao;
    @BindView(R.id.tv_mendian)
    TextView tv_mendian;
    @BindView(R.id.tv_receiveAddress)
    TextView tv_receiveAddress;
    @BindView(R.id.tv_sunhuaiqingkuang)
    TextView tv_sunhuaiqingkuang;
    @BindView(R.id.tv_baoxiuriqi)
    TextView tv_baoxiuriqi;
    @BindView(R.id.tv_jisongfangshi)
    TextView tv_jisongfangshi;
    @BindView(R.id.tv_weixiudanhao)
    TextView tv_weixiudanhao;
    @BindView(R.id.tv_weixiudanhaoCopy)
    TextView tv_weixiudanhaoCopy;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_kuaidixinxi)
    TextView tv_kuaidixinxi;
    @BindView(R.id.tv_kuaididanhao)
    TextView tv_kuaididanhao;
    @BindView(R.id.rv_record)
    RecyclerView rv_record;
    @BindView(R.id.tv_tb_date)
    TextView tv_tb_date;
    @BindView(R.id.tv_repair_store)
    TextView tv_repair_store;
    @BindView(R.id.tv_dangwei)
    TextView tv_dangwei;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Lists the order's repair records. It is created in initView before any request is sent,
     * because refreshData calls setNewData on it when the response arrives.
     */
    private BaseQuickAdapter recordAdapter;
    /**
     * List entry handed over by onGetMessageTypeTwo. When it is non-null, the screen only views
     * the order and never offers the review button.
     */
    private RepairBillsBean.ResultBean item;
    @BindView(R.id.tl_custom)
    Toolbar tl_custom;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.tv_project)
    EditText tv_project;
    @BindView(R.id.tv_jindu)
    EditText tv_jindu;
    @BindView(R.id.tv_send_type)
    EditText tv_send_type;
    @BindView(R.id.tv_send_money)
    EditText tv_send_money;
    @BindView(R.id.tv_money)
    EditText tv_money;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    /**
     * A new instance is built in every refreshData call and replaces the old adapter on rv_photo.
     */
    private PhotoAdapter photoAdapter;
    @BindView(R.id.llyt_photo)
    RelativeLayout llyt_photo;
    /**
     * Selects the photo set. The value 5 means receipt photos; any other value means ID-card,
     * side, back and damage photos. It is set from the list entry or from the fetched order.
     */
    private int damageType;
    /**
     * Resolved photo addresses, written by the ImageAndVideoUrl callbacks in refreshData. They
     * start as "" so that onViewClicked can build a viewer list before any address has resolved.
     */
    private String receiptImage = "";
    private String receiptHandsImage = "";
    private String receiptBackImage = "";
    /**
     * Address of the photo that was tapped, handed to showPicture as the photo to show first.
     */
    private String currentImageUrl;
    private String backImage = "";
    private String sideImage = "";
    private String idCardImage = "";
    private String damageImage = "";
    /**
     * Addresses given to the picture viewer for the result photos. Only PhotoAdapter fills this
     * list, in cell order. onViewClicked uses its own local list instead.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Maps each cell position in the result-photo grid to its resolved address. This lets a click
     * build the viewer list in grid order even when the async callbacks finish out of order.
     */
    private HashMap<Integer,String> photos = new HashMap<>();
    /**
     * Repair point picked on SelectMaintenancePointActivity and delivered through onGetMessage.
     * When it is present, a "no" review sends its repairAddress_id.
     */
    private RepairAddressBean.ResultBean resultBean;
    /**
     * Belongs to the review dialog, not to the activity layout. It is assigned only when
     * showDialog inflates the dialog.
     */
    private TextView tv_weixiudian;
    @BindView(R.id.ll_kuaidi)
    LinearLayout ll_kuaidi;
    @BindView(R.id.btn_phone1)
    ImageView btn_phone1;//拨打联系电话
    @BindView(R.id.btn_phone2)
    ImageView btn_phone2;//拨打报修人电话

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_bill;
    }

    @Override
    protected void initTitle() {
        title_name.setText("维修详情");
        setBack(tl_custom);
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets up the record list first, then chooses a source. A non-empty "repair_id" extra goes
     * straight to the network. Otherwise the fields are filled from the list entry so the screen
     * shows something at once, and then the full order is fetched with the entry's own repair_id.
     * With neither source present, the screen stays empty.
     */
    @Override
    protected void initView() {
        String repair_id = getIntent().getStringExtra("repair_id");

        recordAdapter = new RecordAdapter(R.layout.rv_record_item);
        rv_record.setLayoutManager(new FullyLinearLayoutManager(mContext));
        rv_record.setAdapter(recordAdapter);
        if (repair_id != null && !repair_id.isEmpty()){//传入了维修单 id
            getDateFormNet(repair_id);
        }else {
            // No extra and no list entry: nothing to load.
            if (item == null) return;
            ll_info.setVisibility(View.VISIBLE);
            tv_user_name.setText(item.getReceiveName());
            tv_weixiudanhao.setText(item.getReportOrderNo());
            tv_user_phone.setText(item.getReceivePhone());
            tv_shoujixinghao.setText(item.getPhoneName());
            tv_baoxiuren.setText(item.getUserName());
            tv_chuanmahao.setText(item.getMachineSerialNo());
            tv_mendian.setText(item.getStoreName());
            tv_receiveAddress.setText(item.getReceiveAddress());
            // Damage types are looked up in the type map by their string form. For example, damage
            // type 3 is looked up under the key "3".
            tv_sunhuaiqingkuang.setText(type.get(String.valueOf(item.getDamageType())));
            tv_baoxiuriqi.setText(item.getCreatedDate());
            tv_jisongfangshi.setText(item.getSendType());
            tv_weixiudanhaoCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (copy(RepairBillActivity.this, item.getReportOrderNo()))
                        UIUtils.t("复制成功", false, 2);
                }
            });
            // A null send type counts as "送修" (drop-off). That case has no courier, so the courier
            // block is hidden and the label is forced to "送修".
            if (item.getSendType() == null || item.getSendType().equals("送修")){
                tv_jisongfangshi.setText("送修");
                ll_kuaidi.setVisibility(View.GONE);
            }else {
                tv_kuaididanhao.setText(item.getSendExpressOrder());
                tv_kuaidixinxi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (copy(item.getSendExpressOrder()))
                            UIUtils.t("复制成功", false, 2);
                    }
                });
            }
            btn_phone1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    startActivity(intent.setData(Uri.parse("tel:" + item.getContactPhone())));
                }
            });

            // The list entry lacks fields such as the repair records and photos, so the full order
            // is still requested. refreshData then overwrites these views.
            getDateFormNet(item.getRepair_id());

        }

    }

    /**
     * 联网获取数据
     */
    public void getDateFormNet(String repair_id) {
        // Handles the order-detail response. If JsonUtil reports failure, the screen closes. If a
        // list entry is present, refreshData runs and the order number stays the entry's own.
        // Otherwise damageType is first taken from the response, then refreshData runs and the
        // order number comes from the response.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                boolean b = JsonUtil.jsonSuccess_msg(json);
                if (!b) {
                    finish();
                    return;
                }
                RepairBean repairBean = GsonUtil.parseJsonWithGson(json, RepairBean.class);
                if (item != null) {
                    btn_phone2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String phone_num = repairBean.getResult().getUserPhone();
                            Intent intent = new Intent(Intent.ACTION_DIAL);//调出拨打电话界面
                            intent.setData(Uri.parse("tel:" + phone_num));
                            startActivity(intent);
                        }
                    });
                    refreshData(repairBean.getResult());
                    tv_weixiudanhao.setText(item.getReportOrderNo());
                    tv_weixiudanhaoCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (copy(RepairBillActivity.this, item.getReportOrderNo()))
                                UIUtils.t("复制成功", false, 2);
                        }
                    });
                }else {
                    // damageType must be stored here, because onViewClicked reads it to choose
                    // between receipt photos and the four regular photos.
                    if (repairBean != null){
                        damageType = repairBean.getResult().getDamageType();
                        refreshData(repairBean.getResult());
                        RepairBean.ResultBean bean = repairBean.getResult();
                        tv_weixiudanhao.setText(bean.getReportOrderNo());
                        tv_weixiudanhaoCopy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (copy(RepairBillActivity.this, bean.getReportOrderNo()))
                                    UIUtils.t("复制成功", false, 2);
                            }
                        });
                    }
                }
            }
        };
        // The error callback is empty, so a failed request leaves the screen showing whatever it
        // had before.
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {

            }
        });
        // The order id is sent as a query parameter, and the built params string is used as the
        // GET address.
        RequestParams params = new RequestParams("https://api.merchant.example/api/service/repair/getRepairOrderInfo/repairId.service");
        params.addParameter("repair_id", repair_id);
        doNet.doGet(params.toString(), mContext, true);
    }

    /**
     * Opens the picture viewer for one of the four photo slots. For damage type 5, the list is
     * back receipt, hands receipt, receipt. That order matches how refreshData places them into
     * the idCardImage, sideImage and backImage views. For other types the list is ID card, side,
     * back, damage. currentItem is the tapped view's slot index, from 0 to 3.
     */
    @OnClick({R.id.idCardImage, R.id.sideImage, R.id.backImage, R.id.damageImage})
    public void onViewClicked(View view) {
        ArrayList<String> images = new ArrayList<>();
        if (damageType == 5) {
            images.add(receiptBackImage);
            images.add(receiptHandsImage);
            images.add(receiptImage);
        } else {
            images.add(idCardImage);
            images.add(sideImage);
            images.add(backImage);
            images.add(damageImage);
        }
        // Walks backwards so that removing an element does not shift the indices still to be
        // checked.
        for (int i = images.size() - 1; i >= 0; i--) {
            if (images.get(i) == null) images.remove(i);
        }
        int currentItem = 0;

        // Example: with damage type 5, a tap on sideImage gives index 1 and the hands receipt
        // address, the same photo refreshData showed in that view.
        switch (view.getId()) {
            case R.id.idCardImage:
                currentItem = 0;
                if (damageType == 5) {
                    currentImageUrl = receiptHandsImage;
                } else {
                    currentImageUrl = idCardImage;
                }
                break;
            case R.id.sideImage:
                currentItem = 1;
                if (damageType == 5) {
                    currentImageUrl = receiptBackImage;
                }else {
                    currentImageUrl = sideImage;
                }
                break;
            case R.id.backImage:
                currentItem = 2;
                if (damageType == 5) {
                    currentImageUrl = receiptImage;
                } else {
                    currentImageUrl = backImage;
                }
                break;
            case R.id.damageImage:
                currentItem = 3;
                currentImageUrl = damageImage;
                break;
        }

        showPicture(currentImageUrl,images,currentItem);
    }

    /**
     * Puts the text on the system clipboard with the label "Label". It returns false when any
     * exception is thrown on the way, and the callers then skip the "复制成功" toast.
     */
    protected boolean copy(String copyStr) {
        boolean isok = false;
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", copyStr);
            cmb.setPrimaryClip(clip);
            isok = true;
        } catch (Exception e) {
            isok = false;
        }
        return isok;
    }

    /**
     * Fills every detail view from the fetched order and resolves each stored photo key into an
     * address. It does this through ImageAndVideoUrl callbacks, which store the address in the
     * matching field and draw it. The method also rebuilds the result-photo grid. It attaches the
     * review action only for an order loaded without a list entry whose isComplete is 1; otherwise
     * the submit button is hidden. A null order leaves the screen unchanged.
     */
    private void refreshData(final RepairBean.ResultBean repairBean) {
        if (repairBean == null) return;
        tv_tb_date.setText(repairBean.getInsureDate());
        tv_repair_store.setText(repairBean.getRepairName());
        tv_dangwei.setText(repairBean.getInsureTypeName());
        //取件地址
        if (repairBean.getReceiveAddress() != null) {
            // Uses receiveAddress when it is present, and falls back to fullAddress when it is
            // null.
            tv_receiveAddress.setText(repairBean.getReceiveAddress());
        }else{
            tv_receiveAddress.setText(repairBean.getFullAddress());
        }
        tv_shoujixinghao.setText(repairBean.getPhoneName());
        tv_baoxiuren.setText(repairBean.getUserName());
        tv_chuanmahao.setText(repairBean.getMachineSerialNo());
        tv_mendian.setText(repairBean.getStoreName());
        tv_baoxiuriqi.setText(repairBean.getCreatedDate());
        // A null send type or "送修" hides the courier block. Any other type shows the type and the
        // express number, and the number can be copied to the clipboard.
        if (repairBean.getSendType() == null || repairBean.getSendType().equals("送修")){
            ll_kuaidi.setVisibility(View.GONE);
            tv_jisongfangshi.setText("送修");
        }else{
            tv_jisongfangshi.setText(repairBean.getSendType());
            tv_kuaididanhao.setText(repairBean.getSendExpressOrder());
            tv_kuaidixinxi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (copy(repairBean.getSendExpressOrder()))
                        UIUtils.t("复制成功", false, 2);
                }
            });
        }
        tv_user_name.setText(repairBean.getReceiveName());
        tv_user_phone.setText(repairBean.getReceivePhone());
        btn_phone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                startActivity(intent.setData(Uri.parse("tel:" + repairBean.getContactPhone())));
            }
        });
        btn_phone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                startActivity(intent.setData(Uri.parse("tel:" + repairBean.getUserPhone())));
            }
        });

        // Receipt photos are placed crosswise: receiptImage goes into backImage, receiptHandsImage
        // into sideImage, and receiptBackImage into idCardImage. onViewClicked relies on this
        // placement.
        if (repairBean.getDamageType() == 5) {
            new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                @Override
                public void onGetNetAddress(String NetAddress) {
                    receiptImage = NetAddress;
                    ImageUtil imageUtil = new ImageUtil();
                    imageUtil.showImage(RepairBillActivity.this, NetAddress, (ImageView) findViewById(R.id.backImage), false);
                }
            }).getImageAndVideoUrl(repairBean.getReceiptImage());
            new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                @Override
                public void onGetNetAddress(String NetAddress) {
                    receiptHandsImage = NetAddress;
                    ImageUtil imageUtil = new ImageUtil();
                    imageUtil.showImage(RepairBillActivity.this, NetAddress, (ImageView) findViewById(R.id.sideImage), false);
                }
            }).getImageAndVideoUrl(repairBean.getReceiptHandsImage());
            new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                @Override
                public void onGetNetAddress(String NetAddress) {
                    receiptBackImage = NetAddress;
                    ImageUtil imageUtil = new ImageUtil();
                    imageUtil.showImage(RepairBillActivity.this, NetAddress, (ImageView) findViewById(R.id.idCardImage), false);
                }
            }).getImageAndVideoUrl(repairBean.getReceiptBackImage());
        } else {
            new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                @Override
                public void onGetNetAddress(String NetAddress) {
                    backImage = NetAddress;
                    ImageUtil imageUtil = new ImageUtil();
                    imageUtil.showImage(RepairBillActivity.this, NetAddress, (ImageView) findViewById(R.id.backImage), false);
                }
            }).getImageAndVideoUrl(repairBean.getBackImage());
            new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                @Override
                public void onGetNetAddress(String NetAddress) {
                    sideImage = NetAddress;
                    ImageUtil imageUtil = new ImageUtil();
                    imageUtil.showImage(RepairBillActivity.this, NetAddress, (ImageView) findViewById(R.id.sideImage), false);
                }
            }).getImageAndVideoUrl(repairBean.getSideImage());
            new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                @Override
                public void onGetNetAddress(String NetAddress) {
                    idCardImage = NetAddress;
                    ImageUtil imageUtil = new ImageUtil();
                    imageUtil.showImage(RepairBillActivity.this, NetAddress, (ImageView) findViewById(R.id.idCardImage), false);
                }
            }).getImageAndVideoUrl(repairBean.getIdCardImage());
            new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                @Override
                public void onGetNetAddress(String NetAddress) {
                    damageImage = NetAddress;
                    ImageUtil imageUtil = new ImageUtil();
                    imageUtil.showImage(RepairBillActivity.this, NetAddress, (ImageView) findViewById(R.id.damageImage), false);
                }
            }).getImageAndVideoUrl(repairBean.getDamageImage());
        }

        // Damage type 4 shows the order's free-text summary. Any other type shows the label looked
        // up in the type map.
        if (repairBean.getDamageType() == 4) {
            tv_sunhuaiqingkuang.setText(repairBean.getSummary());
        } else {
            tv_sunhuaiqingkuang.setText(type.get(String.valueOf(repairBean.getDamageType())));
        }
        //维修记录
        List<RepairBean.ResultBean.RepairRecordListBean> recordListBeans = repairBean.getRepairRecordList();
        // A null record list leaves the adapter's current data in place.
        if (recordListBeans != null) {
            recordAdapter.setNewData(recordListBeans);
        }
        // Amounts are shown with "元" appended. For example, an amount of 120 is shown as "120元".
        tv_money.setText(String.valueOf(repairBean.getRepairAmount() + "元"));
        tv_project.setText(repairBean.getRepairProjectName());
        tv_jindu.setText(TypeUtil.getOrderStateAwith3(repairBean.getIsRepair(),repairBean.getIsComplete()));
        tv_send_type.setText(repairBean.getSendType());
        tv_send_money.setText(String.valueOf(repairBean.getReceiveAmount() + "元"));
        // The result photos are laid out in a grid of 3 columns.
        FullyGridLayoutManager employeeManager = new FullyGridLayoutManager(this, 3);
        rv_photo.setLayoutManager(employeeManager);
        photoAdapter = new PhotoAdapter();
        rv_photo.setAdapter(photoAdapter);
        // The result images arrive as one comma-separated string. For example, "a,b,c" gives three
        // cells, and a null or empty string hides the whole photo block.
        if (repairBean.getRepairResultImg() == null || repairBean.getRepairResultImg().isEmpty())
            llyt_photo.setVisibility(View.GONE);
        else
            photoAdapter.newData(Arrays.asList(repairBean.getRepairResultImg().split(",")));
        // The review button is only active for an order loaded without a list entry whose
        // isComplete equals 1. In every other case it is hidden.
        if (item == null){
            if (repairBean.getIsComplete() == 1)
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog(repairBean);
                    }
                });
            else submit.setVisibility(View.GONE);
        }else {
            submit.setVisibility(View.GONE);
        }
    }

    /**
     * 审核维修单
     * @param repairBean 维修单信息
     */
    private void showDialog(final RepairBean.ResultBean repairBean) {

        // Builds the review dialog. It is prefilled with the order's receiver name, address and
        // phone, and it is dismissed before the request is sent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.weixiu_shenhe_layout, null, false);
        final LinearLayout ll_info = view.findViewById(R.id.ll_info);
        final LinearLayout ll_select = view.findViewById(R.id.ll_select);
        final RadioButton rb_yes = view.findViewById(R.id.rb_yes);
        RadioButton rb_no = view.findViewById(R.id.rb_no);
        Button btn_submit = view.findViewById(R.id.btn_submit);
        // Stored in the field so that onGetMessage can write the name of the chosen repair point
        // into this dialog.
        tv_weixiudian = view.findViewById(R.id.tv_weixiudian);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        final EditText et_name = view.findViewById(R.id.et_name);
        final EditText et_phone = view.findViewById(R.id.et_phone);
        final EditText et_address = view.findViewById(R.id.et_address);

        et_name.setText(repairBean.getReceiveName());
        et_address.setText(repairBean.getReceiveAddress());
        et_phone.setText(repairBean.getReceivePhone());

        // "Yes" shows the receiver fields and hides the repair-point selector. "No" does the
        // opposite.
        rb_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_info.setVisibility(View.VISIBLE);
                ll_select.setVisibility(View.GONE);
            }
        });
        // Opens the repair-point picker. The picked point comes back through onGetMessage, not as
        // an activity result.
        ll_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RepairBillActivity.this, SelectMaintenancePointActivity.class));

            }
        });
        rb_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_info.setVisibility(View.GONE);
                ll_select.setVisibility(View.VISIBLE);
            }
        });

        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(view).create();
        dialog.show();
        // Builds the review request. "Yes" sends agentStatus "1" with the edited receiver fields
        // and the order's own repairAddress_id. Any other choice sends agentStatus "2". It adds
        // the picked point's repairAddress_id only when a point has been received, so without one
        // the request carries no repairAddress_id.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                JSONObject params = new JSONObject();
                params.put("repair_id", repairBean.getRepair_id());
                if (rb_yes.isChecked()) {
                    // Receiver fields are trimmed. For example, " Li " is sent as "Li".
                    params.put("agentStatus","1");
                    params.put("receiveAddress",et_address.getText().toString().trim());
                    params.put("receiveName",et_name.getText().toString().trim());
                    params.put("receivePhone",et_phone.getText().toString().trim());
                    params.put("repairAddress_id",repairBean.getRepairAddress_id());
                } else {
                    params.put("agentStatus","2");
                    if (resultBean != null)
                        params.put("repairAddress_id",resultBean.getRepairAddress_id());
                }
                submitRepair(params);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 审核维修单
     * @param params 服务商审核信息
     */
    private void submitRepair(JSONObject params) {
        // Posts the review and shows a toast with the outcome. On success it posts a MessageWrap
        // with an empty message and true, so that subscribers elsewhere can react, and then closes
        // the screen. On failure the screen stays open.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                boolean b = JsonUtil.jsonSuccess_msg(json);
                if (!b) {
                    UIUtils.t("提交失败..", false, 1);
                    return;
                } else {
                    UIUtils.t("提交成功..", false, 2);
                    EventBus.getDefault().post(new MessageWrap("", true));
                    finish();
                }
            }


        };
        // Users of type 2 post to the agent check endpoint. All other user types post to the
        // partner check endpoint.
        String url = MyApplication.mUser.getUserType() == 2
                ? "https://api.merchant.example/api/service/agent/repair/check.service"
                : "https://api.merchant.example/api/service/partner/repair/check.service";
        doNet.doPost(params, url, mContext, true);
    }

    /**
     * Sticky, so a list entry posted before this screen subscribes is still delivered. It accepts
     * only message "5" with a non-null bean, and takes damageType from that entry.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessageTypeTwo(MessageWrap<RepairBillsBean.ResultBean> event) {

        RepairBillsBean.ResultBean bean = event.getBean();
        if (event.getMessage().equals("5")) {
            if (bean != null) {
                item = bean;
                damageType = item.getDamageType();
            }
        }
    }

    /**
     * Not sticky. It only receives a point chosen while this screen is registered, then stores it
     * for the submit and shows its name in the dialog. Every MessageWrap reaches it (the type
     * argument is erased), so other payloads are passed over.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap<RepairAddressBean.ResultBean> event) {
        Object bean = event.getBean();
        if (!(bean instanceof RepairAddressBean.ResultBean)) return;
        resultBean = (RepairAddressBean.ResultBean) bean;
        tv_weixiudian.setText(resultBean.getRepairName());
    }

    /**
     * 维修记录
     */
    private class RecordAdapter extends BaseQuickAdapter<RepairBean.ResultBean.RepairRecordListBean, BaseViewHolder> {

        /**
         * A tap on a record posts it as a sticky MessageWrap with message "1" and opens
         * RepairXqActivity. The new screen can read the record from that sticky event.
         */
        public RecordAdapter(int layoutResId) {
            super(layoutResId);
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    EventBus.getDefault().postSticky(new MessageWrap<RepairBean.ResultBean.RepairRecordListBean>("1", getData().get(position)));
                    startActivity(new Intent(RepairBillActivity.this, RepairXqActivity.class));
                }
            });
        }

        /**
         * Fills one record row: time, remark and repair point name. Only the first address of the
         * comma-separated record images is resolved and shown. A null image string shows the grey
         * placeholder instead.
         */
        @Override
        protected void convert(final BaseViewHolder helper, RepairBean.ResultBean.RepairRecordListBean item) {
            helper.setText(R.id.tv_wx_time, getResources().getString(R.string.txt_wx_time, item.getCreatedDate()));
            helper.setText(R.id.tv_wx_content, item.getRemark());
            helper.setText(R.id.tv_repairName, "维修情况(" + item.getRepairName() + ")");
            String image = item.getRecordImages();
            if (image != null) {
                String[] imageArray = image.split(",");

                new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                    @Override
                    public void onGetNetAddress(String NetAddress) {
                        ImageUtil imageUtil = new ImageUtil();
                        imageUtil.showImage(RepairBillActivity.this, NetAddress, (ImageView) helper.getView(R.id.iv_image), true);
                    }
                }).getImageAndVideoUrl(imageArray[0]);
            } else {
                helper.setImageResource(R.id.iv_image, R.drawable.gray_pic_260_200);
            }
        }

    }

    /**
     * 维修结果图片列表
     */
    private class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

        /**
         * Image keys from the comma-separated result string, one per grid cell.
         */
        private List<String> data;

        public PhotoAdapter() {
            this.data = new ArrayList<>();
        }

        /**
         * Replaces the keys and clears the shared viewer list, so that stale addresses from
         * earlier data are not reused.
         */
        public void newData(List<String> data) {
            this.data = data;
            images.clear();
            notifyDataSetChanged();
        }

        @Override
        public PhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhotoAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rv_photo_item, parent, false));
        }

        /**
         * Resolves the cell's key and stores the address under the cell position in photos before
         * drawing it. An address already present in images is shown but not stored again.
         */
        @Override
        public void onBindViewHolder(final PhotoAdapter.ViewHolder holder, final int position) {
            new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                @Override
                public void onGetNetAddress(String NetAddress) {
                    if (!images.contains(NetAddress))
                        photos.put(position,NetAddress);
                    ImageUtil imageUtil = new ImageUtil();
                    imageUtil.showImage(RepairBillActivity.this, NetAddress, holder.iv_add, false);
                }
            }).getImageAndVideoUrl(data.get(position));
            // Tapping a cell opens the viewer at that cell's position, over every result photo in
            // grid order.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebuilds the viewer list from photos in position order, one entry per
                    // cell, holding "" for positions whose address has not resolved yet.
                    images.clear();
                    for (int i = 0; i < data.size(); i++) {
                        String anImage = photos.get(i);
                        images.add(anImage != null ? anImage : "");
                    }
                    // For example, with 3 cells and addresses resolved only for cells 0 and 2, the
                    // list is [u0, "", u2], and a tap on cell 2 opens at index 2.
                    showPicture(images.get(position),images,position);
                }
            });
        }

        /**
         * One cell for each key in data.
         */
        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Holds the cell's image view, which is looked up once per inflated cell.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_add;

            public ViewHolder(View itemView) {
                super(itemView);
                iv_add = itemView.findViewById(R.id.iv_add);
            }
        }
    }

}
