/*
 * Supplies a ListFragmentPresenter: each get() pulls a DataManager from its provider, constructs
 * the presenter with it, then runs the members injector over the new instance and returns it. Both
 * collaborators are fixed at construction, and create is a static alternative to calling the
 * constructor.
 */
package com.talvevio.hncdz.ui.index.p;

import com.talvevio.hncdz.model.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ListFragmentPresenter_Factory implements Factory<ListFragmentPresenter> {
  private final MembersInjector<ListFragmentPresenter> listFragmentPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ListFragmentPresenter_Factory(
      MembersInjector<ListFragmentPresenter> listFragmentPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Null checks here are assertions, so with assertions disabled a null argument is only
    // discovered on the first get().
    assert listFragmentPresenterMembersInjector != null;
    this.listFragmentPresenterMembersInjector = listFragmentPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ListFragmentPresenter get() {
    return MembersInjectors.injectMembers(
        listFragmentPresenterMembersInjector, new ListFragmentPresenter(dataManagerProvider.get()));
  }

  public static Factory<ListFragmentPresenter> create(
      MembersInjector<ListFragmentPresenter> listFragmentPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ListFragmentPresenter_Factory(
        listFragmentPresenterMembersInjector, dataManagerProvider);
  }
}
