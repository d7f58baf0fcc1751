/*
 * Robolectric tests of the service detail screen, where level and period choice groups set the
 * price, and of ordering from detail through confirmation and the message screen. openService
 * starts the detail with a service id, and price reads the shown price after each tap to follow
 * the selection rules. The ordering test chains activities by hand: it builds each next screen
 * from the intent the previous one started and returns the message screen's result to the
 * confirmation with receiveResult. It then registers itself on EventBus so onEvent records the
 * event codes posted when the order is submitted.
 */
package com.galdarix.ipauthorization.provider;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.ipauthorization.AppTestBase;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.ServiceDetailBean;
import com.galdarix.ipauthorization.eventbus.EventBusEvent;
import com.galdarix.ipauthorization.view.activity.MainActivity;
import com.galdarix.ipauthorization.view.activity.ServiceConfirmCooperationActivity;
import com.galdarix.ipauthorization.view.activity.ServiceDetailActivity;
import com.galdarix.ipauthorization.view.activity.ServiceMessageActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A service's levels, periods and price, and ordering it with a message.
 */
public class ServiceDetailTest extends AppTestBase {

    /**
     * Codes of the events onEvent receives while this test is registered, in arrival order.
     */
    private final List<Integer> mEvents = new ArrayList<>();

    /**
     * Builds and resumes the detail screen with the id in the KEY_SERVICE_ID extra.
     */
    private ServiceDetailActivity openService(String id) {
        return Robolectric.buildActivity(ServiceDetailActivity.class,
                new Intent().putExtra(ServiceDetailActivity.KEY_SERVICE_ID, id)).setup().get();
    }

    /**
     * Reads the price as shown, so comparisons include its two decimals.
     */
    private static String price(Activity activity) {
        return ((TextView) activity.findViewById(R.id.price_tv)).getText().toString();
    }

    @Test
    public void levelAndPeriodChooseThePrice() {
        ServiceDetailActivity activity = openService("70001");
        ViewGroup levels = activity.findViewById(R.id.scope_level);
        ViewGroup periods = activity.findViewById(R.id.time_circle);
        assertEquals("版权登记（美术作品）", ((TextView) activity.findViewById(R.id.service_name_tv)).getText().toString());
        // The order of the texts follows the group's children, so a reordering fails this string
        // check.
        assertEquals("[国家级, 省级]", texts(levels).toString());
        assertEquals("[30个工作日, 15个工作日]", texts(periods).toString());
        // 800.00 is the price with the first level and its first period chosen.
        assertEquals("800.00", price(activity));

        click(withText(periods, "15个工作日"));
        assertEquals("1200.00", price(activity));
        // tapping the chosen period again goes back to the first, and that is what is ordered
        click(withText(periods, "15个工作日"));
        // A second tap on the chosen period does not leave no period: the first one is chosen
        // again and the price is back to 800.00.
        assertEquals("800.00", price(activity));
        login("13800000002");
        click(activity.findViewById(R.id.bottom_right));
        // The type carried to the confirmation is the first period, so the fallback changes what
        // is ordered, not only the price shown.
        assertEquals("30个工作日", ((ServiceDetailBean.DataBean.ServiceCopyrightTypesBean) shadowOf(activity)
                .getNextStartedActivity().getParcelableExtra(ServiceConfirmCooperationActivity.KEY_SELECT_TYPEBEAN))
                .getType());
        click(withText(levels, "省级"));
        // Choosing 省级 narrows the periods to one and sets the price to 500.00.
        assertEquals("[30个工作日]", texts(periods).toString());
        assertEquals("500.00", price(activity));
        // tapping the chosen level again keeps a level chosen
        click(withText(levels, "省级"));
        // A second tap on 省级 brings back 800.00, the first level's price, so a level always stays
        // chosen.
        assertEquals("800.00", price(activity));
    }

    @Test
    public void aServiceWithOnlyTheProvincialLevelKeepsItsPrice() {
        ServiceDetailActivity activity = openService("70002");
        ViewGroup levels = activity.findViewById(R.id.scope_level);
        assertEquals("[省级]", texts(levels).toString());
        assertEquals("300.00", price(activity));
        click(withText(levels, "省级"));
        // Tapping the only level keeps 300.00, since falling back lands on the same level.
        assertEquals("300.00", price(activity));
        assertEquals("[20个工作日]", texts(activity.findViewById(R.id.time_circle)).toString());
    }

