/*
 * Fills one staff row with real name, account name and role name; the caller supplies the row
 * layout, which must contain the three text views used in convert.
 */
package com.alverex.gxy.erp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.StaffListBean;

import java.util.List;

/**
 * 员工列表适配器：姓名、账号、岗位
 */
public class StaffListAdapter extends BaseQuickAdapter<StaffListBean, BaseViewHolder> {

    public StaffListAdapter(int layoutResId, List<StaffListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffListBean item) {
        helper.setText(R.id.erp_tv_staff_trueName, item.getTrueName());
        helper.setText(R.id.erp_tv_staff_userName, item.getUserName());
        helper.setText(R.id.erp_tv_staff_roleName, item.getRoleName());
    }
}
