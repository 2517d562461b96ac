/*
 * Lists the birthday SMS templates returned by the merchant template service, with
 * pull-to-refresh, load-more paging and a review status on each template. initData sets up the
 * RecyclerView and starts the first refresh. Refreshes, taps on the error view and the adapter's
 * load-more callback all go through getNewRecharge, which shares the page counter mCount. Tapping
 * a row shows its full text in the content view. A long-press stores the row's template id in
 * template_id, and deleteDialog sends that id to the delete service once the user confirms.
 */
package com.alverex.gxy.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.MsgModel;
import com.alverex.gxy.common.BaseFragment;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class MsgBirthdayFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipelayout;
    /**
     * Next page to request. It starts at 0, but every first load goes through the refresh path,
     * which sets it to 1 before the request is built.
     */
    private int mCount;
    private int pagesize = 10;
    /**
     * Created together with the fragment, so the adapter exists before initData attaches it to the
     * RecyclerView; its listeners reach the outer fragment's views and fields.
     */
    private RechargeAdapter mAdapter = new RechargeAdapter(R.layout.item_model_yinxiao);
    private View notDataView;

    private View NetErrorView;
    @BindView(R.id.content)
    TextView contentTv;
    @BindView(R.id.mark)
    ImageView markIv;

    @Override
    public void initData() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        // The no-data and error placeholders are created once and then set as the adapter's empty
        // view depending on the outcome.
        notDataView = NoDataOrNetError.noData(mRecyclerView, mActivity, "暂无生日模板");
        NetErrorView = NoDataOrNetError.netError(mRecyclerView, mActivity);
        // Tapping the error placeholder retries as a refresh from page 1.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewRecharge(2);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewRecharge(1);
            }
        }, mRecyclerView);

        mSwipelayout.setColorSchemeResources(R.color.colorMain);
        mSwipelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is blocked during the refresh so no page request overlaps the page-1
                // reload; doWhat re-enables it.
                mAdapter.setEnableLoadMore(false);
                getNewRecharge(2);
            }
        });

        // The first load uses the refresh path so that mCount is reset to 1.
        getNewRecharge(2);
    }

    // isDo: 1 = load more, 2 = refresh
    private void getNewRecharge(int isDo) {

        // Load-more blocks pull-to-refresh until its response arrives. Refresh shows the spinner,
        // restarts at page 1 and pauses load-more.
        if (isDo == 1) {
            UIUtils.setCanRefresh(false, mSwipelayout);
        } else if (isDo == 2) {//下拉刷新
            UIUtils.setRefresh(true, mSwipelayout);
            mCount = 1;
            mAdapter.setEnableLoadMore(false);
        }

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String response, int id) {
                UIUtils.setRefresh(false, mSwipelayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, mSwipelayout);

                // An unsuccessful response only flags load-more as failed; rows and mCount stay as
                // they were, so a retry asks for the same page.
                if (!JsonUtil.jsonSuccess_msg(response)) {
                    mAdapter.loadMoreFail();
                    return;
                }

                JSONObject json = JSON.parseObject(response);
                // The template list sits one level deeper than a plain result array: it is under a
                // fixed key inside the "result" object and is read as a typed list.
                List<MsgModel> object = json.getJSONObject("result").getObject("生日短信", new TypeToken<List<MsgModel>>() {
                }.getType());

                // With pagesize 10: a load-more page of 10 is appended and mCount advances. A page
                // of 7, or a null list, ends paging and leaves mCount unchanged.
                if (isDo == 1) {
                    if (object == null || object.size() < pagesize) {
                        if (object != null) {
                            mAdapter.addData(object);
                        }
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.addData(object);
                        mCount++;
                        mAdapter.loadMoreComplete();
                    }
                } else if (isDo == 2) {
                    // Page 1 replaces all rows and moves mCount to 2 for the next load-more. An
                    // empty or null list shows the no-data view, and a list shorter than pagesize
                    // ends paging at once.
                    mCount++;
                    mAdapter.setNewData(object);
                    if (object == null || object.size() == 0) {
                        mAdapter.setEmptyView(notDataView);
                    } else if (object.size() < pagesize) {
                        mAdapter.loadMoreEnd();
                    }
                }
            }
        };
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                // The list is cleared so that the error placeholder, now the empty view, is what
                // the user sees.
                mAdapter.setEmptyView(NetErrorView);
                mAdapter.setNewData(new ArrayList<MsgModel>());
                UIUtils.setRefresh(false, mSwipelayout);
                mAdapter.loadMoreFail();
            }
        });
        RequestParams requestParams = new RequestParams("https://api.merchant.example/MerchantApi/api/service/sms/getListSmsTemplate.service");
        // pageIndex is sent as an int here; pageSize matches the last-page threshold used in
        // doWhat.
        requestParams.addParameter("pageIndex",mCount);
        requestParams.addParameter("pageSize", pagesize);
        doNet.doGet(requestParams.toString(), getContext(),false);
    }


    @Override
    public void initView() {
        // Sets the birthday image in the header mark view; the list itself is set up in initData.
        markIv.setImageResource(R.drawable.msg_birthday);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_model_list;
    }


    class RechargeAdapter extends BaseQuickAdapter<MsgModel, BaseViewHolder> {

        public RechargeAdapter(int layoutResId) {
            super(layoutResId);
            setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped template's full text is shown in the content view above the list.
                    contentTv.setText(mAdapter.getData().get(position).getContent());
                }
            });
            setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    // A long-press only records the id for deleteDialog; returning false reports
                    // the long-press as not handled.
                    template_id = mAdapter.getData().get(position).getTemplate_id();
                    return false;
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, MsgModel item) {
            // The status is matched by its string form. Only a rejection shows the reason view,
            // filled with the server's remark; the other two cases hide it.
            String status = item.getAuthenStatus().toString();
            switch (status) {
                //0:待审核  1:已通过 2：驳回
                case "0":
                    helper.setText(R.id.status, "待审核");
                    helper.setBackgroundRes(R.id.status, R.drawable.yuanjiao_grey_deep);
                    helper.setVisible(R.id.reason, false);
                    break;
                case "1":
                    helper.setText(R.id.status, "已通过");
                    helper.setBackgroundRes(R.id.status, R.drawable.yuanjiao_blue);
                    helper.setVisible(R.id.reason, false);
                    break;
                case "2":
                    helper.setText(R.id.status, "驳回");
                    helper.setBackgroundRes(R.id.status, R.drawable.yuanjiao_red);
                    helper.setVisible(R.id.reason, true);
                    helper.setText(R.id.reason, item.getRemark());
                    break;
            }
            helper.setText(R.id.content, item.getContent());
        }
    }

    /**
     * Set by the most recent long-press and read when a delete is confirmed; it is null until a
     * row has been long-pressed.
     */
    private String template_id;

    /**
     * Only the positive button sends a delete request for the current template_id. The result is
     * reported by a toast, and the list is not reloaded.
     */
    private void deleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String response, int id) {
                        // Uses jsonSuccess, rather than the jsonSuccess_msg check used by the list
                        // load, to choose between the failure and success toasts.
                        if (!JsonUtil.jsonSuccess(response)) {
                            UIUtils.t("删除失败", false, 4);
                        } else {
                            UIUtils.t("删除成功", false, 2);
                        }
                    }
                };
                RequestParams rp = new RequestParams("https://api.merchant.example/MerchantApi/api/service/sms/deleteTemplate.service");
                rp.addParameter("template_id", template_id);
                doNet.doGet(rp.toString(), getContext(),true);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setMessage("您确定要删除吗");
        builder.setTitle("提示");
        builder.show();
    }

}
