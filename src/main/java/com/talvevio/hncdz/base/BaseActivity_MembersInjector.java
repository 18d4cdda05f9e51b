package com.talvevio.hncdz.base;

import com.m2.presenter.BasePresenter;

import javax.inject.Provider;

/**
 * Dagger members injector of BaseActivity: sets the presenter field.
 */
public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {
  }

  public static <T extends BasePresenter> void injectMPresenter(
      BaseActivity<T> instance, Provider<T> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
