/*
 * Lists JobLicenseSelectBean items as a text label plus an indicator image, using the
 * adapter_job_license_select layout. The image's selected state marks the chosen items.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseSelectBean;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class JobLicenseSelectAdapter extends BaseQuickAdapter<JobLicenseSelectBean, JobLicenseSelectAdapter.MyViewHolder> {


    public JobLicenseSelectAdapter() {
        super(R.layout.adapter_job_license_select);
    }


    @Override
    protected void convert(MyViewHolder holder, JobLicenseSelectBean data) {
        holder.tv_name.setText(data.content);
        // setSelected drives the image's selected drawable state, so any state-list drawable on it
        // switches. Only isSelect == 1 counts as selected.
        holder.iv_sel.setSelected(data.isSelect==1);

        holder.getAdapterPosition();
    }
    public class MyViewHolder extends BaseViewHolder {


        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.iv_sel)
        ImageView iv_sel;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds tv_name and iv_sel to itemView's views; convert reads both.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }

    }
}
