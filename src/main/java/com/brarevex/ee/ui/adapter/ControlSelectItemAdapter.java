/*
 * Shows the selectable chips of one filter section inside its parent row and colours each chip by
 * its selected flag. A tap reports the chip's stored parent index and its position to the
 * listener. After that, every chip is redrawn, so any flags changed in response appear.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ControlSelectBean;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

/**
 * Type3 类型 Item 的 RecyclerView Adapter
 */
public class ControlSelectItemAdapter extends RecyclerView.Adapter<ControlSelectItemAdapter.Holder> {

    private final Context mContext;

    /**
     * Held by reference and never notified on when set, so it must be set before the adapter is
     * attached or followed by a refresh.
     */
    private List<ControlSelectBean.Item> mItems;
    private OnAdapterClickListener mOnAdapterClickListener;

    public ControlSelectItemAdapter(Context context) {
        mContext = context;
    }

    static class Holder extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.iv_name)
        TextView iv_name;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(mItems);
    }

    public void setAdapterData(List<ControlSelectBean.Item> items) {
        mItems = items;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ControlSelectBean.Item item = mItems.get(position);
        boolean isSelected = item.isSelected();

        holder.iv_name.setText(item.getName());
        // Selected chips get the blue text colour and outlined background, and others get the gray
        // pair. Both branches set colour and background, so a recycled holder never keeps the
        // previous look.
        if (isSelected) {
            holder.iv_name.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
            BackgroundUtil.setViewBackground(holder.iv_name, R.drawable.bg_rec_solid_blue_stroke_blue_radius_dp50);
        } else {
            holder.iv_name.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            BackgroundUtil.setViewBackground(holder.iv_name, R.drawable.bg_rec_corner_dp50_gray);
        }
        // The position captured at bind time is reported as the child index.
        holder.itemView.setOnClickListener(v -> onItemClicked(item, position, v));
    }

    private void onItemClicked(ControlSelectBean.Item item, int position, View v) {
        if (mOnAdapterClickListener != null) {
            // The parent index comes from the item, not from this adapter, so each item must carry
            // its section's index.
            mOnAdapterClickListener.onItemClick(item.getFatherPosition(), position);
            // The redraw runs only when a listener is set; with none, a tap changes nothing.
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_control_select_text, parent, false));
    }

    public interface OnAdapterClickListener {
        void onItemClick(int fatherPosition, int childPosition);
    }

    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        mOnAdapterClickListener = onAdapterClickListener;
    }

}
