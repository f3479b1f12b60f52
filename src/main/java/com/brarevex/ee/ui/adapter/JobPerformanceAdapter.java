/*
 * Binds per-task rows: a combined hazard and risk-point title, the person-in-charge type and name,
 * and the task cycle. The title appends the risk point name in parentheses only when it is
 * non-empty and differs from the hazard name.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.JobPerformanceBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class JobPerformanceAdapter extends BaseQuickAdapter<JobPerformanceBean.ObjectBean.ListBean, JobPerformanceAdapter.MyViewHolder> {


    public JobPerformanceAdapter() {
        super(R.layout.adapter_job_performance);
    }


    @Override
    protected void convert(MyViewHolder holder, JobPerformanceBean.ObjectBean.ListBean data) {

        //危险源名称
        String majorHazardName = StringUtil.empty(data.getMajorHazardName());
        //风险点名称
        String riskPointName = StringUtil.empty(data.getRiskPointName());

        // Example: hazard "A" with risk point "B" shows "A(B)"; with risk point "A" or an empty
        // one, it shows only "A". The emptiness check runs before the equals, so an empty value
        // never produces "A()".
        if (TextUtils.isEmpty(riskPointName) || majorHazardName.equals(riskPointName)) {
            holder.tv_name.setText(majorHazardName);
        } else {
            holder.tv_name.setText(majorHazardName + "(" + riskPointName + ")");
        }
        // Selecting the TextView lets marquee ellipsizing scroll a long title when the layout sets
        // it.
        holder.tv_name.setSelected(true);

        //负责人类型
        holder.tv_person_in_charge_type.setText(StringUtil.empty(data.getUtype()));

        //负责人姓名
        holder.tv_person_in_charge_name.setText(StringUtil.empty(data.getInspectUserName()));

        //任务周期
        holder.tv_control_state.setText(StringUtil.empty(data.getTaskCycle()));


        holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_person_in_charge_type)
        TextView tv_person_in_charge_type;

        @ViewInject(id = R.id.tv_person_in_charge_name)
        TextView tv_person_in_charge_name;

        @ViewInject(id = R.id.tv_control_state)
        TextView tv_control_state;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }

    }
}
