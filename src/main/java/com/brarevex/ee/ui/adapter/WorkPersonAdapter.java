/*
 * Lists the people on a project with name, phone number and kind, plus a look button in each row.
 * convert only binds text and the listener. The choice happens at tap time in showCertificate: it
 * shows a toast when the person has no certificates, and otherwise starts LookCertificateActivity
 * with the whole bean as the "bean" extra.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ProjectManageDetailBean;
import com.brarevex.ee.ui.activity.contractor.LookCertificateActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class WorkPersonAdapter extends BaseQuickAdapter<ProjectManageDetailBean.ObjectBean.JobProjUserListBean, WorkPersonAdapter.MyViewHolder> {
    public WorkPersonAdapter() {
        super(R.layout.adapter_work_person);
    }

    @Override
    protected void convert(final MyViewHolder holder, ProjectManageDetailBean.ObjectBean.JobProjUserListBean bean) {
        holder.tv_name.setText(StringUtil.empty(bean.getJobUserName()));
        holder.tv_phone_number.setText(StringUtil.empty(bean.getPhone()));
        holder.tv_type.setText(StringUtil.empty(bean.getUserKind()));
        // Selecting these two text views is what lets a marquee ellipsize, if the layout sets one,
        // start scrolling.
        holder.tv_name.setSelected(true);
        holder.tv_type.setSelected(true);
        // The lambda captures this row's bean, and each bind replaces the earlier listener, so a
        // recycled row opens the person it now shows.
        holder.tv_look.setOnClickListener(v -> showCertificate(bean,v));
        holder.getAdapterPosition();
    }

    private void showCertificate(ProjectManageDetailBean.ObjectBean.JobProjUserListBean bean,View v){
        // Checked at tap time against the bean's current certificate list, not when the row was
        // bound.
        if(CollectionUtil.isEmpty(bean.getJobUserCertList())){
            DebugUtil.toast("暂无数据");
        }else{
            Intent intent = new Intent(mContext, LookCertificateActivity.class);
            // The putExtra overload that takes an object requires the bean to be Serializable or
            // Parcelable.
            intent.putExtra("bean",bean);
            mContext.startActivity(intent);
        }
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_phone_number)
        TextView tv_phone_number;
        @ViewInject(id = R.id.tv_type)
        TextView tv_type;
        @ViewInject(id = R.id.tv_look)
        TextView tv_look;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

}
