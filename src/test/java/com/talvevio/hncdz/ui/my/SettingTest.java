/*
 * Robolectric tests that drive the My tab's screens against a local AppServer. setUp starts the
 * server, logs in, builds MainActivity, selects the My tab and waits for its user info request;
 * each test then clicks rows and checks the screens those clicks start. Checks read titles,
 * WebView URLs, popups, toasts and dialogs through Robolectric shadows. The update test steers the
 * update check with system properties, which tearDown clears before stopping the server.
 */
package com.talvevio.hncdz.ui.my;

import static com.talvevio.hncdz.TestUtil.follow;
import static com.talvevio.hncdz.TestUtil.logIn;
import static com.talvevio.hncdz.TestUtil.nextStarted;
import static com.talvevio.hncdz.TestUtil.startServer;
import static com.talvevio.hncdz.TestUtil.stopServer;
import static com.talvevio.hncdz.TestUtil.texts;
import static com.talvevio.hncdz.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.model.bean.SystemInfoBean;
import com.talvevio.hncdz.ui.main.MainActivity;
import com.talvevio.hncdz.ui.my.v.MySettingActivity;
import com.talvevio.hncdz.ui.my.v.MyUseHelpActivity;
import com.talvevio.hncdz.ui.web.v.MyChargeRecordActivity;
import com.talvevio.hncdz.ui.web.v.WebActivity;
import com.talvevio.hncdz.util.GlideCatchUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.AppServer;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private AppServer server;
    /**
     * Built in setUp with the My tab already selected; tests open their first screen from it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // The server comes first because logIn and the activity's requests both go to it.
        server = startServer();
        logIn(server, "13800000000");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.frame_rb_my).performClick();
        // Blocks until the My tab has asked the server for the user info, so each test starts
        // after that request.
        waitUntil(() -> server.paths().contains("/api/user/info"));
    }

    @After
    public void tearDown() {
        // Cleared here so an update set by one test is not seen by the next.
        System.clearProperty("baidu.update.version");
        System.clearProperty("baidu.update.changelog");
        stopServer(server);
    }

    /**
     * T is inferred from the caller's variable, so a different started activity fails there with a
     * ClassCastException.
     */
    private <T extends Activity> T open(Activity from, int row) {
        from.findViewById(row).performClick();
        return follow();
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.titleHead)).getText().toString();
    }

    private static String url(Activity a) {
        // The URL the screen's WebView last loaded, read through its shadow.
        return shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static PopupWindow popup() {
        // The popup most recently shown anywhere in the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test // agreement and about open WebActivity with title and page; back closes
    public void settingShowsVersionAndOpensAgreementAndAbout() {
        MySettingActivity s = open(main, R.id.user_setting_rl);
        assertEquals("1.0.0", ((TextView) s.findViewById(R.id.update_tv)).getText().toString());
        WebActivity w = open(s, R.id.xieyi_rl);
        assertEquals("使用协议", title(w));
        assertEquals(server.url() + "h5/toChargeAgreement.do", url(w));
        // Both the back view and the system back key must finish the page.
        w.findViewById(R.id.back_l).performClick();
        assertTrue(w.isFinishing());
        w = open(s, R.id.about_rl);
        assertEquals("关于我们", title(w));
        assertEquals(server.url() + "h5/toaboutUs.do", url(w));
        w.onBackPressed();
        assertTrue(w.isFinishing());
    }

    @Test // the My tab's charge record page; h5_need_userid adds the user id
    public void chargeRecordAndUserIdPages() {
        MyChargeRecordActivity r = open(main, R.id.use_record_rl);
        assertEquals("充电记录", title(r));
        // The logged-in user's id goes into the query as accountId.
        assertEquals(server.url() + "h5/toChargeLogList.do?accountId=u1001", url(r));
        Intent i = new Intent().putExtra("h5_url", "http://h/p?a=1").putExtra("h5_need_userid", true);
        WebActivity w = Robolectric.buildActivity(WebActivity.class, i).setup().get();
        assertEquals("http://h/p?a=1&userId=u1001", url(w));
    }

    @Test // confirm popup: cancel keeps the cache, confirm empties it
    public void clearCacheAsksThenEmptiesGlideCache() throws Exception {
        File dir = Glide.getPhotoCacheDir(App.getInstance());
        // A 100-byte file in Glide's photo cache makes the cache non-empty, so clearing it can be
        // seen.
        Files.write(new File(dir, "x.0").toPath(), new byte[100]);
        MySettingActivity s = open(main, R.id.user_setting_rl);
        s.findViewById(R.id.clearcache_rl).performClick();
        assertEquals("提示 | 确定要清除缓存吗？ | 取消 | 确定 |", texts(popup().getContentView()));
        // text_left is 取消: the popup closes and no toast is shown.
        popup().getContentView().findViewById(R.id.text_left).performClick();
        assertFalse(popup().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        s.findViewById(R.id.clearcache_rl).performClick();
        popup().getContentView().findViewById(R.id.text_right).performClick();
        // After 确定 the folder size must be 0, followed by the 清除成功 toast.
        assertEquals(0, GlideCatchUtil.getInstance().getFolderSize());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test // no update: toast; an update: DialogUpdate with version, notes and both buttons
    public void updateRowSaysLatestOrShowsDialog() {
        MySettingActivity s = open(main, R.id.user_setting_rl);
        s.findViewById(R.id.update_rl).performClick();
        waitUntil(() -> true);
        // With no update properties set, the check only toasts and shows no dialog.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Version 1.2.0 differs from the 1.0.0 shown on the settings screen, so the next check
        // opens the update dialog.
        System.setProperty("baidu.update.version", "1.2.0");
        System.setProperty("baidu.update.changelog", "修复问题");
        // Each round runs one button, 以后再说 first and then 立即更新; both must close the dialog.
        for (int btn : new int[] {R.id.update_cancel_btn, R.id.update_ok_btn}) {
            // Reset so the toast checked below must come from this round.
            ShadowToast.reset();
            s.findViewById(R.id.update_rl).performClick();
            waitUntil(() -> true);
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("发现新版本 1.2.0 | 修复问题 | 以后再说 | 立即更新 |", texts(d.getWindow().getDecorView()));
            d.findViewById(btn).performClick();
            waitUntil(() -> true);
            assertFalse(d.isShowing());
            assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
            // Neither button finishes the settings screen.
            assertFalse(s.isFinishing());
        }
    }

    @Test // titled confirm with an empty title hides it; 呼叫 runs its callback
    public void serviceConfirmDialsNumber() {
        SystemInfoBean info = new SystemInfoBean();
        info.setTelephone("400-800-1234");
        // The service popup reads its number from this saved system info.
        App.getInstance().getDataManager().setSystemInfo(info);
        main.findViewById(R.id.service_img).performClick();
        // The popup's title is empty, so only the number and the two buttons appear.
        assertEquals("400-800-1234 | 取消 | 呼叫 |", texts(popup().getContentView()));
        popup().getContentView().findViewById(R.id.text_right).performClick();
        // The hyphens are dropped from the dial URI: 400-800-1234 becomes tel:4008001234.
        assertEquals("tel:4008001234", nextStarted().getDataString());
    }

    @Test
    public void useHelpOpensWithTitleAndBack() {
        // Built directly rather than through a row of the My tab.
        MyUseHelpActivity h = Robolectric.buildActivity(MyUseHelpActivity.class).setup().get();
        assertEquals("使用帮助", title(h));
        h.findViewById(R.id.back_l).performClick();
        assertTrue(h.isFinishing());
    }
}
