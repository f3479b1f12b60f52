/*
 * Shows the approval trail of a request as a vertical list of nodes. Each node shows its name,
 * approver, opinion, time and result. Pending nodes get the not-done icon and empty time and
 * result text. Other nodes get the done icon plus a pass or fail label. The connector lines above
 * and below each node are hidden at the first and last positions. The last position is worked out
 * from a count the caller passes through setNumber, not from the adapter's data.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.WbApproveListBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class OutsourceApprovalAdapter extends BaseQuickAdapter<WbApproveListBean,OutsourceApprovalAdapter.MyViewHolder> {

    /**
     * The row count the caller expects. It is used only to find the last row, whose bottom
     * connector is hidden.
     */
    private int number;

    public OutsourceApprovalAdapter() {
        super(R.layout.adapter_approval_result);
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    protected void convert(MyViewHolder holder, WbApproveListBean item) {
        holder.tv_node_name.setText(StringUtil.empty(item.getNodeName()));//节点名
        holder.tv_approve_name.setText(StringUtil.empty(item.getApproveUserName()));//审批人
        holder.tv_opinion.setText("意见: "+StringUtil.empty(item.getOpinion()));//审批意见
        int status = item.getApproveState();
        // Both -1 and 0 count as pending, so the time and result text are cleared.
        if (status == -1 || status == 0) {//待审批
            holder.iv_state.setBackgroundResource(R.drawable.approval_wwc);
            holder.tv_time.setText("");
            holder.tv_state.setText("");
        } else {//其他状态
            holder.tv_time.setText(StringUtil.empty(item.getCreateTime()));//时间
            holder.iv_state.setBackgroundResource(R.drawable.approval_ywc);
            // Any finished state other than 1 counts as not passed, so for example 2 and 3 both
            // show the red "不通过" label.
            if (status == 1) {//通过
                holder.tv_state.setText("通过");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
            } else {//不通过
                holder.tv_state.setText("不通过");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_red));
            }
        }

        // Uses the holder's adapter position rather than the item, because the connector lines
        // depend on where the row sits.
        int position = holder.getAdapterPosition();
        if (position == 0) {
            holder.tv_top.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_top.setVisibility(View.VISIBLE);
        }
        // For example, with number 3 the row at position 2 hides its bottom line. With number 1
        // the condition is false, so a single row keeps its bottom line while its top line is
        // hidden.
        if (number > 1 && position == number - 1) {
            holder.tv_bottom.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_bottom.setVisibility(View.VISIBLE);
        }

    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_node_name)
        TextView tv_node_name;
        @ViewInject(id = R.id.tv_approve_name)
        TextView tv_approve_name;
        @ViewInject(id = R.id.tv_opinion)
        TextView tv_opinion;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.tv_top)
        TextView tv_top;
        @ViewInject(id = R.id.iv_state)
        ImageView iv_state;
        @ViewInject(id = R.id.tv_bottom)
        TextView tv_bottom;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
