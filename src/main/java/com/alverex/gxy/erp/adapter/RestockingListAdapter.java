/*
 * Shows one row per restocking document through BaseQuickAdapter, which calls convert for each
 * item with a helper that wraps the row's views. Each row prints the date with the order id, the
 * status, a description, the total and the amount actually paid. It also registers its delete,
 * modify and show views for the adapter's child-click callback. The status decides which controls
 * appear: draft and rejected documents show the draft group, and all others show only the show
 * button.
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

//补货单据列表的adapter
public class RestockingListAdapter extends BaseQuickAdapter<PurchaseProductListBean, BaseViewHolder> {

    public RestockingListAdapter(int layoutResId, List<PurchaseProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        // Only delegates to the base class, which in turn calls convert.
        super.onBindViewHolder(holder, positions);

    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseProductListBean restockingListBean)  {
        //对一行中的各个组件绑定单击事件
        helper.addOnClickListener(R.id.erp_tv_delete);
        helper.addOnClickListener(R.id.erp_tv_modify);
        helper.addOnClickListener(R.id.erp_tv_show);

        //对一行中的各个组件进行写入数据
        helper.setText(R.id.erp_tv_basicInfo,restockingListBean.getCreatedDate()+" "+restockingListBean.getOrder_id());
        helper.setText(R.id.erp_tv_status,restockingListBean.getAuthenStatus());//订单状态
        helper.setText(R.id.erp_tv_commodityInfo,restockingListBean.getDescribtions());//商品信息描述
        helper.setText(R.id.erp_tv_detail_left,"合计:¥"+restockingListBean.getTotalAmount());//合计金额
        helper.setText(R.id.erp_tv_detail_right,"实收:¥"+restockingListBean.getActualPay());

        LinearLayout linearLayout = helper.getView(R.id.erp_linearLayout_draftInfo);
        TextView show = helper.getView(R.id.erp_tv_show);
        //根据状态设置按钮状态
        String authenStatus = restockingListBean.getAuthenStatus();
        // Compared as exact strings. Any status other than these two hides the draft group and
        // shows the show button instead.
        if (!authenStatus.equals("草稿箱")&&!authenStatus.equals("被驳回")){
            linearLayout.setVisibility(View.GONE);
            show.setVisibility(View.VISIBLE);
        }else {
            linearLayout.setVisibility(View.VISIBLE);
            show.setVisibility(View.GONE);
        }
    }
}
