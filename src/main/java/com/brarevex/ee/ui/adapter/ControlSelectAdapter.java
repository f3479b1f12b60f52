/*
 * Drives a filter panel made of several sections: each ControlSelectBean's item type picks one of
 * five row layouts. Every tap becomes a call on a single OnAdapterClickListener, which receives
 * the bean's own index rather than the row position. Title rows show text and time rows show start
 * and end values. Chip rows host a nested ControlSelectItemAdapter whose taps come back through
 * this class, person rows show or hide the chosen name, and the footer row offers reset and
 * confirm. The adapter never edits beans itself, so a changed bean shows only after it is bound
 * again, for example through setAdapterData with isDataUpdate true.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ControlSelectBean;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class ControlSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ControlSelectItemAdapter.OnAdapterClickListener {

    /**
     * Passed to each nested chip adapter, which uses it for colour lookups.
     */
    private final Context mContext;

    /**
     * Rows in display order, held by reference as given to setAdapterData, so edits the caller
     * makes to the same list are read on the next bind.
     */
    private List<ControlSelectBean> mBeans;
    /**
     * Null until set; every click handler checks it and does nothing while it is null.
     */
    private OnAdapterClickListener mOnAdapterClickListener;

    public ControlSelectAdapter(Context context) {
        mContext = context;
    }

    /**
     * Title-only row, created for view type 1.
     */
    static class Type1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;

        public Type1(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Time range row, created for view type 2, with separate start and end fields.
     */
    static class Type2 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_start)
        TextView tv_start;
        @ViewInject(id = R.id.tv_end)
        TextView tv_end;

        public Type2(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Row that hosts a nested list of selectable chips, created for view type 3.
     */
    static class Type3 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.recycler_view)
        RecyclerView recycler_view;

        public Type3(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
    /**
     * Person row, created for view type 4: fl_content is the tap area for picking someone and
     * tv_cancel clears the current pick.
     */
    static class Type4 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_tip)
        TextView tv_tip;
        @ViewInject(id = R.id.fl_content)
        FrameLayout fl_content;

        @ViewInject(id = R.id.tv_cancel)
        TextView tv_cancel;

        public Type4(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Footer row with reset and confirm buttons; created for view type 5 and for any other value
     * not matched by 1 to 4.
     */
    static class Type5 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_reset)
        TextView tv_reset;
        @ViewInject(id = R.id.tv_confirm)
        TextView tv_confirm;

        public Type5(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // getItemViewType and onBindViewHolder index the same list, so they only run for positions
        // below this count.
        return CollectionUtil.size(mBeans);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's item type becomes, unchanged, the viewType given to onCreateViewHolder; for
        // example 2 selects the time row.
        return mBeans.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ControlSelectBean bean = mBeans.get(position);
        if (holder instanceof Type1) {
            ((Type1) holder).tv_title.setText(bean.getTitle());
        } else if (holder instanceof Type2) {
            Type2 type2 = ((Type2) holder);
            String start = bean.getStartTime();
            // A null or empty time shows placeholder text instead of a value.
            type2.tv_start.setText(TextUtils.isEmpty(start) ? "开始时间" : start);
            String end = bean.getEndTime();
            type2.tv_end.setText(TextUtils.isEmpty(end) ? "结束时间" : end);

            // Listeners are reassigned on every bind, so a recycled holder reports the bean it
            // shows now and not one it showed before.
            type2.tv_start.setOnClickListener(v -> onStartTimeClicked(bean, v));
            type2.tv_end.setOnClickListener(v -> onEndTimeClicked(bean, v));
        } else if (holder instanceof Type3) {
            Type3 type3 = ((Type3) holder);
            List<ControlSelectBean.Item> items = bean.getItems();
            // A new child adapter is built on each bind. Its data is set before it is attached, so
            // the nested list reads it on attach even though the child's setAdapterData does not
            // notify.
            ControlSelectItemAdapter adapter = new ControlSelectItemAdapter(mContext);
            adapter.setAdapterData(items);
            type3.recycler_view.setAdapter(adapter);
            adapter.setOnAdapterClickListener(this);
        } else if (holder instanceof Type4) {
            Type4 type4 = (Type4) holder;
            type4.tv_title.setText(bean.getTitle());
            // Visibility is set in both branches because a recycled holder keeps whatever its last
            // bean left. Selected shows the name and cancel button; not selected shows only the
            // tip.
            if (bean.isSelected()) {
                type4.tv_name.setVisibility(View.VISIBLE);
                type4.tv_cancel.setVisibility(View.VISIBLE);
                type4.tv_tip.setVisibility(View.GONE);

                type4.tv_name.setText(bean.getName());
                type4.tv_cancel.setOnClickListener(v -> onUserCancelClicked(bean, v));
            } else {
                type4.tv_name.setVisibility(View.GONE);
                type4.tv_cancel.setVisibility(View.GONE);
                type4.tv_tip.setVisibility(View.VISIBLE);
            }
            // Tapping the content area always reports a pick (false), whether or not someone is
            // already chosen; the cancel button reports true.
            type4.fl_content.setOnClickListener(v -> onUserPickClicked(bean, v));
        } else if (holder instanceof Type5) {
            Type5 type5 = (Type5) holder;
            type5.tv_reset.setOnClickListener(v -> onResetClicked(v));
            type5.tv_confirm.setOnClickListener(v -> onConfirmClicked(v));
        }
    }

    /**
     * Passes bean.getIndex(), not the adapter position, so the listener gets whatever index the
     * bean carries.
     */
    private void onStartTimeClicked(ControlSelectBean bean, View v) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onClickSelectTime(bean.getIndex(), true);
        }
    }

    private void onEndTimeClicked(ControlSelectBean bean, View v) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onClickSelectTime(bean.getIndex(), false);
        }
    }

    private void onUserCancelClicked(ControlSelectBean bean, View v) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onClickSelectUser(bean.getIndex(), true);
        }
    }

    private void onUserPickClicked(ControlSelectBean bean, View v) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onClickSelectUser(bean.getIndex(), false);
        }
    }

    /**
     * Reset and confirm carry no index: false means reset and true means confirm.
     */
    private void onResetClicked(View v) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onClickBottom(false);
        }
    }

    private void onConfirmClicked(View v) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onClickBottom(true);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        // Values 1 to 4 pick their own layouts. Every other value, such as 0 or 5, falls to the
        // footer layout, so a bean with an unknown item type still renders as a footer.
        switch (viewType) {
            case 1: {
                holder = new Type1(LayoutInflater.from(context).inflate(R.layout.item_control_select_type1, parent, false));
                break;
            }
            case 2: {
                holder = new Type2(LayoutInflater.from(context).inflate(R.layout.item_control_select_type2, parent, false));
                break;
            }
            case 3: {
                holder = new Type3(LayoutInflater.from(context).inflate(R.layout.item_control_select_type3, parent, false));
                break;
            }
            case 4: {
                holder = new Type4(LayoutInflater.from(context).inflate(R.layout.item_control_select_type4, parent, false));
                break;
            }
            default: {
                holder = new Type5(LayoutInflater.from(context).inflate(R.layout.item_control_select_type5, parent, false));
            }
        }
        return holder;
    }

    @Override
    public void onItemClick(int fatherPosition, int childPosition) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onClickChildren(fatherPosition, childPosition);
        }
    }

    /**
     * With isDataUpdate false the list is only stored and no redraw is asked for, so the change
     * shows on the next bind; passing true refreshes at once.
     */
    public void setAdapterData(List<ControlSelectBean> beans, boolean isDataUpdate) {
        mBeans = beans;
        if (isDataUpdate) {
            notifyDataSetChanged();
        }
    }

    /**
     * fatherPosition values are bean indexes. For onClickSelectUser, true means cancel and false
     * means pick.
     */
    public interface OnAdapterClickListener {
        void onClickSelectTime(int fatherPosition, boolean isStartTime);

        void onClickSelectUser(int fatherPosition, boolean isSelected);

        void onClickChildren(int fatherPosition, int childrenPosition);

        void onClickBottom(boolean isConfirm);
    }

    public void setOnAdapterClickListener(OnAdapterClickListener onAdapterClickListener) {
        mOnAdapterClickListener = onAdapterClickListener;
    }

}
