/*
 * Adds nothing beyond ViewPager's two constructors, so it behaves exactly like ViewPager; the
 * attribute constructor lets layouts inflate it.
 */
package com.talvevio.hncdz.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 引导页使用的 ViewPager
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
