/*
 * Shows the options of one multi-choice checklist item as a nested list. Each option is drawn grey
 * when unselected, blue when selected, or red when selected and flagged as an exception. The outer
 * row position given at construction is kept so that a tap reports both the checklist row and the
 * option to the listener, which PatrolOrCheckAdapter forwards to its own host. setAdapterData must
 * be called before the list is attached, and this adapter never changes the selection itself.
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

public class PatrolOrCheckChoseMultiAdapter extends RecyclerView.Adapter<PatrolOrCheckChoseMultiAdapter.Holder> {

    private List<PatrolInfoBean.ItemBean.SelectBean> mBeans;
    private OnAdapterClickListener mOnAdapterClickListener;
    /**
     * Position of the owning checklist row, fixed when the adapter is built for that bind.
     */
    private final int mFatherPosition;
    /**
     * When false, taps are ignored and the row is not redrawn.
     */
    private final boolean mCanEdit;

    public PatrolOrCheckChoseMultiAdapter(boolean canEdit,int fatherPosition) {
        this.mCanEdit = canEdit;
        this.mFatherPosition = fatherPosition;
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView mIvSelect;
        TextView mTvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvSelect = itemView.findViewById(R.id.iv_select);
            mTvName = itemView.findViewById(R.id.iv_name);
        }
    }

    /**
     * A tap reaches the listener only if editing is allowed and a listener is set.
     * notifyItemChanged then rebinds the row so it redraws from the bean's current selected and
     * exception flags, which is how any change the listener makes to the bean becomes visible.
     */
    private void onSelectClick(int position,View v) {
        if (mCanEdit) {
            if (mOnAdapterClickListener != null) {
                mOnAdapterClickListener.onItemMultiClick(mFatherPosition,position);
                notifyItemChanged(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list from setAdapterData.
        return mBeans.size();
    }

    public interface OnAdapterClickListener {
        void onItemMultiClick(int fatherPosition, int position);
    }

    public void setAdapterData(List<PatrolInfoBean.ItemBean.SelectBean> beans) {
        this.mBeans = beans;
    }

    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        this.mOnAdapterClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PatrolInfoBean.ItemBean.SelectBean selectBean = mBeans.get(position);
        if (selectBean != null) {
            holder.mTvName.setText(selectBean.getName());
            //选中
            if (selectBean.isSelected()) {
                // The exception flag matters only for a selected option; an unselected option is
                // always grey.
                if (selectBean.isException()) {
                    BackgroundUtil.setViewBackground(holder.mIvSelect, R.drawable.icon_device_selected_red_f);
                } else {
                    BackgroundUtil.setViewBackground(holder.mIvSelect, R.drawable.icon_device_selected_blue_f);
                }
            } else {
                BackgroundUtil.setViewBackground(holder.mIvSelect, R.drawable.icon_device_unselect_gray_f);
            }
            //事件
            holder.itemView.setOnClickListener(v -> onSelectClick(position,v));
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patrol_chose_multi, parent, false));
    }
}
