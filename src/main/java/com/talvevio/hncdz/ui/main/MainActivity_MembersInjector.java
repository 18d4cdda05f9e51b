/*
 * Sets MainActivity's mDataManager field from its provider, calling get once per injectMembers
 * call; create is the factory a component uses. The assignment compiles only while that field is
 * non-private and stays in this package.
 */
package com.talvevio.hncdz.ui.main;

import com.talvevio.hncdz.model.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * MainActivity extends the raw BaseActivity and has no presenter, so only mDataManager is
 * injected.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  public MainActivity_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<DataManager> mDataManagerProvider) {
    return new MainActivity_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mDataManager = mDataManagerProvider.get();
  }
}
