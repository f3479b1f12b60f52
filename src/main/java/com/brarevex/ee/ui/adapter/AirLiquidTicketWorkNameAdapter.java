/*
 * Lists worker entries with two labelled lines per row: a "姓名：" name from the bean's name field
 * and a "证件号：" ID number from its num field.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AirLiquidTicketWorkerBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class AirLiquidTicketWorkNameAdapter extends BaseQuickAdapter<AirLiquidTicketWorkerBean, AirLiquidTicketWorkNameAdapter.MyViewHolder> {
    public AirLiquidTicketWorkNameAdapter() {
        super(R.layout.adapter_job_ticket_work_user);
    }

    @Override
    protected void convert(MyViewHolder holder, AirLiquidTicketWorkerBean bean) {
        // Each value goes through StringUtil.empty and is then appended to a fixed prefix, so the
        // prefix is set on every bind even when the bean's value is missing.
        holder.tv_name.setText("姓名："+ StringUtil.empty(bean.name));
        holder.tv_number.setText("证件号："+ StringUtil.empty(bean.num));
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_number)
        TextView tv_number;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds tv_name and tv_number from itemView by annotation; convert reads both, so this
            // must run in the constructor.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
