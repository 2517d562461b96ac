/*
 * Shows the repair progress of one reported repair as a timeline and links to the outgoing and
 * return shipment tracking. initView reads the repair id and both express order numbers from the
 * Intent extras. The two arrow images open ExpressInquiryActivity with the matching order, or show
 * a toast when that order is absent. A GET request with reported_id returns JSON that the DoNet
 * callback parses. Its result entries, with isBack 0 only, become the list shown by
 * ExpressAdapter; when none are left, a single placeholder row is shown instead.
 */
package com.alverex.gxy.activitys.maintenance;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alverex.gxy.R;
import com.alverex.gxy.bean.maintenance.RepairProgressBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.views.FullyLinearLayoutManager;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xutils.http.RequestParams;

public class RepairProgressActivity extends BaseActivity {
    @BindView(R.id.tl_custom)
    Toolbar tl_custom;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_to)
    ImageView iv_to;

    /**
     * Rows shown by the adapter; replaced by the server's filtered list, or given one placeholder
     * row when no entries remain.
     */
    private List<RepairProgressBean.ResultBean> mData = new ArrayList<>();
    private RepairProgressActivity.ExpressAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_progress;
    }

    @Override
    protected void initTitle() {
        title_name.setText("维修进度");
        setBack(tl_custom);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // All four extras may be absent; the order numbers are checked for null before use.
        String type = getIntent().getStringExtra("type");
        String reported_id = getIntent().getStringExtra("reported_id");
        String sendExpressOrder = getIntent().getStringExtra("sendExpressOrder");
        String receiveExpressOrder = getIntent().getStringExtra("receiveExpressOrder");

        /*快递信息*/
        iv_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or missing outgoing order number means there is no shipment to look up,
                // so only a toast is shown.
                if (sendExpressOrder != null && !sendExpressOrder.isEmpty()) {
                    startActivity(new Intent(RepairProgressActivity.this, ExpressInquiryActivity.class)
                            .putExtra("order", sendExpressOrder));
                } else {
                    UIUtils.t("不存在寄修快递信息!", false, 4);
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same check for the return shipment, using receiveExpressOrder.
                if (receiveExpressOrder != null && !receiveExpressOrder.isEmpty()) {
                    startActivity(new Intent(RepairProgressActivity.this, ExpressInquiryActivity.class)
                            .putExtra("order", receiveExpressOrder));
                } else {
                    UIUtils.t("不存在寄回快递信息!", false, 4);
                }
            }
        });

        // Callback for the progress request; the list and adapter are built only here, after the
        // response arrives.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int method) {
                // When the response is not a success, the screen closes instead of showing an
                // empty timeline.
                if (JsonUtil.jsonSuccess_msg(json)) {
                    RepairProgressBean repairProgressBean = GsonUtil.parseJsonWithGson(json, RepairProgressBean.class);
                    List<RepairProgressBean.ResultBean> resultBeans = repairProgressBean.getResult();
                    // A missing result array is handled like an empty one, with the placeholder
                    // row.
                    if (resultBeans != null) {
                        //只保留 isBack 为 0 的记录
                        Iterator<RepairProgressBean.ResultBean> iterator = resultBeans.iterator();
                        // Removing through the iterator edits the list during the loop without a
                        // ConcurrentModificationException; for example, entries with isBack 0, 1,
                        // 0 leave two rows.
                        while (iterator.hasNext()) {
                            RepairProgressBean.ResultBean bean = iterator.next();
                            if (bean.getIsBack() != 0) {
                                iterator.remove();
                            }
                        }
                        // When every entry was filtered out, the user sees one "no repair record"
                        // row rather than a blank list.
                        if (resultBeans.size() == 0) {
                            mData.add(new RepairProgressBean.ResultBean("暂无维修记录"));
                        }else {
                            // getResult returns the list just filtered, so mData now holds only
                            // entries with isBack 0.
                            mData = repairProgressBean.getResult();
                        }
                    } else {
                        mData.add(new RepairProgressBean.ResultBean("暂无维修记录"));
                    }
                    // The adapter receives mData as it stands now; the RecyclerView is set up only
                    // after the response.
                    mAdapter = new RepairProgressActivity.ExpressAdapter(RepairProgressActivity.this, R.layout.item_express_layout, mData);
                    recyclerView.setLayoutManager(new FullyLinearLayoutManager(RepairProgressActivity.this));
                    recyclerView.setAdapter(mAdapter);
                } else {
                    finish();
                }
            }
        };
        RequestParams params;
        if (type.equals("1")) {
            params = new RequestParams("https://api.vendor.example/MerchantApi/api/service/repair/getRepairProcess.service");
        } else {
            params = new RequestParams("https://api.vendor.example/MerchantApi/api/service/repair/getRepairProcess.service");
        }
        // The repair id from the Intent is the only query parameter.
        params.addParameter("reported_id", reported_id);
        // The request is issued with the params' string form; the response comes back through
        // doWhat above.
        doNet.doGet(params.toString(), mContext, true);
    }

    /**
     * Binds each progress entry to the timeline row: its created date as the time and its node
     * name as the text.
     */
    private class ExpressAdapter extends CommonAdapter<RepairProgressBean.ResultBean> {

        public ExpressAdapter(Context context, int layoutId, List<RepairProgressBean.ResultBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, RepairProgressBean.ResultBean repaireBean, int position) {
            /*显示时间*/
            holder.setText(R.id.tv_time, repaireBean.getCreatedDate());
            /*显示内容信息*/
            holder.setText(R.id.tv_info, repaireBean.getNodeName());
            /*最后一条记录不显示下面的时间轴线*/
            if (position == getDatas().size() - 1) {
                // Hides the connecting line under the last entry so the timeline ends at the final
                // node.
                holder.setVisible(R.id.xian, false);
            }
        }
    }
}
