/*
 * Collects a repair result for one agency-repair order and posts it with the order's repair_id:
 * photos of the front and back after repair, an optional quality-inspection photo, and the amount.
 * Each image view opens getPicture with its own key, and commit() reads the pics map under the
 * same keys, so picked pictures and stored values meet there. For an edit, initData seeds pics and
 * the inputs from the intent before anything is picked. On a successful save the activity returns
 * RESULT_OK and closes.
 */
package com.alverex.gxy.activitys.shanghu.agencyRepair;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.fastjson.JSONObject;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.utils.ImageUtil;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;

/**
 * 代修单维修结果：维修后正面、背面照片，质检报告和维修金额。
 * Opened from the agency-repair list for result; an edit of an existing result comes with
 * isUpdate and the current values.
 */
public class UpdateAgencyRepairActivity extends BaseActivity {

    /**
     * Passed to getPicture and used as keys into pics; the same constant has to be used on both
     * sides, or commit() finds nothing.
     */
    private static final String FRONT = "repairResultFront.png";
    private static final String BACK = "repairResultBack.png";
    private static final String QUALITY = "qualityInspection.png";

    /**
     * Taken from the intent in initData and sent unchanged as repair_id; a missing extra leaves it
     * null.
     */
    private String repair_id;
    private ImageView imageFront;
    private ImageView imageBack;
    private ImageView imageQuality;
    private EditText repairAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_agency_repair;
    }

    @Override
    protected void initView() {
        imageFront = findViewById(R.id.update_repair_front);
        imageBack = findViewById(R.id.update_repair_back);
        imageQuality = findViewById(R.id.update_repair_quality);
        repairAmount = findViewById(R.id.update_repair_amount);
        imageFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPicture(imageFront, FRONT, false, 0);
            }
        });
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPicture(imageBack, BACK, false, 0);
            }
        });
        imageQuality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPicture(imageQuality, QUALITY, false, 0);
            }
        });
        ((Button) findViewById(R.id.update_repair_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    @Override
    protected void initTitle() {
        ((TextView) findViewById(R.id.title_name)).setText("维修结果");
        setBack((Toolbar) findViewById(R.id.tl_custom));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        repair_id = intent.getStringExtra("repair_id");
        // Only edits carry old values. For a new result nothing is put here, so the front and back
        // photos must come from getPicture before commit() accepts.
        if (intent.getBooleanExtra("isUpdate", false)) {
            // 修改：带入已有的结果
            pics.put(FRONT, intent.getStringExtra("repairResultFrontImg"));
            // The existing links are stored as they are, so an edit that keeps a photo sends its
            // old link back.
            pics.put(BACK, intent.getStringExtra("repairResultBackImg"));
            pics.put(QUALITY, intent.getStringExtra("qualityInspectionImg"));
            repairAmount.setText(intent.getStringExtra("repairAmount"));
            ImageUtil imageUtil = new ImageUtil();
            imageUtil.showImage(mContext, intent.getStringExtra("repairResultFrontImg"), imageFront, false);
            imageUtil.showImage(mContext, intent.getStringExtra("repairResultBackImg"), imageBack, false);
            imageUtil.showImage(mContext, intent.getStringExtra("qualityInspectionImg"), imageQuality, false);
        }
    }

    private void commit() {
        // Values in pics are cast to String, so whatever is stored under these keys must be a
        // string link.
        String front = (String) pics.get(FRONT);
        String back = (String) pics.get(BACK);
        String amount = repairAmount.getText().toString().trim();
        // Front and back are required; the quality photo is not checked and is sent even when
        // absent.
        if (TextUtils.isEmpty(front) || TextUtils.isEmpty(back)) {
            UIUtils.t("请上传维修后正面和背面照片", false, 4);
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            UIUtils.t("请填写维修金额", false, 4);
            return;
        }
        // Runs when the post returns. A response that jsonSuccess_msg rejects leaves the screen
        // open with the inputs intact.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int id) {
                if (!JsonUtil.jsonSuccess_msg(json)) return;
                UIUtils.t("保存成功", false, 2);
                // Set before finish() so the opener's onActivityResult receives RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        };
        JSONObject object = new JSONObject();
        object.put("repair_id", repair_id);
        object.put("repairResultFrontImg", front);
        object.put("repairResultBackImg", back);
        object.put("qualityInspectionImg", pics.get(QUALITY));
        object.put("repairAmount", amount);
        doNet.doPost(object, "https://api.merchant.example/MerchantApi/api/service/repairGeneration/editRepairResult.service", mContext, true);
    }

}
