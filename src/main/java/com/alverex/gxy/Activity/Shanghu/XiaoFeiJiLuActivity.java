/*
 * Shows the consumption records in a paged, pull-to-refresh list. initRecyclerView sets up the
 * adapter, the empty and error views, and the refresh and load-more listeners, then starts the
 * first load. Every load goes through getNewXFJL, which posts a page index and size and, in the
 * response callback, either replaces or appends rows. mCount is the shared page cursor: a refresh
 * resets it to 1 and successful responses advance it. XFJLAdapter turns each record into a row
 * whose label, sign, color and icon depend on its consume and insure types.
 */
package com.alverex.gxy.Activity.Shanghu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.InputUtils;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.NoDataOrNetError;
import com.alverex.gxy.bean.XFJL;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;

import java.util.List;

public class XiaoFeiJiLuActivity extends BaseActivity {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view_new)
    RecyclerView recyclerViewNew;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    /**
     * Next page number to request. It starts at 1 and is advanced only inside the success branch
     * of the response callback.
     */
    private int mCount = 1;
    private XFJLAdapter mAdapter;
    private View notDataView;
    private View NetErrorView;
    /**
     * Rows per request; a response shorter than this is treated as the last page.
     */
    private int pagesize = 30;

    @Override
    protected void initTitle() {
        titleName.setText("消费记录");
        setBack(tlCustom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiao_fei_ji_lu;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new XFJLAdapter(R.layout.item_xiaofeiliju);
        mAdapter.openLoadAnimation(5);
        recyclerViewNew.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewNew.setAdapter(mAdapter);
        // Both views are built once and swapped in as the adapter's empty view: notDataView when a
        // refresh returns no rows, NetErrorView when a request fails.
        notDataView = NoDataOrNetError.noData(recyclerViewNew, mContext, "");
        NetErrorView = NoDataOrNetError.netError(recyclerViewNew, mContext);
        // Tapping the error view retries as a full refresh from page 1.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewXFJL(2);
            }
        });
        //刷新与下拉显示
        swipeLayout.setColorSchemeResources(R.color.colorMain);//刷新圈颜色
        //监听刷新事件
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is paused so it cannot fire while the refresh is pending; the response
                // callback turns it back on.
                mAdapter.setEnableLoadMore(false);
                getNewXFJL(2);
            }
        });
        //监听上拉加载事件
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewXFJL(1);
            }
        }, recyclerViewNew);
        // The first load uses refresh mode, so the list starts from page 1.
        getNewXFJL(2);
    }

    //加载数据
    public void getNewXFJL(final int isDo) {
        switch (isDo) {
            case 1:
                // Pull-to-refresh is disabled while a page is appended; the response callback
                // re-enables it.
                swipeLayout.setEnabled(false);

                break;
            case 2:
                UIUtils.setRefresh(true, swipeLayout);
                // Resetting the cursor before building the request means pageindex is sent as 1.
                mCount = 1;
                mAdapter.setEnableLoadMore(false);
                break;
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                // Runs for any response that reaches this callback, success or not, so the spinner
                // stops and both gestures are usable again.
                UIUtils.setRefresh(false, swipeLayout);
                UIUtils.setCanRefresh(true, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                // When JsonUtil.jsonSuccess_msg rejects the response, the footer shows a load
                // failure and the current rows are kept.
                if (!JsonUtil.jsonSuccess_msg(response)) {
                    mAdapter.loadMoreFail();
                } else {
                    JSONObject responseJson = JSON.parseObject(response);
                    // The Guava TypeToken captures List<XFJL> so fastjson can deserialize the
                    // result array into typed records.
                    java.lang.reflect.Type listType = new TypeToken<List<XFJL>>() {
                    }.getType();
                    List<XFJL> dataList = responseJson.getObject("result", listType);

                    switch (isDo) {
                        case 1:
                            // A short or missing page ends paging without advancing mCount. With
                            // pagesize 30, a page of 12 rows is appended and the footer shows the
                            // end. A page of 30 rows is appended, mCount goes from 2 to 3, and
                            // more can load.
                            if (dataList == null || dataList.size() < pagesize) {
                                if (dataList != null) {
                                    mAdapter.addData(dataList);
                                }
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.addData(dataList);
                                mCount++;
                                mAdapter.loadMoreComplete();
                            }
                            break;
                        case 2:
                            // The cursor moves from 1 to 2 so the next load-more asks for page 2,
                            // whatever the size of this page.
                            mCount++;
                            mAdapter.setNewData(dataList);
                            // An empty or missing result shows the no-data view. A partial first
                            // page ends paging at once, while exactly 30 rows leaves load-more
                            // open.
                            if (dataList == null || dataList.size() == 0) {
                                mAdapter.setEmptyView(notDataView);
                            } else if (dataList.size() < pagesize) {
                                mAdapter.loadMoreEnd();
                            }
                            break;
                    }
                }
            }
        };
        doNet.setOnErrorListener(new DoNet.OnErrorListener() {
            @Override
            public void onError() {
                // On request failure the error view becomes the empty view, the spinner stops, and
                // the footer reports failure.
                mAdapter.setEmptyView(NetErrorView);
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        JSONObject json = new JSONObject();
        // The page index is sent as a string, while pagesize goes as a number.
        json.put("pageindex", "" + mCount);
        json.put("pagesize", pagesize);
        doNet.doPost(json, "https://japi.merchant.example/StoreService/Store/GetConsumption.service", this, false);
    }

    /**
     * Binds one XFJL record per row. The icon is chosen from getInsureType, and the label, sign
     * and background color from getConsumeType.
     */
    public class XFJLAdapter extends BaseQuickAdapter<XFJL, BaseViewHolder> {
        public XFJLAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, XFJL xfjl) {
            String typeName = xfjl.getInsureType();
            // money starts unsigned and gains a sign below only for consume types 0 to 4.
            String money= InputUtils.getNumberString(xfjl.getConsume());
            String typeString="";
            String typeString2="";
            int color =R.color.white;
            int type=xfjl.getConsumeType();
            Bitmap bitmap=null;
            // The checks run in order and the first match wins, so a value containing both A and C
            // gets the yiwaia icon. Only an exact match selects the yanchang icon, and a null or
            // unmatched value leaves bitmap null.
            if (typeName != null) {
                if (typeName.contains("A")) {
                    bitmap = BitmapFactory.decodeResource(MyApplication.context.
                            getResources(), R.drawable.yiwaia);
                } else if (typeName.contains("B")) {
                    bitmap = BitmapFactory.decodeResource(MyApplication.context.
                            getResources(), R.drawable.yiwaib);
                } else if (typeName.contains("C")) {
                    bitmap = BitmapFactory.decodeResource(MyApplication.context.
                            getResources(), R.drawable.yiwaic);
                } else if (typeName.contains("D")) {
                    bitmap = BitmapFactory.decodeResource(MyApplication.context.
                            getResources(), R.drawable.yiwaid);
                } else if (typeName.equals("延长保")) {
                    bitmap = BitmapFactory.decodeResource(MyApplication.context.
                            getResources(), R.drawable.yanchang);
                }
            }
            // Types 0 and 4 are shown as debits with a minus sign, and types 1, 2 and 3 as credits
            // with a plus sign. Any other value keeps an empty label, an unsigned amount and a
            // white background.
            switch (type){
                case 0:
                    typeString="做单";
                    money="-"+money;
                    color=R.color.a_greenblue;
                    break;
                case 1:
                    typeString="退单";
                    money="+"+money;
                    color=R.color.a_red;
                    break;
                case 2:
                    typeString="充值";
                    money="+"+money;
                    color=R.color.a_red;
                    break;
                case 3:
                    typeString2="活动返现";
                    if(TextUtils.isEmpty(xfjl.getActivityName())){
                        typeString="活动返现";
                    }else{
                        typeString=xfjl.getActivityName();
                        // Only the text before the first colon is kept, so a name like "Spring:10"
                        // displays as "Spring".
                        if(typeString.contains(":")){
                            typeString=typeString.substring(0, typeString.indexOf(":"));
                        }
                    }
                    money="+"+money;
                    color=R.color.a_greenblue;
                    break;
                case 4:
                    typeString2="后台操作";
                    if(TextUtils.isEmpty(xfjl.getActivityName())){
                        typeString="后台操作";
                    }else{
                        typeString=xfjl.getActivityName();
                        if(typeString.contains(":")){
                            typeString=typeString.substring(0, typeString.indexOf(":"));
                        }
                    }
                    money="-"+money;
                    color=R.color.a_red;
                    break;
            }
            // The first line shows the order number when one exists and otherwise falls back to
            // the type label.
            if(TextUtils.isEmpty(xfjl.getOrderNo())){
                helper.setText(R.id.xfjl_id,typeString);
            }else{
                helper.setText(R.id.xfjl_id,"保单号: "+xfjl.getOrderNo());
            }
            // For types 3 and 4 the type column shows the fixed category, while typeString holds
            // the activity name.
            if(TextUtils.isEmpty(typeString2)){
                helper.setText(R.id.xfjl_type,typeString);
            }else{
                helper.setText(R.id.xfjl_type,typeString2);
            }
            helper.setText(R.id.xfjl_balance, InputUtils.getNumberString(xfjl.getStoreAccountAfter()));
            helper.setText(R.id.xfjl_money, money);
            helper.setText(R.id.xfjl_create, xfjl.getCreatedDate());
            helper.setText(R.id.xfjl_storename, xfjl.getStoreName());
            helper.setBackgroundColor(R.id.xfjl_background,mContext.getResources().getColor(color));

            // Without an icon, the image and the second type line are hidden and the name column
            // repeats the type label. With an icon, the name column shows getInsureUserName and
            // the second line shows the raw insure type.
            if(bitmap==null){
                helper.setGone(R.id.xfjl_im,false);
                helper.setGone(R.id.xfjl_type_2,false);
                helper.setText(R.id.xfjl_name,typeString);
            }else{
                helper.setGone(R.id.xfjl_im,true);
                helper.setGone(R.id.xfjl_type_2,true);
                helper.setImageBitmap(R.id.xfjl_im,bitmap);
                helper.setText(R.id.xfjl_name,xfjl.getInsureUserName());
                helper.setText(R.id.xfjl_type_2,xfjl.getInsureType());
            }
        }
    }
}
