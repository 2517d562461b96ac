/*
 * Binds RepairManage records into list rows through BaseQuickAdapter, filling store, repair and
 * policy numbers, user, phone, insure type and dates, a status label with a matching background,
 * and a star rating row. Tapping a row opens RepairManageDetailActivity for a result with request
 * code 96, so the context must be a RepairManageActivity. A button bar with maintenance actions
 * appears only for some approved records. Each button starts its own screen with an id taken from
 * the record.
 */
package com.alverex.gxy.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.dailishang.RepairManageActivity;
import com.alverex.gxy.activitys.dailishang.datastatistics.RepairManageDetailActivity;
import com.alverex.gxy.activitys.maintenance.RepairBillActivity;
import com.alverex.gxy.activitys.maintenance.StoreSelectMaintenceActivity;
import com.alverex.gxy.bean.RepairManage;
import com.alverex.gxy.common.MyApplication;
import com.alverex.gxy.utils.TypeUtil;

public class RepairManageForAgentAdapter extends BaseQuickAdapter<RepairManage,BaseViewHolder> {
    /**
     * Compared with "1" in convert to decide whether the button bar may appear, so it must not be
     * null.
     */
    private String type;

    public RepairManageForAgentAdapter(int layoutResId, final String type) {
        super(layoutResId);
        this.type=type;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext,RepairManageDetailActivity.class);
                // The report order number is passed to the detail screen under the key area_id.
                intent.putExtra("area_id",getData().get(position).getReportOrderNo());
                ((RepairManageActivity)mContext).startActivityForResult(intent,96);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final RepairManage item) {
        String orderStateAwith2 = TypeUtil.getOrderStateAwith2(item.getAuthenStatus());
        helper.setBackgroundRes(R.id.card_dealwith, TypeUtil.getOrderStateDrawablewith2(item.getAuthenStatus()));
        helper.setText(R.id.name, item.getStoreName());
        helper.setText(R.id.card_dealwith, orderStateAwith2);
        helper.setText(R.id.baoxiudanhao,item.getReportOrderNo());
        helper.setText(R.id.baoxiuriqi,item.getReportDate());
        helper.setText(R.id.baodanhao,item.getOrderNo());
        helper.setText(R.id.toubaoren,item.getUserName());
        helper.setText(R.id.shoujixinghao,item.getPhoneName());
        helper.setText(R.id.toubaodangwei,item.getInsureTypeName());
        helper.setText(R.id.toubaoriqi,item.getCreatedDate());

        // A star level of 0 hides the rating row; any other value shows that many stars, e.g. 3
        // gives "★★★".
        if(item.getStar_level() != 0){
            helper.setVisible(R.id.llLevel,true);
            helper.setText(R.id.card_level, getLevelText(item.getStar_level()));
        } else {
            helper.setGone(R.id.llLevel,false);
        }

        // The bar needs all four conditions: the label "已通过", an item type other than 5, an
        // adapter type of "1", and a current user whose type is not 6. Every branch sets
        // visibility explicitly because a recycled row would otherwise keep the buttons of the
        // record it showed before.
        if (orderStateAwith2.equals("已通过")&&item.getType()!=5&&type.equals("1")
                &&MyApplication.mUser.getUserType()!=6) {

            helper.setVisible(R.id.ll_button, true);
            // Store selection is offered only while isRepair is 0, and it passes reported_id to
            // the selection screen.
            if(item.getIsRepair()==0) {
                helper.setVisible(R.id.tv_maintenance_select, true);
                helper.setOnClickListener(R.id.tv_maintenance_select, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext,StoreSelectMaintenceActivity.class);
                        intent.putExtra("reported_id",item.getReported_id());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                helper.setVisible(R.id.tv_maintenance_select, false);
            }
            // The repair bill button needs a non-empty repair_id, which is passed on to
            // RepairBillActivity.
            if(item.getRepair_id()!= null && !item.getRepair_id().isEmpty()){
                helper.setVisible(R.id.tv_maintenance_point, true);
                helper.setOnClickListener(R.id.tv_maintenance_point, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext,RepairBillActivity.class);
                        intent.putExtra("repair_id",item.getRepair_id());
                        mContext.startActivity(intent);
                    }
                });
            } else {
                helper.setVisible(R.id.tv_maintenance_point, false);
            }
        } else {
            helper.setGone(R.id.ll_button, false);
        }
    }

    /**
     * Appends one ★ per level, so a level of 0 or below gives an empty string.
     */
    private String getLevelText(int star_level){
        StringBuilder builder = new StringBuilder();
        for (int i=0;i<star_level;i++){
            builder.append("★");
        }
        return builder.toString();
    }
}
