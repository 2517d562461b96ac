/*
 * Fetches a grouped menu from the server and builds one titled section per group, each holding a
 * four-column grid of menu entries. onCreateView binds the views and loads once.
 * setUserVisibleHint can reload one more time when two global flags on BaseApplication allow it.
 * Each load clears llMenu, and the response callback appends one inflated section per key in the
 * result's orderBy array. Tapping an entry either opens WebViewActivity or shows the entry's
 * message in a dialog, depending on its isAuth value.
 */
package com.alverex.gxy.fragment.financial;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.activitys.WebViewActivity;
import com.alverex.gxy.erp.bean.Menu;
import com.telnolin.lib_common.base.BaseApplication;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.List;

import org.xutils.http.RequestParams;

public class FinancialFragment extends Fragment {
    @BindView(R.id.llMenu)
    LinearLayout llMenu;

    protected Context mActivity;
    /**
     * One-shot guard for the visible-hint reload: it starts true and is cleared after that reload,
     * so this path reloads at most once per fragment instance.
     */
    private boolean isPayEnd = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as the Context for the network call and for the dialog builder in the item click
        // handler.
        mActivity = getActivity();
    }

    /**
     * 获得全局刷新权限后刷新fragment
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The llMenu check matters because this hint can arrive before onCreateView has bound the
        // views, and getMenuData calls llMenu.removeAllViews() first.
        if (isVisibleToUser && isPayEnd && llMenu != null && BaseApplication.isPayEnd && BaseApplication.isMemberPay) {
            getMenuData();
            isPayEnd = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_financial, container, false);
        ButterKnife.bind(this, view);
        getMenuData();
        return view;
    }

    private void getMenuData() {
        // Clearing first makes a reload replace the sections rather than append a second copy of
        // them.
        llMenu.removeAllViews();
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int i) {
                boolean b = JsonUtil.jsonSuccess_msg(json);
                // When the response check fails nothing is drawn, so the menu stays empty after
                // the clear above.
                if (!b) return;
                try {
                    // Expected shape: result holds an orderBy array of group keys, and for each
                    // key an array of menu objects; orderBy ["A","B"] yields section A from
                    // result.A, then section B from result.B.
                    JSONObject jsonObject = JSON.parseObject(json).getJSONObject("result");
                    JSONArray orderBy = jsonObject.getJSONArray("orderBy");
                    for (int j = 0; j < orderBy.size(); j++) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_application2_item, null);
                        TextView textView = view.findViewById(R.id.tv_title);
                        View v = view.findViewById(R.id.view);
                        // Only the last section hides its divider, so three groups show dividers
                        // under the first two.
                        if (j == orderBy.size() - 1)
                            v.setVisibility(View.GONE);
                        textView.setText(orderBy.get(j).toString());
                        String listKey = orderBy.get(j).toString();
                        // The key read from orderBy names the array to deserialize; a Gson
                        // TypeToken supplies the generic List<Menu> type to fastjson.
                        List<Menu> supply_md = (List<Menu>) jsonObject.getObject(
                                listKey, new TypeToken<List<Menu>>() {
                                }.getType());
                        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                        ShowMenuAdapter showMenuAdapter = new ShowMenuAdapter(supply_md);//渲染列表
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                        recyclerView.setAdapter(showMenuAdapter);
                        //列表item点击事件处理
                        showMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                List<Menu> mList = showMenuAdapter.getData();
                                Menu menu = mList.get(position);
                                // isAuth 0 opens the web page with the menu's name as title plus
                                // its code and isDeveloped flag; any other value only shows the
                                // menu's msg, and the single button just dismisses the dialog.
                                if (menu.getIsAuth() == 0) {
                                    startActivity(new Intent(getActivity(), WebViewActivity.class)
                                            .putExtra("title", menu.getMenuName())
                                            .putExtra("menuCode", menu.getMenuCode())
                                            .putExtra("isDeveloped", menu.getIsDeveloped())
                                    );
                                } else {
                                    new AlertDialog.Builder(mActivity).setTitle("提示")
                                            .setMessage(menu.getMsg()).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                                }
                            }
                        });
                        // Sections are added in orderBy order.
                        llMenu.addView(view);
                    }
                } catch (Exception e) {

                }
            }
        };
        // On a network failure only a toast is shown; llMenu stays cleared.
        doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
            @Override
            public void onError() {
                UIUtils.t("网络错误，数据获取失败", false, 1);
            }
        });
        RequestParams params = new RequestParams("https://japi.merchant.example/MerchantApi/api/service/system/menu/cxfw/getList.service");
        doNet.doGet(params.toString(), mActivity, false);

    }

    /**
     * Static, so it keeps no reference to the fragment; each section gets its own instance over
     * that group's list.
     */
    public static class ShowMenuAdapter extends BaseQuickAdapter<Menu, BaseViewHolder> {

        ShowMenuAdapter(List<Menu> data) {
            super(R.layout.erp_home_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Menu item) {
            String menuName = item.getMenuName();
            // An entry with this exact name is not bound, so its icon and name are not set.
            if (menuName.equals("ETC办理")) {
                return;
            }
            // mContext comes from BaseQuickAdapter; Glide loads the icon from the value returned
            // by getMenuIcon.
            Glide.with(mContext)
                    .load(item.getMenuIcon())
                    .into((ImageView) helper.getView(R.id.erp_home_item_ivClickIcon));//item图标
            helper.setText(R.id.erp_home_item_tvClickName, menuName);//item名称
        }
    }
}
