/*
 * Tests the member information form, real-name verification for persons and companies, and the
 * verification gate in CommonUtils. Each test registers or logs in a seed account, fills the form
 * with type, attaches images with pick and submits. It then reads back the stored user info and,
 * where it matters, the backend entity. The gate test walks one host activity through every
 * account state in turn: logged out, missing base info, not verified, an unknown type, rejected,
 * pending, approved, and then submitted but not reviewed.
 */
package com.galdarix.ipauthorization.account;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.util.CommonUtils;
import com.galdarix.ipauthorization.view.activity.CompanyAuthActivity;
import com.galdarix.ipauthorization.view.activity.LoginActivity;
import com.galdarix.ipauthorization.view.activity.MainActivity;
import com.galdarix.ipauthorization.view.activity.PersonalAuthActivity;
import com.galdarix.ipauthorization.view.activity.SettingActivity;
import com.galdarix.ipauthorization.view.activity.VipEnter2Activity;
import com.galdarix.ipauthorization.view.activity.VipEnterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class VerificationTest extends AccountTestBase {

    /**
     * Prefix that uploaded image URLs carry in these tests.
     */
    private static final String IMAGE_SERVER = "https://s3.cn-north-1.amazonaws.com.cn/upload/";

    @Test
    public void completeMemberInfoWithAvatar() throws Exception {
        register("13912345678", "abc123", "");
        VipEnterActivity a = Robolectric.buildActivity(VipEnterActivity.class).setup().get();
        // Attaches avatar.png with the activity itself as the target; the fragment argument is
        // null.
        pick(a, null, 188, "avatar.png");
        click(a, R.id.ll_subject);
        ListView subjects = ((AlertDialog) latestDialog()).getListView();
        // The subject choice is an AlertDialog list, and clicking item 0 with a view from its
        // adapter selects the first subject.
        subjects.performItemClick(subjects.getAdapter().getView(0, null, subjects), 0, 0);
        // Drains the looper so the selection reaches the form before typing.
        idle();
        type(a, R.id.et_name, "赵六");
        type(a, R.id.et_mobile, "13912345678");
        type(a, R.id.et_email, "zhaoliu");
        type(a, R.id.et_address, "北京市朝阳区");
        type(a, R.id.et_intro, "插画作者");
        click(a, R.id.tv_func);
        // An address without @ is rejected with the email format toast.
        assertEquals("邮箱格式不正确", lastToast());

        type(a, R.id.et_email, "zhaoliu@example.com");
        click(a, R.id.tv_func);
        // A valid form moves on to the second step and stores the base info as verified (1).
        Intent next = nextStarted();
        assertEquals(VipEnter2Activity.class.getName(), next.getComponent().getClassName());
        UserInfoBean.DataBean info = CommonUtils.getUserInfo();
        assertEquals(1, info.getIsBaseinfoVerify());
        assertEquals("赵六", info.getIpAuthorPerson().getMemberName());
        // The stored head image is the uploaded URL: it starts with the server prefix and ends
        // with the picked file name.
        assertTrue(info.getIpAuthorPerson().getHeadImg().startsWith(IMAGE_SERVER));
        assertTrue(info.getIpAuthorPerson().getHeadImg().endsWith("avatar.png"));

        // The second step is built from the same intent that started it.
        VipEnter2Activity second = Robolectric.buildActivity(VipEnter2Activity.class, next).setup().get();
        click(second, R.id.tv_continue);
        assertEquals(PersonalAuthActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void personalRealNameWithIdPhotos() throws Exception {
        logIn("13800000004", "123456");
        PersonalAuthActivity a = Robolectric.buildActivity(PersonalAuthActivity.class).setup().get();
        // The ID photo pickers live in the fragment in fl_container, so picks for those photos
        // target that fragment.
        Fragment photos = a.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        type(a, R.id.et_name, "王芳");
        click(a, R.id.tv_submit);
        // A name alone is not enough, because the front ID photo is checked first.
        assertEquals("请上传身份证正面照", lastToast());

        pick(a, photos, 100, "front.png");
        // Per the idFile and idFile2 assertions below, picks 100 and 101 fill the front and back
        // photos.
        pick(a, photos, 101, "back.png");
        click(a, R.id.tv_submit);
        UserInfoBean.DataBean info = CommonUtils.getUserInfo();
        assertEquals(1, info.getIsRealVerify());
        assertEquals(1, info.getIsRealPass());
        assertTrue(info.getIpAuthorPerson().getIdFile().endsWith("front.png"));
        assertTrue(info.getIpAuthorPerson().getIdFile2().endsWith("back.png"));
        // The submitted name also reaches the backend user entity of the logged-in account.
        assertEquals("王芳", backend.entity("user", "10004").getAsJsonObject("info").get("name").getAsString());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void companyRealNameWithLicenceAndPhotos() throws Exception {
        logIn("13800000006", "123456");
        CompanyAuthActivity a = Robolectric.buildActivity(CompanyAuthActivity.class).setup().get();
        Fragment photos = a.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        type(a, R.id.et_name, "深圳晨光设计有限公司");
        type(a, R.id.et_addr, "深圳市南山区");
        type(a, R.id.et_legal_person, "陈光");
        type(a, R.id.et_agent_name, "李青");
        click(a, R.id.tv_submit);
        // The company form checks for the business licence before the ID photos.
        assertEquals("请上传营业执照", lastToast());

        // The licence is picked on the activity, while the two ID photos go to the fragment.
        pick(a, null, 200, "licence.png");
        pick(a, photos, 100, "front.png");
        pick(a, photos, 101, "back.png");
        click(a, R.id.tv_submit);
        UserInfoBean.DataBean info = CommonUtils.getUserInfo();
        assertEquals(1, info.getIsRealPass());
        assertEquals("陈光", info.getIpAuthorCompany().getLegalPerson());
        assertTrue(info.getIpAuthorCompany().getBusinessLicence().endsWith("licence.png"));
        assertTrue(info.getIpAuthorCompany().getIdFile().endsWith("front.png"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Runs the gate from a screen and returns what it opened (null: nothing). */
    private static Intent gate(FragmentActivity from) {
        // Asks the gate to open SettingActivity; it may start that screen, redirect to another, or
        // start nothing.
        CommonUtils.doJumpWithVerify(from, new Intent(from, SettingActivity.class));
        return nextStarted();
    }

    @Test
    public void gateBeforeAProtectedAction() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Logged out, the gate redirects to login.
        assertEquals(LoginActivity.class.getName(), gate(a).getComponent().getClassName());

        register("13912345678", "abc123", "");
        // A fresh registration has no base info yet, so the gate sends the user to the member info
        // form with a toast.
        assertEquals(VipEnterActivity.class.getName(), gate(a).getComponent().getClassName());
        assertEquals("请先完善基本信息再操作", lastToast());

        logIn("13800000004", "123456");
        // This seed account has base info but no real-name verification, so the gate sends it to
        // personal verification.
        assertEquals(PersonalAuthActivity.class.getName(), gate(a).getComponent().getClassName());
        assertEquals("请先进行实名认证再操作", lastToast());
        storeUserInfo("type", 0); // an account of neither type: nothing to open
        assertNull(gate(a));
        logIn("13800000006", "123456");
        // A rejected review starts nothing and asks for resubmission.
        assertNull(gate(a));
        assertEquals("您的实名认证审核未通过，请重新提交审核资料", lastToast());

        logIn("13800000005", "123456");
        // A pending review starts nothing and shows the in-review toast.
        assertNull(gate(a));
        assertEquals("您的实名认证正在审核中，请在审核通过后再操作", lastToast());
        backend.approveRealName("10005");
        // The account must log in again after the backend approval, so that the stored user info
        // picks up the new state.
        logIn("13800000005", "123456");
        assertEquals(SettingActivity.class.getName(), gate(a).getComponent().getClassName());
        boolean[] ran = {false};
        // When the account is verified, the callback variant runs the callback instead of starting
        // anything.
        CommonUtils.doJumpWithVerifyAndCallback(a, () -> ran[0] = true);
        assertTrue(ran[0]);
        assertNull(nextStarted());
        // A null callback is accepted and starts nothing.
        CommonUtils.doJumpWithVerifyAndCallback(a, null);
        assertNull(nextStarted());

        storeUserInfo("isRealPass", 0); // submitted, not yet reviewed
        assertNull(gate(a));
        // The lambda would set ran[0] to false, so ran[0] staying true shows that the unreviewed
        // state blocks the callback.
        CommonUtils.doJumpWithVerifyAndCallback(a, () -> ran[0] = false);
        assertTrue(ran[0]);
        assertNull(nextStarted());
    }
}
