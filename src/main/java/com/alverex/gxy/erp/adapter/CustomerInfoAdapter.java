/*
 * Lists customers by name and phone, and hands the whole CustomerInfoBean of a tapped row to the
 * ItemClickListener. That listener is stored through setAllItemClickOrChangeListener, the only
 * setter, and must be set before any row is tapped. The bean list is kept by reference, so the
 * caller's later changes to it appear once the adapter is notified.
 */
package com.alverex.gxy.erp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.erp.bean.CustomerInfoBean;

import java.util.ArrayList;

/**
 * 客户信息列表适配器
 */
public class CustomerInfoAdapter extends RecyclerView.Adapter<CustomerInfoAdapter.ViewHolder> {

    private Context context;
    private ArrayList<CustomerInfoBean> customerInfoBeans;
    private ItemClickListener itemClickListener;

    public CustomerInfoAdapter(Context context, ArrayList<CustomerInfoBean> customerInfoBeans) {
        this.context = context;
        this.customerInfoBeans = customerInfoBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.erp_customer_queryitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Holders are not reused across positions, so each click listener keeps the position it
        // was bound with.
        holder.setIsRecyclable(false);
        holder.textViewCustomerName.setText(customerInfoBeans.get(position).getCustomerName());
        holder.textViewCustomerPhone.setText(customerInfoBeans.get(position).getCustomerPhone());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is fetched at tap time from whatever the list holds at that index.
                // itemClickListener is called directly, which is why it must be set first.
                itemClickListener.onClick(customerInfoBeans.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return customerInfoBeans.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewCustomerName, textViewCustomerPhone;


        public ViewHolder(View itemView) {
            super(itemView);
            textViewCustomerName = itemView.findViewById(R.id.textViewCustomerName);
            textViewCustomerPhone = itemView.findViewById(R.id.textViewCustomerPhone);
        }
    }

    /**
     * Stores the row-tap listener; a later call replaces the earlier one.
     */
    public void setAllItemClickOrChangeListener(ItemClickListener listener) {
        itemClickListener = listener;
    }


    /**
     * Receives the tapped row's bean itself rather than its position.
     */
    public interface ItemClickListener {

        void onClick(CustomerInfoBean customerInfoBean);
    }
}
