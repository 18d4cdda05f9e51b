/*
 * Shows charging stations on an AMap map inside a parent IndexFragment, turning the device
 * location and the user's filter choices into a search and drawing the results as markers. At
 * start-up the fragment either uses a location fix that is already available or starts a one-shot
 * location request; both paths resolve the city against the system city list, record it as the
 * last location, and call setFilterOptionsCnt(null), which writes the stored filters into the
 * parent's search object and asks the presenter for stations. The presenter answers through
 * pileListSuccessCallback, which hands the list to the parent and redraws the markers, each with
 * its list index as its z-index. A marker tap reads that index back, fills a bottom popup that is
 * built on first use, and highlights the marker; map taps and bus event 20 close the popup and
 * restore the icon.
 */
package com.talvevio.hncdz.ui.main.index;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.base.BaseFragment;
import com.talvevio.hncdz.base.Constants;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.CityLatLngInfo;
import com.talvevio.hncdz.model.bean.DefaultLoacationCity;
import com.talvevio.hncdz.model.bean.FilterOptionsPub;
import com.talvevio.hncdz.model.bean.IFilterOptions;
import com.talvevio.hncdz.model.bean.PileStub;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.model.event.BusEvent;
import com.talvevio.hncdz.model.http.ImageLoader;
import com.talvevio.hncdz.pop.PopFilterPub;
import com.talvevio.hncdz.ui.city.v.CityPickerActivity;
import com.talvevio.hncdz.ui.index.p.MapFragmentContract;
import com.talvevio.hncdz.ui.index.p.MapFragmentPresenter;
import com.talvevio.hncdz.ui.web.v.WebActivity;
import com.talvevio.hncdz.util.MLog;
import com.talvevio.hncdz.util.NaviUtils;
import com.talvevio.hncdz.util.ScreenUtils;
import com.talvevio.hncdz.util.URLUtils;
import com.talvevio.hncdz.widget.toast.ToastUtils;
import com.m2.utils.FormatUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract's view callbacks and AMap's click listeners, and initMap registers this
 * instance for map and marker clicks. Every cast of getParentFragment() to IndexFragment assumes
 * this fragment is hosted there, because the search object, station list and city label all live
 * in the parent.
 */
public class MapFragment extends BaseFragment<MapFragmentPresenter> implements MapFragmentContract.View, AMap.OnMyLocationChangeListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener {
    @Inject
    RxUser rxUser;
    @Inject
    DataManager mDataManager;
    @BindView(R.id.map)
    TextureMapView mMapView;//高德地图控件
    @BindView(R.id.itv_filter)
    TextView mFilterTv;//筛选条件数
    @BindView(R.id.location_img)
    ImageView mLocationImg;//定位
    @BindView(R.id.ll_filter)
    RelativeLayout mLlFilter;
    @BindView(R.id.filter_img)
    ImageView mFilterImg;//筛选
    @BindView(R.id.map_zoom_in_img)
    ImageView mMapZoomInImg;//地图放大
    @BindView(R.id.map_zoom_out_img)
    ImageView mMapZoomOutImg;//地图缩小
    /**
     * Taken once from the map view; all camera moves and markers go through this object.
     */
    private AMap mGaodeMap;
    /**
     * The marker that currently has the highlighted icon; it is reset to the normal icon when
     * another marker is tapped or the popup is closed.
     */
    private Marker markerClick = null;
    /**
     * Replaced on each non-empty draw and left unchanged by an empty result, when the map has no
     * station markers left to index it.
     */
    private List<PileStub> mMarkerPiles;//绘制marker时的桩列表
    /**
     * Stays null until the first station marker is tapped.
     */
    private PopupWindow popupWindow;
    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static MapFragment getInstance() {
        MapFragment fragment = new MapFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        isShowLoading = false;
        initMap(savedInstanceState);
    }

    @Override
    public void initInject() {
        getFragmentComponent().inject(this);
    }

    private void initMap(@Nullable Bundle savedInstanceState) {
        // The map view must get onCreate with the saved state before getMap, so that what
        // onSaveInstanceState stored is restored.
        mMapView.onCreate(savedInstanceState);
        if (mGaodeMap == null) {
            mGaodeMap = mMapView.getMap();
        }
        UiSettings uiSettings = mGaodeMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false); //去掉高德地图的缩放标间
        // A negative bottom margin moves the logo 200 pixels below its usual place.
        uiSettings.setLogoBottomMargin(-200);

