/*
 * Drives the app's account screens end to end under Robolectric against StubServer: logging in,
 * cold starts with expired or refused tokens, password reset by SMS, registration, store
 * certification and the agreement page. Each test starts from TestSupport's loginScreen or
 * loginAs, which reset StubServer and the library statics, then types and clicks through real
 * activities picked up with next(). Results are checked both on screen (toasts, texts, finishing)
 * and in StubServer's tables. smsCode, find and registerAndLogIn are shared by several tests.
 */
package com.alverex.gxy.account;

import static com.alverex.gxy.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alverex.gxy.R;
import com.alverex.gxy.activitys.ForgetActivity;
import com.alverex.gxy.activitys.Main2Activity;
import com.alverex.gxy.activitys.report.HjbActivity;
import com.alverex.gxy.activitys.report.Register2Activity;
import com.alverex.gxy.activitys.report.RemarkReportActivity;
import com.alverex.gxy.activitys.report.Report1;
import com.alverex.gxy.activitys.report.Report2;
import com.alverex.gxy.activitys.start.AgreementActivity2;
import com.alverex.gxy.activitys.start.LoginActivity;
import com.alverex.gxy.common.MyApplication;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Map;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

/** Log in, stay logged in, reset the password, register, certify the store, the agreement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void merchantLogsInToTheMainScreen() throws Exception {
        // loginAs already waits for Main2Activity and checks the saved user name, so this test
        // adds the screen content.
        Main2Activity main = loginAs(MERCHANT, MERCHANT_PASSWORD);
        // These are the bottom tab labels, which show before any menu reply arrives.
        assertTrue(texts(main).containsAll(List.of("工作台", "汇机资讯", "服务", "消息", "个人中心")));
        // the workbench shows the merchant's menus from the stand-in
        waitUntil("the workbench menus", () -> texts(main).containsAll(List.of("开始做单", "报修管理")));
        // The workbench menus come from a separate request, so the wait above is needed before the
        // user check.
        assertUserRestored();
    }

    @Test
    public void wrongPasswordShowsTheBackendMessageAndStaysOnLogin() throws Exception {
        LoginActivity login = loginScreen();
        type(login, R.id.login_user_name, MERCHANT);
        type(login, R.id.login_user_password, "wrong999");
        click(login.findViewById(R.id.login_button));
        // The toast text is the backend's refusal message, and the wait loops because the reply
        // arrives on another thread.
        waitUntil("the refusal", () -> "用户名或密码错误".equals(toast()));
        // The clock is advanced 1.5 s so that a screen started late after the refusal would still
        // be caught by the assertion below.
        idleFor(1500);
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /** The process died after a login and the backend dropped its tokens: the launcher logs in again and restores the user. */
    @Test
    public void coldStartWithASavedLoginRestoresTheUser() throws Exception {
        loginAs(MERCHANT, MERCHANT_PASSWORD);
        // The saved login stays on the phone while StubServer's token table is emptied, so the
        // launcher's first call must log in again.
        StubServer.expireTokens();
        launch();
        // These 2 s let the launcher's delayed work come due before the main screen is awaited.
        idleFor(2000);
        next(Main2Activity.class);
        assertUserRestored();
    }

    /** The password was changed on another phone: the cold start's re-login is refused and ends on the login screen. */
    @Test
    public void coldStartWithARefusedLoginOpensTheLoginScreen() throws Exception {
        loginAs(MERCHANT, MERCHANT_PASSWORD);
        // Changing the stored password makes the saved credentials fail the silent re-login.
        StubServer.db().update("user", StubServer.db().first("user", "userName", MERCHANT).get("id"), Map.of("password", "newpass99"));
        StubServer.expireTokens();
        launch();
        LoginActivity login = next(LoginActivity.class);
        // the main screen's requests re-log in too, each refused: wait for all their replies
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // idle runs inside the condition so that each refused reply's callback runs on the main
        // looper, until OkHttp has no running or queued call left.
        waitUntil("the refused logins", () -> {
            idle();
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
        });
        // showedToast checks every toast shown so far, not only the latest, because later refusals
        // may show other text.
        assertTrue(ShadowToast.showedToast("您的密码是否已修改？请重新登陆"));
        // The agreement box is clicked without checking its state, which assumes it starts
        // unselected on this freshly opened login screen.
        click(login.findViewById(R.id.imgVersionName));
        type(login, R.id.login_user_name, MERCHANT);
        type(login, R.id.login_user_password, "newpass99");
        idleFor(1000); // the user types; LoginUtil refuses a login within a second of the refused one
        assertFalse(login.isFinishing());
        click(login.findViewById(R.id.login_button));
        // Reaching the main screen proves that the new password works once the one-second refusal
        // window has passed.
        next(Main2Activity.class);
    }

    static void assertUserRestored() {
        // The wait is for the true name, the field filled by the user info reply; the store id and
        // user type are checked against StubServer's seed.
        waitUntil("the user info", () -> "张明".equals(MyApplication.mUser.getTrueName()));
        assertEquals("1", MyApplication.mUser.getStoreId());
        assertEquals(1, MyApplication.mUser.getUserType());
        // This ties the app's token to a row in StubServer's token table, so an expired token
        // would fail here.
        assertNotNull(StubServer.db().first("token", "token", MyApplication.mUser.getAccessToken()));
    }

    static String smsCode(String phone) {
        // The last matching row is taken, so after a resend the newest code is used; no row gives
        // null.
        List<Map<String, Object>> codes = StubServer.db().where("smsCode", "phone", phone);
        return codes.isEmpty() ? null : (String) codes.get(codes.size() - 1).get("code");
    }

    @Test
    public void resetPasswordBySmsThenLogInWithTheNewOne() throws Exception {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.login_forget));
        ForgetActivity forget = next(ForgetActivity.class);
        type(forget, R.id.forget_number, MERCHANT);
        click(forget.findViewById(R.id.forget_sendyanzhengma));
        waitUntil("the SMS code", () -> smsCode(MERCHANT) != null);
        // "12345" is sent first as a wrong code to get a refusal before the real code is used.
        type(forget, R.id.forget_yanzhengma, "12345");
        type(forget, R.id.forget_password, "newpass99");
        type(forget, R.id.forget_password2, "newpass99");
        click(forget.findViewById(R.id.forget_submit));
        waitUntil("the refusal", () -> "验证码错误".equals(toast()));
        // the refused request's address is logged: the new password travels in the body, not the address
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains("newpass99"));
        type(forget, R.id.forget_yanzhengma, smsCode(MERCHANT));
        click(forget.findViewById(R.id.forget_submit));
        waitUntil("the reset", forget::isFinishing);
        assertEquals("修改密码成功", toast());

        // The same login activity is reused because ForgetActivity finished back to it.
        type(login, R.id.login_user_name, MERCHANT);
        type(login, R.id.login_user_password, "newpass99");
        click(login.findViewById(R.id.login_button));
        next(Main2Activity.class);
    }

    @Test
    public void wrongPhoneOnTheResetScreenShowsTheMessage() throws Exception {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.login_forget));
        ForgetActivity forget = next(ForgetActivity.class);
        // A seven-digit number is refused before any request, which is why the toast is asserted
        // without waiting.
        type(forget, R.id.forget_number, "1380000");
        click(forget.findViewById(R.id.forget_sendyanzhengma));
        assertEquals("手机号码不正确", toast());
        type(forget, R.id.forget_number, "13000000000");
        click(forget.findViewById(R.id.forget_sendyanzhengma));
        waitUntil("the check", () -> "手机号码未注册".equals(toast()));
        // No code row for the unregistered number shows that the server sent no SMS.
        assertNull(smsCode("13000000000"));
    }

    /** Registers 13600000006 from the login screen (reading the agreement on the way) and logs in with it. */
    static RemarkReportActivity registerAndLogIn() throws Exception {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.login_register));
        Register2Activity register = next(Register2Activity.class);
        click(register.findViewById(R.id.hjb_tv));
        // The agreement screen is opened and checked first; register is still the activity that
        // receives the typing after it.
        assertTrue(texts(next(HjbActivity.class)).contains("商户通注册协议"));
        type(register, R.id.register2_number, "13600000006");
        click(register.findViewById(R.id.register2_sendyanzhengma));
        waitUntil("the SMS code", () -> smsCode("13600000006") != null);
        type(register, R.id.register2_yanzhengma, smsCode("13600000006"));
        type(register, R.id.register2_password, "abc12345");
        type(register, R.id.register2_password2, "abc12345");
        click(register.findViewById(R.id.register2_submit));
        waitUntil("the registration", register::isFinishing);

        type(login, R.id.login_user_name, "13600000006");
        type(login, R.id.login_user_password, "abc12345");
        click(login.findViewById(R.id.login_button));
        // The new user has no certified store, so Main2Activity is expected to start
        // RemarkReportActivity, which is returned.
        next(Main2Activity.class);
        // the new store is not certified: the main screen opens the report page
        return next(RemarkReportActivity.class);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        RemarkReportActivity report = registerAndLogIn();
        assertEquals("13600000006", MyApplication.mUser.getUserName());
        // Step 1 is enabled and step 2 disabled, so a new store starts with the store info.
        assertTrue(report.findViewById(R.id.iv_step1).isEnabled());
        assertFalse(report.findViewById(R.id.iv_step2).isEnabled());
    }

    /**
     * Unlike TestSupport's private lookup, this one also searches hidden views and matches any
     * View with contentEquals; it is used on a dialog's decor view.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void certifyTheNewStoreWithItsInfo() throws Exception {
        RemarkReportActivity report = registerAndLogIn();
        click(report.findViewById(R.id.iv_step1));
        Report1 info = next(Report1.class);
        // The dialog shown on entry asks for permissions, and its positive button is pressed
        // before any photo tap.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE)); // 确定 the permissions
        photo(info, R.id.report1_choice_image);
        // The address picker needs the province list, which arrives by request, so the test waits
        // for it before opening the picker.
        waitUntil("the areas", () -> !MyApplication.provinces.isEmpty());
        click(info.findViewById(R.id.report1_address));
        // "确定" is pressed without scrolling, so the first province, city and district are kept,
        // which gives the address asserted below.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")); // the first province, city, district
        type(info, R.id.report1_storename, "新星通讯");
        type(info, R.id.report1_address_detail, "建国路1号");
        type(info, R.id.report2_real_name, "王五");
        photo(info, R.id.report2_back4);
        click(info.findViewById(R.id.report1_submit));
        waitUntil("the submission", info::isFinishing);

        Map<String, Object> user = StubServer.db().first("user", "phone", "13600000006");
        Map<String, Object> store = StubServer.db().find("store", user.get("storeId"));
        assertEquals("新星通讯", store.get("storeName"));
        assertEquals("北京市 北京市 朝阳区", store.get("address"));
        // The logo is the public image prefix plus the key of the first upload, the photo taken
        // first.
        assertEquals("http://imagepub.merchant.example/" + StubServer.db().all("upload").get(0).get("key"), store.get("logo"));
        assertEquals("王五", user.get("trueName"));
        // After submission the store counts as authenticated with authenStatus 0.
        assertEquals(List.of(1, 0), List.of(store.get("isAuthen"), store.get("authenStatus")));
        // onResume is called directly so that the report page reloads its status and shows the
        // waiting text.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(report);
        assertTrue(texts(report).contains("资料已提交，请等待审核"));
    }

    /** 13700000003's store info is in but not the papers: the report page offers step 2 only. The token expires on the way. */
    @Test
    public void handInTheOwnersPapers() throws Exception {
        // This seeded merchant already has store info, so only step 2 is offered.
        loginAs("13700000003", "shop5678");
        RemarkReportActivity report = next(RemarkReportActivity.class);
        assertFalse(report.findViewById(R.id.iv_step1).isEnabled());
        click(report.findViewById(R.id.iv_step2));
        Report2 papers = next(Report2.class);
        type(papers, R.id.report2_realname, "赵六");
        type(papers, R.id.report2_idcard, "44030519900101123X");
        // The photos are taken in this order, and upload rows 0 and 3 are matched to the first and
        // last of these taps below.
        for (int id : new int[]{R.id.report2_back1, R.id.report2_back2, R.id.report2_back3, R.id.report2_back4}) {
            photo(papers, id);
        }
        StubServer.expireTokens(); // while the form was filled: the app logs in again and repeats the submission
        click(papers.findViewById(R.id.report2_submit));
        waitUntil("the submission", papers::isFinishing);
        // The app's token is in the table again, which shows that the re-login issued a new one
        // and the submission went through with it.
        assertNotNull(StubServer.db().first("token", "token", MyApplication.mUser.getAccessToken()));

        Map<String, Object> user = StubServer.db().find("user", 3);
        List<Map<String, Object>> uploads = StubServer.db().all("upload");
        assertEquals("赵六", user.get("trueName"));
        // The ID and licence photos use the private image prefix, unlike the public one used for
        // the store logo above.
        assertEquals("http://imagepri.merchant.example/" + uploads.get(0).get("key"), user.get("idPhotoFront"));
        assertEquals("http://imagepri.merchant.example/" + uploads.get(3).get("key"), user.get("businessLicense"));
        assertEquals(1, StubServer.db().find("store", 3).get("isAuthen"));
    }

    @Test
    public void agreementFromTheLoginScreen() throws Exception {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.tvAgreement2));
        AgreementActivity2 agreement = next(AgreementActivity2.class);
        // The first shown text is the page heading.
        assertTrue(texts(agreement).get(0).startsWith("用户协议"));
        click(agreement.findViewById(R.id.imgBackAgreement));
        // The back control finishes the agreement screen at once, with no looper run needed.
        assertTrue(agreement.isFinishing());
    }
}
