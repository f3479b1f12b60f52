/*
 * Lists three-level education records through BaseQuickAdapter, which inflates
 * adapter_three_level_education for each row and calls convert with that row's holder and bean.
 * convert passes the name, organisation, practice post and creation time through StringUtil.empty
 * and writes them into four TextViews.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ThreeLevelEducationBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ThreeLevelEducationAdapter extends BaseQuickAdapter<ThreeLevelEducationBean.ObjectBean.ListBean, ThreeLevelEducationAdapter.MyViewHolder> {


    public ThreeLevelEducationAdapter() {
        super(R.layout.adapter_three_level_education);
    }

    @Override
    protected void convert(MyViewHolder holder, ThreeLevelEducationBean.ObjectBean.ListBean bean) {
        holder.tv_name.setText(StringUtil.empty(bean.getName()));
        holder.tv_department.setText(StringUtil.empty(bean.getOrganName()));
        holder.tv_position.setText(StringUtil.empty(bean.getPracticePostName()));
        holder.tv_time.setText(StringUtil.empty(bean.getCreateTime()));

        holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_department)
        TextView tv_department;
        @ViewInject(id = R.id.tv_position)
        TextView tv_position;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;


        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
