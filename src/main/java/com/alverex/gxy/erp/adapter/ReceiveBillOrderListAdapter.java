/*
 * Binds each purchase-order bean to one receipt-list row. It fills the date-and-id line, status,
 * description and total, and registers the delete, modify and show buttons as child-click targets.
 * It then switches which controls appear based on the status text. Whoever listens for child
 * clicks on this adapter handles the taps.
 */
package com.alverex.gxy.erp.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.PurchaseProductListBean;

import java.util.List;

/**
 * 收货单列表适配器
 */
public class ReceiveBillOrderListAdapter extends BaseQuickAdapter<PurchaseProductListBean, BaseViewHolder> {
    public ReceiveBillOrderListAdapter(int layoutResId, @Nullable List<PurchaseProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Adds nothing to the base binding, which in turn calls convert.
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseProductListBean purchaseProductListBean) {
        helper.addOnClickListener(R.id.erp_tv_delete);
        helper.addOnClickListener(R.id.erp_tv_modify);
        helper.addOnClickListener(R.id.erp_tv_show);

        String basicinfo = purchaseProductListBean.getCreatedDate() + " " + purchaseProductListBean.getOrder_id();
        helper.setText(R.id.erp_tv_basicInfo, basicinfo);
        helper.setText(R.id.erp_tv_status, purchaseProductListBean.getAuthenStatus());
        helper.setText(R.id.erp_tv_commodityInfo, purchaseProductListBean.getDescribtions());
        helper.setText(R.id.erp_tv_allMoney, "合计：¥" + purchaseProductListBean.getTotalAmount()); //这里需要总数和

        LinearLayout erp_linearLayout_purchaseOrder_draftInfo = helper.getView(R.id.erp_linearLayout_draftInfo);//草稿箱的container

        TextView erp_tv_purchaseOrder_show = helper.getView(R.id.erp_tv_show);

        // Drafts (草稿箱) and rejected orders (被驳回) show the draft controls and hide the show button,
        // and any other status does the reverse. Both branches set both views because a recycled
        // row keeps its last visibility. getAuthenStatus must not return null here.
        if (purchaseProductListBean.getAuthenStatus().equals("草稿箱") || purchaseProductListBean.getAuthenStatus().equals("被驳回")) {
            erp_linearLayout_purchaseOrder_draftInfo.setVisibility(View.VISIBLE);
            erp_tv_purchaseOrder_show.setVisibility(View.GONE);
        } else {
            erp_linearLayout_purchaseOrder_draftInfo.setVisibility(View.GONE);
            erp_tv_purchaseOrder_show.setVisibility(View.VISIBLE);
        }


    }
}
