/*
 * Builds line-chart data and styles a LineChart for display. initSingleLineChart makes one blue
 * series with hourly x labels, and initDoubleLineChart makes a blue and a pink series over labels
 * the caller supplies. initDataStyle then sets the data, applies fixed non-touch styling and
 * starts a 500 ms animation. Series names come from the static lineName and lineName1, so their
 * setters must run before the data is built, and their values are shared by every instance.
 */
package com.alverex.gxy.utils;

import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChartManager {

    /**
     * Static, so a name set through one instance applies to every instance; unset names give null
     * dataset labels.
     */
    private static String lineName;
    private static String lineName1;

    /**
     * count must not exceed a.length, or a[i] throws. Example: count 3 gives labels "0:00",
     * "1:00", "2:00" and entries (a[0], 0), (a[1], 1), (a[2], 2).
     */
    public LineData initSingleLineChart(int count, float[] a) {

        //构造x轴数据
        ArrayList<String> xValues = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            xValues.add(i + ":00");
        }

        //构造y轴数据
        ArrayList<Entry> yValues = new ArrayList<Entry>();


        for (int i = 0; i < count; i++) {
            Entry entry = new Entry(a[i], i);
            //Entry图表的点的信息，这里是y轴数据，x轴的序号
            yValues.add(entry);

        }

        // 构造一个 LineDataSet 代表一行数据
        LineDataSet line1 = new LineDataSet(yValues, lineName);

        // 线的宽度
        line1.setLineWidth(1.75f);
        // 圆的半径
        line1.setCircleSize(2);
        //线条颜色
        line1.setColor(Color.rgb(89, 194, 230));
        line1.setCircleColor(Color.rgb(89, 194, 230));
        //点击后突出的颜色
        line1.setHighLightColor(Color.GREEN);
        line1.setHighlightEnabled(true);
        //纵坐标文字颜色大小
        line1.setValueTextColor(Color.rgb(89, 194, 230));
        line1.setValueTextSize(8f);

        //多条线就在这里添加
        ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
        lineDataSets.add(line1);

        // 构造一个LineData  将构造好的点放进这里
        LineData lineData = new LineData(xValues, lineDataSets);

        return lineData;
    }

    /**
     * Entries are placed by list index, so high value i and low value i share x label i from
     * xValues. The two lists may differ in length.
     */
    public LineData initDoubleLineChart(List<Float> lsitHigh, List<Float> listLow,ArrayList<String> xValues) {

        //构造y轴数据
        ArrayList<Entry> yValuesHigh = new ArrayList<Entry>();

        for (int i = 0; i < lsitHigh.size(); i++) {
            Entry entry = new Entry(lsitHigh.get(i), i);
            //Entry图表的点的信息，这里是y轴数据，x轴的序号
            yValuesHigh.add(entry);
        }

        // 构造一个 LineDataSet 代表一行数据
        LineDataSet line1 = new LineDataSet(yValuesHigh, lineName);
        // 线的宽度
        line1.setLineWidth(1.75f);
        // 圆的半径
        line1.setCircleSize(2);
        //线条颜色
        line1.setColor(Color.rgb(89, 194, 230));
        line1.setCircleColor(Color.rgb(89, 194, 230));
        //点击后突出的颜色
        line1.setHighLightColor(Color.GREEN);
        line1.setHighlightEnabled(true);
        //纵坐标文字颜色大小
        line1.setValueTextColor(Color.rgb(89, 194, 230));
        line1.setValueTextSize(8f);


        ArrayList<Entry> yValuesLow = new ArrayList<Entry>();

        for (int i = 0; i < listLow.size(); i++) {
            Entry entry = new Entry(listLow.get(i), i);
            //Entry图表的点的信息，这里是y轴数据，x轴的序号
            yValuesLow.add(entry);
        }

        // 构造一个 LineDataSet 代表一行数据
        LineDataSet line2 = new LineDataSet(yValuesLow, lineName1);
        // 线的宽度
        line2.setLineWidth(1.75f);
        // 圆的半径
        line2.setCircleSize(2);
        //线条颜色
        line2.setColor(Color.rgb(252, 76, 122));
        line2.setCircleColor(Color.rgb(252, 76, 122));
        //点击后突出的颜色
        line2.setHighLightColor(Color.GREEN);
        line2.setHighlightEnabled(true);
        //纵坐标文字颜色大小
        line2.setValueTextColor(Color.rgb(252, 76, 122));
        line2.setValueTextSize(8f);


        //多条线就在这里添加
        ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
        lineDataSets.add(line1);
        lineDataSets.add(line2);

        // 构造一个LineData  将构造好的点放进这里
        LineData lineData = new LineData(xValues, lineDataSets);

        return lineData;
    }


    /**
     * Applies the data before reading the legend and axes, then redraws. Touch, drag, scale and
     * pinch are all off, so the chart is display-only.
     */
    public void initDataStyle(LineChart mLineChart, LineData mLineData) {

        // 是否在折线图上添加边框
        mLineChart.setDrawBorders(false);

        mLineChart.setDrawGridBackground(false);

        // 背景颜色
        mLineChart.setGridBackgroundColor(Color.argb(112, 136, 136, 136));

        // 禁用触摸
        mLineChart.setTouchEnabled(false);

        // 拖拽
        mLineChart.setDragEnabled(false);

        // 缩放
        mLineChart.setScaleEnabled(false);

        //多点触控
        mLineChart.setPinchZoom(false);

        mLineChart.setBackgroundColor(Color.WHITE);

        // 设置这个图
        mLineChart.setData(mLineData);


        // Legend entries take their text from the dataset labels, lineName and lineName1.
        Legend mLegend = mLineChart.getLegend(); // 设置比例图标示，就是那个一组y的value的
        // 线的外形
        mLegend.setForm(Legend.LegendForm.SQUARE);

        mLegend.setFormSize(6f);

        // 字体
        mLegend.setTextColor(Color.GRAY);

        //X轴设置显示位置在底部
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setTextColor(Color.GRAY);  //设置坐标轴颜色
        xAxis.setTextSize(10f);   //设置坐标轴文字大小
        //设置图表中X轴网格的颜色
        xAxis.setGridColor(Color.GRAY);

        xAxis.setSpaceBetweenLabels(2);
        xAxis.setDrawGridLines(false); // 不显示X轴网格线

        YAxis leftYAxis = mLineChart.getAxisLeft();
        // The right axis is kept but hidden, with no line, grid or labels, so only the left axis
        // shows values.
        YAxis rightYAxis = mLineChart.getAxisRight();

        //y轴数据的颜色
        leftYAxis.setTextColor(Color.GRAY);
        //y轴数据大小
        leftYAxis.setTextSize(10f);
        //y轴图的网格颜色
        leftYAxis.setGridColor(Color.GRAY);

        //y轴数据的附近的线
        rightYAxis.setDrawAxisLine(false);  //不显示附加线
        //y轴网格上的线条
        rightYAxis.setDrawGridLines(false); // 不显示网格线
        //y轴的数据位置
        rightYAxis.setDrawLabels(false); // 不显示Y轴数据显示

        mLineChart.animateY(500, Easing.EasingOption.Linear);  //数据显示动画，从下往上长
        mLineChart.animateX(500, Easing.EasingOption.Linear);
        // Forces a redraw with the new data and style.
        mLineChart.invalidate();
    }

    /**
     * 设置折现图对象1的名称
     *
     * @param name
     */
    public void setLineName(String name) {
        // Assigns the static field, so the name changes for every instance.
        this.lineName = name;
    }

    public void setLineName1(String name) {
        this.lineName1 = name;
    }
}
