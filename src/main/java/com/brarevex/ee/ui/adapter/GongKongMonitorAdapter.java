/*
 * Fills one adapter_gong_kong_monitor row per danger source, showing its name, activity location,
 * level and person in charge. Row styling is fixed: every row gets the bg_testing_ok background
 * and the gk_orange title icon whatever the item holds, so nothing in the data changes a row's
 * look. convert reads the MyViewHolder fields directly after the constructor's injection call.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.GongKongMonitorBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class GongKongMonitorAdapter extends BaseQuickAdapter<GongKongMonitorBean.ObjectBean.DangerSourceListBean, GongKongMonitorAdapter.MyViewHolder> {




    public GongKongMonitorAdapter(){
        super(R.layout.adapter_gong_kong_monitor);
    }

    @Override
    protected void convert(MyViewHolder helper, GongKongMonitorBean.ObjectBean.DangerSourceListBean item) {
        int position = helper.getAdapterPosition();
        helper.tv_position.setText(StringUtil.empty(item.getDangerSourceName()));
        helper.tv_area.setText(StringUtil.empty(item.getActivityLocation()));
        helper.tv_level.setText(StringUtil.empty(item.getSourceLevel()));
        helper.tv_head.setText(item.getChargePerson());
        // Both backgrounds are set on every bind, not only once, so a recycled holder always ends
        // up with the same styling.
        helper.ll_bg.setBackgroundResource(R.drawable.bg_testing_ok);
        helper.iv_title.setBackgroundResource(R.drawable.gk_orange);
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_position)
        TextView tv_position;
        @ViewInject(id = R.id.tv_head)
        TextView tv_head;
        @ViewInject(id = R.id.tv_level)
        TextView tv_level;
        @ViewInject(id = R.id.tv_area)
        TextView tv_area;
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
