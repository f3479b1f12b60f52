/*
 * Draws each step of a job ticket's process as a node name and a split line, both colored by the
 * step's state, with the step's tasks in a nested vertical list. The total step count must be
 * handed in through setNumber before binding, so the last row can hide its split line.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.MineJobTicketProcessListBean;
import com.brarevex.ee.modle.bean.ProcessTaskListBean;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class MineJobTicketProgressAdapter extends BaseQuickAdapter<MineJobTicketProcessListBean, MineJobTicketProgressAdapter.MyViewHolder> {

    /**
     * Total number of steps. The row at position number-1 is treated as the last and loses its
     * split line.
     */
    private int number;

    public MineJobTicketProgressAdapter() {
        super(R.layout.adapter_mine_job_ticket_progress);
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    protected void convert(MyViewHolder helper, MineJobTicketProcessListBean item) {
        helper.tv_nodeName.setText(StringUtil.empty(item.getProcessName()));

        final int position = helper.getAdapterPosition();
        // With number 3, rows 0 and 1 show the split line and row 2 hides it. Both branches set
        // visibility, since rows are recycled.
        if(position == number-1){
            helper.tv_split.setVisibility(View.GONE);
        }else{
            helper.tv_split.setVisibility(View.VISIBLE);
        }

        int state = item.getState();
        // State -1 uses the 333333 grey, 0 the FF9100 orange and 1 the 02A2FD blue for both the
        // name and the split line. Any other state keeps the colors from the view's previous bind.
        if(state == -1){
            helper.tv_nodeName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            BackgroundUtil.setViewBackground(helper.tv_split, R.color.color_333333);
        }else if(state == 0){
            helper.tv_nodeName.setTextColor(mContext.getResources().getColor(R.color.tx_FF9100));
            BackgroundUtil.setViewBackground(helper.tv_split, R.color.tx_FF9100);
        }else if(state == 1){
            helper.tv_nodeName.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
            BackgroundUtil.setViewBackground(helper.tv_split, R.color.cl_02A2FD);
        }

        List<ProcessTaskListBean> ksProcessTasList = item.getKszyProcessTaskList();
        // A fresh child adapter and layout manager are created on every bind, so the nested list
        // always shows this step's tasks.
        if(CollectionUtil.notEmpty(ksProcessTasList)){
            helper.recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
            BaseQuickAdapter<ProcessTaskListBean, MineJobTicketProgressChildAdapter.MyViewHolder> adapter = new MineJobTicketProgressChildAdapter();
            helper.recycler_view.setAdapter(adapter);
            adapter.setNewData(ksProcessTasList);
        }else{
            // Clearing the adapter keeps a recycled row from showing the task list of the step it
            // displayed before.
            helper.recycler_view.setAdapter(null);
        }
    }

    /**
     * The three fields are bound from the item view by the constructor's injection call, which
     * convert depends on.
     */
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_split)
        TextView tv_split;
        @ViewInject(id = R.id.tv_nodeName)
        TextView tv_nodeName;
        @ViewInject(id = R.id.recycler_view)
        RecyclerView recycler_view;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
