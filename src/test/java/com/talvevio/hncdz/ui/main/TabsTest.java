/*
 * Robolectric tests for the bottom tab menu in MainActivity and FrameActivity: open() builds a
 * host, tap() clicks a menu button and reports which activity the click started, post() sends a
 * BusEvent, and tab() reads the child activity the frame currently shows. setUp starts the stub
 * AppServer and registers this test on the default EventBus before any activity exists, so every
 * event posted while a test runs lands in events through on(). tearDown undoes this in reverse and
 * also clears the static flag kept by FrameActivity.ExitHelp, so a back-press state left by one
 * test does not reach the next.
 */
package com.talvevio.hncdz.ui.main;

import static com.talvevio.hncdz.TestUtil.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.event.BusEvent;
import com.talvevio.hncdz.ui.account.v.LoginActivity;
import com.talvevio.hncdz.ui.charge.v.ChargeActivity;
import com.talvevio.hncdz.ui.common.v.FrameActivity;
import com.talvevio.hncdz.ui.index.v.IndexActivity;
import com.talvevio.hncdz.ui.main.my.MyFragment;
import com.talvevio.hncdz.ui.my.v.MyActivity;
import com.talvevio.hncdz.widget.tab.AMLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
public class TabsTest {
    /**
     * Account used both by logIn and as the text typed into the login form.
     */
    private static final String ACCOUNT = "13800000000";
    private AppServer server;
    /**
     * Set only by open(); tearDown destroys it unconditionally, so every test must call open()
     * before it ends or tearDown fails on null.
     */
    private ActivityController<? extends Activity> host;
    private RadioGroup menu;
    /**
     * Filled in arrival order by on(), so comparing it with Arrays.asList checks both which event
     * types were posted and their order.
     */
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() {
        server = startServer();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        host.destroy();
        FrameActivity.ExitHelp.setExit(false);
        stopServer(server);
    }

    /**
     * EventBus calls this for each BusEvent posted while the test is registered, including the
     * ones the test posts itself; only the type is kept.
     */
    @Subscribe
    public void on(BusEvent event) {
        events.add(event.getType());
    }

    private void open(Class<? extends Activity> cls) {
        // setup() drives the activity through create, start and resume so the layout is inflated;
        // both hosts use the same menu id, so menu works for either.
        host = Robolectric.buildActivity(cls).setup();
        menu = host.get().findViewById(R.id.frame_rg_menu);
    }

