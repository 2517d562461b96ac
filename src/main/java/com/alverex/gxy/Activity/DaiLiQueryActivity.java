/*
 * Loads a bundled JSON array of city records from assets and shows them in a vertical list. Each
 * record is kept both as one entry in each of five parallel string lists and as a per-city map.
 * initData fills the lists and shows every entry. After that, each edit of the search box filters
 * the entries by substring of the city-name field and replaces the list's adapter. daiLiQuery
 * reads city and citys, so it depends on initData having filled them.
 */
package com.alverex.gxy.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.Utils.FileUtils;
import com.alverex.gxy.Utils.LogUtil;
import com.alverex.gxy.Utils.UIUtils;
import com.alverex.gxy.View.ClearWriteEditText;
import com.alverex.gxy.adapter.DaiLiQueryAdapter;
import com.alverex.gxy.common.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaiLiQueryActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;

    /**
     * Parallel lists: index i in each one holds one field of the i-th JSON element, and citys
     * holds the same five values as a map at that same index.
     */
    private List<String> persons;
    private List<String> GDPs;
    private List<String> pays;
    private List<String> city;
    private List<String> province;
    private List<Map<String, String>> citys;
    /**
     * Filtered subset rebuilt by every daiLiQuery call; its maps are the same objects that citys
     * holds.
     */
    private List<Map<String, String>> currentCitys;
    @BindView(R.id.baodanquery_search)
    ClearWriteEditText baodanquerySearch;
    @BindView(R.id.baodanquery_recycler)
    RecyclerView baodanqueryRecycler;

    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("代理查询");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dai_li_query;
    }

    @Override
    protected void initData() {
        citys = new ArrayList<Map<String, String>>();
        GDPs = new ArrayList<String>();
        persons = new ArrayList<String>();
        pays = new ArrayList<String>();
        city = new ArrayList<String>();
        province = new ArrayList<String>();

        /*获得json字符串*/
        String json = FileUtils.readAssets(this, "city1.json");
        // Every element must carry all five keys; a missing key makes get return null, and the
        // toString call then throws.
        JSONArray object = JSON.parseArray(json);
        // i counts loop passes, so the map for element i is filled from index i of the lists just
        // appended to; for the third element, i = 2 and the map reads GDPs.get(2) and so on.
        int i = 0;
        for (Object o : object) {
            Map<String, Object> parse = JSONObject.parseObject(o.toString(), Map.class);
            GDPs.add(parse.get("GDP（亿元）").toString());
            persons.add(parse.get("人口（万人）").toString());
            pays.add(parse.get("代理费").toString());
            city.add(parse.get("城市或地区").toString());
            province.add(parse.get("排名").toString());
            Map<String, String> objects = new HashMap<>();
            // The map is added before it is filled; because the list holds the reference, the puts
            // below still show up in citys.
            citys.add(objects);
            objects.put("GDP（亿元）", GDPs.get(i));
            objects.put("人口（万人）", persons.get(i));
            objects.put("代理费", pays.get(i));
            objects.put("城市或地区", city.get(i));
            objects.put("排名", province.get(i));
            i++;

        }
        // An empty query matches every name, since String.contains("") is true, so the full list
        // shows on start.
        daiLiQuery("");

    }

    @Override
    protected void initView() {
        baodanquerySearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                String msg = baodanquerySearch.getText().toString();
                daiLiQuery(msg);

            }
        });
    }

    /**
     * Matching is a case-sensitive substring test on the city-name field only, and results keep
     * the asset file's order; with names "A-City" and "B-Town", the query "City" keeps only the
     * first.
     */
    public void daiLiQuery(String request) {
        currentCitys = new ArrayList<>();
        for (int i = 0; i < city.size(); i++) {
            if (city.get(i).contains(request)) {
                currentCitys.add(citys.get(i));
            }
        }
        if (currentCitys != null || currentCitys.size() > 0) {
            LogUtil.e(currentCitys.toString());
            // Each call builds a new adapter and layout manager and swaps them in, rather than
            // updating the existing adapter's data.
            DaiLiQueryAdapter mAdapter = new DaiLiQueryAdapter(DaiLiQueryActivity.this, currentCitys);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            baodanqueryRecycler.setLayoutManager(mLayoutManager);
            baodanqueryRecycler.setAdapter(mAdapter);
        } else if (currentCitys == null || currentCitys.size() == 0) {
            UIUtils.t("未查询到结果", false, 4);
        }


    }
}
