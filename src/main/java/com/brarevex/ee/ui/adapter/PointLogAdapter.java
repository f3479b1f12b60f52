/*
 * Shows the handling log of a point record, one entry per row: creation time, user, a state label,
 * title and opinion text. The library inflates adapter_point_log and creates MyViewHolder.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.PointRecordDetailBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class PointLogAdapter extends BaseQuickAdapter<PointRecordDetailBean.ObjectBean.HandleLogBean,
        PointLogAdapter.MyViewHolder> {


    public PointLogAdapter() {
        super(R.layout.adapter_point_log);
    }

    @Override
    protected void convert(MyViewHolder holder, PointRecordDetailBean.ObjectBean.HandleLogBean bean) {
        holder.tv_time.setText(StringUtil.empty(bean.getCreateTime()));
        holder.tv_person.setText(StringUtil.empty(bean.getUserName()));
        // The raw state goes through StringUtil.empty first, and WorkUtil.getStateString then
        // turns that string into the displayed label. Changes to the state wording belong in
        // WorkUtil, not here.
        String state = StringUtil.empty(bean.getState());
        holder.tv_state.setText(WorkUtil.getStateString(state));
        holder.tv_title.setText(StringUtil.empty(bean.getTitle()));

        // The opinion text goes into the view named tv_reason.
        holder.tv_reason.setText(StringUtil.empty(bean.getOpinion()));

        int position = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.tv_person)
        TextView tv_person;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.tv_title)
        TextView tv_title;

        @ViewInject(id = R.id.tv_reason)
        TextView tv_reason;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The annotated TextViews are assigned only through this call, so it must come before
            // any convert.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
