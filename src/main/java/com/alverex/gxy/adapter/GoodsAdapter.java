/*
 * Shows mall goods cards with a name, a price and the first picture taken from a JSON array of
 * image URLs. Items collect in the adapter's own list through addAllData, which refreshes the
 * view. Row taps and the delete and deal-with controls each report the row position, read from
 * view tags, to one OnItemClickListener set by the caller.
 */
package com.alverex.gxy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.StoreMallDetail;
import com.alverex.gxy.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * The adapter owns this list, and getDataList returns the same instance, so edits made through
     * it change what is displayed.
     */
    private ArrayList<StoreMallDetail> dataList = new ArrayList<>();

    public ArrayList<StoreMallDetail> getDataList() {
        return dataList;
    }

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    public void addAllData(List<StoreMallDetail> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * This empties the list without notifying, so the view refreshes only on the next addAllData
     * or notify call.
     */
    public void clearData() {
        dataList.clear();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        ImageView im;
        TextView name;
        TextView price;
        LinearLayout delete;
        TextView dealwith;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            im = (ImageView) itemView.findViewById(R.id.card_image);
            name = (TextView) itemView.findViewById(R.id.card_name);
            price = (TextView) itemView.findViewById(R.id.card_price);
            delete = (LinearLayout) itemView.findViewById(R.id.card_del);
            dealwith = (TextView) itemView.findViewById(R.id.card_dealwith);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The adapter itself handles row taps, and onClick reads the position back from the view's
        // tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        StoreMallDetail data = dataList.get(position);
        // goodsImageUrls must be JSON array text such as ["a.jpg","b.jpg"] with at least one
        // entry, because only element 0 is shown.
        List<String> pics_temp = JSON.parseArray(data.getGoodsImageUrls()).toJavaList(String.class);
        holder.name.setText(data.getGoodsName());
        holder.price.setText(data.getPrice());
        new ImageUtil().showImage(context, pics_temp.get(0), holder.im, false);
        // Tags are reset on every bind, so a recycled view always reports its current position.
        holder.itemView.setTag(position);
        holder.delete.setTag(position);
        holder.dealwith.setTag(position);
        // The delete and deal-with handlers call the listener directly, so setOnItemClickListener
        // must be called before these controls can be tapped.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onDelete(view, (Integer) view.getTag());
            }
        });
        holder.dealwith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onDealWith(view, (Integer) view.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onClick(View view) {
        // A row tap is ignored while no listener is set.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener = null;

    /**
     * The callbacks separate a tap on the whole card from taps on its delete and deal-with
     * controls, and each gets the row position.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);

        void onDelete(View view, int position);

        void onDealWith(View view, int position);
    }

}
