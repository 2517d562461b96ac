/*
 * Loads a city table from the asset city1.json into parallel lists plus one string map per row. It
 * then keeps the rows whose city or region name contains the search text and shows them in a
 * vertical RecyclerView. initData builds the data and runs an empty query, which matches every row
 * because every string contains "". The text watcher set up in initView reruns the filter after
 * each edit. The lists stay index-aligned, so entry i of city belongs to row i of citys.
 */
package com.alverex.gxy.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.adapter.DaiLiQueryAdapter;
import com.alverex.gxy.common.BaseActivity;
import com.telnolin.lib_common.utils.LogUtil;
import com.telnolin.lib_common.utils.MyFileUtils;
import com.telnolin.lib_common.utils.UIUtils;
import com.telnolin.lib_common.view.ClearWriteEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaiLiQueryActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.baodanquery_search)
    ClearWriteEditText baodanquerySearch;
    @BindView(R.id.baodanquery_recycler)
    RecyclerView baodanqueryRecycler;
    /**
     * Five parallel lists with one entry per JSON row; of these, only city is read later, for
     * matching.
     */
    private List<String> GDPs;
    private List<String> persons;
    private List<String> pays;
    private List<String> city;
    private List<String> province;
    /**
     * Holds all rows as string maps, in the same order as city; currentCitys holds the subset kept
     * by the latest query.
     */
    private List<Map<String, String>> citys;
    private List<Map<String, String>> currentCitys;


    @Override
    protected void initTitle() {
        setBack(tlCustom);
        titleName.setText("代理查询");
    }

    @Override
    protected void initData() {
        citys = new ArrayList<>();
        GDPs = new ArrayList<>();
        persons = new ArrayList<>();
        pays = new ArrayList<>();
        city = new ArrayList<>();
        province = new ArrayList<>();
        String citysStr = MyFileUtils.readAssets(this, "city1.json");
        JSONArray objects = JSONArray.parseArray(citysStr);
        // i tracks the current row so the map can read back the values just appended to each list.
        int i = 0;
        for (Object object : objects) {
            // Each element is re-parsed as a Map; a missing key makes get return null and the
            // following toString throw, so every row must carry all five keys.
            Map<String, Object> jsonObject = JSONObject.parseObject(object.toString(), Map.class);
            GDPs.add(jsonObject.get("GDP（亿元）").toString());
            persons.add(jsonObject.get("人口（万人）").toString());
            pays.add(jsonObject.get("代理费").toString());
            city.add(jsonObject.get("城市或地区").toString());
            // The province list receives the value of the ranking key, as written.
            province.add(jsonObject.get("排名").toString());

            Map<String, String> map = new HashMap<>();
            citys.add(map);
            map.put("GDP（亿元）", GDPs.get(i));
            map.put("人口（万人）", persons.get(i));
            map.put("代理费", pays.get(i));
            map.put("城市或地区", city.get(i));
            map.put("排名", province.get(i));
            i++;
        }
        // The empty query shows the full table when the screen opens.
        daiLiQuery("");
    }

    @Override
    protected void initView() {
        baodanquerySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the whole current text rather than the change, so each edit reruns the
                // complete filter from scratch.
                String userInput = baodanquerySearch.getText().toString();
                daiLiQuery(userInput);
            }
        });
    }

    public void daiLiQuery(String request) {
        // Rebuilt on every call, so results never carry over from one query to the next.
        currentCitys = new ArrayList<>();
        for (int i = 0; i < city.size(); i++) {
            // contains is a case-sensitive substring match; for example, the query "州" keeps every
            // row whose name includes that character.
            if (city.get(i).contains(request)) {
                currentCitys.add(citys.get(i));
            }
        }
        if (currentCitys != null || currentCitys.size() > 0) {
            LogUtil.e(currentCitys.toString());
            // Each query creates a new adapter and layout manager and replaces the old ones,
            // instead of updating the existing adapter's data.
            DaiLiQueryAdapter daiLiQueryAdapter = new DaiLiQueryAdapter(DaiLiQueryActivity.this, currentCitys);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//纵向列表
            baodanqueryRecycler.setLayoutManager(layoutManager);
            baodanqueryRecycler.setAdapter(daiLiQueryAdapter);
        }else if (currentCitys!=null || currentCitys.size()==0){
            UIUtils.t("未查询到结果",false, 4);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dai_li_query;
    }
}
