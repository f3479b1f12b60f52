/*
 * Shows one level of device categories for editing, each row with a name plus delete and modify
 * icons. Every tap is forwarded through the single OnAdapterClickListener. Tapping the name opens
 * the next level by passing the row's bean with its children, while the icons pass the bean with
 * its bind-time position. The adapter changes no data itself, so the listener's owner must edit
 * the list and refresh.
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
import com.brarevex.ee.modle.bean.DeviceCategoryBean;

import java.util.List;

public class DeviceChangeCategoryAdapter extends RecyclerView.Adapter<DeviceChangeCategoryAdapter.Holder> {

    private List<DeviceCategoryBean> mBeans;

    private OnAdapterClickListener mOnAdapterClickListener;

    public interface OnAdapterClickListener {

        /**
         * value is the tapped bean, and item is its children list, read at tap time.
         */
        void onClickText(DeviceCategoryBean value, List<DeviceCategoryBean> item);
        /**
         * position is the index from the bind that set the listener, not a fresh lookup.
         */
        void onClickDelete(int position, DeviceCategoryBean value);
        void onClickModify(int position, DeviceCategoryBean value);
    }


    /**
     * Keeps the list by reference and does not notify. getItemCount reads it, so it must be set
     * before the adapter is attached.
     */
    public void setAdapterData(List<DeviceCategoryBean> beans) {
        mBeans = beans;
    }

    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        mOnAdapterClickListener = listener;
    }

    private void dispatchTextClick(DeviceCategoryBean value, View view) {
        if (mOnAdapterClickListener != null) {
            // getChildren is read at the moment of the tap, so edits made to the bean after
            // binding are seen.
            mOnAdapterClickListener.onClickText(value, value.getChildren());
        }
    }

    private void dispatchDeleteClick(int position, DeviceCategoryBean value, View view) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onClickDelete(position, value);
        }
    }

    private void dispatchModifyClick(int position, DeviceCategoryBean value, View view) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onClickModify(position, value);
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
            // 查看下级
            holder.mTvName.setOnClickListener(view -> dispatchTextClick(bean, view));
            // 删除
            holder.mIvDelete.setOnClickListener(view -> dispatchDeleteClick(position, bean, view));
            // 修改
            holder.mIvModify.setOnClickListener(view -> dispatchModifyClick(position, bean, view));
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_device_change_category, parent, false);
        return new Holder(root);
    }

    static class Holder extends RecyclerView.ViewHolder {

        TextView mTvName;
        ImageView mIvDelete;
        ImageView mIvModify;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mIvDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            mIvModify = (ImageView) itemView.findViewById(R.id.iv_modify);
        }
    }
}
