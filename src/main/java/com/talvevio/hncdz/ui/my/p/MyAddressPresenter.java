/*
 * Presenter for the address list screen. Each public method sends one request through the
 * DataManager's app service to list, delete, save or update an address, or to set the default one,
 * and then reports the reply to the attached view. Every call builds the same chain: the request
 * Flowable is passed through RxUtil.rxSchedulerHelper, subscribed with a CommonSubscriber bound to
 * mView, and the returned disposable is handed to addSubscribe. A success goes to one matching
 * view callback. Each onError override only defers to CommonSubscriber, so the view has no method
 * of its own for failures. No request data is kept between calls, so the methods can be called in
 * any order.
 */
package com.talvevio.hncdz.ui.my.p;

import com.talvevio.hncdz.base.RxPresenter;
import com.talvevio.hncdz.model.DataManager;
import com.talvevio.hncdz.model.bean.AddressBean;
import com.talvevio.hncdz.model.bean.RxUser;
import com.talvevio.hncdz.model.http.CommonSubscriber;
import com.talvevio.hncdz.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Desc:收货地址Presenter
 */
public class MyAddressPresenter extends RxPresenter<MyAddressContract.View> implements MyAddressContract.Presenter {

    private DataManager mDataManager;
    private RxUser mRxUser;

    /**
     * Dagger builds this through MyAddressPresenter_Factory, which passes in the DataManager and
     * RxUser taken from its providers.
     */
    @Inject
    public MyAddressPresenter(DataManager dataManager, RxUser mrxuser) {
        this.mDataManager = dataManager;
        this.mRxUser = mrxuser;
    }

    @Override
    public void findUserAddressList() {
        // The whole list arrives in one emission and is passed to the view unchanged, and an empty
        // list is forwarded as it is.
        addSubscribe(mDataManager.getAppService().findUserAddressList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<List<AddressBean>>(mView) {
                    @Override
                    public void onSuccess(List<AddressBean> result) {
                        mView.findUserAddressListSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void deleteAddress(final int position, String addressId) {
        addSubscribe(mDataManager.getAppService().deleteAddress(addressId)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String result) {
                        mView.deleteAddressSuccess(position, result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void updateDefaultAddress(String addressId) {
        // Only the address id is sent, and the view receives just the server's reply string rather
        // than an updated list.
        addSubscribe(mDataManager.getAppService().updateDefaultAddress(addressId)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String result) {
                        mView.updateDefaultAddressSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void saveUserAddress(AddressBean addressBean) {
        // The bean is flattened into eight separate arguments in the order id, province, city,
        // area, address, name, phone, isDefault, and the service method must accept them in that
        // same order.
        addSubscribe(mDataManager.getAppService().saveUserAddress(addressBean.getId(),
                addressBean.getProvince(),
                addressBean.getCity(),
                addressBean.getArea(),
                addressBean.getAddress(),
                addressBean.getName(),
                addressBean.getPhone(),
                addressBean.getIsDefault()
                )
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String result) {
                        mView.saveUserAddressSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }

    @Override
    public void updateUserAddressAddress(AddressBean addressBean) {
        // Sends the same eight fields in the same order as saveUserAddress, id first, but through
        // the update endpoint, and reports to updateUserAddressSuccess.
        addSubscribe(mDataManager.getAppService().updateUserAddressAddress(
                addressBean.getId(),
                addressBean.getProvince(),
                addressBean.getCity(),
                addressBean.getArea(),
                addressBean.getAddress(),
                addressBean.getName(),
                addressBean.getPhone(),
                addressBean.getIsDefault()
        )
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onSuccess(String result) {
                        mView.updateUserAddressSuccess(result);
                    }

                    @Override
                    public void onError(Throwable originalThrowable) {
                        super.onError(originalThrowable);
                    }
                }));
    }
}
