/*
 * Lists parking records, each with a time, a plan name and a coloured status. Only when type is 3
 * does a row also show an approval badge and a rejection reason. The type is set at construction
 * and can be changed later with setType, which redraws every row. Rows use MyViewHolder, whose
 * fields are bound from their annotated ids when the holder is built.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ParkingManageItemBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ParkingManageAdapter extends BaseQuickAdapter<ParkingManageItemBean, ParkingManageAdapter.MyViewHolder> {

    /**
     * Selects the display mode; only the value 3 turns on the approval badge and reason row.
     */
    private int type;
    public ParkingManageAdapter(int type) {
        super(R.layout.adapter_parking_manage);
        this.type = type;
    }

    /**
     * notifyDataSetChanged is needed because convert reads type for every row; without it, rows
     * already on screen would keep the old mode until they were rebound.
     */
    public void setType(int type) {
        this.type = type;
        this.notifyDataSetChanged();
    }

    @Override
    protected void convert(MyViewHolder holder, ParkingManageItemBean bean) {
        holder.tv_name.setText(StringUtil.empty(bean.getItime()));
        holder.tv_plan_name.setText(StringUtil.empty(bean.getPlanName()));
        holder.tv_status.setText(StringUtil.empty(bean.getStatusStr()));
        // A status of 1 shows the status text in green; any other value shows it in red.
        if(bean.getStatus() == 1){
            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.cl_green));
        }else{
            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        }
        int approveState = bean.getApproveState();
        // An approveState of 0 shows the pending badge and 1 the approved badge, both with the
        // reason row hidden; 2 shows the rejected badge in red together with the reason.
        if(type == 3){
            holder.tv_state.setVisibility(View.VISIBLE);
            if(approveState == 0){
                holder.ll_reason.setVisibility(View.GONE);
                holder.tv_state.setText("审批中");
                holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_orange_bottom6);
            }else if (approveState == 1){
                holder.ll_reason.setVisibility(View.GONE);
                holder.tv_state.setText("审批通过");
                holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue_bottom6);
            }else if (approveState == 2){
                holder.ll_reason.setVisibility(View.VISIBLE);
                holder.tv_reason.setText(StringUtil.empty(bean.getReason()));
                holder.tv_state.setText("审批不通过");
                holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_red_bottom6);
            }
        }else{
            // Outside type 3 both the badge and the reason row are hidden, which also clears them
            // on rows reused from an earlier type 3 display.
            holder.tv_state.setVisibility(View.GONE);
            holder.ll_reason.setVisibility(View.GONE);
        }

        holder.getAdapterPosition();
    }

    /**
     * Each field carries the layout id of its view; the constructor hands the holder and its root
     * view to ViewInjectUtil so the fields are set before convert reads them.
     */
    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_status)
        TextView tv_status;

        @ViewInject(id = R.id.tv_plan_name)
        TextView tv_plan_name;

        @ViewInject(id = R.id.tv_reason)
        TextView tv_reason;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.ll_reason)
        LinearLayout ll_reason;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this,view);
        }
    }
}
