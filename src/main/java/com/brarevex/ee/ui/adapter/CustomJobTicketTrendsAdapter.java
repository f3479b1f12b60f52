/*
 * Shows one row per job ticket type with its name, total ticket count and running ticket count,
 * built on BaseQuickAdapter. MyViewHolder finds its views through ViewInjectUtil from the
 * @ViewInject ids, and taps on the two count fields are registered as child clicks, so they reach
 * the item-child click listener that the screen sets on the adapter.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.CustomJobTicketTrendsBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

/**
 * 作业票趋势 item
 */

public class CustomJobTicketTrendsAdapter extends BaseQuickAdapter<CustomJobTicketTrendsBean.ObjectBean.SecondInfoBean, CustomJobTicketTrendsAdapter.MyViewHolder> {
    public CustomJobTicketTrendsAdapter(){
        super(R.layout.adapter_custom_job_ticket_trends);
    }

    @Override
    protected void convert(MyViewHolder holder, CustomJobTicketTrendsBean.ObjectBean.SecondInfoBean item) {
        holder.tv_name.setText(StringUtil.empty(item.getZtype()));
        // The counts are joined to an empty string because setText given a bare int would treat it
        // as a string resource id.
        holder.tv_count.setText(""+item.getAllWorkTicketCount());
        holder.tv_underway.setText(""+item.getRunningWorkTicketCount());
        holder.addOnClickListener(R.id.tv_count);
        holder.addOnClickListener(R.id.tv_underway);
        holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_count)
        TextView tv_count;

        @ViewInject(id = R.id.tv_underway)
        TextView tv_underway;


        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }



}
