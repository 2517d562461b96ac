/*
 * Lists branch stores in a two-column paged grid with pull-to-refresh, load-more paging, keyword
 * filtering and a dialog for adding a branch by phone number. Every list change goes through
 * getNewStore. Mode 2 resets to page 1 and replaces the data, and mode 1 appends the next page;
 * both share mCount as the next page index. In the add dialog, the phone field looks up the
 * matching store once a valid mobile number is typed. A confirmed add posts the phone and, on
 * success, refreshes the list.
 */
package com.alverex.gxy.Activity.Shanghu.StoreManage;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.InputUtils;
import com.alverex.gxy.Utils.JsonUtil;
import com.alverex.gxy.Utils.LogUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.View.NoDataOrNetError;
import com.alverex.gxy.adapter.StoreManageAdapter;
import com.alverex.gxy.bean.Store;
import com.alverex.gxy.common.BaseActivity;

import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

public class StoreManageChildActivity extends BaseActivity {


    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.search)
    ClearWriteEditText search;
    @BindView(R.id.storemanage_add)
    TextView storemanageAdd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Empty-state views are built once against the recycler. getNewStore swaps them in as the
     * adapter's empty view: the error view on a network failure, the no-data view on an empty
     * first page.
     */
    private View notDataView;
    private View NetErrorView;
    private StoreManageAdapter mAdapter;
    /**
     * Page index sent with the next request, counting from 1. A refresh resets it to 1 and every
     * accepted full page advances it, so after the first refresh it is 2 and the next load-more
     * asks for page 2.
     */
    private int mCount = 1;
    /**
     * Page size sent to the server, and also the last-page threshold: a page with fewer than 10
     * items ends paging.
     */
    private int pagesize = 10;

    //==============dialog
    private EditText accountET;
    /**
     * Dialog, input and preview views of the add-branch dialog; they are replaced on each tap of
     * the add button, so the listeners always act on the current dialog.
     */
    private MaterialDialog mMaterialDialog = null;
    private TextView nameTV;
    private ImageView picIV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_manage_child;
    }

    @Override
    protected void initTitle() {
        titleName.setText("分店管理");
        setBack(tlCustom);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initRecyclerViewAndAdapter();

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every edit, including clearing the box, restarts from page 1 with the new
                // keyword, so each keystroke sends a request.
                getNewStore(search.getText().toString(), 2);
            }
        });
    }

    private void initRecyclerViewAndAdapter() {
        mAdapter = new StoreManageAdapter(R.layout.item_checkshop, false);
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerview.setAdapter(mAdapter);

        // Both empty views are attached to the recycler so the adapter can show them in place of
        // the grid; tapping the error view retries with the current keyword.
        notDataView = NoDataOrNetError.noData(recyclerview, mContext, "您还没有添加分店哟！");
        NetErrorView = NoDataOrNetError.netError(recyclerview, mContext);
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getNewStore(search.getText().toString(), 2);
            }
        });

        swipeLayout.setColorSchemeResources(R.color.colorMain);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while a refresh is in flight, so scrolling to the
                // bottom cannot request a next page for a list about to be replaced; doWhat turns
                // it back on.
                mAdapter.setEnableLoadMore(false);
                getNewStore(search.getText().toString(), 2);

            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more reuses the current search keyword so appended pages match the filtered
                // list.
                getNewStore(search.getText().toString(), 1);
            }
        }, recyclerview);


        //=================刷新一次
        getNewStore("", 2);
    }

    @OnClick(R.id.storemanage_add)
    public void onViewClicked() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_child_store, null);
        accountET = (EditText) view.findViewById(R.id.store_account);
        nameTV = (TextView) view.findViewById(R.id.store_name);
        picIV = (ImageView) view.findViewById(R.id.store_pic);
        accountET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-checks the phone and may post a lookup; an invalid number hides the
                // preview.
                showNameWithPhone();
            }
        });
        mMaterialDialog = new MaterialDialog(mContext)
                .setView(view)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DoNet doNet = new DoNet() {
                            @Override
                            public void doWhat(String json, int flag) {
                                // The list is refreshed only when the add call reports success; on
                                // a failed response it is left as it was.
                                if (JsonUtil.jsonSuccess_msg(json)) {
                                    UIUtils.t("添加分店成功", false, 2);
                                    getNewStore(search.getText().toString(), 2);
                                }
                            }
                        };
                        JSONObject params = new JSONObject();
                        params.put("phone", accountET.getText().toString());
                        doNet.doPost(params, "https://api.merchant.example/StoreService/Store/AddBranchStore.service", mContext, true);

                        // The dialog closes right after the request is sent, without waiting for
                        // the response.
                        UIUtils.closeDialog(mContext, mMaterialDialog);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtils.closeDialog(mContext, mMaterialDialog);
                    }
                });
        UIUtils.doDialog(mContext, mMaterialDialog);
    }

    private void showNameWithPhone() {
        // A number is looked up only when InputUtils.isMobile accepts the trimmed text. Anything
        // else hides the name and picture, so a match from an earlier number is not left showing.
        if (!InputUtils.isMobile(accountET.getText().toString().trim())) {
            nameTV.setVisibility(View.GONE);
            picIV.setVisibility(View.GONE);
        } else {
            DoNet doNet = new DoNet() {
                @Override
                public void doWhat(String json, int flag) {
                    LogUtil.e(json);
                    // The preview fills from the result's name and imageUrl only on success; a
                    // failed lookup leaves the previous preview as it was.
                    if (JsonUtil.jsonSuccess_msg(json)) {
                        String name = JsonUtil.jsonResultStringCountent(json, "name");
                        String imageUrl = JsonUtil.jsonResultStringCountent(json, "imageUrl");
                        nameTV.setText(name);
                        nameTV.setVisibility(View.VISIBLE);
                        Glide.with((Context) mContext).load(imageUrl).into(picIV);
                        picIV.setVisibility(View.VISIBLE);
                    }
                }
            };
            JSONObject params = new JSONObject();
            params.put("phone", accountET.getText().toString());
            doNet.doPost(params, "https://api.merchant.example/StoreService/Store/GetStoreByPhone.service", mContext, true);
        }
    }

    /**
     * Public entry point for refreshing the list with the current keyword from outside this class.
     */
    public void refreshOutSide() {
        getNewStore(search.getText().toString(), 2);
    }

    /**
     * isDo picks the mode. With 1, the next page is appended and pull-to-refresh is disabled
     * meanwhile. With 2, the list restarts at page 1 with the spinner on and load-more off. Any
     * other value sends the request with the state unchanged and no list update on success.
     */
    public void getNewStore(String keyword, int isDo) {
        switch (isDo) {
            case 1:
                UIUtils.setCanRefresh(false, swipeLayout);
                break;
            case 2:
                UIUtils.setRefresh(true, swipeLayout);
                mCount = 1;
                mAdapter.setEnableLoadMore(false);
                break;
        }

        DoNet doNet = new DoNet() {

            @Override
            public void doWhat(String json, int flag) {
                // Any response, success or not, stops the spinner and re-enables load-more and
                // pull-to-refresh, undoing whatever the mode switch above disabled.
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.setEnableLoadMore(true);
                UIUtils.setCanRefresh(true, swipeLayout);
                if (JsonUtil.jsonSuccess_msg(json)) {

                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(json);
                    // The result array is read as a list of Store; a missing result gives null,
                    // which both branches below handle.
                    List<Store> dataList = jsonObject.getObject("result", new TypeToken<List<Store>>() {
                    }.getType());

                    switch (isDo) {
                        case 1://加载更多
                            // A short or missing page means there is nothing more to load. For
                            // example, 7 items on page 3 are appended and paging ends with mCount
                            // left at 3, while a full page of 10 advances mCount to 4.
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
                        case 2://第一次进入/下拉刷新
                            // After a refresh the page index goes from 1 to 2, so the next
                            // load-more fetches page 2 whatever the refresh returned.
                            mCount++;
                            mAdapter.setNewData(dataList);
                            if (dataList == null || dataList.size() == 0) {
                                mAdapter.setEmptyView(notDataView);
                            } else {
                                // A first page of 1 to 9 items ends paging at once, so the adapter
                                // does not ask for more.
                                if (dataList.size() < pagesize) {
                                    mAdapter.loadMoreEnd();
                                }
                            }
                            break;
                    }

                } else {

                    // A response that is not a success marks the load-more footer as failed,
                    // whichever mode made the request.
                    mAdapter.loadMoreFail();
                }


            }
        };
        doNet.setOnErrorListener(new DoNet.OnErrorListener() {
            @Override
            public void onError() {
                // On a network error the error view becomes the empty view, which only shows while
                // the adapter holds no items; tapping it reruns a refresh.
                mAdapter.setEmptyView(NetErrorView);
                UIUtils.setRefresh(false, swipeLayout);
                mAdapter.loadMoreFail();
            }
        });
        JSONObject params = new JSONObject();
        // queryCondition carries the keyword, which is empty for the unfiltered list.
        params.put("pageindex", mCount + "");
        params.put("pagesize", pagesize);
        params.put("queryCondition", keyword);

        doNet.doPost(params, "https://api.merchant.example/StoreService/Store/GetBranchStore.service", mContext, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 10 and result code 11 from a started activity triggers a
        // refresh with the current keyword.
        if (requestCode == 10 && resultCode == 11) {
            getNewStore(search.getText().toString(), 2);
        }

    }
}
