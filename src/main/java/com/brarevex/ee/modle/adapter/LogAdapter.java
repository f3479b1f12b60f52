/*
 * Renders a timeline of log entries. Each AnyItem wraps a LogsRecord.ObjectBean that supplies the
 * title line, made from the event date and related user name, and the content text below it. The
 * icon and title colour are green for five fixed event types and orange for every other type.
 * Every view type is inflated as the same LogViewHolder from log_item.
 */
package com.brarevex.ee.modle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LogsRecord;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class LogAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; null shows no rows.
     */
    private List<AnyItem> itemList;

    public LogAdapter(List<AnyItem> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item's own type is reported as its view type, but onCreateViewHolder ignores it and
        // always builds a LogViewHolder.
        return itemList.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LogViewHolder) {
            final AnyItem anyItem = itemList.get(position);
            // Assumes that the wrapped object is a LogsRecord.ObjectBean; any other type throws a
            // ClassCastException here.
            final LogsRecord.ObjectBean data = (LogsRecord.ObjectBean) anyItem.object;
            final String eventType = data.eventType;
            // The literals call equals, so a null eventType is simply not matched and falls into
            // the orange case.
            boolean isSel = "隐患整改".equals(eventType) || "隐患治理".equals(eventType) || "隐患验收通过".equals(eventType) || "取消隐患".equals(eventType)|| "添加整改意见".equals(eventType);
            // Both branches set the icon and the colour so that recycled holders never keep the
            // previous row's colouring.
            if (isSel) {
                ((LogViewHolder) holder).iv_icon.setImageResource(R.drawable.ic_circle_green);
                ((LogViewHolder) holder).tv_title.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.cl_green));
            } else {
                ((LogViewHolder) holder).iv_icon.setImageResource(R.drawable.ic_circle_orange);
                ((LogViewHolder) holder).tv_title.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.cl_orange));
            }
            ((LogViewHolder) holder).tv_title.setText("·····" + data.eventDate + "·····" + data.relatedUserName);
            ((LogViewHolder) holder).tv_content.setText("" + data.eventContent);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.log_item, parent, false));
    }


    /**
     * An inner, non-static class whose fields are assigned only by
     * ViewInjectUtil.initNotInActivity from the inflated item view.
     */
    class LogViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title)
        TextView tv_title;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        @ViewInject(id = R.id.iv_icon)
        ImageView iv_icon;

        public LogViewHolder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);

        }
    }
}
