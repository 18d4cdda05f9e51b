/*
 * Fills one row per ChargeInfoBean through BaseQuickAdapter's convert callback, which the base
 * adapter calls for each bound position with a reusable holder. Clicks on the stop button reach
 * whatever item-child click listener the owner registers on the adapter, not this class.
 */
package com.talvevio.hncdz.ui.charge.v;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvevio.hncdz.R;
import com.talvevio.hncdz.model.bean.ChargeInfoBean;

import java.util.List;

/**
 * Shows one item_charging row per running charge; the row's stop button is an item-child click.
 */
public class ChargingListAdapter extends BaseQuickAdapter<ChargeInfoBean, BaseViewHolder> {
    private Context mContext;

    public ChargingListAdapter(Context context, List<ChargeInfoBean> data) {
        super(R.layout.item_charging, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChargeInfoBean item) {
        // Concatenating with "" turns the value into text, so a null station or connector name is
        // shown as the word null.
        holder.setText(R.id.item_charging_station_tv, "" + item.getStationName());
        holder.setText(R.id.item_charging_connector_tv, "" + item.getConnectorName());
        holder.setText(R.id.item_charging_time_tv, "开始时间：" + item.getStartTime());
        holder.setText(R.id.item_charging_power_tv, item.getPower() + " kWh");
        holder.setText(R.id.item_charging_cost_tv, "¥" + item.getCost());
        holder.addOnClickListener(R.id.item_charging_stop);
    }
}
