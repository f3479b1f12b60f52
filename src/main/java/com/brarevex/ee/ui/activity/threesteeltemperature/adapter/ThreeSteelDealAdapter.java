/*
 * Adapts the temperature screen's shared AnyItem list to a RecyclerView: type 0 rows show
 * equipment name, month and round, and start and end times from a page record, type 1 a no-data
 * layout and type 2 the paging footer. The activity owns the list and calls notifyDataSetChanged
 * after each change. Tapping a row opens the detail screen with type 1 for a result, which makes
 * the host reload its list.
 */
package com.brarevex.ee.ui.activity.threesteeltemperature.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ThreeSteelDataRecord;
import com.brarevex.ee.ui.activity.threesteeltemperature.ThreeSteelExceptionDetailActivity;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ThreeSteelDealAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor's argument, which is the activity's own list, so rows added
     * there appear here after a notify.
     */
    private List<AnyItem> list = new ArrayList<>();
    private Activity activity;

    public ThreeSteelDealAdapter(Activity activity, List<AnyItem> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // AnyItem.type selects the view type; only 0, 1 and 2 get a holder, any other value makes
        // onCreateViewHolder return null.
        return list.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AnyItem anyItem = list.get(position);
        // Only data rows are bound; placeholder and footer rows are static layouts.
        if (getItemViewType(position) == 0) {
            VH1 vh = (VH1) holder;
            ThreeSteelDataRecord.ObjectBean.ListBean object =
                    (ThreeSteelDataRecord.ObjectBean.ListBean) anyItem.object;
            if(object != null){
                // Each field shows its value when isNoneBlank holds: non-null with a non-whitespace
                // character. Otherwise it is cleared.
                if(StringUtils.isNoneBlank(object.getEquipName())){
                    vh.equipment_name_tv.setText(object.getEquipName());
                } else {
                    vh.equipment_name_tv.setText("");
                }
                if(StringUtils.isNoneBlank(object.getCmonth())){
                    // Example: cmonth M and times 4 display as "M  第4轮".
                    vh.monitor_cycle_tv.setText(object.getCmonth()+"  第"+object.getTimes()+"轮");
                } else {
                    vh.monitor_cycle_tv.setText("");
                }
                if(StringUtils.isNoneBlank(object.getStartTime())){
                    vh.start_time_tv.setText(object.getStartTime());
                } else {
                    vh.start_time_tv.setText("");
                }
                if(StringUtils.isNoneBlank(object.getEndTime())){
                    vh.end_time_tv.setText(object.getEndTime());
                } else {
                    vh.end_time_tv.setText("");
                }
                // The listener is set again on each bind so it captures this position's record
                // rather than a recycled holder's earlier one.
                vh.root_cv.setOnClickListener(view -> openExceptionDetail(object,view));

            }
        }
    }

    /**
     * Started with request code 10000. The host ignores request codes and calls refreshLayout.autoRefresh()
     * on any RESULT_OK.
     */
    private void openExceptionDetail(ThreeSteelDataRecord.ObjectBean.ListBean listBean, View view) {
        Intent intent = new Intent(activity,ThreeSteelExceptionDetailActivity.class);
        intent.putExtra("title",listBean.getEquipName());
        intent.putExtra("taskId",listBean.getId());
        // Type 1 matches the value the activity's scan lookup passes for the same detail screen.
        intent.putExtra("type",1);
        activity.startActivityForResult(intent,10000);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView;
        switch (viewType) {
            case 0:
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
        @ViewInject(id = R.id.deal_status_iv)
        ImageView deal_status_iv;
        @ViewInject(id = R.id.root_cv)
        CardView root_cv;

        public VH1(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    class VH2 extends RecyclerView.ViewHolder {

        public VH2(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    class VH3 extends RecyclerView.ViewHolder {

        public VH3(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * TextUtils.isEmpty treats only null and "" as empty, so whitespace-only text is shown, unlike
     * the isNoneBlank checks in onBindViewHolder.
     */
    protected void setText(TextView view, String value, String none) {
        if(TextUtils.isEmpty(value)){
            view.setText(none);
        } else {
            view.setText(value);
        }
    }


}
