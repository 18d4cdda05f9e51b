/*
 * Robolectric tests for the profile tab and the screens it opens: account rows, profile editing,
 * addresses and pay password. my() logs an account in on the stub server, runs SplashActivity,
 * builds MainActivity from the intent the splash starts, selects the my tab and waits until the
 * shown nickname matches the server record, then returns the fragment's view for the test to
 * drive. The other helpers click and read the next started intent, reach the latest popup, count
 * requests or read fields from the server's stored user. tearDown pauses, stops and destroys
 * whichever controllers a test built, then stops the server.
 */
package com.talvevio.hncdz.ui.my;

import static com.talvevio.hncdz.TestUtil.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.model.event.BusEvent;
import com.talvevio.hncdz.ui.account.v.LoginActivity;
import com.talvevio.hncdz.ui.common.v.FrameActivity;
import com.talvevio.hncdz.ui.common.v.SplashActivity;
import com.talvevio.hncdz.ui.main.MainActivity;
import com.talvevio.hncdz.ui.my.v.*;
import com.talvevio.hncdz.ui.web.v.MyChargeRecordActivity;
import com.talvevio.hncdz.ui.web.v.WebActivity;
import com.talvevio.hncdz.util.verify.Md5;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MyTest {
    private AppServer server;
    /**
     * main is set by my(); frame is built by one test only, so either may be null at teardown.
     */
    private ActivityController<?> main, frame;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        // Both controllers are handled in one loop and a null one is skipped.
        for (ActivityController<?> c : new ActivityController<?>[] {main, frame}) {
            if (c != null) {
                c.pause().stop().destroy();
            }
        }
        stopServer(server);
    }

    /** Logs the account in, starts the app and opens the my tab. */
    private View my(String account) {
        logIn(server, account);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A one-element array lets the lambda store the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        // Building from the splash's intent gives MainActivity the same extras the app would pass.
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        main.get().findViewById(R.id.frame_rb_my).performClick();
        // The view is captured once; later polls read from this same view as data arrives.
        View v = main.get().getFragmentManager().findFragmentByTag("main_my").getView();
        // Waiting for the server's nickname proves the profile request finished before the test
        // goes on.
        waitUntil(() -> name(v).equals(user(account, "nickName")));
        return v;
    }

    private static String name(View v) {
        return ((TextView) v.findViewById(R.id.user_account_tv)).getText().toString();
    }

    private static Intent click(View v, int id) {
        v.findViewById(id).performClick();
        waitUntil(() -> true);
        return nextStarted();
    }

    private static View popup() {
        return shadowOf(App.getInstance()).getLatestPopupWindow().getContentView();
    }

    /**
     * paths() lists every request the stub server got, so the frequency is the number of profile
     * loads so far.
     */
    private int infoCalls() {
        return Collections.frequency(server.paths(), "/api/user/info");
    }

    /**
     * Returns the intent so the caller can also check its extras.
     */
    private static Intent opens(View v, int id, Class<?> cls) {
        Intent i = click(v, id);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void myTabShowsProfileAndOpensEachRow() {
        View v = my("13800000000");
        ImageView head = v.findViewById(R.id.head_img);
        waitUntil(() -> head.getDrawable() != null);
        opens(v, R.id.user_info_rl, MyInfoActivity.class);
        opens(v, R.id.use_account_rl, MyAccountActivity.class);
        String url = opens(v, R.id.use_record_rl, MyChargeRecordActivity.class).getStringExtra("h5_url");
        // The record and message pages both take the stub account's id, u1001, as accountId.
        assertTrue(url.endsWith("/h5/toChargeLogList.do?accountId=u1001"));
        opens(v, R.id.user_password_rl, MyPayPwdActivity.class);
        assertEquals("address_myaccount", opens(v, R.id.user_address_rl, MyAddressActivity.class).getStringExtra("page"));
        assertEquals("使用帮助", opens(v, R.id.user_help_rl, WebActivity.class).getStringExtra("h5_title"));
        url = opens(v, R.id.user_message_rl, WebActivity.class).getStringExtra("h5_url");
        assertTrue(url.endsWith("/h5/toMyMessageList.do?accountId=u1001"));
        opens(v, R.id.user_setting_rl, MySettingActivity.class);
        click(v, R.id.service_img);
        assertTrue(texts(popup()).contains("400-800-1234"));
        // The confirm button comes from the m2 library's popup layout, hence com.m2.R.
        Intent i = click(popup(), com.m2.R.id.text_right);
        assertEquals(Intent.ACTION_DIAL, i.getAction());
        // From the main tab the dial intent carries the hotline digits without hyphens.
        assertEquals("4008001234", i.getData().getSchemeSpecificPart());
    }

    @Test
    public void afterLogoutResumeSkipsProfileUntilEvent7() {
        View v = my("13800000000");
        int calls = infoCalls();
        click(v, R.id.login_out_tv);
        opens(popup(), com.m2.R.id.text_right, LoginActivity.class);
        // Pause then resume stands in for returning to the screen; after logout this must not
        // trigger a profile load.
        main.pause().resume();
        waitUntil(() -> true);
        assertEquals(calls, infoCalls());
        EventBus.getDefault().post(new BusEvent(7, new Bundle()));
        main.pause().resume();
        // Only after event 7 does the next resume load the profile again, exactly once more than
        // before logout.
        waitUntil(() -> infoCalls() == calls + 1);
    }

    @Test
    public void frameMyTabShowsProfileAndDialsHotline() {
        my("13800000000");
        // Built after my(), so the account is already logged in when the frame opens.
        frame = Robolectric.buildActivity(FrameActivity.class).setup();
        frame.get().findViewById(R.id.frame_rb_my).performClick();
        // The frame registers its my child under the decimal string of the R.string.tab_my
        // resource id.
        MyActivity act = (MyActivity) ((FrameActivity) frame.get()).getLocalActivityManager().getActivity(String.valueOf(R.string.tab_my));
        View v = act.getWindow().getDecorView();
        waitUntil(() -> name(v).equals("测试用户"));
        ImageView head = v.findViewById(R.id.head_img);
        waitUntil(() -> head.getDrawable() != null);
        click(v, R.id.service_img);
        Intent i = click(popup(), com.m2.R.id.text_right);
        // Unlike the main tab, the frame's dial intent keeps the hyphens in the number.
        assertEquals("400-800-1234", i.getData().getSchemeSpecificPart());
    }

    private static void type(View v, int id, String text) {
        ((TextView) v.findViewById(id)).setText(text);
    }

    private static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads one field of the user record the stub server holds for the account.
     */
    private String user(String account, String key) {
        return server.user(account).get(key).getAsString();
    }

    @Test
    public void infoSavesNicknameBirthdayAndAvatar() {
        View v = my("13800000000");
        v.findViewById(R.id.user_info_rl).performClick();
        MyInfoActivity a = follow();
        View w = a.getWindow().getDecorView();
        waitUntil(() -> texts(w).contains("测试用户"));
        assertTrue(texts(w).contains("1990-01-01"));
        // A nickname of only a space is rejected with a toast, so blank input counts as empty.
        type(w, R.id.info_nickname_edt, " ");
        a.findViewById(R.id.info_save_btn).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(w, R.id.info_nickname_edt, "小明");
        a.findViewById(R.id.info_birthday_tv).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 4 here shows as 05, giving 1991-05-06.
        d.updateDate(1991, 4, 6);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> texts(w).contains("1991-05-06"));
        a.findViewById(R.id.info_save_btn).performClick();
        waitUntil(() -> name(v).equals("小明"));
        assertEquals("1991-05-06", user("13800000000", "birthday"));
        Uri uri = Uri.parse("content://media/external/images/media/1");
        // Registers two bytes behind the content URI so the resolver can open the picked image.
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(new byte[] {1, 2}));
        a.findViewById(R.id.info_head_img).performClick();
        // Hands the image URI back as the result of the picker the avatar click started.
        shadowOf(a).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(uri));
        waitUntil(() -> !user("13800000000", "headImgUrl").isEmpty());
        // Exactly one file reached the server, and its id became the stored headImgUrl.
        assertEquals(server.fileIds(), Collections.singletonList(user("13800000000", "headImgUrl")));
        waitUntil(() -> server.paths().contains("/img/" + server.fileIds().get(0)));
        // Uploading the avatar leaves the saved nickname untouched.
        assertEquals("小明", user("13800000000", "nickName"));
        // This cache file is never created, so passing it to takeSuccess makes the upload fail
        // with a toast.
        String gone = new java.io.File(a.getCacheDir(), "gone.jpg").getPath();
        a.takeSuccess(Collections.singletonList(new com.m2.widget.takephoto.PhotoBean(gone, gone)));
        waitToast("头像上传失败");
    }

    /**
     * Builds a fresh row from the adapter for position i with no recycled view, so it reflects the
     * current data.
     */
    private static View row(Activity a, int i) {
        ListView list = a.findViewById(R.id.address_list);
        return list.getAdapter().getView(i, null, list);
    }

    private static String rowName(Activity a, int i) {
        return ((TextView) row(a, i).findViewById(R.id.addr_item_name)).getText().toString();
    }

    /**
     * Opens the address dialog through the given control, fills every field and saves; the save
     * button's root view is used to find the fields inside the dialog.
     */
    private static void address(Activity a, View open, String name, String phone, boolean isDefault) {
        open.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        View f = d.findViewById(R.id.addr_save_btn).getRootView();
        for (int id : new int[] {R.id.addr_province_edt, R.id.addr_city_edt, R.id.addr_area_edt, R.id.addr_detail_edt}) {
            type(f, id, "湖南");
        }
        type(f, R.id.addr_name_edt, name);
        type(f, R.id.addr_phone_edt, phone);
        ((android.widget.CheckBox) f.findViewById(R.id.addr_default_cb)).setChecked(isDefault);
        f.findViewById(R.id.addr_save_btn).performClick();
    }

    @Test
    public void addressesAddEditDefaultDelete() {
        View v = my("13800000000");
        v.findViewById(R.id.user_address_rl).performClick();
        MyAddressActivity a = follow();
        ListView list = a.findViewById(R.id.address_list);
        // The first save has an empty phone, so it is refused with a toast and the dialog stays
        // open for a corrected save.
        address(a, a.findViewById(R.id.address_add_btn), "张三", "", false);
        assertEquals("请填写完整地址信息", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        type(ShadowDialog.getLatestDialog().findViewById(R.id.addr_save_btn).getRootView(), R.id.addr_phone_edt, "13800000000");
        ShadowDialog.getLatestDialog().findViewById(R.id.addr_save_btn).performClick();
        waitUntil(() -> list.getCount() == 1);
        address(a, a.findViewById(R.id.address_add_btn), "李四", "13900000000", true);
        // The new default address goes to position 1 and shows the default tag.
        waitUntil(() -> list.getCount() == 2 && rowName(a, 1).equals("李四"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(row(a, 1).findViewById(R.id.addr_item_default_tag).getVisibility() == View.VISIBLE);
        address(a, row(a, 0).findViewById(R.id.addr_item_edit), "王五", "13700000000", false);
        waitUntil(() -> rowName(a, 0).equals("王五"));
        // Making row 0 default moves the flag on the server: the first address gets 1 and the
        // second 0.
        row(a, 0).findViewById(R.id.addr_item_default).performClick();
        waitUntil(() -> row(a, 1).findViewById(R.id.addr_item_default).getVisibility() == View.VISIBLE);
        assertEquals(1, server.addresses("13800000000").get(0).get("isDefault").getAsInt());
        assertEquals(0, server.addresses("13800000000").get(1).get("isDefault").getAsInt());
        row(a, 1).findViewById(R.id.addr_item_delete).performClick();
        // Deleting row 1 leaves only the edited address, both in the list and on the server.
        waitUntil(() -> list.getCount() == 1);
        assertEquals("王五", rowName(a, 0));
        assertEquals(1, server.addresses("13800000000").size());
    }

    /**
     * This account already has a pay password, so the old-password section is shown and must match
     * before the new one is saved.
     */
    @Test
    public void payPasswordModifiedAfterOldChecked() {
        View v = my("13800000000");
        v.findViewById(R.id.user_password_rl).performClick();
        MyPayPwdActivity a = follow();
        View w = a.getWindow().getDecorView();
        waitUntil(() -> a.findViewById(R.id.pwd_old_ll).isShown());
        View save = a.findViewById(R.id.pwd_save_btn);
        type(w, R.id.pwd_old_edt, "111111");
        // Save stays disabled until a new password is typed as well.
        assertFalse(save.isEnabled());
        type(w, R.id.pwd_new_edt, "888888");
        assertTrue(save.isEnabled());
        save.performClick();
        waitToast("原支付密码错误");
        type(w, R.id.pwd_old_edt, "123456");
        save.performClick();
        waitUntil(a::isFinishing);
        // The server stores the MD5 of the new password, as computed by Md5.mD5.
        assertEquals(Md5.mD5("888888"), user("13800000000", "payPassword"));
    }

    /**
     * This account has no old-password section; the new password is instead confirmed with an SMS
     * code.
     */
    @Test
    public void payPasswordSetWithSmsCode() {
        View v = my("13900000000");
        v.findViewById(R.id.user_password_rl).performClick();
        MyPayPwdActivity a = follow();
        View w = a.getWindow().getDecorView();
        TextView send = a.findViewById(R.id.pwd_send_btn);
        waitUntil(() -> texts(w).contains("13900000000"));
        assertFalse(a.findViewById(R.id.pwd_old_ll).isShown());
        server.setDown(true);
        send.performClick();
        // With the server down, the send fails with a toast and the button stays enabled for a
        // retry.
        waitToast("网络连接失败");
        assertTrue(send.isEnabled());
        server.setDown(false);
        send.performClick();
        // A successful send starts a 60-second countdown shown on the disabled button.
        waitUntil(() -> send.getText().toString().equals("60秒"));
        assertFalse(send.isEnabled());
        assertNotNull(server.lastSmsCode("13900000000"));
        type(w, R.id.pwd_code_edt, "abc");
        type(w, R.id.pwd_new_edt, "222222");
        a.findViewById(R.id.pwd_save_btn).performClick();
        waitToast("验证码错误");
        // After 59 of the 60 seconds the label reads 1 second; one more second re-enables the
        // button and restores its label.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("1秒", send.getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
        // Only the code the server last sent for this number is accepted.
        type(w, R.id.pwd_code_edt, server.lastSmsCode("13900000000"));
        a.findViewById(R.id.pwd_save_btn).performClick();
        waitUntil(a::isFinishing);
        assertEquals(Md5.mD5("222222"), user("13900000000", "payPassword"));
    }
}
