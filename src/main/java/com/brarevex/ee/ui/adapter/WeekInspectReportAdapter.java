/*
 * Binds weekly inspection report entries: a title followed by its time info in parentheses, two
 * user names, and a state string whose colour depends on its text. Views come from MyViewHolder's
 * @ViewInject fields, which are bound when the holder is constructed.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.WeekInspectReportBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class WeekInspectReportAdapter extends BaseQuickAdapter<WeekInspectReportBean.ObjectBean.ListBean, WeekInspectReportAdapter.MyViewHolder> {

    public WeekInspectReportAdapter() {
        super(R.layout.adapter_week_inspect_report);
    }

    @Override
    protected void convert(final MyViewHolder holder, WeekInspectReportBean.ObjectBean.ListBean bean) {
        // Both parts pass through StringUtil.empty before they are joined. For example, title T
        // and time info W give "T(W)". The parentheses are added every time.
        holder.tv_name.setText(StringUtil.empty(bean.getTitle())+"("+StringUtil.empty(bean.getTimeInfo()) +")");
        holder.tv_an_quan_zong_jian.setText(StringUtil.empty(bean.getDirectorUserName()));
        holder.tv_an_quan_yuan.setText(StringUtil.empty(bean.getOfficerUserName()));

        String stateStr = StringUtil.empty(bean.getStateStr());
        // Only a state exactly equal to the literal here gets cl_07CF77. Any other state, an empty
        // one included, gets cl_EE3131. The text itself is set after the colour in both cases.
        if(TextUtils.equals("已完成",stateStr)){
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_07CF77));
        }else{
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_EE3131));
        }
        holder.tv_state.setText(stateStr);

        final int dataPosition = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_an_quan_zong_jian)
        TextView tv_an_quan_zong_jian;

        @ViewInject(id = R.id.tv_an_quan_yuan)
        TextView tv_an_quan_yuan;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

}
