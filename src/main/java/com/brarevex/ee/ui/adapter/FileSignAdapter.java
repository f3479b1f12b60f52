/*
 * Binds each approver entry of an institution file detail to one row of the adapter_file_sign
 * layout. Each row shows the name with organisation, the node label, the opinion text and a
 * signature image. BaseQuickAdapter calls convert for every visible row, passing a MyViewHolder
 * whose annotated view fields are set up in its constructor.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.InstitutionFileDetailBean;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class FileSignAdapter extends BaseQuickAdapter<InstitutionFileDetailBean.ObjectBean.ApproveUserListBean, FileSignAdapter.MyViewHolder> {



    public FileSignAdapter(){
        super(R.layout.adapter_file_sign);
    }

    @Override
    protected void convert(MyViewHolder helper, InstitutionFileDetailBean.ObjectBean.ApproveUserListBean item) {
        int position = helper.getAdapterPosition();

        // Name and organisation are joined as name(org), so a user Li in Sales shows as Li(Sales).
        helper.tv_name.setText(StringUtil.empty(item.getUserName()) + "("+StringUtil.empty(item.getOrgName())+")");
        helper.tv_name_type.setText(StringUtil.empty(item.getNodeName()) + "人: ");

        helper.tv_opinion.setText(StringUtil.empty(item.getOpinion()));
        // The signature image is loaded through GlideUtil, with ic_default_image passed as its
        // default drawable.
        GlideUtil.loadPicWithContext(mContext,StringUtil.empty(item.getSign()),R.drawable.ic_default_image,helper.iv_sign);
    }
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_name_type)
        TextView tv_name_type;
        @ViewInject(id = R.id.tv_opinion)
        TextView tv_opinion;
        @ViewInject(id = R.id.iv_sign)
        ImageView iv_sign;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this,view);
        }
    }
}
