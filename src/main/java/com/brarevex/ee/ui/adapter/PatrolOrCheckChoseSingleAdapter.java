/*
 * Binds one parent entry's list of selectable options to rows that show the option's name and a
 * selection icon. The icon is red when the option is selected and flagged as an exception, blue
 * when it is selected otherwise, and gray when it is unselected. The list comes in through
 * setAdapterData and is kept by reference. When editing is allowed, a row tap reports the parent
 * position and the row position to the listener and then redraws every row, so the listener is
 * expected to change the selection flags on those same beans.
 */
package com.brarevex.ee.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.PatrolInfoBean;
import com.brarevex.ee.utils.BackgroundUtil;

import java.util.List;

public class PatrolOrCheckChoseSingleAdapter extends RecyclerView.Adapter<PatrolOrCheckChoseSingleAdapter.Holder> {

    /**
     * Set only by setAdapterData, and getItemCount reads its size, so it must be set before the
     * adapter is attached to a RecyclerView.
     */
    private List<PatrolInfoBean.ItemBean.SelectBean> mBeans;
    private final boolean mCanEdit;
    private OnAdapterClickListener mOnAdapterClickListener;
    /**
     * Index of the parent entry this option list belongs to. It is passed back unchanged with
     * every click, so one listener can serve several of these adapters.
     */
    private final int mFatherPosition;

    public PatrolOrCheckChoseSingleAdapter(final boolean canEdit,final int fatherPosition) {
        this.mCanEdit = canEdit;
        this.mFatherPosition = fatherPosition;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patrol_chose_multi, parent, false);
        return new Holder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        final PatrolInfoBean.ItemBean.SelectBean selectBean = mBeans.get(position);
        if (selectBean != null) {
            final String content = selectBean.getName();
            holder.mTvName.setText(content);
            if (selectBean.isSelected()) {
                if (selectBean.isException()) {
                    BackgroundUtil.setViewBackground(holder.mIvSelect, R.drawable.icon_device_selected_red_y);
                } else {
                    BackgroundUtil.setViewBackground(holder.mIvSelect, R.drawable.icon_device_selected_blue_y);
                }
            } else {
                BackgroundUtil.setViewBackground(holder.mIvSelect, R.drawable.icon_device_unselect_gray_y);
            }
            holder.itemView.setOnClickListener(view -> handleItemClick(position, view));
        }
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    public void setAdapterData(final List<PatrolInfoBean.ItemBean.SelectBean> beans) {
        // This does not notify the view; the caller must call notifyDataSetChanged itself after
        // replacing the list.
        this.mBeans = beans;
    }

    public void setOnAdapterClickListener(final OnAdapterClickListener onAdapterClickListener) {
        this.mOnAdapterClickListener = onAdapterClickListener;
    }

    private void handleItemClick(final int position, final View view) {
        // Read-only adapters, and adapters with no listener, ignore taps and do not redraw.
        if (mCanEdit) {
            if (mOnAdapterClickListener != null) {
                mOnAdapterClickListener.onItemSingleClick(mFatherPosition, position);
                notifyDataSetChanged();
            }
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView mTvName;
        ImageView mIvSelect;

        public Holder(@NonNull final View itemView) {
            super(itemView);
            mIvSelect = itemView.findViewById(R.id.iv_select);
            mTvName = itemView.findViewById(R.id.iv_name);

        }
    }

    public interface OnAdapterClickListener {
        void onItemSingleClick(final int fatherPosition, final int position);
    }
}
