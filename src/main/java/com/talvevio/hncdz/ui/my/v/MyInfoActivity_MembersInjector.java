/*
 * Dagger members injector for MyInfoActivity. It holds two providers, one for MyInfoPresenter and
 * one for RxUser. injectMembers rejects a null activity with NullPointerException, passes the
 * presenter provider to BaseActivity_MembersInjector.injectMPresenter, and then assigns a fresh
 * RxUser from its provider straight to the activity's mRxUser field.
 */
package com.talvevio.hncdz.ui.my.v;

import com.talvevio.hncdz.base.BaseActivity_MembersInjector;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.ui.my.p.MyInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInfoActivity_MembersInjector implements MembersInjector<MyInfoActivity> {
  private final Provider<MyInfoPresenter> mPresenterProvider;

  private final Provider<RxUser> mRxUserProvider;

  public MyInfoActivity_MembersInjector(
      Provider<MyInfoPresenter> mPresenterProvider,
      Provider<RxUser> mRxUserProvider) {
    // These asserts are checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mRxUserProvider != null;
    this.mRxUserProvider = mRxUserProvider;
  }

  public static MembersInjector<MyInfoActivity> create(
      Provider<MyInfoPresenter> mPresenterProvider,
      Provider<RxUser> mRxUserProvider) {
    return new MyInfoActivity_MembersInjector(mPresenterProvider, mRxUserProvider);
  }

  @Override
  public void injectMembers(MyInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Writing the field directly only compiles because mRxUser in MyInfoActivity is non-private
    // and in this same package.
    instance.mRxUser = mRxUserProvider.get();
  }
}
