/*
 * Shows two report buttons that open Report1 and Report2 and marks which reports are done. Each
 * onResume sets the click listeners again and restyles both buttons. A stored completed-submission
 * flag or the report2 intent extra greys out both buttons and shows the completion label. The
 * report1 extra alone greys the first button and enables the second; otherwise only the first is
 * enabled. The activity lists camera, external storage and fine location as the permissions
 * CheckPermissionActivity needs, and its granted and denied callbacks do nothing.
 */
package com.alverex.gxy.Activity.report;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alverex.gxy.R;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.common.CheckPermissionActivity;

public class RemarkReportActivity extends CheckPermissionActivity {


    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.remark_report1)
    Button remarkReport1;
    @BindView(R.id.remark_report2)
    Button remarkReport2;
    @BindView(R.id.remark_reportcomplete)
    TextView remarkReportcomplete;

    /**
     * Enabled and greyed backgrounds, loaded again on each onResume before the buttons are styled.
     */
    private Drawable able;
    private Drawable disable;

    @Override
    protected void initTitle() {
        titleName.setText("填写资料");
        setBack(tlCustom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remark_report;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // setOnClickListener makes a view clickable, so the listeners are attached before the
        // setClickable calls below; otherwise a greyed button would become tappable again.
        remarkReport1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RemarkReportActivity.this, Report1.class);
                startActivity(intent);
            }
        });
        remarkReport2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RemarkReportActivity.this, Report2.class);
                startActivity(intent);
            }
        });

        disable = getResources().getDrawable(R.drawable.login_button_small_cantclick);
        able = getResources().getDrawable(R.drawable.login_button_small);

        // The stored flag takes precedence over the intent extras and gives the same all-done
        // state as report2.
        if (MySharePreference.isSubmitCompleted()) {
            remarkReport1.setBackground(disable);
            remarkReport1.setText("已填写");
            remarkReport1.setClickable(false);
            remarkReport2.setBackground(disable);
            remarkReport2.setText("已填写");
            remarkReport2.setClickable(false);
            remarkReportcomplete.setVisibility(View.VISIBLE);
        } else {
            // Missing extras default to false, which gives the first-visit state in the last
            // branch.
            boolean report1 = getIntent().getBooleanExtra("report1", false);
            boolean report2 = getIntent().getBooleanExtra("report2", false);
            if (report2) {
                remarkReport1.setBackground(disable);
                remarkReport1.setText("已填写");
                remarkReport1.setClickable(false);
                remarkReport2.setBackground(disable);
                remarkReport2.setText("已填写");
                remarkReport2.setClickable(false);
                remarkReportcomplete.setVisibility(View.VISIBLE);
            } else if (report1) {
                remarkReport1.setBackground(disable);
                remarkReport1.setText("已填写");
                remarkReport1.setClickable(false);
                remarkReport2.setBackground(able);
                remarkReport2.setClickable(true);
            } else {
                remarkReport1.setBackground(able);
                remarkReport1.setText("去填写");
                remarkReport1.setClickable(true);
                remarkReport2.setBackground(disable);
                remarkReport2.setText("去填写");
                remarkReport2.setClickable(false);
            }
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected String[] getNeedPermissions() {
        // Camera, external storage and fine location, returned for CheckPermissionActivity to
        // request.
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }
}
