/*
 * Binds the transfer-order list for the main screen. Each row offers delete, modify and view
 * actions through the base adapter's child-click listener. Rows whose status is "草稿箱" or "被驳回"
 * show the draft-info layout and hide the view button erp_tv_allocation_show, and every other
 * status does the reverse. The status text itself is shown as stored.
 */
package com.alverex.gxy.erp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.AllocationListBean;

import java.util.List;

/**
 * 调拨单 主界面
 */
public class AllocationListAdapter extends BaseQuickAdapter<AllocationListBean, BaseViewHolder> {

    public AllocationListAdapter(int layoutResId, List<AllocationListBean> data) {

        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {

        super.onBindViewHolder(holder, positions);
    }


    @Override
    protected void convert(BaseViewHolder helper, AllocationListBean allocationListBean) {

        // The three ids are reported to the item-child click listener with the row position. Which
        // of them the user can reach depends on the visibility set below.
        helper.addOnClickListener(R.id.erp_tv_allocation_delete);
        helper.addOnClickListener(R.id.erp_tv_allocation_modify);
        helper.addOnClickListener(R.id.erp_tv_allocation_show);

        helper.setText(R.id.erp_tv_allocation_basicInfo, allocationListBean.getCreatedDate() + " " + allocationListBean.getOrder_id());
        helper.setText(R.id.erp_tv_allocation_status, allocationListBean.getAuthenStatus());
        helper.setText(R.id.erp_tv_allocation_commodityInfo, allocationListBean.getDescribtions());
        helper.setText(R.id.erp_tv_allocation_treasury, "入库方：" + allocationListBean.getToStoreName());
        // Appending "" makes setText receive a string whatever getHandsBy2 returns.
        helper.setText(R.id.erp_tv_allocation_agent, allocationListBean.getHandsBy2() + "");


        LinearLayout erp_linearLayout_allocation_draftInfo = helper.getView(R.id.erp_linearLayout_allocation_draftInfo);
        TextView textView = helper.getView(R.id.erp_tv_allocation_show);
        //草稿箱 或 被驳回
        if (allocationListBean.getAuthenStatus().equals("草稿箱") || allocationListBean.getAuthenStatus().equals("被驳回")) {

            erp_linearLayout_allocation_draftInfo.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else {
            erp_linearLayout_allocation_draftInfo.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
