package com.galdarix.ipauthorization.account;

import com.blankj.utilcode.util.SPUtils;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.activity.ForgetPwdActivity;
import com.galdarix.ipauthorization.view.activity.LoginActivity;
import com.galdarix.ipauthorization.view.activity.RegisterActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LoginRegisterTest extends AccountTestBase {

    /**
     * Records the code of each EventBusEvent posted to the default bus; the base class clears the
     * default bus after every test.
     */
    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(EventBusEvent event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void logInStoresTheAccountAndReturns() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login button starts disabled, before anything has been typed.
        assertFalse(a.findViewById(R.id.tv_login).isEnabled());
        type(a, R.id.ll_mobile, "13800000002");
        type(a, R.id.ll_pwd, "654321");
        click(a, R.id.tv_login);
        // A wrong password gives the server's error toast, keeps the screen open and stores no
        // login.
        assertEquals("密码错误", lastToast());
        assertFalse(a.isFinishing());
        assertFalse(CommonUtils.hasLogin());

        type(a, R.id.ll_pwd, "123456");
        // The URL list is also the assertion message, so a failure shows the URLs that were sent.
        String urls = urlsSentDuring(() -> click(a, R.id.tv_login)).toString();
        assertFalse(urls, urls.contains("password="));
        assertTrue(a.isFinishing());
        assertEquals("10002", SPUtils.getInstance().getString("USER_ID"));
        assertFalse(SPUtils.getInstance().getString("Authorization").isEmpty());
        assertEquals("李明", CommonUtils.getUserInfo().getIpAuthorPerson().getMemberName());
        assertTrue(events.codes.contains(EventBusEvent.CODE_LOGIN_SUCCESS));
    }

    @Test
    public void registerSendsWhatTheUserTyped() throws Exception {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.ll_mobile, "13800000002");
        click(a, R.id.tv_send);
        // An already registered number is refused, and the send button stays enabled, so no
        // countdown has started.
        assertEquals("该手机号已注册", lastToast());
        assertTrue(a.findViewById(R.id.tv_send).isEnabled());

        String urls = urlsSentDuring(() -> register("13912345678", "abc123", "LM1002")).toString();
        assertFalse(urls, urls.contains("password="));
        String userId = backend.userId("13912345678");
        assertEquals(userId, CommonUtils.getUserId());
        assertEquals("LM1002", backend.entity("user", userId).get("recommendUser").getAsString());
        assertNotNull(backend.login("13912345678", "abc123"));
    }

    @Test
    public void resetForgottenPasswordThenLogIn() throws Exception {
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(a, R.id.ll_mobile, "13911112222");
        click(a, R.id.tv_send);
        // Password reset is refused for a number that was never registered.
        assertEquals("手机号未注册", lastToast());

        type(a, R.id.ll_mobile, "13800000002");
        click(a, R.id.tv_send);
        // A disabled send button shows that the code was sent and its countdown is running.
        assertFalse(a.findViewById(R.id.tv_send).isEnabled());
        type(a, R.id.ll_code, backend.lastCode("13800000002"));
        type(a, R.id.ll_pwd, "newpass1");
        String urls = urlsSentDuring(() -> click(a, R.id.tv_submit)).toString();
        assertFalse(urls, urls.contains("password="));
        assertTrue(a.isFinishing());

        // Logging in with the new password through the login screen proves that the reset took
        // effect.
        logIn("13800000002", "newpass1");
        assertEquals("10002", CommonUtils.getUserId());
    }
}
