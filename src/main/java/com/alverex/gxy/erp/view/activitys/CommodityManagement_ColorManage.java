/*
 * Lists all product colours in a single-column list and lets the user delete one by long press or
 * import template colours. initView builds the list, the adapter and the layout manager, so it
 * must run before initData, which registers the long-press handler and starts the first download.
 * A confirmed delete sends the colour id and, on success, removes the row at the position captured
 * at long-press time. A confirmed import calls the template service and then downloads the full
 * list again. Each download replaces the list field with a freshly parsed list and hands it to the
 * adapter.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.adapter.ColorManageAdapter;
import com.alverex.gxy.erp.bean.ProductColor;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

public class CommodityManagement_ColorManage extends BaseActivity {


    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_tv_import)
    TextView erpTvImport;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_name)
    TextView titleName;

    /**
     * One span, vertical, so the staggered grid lays out items as a plain single column.
     */
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    private ArrayList<ProductColor> productColorArrayList;
    private ColorManageAdapter colorManageAdapter;



    @Override
    protected void initView() {


        // The adapter starts over this empty list; later downloads swap in a new list through
        // setNewData rather than filling this one.
        productColorArrayList = new ArrayList<ProductColor>();

        colorManageAdapter = new ColorManageAdapter(R.layout.erp_coloritem,productColorArrayList);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setAdapter(colorManageAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_commodity_management_colormanage;
    }

    @Override
    protected void initTitle() {
        titleName.setText("颜色添加");
        setBack(tlCustom);
    }

    @Override
    protected void initData() {
        /**
         * 颜色列表长按事件
         */
        colorManageAdapter.setColorItemLongClickListener(new ColorManageAdapter.ColorItemLongClickListener() {
            @Override
            public void click(final ProductColor productColor,final int position) {

                // A dialog is created on each long press and names the colour to be deleted; "否"
                // only closes it.
                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("你确定要删除颜色 "+productColor.getName()+"吗？");
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // position is the row index at long-press time; it is passed to
                        // deleteColor so that the same row is removed once the server confirms.
                        deleteColor(productColor.getColor_id(),position);
                    }
                });
                builder.show();
                builder.setCancelable(false);
            }
        });

        //  获取颜色列表
        downloadColor();
    }

    private void downloadColor() {

        DoNet doNet = new DoNet(){

            @Override
            public void doWhat(String json, int i) {
                // A rejected response leaves the current list and adapter unchanged, and no
                // message is shown.
                if(!JsonUtil.jsonSuccess(json)){
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(json);
                // Parses the result array into ProductColor objects, using a type from a Gson
                // TypeToken passed to fastjson; the field then points at the new list.
                productColorArrayList = jsonObject.getObject("result", new TypeToken<ArrayList<ProductColor>>(){}.getType());
                colorManageAdapter.setNewData(productColorArrayList);
            }
        };

        RequestParams params = new RequestParams("https://api.shop.example/ShopApi/api/service/erp/product/color/listAll.service");
        doNet.doGet(params.toString(),mContext,true);

    }


    private void deleteColor(Integer color_id, final int position) {
        /**
         * GET /product/color/delete.service
         * color_id	颜色id
         */
        DoNet doNet = new DoNet(){
            @Override
            public void doWhat(String json, int i) {
                if(!JsonUtil.jsonSuccess(json)){
                    return;
                }
                UIUtils.t("操作成功!",false,2);
                // The row is removed only after the server reports success, so a failed delete
                // leaves the list as it was; no reload is done here.
                colorManageAdapter.remove(position);

            }
        };
        RequestParams params = new RequestParams("https://api.shop.example/ShopApi/api/service/erp/product/color/delete.service");
        params.addParameter("color_id",color_id);
        doNet.doGet(params.toString(),mContext,true);

    }

    @OnClick(R.id.erp_tv_import)
    public void onViewClicked() {



        // "是" sits on the negative button and starts the import, while "取消" on the positive button
        // only closes the dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否一键导入模板数据？");
        builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                importAllData();

            }
        });

        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        // Not cancelable, so the dialog can only be closed through one of its two buttons.
        builder.setCancelable(false);
        builder.show();

    }

    private void importAllData() {
        DoNet doNet = new DoNet(){
            @Override
            public void doWhat(String json, int i) {
                if(!JsonUtil.jsonSuccess(json)){
                    // On failure the server's msg text is shown as the toast.
                    UIUtils.t(JSON.parseObject(json).getString("msg"),true,1);
                    return;
                }
                UIUtils.t("导入成功",true,2);
                // Reloads the whole list so the imported colours appear; downloadColor hands the
                // new list to the adapter.
                downloadColor();
            }
        };
        String url = "https://api.shop.example/ShopApi/api/service/erp/template/importColor.service";
        // Sent as a bare address with no parameters.
        doNet.doGet(url,this,true);
    }
}
