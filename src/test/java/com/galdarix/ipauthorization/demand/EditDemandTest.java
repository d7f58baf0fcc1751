/*
 * Drives EditDemandActivity under Robolectric through creating a demand, being refused on bad
 * input, attaching sample images from a faked picker result, saving, and then reopening the saved
 * demand by id to edit it. The helpers pick, date and commit wrap the list dialog, the date dialog
 * and the commit button. commit returns the toast that validation or saving shows, so each refusal
 * is asserted by its message. After each successful commit the backend record is read directly to
 * check what was stored. mForm holds whichever form the test is driving and is replaced when the
 * edit form is built.
 */
package com.galdarix.ipauthorization.demand;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.retrofit.RetrofitManager;
import com.galdarix.ipauthorization.view.activity.EditDemandActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import io.reactivex.android.plugins.RxAndroidPlugins;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing a demand with sample images, its checks, and editing it.
 */
public class EditDemandTest extends DemandTestBase {

    /**
     * The form under test; every helper reads its views from here, so it must be assigned before
     * any helper runs.
     */
    private EditDemandActivity mForm;

    /**
     * Taps a row, then clicks a position in the list dialog it opens; positions are 0-based, so
     * pick(R.id.ll_category, 2) chooses the third entry, which the form then shows as 美术.
     */
    private void pick(int row, int item) {
        click(mForm.findViewById(row));
        AlertDialog dialog = latestDialog();
        dialog.getListView().performItemClick(null, item, item);
    }

    /**
     * Keeps today's month and day and shifts only the year, then confirms; date(R.id.tv_end, 1)
     * gives this day next year, so the end falls after a start picked with 0.
     */
    private void date(int field, int yearsFromNow) {
        click(mForm.findViewById(field));
        DatePickerDialog dialog = latestDialog();
        Calendar day = Calendar.getInstance();
        dialog.updateDate(day.get(Calendar.YEAR) + yearsFromNow, day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Returns lastToast() after the tap so callers can assert validation messages; when saving
     * succeeds the toast goes unchecked and the form finishing is asserted instead.
     */
    private String commit() {
        click(mForm.findViewById(R.id.btn_demand_commit));
        return lastToast();
    }

    /**
     * Writes the name's own UTF-8 bytes into the app cache dir so the path handed to the form
     * names a real, non-empty file; calling it again with the same name overwrites that file.
     */
    private static String sampleFile(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes("UTF-8"));
        }
        return file.getAbsolutePath();
    }

