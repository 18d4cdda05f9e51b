/*
 * Dagger members injector for ChargeActivity. Its only field, the presenter, is set through
 * BaseActivity_MembersInjector.injectMPresenter with the stored provider. create builds an
 * injector just as the constructor does.
 */
package com.talvevio.hncdz.ui.charge.v;

import com.talvevio.hncdz.base.BaseActivity_MembersInjector;
import com.talvevio.hncdz.ui.charge.p.ChargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeActivity_MembersInjector implements MembersInjector<ChargeActivity> {
  private final Provider<ChargePresenter> mPresenterProvider;

  public ChargeActivity_MembersInjector(Provider<ChargePresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChargeActivity> create(Provider<ChargePresenter> mPresenterProvider) {
    return new ChargeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChargeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
