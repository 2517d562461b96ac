/*
 * Shows one invoice. On creation it fetches the invoice whose id arrives in the "invoice_id"
 * intent extra, fills a header view with the invoice's fields and lists the recharge orders tied
 * to it below. initView must build the adapter and header before the request goes out, because the
 * response callback writes into both. Pull-to-refresh is switched off, so the data loads once each
 * time the screen opens.
 */
package com.alverex.gxy.activitys.invoice;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.invoice.InvoiceInfoBean;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;

import org.xutils.http.RequestParams;

public class InvoiceDetailActivity extends CheckPermissionActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Adapter for the recharge orders; headView is set as its header, so the order rows start
     * below the invoice fields.
     */
    private ReportOrderAdapter mAdapter;
    /**
     * Inflated once in initView and filled later by the network callback; kept as a field so the
     * callback can reach it.
     */
    private View headView;

    //所有的初始化都写在这里--必须有(包括toolbar标题初始化)
    @Override
    protected void initTitle() {
        titleName.setText("发票信息");
        setBack(tlCustom);
    }


    //所有的View的实例化都在这里--必须有
    @Override
    protected void initView() {
        swipeLayout.setEnabled(false);

        //初始化 "发票信息"界面
        mAdapter = new ReportOrderAdapter(R.layout.item_invoice_not_layout);
        mAdapter.openLoadAnimation(5);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

        //head
        headView = LayoutInflater.from(mContext).inflate(R.layout.activity_invoice_head_layout, null);
        mAdapter.setHeaderView(headView);

        // The request is sent last, after the adapter and header exist, since its callback writes
        // into both.
        getInvoiceInfo();

    }


    /**
     * Copies each bean field into the header view with the matching id; the state text also picks
     * the color, with "待开票" getting one color and every other state a second one.
     */
    private void initHeadView(View headView, InvoiceInfoBean bean) {
        ((TextView) headView.findViewById(R.id.order_no)).setText(bean.getInvoice_no());
        ((TextView) headView.findViewById(R.id.order_states)).setText(bean.getInvoice_state());
        ((TextView) headView.findViewById(R.id.order_states)).setTextColor(bean.getInvoice_state().equals("待开票") ? 0xFF00BB14 :0xFF9C9C9C);
        ((TextView) headView.findViewById(R.id.order_money)).setText(String.valueOf(bean.getInvoice_money() + "元"));
        ((TextView) headView.findViewById(R.id.order_type)).setText(bean.getInvoice_type());
        ((TextView) headView.findViewById(R.id.order_name)).setText(bean.getInvoice_title());
        ((TextView) headView.findViewById(R.id.order_id_card)).setText(bean.getSocial_credit_code());
        ((TextView) headView.findViewById(R.id.order_bank)).setText(bean.getBank_name());
        ((TextView) headView.findViewById(R.id.order_bank_no)).setText(bean.getBank_no());
        ((TextView) headView.findViewById(R.id.order_address)).setText(bean.getRegister_address());
        ((TextView) headView.findViewById(R.id.order_phone)).setText(bean.getRegister_phone());

        // A null or empty remark hides the whole remark row instead of showing a blank value.
        if(bean.getInvoice_remark() == null || bean.getInvoice_remark().isEmpty()){
            headView.findViewById(R.id.llRemark).setVisibility(View.GONE);
        }else {
            ((TextView)headView.findViewById(R.id.order_remark)).setText(bean.getInvoice_remark());
        }

        // The image row follows the same rule; otherwise Glide loads the URL into the ImageView
        // asynchronously.
        if(bean.getInvoice_image() == null || bean.getInvoice_image().isEmpty()){
            headView.findViewById(R.id.llInvoiceImage).setVisibility(View.GONE);
        }else {
            Glide.with(mContext).load(bean.getInvoice_image()).into((ImageView) headView.findViewById(R.id.order_image));
        }

    }


    //发票关联的充值订单
    class ReportOrderAdapter extends BaseQuickAdapter<InvoiceInfoBean.RechargeOrderListBean, BaseViewHolder> {

        ReportOrderAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Binds one recharge order row: type 1 shows "支付宝" and any other value, 0 included, shows
         * "微信". The checkbox is hidden because rows here are only shown, not picked.
         */
        @Override
        protected void convert(final BaseViewHolder helper, final InvoiceInfoBean.RechargeOrderListBean item) {
            helper.setText(R.id.ir_money, String.valueOf(item.getAmount()));
            helper.setText(R.id.ir_status, item.getType() == 1 ? "支付宝" : "微信");
            helper.setText(R.id.time, item.getCreatedDate());
            helper.setText(R.id.reportorderid, item.getOrderNo());
            helper.getView(R.id.cb_select).setVisibility(View.GONE);
        }

    }


    /****** - - - - - - - - - - - - - - 以下是事件处理代码 - - - - - - - - - - - - - - *******/

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //获取"发票信息"
    private void getInvoiceInfo() {

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json,int id) {
                // The bean is parsed and shown only when jsonSuccess_msg accepts the response;
                // otherwise the header stays unfilled and the list empty.
                if(JsonUtil.jsonSuccess_msg(json)){

                    //解析结果
                    InvoiceInfoBean invoiceInfoBean = JSON.parseObject(json).getObject("result",new TypeToken<InvoiceInfoBean>(){}.getType());

                    initHeadView(headView,invoiceInfoBean);

                    // setNewData replaces any existing rows with this invoice's recharge order
                    // list.
                    mAdapter.setNewData(invoiceInfoBean.getRechargeOrderList());

                }
            }
        };

        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/invoice/getOneInvoiceInfoByInvoice_id.service");
        // The id is the extra put by the invoice list screen on row tap; getStringExtra gives null
        // if it is missing.
        params.addParameter("invoice_id",getIntent().getStringExtra("invoice_id"));

        doNet.doGet(params.toString(),mContext,false);
    }


    @Override
    protected String[] getNeedPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }


    @Override
    protected int getLayoutId() {
        // Uses the same layout as the invoice list screen, which is why a SwipeRefreshLayout is
        // present here and disabled in initView.
        return R.layout.activity_repair_orders;
    }
    @Override
    protected void initData() {

    }

}
