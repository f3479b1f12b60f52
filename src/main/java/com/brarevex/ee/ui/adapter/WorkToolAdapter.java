/*
 * Lists the tools tied to a project, one row per tool with its name, size and count. A "look"
 * button opens the tool's photo in a full-screen viewer activity. `convert` wires that button to
 * `showPhoto`, which either toasts that there is no data or starts `PhotoViewActivity` with the
 * photo address.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ProjectManageDetailBean;
import com.brarevex.ee.ui.activity.message.PhotoViewActivity;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

// 项目管理 其他关联数据 工器具清单
public class WorkToolAdapter extends BaseQuickAdapter<ProjectManageDetailBean.ObjectBean.JobProjToolListBean, WorkToolAdapter.MyViewHolder> {


    public WorkToolAdapter() {
        super(R.layout.adapter_work_tool);
    }

    @Override
    protected void convert(MyViewHolder holder, ProjectManageDetailBean.ObjectBean.JobProjToolListBean bean) {
        // Each getter result passes through `StringUtil.empty` before it is set as text.
        holder.tv_name.setText(StringUtil.empty(bean.getToolName()));
        holder.tv_specification.setText(StringUtil.empty(bean.getToolSize()));
        holder.tv_number.setText(StringUtil.empty(bean.getToolNum()));

        // Selecting the three text views lets long values marquee-scroll if the layout enables it.
        holder.tv_name.setSelected(true);
        holder.tv_specification.setSelected(true);
        holder.tv_number.setSelected(true);

        // The listener is replaced on every bind, so a recycled row always opens the photo of the
        // bean it currently shows.
        holder.tv_look.setOnClickListener(view -> {
            showPhoto(bean, view);
        });

        holder.getAdapterPosition();

    }

    /**
     * The address is checked with `TextUtils.isEmpty`, so a length-zero result leads to the toast
     * instead of an empty viewer.
     */
    private void showPhoto(ProjectManageDetailBean.ObjectBean.JobProjToolListBean bean, View view) {
        String url = StringUtil.empty(bean.getPhotoUrl());
        if (TextUtils.isEmpty(url)){
            DebugUtil.toast("暂无数据");
        } else {
            Intent intent = new Intent(mContext, PhotoViewActivity.class);
            // The viewer reads the address from the "content" extra, so this key has to match on
            // both sides.
            intent.putExtra("content", url);
            // `mContext` is the context the quick-adapter base class holds for this adapter.
            mContext.startActivity(intent);
        }
    }


    public class MyViewHolder extends BaseViewHolder{
        @ViewInject(id= R.id.tv_name)
        TextView tv_name;//名称
        @ViewInject(id= R.id.tv_specification)
        TextView tv_specification;//规格
        @ViewInject(id= R.id.tv_number)
        TextView tv_number;//数量
        @ViewInject(id= R.id.tv_look)
        TextView tv_look;//查看详情


        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }

    }

}
