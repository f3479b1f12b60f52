/*
 * Renders new-style inspection records, showing a combined hazard and risk-point name, the person
 * in charge, start, end and inspection times, and an optional danger-info badge. BaseQuickAdapter
 * inflates adapter_inspect_record_new and builds MyViewHolder, which injects its fields. convert
 * derives the name text and the badge visibility from the item on every bind and copies the
 * remaining fields as they are.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.InspectRecordNewBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class InspectRecordNewAdapter extends BaseQuickAdapter<InspectRecordNewBean.ObjectBean.ListBean, InspectRecordNewAdapter.MyViewHolder> {

    public InspectRecordNewAdapter() {
        super(R.layout.adapter_inspect_record_new);
    }

    @Override
    protected void convert(MyViewHolder helper, InspectRecordNewBean.ObjectBean.ListBean item) {
        // equals is called on hazardName below, so this step depends on StringUtil.empty returning
        // a non-null value.
        String hazardName = StringUtil.empty(item.getMajorHazardName());
        String riskPointName = StringUtil.empty(item.getRiskPointName());
        // The risk point is added in brackets only when it is non-empty and differs from the
        // hazard name. For example, hazard A with risk point B gives A(B), while A with A, or A
        // with an empty point, gives just A.
        if (!TextUtils.isEmpty(riskPointName) && !hazardName.equals(riskPointName)) {
            helper.tv_name.setText(hazardName + "(" + riskPointName + ")");
        } else {
            helper.tv_name.setText(hazardName);
        }

        helper.tv_name.setSelected(true);
        // The type and the name of the person in charge go into two separate TextViews.
        helper.tv_person_in_charge_type.setText(StringUtil.empty(item.getUtype()));
        helper.tv_person_in_charge_name.setText(StringUtil.empty(item.getUserName()));
        helper.tv_start_time.setText(StringUtil.empty(item.getStartTime()));
        helper.tv_end_time.setText(StringUtil.empty(item.getEndTime()));
        helper.tv_inspect_time.setText(StringUtil.empty(item.getInspectDate()));
        String number = StringUtil.empty(item.getDangerInfoApp());
        // An empty danger-info string hides tv_number as GONE, so it takes no space; otherwise the
        // badge is shown with that text. Visibility is set on every bind, so a recycled row can
        // switch either way.
        helper.tv_number.setVisibility(TextUtils.isEmpty(number)? View.GONE:View.VISIBLE);
        helper.tv_number.setText(number);

        helper.getAdapterPosition();


    }

    //内部类实现布局控件
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_person_in_charge_type)
        TextView tv_person_in_charge_type;
        @ViewInject(id = R.id.tv_person_in_charge_name)
        TextView tv_person_in_charge_name;//负责人

        @ViewInject(id = R.id.tv_start_time)
        TextView tv_start_time;

        @ViewInject(id = R.id.tv_end_time)
        TextView tv_end_time;

        @ViewInject(id = R.id.tv_inspect_time)
        TextView tv_inspect_time;
        @ViewInject(id = R.id.tv_number)
        TextView tv_number;


        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
