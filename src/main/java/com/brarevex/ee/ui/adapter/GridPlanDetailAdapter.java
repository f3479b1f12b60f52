/*
 * Binds each plan-detail entry into a RecyclerView row, showing a 1-based sequence number and the
 * entry's name. The quick-adapter base class inflates the row layout given to the constructor and
 * calls convert for each bound row.
 */
package com.brarevex.ee.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.GridPlanDetail;

import java.util.List;

public class GridPlanDetailAdapter extends BaseQuickAdapter<GridPlanDetail.ObjectBean.ListBean, BaseViewHolder> {


    public GridPlanDetailAdapter(@Nullable List<GridPlanDetail.ObjectBean.ListBean> data) {
        super(R.layout.item_grid_plan_detail_s,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GridPlanDetail.ObjectBean.ListBean item) {
        // The number comes from the holder's adapter position plus one, so position 0 shows 1 and
        // position 4 shows 5.
        int position = helper.getAdapterPosition();
        TextView tvNumber = helper.getView(R.id.tvNumber);
        TextView tvName = helper.getView(R.id.tvName);
        tvNumber.setText(String.valueOf(position+1));
        tvName.setText(item.getPname());
    }
}
