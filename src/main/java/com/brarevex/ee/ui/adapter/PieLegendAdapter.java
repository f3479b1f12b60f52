/*
 * A plain RecyclerView adapter for a pie-chart legend, where each row shows a colour swatch and a
 * name from one LegendBean. The list comes in through setAdapterData and is read directly by
 * getItemCount and onBindViewHolder.
 */
package com.brarevex.ee.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.LegendBean;

import java.util.List;

public class PieLegendAdapter extends RecyclerView.Adapter<PieLegendAdapter.PieLegendHolder> {
    /**
     * This starts null and is stored by reference. setAdapterData must run before the RecyclerView
     * first asks for a count, and callers must notify the adapter themselves afterwards.
     */
    private List<LegendBean> mBeans;

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    public void setAdapterData(List<LegendBean> beans) {
        this.mBeans = beans;
    }

    @Override
    public void onBindViewHolder(PieLegendHolder holder, int position) {
        LegendBean bean = mBeans.get(position);
        if (bean != null) {
            holder.mTvName.setText(bean.getName());
            // setBackgroundColor takes a colour value, so getColorId has to return a resolved ARGB
            // colour rather than a resource id.
            holder.mIvColor.setBackgroundColor(bean.getColorId());
        }
    }

    @Override
    public PieLegendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pie_legend_item, parent, false);
        return new PieLegendHolder(view);
    }

    static class PieLegendHolder extends RecyclerView.ViewHolder {
        ImageView mIvColor;
        TextView mTvName;

        public PieLegendHolder(View itemView) {
            super(itemView);
            mIvColor = (ImageView) itemView.findViewById(R.id.pie_legend_img);
            mTvName = (TextView) itemView.findViewById(R.id.pie_legend_text);
        }
    }
}
