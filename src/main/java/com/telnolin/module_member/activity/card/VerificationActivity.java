/*
 * Lets the user bring up a member card to verify coupons against it, starting from an empty
 * VerificationCardFragment in mode 0. A card number can arrive in two ways: a ZXing scan through
 * CustomCaptureActivity that returns a JSON payload, or a sticky EventBus event from
 * InputCardNoActivity. Either way getCardInfo fetches the card detail and swaps in a mode 1
 * fragment built from it. A scan that is not JSON is looked up as a latent user id and opens
 * MemberInfoActivity instead. Lookup failures show an alert and put back the empty fragment; the
 * toolbar's clear action also restores it.
 */
package com.telnolin.module_member.activity.card;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.telnolin.lib_common.activity.CustomCaptureActivity;
import com.telnolin.lib_common.base.BaseDoNet;
import com.telnolin.lib_common.base.CheckPermissionActivity;
import com.telnolin.lib_common.base.EvenBean;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;
import com.telnolin.module_member.R;
import com.telnolin.module_member.activity.member.MemberInfoActivity;
import com.telnolin.module_member.bean.CardListBean;
import com.telnolin.module_member.bean.MemberInfoBean;
import com.telnolin.module_member.fragment.VerificationCardFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class VerificationActivity extends CheckPermissionActivity {

    private TextView title_name;
    private Toolbar tl_custom;
    private ImageView iv_QrCode;
    /**
     * getNeedPermissions asks for the camera permission, but both result callbacks are empty, so a
     * grant or a denial changes nothing on this screen.
     */
    @Override
    protected void permissionGrantedSuccess() {

    }

    @Override
    protected void permissionGrantedFail() {

    }

    @Override
    protected void initAll() {
        // The layout must be set before initView looks up views, and initView must run before
        // initToolbar, whose listeners use title_name, title_right_txt and ll_scan.
        setContentView(R.layout.activity_verification);
        initView();
        initToolbar();
        init();
        initListener();
    }

    private void initListener() {
        iv_QrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The integrator starts the scanner for a result; the decoded text comes back
                // through onActivityResult.
                IntentIntegrator integrator = new IntentIntegrator(VerificationActivity.this);
                integrator.setCaptureActivity(CustomCaptureActivity.class); //设置自定义的扫描界面
                integrator.initiateScan(); //初始化扫描
            }
        });
    }
    /**
     * Because the subscription is sticky, an event posted before this screen subscribes is still
     * delivered. Only events typed with InputCardNoActivity's class name are handled. A payload
     * without user_member_card_no makes getString throw, and the catch takes the same reset path
     * as an empty number.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void OnEvent(EvenBean<String> bean) {
        if (bean.getType().equals(InputCardNoActivity.class.getName())){
            try {
                JSONObject cradNoObj = new JSONObject(bean.getBean());
                Log.e("onActivityResult: ",bean.getBean() );
                cardNo = cradNoObj.getString("user_member_card_no");
                if (cardNo==null||cardNo.isEmpty()){
                    showDialog("会员通","未发现可使用的会员卡！");
                    replaceFragment(VerificationCardFragment.getInstance(0,null),R.id.frameLayout);
                    return;
                }
                getCardInfo(cardNo);
            }catch (Exception e){
                showDialog("会员通","未发现可使用的会员卡！");
                replaceFragment(VerificationCardFragment.getInstance(0,null),R.id.frameLayout);
            }
        }
    }
    /**
     * Holds the card number most recently taken from a scan or an input event.
     */
    public String cardNo;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for request codes that are not the integrator's, such
        // as the 200 used for MemberInfoActivity, so those results go to super.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent); //获取解析结果
        if (intentResult != null) {
            // Null contents means the scan was cancelled, and nothing happens.
            if (intentResult.getContents() != null) {
                String userInfo = intentResult.getContents();
                // Text starting with "{" is read as a JSON card payload. Any other scanned text is
                // sent to the server as a latent user id.
                if (userInfo.startsWith("{")){
                    try {
                        JSONObject cradNoObj = new JSONObject(userInfo);
                        cardNo = cradNoObj.getString("user_member_card_no");
                        if (cardNo==null||cardNo.isEmpty()){
                            showDialog("会员通","未发现可使用的会员卡！");
                            replaceFragment(VerificationCardFragment.getInstance(0,null),R.id.frameLayout);
                            return;
                        }
                        getCardInfo(cardNo);
                    }catch (Exception e){
                        showDialog("会员通","未发现可使用的会员卡！");
                        replaceFragment(VerificationCardFragment.getInstance(0,null),R.id.frameLayout);
                    }
                }else {
                    // On success this opens the member's detail page with type flag 1. A failed
                    // response, or a body that does not parse into MemberInfoBean, shows the alert
                    // and resets the fragment.
                    DoNet doNet = new DoNet() {
                        @Override
                        public void doWhat(String s, int id) {
                            if (!JsonUtil.jsonSuccess_msg(s)) {
                                showDialog("会员通","未发现可使用的会员卡！");
                                replaceFragment(VerificationCardFragment.getInstance(0,null),R.id.frameLayout);
                                return;
                            }
                            MemberInfoBean item =  GsonUtil.parseJsonWithGson(GsonUtil.getResult(s), MemberInfoBean.class);
                            if (item == null) {
                                showDialog("会员通","未发现可使用的会员卡！");
                                replaceFragment(VerificationCardFragment.getInstance(0,null),R.id.frameLayout);
                                return;
                            }
                            Intent intent = new Intent(context, MemberInfoActivity.class);
                            intent.putExtra("user_id", item.getUser_id());
                            intent.putExtra("officialMember", item.getType());
                            intent.putExtra("type", 1);
                            startActivityForResult(intent, 200);
                        }
                    };
                    // A network error is handled the same way as a failed response.
                    doNet.setOnErrorListener(new BaseDoNet.OnErrorListener() {
                        @Override
                        public void onError() {
                            showDialog("会员通","未发现可使用的会员卡！");
                            replaceFragment(VerificationCardFragment.getInstance(0,null),R.id.frameLayout);
                        }
                    });
                    RequestParams params = new RequestParams("https://japi.member-shop.example/ShopApi/api/service/member/getOneMemberByLatentUserId.service");
                    params.addParameter("latent_user_id",userInfo);
                    doNet.doGet(params.toString(), context,true);

                }

            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent); //其他默认处理
        }

    }
    /**
     * A plain information alert whose single button only closes it.
     */
    private void showDialog(String title,String msg){
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setTitle(title)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    }
                })
                .show();
            }
    private void init() {
        // Mode 0 with a null bean is the empty starting state, before any card has been found.
        addFragment(VerificationCardFragment.getInstance(0,null), R.id.frameLayout);
    }
    private TextView title_right_txt;
    private void initToolbar() {
        setupToolBar(tl_custom,false);
        title_name.setText("核销优惠券");
        title_right_txt.setText("清空");
        // getCardInfo hides the scan area, so clearing shows it again. The fragment is replaced
        // only after a card has been shown at least once, because instance is never set back to
        // null.
        title_right_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (instance!=null){
                    replaceFragment(VerificationCardFragment.getInstance(0,null), R.id.frameLayout);
                }
                ll_scan.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initView() {
        title_name=(TextView)findViewById(R.id.title_name);
        tl_custom=(Toolbar)findViewById(R.id.tl_custom);
        iv_QrCode = findViewById(R.id.iv_QrCode);
        title_right_txt =findViewById(R.id.title_right_txt);
        ll_scan = findViewById(R.id.ll_scan);
    }
    @Override
    protected String[] getNeedPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }
    /**
     * 根据卡号查询详情
     * @param cardNo
     */
    public void getCardInfo(final String cardNo) {
        // A failed response or an unparsable body returns quietly, with no alert, and leaves the
        // current fragment in place. On success the requested number is written into the bean, the
        // scan area is hidden, and the mode 1 fragment is kept in instance for the clear action.
        DoNet doNet=new DoNet() {
            @Override
            public void doWhat(String s, int id) {
                if (!JsonUtil.jsonSuccess_msg(s)) {
                    return;
                }
                Log.e("doWhat: ",s);
                CardListBean bean =  GsonUtil.parseJsonWithGson(GsonUtil.getResult(s), CardListBean.class);
                if (bean==null){
                    return;
                }
                bean.setUser_member_card_no(cardNo);
                ll_scan.setVisibility(View.GONE);
                instance = VerificationCardFragment.getInstance(1,bean);
                replaceFragment(instance,R.id.frameLayout);
            }
        };
        RequestParams params=new RequestParams("https://japi.member-shop.example/ShopApi/api/service/member/getPageCardDetailByUserMemberCardNo.service");
        params.addParameter("user_member_card_no",cardNo);
        doNet.doGet(params.toString(),context,true);
    }
    /**
     * The last card fragment shown; it is non-null once any card has loaded.
     */
    private VerificationCardFragment instance;
    private LinearLayout ll_scan;
}
