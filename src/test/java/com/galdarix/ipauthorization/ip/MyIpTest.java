/*
 * Drives the own-IP screens under Robolectric against the backend inherited from AppTestBase, and
 * checks both what the screens show and what the backend then stores for the IP. Each test logs in
 * first. Later screens are built from the Intent the previous screen started, so one screen's
 * output becomes the next screen's input. The helpers at the end stand in for what Robolectric
 * does not run: the image picker returns files written to the cache directory, list dialogs are
 * clicked through the ListView shadow, and the IP page's WebView is told by hand that its page
 * finished. The stored state is asserted as plain numbers: 0 after saving a draft or withdrawing,
 * 1 after submitting, 4 after putting online and 2 after taking offline.
 */
package com.galdarix.ipauthorization.ip;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.constant.UrlConstant;
import com.galdarix.ipauthorization.view.activity.EditIpActivity;
import com.galdarix.ipauthorization.view.activity.IpOnlineActivity;
import com.galdarix.ipauthorization.view.activity.MyIpInfoActivity;
import com.galdarix.ipauthorization.view.activity.MyIpListActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My IPs: publishing, editing and deleting one, the list by state with its counts, the IP's page
 * with the buttons for its state, and putting an approved IP online.
 */
public class MyIpTest extends IpTestBase {

