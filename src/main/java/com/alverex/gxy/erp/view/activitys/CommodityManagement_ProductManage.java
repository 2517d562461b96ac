/*
 * Screen that shows the category tree in two linked views: a list of level 1 names and an
 * expandable list whose groups are the chosen category's level 2 entries and whose children are
 * its level 3 products. initData fetches the tree, initAllArrayData turns it into dataMap, and
 * initRecyclerView binds the list and shows the first category. Each level 2 and level 3 string
 * carries its id after splitString; deleteData splits it off to build a delete request and, on
 * success, drops that entry from the adapter. The import action calls a template service and then
 * reloads everything through initData.
 */
package com.alverex.gxy.erp.view.activitys;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.adapter.BasicPropertiesGoodsAdapter;
import com.alverex.gxy.erp.adapter.ExpandListAdapter;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.xutils.http.RequestParams;

public class CommodityManagement_ProductManage extends BaseActivity {

    @BindView(R.id.erp_tv_import)
    TextView erpTvImport;
    @BindView(R.id.erp_expandableListView)
    ExpandableListView erpExpandableListView;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_recrclerview_basicProperties)
    RecyclerView erpRecrclerviewBasicProperties;

    private String TAG = getClass().getName();
    /**
     * Maps a level 1 name to its level 2 map, whose keys are name + splitString + parent_id and
     * whose values are lists of name + splitString + product_id; a category without level 2
     * entries maps to an empty map, and a level 2 entry without products to an empty list.
     */
    private Map<String, Map<String, ArrayList<String>>> dataMap;
    /**
     * Level 1 names in dataMap key order; the click callback passes a position in this list.
     */
    private ArrayList<String> arrayListAllCategory;

    private JSONObject resultJson;

    private ExpandListAdapter expandListAdapter;


    /**
     * The level 2 map currently bound to the expandable list, replaced whenever initExpandListView
     * gets a non-null name.
     */
    private Map<String, ArrayList<String>> mapArrayList;
    /**
     * Separator between display name and id; deleteData takes the part after it as the id.
     */
    private String splitString = "@HJB@";
    private BasicPropertiesGoodsAdapter basicPropertiesAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    @Override
    protected void initTitle() {
        titleName.setText("商品选择");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        dataMap = new HashMap<>();
        mapArrayList = new HashMap<>();
        arrayListAllCategory = new ArrayList<>();
        initRecyclerView();

    }




    /**
     * Runs from initView and again after each successful load, building a new adapter over
     * arrayListAllCategory each time and, when that list is non-empty, showing the first
     * category's groups.
     */
    private void initRecyclerView() {
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        basicPropertiesAdapter = new BasicPropertiesGoodsAdapter(arrayListAllCategory);
        erpRecrclerviewBasicProperties.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerviewBasicProperties.setAdapter(basicPropertiesAdapter);
        if (arrayListAllCategory != null && arrayListAllCategory.size() != 0) {
            initExpandListView(arrayListAllCategory.get(0));
        }
        basicPropertiesAdapter.setOnClickListen(new BasicPropertiesGoodsAdapter.OnClickListen() {
            @Override
            public void click(int position) {//recyclerview点击
                //根据当前的position填充expandListview
                initExpandListView(arrayListAllCategory.get(position));
            }
        });
    }

    /**
     * Points mapArrayList at dataMap's entry for name, or keeps the current map when name is null,
     * and binds a new ExpandListAdapter with both click listeners; the listeners capture name so
     * that a later delete rebuilds the same category.
     */
    private void initExpandListView(final String name) {
        if (name != null)
            mapArrayList = dataMap.get(name);
        expandListAdapter = new ExpandListAdapter(mapArrayList, splitString);//初始化适配器
        erpExpandableListView.setAdapter(expandListAdapter);//给listview设置适配器
        erpExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, final int groupPosition, long id) {
                // Returning true below stops the list from expanding or collapsing on its own, so
                // this handler does it; a group with no children is never expanded and instead
                // offers its deletion as level 2.
                if (erpExpandableListView.isGroupExpanded(groupPosition)) {
                    erpExpandableListView.collapseGroup(groupPosition);
                } else if (expandListAdapter.getChildrenCount(groupPosition) == 0) {
                    //该组下没有三级数据，提示是否删除
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("该二级分类下暂无数据。是否删除该分类？");
                    // The confirming choice is on the negative button, and the cancel choice is on
                    // the positive one with no listener, so cancelling only closes the dialog.
                    builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            deleteData(groupPosition, 0, 2,name);
                        }
                    });
                    builder.setPositiveButton("否", null);
                    builder.setCancelable(false);
                    builder.show();

                } else {
                    //当前组拥有数据可以展开
                    parent.expandGroup(groupPosition);//展开点击的当前项

                }
                return true;
            }
        });
        erpExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {
                //三级名称点击，提示要删除否。
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("是否需要删除该三级名称？");
                builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        // A level 3 delete passes both positions; deleteData reads the id from the
                        // adapter before sending.
                        deleteData(groupPosition, childPosition, 3, name);
                    }
                });
                builder.setPositiveButton("否", null);
                builder.setCancelable(false);
                builder.show();
                return false;
            }
        });


    }

    /**
     * Sends product_id and level to the delete service, where product_id is the part after
     * splitString of the group string for level 2 or of the child string for level 3; for example,
     * a child "Tea@HJB@12" sends 12. The callback reuses the same positions, so the adapter's data
     * must not change between sending and the reply.
     */
    private void deleteData(final int groupPosition, final int childPosition, final int level, final String name) {
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    JSONObject object = JSON.parseObject(json);

                    UIUtils.t("删除失败！" + object.getString("msg"), false, 1);
                    return;
                }
                //删除成功，level==2时从数据中删除该组，重新初始化expandAdapter
                //level==3时：
                //直接把ExpandAdapter的集合中删除，重新赋值即可。
                if (level == 2) {
                    // Level 2: remove the group's key from the adapter's map, then rebuild the
                    // list for the same category.
                    mapArrayList = expandListAdapter.getDataMap();
                    mapArrayList.remove(expandListAdapter.getGroup(groupPosition));
                    initExpandListView(name);
                } else {
                    // Level 3: remove the child from its group's list in place and refresh the
                    // existing adapter.
                    mapArrayList = expandListAdapter.getDataMap();
                    ArrayList<String> arrayList = mapArrayList.get(expandListAdapter.getGroup(groupPosition));
                    arrayList.remove(childPosition);
                    expandListAdapter.notifyDataSetChanged();
                }
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/product/delete.service");
        if (level == 2) {
            // String.split reads the separator as a regex, but all its characters are literal, so
            // it splits on exact matches and index 1 is the id.
            String groupId = expandListAdapter.getGroup(groupPosition).toString().split(splitString)[1];
            params.addParameter("product_id", groupId);
        } else {
            String childrenId = expandListAdapter.getChild(groupPosition, childPosition).toString().split(splitString)[1];
            params.addParameter("product_id", childrenId);
        }
        params.addParameter("level", level);
        doNet.doGet(params.toString(), this, true);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.erp_commodity_management_productmanage;
    }

    @Override
    protected void initData(){
        // A fresh dataMap drops the categories of any earlier load before the new response fills
        // it.
        dataMap = new HashMap<>();
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                // On failure only a local resultJson is parsed, for its message; the field keeps
                // the tree from the previous load.
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    JSONObject resultJson = JSON.parseObject(json);
                    UIUtils.t(resultJson.getString("msg"), true, 1);
                    return;
                }
                //数据加载成功后，默认显示第一个一级类目
                resultJson = JSON.parseObject(json);
                // Order matters: initAllArrayData fills arrayListAllCategory before
                // initRecyclerView reads its first entry.
                initAllArrayData();
                initRecyclerView();
            }
        };
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/erp/product/listLevel.service");
        doNet.doGet(params.toString(), this, true);

    }

    private void initAllArrayData() {



        JSONArray resultArrayJson = resultJson.getJSONArray("result");
        // Each result element is cast to JSONObject; level 1 names become dataMap keys, so two
        // level 1 entries with the same name keep only the later one's children.
        for (JSONObject objectLevel1 : (Iterable<JSONObject>) (Iterable) resultArrayJson) {
            String level1String = objectLevel1.getString("name");
            JSONArray child1 = objectLevel1.getJSONArray("z_child1");
            Map<String, ArrayList<String>> mapLevel2 = new HashMap<>();
            if (child1 == null || child1.size() == 0) {
                dataMap.put(level1String, mapLevel2);
                continue;
            }
            for (JSONObject objectLevel2 : (Iterable<JSONObject>) (Iterable) child1) {
                // Within one category, level 2 entries with the same name and parent_id share one
                // key, and the later list replaces the earlier one.
                String level2String = objectLevel2.getString("name") + splitString + objectLevel2.getString("parent_id");
                JSONArray child2 = objectLevel2.getJSONArray("z_child2");
                ArrayList<String> arrayListCommodity = new ArrayList<>();
                if (child2 == null || child2.size() == 0) {
                    mapLevel2.put(level2String, arrayListCommodity);
                    continue;
                }

                for (JSONObject objectLevel3 : (Iterable<JSONObject>) (Iterable) child2) {
                    String level3String = objectLevel3.getString("name") + splitString + objectLevel3.getString("product_id");
                    Log.d(TAG, "initAllArrayData: " + level3String);
                    arrayListCommodity.add(level3String);
                }
                Log.d(TAG, "initAllArrayData: arrayListCommodity size" + arrayListCommodity.size());
                mapLevel2.put(level2String, arrayListCommodity);//存入二级商品数据集合中

            }
            dataMap.put(level1String, mapLevel2);//存入一级级商品数据集合中
        }
        //data 加入基础属性类目集合
        Set<String> level1 = dataMap.keySet();
        Log.d(TAG, "initAllArrayData: " + level1.size());
        arrayListAllCategory.clear();
        arrayListAllCategory.addAll(level1);

    }

    /**
     * Asks for confirmation before importing; here too the confirming choice is on the negative
     * button.
     */
    @OnClick(R.id.erp_tv_import)
    public void onViewClicked() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否一键导入模板数据？");
        builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                importAllData();
            }
        });
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
            }
        });
        builder.setCancelable(false);
        builder.show();


    }

    /**
     * On success it shows a notice and calls initData, which rebuilds dataMap and both views from
     * a fresh tree.
     */
    private void importAllData() {

        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) {
                    JSONObject object = JSON.parseObject(json);
                    UIUtils.t(object.getString("msg"), true, 1);
                    return;
                }
                UIUtils.t("导入成功", true, 2);
                initData();

            }
        };
        doNet.doGet("https://api.merchant.example/MerchantApi/api/service/erp/template/importProduct.service", this, true);
    }
}
