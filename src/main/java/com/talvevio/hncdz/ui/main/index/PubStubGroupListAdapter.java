/*
 * Renders each PileStub as one item_pub_stub_list row. The row shows the station name, address and
 * fee text, a styled line of idle and total DC and AC counts, and the distance with "km" appended.
 */
package com.talvevio.hncdz.ui.main.index;

import android.content.Context;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.m2.utils.FormatUtils;
import com.talvevio.hncdz.R;
import com.talvevio.hncdz.model.bean.PileStub;

import java.util.List;

/**
 * 首页列表模式的电站行
 */
public class PubStubGroupListAdapter extends BaseQuickAdapter<PileStub, BaseViewHolder> {
    /**
     * Needed only to resolve the string resource for the count line.
     */
    private Context context;

    public PubStubGroupListAdapter(Context context, List<PileStub> data) {
        super(R.layout.item_pub_stub_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PileStub item) {
        helper.setText(R.id.pub_stub_name_tv, item.getName());
        helper.setText(R.id.pub_stub_addr_tv, item.getAddress());
        helper.setText(R.id.pub_stub_fee_tv, item.getTotalFee());
        // The four arguments, DC idle, DC total, AC idle and AC total, must stay in the order of
        // the resource's placeholders. Html.fromHtml turns markup in that string into styled text.
        helper.setText(R.id.pub_stub_cnt_tv, Html.fromHtml(context.getString(R.string.stub_group_item_pub, item.getDcIdleCnt(), item.getDcTotalCnt(), item.getAcIdleCnt(), item.getAcTotalCnt())));
        // Scale 1 is passed to FormatUtils for the distance before the unit is appended.
        helper.setText(R.id.pub_stub_distance_tv, FormatUtils.getBigDecimaFormat(item.getDistance(), 1) + "km");
    }
}
