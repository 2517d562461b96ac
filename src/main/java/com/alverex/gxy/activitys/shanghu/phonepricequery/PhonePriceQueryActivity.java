/*
 * Shows a searchable, paged list of phone prices fetched from a remote service, with
 * pull-to-refresh, load-more on scroll and no-data and network-error panels. Every load goes
 * through getRepairOrders: a false flag restarts at page one and replaces the list, while a true
 * flag appends the next page. The fields pageIndex and pageSize are shared by all queries, and the
 * response callback decides whether more pages exist. The inner adapter binds each PhonePriceBean
 * to a row and shows up to four optional price blocks, one for each non-empty grand-parent name.
 */
package com.alverex.gxy.activitys.shanghu.phonepricequery;

import android.Manifest;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.phoneprice.PhonePriceBean;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.List;

import org.xutils.http.RequestParams;

public class PhonePriceQueryActivity extends CheckPermissionActivity {

    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.linearNoDataPhoneQuery)
    LinearLayout linearNoDataPhoneQuery;
    /**
     * Built once in initView on top of the recyclerView and reused as the adapter's empty view
     * whenever a request errors. Clicking it reruns the first-page query.
     */
    private View NetErrorView;


    //手机价格查询适配器
    private PhonePriceQueryAdapter phonePriceQueryAdapter;
    private final int CODE_MODIFY = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_price_query;
    }

    @Override
    protected void initTitle() {
        titleName.setText("价格查询");
        setBack(tlCustom);
    }

    @Override
    protected void initData() {
    }

    /**
     * Page number sent with the next request. Every non-load-more query resets it to 1, and it
     * goes up only after a full page arrives, so a short or failed page never moves it forward.
     */
    private int pageIndex = 1;//默认起始页
    /**
     * Also used as the end-of-data threshold: any page shorter than this ends load-more.
     */
    private int pageSize = 10;//设置请求条目的个数

    @Override
    protected void initView() {
        phonePriceQueryAdapter = new PhonePriceQueryAdapter(R.layout.item_phone_price_query);
        phonePriceQueryAdapter.openLoadAnimation(5);
        // Attached to recyclerView so that scrolling to the last row asks for the next page with
        // pageIndex left as it is.
        phonePriceQueryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getRepairOrders(true);
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(phonePriceQueryAdapter);
        NetErrorView = NoDataOrNetError.netError(recyclerView, mContext);
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the spinner before the reload because the error view replaces the list,
                // and the spinner is the only sign of progress.
                UIUtils.setRefresh(true, swipeLayout);
                getRepairOrders(false);
            }
        });
        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turns load-more off first so a scroll to the end during the pull cannot start an
                // append while page one is being refetched.
                phonePriceQueryAdapter.setEnableLoadMore(false);
                getRepairOrders(false);
            }
        });
        // The first query runs at once with the search box as it stands, usually empty.
        UIUtils.setRefresh(true, swipeLayout);
        getRepairOrders(false);
        //输入键软键盘的回车查询功能
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new first-page query and is consumed
                // by returning true. Other actions return false so default handling continues.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        getRepairOrders(false);
                        return true;
                }
                return false;
            }
        });
    }


    /**
     * 获取手机价格详情数据
     */
    private void getRepairOrders(final boolean isLoadMore) {
        // A load-more request locks pull-to-refresh so the two cannot run together. Any other
        // request resets paging and turns load-more off until the response arrives.
        if (isLoadMore) {
            UIUtils.setCanRefresh(false, swipeLayout);
        } else {
            pageIndex = 1;
            phonePriceQueryAdapter.setEnableLoadMore(false);
            UIUtils.setRefresh(true, swipeLayout);
        }
        DoNet net = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // Runs on every response, good or bad, so the spinner and load-more state are
                // restored before any early return.
                UIUtils.setRefresh(false, swipeLayout);
                phonePriceQueryAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);
                phonePriceQueryAdapter.loadMoreComplete();
                // A response that fails the success check marks the load-more footer as failed and
                // leaves the current rows as they are.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    phonePriceQueryAdapter.loadMoreFail();
                    return;
                }
                // Reads the "result" field as a list of PhonePriceBean, using a Gson TypeToken to
                // describe the generic list type to fastjson.
                List<PhonePriceBean> phonePriceList = JSON.parseObject(json)
                        .getObject("result", new TypeToken<List<PhonePriceBean>>() {
                        }.getType());
                //如果不是下拉加载更多
                if (!isLoadMore) {
                    // An empty first page clears old rows, shows the no-data panel and returns
                    // before loadMoreEnd runs.
                    if (phonePriceList.size() == 0) {
                        //弹出无数据图片
                        phonePriceQueryAdapter.setNewData(null);
                        phonePriceQueryAdapter.setEnableLoadMore(false);
                        linearNoDataPhoneQuery.setVisibility(View.VISIBLE);
                        return;
                    }
                    linearNoDataPhoneQuery.setVisibility(View.GONE);
                    phonePriceQueryAdapter.setNewData(phonePriceList);
                    phonePriceQueryAdapter.setEnableLoadMore(true);
                    UIUtils.setRefresh(false, swipeLayout);
                } else {
                    // Appends rows and unlocks pull-to-refresh, which was locked at the start of
                    // the load-more request.
                    phonePriceQueryAdapter.addData(phonePriceList);
                    UIUtils.setCanRefresh(true, swipeLayout);
                }
                //如果返回的条数小于请求的条数,告诉控件没有更多数据了
                if (phonePriceList.size() < pageSize) {
                    phonePriceQueryAdapter.loadMoreEnd();
                } else {
                    phonePriceQueryAdapter.loadMoreComplete();
                    pageIndex++;
                }
            }
        };
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                // On a network error the list area is replaced by the retry view, and the footer
                // shows a failed load.
                phonePriceQueryAdapter.setEmptyView(NetErrorView);
                UIUtils.setRefresh(false, swipeLayout);
                phonePriceQueryAdapter.loadMoreFail();
            }
        });
        // Query parameters are the trimmed search text and the current paging values. The request
        // is sent as a GET built from this URL plus those parameters.
        RequestParams params = new RequestParams("https://api.merchant.example/api/service/phoneType/getInsureTypePrice.service");
        params.addParameter("queryCondition", search.getText().toString().trim());
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        net.doGet(params.toString(), mContext, true);
    }

    /**
     * 手机价格查询适配器
     */
    class PhonePriceQueryAdapter extends BaseQuickAdapter<PhonePriceBean, BaseViewHolder> {

        PhonePriceQueryAdapter(int layoutResId) {
            super(layoutResId);
            // Registers a row click listener whose body is empty, so tapping a row has no effect.
            this.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }

        @Override
        protected void convert(final BaseViewHolder helper, final PhonePriceBean item) {
            // Brand and model are always set, while each of the four price blocks below depends on
            // its own grand-parent name.
            helper.setText(R.id.tvPhoneBrand, item.getBrand());
            helper.setText(R.id.tvPhoneModel, item.getName());

            // Each block is set in both branches because rows are recycled. Without the else
            // branch, a row reused from an item that had this block would keep showing its old
            // prices.
            if (item.getGrandParentQjName() != null && !"".equals(item.getGrandParentQjName())) {
                helper.setVisible(R.id.linearQJ, true);
                helper.setText(R.id.tvPhoneGearQJ, item.getInsureTypeQjName());
                // Prices are turned into text by string concatenation, so any value type prints
                // with its default string form.
                helper.setText(R.id.tvPhoneRepairPriceQJ, "" + item.getLimitQjPrice());
                helper.setText(R.id.tvPhoneCostPriceQJ, "" + item.getTypeQjPrice());
                helper.setText(R.id.tvPhoneRetailPriceQJ, "" + item.getSmsQjPrice());
            } else {
                // The false argument makes the block GONE, so it takes no space in the row. The
                // true branch above turns it visible again.
                helper.setGone(R.id.linearQJ, false);
            }

            if (item.getGrandParentName() != null && !"".equals(item.getGrandParentName())) {
                helper.setVisible(R.id.linearBZ, true);
                helper.setText(R.id.tvPhoneGearBZ, item.getInsureTypeName());
                helper.setText(R.id.tvPhoneRepairPriceBZ, "" + item.getLimitPrice());
                helper.setText(R.id.tvPhoneCostPriceBZ, "" + item.getTypePrice());
                helper.setText(R.id.tvPhoneRetailPriceBZ, "" + item.getSmsPrice());
            } else {
                helper.setGone(R.id.linearBZ, false);
            }

            if (item.getGrandParentClName() != null && !"".equals(item.getGrandParentClName())) {
                helper.setVisible(R.id.linearCL, true);
                helper.setText(R.id.tvPhoneGearCL, item.getInsureTypeClName());
                helper.setText(R.id.tvPhoneRepairPriceCL, "" + item.getLimitClPrice());
                helper.setText(R.id.tvPhoneCostPriceCL, "" + item.getTypeClPrice());
                helper.setText(R.id.tvPhoneRetailPriceCL, "" + item.getSmsClPrice());
            } else {
                helper.setGone(R.id.linearCL, false);
            }

            if (item.getGrandParentZzName() != null && !"".equals(item.getGrandParentZzName())) {
                helper.setVisible(R.id.linearZZ, true);
                helper.setText(R.id.tvPhoneGearZZ, item.getInsureTypeZzName());
                helper.setText(R.id.tvPhoneRepairPriceZZ, "" + item.getLimitZzPrice());
                helper.setText(R.id.tvPhoneCostPriceZZ, "" + item.getTypeZzPrice());
                helper.setText(R.id.tvPhoneRetailPriceZZ, "" + item.getSmsZzPrice());
            } else {
                helper.setGone(R.id.linearZZ, false);
            }

        }
    }

    /**
     * The one permission the base class is asked to check. Both grant callbacks below are empty,
     * so the result does not change what the screen does.
     */
    String[] permissionsStr = {
            Manifest.permission.INTERNET,
    };

    @Override
    protected String[] getNeedPermissions() {
        return permissionsStr;
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }
}
