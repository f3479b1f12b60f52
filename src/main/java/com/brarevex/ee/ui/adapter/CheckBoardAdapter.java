/*
 * Shows rows of a name, a count and one of two progress bars. A bean of type 1 gets the brown bar,
 * and any other type gets the red bar, filled to the bean's percent. setAdapterData must supply a
 * non-null list before the RecyclerView asks for the item count, since getItemCount reads it
 * directly.
 */
package com.brarevex.ee.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.CheckBoardBean;

import java.util.List;

public class CheckBoardAdapter extends RecyclerView.Adapter<CheckBoardAdapter.Holder> {
    private List<CheckBoardBean> mBeans;

    @Override
    public int getItemCount() {
        // Throws if no list has been set yet.
        return mBeans.size();
    }

    public void setAdapterData(List<CheckBoardBean> beans) {
        mBeans = beans;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CheckBoardBean bean = mBeans.get(position);
        // A null entry leaves the row as its previous bind left it.
        if (bean != null) {
            holder.mTvName.setText(bean.getName());
            holder.mTvCount.setText(bean.getCount());
            // Only type 1 selects brown, and 0, 2 or any other value selects red. Both bars'
            // visibility is set in each branch because a recycled holder may still show the other
            // bar.
            if (1 == bean.getType()) {
                holder.mPbBrown.setVisibility(View.VISIBLE);
                holder.mPbRed.setVisibility(View.GONE);
                // ProgressBar.setProgress clamps the value to the bar's range, so a percent above
                // the bar's maximum shows as full.
                holder.mPbBrown.setProgress(bean.getPercent());
            } else {
                holder.mPbBrown.setVisibility(View.GONE);
                holder.mPbRed.setVisibility(View.VISIBLE);
                holder.mPbRed.setProgress(bean.getPercent());
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_board, parent, false);
        return new Holder(view);
    }

    static class Holder extends RecyclerView.ViewHolder {

        TextView mTvName;
        ProgressBar mPbBrown;
        ProgressBar mPbRed;
        TextView mTvCount;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mPbBrown = itemView.findViewById(R.id.progress_bar_brown);
            mPbRed = itemView.findViewById(R.id.progress_bar_red);
            mTvCount = itemView.findViewById(R.id.tv_count);
        }
    }
}
