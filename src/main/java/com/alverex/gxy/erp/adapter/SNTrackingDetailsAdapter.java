/*
 * Fills a read-only serial-tracking history row with a bean's date, order type, order id,
 * description and handler, plus one line that joins store name and authentication status.
 */
package com.alverex.gxy.erp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.SNTrackingDetailsBean;

import java.util.List;

public class SNTrackingDetailsAdapter extends BaseQuickAdapter<SNTrackingDetailsBean, BaseViewHolder> {

    public SNTrackingDetailsAdapter(int layoutResId, List<SNTrackingDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SNTrackingDetailsBean snTrackingDetailsBean) {
        helper.setText(R.id.erp_tv_time,snTrackingDetailsBean.getCreatedDate());
        helper.setText(R.id.erp_tv_type,snTrackingDetailsBean.getOrderType());
        helper.setText(R.id.erp_tv_orderId,snTrackingDetailsBean.getOrder_id());
        helper.setText(R.id.erp_tv_commodityInfo,snTrackingDetailsBean.getDescribtions());
        helper.setText(R.id.erp_tv_manage,snTrackingDetailsBean.getHandsBy());
        // The status is wrapped in square brackets after the store name, so store "Main" with
        // status "OK" shows Main[OK].
        helper.setText(R.id.erp_tv_more,snTrackingDetailsBean.getStoreName()+"["+snTrackingDetailsBean.getAuthenStatus()+"]");

    }
}
