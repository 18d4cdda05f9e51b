/*
 * Main-fragment presenter that only stores the DataManager given to its injectable constructor; it
 * defines no calls, so all its behavior comes from RxPresenter.
 */
package com.talvevio.hncdz.ui.index.p;

import com.talvevio.hncdz.base.RxPresenter;
import com.talvevio.hncdz.model.DataManager;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   : 主界面的VP与视图切换
 * </pre>
 */
public class MainFragmentPresenter extends RxPresenter<MainFragmentContract.View>
        implements MainFragmentContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public MainFragmentPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }
}
