/*
 * Binds DepotAddBean rows to the same depot row layout, with the action button, the name from
 * getName and a formatted contact phone. The button label and the first-row hiding choice are
 * fixed at construction, and BaseQuickAdapter calls convert once for each bound row.
 */
package com.alverex.gxy.erp.adapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.DepotAddBean;

import java.util.List;

public class DepotManageAddAdapter extends BaseQuickAdapter<DepotAddBean,BaseViewHolder> {
    private  String btnName;
    private Boolean needHideFirst;
    public DepotManageAddAdapter(int layoutResId, List<DepotAddBean> data,String btnName,Boolean needHideFirst) {
        super(layoutResId,data);
        this.btnName=btnName;
        this.needHideFirst=needHideFirst;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepotAddBean item) {
        helper.addOnClickListener(R.id.erp_depotmanage_btn_action);
        Button view = helper.getView(R.id.erp_depotmanage_btn_action);
        // needHideFirst is unboxed and must be non-null. The explicit VISIBLE branch is needed
        // because rows are recycled, so a view hidden at position 0 can be reused lower down.
        if (needHideFirst&&helper.getLayoutPosition()==0){
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.erp_depotmanage_btn_action,btnName);
        helper.setText(R.id.erp_depotmanage_tv_name,item.getName());
        helper.setText(R.id.erp_depotmanage_tv_concact_phone,mContext.getString(R.string.concact_phone,item.getContactPhone()));
    }
}
