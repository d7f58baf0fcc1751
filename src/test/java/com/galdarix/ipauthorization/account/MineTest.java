package com.galdarix.ipauthorization.account;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.activity.FeedbackActivity;
import com.galdarix.ipauthorization.view.activity.LoginActivity;
import com.galdarix.ipauthorization.view.activity.ModifyMobileActivity;
import com.galdarix.ipauthorization.view.activity.ModifyPwdActivity;
import com.galdarix.ipauthorization.view.activity.MyDemandListActivity;
import com.galdarix.ipauthorization.view.activity.MyIpListActivity;
import com.galdarix.ipauthorization.view.activity.PersonalAuthActivity;
import com.galdarix.ipauthorization.view.activity.PersonalInfoActivity;
import com.galdarix.ipauthorization.view.activity.RegisterActivity;
import com.galdarix.ipauthorization.view.activity.SettingActivity;
import com.galdarix.ipauthorization.view.activity.VipEnterActivity;
import com.galdarix.ipauthorization.view.activity.WebViewActivity;
import com.galdarix.ipauthorization.view.activity.WebViewWithTextFuncActivity;
import com.galdarix.ipauthorization.view.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AccountTestBase {

    /**
     * The click must start an activity; if nothing was started, getComponent is called on null and
     * the test fails there.
     */
    private static String opened(android.app.Activity a, int id) {
        click(a, id);
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void mineTabShowsTheCardAndOpensEachRow() {
        // The host is built by hand instead of with host(), because its controller is needed later
        // to pause and resume the fragment's activity.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity a = host.get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.newInstance()).commitNow();
        // While logged out, the not-logged-in card shows. Login, register and even the
        // authorization row all open LoginActivity.
        assertEquals(View.VISIBLE, a.findViewById(R.id.cv_not_login).getVisibility());
        assertEquals(LoginActivity.class.getName(), opened(a, R.id.tv_login));
        assertEquals(RegisterActivity.class.getName(), opened(a, R.id.tv_register));
        assertEquals(LoginActivity.class.getName(), opened(a, R.id.ll_auth));

        logIn("13800000002", "123456");
        // The host passes through pause and resume, as when coming back from the login screen, and
        // the card then shows the stored login.
        host.pause().resume();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.cv_login).getVisibility());
        assertEquals("李明", text(a, R.id.tv_username));
        // The second line of the card shows the user's invite ID (LM1002), not the phone number.
        assertEquals("ID: LM1002", text(a, R.id.tv_mobile));
        assertEquals("6", text(a, R.id.tv_ip_count));
        assertEquals("1", text(a, R.id.tv_cooperation_count));

        click(a, R.id.cl_info);
        Intent info = nextStarted();
        assertEquals(PersonalInfoActivity.class.getName(), info.getComponent().getClassName());
        // The profile screen gets the user info as a Parcelable extra named UserInfo, and its id
        // must match the logged-in user.
        assertEquals("10002", info.<UserInfoBean.DataBean>getParcelableExtra("UserInfo").getId());
        // Now logged in, the same authorization row opens the user's IP list instead of
        // LoginActivity.
        assertEquals(MyIpListActivity.class.getName(), opened(a, R.id.ll_auth));
        assertEquals(MyDemandListActivity.class.getName(), opened(a, R.id.ll_demand));
        click(a, R.id.ll_help);
        Intent help = nextStarted();
        assertEquals(WebViewWithTextFuncActivity.class.getName(), help.getComponent().getClassName());
        // The help and about rows open two different web view screens, each given its page URL in
        // the url extra.
        assertEquals(UrlConstant.HELP_CENTER, help.getStringExtra("url"));
        click(a, R.id.ll_about_us);
        Intent about = nextStarted();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(UrlConstant.ABOUT_US, about.getStringExtra("url"));
        assertEquals(SettingActivity.class.getName(), opened(a, R.id.ll_setting));
    }

    @Test
    public void profileShowsRefreshesAndOpensItsScreens() {
        // User 13800000004 is a personal account that starts without real-name verification.
        logIn("13800000004", "123456");
        // The stored user info goes in the UserInfo extra, just as the mine card sends it.
        Intent intent = new Intent().putExtra("UserInfo", CommonUtils.getUserInfo());
        ActivityController<PersonalInfoActivity> c = Robolectric.buildActivity(PersonalInfoActivity.class,
                intent.setClassName("com.galdarix.ipauthorization", PersonalInfoActivity.class.getName())).setup();
        PersonalInfoActivity a = c.get();
        assertEquals("王芳", text(a, R.id.tv_name));
        assertEquals("个人", text(a, R.id.tv_type));
        assertEquals("13800000004", text(a, R.id.tv_mobile));
        assertEquals("未认证", text(a, R.id.tv_auth_state));

        backend.approveRealName("10004");
        c.pause().resume();
        assertEquals("已认证", text(a, R.id.tv_auth_state));
        // After resuming, the screen shows the verified label, and the locally stored user info
        // now holds isRealPass 2.
        assertEquals(2, CommonUtils.getUserInfo().getIsRealPass());

        assertEquals(ModifyPwdActivity.class.getName(), opened(a, R.id.ll_modify_pwd));
        assertEquals(ModifyMobileActivity.class.getName(), opened(a, R.id.ll_modify_mobile));
        click(a, R.id.ll_base_info);
        Intent edit = nextStarted();
        assertEquals(VipEnterActivity.class.getName(), edit.getComponent().getClassName());
        // Both the base-info and real-name screens are given the user info as an extra.
        assertNotNull(edit.getParcelableExtra("UserInfo"));
        click(a, R.id.ll_real_name);
        Intent auth = nextStarted();
        assertEquals(PersonalAuthActivity.class.getName(), auth.getComponent().getClassName());
        assertNotNull(auth.getParcelableExtra("UserInfo"));
    }

    @Test
    public void changePassword() throws Exception {
        logIn("13800000002", "123456");
        ModifyPwdActivity a = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        type(a, R.id.ll_old_pwd, "123456");
        type(a, R.id.ll_pwd1, "abc123");
        type(a, R.id.ll_pwd2, "abc124");
        click(a, R.id.tv_func);
        // When the two new passwords differ, the screen shows a toast and stays open.
        assertEquals("新密码与确认密码不一致", lastToast());

        type(a, R.id.ll_pwd2, "abc123");
        String urls = urlsSentDuring(() -> click(a, R.id.tv_func)).toString();
        // No URL may carry a query parameter whose name ends in Password.
        assertFalse(urls, urls.contains("Password="));
        assertEquals("修改密码成功", lastToast());
        assertTrue(a.isFinishing());
        assertNotNull(backend.login("13800000002", "abc123"));
    }

    @Test
    public void requestCodeForNewMobile() {
        logIn("13800000002", "123456");
        ActivityController<ModifyMobileActivity> controller = Robolectric.buildActivity(ModifyMobileActivity.class).setup();
        ModifyMobileActivity a = controller.get();
        type(a, R.id.ll_mobile, "1390000");
        click(a, R.id.tv_send);
        // A seven-digit number is rejected with a format toast, and the send button stays enabled.
        assertEquals("手机号格式不正确", lastToast());
        assertTrue(a.findViewById(R.id.tv_send).isEnabled());

        type(a, R.id.ll_mobile, "13912345678");
        click(a, R.id.tv_send);
        assertEquals("发送验证码成功", lastToast());
        // A disabled send button means the code was sent and the countdown started.
        assertFalse(a.findViewById(R.id.tv_send).isEnabled());
        assertNotNull(backend.lastCode("13912345678"));
        // The screen is destroyed while its countdown is still running.
        controller.pause().stop().destroy(); // back before the countdown ends
        // The main looper moves 61 seconds on, so any countdown work still queued runs against the
        // destroyed screen; the test passes only if none of it throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    }

    @Test
    public void sendFeedback() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // While logged out, the feedback shortcut opens LoginActivity instead of the feedback
        // screen.
        CommonUtils.jump2FeedbackActivity(host);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        logIn("13800000002", "123456");
        CommonUtils.jump2FeedbackActivity(host);
        Intent intent = nextStarted();
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        // The feedback screen is built from the exact intent the shortcut started, so any extras
        // it set are kept.
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        click(a, R.id.tv_func);
        // Submitting empty content gives a toast and sends nothing.
        assertEquals("请输入反馈内容", lastToast());

        type(a, R.id.et_content, "希望增加搜索历史");
        click(a, R.id.tv_func);
        assertEquals("提交反馈成功", lastToast());
        assertTrue(a.isFinishing());
        String id = backend.latestId("message", "10002");
        assertEquals("希望增加搜索历史", backend.entity("message", id).get("text").getAsString());
    }
}
