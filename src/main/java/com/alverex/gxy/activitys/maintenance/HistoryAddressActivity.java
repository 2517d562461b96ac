/*
 * Shows a paged list of return addresses from the getList service and keeps it current. initData
 * requests the page in pageIndex. The SmartRefreshLayout listener reloads page 1 on
 * pull-to-refresh, or asks for the next page on load-more. EventBus messages trigger a reload
 * (code 200), a delete (201) or a set-default (202); the last two reload page 1 once the server
 * reports success. Every path shares pageIndex, pageSize and the RecyclerView. Each non-empty list
 * response installs a new HistoryAddressAdapter, except load-more, which appends to the adapter
 * already installed.
 */
package com.alverex.gxy.activitys.maintenance;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.adapter.HistoryAddressAdapter;
import com.alverex.gxy.bean.address.DeleteAddressBean;
import com.alverex.gxy.bean.address.ReturnAddressListBean;
import com.alverex.gxy.bean.address.ReturnAddressListResultBean;
import com.alverex.gxy.bean.event.EventBean;
import com.alverex.gxy.common.BaseActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * Supplies the layout id, title, view wiring and first data load through the BaseActivity hooks it
 * overrides; the EventBus handler adds the delete and set-default actions.
 */
public class HistoryAddressActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.recyclerHistoryAddress)
    RecyclerView recyclerHistoryAddress;
    /**
     * Made visible only when initData or a refresh gets an empty or missing list; every other path
     * hides it or leaves it as it is.
     */
    @BindView(R.id.tvNoDateHistoryAddress)
    TextView tvNoDateHistoryAddress;
    /**
     * Right-hand title text, which initView also turns into the add-address button.
     */
    @BindView(R.id.title_right_txt)
    TextView title_right_txt;
    /**
     * Hosts both pull-to-refresh and load-more; initView sets the single listener that handles
     * both.
     */
    @BindView(R.id.smartHistoryAddress)
    SmartRefreshLayout smartHistoryAddress;
    /**
     * Pages are 1-based. Refresh and the event-driven reloads rewind pageIndex to 1 before
     * requesting, so a reload always asks for page 1.
     */
    private int pageIndex = 1;
    /**
     * Rows per page, sent unchanged with every list request; for example, a second load-more after
     * page 1 sends pageIndex=3 and pageSize=10.
     */
    private int pageSize = 10;

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        // Sets the screen title and the label of the right-hand action that initView makes
        // clickable.
        titleName.setText("地址列表");
        title_right_txt.setText("添加地址");
    }

    @Override
    protected void initView() {
        // Tapping the right title text starts SendBackActivity with no extras and without asking
        // for a result.
        title_right_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HistoryAddressActivity.this, SendBackActivity.class);
                startActivity(intent);
            }
        });
        // One listener serves both gestures; each builds its own DoNet callback and request, and
        // they differ only in how pageIndex moves and how a response reaches the list.
        smartHistoryAddress.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance before building the request so the new index is what gets sent: after
                // page 1, a load-more asks for page 2. The index stays raised even if that page
                // comes back empty or the request fails.
                pageIndex += 1;
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        try {
                            // Any exception thrown while parsing or updating views falls to the
                            // catch below, which shows a generic retry toast instead of crashing.
                            ReturnAddressListBean returnAddressListBean = GsonUtil.parseJsonWithGson(json, ReturnAddressListBean.class);
                            if (returnAddressListBean != null) {
                                List<ReturnAddressListResultBean> result = returnAddressListBean.getResult();
                                // An empty page leaves the list as it is; the no-data text is
                                // hidden only while historyAddressAdapterLoad is still null.
                                if (result == null || result.size() == 0) {
                                    if (historyAddressAdapterLoad == null) {
                                        tvNoDateHistoryAddress.setVisibility(View.GONE);
                                    }
                                } else {
                                    tvNoDateHistoryAddress.setVisibility(View.GONE);
                                    recyclerHistoryAddress.setOverScrollMode(View.OVER_SCROLL_NEVER);
                                    // A new vertical LinearLayoutManager is set on every non-empty
                                    // response, the same way in all the load paths.
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HistoryAddressActivity.this);
                                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    recyclerHistoryAddress.setLayoutManager(linearLayoutManager);
                                    // Appends to the adapter currently on the list through
                                    // loadMore; only when the list has none does a load-more
                                    // create this adapter and install it.
                                    if (recyclerHistoryAddress.getAdapter() instanceof HistoryAddressAdapter) {
                                        historyAddressAdapterLoad = (HistoryAddressAdapter) recyclerHistoryAddress.getAdapter();
                                        historyAddressAdapterLoad.loadMore(result);
                                    }else{
                                        historyAddressAdapterLoad = new HistoryAddressAdapter(HistoryAddressActivity.this, result);
                                        recyclerHistoryAddress.setAdapter(historyAddressAdapterLoad);
                                    }
                                }
                            }else{
                                tvNoDateHistoryAddress.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            UIUtils.t("出现了意料之外的情况，请稍后重试！", false, 4);
                        }
                    }
                };
                // The query carries pageIndex and pageSize; every list load in this class uses
                // this same endpoint and these two parameters.
                RequestParams params = new RequestParams("https://api.shop.example/ShopApi/api/service/return/address/getList.service");
                params.addParameter("pageIndex", pageIndex);
                params.addParameter("pageSize", pageSize);
                doNet.doGet(params.toString(), mContext, false);
                // Ends the load-more indicator right after the request is issued; the list itself
                // changes only inside doWhat.
                smartHistoryAddress.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, dropping the position reached by earlier load-mores.
                pageIndex = 1;
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        try {
                            ReturnAddressListBean returnAddressListBean = GsonUtil.parseJsonWithGson(json, ReturnAddressListBean.class);
                            if (returnAddressListBean != null) {
                                List<ReturnAddressListResultBean> result = returnAddressListBean.getResult();
                                // Unlike load-more and the event reloads, an empty first page here
                                // makes the no-data text visible.
                                if (result == null || result.size() == 0) {
                                    tvNoDateHistoryAddress.setVisibility(View.VISIBLE);
                                } else {
                                    tvNoDateHistoryAddress.setVisibility(View.GONE);
                                    recyclerHistoryAddress.setOverScrollMode(View.OVER_SCROLL_NEVER);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HistoryAddressActivity.this);
                                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                    recyclerHistoryAddress.setLayoutManager(linearLayoutManager);
                                    // Replaces the installed adapter with a new one holding only
                                    // page 1; a later load-more finds it through getAdapter and
                                    // appends to it.
                                    HistoryAddressAdapter adapter = new HistoryAddressAdapter(HistoryAddressActivity.this, result);
                                    recyclerHistoryAddress.setAdapter(adapter);
                                }
                            } else {
                                tvNoDateHistoryAddress.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            UIUtils.t("出现了意料之外的情况，请稍后重试！", false, 4);
                        }
                    }
                };
                RequestParams params = new RequestParams("https://api.shop.example/ShopApi/api/service/return/address/getList.service");
                params.addParameter("pageIndex", pageIndex);
                params.addParameter("pageSize", pageSize);
                doNet.doGet(params.toString(), mContext, false);
                // Ends the refresh indicator once the request is issued, as load-more does.
                smartHistoryAddress.finishRefresh();
            }
        });
    }

    /**
     * Last adapter that load-more reused or created. Refresh and the event reloads install their
     * own adapters without updating this field, so it can point to an adapter that is no longer on
     * the list. Load-more therefore reads the installed adapter from the RecyclerView before
     * appending.
     */
    private HistoryAddressAdapter historyAddressAdapterLoad;

    /**
     * Called on the main thread because of ThreadMode.MAIN. The event code picks the action: 200
     * reloads the list, 201 deletes the address whose id is in the message, and 202 makes that
     * address the default. Any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventMessage(EventBean eventBean) {
        int code = eventBean.getCode();
        //地址列表
        if (code == 200) {
            // Reloads from page 1; unlike initData and refresh, an empty result here keeps the
            // no-data text hidden.
            pageIndex = 1;
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int id) {
                    try {
                        ReturnAddressListBean returnAddressListBean = GsonUtil.parseJsonWithGson(json, ReturnAddressListBean.class);
                        if (returnAddressListBean != null) {
                            List<ReturnAddressListResultBean> result = returnAddressListBean.getResult();
                            if (result == null || result.size() == 0) {
                                tvNoDateHistoryAddress.setVisibility(View.GONE);
                            } else {
                                tvNoDateHistoryAddress.setVisibility(View.GONE);
                                recyclerHistoryAddress.setOverScrollMode(View.OVER_SCROLL_NEVER);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HistoryAddressActivity.this);
                                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                recyclerHistoryAddress.setLayoutManager(linearLayoutManager);
                                HistoryAddressAdapter adapter = new HistoryAddressAdapter(HistoryAddressActivity.this, result);
                                recyclerHistoryAddress.setAdapter(adapter);
                            }
                        } else {
                            tvNoDateHistoryAddress.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        UIUtils.t("出现了意料之外的情况，请稍后重试！", false, 4);
                    }
                }
            };
            RequestParams params = new RequestParams("https://api.shop.example/ShopApi/api/service/return/address/getList.service");
            params.addParameter("pageIndex", pageIndex);
            params.addParameter("pageSize", pageSize);
            doNet.doGet(params.toString(), mContext, false);
        } else if (code == 201) {//根据returnID删除该地址
            // The message carries the return id; when it is null, no request is sent and no toast
            // is shown.
            String returnID = eventBean.getMessage();
            // This empty object is the whole POST body; the id travels only in the returnId query
            // parameter of the delete URL.
            JSONObject jsonObject = new JSONObject();
            if (returnID != null) {
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        try {
                            DeleteAddressBean deleteAddressBean = GsonUtil.parseJsonWithGson(json, DeleteAddressBean.class);
                            // A null parse result makes isSuccess throw, which lands in the catch
                            // and its generic toast.
                            if (deleteAddressBean.isSuccess()) {
                                UIUtils.t("删除成功！", false, 4);
                                //更新地址列表
                                DoNet doNet = new DoNet() {
                                    @Override
                                    public void doWhat(String json, int id) {
                                        try {
                                            ReturnAddressListBean returnAddressListBean = GsonUtil.parseJsonWithGson(json, ReturnAddressListBean.class);
                                            if (returnAddressListBean != null) {
                                                List<ReturnAddressListResultBean> result = returnAddressListBean.getResult();
                                                if (result == null || result.size() == 0) {
                                                    tvNoDateHistoryAddress.setVisibility(View.GONE);
                                                } else {
                                                    tvNoDateHistoryAddress.setVisibility(View.GONE);
                                                    recyclerHistoryAddress.setOverScrollMode(View.OVER_SCROLL_NEVER);
                                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HistoryAddressActivity.this);
                                                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                    recyclerHistoryAddress.setLayoutManager(linearLayoutManager);
                                                    HistoryAddressAdapter adapter = new HistoryAddressAdapter(HistoryAddressActivity.this, result);
                                                    recyclerHistoryAddress.setAdapter(adapter);
                                                }
                                            } else {
                                                tvNoDateHistoryAddress.setVisibility(View.GONE);
                                            }
                                        } catch (Exception e) {
                                            UIUtils.t("出现了意料之外的情况，请稍后重试！", false, 4);
                                        }
                                    }
                                };
                                // After a successful delete the list is reloaded from page 1.
                                pageIndex = 1;
                                RequestParams params = new RequestParams("https://api.shop.example/ShopApi/api/service/return/address/getList.service");
                                params.addParameter("pageIndex", pageIndex);
                                params.addParameter("pageSize", pageSize);
                                doNet.doGet(params.toString(), mContext, false);
                            } else {
                                // On failure the toast adds the server's result and msg fields
                                // after the failure text.
                                UIUtils.t("删除失败！" + deleteAddressBean.getResult() + deleteAddressBean.getMsg(), false, 4);
                            }
                        } catch (Exception e) {
                            UIUtils.t("出现了意料之外的情况，请稍后重试！", false, 4);
                        }
                    }
                };
                doNet.doPost(jsonObject, "https://api.shop.example/ShopApi/api/service/return/address/delete.service" + "?returnId=" + returnID, mContext, true);
            }
        } else if (code == 202) {
            // For code 202 the message is the id to make default; when it is null, nothing is
            // sent.
            String setID = eventBean.getMessage();
            if (setID != null) {
                DoNet doNet = new DoNet() {
                    @Override
                    public void doWhat(String json, int id) {
                        try {
                            DeleteAddressBean deleteAddressBean = GsonUtil.parseJsonWithGson(json, DeleteAddressBean.class);
                            if (deleteAddressBean.isSuccess()) {
                                UIUtils.t("设置成功！", false, 4);
                                // Reset before the follow-up request is built, so the reload asks
                                // for page 1.
                                pageIndex = 1;
                                DoNet doNet = new DoNet() {
                                    @Override
                                    public void doWhat(String json, int id) {
                                        try {
                                            ReturnAddressListBean returnAddressListBean = GsonUtil.parseJsonWithGson(json, ReturnAddressListBean.class);
                                            if (returnAddressListBean != null) {
                                                List<ReturnAddressListResultBean> result = returnAddressListBean.getResult();
                                                if (result == null || result.size() == 0) {
                                                    tvNoDateHistoryAddress.setVisibility(View.GONE);
                                                } else {
                                                    tvNoDateHistoryAddress.setVisibility(View.GONE);
                                                    recyclerHistoryAddress.setOverScrollMode(View.OVER_SCROLL_NEVER);
                                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HistoryAddressActivity.this);
                                                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                                    recyclerHistoryAddress.setLayoutManager(linearLayoutManager);
                                                    HistoryAddressAdapter adapter = new HistoryAddressAdapter(HistoryAddressActivity.this, result);
                                                    recyclerHistoryAddress.setAdapter(adapter);
                                                }
                                            } else {
                                                tvNoDateHistoryAddress.setVisibility(View.GONE);
                                            }
                                        } catch (Exception e) {
                                            UIUtils.t("出现了意料之外的情况，请稍后重试！", false, 4);
                                        }
                                    }
                                };
                                RequestParams params = new RequestParams("https://api.shop.example/ShopApi/api/service/return/address/getList.service");
                                params.addParameter("pageIndex", pageIndex);
                                params.addParameter("pageSize", pageSize);
                                doNet.doGet(params.toString(), mContext, false);
                            } else {
                                // This failure toast also adds the id that was sent, after the
                                // server's result and msg.
                                UIUtils.t("设置失败！" + deleteAddressBean.getResult() + deleteAddressBean.getMsg() + setID, false, 4);
                            }
                        } catch (Exception e) {
                            UIUtils.t("出现了意料之外的情况，请稍后重试！", false, 4);
                        }
                    }
                };
                // Unlike delete, set-default sends the id in the JSON body under returnId and adds
                // no query string.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("returnId", setID);
                doNet.doPost(jsonObject, "https://api.shop.example/ShopApi/api/service/return/address/setDefault.service", mContext, true);
            }
        }
    }

    @Override
    protected void initData() {
        // Handles the response the same way refresh does, including showing the no-data text when
        // the list is empty or missing.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                try {
                    ReturnAddressListBean returnAddressListBean = GsonUtil.parseJsonWithGson(json, ReturnAddressListBean.class);
                    if (returnAddressListBean != null) {
                        List<ReturnAddressListResultBean> result = returnAddressListBean.getResult();
                        if (result == null || result.size() == 0) {
                            tvNoDateHistoryAddress.setVisibility(View.VISIBLE);
                        } else {
                            tvNoDateHistoryAddress.setVisibility(View.GONE);
                            recyclerHistoryAddress.setOverScrollMode(View.OVER_SCROLL_NEVER);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HistoryAddressActivity.this);
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            recyclerHistoryAddress.setLayoutManager(linearLayoutManager);
                            HistoryAddressAdapter adapter = new HistoryAddressAdapter(HistoryAddressActivity.this, result);
                            recyclerHistoryAddress.setAdapter(adapter);
                        }
                    } else {
                        tvNoDateHistoryAddress.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    UIUtils.t("出现了意料之外的情况，请稍后重试！", false, 4);
                }
            }
        };
        RequestParams params = new RequestParams("https://api.shop.example/ShopApi/api/service/return/address/getList.service");
        // Sends whatever pageIndex currently holds, which is 1 unless another path has already
        // changed it.
        params.addParameter("pageIndex", pageIndex);
        params.addParameter("pageSize", pageSize);
        doNet.doGet(params.toString(), mContext, false);
    }

    @Override
    protected int getLayoutId() {
        // The views bound by the @BindView fields are looked up under this layout, so it has to
        // contain each of their ids.
        return R.layout.activity_history_address;
    }

}
