/*
 * Dagger members injector for ChargePayActivity. The presenter goes through
 * BaseActivity_MembersInjector.injectMPresenter, and the RxUser field is set directly, so that
 * field must stay non-private and in this package. create builds an injector just as the
 * constructor does.
 */
package com.talvevio.hncdz.ui.charge.v;

import com.talvevio.hncdz.base.BaseActivity_MembersInjector;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.ui.charge.p.ChargePayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargePayActivity_MembersInjector implements MembersInjector<ChargePayActivity> {
  private final Provider<ChargePayPresenter> mPresenterProvider;

  private final Provider<RxUser> mRxUserProvider;

  public ChargePayActivity_MembersInjector(
      Provider<ChargePayPresenter> mPresenterProvider, Provider<RxUser> mRxUserProvider) {
    // Checked only when Java assertions are on; otherwise a null provider fails at its first
    // get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mRxUserProvider != null;
    this.mRxUserProvider = mRxUserProvider;
  }

  public static MembersInjector<ChargePayActivity> create(
      Provider<ChargePayPresenter> mPresenterProvider, Provider<RxUser> mRxUserProvider) {
    return new ChargePayActivity_MembersInjector(mPresenterProvider, mRxUserProvider);
  }

  @Override
  public void injectMembers(ChargePayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mRxUser = mRxUserProvider.get();
  }
}
