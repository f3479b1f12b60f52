/*
 * Shows the monitoring points of a detail response, one adapter_gong_kong_monitor_detail row each,
 * with point name, current value plus unit, and last reading time. As in the danger source list,
 * the background and the point_ok icon are the same for every row and do not depend on the value.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.GongKongMonitorDetailBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class GongKongMonitorDetailAdapter extends BaseQuickAdapter<GongKongMonitorDetailBean.ObjectBean, GongKongMonitorDetailAdapter.MyViewHolder> {




    public GongKongMonitorDetailAdapter(){
        super(R.layout.adapter_gong_kong_monitor_detail);
    }

    @Override
    protected void convert(MyViewHolder helper, GongKongMonitorDetailBean.ObjectBean item) {
        int position = helper.getAdapterPosition();
        helper.tv_position.setText(StringUtil.empty(item.getPname()));
        // Value and unit are joined with no separator, so a value 12.5 and a unit kPa read as
        // 12.5kPa.
        helper.tv_number.setText(StringUtil.empty(item.getVal())+StringUtil.empty(item.getUnit()));
        helper.tv_time.setText(StringUtil.empty(item.getLastTime()));
        helper.ll_bg.setBackgroundResource(R.drawable.bg_testing_ok);
        helper.iv_title.setBackgroundResource(R.mipmap.point_ok);


    }

    /**
     * convert reads these annotated fields directly, so it depends on the ViewInjectUtil call in
     * the constructor having set them.
     */
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_position)
        TextView tv_position;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.tv_number)
        TextView tv_number;
        @ViewInject(id = R.id.iv_title)
        ImageView iv_title;
        @ViewInject(id = R.id.ll_bg)
        LinearLayout ll_bg;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this,view);
        }
    }
}
