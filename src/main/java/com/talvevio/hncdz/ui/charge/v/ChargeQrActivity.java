/*
 * Finds a pile to charge at, either by decoding a code from the camera or by searching a typed
 * pile number. The ZBar camera runs between onResume and onPause, driven by a
 * CaptureActivityHandler that is rebuilt after every pause. The crop box and the mode are exposed
 * through the IDecodeHandler methods here. Both paths end in the presenter's chargeCheck with an
 * hlhtUri, and its success passes the pile's details to ChargePayActivity and closes this screen.
 */
package com.talvevio.hncdz.ui.charge.v;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.model.bean.ChargeCheckBean;
import com.talvevio.hncdz.model.bean.InputCodeExchangeInfoBean;
import com.talvevio.hncdz.ui.charge.p.ScanCodeContract;
import com.talvevio.hncdz.ui.charge.p.ScanCodePresenter;
import com.talvevio.hncdz.widget.toast.ToastUtils;
import com.m2.utils.ActivityUtils;
import com.zbar.lib.camera.CameraManager;
import com.zbar.lib.decode.CaptureActivityHandler;
import com.zbar.lib.decode.IDecodeHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码充电: scan a pile's code, or type its number and pick the pile.
 * Field names, types and handlers must match ChargeQrActivity_ViewBinding.
 */
public class ChargeQrActivity extends BaseActivity<ScanCodePresenter> implements ScanCodeContract.View, IDecodeHandler {

