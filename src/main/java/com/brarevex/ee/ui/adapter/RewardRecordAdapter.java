/*
 * Shows reward payout records, putting each record's description, payment time, amount and
 * business flag into one adapter_reward_record row. The holder's views are filled by
 * ViewInjectUtil from their ViewInject ids when it is built, so convert only sets text.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.RewardRecordBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class RewardRecordAdapter extends BaseQuickAdapter<RewardRecordBean.ObjectBean.ListBean, RewardRecordAdapter.MyViewHolder> {

    public RewardRecordAdapter() {
        super(R.layout.adapter_reward_record);
    }

    @Override
    protected void convert(MyViewHolder helper, RewardRecordBean.ObjectBean.ListBean item) {
        RewardRecordBean.ObjectBean.ListBean data = item;
        int position = helper.getAdapterPosition();
        // Text fields go through StringUtil.empty first; the amount goes through StringUtil.money
        // and gets a yen sign in front.
        helper.tv_content.setText(StringUtil.empty(data.getDescs()));
        helper.tv_time.setText(StringUtil.empty(data.getPaymentTime()));
        helper.tv_money.setText("¥ " + StringUtil.money(data.getAmount()));
        helper.tv_type.setText(StringUtil.empty(data.getBusiFlag()));
    }

    /**
     * BaseQuickAdapter creates one of these per inflated row, because it is the holder type given
     * to the superclass.
     */
    public class MyViewHolder extends BaseViewHolder {

        //内容
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;

        //发放时间
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        //金额
        @ViewInject(id = R.id.tv_money)
        TextView tv_money;

        //类型
        @ViewInject(id = R.id.tv_type)
        TextView tv_type;

        public MyViewHolder(View view) {
            super(view);
            // Runs after super so the annotated fields are bound before convert reads them.
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
