/*
 * Renders an approval history as a vertical timeline. Each row shows a node's name, approver,
 * time, opinion and pass state, colours the state and picks a status icon. The connector line
 * above the first row and the one below the last row are hidden. The caller must pass the total
 * row count through setNumber, because convert compares each row's position with it to find the
 * last row.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AdmissionApprovalRecordBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ApprovalResultAdapter extends BaseQuickAdapter<AdmissionApprovalRecordBean.ObjectBean, ApprovalResultAdapter.MyViewHolder> {
    public ApprovalResultAdapter() {
        super(R.layout.adapter_approval_result);
    }

    /**
     * Row count used only to find the last row; with number 4, the row at position 3 hides its
     * bottom line. While it stays 0, no row at a valid position counts as last.
     */
    private int number;

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    protected void convert(MyViewHolder holder, AdmissionApprovalRecordBean.ObjectBean bean) {
        holder.tv_node_name.setText(StringUtil.empty(bean.getNodeName()));
        holder.tv_approve_name.setText(StringUtil.empty(bean.getNodeUserName()));
        holder.tv_time.setText(StringUtil.empty(bean.getNodeTime()));
        holder.tv_opinion.setText("意见: " + StringUtil.empty(bean.getNodeMsg()));
        String state = StringUtil.empty(bean.getNodePass());
        holder.tv_state.setText(state);

        // "待审核" gets orange text and the approval_wwc icon. Every other state gets approval_ywc,
        // with blue text for "通过" and red for anything else, including an empty state.
        if (TextUtils.equals("待审核",state)){
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.tx_FF9100));
            holder.iv_state.setBackgroundResource(R.drawable.approval_wwc);
        }else {
            holder.iv_state.setBackgroundResource(R.drawable.approval_ywc);
            if (TextUtils.equals("通过",state)){
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
            }else {
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_red));
            }
        }


        // Example: with number 3, position 0 hides tv_top and position 2 hides tv_bottom. Position
        // 1 shows both, so the line runs unbroken between the rows.
        int pos= holder.getAdapterPosition();
        holder.tv_top.setVisibility(pos==0 ? View.INVISIBLE : View.VISIBLE);
        holder.tv_bottom.setVisibility(pos==(number-1) ? View.INVISIBLE : View.VISIBLE);

    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_node_name)
        TextView tv_node_name;
        @ViewInject(id = R.id.iv_state)
        ImageView iv_state;
        @ViewInject(id = R.id.tv_top)
        TextView tv_top;
        @ViewInject(id = R.id.tv_bottom)
        TextView tv_bottom;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.tv_approve_name)
        TextView tv_approve_name;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.tv_opinion)
        TextView tv_opinion;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
