/*
 * Renders the user's job tickets as cards showing number, unit, location, content, planned times,
 * applicant and a status badge. The ticket's numeric process code sets the badge text and colour
 * and decides which action buttons show. The adapter's type hides the applicant line and enables
 * the modify button. The two buttons start MineJobTicketModifyApproveActivity or
 * MineJobTicketProgressActivity, each passing the ticket id under the extra "id".
 */
package com.brarevex.ee.ui.activity.mineJobTicket.adapter;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.MineJobTicketBean;
import com.brarevex.ee.ui.activity.mineJobTicket.activity.MineJobTicketModifyApproveActivity;
import com.brarevex.ee.ui.activity.mineJobTicket.activity.MineJobTicketProgressActivity;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class MineJobTicketListAdapter extends BaseQuickAdapter<MineJobTicketBean, MineJobTicketListAdapter.MyViewHolder>{

    /**
     * Set once in the constructor; only the value 1 changes behaviour, and every other value is
     * treated the same.
     */
    private int type;
    public MineJobTicketListAdapter(int type){
        super(R.layout.adapter_mine_job_ticket_list);
        this.type = type;
    }

    /**
     * mContext is the context BaseQuickAdapter keeps; it is set by the time any row has been bound
     * and can be clicked.
     */
    private void openModifyApproveActivity(MineJobTicketBean bean, View view){
        Intent intent = new Intent(mContext, MineJobTicketModifyApproveActivity.class);
        intent.putExtra("id", bean.getId());
        mContext.startActivity(intent);
    }

    private void openProgressActivity(MineJobTicketBean bean, View view){
        Intent intent = new Intent(mContext, MineJobTicketProgressActivity.class);
        intent.putExtra("id", bean.getId());
        mContext.startActivity(intent);
    }

    @Override
    protected void convert(MyViewHolder holder, MineJobTicketBean bean) {
        holder.tv_user_name.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        // The modify button needs type 1 and a process outside 1, 11 and 99. For example, type 1
        // with process 3 shows it, while type 1 with process 11, or type 2 with any process, hides
        // it. Both branches set visibility because holders are reused for other tickets.
        if(type == 1 && bean.getProcess() != 1 && bean.getProcess() != 11 && bean.getProcess() != 99){
            holder.tv_update_name.setVisibility(View.VISIBLE);
        }else{
            holder.tv_update_name.setVisibility(View.GONE);
        }
        // The progress link is hidden only for process 1, the stage awaiting submission; every
        // other code, including 11 and 99, shows it.
        holder.tv_look_speed.setVisibility(bean.getProcess() == 1 ? View.GONE : View.VISIBLE);
        holder.tv_name.setText("作业编号："+StringUtil.empty(bean.getNum()));
        // Each label goes through StringUtil.getNumFont with colour #666F73, the value is appended
        // after it, and the combined string is parsed by Html.fromHtml. The next five lines repeat
        // this pattern.
        holder.tv_unit_name.setText(Html.fromHtml(StringUtil.getNumFont("#666F73",  "施工单位：") + StringUtil.empty(bean.getWorkDept())));
        holder.tv_position.setText(Html.fromHtml(StringUtil.getNumFont("#666F73",  "动火地点：") + StringUtil.empty(bean.getLocation())));
        holder.tv_content.setText(Html.fromHtml(StringUtil.getNumFont("#666F73",  "动火具体事项：") + StringUtil.empty(bean.getContent())));
        holder.tv_start_time.setText(Html.fromHtml(StringUtil.getNumFont("#666F73",  "计划开始时间：") + StringUtil.empty(bean.getPlanStartTime())));
        holder.tv_end_time.setText(Html.fromHtml(StringUtil.getNumFont("#666F73",  "计划结束时间：") + StringUtil.empty(bean.getPlanEndTime())));
        holder.tv_user_name.setText(Html.fromHtml(StringUtil.getNumFont("#666F73",  "申请人：") + StringUtil.empty(bean.getApplyUserName())));
        // Maps codes 1 to 11 and 99 to a badge. Codes 1 to 10 are pending or in-progress stages on
        // the blue background, 11 (completion accepted) uses green, and 99 (cancelled) uses gray.
        switch (bean.getProcess()){
            case 1:
                holder.tv_state.setText("待提交");
                holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue);
                break;
            case 2:
                holder.tv_state.setText("待现场勘探");
                holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue);
                break;
            case 3:
                holder.tv_state.setText("待动火审批");
                holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue);
                break;
            case 4:
                holder.tv_state.setText("待安全交底");
                holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue);
                break;
            case 5:
                holder.tv_state.setText("待现场条件验收");
                holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue);
                break;
            case 6:
                holder.tv_state.setText("待开始");
                holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue);
                break;
            case 7:
                holder.tv_state.setText("作业中");
                holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue);
                break;
            case 8:
                holder.tv_state.setText("待喷水");
                holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue);
                break;
            case 9:
                holder.tv_state.setText("待作业后检查");
                holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue);
                break;
            case 10:
                holder.tv_state.setText("待完工验收");
                holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue);
                break;
            case 11:
                holder.tv_state.setText("已完工验收");
                holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_green);
                break;
            case 99:
                holder.tv_state.setText("已取消");
                holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_gray_999);
                break;
        }
        // Listeners are replaced on each bind, so the lambdas capture this row's current bean. A
        // reused holder therefore opens the id of the ticket it now shows, not an earlier one.
        holder.tv_update_name.setOnClickListener(view -> openModifyApproveActivity(bean, view));
        holder.tv_look_speed.setOnClickListener(view -> openProgressActivity(bean, view));
        int positions = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder{
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_unit_name)
        TextView tv_unit_name;
        @ViewInject(id = R.id.tv_position)
        TextView tv_position;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        @ViewInject(id = R.id.tv_update_name)
        TextView tv_update_name;
        @ViewInject(id = R.id.tv_look_speed)
        TextView tv_look_speed;
        @ViewInject(id = R.id.tv_start_time)
        TextView tv_start_time;
        @ViewInject(id = R.id.tv_end_time)
        TextView tv_end_time;
        @ViewInject(id = R.id.tv_user_name)
        TextView tv_user_name;
        public MyViewHolder(View itemView){
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
