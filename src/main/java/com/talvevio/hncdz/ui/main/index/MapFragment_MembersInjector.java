/*
 * Fills a MapFragment's injected fields from three providers. create is a static way to build the
 * same injector. The constructor's asserts run only when Java assertions are enabled. Without
 * them, a null provider shows up only when injectMembers uses it.
 */
package com.talvevio.hncdz.ui.main.index;

import com.talvevio.hncdz.base.BaseFragment_MembersInjector;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.ui.index.p.MapFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter through the base injector, then rxUser and mDataManager.
 */
public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
    /**
     * Passed whole to the base injector rather than resolved here.
     */
    private final Provider<MapFragmentPresenter> mPresenterProvider;
    private final Provider<RxUser> rxUserProvider;
    private final Provider<DataManager> mDataManagerProvider;

    public MapFragment_MembersInjector(Provider<MapFragmentPresenter> mPresenterProvider, Provider<RxUser> rxUserProvider, Provider<DataManager> mDataManagerProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert rxUserProvider != null;
        this.rxUserProvider = rxUserProvider;
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    public static MembersInjector<MapFragment> create(Provider<MapFragmentPresenter> mPresenterProvider, Provider<RxUser> rxUserProvider, Provider<DataManager> mDataManagerProvider) {
        return new MapFragment_MembersInjector(mPresenterProvider, rxUserProvider, mDataManagerProvider);
    }

    @Override
    public void injectMembers(MapFragment instance) {
        // A null fragment is rejected before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The base injector receives the provider itself rather than a presenter instance.
            BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
            // Each injection calls get() again on both providers.
            instance.rxUser = rxUserProvider.get();
            instance.mDataManager = mDataManagerProvider.get();
        }
    }
}
