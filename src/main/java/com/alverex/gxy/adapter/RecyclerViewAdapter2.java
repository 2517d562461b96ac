/*
 * Shows BaoDan records in a RecyclerView, one row per record with a status label and its
 * background, user name, insure type, logo, store, order number and creation date. Tapping a row
 * stores its index in position and opens BaoDanAgentDetailActivity for a result with request code
 * 96. changeItemState later writes a new status into that stored row. showCheckDialog collects a
 * pass or reject choice and an optional remark and hands them to switchStatus, which posts them
 * and, on a successful response, calls the registered OnSwitchStatusSuccessListener.
 */
package com.alverex.gxy.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.dailishang.BaoDanAgentDetailActivity;
import com.alverex.gxy.activitys.dailishang.CheckBaoDanActivity;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.utils.TypeUtil;
import com.alverex.gxy.views.MultiLineRadioGroup;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter2 extends RecyclerView.Adapter<RecyclerViewAdapter2.ViewHolder> implements View.OnClickListener {
    private List<BaoDan> dataList;
    /**
     * Index of the last tapped row, set in onClick; it stays -1 until a row is tapped.
     */
    private int position = -1;
    private String status = "";
    private Context mContext;
    private OnSwitchStatusSuccessListener onSwitchStatusSuccessListener;
    /**
     * Check result chosen in the dialog, 2 for pass and 3 for reject; the radio listener writes it
     * and the confirm button reads it.
     */
    private int authenState = 0;
    private int firstMoney = 0;
    public RecyclerViewAdapter2(Context context) {
        dataList = new ArrayList<>();
        mContext = context;
    }

    /**
     * Updates the status of the last tapped row and redraws only that row: after tapping row 3,
     * changeItemState(2) sets item 3's status to 2. Does nothing before any tap (position -1) or
     * when the list is empty.
     */
    public void changeItemState(int status) {
        if (position==-1||dataList.size() <= 0) return;
        dataList.get(position).setStatus(status);
        notifyItemChanged(position);
    }

    /**
     * Appends to the current items rather than replacing them, then redraws the whole list.
     */
    public void addAllData(List<BaoDan> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void clearData(){
        dataList.clear();
    }


    @Override
    public RecyclerViewAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkbaodan, parent, false);
        // The adapter is the click listener for every row and finds the row from the tag that
        // onBindViewHolder sets on itemView.
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapter2.ViewHolder holder, final int position) {
        // The label text and its background drawable are both derived from the same status code
        // through TypeUtil, so they always agree.
        final String dealWithS = TypeUtil.getOrderStateAwith1(dataList.get(position).getStatus());
        final int resourceId = TypeUtil.getOrderStateDrawablewith1(dataList.get(position).getStatus());
        LogUtil.e(dataList.get(position).toString());

        BaoDan baoDan = dataList.get(position);
        holder.dealWith.setText(dealWithS);
        holder.dealWith.setBackground(mContext.getResources().getDrawable(resourceId));
        holder.name.setText(baoDan.getUserName());
        holder.type.setText(baoDan.getInsureType());
          //图片
        Glide.with(mContext).load(baoDan.getLogo()).into(holder.image);
        holder.store.setText(baoDan.getStoreName());
        holder.baoDan.setText(baoDan.getOrderNo());
        holder.time.setText(baoDan.getStringCreatedDate());


        // Tags are rewritten on every bind because recycled views move between positions; onClick
        // reads the itemView tag to pick the item.
        holder.dealWith.setTag(position);
        holder.name.setTag(position);
        holder.type.setTag(position);
        holder.image.setTag(position);
        holder.store.setTag(position);
        holder.baoDan.setTag(position);
        holder.time.setTag(position);
        holder.itemView.setTag(position);
    }

    private void showCheckDialog(final String id) {
        View view = View.inflate(mContext, R.layout.dialog_check, null);
        MultiLineRadioGroup rg = (MultiLineRadioGroup) view.findViewById(R.id.check_rg);
        final EditText content = (EditText) view.findViewById(R.id.check_content);
        // Choosing reject shows the remark box and sets authenState to 3; choosing pass hides it
        // and sets 2.
        rg.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.check_nopass:
                        content.setVisibility(View.VISIBLE);
                        authenState = 3;
                        break;
                    case R.id.check_pass:
                        content.setVisibility(View.GONE);
                        authenState = 2;
                        break;
                }
            }
        });
        // Checking pass here fires the listener, so authenState starts at 2 and the remark box
        // starts hidden.
        rg.check(R.id.check_pass);

        new AlertDialog.Builder(mContext).setView(view).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The remark is sent only for a rejection; a pass sends an empty remark even if
                // text was typed.
                String remark = "";
                if (authenState == 3) {
                    remark = content.getText().toString();
                }
                switchStatus(id, remark, authenState,0);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        }).show();
    }

    public void setOnSwitchStatusSuccess(OnSwitchStatusSuccessListener onSwitchStatus) {
        onSwitchStatusSuccessListener = onSwitchStatus;
    }

    public interface OnSwitchStatusSuccessListener {
        void onSwitchStatusSuccess();
    }

    /**
     * 切换状态
     *
     */
    private void switchStatus(String id, String remark, int status,int flag) {
        // Responses that JsonUtil does not accept as success are dropped without a message; on
        // success the listener, if set, is called before the toast.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                if (!JsonUtil.jsonSuccess_msg(response)) {
                    return;
                }
                if (onSwitchStatusSuccessListener != null) {
                    onSwitchStatusSuccessListener.onSwitchStatusSuccess();
                }
                UIUtils.t("提交成功", false, 2);
            }
        };
        // The id is sent as area_id and the status as a string, while flag is sent as a number.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("area_id", id);
        jsonObject.put("authenStatus", status + "");
        jsonObject.put("authenRemark", remark);
        jsonObject.put("flag",flag);
        doNet.doPost(jsonObject, "https://japi.example/ExampleApi/api/service/agent/insure/check.service", mContext, false);
    }


    @Override
    public void onClick(View v) {
        LogUtil.e( "" + (int) v.getTag());
        // Kept so that changeItemState can update this row once the detail screen returns.
        position = (int) v.getTag();
        // mContext must be a CheckBaoDanActivity, since it is cast to one to start the detail
        // screen for its result.
        Intent intent = new Intent(mContext, BaoDanAgentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("baoDan",dataList.get((int)v.getTag()));
        intent.putExtras(bundle);
        ((CheckBaoDanActivity)mContext).startActivityForResult(intent, 96);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView image;
        public TextView name, type, store, baoDan, time, dealWith;

        public ViewHolder(View view) {
            super(view);
            itemView = view;
            image = (ImageView) view.findViewById(R.id.baodan_type_pic);
            name = (TextView) view.findViewById(R.id.name);
            type = (TextView) view.findViewById(R.id.baodan_type_tex);
            store = (TextView) view.findViewById(R.id.baodan_storename);
            baoDan = (TextView) view.findViewById(R.id.baodanhao);
            time = (TextView) view.findViewById(R.id.time);
            dealWith = (TextView) view.findViewById(R.id.card_dealwith);
        }
    }
}
