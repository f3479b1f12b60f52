/*
 * Shows the names of the approvers for a job-ticket approval step, one name per row from
 * ApproveUserListBean, using the adapter_job_ticket_progress_name layout.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.response.JobTicketUpdateApproveBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class JobTicketProgressNameAdapter extends BaseQuickAdapter<JobTicketUpdateApproveBean.ApproveUserListBean, JobTicketProgressNameAdapter.MyViewHolder> {


    public JobTicketProgressNameAdapter() {
        super(R.layout.adapter_job_ticket_progress_name);
    }


    @Override
    protected void convert(MyViewHolder holder, JobTicketUpdateApproveBean.ApproveUserListBean data) {
        holder.tv_name.setText(StringUtil.empty(data.getName()));

        // Marking the view selected starts a marquee on long names when the layout uses marquee
        // ellipsizing. Without it the text stays still.
        holder.tv_name.setSelected(true);
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds tv_name to its view in itemView before convert sets its text.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }

    }
}
