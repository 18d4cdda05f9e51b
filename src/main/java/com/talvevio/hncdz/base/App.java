/*
 * Holds the process-wide state the screens share: a static handle to itself, the screen size, one
 * DataManager and one RxUser, plus a filter choice and the last location, both kept only in
 * memory. All of these are set up in or after onCreate, so before it runs getInstance and the
 * getters return null and the sizes are -1.
 */
package com.talvevio.hncdz.base;

import android.app.Application;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.amap.api.location.AMapLocation;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.FilterOptionsPub;
import com.talvevio.hncdz.model.bean.RxUser;

/**
 * The application: screen size, the login state, the session-only filter options, the last
 * location, and the app-wide DataManager and RxUser.
 */
public class App extends Application {

    private static App instance;
    public static int SCREEN_WIDTH = -1;
    public static int SCREEN_HEIGHT = -1;

    private DataManager mDataManager;
    private RxUser mRxUser;
    /**
     * Filter options kept for this run only (not saved).
     */
    private FilterOptionsPub mFilterOptionsPub;
    private AMapLocation mLocation;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        SCREEN_WIDTH = dm.widthPixels;
        SCREEN_HEIGHT = dm.heightPixels;
        mDataManager = new DataManager(this);
        // Built after DataManager because RxUser is constructed from it.
        mRxUser = new RxUser(mDataManager);
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public RxUser getRxUser() {
        return mRxUser;
    }

    public boolean isLoggedIn() {
        // Both a session and a user id must be non-empty; TextUtils.isEmpty counts null as empty,
        // so either one missing means logged out.
        return !TextUtils.isEmpty(mDataManager.getSession()) && !TextUtils.isEmpty(mRxUser.getId());
    }

    public FilterOptionsPub getFilterOptionsPub() {
        return mFilterOptionsPub;
    }

    public void setFilterOptionsPub(FilterOptionsPub filterOptionsPub) {
        mFilterOptionsPub = filterOptionsPub;
    }

    public AMapLocation getLocation() {
        return mLocation;
    }

    public void setLocation(AMapLocation location) {
        // Only the latest location is kept; BaseFragment.getLocation reads it back.
        mLocation = location;
    }
}
