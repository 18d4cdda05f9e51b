/*
 * Shows the user's saved addresses in a ListView and lets the user add, edit, delete or mark one
 * as default. Every change goes through the presenter, and results come back in the success
 * callbacks. Save, update and set-default reload the whole list with findUserAddressList. Delete
 * removes the row locally by position. One Dialog form, held in mEditDialog, serves both add and
 * edit. It stays open after save is tapped and is closed by the save or update success callback,
 * by cancel, or in onDestroy.
 */
package com.talvevio.hncdz.ui.my.v;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talvevio.hncdz.R;
import com.talvevio.hncdz.base.BaseActivity;
import com.talvevio.hncdz.model.bean.AddressBean;
import com.talvevio.hncdz.ui.my.p.MyAddressContract;
import com.talvevio.hncdz.ui.my.p.MyAddressPresenter;
import com.talvevio.hncdz.widget.HeadCustomeView;
import com.talvevio.hncdz.widget.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理：列表、新增、编辑、删除、设为默认
 */
public class MyAddressActivity extends BaseActivity<MyAddressPresenter> implements MyAddressContract.View {

    HeadCustomeView mHeadview;
    ListView mAddressList;
    TextView mEmptyTv;
    Button mAddBtn;

    /**
     * The open edit form, or null.
     */
    Dialog mEditDialog;

    /**
     * This is the adapter's backing list. It is changed in place with clear, addAll and remove,
     * never replaced, because the adapter reads this field on every getCount and getItem.
     */
    private List<AddressBean> mAddressBeans = new ArrayList<>();
    private AddressAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mHeadview = (HeadCustomeView) findViewById(R.id.headview);
        mAddressList = (ListView) findViewById(R.id.address_list);
        mEmptyTv = (TextView) findViewById(R.id.address_empty_tv);
        mAddBtn = (Button) findViewById(R.id.address_add_btn);

        mHeadview.setTitle("地址管理");
        mHeadview.closeAct(this);

        mAdapter = new AddressAdapter();
        mAddressList.setAdapter(mAdapter);
        // The empty view appears whenever the adapter count is 0: before the first load returns,
        // when the server returns null or no rows, and after the last row is deleted.
        mAddressList.setEmptyView(mEmptyTv);

        mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog(null);
            }
        });

        // The first load. Its rows arrive in findUserAddressListSuccess.
        mPresenter.findUserAddressList();
    }

    /**
     * Opens the form; null adds a new address, otherwise the given one is edited.
     */
    void showEditDialog(final AddressBean editBean) {
        // Closes an earlier form that is still showing before mEditDialog is overwritten. Without
        // this, the old dialog would stay on screen with no reference left to dismiss it.
        if (mEditDialog != null && mEditDialog.isShowing()) {
            mEditDialog.dismiss();
        }
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_address_edit, null);
        dialog.setContentView(view);

        TextView titleTv = (TextView) view.findViewById(R.id.addr_dialog_title);
        final EditText provinceEdt = (EditText) view.findViewById(R.id.addr_province_edt);
        final EditText cityEdt = (EditText) view.findViewById(R.id.addr_city_edt);
        final EditText areaEdt = (EditText) view.findViewById(R.id.addr_area_edt);
        final EditText detailEdt = (EditText) view.findViewById(R.id.addr_detail_edt);
        final EditText nameEdt = (EditText) view.findViewById(R.id.addr_name_edt);
        final EditText phoneEdt = (EditText) view.findViewById(R.id.addr_phone_edt);
        final CheckBox defaultCb = (CheckBox) view.findViewById(R.id.addr_default_cb);
        Button cancelBtn = (Button) view.findViewById(R.id.addr_cancel_btn);
        Button saveBtn = (Button) view.findViewById(R.id.addr_save_btn);

        // Null fields are shown as empty text, and isDefault 1 ticks the checkbox. The save
        // listener captures editBean to choose between update and add.
        if (editBean != null) {
            titleTv.setText("编辑地址");
            provinceEdt.setText(nullToEmpty(editBean.getProvince()));
            cityEdt.setText(nullToEmpty(editBean.getCity()));
            areaEdt.setText(nullToEmpty(editBean.getArea()));
            detailEdt.setText(nullToEmpty(editBean.getAddress()));
            nameEdt.setText(nullToEmpty(editBean.getName()));
            phoneEdt.setText(nullToEmpty(editBean.getPhone()));
            defaultCb.setChecked(editBean.getIsDefault() == 1);
        } else {
            titleTv.setText("新增地址");
        }

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new bean from the trimmed fields. The row's own bean in
                // mAddressBeans is never changed, so the list stays as it was until a reload.
                AddressBean bean = new AddressBean();
                bean.setProvince(provinceEdt.getText().toString().trim());
                bean.setCity(cityEdt.getText().toString().trim());
                bean.setArea(areaEdt.getText().toString().trim());
                bean.setAddress(detailEdt.getText().toString().trim());
                bean.setName(nameEdt.getText().toString().trim());
                bean.setPhone(phoneEdt.getText().toString().trim());
                bean.setIsDefault(defaultCb.isChecked() ? 1 : 0);
                // All six text fields are required, and whitespace-only input counts as empty
                // because of trim(). For example, a detail of "   " becomes "", the toast shows,
                // and no request is sent.
                if (TextUtils.isEmpty(bean.getProvince()) || TextUtils.isEmpty(bean.getCity())
                        || TextUtils.isEmpty(bean.getArea()) || TextUtils.isEmpty(bean.getAddress())
                        || TextUtils.isEmpty(bean.getName()) || TextUtils.isEmpty(bean.getPhone())) {
                    ToastUtils.showLongToast(MyAddressActivity.this, "请填写完整地址信息");
                    return;
                }
                // The form stays open until the server accepts it.
                if (editBean != null) {
                    // Only the edit path carries the existing record's id. A new address is sent
                    // with no id set.
                    bean.setId(editBean.getId());
                    mPresenter.updateUserAddressAddress(bean);
                } else {
                    mPresenter.saveUserAddress(bean);
                }
            }
        });
        // Kept so that dismissEditDialog can close the form from the success callbacks or
        // onDestroy.
        mEditDialog = dialog;
        dialog.show();
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Setting the field to null after dismissing makes a second call do nothing. For example, a
     * save success followed by onDestroy closes the form only once.
     */
    private void dismissEditDialog() {
        if (mEditDialog != null) {
            mEditDialog.dismiss();
            mEditDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the form before the activity is torn down, so its window does not outlive the
        // activity.
        dismissEditDialog();
        super.onDestroy();
    }

    @Override
    public void findUserAddressListSuccess(List<AddressBean> list) {
        // Clearing first drops rows from the previous load. A null list is treated as no
        // addresses.
        mAddressBeans.clear();
        if (list != null) {
            mAddressBeans.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteAddressSuccess(int position, String result) {
        // position is the row index captured when delete was tapped. The bounds check only
        // prevents an out-of-range remove, and the success toast shows either way.
        if (position >= 0 && position < mAddressBeans.size()) {
            mAddressBeans.remove(position);
            mAdapter.notifyDataSetChanged();
        }
        ToastUtils.showLongToast(this, "删除成功");
    }

    @Override
    public void updateDefaultAddressSuccess(String result) {
        // Only one address is default: the list is reloaded to move the marker.
        mPresenter.findUserAddressList();
    }

    @Override
    public void saveUserAddressSuccess(String result) {
        // The form is closed only here or on cancel, so a rejected save leaves the user's input in
        // place.
        dismissEditDialog();
        ToastUtils.showLongToast(this, "保存成功");
        mPresenter.findUserAddressList();
    }

    @Override
    public void updateUserAddressSuccess(String result) {
        dismissEditDialog();
        ToastUtils.showLongToast(this, "修改成功");
        mPresenter.findUserAddressList();
    }

    /**
     * Rows of item_address: name, phone, full address, the default marker and three buttons.
     */
    class AddressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mAddressBeans.size();
        }

        @Override
        public AddressBean getItem(int position) {
            return mAddressBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change whenever rows are removed or reloaded.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows are rebound in full. The views are looked up again, and all three
            // listeners are replaced, so a reused row's buttons act on the current bean and
            // position.
            if (convertView == null) {
                convertView = LayoutInflater.from(MyAddressActivity.this).inflate(R.layout.item_address, parent, false);
            }
            final AddressBean bean = getItem(position);
            TextView nameTv = (TextView) convertView.findViewById(R.id.addr_item_name);
            TextView phoneTv = (TextView) convertView.findViewById(R.id.addr_item_phone);
            TextView addressTv = (TextView) convertView.findViewById(R.id.addr_item_address);
            TextView defaultTag = (TextView) convertView.findViewById(R.id.addr_item_default_tag);
            Button defaultBtn = (Button) convertView.findViewById(R.id.addr_item_default);
            Button editBtn = (Button) convertView.findViewById(R.id.addr_item_edit);
            Button deleteBtn = (Button) convertView.findViewById(R.id.addr_item_delete);

            nameTv.setText(nullToEmpty(bean.getName()));
            phoneTv.setText(nullToEmpty(bean.getPhone()));
            // The parts are joined with no separator, and null parts count as empty. For example,
            // province "A", city null, area "C" and detail "D" give "ACD".
            addressTv.setText(nullToEmpty(bean.getProvince()) + nullToEmpty(bean.getCity())
                    + nullToEmpty(bean.getArea()) + nullToEmpty(bean.getAddress()));
            // A default row shows the tag and hides the set-default button. Every other row shows
            // the reverse.
            boolean isDefault = bean.getIsDefault() == 1;
            defaultTag.setVisibility(isDefault ? View.VISIBLE : View.GONE);
            defaultBtn.setVisibility(isDefault ? View.GONE : View.VISIBLE);

            defaultBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.updateDefaultAddress(bean.getId());
                }
            });
            editBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEditDialog(bean);
                }
            });
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is passed along so that deleteAddressSuccess can drop the row
                    // without reloading the list.
                    mPresenter.deleteAddress(position, bean.getId());
                }
            });
            return convertView;
        }
    }
}
