/*
 * A form for creating or editing a single "报溢单" order: a list of product lines, a handling time, a
 * handler and a remark. It starts in one of two modes. With no "order_id" extra, it asks the
 * server for a fresh order id. With one, it loads that order and its product lines. Color names
 * and handler names are loaded from the server into lists that the pick dialogs index into.
 * Products are added through QueryCommodityActivity, and serial codes are filled in through
 * ScanSNActivity. Totals are recomputed on every adapter change, and the order is validated before
 * being posted as a draft or for review.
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
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.erp.adapter.SpilledProductAdapter;
import com.alverex.gxy.erp.bean.Product;
import com.alverex.gxy.erp.bean.ProductColor;
import com.alverex.gxy.erp.bean.SpilledProductBean;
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

public class SpilledActivity extends BaseERPActivity implements OnDateSetListener {

    @BindView(R.id.erp_tv_chooseAddCommodity)
    TextView erpTvChooseAddCommodity;
    @BindView(R.id.erp_recrclerview_commodityInfomation)
    RecyclerView erpRecrclerviewCommodityInfomation;
    @BindView(R.id.erp_tv_commodityInfomation_countAll)
    TextView erpTvCommodityInfomationCountAll;
    @BindView(R.id.erp_linearLayout_commodityInfomation)
    LinearLayout erpLinearLayoutCommodityInfomation;
    @BindView(R.id.erp_et_handTime)
    TextView erpEtHandTime;
    @BindView(R.id.erp_tv_manager)
    TextView erpTvManager;
    @BindView(R.id.erp_et_remark)
    EditText erpEtRemark;
    @BindView(R.id.erp_linearLayout_dealInfo)
    LinearLayout erpLinearLayoutDealInfo;
    @BindView(R.id.erp_btn_draft)
    Button erpBtnDraft;
    @BindView(R.id.erp_btn_submit)
    Button erpBtnSubmit;
    @BindView(R.id.erp_linearLayout_btnGroup)
    LinearLayout erpLinearLayoutBtnGroup;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_tv_list)
    TextView erpTvList;
    /**
     * Built over spilledProductBeans; every change this activity makes to that list is followed by
     * notifyDataSetChanged so the rows stay in step.
     */
    private SpilledProductAdapter spilledProductAdapter;

    private StaggeredGridLayoutManager staggeredGridLayoutManagerPurchaseProduct;

    /**
     * Product lines of the order, created in initView; saveData posts this same list as
     * productList.
     */
    private ArrayList<SpilledProductBean> spilledProductBeans;

    private Product product;
    /**
     * Color names in server order; a line's choose value is an index into this list and preselects
     * the color dialog.
     */
    private ArrayList<String> arrayListProductColor;
    /**
     * Handler names filled by initData from each entry's trueName.
     */
    private ArrayList<String> arrayListHandsBy;
    private ChooseDialog chooseDialog;


    /**
     * Request codes that onActivityResult uses to tell the two child screens' results apart.
     */
    private int CODE_QUERYCOMMODITY = 2;  //查询商品
    private int CODE_TOADDSN = 3;         //查看扫描SN码
    /**
     * Index preselected in the handler dialog; updated on each pick so reopening shows the last
     * choice.
     */
    private int initDefaultChooseHandsBy = 0;
    /**
     * False when an existing order is being edited. It decides between fetching a new id and
     * loading the order, and is passed to ScanSNActivity.
     */
    private boolean isNew = true;
    /**
     * Posted by saveData. For a new order it is set only when the getOrderId response succeeds, so
     * it stays null until then.
     */
    private String order_id;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_spilled;
    }


    @Override
    protected void initTitle() {
        titleName.setText("报溢单");
        setBack(tlCustom);
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        spilledProductBeans = new ArrayList();
        arrayListProductColor = new ArrayList<>();
        arrayListHandsBy = new ArrayList<>();

        // This local shadows the field; the field is only assigned from it in the else branch
        // further down.
        String order_id = getIntent().getStringExtra("order_id");
        if (order_id != null && !order_id.equals("") && !order_id.isEmpty()) {
            // Edit mode also hides the link to the order list.
            isNew = false;
            erpTvList.setVisibility(View.GONE);
        }
        // Deal info stays hidden until a product line exists or an order is loaded.
        erpLinearLayoutDealInfo.setVisibility(View.GONE);
        // Defaults the handling time to now, formatted by sf as yyyy-MM-dd HH:mm:ss.
        erpEtHandTime.setText(getDateToString(System.currentTimeMillis()));
        erpTvManager.setText(MyApplication.mUser.getTrueName());
        // Both count and amount start as "0" in the shared totals format string.
        erpTvCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, "0", "0"));


        //获取order_id
        if (isNew) {
            new DoNet() {
                @Override
                public void doWhat(String json, int index) {

                    if (JsonUtil.jsonSuccess(json)) {
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(json);
                        // The "result" string of a successful response becomes the order id; on
                        // failure order_id is left unset.
                        SpilledActivity.this.order_id = jsonObject.getString("result");
                    }
                }
            }.doGet(new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/BYD/getOrderId.service").toString(), this, false);

        } else {
            this.order_id = order_id;
        }
        new DoNet() {
            @Override
            public void doWhat(String json, int index) {

                if (!JsonUtil.jsonSuccess(json)) return;

                JSONObject jsonObject = JSONObject.parseObject(json);
                // fastjson deserializes "result" using the Type taken from a Gson TypeToken,
                // giving a list of ProductColor whose names are appended in server order.
                ArrayList<ProductColor> colors = jsonObject.getObject("result", new TypeToken<ArrayList<ProductColor>>() {
                }.getType());
                for (ProductColor color : colors) {
                    arrayListProductColor.add(color.getName());
                }
            }
        }.doGet(new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/product/color/listAll.service").toString(), mContext, true);

        spilledProductAdapter = new SpilledProductAdapter(this, spilledProductBeans, false, true);

        // One span, vertical, so the lines form a single column.
        staggeredGridLayoutManagerPurchaseProduct = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

        erpRecrclerviewCommodityInfomation.setLayoutManager(staggeredGridLayoutManagerPurchaseProduct);
        erpRecrclerviewCommodityInfomation.setAdapter(spilledProductAdapter);
        // Loaded only after the adapter is attached, so the rows added by getOrderByOrderId have
        // somewhere to show.
        if (!isNew) {
            getOrderByOrderId();
        }

    }

    /**
     * Fetches the order for order_id and fills the remark, totals, handling date and product lines
     * from its "result" object. Any failed response leaves the form untouched.
     */
    private void getOrderByOrderId() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int index) {

                if (!JsonUtil.jsonSuccess(json)) return;
                erpLinearLayoutCommodityInfomation.setVisibility(View.VISIBLE);
                erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONObject result = jsonObject.getJSONObject("result");
                String handsBy = result.getString("handsBy");
                JSONArray payTypeList = result.getJSONArray("payTypeList");
                String remark = result.getString("remark");
                // A null or empty remark becomes "".
                erpEtRemark.setText(remark == null || remark.equals("") ? "" : remark);
                String totalNum = result.getString("totalNum");
                String totalAmount = result.getString("totalAmount");
                erpTvCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, totalNum, totalAmount));
                String handsDate = result.getString("handsDate");
                erpEtHandTime.setText(handsDate);

                JSONArray productList = result.getJSONArray("productList");
                for (int i = 0; i < productList.size(); i++) {
                    JSONObject productInfo = productList.getJSONObject(i);
                    SpilledProductBean spilledProductBean = new SpilledProductBean();
                    spilledProductBean.setSerialCode(productInfo.getString("serialCode"));
                    spilledProductBean.setGoodsNum(productInfo.getString("goodsNum"));
                    spilledProductBean.setGoods_id(productInfo.getString("goods_id"));
                    spilledProductBean.setProduct_id(productInfo.getString("product_id"));
                    spilledProductBean.setUnitPrice(productInfo.getString("unitPrice"));
                    // String.valueOf lets both a numeric 1 and a string "1" count as having a
                    // serial code; a missing value becomes "null" and reads as false.
                    spilledProductBean.setHasSN(String.valueOf(productInfo.get("hasSerialCode")).equals("1"));
                    spilledProductBean.setColor(productInfo.getString("color"));
                    // The loaded unit price also serves as the suggestion price, since no separate
                    // value is read.
                    spilledProductBean.setSuggestionPrice(productInfo.getString("unitPrice"));
                    spilledProductBean.setProductName(productInfo.getString("productName"));
                    spilledProductBean.setChoose(0);
                    // No break, so the last matching color index wins. If the color list is still
                    // empty when this runs, choose stays 0.
                    for (int j = 0; j < arrayListProductColor.size(); j++) {
                        if (arrayListProductColor.get(j).equals(productInfo.getString("color"))) {
                            spilledProductBean.setChoose(j);
                        }
                    }
                    spilledProductBeans.add(spilledProductBean);
                }

                spilledProductAdapter.notifyDataSetChanged();
            }
        };
        RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/order/BYD/getOneOrder.service");
        requestParams.addParameter("order_id", order_id);
        doNet.doGet(requestParams.toString(), this, true);
    }

    /**
     * Loads handler names and wires the adapter callbacks; it depends on init having already
     * created spilledProductAdapter.
     */
    @Override
    protected void initData() {
        new DoNet() {
            @Override
            public void doWhat(String json, int index) {

                JsonUtil.jsonSuccess(json);

                JSONObject jsonObject = JSONObject.parseObject(json);
                JSONArray result = jsonObject.getJSONArray("result");
                // A response without a "result" array adds no names.
                if (result == null) return;
                for (int i = 0; i < result.size(); i++) {
                    JSONObject temp = result.getJSONObject(i);
                    arrayListHandsBy.add(temp.getString("trueName"));
                }

                if (arrayListHandsBy.size() == 0) {
                }
            }
        }.doGet(new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/userErp/getListByStoreId.service").toString(), this, true);
        // SN clicks open the scanner for that line, color clicks open the color dialog, and any
        // other row change recomputes the totals.
        spilledProductAdapter.setAllItemClickOrChangeListener(new SpilledProductAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onSNClick(final int position, final TextView snView) {

                Intent intent = new Intent(mContext, ScanSNActivity.class);
                intent.putExtra("position", position);
                // The scanner receives the label's current text, so existing serial codes can be
                // edited rather than retyped.
                intent.putExtra("result", snView.getText().toString());
                intent.putExtra("productName", spilledProductBeans.get(position).getProductName());
                intent.putExtra("isNew", isNew);
                startActivityForResult(intent, CODE_TOADDSN);
            }

            @Override
            public void onColorClick(int position, TextView erp_tv_productColor, TextView erp_tv_product_sn) {

                showChooseColorDialog(position, erp_tv_productColor);
            }

            @Override
            public void onChange(int position) {

                checkNeedCalculate();
            }


        });
    }

    /**
     * Recomputes the totals from the lines. An empty list hides both sections instead. A blank
     * price or quantity counts as "0". Example: lines (num "2", price "3.5") and (num "1", price
     * null) give allPrice 2*3.5 + 1*0 = 7.0 and allCount 3, shown as "3" and "7.0".
     */
    private void checkNeedCalculate() {
        if (spilledProductBeans == null || spilledProductBeans.size() == 0) {
            spilledProductAdapter.notifyDataSetChanged();
            erpLinearLayoutDealInfo.setVisibility(View.GONE);
            erpLinearLayoutCommodityInfomation.setVisibility(View.GONE);
        } else {
            float allPrice = 0;
            int allCount = 0;
            for (SpilledProductBean spilledProductBean : spilledProductBeans) {
                String num = spilledProductBean.getGoodsNum();
                String price = spilledProductBean.getUnitPrice();
                if (price == null || price.equals("") || price.isEmpty()) price = "0";
                if (num == null || num.equals("") || num.isEmpty()) num = "0";
                allPrice = allPrice + Float.valueOf(price) * Float.valueOf(num);
                // Quantity must be an integer string here; Integer.valueOf throws
                // NumberFormatException otherwise.
                allCount = allCount + Integer.valueOf(num);
            }
            erpTvCommodityInfomationCountAll.setText(getString(R.string.erp_purchaseOrder_string_commodityMount_allPrice, String.valueOf(allCount), String.valueOf(allPrice)));

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The draft and submit buttons differ only in the status sent: "草稿箱" for draft and "待审核" for
     * review. Both pass through checkInfoIsCorrect first.
     */
    @OnClick({R.id.erp_btn_submit, R.id.erp_tv_list, R.id.erp_tv_manager, R.id.erp_btn_draft, R.id.erp_et_handTime, R.id.erp_tv_chooseAddCommodity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.erp_tv_chooseAddCommodity:
                // The picked product comes back under CODE_QUERYCOMMODITY and is appended as a new
                // line in onActivityResult.
                Intent intent = new Intent(mContext, QueryCommodityActivity.class);
                intent.putExtra("request", true);
                intent.putExtra("needNoKuCun", true);
                startActivityForResult(intent, CODE_QUERYCOMMODITY);
                break;

            case R.id.erp_et_handTime:
                chooseDate();
                break;
            case R.id.erp_tv_manager:
                chooseManager();
                break;
            case R.id.erp_tv_list:
                ActivityUtils.startActivity(SpilledListActivity.class);
                break;

            case R.id.erp_btn_draft:
                checkInfoIsCorrect("草稿箱");
                break;
            case R.id.erp_btn_submit:
                checkInfoIsCorrect("待审核");
        }
    }

    /**
     * Builds a new dialog on each open, preselecting the last chosen index. The chosen name goes
     * into erpTvManager, which saveData posts as handsBy.
     */
    private void chooseManager() {
        chooseDialog = new ChooseDialog(this, "选择经办人", arrayListHandsBy, initDefaultChooseHandsBy);
        chooseDialog.setItemChooseInf(new ChooseDialog.ItemChooseInf() {
            @Override
            public void selectItem(String raidoName, int chooseIndex) {
                initDefaultChooseHandsBy = chooseIndex;
                erpTvManager.setText(raidoName);
                chooseDialog.hide();
            }
        });
        chooseDialog.show();
    }


    /**
     * Posts the whole form as one JSON object, with type as authenStatus. On success it shows a
     * toast, sets RESULT_OK and goes back.
     */
    private void saveData(String type) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("order_id", order_id);
        jsonObject.put("authenStatus", type);
        // The totals are read back out of the displayed text: the count between "共" and "件", and
        // the amount between "¥" and "元". For text "共3件 ¥7.0元" that yields "3" and "7.0". The
        // format string must keep those markers, or the split indexes fail.
        jsonObject.put("totalNum", erpTvCommodityInfomationCountAll.getText().toString().split("共")[1].split("件")[0]);
        jsonObject.put("totalAmount", erpTvCommodityInfomationCountAll.getText().toString().split("¥")[1].split("元")[0]);
        jsonObject.put("handsDate", erpEtHandTime.getText().toString());
        jsonObject.put("handsBy", erpTvManager.getText().toString());
        jsonObject.put("remark", erpEtRemark.getText() == null ? "" : erpEtRemark.getText().toString());
        // The bean list itself is put in and serialized by fastjson when the request body is
        // built.
        jsonObject.put("productList", spilledProductBeans);
        new DoNet() {
            @Override
            public void doWhat(String json, int index) {
                if (!JsonUtil.jsonSuccess(json)) return;
                UIUtils.t("添加成功!", false, 2);
                setResult(RESULT_OK);
                onBackPressed();
            }


        }.doPost(jsonObject, "https://api.merchant.example/MerchantApi/api/service/erp/order/BYD/saveOrUpdate.service", this, true);

    }

    /**
     * Every line needs a non-blank quantity that is not zero and a non-blank unit price. The first
     * failure shows a toast and stops without saving. "00" is rejected through Integer.valueOf,
     * while negative quantities pass.
     */
    private void checkInfoIsCorrect(String typeOfOrder) {
        if (spilledProductBeans == null || spilledProductBeans.size() == 0) {
            UIUtils.t("商品信息为空，请先添加一个商品!", false, 1);
            return;
        }
        for (int i = 0; i < spilledProductBeans.size(); i++) {

            String num = spilledProductBeans.get(i).getGoodsNum();
            if (num == null || num.equals("") || num.trim().equals("")) {
                UIUtils.t("商品信息中数量不能为空", false, 1);
                return;
            } else {
                if (num.equals("0") || Integer.valueOf(num) == 0) {
                    UIUtils.t("商品信息中数量不能为0", false, 1);
                    return;
                }
            }

            String unitPrice = spilledProductBeans.get(i).getUnitPrice();
            if (unitPrice == null || unitPrice.equals("") || unitPrice.trim().equals("")) {
                UIUtils.t("商品中价格信息不能为空", false, 1);
                return;
            }
        }
        saveData(typeOfOrder);
    }

    /**
     * Opens a cyclic date-and-time picker that starts at now and reports back through onDateSet.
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
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - 315360000000L)//前后10年
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(-16777216)
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                .setWheelItemTextSize(12)
                .build();

        // Back and outside touches do not close the picker; only its own buttons do.
        mDialogAll.setCancelable(false);
        mDialogAll.show(getSupportFragmentManager(), "all");
    }

    /**
     * Shared formatter for getDateToString, used both for the default handling time and for picked
     * dates.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Handles the product picker by appending a line from the returned Product under "data". It
     * handles the scanner by writing the returned "result" serial code into the line at
     * "position".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_QUERYCOMMODITY) {
            if (resultCode == RESULT_OK || data != null) {
                product = (Product) data.getSerializableExtra("data");
                erpLinearLayoutCommodityInfomation.setVisibility(View.VISIBLE);
                erpLinearLayoutDealInfo.setVisibility(View.VISIBLE);
                // The new line gets name, color index 0, suggestion price from salePrice, the
                // serial flag and product_id. Quantity and unit price are left for the user, and
                // checkInfoIsCorrect insists on them.
                SpilledProductBean spilledProductBean = new SpilledProductBean();
                spilledProductBean.setProductName(product.getName());
                spilledProductBean.setChoose(0);
                spilledProductBean.setSuggestionPrice(product.getSalePrice().toString());
                spilledProductBean.setHasSN(product.getHasSerialCode() == 1 ? true : false);
                spilledProductBean.setProduct_id(product.getProduct_id().toString());
                spilledProductBeans.add(spilledProductBean);
                spilledProductAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == CODE_TOADDSN) {
            if (resultCode == RESULT_OK || data != null) {
                int position = data.getIntExtra("position", -1);
                // A missing position extra (-1) finishes the activity.
                if (position == -1) {
                    finish();
                }
                String SN = data.getStringExtra("result");
                spilledProductBeans.get(position).setSerialCode(SN);
                spilledProductAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Opens the color list preselected at the line's choose index. A pick writes both the name and
     * its index to the line. For lines that carry serial codes, it then opens the scanner with the
     * existing code, or "".
     */
    private void showChooseColorDialog(final int position, final TextView erp_tv_productColor) {
        final ChooseDialog chooseDialog = new ChooseDialog(this, "选择颜色", arrayListProductColor, spilledProductBeans.get(position).getChoose());
        chooseDialog.show();
        chooseDialog.setItemChooseInf(new ChooseDialog.ItemChooseInf() {
            @Override
            public void selectItem(String raidoName, int chooseIndex) {

                erp_tv_productColor.setText(raidoName);
                chooseDialog.hide();
                spilledProductBeans.get(position).setColor(raidoName);
                spilledProductBeans.get(position).setChoose(chooseIndex);

                if (spilledProductBeans.get(position).getHasSN()) {
                    Intent intent = new Intent(mContext, ScanSNActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("result", spilledProductBeans.get(position).getSerialCode() == null ? "" : spilledProductBeans.get(position).getSerialCode());
                    intent.putExtra("productName", spilledProductBeans.get(position).getProductName());
                    startActivityForResult(intent, CODE_TOADDSN);
                }
            }
        });
    }

    /**
     * The picked time becomes the handling time text, which saveData posts as handsDate.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        String dateToString = getDateToString(millseconds);
        erpEtHandTime.setText(dateToString);
    }

    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
