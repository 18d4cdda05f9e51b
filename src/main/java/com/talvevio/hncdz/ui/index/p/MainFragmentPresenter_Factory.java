/*
 * Creates MainFragmentPresenter instances on demand: get() asks the DataManager provider for a
 * value, passes it to the constructor, and lets the stored members injector fill the new object
 * before returning it. Nothing is cached, so each get() call yields a separate presenter.
 */
package com.talvevio.hncdz.ui.index.p;

import com.talvevio.hncdz.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainFragmentPresenter_Factory implements Factory<MainFragmentPresenter> {
  private final MembersInjector<MainFragmentPresenter> mainFragmentPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public MainFragmentPresenter_Factory(
      MembersInjector<MainFragmentPresenter> mainFragmentPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert mainFragmentPresenterMembersInjector != null;
    this.mainFragmentPresenterMembersInjector = mainFragmentPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainFragmentPresenter get() {
    // The provider's get() is invoked on every call, so whether presenters share one DataManager
    // depends on how that provider is bound.
    return MembersInjectors.injectMembers(
        mainFragmentPresenterMembersInjector, new MainFragmentPresenter(dataManagerProvider.get()));
  }

  public static Factory<MainFragmentPresenter> create(
      MembersInjector<MainFragmentPresenter> mainFragmentPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new MainFragmentPresenter_Factory(
        mainFragmentPresenterMembersInjector, dataManagerProvider);
  }
}
