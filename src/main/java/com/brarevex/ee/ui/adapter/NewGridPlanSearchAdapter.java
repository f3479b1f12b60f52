package com.brarevex.ee.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.NewGridPlanSearch;

import java.util.List;

/**
 * Grid plan search results, one numbered title per row.
 */
public class NewGridPlanSearchAdapter extends BaseQuickAdapter<NewGridPlanSearch.ObjectBean, BaseViewHolder> {

    public NewGridPlanSearchAdapter(@Nullable List<NewGridPlanSearch.ObjectBean> data) {
        super(R.layout.item_new_grid_plan_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGridPlanSearch.ObjectBean item) {
        TextView tvNo = helper.getView(R.id.tvNo);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        // Shows the adapter position plus one, so the first result shows "1". The "" concatenation
        // keeps setText from reading the int as a resource id.
        tvNo.setText("" + (helper.getAdapterPosition() + 1));
        tvTitle.setText(item.getPname());

    }

}
