/*
 * Declares an empty view interface and a presenter interface bound to that view type.
 */
package com.talvevio.hncdz.ui.city.p;

import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

public interface CityPickerContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
