// Stand-in for Android-PickerView's OptionsPickerView (a UI widget library, not served): a small working
// replacement, a one-level list in an android.app.AlertDialog showing each option's toString(); picking
// row i calls onOptionsSelect(i, 0, 0, list view). Tests can pick with ShadowAlertDialog.clickOnItem.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final String mTitle;
    private final boolean mShowCancel;
    private List<T> mOptions = new ArrayList<>();
    private AlertDialog mDialog;

    private OptionsPickerView(Builder builder) {
        mContext = builder.context;
        mListener = builder.listener;
        mTitle = builder.title;
        mShowCancel = builder.showCancel;
    }

    public void setPicker(List<T> options) {
        mOptions = options == null ? new ArrayList<T>() : options;
    }

    public void show() {
        if (isShowing()) {
            // Each row shows String.valueOf of its option, so a null entry reads "null". The
            // library's wheel shows getPickerViewText() for options that implement
            // IPickerViewData, and this stub ignores that interface.
            return;
        }
        CharSequence[] items = new CharSequence[mOptions.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(mOptions.get(i));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) {
                            mListener.onOptionsSelect(which, 0, 0, ((AlertDialog) dialog).getListView());
                        }
                    }
                });
        if (mTitle != null) {
            builder.setTitle(mTitle);
        }
        if (mShowCancel) {
            builder.setNegativeButton("取消", null);
        }
        mDialog = builder.create();
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private boolean showCancel = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setShowCancelBtn(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
