/*
 * Shows ticket template records as tappable cards that display only the record's ztype. The
 * AnyItem type selects the layout through onCreateViewHolder, and only type 0 entries are bound,
 * with their object cast to JobTickeTempleRecord.ObjectBean.ListBean. A tap on a bound card starts
 * CustomJobDetailActivity for that record.
 */
package com.brarevex.ee.ui.activity.customticket.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.JobTickeTempleRecord;
import com.brarevex.ee.ui.activity.customticket.activity.CustomJobDetailActivity;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomJobTicketAdapter extends RecyclerView.Adapter{

    /**
     * Entries to display; setList replaces the whole list and rebinds all rows.
     */
    private List<AnyItem> list = new ArrayList<>();

    private Activity activity;

    private int type;

    public CustomJobTicketAdapter(final Activity activity, List<AnyItem> list, int type){
        this.activity = activity;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so setList(null) shows an empty list without binding
        // anything.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's own type decides which holder is built for it, so the data and the view
        // types must agree: 0 card, 1 no-data placeholder, 2 footer.
        return list.get(position).type;
    }

    public void setList(List<AnyItem> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final AnyItem anyItem = list.get(i);
        int type = getItemViewType(i);
        if(type == 0){
            TicketItemHolder holder = (TicketItemHolder) viewHolder;
            // The cast throws ClassCastException for a type 0 entry whose object has another
            // class; a null object passes the cast and is handled below.
            final JobTickeTempleRecord.ObjectBean.ListBean object = (JobTickeTempleRecord.ObjectBean.ListBean) anyItem.object;
            // A null object clears the row's text and click listener, so a recycled holder keeps
            // nothing from the previous row.
            if(object != null){
                holder.ticket_type_tv.setText(object.getZtype());
                holder.root_cv.setOnClickListener(v -> openTicketDetail(object, v));
            } else {
                holder.ticket_type_tv.setText(null);
                holder.root_cv.setOnClickListener(null);
            }

        }

    }

    /**
     * Extras: the record id under "id", its ztype under "ticket_type", and the fixed value 1 under
     * "type" for every row.
     */
    private void openTicketDetail(JobTickeTempleRecord.ObjectBean.ListBean object, View view) {
        Intent intent = new Intent(activity, CustomJobDetailActivity.class);
        intent.putExtra("id", object.getId());
        intent.putExtra("ticket_type", object.getZtype());
        intent.putExtra("type", 1);
        activity.startActivity(intent);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        switch (i){
            case 0:
                // Inflated with a null parent, so the XML root's layout params are lost;
                // TicketItemHolder replaces them with MATCH_PARENT width and WRAP_CONTENT height.
                View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_job_temple_item, null);
                return new TicketItemHolder(item);

            case 1:
                View noData = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_holder_no_data_layout, null);
                return new TicketNoDataHolder(noData);

            case 2:
                View footer = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mission_footer_layout, null);
                return new TicketFooterHolder(footer);

            default:return null;
        }
    }

    /**
     * Only the card root and type label are bound; the annotated fields rely on
     * ViewInjectUtil.initNotInActivity running in the constructor.
     */
    class TicketItemHolder extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.root_cv)
        CardView root_cv;

        @ViewInject(id = R.id.ticket_type_tv)
        TextView ticket_type_tv;


        public TicketItemHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Static and with no fields to bind; unlike TicketItemHolder it sets no layout params, so its
     * size comes from the defaults that RecyclerView's layout manager supplies.
     */
    static class TicketNoDataHolder extends RecyclerView.ViewHolder{
        public TicketNoDataHolder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Like TicketNoDataHolder, it sets no layout params of its own, so the layout manager's
     * defaults size the footer.
     */
    static class TicketFooterHolder extends RecyclerView.ViewHolder{
        public TicketFooterHolder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    protected void setText(TextView tv, String text, String hint){
        if(TextUtils.isEmpty(text)){
            tv.setText(hint);
        } else {
            tv.setText(text);
        }
    }
}
