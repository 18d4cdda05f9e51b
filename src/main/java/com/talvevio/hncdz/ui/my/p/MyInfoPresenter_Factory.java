/*
 * Dagger Factory for MyInfoPresenter. Each get call asks the DataManager and RxUser providers for
 * instances, constructs a new presenter with them, and returns it after the members injector has
 * run on it. The static create method only wraps the constructor.
 */
package com.talvevio.hncdz.ui.my.p;

import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyInfoPresenter_Factory implements Factory<MyInfoPresenter> {
  private final MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RxUser> mrxuserProvider;

  public MyInfoPresenter_Factory(
      MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    // These checks are active only when assertions are enabled at runtime. With them off, a null
    // argument is stored here and only surfaces as a failure inside get.
    assert myInfoPresenterMembersInjector != null;
    this.myInfoPresenterMembersInjector = myInfoPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert mrxuserProvider != null;
    this.mrxuserProvider = mrxuserProvider;
  }

  @Override
  public MyInfoPresenter get() {
    return MembersInjectors.injectMembers(
        myInfoPresenterMembersInjector,
        new MyInfoPresenter(dataManagerProvider.get(), mrxuserProvider.get()));
  }

  public static Factory<MyInfoPresenter> create(
      MembersInjector<MyInfoPresenter> myInfoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    return new MyInfoPresenter_Factory(
        myInfoPresenterMembersInjector, dataManagerProvider, mrxuserProvider);
  }
}
