/*
 * Produces MapFragmentPresenter objects by constructing one with a freshly requested DataManager,
 * then injecting its members through the stored injector and returning that same object. The
 * factory keeps no instance between calls, and create simply wraps the constructor.
 */
package com.talvevio.hncdz.ui.index.p;

import com.talvevio.hncdz.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MapFragmentPresenter_Factory implements Factory<MapFragmentPresenter> {
  private final MembersInjector<MapFragmentPresenter> mapFragmentPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public MapFragmentPresenter_Factory(
      MembersInjector<MapFragmentPresenter> mapFragmentPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These assertions guard against null collaborators only when assertions are enabled;
    // otherwise nothing is checked here.
    assert mapFragmentPresenterMembersInjector != null;
    this.mapFragmentPresenterMembersInjector = mapFragmentPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MapFragmentPresenter get() {
    // Order matters: the constructor runs first and injection second, so injected members are
    // still absent while the constructor runs.
    return MembersInjectors.injectMembers(
        mapFragmentPresenterMembersInjector, new MapFragmentPresenter(dataManagerProvider.get()));
  }

  public static Factory<MapFragmentPresenter> create(
      MembersInjector<MapFragmentPresenter> mapFragmentPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new MapFragmentPresenter_Factory(mapFragmentPresenterMembersInjector, dataManagerProvider);
  }
}
