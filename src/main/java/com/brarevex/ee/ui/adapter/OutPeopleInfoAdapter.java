/*
 * Binds a list of outside people to rows, showing each person's organisation name and user name.
 * The list reference is replaced through setAdapterData. getItemCount and onBindViewHolder both
 * read that same field, so the row count and the bound items always come from one list.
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

public class OutPeopleInfoAdapter extends RecyclerView.Adapter<OutPeopleInfoAdapter.Holder> {

    private List<ThreeIllegalDetailBean.OutUserListBean> mItems;

    @Override
    public int getItemCount() {
        return CollectionUtil.size(mItems);
    }

    /**
     * Only swaps the list reference and does not notify the RecyclerView, so the caller must
     * trigger a refresh for new data to appear.
     */
    public void setAdapterData(List<ThreeIllegalDetailBean.OutUserListBean> items){
        mItems = items;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ThreeIllegalDetailBean.OutUserListBean item = mItems.get(position);
        if (item != null) {
            holder.tv_company.setText(item.getOrgName());
            holder.tv_name.setText(item.getUserName());
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the item layout's own layout
        // params while letting RecyclerView attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_out_people_info, parent, false);
        return new Holder(view);
    }

    static class Holder extends RecyclerView.ViewHolder{

        @ViewInject(id = R.id.tv_company)
        TextView tv_company;

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public Holder(@NonNull View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
