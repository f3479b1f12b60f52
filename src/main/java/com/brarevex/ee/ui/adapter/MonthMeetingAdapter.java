/*
 * Binds a meeting list row: title, host, participant count, start time, address and a state label,
 * with the detail lines shown or hidden by the meeting's state. Taps on tv_look and tv_record are
 * handed to the BaseQuickAdapter child click listener that the caller registers. MyViewHolder
 * fills its fields by annotation in its constructor.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.MonthMeetingBean;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class MonthMeetingAdapter extends BaseQuickAdapter<MonthMeetingBean.ObjectBean.ListBean, MonthMeetingAdapter.MyViewHolder> {

    public MonthMeetingAdapter() {
        super(R.layout.adapter_month_meeting);
    }

    @Override
    protected void convert(MyViewHolder helper, MonthMeetingBean.ObjectBean.ListBean item) {
        helper.tv_name.setText(StringUtil.empty(item.getTitle()));
        helper.tv_meeting_fzr.setText(StringUtil.empty(item.getMeetterUserName()));
        // The participant count is set only for a non-empty list, for example 3 entries give "3人".
        // Otherwise tv_person shows "0人".
        if (CollectionUtil.notEmpty(item.getMettingPeopleInfoList())) {
            helper.tv_person.setText(item.getMettingPeopleInfoList().size() + "人");
        } else {
            helper.tv_person.setText("0人");
        }
        // The time and address texts are set for every state, even when their rows end up hidden
        // below.
        helper.tv_time.setText(StringUtil.empty(item.getFactStartTime()));
        helper.tv_address.setText(StringUtil.empty(item.getAddress()));
        // State 0 hides the person, time, address and record views, and 1 shows only the address.
        // States 2 and 3 show all four and differ only in the label colour. Any other state leaves
        // visibility and colour as the reused holder last had them.
        int state = item.getState();
        if (state == 0) {
            helper.ll_person.setVisibility(View.GONE);
            helper.ll_time.setVisibility(View.GONE);
            helper.ll_address.setVisibility(View.GONE);
            helper.tv_record.setVisibility(View.GONE);
            helper.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_EE3131));
        } else if (state == 1) {
            helper.ll_person.setVisibility(View.GONE);
            helper.ll_time.setVisibility(View.GONE);
            helper.ll_address.setVisibility(View.VISIBLE);
            helper.tv_record.setVisibility(View.GONE);
            helper.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_FF9100));
        } else if (state == 2) {
            helper.ll_person.setVisibility(View.VISIBLE);
            helper.ll_time.setVisibility(View.VISIBLE);
            helper.ll_address.setVisibility(View.VISIBLE);
            helper.tv_record.setVisibility(View.VISIBLE);
            helper.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
        } else if (state == 3) {
            helper.ll_person.setVisibility(View.VISIBLE);
            helper.ll_time.setVisibility(View.VISIBLE);
            helper.ll_address.setVisibility(View.VISIBLE);
            helper.tv_record.setVisibility(View.VISIBLE);
            helper.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_07CF77));
        }
        // The label text comes from getStateStr, not from the state number, so only its colour
        // follows the branches above.
        helper.tv_state.setText(StringUtil.empty(item.getStateStr()));
        // Registering these ids lets the adapter's item child click listener receive the taps
        // along with the row position. tv_record is GONE for states 0 and 1, so it cannot be
        // tapped then.
        helper.addOnClickListener(R.id.tv_look);
        helper.addOnClickListener(R.id.tv_record);
        int pos = helper.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.tv_meeting_fzr)
        TextView tv_meeting_fzr;

        @ViewInject(id = R.id.tv_person)
        TextView tv_person;

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.tv_address)
        TextView tv_address;

        @ViewInject(id = R.id.ll_person)
        LinearLayout ll_person;

        @ViewInject(id = R.id.ll_time)
        LinearLayout ll_time;

        @ViewInject(id = R.id.ll_address)
        LinearLayout ll_address;

        @ViewInject(id = R.id.tv_look)
        TextView tv_look;

        @ViewInject(id = R.id.tv_record)
        TextView tv_record;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

}
