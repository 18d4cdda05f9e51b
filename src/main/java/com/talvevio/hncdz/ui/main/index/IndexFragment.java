package com.talvevio.hncdz.ui.main.index;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.overlay.constant.BundleFlag;
import com.amap.api.maps.overlay.constant.BundleResult;
import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.BaseFragment;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.CityLatLngInfo;
import com.talvevio.hncdz.model.bean.DefaultLoacationCity;
import com.talvevio.hncdz.model.bean.PileStub;
import com.talvevio.hncdz.model.bean.PileStubSearch;
import com.talvevio.hncdz.model.event.BusEvent;
import com.talvevio.hncdz.ui.city.v.CityPickerActivity;
import com.talvevio.hncdz.ui.index.p.IndexContract;
import com.talvevio.hncdz.ui.index.p.IndexPresenter;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页：头部（城市、关键字搜索、地图/列表切换）+ 子fragment（MapFragment、ListFragment）。
 * 搜索条件、桩列表和当前城市都放在这里，由两个子fragment共用。
 */
public class IndexFragment extends BaseFragment<IndexPresenter> implements IndexContract.View {
    /**
     * Request code for CityPickerActivity; onActivityResult below does not check it and looks only
     * at the result code and the returned extra.
     */
    public static final int REQUEST_CITY = 100;
    private static final String TAG_MAP = "index_map";
    private static final String TAG_LIST = "index_list";

    @BindView(R.id.index_head)
    LinearLayout mHeadView;
    @BindView(R.id.index_city_tv)
    TextView mCityTv;//城市
    @BindView(R.id.index_search_edt)
    EditText mSearchEdt;//关键字
    @BindView(R.id.index_search_btn)
    TextView mSearchBtn;
    @BindView(R.id.index_search_cancel)
    TextView mSearchCancel;
    @BindView(R.id.index_switch_tv)
    TextView mSwitchTv;//地图/列表
    @BindView(R.id.index_content)
    FrameLayout mContent;

    @Inject
    DataManager mDataManager;

    /**
     * Created lazily by getPileStubSearch and null until that first call, so code here reads it
     * only through the getter.
     */
    private PileStubSearch mPileStubSearch;
    /**
     * Held for other callers; it stays null until setPileStubList is called, and this class never
     * reads it.
     */
    private List<PileStub> mPileStubList;
    private CityLatLngInfo mCurrentCity;

    private MapFragment mMapFragment;
    private ListFragment mListFragment;
    /**
     * True while the map child is visible; switchMapList flips it after committing its
     * transaction.
     */
    private boolean isMapShow = true;

    public static IndexFragment newInstance() {
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Called for its side effect: it creates mPileStubSearch and mCurrentCity before setCity
        // reads the city name.
        getPileStubSearch();
        if (mCurrentCity != null) {
            setCity(mCurrentCity.getName());
        }
        mSearchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search and Done both run the search; returning true consumes the action so the
                // editor's default handling does not also run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        // On recreation the child manager already holds the tagged children, so only a missing map
        // is added; the map is shown and any restored list hidden, putting the page back in map
        // mode.
        FragmentManager fm = getChildFragmentManager();
        mMapFragment = (MapFragment) fm.findFragmentByTag(TAG_MAP);
        mListFragment = (ListFragment) fm.findFragmentByTag(TAG_LIST);
        FragmentTransaction ft = fm.beginTransaction();
        if (mMapFragment == null) {
            mMapFragment = MapFragment.getInstance();
            ft.add(R.id.index_content, mMapFragment, TAG_MAP);
        }
        ft.show(mMapFragment);
        if (mListFragment != null) {
            ft.hide(mListFragment);
        }
        ft.commit();
        isMapShow = true;
        mSwitchTv.setText("列表");
    }

    /**
     * 初始搜索条件：上次定位城市，没有则默认城市（北京）
     */
    private void initSearch() {
        mPileStubSearch = new PileStubSearch();
        DefaultLoacationCity city = mDataManager.getLastLocationCity();
        if (city == null) {
            city = mDataManager.getDefaultLocationCity();
        }
        // mCurrentCity always gets a new object, even when no city is stored, so later reads see
        // an empty city rather than null.
        mCurrentCity = new CityLatLngInfo();
        if (city != null) {
            // A missing coordinate is unboxed as 0.
            double lat = city.getLat() == null ? 0 : city.getLat();
            double lng = city.getLng() == null ? 0 : city.getLng();
            mPileStubSearch.setCity(city.getCityCode());
            mPileStubSearch.setLat(lat);
            mPileStubSearch.setLng(lng);
            mCurrentCity.setName(city.getCity());
            mCurrentCity.setCode(city.getCityCode());
            mCurrentCity.setGisGcj02Lat(lat);
            mCurrentCity.setGisGcj02Lng(lng);
        }
    }

