/*
 * Shows approval records, one row per approval step with the step name, opinion and update time.
 * Under those, the row holds a list of signer views built at bind time. Each signer view is
 * inflated from a sign-item layout, given the approver name and signature image, and made
 * read-only by hiding the delete icon, removing the dropdown drawable and disabling signing.
 */
package com.brarevex.ee.ui.adapter.deviceMaintenance;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.deviceMaintenance.ApprovalRecordItemBean;
import com.brarevex.ee.modle.bean.deviceMaintenance.ApproveSignListBean;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class DeviceMaintenanceApproveAdapter extends BaseQuickAdapter<ApprovalRecordItemBean, DeviceMaintenanceApproveAdapter.MyViewHolder> {


    public DeviceMaintenanceApproveAdapter() {
        super(R.layout.adapter_device_maintenance_approve);
    }

    @Override
    protected void convert(MyViewHolder holder, ApprovalRecordItemBean bean) {
        // The bean's public fields are read directly and wrapped in `StringUtil.empty` before
        // display.
        holder.tv_approve_name.setText(StringUtil.empty(bean.stepName));

        holder.tv_opinion.setText(StringUtil.empty(bean.opinion));
        holder.tv_submit_time.setText(StringUtil.empty(bean.updateTime));

        //-----------------绘制签名人-----------
        List<ApproveSignListBean> signerList = bean.signList;
        // Holders are recycled, so the container is cleared before adding this item's signers.
        // Without it, signer views from an earlier item would pile up under the new ones.
        holder.ll_approve.removeAllViews();
        //------------------绘制签名---------
        for (int i = 0; i < signerList.size(); i++) {
            // A null `signList` would fail at size(), so each record needs a list. An empty list
            // simply leaves the container empty.
            View viewSign = LayoutInflater.from(mContext).inflate(R.layout.layout_measure_sign_item, null);
            TextView tv_select_people = (TextView) viewSign.findViewById(R.id.tv_select_people);
            // Each signer view is looked up inside its own inflated layout, not in the row,
            // because every signer gets fresh copies of these ids.
            CommonSignWidget common_sign_widget = (CommonSignWidget) viewSign.findViewById(R.id.common_sign_widget);
            ImageView iv_delete = (ImageView) viewSign.findViewById(R.id.iv_delete);

            tv_select_people.setText(StringUtil.empty(signerList.get(i).approverName));
            tv_select_people.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);//移除下拉键
            iv_delete.setVisibility(View.GONE);//取消红色叉

            //-----------------加载签名---------------
            String sign = StringUtil.empty(signerList.get(i).signatureImg);

            // The widget is configured with this signer's image string, and signing is switched
            // off so the row only displays it.
            common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(false, "签字", sign));
            common_sign_widget.setCanSign(false);

            //动态添加到布局
            holder.ll_approve.addView(viewSign);
        }

        holder.getAdapterPosition();
        // Clicks on tv_cancel go to the adapter's child-click listener.
        holder.addOnClickListener(R.id.tv_cancel);

    }

    public class MyViewHolder extends BaseViewHolder{
        @ViewInject(id= R.id.tv_approve_name)
        TextView tv_approve_name;//审批环节
        @ViewInject(id= R.id.tv_opinion)
        TextView tv_opinion;//审批意见
        @ViewInject(id= R.id.tv_submit_time)
        TextView tv_submit_time;//提交时间
        @ViewInject(id= R.id.ll_approve)
        LinearLayout ll_approve;//签名列表


        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }

    }

}
