/*
 * Binds a list of units, each showing its name, person in charge, safety director, safety officer
 * and the duty text for each of the last two. The two duty text views are registered as
 * child-click targets, so the host's item-child click listener can react to taps on them with the
 * row's position.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ManagePersonBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ManagePersonAdapter extends BaseQuickAdapter<ManagePersonBean.ObjectBean.ListBean, ManagePersonAdapter.MyViewHolder> {

    public ManagePersonAdapter() {
        super(R.layout.adapter_manage_person);
    }

    @Override
    protected void convert(MyViewHolder helper, ManagePersonBean.ObjectBean.ListBean item) {
        // Every field passes through StringUtil.empty before display, so a missing value is
        // normalized rather than handed straight to setText.
        helper.tv_name.setText(StringUtil.empty(item.getKname()));
        helper.tv_person_in_charge.setText(StringUtil.empty(item.getMainPersion()));
        helper.tv_safe_commissioner.setText(StringUtil.empty(item.getDirector()));
        helper.tv_safe_person.setText(StringUtil.empty(item.getOfficer()));
        helper.tv_safe_commissioner_duty.setText(StringUtil.empty(item.getDirectorDuty()));
        helper.tv_safe_person_duty.setText(StringUtil.empty(item.getOfficerDuty()));
        // Registration is repeated on every bind. The base adapter resolves the clicked row's
        // position when the tap happens, not when the listener is registered.
        helper.addOnClickListener(R.id.tv_safe_commissioner_duty);
        helper.addOnClickListener(R.id.tv_safe_person_duty);

        final int position = helper.getAdapterPosition();
    }

    /**
     * All six text views are bound from the item view by the constructor's injection call, and
     * convert relies on every one of them being set.
     */
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_person_in_charge)
        TextView tv_person_in_charge;
        @ViewInject(id = R.id.tv_safe_commissioner)
        TextView tv_safe_commissioner;
        @ViewInject(id = R.id.tv_safe_person)
        TextView tv_safe_person;
        @ViewInject(id = R.id.tv_safe_commissioner_duty)
        TextView tv_safe_commissioner_duty;
        @ViewInject(id = R.id.tv_safe_person_duty)
        TextView tv_safe_person_duty;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
