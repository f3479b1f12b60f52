/*
 * Displays one group's items read-only: each row shows the name, the stored value and the unit,
 * with the edit field hidden and a plain text view shown in its place. Tapping a value posts that
 * row's bean on the default EventBus, so a subscriber can act on the chosen item. The row layout
 * is shared with the editable child adapter, which is why visibility is set on each bind.
 */
package com.brarevex.ee.ui.activity.xj.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.xj.RiskXjChildBean;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class RiskXjRecordChildAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private DetailClick detailClick;
    private List<RiskXjChildBean> list;

    public interface DetailClick {
        void toDetail(int i2, RiskXjChildBean riskXjChildBean);
    }

    /**
     * Keeps the given list reference as is; a null list shows no rows.
     */
    public RiskXjRecordChildAdapter(Activity activity, List<RiskXjChildBean> list) {
        this.activity = activity;
        this.detailClick = detailClick;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        if (this.list != null) {
            return this.list.size();
        }
        return 0;
    }

    public List<RiskXjChildBean> getList() {
        return this.list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final RiskXjRecordChildAdapter.VH1 vh1 = (RiskXjRecordChildAdapter.VH1) viewHolder;
        final RiskXjChildBean bean = this.list.get(position);
        // Records the bound position on the bean, as the editable child adapter does.
        bean.setPostion(position);
        if (bean == null) {
            return;
        }
        if (StringUtils.isNoneBlank(bean.getIname())) {
            vh1.name_tv.setText(bean.getIname());
        }
        // A blank value clears the text from the previous bind.
        if (StringUtils.isNoneBlank(bean.getDataVal())) {
            vh1.value_tv.setText(bean.getDataVal());
        } else {
            vh1.value_tv.setText("");
        }
        // A blank unit leaves the unit view's current text unchanged.
        if (StringUtils.isNoneBlank(bean.getUnit())) {
            vh1.unit_tv.setText(bean.getUnit());
        }
        vh1.value_edt.setVisibility(View.GONE);
        vh1.value_tv.setVisibility(View.VISIBLE);
        // The listener is replaced on each bind and captures the current bean, so a recycled row
        // never posts the bean it showed before.
        vh1.value_tv.setOnClickListener(view -> EventBus.getDefault().post(bean));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RiskXjRecordChildAdapter.VH1(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.risk_xj_child_item, viewGroup, false));
    }

    public void setDetailClick(DetailClick detailClick) {
        this.detailClick = detailClick;
    }

    public void setList(List<RiskXjChildBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    static class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.name_tv)
        TextView name_tv;
        @ViewInject(id = R.id.unit_tv)
        TextView unit_tv;
        @ViewInject(id = R.id.value_edt)
        EditText value_edt;
        @ViewInject(id = R.id.value_tv)
        TextView value_tv;

        public VH1(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
