/*
 * Wraps the App's DataManager and RxUser as providers for both components.
 */
package com.talvevio.hncdz.base.di;

import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;

import javax.inject.Provider;

/**
 * App-wide singletons for the components: the one DataManager and RxUser of the App.
 */
final class AppModule {
  private AppModule() {
  }

  static Provider<DataManager> provideDataManager(final App app) {
    return new Provider<DataManager>() {
      @Override
      public DataManager get() {
        // The value is read on each get and not cached, so it is whatever the App holds at that
        // moment, and null if App.onCreate has not run.
        return app.getDataManager();
      }
    };
  }

  static Provider<RxUser> provideRxUser(final App app) {
    return new Provider<RxUser>() {
      @Override
      public RxUser get() {
        return app.getRxUser();
      }
    };
  }
}
