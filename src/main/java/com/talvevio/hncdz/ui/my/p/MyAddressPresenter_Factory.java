/*
 * Dagger Factory that builds a new MyAddressPresenter on every get call. It pulls a DataManager
 * and an RxUser from its providers, calls the @Inject constructor, then runs the members injector
 * over the new instance before returning it. create is a static shortcut for the constructor.
 */
package com.talvevio.hncdz.ui.my.p;

import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyAddressPresenter_Factory implements Factory<MyAddressPresenter> {
  private final MembersInjector<MyAddressPresenter> myAddressPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RxUser> mrxuserProvider;

  public MyAddressPresenter_Factory(
      MembersInjector<MyAddressPresenter> myAddressPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    // These null checks run only when Java assertions are enabled, so with assertions off a null
    // provider fails later, inside get.
    assert myAddressPresenterMembersInjector != null;
    this.myAddressPresenterMembersInjector = myAddressPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert mrxuserProvider != null;
    this.mrxuserProvider = mrxuserProvider;
  }

  @Override
  public MyAddressPresenter get() {
    return MembersInjectors.injectMembers(
        myAddressPresenterMembersInjector,
        new MyAddressPresenter(dataManagerProvider.get(), mrxuserProvider.get()));
  }

  public static Factory<MyAddressPresenter> create(
      MembersInjector<MyAddressPresenter> myAddressPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    return new MyAddressPresenter_Factory(
        myAddressPresenterMembersInjector, dataManagerProvider, mrxuserProvider);
  }
}
