/*
 * A single-type adapter: every position gets the adapter_handover_job_ticket layout, whatever its
 * AnyItem type. onBindViewHolder casts the item's object and fills five text lines, and empty()
 * stands in "无" for any missing value. The item count is read from the caller's list each time,
 * with nothing copied.
 */
package com.brarevex.ee.modle.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.TZyApplyPageInfoRecord;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

/**
 * Job tickets handed over with a shift: ticket kind and number, place, applicant and time span.
 * Each AnyItem holds a TZyApplyPageInfoRecord.ListBean. The caller's list is read directly, so
 * rows added to it show after notifyDataSetChanged.
 */
public class HandoverJobTicketAdapter extends RecyclerView.Adapter<HandoverJobTicketAdapter.ViewHolder> {

    /**
     * The caller owns this list; the adapter only reads it.
     */
    private final List<AnyItem> itemList;

    public HandoverJobTicketAdapter(List<AnyItem> itemList) {
        this.itemList = itemList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_number)
        TextView tv_number;
        @ViewInject(id = R.id.tv_place)
        TextView tv_place;
        @ViewInject(id = R.id.tv_user)
        TextView tv_user;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fields are injected from the @ViewInject ids before onBindViewHolder reads them.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every item is drawn as a ticket row.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_handover_job_ticket, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each item must carry a TZyApplyPageInfoRecord.ListBean; a null object or a different
        // type fails here.
        TZyApplyPageInfoRecord.ListBean bean = (TZyApplyPageInfoRecord.ListBean) itemList.get(position).object;
        holder.tv_name.setText(empty(bean.zname));
        holder.tv_number.setText("编号：" + empty(bean.numbers));
        holder.tv_place.setText("作业地点：" + empty(bean.place));
        holder.tv_user.setText("申请人：" + empty(bean.applyUserName));
        // Each end of the span falls back on its own: a start of "08:00" with an empty end shows
        // "作业时间：08:00至无".
        holder.tv_time.setText("作业时间：" + empty(bean.startTime) + "至" + empty(bean.endTime));
    }

    /**
     * Both null and "" give "无", so a label is never followed by "null".
     */
    private static String empty(String value) {
        return TextUtils.isEmpty(value) ? "无" : value;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return itemList == null ? 0 : itemList.size();
    }
}
