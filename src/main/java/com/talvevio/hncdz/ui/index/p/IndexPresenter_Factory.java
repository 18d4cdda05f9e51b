/*
 * Builds an IndexPresenter on each get() call by constructing it with the DataManager from its
 * provider, then passing it through the members injector, which returns that same instance with
 * its injectable members filled. create is a static shorthand for the constructor.
 */
package com.talvevio.hncdz.ui.index.p;

import com.talvevio.hncdz.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IndexPresenter_Factory implements Factory<IndexPresenter> {
  private final MembersInjector<IndexPresenter> indexPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public IndexPresenter_Factory(
      MembersInjector<IndexPresenter> indexPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert indexPresenterMembersInjector != null;
    this.indexPresenterMembersInjector = indexPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public IndexPresenter get() {
    // Construction happens before member injection, so the constructor cannot rely on any injected
    // fields.
    return MembersInjectors.injectMembers(
        indexPresenterMembersInjector, new IndexPresenter(dataManagerProvider.get()));
  }

  public static Factory<IndexPresenter> create(
      MembersInjector<IndexPresenter> indexPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new IndexPresenter_Factory(indexPresenterMembersInjector, dataManagerProvider);
  }
}