    @Test
    public void publishADemandWithSampleImagesThenEditIt() throws IOException {
        login(XINGHE);
        mForm = Robolectric.buildActivity(EditDemandActivity.class).setup().get();
        assertEquals("新增需求", text(mForm, R.id.tv_title));
        // An empty form is refused on the name first.
        assertEquals("请输入需求名称", commit());

        ((EditText) mForm.findViewById(R.id.et_demand_name)).setText("国风海报授权");
        pick(R.id.ll_category, 2);
        assertEquals("美术", text(mForm, R.id.tv_category));
        date(R.id.tv_start, 0);
        date(R.id.tv_end, 1);
        ((EditText) mForm.findViewById(R.id.demand_share_value_edit)).setText("1");
        // 1 is below the 2-100 range the message states, so nothing is saved yet.
        assertEquals("非法数字，分享值范围须在2-100，可保留2位小数。", commit());
        ((EditText) mForm.findViewById(R.id.demand_share_value_edit)).setText("12.5");
        click(mForm.findViewById(R.id.costom_budget_btn));
        ((EditText) mForm.findViewById(R.id.et_budget)).setText("30");
        click(mForm.findViewById(R.id.check_all));
        pick(R.id.ll_publish, 1);
        pick(R.id.ll_qualify, 2);
        pick(R.id.ll_scope, 3);

        // 两张样图：选图页的结果里放测试写下的文件
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(mForm.findViewById(R.id.cl_sample));
        // The tap starts the picker for a result; its intent is kept so receiveResult below
        // answers that same request.
        Intent picker = shadowOf(mForm).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(sampleFile("a.png"));
        paths.add(sampleFile("b.png"));
        // Returns the two written paths under the PictureSelector result key, as if the user had
        // chosen them.
        shadowOf(mForm).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PictureSelector.EXTRA_RESULT_PATHS, paths));
        // 两张样图加上“添加”
        assertEquals(3, ((ViewGroup) mForm.findViewById(R.id.fl_sample)).getChildCount());
        // 再传两张时网络断了：进度框关掉，样图不变
        serverDown();
        click(mForm.findViewById(R.id.cl_sample));
        picker = shadowOf(mForm).getNextStartedActivityForResult().intent;
        // The same two paths are sent again while the server is unreachable, so the upload fails.
        shadowOf(mForm).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PictureSelector.EXTRA_RESULT_PATHS, paths));
        assertFalse(((Dialog) latestDialog()).isShowing());
        assertEquals(3, ((ViewGroup) mForm.findViewById(R.id.fl_sample)).getChildCount());
        // Sets RetrofitManager's server property back to the test backend's url so the commit
        // below reaches it.
        System.setProperty(RetrofitManager.SERVER_PROPERTY, backend.url());

        commit();
        assertTrue(mForm.isFinishing());
        // The newest demand of this user is the one just saved; its id is reused below to open the
        // edit form.
        String id = backend.latestId("demand", backend.userId(XINGHE));
        JsonObject demand = backend.entity("demand", id);
        assertEquals("国风海报授权", demand.get("title").getAsString());
        // Category position 2 is stored as type 3.
        assertEquals(3, demand.get("type").getAsInt());
        assertEquals(30, demand.get("budget").getAsInt());
        // Read as a string so the decimal 12.5 is compared exactly as typed.
        assertEquals("12.5", demand.get("shareValue").getAsString());
        // The twelve right types come from the single check_all tap.
        assertEquals(12, demand.getAsJsonArray("rightTypes").size());
        assertEquals(2, demand.getAsJsonArray("icons").size());
        assertEquals(0, demand.get("checkState").getAsInt());

        // 编辑：表单从服务端取回，改名后保存。回调如在真机上一样经主线程送达（页面先建好 presenter 再收到分类）
        RxAndroidPlugins.setMainThreadSchedulerHandler(null);
        // The id under KEY_CURRENT_DEMAND_ID makes the form load that demand instead of opening
        // blank.
        mForm = Robolectric.buildActivity(EditDemandActivity.class,
                new Intent().putExtra(EditDemandActivity.KEY_CURRENT_DEMAND_ID, id)).setup().get();
        idle();
        assertEquals("国风海报授权", text(mForm, R.id.et_demand_name));
        assertEquals("美术", text(mForm, R.id.tv_category));
        assertEquals("30", text(mForm, R.id.et_budget));
        ((EditText) mForm.findViewById(R.id.et_demand_name)).setText("国风海报与包装授权");
        // 分享值不在详情里，需重新填写
        assertEquals("请输入分享值", commit());
        ((EditText) mForm.findViewById(R.id.demand_share_value_edit)).setText("15");
        commit();
        assertTrue(mForm.isFinishing());
        demand = backend.entity("demand", id);
        assertEquals("国风海报与包装授权", demand.get("title").getAsString());
        // Saving the edit leaves the two sample images and twelve right types as they were.
        assertEquals(2, demand.getAsJsonArray("icons").size());
        assertEquals(12, demand.getAsJsonArray("rightTypes").size());
    }

    @Test
    public void aShareValueTypedOrPastedOverTheSelectionReplacesIt() {
        login(XINGHE);
        mForm = Robolectric.buildActivity(EditDemandActivity.class).setup().get();
        EditText share = mForm.findViewById(R.id.demand_share_value_edit);
        share.setText("12.5");
        // Replaces all four characters of 12.5 with 3, as a paste over a full selection does; the
        // field must end up holding exactly the new text.
        share.getText().replace(0, 4, "3");
        assertEquals("3", share.getText().toString());
        share.setText("12.5");
        // 66.5 is inside 2-100 and must be kept whole.
        share.getText().replace(0, 4, "66.5");
        assertEquals("66.5", share.getText().toString());
    }
}
