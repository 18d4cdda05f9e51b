/*
 * Dagger Factory for MyPresenter. get creates a fresh presenter on every call from the current
 * provider values and passes it through the members injector, while create is a static wrapper
 * around the constructor.
 */
package com.talvevio.hncdz.ui.my.p;

import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
  private final MembersInjector<MyPresenter> myPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RxUser> mrxuserProvider;

  public MyPresenter_Factory(
      MembersInjector<MyPresenter> myPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    // The assert checks do nothing unless assertions are enabled, so a null provider would only
    // show up as a NullPointerException when get calls it.
    assert myPresenterMembersInjector != null;
    this.myPresenterMembersInjector = myPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert mrxuserProvider != null;
    this.mrxuserProvider = mrxuserProvider;
  }

  @Override
  public MyPresenter get() {
    return MembersInjectors.injectMembers(
        myPresenterMembersInjector,
        new MyPresenter(dataManagerProvider.get(), mrxuserProvider.get()));
  }

  public static Factory<MyPresenter> create(
      MembersInjector<MyPresenter> myPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    return new MyPresenter_Factory(myPresenterMembersInjector, dataManagerProvider, mrxuserProvider);
  }
}
