/*
 * Binds one device summary to each card: name, equipment code, point count and warning count are
 * copied into the holder's views. The device status code picks a normal or abnormal label, with
 * matching colours for the status badge and the warning count. Rows have no click handling, and
 * the adapter keeps no state beyond its layout.
 */
package com.brarevex.ee.ui.adapter.processAlarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.processAlarm.ProcessDeviceBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ProcessDeviceAdapter extends BaseQuickAdapter<ProcessDeviceBean.ObjectBean.ListBean,ProcessDeviceAdapter.MyViewHolder> {
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.cv_all)
        CardView cv_all;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;  //装置名称
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.tv_number)
        TextView tv_number;
        @ViewInject(id = R.id.iv_device)
        ImageView iv_device;
        @ViewInject(id = R.id.tv_total_count)
        TextView tv_total_count;
        @ViewInject(id = R.id.tv_alarm_count)
        TextView tv_alarm_count;
        /**
         * convert reads every annotated field, so they are filled here from this item's view, once
         * per holder.
         */
        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    public ProcessDeviceAdapter() {
        super(R.layout.adapter_device_alarm);
    }

    @Override
    protected void convert(MyViewHolder holder, final ProcessDeviceBean.ObjectBean.ListBean model) {

        holder.tv_name.setText(StringUtil.empty(model.getDeviceName()));
        // A TextView only runs marquee scrolling while it is selected, so this lets a long device
        // name scroll if the layout enables marquee.
        holder.tv_name.setSelected(true);
        holder.tv_number.setText(StringUtil.empty(model.getEquipCode()));
        // The counts are ints, so prefixing "" makes setText take the text overload rather than
        // treating the number as a string resource id.
        holder.tv_total_count.setText(""+model.getPointCount());
        holder.tv_alarm_count.setText(""+model.getWarnCount());

        //正常：0；其他为异常
        int status = model.getDeviceStatus();
        // Only 0 counts as normal; any other value, negative ones included, shows 异常. Both
        // branches set the badge text, colours and the warning count colour, so a recycled card
        // never keeps an earlier device's look.
        if(status==0){
            holder.tv_state.setText("正常");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_1CC45E));
            holder.tv_state.setBackgroundResource(R.drawable.scyf_bg_drawable_green);
            holder.tv_alarm_count.setTextColor(mContext.getResources().getColor(R.color.cl_1CC45E));
        }else{
            holder.tv_state.setText("异常");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_FF0000));
            holder.tv_state.setBackgroundResource(R.drawable.scyf_bg_drawable_red);
            holder.tv_alarm_count.setTextColor(mContext.getResources().getColor(R.color.cl_FF0000));
        }

        holder.getAdapterPosition();
    }

}
