/*
 * Shows the signed-in user's profile screen. It fetches user info through the presenter on resume
 * and on some bus events, draws the avatar and nickname from the result, and routes each row tap
 * to another screen or a web page. The needRequest flag links logout and resume: logout clears it
 * so a later resume does not fetch for the cleared user, and within this class only a type 7
 * BusEvent sets it again. Injected RxUser supplies the account id used in fetches and in the
 * record and message URLs. Injected DataManager supplies the service phone and is cleared on
 * logout.
 */
package com.talvevio.hncdz.ui.my.v;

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
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.base.Constants;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.model.bean.UserInfoBean;
import com.talvevio.hncdz.model.event.BusEvent;
import com.talvevio.hncdz.model.http.ImageLoader;
import com.talvevio.hncdz.ui.account.v.LoginActivity;
import com.talvevio.hncdz.ui.my.p.MyContract;
import com.talvevio.hncdz.ui.my.p.MyPresenter;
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
 * 我的
 */
public class MyActivity extends BaseActivity<MyPresenter> implements MyContract.View {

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
     * Starts true so the first onResume fetches; logout sets it false, and only a type 7 event
     * sets it back to true.
     */
    private boolean needRequest = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Only the inherited isShowLoading flag is set here; the user fetch is left to onResume so
        // it reruns each time the screen returns to the foreground.
        isShowLoading = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Skipped after logout so no request is made with the cleared user's id when the screen is
        // shown again.
        if (needRequest) {
            mPresenter.getUserInfo(mRxUser.getId());
        }
    }

    @Override
    protected void initInject() {
        // onResume reads both mRxUser and mPresenter, so this injection has to have filled them by
        // then.
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isEventBusUsed() {
        // Opts this screen into EventBus so Evnet receives BusEvent posts, delivered on the main
        // thread as its annotation asks.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Evnet(BusEvent event) {
        // Type 3 refetches at once, even when needRequest is false; type 7 only re-arms the flag
        // so the next onResume fetches; any other type is ignored.
        if (event.getType() == 3) {
            mPresenter.getUserInfo(mRxUser.getId());

        } else if (event.getType() == 7) {
            needRequest = true;
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean result) {
        // A null result leaves the avatar and nickname showing whatever they held before.
        if (result != null) {
            // An empty URL loads the default head, so a previous user's avatar is replaced.
            if (!TextUtils.isEmpty(result.getHeadImgUrl())) {
                ImageLoader.load(this, URLUtils.getURL(result.getHeadImgUrl()), mHeadImg);
            } else {
                ImageLoader.load(this, R.drawable.bg_user_head, mHeadImg);
            }
            mUserAccountTv.setText("" + result.getNickName());
        }
    }

    @OnClick({R.id.user_info_rl, R.id.use_account_rl, R.id.use_record_rl, R.id.user_password_rl, R.id.user_address_rl, R.id.user_help_rl, R.id.user_message_rl, R.id.user_setting_rl,R.id.login_out_tv,R.id.service_img})
    public void click(View view) {
        // The ids handled here are the ones listed in @OnClick, and MyActivity_ViewBinding
        // attaches this method to each of those views; an id with no case does nothing.
        switch (view.getId()) {
            // 个人信息
            case R.id.user_info_rl:
                ActivityUtils.getInstance().showActivity(this, MyInfoActivity.class);
                break;
            // 服务热线
            case R.id.service_img:
                // Nothing happens while the system info is not loaded; an empty telephone falls
                // back to a fixed number.
                if (mDataManager.getSystemInfoBean() != null) {
                    String phone = mDataManager.getSystemInfoBean().getTelephone();
                    if (TextUtils.isEmpty(phone)) {
                        phone = "4000000000";
                    }
                    // The anonymous listener below cannot capture phone because it is reassigned,
                    // so an effectively final copy is taken.
                    String finalPhone = phone;
                    XMessage.confirm(this, "", "" + phone
                            , "取消", null, "呼叫", new XCallbackListener() {
                                @Override
                                protected void callback(Object... obj) {
                                    // ACTION_DIAL only opens the dialer with the number filled in,
                                    // so the user still has to press call and no call permission
                                    // is needed.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + finalPhone));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            });
                }
                break;
            // 我的账户
            case R.id.use_account_rl:
                ActivityUtils.getInstance().showActivity(this, MyAccountActivity.class);
                break;
            // 充电记录
            case R.id.use_record_rl:
                Intent recordIntent = new Intent(this, MyChargeRecordActivity.class);
                recordIntent.putExtra("h5_tag", "charge_record");
                recordIntent.putExtra("h5_title", "充电记录");
                // The account id goes into the query, so id 42 gives
                // /toChargeLogList.do?accountId=42 before Constants.getCompleteUrlLink completes
                // the link.
                recordIntent.putExtra("h5_url", Constants.getCompleteUrlLink("/toChargeLogList.do?accountId=" + mRxUser.getId()));
                recordIntent.putExtra("h5_need_userid", false);
                startActivity(recordIntent);
                break;
            // 修改支付密码
            case R.id.user_password_rl:
                ActivityUtils.getInstance().showActivity(this, MyPayPwdActivity.class);
                break;
            // 我的地址
            case R.id.user_address_rl:
                Bundle bundle = new Bundle();
                bundle.putString("page", "address_myaccount");
                ActivityUtils.getInstance().showActivity(this, MyAddressActivity.class, bundle);
                break;
            // 使用帮助
            case R.id.user_help_rl:
                Intent helpIntent = new Intent(this, WebActivity.class);
                helpIntent.putExtra("h5_tag", "help_center");
                helpIntent.putExtra("h5_title", "使用帮助");
                helpIntent.putExtra("h5_url", Constants.getCompleteUrlLink("/toUseHelp.do?actionType=HelpList"));
                helpIntent.putExtra("h5_need_userid", false);
                startActivity(helpIntent);
                break;
            // 消息中心
            case R.id.user_message_rl:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("h5_tag", "message_center");
                intent.putExtra("h5_title", "消息中心");
                // As with the charge record link, the current account id is appended to the
                // message list path.
                intent.putExtra("h5_url", Constants.getCompleteUrlLink("/toMyMessageList.do?accountId=" + mRxUser.getId()));
                intent.putExtra("h5_need_userid", false);
                startActivity(intent);
                break;
            // 设置
            case R.id.user_setting_rl:
                ActivityUtils.getInstance().showActivity(this, MySettingActivity.class);
                break;
            // 退出
            case R.id.login_out_tv:
                XMessage.confirm(this
                        , "确认退出？"
                        , "取消"
                        , null
                        , "确认"
                        , new XCallbackListener() {
                            @Override
                            protected void callback(Object... obj) {
                                // Cleared first so that if this activity is resumed later,
                                // onResume does not fetch with the cleared user's id.
                                needRequest = false;
                                // Both user stores are cleared; RxUser is the one this screen
                                // reads its account id from.
                                mRxUser.clearUserInfo();
                                mDataManager.clearUserInfo();
                                DataManager.switchPush(MyActivity.this,  mDataManager.getUserInfo().getId());
                                ToastUtils.showLongToast(MyActivity.this, "退出成功");
                                ActivityUtils.getInstance().showActivity(MyActivity.this,LoginActivity.class);
                            }
                        }
                );
                break;
        }
    }
}
