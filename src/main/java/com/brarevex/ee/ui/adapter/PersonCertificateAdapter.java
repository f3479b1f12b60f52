/*
 * Binds one certificate record to each list row. The library inflates adapter_person_cartificate
 * and builds a MyViewHolder around it, then calls convert to copy the holder's name, serial
 * number, validity end date and phone into four TextViews. Each value passes through
 * StringUtil.empty before display.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SpecialOpeRecord;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class PersonCertificateAdapter extends BaseQuickAdapter<SpecialOpeRecord.ObjectBean.ListBean,
        PersonCertificateAdapter.MyViewHolder> {


    public PersonCertificateAdapter() {
        super(R.layout.adapter_person_cartificate);
    }

    @Override
    protected void convert(MyViewHolder holder, SpecialOpeRecord.ObjectBean.ListBean bean) {
        // The holder name follows a fixed '持证人：' (certificate holder:) prefix, and the other three
        // fields are shown bare.
        holder.tv_name.setText("持证人："+ StringUtil.empty(bean.getEmployeeName()));
        holder.tv_certificate_number.setText(StringUtil.empty(bean.getSerialNumber()));
        holder.tv_effective_date.setText(StringUtil.empty(bean.getValidityDateEnd()));
        holder.tv_phone_number.setText(StringUtil.empty(bean.getOperatingUserPhone()));

        int position = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_certificate_number)
        TextView tv_certificate_number;

        @ViewInject(id = R.id.tv_effective_date)
        TextView tv_effective_date;

        @ViewInject(id = R.id.tv_phone_number)
        TextView tv_phone_number;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Nothing else in the class assigns the annotated TextViews, so this call has to run
            // before convert touches them.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
