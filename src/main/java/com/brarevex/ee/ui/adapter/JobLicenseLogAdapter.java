/*
 * Shows a job licence log as rows of creation time and message text, one per ObjectBean, using the
 * adapter_job_license_log layout. tv_title is bound but convert never writes it, so it keeps
 * whatever the layout gives it.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseLogBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class JobLicenseLogAdapter extends BaseQuickAdapter<JobLicenseLogBean.ObjectBean, JobLicenseLogAdapter.MyViewHolder> {


    public JobLicenseLogAdapter() {
        super(R.layout.adapter_job_license_log);
    }


    @Override
    protected void convert(MyViewHolder holder, JobLicenseLogBean.ObjectBean data) {


        holder.tv_time.setText(StringUtil.empty(data.getCreateTime()));
        holder.tv_content.setText(StringUtil.empty(data.getMessage()));

        holder.getAdapterPosition();
    }


    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_title)
        TextView tv_title;

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.tv_content)
        TextView tv_content;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields to itemView's views before convert uses them.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }

    }
}
