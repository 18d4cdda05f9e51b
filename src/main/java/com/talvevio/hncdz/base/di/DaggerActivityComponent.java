/*
 * Builds each screen's injections by hand from two app-wide providers. The constructor wraps the
 * App's DataManager and RxUser and defines providers for the two presenters that more than one
 * screen uses. Every inject method then creates that screen's members injector on the spot and
 * runs it once. Presenters of the other screens come from their factories, which receive the
 * shared providers. Because BaseActivity builds a fresh component on each call, no presenter
 * instance is shared between screens.
 */
package com.talvevio.hncdz.base.di;

import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.ui.account.v.LoginActivity;
import com.talvevio.hncdz.ui.account.v.LoginActivity_MembersInjector;
import com.talvevio.hncdz.ui.charge.p.ChargePayPresenter_Factory;
import com.talvevio.hncdz.ui.charge.p.ChargePresenter_Factory;
import com.talvevio.hncdz.ui.charge.p.CommentPresenter_Factory;
import com.talvevio.hncdz.ui.charge.p.ScanCodePresenter_Factory;
import com.talvevio.hncdz.ui.charge.v.ChargeActivity;
import com.talvevio.hncdz.ui.charge.v.ChargeActivity_MembersInjector;
import com.talvevio.hncdz.ui.charge.v.ChargePayActivity;
import com.talvevio.hncdz.ui.charge.v.ChargePayActivity_MembersInjector;
import com.talvevio.hncdz.ui.charge.v.ChargeQrActivity;
import com.talvevio.hncdz.ui.charge.v.ChargeQrActivity_MembersInjector;
import com.talvevio.hncdz.ui.charge.v.CommentActivity;
import com.talvevio.hncdz.ui.charge.v.CommentActivity_MembersInjector;
import com.talvevio.hncdz.ui.common.p.SplashPresenter;
import com.talvevio.hncdz.ui.common.v.GuideActivity;
import com.talvevio.hncdz.ui.common.v.GuideActivity_MembersInjector;
import com.talvevio.hncdz.ui.common.v.SplashActivity;
import com.talvevio.hncdz.ui.common.v.SplashActivity_MembersInjector;
import com.talvevio.hncdz.ui.main.MainActivity;
import com.talvevio.hncdz.ui.main.MainActivity_MembersInjector;
import com.talvevio.hncdz.ui.my.p.BalancePresenter;
import com.talvevio.hncdz.ui.my.p.MyAddressPresenter_Factory;
import com.talvevio.hncdz.ui.my.p.MyInfoPresenter_Factory;
import com.talvevio.hncdz.ui.my.p.MyPresenter_Factory;
import com.talvevio.hncdz.ui.my.p.MyPwdPresenter_Factory;
import com.talvevio.hncdz.ui.my.v.MyAccountActivity;
import com.talvevio.hncdz.ui.my.v.MyAccountActivity_MembersInjector;
import com.talvevio.hncdz.ui.my.v.MyActivity;
import com.talvevio.hncdz.ui.my.v.MyActivity_MembersInjector;
import com.talvevio.hncdz.ui.my.v.MyAddressActivity;
import com.talvevio.hncdz.ui.my.v.MyAddressActivity_MembersInjector;
import com.talvevio.hncdz.ui.my.v.MyInfoActivity;
import com.talvevio.hncdz.ui.my.v.MyInfoActivity_MembersInjector;
import com.talvevio.hncdz.ui.my.v.MyPayPwdActivity;
import com.talvevio.hncdz.ui.my.v.MyPayPwdActivity_MembersInjector;
import com.talvevio.hncdz.ui.my.v.MyRechargeActivity;
import com.talvevio.hncdz.ui.my.v.MyRechargeActivity_MembersInjector;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * ActivityComponent as dagger 2.10 generates it: each presenter comes from its factory.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Hands out the App's single DataManager; every presenter and screen below draws on it.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RxUser> rxUserProvider;

  /**
   * The splash and guide screens both take their presenter from here.
   */
  private final Provider<SplashPresenter> splashPresenterProvider;

  private final Provider<BalancePresenter> balancePresenterProvider;

  private DaggerActivityComponent(App app) {
    this.dataManagerProvider = AppModule.provideDataManager(app);
    this.rxUserProvider = AppModule.provideRxUser(app);
    // There is no caching: each get builds a new SplashPresenter, so two screens never share one.
    this.splashPresenterProvider = new Provider<SplashPresenter>() {
      @Override
      public SplashPresenter get() {
        return new SplashPresenter(dataManagerProvider.get());
      }
    };
    // Shared by the account and recharge screens; each get gives a new BalancePresenter with both
    // app-wide dependencies.
    this.balancePresenterProvider = new Provider<BalancePresenter>() {
      @Override
      public BalancePresenter get() {
        return new BalancePresenter(dataManagerProvider.get(), rxUserProvider.get());
      }
    };
  }

  /**
   * Nothing is cached across calls: each component owns its own providers.
   */
  public static ActivityComponent create(App app) {
    return new DaggerActivityComponent(app);
  }

  @Override
  public void inject(SplashActivity activity) {
    // Besides its presenter, the splash screen gets RxUser and DataManager directly.
    SplashActivity_MembersInjector.create(splashPresenterProvider, rxUserProvider, dataManagerProvider)
        .injectMembers(activity);
  }

  @Override
  public void inject(GuideActivity activity) {
    // The guide screen reuses the splash presenter type but gets its own instance from the same
    // provider.
    GuideActivity_MembersInjector.create(splashPresenterProvider, dataManagerProvider)
        .injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    // Only the DataManager is passed for the main screen; no presenter provider is built for it
    // here.
    MainActivity_MembersInjector.create(dataManagerProvider).injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    // The login screen likewise gets just DataManager and RxUser.
    LoginActivity_MembersInjector.create(dataManagerProvider, rxUserProvider).injectMembers(activity);
  }

  @Override
  public void inject(ChargeActivity activity) {
    // MembersInjectors.noOp() means the presenter itself receives no field injection; its
    // dependencies reach it only through the factory.
    ChargeActivity_MembersInjector.create(
            ChargePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider))
        .injectMembers(activity);
  }

  @Override
  public void inject(ChargeQrActivity activity) {
    // The QR screen's presenter comes from ScanCodePresenter_Factory and needs only DataManager.
    ChargeQrActivity_MembersInjector.create(
            ScanCodePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider))
        .injectMembers(activity);
  }

  @Override
  public void inject(ChargePayActivity activity) {
    // The pay screen gets RxUser twice: through its presenter and directly.
    ChargePayActivity_MembersInjector.create(
            ChargePayPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, rxUserProvider),
            rxUserProvider)
        .injectMembers(activity);
  }

  @Override
  public void inject(CommentActivity activity) {
    // The comment screen has the same single-dependency shape as the charge screen.
    CommentActivity_MembersInjector.create(
            CommentPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider))
        .injectMembers(activity);
  }

  @Override
  public void inject(MyActivity activity) {
    // The same MyPresenter factory also serves MyFragment in DaggerFragmentComponent.
    MyActivity_MembersInjector.create(
            MyPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, rxUserProvider),
            rxUserProvider,
            dataManagerProvider)
        .injectMembers(activity);
  }

  @Override
  public void inject(MyInfoActivity activity) {
    MyInfoActivity_MembersInjector.create(
            MyInfoPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, rxUserProvider),
            rxUserProvider)
        .injectMembers(activity);
  }

  @Override
  public void inject(MyAccountActivity activity) {
    // Same provider as the recharge screen, but a separate presenter instance.
    MyAccountActivity_MembersInjector.create(balancePresenterProvider).injectMembers(activity);
  }

  @Override
  public void inject(MyRechargeActivity activity) {
    // The recharge screen also takes DataManager and RxUser directly.
    MyRechargeActivity_MembersInjector.create(balancePresenterProvider, dataManagerProvider, rxUserProvider)
        .injectMembers(activity);
  }

  @Override
  public void inject(MyAddressActivity activity) {
    // The address screen gets only a presenter, built with both app-wide dependencies.
    MyAddressActivity_MembersInjector.create(
            MyAddressPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, rxUserProvider))
        .injectMembers(activity);
  }

  @Override
  public void inject(MyPayPwdActivity activity) {
    // The pay-password screen gets a presenter plus RxUser, the same shape as the info screen.
    MyPayPwdActivity_MembersInjector.create(
            MyPwdPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider, rxUserProvider),
            rxUserProvider)
        .injectMembers(activity);
  }
}
