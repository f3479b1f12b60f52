/*
 * Shows week-inspection tasks as cards with report name, safety director and a completion label. A
 * tapped card opens the inspection detail screen. convert binds each recycled holder and attaches
 * a listener that passes the item to openInspectDetail, which forwards id, report name and the
 * constructor's type as intent extras.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ProductWeekInspectTaskBean;
import com.brarevex.ee.ui.activity.productQuality.ProductWeekInspectDetailActivity;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ProductWeekInspectAdapter extends BaseQuickAdapter<ProductWeekInspectTaskBean, ProductWeekInspectAdapter.MyViewHolder> {
    private int type;
    public ProductWeekInspectAdapter(int type) {
        super(R.layout.adapter_product_week_inspect);
        this.type = type;
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.tv_safety_director)
        TextView tv_safety_director;

        @ViewInject(id = R.id.cv_all)
        CardView cv_all;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * The detail screen reads "id", "name" and "type" from the intent, so these keys must match on
     * both sides.
     */
    private void openInspectDetail(ProductWeekInspectTaskBean bean, View view) {
        int id = bean.getId();
        Intent intent = new Intent(mContext, ProductWeekInspectDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", StringUtil.empty(bean.getReportName()));
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void convert(MyViewHolder holder, ProductWeekInspectTaskBean item) {
        holder.tv_name.setText(StringUtil.empty(item.getReportName()));
        holder.tv_safety_director.setText(StringUtil.empty(item.getAnquanzongjian()));
        // Status 0 gives the red not-finished label, and every other value gives the green
        // finished label. Text and colour are set in both branches so a recycled holder never
        // keeps the previous item's colour.
        if (item.getStatus() == 0) {
            holder.tv_state.setText("未完成");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        } else {
            holder.tv_state.setText("已完成");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_green));
        }
        // Reassigned on each bind so the click captures this item, not one a recycled holder
        // showed earlier.
        holder.cv_all.setOnClickListener(view -> openInspectDetail(item, view));
        holder.getAdapterPosition();
    }
}
