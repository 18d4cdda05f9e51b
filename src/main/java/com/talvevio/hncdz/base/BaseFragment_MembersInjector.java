package com.talvevio.hncdz.base;

import com.m2.presenter.BasePresenter;

import javax.inject.Provider;

/**
 * Dagger members injector of BaseFragment: sets the presenter field.
 */
public final class BaseFragment_MembersInjector {
  private BaseFragment_MembersInjector() {
  }

  public static <T extends BasePresenter> void injectMPresenter(
      BaseFragment<T> instance, Provider<T> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