        // This path sends no location request. The city label comes from the fix, but the search's
        // city code is set only if that city matches an entry in the system city list.
        if (getLocation() != null) {//在application中获取定位位置，则快速的进行切换
            ((IndexFragment) getParentFragment()).setCity(CityPickerActivity.getCity(getLocation().getCity())+"");
            ((IndexFragment) getParentFragment()).getPileStubSearch().setLat(getLocation().getLatitude());
            ((IndexFragment) getParentFragment()).getPileStubSearch().setLng(getLocation().getLongitude());

            // Centers first and then sets zoom level 11 as a second update.
            mGaodeMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(getLocation().getLatitude(), getLocation().getLongitude())));
            mGaodeMap.moveCamera(CameraUpdateFactory.zoomTo(11));

            // When the list is missing or has no match, isFirstLocation stays true and no search
            // starts here; a later fix from the location button then runs the first-location
            // branch of the listener.
            if (mDataManager.getSystemInfoBean() != null&&!mDataManager.getSystemInfoBean().getCityList().isEmpty()) {
                currentCity = CityPickerActivity.getCityByName(mDataManager.getSystemInfoBean().getCityList(), getLocation().getCity());
                if (currentCity != null) {
                    ((IndexFragment) getParentFragment()).setCurrentCity(currentCity);
                    ((IndexFragment) getParentFragment()).getPileStubSearch().setCity(currentCity.getCode());
                    MLog.d("使用Application定位结果" + currentCity.getName() + " " + currentCity.getCode() + " " + currentCity.getGisGcj02Lat() + " " + currentCity.getGisGcj02Lng());
                    // A null argument makes the method reapply the stored filters and query
                    // stations for the city just set.
                    setFilterOptionsCnt(null);
                    // Cleared so later fixes only move the camera and the search coordinates.
                    isFirstLocation = false;
                    saveLastLocation(currentCity.getName(), currentCity.getCode(), currentCity.getGisGcj02Lat(), currentCity.getGisGcj02Lng());
                }
            }
        } else {
            // With no fix yet, city resolution and the first query happen in
            // LAMapLocationListener.
            setLocation();//开启定位
        }
        mGaodeMap.setOnMapClickListener(this);
        mGaodeMap.setOnMarkerClickListener(this);
    }
    /**
     * 记录最近一次的定位城市
     */
    private void saveLastLocation(String city, String cityCode, Double lat, Double lng) {
        // Stores the matched city's GCJ-02 center, not the device fix; the failure branch of the
        // location listener reads it back to place the camera.
        DefaultLoacationCity defaultLoacationCity = new DefaultLoacationCity();
        defaultLoacationCity.setCityCode(cityCode);
        defaultLoacationCity.setCity(city);
        defaultLoacationCity.setLng(lng);
        defaultLoacationCity.setLat(lat);
        mDataManager.setLastLoacationCity(defaultLoacationCity);
    }
    /**
     * With options, applies them directly. With null, it reads the in-memory copy on App first and
     * the persisted copy in DataManager second; onFilterClick stores the options in only one of
     * the two. With neither, the current search is sent unchanged. Every branch ends in one
     * presenter request.
     */
    public void setFilterOptionsCnt(IFilterOptions options) {
        if (options != null) {
            // The badge shows the count only when it is positive.
            if (options.getCnt() > 0) {
                mFilterTv.setVisibility(View.VISIBLE);
                mFilterTv.setText(options.getCnt() + "");
            } else {
                mFilterTv.setVisibility(View.GONE);
            }
            // Precondition: the options passed in must be a FilterOptionsPub, or this cast throws.
            FilterOptionsPub filterOptionsPub = (FilterOptionsPub) options;
            ((IndexFragment) getParentFragment()).getPileStubSearch().setHasGun(filterOptionsPub.isHasGun() ? 1 : 0);
            ((IndexFragment) getParentFragment()).getPileStubSearch().setParkingFree(filterOptionsPub.isFreeParking() ? 1 : 0);
            ((IndexFragment) getParentFragment()).getPileStubSearch().setServiceAllTime(filterOptionsPub.isServiceAllTime() ? 1 : 0);
            // Maps the kW choice to a power type and bounds. For example, kw 2 gives type 2 with
            // low 10 and high 40, and any value outside 0 to 3 gives type 0. A branch writes only
            // the bounds it lists, and the others keep their earlier values.
            if (filterOptionsPub.getKw() == 0) {
                ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerType(0);
            } else if (filterOptionsPub.getKw() == 1) {
                ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerType(1);
                ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerHigh(10);
            } else if (filterOptionsPub.getKw() == 2) {
                ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerType(2);
                ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerHigh(40);
                ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerLow(10);
            } else if (filterOptionsPub.getKw() == 3) {
                ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerType(3);
                ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerLow(40);
            } else {
                ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerType(0);
            }
            // Joins operator ids with commas, so ids 3 and 7 become "3,7"; a null or empty array
            // sends an empty string.
            if (filterOptionsPub.getCpsIds() != null && filterOptionsPub.getCpsIds().length > 0) {
                ((IndexFragment) getParentFragment()).getPileStubSearch().setOperatorId(TextUtils.join(",", filterOptionsPub.getCpsIds()));
            } else {
                ((IndexFragment) getParentFragment()).getPileStubSearch().setOperatorId("");
            }
            mPresenter.getPileListData(((IndexFragment) getParentFragment()).getPileStubSearch());
        } else {
            // In-memory options take precedence over persisted ones.
            FilterOptionsPub savedOptions = ((App)getActivity().getApplication()).getFilterOptionsPub();
            if (savedOptions == null) {
                savedOptions = mDataManager.getFilterOptionsPub();
            }
            if (savedOptions == null) {
                // With no saved filters, the search keeps whatever flags it already holds.
                mPresenter.getPileListData(((IndexFragment) getParentFragment()).getPileStubSearch());
            } else {
                if (savedOptions.getCnt() > 0) {
                    mFilterTv.setVisibility(View.VISIBLE);
                    mFilterTv.setText(savedOptions.getCnt() + "");
                } else {
                    mFilterTv.setVisibility(View.GONE);
                }
                ((IndexFragment) getParentFragment()).getPileStubSearch().setHasGun(savedOptions.isHasGun() ? 1 : 0);
                ((IndexFragment) getParentFragment()).getPileStubSearch().setParkingFree(savedOptions.isFreeParking() ? 1 : 0);
                ((IndexFragment) getParentFragment()).getPileStubSearch().setServiceAllTime(savedOptions.isServiceAllTime() ? 1 : 0);

                // The same kW mapping as the non-null branch above.
                if (savedOptions.getKw() == 0) {
                    ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerType(0);
                } else if (savedOptions.getKw() == 1) {
                    ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerType(1);
                    ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerHigh(10);
                } else if (savedOptions.getKw() == 2) {
                    ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerType(2);
                    ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerHigh(40);
                    ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerLow(10);
                } else if (savedOptions.getKw() == 3) {
                    ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerType(3);
                    ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerLow(40);
                } else {
                    ((IndexFragment) getParentFragment()).getPileStubSearch().setPowerType(0);
                }
                if (savedOptions.getCpsIds() != null && savedOptions.getCpsIds().length > 0) {
                    ((IndexFragment) getParentFragment()).getPileStubSearch().setOperatorId(TextUtils.join(",", savedOptions.getCpsIds()));
                } else {
                    ((IndexFragment) getParentFragment()).getPileStubSearch().setOperatorId("");
                }
                mPresenter.getPileListData(((IndexFragment) getParentFragment()).getPileStubSearch());
            }
        }
    }

    /**
     * The client and its options are built again on every setLocation call.
     */
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    /**
     * One listener instance is handed to each new client.
     */
    public LAMapLocationListener mLocationListener = new LAMapLocationListener();

    /**
     * Gates the city label and city-code setup in the location listener; it is cleared after the
     * first successful fix, or in initMap once a city matches.
     */
    private boolean isFirstLocation = true;
    /**
     * The device-position marker, given z-index -1 so onMarkerClick can tell it from station
     * markers.
     */
    private Marker mPositionMarker;
    /**
     * Starts as an empty object and is replaced by getCityByName results, which may be null.
     */
    CityLatLngInfo currentCity = new CityLatLngInfo();

    private class LAMapLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null callback is ignored; error code 0 means success.
            if (loc != null) {
                if (loc.getErrorCode() == 0) {//定位成功
                    MLog.d("index定位成功：" + loc.getAddress() + "   -> " + loc.getLongitude() + " " + loc.getLatitude());
                    // The fix is handed to DataManager for other readers.
                    mDataManager.setAmapLocation(loc);
                    LatLng latlngLocation = new LatLng(loc.getLatitude(), loc.getLongitude());
                    BitmapDescriptor bdLocation = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_marker_position));
                    // The z-index of -1 marks this marker for onMarkerClick; station markers use 0
                    // and up.
                    MarkerOptions markerOption = new MarkerOptions()
                            .position(latlngLocation)
                            .icon(bdLocation)
                            .zIndex(-1);
                    // Removing the previous marker keeps only one position marker on the map.
                    if (mPositionMarker != null) {
                        mPositionMarker.remove();
                    }
                    mPositionMarker = mGaodeMap.addMarker(markerOption);

                    // The camera and the search coordinates follow every successful fix, not only
                    // the first.
                    mGaodeMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(loc.getLatitude(), loc.getLongitude())));
                    mGaodeMap.moveCamera(CameraUpdateFactory.zoomTo(11));
                    ((IndexFragment) getParentFragment()).getPileStubSearch().setLat(loc.getLatitude());
                    ((IndexFragment) getParentFragment()).getPileStubSearch().setLng(loc.getLongitude());
                    if (isFirstLocation) {
                        // An empty city name sets a failure label instead.
                        if (!TextUtils.isEmpty(loc.getCity())) {
                            ((IndexFragment) getParentFragment()).setCity(CityPickerActivity.getCity(loc.getCity())+"");
                        }else{
                            ((IndexFragment) getParentFragment()).setCity("定位失败");
                        }
                        // The same city resolution as initMap; a match sets the city code, runs
                        // the first query and saves the last location.
                        if (mDataManager.getSystemInfoBean() != null&&!mDataManager.getSystemInfoBean().getCityList().isEmpty()) {
                            currentCity = CityPickerActivity.getCityByName(mDataManager.getSystemInfoBean().getCityList(), loc.getCity());
                            if (currentCity != null) {
                                ((IndexFragment) getParentFragment()).setCurrentCity(currentCity);
                                ((IndexFragment) getParentFragment()).getPileStubSearch().setCity(currentCity.getCode());
                                MLog.d("使用map定位结果" + currentCity.getName() + " " + currentCity.getCode() + " " + currentCity.getGisGcj02Lat() + " " + currentCity.getGisGcj02Lng());
                                setFilterOptionsCnt(null);
                                saveLastLocation(currentCity.getName(), currentCity.getCode(), currentCity.getGisGcj02Lat(), currentCity.getGisGcj02Lng());
                            }
                        }
                    }
                    // Cleared after the first success whether or not a city matched, unlike
                    // initMap, which clears it only on a match.
                    if (isFirstLocation) {
                         isFirstLocation = false;
                    }
                } else {//定位失败
                    // On failure only the label and camera change; the search's coordinates and
                    // city code are left as they were, and no query is sent.
                    String errText = "定位失败," + loc.getErrorCode() + ": " + loc.getErrorInfo();
                    MLog.d( ""+errText);
                    // Prefers the city saved by saveLastLocation and falls back to DataManager's
                    // default city.
                    if (mDataManager.getLastLocationCity() != null) {
                        ((IndexFragment) getParentFragment()).setCity(mDataManager.getLastLocationCity().getCity() + "");
                        mGaodeMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mDataManager.getLastLocationCity().getLat(), mDataManager.getLastLocationCity().getLng())));
                        mGaodeMap.moveCamera(CameraUpdateFactory.zoomTo(11));
                        MLog.d( "设置上次定位结果");
                    } else {
                        ((IndexFragment) getParentFragment()).setCity(mDataManager.getDefaultLocationCity().getCity() + "");
                        mGaodeMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mDataManager.getDefaultLocationCity().getLat(), mDataManager.getDefaultLocationCity().getLng())));
                        mGaodeMap.moveCamera(CameraUpdateFactory.zoomTo(11));
                        MLog.d( "设置默认城市：北京");
                    }
                }
            }
        }
    }

    /**
     * Each call destroys the previous client and builds a new one. With once-location set, the
     * client delivers a single fix to mLocationListener rather than repeating every 500 ms.
     */
    private void setLocation() {
        MLog.d( "开启定位");
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        // High-accuracy mode with address lookup, so the fix carries the city name the listener
        // needs; mock locations are rejected.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(500);
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();

    }

    @Override
    protected boolean isEventBusUsed() {
        // Registers this fragment with EventBus so that city() receives BusEvent posts.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void city(BusEvent event) {
        if (event.getBundle() != null) {
            if (event.getType() == 12) {//筛选条件变更
                setFilterOptionsCnt(null);
            } else if (event.getType() == 20) {
                closePopupIfShowing();
            }
        }
    }
    @Override
    public void pileListSuccessCallback(List<PileStub> pubPileGroup) {
        // Empties the parent's old list object before handing it the new one.
        if (((IndexFragment) getParentFragment()).getPileStubList() != null && ((IndexFragment) getParentFragment()).getPileStubList().size() > 0) {
            ((IndexFragment) getParentFragment()).getPileStubList().clear();
        }
        ((IndexFragment) getParentFragment()).setPileStubList(pubPileGroup);
        // Draws from the parent's list, which is now the list just received.
        drawMapMarker(((IndexFragment) getParentFragment()).getPileStubList());
    }

    @Override
    public void drawMapMarker(List<PileStub> pubPileGroup) {
        // Clears every overlay on the map, the device-position marker included.
        mGaodeMap.clear();
        // Precondition: the parent's current city must be set, since an empty result centers on it
        // at zoom 11.
        if (pubPileGroup == null || pubPileGroup.isEmpty()) {
            ToastUtils.showLongToast(getActivity(), "未查询到符合条件的数据");
            mGaodeMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(((IndexFragment) getParentFragment()).getCurrentCity().getGisGcj02Lat(), ((IndexFragment) getParentFragment()).getCurrentCity().getGisGcj02Lng())));
            mGaodeMap.moveCamera(CameraUpdateFactory.zoomTo(11));
            return;
        }
        // The copy keeps marker indices tied to this draw.
        mMarkerPiles = new ArrayList<PileStub>(pubPileGroup);
        // The bounds grow to include each station, so the camera can fit them all.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        ArrayList<MarkerOptions> markerOptionList = new ArrayList<MarkerOptions>();
        for (int i = 0; i < pubPileGroup.size(); i++) {
            PileStub pubPileGroupItem = pubPileGroup.get(i);
            //绘制marker，zIndex记录在列表中的位置
            BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_charge_n);
            LatLng ll = new LatLng(pubPileGroupItem.getGisGcj02Lat(), pubPileGroupItem.getGisGcj02Lng());
            // The marker's z-index doubles as its position in mMarkerPiles, the copy of the list
            // these markers are drawn from, so onMarkerClick can read it back as an index.
            MarkerOptions mo = new MarkerOptions().position(ll).icon(bd).zIndex(i);
            markerOptionList.add(mo);
            builder.include(ll);
        }
        // Adds all markers in one call.
        mGaodeMap.addMarkers(markerOptionList, true);
        // Animates to fit every station, with 10 pixels of padding.
        mGaodeMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 10));
    }

    public void closePopupIfShowing() {
        // Dismisses the popup and resets the icon only when the popup is showing; markerClick
        // keeps its reference.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            if (markerClick != null) {
                BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_charge_n);
                markerClick.setIcon(bd);
            }
        }
    }

    /**
     * 显示popupwindow
     */
    private void showPopupInfo(View v) {
        MLog.d("height----> " + v.getHeight());
        // The bottom offset clears the given view, plus the navigation bar when one exists. For
        // example, a 150 px view and a 96 px bar give 246.
        int h;
        if (ScreenUtils.hasNavBar(getActivity())) {
            MLog.d("存在虚拟键，高度为：" + ScreenUtils.getNavigationBarHeight(getActivity()));
            h = v.getHeight() + ScreenUtils.getNavigationBarHeight(getActivity());
        } else {
            MLog.d("不存在虚拟键");
            h = v.getHeight();
        }
        // With Gravity.BOTTOM, the y offset h lifts the popup above the bottom menu.
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, h);
    }

    /**
     * 初始化popupView
     */
    private void initPopup() {
        // Inflated without a parent; this one view is refilled for each station tapped.
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.item_pub_stub_group, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setAttachedInDecor exists only from API 22.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            popupWindow.setAttachedInDecor(true);
        }
        // A click listener, even a no-op one, makes the view clickable, so taps on empty parts of
        // the popup are consumed by it.
        popupWindow.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Does nothing unless both arguments are non-null. The station is tagged on the content view,
     * and the button listeners are rebound on each call so they act on this station.
     */
    private void setClickMarkerData(final PileStub pubPileGroup, Marker marker) {
        if (pubPileGroup != null && marker != null) {
            View contentView = popupWindow.getContentView();
            contentView.setTag(pubPileGroup);
            BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_charge_h);
            marker.setIcon(bd);

            // Falls back to a default drawable when the station has no thumbnail URL.
            if (!TextUtils.isEmpty(pubPileGroup.getMiniImgUrl())) {
                ImageLoader.load(getActivity(), URLUtils.getURL(pubPileGroup.getMiniImgUrl()), (ImageView) contentView.findViewById(R.id.pile_img));
            } else {
                ImageLoader.load(mContext, R.drawable.bg_img_default1, (ImageView) contentView.findViewById(R.id.pile_img));
            }
            ((TextView) contentView.findViewById(R.id.tv_name)).setText(pubPileGroup.getName());
            ((TextView) contentView.findViewById(R.id.tv_addr)).setText(pubPileGroup.getAddress());
            ((TextView) contentView.findViewById(R.id.fee_tv)).setText(pubPileGroup.getTotalFee());
            ((TextView) contentView.findViewById(R.id.tv_stub_cnt)).setText(Html.fromHtml(getActivity().getString(R.string.stub_group_item_pub, pubPileGroup.getDcIdleCnt(), pubPileGroup.getDcTotalCnt(), pubPileGroup.getAcIdleCnt(), pubPileGroup.getAcTotalCnt())));
            ((TextView) contentView.findViewById(R.id.distance_tv)).setText(FormatUtils.getBigDecimaFormat(pubPileGroup.getDistance(), 1) + "km");
            ((TextView) contentView.findViewById(R.id.pile_parking_time_tv)).setText(pubPileGroup.getServiceTime());
            // A parkingFree value of 1 shows the pile_noparking_tv view; any other value hides it.
            if (pubPileGroup.getParkingFree() == 1) {
                contentView.findViewById(R.id.pile_noparking_tv).setVisibility(View.VISIBLE);
            } else {
                contentView.findViewById(R.id.pile_noparking_tv).setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pubPileGroup.getOperatorName())) {
                contentView.findViewById(R.id.pile_operator_tv).setVisibility(View.VISIBLE);
                ((TextView) contentView.findViewById(R.id.pile_operator_tv)).setText(pubPileGroup.getOperatorName());
            } else {
                contentView.findViewById(R.id.pile_operator_tv).setVisibility(View.GONE);
            }
            contentView.findViewById(R.id.navi_l).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands both GCJ-02 and BD-09 coordinates to NaviUtils, together with the
                    // station name.
                    NaviUtils.navi(getActivity(),pubPileGroup.getGisGcj02Lat(),pubPileGroup.getGisGcj02Lng(),pubPileGroup.getGisBd09Lat(),pubPileGroup.getGisBd09Lng(),pubPileGroup.getName());
                }
            });

            contentView.findViewById(R.id.pile_detail_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WebActivity.class);
                    intent.putExtra("h5_tag", "pile_detail");
                    intent.putExtra("h5_title", "电站详情," + pubPileGroup.getName());
                    // Appends the search coordinates after the completed link, so id 42 at 30.5,
                    // 114.3 ends in "stationId=42&lat=30.5&lng=114.3".
                    intent.putExtra("h5_url", Constants.getCompleteUrlLink("/chargeStationDetails.do?stationId=" + pubPileGroup.getId()) + "&lat=" + ((IndexFragment) getParentFragment()).getPileStubSearch().getLat() + "&lng=" + ((IndexFragment) getParentFragment()).getPileStubSearch().getLng());
                    intent.putExtra("h5_need_userid", false);
                    getActivity().startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
    }

    @OnClick(R.id.location_img)
    void onLocationClick(View view) {
        // Starts a new one-shot request; the camera follows the result, but the city is set up
        // only while isFirstLocation is still true.
        ToastUtils.showLongToast(getActivity(), "正在定位...");
        setLocation();
    }

    @OnClick(R.id.ll_filter)
    void onFilterClick(View view) {
        // Opens the filter popup only after system info has loaded, since the operator list comes
        // from it; the popup is anchored at the parent's head view and preloaded with the
        // persisted options.
        if (mDataManager.getSystemInfoBean() != null) {
            PopFilterPub popFilterPub = new PopFilterPub(((IndexFragment) getParentFragment()).getHeadView(), getActivity(), new PopFilterPub.IFiletrPubPop() {
                @Override
                public void onFilterPubOkClick(FilterOptionsPub filterOptionsPub) {
                    ((App)getActivity().getApplication()).setFilterOptionsPub(filterOptionsPub.isSaveOptions() ? null : filterOptionsPub);
                    mDataManager.saveFilterOptionsPub(filterOptionsPub.isSaveOptions() ? filterOptionsPub : null);
                    setFilterOptionsCnt(filterOptionsPub);
                }

                @Override
                public void onFilterPubCancelClick() {

                }
            }, mDataManager.getFilterOptionsPub(), mDataManager.getSystemInfoBean().getCspList());
            popFilterPub.show();
        }
    }

    @OnClick(R.id.map_zoom_in_img)
    void onZoomInClick(View view) {
        // Each tap animates one zoom level in; the tap below zooms one level out.
        mGaodeMap.animateCamera(CameraUpdateFactory.zoomIn());
    }

    @OnClick(R.id.map_zoom_out_img)
    void onZoomOutClick(View view) {
        mGaodeMap.animateCamera(CameraUpdateFactory.zoomOut());
    }

    @Override
    public void onResume() {
        // The map view is shown and resumed before super.onResume.
        if (mMapView != null) {
            mMapView.setVisibility(View.VISIBLE);
            mMapView.onResume();
            MLog.d( "onResume");
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // The map view is paused after super.onPause.
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
            MLog.d( "onPause");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any location client before the map view is destroyed.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            MLog.d( "onDestroy");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Hands state to the map view; initMap restores it through mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap on empty map closes the station popup and restores the marker icon.
        closePopupIfShowing();
        MLog.d( "onMapClick");
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        MLog.d( "onMarkerClick");
        // The popup is built on the first marker tap.
        if (popupWindow == null) {
            initPopup();
        }
        // Un-highlights the previous marker only when a different one is tapped; tapping the same
        // marker again keeps its highlight.
        if (markerClick != null) {
            if (markerClick != marker) {
                BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_charge_n);
                markerClick.setIcon(bd);
            }
        }
        // Reads back the index stored as z-index; for example, the third station drawn has z-index
        // 2.0, which gives index 2.
        int postion = (int) marker.getZIndex();
        // Returning true consumes the tap, so AMap's default marker behavior does not run.
        if (postion == -1) {//位置点的索引值:-1
            return true;
        }
        // With no stored stations, no popup is shown and markerClick is not updated.
        if (mMarkerPiles != null && !mMarkerPiles.isEmpty()) {
            // This indexes the copy kept by drawMapMarker with the z-index set there, so a reload
            // of the parent's list by the list tab does not change the station a marker shows.
            PileStub markPile = mMarkerPiles.get(postion);
            setClickMarkerData(markPile, marker);
            // The popup is placed relative to the activity's frame_rg_menu view.
            showPopupInfo(getActivity().findViewById(R.id.frame_rg_menu));
            markerClick = marker;//记录点击状态
        }
        // Every station tap is consumed here.
        return true;
    }
}
