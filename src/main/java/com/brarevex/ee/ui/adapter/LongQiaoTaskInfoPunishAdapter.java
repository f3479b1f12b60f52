/*
 * Shows the punishments attached to a single inspection task, one PunishsBean per
 * adapter_lq_task_info_punish row; LongQiaoTaskInfoAdapter creates it for each task row that has
 * punishments. Each row shows the punisher, the time, the reason and the amount.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.LqRiskTaskInfoBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class LongQiaoTaskInfoPunishAdapter extends BaseQuickAdapter<LqRiskTaskInfoBean.ObjectBean.TasksBean.TasksBeans.PunishsBean, LongQiaoTaskInfoPunishAdapter.MyViewHolder> {

    public LongQiaoTaskInfoPunishAdapter() {
        super(R.layout.adapter_lq_task_info_punish);
    }

    @Override
    protected void convert(MyViewHolder holder, LqRiskTaskInfoBean.ObjectBean.TasksBean.TasksBeans.PunishsBean bean) {
        holder.tv_punish_name.setText(StringUtil.empty(bean.getPunisherName()));
        holder.tv_punished_time.setText(StringUtil.empty(bean.getCreateTime()));
        holder.tv_punish_reason.setText(StringUtil.empty(bean.getReason()));
        // The amount is concatenated directly with the yuan suffix, without StringUtil.empty; an
        // amount of 50 displays as "50元".
        holder.tv_punish_money.setText(bean.getAmount() + "元");

        holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_punish_name)
        TextView tv_punish_name;

        @ViewInject(id = R.id.tv_punished_time)
        TextView tv_punished_time;

        @ViewInject(id = R.id.tv_punish_reason)
        TextView tv_punish_reason;

        @ViewInject(id = R.id.tv_punish_money)
        TextView tv_punish_money;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
