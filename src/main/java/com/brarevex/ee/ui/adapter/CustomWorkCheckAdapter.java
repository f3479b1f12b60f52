/*
 * Edits a list of check-person beans, each row showing a name, an editable count and a delete
 * control. Name taps, delete taps and every change to the count text are passed by row position to
 * OnAdapterClickListener; the adapter never writes the count back into the bean itself.
 * setAdapterData supplies both the list and checkType, and must be called with a non-null list
 * before the RecyclerView queries the count.
 */
package com.brarevex.ee.ui.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.customticket.bean.CustomCheckPersonBean;

import java.util.List;

/**
 * 检查人员列表
 */
public class CustomWorkCheckAdapter extends RecyclerView.Adapter<CustomWorkCheckAdapter.Holder> {

    private List<CustomCheckPersonBean> mBeans;
    private OnAdapterClickListener mOnAdapterClickListener;
    private int checkType;

    private void onSelectPersonClick(int position, View view) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onSelectPeople(position);
        }
    }

    private void onDeleteClick(int position, View view) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onDelete(position);
        }
    }

    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        mOnAdapterClickListener = onAdapterClickListener;
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_custom_work_check, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, @SuppressLint("RecyclerView") int position) {
        CustomCheckPersonBean bean = mBeans.get(position);
        // checkType 2 makes the row read-only by disabling the name and count fields and hiding
        // the delete control.
        if (checkType == 2){
            holder.mTvName.setEnabled(false);
            holder.mEtCount.setEnabled(false);
            holder.mVgDelete.setVisibility(View.GONE);
        }
        if (bean != null) {
            holder.mTvName.setText(bean.getName());
            // The split line is hidden only under the last row.
            boolean isLast = position == mBeans.size() - 1;
            holder.mViewSplit.setVisibility(isLast ? View.GONE: View.VISIBLE);
            holder.mTvName.setOnClickListener(view -> onSelectPersonClick(position, view));
            // The watcher from this holder's previous bind is kept in the EditText's tag and
            // removed first; otherwise the setText below would fire it and report this row's text
            // under the old row's position.
            if (holder.mEtCount.getTag() != null && holder.mEtCount.getTag() instanceof TextWatcher) {
                holder.mEtCount.removeTextChangedListener((TextWatcher) holder.mEtCount.getTag());
                holder.mEtCount.clearFocus();
            }
            // A null count shows an empty field; for example, times 3 shows "3".
            Integer times = bean.getTimes();
            String countText = "";
            if (times != null) {
                countText = countText + times;
            }
            holder.mEtCount.setText(countText);
            TextWatcher tw = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Reports the trimmed text on every edit, so clearing the field sends an empty
                // string.
                @Override
                public void afterTextChanged(Editable s) {
                    if (mOnAdapterClickListener != null) {
                        mOnAdapterClickListener.onInputCount(position, holder.mEtCount.getText().toString().trim());
                    }
                }
            };
            // The new watcher is added only after setText, so binding itself doesn't trigger
            // onInputCount, and it is stored in the tag to be removed on the next bind.
            holder.mEtCount.addTextChangedListener(tw);
            holder.mEtCount.setTag(tw);
            holder.mVgDelete.setOnClickListener(view -> onDeleteClick(position, view));
        }
    }

    public void setAdapterData(List<CustomCheckPersonBean> beans,int checkTypes) {
        mBeans = beans;
        checkType = checkTypes;
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView mTvName;
        View mViewSplit;
        EditText mEtCount;
        ViewGroup mVgDelete;
        public Holder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_work_check_name);
            mEtCount = itemView.findViewById(R.id.et_work_check_count);
            mVgDelete = itemView.findViewById(R.id.fl_work_check_delete);
            mViewSplit = itemView.findViewById(R.id.view_work_check_split);
        }
    }

    public interface OnAdapterClickListener {
        // 删除
        void onDelete(int index);

        // 选择人员
        void onSelectPeople(int index);

        void onInputCount(int position, String count);
    }
}
