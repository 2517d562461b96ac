/*
 * Collects serial codes for one product, either scanned by the camera view or typed by hand, and
 * hands them back to the calling screen. initView splits the comma-joined result extra into
 * arrayListSN. The adapter displays that same list, and addSNinResult and removeSNinResult edit it
 * in place, so each change is followed by an adapter notification. Both the scan callback and the
 * manual confirm button check that a code is 15 or 18 long before adding it, and a duplicate
 * raises a dialog instead. closeCurrentActivity joins the list back with commas, and goAct returns
 * it with the position and isFree extras as RESULT_OK.
 */
package com.alverex.gxy.erp.view.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.erp.adapter.AddSNAdapter;
import com.telnolin.lib_common.utils.UIUtils;

import java.util.ArrayList;

public class ScanSNActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.erp_tv_productName)
    TextView erpTvProductName;
    @BindView(R.id.erp_tv_scan_underline)
    TextView erpTvScanUnderline;
    @BindView(R.id.erp_linearLayout_scan)
    LinearLayout erpLinearLayoutScan;
    @BindView(R.id.erp_tv_input_underline)
    TextView erpTvInputUnderline;
    @BindView(R.id.erp_linearLayout_input)
    LinearLayout erpLinearLayoutInput;
    @BindView(R.id.erp_relativeLayout_scanView)
    RelativeLayout erpRelativeLayoutScanView;
    @BindView(R.id.erp_et_inputView_sn)
    EditText erpEtInputViewSn;
    @BindView(R.id.erp_et_inputView_sure)
    TextView erpEtInputViewSure;
    @BindView(R.id.erp_relativeLayout_inputView)
    RelativeLayout erpRelativeLayoutInputView;
    @BindView(R.id.erp_recrclerview_addsn)
    RecyclerView erpRecrclerviewAddsn;
    @BindView(R.id.erp_btn_addsn_sure)
    Button erpBtnAddsnSure;
    @BindView(R.id.erp_zxingview_scan)
    QRCodeView erpZxingviewScan;
    @BindView(R.id.rootView)
    View rootView;
    /**
     * Which tab is showing: 0 for the camera scan panel, 1 for the manual input panel; the tab
     * clicks read it to skip switching to the tab already shown.
     */
    private int locate = 0;
    private AddSNAdapter addSNAdapter;
    /**
     * Row index in the calling screen, passed back unchanged in the result so the caller knows
     * which row the codes belong to; -1 means the extra was absent.
     */
    private int position;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private Boolean isFree;
    private Boolean isNew = true;
    /**
     * Current codes in display order; the adapter is built on this same list, so it must be edited
     * in place, not replaced.
     */
    private ArrayList<String> arrayListSN;
    private String result, productName;
    private Boolean skipCheckSN;
    /**
     * Snapshot of the codes passed in, filled only when isNew is false; closeCurrentActivity
     * compares the final list against it.
     */
    private ArrayList<String> arrayListNotScanList;

    @Override
    protected int getLayoutId() {
        return R.layout.erp_addsn;
    }

    @Override
    protected void initTitle() {
        titleName.setText("扫描录入");
        setBack(tlCustom);
    }

    @Override
    protected void initView() {
        erpZxingviewScan.setDelegate(this);
        arrayListSN = new ArrayList<>();
        arrayListNotScanList = new ArrayList<>();
        Intent intent = getIntent();
        isFree = intent.getBooleanExtra("isFree", false);
        position = intent.getIntExtra("position", -1);
        // Without a caller row the screen finishes, but finish does not return, so the rest of
        // initView still runs.
        if (position == -1) {
            finish();
        }
        /* 传入的result为逗号分隔的串码号 */
        result = intent.getStringExtra("result");
        productName = intent.getStringExtra("productName");
        skipCheckSN = intent.getBooleanExtra("skipCheckSN", false);
        isNew = intent.getBooleanExtra("isNew", true);
        // The guard keeps a null or empty extra from becoming a single empty entry; otherwise
        // "A,B" becomes the two entries A and B.
        if (result != null && !result.equals("") && !result.isEmpty()) {
            String[] resultArry = result.split(",");
            for (int i = 0; i < resultArry.length; i++) {
                arrayListSN.add(resultArry[i]);
            }
        }
        erpTvProductName.setText(productName);
        /* 设置页面默认为展示扫描界面 */
        erpTvInputUnderline.setVisibility(View.GONE);
        erpRelativeLayoutInputView.setVisibility(View.GONE);
        addSNAdapter = new AddSNAdapter(this, arrayListSN);
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        erpRecrclerviewAddsn.setLayoutManager(staggeredGridLayoutManager);
        erpRecrclerviewAddsn.setAdapter(addSNAdapter);
        // Copies the initial codes before any editing, so later additions and removals do not
        // change the snapshot.
        if (!isNew) {
            for (String item :
                    arrayListSN) {
                arrayListNotScanList.add(item);
            }
        }
    }

    @Override
    protected void initData() {
        // Delete clicks from adapter rows arrive as a row index and go to removeSNinResult.
        addSNAdapter.setOnClickListen(new AddSNAdapter.OnDeleteClickListen() {
            @Override
            public void click(int index) {
                removeSNinResult(index);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera runs only while the screen is visible: it is started here with the back
        // camera and stopped in onStop. startSpot begins recognition, and showScanRect draws the
        // frame.
        erpZxingviewScan.startCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
        erpZxingviewScan.startSpot();
        erpZxingviewScan.showScanRect();
    }

    @Override
    protected void onStop() {
        erpZxingviewScan.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's resources before the activity is destroyed.
        erpZxingviewScan.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        // Vibrates for 200 ms on every scan result, including results that are then rejected.
        Vibrator vibrator = (Vibrator) this.getSystemService(this.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @OnClick({R.id.erp_btn_addsn_sure,
            R.id.erp_et_inputView_sure,
            R.id.erp_linearLayout_scan,
            R.id.erp_linearLayout_input,
            R.id.erp_et_inputView_sn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The bottom confirm button returns the collected codes to the caller.
            case R.id.erp_btn_addsn_sure:
                closeCurrentActivity();
                break;
            case R.id.erp_et_inputView_sure:
                // Empty text shows a toast and adds nothing.
                if (erpEtInputViewSn.getText() == null || erpEtInputViewSn.getText().toString().equals("") || erpEtInputViewSn.getText().toString().isEmpty()) {
                    UIUtils.t("串码号不能为空，请输入串码号！", false, 1);
                    return;
                }
                // Length is counted after trim, so " 123456789012345 " passes as 15 characters,
                // while 16 characters is rejected; the untrimmed text is what gets added.
                if (erpEtInputViewSn.getText().toString().trim().toCharArray().length != 15 & erpEtInputViewSn.getText().toString().trim().toCharArray().length != 18) {
                    UIUtils.t("输入的串码号格式不正确，应该为15或者18位！", false, 1);
                    return;
                }
                addSNinResult(erpEtInputViewSn.getText().toString());
                break;
            case R.id.erp_linearLayout_scan:
                // Does nothing when the scan tab is already showing; otherwise it swaps the panels
                // and restarts recognition.
                if (locate == 0) {
                } else {
                    erpTvInputUnderline.setVisibility(View.GONE);
                    erpRelativeLayoutInputView.setVisibility(View.GONE);
                    erpTvScanUnderline.setVisibility(View.VISIBLE);
                    erpRelativeLayoutScanView.setVisibility(View.VISIBLE);
                    erpZxingviewScan.startSpot();
                    locate = 0;
                }
                break;
            case R.id.erp_linearLayout_input:
                // Recognition stops before the scan panel is hidden, so no scan results arrive
                // while the user is typing.
                if (locate == 1) {
                } else {
                    erpZxingviewScan.stopSpot();
                    erpTvScanUnderline.setVisibility(View.GONE);
                    erpRelativeLayoutScanView.setVisibility(View.GONE);
                    erpTvInputUnderline.setVisibility(View.VISIBLE);
                    erpRelativeLayoutInputView.setVisibility(View.VISIBLE);
                    locate = 1;
                }
                break;
            default:
                break;
        }
    }


    /**
     * 二维码扫描结束回调，在这里获取扫描结果
     *
     * @param result 扫描结果
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // Each path below calls startSpot again so scanning continues after this result, whether
        // it is accepted or not.
        if (result == null || result.equals("") || result.isEmpty()) {
            UIUtils.t("扫描出来的结果为空！", false, 1);
            erpZxingviewScan.startSpot();
            return;
        }
        // Unlike manual entry, this counts bytes of the trimmed text in the platform default
        // charset: 15 or 18 ASCII digits pass, while any multibyte character counts more than
        // once.
        if (result.trim().getBytes().length != 15 & result.toString().trim().getBytes().length != 18) {    // 是15位或者18位才行
            UIUtils.t("识别到的串号不正确，应该为15或者18位！", false, 1);
            erpZxingviewScan.startSpot();
            return;
        }
        erpZxingviewScan.startSpot();   /* 扫描成功拿到result结果*/
        addSNinResult(result);
    }

    /**
     * @param result 扫描结果
     */
    private void addSNinResult(String result) {
        // Duplicates are found with exact equals, so codes that differ in case or spacing count as
        // new; on a match a modal dialog is shown and the list is left unchanged.
        for (String item : arrayListSN) { /* 需要判断result是否存在 */
            if (item.equals(result)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("该串码号已经录入，无序重复录入！");
                builder.setNegativeButton("好的", null);
                builder.setCancelable(false);
                builder.show();
                return;
            }
        }
        // Clears the input box and hides the keyboard even when the code came from the camera.
        erpEtInputViewSn.setText("");
        hideInput(rootView);
        arrayListSN.add(result); // 存入list中
        // The new code is always appended, so only the last row needs to be announced.
        addSNAdapter.notifyItemInserted(arrayListSN.size() - 1);
    }

    /**
     * @param index 需要删除的position
     */
    private void removeSNinResult(int index) {
        // Removes by index, then does a full refresh so every remaining row is rebound.
        arrayListSN.remove(index); // 移除list中
        addSNAdapter.notifyItemRemoved(index);
        addSNAdapter.notifyDataSetChanged();
        if (arrayListSN == null || arrayListSN.size() == 0) {
            arrayListSN.clear();
            addSNAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 打开相机出错的回调
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera failure is only logged; the screen stays open and manual input still works.
        Log.e("FFFFFF", "打开相机出错");
    }

    /**
     * 关闭当前页面，把result、position和isFree带回上一页面
     */
    @Override
    public void closeCurrentActivity() {
        // Stops recognition and the camera before the screen returns its result.
        erpZxingviewScan.stopSpot();   /* 页面关闭需要结束扫描预览 */
        erpZxingviewScan.stopCamera();

        // An empty list is returned as an empty string rather than null.
        if (arrayListSN == null || arrayListSN.size() == 0) {
            result = "";
            goAct();
            return;
        }

        StringBuffer stringBuffer = new StringBuffer();
        // Joins without a trailing comma: [A, B, C] becomes "A,B,C", the same format initView
        // splits.
        for (int i = 0; i < arrayListSN.size(); i++) {
            if (i != arrayListSN.size() - 1) {
                stringBuffer.append(arrayListSN.get(i) + ",");
            } else {
                stringBuffer.append(arrayListSN.get(i));
            }
        }
        result = stringBuffer.toString();

        /* 收集不在原有列表中的新增串码 */
        StringBuffer addStringBuffer = new StringBuffer();
        for (int i = 0; i < arrayListSN.size(); i++) {
            if (isNew) {
            } else {
                Boolean isHave = false;
                for (String item :
                        arrayListNotScanList) {
                    if (item.equals(arrayListSN.get(i))) {
                        isHave = true;
                        break;
                    }
                }
                if (!isHave) {
                    if (i != arrayListSN.size() - 1) {
                        addStringBuffer.append(arrayListSN.get(i) + ",");
                    } else {
                        addStringBuffer.append(arrayListSN.get(i));
                    }
                }
            }
        }
        if (skipCheckSN) {
            goAct();
            return;
        }
        goAct();
    }

    /**
     * Returns the current result string, position and isFree to the caller as RESULT_OK, then
     * finishes with a slide animation. result must be set before this call, as
     * closeCurrentActivity does on both of its paths.
     */
    private void goAct() {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("result", result);
        intent.putExtra("isFree", isFree);
        setResult(Activity.RESULT_OK, intent);
        ActivityUtils.finishActivity(((Activity) mContext), R.anim.ad_left_in, R.anim.ad_right_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeCurrentActivity();
    }
}
