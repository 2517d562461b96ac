/*
 * Shows courier tracking for the number passed as intent extra "order". initData sends a GET to
 * the tracking service and parses an accepted response with Gson into ExpressInquiryBean.
 * initExpress then writes the state name into a header view and appends the shipment steps to the
 * list, relying on tv_status and mDatas created in initView. A rejected response is ignored and a
 * network error is only logged.
 */
package com.alverex.gxy.activitys.maintenance;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alverex.gxy.R;
import com.alverex.gxy.bean.maintenance.ExpressInquiryBean;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.views.FullyLinearLayoutManager;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class ExpressInquiryActivity extends BaseActivity {


    @BindView(R.id.tl_custom)
    Toolbar tl_custom;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.title_name)
    TextView title_name;

    /**
     * Status text inside the header view; found in initView and filled by initExpress.
     */
    private TextView tv_status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_inquiry;
    }

    @Override
    protected void initTitle() {
        title_name.setText("快递详情");
        setBack(tl_custom);
    }

    /**
     * Backing list given to ExpressAdapter by reference; initExpress appends to it.
     */
    private ArrayList<ExpressInquiryBean.ResultBean.ShipperInfoBean> mDatas;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;

    @Override
    protected void initView() {
        mDatas = new ArrayList<>();
        ExpressAdapter expressAdapter = new ExpressAdapter(this, R.layout.item_express_layout, mDatas);

        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        // Wrapping puts the header row above the steps; the wrapper, not expressAdapter, is what
        // gets set on the RecyclerView.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(expressAdapter);

        // Inflated with no parent because the wrapper attaches it as a header row.
        View view = getLayoutInflater().inflate(R.layout.layout_head_item, null, false);
        tv_status = view.findViewById(R.id.tv_status);
        mHeaderAndFooterWrapper.addHeaderView(view);

        recyclerView.setAdapter(mHeaderAndFooterWrapper);

    }

    @Override
    protected void initData() {
        String order = getIntent().getStringExtra("order");
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // A response that JsonUtil rejects leaves the list empty and the header text
                // unset.
                boolean b = JsonUtil.jsonSuccess_msg(json);
                if (!b) {
                    return;
                }
                Log.e("doWhat: ", json);
                ExpressInquiryBean bean = GsonUtil.parseJsonWithGson(json, ExpressInquiryBean.class);
                ExpressInquiryBean.ResultBean resultBean = bean.getResult();
                initExpress(resultBean);

            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                Log.e("onError: ", "==========");
            }
        });
        RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/system/kuaidi100.service");
        // The tracking number from the intent goes out as the trackingNo parameter, and the
        // params' string form is passed to doGet.
        requestParams.addParameter("trackingNo", order);
        doNet.doGet(requestParams.toString(), mContext, true);
    }

    private void initExpress(ExpressInquiryBean.ResultBean resultBean) {
        tv_status.setText(resultBean.getStateName());
        // Steps are appended in the order the response lists them.
        mDatas.addAll(resultBean.getShipperInfo());
        // Notifies the wrapper because it is the adapter the RecyclerView observes.
        mHeaderAndFooterWrapper.notifyDataSetChanged();
    }

    /**
     * Binds one shipment step per row: the date goes into tv_time and the logistics text into
     * tv_info.
     */
    private class ExpressAdapter extends CommonAdapter<ExpressInquiryBean.ResultBean.ShipperInfoBean> {

        public ExpressAdapter(Context context, int layoutId, List<ExpressInquiryBean.ResultBean.ShipperInfoBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, ExpressInquiryBean.ResultBean.ShipperInfoBean s, int position) {


            holder.setText(R.id.tv_time, s.getDate());
            holder.setText(R.id.tv_info, s.getLogisticsInfo());
            if (position == getDatas().size())
                holder.setVisible(R.id.xian, false);

        }

    }
}
