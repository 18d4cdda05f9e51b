/*
 * Search-screen presenter that only keeps the injected DataManager; it implements no contract
 * methods of its own and relies on RxPresenter for everything else.
 */
package com.talvevio.hncdz.ui.index.p;

import com.talvevio.hncdz.base.RxPresenter;
import com.talvevio.hncdz.model.DataManager;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   : 搜索界面
 * </pre>
 */
public class SearchPresenter extends RxPresenter<SearchContract.View>
        implements SearchContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public SearchPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }
}
