/*
 * Lists the hidden dangers attached to a check detail, one row per danger with its name, measures,
 * term and remark. convert copies the four HiddenListBean fields, each through StringUtil.empty,
 * into the TextViews that MyViewHolder injected from adapter_hidden_danger_list. There is no click
 * registration, stored state or branching.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.HiddenDangerCheckDetailBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class HiddenDangerListAdapter extends BaseQuickAdapter<HiddenDangerCheckDetailBean.ObjectBean.HiddenListBean, HiddenDangerListAdapter.MyViewHolder> {

    public HiddenDangerListAdapter() {
        super(R.layout.adapter_hidden_danger_list);
    }

    @Override
    protected void convert(MyViewHolder helper, HiddenDangerCheckDetailBean.ObjectBean.HiddenListBean item) {
        helper.tv_hidden_danger.setText(StringUtil.empty(item.getHname()));
        helper.tv_measure.setText(StringUtil.empty(item.getMeasures()));
        // getTerm feeds tv_time, so the time column shows the item's term text exactly as it
        // arrives, without formatting.
        helper.tv_time.setText(StringUtil.empty(item.getTerm()));
        helper.tv_remark.setText(StringUtil.empty(item.getRemark()));

        helper.getAdapterPosition();


    }

    //内部类实现布局控件
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_hidden_danger)
        TextView tv_hidden_danger;

        @ViewInject(id = R.id.tv_measure)
        TextView tv_measure;

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.tv_remark)
        TextView tv_remark;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The constructor runs before the first convert call, so all four fields are set by
            // the time binding starts.
            ViewInjectUtil.initNotInActivity(this, itemView);
           }
    }
}
