/*
 * Binds advance-audit records into rows built from a layout id the caller passes in. Each row
 * shows the date and order id on one line, plus status, description, handler and store name. Taps
 * on the row's deny and confirm views go out through the base adapter's child-click listener.
 */
package com.alverex.gxy.erp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.AdvanceAuditBean;

import java.util.List;

public class AdvanceAuditAdapter extends BaseQuickAdapter<AdvanceAuditBean, BaseViewHolder> {

    public AdvanceAuditAdapter(int layoutResId, List<AdvanceAuditBean> data) {

        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {

        super.onBindViewHolder(holder, positions);
    }


    @Override
    protected void convert(BaseViewHolder helper, AdvanceAuditBean advanceAuditBean) {

        // Registering these ids makes BaseQuickAdapter pass taps on them, with the row position,
        // to the item-child click listener set on the adapter.
        helper.addOnClickListener(R.id.erp_tv_advanceAudit_deny);
        helper.addOnClickListener(R.id.erp_tv_advanceAudit_sure);

        helper.setText(R.id.erp_tv_advanceAudit_basicInfo, advanceAuditBean.getCreatedDate() + " " + advanceAuditBean.getOrder_id());
        helper.setText(R.id.erp_tv_advanceAudit_status, advanceAuditBean.getAuthenStatus());
        helper.setText(R.id.erp_tv_advanceAudit_description, advanceAuditBean.getDescribtions());
        helper.setText(R.id.erp_tv_advanceAudit_handsBy, advanceAuditBean.getHandsBy());
        helper.setText(R.id.erp_tv_advanceAudit_shopName, "门店：" + advanceAuditBean.getStoreName());
    }
}
