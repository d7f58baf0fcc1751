/*
 * Static helpers for the app's screens: they read the login token, user ID and user-info JSON from
 * shared preferences, gate navigation on login and verification state, and request storage and
 * camera permission before opening the picture picker. Others launch the share sheet, format
 * message times and prices, and adjust the status bar, popups, keyboard and WebView. hasLogin,
 * built on getToken and getUserId, is the common check behind the jump helpers, and getUserInfo
 * supplies the verification fields they branch on. The time checks all measure from
 * getTodayZeroTimeStamp and are applied in the order setSystemMsgTime uses.
 */
package com.galdarix.ipauthorization.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.galdarix.ipauthorization.R;
import com.galdarix.ipauthorization.bean.BaseBean;
import com.galdarix.ipauthorization.bean.UserInfoBean;
import com.galdarix.ipauthorization.constant.CommonConstant;
import com.galdarix.ipauthorization.constant.SpKeyConstant;
import com.galdarix.ipauthorization.view.activity.CompanyAuthActivity;
import com.galdarix.ipauthorization.view.activity.FeedbackActivity;
import com.galdarix.ipauthorization.view.activity.LoginActivity;
import com.galdarix.ipauthorization.view.activity.MemberActivity;
import com.galdarix.ipauthorization.view.activity.PersonalAuthActivity;
import com.galdarix.ipauthorization.view.activity.VipEnterActivity;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Pattern;

public class CommonUtils {
    /**
     * A null throwable is ignored; otherwise the message is logged and the user sees only a
     * generic network-error toast, never the raw message.
     */
    public static void showExceptionMsg(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        LogUtils.e(throwable.getMessage());
        ToastUtils.showLong("网络异常");
    }

    /**
     * Logs every server message, then toasts it unless the state code is 400200 or the message is
     * empty or the literal text "null".
     */
    public static void showErrorMsg(BaseBean baseBean) {
        LogUtils.e(baseBean.getClass(), baseBean.getState_msg());
        if (CommonConstant.SUCCESS_CODE == baseBean.getState_code()) {
            //该状态码不提示
        } else if (TextUtils.isEmpty(baseBean.getState_msg()) || "null".equals(baseBean.getState_msg())) {
            //没有提示消息
        } else {
            ToastUtils.showLong(baseBean.getState_msg());
        }
    }

    public static String getToken() {
        return SPUtils.getInstance().getString(SpKeyConstant.TOKEN_KEY);
    }

    public static String getUserId() {
        return SPUtils.getInstance().getString(SpKeyConstant.USER_ID);
    }

    /**
     * Deserializes the JSON stored under USER_INFO_KEY into a new object on each call, so changes
     * to the returned bean are not saved back.
     */
    public static UserInfoBean.DataBean getUserInfo() {
        Gson gson = new Gson();
        return gson.fromJson(SPUtils.getInstance().getString(SpKeyConstant.USER_INFO_KEY), UserInfoBean.DataBean.class);
    }

    /**
     * Logged in means the stored token and the user ID are both non-empty; either one missing
     * counts as logged out.
     */
    public static boolean hasLogin() {
        return !TextUtils.isEmpty(getToken())
                && !TextUtils.isEmpty(getUserId());
    }

