/*
 * Fragment counterpart of DaggerActivityComponent: the constructor wraps the App's DataManager and
 * RxUser, and each inject method builds that fragment's presenter factory and members injector on
 * the spot and runs it once. No presenter provider is kept as a field here.
 */
package com.talvevio.hncdz.base.di;

import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.ui.index.p.IndexPresenter_Factory;
import com.talvevio.hncdz.ui.index.p.ListFragmentPresenter_Factory;
import com.talvevio.hncdz.ui.index.p.MapFragmentPresenter_Factory;
import com.talvevio.hncdz.ui.main.index.IndexFragment;
import com.talvevio.hncdz.ui.main.index.IndexFragment_MembersInjector;
import com.talvevio.hncdz.ui.main.index.ListFragment;
import com.talvevio.hncdz.ui.main.index.ListFragment_MembersInjector;
import com.talvevio.hncdz.ui.main.index.MapFragment;
import com.talvevio.hncdz.ui.main.index.MapFragment_MembersInjector;
import com.talvevio.hncdz.ui.main.my.MyFragment;
import com.talvevio.hncdz.ui.main.my.MyFragment_MembersInjector;
import com.talvevio.hncdz.ui.my.p.MyPresenter_Factory;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * FragmentComponent as dagger 2.10 generates it: each presenter comes from its factory.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RxUser> rxUserProvider;

  private DaggerFragmentComponent(App app) {
    // These are the same providers as in the activity component, read from App on each get.
    this.dataManagerProvider = AppModule.provideDataManager(app);
    this.rxUserProvider = AppModule.provideRxUser(app);
  }

  public static FragmentComponent create(App app) {
    return new DaggerFragmentComponent(app);
  }

  @Override
  public void inject(IndexFragment fragment) {
    // The index fragment gets DataManager both through its presenter and directly, but never
    // RxUser.
    IndexFragment_MembersInjector.create(
            IndexPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider),
            dataManagerProvider)
        .injectMembers(fragment);
  }

  @Override
  public void inject(MapFragment fragment) {
    // The map and list fragments take the same three inputs: a presenter, RxUser and DataManager.
    MapFragment_MembersInjector.create(
            MapFragmentPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider),
            rxUserProvider,
            dataManagerProvider)
        .injectMembers(fragment);
  }

  @Override
  public void inject(ListFragment fragment) {
    // The list fragment's presenter comes from ListFragmentPresenter_Factory, alongside both
    // app-wide dependencies.
    ListFragment_MembersInjector.create(
            ListFragmentPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider),
            rxUserProvider,
            dataManagerProvider)
        .injectMembers(fragment);
  }

  @Override
  public void inject(MyFragment fragment) {
    // This uses the same presenter factory as MyActivity, so the fragment and the screen get the
    // same presenter class.
    MyFragment_MembersInjector.create(
            MyPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, rxUserProvider),
            rxUserProvider,
            dataManagerProvider)
        .injectMembers(fragment);
  }
}
