/*
 * Shows a fixed title and one full image of terms, chosen by the "type" string extra of the
 * launching intent. initView maps the values "1" through "8" to eight drawables. Any other value
 * leaves the image view as the layout defines it. initTitle sets the title text and hands the
 * toolbar to setBack.
 */
package com.alverex.gxy.activitys.report;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;

public class BxtkActivity extends BaseActivity {

    @BindView(R.id.tl_custom)
    Toolbar customTb;
    @BindView(R.id.title_name)
    TextView titleTv;
    @BindView(R.id.tk_iv)
    ImageView tkIv;
    @Override
    protected void initTitle() {
        titleTv.setText("服务条例");
        setBack(customTb);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if(intent != null){
            // Expects a "type" string extra; each case from "1" to "8" selects exactly one
            // drawable.
            String type = intent.getStringExtra("type");
            switch (type){
                case "1":
                    tkIv.setImageResource(R.drawable.grbxtk);
                    break;
                case "2":
                    tkIv.setImageResource(R.drawable.ywbxtk);
                    break;
                case "3":
                    tkIv.setImageResource(R.drawable.dqbxtk);
                    break;
                case "4":
                    tkIv.setImageResource(R.drawable.zzwts);
                    break;
                case "5":
                    tkIv.setImageResource(R.drawable.fwtl_20200804);
                    break;
                case "6":
                    tkIv.setImageResource(R.drawable.hjb_clj);
                    break;
                case "7":
                    tkIv.setImageResource(R.drawable.hjb_zsb);
                    break;
                case "8":
                    tkIv.setImageResource(R.drawable.hjb_zsb_new);
                    break;
                // Unrecognised types set no image.
                default:

                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bxtk;
    }
}
