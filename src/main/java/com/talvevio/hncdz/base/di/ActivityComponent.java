/*
 * Lists, as one inject overload per screen, every activity the app can inject;
 * DaggerActivityComponent implements each one. A new screen needs a method here and a matching
 * body there.
 */
package com.talvevio.hncdz.base.di;

import com.talvevio.hncdz.ui.account.v.LoginActivity;
import com.talvevio.hncdz.ui.charge.v.ChargeActivity;
import com.talvevio.hncdz.ui.charge.v.ChargePayActivity;
import com.talvevio.hncdz.ui.charge.v.ChargeQrActivity;
import com.talvevio.hncdz.ui.charge.v.CommentActivity;
import com.talvevio.hncdz.ui.common.v.GuideActivity;
import com.talvevio.hncdz.ui.common.v.SplashActivity;
import com.talvevio.hncdz.ui.main.MainActivity;
import com.talvevio.hncdz.ui.my.v.MyAccountActivity;
import com.talvevio.hncdz.ui.my.v.MyActivity;
import com.talvevio.hncdz.ui.my.v.MyAddressActivity;
import com.talvevio.hncdz.ui.my.v.MyInfoActivity;
import com.talvevio.hncdz.ui.my.v.MyPayPwdActivity;
import com.talvevio.hncdz.ui.my.v.MyRechargeActivity;

/**
 * Injects the screens (activities).
 */
public interface ActivityComponent {
    /**
     * The overload is picked by the static type of the argument, so a screen must pass itself
     * typed as its own class.
     */
    void inject(SplashActivity activity);

    void inject(GuideActivity activity);

    void inject(MainActivity activity);

    void inject(LoginActivity activity);

    void inject(ChargeActivity activity);

    void inject(ChargeQrActivity activity);

    void inject(ChargePayActivity activity);

    void inject(CommentActivity activity);

    void inject(MyActivity activity);

    void inject(MyInfoActivity activity);

    void inject(MyAccountActivity activity);

    void inject(MyRechargeActivity activity);

    void inject(MyAddressActivity activity);

    void inject(MyPayPwdActivity activity);
}
