/*
 * Builds MyPwdPresenter instances for dependency injection. It reads a DataManager and an RxUser
 * from their providers, passes them to the presenter's constructor, then runs the members injector
 * on the result. The static create mirrors the constructor. The asserts run only when assertions
 * are enabled.
 */
package com.talvevio.hncdz.ui.my.p;

import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory: each get() returns a new MyPwdPresenter after members injection.
 */
public final class MyPwdPresenter_Factory implements Factory<MyPwdPresenter> {
  /**
   * Runs after construction, so any member-injected fields are set after the constructor's two
   * arguments.
   */
  private final MembersInjector<MyPwdPresenter> myPwdPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RxUser> mrxuserProvider;

  public MyPwdPresenter_Factory(
      MembersInjector<MyPwdPresenter> myPwdPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    assert myPwdPresenterMembersInjector != null;
    this.myPwdPresenterMembersInjector = myPwdPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert mrxuserProvider != null;
    this.mrxuserProvider = mrxuserProvider;
  }

  @Override
  public MyPwdPresenter get() {
    // Both providers are read on every get() call.
    return MembersInjectors.injectMembers(
        myPwdPresenterMembersInjector,
        new MyPwdPresenter(dataManagerProvider.get(), mrxuserProvider.get()));
  }

  public static Factory<MyPwdPresenter> create(
      MembersInjector<MyPwdPresenter> myPwdPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<RxUser> mrxuserProvider) {
    return new MyPwdPresenter_Factory(
        myPwdPresenterMembersInjector, dataManagerProvider, mrxuserProvider);
  }
}
