/*
 * Lets the user type a member card number and hands it back through EventBus. On submit, trimmed
 * non-empty text is wrapped in a JSON string with the single key user_member_card_no and posted
 * under this class's name, then the screen closes.
 */
package com.telnolin.module_member.activity.card;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.telnolin.lib_common.base.BaseActivity;
import com.telnolin.lib_common.base.EvenBean;
import com.telnolin.module_member.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.greenrobot.eventbus.EventBus;

public class InputCardNoActivity extends BaseActivity {

    @Override
    protected void initAll() {

        setContentView(R.layout.activity_input_card_no);

        CommonTitleBar commonTitleBar = findViewById(R.id.titleBar);
        commonTitleBar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cardNo = ((EditText) findViewById(R.id.etCardNo)).getText().toString().trim();
                // Trimming makes input of only spaces count as empty: "  " shows the toast, while
                // " A1 " is sent as A1.
                if (!cardNo.isEmpty()) {
                    //发送卡号信息
                    EventBus.getDefault().post(new EvenBean<>(InputCardNoActivity.class.getName(),
                            new com.alibaba.fastjson.JSONObject().fluentPut("user_member_card_no", cardNo).toJSONString()));
                    // The event is not sticky, so only subscribers registered at the moment of
                    // posting receive it.
                    finish();
                } else {
                    Toast.makeText(context, "不能为空！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
