/*
 * Fills GuideActivity's injected fields from two providers: the presenter through the base
 * activity's injector and DataManager directly. Both providers are checked with assertions at
 * construction, which run only when assertions are enabled. injectMembers rejects a null activity
 * with a NullPointerException, while the static injectMDataManager sets only the DataManager field
 * and does no null check.
 */
package com.talvevio.hncdz.ui.common.v;

import com.talvevio.hncdz.base.BaseActivity_MembersInjector;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.ui.common.p.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<SplashPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public GuideActivity_MembersInjector(
      Provider<SplashPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<GuideActivity> create(
      Provider<SplashPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new GuideActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Each call asks the provider again, so whether activities share one DataManager depends on
    // the provider's scope.
    instance.mDataManager = mDataManagerProvider.get();
  }

  public static void injectMDataManager(
      GuideActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
