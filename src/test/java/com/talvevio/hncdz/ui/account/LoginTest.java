/*
 * Robolectric tests of login and logout against the stubbed server. setUp starts the server and
 * subscribes this instance to the default EventBus, so every BusEvent type posted during a test
 * lands in events. tearDown unregisters, destroys every activity built through open, and then
 * stops the server. Tests drive screens by setting EditText values and performing clicks. They
 * poll with waitUntil because requests finish off the main thread. They check preferences, the
 * app's user objects, the JPush alias, the event types and the server's recorded paths.
 */
package com.talvevio.hncdz.ui.account;

import static com.talvevio.hncdz.TestUtil.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.amap.api.maps.overlay.constant.PreferenceFlag;
import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.model.event.BusEvent;
import com.talvevio.hncdz.ui.account.v.LoginActivity;
import com.talvevio.hncdz.ui.common.v.FrameActivity;
import com.talvevio.hncdz.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.AppServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String ACCOUNT = "13800000000";
    private AppServer server;
    /**
     * Tests compare this to an exact list, so any extra or missing post fails them.
     */
    private final List<Integer> events = new ArrayList<>();
    /**
     * Destroyed in tearDown before stopServer, so no screen built here stays subscribed or running
     * into the next test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = startServer();
        // Must be undone in tearDown before stopServer drops the default EventBus instance this
        // registration lives in.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> c : opened) {
            c.destroy();
        }
        stopServer(server);
    }

    @Subscribe
    public void on(BusEvent event) {
        events.add(event.getType());
    }

    private Activity open(Class<? extends Activity> cls) {
        // setup drives the activity through create, start and resume; the controller just added is
        // the last in the list.
        opened.add(Robolectric.buildActivity(cls).setup());
        return opened.get(opened.size() - 1).get();
    }

    private static void submit(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.login_account_edt)).setText(account);
        ((EditText) login.findViewById(R.id.login_pwd_edt)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void loginStoresUserAndLaterCallsCarryTheSession() {
        Activity main = open(MainActivity.class);
        // With no user logged in, tapping the my tab is expected to start LoginActivity, which
        // follow then opens.
        main.findViewById(R.id.frame_rb_my).performClick();
        LoginActivity login = follow();
        submit(login, ACCOUNT, "123456");
        // The login screen finishes only after the server's answer arrives, so the checks below
        // wait for that.
        waitUntil(login::isFinishing);
        SharedPreferences prefs = main.getSharedPreferences(PreferenceFlag.FILE_NAME, 0);
        // The session stored in preferences must be the first session the server issued for this
        // account.
        assertEquals(server.sessions(ACCOUNT).get(0), prefs.getString(PreferenceFlag.SESSION, null));
        assertEquals(ACCOUNT, prefs.getString(PreferenceFlag.LOGIN_NAME, null));
        assertEquals("u1001", App.getInstance().getRxUser().getId());
        assertTrue(App.getInstance().isLoggedIn());
        assertEquals("u1001", JPushInterface.getAlias());
        // A successful login posts exactly one event, of type 3.
        assertEquals(Arrays.asList(3), events);
        main.findViewById(R.id.frame_rb_my).performClick();
        // Tapping the tab again loads user info with the stored session, so the last recorded
        // request is the user-info path.
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("测试用户"));
        assertEquals("/api/user/info", server.lastPath());
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() {
        LoginActivity login = (LoginActivity) open(LoginActivity.class);
        // An empty password is refused with a toast, without a request.
        submit(login, ACCOUNT, "");
        assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
        submit(login, " ", "123456");
        // A blank account is refused too: neither attempt so far reached the server.
        assertTrue(server.paths().isEmpty());
        submit(login, ACCOUNT, "000000");
        // A wrong password does reach the server, and the refusal toast only appears after its
        // answer.
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing() || App.getInstance().isLoggedIn());
        assertTrue(events.isEmpty());
    }

    @Test
    public void fromFramePostsTwoOnceWhenClosed() {
        // Only the from=frame extra makes closing post an event. The back tap and the finish close
        // the same screen, and a second LoginActivity without the extra posts nothing, so the list
        // holds a single 2.
        Intent intent = new Intent(App.getInstance(), LoginActivity.class).putExtra("from", "frame");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.findViewById(R.id.back_l).performClick();
        login.finish();
        open(LoginActivity.class).finish();
        assertEquals(Arrays.asList(2), events);
    }

    @Test
    public void logoutFromMyFragmentAndMyActivityClearsUser() {
        // Runs the same logout flow in both hosts; each pass logs in again because the previous
        // pass logged out.
        for (Class<? extends Activity> cls : Arrays.asList(MainActivity.class, FrameActivity.class)) {
            logIn(server, ACCOUNT);
            Activity host = open(cls);
            host.findViewById(R.id.frame_rb_my).performClick();
            // FrameActivity hosts its tabs as child activities, so the logout button is found in
            // the current child, not the host.
            Activity screen = host instanceof FrameActivity
                    ? ((FrameActivity) host).getLocalActivityManager().getCurrentActivity() : host;
            // The alias is set off the main thread; waiting for it means the logout below must
            // clear an alias that was really set.
            waitUntil(() -> "u1001".equals(JPushInterface.getAlias()));
            screen.findViewById(R.id.login_out_tv).performClick();
            // Logout first asks for confirmation in a popup, and its right-hand button confirms.
            shadowOf(App.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.text_right).performClick();
            assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertFalse(App.getInstance().isLoggedIn());
            assertNull(App.getInstance().getRxUser().getId());
            // DataManager keeps a user object after logout, with its id cleared.
            assertNull(App.getInstance().getDataManager().getUserInfo().getId());
            assertNull(JPushInterface.getAlias());
        }
    }
}
