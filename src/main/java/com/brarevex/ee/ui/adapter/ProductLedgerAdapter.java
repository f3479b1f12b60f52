/*
 * Lists product ledger entries. Each row shows the product name, licence number, the three people
 * in charge of safety and a status label. convert copies each string field through
 * StringUtil.empty into its TextView, and maps the numeric status to a text and a colour. The
 * library inflates adapter_product_ledger and builds MyViewHolder, whose constructor wires the
 * fields.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ProductLedgerItemBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ProductLedgerAdapter extends BaseQuickAdapter<ProductLedgerItemBean,
        ProductLedgerAdapter.MyViewHolder> {

    public ProductLedgerAdapter() {
        super(R.layout.adapter_product_ledger);
    }

    @Override
    protected void convert(MyViewHolder holder, ProductLedgerItemBean bean) {
        holder.tv_name.setText(StringUtil.empty(bean.getProdName()));
        holder.tv_number.setText(StringUtil.empty(bean.getLicenseNumber()));
        // The three person names go to tv_person_in_charge, tv_safety_director and tv_safe_office,
        // in that order.
        holder.tv_person_in_charge.setText(StringUtil.empty(bean.getFuzeren()));
        holder.tv_safety_director.setText(StringUtil.empty(bean.getAnquanzongjian()));
        holder.tv_safe_office.setText(StringUtil.empty(bean.getAnquanyuan()));

        // Status 0 shows '正常' (normal) in blue. Any other value, not just one specific code, shows
        // '已过期' (expired) in red.
        if(bean.getStatus() == 0){
            holder.tv_state.setText("正常");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
        }else {
            holder.tv_state.setText("已过期");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        }

        int position = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_number)
        TextView tv_number;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.tv_person_in_charge)
        TextView tv_person_in_charge;

        @ViewInject(id = R.id.tv_safety_director)
        TextView tv_safety_director;

        @ViewInject(id = R.id.tv_safe_office)
        TextView tv_safe_office;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The annotated fields are assigned only by this call.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
