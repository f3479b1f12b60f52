/*
 * Builds a monitoring card per device: name and number on top, then one inflated row per reading
 * added to ll_data. Whether the first reading's time counts as overdue decides the look of the
 * whole card and whether its rows are visible. The holder is filled by annotation in its
 * constructor, and convert resets the card before rebuilding it on each bind.
 */
package com.brarevex.ee.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.MonitorDataBean;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class MonitorDataAdapter extends BaseQuickAdapter<MonitorDataBean.ObjectBean, MonitorDataAdapter.MyViewHolder> {

    public MonitorDataAdapter() {
        super(R.layout.adapter_monitor_data);
    }

    @Override
    protected void convert(MyViewHolder helper, MonitorDataBean.ObjectBean item) {
        helper.tv_name.setText(StringUtil.empty(item.getEqName()));
        helper.tv_number.setText(StringUtil.empty(item.getEqNum()));
        List<MonitorDataBean.ObjectBean.DatasBean> datas = item.getDatas();
        // Rows and card styling from a previous bind are reset first, so a null or empty list
        // shows a plain card with no rows.
        helper.ll_data.removeAllViews();
        helper.ll_all.setBackgroundResource(R.color.white);
        helper.view_bg.setBackgroundResource(R.color.white);
        helper.iv_over_time.setVisibility(View.GONE);
        if (CollectionUtil.notEmpty(datas)) {
            // Only the first reading's createTime is checked, and that single result styles the
            // card and every row.
            boolean overTime = TimeUtils.dateCompare(datas.get(0).getCreateTime());//判断是否超时
            for (int i = 0; i < datas.size(); i++) {
                // Inflated without a parent, so addView later gives the row default LinearLayout
                // params instead of the ones on its layout root.
                View view = LayoutInflater.from(mContext).inflate(R.layout.monitor_data_item, null);
                // This ll_all is the row's own container, separate from the holder's ll_all that
                // frames the whole card.
                LinearLayout ll_item = view.findViewById(R.id.ll_all);
                TextView tv_name = view.findViewById(R.id.tv_name);
                TextView tv_number = view.findViewById(R.id.tv_number);
                TextView tv_time = view.findViewById(R.id.tv_time);
                tv_name.setText(StringUtil.empty(datas.get(i).getTitle()));
                // Value and unit are joined with nothing between them, for example value 12 and
                // unit kPa give 12kPa.
                tv_number.setText(StringUtil.empty(datas.get(i).getVal()) + "" + StringUtil.empty(datas.get(i).getUnit()));
                tv_time.setText(StringUtil.empty(datas.get(i).getCreateTime()));
                helper.ll_data.addView(view);
                // The card styling is rewritten on every pass with the same overTime result. When
                // it is false each row stays in ll_data but its inner container is GONE, so only
                // the plain card shows. When it is true the card takes cl_DEDEDE, the iv_over_time
                // badge appears and the rows show.
                if (!overTime) {
                    helper.ll_all.setBackgroundResource(R.color.white);
                    helper.view_bg.setBackgroundResource(R.color.white);
                    helper.iv_over_time.setVisibility(View.GONE);
                    ll_item.setVisibility(View.GONE);
                } else {
                    helper.ll_all.setBackgroundResource(R.color.cl_DEDEDE);
                    helper.view_bg.setBackgroundResource(R.color.cl_DEDEDE);
                    helper.iv_over_time.setVisibility(View.VISIBLE);
                    ll_item.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_content)
        TextView tv_content;

        @ViewInject(id = R.id.tv_number)
        TextView tv_number;

        @ViewInject(id = R.id.ll_data)
        LinearLayout ll_data;

        @ViewInject(id = R.id.ll_all)
        LinearLayout ll_all;

        @ViewInject(id = R.id.iv_over_time)
        ImageView iv_over_time;

        @ViewInject(id = R.id.view_bg)
        LinearLayout view_bg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

}
