/*
 * Shows the signed-in user's profile screen and routes its menu taps. On each resume, while
 * needRequest is true, it asks MyPresenter for the user's info, and getUserInfoSuccess puts the
 * avatar and nickname into the bound views. A single click handler sends each menu row to another
 * screen, opens a web page with a built URL, offers to dial a service number, or logs out after
 * confirmation. The needRequest flag is shared state: logout and BusEvents of types 7 and 19 write
 * it, onResume reads it, and type 3 fetches at once. The injected RxUser supplies the id for the
 * profile request and the URLs that carry an account id.
 */
package com.talvevio.hncdz.ui.main.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.BaseFragment;
import com.talvevio.hncdz.base.Constants;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.model.bean.UserInfoBean;
import com.talvevio.hncdz.model.event.BusEvent;
import com.talvevio.hncdz.model.http.ImageLoader;
import com.talvevio.hncdz.ui.account.v.LoginActivity;
import com.talvevio.hncdz.ui.my.p.MyContract;
import com.talvevio.hncdz.ui.my.p.MyPresenter;
import com.talvevio.hncdz.ui.my.v.MyAccountActivity;
import com.talvevio.hncdz.ui.my.v.MyAddressActivity;
import com.talvevio.hncdz.ui.my.v.MyInfoActivity;
import com.talvevio.hncdz.ui.my.v.MyPayPwdActivity;
import com.talvevio.hncdz.ui.my.v.MySettingActivity;
import com.talvevio.hncdz.ui.web.v.MyChargeRecordActivity;
import com.talvevio.hncdz.ui.web.v.WebActivity;
import com.talvevio.hncdz.util.URLUtils;
import com.talvevio.hncdz.widget.CircleImageView;
import com.talvevio.hncdz.widget.toast.ToastUtils;
import com.m2.utils.ActivityUtils;
import com.m2.widget.pop.XCallbackListener;
import com.m2.widget.pop.XMessage;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter is typed through BaseFragment, and its result comes back into getUserInfoSuccess
 * through the MyContract.View interface.
 */
public class MyFragment extends BaseFragment<MyPresenter> implements MyContract.View {

    @BindView(R.id.head_img)
    CircleImageView mHeadImg;
    @BindView(R.id.user_account_tv)
    TextView mUserAccountTv;
    @BindView(R.id.user_info_rl)
    RelativeLayout mUserInfoRl;
    @BindView(R.id.use_account_img)
    ImageView mUseAccountImg;
    @BindView(R.id.use_account_rl)
    RelativeLayout mUseAccountRl;
    @BindView(R.id.use_record_img)
    ImageView mUseRecordImg;
    @BindView(R.id.use_record_rl)
    RelativeLayout mUseRecordRl;
    @BindView(R.id.ic_user_password_img)
    ImageView mIcUserPasswordImg;
    @BindView(R.id.user_password_rl)
    RelativeLayout mUserPasswordRl;
    @BindView(R.id.ic_user_address_img)
    ImageView mIcUserAddressImg;
    @BindView(R.id.user_address_rl)
    RelativeLayout mUserAddressRl;
    @BindView(R.id.ic_user_help_img)
    ImageView mIcUserHelpImg;
    @BindView(R.id.user_help_rl)
    RelativeLayout mUserHelpRl;
    @BindView(R.id.ic_user_message_img)
    ImageView mIcUserMessageImg;
    @BindView(R.id.user_message_rl)
    RelativeLayout mUserMessageRl;
    @BindView(R.id.ic_user_setting_img)
    ImageView mIcUserSettingImg;
    @BindView(R.id.user_setting_rl)
    RelativeLayout mUserSettingRl;
    @BindView(R.id.login_out_tv)
    TextView mLoginOutTv;

    @Inject
    RxUser mRxUser;
    @Inject
    DataManager mDataManager;

    /**
     * Starts true, so the first resume loads the profile; logout and a type 19 event set it false,
     * and a type 7 event sets it back to true.
     */
    private boolean needRequest = true;

