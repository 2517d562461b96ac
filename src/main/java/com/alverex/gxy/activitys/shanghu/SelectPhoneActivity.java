/*
 * Lets the user pick a phone model by typing into a search box: each text change sends a GET
 * request carrying the current text, and a successful reply replaces the list's rows. The extra
 * zsb, read once in initView, picks the endpoint and parameter name: 200 selects the first pair,
 * any other value the second. Tapping a row hides the keyboard and finishes the activity with
 * result code 999, sending the chosen item's phoneType_id and name back to the caller. The adapter
 * and the empty view are created in initView, and the response callbacks write into both.
 */
package com.alverex.gxy.activitys.shanghu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverex.gxy.R;
import com.alverex.gxy.bean.KeyWordBean;
import com.alverex.gxy.common.BaseActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.NoDataOrNetError;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 模糊搜索手机型号
 */
public class SelectPhoneActivity extends BaseActivity {
    /**
     * Holds the search results; each successful reply replaces its whole data set through
     * setNewData.
     */
    private BaseQuickAdapter<KeyWordBean, BaseViewHolder> adapter;
    /**
     * Built once in initView and shown only after a reply that contains no items.
     */
    private View notDataView;

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    /**
     * Stays 0 when the launching intent has no extras, which sends every search to the second
     * endpoint.
     */
    private int zsb;

    @Override
    protected void initTitle() {
        titleName.setText("选择手机型号");
        setBack(tlCustom);
    }

    @BindView(R.id.erp_recrclerView_retail)
    RecyclerView erpRecrclerViewRetail;

    /**
     * 初始化手机型号列表recyclerview的adapter
     */
    private void initAdapter() {
        erpRecrclerViewRetail.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row shows only the item's name; the id is read from the data list when the row is
        // clicked.
        adapter = new BaseQuickAdapter<KeyWordBean, BaseViewHolder>(R.layout.item_search_textview_layout) {
            @Override
            protected void convert(BaseViewHolder helper, KeyWordBean item) {
                helper.setText(R.id.tvTitle, item.getName());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the list through the activity's field rather than the listener parameter,
                // so the same adapter is used in both cases.
                List<KeyWordBean> data = SelectPhoneActivity.this.adapter.getData();
                int phoneType_id = data.get(position).getPhoneType_id();
                String name = data.get(position).getName();
                // This one name is refused: a toast is shown and the activity stays open so
                // another row can be picked.
                if (name.equals("苹果")) {
                    UIUtils.t("您选择的不是手机型号，请选择正确的手机型号", false, 4);
                    return;
                }
                closeKeyboard(mContext, search);
                // For example, a row with id 5 returns code 999 with phoneType_id 5 and that row's
                // name as phoneName.
                setResult(999,new Intent().putExtra("phoneType_id",phoneType_id).putExtra("phoneName", name));
                finish();
            }
        });
        erpRecrclerViewRetail.setAdapter(adapter);
    }

    /**
     * Hides the soft keyboard for the window that holds the given view, using its window token.
     */
    public static void closeKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // Without extras zsb keeps its default of 0; with extras but no zsb key, getInt also
        // yields 0.
        if (extras != null)
            zsb = extras.getInt("zsb");
        notDataView = NoDataOrNetError.noData(erpRecrclerViewRetail, mContext, "没有符合要求的手机型号！");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The branch is re-evaluated on every keystroke, but zsb does not change after
                // initView.
                if (zsb == 200) {
                    DoNet doNet = new DoNet() {
                        @Override
                        public void doWhat(String json, int what) {
                            // A reply that is not a success leaves the current rows and empty view
                            // as they were.
                            boolean b = JsonUtil.jsonSuccess_msg(json);
                            if (!b)
                                return;
                            String result = JsonUtil.jsonResult(json);
                            List<KeyWordBean> keyWordBeanList = GsonUtil.jsonToArrayList(result, KeyWordBean.class);
                            // An empty result clears the old rows first so that the empty view can
                            // appear.
                            if (keyWordBeanList.size() <= 0) {
                                adapter.setNewData(new ArrayList<>());
                                adapter.setEmptyView(notDataView);
                            } else {
                                adapter.setNewData(keyWordBeanList);
                            }
                        }
                    };
                    RequestParams params = new RequestParams("https://api.merchant-app.example/MerchantApi/api/service/system/iphone/phoneType/getList.service");
                    // The raw text is sent unchanged, so clearing the box sends an empty name.
                    params.addParameter("name", s.toString());
                    // The request URL is the params object's string form; the same path is used in
                    // the other branch.
                    doNet.doGet(params.toString(), mContext, false);
                } else {
                    DoNet doNet = new DoNet() {
                        @Override
                        public void doWhat(String json, int what) {
                            boolean b = JsonUtil.jsonSuccess_msg(json);
                            if (!b)
                                return;
                            String result = JsonUtil.jsonResult(json);
                            List<KeyWordBean> keyWordBeanList = GsonUtil.jsonToArrayList(result, KeyWordBean.class);
                            if (keyWordBeanList.size() <= 0) {
                                adapter.setNewData(new ArrayList<>());
                                adapter.setEmptyView(notDataView);
                            } else {
                                adapter.setNewData(keyWordBeanList);
                            }
                        }
                    };
                    RequestParams params = new RequestParams("https://api.merchant-app.example/MerchantApi/api/service/system/phoneType/getPhoneTypeListByQueryCondition.service");
                    // This endpoint takes the text under queryCondition rather than name, and the
                    // reply is handled the same way.
                    params.addParameter("queryCondition", s.toString());
                    doNet.doGet(params.toString(), mContext, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });
        // Runs after the listener is registered; the adapter exists before the user can type,
        // because typing only happens after initView returns.
        initAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_phone;
    }

    /**
     * Nothing is loaded up front; the list stays empty until the first keystroke.
     */
    @Override
    protected void initData() {

    }
}