    /**
     * 通过edittext中的文本内容更改按钮的状态
     *
     * @param editTexts
     */
    @SuppressLint("CheckResult")
    public static void changeBtnStatus(View view, String... editTexts) {
        // all() emits one Boolean that is true only when every string is non-empty, and true when
        // no strings are passed. No scheduler is set, so the view is updated before this method
        // returns. It must be called again whenever the texts change.
        Flowable.fromArray(editTexts)
                .all(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        return !TextUtils.isEmpty(s);
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isAllNotNull) throws Exception {
                        if (isAllNotNull) {
                            view.setAlpha(1f);
                            view.setEnabled(true);
                        } else {
                            // The disabled state is shown by dimming to 70% opacity as well as by
                            // blocking clicks.
                            view.setAlpha(.7f);
                            view.setEnabled(false);
                        }
                    }
                });
    }

    /**
     * Both permission groups are requested together. The picker opens only after they are granted;
     * a denial only shows a toast, so no result ever arrives for requestCode in that case.
     */
    public static void selectPicture(final Activity activity, final int count, final int requestCode, final int aspect_ratio_x, final int aspect_ratio_y) {
        PermissionUtils permissionUtils = PermissionUtils.permission(
                PermissionConstants.STORAGE,
                PermissionConstants.CAMERA);

        permissionUtils.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                reallySelectPicture(PictureSelector.create(activity), count, aspect_ratio_x, aspect_ratio_y, requestCode);
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong("您拒绝了相关权限，不能上传图片");
            }
        }).request();
    }

    /**
     * Same permission flow as selectPicture, but the gallery opens with cropping off, so no aspect
     * ratio applies.
     */
    public static void selectPictureNoCrop(final Activity activity, final int count, final int requestCode) {
        PermissionUtils permissionUtils = PermissionUtils.permission(
                PermissionConstants.STORAGE,
                PermissionConstants.CAMERA);

        permissionUtils.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(count)// 最大图片选择数量 int
                        .compress(true)// 是否压缩 true or false
                        .enableCrop(false)// 是否裁剪 true or false
                        .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                        .forResult(requestCode);//结果回调onActivityResult code
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong("您拒绝了相关权限，不能上传图片");
            }
        }).request();
    }

    /**
     * Shared by the Activity and Fragment overloads so the picker setup stays identical; the
     * PictureSelector passed in decides who receives onActivityResult.
     */
    private static void reallySelectPicture(PictureSelector pictureSelector, int count, int aspect_ratio_x, int aspect_ratio_y, int requestCode) {
        PictureSelectionModel pictureSelectionModel = pictureSelector.openGallery(PictureMimeType.ofImage())
                .maxSelectNum(count)// 最大图片选择数量 int
                .compress(true)// 是否压缩 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .rotateEnabled(false); // 裁剪是否可旋转图片 true or false

        // A zero on either axis means no fixed ratio, leaving the crop free-form. For example 1
        // and 1 forces a square crop, while 0 and 1 does not.
        if (aspect_ratio_x != 0 && aspect_ratio_y != 0) {
            pictureSelectionModel.withAspectRatio(aspect_ratio_x, aspect_ratio_y);
        }
        pictureSelectionModel.forResult(requestCode);//结果回调onActivityResult code
    }

    /**
     * Fragment variant of selectPicture, so the picker result is routed to the fragment's
     * onActivityResult.
     */
    public static void selectPicture(final Fragment fragment, final int count, final int requestCode, final int aspect_ratio_x, final int aspect_ratio_y) {
        PermissionUtils permissionUtils = PermissionUtils.permission(
                PermissionConstants.STORAGE,
                PermissionConstants.CAMERA);

        permissionUtils.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                reallySelectPicture(PictureSelector.create(fragment), count, aspect_ratio_x, aspect_ratio_y, requestCode);
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong("您拒绝了相关权限，不能上传图片");
            }
        }).request();
    }

    /**
     * 分享的具体实现
     *
     * @param context
     * @param text    要分享的内容，同时用作标题
     * @param imgPath
     * @param url
     */
    public static void doShare(final Context context, String text, String imgPath,
                               final String url) {
        // Shares a link. text serves as both title and body, the launcher icon is the image, and
        // url is used as the title link, content link and site link.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(text);
        oks.setTitleUrl(url);

        // text是分享文本，所有平台都需要这个字段
        oks.setText(text);
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        oks.setImageData(logo);
        oks.setUrl(url);
        oks.setSite(AppUtils.getAppName());
        oks.setSiteUrl(url);
        //添加自定义的，复制链接按钮
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_copy_link);
        final String copyLink = "复制链接";
        // Adds a copy-link tile to the share panel. It puts url on the clipboard instead of
        // sharing to a platform.
        oks.setCustomerLogo(bitmap, copyLink, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("copyLink", url));

                ToastUtils.showLong("复制成功");
            }
        });
        // Each platform outcome only shows a toast; nothing is retried here.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showLong("分享失败");

            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                ToastUtils.showLong("分享成功");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showLong("分享取消");
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * On Android 7.0 and later the popup height is first set to the space between the anchor's
     * visible bottom and the screen bottom. For example, a 1920-pixel screen with the anchor
     * bottom at 400 gives 1520. Earlier versions show the popup with whatever height it already
     * has.
     */
    public static void showAsDropDown(PopupWindow window, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            window.setHeight(height);
            window.showAsDropDown(anchor, xoff, yoff);
        } else {
            window.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Requires getUserInfo to return a bean once hasLogin is true. Checks run in a fixed order:
     * login, base info, real-name submission, then review result. Only an approved review starts
     * the caller's intent; each earlier failure either redirects to the screen that fixes it or
     * stops with a toast. An account type or review result with no case here starts nothing.
     */
    public static void doJumpWithVerify(Context context, Intent intent) {
        if (!CommonUtils.hasLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        UserInfoBean.DataBean dataBean = CommonUtils.getUserInfo();
        Intent jumpIntent = new Intent();

        if (dataBean.getIsBaseinfoVerify() == 0) {
            jumpIntent.setClass(context, VipEnterActivity.class);
            ToastUtils.showLong("请先完善基本信息再操作");
        } else if (dataBean.getIsRealVerify() == 0) {
            //0未进行实名认证，1实名认证审核中，2实名认证已通过，3实名认证不通过
            switch (dataBean.getType()) {
                case 1:
                    jumpIntent.setClass(context, PersonalAuthActivity.class);
                    ToastUtils.showLong("请先进行实名认证再操作");

                    break;
                case 2:
                    jumpIntent.setClass(context, CompanyAuthActivity.class);
                    ToastUtils.showLong("请先进行实名认证再操作");
                    break;
                default:
                    return;
            }
        } else {
            // Results 1 and 3 return without starting anything, so the user stays on the current
            // screen.
            switch (dataBean.getIsRealPass()) {
                case 1:
                    ToastUtils.showLong("您的实名认证正在审核中，请在审核通过后再操作");
                    return;
                case 2:
                    //实名认证通过
                    jumpIntent = intent;
                    break;
                case 3:
                    ToastUtils.showLong("您的实名认证审核未通过，请重新提交审核资料");
                    return;
                default:
                    return;
            }
        }

        context.startActivity(jumpIntent);
    }

    public interface VerifyCallback {
        void onVerifyPass();
    }

    /**
     * Same gate as doJumpWithVerify, but an approved review runs the callback instead of starting
     * an activity; the redirect branches still start their screens.
     */
    public static void doJumpWithVerifyAndCallback(Context context, VerifyCallback verifyCallback) {
        if (!CommonUtils.hasLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        UserInfoBean.DataBean dataBean = CommonUtils.getUserInfo();
        Intent jumpIntent = new Intent();

        if (dataBean.getIsBaseinfoVerify() == 0) {
            jumpIntent.setClass(context, VipEnterActivity.class);
            ToastUtils.showLong("请先完善基本信息再操作");
        } else if (dataBean.getIsRealVerify() == 0) {
            //0未进行实名认证，1实名认证审核中，2实名认证已通过，3实名认证不通过
            switch (dataBean.getType()) {
                case 1:
                    jumpIntent.setClass(context, PersonalAuthActivity.class);
                    ToastUtils.showLong("请先进行实名认证再操作");

                    break;
                case 2:
                    jumpIntent.setClass(context, CompanyAuthActivity.class);
                    ToastUtils.showLong("请先进行实名认证再操作");
                    break;
                default:
                    return;
            }
        } else {
            switch (dataBean.getIsRealPass()) {
                case 1:
                    ToastUtils.showLong("您的实名认证正在审核中，请在审核通过后再操作");
                    return;
                case 2:
                    //实名认证通过
                    if (verifyCallback != null) {
                        verifyCallback.onVerifyPass();
                    }
                    return;
                case 3:
                    ToastUtils.showLong("您的实名认证审核未通过，请重新提交审核资料");
                    return;
                default:
                    return;
            }
        }

        context.startActivity(jumpIntent);
    }

    /**
     * Matches this process's pid against the running app processes and returns null when none
     * matches, so callers must handle a missing name.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Logged-out users are sent to login instead of feedback, and the feedback target is not
     * carried along.
     */
    public static void jump2FeedbackActivity(Context context) {
        Intent intent = new Intent();
        if (CommonUtils.hasLogin()) {
            intent.setClass(context, FeedbackActivity.class);
        } else {
            intent.setClass(context, LoginActivity.class);
        }
        context.startActivity(intent);
    }

    /**
     * userId is passed only when the member screen opens; the login redirect drops it.
     */
    public static void jump2MemberActivity(Context context, String userId) {
        Intent intent = new Intent();
        if (CommonUtils.hasLogin()) {
            intent.setClass(context, MemberActivity.class);
            intent.putExtra("userId", userId);
        } else {
            intent.setClass(context, LoginActivity.class);
        }
        context.startActivity(intent);
    }

    /**
     * 获取今日零点时间戳
     *
     * @return
     */
    public static long getTodayZeroTimeStamp() {
        // Calendar.getInstance uses the default time zone, so this gives local midnight, not UTC
        // midnight.
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        return todayStart.getTimeInMillis();
    }

    /**
     * Does nothing when no view has focus, because hiding the keyboard needs that view's window
     * token.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断是否今天的时间，
     * 如果不到10分钟，显示“刚刚”
     * 如果超过10分钟显示 "今天xx:xx"
     *
     * @param timeMillis
     * @return
     */
    public static boolean isCurrentDay(long timeMillis) {
        long curTimeMillis = System.currentTimeMillis();
        long todayStartTimeMillis = getTodayZeroTimeStamp();
        // The age must be shorter than the time since midnight and at least 10 minutes. At 15:00,
        // a 09:00 message is 6 hours old against 15 hours since midnight, so it returns true; a
        // 14:55 message is only 5 minutes old, so it returns false. A message stamped exactly at
        // midnight is not today, because the first comparison is strict.
        if ((curTimeMillis - timeMillis) < (curTimeMillis - todayStartTimeMillis) && (curTimeMillis - timeMillis) >= (10 * 60 * 1000)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否昨天消息，如果是，则显示昨天 12:35
     *
     * @param timeMillis
     * @return
     */
    public static boolean isYesterDay(long timeMillis) {
        long curTimeMillis = System.currentTimeMillis();
        long todayStartTimeMillis = getTodayZeroTimeStamp();
        long oneDayMillis = 86400000;
        // Equivalent to timeMillis lying between yesterday's midnight and today's midnight, both
        // ends included. At 15:00, a message from 20:00 yesterday is 19 hours old, which falls
        // between 15 and 39 hours, so it returns true.
        if ((curTimeMillis - timeMillis) >= (curTimeMillis - todayStartTimeMillis) && (curTimeMillis - timeMillis) <= (curTimeMillis - (todayStartTimeMillis - oneDayMillis))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 通过年份判断是否消息属于今年
     *
     * @param timeMillis
     * @return
     */
    public static boolean isCurrentYear(long timeMillis) {
        int messageYear = TimeUtils.getValueByCalendarField(timeMillis, Calendar.YEAR);
        int currentYear = TimeUtils.getValueByCalendarField(System.currentTimeMillis(), Calendar.YEAR);
        // Any message year not earlier than the current year passes, so a timestamp in a future
        // year also counts as this year.
        if (currentYear - messageYear < 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置消息通知时间
     *
     * @param textView
     * @param messageTime
     */
    public static void setSystemMsgTime(TextView textView, long messageTime) {
        // The order of checks matters. A message under 10 minutes old shows "刚刚" even across
        // midnight, for example 23:58 read at 00:03, and each later check assumes the earlier ones
        // failed. Negative ages from future timestamps also land here.
        if (System.currentTimeMillis() - messageTime < (10 * 60 * 1000)) {
            textView.setText("刚刚");
        } else if (CommonUtils.isCurrentDay(messageTime)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            textView.setText("今天 " + TimeUtils.millis2String(messageTime, dateFormat));
        } else if (CommonUtils.isYesterDay(messageTime)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            textView.setText("昨天 " + TimeUtils.millis2String(messageTime, dateFormat));
        } else if (CommonUtils.isCurrentYear(messageTime)) {
            // Within the current year the year is left out; older messages fall through to the
            // full date.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
            textView.setText(TimeUtils.millis2String(messageTime, dateFormat));
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            textView.setText(TimeUtils.millis2String(messageTime, dateFormat));
        }
    }

    public static String numberFormat(float price) {
        // The pattern always prints two decimals but drops a zero integer part: 3.1 gives "3.10"
        // and 0.5 gives ".50".
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        return decimalFormat.format(price);
    }

    /**
     * 修改statusbar的颜色
     *
     * @param mActivity
     */
    public static void setStatusBar(Activity mActivity) {
        // On 5.0 and later, content is laid out under the status bar, which gets a solid colour
        // from status_bar_color. On 4.4 only a translucent status bar is requested. From 6.0 the
        // same layout flags are applied again after either branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//1、LOLLIPOP版本
            View decorView = mActivity.getWindow().getDecorView();
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //设置状态栏、导航栏颜色
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mActivity.getWindow().setStatusBarColor(mActivity.getResources().getColor(R.color.status_bar_color));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//2、5.0以下4.4以上版本
            WindowManager.LayoutParams localLayoutParams = mActivity.getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * JavaScript is enabled and the HTML is loaded with no base URL, so relative links and image
     * paths in it have no base to resolve against.
     */
    public static void showRichTextWithImgAuto(WebView mWebView, String html) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

    }

    /**
     * 判断股数的合法性
     * 要求如下：（1）数字不能以0开头，最多包含两位小数
     * （2）大于等于2，小于等于100的数字可以输入
     *
     * @param shares
     * @return true表示合法，
     */
    public static boolean isShareNumLegal(String shares) {
        Pattern pattern = Pattern.compile("^(-?\\d+)(\\.\\d{1,2})?$");  //最多两位小数的数字的正则表达式
        // Checked before the regex, so values such as "0.5" or "05" fail even though the pattern
        // would accept them.
        if (shares.startsWith("0")) {
            return false;
        }
        // The pattern allows an optional minus sign and up to two decimals; the range check then
        // keeps 2 to 100 inclusive. For example "2.50" passes, while "100.5" and "1.999" fail.
        if (pattern.matcher(shares).matches()) {
            float sharesNum = Float.parseFloat(shares);
            if (sharesNum >= 2 && sharesNum <= 100) {
                return true;
            }
        }
        return false;
    }
}
