/*
 * Sends one request when the user taps the active layout. The current user's store id goes to the
 * UpdateMall service as a GET parameter. A successful response opens YunDianActivity and finishes
 * this screen. initData and initView do nothing, so all the work happens in submit, which the
 * binding class wires to the click.
 */
package com.alverex.gxy.activitys.shanghu.yundian;

import android.app.Activity;
import android.content.Intent;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.alverex.gxy.R;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.alverex.gxy.common.BaseActivity;
import com.alverex.gxy.common.MyApplication;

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
    /**
     * Called through the binding's debounced click listener rather than directly.
     */
    @OnClick(R.id.active)
    public void submit(View view) {
        // The store id is read from the user held on MyApplication, so that user must already be
        // set when the layout is tapped.
        String store_id = MyApplication.mUser.getStoreId();
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String res, int id) {
                // jsonSuccess_msg judges success from the response text; when it returns false
                // nothing else happens here, so the user stays on this screen and can tap again.
                boolean isSuccess = JsonUtil.jsonSuccess_msg(res);
                if (isSuccess){
                    Intent intent = new Intent(YunDianActiveActivity.this,YunDianActivity.class);
                    startActivity(intent);
                    // Finishing after starting YunDianActivity takes this screen off the back
                    // stack, so pressing back from the new screen does not return here.
                    ActivityUtils.finishActivity((Activity) mContext,true);
                }
            }
        };
        RequestParams params = new RequestParams("https://api.shop.example/MallService/Store/UpdateMall.service");
        params.addParameter("storeId",store_id);
        // The response text arrives in doWhat above.
        doNet.doGet(params.toString(),this,true);
    }
}
