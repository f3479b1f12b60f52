/*
 * Lists the approval steps of a shift-switch request in rows built from
 * adapter_into_well_approval_result. For each step, convert writes the node name, approver,
 * opinion and time into text views. It then hands the signature string to GlideUtil with a default
 * drawable, which fills the signature image.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SwitchApproveListBean;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class SwitchApprovalResultAdapter extends BaseQuickAdapter<SwitchApproveListBean,SwitchApprovalResultAdapter.MyViewHolder> {

    public SwitchApprovalResultAdapter() {
        super(R.layout.adapter_into_well_approval_result);
    }

    @Override
    protected void convert(MyViewHolder helper, SwitchApproveListBean item) {
        helper.tv_approval_department.setText(com.brarevex.ee.utils.StringUtil.empty(item.getNodeName()));
        helper.tv_approval_name.setText(com.brarevex.ee.utils.StringUtil.empty(item.getApprUserName()));
        helper.tv_approval_reason.setText(com.brarevex.ee.utils.StringUtil.empty(item.getApprOpinion()));
        helper.tv_approval_time.setText(com.brarevex.ee.utils.StringUtil.empty(item.getCreateTime()));

        // The adapter's context, the signature string, R.drawable.ic_default_image and the iv_sign
        // view are passed to GlideUtil.loadPicWithContext, which does the image loading for this
        // row.
        GlideUtil.loadPicWithContext(mContext, com.brarevex.ee.utils.StringUtil.empty(item.getSign())
                , R.drawable.ic_default_image, helper.iv_sign);


        int position = helper.getAdapterPosition();

    }


    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_approval_department)
        TextView tv_approval_department;
        @ViewInject(id = R.id.tv_approval_name)
        TextView tv_approval_name;
        @ViewInject(id = R.id.tv_approval_reason)
        TextView tv_approval_reason;
        @ViewInject(id = R.id.tv_approval_time)
        TextView tv_approval_time;
        @ViewInject(id = R.id.iv_sign)
        ImageView iv_sign;


        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
