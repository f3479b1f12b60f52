/*
 * Binds maintenance-report records to cards showing report time, reporter, device, fault text,
 * urgency, assignees and the confirming engineer. Each action button is shown only when its flag
 * in the record is non-zero. A status badge text and background are chosen from the record's
 * state. The type given to the constructor decides whether the assignee and engineer rows can
 * appear at all. Only the assign, cancel and urgent-confirm buttons are registered as child-click
 * targets, so only those three reach the host's item-child click listener.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.MaintenanceDetailBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class MaintenanceRecordAdapter extends BaseQuickAdapter<MaintenanceDetailBean, MaintenanceRecordAdapter.MyViewHolder> {
    /**
     * Only the value 2 is tested: with 2, the assignee row appears in state 2 and the engineer row
     * in state 4. Any other value hides both rows.
     */
    private int type;

    public MaintenanceRecordAdapter(int type) {
        super(R.layout.adapter_maintenance_record_list);
        this.type = type;
    }

    @Override
    protected void convert(MyViewHolder helper, MaintenanceDetailBean item) {
        helper.tv_time.setText(StringUtil.empty(item.getReportTime()));
        helper.tv_apply_maintenance.setText(StringUtil.empty(item.getReportUserName()));
        helper.tv_device_name.setText(StringUtil.empty(item.getDeviceName()));
        helper.tv_fault.setText(item.getDescs());
        // An urgency flag of 0 shows "否" (no); any other value shows "是" (yes).
        String urgent = item.getIsUrgent() == 0 ? "否" : "是";
        helper.tv_urgent.setText(urgent);
        // Main and other assignees are joined with a comma: "A" plus "B" gives "A,B". When the
        // other list is empty, only "A" is shown.
        String repUserNames = StringUtil.empty(item.getRepUserName());
        String otherUserNames = StringUtil.empty(item.getRepUserOther());
        if(!TextUtils.isEmpty(otherUserNames)){
            repUserNames = repUserNames+ "," +otherUserNames;
        }
        helper.tv_repUserName.setText(repUserNames);
        helper.tv_engineer.setText(StringUtil.empty(item.getEngineerUserConfirmName()));
        // Every flag sets visibility both ways on each bind, because cards are recycled and a
        // button shown for one record must be hidden again for the next.
        helper.tv_handle.setVisibility(item.getIsDealBtn() == 0 ? View.GONE : View.VISIBLE);
        helper.tv_accept.setVisibility(item.getIsAcceptBtn() == 0 ? View.GONE : View.VISIBLE);
        helper.tv_bxr_confirm.setVisibility(item.getIsReportUserConfirmBtn() == 0 ? View.GONE : View.VISIBLE);
        helper.tv_engineer_confirm.setVisibility(item.getIsEngineerUserConfirmBtn() == 0 ? View.GONE : View.VISIBLE);
        helper.tv_assign.setVisibility(item.getIsSendBtn() == 0 ? View.GONE : View.VISIBLE);
        helper.tv_cancel.setVisibility(item.getIsCancelBtn() == 0 ? View.GONE : View.VISIBLE);
        helper.tv_urgent_confirm.setVisibility(item.getUrgentConfirmBtn() == 0 ? View.GONE : View.VISIBLE);
        int state = item.getState();
        // Both branches set both rows, so a recycled card never keeps rows left visible from
        // another record.
        if(type==2){
            helper.ll_repUserName.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
            helper.ll_engineer.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
        }else{
            helper.ll_repUserName.setVisibility(View.GONE);
            helper.ll_engineer.setVisibility(View.GONE);
        }

        // Reset to visible first, since state 5 hides the badge and a recycled card would
        // otherwise stay hidden for later records.
        helper.tv_result.setVisibility(View.VISIBLE);
        // States 1–4 read "apply", "received", "handled" and "reporter confirmed", with orange,
        // orange, green and blue backgrounds. State 99 is "cancelled" on grey. Any other state
        // leaves the text and background from the view's previous bind.
        switch (state) {
            case 1:
                helper.tv_result.setText("申请");
                helper.tv_result.setBackgroundResource(R.drawable.bg_drawable_orange_bottom6);
                break;
            case 2:
                helper.tv_result.setText("已接收");
                helper.tv_result.setBackgroundResource(R.drawable.bg_drawable_orange_bottom6);
                break;
            case 3:
                helper.tv_result.setText("已处理");
                helper.tv_result.setBackgroundResource(R.drawable.bg_drawable_green_bottom6);
                break;
            case 4:
                helper.tv_result.setText("报修人已确认");
                helper.tv_result.setBackgroundResource(R.drawable.bg_drawable_blue_bottom6);
                break;
            case 5:
                helper.tv_result.setVisibility(View.GONE);
                break;
            case 99:
                helper.tv_result.setText("已取消");
                helper.tv_result.setBackgroundResource(R.drawable.bg_drawable_gray_bottom6);
                break;
        }

        // Registering these IDs routes taps on the three buttons to the adapter's item-child click
        // listener, which gets the clicked view and the position.
        helper.addOnClickListener(R.id.tv_assign);
        helper.addOnClickListener(R.id.tv_cancel);
        helper.addOnClickListener(R.id.tv_urgent_confirm);

        final int position = helper.getAdapterPosition();
    }

    /**
     * Each annotated field is looked up by its ID when the constructor's injection call runs,
     * which must happen before convert touches the views.
     */
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.cv_all)
        CardView cv_all;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.tv_apply_maintenance)
        TextView tv_apply_maintenance;
        @ViewInject(id = R.id.tv_device_name)
        TextView tv_device_name;
        @ViewInject(id = R.id.tv_fault)
        TextView tv_fault;
        @ViewInject(id = R.id.tv_urgent)
        TextView tv_urgent;
        @ViewInject(id = R.id.tv_result)
        TextView tv_result;
        @ViewInject(id = R.id.tv_handle)
        TextView tv_handle;
        @ViewInject(id = R.id.tv_accept)
        TextView tv_accept;
        @ViewInject(id = R.id.tv_bxr_confirm)
        TextView tv_bxr_confirm;
        @ViewInject(id = R.id.tv_engineer_confirm)
        TextView tv_engineer_confirm;
        @ViewInject(id = R.id.tv_assign)
        TextView tv_assign;
        @ViewInject(id = R.id.tv_cancel)
        TextView tv_cancel;
        @ViewInject(id = R.id.tv_urgent_confirm)
        TextView tv_urgent_confirm;
        @ViewInject(id = R.id.ll_repUserName)
        LinearLayout ll_repUserName;
        @ViewInject(id = R.id.ll_engineer)
        LinearLayout ll_engineer;
        @ViewInject(id = R.id.tv_repUserName)
        TextView tv_repUserName;
        @ViewInject(id = R.id.tv_engineer)
        TextView tv_engineer;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
