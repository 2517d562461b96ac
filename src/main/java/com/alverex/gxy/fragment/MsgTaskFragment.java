/*
 * Shows SMS bulk-send tasks as a paged list, using the same refresh and load-more flow keyed on
 * mCount and pagesize. getNewRecharge either replaces the list or appends a page to it. Tapping a
 * row opens MsgListActivity with type "usualXq" and that row's task id. A long press stores
 * task_id and opens a confirmation dialog that sends a delete request. Each row's status chooses
 * its label and colour, and only status "0" shows an edit icon that opens MsgListActivity with
 * type "usualEdit". getData2 is a second loader over OkhttpUtils that appends the current page
 * without any paging bookkeeping.
 */
package com.alverex.gxy.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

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
import com.alverex.gxy.bean.UsualTask;
import com.alverex.gxy.common.BaseFragment;
import com.alverex.gxy.utils.OkhttpUtils;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 短信 - 群发任务
 */

public class MsgTaskFragment extends BaseFragment {
	/**
	 * Requested page size, also the threshold below which a page is treated as the last.
	 */
	private int pagesize = 10;
	/**
	 * Created at field initialisation; its constructor's listeners write task_id and start
	 * activities through the fragment.
	 */
	private RechargeAdapter mAdapter = new RechargeAdapter(R.layout.item_msg_group_send);
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout mSwipelayout;

	private View NetErrorView;
	private View notDataView;
	/**
	 * Page index for the next request: 1 after a refresh, then incremented for each page that may
	 * have a successor.
	 */
	private int mCount;
	List<UsualTask> data = new ArrayList<>();
	/**
	 * Holds the task of the latest long press, and is read by the delete dialog when confirm is
	 * pressed.
	 */
	private String task_id;

	@Override
	public void initData() {
		initRecyclerView();
	}

	private void initRecyclerView() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		mRecyclerView.setAdapter(mAdapter);
		// Used as the empty view only when a refresh yields zero items.
		notDataView = NoDataOrNetError.noData(mRecyclerView, mActivity, "暂无普通任务");

