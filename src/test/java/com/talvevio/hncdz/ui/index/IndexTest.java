/*
 * Robolectric tests of the index screen: a map of charging stations with a popup per marker, a
 * list of the same stations, keyword search, sorting, filters and city picking. locate fakes a
 * position fix and a geocoded city. start then goes through the splash into MainActivity and takes
 * the AMap from its map view. Checks read markers and the camera from the map, row text from the
 * laid-out RecyclerView, toasts and popups from Robolectric shadows, and the last request's path
 * and form fields from the server. Loads finish off the main thread, so waits poll on marker
 * counts, row text or server paths.
 */
package com.talvevio.hncdz.ui.index;

import static com.talvevio.hncdz.TestUtil.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.overlay.constant.BundleResult;
import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.ui.city.v.CityPickerActivity;
import com.talvevio.hncdz.ui.common.v.FrameActivity;
import com.talvevio.hncdz.ui.common.v.SplashActivity;
import com.talvevio.hncdz.ui.main.MainActivity;
import com.talvevio.hncdz.ui.main.index.IndexFragment;

import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.AppServer;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {
    AppServer server;
    DataManager dm;
    MainActivity main;
    /**
     * Set by start, or from the frame's child activity in frameIndexTabShowsPopup.
     */
    AMap map;

    @Before
    public void setUp() {
        server = startServer();
        dm = App.getInstance().getDataManager();
    }

    @After
    public void tearDown() {
        stopServer(server);
    }

    /**
     * Grants fine location and gives both the location manager's last GPS fix and the AMap
     * geocoder one answer, so the app has a position and a city.
     */
    static void locate(double lat, double lng, String city) {
        App app = App.getInstance();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(lat);
        loc.setLongitude(lng);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, loc);
        Address a = new Address(Locale.CHINA);
        // The screen shows this locality without its last character: 上海市 is shown as 上海.
        a.setLocality(city);
        shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(a));
    }

    void start() {
        // Starts through the splash so system info is loaded first, as on a real start.
        Robolectric.buildActivity(SplashActivity.class).setup();
        main = follow();
        map = ((TextureMapView) main.findViewById(R.id.map)).getMap();
        waitUntil(() -> true);
    }

    void click(int id) {
        main.findViewById(id).performClick();
        // Idles once so UI work posted by the click has run; requests still need waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    String city() {
        return ((TextView) main.findViewById(R.id.index_city_tv)).getText().toString();
    }

    @Test
    public void mapLocatesShowsStationsAndPopup() {
        locate(31.2304, 121.4737, "上海市");
        start();
        // The Shanghai fix yields three markers.
        waitUntil(() -> map.getMapScreenMarkers().size() == 3);
        // The list request carries the city code 310100 and the fix's latitude. The same code is
        // saved as the last located city.
        assertEquals("310100", server.lastForm().get("city"));
        assertEquals("31.2304", server.lastForm().get("lat"));
        assertEquals("上海", city());
        assertEquals("310100", dm.getLastLocationCity().getCityCode());
        Marker second = map.getMapScreenMarkers().get(1);
        // The second marker is drawn above the others with z-index 1.
        assertEquals(1f, second.getZIndex(), 0);
        assertEquals(31.21705, map.getCameraPosition().target.latitude, 1e-6);
        assertTrue(map.performMarkerClick(second));
        // Selecting a marker switches it to the _h icon; the map click below hides the popup and
        // restores the _n icon.
        assertEquals(R.drawable.ic_map_charge_h, second.getIcon().getResourceId());
        PopupWindow pop = shadowOf(App.getInstance()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // Popup texts in layout order: name, address, prices, DC and AC free counts, opening
        // hours, operator, distance and the navigate button.
        assertEquals("陆家嘴充电站 | 上海市浦东新区世纪大道100号 | 电费1.00元/度 服务费0.60元/度 | 直流 空闲1/6 交流 空闲0/0"
                + " | 00:00-24:00 | 星星充电 | 2.7km | 导航 |", texts(pop.getContentView()));
        pop.getContentView().findViewById(R.id.navi_l).performClick();
        // Navigate starts a geo: intent with the station's coordinates.
        assertTrue(nextStarted().getDataString().startsWith("geo:31.2397,121.4998"));
        pop.getContentView().findViewById(R.id.pile_detail_rl).performClick();
        // The detail row opens the h5 page with the station id and the user's position as query
        // parameters.
        assertEquals(server.url() + "h5/chargeStationDetails.do?stationId=s7&lat=31.2304&lng=121.4737",
                nextStarted().getStringExtra("h5_url"));
        map.performMapClick(second.getPosition());
        assertFalse(pop.isShowing());
        assertEquals(R.drawable.ic_map_charge_n, second.getIcon().getResourceId());
        float zoom = map.getCameraPosition().zoom;
        click(R.id.map_zoom_in_img);
        // Each zoom button moves one level, so one in and two outs end one level below the start.
        assertEquals(zoom + 1, map.getCameraPosition().zoom, 0);
        click(R.id.map_zoom_out_img);
        click(R.id.map_zoom_out_img);
        assertEquals(zoom - 1, map.getCameraPosition().zoom, 0);
        click(R.id.location_img);
        assertEquals("正在定位...", ShadowToast.getTextOfLatestToast());
        // Relocating recentres on the fix at zoom 11.
        waitUntil(() -> map.getCameraPosition().zoom == 11f);
        assertEquals(31.2304, map.getCameraPosition().target.latitude, 1e-6);
    }

    @Test
    public void noLocationUsesLastCityElseBeijing() {
        start();
        // With no fix and no saved city, the screen falls back to Beijing and its centre.
        assertEquals("北京", city());
        assertEquals(39.9042, map.getCameraPosition().target.latitude, 1e-6);
        locate(31.2304, 121.4737, "上海市");
        click(R.id.location_img);
        // Relocating with the new fix saves Shanghai as the last located city.
        waitUntil(() -> dm.getLastLocationCity() != null);
        // Clearing both the app's location and the GPS fix makes the next start rely on the saved
        // city.
        App.getInstance().setLocation(null);
        shadowOf((LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        start();
        assertEquals("上海", city());
        assertEquals(31.2304, map.getCameraPosition().target.latitude, 1e-6);
    }

    @Test
    public void keywordSearchReloadsAndNoStationsReturnsToCity() {
        locate(39.9087, 116.4605, "北京市");
        start();
        // The Beijing fix yields five markers.
        waitUntil(() -> map.getMapScreenMarkers().size() == 5);
        // The first tap only opens the search box; later taps search its text.
        click(R.id.index_search_btn);
        TextView box = main.findViewById(R.id.index_search_edt);
        assertTrue(box.isShown());
        box.setText("朝阳");
        click(R.id.index_search_btn);
        waitUntil(() -> map.getMapScreenMarkers().size() == 2);
        // The keyword is sent as the keywords form field.
        assertEquals("朝阳", server.lastForm().get("keywords"));
        box.setText("无此站");
        click(R.id.index_search_btn);
        // A search with no results empties the map, toasts, and returns the camera to the city
        // centre at 39.9042.
        waitUntil(() -> map.getMapScreenMarkers().isEmpty());
        assertEquals("未查询到符合条件的数据", ShadowToast.getTextOfLatestToast());
        assertEquals(39.9042, map.getCameraPosition().target.latitude, 1e-6);
        // Cancel hides the box and reloads without keywords, bringing back all five markers.
        click(R.id.index_search_cancel);
        waitUntil(() -> map.getMapScreenMarkers().size() == 5);
        assertFalse(box.isShown());
        assertNull(server.lastForm().get("keywords"));
        // A second cancel with the server down toasts the network failure and leaves the five
        // markers in place.
        server.setDown(true);
        click(R.id.index_search_cancel);
        waitUntil(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, map.getMapScreenMarkers().size());
    }

    /** First switch to the list: waits for the list's own first answer (a new pile list), so that no later tap is overtaken by it. */
    void firstSwitchToList() {
        IndexFragment index = (IndexFragment) main.getFragmentManager().findFragmentByTag("main_index");
        Object mapAnswer = index.getPileStubList();
        click(R.id.index_switch_tv);
        waitUntil(() -> index.getPileStubList() != mapAnswer);
    }

    String rows() {
        RecyclerView rv = main.findViewById(R.id.pile_list_recyclerview);
        // Measures and lays out at a fixed size so rows exist and count as shown; 4000 pixels of
        // height leaves room for every row.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        return texts(rv);
    }

    @Test
    public void listShowsSortsAndOpensStations() {
        locate(39.9087, 116.4605, "北京市");
        start();
        waitUntil(() -> map.getMapScreenMarkers().size() == 5);
        map.performMarkerClick(map.getMapScreenMarkers().get(0));
        PopupWindow pop = shadowOf(App.getInstance()).getLatestPopupWindow();
        firstSwitchToList();
        // Switching to the list hides the marker popup that was open.
        assertFalse(pop.isShowing());
        // Distance order puts 国贸充电站 first. The price tap sends orderType 1 and puts 亦庄开发区充电站
        // first.
        waitUntil(() -> rows().startsWith("国贸充电站"));
        click(R.id.price_select_rl);
        waitUntil(() -> rows().startsWith("亦庄开发区充电站"));
        assertEquals("1", server.lastForm().get("orderType"));
        RecyclerView rv = main.findViewById(R.id.pile_list_recyclerview);
        rv.getChildAt(1).performClick();
        // A row click opens the station page for that row: in price order row 1 is station s2.
        assertTrue(nextStarted().getStringExtra("h5_url").contains("stationId=s2&lat=39.9087"));
        click(R.id.distance_select_rl);
        waitUntil(() -> rows().startsWith("国贸充电站"));
        assertEquals("0", server.lastForm().get("orderType"));
        click(R.id.index_search_btn);
        ((TextView) main.findViewById(R.id.index_search_edt)).setText("无此站");
        click(R.id.index_search_btn);
        // An empty result leaves only the list's empty-data row.
        waitUntil(() -> rows().equals("暂无数据 |"));
        assertEquals("未查询到符合条件的数据", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps the given ids, in order, inside the latest popup and returns that popup; with no ids it
     * only returns it.
     */
    PopupWindow filter(int... ids) {
        PopupWindow pop = shadowOf(App.getInstance()).getLatestPopupWindow();
        View v = pop.getContentView();
        for (int id : ids) {
            v.findViewById(id).performClick();
        }
        return pop;
    }

    @Test
    public void filterPicksEndpointAndKeepsOptions() {
        locate(39.9087, 116.4605, "北京市");
        start();
        waitUntil(() -> map.getMapScreenMarkers().size() == 5);
        click(R.id.ll_filter);
        // Ticks has-gun and the second power choice, then reads the operator choices shown.
        ViewGroup csp = filter(R.id.filter_has_gun, R.id.filter_kw_2).getContentView().findViewById(R.id.filter_csp_container);
        assertEquals("星星充电 | 特来电 | 国家电网 |", texts(csp));
        // The first operator is sent as operatorId 1.
        csp.getChildAt(0).performClick();
        filter(R.id.filter_ok);
        waitUntil(() -> map.getMapScreenMarkers().size() == 1);
        assertEquals("/api/stub/list", server.lastPath());
        // The full form of the filtered request: power choice 2 sends powerLow 10 and powerHigh
        // 40, and options not set are sent as 0.
        assertEquals("{city=110100, orderType=0, hasGun=1, powerLow=10, powerHigh=40, parkingFree=0, serviceAllTime=0, "
                + "lat=39.9087, lng=116.4605, operatorId=1}", server.lastForm().toString());
        // The badge counts three chosen options: has-gun, power and operator.
        assertEquals("3", ((TextView) main.findViewById(R.id.itv_filter)).getText().toString());
        // Options applied without save are not kept in DataManager.
        assertNull(dm.getFilterOptionsPub());
        firstSwitchToList();
        // The list shows the same filtered result, and its filter label carries the same count.
        waitUntil(() -> rows().equals("西单大悦城充电站 | 7.4km | 北京市西城区西单北大街131号 | 直流 空闲4/6 交流 空闲0/2 | 电费0.70元/度 服务费0.30元/度 |"));
        assertEquals("筛选(3)", ((TextView) main.findViewById(R.id.choose_select_tv)).getText().toString());
        click(R.id.choose_select_rl);
        // Reopening the filter keeps the earlier choices, so has-gun is still ticked.
        assertTrue(((CheckBox) filter().getContentView().findViewById(R.id.filter_has_gun)).isChecked());
        // Unticks has-gun, picks power 3 and saves. Save stores the options in DataManager but not
        // on App.
        filter(R.id.filter_has_gun, R.id.filter_kw_3, R.id.filter_save, R.id.filter_ok);
        // Power choice 3 uses the listHigh path with powerLow 40; choice 1 below uses listLow with
        // powerHigh 10.
        waitUntil(() -> "/api/stub/listHigh".equals(server.lastPath()));
        assertEquals("40", server.lastForm().get("powerLow"));
        assertEquals(3, dm.getFilterOptionsPub().getKw());
        assertNull(App.getInstance().getFilterOptionsPub());
        click(R.id.choose_select_rl);
        filter(R.id.filter_kw_1, R.id.filter_ok);
        waitUntil(() -> "/api/stub/listLow".equals(server.lastPath()));
        assertEquals("10", server.lastForm().get("powerHigh"));
    }

    @Test
    public void markerShowsItsOwnStationAfterListReload() {
        locate(31.2304, 121.4737, "上海市");
        start();
        waitUntil(() -> map.getMapScreenMarkers().size() == 3);
        firstSwitchToList();
        // Reorders the list, then switches back to the map with the server down. The marker must
        // still open its own station, not the row at that index in the reordered list.
        click(R.id.price_select_rl);
        waitUntil(() -> rows().startsWith("虹桥枢纽充电站"));
        server.setDown(true);
        click(R.id.index_switch_tv);
        map.performMarkerClick(map.getMapScreenMarkers().get(1));
        assertTrue(texts(shadowOf(App.getInstance()).getLatestPopupWindow().getContentView()).startsWith("陆家嘴充电站"));
    }

    String badge() {
        View v = main.findViewById(R.id.itv_filter);
        // Empty when the badge is hidden, so waits can tell no filter from a set one.
        return v.isShown() ? ((TextView) v).getText().toString() : "";
    }

    @Test
    public void filterSetInOneTabShowsInTheOther() {
        locate(39.9087, 116.4605, "北京市");
        start();
        waitUntil(() -> map.getMapScreenMarkers().size() == 5);
        firstSwitchToList();
        waitUntil(() -> rows().startsWith("国贸充电站"));
        click(R.id.index_switch_tv);
        click(R.id.ll_filter);
        filter(R.id.filter_has_gun, R.id.filter_kw_2, R.id.filter_ok);
        // A filter applied on the map tab shows as the map's badge.
        waitUntil(() -> map.getMapScreenMarkers().size() == 1 && badge().equals("2"));
        click(R.id.index_switch_tv);
        // The same filter carries over to the list: only the filtered station, with no 国贸 row.
        waitUntil(() -> rows().startsWith("西单大悦城充电站") && !rows().contains("国贸"));
        assertEquals("筛选(2)", ((TextView) main.findViewById(R.id.choose_select_tv)).getText().toString());
        click(R.id.choose_select_rl);
        // Unticking has-gun with power 3 from the list gives two markers and a badge of 1 back on
        // the map.
        filter(R.id.filter_has_gun, R.id.filter_kw_3, R.id.filter_ok);
        waitUntil(() -> rows().startsWith("国贸充电站"));
        click(R.id.index_switch_tv);
        waitUntil(() -> map.getMapScreenMarkers().size() == 2 && badge().equals("1"));
    }

    @Test
    public void cityPickReloadsMapAndList() {
        start();
        // Visits the list tab and returns before the pick, so both tabs exist for the city change
        // to reload.
        click(R.id.index_switch_tv);
        click(R.id.index_switch_tv);
        click(R.id.index_city_tv);
        // Keeps the request intent so the picker's result can be delivered to main below.
        Intent asked = shadowOf(main).peekNextStartedActivity();
        CityPickerActivity picker = follow();
        ListView lv = picker.findViewById(R.id.city_listview);
        // Hot cities first, then each letter header followed by its cities.
        assertTrue(texts(lv).startsWith("热门城市 | 北京 | 上海 | 广州 | 深圳 | B | 北京 | C | 长沙 | G | 广州 | S | 上海 |"));
        int before = server.paths().size();
        // The fifth child here picks Shanghai, as the checks below show.
        lv.getChildAt(4).findViewById(R.id.tv_item_city_listview_name).performClick();
        assertEquals(BundleResult.SUCCESS, shadowOf(picker).getResultCode());
        // Delivers the picker's result to main as the system would.
        shadowOf(main).receiveResult(asked, BundleResult.SUCCESS, shadowOf(picker).getResultIntent());
        waitUntil(() -> map.getMapScreenMarkers().size() == 3);
        assertEquals("上海", city());
        // Exactly two requests follow the pick, and the last one carries Shanghai's latitude.
        waitUntil(() -> server.paths().size() == before + 2);
        assertEquals("31.2304", server.lastForm().get("lat"));
    }

    @Test
    public void frameIndexTabShowsPopup() {
        locate(39.9087, 116.4605, "北京市");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits until the splash has loaded system info, then builds FrameActivity directly
        // instead of following the splash.
        waitUntil(() -> dm.getSystemInfoBean() != null);
        FrameActivity frame = Robolectric.buildActivity(FrameActivity.class).setup().get();
        // In FrameActivity the index screen is a child activity, so the map view is found in it.
        Activity index = frame.getLocalActivityManager().getCurrentActivity();
        map = ((TextureMapView) index.findViewById(R.id.map)).getMap();
        waitUntil(() -> map.getMapScreenMarkers().size() == 5);
        map.performMarkerClick(map.getMapScreenMarkers().get(0));
        assertTrue(shadowOf(App.getInstance()).getLatestPopupWindow().isShowing());
    }
}
