/*
 * Pager adapter over a fixed list of ready-made Views. Each page is the list entry itself, added
 * to the pager when created and removed when destroyed.
 */
package com.talvevio.hncdz.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 每页显示一个现成的 View
 */
public class FocusImgPagerAdapter extends PagerAdapter {

    private List<View> mViews;

    /**
     * context is not kept. The list is held as given, so changing it requires
     * notifyDataSetChanged.
     */
    public FocusImgPagerAdapter(Context context, List<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the View itself as the page key, so comparing by identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A View can have only one parent, so an entry must not be attached elsewhere when its
        // page is created.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
