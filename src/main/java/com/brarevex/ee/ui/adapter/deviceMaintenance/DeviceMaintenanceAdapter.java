/*
 * Lists device-maintenance tickets. Each row shows the ticket number, content, creation time, a
 * status label and a current-stage label, with both labels mapped from integer codes by
 * `WorkUtil`. The status code also picks the label's background color and, together with the
 * stage, whether the action buttons show. Clicks on cancel and on the stage label are forwarded to
 * the adapter's child-click listener.
 */
package com.brarevex.ee.ui.adapter.deviceMaintenance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.deviceMaintenance.DeviceMaintenanceItemBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

// 设备维保
public class DeviceMaintenanceAdapter extends BaseQuickAdapter<DeviceMaintenanceItemBean, DeviceMaintenanceAdapter.MyViewHolder> {


    public DeviceMaintenanceAdapter() {
        super(R.layout.adapter_device_maintenance);
    }

    @Override
    protected void convert(MyViewHolder holder, DeviceMaintenanceItemBean bean) {
        holder.tv_number.setText(StringUtil.empty(bean.getTicketNo()));

        // Both codes are read once and then drive text, colors and visibility below.
        int currentStage = bean.getCurrentStage();
        int state = bean.getStatus();

        holder.tv_state.setText(WorkUtil.getMaintenanceState(state));
        holder.tv_content.setText(StringUtil.empty(bean.getWorkContent()));
        holder.tv_time.setText(StringUtil.empty(bean.getCreatedAt()));

        // `WorkUtil` maps the numeric stage to its display text.
        holder.tv_state_name.setText(WorkUtil.getMaintenanceCurrentStage(currentStage));

        // Color mapping: 0 blue, 1 orange, 3 green, 5 second blue, 9 gray. Any other code, for
        // example 2 or 4, falls to the last branch and shares 1's orange.
        if (state == 0) {
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue_bottom6);
        } else if (state == 1) {
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_orange_bottom6);
        } else if (state == 3) {
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_green_bottom6);
        } else if (state == 5) {
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue2_bottom6);
        } else if (state == 9) {
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_gray_bottom6);
        } else {
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_orange_bottom6);
        }

        // Buttons hide when the stage is 8 or the status is 9. For example, stage 3 with status 1
        // shows them, while stage 3 with status 9 hides them.
        holder.ll_button.setVisibility((currentStage == 8 || state == 9) ? View.GONE : View.VISIBLE);
        // Stage 0 hides the stage label, and any other stage shows it.
        holder.tv_state_name.setVisibility(currentStage == 0 ? View.GONE : View.VISIBLE);

        holder.getAdapterPosition();
        // These ids are routed to the listener the screen sets for child clicks. The screen tells
        // rows apart by view id and position.
        holder.addOnClickListener(R.id.tv_cancel);
        holder.addOnClickListener(R.id.tv_state_name);

    }


    public class MyViewHolder extends BaseViewHolder{
        @ViewInject(id= R.id.tv_number)
        TextView tv_number;//编号
        @ViewInject(id= R.id.tv_state)
        TextView tv_state;//状态
        @ViewInject(id= R.id.tv_content)
        TextView tv_content;//内容
        @ViewInject(id= R.id.tv_time)
        TextView tv_time;//时间
        @ViewInject(id= R.id.tv_state_name)
        TextView tv_state_name;//当前阶段
        @ViewInject(id= R.id.ll_button)
        LinearLayout ll_button;//操作
        @ViewInject(id= R.id.tv_cancel)
        TextView tv_cancel;//取消


        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }

    }

}
