/*
 * 填写资料 screen with two steps (store data, then owner data). Each time it comes to the front it
 * reads the report1 and report2 extras and the saved completion flag, marks which step can be
 * tapped, and shows the done label once all is complete. A tap on an enabled step image opens
 * Report1 or Report2. It asks for camera, storage and fine-location permission, and does nothing
 * either way when the result comes back.
 */
package com.alverex.gxy.activitys.report;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alverex.gxy.R;
import com.alverex.gxy.common.CheckPermissionActivity;
import com.alverex.gxy.utils.MySharePreference;

/**
 * 填写资料: the two report steps (store data, then owner data) and whether each is done; opened
 * by BaseActivity.getAlthon with the extras isAuthen, authenState, report1, report2.
 */
public class RemarkReportActivity extends CheckPermissionActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.remark_reportcomplete)
    TextView remarkReportcomplete;
    @BindView(R.id.iv_step1)
    ImageView ivStep1;
    @BindView(R.id.iv_step2)
    ImageView ivStep2;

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
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        // The state is worked out again on every resume, so coming back from Report1 or Report2
        // picks up a newly saved completion flag.
        super.onResume();
        // The saved completion flag takes precedence over the intent extras; a done report2
        // counts both steps as done. A step that can still be filled shows selected.
        boolean report1 = getIntent().getBooleanExtra("report1", false);
        boolean report2 = getIntent().getBooleanExtra("report2", false);
        // Example: report1 true, report2 false, flag not saved gives complete false, so step 1 is
        // off, step 2 is selected and enabled, and the done label is gone.
        boolean complete = MySharePreference.isSubmitCompleted() || report2;
        // Selected and enabled always match for each step, and at most one step is ever enabled.
        ivStep1.setSelected(!complete && !report1);
        ivStep1.setEnabled(!complete && !report1);
        ivStep2.setSelected(!complete && report1);
        ivStep2.setEnabled(!complete && report1);
        // GONE rather than INVISIBLE, so the label takes no space while steps remain.
        remarkReportcomplete.setVisibility(complete ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        // Disabled steps do nothing, which keeps a finished or not-yet-reachable step from opening
        // its form.
        if (!view.isEnabled()) return;
        if (view.getId() == R.id.iv_step1) {
            startActivity(new Intent(this, Report1.class));
        } else if (view.getId() == R.id.iv_step2) {
            startActivity(new Intent(this, Report2.class));
        }
    }

    @Override
    protected String[] getNeedPermissions() {
        // All three are asked for together; the grant and fail callbacks below are empty, so the
        // screen works the same either way.
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }
}
