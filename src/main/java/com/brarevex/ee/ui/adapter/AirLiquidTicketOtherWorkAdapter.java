/*
 * Lists linked job tickets as read-only rows. Each title joins the type name and the apply number
 * with a hyphen, so "A" and "12" give "A-12". The description line is hidden when the description
 * is empty.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AirLiquidSelectTicketBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class AirLiquidTicketOtherWorkAdapter extends BaseQuickAdapter<AirLiquidSelectTicketBean, AirLiquidTicketOtherWorkAdapter.MyViewHolder> {

    public AirLiquidTicketOtherWorkAdapter() {
        super(R.layout.adapter_job_ticket_other_work);
    }


    @Override
    protected void convert(MyViewHolder holder, AirLiquidSelectTicketBean liquidSelectTicketBean) {

        holder.tv_name.setText(StringUtil.empty(liquidSelectTicketBean.typeName) +"-"+StringUtil.empty(liquidSelectTicketBean.applyNumber));



        // The view is hidden for an empty description, and its text is still set, so a recycled
        // row shows nothing from before.
        String describe = StringUtil.empty(liquidSelectTicketBean.jobDescription);
        holder.tv_describe.setVisibility(!TextUtils.isEmpty(describe) ? View.VISIBLE : View.GONE);
        holder.tv_describe.setText(describe);

    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;


        @ViewInject(id = R.id.tv_describe)
        TextView tv_describe;


        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
