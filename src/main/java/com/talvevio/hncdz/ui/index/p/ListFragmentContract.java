/*
 * Defines the list-mode home screen contract: the presenter takes a PileStubSearch, and the view
 * receives List<PileStub> results through drawPileList and pileListSuccessCallback, plus the
 * argument-free distanceSearch and priceSearch hooks.
 */
package com.talvevio.hncdz.ui.index.p;

import com.talvevio.hncdz.model.bean.PileStub;
import com.talvevio.hncdz.model.bean.PileStubSearch;
import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

import java.util.List;

/**
 * <pre>
 *     desc   : 首页，列表模式
 * </pre>
 */
public interface ListFragmentContract {

    interface Presenter extends BasePresenter<View> {
        void getPileListData(PileStubSearch params);
    }

    interface View extends BaseView {

        void drawPileList(List<PileStub> datas);

        void pileListSuccessCallback(List<PileStub> datas);

        void distanceSearch();

        void priceSearch();

    }
}
