/*
 * Keeps the app's shared data in one place: a lazily built Retrofit AppService for server calls,
 * and state that screens read across the app. The login user, session token, filter options, last
 * city and guide flag go into one private SharedPreferences file, with the beans stored as Gson
 * JSON, so they survive restarts. System info and the current recharge order live only in fields
 * and are lost with the instance. The HTTP interceptor reads the session from those preferences on
 * every request, so setUserInfo and clearUserInfo change the token header of later calls without
 * rebuilding the service.
 */
package com.talvevio.hncdz.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.overlay.constant.PreferenceFlag;
import com.google.gson.Gson;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.base.Constants;
import com.talvevio.hncdz.model.bean.DefaultLoacationCity;
import com.talvevio.hncdz.model.bean.FilterOptionsPub;
import com.talvevio.hncdz.model.bean.MoneyRechargeBean;
import com.talvevio.hncdz.model.bean.SystemInfoBean;
import com.talvevio.hncdz.model.bean.UserInfoBean;
import com.talvevio.hncdz.model.http.AppService;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's data: the server API, and what is kept between screens and runs (user, session,
 * system info, filter options, cities, guide flag, recharge order) in SharedPreferences
 * PreferenceFlag.FILE_NAME.
 */
public class DataManager {

    /**
     * These keys share the preferences file with the PreferenceFlag keys, so their strings must
     * not collide with those.
     */
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_FILTER_OPTIONS = "filter_options";

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();
    private AppService mAppService;
    private SystemInfoBean mSystemInfoBean;
    private MoneyRechargeBean mRechargeOrder;

    public DataManager(Context context) {
        mPreferences = context.getSharedPreferences(PreferenceFlag.FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Built on first use, so the server setting is read when the first request goes out.
     */
    public synchronized AppService getAppService() {
        // The check runs under the method's lock, so two threads calling at once still build only
        // one client. The instance is then kept for the life of this DataManager, so the base URL
        // and the 15 second timeouts of the first build stay in effect.
        if (mAppService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request.Builder builder = chain.request().newBuilder();
                            // The session is read on each request rather than once at build time,
                            // so a login or logout after the first call reaches the next request.
                            String session = getSession();
                            // With a null or "" session, the request goes out with no token
                            // header. header() replaces any token the call already set.
                            if (!TextUtils.isEmpty(session)) {
                                builder.header("token", session);
                            }
                            return chain.proceed(builder.build());
                        }
                    }).build();
            mAppService = new Retrofit.Builder()
                    .baseUrl(Constants.getApiUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(AppService.class);
        }
        return mAppService;
    }

    /**
     * Binds the push alias to the user; without a user the alias is removed.
     */
    public static void switchPush(Context context, String userId) {
        if (TextUtils.isEmpty(userId)) {
            JPushInterface.deleteAlias(context, 0);
        } else {
            JPushInterface.setAlias(context, 0, userId);
        }
    }

    /**
     * userInfoBean must be non-null because its account is read. All three values go into one
     * editor, so apply() writes user, login name and session together. The session comes from the
     * separate verify argument, not from the bean.
     */
    public void setUserInfo(UserInfoBean userInfoBean, String verify) {
        mPreferences.edit()
                .putString(KEY_USER_INFO, mGson.toJson(userInfoBean))
                .putString(PreferenceFlag.LOGIN_NAME, userInfoBean.getAccount())
                .putString(PreferenceFlag.SESSION, verify)
                .apply();
    }

    /**
     * Never null: an empty user when nobody is logged in.
     */
    public UserInfoBean getUserInfo() {
        // A missing key gives null, and Gson returns null for a null string; the next line turns
        // that into an empty bean.
        UserInfoBean userInfoBean = mGson.fromJson(mPreferences.getString(KEY_USER_INFO, null), UserInfoBean.class);
        return userInfoBean == null ? new UserInfoBean() : userInfoBean;
    }

    public void clearUserInfo() {
        // The login name is kept through logout. Afterwards getSession returns null and
        // getUserInfo returns an empty bean.
        mPreferences.edit().remove(KEY_USER_INFO).remove(PreferenceFlag.SESSION).apply();
    }

    public String getSession() {
        return mPreferences.getString(PreferenceFlag.SESSION, null);
    }

    /**
     * Held in memory only, so getSystemInfoBean returns null until this has been called in the
     * current process.
     */
    public void setSystemInfo(SystemInfoBean systemInfoBean) {
        mSystemInfoBean = systemInfoBean;
    }

    public SystemInfoBean getSystemInfoBean() {
        return mSystemInfoBean;
    }

    public FilterOptionsPub getFilterOptionsPub() {
        // Returns null when nothing has been saved.
        return mGson.fromJson(mPreferences.getString(KEY_FILTER_OPTIONS, null), FilterOptionsPub.class);
    }

    public void saveFilterOptionsPub(FilterOptionsPub filterOptionsPub) {
        // Putting a null value removes the key, so a later getFilterOptionsPub returns null.
        mPreferences.edit().putString(KEY_FILTER_OPTIONS,
                filterOptionsPub == null ? null : mGson.toJson(filterOptionsPub)).apply();
    }

    public DefaultLoacationCity getLastLocationCity() {
        return mGson.fromJson(mPreferences.getString(PreferenceFlag.CITY_USED, null), DefaultLoacationCity.class);
    }

    public void setLastLoacationCity(DefaultLoacationCity city) {
        mPreferences.edit().putString(PreferenceFlag.CITY_USED, mGson.toJson(city)).apply();
    }

    /**
     * Beijing, used when there is neither a location nor a last city.
     */
    public DefaultLoacationCity getDefaultLocationCity() {
        // Builds a new object on each call, so a caller may change it without affecting later
        // defaults.
        DefaultLoacationCity city = new DefaultLoacationCity();
        city.setCity("北京");
        city.setCityCode("110100");
        city.setLat(39.9042);
        city.setLng(116.4074);
        return city;
    }

    public void setAmapLocation(AMapLocation location) {
        // Kept on the App singleton, not in preferences, so it is not restored after a restart.
        App.getInstance().setLocation(location);
    }

    public boolean isNeedGuide() {
        // Defaults to true when the flag was never written, so a fresh install shows the guide
        // until setNeedGuide(false) is stored.
        return mPreferences.getBoolean(PreferenceFlag.isFirstLaunch, true);
    }

    public void setNeedGuide(boolean needGuide) {
        mPreferences.edit().putBoolean(PreferenceFlag.isFirstLaunch, needGuide).apply();
    }

    /**
     * In memory only, like the system info: null until setRechargeOrder is called, and again after
     * the process is recreated.
     */
    public MoneyRechargeBean getRechargeOrder() {
        return mRechargeOrder;
    }

    public void setRechargeOrder(MoneyRechargeBean rechargeOrder) {
        mRechargeOrder = rechargeOrder;
    }
}
