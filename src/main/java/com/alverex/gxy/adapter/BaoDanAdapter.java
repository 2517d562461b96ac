/*
 * Feeds a RecyclerView with BaoDan records, one row for each entry in dataList. onBindViewHolder
 * turns each record's status code into a label on the pay view. For codes 0 and 3 it also makes
 * that view a gray clickable button when the store type is not 2. That button reports onPay or
 * onModify. Row views and several child views carry the row position as a tag, and the click
 * handlers read it back and pass it to the single OnItemClickListener given through
 * setOnItemClickListener.
 */
package com.alverex.gxy.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alverex.gxy.R;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.Utils.TypeUtil;
import com.alverex.gxy.bean.BaoDan;

import java.util.ArrayList;
import java.util.List;

public class BaoDanAdapter extends RecyclerView.Adapter<BaoDanAdapter.ViewHolder> implements View.OnClickListener {
    private ArrayList<BaoDan> dataList;
    private Context context;

    /**
     * Read from MySharePreference once in the constructor and not refreshed afterwards. Only the
     * value 2 matters here: it keeps unpaid and rejected rows from becoming clickable buttons.
     */
    private int storeType = -1;

    public BaoDanAdapter(Context context) {
        dataList = new ArrayList<>();
        this.context = context;
        storeType = MySharePreference.getStoreType();
    }

    public ArrayList<BaoDan> getDataList() {
        return dataList;
    }

    /**
     * Appends to the current rows rather than replacing them, so a reload needs clearData first.
     * notifyDataSetChanged then redraws every row.
     */
    public void addAllData(List<BaoDan> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the RecyclerView, so the screen changes only after a
     * later notify, such as the one in addAllData.
     */
    public void clearData() {
        dataList.clear();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row shares this adapter as its click listener, so row clicks all arrive in
        // onClick.
        View view = View.inflate(context, R.layout.item_baodan, null);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        BaoDan currentBaoDan = dataList.get(position);


        // Rebinding a recycled holder overwrites these tags with the new position. The pay view's
        // tag is the position that onPay and onModify receive.
        holder.name.setTag(position);
        holder.typeT.setTag(position);
        holder.typeI.setTag(position);

        holder.time.setTag(position);
        holder.pay.setTag(position);

        holder.itemView.setTag(position);



        int status = currentBaoDan.getStatus();
        String payStatus = "";
        String typeName = currentBaoDan.getTypeName();
        // TypeUtil maps the type name to a number, and that number picks the icon bitmap.
        int type = TypeUtil.getOrder1withA(typeName);
        Bitmap bitmap = TypeUtil.getOrderBitmapWithNumber(type);

        // Reset before the switch because a recycled holder may still be clickable from an earlier
        // status 0 or 3 row.
        holder.pay.setClickable(false);

        // Codes 0 to 3 each set a label; any other code leaves payStatus empty, so the pay view
        // shows no text.
        switch (status) {
            case 0:
                payStatus = "未支付";
                holder.pay.setTextColor(context.getResources().getColor(R.color.colorMain));
                // With store type 2 an unpaid row keeps the main color and stays unclickable.
                // Otherwise it becomes a gray button that calls onPay with the pay view's tagged
                // position.
                if (storeType != 2) {
                    holder.pay.setTextColor(Color.GRAY);
                    holder.pay.setBackgroundResource(R.drawable.button_yanzhengma_white2gray_selector);
                    holder.pay.setClickable(true);
                    holder.pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onPay(v, (Integer) v.getTag());
                        }
                    });
                }
                break;
            case 1:
                payStatus = "已支付(待审核)";
                holder.pay.setClickable(false);
                holder.pay.setTextColor(context.getResources().getColor(R.color.colorMain));
                holder.pay.setBackgroundResource(R.color.transparent);
                break;
            case 2:
                payStatus = "审核通过";
                holder.pay.setClickable(false);

                holder.pay.setTextColor(context.getResources().getColor(R.color.colorMain));
                holder.pay.setBackgroundResource(R.color.transparent);
                break;
            case 3:
                payStatus = "未通过";


                holder.pay.setTextColor(context.getResources().getColor(R.color.colorMain));
                // Same rule for rejected rows: outside store type 2 the label is replaced with the
                // modify text, and a click calls onModify.
                if (storeType != 2) {
                    payStatus = "修改";
                    holder.pay.setTextColor(Color.GRAY);
                    holder.pay.setClickable(true);
                    holder.pay.setBackgroundResource(R.drawable.button_yanzhengma_white2gray_selector);
                    holder.pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onModify(v, (Integer) v.getTag());
                        }
                    });
                }
                break;
        }


        holder.name.setText(currentBaoDan.getUserName());
        holder.typeT.setText(currentBaoDan.getTypeName());
        holder.typeI.setImageBitmap(bitmap);
        holder.baoDanHao.setText(currentBaoDan.getOrderNO());
        holder.time.setText(currentBaoDan.getCreatedDate());
        holder.pay.setText(payStatus);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * 定义回调接口，通过回调让外部实现具体细节功能
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onModify(View view, int position);

        void onPay(View view, int position);
    }

    /**
     * 声明接口变量（注回调意是方法的定义，实现是由外部调用者实现）
     */
    private OnItemClickListener mOnItemClickListener = null;


    /**
     * 点击事件回调
     */
    @Override
    public void onClick(View view) {
        // The position comes from the row view's tag set in onBindViewHolder; clicks are ignored
        // until a listener is set.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    /**
     * 设置回调监听
     *
     * @param listener 回调监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView baoDanHao;
        TextView typeT;
        ImageView typeI;
        TextView time;
        TextView pay;

        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            typeI = (ImageView) itemView.findViewById(R.id.baodan_type_pic);
            typeT = (TextView) itemView.findViewById(R.id.baodan_type_tex);
            time = (TextView) itemView.findViewById(R.id.time);
            pay = (TextView) itemView.findViewById(R.id.alreadypay);
            baoDanHao = (TextView) itemView.findViewById(R.id.baodanhao);

            this.itemView = itemView;
        }
    }

}
