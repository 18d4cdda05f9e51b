/*
 * Sets MyActivity's injected fields from three providers: the presenter through the base-class
 * injector, then RxUser and DataManager directly. create and the constructor only store the
 * providers. Nothing is fetched until injectMembers or a static inject method runs, and each of
 * those calls get() on its provider.
 */
package com.talvevio.hncdz.ui.my.v;

import com.talvevio.hncdz.base.BaseActivity_MembersInjector;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.ui.my.p.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyActivity_MembersInjector implements MembersInjector<MyActivity> {
  private final Provider<MyPresenter> mPresenterProvider;

  private final Provider<RxUser> mRxUserProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public MyActivity_MembersInjector(
      Provider<MyPresenter> mPresenterProvider,
      Provider<RxUser> mRxUserProvider,
      Provider<DataManager> mDataManagerProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider shows up later
    // as a NullPointerException at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mRxUserProvider != null;
    this.mRxUserProvider = mRxUserProvider;
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<MyActivity> create(
      Provider<MyPresenter> mPresenterProvider,
      Provider<RxUser> mRxUserProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new MyActivity_MembersInjector(mPresenterProvider, mRxUserProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(MyActivity instance) {
    // Fails with a clear message rather than a bare NullPointerException on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field belongs to BaseActivity, so its own injector sets it, before the two
    // fields of this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mRxUser = mRxUserProvider.get();
    instance.mDataManager = mDataManagerProvider.get();
  }

  /**
   * Each static method sets one field alone, for callers that inject members one at a time.
   */
  public static void injectMRxUser(MyActivity instance, Provider<RxUser> mRxUserProvider) {
    instance.mRxUser = mRxUserProvider.get();
  }

  public static void injectMDataManager(MyActivity instance, Provider<DataManager> mDataManagerProvider) {
    instance.mDataManager = mDataManagerProvider.get();
  }
}
