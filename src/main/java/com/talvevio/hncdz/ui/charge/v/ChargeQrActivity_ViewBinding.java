/*
 * Connects a ChargeQrActivity to the views of its layout, and later disconnects it. The
 * constructor looks up each view by id under a source root and writes it into the matching
 * activity field. For seven clickable views it also installs a listener that forwards to the
 * activity, and it keeps those seven views in this object's own fields. unbind must run once: it
 * nulls the activity's view fields and detaches the listeners, and a second call throws.
 */
package com.talvevio.hncdz.ui.charge.v;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvevio.hncdz.R;

/**
 * Holds the activity only between construction and unbind; the null check on this reference in
 * unbind is what detects a repeated call.
 */
public class ChargeQrActivity_ViewBinding implements Unbinder {
    private ChargeQrActivity target;

    /**
     * Kept apart from the activity fields so that unbind can still reach these views and clear
     * their listeners after the activity fields have been nulled.
     */
    private View viewChbScanLight;
    private View viewEditCode;
    private View viewTvSwitchScanSmall;
    private View viewChbScanLightSmall;
    private View viewBtnSubmit;
    private View viewLeftHeadImg;
    private View viewTvOperation;

    @UiThread
    public ChargeQrActivity_ViewBinding(ChargeQrActivity target) {
        // Uses the window's decor view as the lookup root, so every id bound below must be
        // somewhere in the activity's view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChargeQrActivity_ViewBinding(final ChargeQrActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws an IllegalStateException naming the quoted field
        // when the id is missing or the view has another type. A layout change therefore fails
        // here at bind time rather than as a later NullPointerException.
        target.captureContainter = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'captureContainter'", RelativeLayout.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'mSurfaceView'", SurfaceView.class);
        target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
        target.captureScanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'captureScanLine'", ImageView.class);
        target.rlCaptureCrop = Utils.findRequiredViewAsType(source, R.id.rl_capture_crop, "field 'rlCaptureCrop'", RelativeLayout.class);
        View view;
        // Views with a handler are looked up untyped first, so the same View object can take the
        // listener after castView has checked its type.
        view = Utils.findRequiredView(source, R.id.chb_scan_light, "field 'chbScanLight' and method 'onViewClick'");
        target.chbScanLight = Utils.castView(view, R.id.chb_scan_light, "field 'chbScanLight'", CheckBox.class);
        viewChbScanLight = view;
        // DebouncingOnClickListener drops a click that arrives before the previously accepted
        // click has been handled, so a double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this constructor routes to the same onViewClick, which
                // must tell the views apart by the one passed in.
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_code
                , "field 'editCode', method 'onViewClick', and method 'onEditorAction'");
        target.editCode = Utils.castView(view, R.id.edit_code, "field 'editCode'", EditText.class);
        viewEditCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.onEditorAction(p0, p1, p2);
            }
        });
        target.tvChargeScanTip = Utils.findRequiredViewAsType(source, R.id.tv_charge_scan_tip, "field 'tvChargeScanTip'", TextView.class);
        target.rlSmall = Utils.findRequiredViewAsType(source, R.id.rl_small, "field 'rlSmall'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_switch_scan_small, "field 'tvSwitchScanSmall' and method 'onViewClick'");
        target.tvSwitchScanSmall = Utils.castView(view, R.id.tv_switch_scan_small, "field 'tvSwitchScanSmall'", TextView.class);
        viewTvSwitchScanSmall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chb_scan_light_small, "field 'chbScanLightSmall' and method 'onViewClick'");
        target.chbScanLightSmall = Utils.castView(view, R.id.chb_scan_light_small, "field 'chbScanLightSmall'", CheckBox.class);
        viewChbScanLightSmall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.leftHeadImg, "field 'mLeftHeadImg' and method 'onViewClick'");
        target.mLeftHeadImg = Utils.castView(view, R.id.leftHeadImg, "field 'mLeftHeadImg'", ImageButton.class);
        viewLeftHeadImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTitleHead = Utils.findRequiredViewAsType(source, R.id.titleHead, "field 'mTitleHead'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_operation, "field 'mTvOperation' and method 'onViewClick'");
        // Bound as ImageButton, so castView throws if the layout declares this id as another
        // widget.
        target.mTvOperation = Utils.castView(view, R.id.tv_operation, "field 'mTvOperation'", ImageButton.class);
        viewTvOperation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mViewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'mViewTop'", LinearLayout.class);
        target.mLlEdtCode = Utils.findRequiredViewAsType(source, R.id.ll_edt_code, "field 'mLlEdtCode'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChargeQrActivity target = this.target;
        // A second call throws here, because the first call set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views.
        target.captureContainter = null;
        target.rl_title = null;
        target.mSurfaceView = null;
        target.imgView = null;
        target.captureScanLine = null;
        target.rlCaptureCrop = null;
        target.chbScanLight = null;
        target.editCode = null;
        target.tvChargeScanTip = null;
        target.rlSmall = null;
        target.tvSwitchScanSmall = null;
        target.chbScanLightSmall = null;
        target.btnSubmit = null;
        target.mLeftHeadImg = null;
        target.mTitleHead = null;
        target.mTvOperation = null;
        target.mViewTop = null;
        target.mLlEdtCode = null;

        // Each anonymous listener holds the activity, so it is removed to stop the views from
        // keeping the activity reachable.
        viewChbScanLight.setOnClickListener(null);
        viewChbScanLight = null;
        viewEditCode.setOnClickListener(null);
        ((TextView) viewEditCode).setOnEditorActionListener(null);
        viewEditCode = null;
        viewTvSwitchScanSmall.setOnClickListener(null);
        viewTvSwitchScanSmall = null;
        viewChbScanLightSmall.setOnClickListener(null);
        viewChbScanLightSmall = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewLeftHeadImg.setOnClickListener(null);
        viewLeftHeadImg = null;
        viewTvOperation.setOnClickListener(null);
        viewTvOperation = null;
    }
}
