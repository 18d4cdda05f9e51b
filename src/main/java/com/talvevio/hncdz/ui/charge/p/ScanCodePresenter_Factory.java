/*
 * Builds ScanCodePresenter instances for Dagger. Each get call constructs a presenter from the
 * current DataManager provider value, runs the members injector on it and returns it. create is a
 * static equivalent of the constructor.
 */
package com.talvevio.hncdz.ui.charge.p;

import com.talvevio.hncdz.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScanCodePresenter_Factory implements Factory<ScanCodePresenter> {
  /**
   * Applied to each new presenter after its constructor runs.
   */
  private final MembersInjector<ScanCodePresenter> scanCodePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ScanCodePresenter_Factory(
      MembersInjector<ScanCodePresenter> scanCodePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Checked only when JVM assertions are enabled; otherwise null passes through.
    assert scanCodePresenterMembersInjector != null;
    this.scanCodePresenterMembersInjector = scanCodePresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ScanCodePresenter get() {
    // A separate presenter is created on every call.
    return MembersInjectors.injectMembers(
        scanCodePresenterMembersInjector, new ScanCodePresenter(dataManagerProvider.get()));
  }

  public static Factory<ScanCodePresenter> create(
      MembersInjector<ScanCodePresenter> scanCodePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ScanCodePresenter_Factory(scanCodePresenterMembersInjector, dataManagerProvider);
  }
}
