/*
 * Pairs the address screen's requests with their results. Each of the five Presenter requests
 * (list, delete, set default, save, update) has a success method of matching name on the View.
 * Failures have no dedicated callback here.
 */
package com.talvevio.hncdz.ui.my.p;

import com.talvevio.hncdz.model.bean.AddressBean;
import com.m2.presenter.BasePresenter;
import com.m2.view.BaseView;

import java.util.List;

/**
 * 收货地址
 */
public interface MyAddressContract {
    interface View extends BaseView {
        /**
         * Receives the server's list as is.
         */
        void findUserAddressListSuccess(List<AddressBean> list);
        /**
         * position is the row the view asked to delete.
         */
        void deleteAddressSuccess(int position, String result);
        void updateDefaultAddressSuccess(String result);
        void saveUserAddressSuccess(String result);
        void updateUserAddressSuccess(String result);
    }

    interface Presenter extends BasePresenter<View> {
        void findUserAddressList();
        /**
         * Takes both the row index and the server id, so the index can come back in the delete
         * callback.
         */
        void deleteAddress(int position, String addressId);
        void updateDefaultAddress(String addressId);
        void saveUserAddress(AddressBean addressBean);
        void updateUserAddressAddress(AddressBean addressBean);
    }
}
