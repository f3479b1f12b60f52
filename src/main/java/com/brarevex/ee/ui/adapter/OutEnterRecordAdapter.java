/*
 * Lists stock movement records. Each row shows the name, CAS number, location name, quantity with
 * its unit, registration time and a type label. The label's text and color are chosen from the
 * record's type code. Records arrive through BaseQuickAdapter's own data methods, and the row
 * layout is given to its constructor.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.OutEnterRecordListBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class OutEnterRecordAdapter extends BaseQuickAdapter<OutEnterRecordListBean.ObjectBean.ListBean, OutEnterRecordAdapter.MyViewHolder> {

    public OutEnterRecordAdapter() {
        super(R.layout.adapter_out_enter_record);
    }

    @Override
    protected void convert(MyViewHolder helper, OutEnterRecordListBean.ObjectBean.ListBean item) {
        helper.tv_name.setText(StringUtil.empty(item.getCname()));
        helper.tv_cas_number.setText(StringUtil.empty(item.getCas()));
        helper.tv_point_name.setText(StringUtil.empty(item.getHouseName()));
        // The quantity is joined directly to the unit with no space: a quantity of 5 and unit "kg"
        // give "5kg".
        helper.tv_number.setText(item.getQuantity() + StringUtil.empty(item.getUnit()));
        helper.tv_register_time.setText(StringUtil.empty(item.getRegTime()));

        // Only type 0 gets "出库" in cl_red; every other value, not just 1, gets "入库" in cl_02A2FD.
        if (item.getType() == 0) {
            helper.tv_type.setText("出库");
            helper.tv_type.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        } else {
            helper.tv_type.setText("入库");
            helper.tv_type.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
        }

        helper.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_cas_number)
        TextView tv_cas_number;

        @ViewInject(id = R.id.tv_point_name)
        TextView tv_point_name;

        @ViewInject(id = R.id.tv_number)
        TextView tv_number;

        @ViewInject(id = R.id.tv_register_time)
        TextView tv_register_time;

        @ViewInject(id = R.id.tv_type)
        TextView tv_type;

        @ViewInject(id = R.id.iv_state)
        ImageView iv_state;

        @ViewInject(id = R.id.cv_all)
        CardView cv_all;

        /**
         * ViewInjectUtil fills the annotated fields from the row view so that convert can set
         * them.
         */
        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }


    }

}
