/*
 * Fetches the charging-pile list for the list-mode home screen. getPileListData picks one of four
 * AppService endpoints from the search's power type, passes the matching filter fields and hands
 * the resulting subscription to addSubscribe. The mView field comes from RxPresenter and is read
 * only when a result arrives, where the fetched list is forwarded unchanged to
 * pileListSuccessCallback.
 */
package com.talvevio.hncdz.ui.index.p;

import com.talvevio.hncdz.base.RxPresenter;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.PileStub;
import com.talvevio.hncdz.model.bean.PileStubSearch;
import com.talvevio.hncdz.model.http.CommonSubscriber;
import com.talvevio.hncdz.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   : 首页，列表模式
 * </pre>
 */
public class ListFragmentPresenter extends RxPresenter<ListFragmentContract.View>
        implements ListFragmentContract.Presenter {

    /**
     * Set once by the injected constructor; getPileListData reaches the network service through
     * getAppService on each call.
     */
    private DataManager mDataManager;

    @Inject
    public ListFragmentPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * 获取首页的充电桩列表数据
     */
    public void getPileListData(PileStubSearch params) {
        //全部
        if (params.getPowerType() == 0) {
            // Power type 0 uses stubListAll, which takes neither power bound; 1 sends only
            // getPowerHigh, 2 sends getPowerLow and getPowerHigh, and 3 sends only getPowerLow.
            // Any other value, such as 4 or -1, matches no branch, so no request is made and the
            // view gets no callback. A null params throws NullPointerException at the first
            // getPowerType call.
            addSubscribe(mDataManager.getAppService().
                    stubListAll(params.getCity(), params.getOrderType(), params.getKeywords(), params.getHasGun(),
                            params.getParkingFree(), params.getServiceAllTime(), params.getGisType(),
                            params.getLat(), params.getLng(), params.getOperatorId())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<List<PileStub>>(mView) {

                        @Override
                        public void onSuccess(List<PileStub> pileStubs) {
                            // Runs when the request emits; the list is passed as received, with no
                            // filtering or sorting here, and drawPileList is not called from this
                            // presenter.
                            mView.pileListSuccessCallback(pileStubs);
                        }
                    }));
            //低功率
        } else if (params.getPowerType() == 1) {
            // Low branch: getPowerHigh is inserted right after getHasGun, so the argument order
            // must match stubListLow's parameter list exactly.
            addSubscribe(mDataManager.getAppService().
                    stubListLow(params.getCity(), params.getOrderType(), params.getKeywords(), params.getHasGun(),
                            params.getPowerHigh(), params.getParkingFree(), params.getServiceAllTime(), params.getGisType(),
                            params.getLat(), params.getLng(), params.getOperatorId())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<List<PileStub>>(mView) {

                        @Override
                        public void onSuccess(List<PileStub> pileStubs) {
                            mView.pileListSuccessCallback(pileStubs);
                        }
                    }));
            //中功率
        } else if (params.getPowerType() == 2) {
            // The medium branch is the only one that sends both bounds, low before high.
            addSubscribe(mDataManager.getAppService().
                    stubList(params.getCity(), params.getOrderType(), params.getKeywords(), params.getHasGun(),
                            params.getPowerLow(), params.getPowerHigh(), params.getParkingFree(),
                            params.getServiceAllTime(), params.getGisType(),
                            params.getLat(), params.getLng(), params.getOperatorId())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<List<PileStub>>(mView) {

                        @Override
                        public void onSuccess(List<PileStub> pileStubs) {
                            mView.pileListSuccessCallback(pileStubs);
                        }
                    }));
            //高功率
        } else if (params.getPowerType() == 3) {
            // The high branch passes getPowerLow in the same slot where the low branch passes
            // getPowerHigh.
            addSubscribe(mDataManager.getAppService().
                    stubListHigh(params.getCity(), params.getOrderType(), params.getKeywords(), params.getHasGun(),
                            params.getPowerLow(), params.getParkingFree(), params.getServiceAllTime(), params.getGisType(),
                            params.getLat(), params.getLng(), params.getOperatorId())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<List<PileStub>>(mView) {

                        @Override
                        public void onSuccess(List<PileStub> pileStubs) {
                            mView.pileListSuccessCallback(pileStubs);
                        }
                    }));
        }
    }
}
