/*
 * Fills a MyFragment's injected fields from three providers: the presenter through the base
 * fragment's injector, then RxUser and DataManager directly. The static helpers each set one field
 * for callers that inject separately.
 */
package com.talvevio.hncdz.ui.main.my;

import com.talvevio.hncdz.base.BaseFragment_MembersInjector;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.ui.my.p.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
    private final Provider<MyPresenter> mPresenterProvider;
    private final Provider<RxUser> mRxUserProvider;
    private final Provider<DataManager> mDataManagerProvider;

    public MyFragment_MembersInjector(Provider<MyPresenter> mPresenterProvider, Provider<RxUser> mRxUserProvider, Provider<DataManager> mDataManagerProvider) {
        // These asserts check for null only when assertions are enabled at run time.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mRxUserProvider != null;
        this.mRxUserProvider = mRxUserProvider;
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    public static MembersInjector<MyFragment> create(Provider<MyPresenter> mPresenterProvider, Provider<RxUser> mRxUserProvider, Provider<DataManager> mDataManagerProvider) {
        return new MyFragment_MembersInjector(mPresenterProvider, mRxUserProvider, mDataManagerProvider);
    }

    @Override
    public void injectMembers(MyFragment instance) {
        // A null fragment fails at once with a message instead of failing on the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider);
            // Each call asks the providers again, so injecting the same fragment twice can yield
            // new instances if the providers are unscoped.
            instance.mRxUser = this.mRxUserProvider.get();
            instance.mDataManager = this.mDataManagerProvider.get();
        }
    }

    public static void injectMRxUser(MyFragment instance, Provider<RxUser> mRxUserProvider) {
        instance.mRxUser = mRxUserProvider.get();
    }

    public static void injectMDataManager(MyFragment instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }
}
