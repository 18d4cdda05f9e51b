/*
 * Hosts IndexFragment in its own container, adding it only when no fragment with its tag exists,
 * so a recreated activity keeps the restored instance instead of stacking a second one.
 * findViewById widens failed lookups to the outermost view above this window and then to the
 * parent activity.
 */
package com.talvevio.hncdz.ui.index.v;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.ui.main.index.IndexFragment;

/**
 * FrameActivity的首页tab（子窗口），承载IndexFragment。
 */
public class IndexActivity extends BaseActivity {
    private static final String TAG_INDEX = "index_fragment";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        if (getFragmentManager().findFragmentByTag(TAG_INDEX) == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.index_activity_container, IndexFragment.newInstance(), TAG_INDEX)
                    .commit();
        }
    }

    /**
     * 作为FrameActivity的子窗口时，底部菜单（frame_rg_menu）在父窗口里：
     * 自己找不到时，沿着decorView的父视图走到最顶层再找。
     */
    @Override
    public <T extends View> T findViewById(int id) {
        T view = super.findViewById(id);
        if (view == null && getWindow() != null) {
            View top = getWindow().getDecorView();
            ViewParent parent = top.getParent();
            // Climbs parents until one is not a View, leaving top as the outermost view of this
            // window's hierarchy.
            while (parent instanceof View) {
                top = (View) parent;
                parent = top.getParent();
            }
            view = top.findViewById(id);
            if (view == null && getParent() != null) {
                // Last fallback is the parent activity's own lookup, which may still return null.
                view = getParent().findViewById(id);
            }
        }
        return view;
    }
}