    @Test
    public void nothingChosenIsRefused() {
        // Opened from id 79999 nothing is chosen, so the order button shows a toast and starts
        // nothing.
        ServiceDetailActivity activity = openService("79999");
        click(activity.findViewById(R.id.bottom_right));
        assertEquals("请选择级别或者周期", lastToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // a service with no prices shows no level or period, and nothing can be chosen
        activity.updateServiceDetail(new Gson().fromJson("{\"data\":{\"userId\":\"10003\",\"serviceName\":\"版权登记（文字作品）\",\"intro\":\"\"}}",
                ServiceDetailBean.class));
        assertEquals("服务商未配置价格", lastToast());
        // With no prices the level group has no children, and the order button still refuses.
        assertEquals("[]", texts(activity.findViewById(R.id.scope_level)).toString());
        click(activity.findViewById(R.id.bottom_right));
        assertEquals("请选择级别或者周期", lastToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Subscribe
    public void onEvent(EventBusEvent event) {
        // Receives events only while registered; registration happens just before the order is
        // submitted.
        mEvents.add(event.getCode());
    }

    @Test
    public void confirmCooperationWithAMessagePlacesTheOrder() {
        login("13800000002");
        ServiceDetailActivity detail = openService("70001");
        click(withText(detail.findViewById(R.id.scope_level), "省级"));
        click(detail.findViewById(R.id.bottom_right));
        Intent toConfirm = shadowOf(detail).getNextStartedActivity();
        // The confirmation is built from the exact intent the detail started, so it sees the real
        // extras.
        ServiceConfirmCooperationActivity confirm = Robolectric
                .buildActivity(ServiceConfirmCooperationActivity.class, toConfirm).setup().get();
        assertTrue(texts(confirm.findViewById(android.R.id.content)).containsAll(Arrays.asList(
                "合作确认", "版权登记（美术作品）", "登记认证", "30个工作日", "省级", "知产服务中心", "应付：￥500.00")));

        // the message is written on its own screen and comes back
        click(confirm.findViewById(R.id.layout_service_message));
        // The message screen is started for a result, so its intent is read with
        // getNextStartedActivityForResult and reused to deliver the result.
        Intent toMessage = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals(ServiceMessageActivity.class.getName(), toMessage.getComponent().getClassName());
        ServiceMessageActivity message = Robolectric.buildActivity(ServiceMessageActivity.class, toMessage).setup().get();
        ((EditText) message.findViewById(R.id.et_message)).setText("  请加急办理 ");
        click(message.findViewById(R.id.tv_save));
        assertTrue(message.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(message).getResultCode());
        // Separately built activities do not pass results between them, so the result is delivered
        // by hand with the request's intent.
        shadowOf(confirm).receiveResult(toMessage, Activity.RESULT_OK, shadowOf(message).getResultIntent());
        assertEquals("请加急办理", ((TextView) confirm.findViewById(R.id.service_message_tv)).getText().toString());

        // opening the message again starts from what was written
        click(confirm.findViewById(R.id.layout_service_message));
        // The written message goes back to the message screen in KEY_SERVICE_MESSAGE.
        assertEquals("请加急办理", shadowOf(confirm).getNextStartedActivityForResult().intent
                .getStringExtra(ServiceConfirmCooperationActivity.KEY_SERVICE_MESSAGE));

        // Registering only now keeps mEvents to the events posted by the submit.
        EventBus.getDefault().register(this);
        click(confirm.findViewById(R.id.confirm_submit));
        // Reads the newest order of user 10002 back from the backend to check what the submit
        // sent.
        JsonObject order = backend.entity("order", backend.latestId("order", "10002"));
        assertEquals("10003", order.get("providerId").getAsString());
        // 71003 is the price entry of the chosen level and its single period.
        assertEquals("71003", order.get("priceId").getAsString());
        assertEquals("500.00", order.get("copyrightPrice").getAsString());
        assertEquals("请加急办理", order.get("remark").getAsString());
        assertEquals(1, order.get("state").getAsInt());
        // Exactly two events, codes 7 then 8, were posted by the submit.
        assertEquals("[7, 8]", mEvents.toString());
        Intent main = shadowOf(confirm).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default -1 tells a missing extra apart from the expected 0.
        assertEquals(0, main.getIntExtra("start_main_from", -1));
        assertTrue(confirm.isFinishing());
    }
}
