/*
 * Shows the server's marketing SMS templates as a paged list with pull-to-refresh and load-more.
 * initData wires the list, the empty and error views and both gestures, then loads page one.
 * getNewRecharge requests page mCount and either replaces the list (mode 2) or appends to it (mode
 * 1). Tapping a row shows its content in the header text view. A long press stores template_id and
 * opens a confirmation dialog whose confirm button sends a delete request for that id.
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

/**
 * 短信 - 营销短信
 */

public class MsgSaleFragment extends BaseFragment {

	/**
	 * Sent as the page size, and compared with the returned count to decide whether more pages may
	 * follow.
	 */
	private int pagesize = 10;
	/**
	 * Built when the field is initialised; its constructor registers the row listeners that write
	 * contentTv and template_id.
	 */
	private RechargeAdapter mAdapter = new RechargeAdapter(R.layout.item_model_yinxiao);
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout mSwipelayout;
	private View NetErrorView;
	@BindView(R.id.content)
	TextView contentTv;
	@BindView(R.id.mark)
	ImageView markIv;
	private View notDataView;
	/**
	 * Next page index to request: reset to 1 by a refresh and advanced after each page that may
	 * have a successor.
	 */
	private int mCount;
	/**
	 * Written by a long press and read when the delete is confirmed, so it always holds the most
	 * recently long-pressed row.
	 */
	private String template_id;
	List<MsgModel> data = new ArrayList<>();

	@Override
	public void initData() {
		initRecyclerView();
	}

	private void initRecyclerView() {
		//recyclerView流失布局
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		mRecyclerView.setAdapter(mAdapter);

		// Set as the adapter's empty view only when a refresh returns no items.
		notDataView = NoDataOrNetError.noData(mRecyclerView, mActivity, "暂无营销模板");

		// Shown after a network error; tapping it starts a fresh refresh from page one.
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
				// getNewRecharge(2) also disables load-more, and it is turned back on only when a
				// response arrives.
				mAdapter.setEnableLoadMore(false);
				getNewRecharge(2);
			}
		});
		getNewRecharge(2);
	}

	/**
	 * 获取数据
	 *
	 * @param isDo isDo : 1.上拉加载 2.下拉刷新
	 */
	private void getNewRecharge(final int isDo) {
		// Mode 1 blocks swipe-refresh while a page is appended. Mode 2 shows the spinner, rewinds
		// to page 1 and blocks load-more. Any other value changes nothing and requests the current
		// mCount page.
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
				// Every response, successful or not, stops the spinner and re-enables both
				// gestures before the body is checked.
				UIUtils.setRefresh(false, mSwipelayout);
				mAdapter.setEnableLoadMore(true);
				UIUtils.setCanRefresh(true, mSwipelayout);
				if (JsonUtil.jsonSuccess_msg(bean)) {
					JSONObject result = JSON.parseObject(bean);
					JSONObject result1 = result.getJSONObject("result");
					// The list sits under a named key inside "result" and is converted to MsgModel
					// objects using the Gson TypeToken type.
					List<MsgModel> items = result1.getObject("营销短信", new TypeToken<List<MsgModel>>() {
					}.getType());
					data = items;
					switch (isDo) {
						case 1:
							// With pagesize 10, a 7-item page is appended and load-more is marked
							// ended. A 10-item page is appended, mCount moves to the next page,
							// and load-more stays available.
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
							// Page 1 is now on screen, so the next load-more asks for page 2.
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
					// When the server reports failure, the list is kept and the load-more footer
					// switches to its failed state.
					mAdapter.loadMoreFail();
				}
			}
		};
		net.setOnErrorListener(new BaseDoNet.OnErrorListener() {
			@Override
			public void onError() {
				// A network error in either mode empties the list and shows the error view, so
				// earlier appended pages are dropped too.
				mAdapter.setEmptyView(NetErrorView);
				mAdapter.setNewData(new ArrayList<>());
				UIUtils.setRefresh(false, mSwipelayout);
				mAdapter.loadMoreFail();
			}
		});
		RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/sms/getListSmsTemplate.service");
		params.addParameter("pageIndex", mCount);
		params.addParameter("pageSize", pagesize);
		net.doGet(params.toString(), getContext(), false);
	}

	@Override
	public void initView() {
		markIv.setImageResource(R.drawable.msg_sale);
	}

	/**
	 * Binds MsgModel rows; its listeners use the adapter's current data, indexed by the clicked
	 * position.
	 */
	class RechargeAdapter extends BaseQuickAdapter<MsgModel, BaseViewHolder> {

		public RechargeAdapter(int layoutResId) {
			super(layoutResId);
			setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					contentTv.setText(getData().get(position).getContent());
				}
			});
			setOnItemLongClickListener(new OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
					template_id = getData().get(position).getTemplate_id();
					deleteDialog();
					return false;
				}
			});
		}

		@Override
		protected void convert(BaseViewHolder helper, MsgModel item) {
			//已审核通过-blue；待审核灰色；驳回-red
			switch (item.getAuthenStatus().toString()) {
				case "1":
					helper.setText(R.id.status, "已通过");
					helper.setBackgroundRes(R.id.status, R.drawable.yuanjiao_blue);
					helper.setVisible(R.id.reason, false);
					break;
				case "0":
					helper.setText(R.id.status, "待审核");
					helper.setBackgroundRes(R.id.status, R.drawable.yuanjiao_grey_deep);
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
	 * Builds a confirm/cancel dialog. Confirming sends a delete request and shows a success or
	 * failure toast; the list is not reloaded afterwards.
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
				RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/sms/deleteTemplate.service");
				// template_id is read when confirm is pressed, not when the dialog opens.
				params.addParameter("template_id", template_id);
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

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_model_list;
	}
}
