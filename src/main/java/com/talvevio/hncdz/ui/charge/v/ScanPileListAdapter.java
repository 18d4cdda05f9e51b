/*
 * Fills each item_scan_pile row from an InputCodeExchangeInfoBean, showing its station name,
 * operator name and connector name in three text views.
 */
package com.talvevio.hncdz.ui.charge.v;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvevio.hncdz.R;
import com.talvevio.hncdz.model.bean.InputCodeExchangeInfoBean;

import java.util.List;

public class ScanPileListAdapter extends BaseQuickAdapter<InputCodeExchangeInfoBean, BaseViewHolder> {
    private Context mContext;

    public ScanPileListAdapter(Context context, List<InputCodeExchangeInfoBean> data) {
        super(R.layout.item_scan_pile, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, InputCodeExchangeInfoBean item) {
        // BaseQuickAdapter calls convert for each row it binds, and the holder caches the row's
        // views by id.
        holder.setText(R.id.pile_name_tv, item.getStationName());
        holder.setText(R.id.pile_operator_tv, item.getOperatorName());
        holder.setText(R.id.pile_id_tv, item.getConnectorName());
    }
}
