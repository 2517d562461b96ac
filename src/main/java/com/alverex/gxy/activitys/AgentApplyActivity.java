/*
 * Collects a name and a contact value from two text fields, checks that neither is empty, and
 * sends both in a GET request built by submitInfo. The response callback shows a non-cancelable
 * confirmation dialog that closes the screen on success, or a toast on failure. onViewClicked
 * stores the inputs in the userName and userContact fields, and submitInfo reads them from there,
 * so submitInfo must run only after those fields are set.
 */
package com.alverex.gxy.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alverex.gxy.R;
import com.alverex.gxy.common.BaseActivity;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.lib_common.utils.UIUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.xutils.http.RequestParams;

public class AgentApplyActivity extends BaseActivity {


    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_contactPhone)
    EditText etContactPhone;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Filled by onViewClicked just before submitInfo runs, and read when the request parameters
     * are built.
     */
    String userName;
    String userContact;


    @Override
    protected void initView() {
        Glide.with(mContext).load(R.mipmap.fragment_usercenter_agentapply).into(ivNews);
        //设置titlebar
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
        // The title bar's left button only finishes the activity; no state is saved.
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyagent;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {

        userName = etName.getText().toString();
        // Only an exactly empty string is rejected; text made only of spaces passes, since the
        // input is not trimmed.
        if (userName.equals("")){
            UIUtils.t("用户名不能为空！",false,1);
            return;
        }
        userContact = etContactPhone.getText().toString();
        if (userContact.equals("")){
            UIUtils.t("联系方式不能为空！",false,1);
            return;
        }
        // Reached only when both fields are non-empty.
        submitInfo();
    }

    private void submitInfo() {
        DoNet net = new DoNet(){
            @Override
            public void doWhat(String json, int id) {
                //解析json
                if (JsonUtil.jsonSuccess(json)){
                    //提交成功，显示弹窗
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setMessage("云商通已经收到您提交的信息了。如果您留下的是电话，请保持电话畅通，我们将很快与您取得联系哦！");
                    builder.setNegativeButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            closeCurrentActivity();
                        }
                    });
                    // Non-cancelable, so the only way out is the button, which closes the
                    // activity; a back press can't dismiss the dialog and leave the form open.
                    builder.setCancelable(false);
                    builder.show();
                }else {
                    UIUtils.t("很遗憾!提交失败，您可以稍后再试或拨打我们的客服电话进行咨询！",false,1);
                }
            }
        };
        //url
        RequestParams params = new RequestParams("https://api.merchant.example/MerchantApi/api/service/system/AddFeedback.service");
        //参数
        params.addParameter("userName",userName);
        // The contact value is always sent under the "email" key, whether the user typed a phone
        // number or an email address.
        params.addParameter("email",userContact);
        // The parameters are serialized with toString and handed to DoNet.doGet together with this
        // activity; doWhat then receives the response body.
        net.doGet(params.toString(),this,true);
    }
}
