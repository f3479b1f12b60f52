/*
 * Lists the people picked for site exploration approval, one row per node, with the node name as
 * the title and the chosen person's user name beside it. No child clicks are registered here, so
 * rows only display data unless the host adds an item click listener.
 */
package com.brarevex.ee.ui.activity.mineJobTicket.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SiteExplorationPeopleBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class SiteExplorationApprovalAdapter extends BaseQuickAdapter<SiteExplorationPeopleBean, SiteExplorationApprovalAdapter.MyViewHolder>{

    public SiteExplorationApprovalAdapter(){
        super(R.layout.adapter_site_exploration_approval);
    }

    @Override
    protected void convert(MyViewHolder holder, SiteExplorationPeopleBean bean) {
        holder.tv_title.setText(StringUtil.empty(bean.getNodeName()));
        holder.tv_select_people.setText(StringUtil.empty(bean.getPersonUserName()));
        int positions = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder{
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_select_people)
        TextView tv_select_people;
        public MyViewHolder(View itemView){
            super(itemView);
            // The holder's fields carry their view ids in @ViewInject, and this call passes the
            // holder and itemView to ViewInjectUtil. It must stay in the constructor, because
            // convert reads those fields directly.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
