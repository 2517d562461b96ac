/*
 * Shows an activation screen with a title and back navigation. Tapping the active view sends the
 * saved storeId to the UpdateMall endpoint. When a response arrives, the callback starts
 * YunDianActivity and then calls ActivityManager.removeCurrent.
 */
package com.alverex.gxy.Activity.Shanghu;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alverex.gxy.R;
import com.alverex.gxy.Utils.DoNet;
import com.alverex.gxy.Utils.MySharePreference;
import com.alverex.gxy.common.ActivityManager;
import com.alverex.gxy.common.BaseActivity;

import org.xutils.http.RequestParams;

public class YunDianActiveActivity extends BaseActivity {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tl_custom)
    Toolbar tlCustom;
    @BindView(R.id.active)
    LinearLayout active;

    @Override
    protected void initTitle() {
        titleName.setText("云店激活");
        setBack(tlCustom);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_yun_dian_active;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.active)
    public void submit(View v){
        // storeId comes from the user preferences and falls back to an empty string when none is
        // saved.
        String storeId = MySharePreference.getUserSharePreference().getString("storeId","");
        DoNet doNet = new DoNet() {

            @Override
            public void doWhat(String response, int id) {
                // The response body is not inspected, so any answer delivered to doWhat moves on
                // to YunDianActivity.
                Intent intent = new Intent(YunDianActiveActivity.this,YunDianActivity.class);
                startActivity(intent);
                ActivityManager.getInstance().removeCurrent();

            }

            @Override
            public void doAfter(int id) {

            }
        };
        // The store id is attached as a request parameter, and the string form of these params is
        // what doGet receives.
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantService/Store/UpdateMall.service");
        params.addParameter("storeId",storeId);
        doNet.doGet(params.toString(),YunDianActiveActivity.this,false);

    }
}
