/*
 * Shows each plan category as a row with its name, its count and a nested RecyclerView of its plan
 * entries. Each bind builds a NewGridPlanChildAdapter for the entries and forwards a tap on an
 * entry to the registered OnExpandListChildChickListener as a group and child position pair.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.NewGridPlan;

import java.util.List;

public class NewGridPlanAdapter extends BaseQuickAdapter<NewGridPlan.ObjectBean, BaseViewHolder> {

    /**
     * Overwritten on every bind with that row's position, so it only holds the last bound row; the
     * click handler below does not read it.
     */
    private int groupPosition;

    private Context mContext;

    /**
     * Must be set before any entry is tapped, since the click handler calls it with no null check.
     */
    private OnExpandListChildChickListener mOnExpandListChildChickListener;

    public NewGridPlanAdapter(@Nullable List<NewGridPlan.ObjectBean> data, Context mContext) {
        super(R.layout.item_new_grid_plan, data);
        this.mContext = mContext;
    }

    public interface OnExpandListChildChickListener {
        void OnListChildItemChickListener(int groupPosition, int childPosition);
    }

    public void setOnExpandListChildChickListener(OnExpandListChildChickListener mOnExpandListChildChickListener) {
        this.mOnExpandListChildChickListener = mOnExpandListChildChickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGridPlan.ObjectBean item) {
        groupPosition = helper.getAdapterPosition();
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvNumber = helper.getView(R.id.tvNumber);
        ImageView ivArrow = helper.getView(R.id.ivArrow);
        LinearLayout llLayout = helper.getView(R.id.NGPllLayout);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        tvName.setText(item.getCate());
        tvNumber.setText("" + item.getNumber());
        llLayout.getLayoutParams();
        // A new child adapter and layout manager are created on every bind, so a reused row shows
        // the current item's entries.
        BaseQuickAdapter adapter = new NewGridPlanChildAdapter(item.getGdPlanList());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The group position is read at tap time rather than captured at bind time, so it
                // follows rows that have moved since the bind.
                mOnExpandListChildChickListener.OnListChildItemChickListener(helper.getAdapterPosition(), position);
            }
        });
    }

}
