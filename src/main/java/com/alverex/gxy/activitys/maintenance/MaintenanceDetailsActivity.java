/*
 * Shows one repair order, lets staff edit its amount, project name, serial number and result
 * photos, and either saves it or marks it complete. The order bean and a mode string arrive first
 * through a sticky event, and initView and every request read them, so that event has to be
 * delivered before the activity sets up its views. getDateFormNet loads the order, fills the
 * fields and refills the shared photo list, which PhotoAdapter shows as a grid with an add slot.
 * RecordAdapter lists the order's repair records, which can be opened or deleted. Submitting joins
 * the photo keys and posts them with the form values.
 */
package com.alverex.gxy.activitys.maintenance;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.MessageWrap;
import com.alverex.gxy.bean.maintenance.RepairBean;
import com.alverex.gxy.bean.maintenance.RepairBillsBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.ChoiseImage2;
import com.alverex.gxy.utils.FullyGridLayoutManager;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.alverex.gxy.utils.MySharePreference;
import com.alverex.gxy.utils.QiNiuUtils2;
import com.alverex.gxy.views.FullyLinearLayoutManager;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 维修详情
 */
public class MaintenanceDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.tl_custom)
    Toolbar tl_custom;
    @BindView(R.id.rv_record)
    RecyclerView rv_record;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.order_extend_btn)
    SwitchButton order_extend_btn;
    @BindView(R.id.ll_add_record)
    LinearLayout ll_add_record;
    @BindView(R.id.ll_the_end)
    LinearLayout ll_the_end;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_money)
    EditText tv_money;
    @BindView(R.id.tv_project)
    EditText tv_project;
    @BindView(R.id.etMachineSerialNo)
    EditText etMachineSerialNo;
    /**
     * Mode string from the sticky event; the value "1" makes the screen read-only in initView.
     */
    private String type;
    //图片地址
    private StringBuilder recordImages = new StringBuilder();
    private PhotoAdapter photoAdapter;
    private RecordAdapter recordAdapter;
    /**
     * Photo keys for the result images. PhotoAdapter keeps a reference to this same list, so
     * additions, removals and refills made through either one are seen by both.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Grid position of the add slot last tapped; the upload callback uses it to rebuild the
     * storage key.
     */
    private int mId = 0;
    /**
     * Rebuilt on each preview tap with the resolved URLs of the photos that have one.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Resolved image URL per grid position, filled as thumbnails load and read by the preview tap.
     */
    private Map<Integer, String> imageMap = new HashMap<>();
    /**
     * Order from the sticky event. Its repair_id is used by every request, and its isComplete
     * value decides whether the photo grid and record list can be edited.
     */
    private RepairBillsBean.ResultBean resultBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintenance_details;
    }

    @Override
    protected void initTitle() {
        title_name.setText("维修详情");
        setBack(tl_custom);
    }

    @Override
    protected void initView() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3);
        rv_photo.setLayoutManager(manager);
        // Builds the grid on the still-empty list; later loads reuse this adapter.
        initAdapter(data);

        recordAdapter = new RecordAdapter(R.layout.rv_record_item);
        rv_record.setLayoutManager(new FullyLinearLayoutManager(mContext));
        rv_record.setAdapter(recordAdapter);
        // Mode "1" hides the add-record, completion and submit controls and locks the two text
        // fields; in any other mode only the click listeners are attached.
        if (type.equals("1")) {
            ll_add_record.setVisibility(View.GONE);
            ll_the_end.setVisibility(View.GONE);
            btn_submit.setVisibility(View.GONE);
            tv_money.setEnabled(false);
            tv_project.setEnabled(false);
        } else {
            btn_submit.setOnClickListener(this);
            ll_add_record.setOnClickListener(this);
        }


        // Only the button label changes here; onClick reads the switch again when it decides
        // between saving and completing.
        order_extend_btn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (!isChecked) {
                    btn_submit.setText("保存");
                } else {
                    btn_submit.setText("提交");
                }
            }
        });
    }

    @Override
    protected void initData() {
        getDateFormNet();
    }

    /**
     * Sticky delivery lets the bean posted before this activity started still arrive after it
     * subscribes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getMaintenanceInfo(MessageWrap<RepairBillsBean.ResultBean> message) {
        type = message.getMessage();
        resultBean = message.getBean();
    }

    /**
     * Any String event triggers a reload, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMaintenanceInfo(String type) {
        getDateFormNet();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
//                提交数据
                String money = tv_money.getText().toString();
                if (money.isEmpty()) {
                    UIUtils.t("请填写维修金额", false, 4);
                    return;
                }

                String project = tv_project.getText().toString();
                if (project.isEmpty()) {
                    UIUtils.t("请填写维修项目", false, 4);
                    return;
                }

                String etMachineSerialNo2 = etMachineSerialNo.getText().toString();
                if (etMachineSerialNo2.isEmpty()) {
                    UIUtils.t("请填写手机串码号", false, 4);
                    return;
                }

                // Completion flag sent as isComplete: 1 when the switch is on, which also requires
                // at least one photo, and 0 for a plain save.
                int tag = 0;
                if (order_extend_btn.isChecked()) {
                    if (data.size() == 0) {
                        UIUtils.t("请选择照片", false, 4);
                        return;
                    }
                    tag = 1;
                }
                // Reuses the buffer, so it is cleared before the keys are joined.
                recordImages.setLength(0);
                for (String s : data) {
                    recordImages.append(s).append(",");
                }
                // Removes the trailing comma, e.g. ["a","b"] gives "a,b,", then "a,b". An empty
                // list leaves an empty string.
                if (recordImages.length() != 0) {
                    recordImages.deleteCharAt(recordImages.length() - 1);
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("repairResultImg", recordImages.toString());
                jsonObject.put("isComplete", tag);
                jsonObject.put("repairAmount", money);
                jsonObject.put("machineSerialNo", etMachineSerialNo2);
                // Needs the order from the sticky event; it is not null-checked here.
                jsonObject.put("repair_id", resultBean.getRepair_id());
                jsonObject.put("repairProjectName", project);
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int position) {
                        if (JsonUtil.jsonSuccess_msg(json)) {
                            UIUtils.t("数据提交成功...", false, 2);
                            // Posts a MessageWrap with an empty message before closing; any
                            // subscriber to that type receives it.
                            EventBus.getDefault().post(new MessageWrap<>("", true));
                            finish();
                        } else {
                            UIUtils.t("数据提交失败...", false, 1);
                        }
                    }
                };
                doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                    @Override
                    public void onError() {
                        UIUtils.t("数据提交失败...", false, 1);
                    }
                });
                doNet.doPost(jsonObject, "https://japi.merchant.example/MerchantApi/api/service/repair/fix/editRepairOrder.service", mContext, true);
                break;
            case R.id.ll_add_record:
//                添加记录
                Intent intent2 = new Intent(MaintenanceDetailsActivity.this, AddRepairActivity.class);
                intent2.putExtra("data", resultBean.getRepair_id());
                startActivity(intent2);
                break;
        }
    }

    /**
     * Fetches the order by repair_id and fills the record list, form fields and photo grid. A
     * failed reply shows a toast, and the network error listener does nothing.
     */
    public void getDateFormNet() {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int position) {
                if (JsonUtil.jsonSuccess_msg(json)) {
                    RepairBean repairBean = GsonUtil.parseJsonWithGson(json, RepairBean.class);
                    if (repairBean != null) {
                        recordAdapter.setNewData(repairBean.getResult().getRepairRecordList());
                        String repairResultImg = repairBean.getResult().getRepairResultImg();
                        // A completed order always shows its amount. An open order shows it only
                        // when it is not 0.0, so a fresh order leaves the field empty instead of
                        // showing "0.0".
                        if (repairBean.getResult().getIsComplete() == 1) {
                            tv_money.setText(String.valueOf(repairBean.getResult().getRepairAmount()));
                        } else {
                            if (repairBean.getResult().getRepairAmount() != 0.0) {
                                tv_money.setText(String.valueOf(repairBean.getResult().getRepairAmount()));
                            }
                        }
                        tv_project.setText(repairBean.getResult().getRepairProjectName());
                        etMachineSerialNo.setText(repairBean.getResult().getMachineSerialNo());
                        if (repairResultImg != null) {
                            // Empty pieces are skipped, so "a,,b" yields a and b and an empty
                            // string yields no photos.
                            String[] images = repairResultImg.split(",");
                            // The list is cleared in place rather than replaced, because the
                            // adapter holds this same instance.
                            if (data.size() > 0) {
                                data.clear();
                            }
                            for (int i = 0; i < images.length; i++) {
                                if (!images[i].isEmpty()) {
                                    data.add(images[i]);
                                }
                            }
                            // Reached only when the reply has an image string, so a null value
                            // leaves the earlier photos as they were.
                            initAdapter(data);
                        }
                    }
                } else {
                    UIUtils.t("数据加载失败..", false, 1);
                }
            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
            }
        });
        RequestParams params = new RequestParams("https://japi.merchant.example/MerchantApi/api/service/repair/getRepairOrderInfo/repairId.service");
        params.addParameter("repair_id", resultBean.getRepair_id());
        doNet.doGet(params.toString(), mContext, true);
    }

    /**
     * Creates the adapter on the first call and only swaps its list and refreshes on later calls.
     */
    public void initAdapter(List<String> data) {
        if (photoAdapter == null) {
            photoAdapter = new PhotoAdapter(data);
            rv_photo.setAdapter(photoAdapter);
        } else {
            photoAdapter.setData(data);
        }
    }

    /**
     * Grid of result photos keyed by storage names. For an open order it adds a trailing add slot
     * and lets photos be deleted with a long press; for a completed order, tapping a photo opens a
     * preview.
     */
    private class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
        private List<String> data;

        public PhotoAdapter(List<String> data) {
            this.data = data;
        }

        public void setData(List<String> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rv_photo_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The slot one past the last photo exists only for open orders (see getItemCount), so
            // it is drawn as the add button.
            if (position == data.size() && resultBean.getIsComplete() == 0) {
                holder.iv_add.setImageResource(R.drawable.icon_tianjiajilv);
                holder.iv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
//                        添加照片
                        getPicture(holder.iv_add, "image" + position + ".png");
                        // Stored so the upload callback can find the key saved under "image" +
                        // position + ".png" + "onload".
                        mId = position;
                    }
                });
                holder.iv_add.setOnLongClickListener(null);
            } else {
                // The key is resolved to a URL asynchronously; the callback caches it by position
                // and loads it into the view.
                new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                    @Override
                    public void onGetNetAddress(String imageUrl) {
                        imageMap.put(position, imageUrl);
                        ImageUtil imageUtil = new ImageUtil();
                        if (resultBean.getIsComplete() == 1) {
                            imageUtil.showImage(MaintenanceDetailsActivity.this, imageUrl, holder.iv_add, false);
                        } else {
                            imageUtil.showImage(MaintenanceDetailsActivity.this, imageUrl, holder.iv_add, true);
                        }
                    }
                }).getImageAndVideoUrl(data.get(position));

                // Open orders allow deleting by long press and clear any click listener left from
                // reuse as the add slot.
                if (resultBean.getIsComplete() == 0) {
                    holder.iv_add.setOnClickListener(null);
                    holder.iv_add.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            new AlertDialog.Builder(mContext).setTitle("提示").setMessage("是否删除该张照片").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    data.remove(position);
                                    notifyDataSetChanged();
                                }
                            }).setPositiveButton("取消", null).show();
                            return false;
                        }
                    });
                } else {
                    holder.iv_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Builds the list of URLs already resolved and counts those before the
                            // tapped photo, so the index points into that list. Example: photos 0
                            // to 2 with only 1 unresolved, tapping 2 gives [u0, u2] and index 1.
                            images.clear();
                            int index = 0;
                            for (int j = 0; j < data.size(); j++) {
                                String imageUrl = imageMap.get(j);
                                if (imageUrl != null) {
                                    if (j < position) {
                                        index++;
                                    }
                                    images.add(imageUrl);
                                }

                            }
                            String current = imageMap.get(position);
                            if (current == null) {
                                return;
                            }

                            // Reached only when the tapped photo's own URL has resolved.
                            showPicture(current, images, index);
                        }
                    });
                }
            }

        }

        /**
         * Open orders get one extra add slot until three photos exist: 2 photos give 3 items with
         * the last as the add button, and 3 photos give 3 items and no add slot. Completed orders
         * show photos only.
         */
        @Override
        public int getItemCount() {
            if (resultBean.getIsComplete() == 0) {
                return data.size() >= 3 ? data.size() : data.size() + 1;
            } else {
                return data.size();
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_add;

            public ViewHolder(View itemView) {
                super(itemView);
                iv_add = itemView.findViewById(R.id.iv_add);
            }
        }

        public List<String> getData() {
            return data;
        }
    }

    /**
     * List of repair records. Tapping one hands it to the edit or detail screen through a sticky
     * event. For open orders, a long press deletes it on the server.
     */
    private class RecordAdapter extends BaseQuickAdapter<RepairBean.ResultBean.RepairRecordListBean, BaseViewHolder> {
        public RecordAdapter(int layoutResId) {
            super(layoutResId);

            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Posted sticky before starting the next screen, so that screen receives the
                    // record and the completion state as a string.
                    EventBus.getDefault().postSticky(new MessageWrap<RepairBean.ResultBean.RepairRecordListBean>(String.valueOf(resultBean.getIsComplete()), getData().get(position)));
                    if (resultBean.getIsComplete() == 0) {
                        startActivity(new Intent(MaintenanceDetailsActivity.this, AddRepairActivity.class));
                    } else {
                        startActivity(new Intent(MaintenanceDetailsActivity.this, RepairXqActivity.class));
                    }
                }
            });

            // Checked once when the adapter is built, so the long-press delete depends on
            // isComplete at that moment.
            if (resultBean.getIsComplete() == 0) {
                setOnItemLongClickListener(new OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                        new AlertDialog.Builder(mContext).setTitle("提示").setMessage("是否删除该条记录").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
//                                    删除当前记录 并刷新数据
                                deleteRecor(position);
                            }
                        }).setPositiveButton("取消", null).show();
                        return true;
                    }
                });
            }
        }

        @Override
        protected void convert(final BaseViewHolder helper, RepairBean.ResultBean.RepairRecordListBean item) {
            helper.setText(R.id.tv_repairName, "维修情况(" + item.getRepairName() + ")");
            helper.setText(R.id.tv_wx_time, getResources().getString(R.string.txt_wx_time, item.getCreatedDate()));
            helper.setText(R.id.tv_wx_content, item.getRemark());
            // 加载第一张图片
            String recordImages = item.getRecordImages();
            // Only the first key of the comma list is shown. A null list shows the placeholder
            // image instead.
            if (recordImages != null) {
                String[] split = recordImages.split(",");
                String s = split[0];

                ImageAndVideoUrl imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                    @Override
                    public void onGetNetAddress(String imageUrl) {
                        ImageUtil imageUtil = new ImageUtil();
                        imageUtil.showImage(MaintenanceDetailsActivity.this, imageUrl, (ImageView) helper.getView(R.id.iv_image), true);
                    }
                });
                imageAndVideoUrl.getImageAndVideoUrl(s);
            } else {
                helper.setImageResource(R.id.iv_image, R.drawable.img_zhanwei);
            }

        }
    }

    /**
     * Deletes the record at position on the server and then removes it locally. No error listener
     * is attached here.
     */
    private void deleteRecor(final int position) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int i) {
                if (JsonUtil.jsonSuccess_msg(json)) {
                    UIUtils.t("删除成功！", false, 2);
                    // Removes by the same position the request used, so the list must not change
                    // while the request is pending.
                    recordAdapter.getData().remove(position);
                    recordAdapter.notifyDataSetChanged();
                } else {
                    UIUtils.t("删除失败，请稍后重试！", false, 1);
                }
            }
        };
        RequestParams params = new RequestParams("https://japi.merchant.example/MerchantApi/api/service/repair/fix/removeRepairRecord.service");
        params.addParameter("repairRecord_id", recordAdapter.getData().get(position).getRepairRecord_id());
        doNet.doGet(params.toString(), mContext, true);

    }

    /**
     * Stores the picker in the inherited choiseImage field, then starts selection. The chosen file
     * is uploaded through the inherited qiNiuUtils, and the stored key is added to the photo list.
     */
    private void getPicture(final ImageView imageView, final String saveName) {
        ChoiseImage2 choiseImage2 = new ChoiseImage2(this);
        choiseImage = choiseImage2;
        choiseImage.setDealWithThePic(new ChoiseImage2.DealWithThePic() {
            @Override
            public void showPictureAndUpLoad(File photofile) {
                // Fires after the upload; the bitmap is not used, only the key stored in
                // preferences.
                qiNiuUtils.setOnLoadCompleteListener(new QiNiuUtils2.OnOnLoadCompleteListener() {
                    @Override
                    public void onOnLoadComplete(Bitmap bitmap) {
                        // The key name comes from mId, e.g. position 2 gives "image2.pngonload",
                        // matching the saveName passed for that slot.
                        String order = MySharePreference.getOrder("image" + mId + ".pngonload");
                        data.add(order);
                        photoAdapter.setData(data);
                    }
                });
                qiNiuUtils.onLoadOrder(photofile, saveName, 1);
            }
        });

        //对照片的处理后面有监听器可以通过监听器获得照片的file的地址，进行操作
        choiseImage.choisePic(1, 2, saveName);
    }


}
