/*
 * Fills a plain RecyclerView list of agent-fee rows, one string map per row, into four text fields
 * of item_dailiquery: city or region, agent fee, GDP and population. The caller's list is stored
 * as given and read on every bind and count. Changes the caller makes to it show only after a
 * notify call.
 */
package com.alverex.gxy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alverex.gxy.R;

import java.util.List;
import java.util.Map;

public class DaiLiQueryAdapter extends RecyclerView.Adapter<DaiLiQueryAdapter.ViewHolder> {
    private Context context;
    /**
     * Each map is read by fixed keys ("城市或地区", "代理费", "GDP（亿元）", "人口（万人）"), which must match
     * exactly, full-width parentheses included.
     */
    private List<Map<String, String>> citys;
    public DaiLiQueryAdapter(Context context, List<Map<String, String>> citys) {
        this.context = context;
        this.citys = citys;
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
       View itemView;
      TextView city;
      TextView pay;
      TextView gdp;
      TextView person;
      public ViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        city = (TextView) itemView.findViewById(R.id.dailiquery_city);
        pay = (TextView) itemView.findViewById(R.id.dailiquery_pay);
        gdp = (TextView) itemView.findViewById(R.id.dailiquery_gdp);
        person = (TextView) itemView.findViewById(R.id.dailiquery_person);
      }
}

@Override
public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dailiquery,parent,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

@Override
public void onBindViewHolder(ViewHolder holder, int position) {
       // A map without one of these keys yields null for that field.
       holder.gdp.setText(citys.get(position).get("GDP（亿元）"));
       holder.person.setText(citys.get(position).get("人口（万人）"));
       holder.pay.setText(citys.get(position).get("代理费"));
       holder.city.setText(citys.get(position).get("城市或地区"));
}

@Override
public int getItemCount() {
        // The count is read from the shared list each time, so it tracks the caller's additions
        // and removals.
        return citys.size();
        }


        }
