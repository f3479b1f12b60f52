/*
 * Shows one row per department for a daily exam summary: name, number of examinees, passes,
 * failures and a pass rate. convert fills the holder from each ObjectBean and colors the pass rate
 * by a fixed threshold.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.DepartmentDailySummaryBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class DepartmentDailySummaryAdapter extends BaseQuickAdapter<DepartmentDailySummaryBean.ObjectBean,DepartmentDailySummaryAdapter.MyViewHolder> {

    public DepartmentDailySummaryAdapter() {
        super(R.layout.adapter_department_daliy_summary);
    }

    @Override
    protected void convert(MyViewHolder helper, DepartmentDailySummaryBean.ObjectBean item) {
        helper.tv_name.setText(StringUtil.empty(item.getOrgName()));
        //参考人数
        helper.tv_people_number.setText(StringUtil.empty(item.getExamUserCount()));
        //及格人数
        helper.tv_pass_number.setText(StringUtil.empty(item.getPassCount()));
        helper.tv_no_pass_number.setText(StringUtil.empty(item.getNotPassCount()));
        // The rate is an int percentage, so 75 is shown as "75%".
        int pre_percent=item.getPre();
        helper.tv_pass_rate.setText(pre_percent + "%");
        // Below 60 turns red and 60 or more turns blue, so 59 is red and 60 is blue. Both branches
        // set a color because the view may be recycled from a row in the other band.
        if(pre_percent<60){
            helper.tv_pass_rate.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        }else {
            helper.tv_pass_rate.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
        }
        int pos=helper.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_people_number)
        TextView tv_people_number;
        @ViewInject(id = R.id.tv_pass_number)
        TextView tv_pass_number;
        @ViewInject(id = R.id.tv_no_pass_number)
        TextView tv_no_pass_number;
        @ViewInject(id = R.id.tv_pass_rate)
        TextView tv_pass_rate;

        /**
         * BaseQuickAdapter builds this holder from adapter_department_daliy_summary, and the
         * injection step then fills its fields.
         */
        public MyViewHolder(View item) {
            super(item);
            ViewInjectUtil.initNotInActivity(this, item);
        }
    }
}
