/*
 * Injects ChargeQrActivity by handing its ScanCodePresenter provider to the shared BaseActivity
 * injector, which sets the presenter field the activity inherits from BaseActivity. A component
 * gets an instance through the static create factory and then calls injectMembers.
 */
package com.talvevio.hncdz.ui.charge.v;

import com.talvevio.hncdz.base.BaseActivity_MembersInjector;
import com.talvevio.hncdz.ui.charge.p.ScanCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeQrActivity_MembersInjector implements MembersInjector<ChargeQrActivity> {
  private final Provider<ScanCodePresenter> mPresenterProvider;

  public ChargeQrActivity_MembersInjector(Provider<ScanCodePresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChargeQrActivity> create(Provider<ScanCodePresenter> mPresenterProvider) {
    return new ChargeQrActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChargeQrActivity instance) {
    // A null activity fails at once with NullPointerException, before any presenter is requested
    // from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
