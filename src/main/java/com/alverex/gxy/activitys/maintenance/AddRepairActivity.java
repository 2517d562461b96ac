/*
 * Collects up to three repair photos and a remark and posts them as JSON to the repair-record edit
 * endpoint. It either creates a new record for the repair id passed in the intent extra "data", or
 * edits a record delivered by a sticky EventBus message. The activity's data list of photo strings
 * is shared with RepairAdapter: picking a photo uploads it and appends the stored result,
 * long-pressing a photo removes it, and submit joins the list with commas. initData only enters
 * edit mode if getMaintenanceInfo has stored a record before it runs.
 */
package com.alverex.gxy.activitys.maintenance;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.MessageWrap;
import com.alverex.gxy.bean.maintenance.RepairBean;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.utils.ChoiseImage2;
import com.alverex.gxy.utils.FullyGridLayoutManager;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.QiNiuUtils2;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddRepairActivity extends CheckPermissionActivity {
    @BindView(R.id.tl_custom)
    Toolbar tl_custom;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.tv_repair)
    EditText tv_repair;

    private RepairAdapter repairAdapter;

    /**
     * Photo entries in display order. The same list object is handed to RepairAdapter, so
     * additions here, removals in the adapter and the submit check all see one list.
     */
    private List<String> data=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_repair;
    }

    @Override
    protected String[] getNeedPermissions() {
        // Camera is the only permission this screen asks its base class to check.
        return new String[]{Manifest.permission.CAMERA};
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }

    @Override
    protected void initTitle() {
        title_name.setText("添加维修记录");
        setBack(tl_custom);
    }

    /**
     * mId holds the position of the add tile last tapped and is used to rebuild the preference key
     * after upload; id is the repair id sent as repair_id.
     */
    private int mId;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this , 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        repairAdapter = new RepairAdapter(data);
        recyclerView.setAdapter(repairAdapter);

    }
     /**
      * Record stored by getMaintenanceInfo; when non-null, initData loads it for editing.
      */
     RepairBean.ResultBean.RepairRecordListBean  bean;
    /**
     * -1 marks a new record; any other value is added to the request as repairRecord_id.
     */
    private int repairRecord_id =-1;

    @Override
    protected void initData() {

        if (bean != null) {
            repairRecord_id = bean.getRepairRecord_id();
            id = bean.getRepair_id();
            tv_repair.setText(bean.getRemark());
            // The stored images are one comma-separated string, so "a,b" becomes two entries. The
            // new ArrayList is needed because Arrays.asList alone is fixed-size and could not grow
            // or shrink.
            ArrayList<String> stringArray = new ArrayList<>(Arrays.asList(bean.getRecordImages().split(",")));
            // data is replaced before the adapter gets the same list, so activity and adapter stay
            // on one shared list.
            data = stringArray;
            repairAdapter.newData(stringArray);
        }else {
            // Without a record, the repair id comes from the intent extra "data" and no
            // repairRecord_id is sent.
            id = getIntent().getStringExtra("data");

        }

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission needs at least one photo; this check also keeps the trailing-comma
                // removal below from running on an empty builder.
                if (0==data.size()){
                    UIUtils.t("请选择照片",false,4);
                    return;
                }
                String remark = tv_repair.getText().toString();
                if (remark.isEmpty()){
                    UIUtils.t("请填写维修详情",false,4);
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                for (String s : data) {
                    stringBuilder.append(s).append(",");
                }
                // Drops the comma after the last entry: [a, b] builds "a,b," and becomes "a,b".
                stringBuilder.deleteCharAt(stringBuilder.length()-1);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("recordImages",stringBuilder.toString());
                jsonObject.put("remark",remark);
                jsonObject.put("repair_id",id);
                if (repairRecord_id !=-1){
                    jsonObject.put("repairRecord_id",repairRecord_id);
                }
                new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        // On a rejected response the screen stays open with the typed remark and
                        // photos, so the user can resubmit; only accepted responses post "1" and
                        // close it.
                        boolean boo = JsonUtil.jsonSuccess_msg(json);
                        if (!boo) {
                            UIUtils.t("数据提交失败...", false, 1);
                            return;
                        }
                        UIUtils.t("数据提交成功...", false, 2);
                        EventBus.getDefault().post("1");
                        finish();
                    }
                }.doPost(jsonObject,"https://api.merchant.example/MerchantApi/api/service/repair/fix/editRepairRecord.service",mContext,true);

            }
        });

    }
    /**
     * Sticky, so a record posted before this activity subscribes is still delivered; it runs on
     * the main thread and only stores the record for initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void getMaintenanceInfo(MessageWrap<RepairBean.ResultBean.RepairRecordListBean> messageWrap) {
        bean = messageWrap.getBean();

    }

    /**
     * Shows each photo as a tile, plus one trailing add tile while there are fewer than three
     * photos. It holds a reference to the activity's list rather than a copy.
     */
    private class RepairAdapter extends RecyclerView.Adapter<RepairAdapter.ViewHolder> {
        private List<String> data = new ArrayList<>();
        public RepairAdapter(List<String> data) {
            this.data = data;
        }

        public void newData(List<String> data){
            this.data = data;
            this.notifyDataSetChanged();
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rv_photo_item_grid_2, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int i) {
            // A position equal to the list size is the extra add tile counted by getItemCount.
            if (i ==data.size()){
                holder.iv_add.setImageResource(R.drawable.icon_tianjiajilv);
                holder.iv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembers the tapped position so the upload callback in getPicture can
                        // rebuild the same key as parameter.
                        mId = i;
                        getPicture(holder.iv_add,  "image"+i+".png");
                    }
                });
                // A recycled holder may still carry a photo tile's delete handler, so the add tile
                // clears it.
                holder.iv_add.setOnLongClickListener(null);

            }else {
                // The entry is resolved to an address asynchronously before ImageUtil loads it
                // into the tile.
                new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                    @Override
                    public void onGetNetAddress(String internetAddress) {
                        new ImageUtil().showImage(AddRepairActivity.this, internetAddress, holder.iv_add, true);
                    }
                }).getImageAndVideoUrl(data.get(i));
                // Views are recycled, so the picker handler left from the add tile must be
                // cleared.
                holder.iv_add.setOnClickListener(null);

                holder.iv_add.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        new AlertDialog.Builder(mContext).setTitle("提示").setMessage("是否删除该张照片").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes by the position captured at bind time.
                                // notifyDataSetChanged then rebinds every tile, so later tiles
                                // pick up their shifted positions.
                                RepairAdapter.this.data.remove(i);
                                notifyDataSetChanged();
                            }
                        }).setPositiveButton("取消",null).show();

                        return false;
                    }
                });
            }
        }


        @Override
        public int getItemCount() {
            // Three or more photos show no add tile; otherwise one extra item is counted. For
            // example, 2 photos give 3 items, with the add tile at position 2.
            return data.size()>=3?data.size():data.size()+1;

        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_add;
            public ViewHolder(View itemView) {
                super(itemView);
                iv_add = itemView.findViewById(R.id.iv_add);

            }
        }
    }

    /**
     * Opens the picker for one image. The returned file is uploaded by qiNiuUtils under parameter,
     * and on completion the value that MySharePreference holds under parameter plus "onload" is
     * appended to data.
     */
    private void getPicture(ImageView image, final String parameter) {//填充图片
        choiseImage = new ChoiseImage2(this);
        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {

            @Override
            public void showPictureAndUpLoad(File photofile) {
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {

                    @Override
                    public void onOnLoadComplete(Bitmap mess) {
                        // Built from mId rather than parameter. It matches parameter plus "onload"
                        // because mId is set to the same position just before getPicture is
                        // called.
                        String image="image"+mId+".png"+"onload";
                        String messs =MySharePreference.getOrder(image);
                        data.add(messs);
                        repairAdapter.newData(data);
                    }
                });
                qiNiuUtils.onLoadOrder(photofile, parameter,1);
            }
        });
        choiseImage.choisePic(1, 2, parameter);
    }
}
