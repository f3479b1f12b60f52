/*
 * Renders alarm records for points. Each row has the time, point name, value with unit, limits, a
 * state label and up to three action buttons. convert shows or hides the reason, confirm and reset
 * buttons from per-record flags, and colours the value and the label from the state. It also
 * registers the three buttons for child clicks so that a listener set on the adapter can handle
 * the actions. The library inflates adapter_point_warning_record and builds MyViewHolder.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.PointWarningRecordBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class PointWarningRecordAdapter extends BaseQuickAdapter<PointWarningRecordBean.ObjectBean.ListBean,
        PointWarningRecordAdapter.MyViewHolder> {


    public PointWarningRecordAdapter() {
        super(R.layout.adapter_point_warning_record);
    }

    @Override
    protected void convert(MyViewHolder holder, PointWarningRecordBean.ObjectBean.ListBean bean) {
        holder.tv_time.setText(StringUtil.empty(bean.getHappenTime()));
        holder.tv_point_number.setText(StringUtil.empty(bean.getPointName()));
        // The selected state lets a marquee-ellipsized point name scroll, if the layout sets that
        // up.
        holder.tv_point_number.setSelected(true);
        holder.tv_data.setText(StringUtil.empty(bean.getVal())+StringUtil.empty(bean.getUnit()));
        // The limits arrive from the bean as one preformatted string and are shown unchanged.
        holder.tv_threshold.setText(StringUtil.empty(bean.getLimits()));
        // Each button shows only when its flag is exactly 1. Any other value gives GONE, so the
        // button takes no space and cannot be tapped.
        holder.tv_reason.setVisibility(bean.getIsShowReasonButton() == 1 ? View.VISIBLE : View.GONE);
        holder.tv_confirm.setVisibility(bean.getIsShowConfirmButton() == 1 ? View.VISIBLE : View.GONE);
        holder.tv_reset.setVisibility(bean.getIsShowResumeButton() == 1 ? View.VISIBLE : View.GONE);
        String state = bean.getState();
        // The value stays dark only for A and D. B, C, null and any other state colour it red.
        if (TextUtils.equals(state,"A")||TextUtils.equals(state,"D")){
            holder.tv_data.setTextColor(mContext.getResources().getColor(R.color.cl_323232));
        }else {
            holder.tv_data.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        }
        // The colours differ from PointManageAdapter: here C is blue and D orange, so change the
        // two separately. States other than A to D clear the label.
        if (TextUtils.equals(state,"A")){
            holder.tv_state.setText("正常");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_07CF77));
        }else if (TextUtils.equals(state,"B")){
            holder.tv_state.setText("未确认");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        }else if (TextUtils.equals(state,"C")){
            holder.tv_state.setText("已确认");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
        }else if (TextUtils.equals(state,"D")){
            holder.tv_state.setText("未确认正常");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_FF9100));
        }else {
            // Clearing the text leaves the previous row's colour in place on a recycled holder.
            holder.tv_state.setText("");
        }
        // addOnClickListener routes taps on these child views to the adapter's item-child click
        // listener, which receives the view id and can tell the three actions apart by it.
        holder.addOnClickListener(R.id.tv_confirm);
        holder.addOnClickListener(R.id.tv_reset);
        holder.addOnClickListener(R.id.tv_reason);
        int position = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.tv_point_number)
        TextView tv_point_number;

        @ViewInject(id = R.id.tv_data)
        TextView tv_data;

        @ViewInject(id = R.id.tv_threshold)
        TextView tv_threshold;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.tv_confirm)
        TextView tv_confirm;

        @ViewInject(id = R.id.tv_reset)
        TextView tv_reset;

        @ViewInject(id = R.id.tv_reason)
        TextView tv_reason;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
