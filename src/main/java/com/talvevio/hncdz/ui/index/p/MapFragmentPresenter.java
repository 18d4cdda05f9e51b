/*
 * Loads the charging-pile list for the map-mode home screen, with request logic matching the
 * list-mode presenter. getPileListData selects an AppService endpoint by power type, applies
 * RxUtil.rxSchedulerHelper and registers the subscription through addSubscribe. On success the
 * list goes to the view's pileListSuccessCallback, not to drawMapMarker.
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
 *     desc   : 首页，地图模式
 * </pre>
 */
public class MapFragmentPresenter extends RxPresenter<MapFragmentContract.View>
        implements MapFragmentContract.Presenter {

    /**
     * Stored from the constructor and used only to obtain the app service for each fetch.
     */
    private DataManager mDataManager;

    @Inject
    public MapFragmentPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * 获取首页的充电桩列表数据
     */
    public void getPileListData(PileStubSearch params) {
        //全部
        if (params.getPowerType() == 0) {
            // Branch selection: 0 covers all power levels with no bound, 1 is low with only the
            // high bound, 2 is medium with both bounds, and 3 is high with only the low bound.
            // Values outside 0 to 3 fall through silently and leave the view without a result, so
            // the power type must be one of these four for any data to arrive.
            addSubscribe(mDataManager.getAppService().
                    stubListAll(params.getCity(), params.getOrderType(), params.getKeywords(), params.getHasGun(),
                            params.getParkingFree(), params.getServiceAllTime(), params.getGisType(),
                            params.getLat(), params.getLng(), params.getOperatorId())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribeWith(new CommonSubscriber<List<PileStub>>(mView) {

                        @Override
                        public void onSuccess(List<PileStub> pileStubs) {
                            // mView is read when the response arrives rather than when the request
                            // starts, so it is whatever view is attached at that moment.
                            mView.pileListSuccessCallback(pileStubs);
                        }
                    }));
            //低功率
        } else if (params.getPowerType() == 1) {
            // stubListLow takes one extra argument, getPowerHigh, between getHasGun and
            // getParkingFree; it has to stay in this position for the call to line up.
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
            // Twelve arguments here, the most of any branch, because both getPowerLow and
            // getPowerHigh are sent.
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
            // Same shape as the low branch, but with getPowerLow in the extra slot.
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
