/*
 * Dagger members injector for ListFragment. It holds one provider per injected field.
 * injectMembers sets the presenter through BaseFragment_MembersInjector, then sets mRxUser and
 * mDataManager from their providers. The static inject methods each set a single field. A null
 * fragment makes injectMembers throw NullPointerException.
 */
package com.talvevio.hncdz.ui.main.index;

import com.talvevio.hncdz.base.BaseFragment_MembersInjector;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.ui.index.p.ListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListFragment_MembersInjector implements MembersInjector<ListFragment> {
    private final Provider<ListFragmentPresenter> mPresenterProvider;
    private final Provider<RxUser> mRxUserProvider;
    private final Provider<DataManager> mDataManagerProvider;

    public ListFragment_MembersInjector(Provider<ListFragmentPresenter> mPresenterProvider, Provider<RxUser> mRxUserProvider, Provider<DataManager> mDataManagerProvider) {
        // These asserts run only with assertions enabled. Without them, a null provider is
        // accepted here and fails later on get().
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mRxUserProvider != null;
        this.mRxUserProvider = mRxUserProvider;
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    /**
     * Same as calling the constructor with the three providers.
     */
    public static MembersInjector<ListFragment> create(Provider<ListFragmentPresenter> mPresenterProvider, Provider<RxUser> mRxUserProvider, Provider<DataManager> mDataManagerProvider) {
        return new ListFragment_MembersInjector(mPresenterProvider, mRxUserProvider, mDataManagerProvider);
    }

    @Override
    public void injectMembers(ListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
            instance.mRxUser = mRxUserProvider.get();
            instance.mDataManager = mDataManagerProvider.get();
        }
    }

    public static void injectMRxUser(ListFragment instance, Provider<RxUser> mRxUserProvider) {
          instance.mRxUser = mRxUserProvider.get();
    }

    public static void injectMDataManager(ListFragment instance, Provider<DataManager> mDataManagerProvider) {
          instance.mDataManager = mDataManagerProvider.get();
    }
}
