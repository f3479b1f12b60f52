package com.brarevex.ee.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.NewGridPlan;

import java.util.List;

/**
 * Plan entries inside one grid plan group, shown as a number and a title.
 */
public class NewGridPlanChildAdapter extends BaseQuickAdapter<NewGridPlan.ObjectBean.GdPlanListBean, BaseViewHolder> {
    public NewGridPlanChildAdapter(@Nullable List<NewGridPlan.ObjectBean.GdPlanListBean> data) {
        super(R.layout.item_new_grid_plan_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGridPlan.ObjectBean.GdPlanListBean item) {
        TextView tvNo = helper.getView(R.id.tvNO);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        // Shows the adapter position plus one, so the first entry shows "1". The "" concatenation keeps
        // setText from treating the int as a resource id.
        tvNo.setText("" + (helper.getAdapterPosition() + 1));
        tvTitle.setText(item.getPname());
    }
}
