/*
 * Defines the map-mode home screen contract: the presenter fetches piles for a PileStubSearch, and
 * the view exposes drawMapMarker and pileListSuccessCallback, both taking a List<PileStub>.
 */
package com.talvevio.hncdz.ui.index.p;

import com.talvevio.hncdz.model.bean.PileStub;
import com.talvevio.hncdz.model.bean.PileStubSearch;
import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

import java.util.List;

/**
 * <pre>
 *     desc   : 首页，地图模式
 * </pre>
 */
public interface MapFragmentContract {

    interface Presenter extends BasePresenter<View> {
        void getPileListData(PileStubSearch params);
    }

    interface View extends BaseView {

        void drawMapMarker(List<PileStub> datas);

        void pileListSuccessCallback(List<PileStub> datas);
    }
}
