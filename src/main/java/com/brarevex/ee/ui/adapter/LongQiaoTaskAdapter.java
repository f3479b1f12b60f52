/*
 * Shows one row per TasksBean, each with a level title and a nested list of that level's
 * inspection tasks. For each row it builds a fresh LongQiaoTaskInfoAdapter over the bean's task
 * list and attaches it to the row's inner RecyclerView; the inner adapter handles detail display,
 * punish dialogs and the detail screen.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.LqRiskTaskInfoBean;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class LongQiaoTaskAdapter extends BaseQuickAdapter<LqRiskTaskInfoBean.ObjectBean.TasksBean, LongQiaoTaskAdapter.MyViewHolder> {

    public LongQiaoTaskAdapter() {
        super(R.layout.adapter_lq_task);
    }

    @Override
    protected void convert(MyViewHolder holder, LqRiskTaskInfoBean.ObjectBean.TasksBean bean) {
        // The user level name is followed by the fixed suffix "检查情况" to form the row's title.
        holder.tv_level_name.setText(StringUtil.empty(bean.getUserLevelName()) + "检查情况");
        if (CollectionUtil.notEmpty(bean.getTasks())) {
            // A new layout manager and a new inner adapter are created on every bind, so a
            // recycled holder never reuses the previous row's inner list.
            holder.rv_task.setLayoutManager(new LinearLayoutManager(mContext));
            BaseQuickAdapter<LqRiskTaskInfoBean.ObjectBean.TasksBean.TasksBeans, LongQiaoTaskInfoAdapter.MyViewHolder> adapter = new LongQiaoTaskInfoAdapter();
            adapter.setNewData(bean.getTasks());
            holder.rv_task.setAdapter(adapter);
        } else {
            // Clearing the adapter for an empty task list stops a recycled holder from still
            // showing another row's tasks.
            holder.rv_task.setAdapter(null);
        }

        holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_level_name)
        TextView tv_level_name;

        @ViewInject(id = R.id.rv_task)
        RecyclerView rv_task;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