		// Error view shown after a network failure; tapping it retries with a full refresh.
		NetErrorView = NoDataOrNetError.netError(mRecyclerView, mActivity);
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
				// Load-more stays off until the refresh response re-enables it.
				mAdapter.setEnableLoadMore(false);
				getNewRecharge(2);
			}
		});
		getNewRecharge(2);
	}

	/**
	 * Requests the page at mCount and appends whatever is parsed, without touching mCount, the
	 * spinner or load-more state. A failure only shows a toast.
	 */
	private void getData2() {
		RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/sms/getListPageSmsSend.service");
		params.addParameter("pageIndex", mCount);
		params.addParameter("pageSize", pagesize);
		OkhttpUtils.getInstance().doGet(params.toString(), new OkhttpUtils.OkCallback() {

			@Override
			public void onFailure(Exception e) {
				UIUtils.t("获取数据失败", false, 4);
			}

			@Override
			public void onResponse(String json) {
				// In this endpoint's reply, "result" is the task list itself.
				List<UsualTask> items = JSON.parseObject(json).getObject("result", new TypeToken<List<UsualTask>>() {
				}.getType());
				mAdapter.addData(items);
				data = items;
			}
		});
	}

	/**
	 * 获取数据
	 *
	 * @param isDo isDo : 1.上拉加载 2.下拉刷新
	 */
	private void getNewRecharge(final int isDo) {
		// Mode 1 locks swipe-refresh during an append. Mode 2 shows the spinner, resets mCount to
		// 1 and locks load-more. Other values send the current page unchanged.
		switch (isDo) {
			case 1:
				UIUtils.setCanRefresh(false, mSwipelayout);
				break;
			case 2:
				UIUtils.setRefresh(true, mSwipelayout);
				mCount = 1;
				mAdapter.setEnableLoadMore(false);
				break;
		}
		DoNet net = new DoNet() {
			@Override
			public void doWhat(String bean, int id) {
				// These run for every response before the body is inspected, so both gestures
				// become usable again even when the server reports failure.
				UIUtils.setRefresh(false, mSwipelayout);
				mAdapter.setEnableLoadMore(true);
				UIUtils.setCanRefresh(true, mSwipelayout);
				if (JsonUtil.jsonSuccess_msg(bean)) {
					List<UsualTask> items = JSON.parseObject(bean).getObject("result", new TypeToken<List<UsualTask>>() {
					}.getType());
					data = items;
					switch (isDo) {
						case 1:
							// With pagesize 10: 4 items are appended and load-more ends; 10 items
							// are appended, mCount is incremented and load-more completes.
							if (items.size() < pagesize) {
								mAdapter.addData(items);
								mAdapter.loadMoreEnd();
							} else {
								mAdapter.addData(items);
								mCount++;
								mAdapter.loadMoreComplete();
							}
							break;
						case 2:
							// After page 1 is shown, mCount becomes 2 for the next load-more.
							mCount++;
							mAdapter.setNewData(items);
							if (items == null || items.size() == 0) {
								mAdapter.setEmptyView(notDataView);
							} else if (items.size() < pagesize) {
								mAdapter.loadMoreEnd();
							}
							break;
					}
				} else {
					// A server-side failure leaves the list as it is and marks load-more failed.
					mAdapter.loadMoreFail();
				}
			}
		};
		net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
			@Override
			public void onError() {
				// A network error clears all rows and shows the retry view, whichever mode started
				// the request.
				mAdapter.setEmptyView(NetErrorView);
				mAdapter.setNewData(new ArrayList<>());
				UIUtils.setRefresh(false, mSwipelayout);
				mAdapter.loadMoreFail();
			}
		});
		RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/sms/getListPageSmsSend.service");
		params.addParameter("pageIndex", mCount);
		params.addParameter("pageSize", pagesize);
		net.doGet(params.toString(), getContext(), false);
	}

	/**
	 * Confirming sends task_id to the delete endpoint and shows a toast for the result; the list
	 * is not refreshed.
	 */
	private void deleteDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				DoNet net = new DoNet() {
					@Override
					public void doWhat(String bean, int id) {
						if (JsonUtil.jsonSuccess(bean)) {
							UIUtils.t("删除成功", false, 2);
						} else {
							UIUtils.t("删除失败", false, 4);
						}
					}
				};
				RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/sms/deleteSendTask.service");
				// task_id is read at confirm time, so it reflects the latest long press.
				params.addParameter("task_id", task_id);
				net.doGet(params.toString(), getContext(), true);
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

	public class RechargeAdapter extends BaseQuickAdapter<UsualTask, BaseViewHolder> {

		public RechargeAdapter(int layoutResId) {
			super(layoutResId);
			setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					// Opens the task detail screen for the tapped row.
					Intent intent = new Intent(getContext(), MsgListActivity.class);
					intent.putExtra("type", "usualXq");
					intent.putExtra("task_id", getData().get(position).getTask_id());
					startActivity(intent);
				}
			});
			setOnItemLongClickListener(new OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
					// Returning true marks the long press as handled.
					task_id = getData().get(position).getTask_id();
					deleteDialog();
					return true;
				}
			});
		}

		@Override
		protected void convert(BaseViewHolder helper, UsualTask item) {
			helper.setText(R.id.task_id, item.getTask_id());
			helper.setText(R.id.msg_content, item.getContent());
			helper.setText(R.id.msg_amount, item.getSendMsgNum());
			helper.setText(R.id.msg_num, item.getSendNum());
			helper.setText(R.id.msg_user, item.getSendUsers());
			helper.setText(R.id.msg_time, item.getSendDate());
			// Captured per row so the edit button opens the task bound here, not whatever the
			// task_id field holds later.
			final String task_id = item.getTask_id();
			ImageView edit = helper.getView(R.id.edit_send);
			// Status "0" is unsent (yellow, editable), "1" is sending (green), and "2" is
			// finished, with the code "OK" choosing success (red) or failure (grey). Any other
			// status is shown as failed. The edit icon is set on every branch because rows are
			// recycled.
			switch (item.getStatus().toString()) {
				case "0":
					helper.setText(R.id.status_code, "发送短信");
					helper.setBackgroundRes(R.id.status_code, R.drawable.banyuan_yellow);
					edit.setVisibility(View.VISIBLE);
					edit.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(getContext(), MsgListActivity.class);
							intent.putExtra("type", "usualEdit");
							intent.putExtra("task_id", task_id);
							startActivity(intent);
						}
					});
					break;
				case "1":
					helper.setText(R.id.status_code, "正在发送");
					helper.setBackgroundRes(R.id.status_code, R.drawable.banyuan_green);
					edit.setVisibility(View.INVISIBLE);
					break;
				case "2":
					if (item.getCode().toString().equals("OK")) {
						helper.setText(R.id.status_code, "发送成功");
						helper.setBackgroundRes(R.id.status_code, R.drawable.banyuan_red);
					} else {
						helper.setText(R.id.status_code, "发送失败");
						helper.setBackgroundRes(R.id.status_code, R.drawable.banyuan_grey);
					}
					edit.setVisibility(View.INVISIBLE);
					break;
				default:
					helper.setText(R.id.status_code, "发送失败");
					helper.setBackgroundRes(R.id.status_code, R.drawable.banyuan_grey);
					edit.setVisibility(View.INVISIBLE);
					break;
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_msg_task;
	}

	/**
	 * Nothing is configured here; all setup runs in initData.
	 */
	@Override
	public void initView() {
	}
}
