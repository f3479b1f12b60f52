/*
 * Binds one progress step per row: a user name with an approval time, plus a state icon, a split
 * view and a text colour picked from the step's state. MyViewHolder fills its view fields by
 * annotation in its constructor, and convert then styles those fields for each bound
 * ProcessTaskListBean.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ProcessTaskListBean;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class MineJobTicketProgressChildAdapter extends BaseQuickAdapter<ProcessTaskListBean, MineJobTicketProgressChildAdapter.MyViewHolder> {

    private int number;

    public MineJobTicketProgressChildAdapter() {
        super(R.layout.adapter_mine_job_ticket_progress_child);
    }

    public void setNumber(int number) {
        this.number = number;
    }

    @Override
    protected void convert(MyViewHolder helper, ProcessTaskListBean item) {
        // Both parts pass through StringUtil.empty before being joined, and the single space is
        // added whatever the two parts hold.
        helper.tv_name.setText(StringUtil.empty(item.getUserName()) + " " + StringUtil.empty(item.getApproveTime()));
        // States -1, 0 and 1 each pick a drawable for iv_state and one colour resource shared by
        // tv_split's background and tv_name's text. Any other state sets none of these, so a
        // reused holder keeps the look of the row it last showed.
        int state = item.getState();
        if (state == -1) {
            BackgroundUtil.setViewBackground(helper.iv_state, R.drawable.ic_job_speed_3);
            BackgroundUtil.setViewBackground(helper.tv_split, R.color.color_333333);
            helper.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else if (state == 0) {
            BackgroundUtil.setViewBackground(helper.iv_state, R.drawable.ic_job_speed_2);
            BackgroundUtil.setViewBackground(helper.tv_split, R.color.tx_FF9100);
            helper.tv_name.setTextColor(mContext.getResources().getColor(R.color.tx_FF9100));
        } else if (state == 1) {
            BackgroundUtil.setViewBackground(helper.iv_state, R.drawable.ic_job_speed_1);
            BackgroundUtil.setViewBackground(helper.tv_split, R.color.cl_02A2FD);
            helper.tv_name.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
        }
        int pos = helper.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.iv_state)
        ImageView iv_state;

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_split)
        TextView tv_split;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The three fields stay null until ViewInjectUtil.initNotInActivity fills them from
            // their @ViewInject ids, so this call must run before convert touches them.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }

    }

}
