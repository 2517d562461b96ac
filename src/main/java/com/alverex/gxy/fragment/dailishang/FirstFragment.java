/*
 * Shows a two-column grid of stores with pull-to-refresh and paged load-more. Every load goes
 * through getNewStore: mode 2 restarts at page 1 and replaces the list, mode 1 appends the page at
 * mCount, and the reply callback advances mCount and re-enables the controls. The search box
 * belongs to the host CheckShopActivity and is read afresh on each reload. onViewCreated builds
 * the adapter and starts the first load, and visibility changes reload only once that adapter
 * exists.
 */
package com.alverex.gxy.fragment.dailishang;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.dailishang.CheckShopActivity;
import com.alverex.gxy.adapter.StoreManageAdapter;
import com.alverex.gxy.bean.Store;
import com.alverex.gxy.common.MyApplication;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class FirstFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    Unbinder unbinder;

    /**
     * Page index for the next request; a refresh resets it to 1 and a successful full page raises
     * it, so after a refresh it is 2.
     */
    private int mCount=1;
    /**
     * A reply with fewer stores than this is treated as the last page.
     */
    private int pagesize=10;
    private View NetErrorView;
    private View notDataView;
    StoreManageAdapter mAdapter;
    private OnSetAdapterCompleteListener onSetAdapterCompleteListener;
    /**
     * Filter sent with every request; only loads started after setAuthenStatus use a new value.
     */
    private String authenStatus="";
    private EditText search;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frist, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The host must be CheckShopActivity, or this cast throws ClassCastException.
        search = ((CheckShopActivity) getActivity()).getCheckshopSearch();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The hint can arrive before onViewCreated has built the adapter; the reload is then
            // skipped, because onViewCreated performs the first load itself.
            if (mAdapter == null) {
                return;
            }
            getNewStore(search.getText().toString(),2);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerViewAndAdapter();
        // Fires after the adapter is built and the first load started; a listener set later is not
        // called for this view.
        if (onSetAdapterCompleteListener!=null){
            onSetAdapterCompleteListener.onSetAdapterComplete();
        }
    }

    private void initRecyclerViewAndAdapter() {
        mAdapter = new StoreManageAdapter(R.layout.item_checkshop, false);
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerview.setAdapter(mAdapter);
        notDataView = NoDataOrNetError.noData(recyclerview, getContext(), "符合要求的商铺不存在哟！");
        NetErrorView = NoDataOrNetError.netError(recyclerview, getContext());
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error view retries a full refresh with the current search text.
                getNewStore(search.getText().toString(),2);
            }
        });
        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        mAdapter.setEnableLoadMore(false);
                        getNewStore(search.getText().toString(),2);
                    }
                }
        );
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Appends the page at mCount, filtered by the current search text.
                getNewStore(search.getText().toString(),1);
            }
        }, recyclerview);
        // The first load ignores the search box and requests all stores.
        getNewStore("",2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public void setOnSetAdapterCompleteListener(OnSetAdapterCompleteListener onSetAdapterCompleteListener) {
        this.onSetAdapterCompleteListener = onSetAdapterCompleteListener;
    }


    public void setAuthenStatus(String authenStatus) {
        this.authenStatus = authenStatus;
    }
    /**
     * Loads one page: isDo 1 appends the next page, isDo 2 restarts from page 1 and replaces the
     * list; any other value still sends a request but the switch applies nothing.
     */
    public void getNewStore(final String queryCondition, final int isDo) {
        if (isDo==1){
            // While a page is appended, pull-to-refresh is blocked so that a refresh cannot reset
            // mCount mid-load.
            UIUtils.setCanRefresh(false, swipeLayout);
        }else if (isDo==2){
            UIUtils.setRefresh(true, swipeLayout);
            mCount = 1;
            mAdapter.setEnableLoadMore(false);
        }
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // Controls are restored on every reply, before the success check, so a failed
                // reply still re-enables refresh and paging.
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    mAdapter.loadMoreFail();
                    return;
                }
                JSONObject object = JSON.parseObject(json);
                Log.d("FFFFFFFFFFFFFFF", "doWhat: "+object);
                // The result array is parsed with fastjson, using a Gson TypeToken only to
                // describe the List<Store> type.
                List<Store> stenos = object.getObject("result", new TypeToken<List<Store>>() {
                }.getType());
                switch (isDo){
                    case 1:
                        // Example: with mCount 3, 7 stores are appended and paging ends with
                        // mCount still 3; 10 stores are appended and mCount becomes 4.
                        if (stenos.size() < pagesize) {//说明全部加载完了
                            mAdapter.addData(stenos);
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.addData(stenos);
                            mCount++;
                            mAdapter.loadMoreComplete();
                        }
                        break;
                    case 2:
                        // mCount becomes 2 even when the result is empty, so the next load-more
                        // asks for page 2.
                        mCount++;
                        mAdapter.setNewData(stenos);
                        // An empty result shows the no-data view, a short page ends paging, and a
                        // full page leaves load-more enabled.
                        if (stenos == null || stenos.size() == 0) {
                            mAdapter.setEmptyView(notDataView);
                        } else if (stenos.size() < pagesize) {
                            mAdapter.loadMoreEnd();
                        }
                        break;
                }
            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                // On a network error the list is cleared behind the error view, the spinner stops
                // and load-more is marked failed; mCount keeps its value.
                mAdapter.setEmptyView(NetErrorView);
                mAdapter.setNewData(new ArrayList<Store>());
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        // User type 2 queries the agent store list, and any other type queries the partner store
        // list.
        RequestParams params = new RequestParams(MyApplication.mUser.getUserType() == 2
                ? "https://api.shop-platform.example/ShopApi/api/service/agent/store/getList.service"
                : "https://api.shop-platform.example/ShopApi/api/service/partner/store/getList.service");
        params.addParameter("pageIndex", mCount + "");
        params.addParameter("pageSize", pagesize);
        params.addParameter("authenStatus", authenStatus);
        params.addParameter("queryCondition", queryCondition);
        doNet.doGet(params.toString(), getActivity(), false);
    }

    public void clearImageMemoryCache(Context context) {
        try {
            // Glide's memory cache is cleared only from the main thread; from any other thread the
            // call does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理磁盘缓存，需要在子线程中执行
     */
    public void clearImageDiskCache(final Context context) {
        try {
            // On the main thread the disk clear moves to a new thread; on any other thread it runs
            // on the caller.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnSetAdapterCompleteListener {
        void onSetAdapterComplete();
    }
}
