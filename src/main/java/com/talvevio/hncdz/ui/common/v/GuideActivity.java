/*
 * Shows a full-screen intro pager of three images and leaves for the main screen when the user
 * taps skip or go. Each page is inflated from one item layout, sized to the stored screen width
 * and height, and tagged with its drawable id. The skip button shows on every page but the last,
 * and go shows only on the last. Leaving records in the DataManager that the guide is no longer
 * needed. The splash view methods are implemented empty, and the injected SplashPresenter is never
 * called here.
 */
package com.talvevio.hncdz.ui.common.v;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.App;
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.SystemInfoBean;
import com.talvevio.hncdz.ui.common.p.SplashContract;
import com.talvevio.hncdz.ui.common.p.SplashPresenter;
import com.talvevio.hncdz.ui.main.MainActivity;
import com.talvevio.hncdz.widget.CustomViewPager;
import com.talvevio.hncdz.widget.FocusImgPagerAdapter;
import com.talvevio.hncdz.widget.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class GuideActivity extends BaseActivity<SplashPresenter> implements SplashContract.View {
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.btn_skip)
    ImageButton btnSkip;
    @Inject
    DataManager mDataManager;
    @BindView(R.id.llayout)
    LinearLayout mLlayout;
    @BindView(R.id.btnGo)
    ImageButton btnGo;
    /**
     * Drawables in page order. The list size sets the page count and which index counts as the
     * last page.
     */
    private List<Integer> pagerList = Arrays.asList(R.drawable.launchimage_1_ad, R.drawable.launchimage_2_ad, R
            .drawable.launchimage_3_ad);

    @Override
    public boolean isNeedFullScreen() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        List<View> mViews = new ArrayList<View>();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < pagerList.size(); i++) {
            View view = inflater.inflate(R.layout.item_role_viewpager, null);
            ImageView imgv = (ImageView) view.findViewById(R.id.item_viewpage_img);
            view.setTag(pagerList.get(i));
            imgv.setBackgroundResource(pagerList.get(i));
            // RelativeLayout params are used because the image is placed inside a RelativeLayout
            // in the item layout; they size it to the full screen.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(App.SCREEN_WIDTH, App
                    .SCREEN_HEIGHT);
            imgv.setLayoutParams(params);
            mViews.add(view);
        }
        FocusImgPagerAdapter viewPageada = new FocusImgPagerAdapter(this, mViews);
        viewPager.setAdapter(viewPageada);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example with three images: positions 0 and 1 show skip, and position 2 shows go.
                // The listener runs only on page changes, so the button state on the first page
                // comes from the layout.
                if (position == pagerList.size() - 1) {
                    btnGo.setVisibility(View.VISIBLE);
                    btnSkip.setVisibility(View.GONE);
                } else {
                    btnSkip.setVisibility(View.VISIBLE);
                    btnGo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void setSystemInfo(SystemInfoBean welcomeBean) {

    }

    @Override
    public void moveToNext() {

    }

    @Override
    public void askForUpdate() {

    }

    @Override
    public void getSystermInfo() {

    }


    @OnClick({R.id.btn_skip, R.id.btnGo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_skip:
            case R.id.btnGo:
                // Both buttons take the same path. CLEAR_TOP with SINGLE_TOP reuses a running
                // MainActivity and removes the activities above it. The guide flag is cleared
                // after startActivity, then the guide finishes so back does not return to it.
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                mDataManager.setNeedGuide(false);
                finish();
                break;
        }
    }
}
