/*
 * Presenter for the city picker contract; its only state of its own is the DataManager that Dagger
 * passes to the @Inject constructor.
 */
package com.talvevio.hncdz.ui.city.p;

import com.talvevio.hncdz.base.RxPresenter;
import com.talvevio.hncdz.model.DataManager;

import javax.inject.Inject;

public class CityPickerPresenter extends RxPresenter<CityPickerContract.View> implements CityPickerContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public CityPickerPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }
}
