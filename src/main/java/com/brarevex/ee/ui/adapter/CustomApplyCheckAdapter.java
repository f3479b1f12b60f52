/*
 * Lists approval nodes. Each row offers a choice between two approver options plus a line of
 * approver names. For each row, whether isStander is "0" decides which option is highlighted,
 * whether the arrow shows, which name list is joined into the text, and whether tapping the names
 * asks for the picker. Taps on the options and names only call the OnAdapterClickListener with the
 * row position. The adapter never changes the beans itself, so a new state appears only after the
 * data is changed and bound again.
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

public class CustomApplyCheckAdapter extends RecyclerView.Adapter<CustomApplyCheckAdapter.Holder> {

    private final Context mContext;

    /**
     * Held by reference; getItemCount reads its size directly, so it must be set before the
     * adapter is attached.
     */
    private List<StanderNodeInfoVOList> mBeans;
    private OnAdapterClickListener mOnAdapterClickListener;

    public CustomApplyCheckAdapter(Context context) {
        mContext = context;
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

        public Holder(View view) {
            super(view);
            mTvDepartmentName = view.findViewById(R.id.tv_apply_department_name);
            mLlDefault = view.findViewById(R.id.ll_apply_default);
            mIvDefault = view.findViewById(R.id.iv_apply_default);
            mTvDefault = view.findViewById(R.id.tv_apply_default);
            mLlCustom = view.findViewById(R.id.ll_apply_custom);
            mIvCustom = view.findViewById(R.id.iv_apply_custom);
            mTvCustom = view.findViewById(R.id.tv_apply_custom);
            mTvName = view.findViewById(R.id.tv_apply_author_name);
            mIvArrow = view.findViewById(R.id.iv_apply_author_arrow);
        }
    }

    /**
     * Returns the same list that was set, so callers read and edit the live rows.
     */
    public List<StanderNodeInfoVOList> getAdapterData() {
        return mBeans;
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    /**
     * Requests isStander "1". That state binds with the option in mLlDefault highlighted and the
     * name line not tappable.
     */
    private void onDefaultStateClicked(int index, View view) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onChangeItemState(index, "1");
        }
    }

    /**
     * Requests isStander "0". That state binds with the custom option highlighted, the arrow shown
     * and the name line tappable.
     */
    private void onCustomStateClicked(int index, View view) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onChangeItemState(index, "0");
        }
    }

    /**
     * Joins names with commas and no spaces: ["A","B","C"] gives "A,B,C" and ["A"] gives "A"; a
     * null or empty list gives "".
     */
    private String getNameByList(List<String> newPnames) {
        if (CollectionUtil.isEmpty(newPnames)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int size = newPnames.size();
        for (int i = 0; i < size; i++) {
            String name = newPnames.get(i);
            if (i == size - 1) {
                builder.append(name);
            } else {
                builder.append(name).append(",");
            }
        }
        return builder.toString();
    }

    private void onPeopleClicked(boolean isCustom, int position, View v) {
        // Only rows bound with isStander "0" ask for the picker; taps on other rows' name lines
        // are ignored.
        if (mOnAdapterClickListener != null && isCustom) {
            mOnAdapterClickListener.onChosePeople(position);
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        StanderNodeInfoVOList bean = mBeans.get(position);
        if (bean != null) {
            holder.mTvDepartmentName.setText(bean.getNname());
            // True only when isStander is exactly "0"; null or any other value counts as false.
            boolean isDefault = TextUtils.equals(bean.getIsStander(), "0");
            // The two options always get opposite looks. When isDefault is true, mTvCustom and
            // mIvCustom get the highlight colour and selected icon and the mLlDefault pair gets
            // the gray, unselected look; otherwise the reverse.
            holder.mTvDefault.setTextColor(ContextCompat.getColor(mContext,
                    isDefault ? R.color.common_main_gray : R.color.cl_02A2FD));
            BackgroundUtil.setViewBackground(holder.mIvDefault,
                    isDefault ? R.drawable.xf_bt_select_un : R.drawable.xf_bt_select);

            holder.mTvCustom.setTextColor(ContextCompat.getColor(mContext,
                    isDefault ? R.color.cl_02A2FD : R.color.common_main_gray));
            BackgroundUtil.setViewBackground(holder.mIvCustom,
                    isDefault ? R.drawable.xf_bt_select : R.drawable.xf_bt_select_un);
            holder.mIvArrow.setVisibility(isDefault ? View.VISIBLE : View.GONE);

            // In the "0" state the names come from getNewPname, with placeholder text when the
            // joined result is empty. Otherwise they come from getStanderPname with no
            // placeholder, so an empty list leaves the line blank.
            if (isDefault) {
                String nameByList = getNameByList(bean.getNewPname());
                holder.mTvName.setText(TextUtils.isEmpty(nameByList) ? "请选择" : nameByList);
            } else {
                holder.mTvName.setText(getNameByList(bean.getStanderPname()));
            }

            // Listeners capture the bind-time position and are replaced on every bind, so a
            // recycled holder reports its current row.
            holder.mLlDefault.setOnClickListener(v -> onDefaultStateClicked(position, v));
            holder.mLlCustom.setOnClickListener(v -> onCustomStateClicked(position, v));
            holder.mTvName.setOnClickListener(v -> onPeopleClicked(isDefault, position, v));
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_custom_apply_select_widget, parent, false));
    }

    public void setAdapterData(List<StanderNodeInfoVOList> beans) {
        mBeans = beans;
    }

    public interface OnAdapterClickListener {
        void onChosePeople(int position);

        void onChangeItemState(int index, String isStander);
    }

    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        mOnAdapterClickListener = onAdapterClickListener;
    }

}
