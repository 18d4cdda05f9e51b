/*
 * Base for a screen that hosts several child activities and shows one at a time. Within initData,
 * subclasses register children with addChild and hand over the AMLayout with setContentLayout.
 * After initData, onCreate shows the first child added if none is showing yet. setCurrent starts
 * or resumes a child through the LocalActivityManager, keyed by its id as a string, and moves that
 * child's window into the layout.
 */
package com.talvevio.hncdz.widget.tab;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 用 LocalActivityManager 在一个布局 (AMLayout) 中切换显示多个子 Activity 的窗口。
 * 子页面以 id 为 key，setCurrent 时传同一个 id。
 */
public abstract class BaseActivityGroup extends ActivityGroup {

    /**
     * LinkedHashMap keeps insertion order, which decides the child onCreate shows first. Adding an
     * existing id again replaces its entry but keeps its place.
     */
    private final Map<Integer, Child> mChildren = new LinkedHashMap<>();
    private AMLayout mContentLayout;
    /**
     * Id of the child shown now, 0 before the first one.
     */
    private int mCurrentId;
    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    public abstract void initData();

    /**
     * A subclass that returns true is registered with the default EventBus in onCreate and
     * unregistered in onDestroy.
     */
    protected boolean isEventBusUsed() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding comes after setContentView so that ButterKnife can find the views.
        mUnbinder = ButterKnife.bind(this);
        if (isEventBusUsed()) {
            EventBus.getDefault().register(this);
        }
        // Runs after binding and registration, so it can use bound views and receive events.
        initData();
        // The default tab is checked in the layout, so no listener selects it: show the first child.
        if (mCurrentId == 0 && !mChildren.isEmpty()) {
            setCurrent(mChildren.keySet().iterator().next());
        }
    }

    @Override
    protected void onDestroy() {
        if (isEventBusUsed() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    protected void setContentLayout(AMLayout layout) {
        this.mContentLayout = layout;
    }

    protected void addChild(int id, String title, Intent intent) {
        mChildren.put(id, new Child(title, intent));
    }

    /**
     * Starts (or resumes) the child activity and shows its window in the content layout.
     */
    protected void setCurrent(int id) {
        Child child = mChildren.get(id);
        // For an unknown id, or before a content layout is set, nothing happens and the current id
        // stays unchanged.
        if (child == null || mContentLayout == null) {
            return;
        }
        // The id string is the manager's key for this child, so the same id refers to the same
        // child record across calls.
        Window w = getLocalActivityManager().startActivity(String.valueOf(id), child.intent);
        if (w == null) {
            return;
        }
        View decor = w.getDecorView();
        ViewParent parent = decor.getParent();
        // A decor still attached to another parent is detached first, because addView throws for a
        // View that already has a parent.
        if (parent instanceof ViewGroup && parent != mContentLayout) {
            ((ViewGroup) parent).removeView(decor);
        }
        // Removes the previous child's window so that only one is shown.
        mContentLayout.removeAllViews();
        mContentLayout.addView(decor, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Set only after the window is in place, so a start that returns null keeps the previous
        // id.
        mCurrentId = id;
    }

    private static class Child {
        final String title;
        final Intent intent;

        Child(String title, Intent intent) {
            this.title = title;
            this.intent = intent;
        }
    }
}