    @Test
    public void publishAnIpAsDraftThenSubmitAndDeleteIt() throws IOException {
        // Logs in as the account whose records later assertions read under user id 10002.
        login("13800000002");
        // Granted before the editor opens so that tapping an image tile can start the picker; pick
        // expects a started-for-result intent as the next request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        EditIpActivity create = Robolectric.setupActivity(EditIpActivity.class);
        // Built without extras, the editor opens in create mode, so the title is the fixed create
        // heading rather than an IP name.
        assertEquals("新增版权", text(create, R.id.tv_title));
        // One child per right type that can be ticked.
        assertEquals(12, ((ViewGroup) create.findViewById(R.id.ll_type)).getChildCount());
        // An empty form is refused for both actions: saving reports that nothing is filled in, and
        // submitting checks the name first.
        click(create, R.id.tv_save_temp);
        assertEquals("您尚未填写任何信息", lastToast());
        click(create, R.id.tv_online);
        assertEquals("请输入IP名称", lastToast());

        ((EditText) create.findViewById(R.id.et_subject)).setText("山海之间");
        ((EditText) create.findViewById(R.id.et_obligee)).setText("李明");
        // Rows are chosen by index. Category row 3 and scope row 2 come back as the labels
        // asserted when the draft is reopened.
        choose(create, R.id.ll_category, 3);
        choose(create, R.id.ll_nature, 0);
        choose(create, R.id.ll_scope, 2);
        // Offsets count days from today: the start is 10 days back and the end a year ahead, both
        // inside the ranges the next test shows being refused.
        IpMarketTest.pickDate(create, R.id.tv_start, -10);
        IpMarketTest.pickDate(create, R.id.tv_end, 365);
        // Ticks the checkbox of the first type row.
        click(((ViewGroup) create.findViewById(R.id.ll_type)).getChildAt(0).findViewById(R.id.cb_right));
        ((EditText) create.findViewById(R.id.ip_summary_et)).setText("山与海的摄影组图");
        // The thumbnail, samples and qualification tiles each take files through pick; the names
        // become the ends of the stored paths.
        pick(create, R.id.rl_thumbnail, "thumb.png");
        pick(create, R.id.cl_sample, "sample1.png", "sample2.png");
        pick(create, R.id.rl_aptitude, "aptitude.png");
        // Two picked samples give three children, so the sample grid holds one view beyond the
        // images.
        assertEquals(3, ((ViewGroup) create.findViewById(R.id.fl_sample)).getChildCount());
        click(create, R.id.tv_save_temp);
        // The draft-saved dialog has to be confirmed before the editor finishes.
        confirm("暂存成功");
        assertTrue(create.isFinishing());
        // The newest IP under user 10002 is the draft just saved.
        String id = backend.latestId("ip", "10002");
        JsonObject draft = backend.entity("ip", id);
        // State 0 is a draft; the thumbnail path keeps the picked file's name.
        assertEquals(0, draft.get("state").getAsInt());
        assertEquals(2, draft.getAsJsonArray("samples").size());
        assertTrue(draft.get("thumbnail").getAsString().endsWith("thumb.png"));

        // The draft opens filled in; submitting it sends it to review.
        EditIpActivity edit = editor(id);
        // In edit mode the title shows the IP's name instead of the create heading.
        assertEquals("山海之间", text(edit, R.id.tv_title));
        assertEquals("摄影", text(edit, R.id.tv_category));
        assertEquals("一般许可", text(edit, R.id.tv_scope));
        assertEquals(3, ((ViewGroup) edit.findViewById(R.id.fl_sample)).getChildCount());
        // Submitting an existing draft moves it to state 1 once its dialog is confirmed.
        click(edit, R.id.tv_online);
        confirm("您的IP已提交审核");
        assertEquals(1, backend.entity("ip", id).get("state").getAsInt());

        // A new editor for the same id is used for the delete path.
        EditIpActivity delete = editor(id);
        click(delete, R.id.tv_delete);
        // The editor's delete prompt is a support AlertDialog, so its button is clicked directly.
        // The IP page's dialogs go through clickPositive instead.
        click(((android.support.v7.app.AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("删除成功", lastToast());
        assertTrue(delete.isFinishing());
        // The backend returns null for a deleted entity.
        assertNull(backend.entity("ip", id));
    }

    @Test
    public void publishRefusesDatesOutOfRangeAndTooManySamples() throws IOException {
        login("13800000002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        EditIpActivity activity = Robolectric.setupActivity(EditIpActivity.class);
        // A start date one day ahead is refused, and the label keeps its placeholder instead of a
        // date.
        IpMarketTest.pickDate(activity, R.id.tv_start, 1);
        assertEquals("开始日期不能晚于今天", lastToast());
        assertEquals("选择开始日期", text(activity, R.id.tv_start));
        // An end date of yesterday is refused the same way.
        IpMarketTest.pickDate(activity, R.id.tv_end, -1);
        assertEquals("结束日期不能早于今天", lastToast());
        assertEquals("选择结束日期", text(activity, R.id.tv_end));

        // Worked limit: 9 + 9 = 18 images fit, and adding 3 more would make 21, over the 20
        // allowed.
        pick(activity, R.id.cl_sample, "a1", "a2", "a3", "a4", "a5", "a6", "a7", "a8", "a9");
        pick(activity, R.id.cl_sample, "b1", "b2", "b3", "b4", "b5", "b6", "b7", "b8", "b9");
        pick(activity, R.id.cl_sample, "c1", "c2", "c3");
        // The whole third pick is refused, not just the extra images: 18 images plus the grid's
        // extra view leave 19 children.
        assertEquals("图库最多上传20张，您已超出限制", lastToast());
        assertEquals(19, ((ViewGroup) activity.findViewById(R.id.fl_sample)).getChildCount());
    }

    @Test
    public void myIpsByStateWithCounts() throws Exception {
        login("13800000002");
        MyIpListActivity activity = Robolectric.setupActivity(MyIpListActivity.class);
        // Lays the window out so every row of the first page is bound before names are read.
        layout(activity);
        assertEquals(Arrays.asList("全部", "暂存", "审核中", "待上线", "已上线", "未通过"), texts(activity.findViewById(R.id.stl_text)));
        // The first count is the sum of the others: 1 + 1 + 1 + 2 + 1 = 6.
        assertEquals(Arrays.asList("6", "1", "1", "1", "2", "1"), texts(activity.findViewById(R.id.stl_number)));
        ViewPager pages = activity.findViewById(R.id.vp_copyright);
        // containsAll is used because the row order is not asserted.
        assertTrue(rowNames(currentPage(pages)).containsAll(Arrays.asList("城市光影", "国潮纹样", "古韵新声", "未完成的插画", "江南旧影", "街头涂鸦")));

        // Tapping a tab label switches the pager; the new page must be laid out again before its
        // rows exist.
        click(activity.findViewById(R.id.stl_text), "待上线");
        layout(activity);
        View waiting = currentPage(pages);
        assertEquals(Arrays.asList("古韵新声"), rowNames(waiting));
        clickRow(waiting, "古韵新声");
        // An IP waiting to go online opens its info page rather than the editor.
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyIpInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("20006", info.getStringExtra("CURRENT_IP_ID"));
        // The page URL is the info address with the id and the current login token appended.
        assertEquals(UrlConstant.IP_INFO + "?id=20006&token=" + com.galdarix.ipauthorization.util.CommonUtils.getToken(),
                info.getStringExtra("CUR_IP_URL"));

        // A draft's row opens the editor with its id instead of the info page.
        click(activity.findViewById(R.id.stl_text), "暂存");
        layout(activity);
        clickRow(currentPage(pages), "未完成的插画");
        Intent draft = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditIpActivity.class.getName(), draft.getComponent().getClassName());
        assertEquals("20007", draft.getStringExtra("CURRENT_IP_ID"));

        // A refresh while the server can't be reached stops its spinner.
        SwipeRefreshLayout refresh = currentPage(pages).findViewById(R.id.srl_ip);
        // refreshOffline comes from AppTestBase. The assertion only requires that the spinner is
        // off after the failed refresh.
        refreshOffline(refresh);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void anIpsPageOffersTheButtonsOfItsState() {
        login("13800000002");
        // 审核中: 删除 / 撤销; 撤销 makes it a draft.
        MyIpInfoActivity checking = info("20008", "江南旧影");
        // buttons lists the visible slots in left, middle, right order. In review, the right slot
        // withdraws.
        assertEquals(Arrays.asList("删除", "撤销"), buttons(checking));
        click(checking, R.id.tv_right);
        // Withdrawing asks for confirmation on a platform AlertDialog; once confirmed, the page
        // finishes and the IP is back in state 0.
        clickPositive();
        assertTrue(checking.isFinishing());
        assertEquals(0, backend.entity("ip", "20008").get("state").getAsInt());

        // 未通过: 删除 / 编辑.
        MyIpInfoActivity refused = info("20009", "街头涂鸦");
        assertEquals(Arrays.asList("删除", "编辑"), buttons(refused));
        // For a refused IP the right slot edits: it starts the editor with the IP's id and name.
        click(refused, R.id.tv_right);
        Intent edit = shadowOf(refused).getNextStartedActivity();
        assertEquals(EditIpActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("20009", edit.getStringExtra("CURRENT_IP_ID"));
        assertEquals("街头涂鸦", edit.getStringExtra("CURRENT_IP_NAME"));
        // A new page is built to check the left slot, which deletes after confirmation.
        refused = info("20009", "街头涂鸦");
        click(refused, R.id.tv_left);
        clickPositive();
        assertEquals("删除成功", lastToast());
        assertNull(backend.entity("ip", "20009"));

        // 待上线: 删除 / 编辑 / 上线.
        assertEquals(Arrays.asList("删除", "编辑", "上线"), buttons(info("20006", "古韵新声")));

        // 已上线: only 下线.
        MyIpInfoActivity online = info("20004", "国潮纹样");
        // An online IP shows only the right slot, and confirming it stores state 2.
        assertEquals(Arrays.asList("下线"), buttons(online));
        click(online, R.id.tv_right);
        clickPositive();
        assertEquals("下线成功", lastToast());
        assertEquals(2, backend.entity("ip", "20004").get("state").getAsInt());
    }

    @Test
    public void putAnApprovedIpOnline() {
        login("13800000002");
        MyIpInfoActivity info = info("20006", "古韵新声");
        // For an IP waiting to go online, the right slot of its three buttons starts the online
        // form.
        click(info, R.id.tv_right);
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(IpOnlineActivity.class.getName(), intent.getComponent().getClassName());
        // The form is built from the started intent so it receives that IP's extras, shown as its
        // name.
        IpOnlineActivity online = Robolectric.buildActivity(IpOnlineActivity.class, intent).setup().get();
        assertEquals("古韵新声", text(online, R.id.tv_ip_name));
        ((EditText) online.findViewById(R.id.et_listing_title)).setText("古韵新声 授权上架");
        // The listing runs from tomorrow for 180 days.
        IpMarketTest.pickDate(online, R.id.tv_begin_date, 1);
        IpMarketTest.pickDate(online, R.id.tv_end_date, 180);
        ((EditText) online.findViewById(R.id.et_listing_price)).setText("6000");
        ((EditText) online.findViewById(R.id.et_textarea)).setText("面向文创品牌");
        click(online, R.id.tv_submit);
        assertEquals("上线成功", lastToast());
        assertTrue(online.isFinishing());
        // A successful submit finishes both the form and the IP page that opened it.
        assertTrue(info.isFinishing());
        JsonObject ip = backend.entity("ip", "20006");
        // The backend holds state 4 and keeps the price as the string typed.
        assertEquals(4, ip.get("state").getAsInt());
        assertEquals("6000", ip.get("price").getAsString());
    }

    /**
     * Opens the editor in edit mode for an id. The name extra is the same fixed text for every id.
     */
    private EditIpActivity editor(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditIpActivity.class)
                .putExtra("CURRENT_IP_ID", id).putExtra("CURRENT_IP_NAME", "山海之间");
        return Robolectric.buildActivity(EditIpActivity.class, intent).setup().get();
    }

    /** The IP's page once its web page has loaded. */
    private MyIpInfoActivity info(String id, String name) {
        // The URL extra has no token here; the page is only checked to load it as given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyIpInfoActivity.class)
                .putExtra("CURRENT_IP_ID", id).putExtra("CURRENT_IP_NAME", name)
                .putExtra("CUR_IP_URL", UrlConstant.IP_INFO + "?id=" + id);
        MyIpInfoActivity activity = Robolectric.buildActivity(MyIpInfoActivity.class, intent).setup().get();
        WebView page = activity.findViewById(R.id.web_view);
        // The shadow WebView records the URL but does not load it. The test therefore calls the
        // client's onPageFinished itself, and idle runs what that posts before the buttons are
        // read.
        assertEquals(UrlConstant.IP_INFO + "?id=" + id, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        idle();
        return activity;
    }

    private static java.util.List<String> buttons(Activity activity) {
        java.util.List<String> texts = new ArrayList<>();
        // The three slots are read in a fixed order. isShown drops any slot that is hidden itself
        // or inside a hidden parent.
        for (int id : new int[]{R.id.tv_left, R.id.tv_middle, R.id.tv_right}) {
            View button = activity.findViewById(id);
            if (button.isShown()) {
                texts.add(((TextView) button).getText().toString());
            }
        }
        return texts;
    }

    /** Picks a single-choice row in the dialog the view opens. */
    private static void choose(Activity activity, int id, int row) {
        // latestDialog is expected to be the single-choice dialog the row just opened;
        // performItemClick selects by list position, and idle runs what the selection posts.
        click(activity, id);
        android.support.v7.app.AlertDialog dialog = latestDialog();
        shadowOf(dialog.getListView()).performItemClick(row);
        idle();
    }

    /** Taps the picture tile; the picker returns files the test wrote. */
    private static void pick(Activity activity, int id, String... names) throws IOException {
        click(activity, id);
        // The picker request the tile started; its intent is passed back so the result is matched
        // to that request.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            // The files go in the activity's cache directory. Reusing a name overwrites the
            // earlier file.
            File file = new File(activity.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Four fixed bytes, so each file exists and is not empty.
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            }
            paths.add(file.getPath());
        }
        // The result carries the paths under PictureSelector's result key, in the order the names
        // were given.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PictureSelector.EXTRA_RESULT_PATHS, paths));
        idle();
    }

    /** Confirms the result dialog with this title. */
    private static void confirm(String title) {
        // Checks that the dialog shows this title before confirming it, so a different dialog
        // fails the test instead of being clicked.
        android.support.v7.app.AlertDialog dialog = latestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(title));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void clickPositive() {
        // Used for the IP page's platform AlertDialog, which ShadowAlertDialog tracks. The
        // editor's support dialogs go through latestDialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static View currentPage(ViewPager pages) {
        // Reads the view of the fragment the adapter returns for the pager's current position.
        return ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
    }

    private static java.util.List<String> rowNames(View page) {
        // column comes from AppTestBase and collects each row's name text from the IP
        // RecyclerView.
        return column((android.support.v7.widget.RecyclerView) page.findViewById(R.id.rv_ip), R.id.tv_name);
    }
}
