/*
 * Shows one order's details from the "order_id" intent extra, with a product list and the people
 * and times attached to the order. initView sets the hand time to the current moment and the
 * manager to the logged-in user. It then sends one GET request whose handler replaces the manager,
 * appends the products to the list the adapter was built on, and fills the creator and checker
 * fields. The hand time can later be replaced through the onDateSet picker callback. Tapping a
 * product opens SNListActivity with that product's serial code.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.erp.adapter.ReportProductAdapter;
import com.alverex.gxy.erp.bean.RetailProductBean;
import com.alverex.gxy.erp.common.BaseERPActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xutils.http.RequestParams;

/**
 * 报损单详情
 */
public class ReportDetailsActivity extends BaseERPActivity implements OnDateSetListener {

    /**
     * Each bound field is assigned by ReportDetailsActivity_ViewBinding, which looks the view up
     * by id and fails if it is absent.
     */
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_layout_details)
    LinearLayout erpLayoutDetails;
    @BindView(R.id.erp_linearLayout_dealInfo)
    LinearLayout erpLinearLayoutDealInfo;
    @BindView(R.id.erp_tv_manager)
    TextView erpTvManager;
    @BindView(R.id.erp_recrclerview_commodityInfomation)
    RecyclerView erpRecrclerviewCommodityInfomation;
    @BindView(R.id.erp_et_handTime)
    TextView erpEtHandTime;
    @BindView(R.id.erp_et_remark)
    EditText erpEtRemark;
    @BindView(R.id.erp_tv_makeManage)
    TextView erpTvMakeManage;
    @BindView(R.id.erp_tv_makeTime)
    TextView erpTvMakeTime;
    @BindView(R.id.erp_tv_checkManager)
    TextView erpTvCheckManager;
    @BindView(R.id.erp_tv_checkTime)
    TextView erpTvCheckTime;
    private StaggeredGridLayoutManager staggeredGridLayoutManagerProdcut;
    private ReportProductAdapter reportProductAdapter;
    /**
     * Passed to the adapter at creation; the response handler adds to this same instance instead
     * of creating a new list.
     */
    private ArrayList<RetailProductBean> retailProductBeans;
    /**
     * Read from the intent in initView and sent as the request's only parameter; null when the
     * extra is absent.
     */
    private String order_id;

    @Override
    protected void initTitle() {
        titleName.setText("报损单详情");
        setBack(tlCustom);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void init() {
        initView();
    }

    private void initView() {
        // The list must exist before the adapter is built and before the request is sent, because
        // the response handler appends to it.
        retailProductBeans = new ArrayList<>();
        order_id = getIntent().getStringExtra("order_id");
        // Default hand time is "now", formatted by sf as yyyy-MM-dd HH:mm:ss in the device's
        // default time zone.
        erpEtHandTime.setText(getDateToString(System.currentTimeMillis()));
        // Placeholder until a successful response overwrites it with the order's handsBy value.
        erpTvManager.setText(MyApplication.mUser.getTrueName());
        reportProductAdapter = new ReportProductAdapter(mContext, retailProductBeans, true);
        // A span count of 1 with vertical orientation gives a single-column list.
        staggeredGridLayoutManagerProdcut = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerviewCommodityInfomation.setLayoutManager(staggeredGridLayoutManagerProdcut);
        erpRecrclerviewCommodityInfomation.setAdapter(reportProductAdapter);
        getOrderByOrderId();
        // p is the tapped adapter position and indexes retailProductBeans directly; the item's
        // serial code travels to SNListActivity as extra "result".
        reportProductAdapter.setAllItemClickOrChangeListener(new ReportProductAdapter.AllItemClickOrChangeListener() {
            @Override
            public void onChange(int p) {
                Intent intent = new Intent(mContext, SNListActivity.class);
                intent.putExtra("result", retailProductBeans.get(p).getSerialCode());
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the order by order_id and fills the screen from the response's "result" object; a
     * failed response leaves every default in place.
     */
    private void getOrderByOrderId() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess(json)) return;
                JSONObject jsonObject = JSONObject.parseObject(json).getJSONObject("result");
                String handsBy = jsonObject.getString("handsBy");
                erpTvManager.setText(handsBy);
                JSONArray productList = jsonObject.getJSONArray("productList");
                // Products are appended after whatever the list already holds; nothing clears it
                // first.
                for (int i = 0; i < productList.size(); i++) {
                    JSONObject product = productList.getJSONObject(i);
                    RetailProductBean retailProductBean = new RetailProductBean();
                    retailProductBean.setSerialCode(product.getString("serialCode"));
                    retailProductBean.setGoodsNum(product.getString("goodsNum"));
                    retailProductBean.setGoods_id(product.getString("goods_id"));
                    retailProductBean.setProduct_id(product.getString("product_id"));
                    retailProductBean.setUnitPrice(product.getString("unitPrice"));
                    // String.valueOf accepts both a numeric 1 and a string "1"; a missing key
                    // becomes "null" and so marks the product as having no serial numbers.
                    retailProductBean.setHasSN(String.valueOf(product.get("hasSerialCode")).equals("1"));
                    retailProductBean.setColor(product.getString("color"));
                    retailProductBean.setProductName(product.getString("productName"));
                    retailProductBean.setRemark(product.getString("remark"));
                    retailProductBeans.add(retailProductBean);
                }
                String checkDate = jsonObject.getString("checkDate");

                String checkBy = jsonObject.getString("checkBy");
                String createdBy = jsonObject.getString("createdBy");
                String createdDate = jsonObject.getString("createdDate");

                // Each of the four audit fields is set only when it is non-empty and not the
                // literal text "null"; otherwise the view keeps its layout text.
                if (checkBy != null && !checkBy.isEmpty() && !checkBy.equals("") && !checkBy.equals("null")) {
                    erpTvCheckManager.setText(checkBy);//审核人
                }
                if (checkDate != null && !checkDate.isEmpty() && !checkDate.equals("") && !checkDate.equals("null")) {
                    erpTvCheckTime.setText(checkDate);//审核时间
                }
                if (createdBy != null && !createdBy.isEmpty() && !createdBy.equals("") && !createdBy.equals("null")) {
                    erpTvMakeManage.setText(createdBy);//制单人
                }
                if (createdDate != null && !createdDate.isEmpty() && !createdDate.equals("") && !createdDate.equals("null")) {
                    erpTvMakeTime.setText(createdDate);//制单时间
                }

                // One notify after the loop redraws the whole list at once.
                reportProductAdapter.notifyDataSetChanged();
            }
        };
        RequestParams params = new RequestParams("https://erp.example/ErpApi/api/service/erp/order/BSD/getOneOrder.service");
        params.addParameter("order_id", order_id);
        doNet.doGet(params.toString(), this, true);

    }

    /**
     * Shared formatter for the initial hand time and for picker results.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // millseconds is the picked instant in epoch milliseconds; it is formatted exactly like
        // the initial value.
        String text = getDateToString(millseconds);
        erpEtHandTime.setText(text);
    }

    /**
     * 时间戳转字符串
     */
    public String getDateToString(long time) {
        // Wraps the epoch milliseconds in a Date and formats it with sf.
        Date d = new Date(time);
        return sf.format(d);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_activity_report_details;
    }
}
