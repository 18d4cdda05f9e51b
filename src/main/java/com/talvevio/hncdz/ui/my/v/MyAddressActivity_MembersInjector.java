/*
 * Dagger members injector for MyAddressActivity. create wraps a MyAddressPresenter provider.
 * injectMembers rejects a null activity with NullPointerException, then hands the provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.talvevio.hncdz.ui.my.v;

import com.talvevio.hncdz.base.BaseActivity_MembersInjector;
import com.talvevio.hncdz.ui.my.p.MyAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Only the inherited presenter field is injected.
 */
public final class MyAddressActivity_MembersInjector implements MembersInjector<MyAddressActivity> {
  private final Provider<MyAddressPresenter> mPresenterProvider;

  public MyAddressActivity_MembersInjector(Provider<MyAddressPresenter> mPresenterProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is accepted here.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyAddressActivity> create(Provider<MyAddressPresenter> mPresenterProvider) {
    return new MyAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter provider is the only dependency, so this single call does all the injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
