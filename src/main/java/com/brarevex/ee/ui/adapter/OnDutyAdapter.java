/*
 * Shows a list of duty cycle entries, each row with a name, a selection dot, an expand/collapse
 * toggle and a nested list of shift items. The owner supplies beans through setAdapterData and a
 * listener through setOnAdapterClickListener. Taps on the toggle or dot only forward the bound
 * position to that listener; the adapter never changes a bean's selected or opened flags itself.
 * The owner must update the beans and refresh the adapter for a change to show. onBindViewHolder
 * reads those flags and calls setItemData, which rebuilds the nested rows.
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
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.CycleViewListBean;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class OnDutyAdapter extends RecyclerView.Adapter<OnDutyAdapter.Holder> {

    /**
     * Held by reference, not copied, and may be null until setAdapterData is called.
     */
    private List<CycleViewListBean> mBeans;
    private final Context mContext;
    /**
     * Optional; while it is null, both dispatch methods drop taps on the toggle and the dot.
     */
    private OnAdapterClickListener mOnAdapterClickListener;

    public OnDutyAdapter(Context context) {
        this.mContext = context;
    }

    private void dispatchOpenClick(int position, View v) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onClickOpen(position);
        }
    }

    private void dispatchSelectClick(int position, View v) {
        if (mOnAdapterClickListener != null) {
            mOnAdapterClickListener.onClickSelect(position);
        }
    }

    /**
     * Rows are cleared first, so a recycled holder keeps none of the previous bean's rows, then
     * rebuilt when the bean has items. Null items are skipped.
     */
    private void setItemData(Holder holder, CycleViewListBean bean) {
        List<CycleViewListBean.TsbCycleItemListBean> list = bean.getTsbCycleItemList();
        holder.ll_ban_ci.removeAllViews();
        if (CollectionUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                CycleViewListBean.TsbCycleItemListBean cycleItem = list.get(i);
                if (cycleItem != null) {
                    // Inflated with a null parent, so the view is attached only by the addView
                    // call below.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_on_duty_type2, null);
                    TextView tv_name = view.findViewById(R.id.tv_name);
                    // Example: name "A", stime "08:00" and etime "17:00" give "A 08:00-17:00"; an
                    // isNextDay value of exactly 1 then appends "(次日)".
                    String text = cycleItem.getItemName() + " " + cycleItem.getStime() + "-" + cycleItem.getEtime();
                    if (cycleItem.getIsNextDay() == 1) {
                        text = text + "(次日)";
                    }
                    tv_name.setText(text);
                    holder.ll_ban_ci.addView(view);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the stored list, but the screen changes only after the caller notifies
        // the adapter.
        return CollectionUtil.size(mBeans);
    }

    /**
     * Only swaps the reference and notifies nothing, so the caller must call notifyDataSetChanged
     * or a similar method afterwards.
     */
    public void setAdapterData(List<CycleViewListBean> beans) {
        this.mBeans = beans;
    }

    public void setOnAdapterClickListener(OnAdapterClickListener listener) {
        this.mOnAdapterClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CycleViewListBean bean = mBeans.get(position);
        if (bean != null) {
            holder.tv_bc_name.setText(bean.getCname());
            boolean isSelected = bean.isSelected();
            BackgroundUtil.setViewBackground(holder.iv_select, isSelected ? R.drawable.ic_oval_blue : R.drawable.ic_oval_grey);

            // The lambda captures the bind-time position; each bind replaces the listener, so a
            // recycled holder reports its current position.
            holder.tv_close_open.setOnClickListener(v -> dispatchOpenClick(position, v));

            boolean isOpen = bean.isOpened();
            // The selected state is the inverse of opened: a collapsed row has a selected toggle
            // with the "展开" text, an open row an unselected one with "收起".
            holder.tv_close_open.setSelected(!isOpen);
            holder.tv_close_open.setText(isOpen ? "收起" : "展开");
            holder.ll_ban_ci.setVisibility(isOpen ? View.VISIBLE : View.GONE);

            // The divider is hidden only on the last row; with 3 beans, position 2 has none and
            // positions 0 and 1 show it.
            holder.view_split.setVisibility(position == mBeans.size() - 1 ? View.GONE : View.VISIBLE);

            // Nested rows are rebuilt even for collapsed beans, where ll_ban_ci is GONE.
            setItemData(holder, bean);

            holder.iv_select.setOnClickListener(v -> dispatchSelectClick(position, v));
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_on_duty_type1, parent, false);
        return new Holder(view);
    }

    /**
     * Both callbacks receive the position captured when the row was last bound.
     */
    public interface OnAdapterClickListener {
        void onClickOpen(int position);

        void onClickSelect(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.iv_select)
        ImageView iv_select;
        @ViewInject(id = R.id.tv_bc_name)
        TextView tv_bc_name;
        @ViewInject(id = R.id.tv_close_open)
        TextView tv_close_open;
        @ViewInject(id = R.id.ll_ban_ci)
        LinearLayout ll_ban_ci;
        @ViewInject(id = R.id.view_split)
        View view_split;


        /**
         * ViewInjectUtil fills the annotated fields from itemView here, so they are set before
         * onBindViewHolder uses them.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
