/*
 * Shows one alarm-threshold configuration per row. convert maps the numeric priority to a label,
 * then fills in the upper and lower limits, the time limit in minutes and three role names. The
 * library inflates adapter_point_config and builds MyViewHolder, whose constructor wires the
 * annotated TextViews through ViewInjectUtil.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.PointDetailBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class PointConfigAdapter extends BaseQuickAdapter<PointDetailBean.ObjectBean.BjWarnCfgListBean,
        PointConfigAdapter.MyViewHolder> {


    public PointConfigAdapter() {
        super(R.layout.adapter_point_config);
    }

    @Override
    protected void convert(MyViewHolder holder, PointDetailBean.ObjectBean.BjWarnCfgListBean bean) {
        // Priorities 1, 2 and 3 become '紧急' (urgent), '重要' (important) and '一般' (general). Any
        // other value sets no text, so a recycled row keeps the label it showed before.
        int level = bean.getPriority();
        if(level == 1){
            holder.tv_priority.setText("紧急");
        }else if(level == 2){
            holder.tv_priority.setText("重要");
        }else if(level == 3){
            holder.tv_priority.setText("一般");
        }

        holder.tv_top.setText(StringUtil.empty(bean.getUpper()));
        holder.tv_bottom.setText(StringUtil.empty(bean.getLower()));
        // The limit is joined to the '分钟' (minutes) suffix with no space, so 30 shows as '30分钟'.
        holder.tv_time.setText(bean.getTimeLimit()+ "分钟");
        // The handling, notice and timeout-notice roles each fill their own TextView.
        holder.tv_work_name.setText(StringUtil.empty(bean.getHandleRoleName()));
        holder.tv_notify_name.setText(StringUtil.empty(bean.getNoticeRoleName()));
        holder.tv_timeout_notify_name.setText(StringUtil.empty(bean.getTimeoutNoticeRoleName()));

        int position = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_priority)
        TextView tv_priority;

        @ViewInject(id = R.id.tv_top)
        TextView tv_top;

        @ViewInject(id = R.id.tv_bottom)
        TextView tv_bottom;

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.tv_work_name)
        TextView tv_work_name;

        @ViewInject(id = R.id.tv_notify_name)
        TextView tv_notify_name;

        @ViewInject(id = R.id.tv_timeout_notify_name)
        TextView tv_timeout_notify_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
