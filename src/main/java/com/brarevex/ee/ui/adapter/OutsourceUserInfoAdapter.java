/*
 * Shows outsourced workers as rows giving each worker's name, company, certificate number and work
 * type. A tap on a whole row hands that row's bean to a listener the caller registers. The list
 * and the listener are both set from outside. The listener is read at click time, so it can be set
 * before or after binding.
 */
package com.brarevex.ee.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.response.OutsourceResponse;

import java.util.List;

public class OutsourceUserInfoAdapter extends RecyclerView.Adapter<OutsourceUserInfoAdapter.Holder> {

    private List<OutsourceResponse.ObjectBean> mBeans;

    private OnAdapterListener mOnAdapterListener;

    @Override
    public int getItemCount() {
        // Reads mBeans directly, so setAdapterData must run before the RecyclerView asks for the
        // count.
        return mBeans.size();
    }

    /**
     * Only replaces the reference; the caller must notify the adapter for the rows to change.
     */
    public void setAdapterData(List<OutsourceResponse.ObjectBean> beans){
        mBeans = beans;
    }

    public void setOnAdapterListener(OnAdapterListener onAdapterListener) {
        mOnAdapterListener = onAdapterListener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        OutsourceResponse.ObjectBean bean = mBeans.get(position);
        if (bean != null) {
            holder.tv_name.setText(bean.getName());
            holder.tv_enterprise_name.setText(bean.getCompanyName());
            holder.tv_work_num.setText(bean.getCertNo());
            holder.tv_work_type.setText(bean.getWorkType());
            // The lambda captures this row's bean, so rebinding a recycled view replaces the
            // listener with one for the new item.
            holder.itemView.setOnClickListener(v -> dispatchItemClick(bean, v));
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enterprise_outsource_user_info, parent, false);
        return new Holder(view);
    }

    /**
     * Clicks are dropped while no listener is registered. The view argument is not passed on.
     */
    private void dispatchItemClick(OutsourceResponse.ObjectBean bean, View view) {
        if (mOnAdapterListener != null) {
            mOnAdapterListener.onItemClick(bean);
        }
    }

    static class Holder extends RecyclerView.ViewHolder{

        TextView tv_name;

        TextView tv_enterprise_name;

        TextView tv_work_num;

        TextView tv_work_type;

        /**
         * Looks up each TextView once when the holder is created, so binding does not search the
         * view tree again.
         */
        public Holder(@NonNull View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_enterprise_name = view.findViewById(R.id.tv_enterprise_name);
            tv_work_num = view.findViewById(R.id.tv_work_num);
            tv_work_type = view.findViewById(R.id.tv_work_type);
        }
    }

    public interface OnAdapterListener{

        void onItemClick(OutsourceResponse.ObjectBean bean);
    }

}
