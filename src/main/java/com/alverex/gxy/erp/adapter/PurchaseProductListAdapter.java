/*
 * Binds purchase-order summary rows for a list screen built on BaseQuickAdapter. convert fills in
 * the creation date with the order id, the status, the description, the total and the amount paid.
 * It also registers three child buttons whose taps go to the host's item-child click listener. The
 * status text decides which action controls the row offers.
 */
package com.alverex.gxy.erp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.PurchaseProductListBean;

import java.util.List;

public class PurchaseProductListAdapter extends BaseQuickAdapter<PurchaseProductListBean, BaseViewHolder> {




    public PurchaseProductListAdapter(int layoutResId, @Nullable List<PurchaseProductListBean> data) {
        super(layoutResId, data);
    }



    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        // Adds nothing to the base binding, which in BaseQuickAdapter calls convert for each data
        // row.
        super.onBindViewHolder(holder, positions);
    }



    @Override
    protected void convert(BaseViewHolder helper, PurchaseProductListBean purchaseProductListBean) {

        // Only these ids raise item-child clicks, so taps on delete, modify and view reach the
        // screen's listener with this row's position.
        helper.addOnClickListener(R.id.erp_tv_purchaseOrder_delete);
        helper.addOnClickListener(R.id.erp_tv_purchaseOrder_modify);
        helper.addOnClickListener(R.id.erp_tv_purchaseOrder_show);

        //开单时间和订单编号
        helper.setText(R.id.erp_tv_purchaseOrder_basicInfo,purchaseProductListBean.getCreatedDate() + " " + purchaseProductListBean.getOrder_id());

        //状态
        helper.setText(R.id.erp_tv_purchaseOrder_status,purchaseProductListBean.getAuthenStatus());

        //商品描述
        helper.setText(R.id.erp_tv_purchaseOrder_commodityInfo,purchaseProductListBean.getDescribtions());

        //合计
        helper.setText(R.id.erp_tv_purchaseOrder_allMoney,"合计：¥" + purchaseProductListBean.getTotalAmount());

        //实付
        helper.setText(R.id.erp_tv_purchaseOrder_realPay,"实付：¥" + purchaseProductListBean.getActualPay());


        // 根据状态切换显示
        LinearLayout draftInfoLayout = (LinearLayout) helper.getView(R.id.erp_linearLayout_purchaseOrder_draftInfo);
        TextView purchaseOrder_show = (TextView) helper.getView(R.id.erp_tv_purchaseOrder_show);

        // Draft (草稿箱) and rejected (被驳回) orders show the draft action layout and hide the view
        // button, and any other status does the reverse. getAuthenStatus must not return null
        // here, because equals is called on it.
        if (purchaseProductListBean.getAuthenStatus().equals("草稿箱") || purchaseProductListBean.getAuthenStatus().equals("被驳回")) {
            draftInfoLayout.setVisibility(View.VISIBLE);
            purchaseOrder_show.setVisibility(View.GONE);
        } else {
            draftInfoLayout.setVisibility(View.GONE);
            purchaseOrder_show.setVisibility(View.VISIBLE);
        }


    }
}
