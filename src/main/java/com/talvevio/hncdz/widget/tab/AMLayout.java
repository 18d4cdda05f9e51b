/*
 * FrameLayout with only the two standard constructors; BaseActivityGroup.setCurrent fills it with
 * the current child's window decor view.
 */
package com.talvevio.hncdz.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * BaseActivityGroup 中显示当前子 Activity 窗口的容器
 */
public class AMLayout extends FrameLayout {

    public AMLayout(Context context) {
        super(context);
    }

    public AMLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
