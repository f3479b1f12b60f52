/*
 * Binds one process point alarm record to each card in a list. The constructor fixes the item
 * layout and a type value, and convert copies the record's text fields into the holder's views.
 * convert also maps the numeric priority and status codes to labels and colours. A tap on the card
 * opens the alarm detail screen through navigateToDetail. The type given at construction is the
 * same for every row and is forwarded unchanged with each click.
 */
package com.brarevex.ee.ui.adapter.processAlarm;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointAlarmItemBean;
import com.brarevex.ee.ui.activity.processAlarm.ProcessPointAlarmDetailActivity;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class PointPositionAlarmAdapter extends BaseQuickAdapter<ProcessPointAlarmItemBean,PointPositionAlarmAdapter.MyViewHolder> {
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.cv_all)
        CardView cv_all;
        @ViewInject(id = R.id.tv_point_number)
        TextView tv_point_number;
        @ViewInject(id = R.id.tv_data)
        TextView tv_data;
        @ViewInject(id = R.id.tv_threshold_value)
        TextView tv_threshold_value;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.tv_describe)
        TextView tv_describe;  //告警描述
        @ViewInject(id = R.id.tv_start_time)
        TextView tv_start_time;
        @ViewInject(id = R.id.tv_end_time)
        TextView tv_end_time;
        @ViewInject(id = R.id.tv_alarm_state)
        TextView tv_alarm_state;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        /**
         * convert reads every annotated field, so they are filled here from this item's view, once
         * per holder, before any binding happens.
         */
        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * Set once by whoever builds the adapter and never changed afterwards; it is not displayed,
     * only passed to the detail screen as the "type" extra.
     */
    private int type;
    public PointPositionAlarmAdapter(int type) {
        super(R.layout.adapter_point_position_alarm);
        this.type = type;
    }

    @Override
    protected void convert(MyViewHolder holder, final ProcessPointAlarmItemBean model) {
        holder.tv_name.setText(StringUtil.empty(model.getTagName()));
        holder.tv_point_number.setText(StringUtil.empty(model.getTag()));
        holder.tv_data.setText(StringUtil.empty(model.getValue()));
        holder.tv_threshold_value.setText(StringUtil.empty(model.getThreshold()));
        holder.tv_describe.setText(StringUtil.empty(model.getDescs()));
        holder.tv_start_time.setText(StringUtil.empty(model.getStartTime()));
        // End time goes through crossBar while every other text field here goes through empty, so
        // a missing end time is handled apart from the other fields.
        holder.tv_end_time.setText(StringUtil.crossBar(model.getEndTime()));

        //告警等级：1一级(红)2二级(橙色)3三级(黄色)
        int priority = model.getPriority();
        // Each matched priority sets text, text colour and background together; for example
        // priority 2 gives 二级 with cl_ff7510 and the orange drawable. A value outside 1 to 3
        // matches no branch, so tv_state keeps whatever a recycled card last showed.
        if(priority==1){
            holder.tv_state.setText("一级");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_FF0000));
            holder.tv_state.setBackgroundResource(R.drawable.scyf_bg_drawable_red);
        }else if(priority==2){
            holder.tv_state.setText("二级");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_ff7510));
            holder.tv_state.setBackgroundResource(R.drawable.scyf_bg_drawable_orange);
        }else if(priority==3){
            holder.tv_state.setText("三级");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_FDC31A));
            holder.tv_state.setBackgroundResource(R.drawable.scyf_bg_drawable_yellow);
        }

        //处理状态：0待确认  1、2待处理  3已处理
        int status = model.getStatus();
        // Codes 1 and 2 share one label and colour, and only status 3 uses cl_02A2FD. Any other
        // code leaves tv_alarm_state as it was from the card's previous item.
        if(status==0){
            holder.tv_alarm_state.setText("待确认");
            holder.tv_alarm_state.setTextColor(mContext.getResources().getColor(R.color.cl_ff7510));
        }else if(status==1||status==2){
            holder.tv_alarm_state.setText("待处理");
            holder.tv_alarm_state.setTextColor(mContext.getResources().getColor(R.color.cl_ff7510));
        }else if(status==3){
            holder.tv_alarm_state.setText("已处理");
            holder.tv_alarm_state.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
        }


        // The lambda captures this call's model, and rebinding a recycled card replaces the
        // listener, so a tap always opens the record the card currently shows.
        holder.cv_all.setOnClickListener(view -> navigateToDetail(model,view));

        holder.getAdapterPosition();
    }

    /**
     * 跳转点位报警详情页面
     */
    private void navigateToDetail(final ProcessPointAlarmItemBean model, View view) {
        // The detail screen receives the record id, its status at bind time and the adapter-wide
        // type. The keys "id", "status" and "type" have to match what that activity reads.
        Intent intent = new Intent(mContext,ProcessPointAlarmDetailActivity.class);
        intent.putExtra("id",model.getId());
        intent.putExtra("status",model.getStatus());
        intent.putExtra("type",type);
        mContext.startActivity(intent);
    }
}
