/*
 * Shows one order summary per PurchaseProductListBean in a retail order list: date and order id,
 * status, description, total and amount paid. Delete, modify and show taps are registered as child
 * clicks for the host to handle, and the status decides which of those actions are visible.
 */
package com.alverex.gxy.erp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.PurchaseProductListBean;

import java.util.List;

public class RetailListAdapter extends BaseQuickAdapter<PurchaseProductListBean, BaseViewHolder> {


    public RetailListAdapter(int layoutResId, List<PurchaseProductListBean> data) {
        super(layoutResId, data);

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseProductListBean retailListBean) {
        // Registered child views are reported through the base adapter's child-click listener
        // rather than being handled here.
        helper.addOnClickListener(R.id.erp_tv_purchaseOrder_delete);
        helper.addOnClickListener(R.id.erp_tv_purchaseOrder_modify);
        helper.addOnClickListener(R.id.erp_tv_purchaseOrder_show);
        helper.setText(R.id.erp_tv_purchaseOrder_basicInfo,retailListBean.getCreatedDate()+" "+ retailListBean.getOrder_id());
        helper.setText(R.id.erp_tv_purchaseOrder_status,retailListBean.getAuthenStatus());
        helper.setText(R.id.erp_tv_purchaseOrder_commodityInfo,retailListBean.getDescribtions());
        // Amounts are added as given after "合计：¥" (total) and "实付：¥" (paid); for example, a total
        // of 120 gives "合计：¥120".
        helper.setText(R.id.erp_tv_purchaseOrder_allMoney,"合计："+"¥"+ retailListBean.getTotalAmount());
        helper.setText(R.id.erp_tv_purchaseOrder_realPay,"实付："+"¥"+ retailListBean.getActualPay());

        LinearLayout erp_linearLayout_purchaseOrder_draftInfo = helper.getView(R.id.erp_linearLayout_purchaseOrder_draftInfo);
        TextView erp_tv_purchaseOrder_show = helper.getView(R.id.erp_tv_purchaseOrder_show);
        // Only drafts ("草稿箱") and rejected orders ("被驳回") get the draft action row, and every
        // other status gets just the show button. Both branches set both views because rows are
        // reused.
        if (retailListBean.getAuthenStatus().equals("草稿箱")||retailListBean.getAuthenStatus().equals("被驳回")){
            erp_linearLayout_purchaseOrder_draftInfo.setVisibility(View.VISIBLE);
            erp_tv_purchaseOrder_show.setVisibility(View.GONE);
        }else {

            erp_linearLayout_purchaseOrder_draftInfo.setVisibility(View.GONE);
            erp_tv_purchaseOrder_show.setVisibility(View.VISIBLE);
        }

    }
}
