/*
 * Fills the injectable fields of a SplashActivity from three providers held since construction.
 * injectMembers first rejects a null target, then passes the presenter provider to the base
 * activity's injector and assigns mRxUser and mDataManager directly, reading each provider at
 * injection time. The static injectMRxUser and injectMDataManager helpers each set one field from
 * a caller-supplied provider, without the null check.
 */
package com.talvevio.hncdz.ui.common.v;

import com.talvevio.hncdz.base.BaseActivity_MembersInjector;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.ui.common.p.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector
    implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> mPresenterProvider;

  private final Provider<RxUser> mRxUserProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashPresenter> mPresenterProvider,
      Provider<RxUser> mRxUserProvider,
      Provider<DataManager> mDataManagerProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails later when get() is called on it.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mRxUserProvider != null;
    this.mRxUserProvider = mRxUserProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> mPresenterProvider,
      Provider<RxUser> mRxUserProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new SplashActivity_MembersInjector(
        mPresenterProvider, mRxUserProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is handled through the base activity's injector rather than assigned
    // here, while the two fields declared on SplashActivity are set directly below.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mRxUser = mRxUserProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMRxUser(
      SplashActivity instance, Provider<RxUser> mRxUserProvider) {
    instance.mRxUser = mRxUserProvider.get();
  }

  public static void injectMDataManager(
      SplashActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
