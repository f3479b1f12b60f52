/*
 * Draws one step of an approval progress timeline per item: node name, approver with time, a state
 * icon and a connecting split line. convert picks one colour and icon set from approveState, where
 * -1, 1, 2 and 3 each have their own colours. It hides the split line on the row at position
 * number - 1. The caller keeps number in step with the item count through setNumber, because this
 * adapter never reads its own data size for that check.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.IntoWellProgressBean;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class IntoWellProgressAdapter extends BaseQuickAdapter<IntoWellProgressBean.ObjectBean, IntoWellProgressAdapter.MyViewHolder> {

    /**
     * Row count used to find the last row. It stays 0 until setNumber is called, and then the
     * target position is -1, which a bound row's position does not normally equal.
     */
    private int number;

    public IntoWellProgressAdapter() {
        super(R.layout.adapter_into_well_progress);
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    protected void convert(MyViewHolder holder, IntoWellProgressBean.ObjectBean data) {


        holder.tv_nodeName.setText(StringUtil.empty(data.getNodeName()));
        holder.tv_name.setText(StringUtil.empty(data.getApproveUserName()) + " " + StringUtil.empty(data.getApproveTime()));
        // A state value other than -1, 1, 2 or 3 changes no colour or icon, so a recycled row
        // keeps the look of the item it last showed.
        int approveState = data.getApproveState();
        if (approveState == -1){
            //黑色
            holder.tv_nodeName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            BackgroundUtil.setViewBackground(holder.iv_state,R.drawable.ic_job_speed_3);
            BackgroundUtil.setViewBackground(holder.tv_split,R.color.color_333333);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }else if (approveState == 1){
            //橙色
            holder.tv_nodeName.setTextColor(mContext.getResources().getColor(R.color.tx_FF9100));
            BackgroundUtil.setViewBackground(holder.iv_state,R.drawable.ic_job_speed_2);
            BackgroundUtil.setViewBackground(holder.tv_split,R.color.tx_FF9100);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.tx_FF9100));
        }else if (approveState == 2){
            //蓝色
            holder.tv_nodeName.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
            BackgroundUtil.setViewBackground(holder.iv_state,R.drawable.ic_job_speed_1);
            BackgroundUtil.setViewBackground(holder.tv_split,R.color.cl_02A2FD);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
        }else if (approveState == 3){
            //红色
            holder.tv_nodeName.setTextColor(mContext.getResources().getColor(R.color.cl_FF0000));
            BackgroundUtil.setViewBackground(holder.iv_state,R.drawable.ic_job_speed_4);
            BackgroundUtil.setViewBackground(holder.tv_split,R.color.cl_FF0000);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.cl_FF0000));
        }
        // Example: after setNumber(4), the row at position 3 hides its split line so the timeline
        // ends there. INVISIBLE keeps the line's space, and the else branch makes the line visible
        // again on a row reused from that last position.
        if (holder.getAdapterPosition() == number - 1){
            holder.tv_split.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_split.setVisibility(View.VISIBLE);
        }


    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_split)
        TextView tv_split;
        @ViewInject(id = R.id.tv_nodeName)
        TextView tv_nodeName;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.iv_state)
        ImageView iv_state;
        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }

    }
}
