/*
 * Builds a report order: products picked on another screen are collected into a list shown in a
 * RecyclerView, and the order is posted to the server as a draft or for review. If the start
 * intent carries a non-empty "order_id" extra, the screen loads that order and fills the list.
 * Otherwise it asks the server for a new order id. The list retailProductBeans is shared by the
 * adapter, the validation step and the save request, so each change to it is followed by
 * notifyDataSetChanged. Both save buttons go through checkInfoIsCorrect, which calls saveData only
 * when the list is non-empty and every quantity is non-empty and non-zero.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.erp.adapter.ReportProductAdapter;
import com.alverex.gxy.erp.bean.RetailProductBean;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.alverex.gxy.erp.dialog.ChooseDialog;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xutils.http.RequestParams;

public class ReportActivity extends BaseERPActivity implements OnDateSetListener {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_linearLayout_commodityInfomation)
    LinearLayout erpLinearLayoutCommodityInfomation;
    @BindView(R.id.erp_linearLayout_dealInfo)
    LinearLayout erpLinearLayoutDealInfo;
    @BindView(R.id.erp_tv_list)
    TextView erpTvList;
    @BindView(R.id.erp_recrclerview_commodityInfomation)
    RecyclerView erpRecrclerviewCommodityInfomation;
    @BindView(R.id.erp_tv_chooseAddCommodity)
    TextView erpTvChooseAddCommodity;
    @BindView(R.id.erp_tv_manager)
    TextView erpTvManager;
    @BindView(R.id.erp_et_handTime)
    TextView erpEtHandTime;
    @BindView(R.id.erp_et_remark)
    EditText erpEtRemark;
    @BindView(R.id.erp_btn_draft)
    Button erpBtnDraft;
    @BindView(R.id.erp_btn_submit)
    Button erpBtnSubmit;
    @BindView(R.id.erp_linearLayout_btnGroup)
    LinearLayout erpLinearLayoutBtnGroup;
    /**
     * Request code for the product picker; onActivityResult acts only on results that carry this
     * code.
     */
    private final int CODE_CHOOSE_COMMIDITY_NAME = 1;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerProdcut;
    private ArrayList<RetailProductBean> retailProductBeans;
    private ReportProductAdapter reportProductAdapter;
    private ArrayList<String> arrayListHandsBy;
    private ChooseDialog chooseDialogManager;
    /**
     * Index passed to the handler dialog as its initial selection.
     */
    private int initDefaultChooseHandsBy = 0;
    /**
     * Id sent with every save. For a new order it is assigned only by the getOrderId callback, and
     * only when that response reports success; until then it is null.
     */
    private String order_id;
    /**
     * Chooses between fetching a new id and loading an existing order. It becomes false only when
     * a non-empty order_id extra was supplied.
     */
    private boolean isNew = true;

    @Override
    protected void initTitle() {
        titleName.setText("报损单");
        setBack(tlCustom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_report;
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        retailProductBeans = new ArrayList<>();
        arrayListHandsBy = new ArrayList<>();

        // A missing extra and an empty string both count as a new order.
        String oldorder_id = getIntent().getStringExtra("order_id");

        if (oldorder_id != null && !oldorder_id.equals("") && !oldorder_id.isEmpty()) {
            isNew = false;
            // Hides the link to the report list when an existing order is being edited.
            erpTvList.setVisibility(View.GONE);
        }
        // Both sections stay hidden until onActivityResult adds a product or getOrderByOrderId
        // gets a response.
        erpLinearLayoutDealInfo.setVisibility(View.GONE);
        erpLinearLayoutCommodityInfomation.setVisibility(View.GONE);
        // The handling time defaults to now, formatted by getDateToString. The user can replace it
        // through chooseDate.
        erpEtHandTime.setText(getDateToString(System.currentTimeMillis()));
        // The handler defaults to the logged-in user's real name. Loading an existing order
        // overwrites it with the stored handler.
        erpTvManager.setText(MyApplication.mUser.getTrueName());

        if (isNew) {
            new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    if (JsonUtil.jsonSuccess(json)) {
                        JSONObject parseObject = (JSONObject) JSONObject.parse(json);
                        // The new order id is read from the response's "result" field.
                        order_id = parseObject.getString("result");
                    }
                }
            }.doGet(new RequestParams("https://api.store.example/ShopApi/api/service/erp/order/BSD/getOrderId.service")
                    .toString(), this, false);
        } else {
            order_id = oldorder_id;
        }


        // The adapter is given the same list object that later code appends to, so
        // notifyDataSetChanged is enough to redraw it.
        reportProductAdapter = new ReportProductAdapter(mContext, retailProductBeans, false);
        // A span count of 1 with vertical orientation gives a single-column list.
        staggeredGridLayoutManagerProdcut = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerviewCommodityInfomation.setLayoutManager(staggeredGridLayoutManagerProdcut);
        erpRecrclerviewCommodityInfomation.setAdapter(reportProductAdapter);

        // The existing order is loaded only after the adapter exists, because the load callback
        // calls notifyDataSetChanged on it.
        if (!isNew) {
            getOrderByOrderId();
        }

    }

    /**
     * 根据订单id 获取订单信息
     */
    private void getOrderByOrderId() {
        // Fetches the order for order_id, copies its handler into the manager field, and appends
        // one RetailProductBean per entry of "productList".
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                boolean isSuccess = JsonUtil.jsonSuccess(json);
                // Both sections are shown before the success check, so a failed load still reveals
                // them, with an empty list.
                erpLinearLayoutCommodityInfomation.setVisibility(View.VISIBLE);
                erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
                JSONObject jsonObject = JSONObject.parseObject(json);

                JSONObject result = jsonObject.getJSONObject("result");
                if (!isSuccess || result == null) {
                    return;
                }

                String handsBy = result.getString("handsBy");
                erpTvManager.setText(handsBy);
                JSONArray productList = result.getJSONArray("productList");
                for (int i = 0; i < productList.size(); i++) {
                    //获得每个对象
                    JSONObject goodsInfo = productList.getJSONObject(i);
                    RetailProductBean retailProductBean = new RetailProductBean();
                    retailProductBean.setSerialCode(goodsInfo.getString("serialCode"));
                    retailProductBean.setGoodsNum(goodsInfo.getString("goodsNum"));
                    retailProductBean.setGoods_id(goodsInfo.getString("goods_id"));
                    retailProductBean.setProduct_id(goodsInfo.getString("product_id"));
                    retailProductBean.setUnitPrice(goodsInfo.getString("unitPrice"));

                    // The value is compared as text, so a numeric 1 and a string "1" both mark the
                    // product as having a serial number. Any other value, including a missing key
                    // (which String.valueOf turns into "null"), gives false.
                    retailProductBean.setHasSN(String.valueOf(goodsInfo.get("hasSerialCode")).equals("1"));

                    retailProductBean.setColor(goodsInfo.getString("color"));
                    retailProductBean.setProductName(goodsInfo.getString("productName"));
                    retailProductBean.setRemark(goodsInfo.getString("remark"));
                    // Entries are appended to whatever the list already holds; nothing is cleared
                    // first.
                    retailProductBeans.add(retailProductBean);
                }
                reportProductAdapter.notifyDataSetChanged();

            }
        };
        RequestParams requestParams = new RequestParams("https://api.store.example/ShopApi/api/service/erp/order/BSD/getOneOrder.service");
        requestParams.addParameter("order_id", order_id);
        doNet.doGet(requestParams.toString(), this, true);
    }

    @Override
    protected void initData() {
        // Fills arrayListHandsBy with the "trueName" of each entry in the response's "result"
        // array, which feeds the handler dialog. The success flag is not checked; the callback
        // only stops when "result" is absent.
        new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                boolean isSuccess = JsonUtil.jsonSuccess(json);
                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONArray result = jsonObject.getJSONArray("result");
                if (result == null) {
                    return;
                }
                for (int i = 0; i < result.size(); i++) {
                    //获得每个对象
                    JSONObject goodsInfo = result.getJSONObject(i);
                    String trueName = goodsInfo.getString("trueName");
                    arrayListHandsBy.add(trueName);
                }


                if (arrayListHandsBy.size() == 0) {
                }
            }
        }.doGet(new RequestParams("https://api.store.example/ShopApi/api/service/erp/userErp/getListByStoreId.service").toString(), this, true);


        // The dialog is built as soon as the request is issued. It receives the same list object
        // that the callback fills.
        chooseDialogManager = new ChooseDialog(this, "选择经办人", arrayListHandsBy, initDefaultChooseHandsBy);
        chooseDialogManager.setItemChooseInf(new ChooseDialog.ItemChooseInf() {
            @Override
            public void selectItem(String raidoName, int position) {
                // The chosen name is written into the manager field, which saveData sends as
                // "handsBy".
                chooseDialogManager.hide();
                erpTvManager.setText(raidoName);
            }

        });

        // Relies on reportProductAdapter having been created in initView. The callback's int is
        // used as an index into retailProductBeans, and that product's serial code is passed to
        // SNListActivity as "result".
        reportProductAdapter.setAllItemClickOrChangeListener(new ReportProductAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onChange(int allCheckDataLength) {
                Intent reportListIntent = new Intent(mContext, SNListActivity.class);
                reportListIntent.putExtra("result", retailProductBeans.get(allCheckDataLength).getSerialCode());
                startActivity(reportListIntent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @OnClick({R.id.erp_tv_chooseAddCommodity, R.id.erp_tv_list, R.id.erp_tv_manager, R.id.erp_btn_draft, R.id.erp_btn_submit, R.id.erp_et_handTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.erp_tv_chooseAddCommodity:
                //添加商品
                Intent intent = new Intent(mContext, QueryCommodityNameActivity.class);
                intent.putExtra("request", true);
                // The picked product comes back through onActivityResult under the same request
                // code.
                startActivityForResult(intent, CODE_CHOOSE_COMMIDITY_NAME);
                break;
            case R.id.erp_tv_list:
                //查看报损清单
                ActivityUtils.startActivity(ReportListActivity.class);
                break;
            case R.id.erp_tv_manager:
                //选择经办人
                chooseDialogManager.show();
                break;
            case R.id.erp_btn_draft:
                //保存草稿箱
                checkInfoIsCorrect("草稿箱");
                break;
            case R.id.erp_btn_submit:
                //提交审核
                checkInfoIsCorrect("待审核");
                break;
            case R.id.erp_et_handTime:
                chooseDate();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the whole order as JSON: the id, status, handling time and handler (read from the
     * on-screen text), the remark and the full product list. On success it shows a toast, sets
     * RESULT_OK and closes the screen. On failure the screen stays open and this callback shows
     * nothing.
     */
    private void saveData(String authenStatus) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", order_id);
        jsonObject.put("authenStatus", authenStatus);

        jsonObject.put("handsDate", erpEtHandTime.getText().toString());
        jsonObject.put("handsBy", erpTvManager.getText().toString());
        // A null remark text is sent as an empty string.
        String remark = erpEtRemark.getText() == null ? "" : erpEtRemark.getText().toString();
        jsonObject.put("remark", remark);
        jsonObject.put("productList", retailProductBeans);

        DoNet configs = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                boolean isSuccess = JsonUtil.jsonSuccess(json);
                if (!isSuccess) {
                    // 不成功就不操作
                    return;
                }
                UIUtils.t("添加成功!", false, 2);
                // The result is set before onBackPressed finishes the activity, so the caller
                // receives RESULT_OK.
                setResult(RESULT_OK);
                onBackPressed();
            }
        };
        configs.doPost(jsonObject, "https://api.store.example/ShopApi/api/service/erp/order/BSD/saveOrUpdate.service", this, true);


    }

    /**
     * Checks the products in order and stops at the first failing one with a toast. Any failure
     * means saveData is never called, whatever the status.
     */
    private void checkInfoIsCorrect(String authenStatus) {
        if (retailProductBeans == null || retailProductBeans.size() == 0) {
            UIUtils.t("商品信息为空，请先添加一个商品!", false, 1);
            return;
        }
        for (int i = 0; i < retailProductBeans.size(); i++) {
            String goodsNum = retailProductBeans.get(i).getGoodsNum();
            if ("".equals(goodsNum) || goodsNum.trim().equals("")) {
                UIUtils.t("商品信息中数量不能为空", false, 1);
                return;
            }
            // The numeric check catches forms such as "00": it fails equals("0"), but
            // Integer.valueOf turns it into 0, so it is rejected.
            if (goodsNum.equals("0") || Integer.valueOf(goodsNum) == 0) {
                UIUtils.t("商品信息中数量不能为0", false, 1);
                return;
            }
        }

        saveData(authenStatus);

    }

    /**
     * Opens a date-and-time picker centred on now. Its range is now plus or minus 10 × 365 days,
     * with leap days not counted. The 10L keeps the arithmetic in long: 315,360,000,000 ms is
     * larger than the int maximum of 2,147,483,647. Because the callback is this activity, the
     * selected time arrives in onDateSet.
     */
    private void chooseDate() {
        TimePickerDialog timePickerDialog = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - 10L * 365 * 24 * 60 * 60 * 1000)
                .setMaxMillseconds(System.currentTimeMillis() + 10L * 365 * 24 * 60 * 60 * 1000)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(0xFF000000)
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                .setWheelItemTextSize(12)
                .build();
        // Not cancelable, so the picker closes only through its own buttons.
        timePickerDialog.setCancelable(false);
        timePickerDialog.show(getSupportFragmentManager(), "all");
    }

    /**
     * Handles only the picker's successful result. Products with a serial number are skipped if
     * their serial code is already in the list. Products without one are always appended, so the
     * same item can appear more than once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CODE_CHOOSE_COMMIDITY_NAME && resultCode == RESULT_OK) {
            //获取值
            RetailProductBean o = (RetailProductBean) data.getSerializableExtra("data");

            erpLinearLayoutCommodityInfomation.setVisibility(View.VISIBLE);
            erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);

            // For a product with a serial number, an empty list takes it directly. Otherwise its
            // serial code is compared with every entry before it is appended.
            if (o.getHasSN()) {//加SN的商品
                //判断一下，如果列表里面没东西就直接添加了
                if (retailProductBeans.size() == 0) {
                    retailProductBeans.add(o);
                    reportProductAdapter.notifyDataSetChanged();
                } else {
                    //判断有没有添加过这个SN
                    for (RetailProductBean retailProductBean : retailProductBeans) {
                        if (o.getSerialCode().equals(retailProductBean.getSerialCode())) {
                            UIUtils.t("该商品已经添加", true, 1);
                            return;
                        }
                    }
                    retailProductBeans.add(o);
                    reportProductAdapter.notifyDataSetChanged();
                }
            } else {//不加SN的商品
                retailProductBeans.add(o);
                reportProductAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String text = getDateToString(millseconds);
        erpEtHandTime.setText(text);
    }

    /**
     * Field initializers run at construction, so this formatter exists before initView calls
     * getDateToString. The pattern gives 24-hour time down to seconds.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