    /**
     * ButterKnife fills these from the layout ids, which requires the fields to be non-private.
     */
    @BindView(R.id.capture_containter)
    RelativeLayout captureContainter;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.capture_preview)
    SurfaceView mSurfaceView;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.capture_scan_line)
    ImageView captureScanLine;
    @BindView(R.id.rl_capture_crop)
    RelativeLayout rlCaptureCrop;
    @BindView(R.id.chb_scan_light)
    CheckBox chbScanLight;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_charge_scan_tip)
    TextView tvChargeScanTip;
    @BindView(R.id.rl_small)
    RelativeLayout rlSmall;
    @BindView(R.id.tv_switch_scan_small)
    TextView tvSwitchScanSmall;
    @BindView(R.id.chb_scan_light_small)
    CheckBox chbScanLightSmall;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.leftHeadImg)
    ImageButton mLeftHeadImg;
    @BindView(R.id.titleHead)
    TextView mTitleHead;
    @BindView(R.id.tv_operation)
    ImageButton mTvOperation;
    @BindView(R.id.view_top)
    LinearLayout mViewTop;
    @BindView(R.id.ll_edt_code)
    LinearLayout mLlEdtCode;

    /**
     * Not bound by ButterKnife; it is looked up by hand in initEventAndData.
     */
    RecyclerView mScanPileList;

    private ScanPileListAdapter mScanPileListAdapter;
    /**
     * Null from onPause until the next onResume; getCaptureActivityHandler returns it as is during
     * that gap.
     */
    private CaptureActivityHandler handler;
    /**
     * true: camera scanning; false: typing the pile number.
     */
    private boolean isScanMode = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_qr;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Initialized with the application context, which outlives this activity, ahead of the
        // CameraManager.get() calls in onResume and onPause.
        CameraManager.init(getApplication());
        mScanPileList = (RecyclerView) findViewById(R.id.scan_pile_list);
        mScanPileListAdapter = new ScanPileListAdapter(this, new ArrayList<InputCodeExchangeInfoBean>());
        mScanPileList.setLayoutManager(new LinearLayoutManager(this));
        mScanPileList.setAdapter(mScanPileListAdapter);
        mScanPileListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips a click on a row that a new search has already removed.
                if (position >= 0 && position < mScanPileListAdapter.getData().size()) {
                    mPresenter.chargeCheck(mScanPileListAdapter.getData().get(position).getHlhtUri());
                }
            }
        });
        // Created here for the first resume; onResume builds one only after onPause has cleared
        // it.
        handler = new CaptureActivityHandler(this);
        switchMode(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The driver opens on every resume, paired with closeDriver in onPause.
        CameraManager.get().openDriver(mSurfaceView.getHolder());
        if (handler == null) {
            handler = new CaptureActivityHandler(this);
        }
    }

    @Override
    protected void onPause() {
        if (handler != null) {
            // The handler is shut down before closeDriver and nulled, so that onResume builds a
            // fresh one.
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
        // The boxes are reset without a click, so setLight does not run; they start unticked on
        // return.
        chbScanLight.setChecked(false);
        chbScanLightSmall.setChecked(false);
        super.onPause();
    }

    /**
     * Scan mode shows the capture area (view_top: crop box, tip, torch); input mode the code box and
     * the piles found. The small bar (rl_small) stays: its text switches back and forth.
     */
    private void switchMode(boolean scan) {
        isScanMode = scan;
        mViewTop.setVisibility(scan ? View.VISIBLE : View.GONE);
        mLlEdtCode.setVisibility(scan ? View.GONE : View.VISIBLE);
        mScanPileList.setVisibility(scan ? View.GONE : View.VISIBLE);
        rlSmall.setVisibility(View.VISIBLE);
        tvSwitchScanSmall.setText(scan ? "手动输入编号" : "扫码充电");
        mTitleHead.setText(scan ? "扫码充电" : "输入充电桩编号");
    }

    @OnClick({R.id.chb_scan_light, R.id.edit_code, R.id.tv_switch_scan_small, R.id.chb_scan_light_small, R.id.btn_submit, R.id.leftHeadImg, R.id.tv_operation})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // 手电筒: both boxes drive the one torch
            case R.id.chb_scan_light:
            case R.id.chb_scan_light_small:
                // The clicked box has already flipped, so its new state is the wanted torch state;
                // setLight then copies that state to the other box.
                setLight(((CheckBox) view).isChecked());
                break;
            case R.id.edit_code:
                // Tapping the field makes its cursor visible again.
                editCode.setCursorVisible(true);
                break;
            // 扫码 <-> 输入编号
            case R.id.tv_switch_scan_small:
            case R.id.tv_operation:
                // Either control flips the current mode.
                switchMode(!isScanMode);
                break;
            case R.id.btn_submit:
                submitCode();
                break;
            case R.id.leftHeadImg:
                // Only finishes here; onPause then releases the camera.
                finish();
                break;
        }
    }

    @OnEditorAction(R.id.edit_code)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The Enter key reports a down and an up event; only the down submits.
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        // Reached for the key's down event and for a null event, which the soft keyboard's action
        // button sends; the event is always consumed.
        submitCode();
        return true;
    }

    private void setLight(boolean on) {
        if (on) {
            CameraManager.get().openLight();
        } else {
            CameraManager.get().offLight();
        }
        // Both boxes are set after the torch call, so they agree whichever one was clicked.
        chbScanLight.setChecked(on);
        chbScanLightSmall.setChecked(on);
    }

    private void submitCode() {
        // Trimmed, and an empty entry is refused with a toast before any request.
        String code = editCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showLongToast(this, "请输入充电桩编号");
            return;
        }
        mPresenter.inputCodeExchange(code);
    }

    @Override
    public void inputCodeExchangeSuccess(List<InputCodeExchangeInfoBean> data) {
        // The previous search's piles are cleared first, and a null result counts as none.
        mScanPileListAdapter.getData().clear();
        if (data != null) {
            mScanPileListAdapter.getData().addAll(data);
        }
        mScanPileListAdapter.notifyDataSetChanged();
        // For example, a number that matches no pile leaves the list empty and shows the not-found
        // toast.
        if (mScanPileListAdapter.getData().isEmpty()) {
            ToastUtils.showLongToast(this, "未找到该充电桩");
        }
    }

    @Override
    public void chargeCheckSuccess(ChargeCheckBean chargeCheckBean) {
        // The keys must match what ChargePayActivity reads; the price travels as a String.
        Bundle bundle = new Bundle();
        bundle.putString("hlhtUri", chargeCheckBean.getHlhtUri());
        bundle.putString("chargeId", chargeCheckBean.getChargeId());
        bundle.putString("rechargeId", chargeCheckBean.getRechargeId());
        bundle.putString("stationName", chargeCheckBean.getStationName());
        bundle.putString("connectorName", chargeCheckBean.getConnectorName());
        bundle.putString("price", chargeCheckBean.getPrice());
        ActivityUtils.getInstance().showActivity(this, ChargePayActivity.class, bundle);
        // Finishing here means that leaving the pay page goes back past this scanner.
        finish();
    }

    @Override
    public Handler getCaptureActivityHandler() {
        return handler;
    }

    @Override
    public int getCropWidth() {
        // Width and height are 0 before layout.
        return rlCaptureCrop.getWidth();
    }

    @Override
    public int getCropHeight() {
        return rlCaptureCrop.getHeight();
    }

    @Override
    public int getX() {
        // The left and top edges of the crop box within its parent, not screen coordinates; these
        // methods come from IDecodeHandler.
        return rlCaptureCrop.getLeft();
    }

    @Override
    public int getY() {
        return rlCaptureCrop.getTop();
    }

    @Override
    public void handleDecode(String res, Bitmap barcode) {
        // A scanned code is the pile's hlhtUri.
        if (!TextUtils.isEmpty(res)) {
            // Each non-empty decode sends its own check request.
            mPresenter.chargeCheck(res);
        }
    }

    @Override
    public boolean isNeedCapture() {
        // False while the typed-number view is shown.
        return isScanMode;
    }
}
