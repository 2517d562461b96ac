/*
 * Binds a NewDataStatisticsActivity to its inflated layout through ButterKnife's Unbinder
 * contract. The constructor looks up each required view by resource id and stores it in the
 * activity's fields. It also attaches debounced click listeners to seven of those views, and each
 * listener forwards to the activity's single onViewClicked method. The seven clickable views are
 * kept in this binding's own fields so unbind can detach their listeners later. unbind undoes the
 * construction and may run only once, because a second call throws.
 */
package com.alverex.gxy.activitys.dailishang.datastatistics;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.alverex.gxy.R;

public class NewDataStatisticsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private NewDataStatisticsActivity target;

    /**
     * Clickable views are kept here separately from the activity's typed fields, because unbind
     * nulls the activity fields first and still needs these references to remove the listeners.
     */
    private View viewStartDate;
    private View viewEndDate;
    private View viewQuery;
    private View viewMoreCharge;
    private View viewMoreOrder;
    private View viewDataStatisticsMonth;
    private View viewDataStatisticsYear;

    public NewDataStatisticsActivity_ViewBinding(NewDataStatisticsActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this runs; otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public NewDataStatisticsActivity_ViewBinding(final NewDataStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent from the layout or the view is not of
        // the given class; the quoted description names the field in that error.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", Toolbar.class);
        // For clickable views the raw View is fetched once and then cast into the field, so the
        // same instance receives the listener and is remembered in viewStartDate for unbind.
        view = Utils.findRequiredView(source, R.id.tv_startDate, "field 'tvStartDate' and method 'onViewClicked'");
        target.tvStartDate = Utils.castView(view, R.id.tv_startDate, "field 'tvStartDate'", TextView.class);
        viewStartDate = view;
        // DebouncingOnClickListener ignores repeat clicks fired in quick succession, so a double
        // tap reaches onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, so onViewClicked must tell the
                // seven sources apart from the view itself, for example by its id.
                target.onViewClicked(p0);
            }
        });
        // End date follows the same pattern as start date: required lookup, cast, remember, then
        // listen.
        view = Utils.findRequiredView(source, R.id.tv_endDate, "field 'tvEndDate' and method 'onViewClicked'");
        target.tvEndDate = Utils.castView(view, R.id.tv_endDate, "field 'tvEndDate'", TextView.class);
        viewEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The query button is bound as a Button, so a layout that declares a different widget
        // class under btn_query fails at the cast.
        view = Utils.findRequiredView(source, R.id.btn_query, "field 'btnQuery' and method 'onViewClicked'");
        target.btnQuery = Utils.castView(view, R.id.btn_query, "field 'btnQuery'", Button.class);
        viewQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain display fields below get no listener and therefore need no entry in the
        // remembered-view fields.
        target.tvChangeMount = Utils.findRequiredViewAsType(source, R.id.tv_changeMount, "field 'tvChangeMount'", TextView.class);
        target.tvMakeOrderMount = Utils.findRequiredViewAsType(source, R.id.tv_makeOrderMount, "field 'tvMakeOrderMount'", TextView.class);
        target.tvMountA = Utils.findRequiredViewAsType(source, R.id.tv_mountA, "field 'tvMountA'", TextView.class);
        target.tvMountB = Utils.findRequiredViewAsType(source, R.id.tv_mountB, "field 'tvMountB'", TextView.class);
        target.tvMountC = Utils.findRequiredViewAsType(source, R.id.tv_mountC, "field 'tvMountC'", TextView.class);
        target.tvMountD = Utils.findRequiredViewAsType(source, R.id.tv_mountD, "field 'tvMountD'", TextView.class);
        target.tvMountYanchangbao = Utils.findRequiredViewAsType(source, R.id.tv_mountYanchangbao, "field 'tvMountYanchangbao'", TextView.class);
        target.llZunxiangtongji = Utils.findRequiredViewAsType(source, R.id.ll_zunxiangtongji, "field 'llZunxiangtongji'", LinearLayout.class);
        target.recyclerViewCharge = Utils.findRequiredViewAsType(source, R.id.recyclerView_charge, "field 'recyclerViewCharge'", RecyclerView.class);
        target.recyclerView_zunxiangtongji = Utils.findRequiredViewAsType(source, R.id.recyclerView_zunxiangtongji, "field 'recyclerView_zunxiangtongji'", RecyclerView.class);
        // The two "more" links and the month and year toggles below all share the same
        // onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.tv_more_charge, "field 'tvMoreCharge' and method 'onViewClicked'");
        target.tvMoreCharge = Utils.castView(view, R.id.tv_more_charge, "field 'tvMoreCharge'", TextView.class);
        viewMoreCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recyclerView_order, "field 'recyclerViewOrder'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_more_order, "field 'tvMoreOrder' and method 'onViewClicked'");
        target.tvMoreOrder = Utils.castView(view, R.id.tv_more_order, "field 'tvMoreOrder'", TextView.class);
        viewMoreOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvChangeMountAll = Utils.findRequiredViewAsType(source, R.id.tv_changeMountAll, "field 'tvChangeMountAll'", TextView.class);
        target.tvMakeOrderMountAll = Utils.findRequiredViewAsType(source, R.id.tv_makeOrderMountAll, "field 'tvMakeOrderMountAll'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_data_statistics_month, "field 'tvDataStatisticsMonth' and method 'onViewClicked'");
        target.tvDataStatisticsMonth = Utils.castView(view, R.id.tv_data_statistics_month, "field 'tvDataStatisticsMonth'", TextView.class);
        viewDataStatisticsMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data_statistics_year, "field 'tvDataStatisticsYear' and method 'onViewClicked'");
        target.tvDataStatisticsYear = Utils.castView(view, R.id.tv_data_statistics_year, "field 'tvDataStatisticsYear'", TextView.class);
        viewDataStatisticsYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The chart is bound last and gets no listener, so unbind only has to null its field.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    }

    @Override
    public void unbind() {
        NewDataStatisticsActivity target = this.target;
        // A null target means unbind has already run on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so this binding drops its hold on the activity
        // even though the local copy is still used below.
        this.target = null;

        // After this point, activity code that reads any of these view fields sees null instead of
        // a stale view.
        target.titleName = null;
        target.tlCustom = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.btnQuery = null;
        target.tvChangeMount = null;
        target.tvMakeOrderMount = null;
        target.tvMountA = null;
        target.tvMountB = null;
        target.tvMountC = null;
        target.tvMountD = null;
        target.tvMountYanchangbao = null;
        target.llZunxiangtongji = null;
        target.recyclerViewCharge = null;
        target.recyclerView_zunxiangtongji = null;
        target.tvMoreCharge = null;
        target.recyclerViewOrder = null;
        target.tvMoreOrder = null;
        target.tvChangeMountAll = null;
        target.tvMakeOrderMountAll = null;
        target.tvDataStatisticsMonth = null;
        target.tvDataStatisticsYear = null;
        target.lineChart = null;

        // Removing each listener stops the view from holding the anonymous listener, which
        // captures target. The remembered reference is then dropped.
        viewStartDate.setOnClickListener(null);
        viewStartDate = null;
        viewEndDate.setOnClickListener(null);
        viewEndDate = null;
        viewQuery.setOnClickListener(null);
        viewQuery = null;
        viewMoreCharge.setOnClickListener(null);
        viewMoreCharge = null;
        viewMoreOrder.setOnClickListener(null);
        viewMoreOrder = null;
        viewDataStatisticsMonth.setOnClickListener(null);
        viewDataStatisticsMonth = null;
        viewDataStatisticsYear.setOnClickListener(null);
        viewDataStatisticsYear = null;
    }
}
