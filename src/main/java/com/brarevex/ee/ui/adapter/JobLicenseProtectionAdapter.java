/*
 * Lists selectable items as check boxes, using the adapter_job_license_grfh layout. Each row's
 * CheckBox shows the bean's content and is ticked exactly when isSelect equals 1. Only cb_name is
 * written; tv_name and iv_sel are bound but convert does not use them.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseSelectBean;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class JobLicenseProtectionAdapter extends BaseQuickAdapter<JobLicenseSelectBean, JobLicenseProtectionAdapter.MyViewHolder> {


    public JobLicenseProtectionAdapter() {
        super(R.layout.adapter_job_license_grfh);
    }


    @Override
    protected void convert(MyViewHolder holder, JobLicenseSelectBean data) {
        holder.cb_name.setText(data.content);
        // Any isSelect other than 1 shows unticked. Toggling the box is not written back to the
        // bean here.
        holder.cb_name.setChecked(data.isSelect == 1);
        holder.getAdapterPosition();
    }


    public class MyViewHolder extends BaseViewHolder {


        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.iv_sel)
        ImageView iv_sel;

        @ViewInject(id = R.id.cb_name)
        CheckBox cb_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }

    }
}
