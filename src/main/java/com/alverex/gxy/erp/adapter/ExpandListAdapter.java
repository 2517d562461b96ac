/*
 * Adapts a map from group keys to lists of child strings for an ExpandableListView. A group
 * position is an index into the map's key iteration order, rebuilt into a new list on every
 * lookup. A child position indexes into that key's list. Group and child labels both show only the
 * text before the first match of splitString.
 */
package com.alverex.gxy.erp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.alverex.gxy.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class ExpandListAdapter extends BaseExpandableListAdapter {
    /**
     * Group order depends on this map returning its keys in the same order between calls. The
     * adapter holds the map it was given, so changes made through getDataMap show up here.
     */
    private Map<String,ArrayList<String>> dataMap ;
    private String splitString;
    public ExpandListAdapter(Map<String,ArrayList<String>> dataMap,String splitString) {
        this.dataMap = dataMap;
        this.splitString=splitString;
    }

    @Override
    public int getGroupCount() {
        Set<String> strings = dataMap.keySet();
        return strings.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        Set<String> strings = dataMap.keySet();
        ArrayList<String> list = new ArrayList<>();
        // Every key is copied into a new list on each call, so each lookup costs time in
        // proportion to the number of groups.
        list.addAll(strings);
        return dataMap.get(list.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        Set<String> strings = dataMap.keySet();
        ArrayList<String> list = new ArrayList<>();
        list.addAll(strings);
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        Set<String> strings = dataMap.keySet();
        ArrayList<String> list = new ArrayList<>();
        list.addAll(strings);
         return dataMap.get(list.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child reports id 0, which matches hasStableIds returning false.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A row is inflated only when no view is offered for reuse. Otherwise the recycled view's
        // text is overwritten.
        if (convertView==null){
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.erp_productmanage_item_group, parent, false);
        }
        String groupName = (String) getGroup(groupPosition);

        TextView textView = (TextView) convertView.findViewById(R.id.tv_groupName);
        // splitString is used as a regular expression by String.split. For example, "Phones#12"
        // split on "#" shows "Phones", and a key with no match is shown whole.
        String[] s = groupName.split(splitString);
        String s1= s[0];
        textView.setText(s1);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView==null){
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.erp_productmanage_item_child, parent, false);
        }
        String childName = (String) getChild(groupPosition,childPosition);
        TextView textView = convertView.findViewById(R.id.tv_childName);
        // Child labels are cut the same way as group labels, keeping element 0 of the split.
        textView.setText(childName.split(splitString)[0]);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Returns the same map the adapter reads from, not a copy.
     */
    public Map<String, ArrayList<String>> getDataMap() {
        return dataMap;
    }
}
