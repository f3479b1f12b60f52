/*
 * Shows one level of a device category tree. Each row can be selected or, when it has children,
 * opened to list the next level. Taps change no data here: dispatchSelect and dispatchLevelClick
 * forward them to the single OnAdapterClickListener, which must update the beans and refresh the
 * adapter. The list comes from setAdapterData and must be set before the RecyclerView asks for
 * items, since getItemCount reads it directly.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.DeviceCategoryBean;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;

import java.util.List;

public class DeviceCategoryAdapter extends RecyclerView.Adapter<DeviceCategoryAdapter.Holder> {

    private final Context mContext;
    private List<DeviceCategoryBean> mBeans;

    public DeviceCategoryAdapter(Context context) {
        mContext = context;
    }

    private OnAdapterClickListener mOnAdapterClickListener;

    public interface OnAdapterClickListener {

        /**
         * Receives the row index captured when that row was last bound.
         */
        void onClickSelect(int position);

        /**
         * Receives the row's child list and a title already prefixed with "> ".
         */
        void onClickLevel(List<DeviceCategoryBean> item, String title);
    }


    public void setAdapterData(List<DeviceCategoryBean> beans) {
        mBeans = beans;
    }

    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        mOnAdapterClickListener = listener;
    }

    /**
     * Calls are dropped silently while no listener is set.
     */
    private void dispatchSelect(int position, View view) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onClickSelect(position);
        }
    }

    private void dispatchLevelClick(List<DeviceCategoryBean> item, String title, View view) {
        if (mOnAdapterClickListener != null) {
            // A title "Pump" reaches the listener as "> Pump".
            mOnAdapterClickListener.onClickLevel(item, "> " + title);
        }
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DeviceCategoryBean bean = mBeans.get(position);
        if (bean != null) {
            String title = bean.getTypeName();
            holder.mTvName.setText(title);
            // 是否选中
            boolean select = bean.isSelected();
            BackgroundUtil.setViewBackground(holder.mIvSelect, select ? R.drawable.icon_device_selected : R.drawable.icon_device_unselected);
            // 是否有下级
            List<DeviceCategoryBean> item = bean.getChildren();
            // The whole content area selects the row, whether or not it has children. The position
            // is the bind-time index, so the adapter must be rebound after the list changes order.
            holder.mLlContent.setOnClickListener(view -> dispatchSelect(position, view));
            // A row with no children hides the level entry entirely, so only rows with a sub-level
            // offer a way down.
            if (CollectionUtil.isEmpty(item)) {
                holder.mLlLevel.setVisibility(View.GONE);
            } else {
                holder.mLlLevel.setVisibility(View.VISIBLE);
                if (select) {
                    // 存在下级并且选中,则灰色不可以点击
                    BackgroundUtil.setViewBackground(holder.mIvLevel, R.drawable.icon_device_level_gray);
                    holder.mTvLevel.setTextColor(ContextCompat.getColor(mContext, R.color.cl_9A9A9A));
                    // A listener from an earlier bind of this recycled view may still be attached;
                    // making the view non-clickable keeps touches from firing it.
                    holder.mLlLevel.setClickable(false);
                } else {
                    // 存在下级并且未选中,则蓝色可以点击向下查找
                    BackgroundUtil.setViewBackground(holder.mIvLevel, R.drawable.icon_device_level_blue);
                    holder.mTvLevel.setTextColor(ContextCompat.getColor(mContext, R.color.cl_3388FF));
                    // Clickable is restored because a previous selected bind may have turned it
                    // off.
                    holder.mLlLevel.setClickable(true);
                    holder.mLlLevel.setOnClickListener(view -> dispatchLevelClick(item, title, view));
                }
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_device_category, parent, false);
        return new Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder {

        ImageView mIvSelect;
        TextView mTvName;
        LinearLayout mLlContent;
        LinearLayout mLlLevel;
        ImageView mIvLevel;
        TextView mTvLevel;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvSelect = (ImageView) itemView.findViewById(R.id.iv_select);
            mTvName = (TextView) itemView.findViewById(R.id.tv_level_name);
            mLlContent = ((LinearLayout) itemView.findViewById(R.id.ll_content));
            mLlLevel = ((LinearLayout) itemView.findViewById(R.id.ll_level));
            mIvLevel = ((ImageView) itemView.findViewById(R.id.iv_level));
            mTvLevel = (TextView) itemView.findViewById(R.id.tv_level);
        }
    }
}
