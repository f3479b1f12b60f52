/*
 * Lists run result warnings with time, user name, message, warning rating and feedback state in
 * adapter_running_result_feedback rows. Views are bound by ViewInjectUtil in the holder
 * constructor. convert turns the numeric warning type and reply status into fixed labels.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.RunningResultFeedbackBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class RunningResultFeedbackAdapter extends BaseQuickAdapter<RunningResultFeedbackBean.ObjectBean, RunningResultFeedbackAdapter.MyViewHolder> {

    public RunningResultFeedbackAdapter() {
        super(R.layout.adapter_running_result_feedback);
    }

    @Override
    protected void convert(MyViewHolder helper, RunningResultFeedbackBean.ObjectBean item) {
        RunningResultFeedbackBean.ObjectBean data = item;
        int position = helper.getAdapterPosition();
        helper.tv_time.setText(StringUtil.empty(data.getWarmDate()));
        helper.tv_user_name.setText(StringUtil.empty(data.getWarmUserName()));
        helper.tv_info.setText(StringUtil.empty(data.getWarmMsg()));
        // Warning type 1 shows the medium or poor rating label and 2 the overdue without
        // correction label; any other value clears the text so a recycled row does not keep an old
        // label.
        if (data.getWarmType() == 1) {
            helper.tv_score.setText("评分中、差");
        } else if (data.getWarmType() == 2) {
            helper.tv_score.setText("超期未整改");
        } else {
            helper.tv_score.setText("");
        }
        // Only reply status 1 counts as replied; every other value, 0 included, shows not replied.
        helper.tv_state.setText(data.getReplyStatus() == 1 ? "已反馈" : "未反馈");
    }

    public class MyViewHolder extends BaseViewHolder {

        //预警时间
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        //考核人
        @ViewInject(id = R.id.tv_user_name)
        TextView tv_user_name;
        //预警信息
        @ViewInject(id = R.id.tv_info)
        TextView tv_info;
        //预警评级
        @ViewInject(id = R.id.tv_score)
        TextView tv_score;
        //状态
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        public MyViewHolder(View view) {
            super(view);
            // Binds the annotated fields so convert can use them right away.
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
