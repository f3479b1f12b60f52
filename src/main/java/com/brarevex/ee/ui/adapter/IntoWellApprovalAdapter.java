/*
 * Lists well-entry approval requests with enterprise, user, entry period, receiving department,
 * reason and an approval-state badge. The type passed to the constructor decides whether the badge
 * is shown at all. convert fills the MyViewHolder fields on every bind and registers tv_progress
 * as a child click.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.IntoWellListBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class IntoWellApprovalAdapter extends BaseQuickAdapter<IntoWellListBean.ObjectBean.ListBean, IntoWellApprovalAdapter.MyViewHolder> {

    /**
     * type is fixed at construction: 1 hides the state badge on every row, and any other value
     * shows it.
     */
    private int type;
    public IntoWellApprovalAdapter(int type) {
        super(R.layout.adapter_into_well_approval);
        this.type = type;
    }

    @Override
    protected void convert(MyViewHolder helper, IntoWellListBean.ObjectBean.ListBean item) {
        helper.tv_state.setVisibility(type == 1?View.GONE:View.VISIBLE);

        helper.tv_enterprise_name.setText(StringUtil.empty(item.getDeptName()));
        helper.tv_user_name.setText(StringUtil.empty(item.getUserName()));
        helper.tv_enterprise_name.setSelected(true);
        helper.tv_user_name.setSelected(true);
        // With no end time, the row shows only the entry time. Otherwise it shows the entry time,
        // a fixed separator and the end time; for example start S and end E give S, then the
        // separator, then E.
        String endTime = StringUtil.empty(item.getEnterEndTime());
        if (TextUtils.isEmpty(endTime)){
            helper.tv_time.setText(StringUtil.empty(item.getEnterTime()));
        }else {
            helper.tv_time.setText(StringUtil.empty(item.getEnterTime()) + "至" + endTime);
        }
        helper.tv_department.setText(StringUtil.empty(item.getRecepDeptName()));
        helper.tv_reason.setText(StringUtil.empty(item.getReason()));

        // Only the codes 0, 1 and -1 set text and background; any other code leaves tv_state as it
        // was at its last bind.
        int state = item.getState();
        if (state == 0){//0审批中 1审批通过 -1审批不通过
            helper.tv_state.setText("审批中");
            helper.tv_state.setBackgroundResource(R.drawable.bg_drawable_orange6);
        }else if (state == 1){
            helper.tv_state.setText("审批通过");
            helper.tv_state.setBackgroundResource(R.drawable.bg_drawable_blue6);
        }else if (state == -1){
            helper.tv_state.setText("审批不通过");
            helper.tv_state.setBackgroundResource(R.drawable.bg_drawable_red6);
        }


        // tv_progress is registered so that taps on it reach the adapter's child-click listener
        // with this row's position.
        helper.addOnClickListener(R.id.tv_progress);
        helper.getAdapterPosition();


    }

    //内部类实现布局控件
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_enterprise_name)
        TextView tv_enterprise_name;//企业名

        @ViewInject(id = R.id.tv_user_name)
        TextView tv_user_name;

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.tv_department)
        TextView tv_department;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.tv_reason)
        TextView tv_reason;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
           }
    }
}
