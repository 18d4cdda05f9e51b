/*
 * Builds CommentPresenter instances for Dagger. Each get call creates a presenter from the current
 * DataManager provider value and applies the members injector. create wraps the constructor as a
 * static call.
 */
package com.talvevio.hncdz.ui.charge.p;

import com.talvevio.hncdz.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  /**
   * Run against every new presenter before it is returned.
   */
  private final MembersInjector<CommentPresenter> commentPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public CommentPresenter_Factory(
      MembersInjector<CommentPresenter> commentPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These checks are active only with JVM assertions enabled.
    assert commentPresenterMembersInjector != null;
    this.commentPresenterMembersInjector = commentPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CommentPresenter get() {
    // Not cached; every call yields a new presenter.
    return MembersInjectors.injectMembers(
        commentPresenterMembersInjector, new CommentPresenter(dataManagerProvider.get()));
  }

  public static Factory<CommentPresenter> create(
      MembersInjector<CommentPresenter> commentPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new CommentPresenter_Factory(commentPresenterMembersInjector, dataManagerProvider);
  }
}
