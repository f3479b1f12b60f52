/*
 * Shows one row per hidden-danger result, inflated from adapter_accident_type, with the item's
 * name followed by a full-width colon and then its count.
 */
package com.brarevex.ee.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.response.DangerAnalysisResponse;

import java.util.List;

public class AccidentAdapter extends RecyclerView.Adapter<AccidentAdapter.Holder> {
    /**
     * Set only through setAdapterData, which stores the list as given without notifying the
     * adapter; getItemCount reads it directly, so a list must be set before the RecyclerView asks
     * for items, and the caller triggers any refresh.
     */
    private List<DangerAnalysisResponse.ObjectBean.HiddenResultDataBean> mBeans;

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    public void setAdapterData(List<DangerAnalysisResponse.ObjectBean.HiddenResultDataBean> beans) {
        mBeans = beans;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DangerAnalysisResponse.ObjectBean.HiddenResultDataBean bean = mBeans.get(position);
        // A null entry leaves whatever text the recycled holder showed before.
        if (bean != null) {
            holder.mTvName.setText(bean.getName() + "：");
            holder.mTvCount.setText(bean.getCount());
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_accident_type, parent, false);
        return new Holder(view);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvCount;

        public Holder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.accident_name);
            mTvCount = (TextView) itemView.findViewById(R.id.accident_count);
        }
    }

}
