/*
 * Shows the hidden-danger entries of an LqRiskTaskInfoBean as rows of adapter_lq_hidden_danger,
 * one row per DangersBean. Each row shows the danger description, the discovery time and the name
 * of the user who discovered it.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.LqRiskTaskInfoBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class LongQiaoHiddenDangerAdapter extends BaseQuickAdapter<LqRiskTaskInfoBean.ObjectBean.DangersBean, LongQiaoHiddenDangerAdapter.MyViewHolder> {

    public LongQiaoHiddenDangerAdapter() {
        super(R.layout.adapter_lq_hidden_danger);
    }

    @Override
    protected void convert(MyViewHolder holder, LqRiskTaskInfoBean.ObjectBean.DangersBean bean) {
        // Each text passes through StringUtil.empty before display, the same way as in the other
        // adapters here.
        holder.tv_describe.setText(StringUtil.empty(bean.getDangerDesc()));
        holder.tv_time.setText(StringUtil.empty(bean.getDiscoverTime()));
        holder.tv_report_name.setText(StringUtil.empty(bean.getDiscoverUserName()));

        holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_describe)
        TextView tv_describe;

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.tv_report_name)
        TextView tv_report_name;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