    public PileStubSearch getPileStubSearch() {
        if (mPileStubSearch == null) {
            initSearch();
        }
        return mPileStubSearch;
    }

    public List<PileStub> getPileStubList() {
        return mPileStubList;
    }

    public void setPileStubList(List<PileStub> pileStubList) {
        this.mPileStubList = pileStubList;
    }

    public CityLatLngInfo getCurrentCity() {
        return mCurrentCity;
    }

    public void setCurrentCity(CityLatLngInfo currentCity) {
        this.mCurrentCity = currentCity;
    }

    public void setCity(String city) {
        // Does nothing while mCityTv is null.
        if (mCityTv != null) {
            mCityTv.setText(city == null ? "" : city);
        }
    }

    public View getHeadView() {
        return mHeadView;
    }

    @OnClick({R.id.index_city_tv, R.id.index_search_btn, R.id.index_search_cancel, R.id.index_switch_tv})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.index_city_tv:
                switchCity();
                break;
            case R.id.index_search_btn:
                switchSearch();
                break;
            case R.id.index_search_cancel:
                switchSearchCancel();
                break;
            case R.id.index_switch_tv:
                switchMapList();
                break;
        }
    }

    @Override
    public void switchCity() {
        startActivityForResult(new Intent(getActivity(), CityPickerActivity.class), REQUEST_CITY);
    }

    /**
     * 第一次点击显示关键字输入框，输入框显示时点击则搜索
     */
    @Override
    public void switchSearch() {
        if (mSearchEdt.getVisibility() != View.VISIBLE) {
            mSearchEdt.setVisibility(View.VISIBLE);
            mSearchCancel.setVisibility(View.VISIBLE);
            mSearchEdt.requestFocus();
        } else {
            doSearch();
        }
    }

    @Override
    public void switchSearchCancel() {
        mSearchEdt.setText("");
        mSearchEdt.setVisibility(View.GONE);
        mSearchCancel.setVisibility(View.GONE);
        // Null rather than "" matches doSearch, which also stores null for blank input, so
        // subscribers see one value for no keyword.
        getPileStubSearch().setKeywords(null);
        postSearchChanged();
    }

    private void doSearch() {
        String keywords = mSearchEdt.getText().toString().trim();
        // Example: "  abc " is stored as "abc" and "   " as null.
        getPileStubSearch().setKeywords(keywords.length() > 0 ? keywords : null);
        postSearchChanged();
    }

    /**
     * 地图/列表切换；列表第一次显示时才创建，之后切到哪个tab就按保存的筛选条件重新加载它
     * （筛选条件可能在另一个tab里改过）
     */
    private void switchMapList() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (isMapShow) {
            if (mListFragment == null) {
                mListFragment = ListFragment.getInstance();
                ft.add(R.id.index_content, mListFragment, TAG_LIST);
            } else {
                // A newly created list gets no call here; an existing one gets
                // setFilterOptionsCnt(null) each time it is shown again.
                mListFragment.setFilterOptionsCnt(null);
            }
            // mMapFragment is non-null here because initEventAndData always sets it.
            ft.hide(mMapFragment).show(mListFragment);
            mSwitchTv.setText("地图");
            EventBus.getDefault().post(new BusEvent(20, new Bundle()));//关闭地图上的弹框
        } else {
            ft.hide(mListFragment).show(mMapFragment);
            mMapFragment.setFilterOptionsCnt(null);
            mSwitchTv.setText("列表");
        }
        ft.commit();
        // commit only schedules the transaction, so the flag changes before the hide and show are
        // applied.
        isMapShow = !isMapShow;
    }

    private void postSearchChanged() {
        Bundle bundle = new Bundle();
        // The event carries the search's city code, not the displayed name, and null keywords when
        // there are none.
        bundle.putString("city", getPileStubSearch().getCity());
        bundle.putString("keywords", getPileStubSearch().getKeywords());
        EventBus.getDefault().post(new BusEvent(12, bundle));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked city replaces the displayed name, the search's city code and coordinates and
        // mCurrentCity, then one change event is posted; the keywords stay as they were.
        if (resultCode == BundleResult.SUCCESS && data != null) {
            CityLatLngInfo city = (CityLatLngInfo) data.getSerializableExtra(BundleFlag.CITY_MODEL);
            if (city != null) {
                setCity(city.getName());
                getPileStubSearch().setCity(city.getCode());
                getPileStubSearch().setLat(city.getGisGcj02Lat());
                getPileStubSearch().setLng(city.getGisGcj02Lng());
                setCurrentCity(city);
                postSearchChanged();
            }
        }
    }
}