    public MyFragment() {

    }

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Only clears the base class's isShowLoading flag; views are bound by annotation and data
        // is loaded in onResume.
        isShowLoading = false;
    }

    @Override
    protected void initInject() {
        // mPresenter, mRxUser and mDataManager stay null until this injection runs, and onResume
        // and click all dereference them.
        getFragmentComponent().inject(this);
    }

    @Override
    protected boolean isEventBusUsed() {
        // Returns true; Evnet below is a subscriber and only receives BusEvents while the fragment
        // is registered on the bus.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the profile after returning from other screens; once
        // logout clears the flag, no request is sent with the cleared user's id.
        if (needRequest) {
            mPresenter.getUserInfo(mRxUser.getId());
        }
    }

    @OnClick({R.id.user_info_rl, R.id.service_img, R.id.use_account_rl, R.id.use_record_rl, R.id.user_password_rl
            , R.id.user_address_rl, R.id.user_help_rl, R.id.user_message_rl, R.id.user_setting_rl, R.id.login_out_tv})
    public void click(View view) {
        // Each case matches one id from the annotation above; service_img has no field in this
        // class and is wired only for clicks.
        switch (view.getId()) {
            case R.id.user_info_rl:
                ActivityUtils.getInstance().showActivity(getActivity(), MyInfoActivity.class);
                break;
            case R.id.service_img:
                // With no system info loaded, the tap does nothing.
                if (mDataManager.getSystemInfoBean() != null) {
                    String phone = mDataManager.getSystemInfoBean().getTelephone();
                    StringBuffer sb = new StringBuffer();
                    // sb holds the number as it will be shown; an empty telephone uses a fixed
                    // fallback number.
                    if (TextUtils.isEmpty(phone)) {
                        phone = "400-000-0000";
                        sb.append(phone);
                    } else if (phone.length() == 12) {
                        phone = phone.replace("-", "");
                        sb.append(phone.substring(0, 3)).append("-").append(phone.substring(3, 6)).append("-").append(phone.substring(6));
                    } else {
                        sb.append(phone);
                    }
                    // The number to dial has every dash stripped, so both examples above dial
                    // their plain digits; the effectively final local lets the anonymous callback
                    // capture it.
                    String finalPhone = sb.toString().replace("-", "");
                    XMessage.confirm(getActivity(), "", "" + sb.toString(), "取消", null, "呼叫", new XCallbackListener() {
                        @Override
                        protected void callback(Object... obj) {
                            // ACTION_DIAL opens the dialer with the number filled in and does not
                            // place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + finalPhone));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    });
                }
                break;
            case R.id.use_account_rl:
                ActivityUtils.getInstance().showActivity(getActivity(), MyAccountActivity.class);
                break;
            case R.id.use_record_rl:
                // The account id is put into the query string here, and h5_need_userid is passed
                // as false; the message center case below follows the same pattern.
                Intent recordIntent = new Intent(getActivity(), MyChargeRecordActivity.class);
                recordIntent.putExtra("h5_tag", "charge_record");
                recordIntent.putExtra("h5_title", "充电记录");
                recordIntent.putExtra("h5_url", Constants.getCompleteUrlLink("/toChargeLogList.do?accountId=" + mRxUser.getId()));
                recordIntent.putExtra("h5_need_userid", false);
                startActivity(recordIntent);
                break;
            case R.id.user_password_rl:
                ActivityUtils.getInstance().showActivity(getActivity(), MyPayPwdActivity.class);
                break;
            case R.id.user_address_rl:
                // MyAddressActivity gets the page key with the value address_myaccount in its
                // bundle.
                Bundle bundle = new Bundle();
                bundle.putString("page", "address_myaccount");
                ActivityUtils.getInstance().showActivity(getActivity(), MyAddressActivity.class, bundle);
                break;
            case R.id.user_help_rl:
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("h5_tag", "help_center");
                intent.putExtra("h5_title", "使用帮助");
                intent.putExtra("h5_url", Constants.getCompleteUrlLink("/toUseHelp.do?actionType=HelpList"));
                intent.putExtra("h5_need_userid", false);
                startActivity(intent);
                break;
            case R.id.user_message_rl:
                Intent messageIntent = new Intent(getActivity(), WebActivity.class);
                messageIntent.putExtra("h5_tag", "message_center");
                messageIntent.putExtra("h5_title", "消息中心");
                messageIntent.putExtra("h5_url", Constants.getCompleteUrlLink("/toMyMessageList.do?accountId=" + mRxUser.getId()));
                messageIntent.putExtra("h5_need_userid", false);
                startActivity(messageIntent);
                break;
            case R.id.user_setting_rl:
                ActivityUtils.getInstance().showActivity(getActivity(), MySettingActivity.class);
                break;
            case R.id.login_out_tv:
                XMessage.confirm(getActivity(), "确认退出？", "取消", null, "确认", new XCallbackListener() {
                    @Override
                    protected void callback(Object... obj) {
                        // Cleared first so that a later resume of this fragment does not request
                        // the profile of a user who is gone.
                        needRequest = false;
                        mRxUser.clearUserInfo();
                        mDataManager.clearUserInfo();
                        // switchPush runs after both clears, so it receives whatever id the
                        // cleared user info now returns.
                        DataManager.switchPush(getActivity(), mDataManager.getUserInfo().getId());
                        ToastUtils.showLongToast(getActivity(), "退出成功");
                        // The login screen is started on top; this fragment's activity is not
                        // finished here.
                        ActivityUtils.getInstance().showActivity(getActivity(), LoginActivity.class);
                    }
                });
                break;
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean result) {
        // A null result leaves the views as they were.
        if (result != null) {
            if (!TextUtils.isEmpty(result.getHeadImgUrl())) {
                // The stored path passes through URLUtils.getURL before loading; an empty or null
                // path loads the bundled bg_user_head drawable instead.
                ImageLoader.load(getActivity(), URLUtils.getURL(result.getHeadImgUrl()), mHeadImg);
            } else {
                ImageLoader.load(getActivity(), R.drawable.bg_user_head, mHeadImg);
            }
            // The concatenation turns the nickname into a String whatever its type.
            mUserAccountTv.setText("" + result.getNickName());
        }
    }

    // Type 3 reloads the profile; types 7 and 19 decide whether onResume reloads it.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Evnet(BusEvent event) {
        // Type 3 fetches even while needRequest is false; every other type is ignored.
        if (event.getType() == 3) {
            mPresenter.getUserInfo(mRxUser.getId());
        } else if (event.getType() == 7) {
            needRequest = true;
        } else if (event.getType() == 19) {
            needRequest = false;
        }
    }
}
