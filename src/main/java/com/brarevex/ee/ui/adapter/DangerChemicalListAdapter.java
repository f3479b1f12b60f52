/*
 * Binds dangerous-chemical records into rows built from adapter_danger_chemical_list. For each
 * item, convert writes the name, CAS number, danger type and registration time into the holder's
 * views, passing each value through StringUtil.empty first. The holder's fields carry view ids
 * through @ViewInject and are handed to ViewInjectUtil when the holder is built.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.DangerChemicalInfoBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class DangerChemicalListAdapter extends BaseQuickAdapter<DangerChemicalInfoBean, DangerChemicalListAdapter.MyViewHolder> {


    public DangerChemicalListAdapter() {
        super(R.layout.adapter_danger_chemical_list);
    }

    @Override
    protected void convert(MyViewHolder helper, DangerChemicalInfoBean item) {
        helper.tv_name.setText(StringUtil.empty(item.getCname()));
        helper.tv_cas_number.setText(StringUtil.empty(item.getCas()));
        // The danger type code goes through StringUtil.empty before WorkUtil.getDangerTypeString
        // turns it into the displayed text.
        String empty = StringUtil.empty(item.getDangerType());
        String dangerTypeString = WorkUtil.getDangerTypeString(empty);
        helper.tv_danger.setText(dangerTypeString);
        helper.tv_time.setText(StringUtil.empty(item.getRegTime()));
        int pos = helper.getAdapterPosition();
    }


    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_danger)
        TextView tv_danger;
        @ViewInject(id = R.id.tv_cas_number)
        TextView tv_cas_number;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.iv_state)
        ImageView iv_state;
        @ViewInject(id = R.id.cv_all)
        CardView cv_all;


        /**
         * BaseQuickAdapter creates this holder itself from the layout given to super, so it keeps
         * a single View constructor.
         */
        public MyViewHolder(View item) {
            super(item);
            ViewInjectUtil.initNotInActivity(this, item);
        }
    }

}
