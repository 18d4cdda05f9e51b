/*
 * Connects a MyFragment to its inflated layout: the constructor looks up each view by id, stores
 * it in the fragment's matching field, and gives the clickable rows and the service image a
 * listener that forwards to the fragment's click method. It keeps its own references to those ten
 * clickable views so unbind can later detach their listeners. unbind may run only once; it clears
 * the fragment's view fields and every listener so that neither the fragment nor the views keep
 * the other alive once the view is gone.
 */
package com.talvevio.hncdz.ui.main.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.widget.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here means the binding was already
     * released.
     */
    private MyFragment target;
    /**
     * Kept only so unbind can remove the listener from each clickable view; serviceImgView has no
     * matching field in the fragment.
     */
    private View userInfoRlView;
    private View useAccountRlView;
    private View useRecordRlView;
    private View userPasswordRlView;
    private View userAddressRlView;
    private View userHelpRlView;
    private View userMessageRlView;
    private View userSettingRlView;
    private View loginOutTvView;
    private View serviceImgView;

    /**
     * Must run on the main thread, after the layout in source is inflated; a missing id or a view
     * of the wrong class makes the lookup helpers throw, quoting the field description in the
     * message.
     */
    @UiThread
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        // The head image and account text get fields only, with no click listener.
        target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", CircleImageView.class);
        target.mUserAccountTv = Utils.findRequiredViewAsType(source, R.id.user_account_tv, "field 'mUserAccountTv'", TextView.class);
        View view;
        // findRequiredView and castView split the lookup so the same View can be both stored in
        // the field and given a listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.user_info_rl, "field 'mUserInfoRl' and method 'click'");
        target.mUserInfoRl = Utils.castView(view, R.id.user_info_rl, "field 'mUserInfoRl'", RelativeLayout.class);
        userInfoRlView = view;
        // The debouncing listener drops a click that arrives before the previous click's posted
        // re-enable has run, so a double tap opens a screen only once. Every row below repeats
        // this pattern, and all of them call the same click method, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Icon images get a field but no listener.
        target.mUseAccountImg = Utils.findRequiredViewAsType(source, R.id.use_account_img, "field 'mUseAccountImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.use_account_rl, "field 'mUseAccountRl' and method 'click'");
        target.mUseAccountRl = Utils.castView(view, R.id.use_account_rl, "field 'mUseAccountRl'", RelativeLayout.class);
        useAccountRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mUseRecordImg = Utils.findRequiredViewAsType(source, R.id.use_record_img, "field 'mUseRecordImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.use_record_rl, "field 'mUseRecordRl' and method 'click'");
        target.mUseRecordRl = Utils.castView(view, R.id.use_record_rl, "field 'mUseRecordRl'", RelativeLayout.class);
        useRecordRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mIcUserPasswordImg = Utils.findRequiredViewAsType(source, R.id.ic_user_password_img, "field 'mIcUserPasswordImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.user_password_rl, "field 'mUserPasswordRl' and method 'click'");
        target.mUserPasswordRl = Utils.castView(view, R.id.user_password_rl, "field 'mUserPasswordRl'", RelativeLayout.class);
        userPasswordRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mIcUserAddressImg = Utils.findRequiredViewAsType(source, R.id.ic_user_address_img, "field 'mIcUserAddressImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.user_address_rl, "field 'mUserAddressRl' and method 'click'");
        target.mUserAddressRl = Utils.castView(view, R.id.user_address_rl, "field 'mUserAddressRl'", RelativeLayout.class);
        userAddressRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mIcUserHelpImg = Utils.findRequiredViewAsType(source, R.id.ic_user_help_img, "field 'mIcUserHelpImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.user_help_rl, "field 'mUserHelpRl' and method 'click'");
        target.mUserHelpRl = Utils.castView(view, R.id.user_help_rl, "field 'mUserHelpRl'", RelativeLayout.class);
        userHelpRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mIcUserMessageImg = Utils.findRequiredViewAsType(source, R.id.ic_user_message_img, "field 'mIcUserMessageImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.user_message_rl, "field 'mUserMessageRl' and method 'click'");
        target.mUserMessageRl = Utils.castView(view, R.id.user_message_rl, "field 'mUserMessageRl'", RelativeLayout.class);
        userMessageRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mIcUserSettingImg = Utils.findRequiredViewAsType(source, R.id.ic_user_setting_img, "field 'mIcUserSettingImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.user_setting_rl, "field 'mUserSettingRl' and method 'click'");
        target.mUserSettingRl = Utils.castView(view, R.id.user_setting_rl, "field 'mUserSettingRl'", RelativeLayout.class);
        userSettingRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_out_tv, "field 'mLoginOutTv' and method 'click'");
        target.mLoginOutTv = Utils.castView(view, R.id.login_out_tv, "field 'mLoginOutTv'", TextView.class);
        loginOutTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // service_img gets only a listener, so its lookup description names just the method.
        view = Utils.findRequiredView(source, R.id.service_img, "method 'click'");
        serviceImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A second unbind fails fast instead of touching a fragment that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before any field is reset.
        this.target = null;

        // Nulling every view field lets the views be collected even while the fragment instance
        // lives on.
        target.mHeadImg = null;
        target.mUserAccountTv = null;
        target.mUserInfoRl = null;
        target.mUseAccountImg = null;
        target.mUseAccountRl = null;
        target.mUseRecordImg = null;
        target.mUseRecordRl = null;
        target.mIcUserPasswordImg = null;
        target.mUserPasswordRl = null;
        target.mIcUserAddressImg = null;
        target.mUserAddressRl = null;
        target.mIcUserHelpImg = null;
        target.mUserHelpRl = null;
        target.mIcUserMessageImg = null;
        target.mUserMessageRl = null;
        target.mIcUserSettingImg = null;
        target.mUserSettingRl = null;
        target.mLoginOutTv = null;

        // Removing each listener breaks the reference from the view back to the fragment that the
        // anonymous listener holds.
        userInfoRlView.setOnClickListener(null);
        userInfoRlView = null;
        useAccountRlView.setOnClickListener(null);
        useAccountRlView = null;
        useRecordRlView.setOnClickListener(null);
        useRecordRlView = null;
        userPasswordRlView.setOnClickListener(null);
        userPasswordRlView = null;
        userAddressRlView.setOnClickListener(null);
        userAddressRlView = null;
        userHelpRlView.setOnClickListener(null);
        userHelpRlView = null;
        userMessageRlView.setOnClickListener(null);
        userMessageRlView = null;
        userSettingRlView.setOnClickListener(null);
        userSettingRlView = null;
        loginOutTvView.setOnClickListener(null);
        loginOutTvView = null;
        serviceImgView.setOnClickListener(null);
        serviceImgView = null;
    }
}
