/*
 * Shows the punishment records of an LqRiskTaskInfoBean, one PunishsBean per adapter_lq_punish
 * row. Each row shows the punisher, the record's creation time, the punished user, the reason and
 * the amount. The adapter has no state of its own beyond the data list the base adapter holds.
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

public class LongQiaoPunishAdapter extends BaseQuickAdapter<LqRiskTaskInfoBean.ObjectBean.PunishsBean, LongQiaoPunishAdapter.MyViewHolder> {

    public LongQiaoPunishAdapter() {
        super(R.layout.adapter_lq_punish);
    }

    @Override
    protected void convert(MyViewHolder holder, LqRiskTaskInfoBean.ObjectBean.PunishsBean bean) {
        holder.tv_punish_name.setText(StringUtil.empty(bean.getPunisherName()));
        holder.tv_punished_time.setText(StringUtil.empty(bean.getCreateTime()));
        holder.tv_be_punished_name.setText(StringUtil.empty(bean.getUserName()));
        holder.tv_punish_reason.setText(StringUtil.empty(bean.getReason()));
        // The amount is not passed through StringUtil.empty; it is concatenated directly with the
        // yuan suffix, so an amount of 200 displays as "200元".
        holder.tv_punish_money.setText(bean.getAmount() + "元");

        holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_punish_name)
        TextView tv_punish_name;

        @ViewInject(id = R.id.tv_punished_time)
        TextView tv_punished_time;

        @ViewInject(id = R.id.tv_be_punished_name)
        TextView tv_be_punished_name;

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
