/*
 * Lists the cities held in the data manager's system info, passes those flagged hot to the adapter
 * as a second list, and returns the tapped city to the caller as an activity result. The static
 * getCity and getCityByName match a located city name against such a list, tolerating a trailing 市
 * suffix.
 */
package com.talvevio.hncdz.ui.city.v;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.amap.api.maps.overlay.constant.BundleFlag;
import com.amap.api.maps.overlay.constant.BundleResult;
import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.model.bean.CityLatLngInfo;
import com.talvevio.hncdz.model.bean.SystemInfoBean;
import com.talvevio.hncdz.ui.city.p.CityPickerContract;
import com.talvevio.hncdz.widget.HeadCustomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择：系统信息里的城市列表（字母分组）+ 热门城市。
 * 选中后以 BundleResult.SUCCESS 返回，城市放在 BundleFlag.CITY_MODEL 下。
 */
public class CityPickerActivity extends BaseActivity implements CityPickerContract.View, AdaCityList.OnCityClickListener {
    private static final String CITY_SUFFIX = "市";

    private ListView mCityListView;
    private AdaCityList mCityAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    /**
     * Nothing is injected, so the inherited presenter stays unset; this screen reads its data
     * straight from App.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        HeadCustomeView headView = (HeadCustomeView) findViewById(R.id.headview);
        headView.setTitle("选择城市");
        headView.closeAct(this);

        List<CityLatLngInfo> cities = new ArrayList<>();
        SystemInfoBean systemInfo = App.getInstance().getDataManager().getSystemInfoBean();
        // With no system info or no city list the picker shows an empty list instead of failing.
        if (systemInfo != null && systemInfo.getCityList() != null) {
            cities.addAll(systemInfo.getCityList());
        }
        List<CityLatLngInfo> hotCities = new ArrayList<>();
        // Hot cities are the same objects as in the full list, so a hot city appears in both
        // sections.
        for (CityLatLngInfo city : cities) {
            if (city != null && city.isHot()) {
                hotCities.add(city);
            }
        }
        mCityListView = (ListView) findViewById(R.id.city_listview);
        mCityAdapter = new AdaCityList(this, cities, hotCities);
        mCityAdapter.setOnCityClickListener(this);
        mCityListView.setAdapter(mCityAdapter);
    }

    @Override
    public void onCityClick(CityLatLngInfo cityEntity) {
        if (cityEntity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(BundleFlag.CITY_MODEL, cityEntity);
        // IndexFragment's onActivityResult reads this extra back with getSerializableExtra and
        // casts it to CityLatLngInfo.
        setResult(BundleResult.SUCCESS, intent);
        finish();
    }

    @Override
    public void onLocateClick() {
        // Finishes without setResult, so no data comes back and IndexFragment's data null check
        // leaves its current city unchanged.
        finish();
    }

    /**
     * 定位得到的城市名转成显示用的名称：去掉末尾的“市”，null为""。
     * 例："北京市" -> "北京"
     */
    public static String getCity(String amapCity) {
        if (amapCity == null) {
            return "";
        }
        // Trimming comes before the suffix check, so " 北京市 " also becomes 北京.
        String city = amapCity.trim();
        if (city.endsWith(CITY_SUFFIX)) {
            city = city.substring(0, city.length() - CITY_SUFFIX.length());
        }
        return city;
    }

    /**
     * 按名称查城市：name或city字段等于传入名称（或去掉“市”后的名称），找不到返回null
     */
    public static CityLatLngInfo getCityByName(List<CityLatLngInfo> list, String name) {
        if (list == null || name == null || name.trim().length() == 0) {
            return null;
        }
        String fullName = name.trim();
        // Both the trimmed name and its suffix-stripped form are tried against each city's name
        // and city fields, and the first match in list order is returned.
        String shortName = getCity(fullName);
        for (CityLatLngInfo info : list) {
            if (info == null) {
                continue;
            }
            if (same(info.getName(), fullName) || same(info.getName(), shortName)
                    || same(info.getCity(), fullName) || same(info.getCity(), shortName)) {
                return info;
            }
        }
        return null;
    }

    private static boolean same(String a, String b) {
        // b is never null because both callers pass trimmed non-null names; an empty b, such as
        // "市" stripped to "", never matches, even a city whose name is empty.
        return a != null && b.length() > 0 && a.equals(b);
    }
}
