/*
 * Binds each government inspection record of a list response to an adapter_gov_inspect_record
 * card. A card shows the task name, check type label, task period, hazard name, inspector and
 * check date. The raw check type code goes through WorkUtil.getCheckTypeString before display,
 * while the other fields are shown as delivered.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.GovernmentInspectRecordBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class GovernmentInspectRecordAdapter extends BaseQuickAdapter<GovernmentInspectRecordBean.ObjectBean.ListBean, GovernmentInspectRecordAdapter.MyViewHolder> {



    public GovernmentInspectRecordAdapter(){
        super(R.layout.adapter_gov_inspect_record);
    }

    @Override
    protected void convert(MyViewHolder helper, GovernmentInspectRecordBean.ObjectBean.ListBean item) {
        int position = helper.getAdapterPosition();
        helper.tv_name.setText(StringUtil.empty(item.getTaskName()));
        String checkType = StringUtil.empty(item.getCheckType());
        // The label shown is whatever WorkUtil.getCheckTypeString returns for the item's check
        // type code, not the code itself.
        helper.tv_type.setText(WorkUtil.getCheckTypeString(checkType));
        // Start and end times are joined with 至 (to), giving text such as 09:00至17:00.
        helper.tv_time.setText(StringUtil.empty(item.getTaskStartTime()) + "至" + StringUtil.empty(item.getTaskEndTime()));
        helper.tv_danger_name.setText(StringUtil.empty(item.getHazardName()));
        helper.tv_inspect_name.setText(item.getTaskUserName());
        helper.tv_inspect_time.setText(StringUtil.empty(item.getCheckDate()));

    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.cv_all)
        CardView cv_all;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_type)
        TextView tv_type;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.tv_danger_name)
        TextView tv_danger_name;
        @ViewInject(id = R.id.tv_inspect_name)
        TextView tv_inspect_name;
        @ViewInject(id = R.id.tv_inspect_time)
        TextView tv_inspect_time;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this,view);
        }
    }
}
