/*
 * Shows the list of stations held by the parent IndexFragment and refreshes it whenever the sort
 * order or the filter changes. Every refresh goes through setFilterOptionsCnt, which writes the
 * filter into the parent's shared search object, updates the filter label and asks the presenter
 * for data. The presenter answers through pileListSuccessCallback, which stores the result on the
 * parent and hands it to drawPileList to refill the adapter. The parent's list and search object
 * are state shared with IndexFragment, so this fragment only works while attached to it. Tapping a
 * row opens the station page in WebActivity.
 */
package com.talvevio.hncdz.ui.main.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.base.BaseFragment;
import com.talvevio.hncdz.base.Constants;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.FilterOptionsPub;
import com.talvevio.hncdz.model.bean.IFilterOptions;
import com.talvevio.hncdz.model.bean.PileStub;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.model.event.BusEvent;
import com.talvevio.hncdz.pop.PopFilterPub;
import com.talvevio.hncdz.ui.index.p.ListFragmentContract;
import com.talvevio.hncdz.ui.index.p.ListFragmentPresenter;
import com.talvevio.hncdz.ui.web.v.WebActivity;
import com.talvevio.hncdz.widget.toast.ToastUtils;
import com.m2.widget.RecyclerViewDivider;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListFragment extends BaseFragment<ListFragmentPresenter> implements ListFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.distance_select_tv)
    TextView mDistanceSelectTv;
    @BindView(R.id.distance_select_img)
    View mDistanceSelectImg;
    @BindView(R.id.distance_select_rl)
    RelativeLayout mDistanceSelectRl;
    @BindView(R.id.price_select_tv)
    TextView mPriceSelectTv;
    @BindView(R.id.price_select_img)
    View mPriceSelectImg;
    @BindView(R.id.price_select_rl)
    RelativeLayout mPriceSelectRl;
    @BindView(R.id.ic_screen_img)
    ImageView mIcScreenImg;
    @BindView(R.id.choose_select_tv)
    TextView mChooseSelectTv;
    @BindView(R.id.choose_select_img)
    View mChooseSelectImg;
    @BindView(R.id.choose_select_rl)
    RelativeLayout mChooseSelectRl;
    @BindView(R.id.select_pile_list_l)
    LinearLayout mSelectPileListL;
    @BindView(R.id.view_select_line_img)
    View mViewSelectLineImg;
    @BindView(R.id.pile_list_recyclerview)
    RecyclerView mPileListRecyclerview;
    @BindView(R.id.index_list_rl)
    RelativeLayout mIndexListRl;

    /**
     * Created once in initPileListRv and refilled by drawPileList; row clicks read the station
     * name and id from its data by position.
     */
    PubStubGroupListAdapter mStubGroupListAdapter;

    @Inject
    RxUser mRxUser;

    @Inject
    DataManager mDataManager;

    /**
     * Tab code read by setSearchStyle: 3 is distance, 4 is price, and any other value highlights
     * the filter tab. Click sets it before restyling.
     */
    private int selectType = 3;//当前选择的是排序

    /**
     * 实例化一个fragment
     */
    public static ListFragment getInstance() {
        // The arguments are an empty Bundle, and the fragment reads none of them.
        ListFragment fragment = new ListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        isShowLoading = false;
        initPileListRv();
    }

    @Override
    protected void initInject() {
        // Fills the presenter, mRxUser and mDataManager through ListFragment_MembersInjector.
        // setFilterOptionsCnt(null) reads mDataManager, so injection has to happen before the list
        // is built.
        getFragmentComponent().inject(this);
    }

    private void initPileListRv() {
        mPileListRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPileListRecyclerview.addItemDecoration(new RecyclerViewDivider(getActivity(), R.drawable.divider_discovery_line));
        // The adapter is built on the parent's pile list, which can still be null here; the null
        // check below covers that case with the empty view.
        mStubGroupListAdapter = new PubStubGroupListAdapter(getActivity(), ((IndexFragment)getParentFragment()).getPileStubList());
        // BaseQuickAdapter asks for more data when the user scrolls to within 8 rows of the end.
        // Here that request only reaches onLoadMoreRequested.
        mStubGroupListAdapter.setPreLoadNumber(8);

        // Binding ties the adapter to this RecyclerView, so its empty view and load-more view can
        // attach to it.
        mStubGroupListAdapter.bindToRecyclerView(mPileListRecyclerview);

        mStubGroupListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen is a web page. The intent carries a tag, a title made of the
                // label plus the station name, and a URL built from the tapped station's id.
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("h5_tag", "pile_detail");
                intent.putExtra("h5_title", "电站详情," + mStubGroupListAdapter.getData().get(position).getName());
                // lat and lng are appended after getCompleteUrlLink returns, so only the path with
                // stationId goes through that helper. For station id 5 the query becomes
                // ?stationId=5&lat=…&lng=…, taking the coordinates from the parent's current
                // search object.
                intent.putExtra("h5_url", Constants.getCompleteUrlLink("/chargeStationDetails.do?stationId=" + mStubGroupListAdapter.getData().get(position).getId()) + "&lat=" + ((IndexFragment)getParentFragment()).getPileStubSearch().getLat() + "&lng=" + ((IndexFragment)getParentFragment()).getPileStubSearch().getLng());
                intent.putExtra("h5_need_userid", false);
                startActivity(intent);
            }
        });

        mPileListRecyclerview.setAdapter(mStubGroupListAdapter);

        // drawPileList sets this same empty view when a search returns nothing.
        if (((IndexFragment)getParentFragment()).getPileStubList() == null) {
            mStubGroupListAdapter.setEmptyView(R.layout.activity_nodate_view);
        }

        // null: apply the cached filter options, if any, and load the list
        setFilterOptionsCnt(null);
    }

    /**
     * Resets all three tabs to the plain color with a hidden marker, then highlights only the tab
     * named by selectType, so exactly one tab is marked after each call.
     */
    private void setSearchStyle(int selectType) {

        mPriceSelectImg.setVisibility(View.GONE);
        mDistanceSelectImg.setVisibility(View.GONE);
        mChooseSelectImg.setVisibility(View.GONE);

        mPriceSelectTv.setTextColor(Color.parseColor("#333333"));
        mDistanceSelectTv.setTextColor(Color.parseColor("#333333"));
        mChooseSelectTv.setTextColor(Color.parseColor("#333333"));

        if (selectType == 3) {
            mDistanceSelectTv.setTextColor(Color.parseColor("#24ab6b"));
            mDistanceSelectImg.setVisibility(View.VISIBLE);
        } else if (selectType == 4) {
            mPriceSelectTv.setTextColor(Color.parseColor("#24ab6b"));
            mPriceSelectImg.setVisibility(View.VISIBLE);
        } else {
            mChooseSelectTv.setTextColor(Color.parseColor("#24ab6b"));
            mChooseSelectImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies filter options to the parent's search object and sends a new list request. Non-null
     * options are used directly; this is the path after the popup's OK. Null falls back to the
     * cached options; setup, sort changes and the event reload all come this way. In both cases
     * the label reads 筛选 plus the count in parentheses when the count is above zero. For example,
     * a count of 2 shows 筛选(2).
     */
    public void setFilterOptionsCnt(IFilterOptions filterOptions) {
        if (filterOptions != null) {
            if (filterOptions.getCnt() > 0) {
                mChooseSelectTv.setTextColor(Color.parseColor("#24ab6b"));
                mChooseSelectImg.setVisibility(View.VISIBLE);
                mChooseSelectTv.setText("筛选(" + filterOptions.getCnt() + ")");
            } else {
                mChooseSelectTv.setTextColor(Color.parseColor("#333333"));
                mChooseSelectImg.setVisibility(View.GONE);
                mChooseSelectTv.setText("筛选");
            }

            ///////////////////////////////////////////////////////////////设置搜索调节
            FilterOptionsPub options = (FilterOptionsPub) filterOptions;
            ((IndexFragment)getParentFragment()).getPileStubSearch().setHasGun(options.isHasGun() ? 1 : 0);
            ((IndexFragment)getParentFragment()).getPileStubSearch().setParkingFree(options.isFreeParking() ? 1 : 0);
            ((IndexFragment)getParentFragment()).getPileStubSearch().setServiceAllTime(options.isServiceAllTime() ? 1 : 0);

            // Maps the power choice onto the search. kw 1 gives type 1 with high 10. kw 2 gives
            // type 2 with low 10 and high 40. kw 3 gives type 3 with low 40. 0 or any other value
            // gives type 0. A bound not set in a branch keeps whatever value the search object
            // already holds.
            if (options.getKw() == 0) {
                ((IndexFragment)getParentFragment()).getPileStubSearch().setPowerType(0);
            } else if (options.getKw() == 1) {
                ((IndexFragment)getParentFragment()).getPileStubSearch().setPowerType(1);
                ((IndexFragment)getParentFragment()).getPileStubSearch().setPowerHigh(10);
            } else if (options.getKw() == 2) {
                ((IndexFragment)getParentFragment()).getPileStubSearch().setPowerType(2);
                ((IndexFragment)getParentFragment()).getPileStubSearch().setPowerHigh(40);
                ((IndexFragment)getParentFragment()).getPileStubSearch().setPowerLow(10);
            } else if (options.getKw() == 3) {
                ((IndexFragment)getParentFragment()).getPileStubSearch().setPowerType(3);
                ((IndexFragment)getParentFragment()).getPileStubSearch().setPowerLow(40);
            } else {
                ((IndexFragment)getParentFragment()).getPileStubSearch().setPowerType(0);
            }

            // Operator ids are sent as one comma-joined string, so ids 3 and 8 become "3,8". A
            // null or empty array clears the operator filter.
            if (options.getCpsIds() != null && options.getCpsIds().length > 0) {
                ((IndexFragment)getParentFragment()).getPileStubSearch().setOperatorId(TextUtils.join(",", options.getCpsIds()));
            } else {
                ((IndexFragment)getParentFragment()).getPileStubSearch().setOperatorId("");
            }

            // The request sends the whole search object, so the order type set by distanceSearch
            // or priceSearch travels with these filters.
            mPresenter.getPileListData(((IndexFragment)getParentFragment()).getPileStubSearch());
        } else {

            // The in-memory copy on App is checked first, then the persisted copy. The OK handler
            // in Click keeps the options in only one of the two stores.
            FilterOptionsPub options = ((App) getActivity().getApplication()).getFilterOptionsPub();
            if (options == null) {
                options = mDataManager.getFilterOptionsPub();
            }
            // With no options in either store, the label is reset and the search is sent as it
            // stands, keeping any filter fields set on it earlier.
            if (options == null) {
                mChooseSelectTv.setTextColor(Color.parseColor("#333333"));
                mChooseSelectImg.setVisibility(View.GONE);
                mChooseSelectTv.setText("筛选");

                mPresenter.getPileListData(((IndexFragment)getParentFragment()).getPileStubSearch());
            } else {
                // Uses the same label and search mapping as the non-null branch above, applied to
                // the cached options. A change to one branch has to be copied to the other.
                if (options.getCnt() > 0) {
                    mChooseSelectTv.setTextColor(Color.parseColor("#24ab6b"));
                    mChooseSelectImg.setVisibility(View.VISIBLE);
                    mChooseSelectTv.setText("筛选(" + options.getCnt() + ")");
                } else {
                    mChooseSelectTv.setTextColor(Color.parseColor("#333333"));
                    mChooseSelectImg.setVisibility(View.GONE);
                    mChooseSelectTv.setText("筛选");
                }

                ///////////////////////////////////////////////////////////////设置搜索调节
                ((IndexFragment)getParentFragment()).getPileStubSearch().setHasGun(options.isHasGun() ? 1 : 0);
                ((IndexFragment)getParentFragment()).getPileStubSearch().setParkingFree(options.isFreeParking() ? 1 : 0);
                ((IndexFragment)getParentFragment()).getPileStubSearch().setServiceAllTime(options.isServiceAllTime() ? 1 : 0);

                if (options.getKw() == 0) {
                    ((IndexFragment)getParentFragment()).getPileStubSearch().setPowerType(0);
                } else if (options.getKw() == 1) {
                    ((IndexFragment)getParentFragment()).getPileStubSearch().setPowerType(1);
                    ((IndexFragment)getParentFragment()).getPileStubSearch().setPowerHigh(10);
                } else if (options.getKw() == 2) {
                    ((IndexFragment)getParentFragment()).getPileStubSearch().setPowerType(2);
                    ((IndexFragment)getParentFragment()).getPileStubSearch().setPowerHigh(40);
                    ((IndexFragment)getParentFragment()).getPileStubSearch().setPowerLow(10);
                } else if (options.getKw() == 3) {
                    ((IndexFragment)getParentFragment()).getPileStubSearch().setPowerType(3);
                    ((IndexFragment)getParentFragment()).getPileStubSearch().setPowerLow(40);
                } else {
                    ((IndexFragment)getParentFragment()).getPileStubSearch().setPowerType(0);
                }

                if (options.getCpsIds() != null && options.getCpsIds().length > 0) {
                    ((IndexFragment)getParentFragment()).getPileStubSearch().setOperatorId(TextUtils.join(",", options.getCpsIds()));
                } else {
                    ((IndexFragment)getParentFragment()).getPileStubSearch().setOperatorId("");
                }

                mPresenter.getPileListData(((IndexFragment)getParentFragment()).getPileStubSearch());
            }
        }
    }

    /**
     * The debounced listeners for these three rows all route here, and the rows are told apart by
     * view id.
     */
    @OnClick({R.id.distance_select_rl, R.id.price_select_rl, R.id.choose_select_rl})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.distance_select_rl:
                selectType = 3;
                setSearchStyle(selectType);
                distanceSearch();
                break;
            case R.id.price_select_rl:
                selectType = 4;
                setSearchStyle(selectType);
                priceSearch();
                break;
            case R.id.choose_select_rl:
                // The popup needs the operator list from the system info. Without system info, a
                // tap on the filter tab does nothing.
                if (mDataManager.getSystemInfoBean() != null) {
                    // The popup is pre-filled from the persisted options only, not from the App
                    // copy.
                    PopFilterPub popupWindow = new PopFilterPub(mSelectPileListL, getActivity(),
                            new PopFilterPub.IFiletrPubPop() {
                                @Override
                                public void onFilterPubOkClick(FilterOptionsPub filterOptionsPub) {
                                    ((App) getActivity().getApplication()).setFilterOptionsPub(filterOptionsPub.isSaveOptions() ? null : filterOptionsPub);
                                    mDataManager.saveFilterOptionsPub(filterOptionsPub.isSaveOptions() ? filterOptionsPub : null);
                                    // The chosen options are passed directly, so the search uses
                                    // them without re-reading either store.
                                    setFilterOptionsCnt(filterOptionsPub);
                                }

                                @Override
                                public void onFilterPubCancelClick() {
                                }
                            }, mDataManager.getFilterOptionsPub(), mDataManager.getSystemInfoBean().getCspList());
                    popupWindow.show();
                }
                break;
        }
    }

    @Override
    public void distanceSearch() {
        ((IndexFragment)getParentFragment()).getPileStubSearch().setOrderType(0);
        // Order type 0 is written first, so the reload below, which re-applies the cached filters,
        // requests the list in that order.
        setFilterOptionsCnt(null);
    }

    @Override
    public void priceSearch() {
        ((IndexFragment)getParentFragment()).getPileStubSearch().setOrderType(1);
        // Works like distanceSearch, with order type 1.
        setFilterOptionsCnt(null);
    }

    @Override
    public void onLoadMoreRequested() {
        // Only ends the load-more state and requests no further page. drawPileList also turns
        // load-more off after each fill.
        mStubGroupListAdapter.loadMoreComplete();
    }

    @Override
    public void pileListSuccessCallback(List<PileStub> result) {
        // Empties the parent's current list in place and refreshes the adapter before the new
        // result replaces that list on the parent.
        if (((IndexFragment)getParentFragment()).getPileStubList() != null && ((IndexFragment)getParentFragment()).getPileStubList().size() > 0) {
            ((IndexFragment)getParentFragment()).getPileStubList().clear();
            if (mStubGroupListAdapter != null) {
                mStubGroupListAdapter.notifyDataSetChanged();
            }
        }

        ((IndexFragment)getParentFragment()).setPileStubList(result);
        // Draws from the parent's list as just set, which is the result itself.
        drawPileList(((IndexFragment) getParentFragment()).getPileStubList());
    }

    @Override
    public void drawPileList(List<PileStub> result) {
        // A null or empty result takes the else branch: a toast, cleared rows and the empty view.
        if (result != null && !result.isEmpty()) {
            if (mStubGroupListAdapter != null && mStubGroupListAdapter.getData() != null && mStubGroupListAdapter.getData().size() > 0) {
                // Old rows are removed from the adapter's data before the result is appended, so
                // addData replaces the list rather than extending it.
                mStubGroupListAdapter.getData().removeAll(mStubGroupListAdapter.getData());
                if (mStubGroupListAdapter != null) {
                    mStubGroupListAdapter.notifyDataSetChanged();
                }
            }
            mStubGroupListAdapter.addData(result);
            // Results come as a single page, so load-more is ended and disabled after each fill.
            mStubGroupListAdapter.loadMoreEnd();
            mStubGroupListAdapter.setEnableLoadMore(false);
            mStubGroupListAdapter.disableLoadMoreIfNotFullPage(mPileListRecyclerview);

        } else {
            ToastUtils.showLongToast(getActivity(), "未查询到符合条件的数据");
            if (mStubGroupListAdapter != null && mStubGroupListAdapter.getData() != null) {
                mStubGroupListAdapter.getData().removeAll(mStubGroupListAdapter.getData());
                if (mStubGroupListAdapter != null) {
                    mStubGroupListAdapter.notifyDataSetChanged();
                }
            }

            mStubGroupListAdapter.setEmptyView(R.layout.activity_nodate_view);
        }
    }

    @Override
    protected boolean isEventBusUsed() {
        // Returns true because city below is an EventBus subscriber, delivered on the main thread.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void city(BusEvent event) {
        // Only events of type 12 that carry a bundle trigger a reload with the cached filters and
        // the current order. Other events are ignored.
        if (null != event.getBundle() && event.getType() == 12) {
            setFilterOptionsCnt(null);
        }
    }
}
