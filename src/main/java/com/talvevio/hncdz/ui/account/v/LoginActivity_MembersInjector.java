/*
 * Dagger members injector for LoginActivity: it sets the activity's DataManager and RxUser fields
 * directly from their providers, so both fields must stay non-private. create is a static factory
 * with the same effect as the constructor.
 */
package com.talvevio.hncdz.ui.account.v;

import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<RxUser> mRxUserProvider;

  public LoginActivity_MembersInjector(
      Provider<DataManager> mDataManagerProvider, Provider<RxUser> mRxUserProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider fails
    // later at its get() call in injectMembers.
    assert mDataManagerProvider != null;
    this.mDataManagerProvider = mDataManagerProvider;
    assert mRxUserProvider != null;
    this.mRxUserProvider = mRxUserProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DataManager> mDataManagerProvider, Provider<RxUser> mRxUserProvider) {
    return new LoginActivity_MembersInjector(mDataManagerProvider, mRxUserProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No presenter: the raw BaseActivity's mPresenter stays null.
    instance.mDataManager = mDataManagerProvider.get();
    instance.mRxUser = mRxUserProvider.get();
  }
}
