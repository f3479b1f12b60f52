/*
 * Shows project list entries with number, contractor, project name, start and end time, and a
 * coloured status badge. convert reads each list bean into a recycled holder whose views are
 * injected by annotation in the holder constructor. There is no click handling in this adapter.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.ProjectManageBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ProjectManageAdapter extends BaseQuickAdapter<ProjectManageBean.ObjectBean.ListBean, ProjectManageAdapter.MyViewHolder> {

    public ProjectManageAdapter() {
        super(R.layout.adapter_project_manage);
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_contractor_name)
        TextView tv_contractor_name;

        @ViewInject(id = R.id.tv_project_name)
        TextView tv_project_name;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.tv_start_time)
        TextView tv_start_time;

        @ViewInject(id = R.id.tv_end_time)
        TextView tv_end_time;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }


    @Override
    protected void convert(MyViewHolder holder, ProjectManageBean.ObjectBean.ListBean item) {

        holder.tv_name.setText(StringUtil.empty(item.getProjNo()));
        // Marks the number text as selected. A TextView only runs marquee scrolling while
        // selected, should the layout ask for it.
        holder.tv_name.setSelected(true);
        holder.tv_contractor_name.setText(StringUtil.empty(item.getJobEnterName()));
        holder.tv_project_name.setText(StringUtil.empty(item.getProjName()));
        holder.tv_start_time.setText(StringUtil.empty(item.getStartTime()));
        holder.tv_end_time.setText(StringUtil.empty(item.getEndTime()));
        // Status mapping: 1 is under construction (green), 2 is completed (blue) and 3 is review
        // rejected (red). Every other value, including 0, falls to awaiting approval (orange).
        // Text and background are set in every branch so recycled badges never keep an old colour.
        int nodeStatus = item.getNodeStatus();
        if (nodeStatus == 1) {
            holder.tv_state.setText("施工中");
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_green_bottom6);
        } else if (nodeStatus == 2) {
            holder.tv_state.setText("已完工");
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue_6);
        } else if (nodeStatus == 3) {
            holder.tv_state.setText("审核不通过");
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_red_bottom6);
        } else {
            holder.tv_state.setText("审批中");
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_orange_bottom6);
        }
        holder.getAdapterPosition();
    }
}
