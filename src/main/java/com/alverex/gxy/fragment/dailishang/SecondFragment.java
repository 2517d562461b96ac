/*
 * Shows a paged, pull-to-refresh list of BaoDan records for the signed-in user, filtered by the
 * search field of the host CheckBaoDanActivity. Pull-down, a tap on the error view and becoming
 * visible reload page one through getNewBaoDan, and scrolling to the bottom requests the next
 * page. mCount tracks the page index to request next. The adapter shows rows, the no-data view or
 * the net-error view depending on the last reply. authenStatus can be set at any time and is read
 * on every request.
 */
package com.alverex.gxy.fragment.dailishang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.dailishang.CheckBaoDanActivity;
import com.alverex.gxy.adapter.BaoDanForAgentAdapter;
import com.alverex.gxy.bean.BaoDan;
import com.alverex.gxy.common.MyApplication;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class SecondFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private BaoDanForAgentAdapter mAdapter;
    /**
     * The next pageIndex to request. A refresh resets it to 1, and each non-final page moves it up
     * by one.
     */
    private int mCount = 1;
    /**
     * Both the requested page size and the threshold below which a page counts as the last one.
     */
    private int pagesize = 10;
    private View NetErrorView;
    private View notDataView;
    private OnSetAdapterCompleteListener onSetAdapterCompleteListener;

    private EditText search;

    private String authenStatus = "";


    public BaoDanForAgentAdapter getmAdapter() {
        return mAdapter;
    }

    /**
     * Reloads from page one with the current search text when shown. It does nothing until
     * onViewCreated has built the adapter, and by then search is already set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if(mAdapter ==null){
                return;
            }
            getNewBaoDan(search.getText().toString(), 2);
        }
    }

    public EditText getSearch() {
        return search;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_frist, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Takes the search box from the host, so this fragment must sit inside CheckBaoDanActivity
        // or the cast fails.
        search = ((CheckBaoDanActivity) getActivity()).getCheckshopSearch();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerViewAndAdapter();
        // Called after the adapter is built, so the host can safely reach getmAdapter() from the
        // callback.
        if (onSetAdapterCompleteListener != null)
            onSetAdapterCompleteListener.onSetAdapterComplete();
    }

    private void initRecyclerViewAndAdapter() {
        mAdapter = new BaoDanForAgentAdapter(R.layout.item_checkbaodan);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(mAdapter);

        // Created once and reused. The error view's click handler below retries page one.
        notDataView = NoDataOrNetError.noData(recyclerview, getContext(), "符合要求的订单不存在哟！");
        NetErrorView = NoDataOrNetError.netError(recyclerview, getContext());

        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewBaoDan(search.getText().toString(), 2);
            }
        });

        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mAdapter.setEnableLoadMore(false);// 这里的作用是防止下拉刷新的时候还可以上拉加载
                getNewBaoDan(search.getText().toString(), 2);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewBaoDan(search.getText().toString(), 1);
            }
        }, recyclerview);

        // The initial load ignores the search text and asks for an unfiltered first page.
        getNewBaoDan("", 2);
    }

    @Override
    public void onDestroyView() {//在这里不能忘记解绑
        super.onDestroyView();
        // Nulls the ButterKnife-bound view fields when the view is torn down.
        unbinder.unbind();
    }

    public void setOnSetAdapterCompleteListener(OnSetAdapterCompleteListener onSetAdapterCompleteListener) {
        this.onSetAdapterCompleteListener = onSetAdapterCompleteListener;
    }

    public void setAuthenStatus(String authenStatus) {
        this.authenStatus = authenStatus;
    }

    public interface OnSetAdapterCompleteListener {
        void onSetAdapterComplete();
    }

    /**
     * @param IsDo   1代表上拉加载更多，2代表从第一页重新刷新数据
     */
    public void getNewBaoDan(String queryCondition, int IsDo) {
        switch (IsDo) {
            case 0:

                break;
            case 1:
                // Prevents a pull-down refresh from resetting mCount while the next page is in
                // flight.
                UIUtils.setCanRefresh(false, swipeLayout);
                break;
            case 2:
                UIUtils.setRefresh(true, swipeLayout);
                mCount = 1;
                // Disabled so no load-more can start while page one is being replaced. doWhat
                // re-enables it.
                mAdapter.setEnableLoadMore(false);
                break;
        }
        final int isDo = IsDo;
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                // Restored before the success check, so a rejected reply still leaves both
                // gestures usable.
                UIUtils.setCanRefresh(true, swipeLayout);

                if (!JsonUtil.jsonSuccess_msg(json)) {
                    mAdapter.loadMoreFail();
                    return;
                }

                // Turns the result array into BaoDan objects.
                ArrayList<BaoDan> baoDanList = GsonUtil.resultToArrayList(json, BaoDan.class);
                switch (isDo) {
                    case 1:
                        // A partial page means the end of the data. It is appended without
                        // advancing mCount.
                        if (baoDanList.size() < pagesize) {
                            mAdapter.addData(baoDanList);
                            //数据太少了
                            mAdapter.loadMoreEnd();
                            return;
                        }
                        mAdapter.addData(baoDanList);
                        //数据不是太少，可以
                        mCount++;
                        mAdapter.loadMoreComplete();
                        break;
                    case 2:
                        // After page one the next load-more will request page 2.
                        mCount++;
                        // Replaces the old list even when the new one is empty, so no rows from a
                        // previous search remain.
                        mAdapter.setNewData(baoDanList);
                        if (baoDanList == null || baoDanList.size() == 0) {
                            mAdapter.setEmptyView(notDataView);
                            return;
                        }
                        // A short first page closes paging at once. A full one keeps load-more on.
                        if (baoDanList.size() < pagesize) {
                            mAdapter.loadMoreEnd();
                        }
                        break;
                }

            }
        };
        // On failure the net-error view replaces the list's empty view, the spinner stops, and the
        // pending load-more is marked failed.
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                mAdapter.setEmptyView(NetErrorView);
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });

        //根据用户类型判断接口
        String url="";
        // User type 2 queries the agent endpoint, and all other types query the partner endpoint.
        if (MyApplication.mUser.getUserType()==2){
            url = "https://japi.merchant.example/MerchantApi/api/service/agent/insure/getList.service";
        }else{
            url = "https://japi.merchant.example/MerchantApi/api/service/partner/insure/getList.service";
        }

        RequestParams params = new RequestParams(url);
        // pageIndex is sent as a string here, while pageSize is passed as an int.
        params.addParameter("pageIndex", "" + mCount);
        params.addParameter("pageSize", pagesize);
        params.addParameter("authenStatus", authenStatus);
        params.addParameter("queryCondition", queryCondition);

        doNet.doGet(params.toString(), getActivity(), false);
    }

    /**
     * Switches the list to the no-data view. The adapter must already exist, so this needs
     * onViewCreated to have run.
     */
    public void setEmptyData(){
        mAdapter.setEmptyView(notDataView);
    }
}
