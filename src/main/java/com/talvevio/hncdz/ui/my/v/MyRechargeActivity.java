/*
 * Runs the account top-up screen. It fills an amount picker and a row of payment-method choices
 * from the system info held by DataManager. On the recharge button it checks the amount, target
 * account and method, then either asks BalancePresenter for a new order or reuses the pending one.
 * A returned order is kept in mMoneyCharge and in DataManager, and jump2Pay hands its fields to
 * PayFacade for the chosen method. PayFacade's success callback reports back through
 * payOrderUpdate, whose callback shows a confirm dialog, while WeiXin results arrive as an
 * EventBus event that is fed into PayFacade.
 */
package com.talvevio.hncdz.ui.my.v;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.MoneyRechargeBean;
import com.talvevio.hncdz.model.bean.PayTypeMethodBean;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.model.bean.UserInfoBean;
import com.talvevio.hncdz.model.bean.optionInfo;
import com.talvevio.hncdz.model.event.BusEvent;
import com.talvevio.hncdz.ui.my.p.BalanceContract;
import com.talvevio.hncdz.ui.my.p.BalancePresenter;
import com.talvevio.hncdz.util.MLog;
import com.talvevio.hncdz.util.pay.PayFacade;
import com.talvevio.hncdz.util.pay.PayResultListener;
import com.talvevio.hncdz.util.pay.impl.alipay.AliPayConfig;
import com.talvevio.hncdz.util.pay.impl.unionbank.UnionBankPayConfig;
import com.talvevio.hncdz.util.pay.impl.weixin.WXInfo;
import com.talvevio.hncdz.util.pay.impl.weixin.WeiXinPayConfig;
import com.talvevio.hncdz.widget.HeadCustomeView;
import com.talvevio.hncdz.widget.toast.ToastUtils;
import com.m2.widget.pop.XCallbackListener;
import com.m2.widget.pop.XMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户充值
 */
public class MyRechargeActivity extends BaseActivity<BalancePresenter> implements BalanceContract.View{

    /**
     * Filled during initInject. It supplies the system info (charge amounts, allowed pay types)
     * and stores the pending recharge order between lifecycle calls.
     */
    @Inject
    DataManager mDataManager;

    /**
     * Current user: its account is the default recharge target and is sent with every order
     * update.
     */
    @Inject
    RxUser mRxUser;

    @BindView(R.id.headview)
    HeadCustomeView mHeadview;
    @BindView(R.id.balance_tv)
    TextView mBalanceTv;
    @BindView(R.id.recharge_ammount_rl)
    RelativeLayout mRechargeAmmountRl;
    @BindView(R.id.recharge_tv)
    TextView mRechargeTv;
    @BindView(R.id.recharge_btn)
    TextView mRechargeBtn;
    @BindView(R.id.paymentMethodL)
    LinearLayout mPaymentMethodL;


    /**
     * Built in initChargeList from chooseNum, and stays null when DataManager has no system info.
     */
    private OptionsPickerView pvOptions;
    /**
     * Amount strings shown by the picker; the picker's options1 index selects from this list.
     */
    private ArrayList<String> chooseNum = new ArrayList<String>();
    /**
     * Replaced by the first configured charge entry or by the picker choice, and sent as the
     * amount of a new order.
     */
    private String price = "50";  //充值金额
    /**
     * Stays -1 until firstPayTypeChoose or a row click sets it, and startRecharge refuses to go on
     * while it is -1.
     */
    private int payType = -1;  //充值方式  0支付宝  1银联  3微信
    /**
     * useType and refundToStarAccount are never changed here and are passed as they are to
     * moneyRecharge.
     */
    private int useType = 0;  //充值类型
    private int refundToStarAccount = 1;
    /**
     * Set from mRxUser in initEventAndData; startRecharge stops with a toast when it is empty.
     */
    private String destiAccount; //充值账户
    /**
     * Recreated by initPay and nulled by finish and onDestroy, so notify rebuilds it before
     * passing on a WeiXin result.
     */
    PayFacade mPayFacade;
    /**
     * Pending order, set by moneyRechargeCallback, reloaded in onRestart and cleared by
     * clearRechargeOrder. A non-null order with an id makes startRecharge reuse it instead of
     * creating a new one.
     */
    MoneyRechargeBean mMoneyCharge;

