/*
 * Backs a grid of hot-city names, building each cell in code as a fixed-height centred TextView
 * instead of inflating a layout, and reusing a cell whenever the grid passes back a TextView. A
 * null list behaves as an empty one.
 */
package com.talvevio.hncdz.ui.city.v;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvevio.hncdz.model.bean.CityLatLngInfo;

import java.util.List;

/**
 * 热门城市网格，每格一个城市名
 */
public class HotCityGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<CityLatLngInfo> mCities;

    public HotCityGridAdapter(Context context, List<CityLatLngInfo> cities) {
        this.mContext = context;
        this.mCities = cities;
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public CityLatLngInfo getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A recycled TextView is used as is; only new cells get layout params, size and colours,
        // which every cell shares.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(mContext);
            // 36dp converted to pixels for the current screen density, e.g. 108 px at density 3.0.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, mContext.getResources().getDisplayMetrics());
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            textView.setSingleLine(true);
        }
        CityLatLngInfo city = getItem(position);
        // Empty text instead of null for a missing city or name, so a reused cell never keeps the
        // previous city's name.
        textView.setText(city == null || city.getName() == null ? "" : city.getName());
        return textView;
    }
}
