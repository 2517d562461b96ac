/*
 * Shows the payment lines of a saved purchase order read-only, with each row copying the type and
 * amount from the shared PurchasePayWayBean list. No listeners are attached and nothing is written
 * back to the list.
 */
package com.alverex.gxy.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.PurchasePayWayBean;

import java.util.ArrayList;

public class PurchaseProductPayWayDetailsAdapter extends RecyclerView.Adapter<PurchaseProductPayWayDetailsAdapter.ViewHolder> {


    //商品列表
    private ArrayList<PurchasePayWayBean> purchasePayWayBeanArrayList;
    private Context context;

    public PurchaseProductPayWayDetailsAdapter(Context context, ArrayList<PurchasePayWayBean> purchasePayWayBeanArrayList) {
        this.purchasePayWayBeanArrayList = purchasePayWayBeanArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public PurchaseProductPayWayDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.erp_realpayitems_details, parent, false);
        PurchaseProductPayWayDetailsAdapter.ViewHolder holder = new PurchaseProductPayWayDetailsAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseProductPayWayDetailsAdapter.ViewHolder holder, final int position) {

        //获取支付方式
        String payType = purchasePayWayBeanArrayList.get(position).getPayType();

        // The type is shown as stored, with no fallback to a default entry.
        holder.erp_tv_payWay.setText(payType);

        //支付金额
        String payAmount = purchasePayWayBeanArrayList.get(position).getPayAmount();
        // An empty amount leaves the field empty.
        if (payAmount == null || payAmount.equals("") || payAmount.isEmpty()){
            // Holders here can be recycled, so clearing the text stops a reused row from keeping
            // an amount bound for another position.
            holder.payMoney.setText("");
        }else{
            holder.payMoney.setText(payAmount);
        }


    }

    @Override
    public int getItemCount() {
        return purchasePayWayBeanArrayList.size();
    }



    /**
     * Caches the type label and the amount field, which use the same ids as the editable pay-way
     * row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView erp_tv_payWay;
        private EditText payMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            //支付方式
            erp_tv_payWay = (TextView)
                    itemView.findViewById(R.id.erp_tv_payWay);


            //实付金额
            payMoney = (EditText)
                    itemView.findViewById(R.id.payMoney);
        }
    }
}
