/*
 * Shows a list of plain strings with one row per string. Each row is inflated from
 * adapter_job_licence_pdf_list, and the string is written as-is into its tv_name label.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class AirLiquidTicketPdfListAdapter extends BaseQuickAdapter<String, AirLiquidTicketPdfListAdapter.MyViewHolder> {
    public AirLiquidTicketPdfListAdapter() {
        super(R.layout.adapter_job_licence_pdf_list);
    }

    @Override
    protected void convert(MyViewHolder holder, String item) {
        holder.tv_name.setText(item);
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds the @ViewInject-annotated fields of this holder to views inside itemView, so
            // tv_name is ready before convert writes to it.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
