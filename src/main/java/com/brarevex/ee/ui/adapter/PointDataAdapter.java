/*
 * Lists the readings for one point. Each row shows the reading time, the value with its unit, and
 * a normal or abnormal state. The library inflates adapter_point_data and creates MyViewHolder,
 * whose constructor fills the annotated fields.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.PointDataBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class PointDataAdapter extends BaseQuickAdapter<PointDataBean.ObjectBean.ListBean,
        PointDataAdapter.MyViewHolder> {


    public PointDataAdapter() {
        super(R.layout.adapter_point_data);
    }

    @Override
    protected void convert(MyViewHolder holder, PointDataBean.ObjectBean.ListBean bean) {
        holder.tv_time.setText(StringUtil.empty(bean.getHappenTime()));
        // Value and unit are joined with no separator, so '3.2' and 'MPa' display as '3.2MPa'.
        holder.tv_value.setText(StringUtil.empty(bean.getVal())+ StringUtil.empty(bean.getUnit()));
        // Only state 1 counts as '正常' (normal) and gets dark text. Every other value, including 0
        // or an unexpected code, shows '异常' (abnormal) in red.
        if(bean.getState() == 1){
            holder.tv_state.setText("正常");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_323232));
        }else {
            holder.tv_state.setText("异常");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        }

        int position = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.tv_value)
        TextView tv_value;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
