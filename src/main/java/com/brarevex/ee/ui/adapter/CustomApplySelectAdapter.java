/*
 * Binds a list of approval-node beans to rows that each offer a default or a custom choice of
 * people, showing the node name and a comma-joined list of names. Taps change nothing here:
 * selectDefault, selectCustom and choosePeople only pass the row position to
 * OnAdapterClickListener, which is expected to update the beans and refresh the list.
 * setAdapterData must be given a non-null list before the RecyclerView binds, because getItemCount
 * and onBindViewHolder read mBeans directly. The list is kept by reference, so getAdapterData
 * returns the very list the caller passed in.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.customticket.bean.StanderNodeInfoVOList;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;

import java.util.List;

public class CustomApplySelectAdapter extends RecyclerView.Adapter<CustomApplySelectAdapter.Holder> {

    private final Context mContext;
    private List<StanderNodeInfoVOList> mBeans;
    private OnAdapterClickListener mOnAdapterClickListener;

    public CustomApplySelectAdapter(Context context) {
        mContext = context;
    }

    /**
     * Reports isStander "1" for the row, the value onBindViewHolder draws as the default choice.
     */
    private void selectDefault(int position, View view) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onChangeItemState(position, "1");
        }
    }

    /**
     * Reports "0", the only value onBindViewHolder reads as the custom choice.
     */
    private void selectCustom(int position, View view) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onChangeItemState(position, "0");
        }
    }

    /**
     * Joins the names with commas and no trailing separator, e.g. [A, B, C] gives "A,B,C" and [A]
     * gives "A"; a list that CollectionUtil.isEmpty reports as empty gives "".
     */
    private String getNameByList(List<String> list) {
        if (CollectionUtil.isEmpty(list)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (i == size - 1) {
                sb.append(list.get(i));
            } else {
                sb.append(list.get(i)).append(",");
            }
        }
        return sb.toString();
    }

    /**
     * The people picker is only requested while the row is in custom mode; in default mode a tap
     * on the name does nothing.
     */
    private void choosePeople(boolean isCustom, int position, View view) {
        if (mOnAdapterClickListener != null) {
            if (isCustom) {
                mOnAdapterClickListener.onChosePeople(position);
            }
        }
    }

    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        mOnAdapterClickListener = onAdapterClickListener;
    }

    @Override
    public int getItemCount() {
        // Reads mBeans directly, so setAdapterData must have been called with a non-null list
        // before the RecyclerView asks for the count.
        return mBeans.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_custom_apply_select_widget, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StanderNodeInfoVOList bean = mBeans.get(position);
        if (bean != null) {
            // isUpdate 0 locks the row by disabling both choice areas and the name field so they
            // don't react to taps; any other value enables them again, which matters because
            // holders are reused across rows.
            if (bean.getIsUpdate() == 0) {
                holder.mLlDefault.setEnabled(false);
                holder.mLlCustom.setEnabled(false);
                holder.mTvName.setEnabled(false);
            } else {
                holder.mLlDefault.setEnabled(true);
                holder.mLlCustom.setEnabled(true);
                holder.mTvName.setEnabled(true);
            }
            holder.mTvDepartmentName.setText(bean.getNname());
            // Only isStander "0" counts as custom; any other value, null included, is drawn as the
            // default choice.
            boolean isCustom = TextUtils.equals(bean.getIsStander(), "0");
            // The selected option gets the cl_02A2FD text colour and the xf_bt_select icon, the
            // other one gets gray text and the unselected icon, and the arrow shows only in custom
            // mode.
            holder.mTvDefault.setTextColor(ContextCompat.getColor(mContext, isCustom ? R.color.common_main_gray : R.color.cl_02A2FD));
            BackgroundUtil.setViewBackground(holder.mIvDefault, isCustom ? R.drawable.xf_bt_select_un : R.drawable.xf_bt_select);
            holder.mTvCustom.setTextColor(ContextCompat.getColor(mContext, isCustom ? R.color.cl_02A2FD : R.color.common_main_gray));
            BackgroundUtil.setViewBackground(holder.mIvCustom, isCustom ? R.drawable.xf_bt_select : R.drawable.xf_bt_select_un);
            holder.mIvArrow.setVisibility(isCustom ? View.VISIBLE : View.GONE);
            // Custom mode shows the chosen people or, while none are chosen, the bean's title;
            // default mode shows the standard people.
            if (isCustom) {
                String customNames = getNameByList(bean.getNewPname());
                holder.mTvName.setText(TextUtils.isEmpty(customNames) ? bean.getTitle() : customNames);
            } else {
                holder.mTvName.setText(getNameByList(bean.getStanderPname()));
            }
            // Each lambda captures the position at bind time and keeps reporting that index until
            // the row is bound again.
            holder.mLlDefault.setOnClickListener(view -> selectDefault(position, view));
            holder.mLlCustom.setOnClickListener(view -> selectCustom(position, view));
            holder.mTvName.setOnClickListener(view -> choosePeople(isCustom, position, view));
        }
    }

    public List<StanderNodeInfoVOList> getAdapterData() {
        return mBeans;
    }

    public void setAdapterData(List<StanderNodeInfoVOList> beans) {
        mBeans = beans;
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView mTvDepartmentName;
        ViewGroup mLlDefault;
        ImageView mIvDefault;
        TextView mTvDefault;
        ViewGroup mLlCustom;
        ImageView mIvCustom;
        TextView mTvCustom;
        TextView mTvName;
        ImageView mIvArrow;
        public Holder(View itemView) {
            super(itemView);
            mTvDepartmentName = itemView.findViewById(R.id.tv_apply_department_name);
            mLlDefault = itemView.findViewById(R.id.ll_apply_default);
            mIvDefault = itemView.findViewById(R.id.iv_apply_default);
            mTvDefault = itemView.findViewById(R.id.tv_apply_default);
            mLlCustom = itemView.findViewById(R.id.ll_apply_custom);
            mIvCustom = itemView.findViewById(R.id.iv_apply_custom);
            mTvCustom = itemView.findViewById(R.id.tv_apply_custom);
            mTvName = itemView.findViewById(R.id.tv_apply_author_name);
            mIvArrow = itemView.findViewById(R.id.iv_apply_author_arrow);
        }
    }

    public interface OnAdapterClickListener {
        // 选择默认人员或自定义
        void onChangeItemState(int index, String isStander);
        // 选择人员
        void onChosePeople(int index);
    }
}
