/*
 * Dagger members injector for MyPayPwdActivity. It keeps a MyPwdPresenter provider and an RxUser
 * provider. injectMembers rejects a null activity with NullPointerException, hands the presenter
 * provider to BaseActivity_MembersInjector.injectMPresenter, and then assigns a fresh RxUser from
 * its provider straight to the activity's mRxUser field.
 */
package com.talvevio.hncdz.ui.my.v;

import com.talvevio.hncdz.base.BaseActivity_MembersInjector;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.ui.my.p.MyPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPayPwdActivity_MembersInjector implements MembersInjector<MyPayPwdActivity> {
  private final Provider<MyPwdPresenter> mPresenterProvider;

  private final Provider<RxUser> mRxUserProvider;

  public MyPayPwdActivity_MembersInjector(
      Provider<MyPwdPresenter> mPresenterProvider,
      Provider<RxUser> mRxUserProvider) {
    // These asserts are checked only when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mRxUserProvider != null;
    this.mRxUserProvider = mRxUserProvider;
  }

  public static MembersInjector<MyPayPwdActivity> create(
      Provider<MyPwdPresenter> mPresenterProvider,
      Provider<RxUser> mRxUserProvider) {
    return new MyPayPwdActivity_MembersInjector(mPresenterProvider, mRxUserProvider);
  }

  @Override
  public void injectMembers(MyPayPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Assigning the field directly works only because mRxUser in MyPayPwdActivity is non-private
    // and in this same package.
    instance.mRxUser = mRxUserProvider.get();
  }
}
