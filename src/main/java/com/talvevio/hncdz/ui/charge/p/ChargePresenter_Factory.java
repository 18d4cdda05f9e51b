/*
 * Builds ChargePresenter instances for Dagger. Each get call creates a presenter from the current
 * DataManager provider value, runs the members injector on it and returns it. create is a static
 * shortcut for the constructor.
 */
package com.talvevio.hncdz.ui.charge.p;

import com.talvevio.hncdz.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChargePresenter_Factory implements Factory<ChargePresenter> {
  /**
   * Applied to each presenter after construction.
   */
  private final MembersInjector<ChargePresenter> chargePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ChargePresenter_Factory(
      MembersInjector<ChargePresenter> chargePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Only checked when JVM assertions are enabled.
    assert chargePresenterMembersInjector != null;
    this.chargePresenterMembersInjector = chargePresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChargePresenter get() {
    // A new presenter is built on every call.
    return MembersInjectors.injectMembers(
        chargePresenterMembersInjector, new ChargePresenter(dataManagerProvider.get()));
  }

  public static Factory<ChargePresenter> create(
      MembersInjector<ChargePresenter> chargePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ChargePresenter_Factory(chargePresenterMembersInjector, dataManagerProvider);
  }
}
