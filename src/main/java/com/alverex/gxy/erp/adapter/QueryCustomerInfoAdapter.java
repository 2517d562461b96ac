/*
 * Fills one row of a customer list with the customer's name and phone number; the caller passes
 * the row layout, which must hold both text views used in convert.
 */
package com.alverex.gxy.erp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.CustomerInfoBean;

import java.util.List;

/**
 * 客户查询列表适配器：客户姓名与手机号
 */
public class QueryCustomerInfoAdapter extends BaseQuickAdapter<CustomerInfoBean, BaseViewHolder> {

    public QueryCustomerInfoAdapter(int layoutResId, List<CustomerInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerInfoBean item) {
        helper.setText(R.id.textViewCustomerName, item.getCustomerName());
        helper.setText(R.id.textViewCustomerPhone, item.getCustomerPhone());
    }
}
