/*
 * Lists the learning cycle entries of a risk notification card, copying org level, organ name,
 * user name and cycle from each entry's public fields into an adapter_risk_card row.
 * ViewInjectUtil binds the holder fields by their ViewInject ids at construction, so convert only
 * assigns text.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.RiskNotificationCardRecord;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class RiskNotifictionCardAdapter extends BaseQuickAdapter<RiskNotificationCardRecord.ObjectBean.CycleBean, RiskNotifictionCardAdapter.MyViewHolder> {

    public RiskNotifictionCardAdapter() {
        super(R.layout.adapter_risk_card);
    }

    @Override
    protected void convert(MyViewHolder helper, RiskNotificationCardRecord.ObjectBean.CycleBean item) {
        RiskNotificationCardRecord.ObjectBean.CycleBean data = item;
        int position = helper.getAdapterPosition();
        // Each field passes through StringUtil.empty before it is set.
        helper.tv_orgLevel.setText(StringUtil.empty(data.orgLevel));
        helper.tv_organName.setText(StringUtil.empty(data.organName));
        helper.tv_username.setText(StringUtil.empty(data.username));
        helper.tv_cycle.setText(StringUtil.empty(data.cycle));
    }

    /**
     * Per-row holder; BaseQuickAdapter builds one for each inflated row from this class.
     */
    public class MyViewHolder extends BaseViewHolder {

        //学习岗位
        @ViewInject(id = R.id.tv_orgLevel)
        TextView tv_orgLevel;

        //学习岗位名称
        @ViewInject(id = R.id.tv_organName)
        TextView tv_organName;

        //人员名称
        @ViewInject(id = R.id.tv_username)
        TextView tv_username;

        //学习周期
        @ViewInject(id = R.id.tv_cycle)
        TextView tv_cycle;

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; without it they stay null and convert
            // would throw NullPointerException.
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
