/*
 * Binds one process point to each card. The tag name, tag, point type text, current value, device
 * and department are copied into the holder's views. The state code picks a badge label and
 * colours, and tapping the card opens the point detail screen. The adapter holds no state of its
 * own and passes only the point id.
 */
package com.brarevex.ee.ui.adapter.processAlarm;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.modle.bean.processAlarm.ProcessPointItemBean;
import com.brarevex.ee.ui.activity.processAlarm.ProcessPointDetailActivity;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ProcessPointAdapter extends BaseQuickAdapter<ProcessPointItemBean,ProcessPointAdapter.MyViewHolder> {
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.cv_all)
        CardView cv_all;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_point_number)
        TextView tv_point_number;
        @ViewInject(id = R.id.tv_type)
        TextView tv_type;
        @ViewInject(id = R.id.tv_data)
        TextView tv_data;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.tv_device_name)
        TextView tv_device_name;  //装置名称
        @ViewInject(id = R.id.tv_department)
        TextView tv_department;
        /**
         * convert reads every annotated field, so they are filled here from this item's view
         * before binding.
         */
        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    public ProcessPointAdapter() {
        super(R.layout.adapter_point_position);
    }

    @Override
    protected void convert(MyViewHolder holder, final ProcessPointItemBean model) {
        holder.tv_name.setText(StringUtil.empty(model.getTagName()));
        // Marquee scrolling only runs on a selected TextView, so the name, and below it the device
        // name, can scroll when long if the layout enables marquee.
        holder.tv_name.setSelected(true);
        holder.tv_point_number.setText(StringUtil.empty(model.getTag()));
        // The target type code becomes display text through Config.getPointTypeStr instead of
        // StringUtil.empty.
        holder.tv_type.setText(Config.getPointTypeStr(model.getTargetType()));
        holder.tv_data.setText(StringUtil.empty(model.getValue()));
        holder.tv_device_name.setText(StringUtil.empty(model.getDeviceName()));
        holder.tv_device_name.setSelected(true);
        holder.tv_department.setText(StringUtil.empty(model.getDeptName()));

        //0离线  1在线  9报警
        int state = model.getState();
        // The codes are sparse: 0, 1 and 9 each set label, text colour and background together.
        // Any other value, for example 2, matches no branch, and the badge keeps what the recycled
        // card last showed.
        if(state==0){
            holder.tv_state.setText("离线");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_A2A2A2));
            holder.tv_state.setBackgroundResource(R.drawable.scyf_bg_drawable_gray);
        }else if(state==1){
            holder.tv_state.setText("在线");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_1CC45E));
            holder.tv_state.setBackgroundResource(R.drawable.scyf_bg_drawable_green);
        }else if(state==9){
            holder.tv_state.setText("报警");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_FF0000));
            holder.tv_state.setBackgroundResource(R.drawable.scyf_bg_drawable_red);
        }


        // The lambda captures this call's model, and rebinding replaces the listener, so a tap
        // opens the point the card currently displays.
        holder.cv_all.setOnClickListener(view -> navigateToDetail(model,view));

        holder.getAdapterPosition();
    }

    /**
     * 跳转点位详情页面
     */
    private void navigateToDetail(final ProcessPointItemBean model, View view) {
        // Only the id is passed; the detail screen has no status or type from this list.
        Intent intent = new Intent(mContext,ProcessPointDetailActivity.class);
        intent.putExtra("id",model.getId());
        mContext.startActivity(intent);
    }
}
