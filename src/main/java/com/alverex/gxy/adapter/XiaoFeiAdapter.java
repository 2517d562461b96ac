/*
 * Feeds a RecyclerView with XFJL records. Each row shows a signed amount, the balance afterwards,
 * a date and, when the insure type is recognised, an icon with the insured user's name.
 * onBindViewHolder picks the icon from the insure type text and takes the label, sign and
 * background color from the consume type code. Row clicks reach the adapter's onClick, which reads
 * the position tag set at bind time and passes it to the listener given through
 * setOnItemClickListener.
 */
package com.alverex.gxy.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alverex.gxy.R;
import com.alverex.gxy.bean.XFJL;
import com.alverex.gxy.common.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class XiaoFeiAdapter extends RecyclerView.Adapter<XiaoFeiAdapter.ViewHolder> implements View.OnClickListener {
    private ArrayList<XFJL> dataList;
    private Context context;


    public XiaoFeiAdapter(Context context) {
        dataList = new ArrayList<>();
        this.context = context;
    }

    public ArrayList<XFJL> getDataList() {
        return dataList;
    }

    /**
     * Appends to the current rows; clear first to replace them.
     */
    public void addAllData(List<XFJL> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Notifies at once, so the list shows empty right away.
     */
    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against parent with attachToRoot false lets the row XML's layout params apply.
        // The adapter is then set as the click listener for every row.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_xiaofeiliju, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        XFJL xfjl = dataList.get(position);
        // Only the row view is tagged; onClick casts this tag back to the position.
        holder.itemView.setTag(position);

        String typeName = xfjl.getInsureType();
        Bitmap bitmap = null;
        // The checks run in order, so a type containing both "A" and "B" gets the A icon, and the
        // exact-name check is reached only when no letter matches. A null or unmatched type leaves
        // bitmap null, which hides the icon further down.
        if (typeName != null) {
            if (typeName.contains("A"))
                bitmap = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.yiwaia);
            else if (typeName.contains("B"))
                bitmap = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.yiwaib);
            else if (typeName.contains("C"))
                bitmap = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.yiwaic);
            else if (typeName.equals("延长保"))
                bitmap = BitmapFactory.decodeResource(MyApplication.context.getResources(), R.drawable.yanchang);
        }

        // The sign is added per consume type: with consume 50, type 0 shows "-50" and types 1 to 3
        // show "+50". Any other type keeps the bare "50", an empty label and a white background.
        String money = "" + xfjl.getConsume();
        String incomeType = "";
        String activityName = "";
        // Holds a color resource id rather than a color value; getResources().getColor resolves it
        // when the background is set.
        int color = R.color.white;
        int type = xfjl.getConsumeType();
        switch (type) {
            case 0:
                incomeType = "做单";
                money = "-" + money;
                color = R.color.a_greenblue;
                break;
            case 1:
                incomeType = "退单";
                money = "+" + money;
                color = R.color.a_red;
                break;
            case 2:
                incomeType = "充值";
                money = "+" + money;
                color = R.color.a_greenblue;
                break;
            case 3:
                // Here activityName is a fixed label for the type view, while incomeType takes the
                // record's own activity name cut before its first colon, so "Spring:10" becomes
                // "Spring".
                activityName = "活动返现";
                if (TextUtils.isEmpty(xfjl.getActivityName())) {
                    incomeType = "活动返现";
                } else {
                    incomeType = xfjl.getActivityName();
                    if (incomeType.contains(":"))
                        incomeType = incomeType.substring(0, incomeType.indexOf(":"));
                }
                money = "+" + money;
                color = R.color.a_greenblue;
                break;
        }
        // Without an order number, the id view falls back to the income label.
        if (TextUtils.isEmpty(xfjl.getOrderNo()))
            holder.xfjlId.setText(incomeType);
        else
            holder.xfjlId.setText("保单号: " + xfjl.getOrderNo());

        // Only type 3 sets activityName, so every other type shows incomeType here.
        if (TextUtils.isEmpty(activityName))
            holder.xfjlType.setText(incomeType);
        else
            holder.xfjlType.setText(activityName);
        holder.xfjlBalance.setText("" + xfjl.getStoreAccountAfter());
        holder.xfjlMoney.setText(money);
        holder.xfjlCreate.setText(xfjl.getCreatedDate());

        holder.xfjlBackground.setBackgroundColor(context.getResources().getColor(color));

        // A null bitmap hides the icon and the second type view and puts the income label in the
        // name view. Otherwise the row shows the insured user's name and insure type.
        if (bitmap == null) {
            holder.xfjlIm.setVisibility(View.GONE);
            holder.xfjlType2.setVisibility(View.GONE);
            holder.xfjlName.setText(incomeType);
        } else {
            holder.xfjlIm.setVisibility(View.VISIBLE);
            holder.xfjlType2.setVisibility(View.VISIBLE);
            holder.xfjlIm.setImageBitmap(bitmap);
            holder.xfjlName.setText(xfjl.getInsureUserName());
            holder.xfjlType2.setText(xfjl.getInsureType());
        }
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
        TextView xfjlId;
        TextView xfjlType;
        LinearLayout xfjlBackground;
        TextView xfjlName;
        ImageView xfjlIm;
        TextView xfjlType2;
        TextView xfjlMoney;
        TextView xfjlCreate;
        TextView xfjlBalance;
        View itemView;

        public ViewHolder(final View itemView) {
            super(itemView);
            xfjlId = (TextView) itemView.findViewById(R.id.xfjl_id);
            xfjlType = (TextView) itemView.findViewById(R.id.xfjl_type);
            xfjlBackground = (LinearLayout) itemView.findViewById(R.id.xfjl_background);
            xfjlName = (TextView) itemView.findViewById(R.id.xfjl_name);
            xfjlIm = (ImageView) itemView.findViewById(R.id.xfjl_im);
            xfjlType2 = (TextView) itemView.findViewById(R.id.xfjl_type_2);
            xfjlMoney = (TextView) itemView.findViewById(R.id.xfjl_money);
            xfjlCreate = (TextView) itemView.findViewById(R.id.xfjl_create);
            xfjlBalance = (TextView) itemView.findViewById(R.id.xfjl_balance);
            this.itemView = itemView;
        }
    }

}
