/*
 * Binds transfer orders for the receiving side. A row's status text and its visible footer both
 * depend only on whether the stored status equals "已过账". Orders with that status read "接收完成" and
 * show erp_tv_show. All others read "接收中" and show the draft-info layout instead.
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
 * 调拨单 入库列表
 */
public class AllocationInAdapter extends BaseQuickAdapter<AllocationListBean, BaseViewHolder> {


    public AllocationInAdapter(int layoutResId, List<AllocationListBean> data) {

        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {

        super.onBindViewHolder(holder, positions);
    }


    @Override
    protected void convert(BaseViewHolder helper, AllocationListBean allocationListBean) {

        // Taps on these two views reach the adapter's item-child click listener with the row
        // position.
        helper.addOnClickListener(R.id.erp_tv_deny);
        helper.addOnClickListener(R.id.erp_tv_accpet);

        helper.setText(R.id.erp_tv_basicInfo, allocationListBean.getCreatedDate() + " " + allocationListBean.getOrder_id());
        helper.setText(R.id.erp_tv_status, allocationListBean.getAuthenStatus().equals("已过账") ? "接收完成" : "接收中");
        helper.setText(R.id.erp_tv_commodityInfo, allocationListBean.getDescribtions());
        helper.setText(R.id.erp_tv_treasury, "入库方：" + allocationListBean.getToStoreName());
        // Appending "" turns the handler value into a string before setText, so a null value shows
        // as "null".
        helper.setText(R.id.erp_tv_agent, allocationListBean.getHandsBy2() + "");


        LinearLayout erp_linearLayout_allocation_draftInfo = helper.getView(R.id.erp_linearLayout_allocation_draftInfo);
        TextView textView = helper.getView(R.id.erp_tv_show);
        //已过账
        if (allocationListBean.getAuthenStatus().equals("已过账")) {

            erp_linearLayout_allocation_draftInfo.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        } else {
            erp_linearLayout_allocation_draftInfo.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        }
    }
}
