/*
 * Lists branch stores in a two-column grid with pull-to-refresh, paged load-more and a search box,
 * and lets the user add a branch by phone number through a dialog. Every list request goes through
 * getNewStore, called with REFRESH or LOADMORE. Its callers are the search box, the refresh
 * gesture, the error view, the load-more callback, a successful add and a returning activity.
 * mCount holds the next page index shared by all these requests: REFRESH resets it to 1 and
 * successful responses advance it. While the user types a phone number in the add dialog, the
 * store matching it is looked up and its name and picture are shown.
 */
package com.alverex.gxy.Activity.Shanghu;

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
import android.widget.Toast;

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
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.View.NoDataOrNetError;
import com.alverex.gxy.adapter.StoreManageAdapter;
import com.alverex.gxy.bean.Store;
import com.alverex.gxy.common.BaseActivity;

import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

public class StoreManageChildActivity extends BaseActivity {
    /**
     * Page index sent as pageindex; getNewStore resets and advances it.
     */
    private int mCount = 1;
    /**
     * Mode codes for getNewStore. The add-success path passes the literal 2, which equals REFRESH.
     */
    private final static int LOADMORE = 1;
    private final static int REFRESH = 2;
    private StoreManageAdapter mAdapter;
    private View notDataView;
    private View NetErrorView;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.search)
    ClearWriteEditText search;
    @BindView(R.id.storemanage_add)
    TextView storemanageAdd;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Views of the add-branch dialog, reassigned each time the dialog is built and read by
     * showNameWithPhone.
     */
    private EditText accountET;
    private TextView nameTV;
    private ImageView picIV;
    /**
     * Current add-branch dialog, dismissed by closeDialog; it is null until the first add click.
     */
    private MaterialDialog mMaterialDialog = null;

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

    @OnClick(R.id.storemanage_add)
    public void onViewClicked() {
        // Inflated fresh on every click, so the dialog's fields and their watcher start empty each
        // time.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_child_store, null);
        accountET = (EditText) view.findViewById(R.id.store_account);
        nameTV = (TextView) view.findViewById(R.id.store_name);
        picIV = (ImageView) view.findViewById(R.id.store_pic);
        // Every edit of the phone field calls showNameWithPhone, which makes a request only once
        // the text passes the mobile-number check.
        accountET.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showNameWithPhone();
            }
        });
        mMaterialDialog = new MaterialDialog(mContext)
                .setView(view)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Runs when the add request answers. On success it reloads the list from
                        // page 1 with the current search text so the new branch appears.
                        DoNet doNet = new DoNet() {

                            @Override
                            public void doWhat(String response, int id) {
                                if (!JsonUtil.jsonSuccess(response)) {
                                    Toast.makeText(StoreManageChildActivity.this,
                                            JsonUtil.jsonMsg(response),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(StoreManageChildActivity.this,
                                            "添加分店成功",
                                            Toast.LENGTH_SHORT).show();
                                    getNewStore(search
                                            .getText()
                                            .toString(), 2);
                                }
                            }

                            @Override
                            public void doAfter(int id) {

                            }

                        };

                        JSONObject json = new JSONObject();
                        json.put("phone", accountET
                                .getText()
                                .toString());

                        doNet.doPost(json,
                                "https://api.merchant.example/MerchantService/Store/AddBranchStore.service",
                                mContext,
                                true);
                        // Dismisses right after sending, without waiting for the response; the
                        // result is reported later by toast.
                        closeDialog();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeDialog();
                    }
                });
        mMaterialDialog.show();
    }

    @Override
    protected void initView() {
        initRecyclerViewAndAdapter();
        // Each search edit reloads from page 1 with the new text, so every keystroke sends one
        // request.
        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getNewStore(search.getText()
                        .toString(), REFRESH);
            }
        });
    }

    private void initRecyclerViewAndAdapter() {

        mAdapter = new StoreManageAdapter(R.layout.item_checkshop);

        mAdapter.openLoadAnimation(5);
        // Two stores per row.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerview.setAdapter(mAdapter);
        // Both placeholder views are built once here and swapped into the adapter as its empty
        // view. The no-data view appears after an empty refresh and the network-error view after a
        // request failure.
        notDataView = NoDataOrNetError.noData(recyclerview, mContext,
                "您还没有添加分店哟！");
        NetErrorView = NoDataOrNetError.netError(recyclerview, mContext);
        // Tapping the error view shows the spinner and retries page 1 with the current search
        // text.
        NetErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swipeLayout.setRefreshing(true);
                getNewStore(
                        search.getText()
                                .toString(),
                        REFRESH);
            }
        });
        swipeLayout
                .setColorSchemeResources(R.color.colorMain);
        swipeLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // Turns off load-more while the pull refresh runs; the response handler
                        // turns it back on.
                        mAdapter.setEnableLoadMore(false);
                        getNewStore(
                                search.getText()
                                        .toString(),
                                REFRESH);
                    }
                });
        // The adapter calls this near the end of the grid to request the next page with the
        // current search text.
        mAdapter.setOnLoadMoreListener(
                new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        getNewStore(
                                search.getText()
                                        .toString(),
                                LOADMORE);
                    }
                }, recyclerview);
        // Initial load: page 1 with an empty query.
        getNewStore("", REFRESH);
    }

    private void showNameWithPhone() {
        // Until the text is a valid mobile number, the name and picture stay hidden and no lookup
        // request is sent.
        if (!InputUtils.isMobile(accountET.getText().toString())) {
            nameTV.setVisibility(View.GONE);
            picIV.setVisibility(View.GONE);
        } else {
            DoNet doNet = new DoNet() {

                @Override
                public void doWhat(String response, int id) {
                    LogUtil.e(response);
                    if (!JsonUtil.jsonSuccess(response)) {
                        Toast.makeText(StoreManageChildActivity.this,
                                JsonUtil.jsonMsg(response),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // The looked-up store's name and image URL fill the dialog preview, and
                        // Glide loads the image into picIV.
                        String name = JsonUtil
                                .jsonResultStringCountent(response,
                                        "name");
                        String imageUrl = JsonUtil
                                .jsonResultStringCountent(response,
                                        "imageUrl");
                        nameTV.setText(name);
                        nameTV.setVisibility(View.VISIBLE);
                        Glide.with((Context) mContext)
                                .load(imageUrl)
                                .into(picIV);
                        picIV.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void doAfter(int id) {

                }

            };

            JSONObject json = new JSONObject();
            json.put("phone", accountET.getText()
                    .toString());

            doNet.doPost(json,
                    "https://api.merchant.example/MerchantService/Store/GetStoreByPhone.service",
                    mContext,
                    true);
        }
    }

    private void closeDialog() {
        if (mMaterialDialog != null) {
            mMaterialDialog.dismiss();
        }
    }

    /**
     * queryCondition is the search text. isDo selects REFRESH, which restarts from page 1 and
     * replaces the list, or LOADMORE, which appends the next page. Any other value sends the
     * current page without any setup, and the success handler then ignores the data.
     */
    public void getNewStore(String queryCondition, int isDo) {
        switch (isDo) {

            case REFRESH:
                // Reset before the request so it asks for page 1. Load-more stays off until the
                // answer arrives.
                mCount = 1;
                mAdapter.setEnableLoadMore(false);
                break;
            case LOADMORE:
                // Pull-to-refresh is disabled while a page loads and re-enabled in the response
                // handler.
                swipeLayout.setEnabled(false);
                break;

            default:
                break;
        }

        DoNet doNet = new DoNet() {

            @Override
            public void doWhat(String response, int id) {
                // Any answer, success or not, stops the spinner and re-enables both refresh and
                // load-more.
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                swipeLayout.setEnabled(true);
                if (!JsonUtil.jsonSuccess(response)) {
                    Toast.makeText(mContext, JsonUtil.jsonMsg(response),
                            Toast.LENGTH_SHORT).show();
                    // Marks the pending load-more as failed.
                    mAdapter.loadMoreFail();
                } else {
                    JSONObject responseJson = JSON.parseObject(response);
                    // The result array is read as a list of Store, and both branches below treat a
                    // null list as empty.
                    List<Store> dataList = responseJson.getObject(
                            "result", new TypeToken<List<Store>>() {
                            }.getType());
                    switch (isDo) {
                        case REFRESH:
                            // Page 1 has been received, so the next load-more asks for page 2.
                            mCount = 2;
                            mAdapter.setNewData(dataList);
                            // An empty first page shows the no-data placeholder.
                            if (dataList == null || dataList.size() <= 0)
                                mAdapter.setEmptyView(notDataView);
                            break;
                        case LOADMORE:
                            // An empty page ends paging. Otherwise the rows are appended and
                            // mCount moves on. For example, after page 2 returns six stores, the
                            // next request asks for page 3.
                            if (dataList == null || dataList.size() == 0) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.addData(dataList);
                                mCount++;
                                mAdapter.loadMoreComplete();
                            }
                            break;
                        default:
                            break;
                    }

                }
            }

            @Override
            public void doAfter(int id) {
            }

        };

        // On a network failure the error view becomes the empty view, the spinner stops and the
        // load-more is marked failed.
        doNet.setOnErrorListener(new DoNet.OnErrorListener() {
            @Override
            public void onError() {
                mAdapter.setEmptyView(NetErrorView);
                swipeLayout.setRefreshing(false);
                mAdapter.loadMoreFail();
            }
        });
        JSONObject json = new JSONObject();
        // The page index goes as a string and the page size as the number 6, so each page holds up
        // to six stores.
        json.put("pageindex", mCount + "");
        json.put("pagesize", 6);
        json.put("queryCondition", queryCondition);

        doNet.doPost(
                json,
                "https://api.merchant.example/MerchantService/Store/GetBranchStore.service",
                mContext, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request code 10 comes back with result code 11, reloads page 1 with the current
        // search text.
        if (requestCode == 10 && resultCode == 11) {
            getNewStore(
                    search.getText().toString(), REFRESH);
        }
    }
}
