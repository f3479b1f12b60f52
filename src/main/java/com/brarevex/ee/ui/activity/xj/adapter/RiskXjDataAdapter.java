/*
 * Binds a list of groups to rows that show a group name above a nested RecyclerView of editable
 * items. Each bind builds a fresh RiskXjDataChildAdapter over that group's child beans, so edits
 * land in those same bean objects. setList keeps the given list reference without copying it and
 * redraws every row.
 */
package com.brarevex.ee.ui.activity.xj.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.xj.RiskXjFatherBean;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RiskXjDataAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Holds only the child adapter from the most recent bind, because each bind overwrites it.
     */
    private RiskXjDataChildAdapter adapter;
    private DetailClick detailClick;
    private List<RiskXjFatherBean> list;

    public interface DetailClick {
        void toDetail(int i2, int i3, Object obj);
    }

    public RiskXjDataAdapter(Activity activity, DetailClick detailClick) {
        this.activity = activity;
        this.detailClick = detailClick;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows, so the adapter can be attached before setList is called.
        if (this.list != null) {
            return this.list.size();
        }
        return 0;
    }

    public List<RiskXjFatherBean> getList() {
        return this.list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        RiskXjDataAdapter.VH1 vh1 = (RiskXjDataAdapter.VH1) viewHolder;
        RiskXjFatherBean bean = this.list.get(position);
        if (bean == null) {
            return;
        }
        // A blank group name leaves whatever text the recycled header already shows.
        if (StringUtils.isNoneBlank(bean.getGroups())) {
            vh1.group_name.setText(bean.getGroups());
        }
        this.adapter = new RiskXjDataChildAdapter(this.activity, bean.getChildBeans());
        // The layout manager and adapter are set again on every bind because the row view may be
        // recycled from another group.
        vh1.recycler_view.setLayoutManager(new LinearLayoutManager(this.activity));
        vh1.recycler_view.setAdapter(this.adapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RiskXjDataAdapter.VH1(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.risk_xj_item, viewGroup, false));
    }

    public void setList(List<RiskXjFatherBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    static class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.group_name)
        TextView group_name;
        @ViewInject(id = R.id.recycler_view)
        RecyclerView recycler_view;

        public VH1(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
