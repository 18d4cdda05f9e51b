/*
 * Declares one inject overload per fragment that can be injected; DaggerFragmentComponent
 * implements each, so a new fragment needs a method in both.
 */
package com.talvevio.hncdz.base.di;

import com.talvevio.hncdz.ui.main.index.IndexFragment;
import com.talvevio.hncdz.ui.main.index.ListFragment;
import com.talvevio.hncdz.ui.main.index.MapFragment;
import com.talvevio.hncdz.ui.main.my.MyFragment;

/**
 * Injects the fragments.
 */
public interface FragmentComponent {
    void inject(IndexFragment fragment);

    void inject(MapFragment fragment);

    void inject(ListFragment fragment);

    void inject(MyFragment fragment);
}
