/*
 * Binds each work-resumption entry to one list row. The hazard name, content and time go into text
 * views, and the numeric state picks the status label, its background and whether the edit button
 * shows. The nested holder fills its annotated fields by injection in its constructor, so
 * `convert` can read them directly.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.WorkResumptionBean;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class WorkResumptionAdapter extends BaseQuickAdapter<WorkResumptionBean.ObjectBean.ListBean, WorkResumptionAdapter.MyViewHolder> {


    /**
     * Every item uses this one row layout.
     */
    public WorkResumptionAdapter() {
        super(R.layout.adapter_work_resumption);
    }

    @Override
    protected void convert(MyViewHolder holder, WorkResumptionBean.ObjectBean.ListBean item) {
        holder.tv_name.setText(item.getMajorHazardName());
        // Selected state is what lets a TextView run marquee scrolling when its layout asks for
        // ellipsize marquee.
        holder.tv_name.setSelected(true);

        holder.tv_content.setText(item.getPname());
        holder.tv_time.setText(item.getPtime());

        int state = item.getState();
        // Only state 0 counts as unfinished. Any other value, for example 1 or -1, takes the
        // finished branch with the green background.
        if(state == 0){
            holder.tv_state.setText("未完成");
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_orange_bottom6);
            holder.tv_edit.setVisibility(View.GONE);
        }else{
            holder.tv_state.setText("已完成");
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_green_bottom6);
            // The edit button shows only on finished rows whose isUpdate is nonzero. Unfinished
            // rows always hide it in the branch above.
            holder.tv_edit.setVisibility(item.getIsUpdate() == 0 ? View.GONE : View.VISIBLE);
        }

        holder.getAdapterPosition();

    }


    public class MyViewHolder extends BaseViewHolder{
        @ViewInject(id= R.id.tv_name)
        TextView tv_name;//名称
        @ViewInject(id= R.id.tv_content)
        TextView tv_content;//内容
        @ViewInject(id= R.id.tv_time)
        TextView tv_time;//时间
        @ViewInject(id= R.id.tv_state)
        TextView tv_state;//状态
        @ViewInject(id= R.id.tv_edit)
        TextView tv_edit;//编辑


        public MyViewHolder(View itemView) {
            super(itemView);
            // Injection assigns the annotated TextViews from itemView, so it must run before any
            // bind reads them.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }

    }

}