    /**
     * Maps pay type code 0, 1 or 3 to the check-mark image of its row; the selection code shows
     * the mark of the chosen key and hides the others.
     */
    public Map<Integer, ImageView> paymentChoiceMap = new HashMap<>();  //支付方式对比

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_recharge;
    }

    /**
     * Injection runs first because the presenter built next takes mDataManager and mRxUser, and it
     * replaces the presenter set during injection.
     */
    @Override
    protected void onViewCreated() {
        initInject();
        mPresenter = new BalancePresenter(mDataManager,mRxUser);
        mPresenter.attachView(this);
    }

    /**
     * initRechargeType runs before initChargeList, and clearRechargeOrder drops any leftover order
     * so the first press creates a new one. getUserInfo answers through getUserInfoSuccess, which
     * fills the balance.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        mHeadview.setTitle("账户充值");
        mHeadview.closeAct(this);
        initRechargeType();
        initChargeList();//初始化充值列表
        initPay();
        clearRechargeOrder();
        destiAccount = mRxUser.getAccount();
        mPresenter.getUserInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebuilds the presenter if finish already nulled it. It then reloads the order saved in
        // DataManager so a press after coming back reuses it rather than creating another.
        if(mPresenter==null) {
            mPresenter = new BalancePresenter(mDataManager, mRxUser);
            mPresenter.attachView(this);
        }
        mMoneyCharge = mDataManager.getRechargeOrder();
     }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Clears the stored order and detaches the presenter; onDestroy repeats the same steps, and
     * both accept mPresenter already being null.
     */
    @Override
    public void finish() {
        clearRechargeOrder();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
        mPayFacade=null;
        super.finish();
    }

    /**
     * Repeats the cleanup from finish, so the order and presenter are released even when the
     * activity is destroyed without finish.
     */
    @Override
    protected void onDestroy() {
        clearRechargeOrder();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
        mPayFacade=null;
        super.onDestroy();
    }

    /**
     * 清除充值订单
     */
    private void clearRechargeOrder(){
        // Writing null into DataManager too keeps onRestart from reloading an old order.
        mMoneyCharge = null;
        mDataManager.setRechargeOrder(mMoneyCharge);
    }

    /**
     * 初始化支付方式回调
     */
    private void initPay(){
        // On success it marks the pending order paid and asks the presenter to update it with the
        // code "9". On failure it only marks the order unpaid, so the next press pays that same
        // order again. A confirming result does nothing.
        mPayFacade = new PayFacade(new PayResultListener() {
            @Override
            public void onPaySuccess() {
                // Falls back to the copy in DataManager when the field has been cleared.
                if (mMoneyCharge == null) {
                    mMoneyCharge = mDataManager.getRechargeOrder();
                }
                // The payed flag lets startRecharge resend just the update, without paying again,
                // if that update fails.
                mMoneyCharge.setPayed(true);
                mPresenter.payOrderUpdate(mMoneyCharge.getId(), mRxUser.getAccount(),mMoneyCharge.getTradeNo(), "9");
            }

            @Override
            public void onPayFailure() {
                if (mMoneyCharge != null) {
                    mMoneyCharge.setPayed(false);
                }
            }

            @Override
            public void onPayConfirming() {
            }
        });
    }

    private void initChargeList() {
        // Every listener, including the recharge button's, is set only when system info exists.
        if (mDataManager.getSystemInfoBean() != null) {
            List<optionInfo> chargeList = mDataManager.getSystemInfoBean().getChargeList();
            // With no configured amounts, the picker offers the single entry "50".
            if (chargeList== null||chargeList.isEmpty()) {
                price = "50";
                chooseNum.add( "50");
                mRechargeTv.setText(price);
            } else {
                int len = chargeList.size();
                for (int i = 0; i < len; i++) {
                    // The first entry becomes the preselected amount; for example, entries "100"
                    // and "200" show "100" and set price to "100".
                    if (i == 0) {
                        mRechargeTv.setText(chargeList.get(i).getName());
                        price = chargeList.get(i).getName();
                    }
                    chooseNum.add(chargeList.get(i).getName());
                }
            }

            // Only options1 is read because the picker is given a single list.
            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    mRechargeTv.setText(chooseNum.get(options1));
                    price = chooseNum.get(options1);
                }
            })
                    .setTitleText("选择充值金额")
                    .setShowCancelBtn(true)
                    .build();

            pvOptions.setPicker(chooseNum);

            mRechargeAmmountRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pvOptions.show();
                }
            });

            mRechargeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startRecharge();
                }
            });
        }
    }

    /**
     * 检测数据，开始充值
     */
    private void startRecharge(){
        // The checks run in this order, so the first missing item is the one the toast reports.
        if (TextUtils.isEmpty(price)){
            ToastUtils.showLongToast(this, "请选择充值金额");
            return;
        }
        if(TextUtils.isEmpty(destiAccount)){
            ToastUtils.showLongToast(this, "未获取到充值账户");
            return;
        }
        if (payType==-1){
            ToastUtils.showLongToast(this, "请选择充值方式");
            return;
        }

        // An existing order with an id is reused: if already paid, only the update is resent,
        // otherwise payment starts again for it. Without one, a new order is requested and handled
        // in moneyRechargeCallback.
        if(mMoneyCharge!=null&& !TextUtils.isEmpty(mMoneyCharge.getId())){
            if(mMoneyCharge.isPayed()){
                MLog.d("老订单-------已支付");
                mPresenter.payOrderUpdate(mMoneyCharge.getId(), mRxUser.getAccount(),mMoneyCharge.getTradeNo(), "9");
            }else{
                MLog.d("老订单-------还没支付");
                jump2Pay(mMoneyCharge);
            }
        }else{
            MLog.d("生成---------新订单");
            mPresenter.moneyRecharge(price,payType,destiAccount,
                    useType,refundToStarAccount);
        }
    }



    @Override
    protected boolean isEventBusUsed() {
        return true;
    }

    /**
     * Handles events on the main thread. Type 6 carries a Bundle whose "errCode" int goes to
     * weiXinProcessResult, with -2 when the key is absent; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void notify(BusEvent busEvent){
        switch (busEvent.getType()){
            case 6:
                if(busEvent.getBundle()!=null){
                    Bundle data =busEvent.getBundle();
                    // Skipped while finishing, and mPayFacade is rebuilt first because finish and
                    // onDestroy null it.
                    if(!isFinishing()){
                        if(mPayFacade==null){
                            initPay();
                        }
                        if(mPayFacade!=null){
                            mPayFacade.weiXinProcessResult(data.getInt("errCode",-2));
                        }

                    }
                }

                break;
            default:
                break;
        }
    }


    private void initRechargeType(){
        if(mDataManager.getSystemInfoBean()!=null){
            // This local payType is the config string, not the int field. An empty string hides
            // the method list, null shows all three methods, and any other value is handed to
            // setShow as a comma-separated list of codes.
            String payType = mDataManager.getSystemInfoBean().getPayType();
            if("".equals(payType)){
                mPaymentMethodL.setVisibility(View.GONE);
            }else{
                mPaymentMethodL.setVisibility(View.VISIBLE);
                if(payType==null){
                    setShow("all",payType);
                }else{
                    setShow(payType,payType);
                }
            }
        }
    }

    /**
     * Rebuilds the method rows. "all" yields codes 0, 1 and 3 in that order; otherwise each token
     * "0", "1" or "3" adds its row and other tokens are skipped. For example, "3,0" adds rows 3
     * then 0 and preselects 3.
     */
    private void setShow(String type,String paytype) {

        if(mPaymentMethodL!=null){
            mPaymentMethodL.removeAllViews();
        }
        List<PayTypeMethodBean> methodBeenList = new ArrayList<>();
        if(type.equals("all")){
            PayTypeMethodBean zhifubaoBean = new PayTypeMethodBean();
            zhifubaoBean.setName("支付宝");
            zhifubaoBean.setPayIcon(R.drawable.ic_pay_zfb);
            zhifubaoBean.setType(0);
            PayTypeMethodBean yinlian = new PayTypeMethodBean();
            yinlian.setName("银联");
            yinlian.setPayIcon(R.drawable.ic_pay_yl);
            yinlian.setType(1);

            PayTypeMethodBean weixin = new PayTypeMethodBean();
            weixin.setName("微信");
            weixin.setPayIcon(R.drawable.ic_pay_wx);
            weixin.setType(3);
            methodBeenList.add(zhifubaoBean);
            methodBeenList.add(yinlian);
            methodBeenList.add(weixin);
        }else{
            String pay[] = type.split(",");
            if(pay!=null&&pay.length>0){
                for(String s:pay){

                    if(s.equals("0")){
                        PayTypeMethodBean zhifubaoBean = new PayTypeMethodBean();
                        zhifubaoBean.setName("支付宝");
                        zhifubaoBean.setPayIcon(R.drawable.ic_pay_zfb);
                        zhifubaoBean.setType(0);
                        methodBeenList.add(zhifubaoBean);
                    }else if(s.equals("1")){
                        PayTypeMethodBean yinlian = new PayTypeMethodBean();
                        yinlian.setName("银联");
                        yinlian.setPayIcon(R.drawable.ic_pay_yl);
                        yinlian.setType(1);
                        methodBeenList.add(yinlian);
                    }else if(s.equals("3")){
                        PayTypeMethodBean weixin = new PayTypeMethodBean();
                        weixin.setName("微信");
                        weixin.setPayIcon(R.drawable.ic_pay_wx);
                        weixin.setType(3);
                        methodBeenList.add(weixin);
                    }
                }
            }
        }

        if(methodBeenList!=null&&methodBeenList.size()!=0){
            for(int i = 0;i<methodBeenList.size();i++) {
                PayTypeMethodBean payTypeMethodBean = methodBeenList.get(i);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                RelativeLayout paymentLayout = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.merge_recharge_paytype,null);
                // The tag stores the code so the click handler can read it back.
                paymentLayout.setTag(payTypeMethodBean.getType());
                TextView payNameTv = (TextView) paymentLayout.findViewById(R.id.payNameTv);
                ImageView payIconImg = (ImageView) paymentLayout.findViewById(R.id.payTypeImg);
                ImageView payTypeChooiseImg = (ImageView) paymentLayout.findViewById(R.id.payTypeChooiseImg);

                payNameTv.setText(""+payTypeMethodBean.getName());
                payIconImg.setBackgroundResource(payTypeMethodBean.getPayIcon());
                paymentChoiceMap.put(payTypeMethodBean.getType(),payTypeChooiseImg);
                // Runs on every pass with the first row's code, so payType ends as that code and,
                // among rows already in the map, only its mark stays visible.
                firstPayTypeChoose(methodBeenList.get(0).getType());
                paymentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same logic as firstPayTypeChoose: tapping the row tagged 1 sets payType
                        // to 1, shows mark 1 and hides the marks of keys 0 and 3.
                        switch ((Integer) paymentLayout.getTag()){
                            case 0:
                                payType=0;
                                for(Integer key:paymentChoiceMap.keySet()){
                                    if(key==0){
                                        paymentChoiceMap.get(key).setVisibility(View.VISIBLE);
                                        paymentChoiceMap.get(key).setBackgroundResource(R.drawable.bt_screen_s);
                                    }else{
                                        paymentChoiceMap.get(key).setVisibility(View.GONE);
                                    }
                                }
                                break;
                            case 1:
                                payType=1;
                                for(Integer key:paymentChoiceMap.keySet()){
                                    if(key==1){
                                        paymentChoiceMap.get(key).setVisibility(View.VISIBLE);
                                        paymentChoiceMap.get(key).setBackgroundResource(R.drawable.bt_screen_s);
                                    }else{
                                        paymentChoiceMap.get(key).setVisibility(View.GONE);
                                    }
                                }
                                break;
                            case 3:
                                payType=3;
                                for(Integer key:paymentChoiceMap.keySet()){
                                    if(key==3){
                                        paymentChoiceMap.get(key).setVisibility(View.VISIBLE);
                                        paymentChoiceMap.get(key).setBackgroundResource(R.drawable.bt_screen_s);
                                    }else{
                                        paymentChoiceMap.get(key).setVisibility(View.GONE);
                                    }
                                }
                                break;
                        }
                    }
                });
                paymentLayout.setLayoutParams(lp);
                mPaymentMethodL.addView(paymentLayout);
            }
        }
    }
    /**
     * Sets payType and shows the mark only for that key. A code other than 0, 1 or 3 changes
     * nothing, leaving payType at -1 if nothing was chosen before.
     */
    private void firstPayTypeChoose(int pay) {

        switch (pay){
            case 0:
                payType=0;
                for(Integer key:paymentChoiceMap.keySet()){
                    if(key==0){
                        paymentChoiceMap.get(key).setVisibility(View.VISIBLE);
                        paymentChoiceMap.get(key).setBackgroundResource(R.drawable.bt_screen_s);
                    }else{
                        paymentChoiceMap.get(key).setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                payType=1;
                for(Integer key:paymentChoiceMap.keySet()){
                    if(key==1){
                        paymentChoiceMap.get(key).setVisibility(View.VISIBLE);
                        paymentChoiceMap.get(key).setBackgroundResource(R.drawable.bt_screen_s);
                    }else{
                        paymentChoiceMap.get(key).setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                payType=3;
                for(Integer key:paymentChoiceMap.keySet()){
                    if(key==3){
                        paymentChoiceMap.get(key).setVisibility(View.VISIBLE);
                        paymentChoiceMap.get(key).setBackgroundResource(R.drawable.bt_screen_s);
                    }else{
                        paymentChoiceMap.get(key).setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void moneyRechargeCallback(String code, MoneyRechargeBean moneyRechargeBean) {
        mMoneyCharge = moneyRechargeBean;
        // Kept in DataManager too, so onRestart and onPaySuccess find it after a return.
        mDataManager.setRechargeOrder(mMoneyCharge);
        // A null bean is also written to DataManager, clearing any older order, and then only the
        // toast is shown.
        if (mMoneyCharge == null) {
            ToastUtils.showLongToast(mContext, "充值订单生成失败");
        } else {
            jump2Pay(moneyRechargeBean);
        }
    }

    /**
     * Builds the PayFacade config for the current payType from the order's fields: the Ali order
     * string for 0, the trade number with server mode "00" for 1, and the first parsed WXInfo for
     * 3. Any other payType does nothing.
     */
    private void jump2Pay(MoneyRechargeBean moneyRechargeBean){

        switch (payType) {
            case 0:
                mPayFacade.pay(new AliPayConfig.Builder().setOrderInfo(moneyRechargeBean.getAli()).with(this).build());
                break;
            case 1:
                mPayFacade.pay(new UnionBankPayConfig.Builder()
                        .setServerModel("00")
                        .setTradeCode(moneyRechargeBean.getTradeNo())
                        .with(this).build());
                break;
            case 3:
                if(TextUtils.isEmpty(moneyRechargeBean.getWeixinParam())){
                    ToastUtils.showLongToast(this,"微信交易流水号生成失败");
                    return;
                }
                // getWeixinParam is read as a JSON array of WXInfo, and only its first element is
                // used; a null or empty result shows the same toast as a missing value.
                Gson gson = new Gson();
                List<WXInfo> wxInfoList = gson.fromJson(moneyRechargeBean.getWeixinParam(),new TypeToken<List<WXInfo>>() {}.getType());
                WXInfo wxInfo =null;
                if(wxInfoList!=null&&!wxInfoList.isEmpty()){
                    wxInfo = wxInfoList.get(0);
                }
                if(wxInfo==null){
                    ToastUtils.showLongToast(this,"微信交易流水号生成失败");
                    return;
                }
                mPayFacade.pay(new WeiXinPayConfig.Builder()
                        .setAppId(wxInfo.getAppid())
                        .setPartnerId(wxInfo.getPartnerid())
                        .setPrepayId(wxInfo.getPrepayid())
                        .setNonceStr(wxInfo.getNoncestr())
                        .setTimeStamp(wxInfo.getTimestamp())
                        .setSign(wxInfo.getPaySign())
                        .with(this)
                        .build());
                break;
        }
    }

    @Override
    public void payOrderUpdateCallback(boolean isUpdaate) {
        // On failure the order is kept, so if it was marked paid the next press of recharge
        // resends only the update.
        if (!isUpdaate) {
            ToastUtils.showLongToast(mContext, "更新订单失败，请重新提交刷新订单");
        } else {
            showChargeSuccess();
        }
    }

    private void showChargeSuccess() {
        // Confirming closes this screen first and then posts a type 15 event with an empty Bundle
        // for other subscribers.
        XMessage.confirm(this, "充值成功", "确定", new XCallbackListener() {
            @Override
            protected void callback(Object... obj) {
                finish();
                EventBus.getDefault().post(new BusEvent(15,new Bundle()));
            }
        });
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean result) {
        // A null result leaves the balance text unchanged.
        if(result!=null){
            mBalanceTv.setText(result.getTotalAmount());
        }

    }
}
