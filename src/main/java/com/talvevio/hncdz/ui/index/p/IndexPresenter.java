/*
 * Holds only an injected DataManager and adds nothing beyond RxPresenter; IndexFragment updates
 * the search itself and broadcasts changes over EventBus.
 */
package com.talvevio.hncdz.ui.index.p;

import com.talvevio.hncdz.base.RxPresenter;
import com.talvevio.hncdz.model.DataManager;

import javax.inject.Inject;

/**
 * <pre>
 *     desc   : 首页，地图/列表切换与城市、关键字搜索（无网络请求）
 * </pre>
 */
public class IndexPresenter extends RxPresenter<IndexContract.View> implements IndexContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public IndexPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }
}
