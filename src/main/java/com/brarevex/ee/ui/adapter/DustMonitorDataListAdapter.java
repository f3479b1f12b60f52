/*
 * Renders one facility reading per row: name, unit, current value, and the max and min thresholds.
 * Before display, the value goes through a rule that can replace it with the item's high or low
 * label.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.DustMonitorDataBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class DustMonitorDataListAdapter extends BaseQuickAdapter<DustMonitorDataBean.ObjectBean.FcFacilityViewListBean, DustMonitorDataListAdapter.MyViewHolder> {


    public DustMonitorDataListAdapter() {
        super(R.layout.adapter_dust_monitor_data_list);
    }

    @Override
    protected void convert(MyViewHolder holder, DustMonitorDataBean.ObjectBean.FcFacilityViewListBean item) {
        String val;
        holder.tv_name.setText(StringUtil.empty(item.getName()));
        holder.tv_unit.setText(StringUtil.crossBar(item.getUnit()));
        val = StringUtil.empty(item.getVal());
        String high = StringUtil.empty(item.getHigh());
        String low = StringUtil.empty(item.getLow());
        // When the item carries a high label, the reading is treated as an on/off state. A val of
        // "1" or "1.0" shows the high label, and anything else shows the low label. Example: with
        // high "A" and low "B", val "0" shows "B" and val "1.0" shows "A". Only those two
        // spellings count, so "1.00" also shows "B". With no high label, the raw value is shown.
        if (!TextUtils.isEmpty(high)) {
            if (val.equals("1") || val.equals("1.0")) {
                val = high;
            } else {
                val = low;
            }
        }
        holder.tv_data.setText(StringUtil.crossBar(val));
        holder.tv_max_data.setText(StringUtil.crossBar(item.getThresholdMax()));
        holder.tv_min_data.setText(StringUtil.crossBar(item.getThresholdMin()));

        int position = holder.getAdapterPosition();
    }


    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_unit)
        TextView tv_unit;

        @ViewInject(id = R.id.tv_data)
        TextView tv_data;

        @ViewInject(id = R.id.tv_max_data)
        TextView tv_max_data;

        @ViewInject(id = R.id.tv_min_data)
        TextView tv_min_data;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
