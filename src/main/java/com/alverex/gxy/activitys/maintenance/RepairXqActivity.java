/*
 * Shows one repair record: its remark with its creation date, and its images in a vertical list.
 * The record arrives as a sticky EventBus event, and getMaintenanceInfo stores it in bean.
 * initView shows data only if bean is already set when it runs; otherwise the screen stays empty.
 * The record's comma-separated image list feeds MyAdapter, which resolves each entry to a network
 * address through ImageAndVideoUrl and then loads it into a fixed-height ImageView.
 */
package com.alverex.gxy.activitys.maintenance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alverex.gxy.R;
import com.alverex.gxy.bean.MessageWrap;
import com.alverex.gxy.bean.maintenance.RepairBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.ImageAndVideoUrl;
import com.alverex.gxy.utils.ImageUtil;
import com.telnolin.lib_common.view.ReboundScrollView;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepairXqActivity extends BaseActivity {
    /**
     * Set only by getMaintenanceInfo; null means no record has been received.
     */
    RepairBean.ResultBean.RepairRecordListBean bean;
    @BindView(R.id.tl_custom)
    Toolbar tl_custom;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_repair)
    TextView tv_repair;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.scrollview)
    ReboundScrollView scrollview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair2;
    }

    @Override
    protected void initTitle() {
        title_name.setText("维修详情");
        setBack(tl_custom);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // With no record there is nothing to display, so the views keep their layout defaults.
        if(bean==null) {
            return;
        }

        // Remark and date share one text view, separated by a line break.
        tv_repair.setText(bean.getRemark()+"\n"+bean.getCreatedDate());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        String recordImages=bean.getRecordImages();
        // A missing or empty image list leaves the RecyclerView without an adapter, so no image
        // rows appear.
        if(recordImages!=null&&!recordImages.isEmpty()) {
            // One row per comma-separated entry; for example, "a.jpg,b.jpg" gives two rows.
            // Trailing empty parts are dropped by split.
            recyclerView.setAdapter(new MyAdapter(Arrays.asList(bean.getRecordImages().split(","))));

        }
    }

    /**
     * Sticky delivery hands over the last posted event of this type even if it was posted before
     * this screen subscribed, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMaintenanceInfo(MessageWrap<RepairBean.ResultBean.RepairRecordListBean> message) {
        bean=message.getBean();
    }

    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<String> data;

        public MyAdapter(List<String> data) {
            this.data = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Rows are plain ImageViews built in code, with no layout inflation.
            ImageView imageView = new ImageView((mContext));
            // Full width and 500 pixels high, with 15-pixel margins on each side.
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 500);
            layout.setMargins(15, 15, 15, 15);
            imageView.setLayoutParams(layout);
            return new ViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int i) {
            // The listener captures this holder and loads the image into its view once the address
            // is reported.
            ImageAndVideoUrl imageAndVideoUrl = new ImageAndVideoUrl(new ImageAndVideoUrl.OnGetNetAddressListenser() {
                @Override
                public void onGetNetAddress(String netAddress) {
                    ImageUtil imageUtil = new ImageUtil();
                    imageUtil.showImage(RepairXqActivity.this, netAddress, holder.imageView, true);
                }
            });
            // Resolution starts from the raw entry stored in the record, not from a finished URL.
            imageAndVideoUrl.getImageAndVideoUrl(data.get(i));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView;
            }
        }
    }
}
