/*
 * Lists daily-control check items, each row showing a running number, the check content and an
 * icon for whether a danger was found.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.DayControlTaskListBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class DayControlInspectAdapter extends BaseQuickAdapter<DayControlTaskListBean, DayControlInspectAdapter.MyViewHolder> {


    public DayControlInspectAdapter() {
        super(R.layout.government_risk_item);
    }

    @Override
    protected void convert(MyViewHolder helper, DayControlTaskListBean bean) {
        int pos = helper.getAdapterPosition();
        // Numbers rows from one: adapter position 0 shows "1", and position 4 shows "5".
        helper.tv_num.setText((pos + 1) + "");
        helper.tv_risk.setText(StringUtil.empty(bean.getCheckContent()));
        // hasDanger 1 picks the ok icon, 2 picks the error icon, and any other value, such as 0,
        // picks the neutral icon. Every branch sets a background so a recycled row never keeps the
        // previous item's icon.
        if (bean.hasDanger == 1) {
            helper.iv_risk.setBackgroundResource(R.drawable.ic_risk_item_iv_ok);
        } else if (bean.hasDanger == 2) {
            helper.iv_risk.setBackgroundResource(R.drawable.ic_risk_item_iv_error);
        } else {
            helper.iv_risk.setBackgroundResource(R.drawable.ic_risk_item_iv_none);
        }

    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.fl_root)
        LinearLayout fl_root;
        @ViewInject(id = R.id.tv_num)
        TextView tv_num;
        @ViewInject(id = R.id.tv_risk)
        TextView tv_risk;
        @ViewInject(id = R.id.iv_risk)
        ImageView iv_risk;

        public MyViewHolder(View item) {
            super(item);
            ViewInjectUtil.initNotInActivity(this, item);
        }
    }

}
