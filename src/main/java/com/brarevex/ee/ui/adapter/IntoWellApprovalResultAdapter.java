/*
 * Binds each approval record to one row: node name, approver, opinion and time as text, and the
 * signature as an image loaded from its string with a default drawable. BaseQuickAdapter inflates
 * the adapter_into_well_approval_result layout for each row and calls convert once per item.
 * MyViewHolder's annotated fields get their views when the holder is built.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ApproveListBean;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class IntoWellApprovalResultAdapter extends BaseQuickAdapter<ApproveListBean, IntoWellApprovalResultAdapter.MyViewHolder> {


    public IntoWellApprovalResultAdapter() {
        super(R.layout.adapter_into_well_approval_result);
    }

    @Override
    protected void convert(MyViewHolder holder, ApproveListBean data) {


        holder.tv_approval_department.setText(StringUtil.empty(data.getNodeName()));
        holder.tv_approval_name.setText(StringUtil.empty(data.getApprUserName()));
        holder.tv_approval_reason.setText(StringUtil.empty(data.getApprOpinion()));
        holder.tv_approval_time.setText(StringUtil.empty(data.getCreateTime()));
        // The signature string is used as the image source, and R.drawable.ic_default_image is
        // passed to GlideUtil as the fallback image.
        GlideUtil.loadPicWithContext(mContext, StringUtil.empty(data.getSign()), R.drawable.ic_default_image,holder.iv_sign);

        holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        // 部门
        @ViewInject(id = R.id.tv_approval_department)
        TextView tv_approval_department;

        // 审批人
        @ViewInject(id = R.id.tv_approval_name)
        TextView tv_approval_name;

        // 审批意见
        @ViewInject(id = R.id.tv_approval_reason)
        TextView tv_approval_reason;

        // 审批时间
        @ViewInject(id = R.id.tv_approval_time)
        TextView tv_approval_time;

        // 签名
        @ViewInject(id = R.id.iv_sign)
        ImageView iv_sign;

        public MyViewHolder(View itemView) {
            super(itemView);
            // This call gives the @ViewInject fields their views from itemView. No other shown
            // code assigns them, so convert depends on it having run.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }

    }
}
