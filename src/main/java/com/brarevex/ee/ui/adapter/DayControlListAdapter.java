/*
 * Lists daily-control tasks as cards with product name, inspection cycle, start and end time,
 * safety officer and an inspection state. The type given to the constructor is fixed for the
 * adapter's life and decides whether the safety officer and state rows are shown. convert reads
 * that type on each bind, along with the item's own fields.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.DayControlTaskBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class DayControlListAdapter extends BaseQuickAdapter<DayControlTaskBean, DayControlListAdapter.MyViewHolder> {

    /**
     * Only 1 shows the safety officer and state rows; any other value hides both.
     */
    private int type;
    public DayControlListAdapter(int type) {
        super(R.layout.adapter_day_control_list);
        this.type = type;
    }

    @Override
    protected void convert(MyViewHolder helper, DayControlTaskBean bean) {
        // Both rows are set on each bind so a recycled card always matches this adapter's type.
        helper.ll_safe_office.setVisibility(type == 1? View.VISIBLE: View.GONE);
        helper.ll_state.setVisibility(type == 1? View.VISIBLE: View.GONE);
        helper.tv_name.setText(StringUtil.empty(bean.getProdName()));
        // Marked selected on every bind, because a TextView runs a marquee ellipsis only while it
        // is selected.
        helper.tv_name.setSelected(true);
        helper.tv_cycle.setText(StringUtil.empty(bean.getInspectCycleStr()));
        helper.tv_start_time.setText(StringUtil.empty(bean.getStartTime()));
        helper.tv_end_time.setText(StringUtil.empty(bean.getEndTime()));
        helper.tv_safe_office.setText(StringUtil.empty(bean.getAnquanyuan()));
        int state = bean.getState();
        // State 0 shows not inspected in blue, 1 shows inspected in green, and anything else, such
        // as 2, shows overdue in red. State 0 and the fallback share the error icon.
        if (state == 0) {
            helper.tv_state.setText("未巡检");
            // mContext is the context BaseQuickAdapter stores when it creates holders, so it is
            // already set by the time convert runs.
            helper.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
            helper.iv_right.setImageResource(R.drawable.ic_mission_error);
        } else if (state == 1) {
            helper.tv_state.setText("已巡检");
            helper.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_green));
            helper.iv_right.setImageResource(R.drawable.ic_mission_ok);
        } else {
            helper.tv_state.setText("超期未巡检");
            helper.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_red));
            helper.iv_right.setImageResource(R.drawable.ic_mission_error);
        }
        int pos = helper.getAdapterPosition();

    }


    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_cycle)
        TextView tv_cycle;
        @ViewInject(id = R.id.tv_start_time)
        TextView tv_start_time;
        @ViewInject(id = R.id.tv_safe_office)
        TextView tv_safe_office;
        @ViewInject(id = R.id.tv_end_time)
        TextView tv_end_time;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.iv_right)
        ImageView iv_right;
        @ViewInject(id = R.id.cv_all)
        CardView cv_all;
        @ViewInject(id = R.id.ll_safe_office)
        LinearLayout ll_safe_office;
        @ViewInject(id = R.id.ll_state)
        LinearLayout ll_state;


        public MyViewHolder(View item) {
            super(item);
            ViewInjectUtil.initNotInActivity(this, item);
        }
    }

}
