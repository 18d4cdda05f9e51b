/*
 * Fills an IndexFragment's injected fields from two providers. create is a static way to build the
 * same injector. The constructor's asserts run only when Java assertions are enabled.
 */
package com.talvevio.hncdz.ui.main.index;

import com.talvevio.hncdz.base.BaseFragment_MembersInjector;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.ui.index.p.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexFragment_MembersInjector implements MembersInjector<IndexFragment> {
  private final Provider<IndexPresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public IndexFragment_MembersInjector(
      Provider<IndexPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<IndexFragment> create(
      Provider<IndexPresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new IndexFragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(IndexFragment instance) {
    // A null fragment is rejected before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter goes through BaseFragment_MembersInjector, which receives the provider itself,
    // so it is set before mDataManager is filled.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mDataManager = mDataManagerProvider.get();
  }
}
