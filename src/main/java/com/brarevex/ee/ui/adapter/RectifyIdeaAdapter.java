/*
 * Shows a plain RecyclerView list of rectification advice entries, each with who added it, when,
 * and the advice text. The caller supplies the list through setAdapterData, and getItemCount and
 * onBindViewHolder read from that same reference. Rows are inflated from item_rectify_idea and
 * their views are injected in the Holder constructor.
 */
package com.brarevex.ee.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ThreeIllegalDetailBean;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class RectifyIdeaAdapter extends RecyclerView.Adapter<RectifyIdeaAdapter.Holder> {

    static class Holder extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.tv_content)
        TextView tv_content;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * bind.
     */
    private List<ThreeIllegalDetailBean.TvrRectifyAdviceListBean> mItems;

    @Override
    public int getItemCount() {
        // The count is taken through CollectionUtil.size rather than mItems.size(), which
        // onBindViewHolder relies on to only see positions below this count.
        return CollectionUtil.size(mItems);
    }

    /**
     * No notify call is made here, so the caller must call notifyDataSetChanged after setting new
     * data for the list to redraw.
     */
    public void setAdapterData(List<ThreeIllegalDetailBean.TvrRectifyAdviceListBean> items) {
        mItems = items;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ThreeIllegalDetailBean.TvrRectifyAdviceListBean bean = mItems.get(position);
        // A null entry returns early, leaving whatever text the recycled holder showed before.
        if (bean == null) {
            return;
        }
        // Each line is a fixed label (added time, added by, rectification advice) with the value
        // appended directly.
        holder.tv_time.setText("添加时间："+bean.getCreateTime());
        holder.tv_name.setText("添加人："+bean.getOperUserName());
        holder.tv_content.setText("整改意见："+bean.getOperContent());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rectify_idea, parent, false);
        return new Holder(view);
    }
}
