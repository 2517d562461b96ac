/*
 * Lists saved return addresses, each showing a name, a phone, an address, and either a "default"
 * tag or a "set as default" button. The edit icon opens UpdateAddressActivity with the row's
 * fields. Delete and set-default post an EventBean with code 201 or 202 and the returnId on the
 * default EventBus, leaving the work to a subscriber. Tapping a row posts the chosen address as
 * JSON in a MessageWrap tagged "2" and then finishes the hosting Activity, which is how a
 * selection is returned. The constructor copies the initial list, and loadMore appends further
 * pages.
 */
package com.alverex.gxy.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;
import com.alverex.gxy.activitys.maintenance.UpdateAddressActivity;
import com.alverex.gxy.bean.MessageWrap;
import com.alverex.gxy.bean.address.ReturnAddressListResultBean;
import com.alverex.gxy.bean.event.EventBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryAddressAdapter extends RecyclerView.Adapter<HistoryAddressAdapter.HistoryAddressViewHolder> {

    /**
     * Despite its name, this field holds the address records. The constructor copies the caller's
     * entries into it, so later add or remove calls on the caller's list do not change the
     * adapter.
     */
    private List<ReturnAddressListResultBean> createdDate = new ArrayList<>();
    /**
     * The context is kept as an Activity because selecting a row calls finish() on it.
     */
    private Activity context;

    public HistoryAddressAdapter(Activity context, List<ReturnAddressListResultBean> date) {
        this.context = context;
        this.createdDate.addAll(date);
    }

    @Override
    public HistoryAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_address, parent, false);
        HistoryAddressViewHolder holder = new HistoryAddressViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final HistoryAddressViewHolder holder, final int position) {
        // The row's values are captured as finals so the click listeners below use the values from
        // this bind.
        final ReturnAddressListResultBean data = createdDate.get(position);
        final String name = data.getName();
        holder.tvHistoryAddressName.setText(name);
        final String phone = data.getPhone();
        holder.tvHistoryAddressPhone.setText(phone);
        final String address = data.getReturnAddress();
        holder.tvHistoryAddressLocation.setText(address);
        final String returnId = data.getReturnId();
        // isDefault 0 shows the "set as default" button and hides the default tag. Any other
        // value, such as 1, does the reverse.
        if (data.getIsDefault() == 0) {
            holder.tvHistoryAddressDefault.setVisibility(View.GONE);
            holder.tvShippingAddressDefault.setVisibility(View.VISIBLE);
        } else {
            holder.tvShippingAddressDefault.setVisibility(View.GONE);
            holder.tvHistoryAddressDefault.setVisibility(View.VISIBLE);
        }

        holder.imgShippingAddressUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen receives the four fields as extras under "name", "phone",
                // "address" and "returnId".
                Intent intent = new Intent(context, UpdateAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putString("phone", phone);
                bundle.putString("address", address);
                bundle.putString("returnId", returnId);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        holder.imgShippingAddressDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the event is posted and the row stays in the list, so the subscriber has to
                // reload or rebuild the adapter.
                String id = data.getReturnId();
                EventBean bean = new EventBean();
                // delete address
                bean.setCode(201);
                bean.setMessage(id);
                EventBus.getDefault().post(bean);
            }
        });

        holder.tvShippingAddressDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting code 202 with the id leaves the view unchanged, so the default tag only
                // moves once the list is rebound with fresh data.
                String id = data.getReturnId();
                EventBean bean = new EventBean();
                // set as default address
                bean.setCode(202);
                bean.setMessage(id);
                EventBus.getDefault().post(bean);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen address is packed as JSON under name, address, phone and returnId. A
                // null field leaves its key out, because JSONObject.put with a null value removes
                // the mapping.
                JSONObject object = new JSONObject();
                try {
                    object.put("name",name);
                    object.put("address",address);
                    object.put("phone",phone);
                    object.put("returnId",returnId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The event is posted before finish() so that a subscriber receives the selection
                // as this screen closes.
                EventBus.getDefault().post(new MessageWrap<String>("2", object.toString()));
                context.finish();
            }
        });

    }

    @Override
    public int getItemCount() {
        return createdDate.size();
    }

    /**
     * Appends another page of addresses and redraws the whole list.
     */
    public void loadMore(List<ReturnAddressListResultBean> data) {
        this.createdDate.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The holder caches the row's views once, so binding avoids repeated findViewById calls.
     */
    public class HistoryAddressViewHolder extends RecyclerView.ViewHolder {
        private TextView tvHistoryAddressName;
        private TextView tvHistoryAddressPhone;
        private TextView tvHistoryAddressLocation;
        private ImageView imgShippingAddressDelete;
        private ImageView imgShippingAddressUpdate;
        private TextView tvShippingAddressDefault;
        private TextView tvHistoryAddressDefault;

        public HistoryAddressViewHolder(View itemView) {
            super(itemView);
            tvHistoryAddressName = (TextView) itemView.findViewById(R.id.tvHistoryAddressName);
            tvHistoryAddressPhone = (TextView) itemView.findViewById(R.id.tvHistoryAddressPhone);
            tvHistoryAddressLocation = (TextView) itemView.findViewById(R.id.tvHistoryAddressLocation);
            imgShippingAddressDelete = (ImageView) itemView.findViewById(R.id.imgShippingAddressDelete);
            imgShippingAddressUpdate = (ImageView) itemView.findViewById(R.id.imgShippingAddressUpdate);
            tvShippingAddressDefault = (TextView) itemView.findViewById(R.id.tvShippingAddressDefault);
            tvHistoryAddressDefault = (TextView) itemView.findViewById(R.id.tvHistoryAddressDefault);
        }
    }
}