    /**
     * Returns the class name of the intent that the click started, or null when the click switched
     * content in place without starting an activity.
     */
    private String tap(int id) {
        host.get().findViewById(id).performClick();
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * The cast means this only works after open(FrameActivity.class).
     */
    private Activity tab() {
        return ((FrameActivity) host.get()).getLocalActivityManager().getCurrentActivity();
    }

    private void post(int type) {
        EventBus.getDefault().post(new BusEvent(type, new Bundle()));
    }

    /**
     * Down then up mirrors one real key press; both go to the host, which decides whether the back
     * press reaches a child.
     */
    private void back() {
        host.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void mainChargeAndMyNeedLogin() {
        // Logged out, both protected tabs start LoginActivity while the radio stays on index, the
        // my fragment is never added and no event is posted.
        open(MainActivity.class);
        assertEquals(LoginActivity.class.getName(), tap(R.id.frame_rb_charge));
        assertEquals(R.id.frame_rb_index, menu.getCheckedRadioButtonId());
        assertEquals(LoginActivity.class.getName(), tap(R.id.frame_rb_my));
        assertEquals(R.id.frame_rb_index, menu.getCheckedRadioButtonId());
        assertNull(host.get().getFragmentManager().findFragmentByTag("main_my"));
        assertTrue(events.isEmpty());
    }

    @Test
    public void mainLoggedInOpensChargeAndShowsMy() {
        // Logged in, charge is a separate screen so the radio stays on index, while my switches
        // fragments in place, hiding the index fragment and posting one event of type 7.
        logIn(server, ACCOUNT);
        open(MainActivity.class);
        assertEquals(ChargeActivity.class.getName(), tap(R.id.frame_rb_charge));
        assertEquals(R.id.frame_rb_index, menu.getCheckedRadioButtonId());
        assertNull(tap(R.id.frame_rb_my));
        FragmentManager fm = host.get().getFragmentManager();
        assertTrue(fm.findFragmentByTag("main_my") instanceof MyFragment && fm.findFragmentByTag("main_my").isVisible());
        assertTrue(fm.findFragmentByTag("main_index").isHidden());
        assertEquals(Arrays.asList(7), events);
    }

    @Test
    public void frameWithoutLoginOpensLoginThenRestoresIndex() {
        open(FrameActivity.class);
        // Clicked directly instead of through tap(), so the started intent is left for follow() to
        // turn into the login activity.
        host.get().findViewById(R.id.frame_rb_charge).performClick();
        // The radio already moved to charge, but the shown child is still the index screen until
        // login succeeds.
        assertTrue(tab() instanceof IndexActivity);
        assertEquals(R.id.frame_rb_charge, menu.getCheckedRadioButtonId());
        LoginActivity login = follow();
        assertEquals("frame", login.getIntent().getStringExtra("from"));
        ((EditText) login.findViewById(R.id.login_account_edt)).setText(ACCOUNT);
        ((EditText) login.findViewById(R.id.login_pwd_edt)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        // The login result arrives only after the request to the stub server, so the test polls
        // until the login screen finishes.
        waitUntil(login::isFinishing);
        // After a successful login from the frame, events 3 and then 2 are posted, and the frame
        // puts both the radio and the child back on index.
        assertEquals(Arrays.asList(3, 2), events);
        assertEquals(R.id.frame_rb_index, menu.getCheckedRadioButtonId());
        assertTrue(tab() instanceof IndexActivity);
    }

    @Test
    public void frameWithLoginSwitchesChildren() {
        logIn(server, ACCOUNT);
        open(FrameActivity.class);
        assertNull(tap(R.id.frame_rb_charge));
        assertTrue(tab() instanceof ChargeActivity);
        assertNull(tap(R.id.frame_rb_my));
        assertTrue(tab() instanceof MyActivity);
        AMLayout content = host.get().findViewById(R.id.frame_content);
        // The content layout holds exactly one child, the decor view of the current tab, so
        // switching removes the previous child's view instead of stacking it.
        assertTrue(content.getChildCount() == 1 && content.getChildAt(0) == tab().getWindow().getDecorView());
        assertEquals(Arrays.asList(7), events);
        assertNull(tap(R.id.frame_rb_index));
        assertTrue(tab() instanceof IndexActivity);
    }

    @Test
    public void frameEventsSelectChargeAndBackReturnsToIndex() {
        logIn(server, ACCOUNT);
        open(FrameActivity.class);
        // A posted event alone selects the charge child; back then returns to index and moves the
        // radio with it.
        post(8);
        assertTrue(tab() instanceof ChargeActivity);
        back();
        assertTrue(tab() instanceof IndexActivity);
        assertEquals(R.id.frame_rb_index, menu.getCheckedRadioButtonId());
        post(14);
        // With user info cleared, the my tab falls back to starting LoginActivity and the shown
        // child stays ChargeActivity.
        App.getInstance().getDataManager().clearUserInfo();
        assertEquals(LoginActivity.class.getName(), tap(R.id.frame_rb_my));
        assertTrue(tab() instanceof ChargeActivity);
        logIn(server, ACCOUNT);
        post(2);
        assertEquals(R.id.frame_rb_charge, menu.getCheckedRadioButtonId());
        // Each of the three posted events (8, 14, 2) is followed by an event of type 16 from the
        // app, giving this exact sequence.
        assertEquals(Arrays.asList(8, 16, 14, 16, 2, 16), events);
        back();
        // Two back presses on index end with the exit-confirmation toast rather than closing the
        // frame.
        back();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWithSearchBoxFocusedAsksBeforeClosingTheFrame() {
        open(FrameActivity.class);
        tab().findViewById(R.id.index_search_btn).performClick();
        EditText box = tab().findViewById(R.id.index_search_edt);
        box.setText("国贸");
        tab().findViewById(R.id.index_search_btn).performClick();
        // The search box holds focus, yet back still goes to the frame, which shows the toast and
        // leaves both host and child running.
        assertTrue(box.isFocused());
        back();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(host.get().isFinishing() || tab().isFinishing());
    }

    @Test
    public void mapMarkerInFrameShowsPopup() {
        DataManager dm = App.getInstance().getDataManager();
        // System info is fetched synchronously from the stub server and stored, and a location
        // with a city is set, both before the frame opens so the map screen has them at creation.
        dm.setSystemInfo(dm.getAppService().systemInfo().blockingFirst());
        AMapLocation here = new AMapLocation("gps");
        here.setCity("北京市");
        App.getInstance().setLocation(here);
        logIn(server, ACCOUNT);
        open(FrameActivity.class);
        AMap map = ((TextureMapView) tab().findViewById(R.id.map)).getMap();
        // Markers are added asynchronously after the map loads, so the test polls before clicking
        // the first one.
        waitUntil(() -> !map.getMapScreenMarkers().isEmpty());
        map.performMarkerClick(map.getMapScreenMarkers().get(0));
        assertTrue(shadowOf(App.getInstance()).getLatestPopupWindow().isShowing());
    }
}
