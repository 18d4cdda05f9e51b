/*
 * Hands out SearchPresenter instances: get() constructs a new one from the DataManager provider's
 * current value and returns it after the members injector has run on it. create offers the same
 * construction as a static call.
 */
package com.talvevio.hncdz.ui.index.p;

import com.talvevio.hncdz.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These null checks are assertions only, so under default JVM settings a null provider
    // surfaces as a NullPointerException inside get().
    assert searchPresenterMembersInjector != null;
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SearchPresenter get() {
    return MembersInjectors.injectMembers(
        searchPresenterMembersInjector, new SearchPresenter(dataManagerProvider.get()));
  }

  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new SearchPresenter_Factory(searchPresenterMembersInjector, dataManagerProvider);
  }
}
