/*
 * Binds job-licence list rows and decides which buttons each row shows, from the list type and
 * from the row's state and transferState strings. The type is set at construction or through
 * setType. Type 4 hides the button group and the node name, type 2 shows the stakeholder button,
 * and type 3 shows hand-over, which is swapped for a receive button while the transfer reads
 * "接收中". Clicks on the stakeholder, hand-over, receive and modify buttons are registered as child
 * clicks, so the owning screen handles them through BaseQuickAdapter's item-child click listener.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.bdTranslate.utils.TextUtils;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseItemBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class JobLicenseAdapter extends BaseQuickAdapter<JobLicenseItemBean, JobLicenseAdapter.MyViewHolder> {


    /**
     * List mode, read on every bind. After setType, the caller must refresh the list before
     * visible rows change.
     */
    private int type;

    public JobLicenseAdapter(int type) {
        super(R.layout.adapter_job_license);
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    protected void convert(MyViewHolder holder, JobLicenseItemBean data) {


        holder.tv_number.setText(StringUtil.empty(data.getZyNum()));
        String state = StringUtil.empty(data.getState());
        holder.tv_state.setText(state);
        // Set before the state check so the "已结束" branch below can override it to GONE for any
        // type.
        holder.ll_button.setVisibility(type == 4 ? View.GONE : View.VISIBLE);
        //关闭审批 已结束
        if (state.equals("关闭审批")) {
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_green_bottom6);
        } else if (state.equals("已结束")) {
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_orange_bottom6);
            holder.ll_button.setVisibility(View.GONE);
        } else {
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue_bottom6);
        }

        holder.tv_content.setText(StringUtil.empty(data.getZyContent()));
        holder.tv_time.setText(StringUtil.empty(data.getApplyStartTime()));
        holder.tv_user_name.setText(StringUtil.empty(data.getApplyUserName()));

        // These three visibilities are set on every bind so recycled rows don't keep another
        // type's buttons. tv_hand_over may still be hidden again below.
        holder.tv_stakeholder.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        holder.tv_node_name.setVisibility(type == 4 ? View.GONE : View.VISIBLE);
        holder.tv_hand_over.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        String transferState = StringUtil.empty(data.getTransferState());
        // This TextUtils is the project's bdTranslate class, not android.text.TextUtils. A
        // non-empty transfer state greys out the hand-over button, and with none the button is
        // blue.
        if (!TextUtils.isEmpty(transferState)) {
            holder.tv_wait_receive.setText(transferState);
            holder.tv_wait_receive.setVisibility(View.VISIBLE);
            // Example: type 3 with transferState "接收中" shows tv_receive and hides tv_hand_over.
            // Type 3 with any other non-empty value keeps hand-over visible but grey.
            if (type == 3 && transferState.equals("接收中")) {
                holder.tv_receive.setVisibility(View.VISIBLE);
                holder.tv_hand_over.setVisibility(View.GONE);
            } else {
                holder.tv_receive.setVisibility(View.GONE);
            }
            holder.tv_hand_over.setBackgroundResource(R.drawable.bg_gary15);
            holder.tv_hand_over.setTextColor(mContext.getResources().getColor(R.color.cl_9A9A9A));
        } else {
            holder.tv_receive.setVisibility(View.GONE);
            holder.tv_wait_receive.setVisibility(View.GONE);
            holder.tv_hand_over.setBackgroundResource(R.drawable.bg_blue15);
            holder.tv_hand_over.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
        }
        holder.tv_node_name.setText(StringUtil.empty(data.getNodeName()));

        // These are registered on every bind, and the adapter's child-click listener receives the
        // view id to tell the four buttons apart.
        holder.addOnClickListener(R.id.tv_stakeholder);
        holder.addOnClickListener(R.id.tv_hand_over);
        holder.addOnClickListener(R.id.tv_receive);
        holder.addOnClickListener(R.id.tv_modify);

        holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        //作业证编号
        @ViewInject(id = R.id.tv_number)
        TextView tv_number;

        //状态
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        // 作业内容
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;

        // 作业时间
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        // 申请人
        @ViewInject(id = R.id.tv_user_name)
        TextView tv_user_name;


        //修改按钮
        @ViewInject(id = R.id.tv_modify)
        TextView tv_modify;

        //相关方选择按钮
        @ViewInject(id = R.id.tv_stakeholder)
        TextView tv_stakeholder;

        //节点名称
        @ViewInject(id = R.id.tv_node_name)
        TextView tv_node_name;

        //交接状态
        @ViewInject(id = R.id.tv_wait_receive)
        TextView tv_wait_receive;
        //办理交接按钮
        @ViewInject(id = R.id.tv_hand_over)
        TextView tv_hand_over;
        //接收按钮
        @ViewInject(id = R.id.tv_receive)
        TextView tv_receive;
        //按钮组
        @ViewInject(id = R.id.ll_button)
        LinearLayout ll_button;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }

    }
}
