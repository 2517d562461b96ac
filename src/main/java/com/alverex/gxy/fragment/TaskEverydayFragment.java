/*
 * Shows a paged, pull-to-refresh list of birthday SMS tasks loaded from a remote service, where a
 * tap opens their messages and a long press offers deletion. initData wires the list, the empty
 * and error views, and the swipe and load-more listeners, then starts a refresh. getNewRecharge
 * handles both modes: a refresh resets the page counter and replaces the list, while load-more
 * appends the next page. The page counter mCount and the selected task_id are fragment state
 * shared between the callbacks and the delete dialog.
 */
package com.alverex.gxy.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.message.MsgListActivity;
import com.alverex.gxy.bean.hb.BirthdayTask;
import com.alverex.gxy.common.BaseFragment;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class TaskEverydayFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipelayout;

    /**
     * Sent as pageSize and compared with each result's size: a page holding fewer than 10 items
     * means there are no more pages.
     */
    private int pagesize = 10;
    /**
     * Next page index to request: a refresh sets it to 1, a successful refresh moves it to 2, and
     * each full load-more page adds one.
     */
    private int mCount;
    private RechargeAdapter mAdapter = new RechargeAdapter(R.layout.item_task_everyday);
    private View notDataView;
    private View NetErrorView;
    List<BirthdayTask> data = new ArrayList<>();
    /**
     * Id of the most recently long-pressed task, read later when the delete dialog is confirmed.
     */
    private String task_id;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_task;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // Both views are built against the recycler view, and tapping the error view retries with
        // a refresh.
        notDataView = NoDataOrNetError.noData(mRecyclerView, mActivity, "暂无每日任务");
        NetErrorView = NoDataOrNetError.netError(mRecyclerView, mActivity);
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNewRecharge(2);
            }
        });
        // Binding the listener to mRecyclerView lets the adapter ask for the next page (mode 1)
        // when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //上拉加载更多
                getNewRecharge(1);
            }
        }, mRecyclerView);
        mSwipelayout.setColorSchemeResources(R.color.colorMain);
        mSwipelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                mAdapter.setEnableLoadMore(false);
                getNewRecharge(2);
            }
        });
        // The first load runs as a refresh, so the page index starts at 1.
        getNewRecharge(2);
    }

    // isDo: 1 = load the next page, 2 = refresh from the first page
    private void getNewRecharge(final int isDo) {
        // A page load turns off pull-to-refresh, while a refresh shows the spinner, resets the
        // page index and pauses load-more.
        if (isDo == 1) {
            UIUtils.setCanRefresh(false, mSwipelayout);
        } else if (isDo == 2) {
            UIUtils.setRefresh(true, mSwipelayout);
            mCount = 1;
            mAdapter.setEnableLoadMore(false);
        }
        DoNet net = new DoNet() {

            @Override
            public void doWhat(String json, int id) {
                // The refresh and load-more state is restored before success is checked, so the
                // spinner stops even when the reply reports failure.
                UIUtils.setRefresh(false, mSwipelayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, mSwipelayout);
                // On a failure reply the current list stays and only the load-more footer shows
                // the failure.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    mAdapter.loadMoreFail();
                    return;
                }
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);
                // fastjson reads the "result" array using a Gson TypeToken type, giving a
                // List<BirthdayTask>.
                Object o = object.getObject("result", new TypeToken<List<BirthdayTask>>() {
                }.getType());
                List<BirthdayTask> newRecharge = (List<BirthdayTask>) o;
                data=newRecharge;
                if (isDo == 1) {
                    // With pagesize 10, a page of 7 is appended and load-more ends, while a page
                    // of 10 is appended and mCount moves on to the next page.
                    if (newRecharge.size() < pagesize) {
                        mAdapter.addData(newRecharge);
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(newRecharge);
                        mCount++;
                        mAdapter.loadMoreComplete();
                    }
                } else if (isDo == 2) {
                    // After a refresh of page 1, mCount becomes 2, so the next load-more asks for
                    // page 2.
                    mCount++;
                    mAdapter.setNewData(newRecharge);
                    // An empty or null result shows the no-data view, and a short first page ends
                    // load-more right away.
                    if (newRecharge == null || newRecharge.size() == 0) {
                        mAdapter.setEmptyView(notDataView);
                    } else if (newRecharge.size() < pagesize)
                        mAdapter.loadMoreEnd();
                }
            }
        };
        net.setOnErrorListener(new BaseDoNet.OnErrorListener() {

            @Override
            public void onError() {
                // On a network error the list is cleared and the error view is shown, so tapping
                // it starts a new refresh.
                mAdapter.setEmptyView(NetErrorView);
                mAdapter.setNewData(new ArrayList<BirthdayTask>());
                UIUtils.setRefresh(false, mSwipelayout);
                mAdapter.loadMoreFail();
            }
        });
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/sms/getPageListSmsBirthdayTask.service");
        // pageIndex is 1-based and taken from mCount at the moment of the request.
        params.addParameter("pageIndex", mCount);
        params.addParameter("pageSize", pagesize);
        net.doGet(params.toString(), getContext(), false);
    }

    /**
     * Binds each task to the item layout and sets up tap-to-open and long-press-to-delete in its
     * constructor.
     */
    class RechargeAdapter extends BaseQuickAdapter<BirthdayTask, BaseViewHolder> {

        public RechargeAdapter(int layoutResId) {
            super(layoutResId);
            setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens MsgListActivity for the tapped task, with the type set to "birthday".
                    Intent intent = new Intent(TaskEverydayFragment.this.getContext(), MsgListActivity.class);
                    intent.putExtra("type", "birthday");
                    intent.putExtra("task_id", getItem(position).getTask_id());
                    startActivity(intent);
                }
            });
            setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    // The id is saved in the fragment before the dialog opens, and returning true
                    // marks the long press as handled.
                    task_id = getItem(position).getTask_id();
                    deleteDialog();
                    return true;
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, BirthdayTask item) {
            // Shows the task id and its creation date.
            helper.setText(R.id.task_id, item.getTask_id());
            helper.setText(R.id.send_time, item.getCreatedDate());
        }
    }

    /**
     * Asks for confirmation; confirming sends a delete request for the saved task_id.
     */
    private void deleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                DoNet net = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        // The result is reported only by a toast, and the list is not reloaded
                        // here.
                        if (!JsonUtil.jsonSuccess(json)) {
                            UIUtils.t("删除失败", false, 4);
                            return;
                        }
                        UIUtils.t("删除成功", false, 2);
                    }
                };
                RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/sms/deleteSendTask.service");
                params.addParameter("task_id", task_id);
                net.doGet(params.toString(), getContext(), true);

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setMessage("您确定要删除吗");
        builder.setTitle("提示");
        builder.show();
    }
}
