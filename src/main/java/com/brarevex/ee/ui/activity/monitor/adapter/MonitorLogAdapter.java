/*
 * Shows the warning log entries of one monitoring record as simple rows, each with its date in
 * time_tv and its content in log_tv. There is a single row type, so every position uses VH.
 * Missing values are shown as empty text.
 */
package com.brarevex.ee.ui.activity.monitor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.monitor.MonitorListDetailRecord;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class MonitorLogAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the constructor's list; a null list gives no rows.
     */
    private List<MonitorListDetailRecord.ObjectBean.FacilityWarnLogListBean> list = new ArrayList<>();
    private Context context;

    public MonitorLogAdapter(Context context, List<MonitorListDetailRecord.ObjectBean.FacilityWarnLogListBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonitorListDetailRecord.ObjectBean.FacilityWarnLogListBean bean = list.get(position);
        // The cast always holds here, because getItemViewType is not overridden and
        // onCreateViewHolder only makes VH.
        VH VH = (VH) holder;
        setText(VH.time_tv, bean.getRdate(), "");
        setText(VH.log_tv, bean.getCnt(), "");

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so VH sets full-width, wrap-content layout parameters itself.
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monitor_log, null));
    }

    class VH extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.time_tv)
        TextView time_tv;
        @ViewInject(id = R.id.log_tv)
        TextView log_tv;

        public VH(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this,itemView);
        }
    }

    /**
     * Null or empty text falls back to other, which is always "" here, clearing text left from a
     * reused row.
     */
    protected void setText(TextView tv, String text, String other){
        if (TextUtils.isEmpty(text)){
            tv.setText(other);
        }else {
            tv.setText(text);
        }
    }
}
