/*
 * Shows a read-only list of check people, one row each with a name, a count in a disabled EditText
 * and a separator under every row except the last. The caller hands over the list with
 * setAdapterData. The adapter keeps that same list and reads it on every getItemCount and bind. So
 * the list must be set before the RecyclerView asks for items, and changes to it show only after a
 * notify call.
 */
package com.brarevex.ee.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.customticket.bean.CustomCheckPersonBean;

import java.util.List;

public class CustomWorkCheckOnlyAdapter extends RecyclerView.Adapter<CustomWorkCheckOnlyAdapter.Holder> {

    private List<CustomCheckPersonBean> mBeans;

    /**
     * Stores the reference as given and triggers no refresh by itself.
     */
    public void setAdapterData(List<CustomCheckPersonBean> beans) {
        mBeans = beans;
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, @SuppressLint("RecyclerView") int position) {
        CustomCheckPersonBean bean = mBeans.get(position);
        if (bean != null) {
            holder.mTvName.setText(bean.getName());
            Integer times = bean.getTimes();
            // A count of 5 becomes "5"; a null count leaves the field empty rather than showing
            // any text.
            String countText = "";
            if (times != null) {
                countText += times;
            }
            holder.mEtCount.setText(countText);
            // 只读
            holder.mEtCount.setEnabled(false);
            // 最后一项不显示分隔符
            boolean isLast = position == mBeans.size() - 1;
            holder.mViewSplit.setVisibility(isLast ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_custom_work_check_only, parent, false);
        return new Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder {

        TextView mTvName;
        EditText mEtCount;
        View mViewSplit;

        public Holder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_work_check_name);
            mEtCount = (EditText) itemView.findViewById(R.id.et_work_check_count);
            mViewSplit = itemView.findViewById(R.id.view_work_check_split);
        }
    }
}
