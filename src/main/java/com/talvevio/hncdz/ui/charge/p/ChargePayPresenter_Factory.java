/*
 * Builds ChargePayPresenter instances for Dagger. Each get call constructs a new presenter from
 * the current DataManager and RxUser provider values. It then runs the members injector on that
 * presenter before returning it.
 */
package com.talvevio.hncdz.ui.charge.p;

import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChargePayPresenter_Factory implements Factory<ChargePayPresenter> {
  /**
   * Applied to every new presenter after construction.
   */
  private final MembersInjector<ChargePayPresenter> chargePayPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Supplies the RxUser passed as the presenter's second constructor argument.
   */
  private final Provider<RxUser> mRxUserProvider;

  public ChargePayPresenter_Factory(
      MembersInjector<ChargePayPresenter> chargePayPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mRxUserProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null argument is stored
    // silently.
    assert chargePayPresenterMembersInjector != null;
    this.chargePayPresenterMembersInjector = chargePayPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert mRxUserProvider != null;
    this.mRxUserProvider = mRxUserProvider;
  }

  @Override
  public ChargePayPresenter get() {
    // Both providers are queried on every call, so repeated get calls yield separate presenters
    // unless the providers themselves return shared objects.
    return MembersInjectors.injectMembers(
        chargePayPresenterMembersInjector,
        new ChargePayPresenter(dataManagerProvider.get(), mRxUserProvider.get()));
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<ChargePayPresenter> create(
      MembersInjector<ChargePayPresenter> chargePayPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mRxUserProvider) {
    return new ChargePayPresenter_Factory(
        chargePayPresenterMembersInjector, dataManagerProvider, mRxUserProvider);
  }
}
