/*
 * Binds one work order approval record to each card: the creation date, the alarm type, the
 * changed parameter, the values before and after, and the user name are copied into text views.
 * Types and parameter codes become text through Config lookups, and the other fields go through
 * StringUtil.empty. Rows are display-only: no listener is attached and the adapter keeps no state.
 */
package com.brarevex.ee.ui.adapter.processAlarm;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.modle.bean.processAlarm.WorkOrderApproveItemBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class WorkOrderApproveAdapter extends BaseQuickAdapter<WorkOrderApproveItemBean,WorkOrderApproveAdapter.MyViewHolder> {
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.cv_all)
        CardView cv_all;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.tv_type)
        TextView tv_type;
        @ViewInject(id = R.id.tv_change_parameter)
        TextView tv_change_parameter;
        @ViewInject(id = R.id.tv_change_before)
        TextView tv_change_before;
        @ViewInject(id = R.id.tv_change_after)
        TextView tv_change_after;
        @ViewInject(id = R.id.tv_handle_people)
        TextView tv_handle_people;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        /**
         * convert reads the annotated fields, so they are filled here from this item's view, once
         * per holder.
         */
        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    public WorkOrderApproveAdapter() {
        super(R.layout.adapter_work_order_approve);
    }

    @Override
    protected void convert(MyViewHolder holder, final WorkOrderApproveItemBean model) {
        holder.tv_time.setText(StringUtil.empty(model.getCreateDate()));

        // Both the type and the changed item arrive as codes and are turned into readable text by
        // Config rather than shown as they are.
        holder.tv_type.setText(Config.getAlarmTypes(model.getTypes()));
        holder.tv_change_parameter.setText(Config.getUpdateParameter(model.getItem()));
        holder.tv_change_before.setText(StringUtil.empty(model.getValBefore()));
        holder.tv_change_after.setText(StringUtil.empty(model.getValAfter()));

        holder.tv_handle_people.setText(StringUtil.empty(model.getUserName()));

        holder.getAdapterPosition();
    }
}
