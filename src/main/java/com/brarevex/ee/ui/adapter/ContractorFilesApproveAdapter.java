/*
 * Binds contractor approval entries, one per row, into the adapter_contractor_files layout through
 * BaseQuickAdapter, which creates MyViewHolder and calls convert for each position. The holder
 * fills its TextView fields by annotation lookup when it is built. The type given to the
 * constructor decides, for every row, whether the state label appears.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AdmissionApprovalBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ContractorFilesApproveAdapter extends BaseQuickAdapter<AdmissionApprovalBean.ObjectBean.ListBean, ContractorFilesApproveAdapter.MyViewHolder> {
    /**
     * ViewInjectUtil fills the annotated TextView fields from the row view, so they stay null
     * until the constructor's call has run.
     */
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_aptitude)
        TextView tv_aptitude;
        @ViewInject(id = R.id.tv_person_in_charge)
        TextView tv_person_in_charge;
        @ViewInject(id = R.id.tv_phone_number)
        TextView tv_phone_number;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;


        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this,view);
        }
    }
    /**
     * Fixed for the adapter's lifetime: 0 hides the state label on every row, and any other value
     * shows it.
     */
    private int type;

    public ContractorFilesApproveAdapter(int type) {
        super(R.layout.adapter_contractor_files);
        this.type = type;
    }

    @Override
    protected void convert(MyViewHolder helper, AdmissionApprovalBean.ObjectBean.ListBean item) {
        // Visibility is set on each bind in both directions, so a recycled holder never keeps the
        // previous setting.
        helper.tv_state.setVisibility(type==0 ? View.GONE : View.VISIBLE);
        helper.tv_name.setText(StringUtil.empty(item.getJobEnterName()));
        // The name view is marked selected on every bind, which a TextView needs before marquee
        // scrolling can run.
        helper.tv_name.setSelected(true);
        helper.tv_aptitude.setText(StringUtil.empty(item.getCreditType()));
        helper.tv_person_in_charge.setText(StringUtil.empty(item.getChargePerson()));
        helper.tv_phone_number.setText(StringUtil.empty(item.getChargePersonPhone()));

        helper.getAdapterPosition();
    }
}
