/*
 * Binds inspection tasks to adapter_gov_inspect_task cards showing name, type, period, inspector,
 * number of checks and number of dangers found. Colours follow the counts: a checked task gets
 * blue count text and the bg_testing_ok background, and a task with dangers shows its danger count
 * in red. A transfer button appears only to the logged-in user the task is assigned to. Taps on it
 * go to whatever item child click listener the host sets.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.GovernmentInspectTaskBean;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class GovernmentInspectTaskAdapter extends BaseQuickAdapter<GovernmentInspectTaskBean.ObjectBean.ListBean, GovernmentInspectTaskAdapter.MyViewHolder> {



    public GovernmentInspectTaskAdapter(){
        super(R.layout.adapter_gov_inspect_task);
    }

    @Override
    protected void convert(MyViewHolder helper, GovernmentInspectTaskBean.ObjectBean.ListBean item) {
        int position = helper.getAdapterPosition();
        helper.tv_name.setText(StringUtil.empty(item.getTaskName()));
        helper.tv_type.setText(StringUtil.empty(item.getTaskTypeName()));
        helper.tv_time.setText(StringUtil.empty(item.getTaskStartTime()) + "至" + StringUtil.empty(item.getTaskEndTime()));
        helper.tv_inspect_name.setText(item.getTaskUserName());

        int checkNum = item.getCheckNum();
        // Counts are turned into strings before setText, since TextView.setText(int) would look
        // the number up as a resource id.
        helper.tv_inspect_number.setText(checkNum + "");
        // For example, checkNum 3 shows 3 in cl_02A2FD on the ok background, while 0 shows grey
        // text on bg_task_no. Both branches set colour and background because holders are reused.
        if (checkNum>0){
            helper.tv_inspect_number.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
            helper.cv_all.setBackgroundResource(R.drawable.bg_testing_ok);
        }else {
            helper.tv_inspect_number.setTextColor(mContext.getResources().getColor(R.color.cl_323232));
            helper.cv_all.setBackgroundResource(R.drawable.bg_task_no);
        }

        int dangerkNum = item.getDangerkNum();
        helper.tv_danger_number.setText(dangerkNum + "");
        if (dangerkNum>0){
            helper.tv_danger_number.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        }else {
            helper.tv_danger_number.setTextColor(mContext.getResources().getColor(R.color.cl_323232));
        }
        // Visibility is set in both cases, so a reused holder never keeps the button from another
        // user's task. LoginUtil.getUserInfo() is read on every bind.
        helper.tv_task_transfer.setVisibility(LoginUtil.getUserInfo().id == item.getTaskUserId() ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.tv_task_transfer);
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_type)
        TextView tv_type;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.tv_danger_number)
        TextView tv_danger_number;
        @ViewInject(id = R.id.tv_inspect_name)
        TextView tv_inspect_name;
        @ViewInject(id = R.id.tv_inspect_number)
        TextView tv_inspect_number;
        @ViewInject(id = R.id.cv_all)
        CardView cv_all;
        @ViewInject(id = R.id.tv_task_transfer)
        TextView tv_task_transfer;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this,view);
        }
    }
}
