/*
 * Shows per-department inspection and hidden-danger statistics: inspections needed, done and
 * missed with their rate, and hidden dangers found and rectified with their rate. convert copies
 * each DeptInspectStatisticListBean field into its own TextView with no branching, so every row
 * shows the same eight values in the same layout.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ReportDetailBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

/**
 * 部门隐患统计
 */
public class DepartmentStatisticsAdapter extends BaseQuickAdapter<ReportDetailBean.DeptInspectStatisticListBean, DepartmentStatisticsAdapter.MyViewHolder> {


    public DepartmentStatisticsAdapter() {
        super(R.layout.adapter_department_statistics_list);
    }

    @Override
    protected void convert(MyViewHolder helper, ReportDetailBean.DeptInspectStatisticListBean item) {
        helper.tv_deptName.setText(StringUtil.empty(item.getDeptName()));
        // Counts go straight through StringUtil.empty with no formatting, so the view shows
        // whatever that call returns for the raw value.
        helper.tv_needInspectCount.setText(StringUtil.empty(item.getNeedInspectCount()));
        helper.tv_alreadyInspectCount.setText(StringUtil.empty(item.getAlreadyInspectCount()));
        helper.tv_notInspectCount.setText(StringUtil.empty(item.getNotInspectCount()));
        // The percent sign is joined before StringUtil.empty is called, so a rate of 80 reaches it
        // as the string "80%".
        helper.tv_inspectPre.setText(StringUtil.empty(item.getInspectPre()+"%"));
        helper.tv_hiddenTotalCount.setText(StringUtil.empty(item.getHiddenTotalCount()));
        helper.tv_rectifyHiddenCount.setText(StringUtil.empty(item.getRectifyHiddenCount()));
        // This follows the same order as the inspection rate: the rectify rate gets its percent
        // sign first, so 50 becomes "50%".
        helper.tv_rectifyHiddenPre.setText(StringUtil.empty(item.getRectifyHiddenPre()+"%"));
        int pos=helper.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_deptName)
        TextView tv_deptName;
        @ViewInject(id = R.id.tv_needInspectCount)
        TextView tv_needInspectCount;
        @ViewInject(id = R.id.tv_alreadyInspectCount)
        TextView tv_alreadyInspectCount;
        @ViewInject(id = R.id.tv_notInspectCount)
        TextView tv_notInspectCount;
        @ViewInject(id = R.id.tv_inspectPre)
        TextView tv_inspectPre;
        @ViewInject(id = R.id.tv_hiddenTotalCount)
        TextView tv_hiddenTotalCount;
        @ViewInject(id = R.id.tv_rectifyHiddenCount)
        TextView tv_rectifyHiddenCount;
        @ViewInject(id = R.id.tv_rectifyHiddenPre)
        TextView tv_rectifyHiddenPre;

        /**
         * Fields are injected here, once per holder, and reused by every later convert on this
         * row.
         */
        public MyViewHolder(View item) {
            super(item);
            ViewInjectUtil.initNotInActivity(this, item);
        }
    }

}
