/*
 * Shows each process task as a row with its task name and user name, built from
 * R.layout.item_job_ticket_modify_approve. The name and submit views are registered for child
 * clicks, so a listener that the host sets on the adapter decides what they do.
 */
package com.brarevex.ee.ui.activity.mineJobTicket.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ProcessTaskListBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class MineJobTicketApproveAdapter extends BaseQuickAdapter<ProcessTaskListBean, MineJobTicketApproveAdapter.MyViewHolder>{

    public MineJobTicketApproveAdapter(){
        super(R.layout.item_job_ticket_modify_approve);
    }

    @Override
    protected void convert(MyViewHolder holder, ProcessTaskListBean bean) {
        holder.tv_title.setText(StringUtil.empty(bean.getTaskName()));
        holder.tv_name.setText(StringUtil.empty(bean.getUserName()));
        // Registered through BaseQuickAdapter, so taps on tv_name or tv_submit go to the adapter's
        // item-child click listener together with the row position; no click handling runs in this
        // class.
        holder.addOnClickListener(R.id.tv_name);
        holder.addOnClickListener(R.id.tv_submit);
        int positions = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder{
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_submit)
        TextView tv_submit;
        public MyViewHolder(View itemView){
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
