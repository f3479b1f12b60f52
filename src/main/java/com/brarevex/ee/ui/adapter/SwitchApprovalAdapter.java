/*
 * Lists shift-switch requests in rows built from adapter_switch_approval. A type given at
 * construction decides whether the approval-state badge is shown. For each item, convert writes
 * the date with its shift, the class type, the planned and replacement leaders and the reason. It
 * then maps the state to a badge text and background and registers the progress view for child
 * clicks.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SwitchListBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class SwitchApprovalAdapter extends BaseQuickAdapter<SwitchListBean.ObjectBean.ListBean,SwitchApprovalAdapter.MyViewHolder> {

    /**
     * Mode chosen by the caller: 1 hides the state badge, and any other value shows it.
     */
    private int type;

    public SwitchApprovalAdapter(int type) {
        super(R.layout.adapter_switch_approval);
        this.type = type;
    }

    @Override
    protected void convert(MyViewHolder helper, SwitchListBean.ObjectBean.ListBean item) {
        helper.tv_state.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        // Date and shift are separated by two spaces.
        helper.tv_time.setText(StringUtil.empty(item.getSdate()) + "  " + StringUtil.empty(item.getShift()));
        helper.tv_class_type.setText(StringUtil.empty(item.getStype()));
        helper.tv_leader.setText(StringUtil.empty(item.getPlanLeaderName()));
        helper.tv_replace_leader.setText(StringUtil.empty(item.getShiftLeaderName()));
        helper.tv_reason.setText(StringUtil.empty(item.getReason()));


        // State 0 shows "审核中" (under review) on an orange background, 1 shows "审核通过" (approved) on
        // blue, and -1 shows "审核不通过" (rejected) on red. Any other value writes neither, so the
        // badge keeps whatever text and background it was last given.
        int state = item.getState();
        if(state == 0){
            helper.tv_state.setText("审核中");
            helper.tv_state.setBackgroundResource(R.drawable.bg_drawable_orange_bottom6);
        }else if(state == 1){
            helper.tv_state.setText("审核通过");
            helper.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue_6);
        }else if(state == -1){
            helper.tv_state.setText("审核不通过");
            helper.tv_state.setBackgroundResource(R.drawable.bg_drawable_red_bottom6);
        }

        // Registers tv_progress as a child click target. Taps on it go to the adapter's item-child
        // click listener instead of the plain item click.
        helper.addOnClickListener(R.id.tv_progress);
        int position = helper.getAdapterPosition();
    }


    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.tv_class_type)
        TextView tv_class_type;
        @ViewInject(id = R.id.tv_leader)
        TextView tv_leader;
        @ViewInject(id = R.id.tv_replace_leader)
        TextView tv_replace_leader;
        @ViewInject(id = R.id.tv_reason)
        TextView tv_reason;
        @ViewInject(id = R.id.tv_progress)
        TextView tv_progress;


        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
