/*
 * Injects MyRechargeActivity's fields for Dagger, holding one Provider for each. injectMembers
 * sets the base activity's presenter through BaseActivity_MembersInjector, then mDataManager and
 * mRxUser from their providers; the static helpers each set a single field.
 */
package com.talvevio.hncdz.ui.my.v;

import com.talvevio.hncdz.base.BaseActivity_MembersInjector;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.ui.my.p.BalancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRechargeActivity_MembersInjector
        implements MembersInjector<MyRechargeActivity> {
    private final Provider<BalancePresenter> mPresenterProvider;
    private final Provider<DataManager> mDataManagerProvider;
    private final Provider<RxUser> mRxUserProvider;

    /**
     * The asserts check only when Java assertions are enabled; otherwise a null provider is stored
     * and fails later at get().
     */
    public MyRechargeActivity_MembersInjector(
            Provider<BalancePresenter> mPresenterProvider,
            Provider<DataManager> mDataManagerProvider,
            Provider<RxUser> mRxUserProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mDataManagerProvider != null;
        this.mDataManagerProvider = mDataManagerProvider;
        assert mRxUserProvider != null;
        this.mRxUserProvider = mRxUserProvider;
    }

    public static MembersInjector<MyRechargeActivity> create(
            Provider<BalancePresenter> mPresenterProvider,
            Provider<DataManager> mDataManagerProvider,
            Provider<RxUser> mRxUserProvider) {
        return new MyRechargeActivity_MembersInjector(
                mPresenterProvider, mDataManagerProvider, mRxUserProvider);
    }

    @Override
    public void injectMembers(MyRechargeActivity instance) {
        // A null activity throws before any provider is called, so no field is left half set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter set here is replaced by the one MyRechargeActivity builds in onViewCreated
        // right after initInject.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        instance.mDataManager = mDataManagerProvider.get();
        instance.mRxUser = mRxUserProvider.get();
    }

    public static void injectMDataManager(
            MyRechargeActivity instance, Provider<DataManager> mDataManagerProvider) {
        instance.mDataManager = mDataManagerProvider.get();
    }

    public static void injectMRxUser(
            MyRechargeActivity instance, Provider<RxUser> mRxUserProvider) {
        instance.mRxUser = mRxUserProvider.get();
    }
}
