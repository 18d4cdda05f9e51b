/*
 * Dagger factory that builds a CityPickerPresenter on each get() call. It asks the DataManager
 * provider for an instance and passes it to the constructor. It then runs the members injector on
 * the new object before returning it. create is the static entry point that wires in the two
 * dependencies.
 */
package com.talvevio.hncdz.ui.city.p;

import com.talvevio.hncdz.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CityPickerPresenter_Factory implements Factory<CityPickerPresenter> {
  private final MembersInjector<CityPickerPresenter> cityPickerPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public CityPickerPresenter_Factory(
      MembersInjector<CityPickerPresenter> cityPickerPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null dependency is stored
    // and fails later in get().
    assert cityPickerPresenterMembersInjector != null;
    this.cityPickerPresenterMembersInjector = cityPickerPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CityPickerPresenter get() {
    // Nothing is cached: each call builds a new presenter and asks the provider again.
    return MembersInjectors.injectMembers(
        cityPickerPresenterMembersInjector, new CityPickerPresenter(dataManagerProvider.get()));
  }

  public static Factory<CityPickerPresenter> create(
      MembersInjector<CityPickerPresenter> cityPickerPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new CityPickerPresenter_Factory(cityPickerPresenterMembersInjector, dataManagerProvider);
  }
}
