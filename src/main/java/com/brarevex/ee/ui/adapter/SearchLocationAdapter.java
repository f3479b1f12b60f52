/*
 * Plain RecyclerView adapter listing search results by user name. setAdapterData supplies the list
 * and setOnAdapterClickListener the click target. Each bound row sends a tap to the listener
 * together with its bean, and the divider is hidden under the last row.
 */
package com.brarevex.ee.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.response.SearchLocationResponse;

import java.util.List;

public class SearchLocationAdapter extends RecyclerView.Adapter<SearchLocationAdapter.Holder> {
    /**
     * Set by setAdapterData; getItemCount reads its size, so it has to be set before the
     * RecyclerView asks for items.
     */
    private List<SearchLocationResponse.ObjectBean> mBeans;

    public interface OnAdapterClickListener {
        void onItemClick(SearchLocationResponse.ObjectBean bean);
    }

    private OnAdapterClickListener mOnAdapterClickListener;

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    public void setAdapterData(List<SearchLocationResponse.ObjectBean> result) {
        // Keeps the given list itself; later reads in getItemCount and onBindViewHolder see
        // whatever that list holds then.
        mBeans = result;
    }

    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        mOnAdapterClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final SearchLocationResponse.ObjectBean bean = mBeans.get(position);
        // A null entry leaves the row unbound.
        if (bean != null) {
            holder.mTvName.setText(bean.getUserName());
            // Example: with 3 items, position 2 hides the divider while positions 0 and 1 show it.
            holder.mSplitView.setVisibility(position == mBeans.size() - 1 ? View.GONE : View.VISIBLE);
            // The lambda captures this row's bean, so a tap reports the item bound at that time.
            holder.itemView.setOnClickListener(v -> {dispatchItemClick(bean, v);});
        }
    }

    private void dispatchItemClick(SearchLocationResponse.ObjectBean bean, View view) {
        // With no listener set, taps are dropped.
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onItemClick(bean);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_search_location_name, parent, false);
        return new Holder(root);
    }

    /**
     * Holds the name and divider views, looked up once per inflated row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView mTvName;
        View mSplitView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mSplitView = itemView.findViewById(R.id.view_split);
        }
    }
}
