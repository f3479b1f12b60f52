package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.EnterFactoryApprovalBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

/**
 * Cards of contractor entry approvals: project name and number, contractor, person in charge with
 * phone, and the time span. Taps are handled through the adapter's item click listener.
 */
public class EntryFactoryApprovalAdapter extends BaseQuickAdapter<EnterFactoryApprovalBean.ObjectBean, EntryFactoryApprovalAdapter.MyViewHolder> {

    /**
     * Fixed by the caller and kept for the list it belongs to.
     */
    private int type;

    public EntryFactoryApprovalAdapter(int type) {
        super(R.layout.adapter_entry_factory_approval);
        this.type = type;
    }

    @Override
    protected void convert(MyViewHolder helper, EnterFactoryApprovalBean.ObjectBean item) {
        helper.tv_project_name.setText(StringUtil.empty(item.getProjName()));
        helper.tv_project_no.setText(StringUtil.empty(item.getProjNo()));
        helper.tv_enterprise_name.setText(StringUtil.empty(item.getJobEnterName()));
        helper.tv_charge_person.setText(StringUtil.empty(item.getChargePerson()));
        helper.tv_charge_phone.setText(StringUtil.empty(item.getChargePersonPhone()));
        // Both ends joined with 至; with no end time only the start is shown.
        String endTime = StringUtil.empty(item.getEndTime());
        if (TextUtils.isEmpty(endTime)) {
            helper.tv_time.setText(StringUtil.empty(item.getStartTime()));
        } else {
            helper.tv_time.setText(StringUtil.empty(item.getStartTime()) + "至" + endTime);
        }
        helper.tv_project_name.setSelected(true);
        helper.tv_enterprise_name.setSelected(true);
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_project_name)
        TextView tv_project_name;
        @ViewInject(id = R.id.tv_project_no)
        TextView tv_project_no;
        @ViewInject(id = R.id.tv_enterprise_name)
        TextView tv_enterprise_name;
        @ViewInject(id = R.id.tv_charge_person)
        TextView tv_charge_person;
        @ViewInject(id = R.id.tv_charge_phone)
        TextView tv_charge_phone;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
