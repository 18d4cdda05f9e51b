/*
 * Dagger members injector for MyAccountActivity. create wraps a BalancePresenter provider.
 * injectMembers throws NullPointerException for a null activity, then passes the provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.talvevio.hncdz.ui.my.v;

import com.talvevio.hncdz.base.BaseActivity_MembersInjector;
import com.talvevio.hncdz.ui.my.p.BalancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Only the inherited presenter field is injected.
 */
public final class MyAccountActivity_MembersInjector implements MembersInjector<MyAccountActivity> {
  private final Provider<BalancePresenter> mPresenterProvider;

  public MyAccountActivity_MembersInjector(Provider<BalancePresenter> mPresenterProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored
    // without complaint.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyAccountActivity> create(Provider<BalancePresenter> mPresenterProvider) {
    return new MyAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No other provider is held, so this one delegated call is the whole injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
