/*
 * Lists monitoring records in a RecyclerView: type 0 rows show a record's equipment, month and
 * round, start, end and check times and a coloured status badge, type 1 shows a no-data layout and
 * type 2 a footer. The list is the caller's own instance held by reference, so the owner changes
 * it and notifies, or swaps it through setList. Tapping a record opens the detail screen with type
 * 2, without a request code.
 */
package com.brarevex.ee.ui.activity.threesteeltemperature.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ThreeSteelMonitorRecord;
import com.brarevex.ee.ui.activity.threesteeltemperature.ThreeSteelExceptionDetailActivity;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MonitorRecordAdapter extends RecyclerView.Adapter {
    /**
     * The initial empty list is replaced by whatever the constructor receives; a null list yields
     * zero items.
     */
    private List<AnyItem> list = new ArrayList<>();
    private Activity activity;

    public MonitorRecordAdapter(Activity activity, List<AnyItem> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // AnyItem.type selects the view type; onCreateViewHolder inflates layouts for 0, 1 and 2
        // only and returns null for any other value.
        return list.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AnyItem anyItem = list.get(position);
        // Only data rows are bound; the placeholder and footer layouts carry no data.
        if (getItemViewType(position) == 0) {
            VH1 vh = (VH1) holder;
            ThreeSteelMonitorRecord.ObjectBean.ListBean object =
                    (ThreeSteelMonitorRecord.ObjectBean.ListBean) anyItem.object;
            // Both adapters inflate three_steel_deal_item; this one sets the monitor time row
            // visible on each bind and fills it with the check time.
            vh.monitor_time_ll.setVisibility(View.VISIBLE);
            if(object != null){
                // Null or blank strings clear the field, so a recycled view does not keep the
                // previous row's text.
                if(StringUtils.isNoneBlank(object.getEquipName())){
                    vh.equipment_name_tv.setText(object.getEquipName());
                }else{
                    vh.equipment_name_tv.setText("");
                }
                if(StringUtils.isNoneBlank(object.getCmonth())){
                    // Example: cmonth M and times 2 display as "M  第2轮".
                    vh.monitor_cycle_tv.setText(object.getCmonth()+"  第"+object.getTimes()+"轮");
                }else{
                    vh.monitor_cycle_tv.setText("");
                }
                if(StringUtils.isNoneBlank(object.getStartTime())){
                    vh.start_time_tv.setText(object.getStartTime());
                }else{
                    vh.start_time_tv.setText("");
                }
                if(StringUtils.isNoneBlank(object.getEndTime())){
                    vh.end_time_tv.setText(object.getEndTime());
                }else{
                    vh.end_time_tv.setText("");
                }
                if(StringUtils.isNoneBlank(object.getCheckTime())){
                    vh.monitor_time_tv.setText(object.getCheckTime());
                }else{
                    vh.monitor_time_tv.setText("");
                }
                // Status 1 shows as unmonitored with orange, status 2 as monitored with blue, 3 and 4 as
                // overdue and cancelled with grey and no icon, so a recycled row keeps no earlier status.
                if(object.getStatus() == 1){
                    //未监测
                    vh.deal_status_tv.setText("未监测");
                    vh.deal_status_iv.setImageResource(R.mipmap.three_steel_un_monitor);
                    vh.deal_status_cv.setCardBackgroundColor(activity.getResources().getColor(R.color.cl_orange));
                }else if(object.getStatus() == 2){
                    //已监测
                    vh.deal_status_tv.setText("已监测");
                    vh.deal_status_iv.setImageResource(R.mipmap.three_steel_ed_monitor);
                    vh.deal_status_cv.setCardBackgroundColor(activity.getResources().getColor(R.color.cl_main_blue));
                }else if(object.getStatus() == 3){
                    //已超期
                    vh.deal_status_tv.setText("已超期");
                    vh.deal_status_iv.setImageDrawable(null);
                    vh.deal_status_cv.setCardBackgroundColor(activity.getResources().getColor(R.color.cl_gray));
                }else if(object.getStatus() == 4){
                    //已取消
                    vh.deal_status_tv.setText("已取消");
                    vh.deal_status_iv.setImageDrawable(null);
                    vh.deal_status_cv.setCardBackgroundColor(activity.getResources().getColor(R.color.cl_gray));
                }
                // The listener is set again on each bind so the lambda captures this position's
                // record, not one left over in a recycled holder.
                vh.root_cv.setOnClickListener(view -> openExceptionDetail(object,view));

            }
        }
    }

    /**
     * Passes type 2 where the temperature screen's list and scan paths pass 1. startActivity is
     * used without a request code, so no result comes back to the host.
     */
    private void openExceptionDetail(ThreeSteelMonitorRecord.ObjectBean.ListBean listBean, View view) {
        Intent intent = new Intent(activity,ThreeSteelExceptionDetailActivity.class);
        intent.putExtra("title",listBean.getEquipName());
        intent.putExtra("taskId",listBean.getId());
        intent.putExtra("type",2);
        activity.startActivity(intent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView;
        switch (viewType) {
            case 0:
                // Inflating with a null parent drops the root's layout params from XML, which is
                // why each holder sets MATCH_PARENT width and WRAP_CONTENT height itself.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.three_steel_deal_item, null);
                return new VH1(convertView);
            case 1:
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null);
                return new VH2(convertView);
            case 2:
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null);
                return new VH3(convertView);
        }
        return null;
    }

    /**
     * Keeps the given reference, not a copy, and redraws every row.
     */
    public void setList(List<AnyItem> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    class VH1 extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.equipment_name_tv)
        TextView equipment_name_tv;
        @ViewInject(id = R.id.monitor_cycle_tv)
        TextView monitor_cycle_tv;
        @ViewInject(id = R.id.start_time_tv)
        TextView start_time_tv;
        @ViewInject(id = R.id.end_time_tv)
        TextView end_time_tv;
        @ViewInject(id = R.id.deal_status_tv)
        TextView deal_status_tv;
        @ViewInject(id = R.id.deal_status_cv)
        CardView deal_status_cv;
        @ViewInject(id = R.id.deal_status_iv)
        ImageView deal_status_iv;
        @ViewInject(id = R.id.monitor_time_ll)
        LinearLayout monitor_time_ll;
        @ViewInject(id = R.id.monitor_time_tv)
        TextView monitor_time_tv;

        @ViewInject(id = R.id.root_cv)
        CardView root_cv;

        public VH1(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Holder for the type 1 no-data layout; nothing is bound to it.
     */
    class VH2 extends RecyclerView.ViewHolder {

        public VH2(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * Holder for the type 2 footer layout; nothing is bound to it.
     */
    class VH3 extends RecyclerView.ViewHolder {

        public VH3(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * TextUtils.isEmpty treats only null and "" as empty, so a whitespace-only value is shown as
     * is, unlike the isNoneBlank checks in onBindViewHolder.
     */
    protected void setText(TextView view, String value, String none) {
        if(TextUtils.isEmpty(value)){
            view.setText(none);
        } else {
            view.setText(value);
        }
    }


}
