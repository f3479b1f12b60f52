/*
 * Binds monitoring records to RecyclerView rows that show record details and handling status, plus
 * a placeholder and a footer type. Row clicks open MonitorDetailActivity with request code 10000.
 * The deal and cancel buttons call the CommClick owner with type 1 or 2, and the owner decides how
 * to handle the record. The items come from the owner's list by reference, so the owner changes
 * them and calls notify.
 */
package com.brarevex.ee.ui.activity.monitor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.monitor.MonitorListRecord;
import com.brarevex.ee.ui.activity.monitor.activity.MonitorDetailActivity;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class MonitorListAdapter extends RecyclerView.Adapter {

    private List<AnyItem> list = new ArrayList<>();
    private Activity activity;
    /**
     * Receives the button clicks from every row; it is set once in the constructor.
     */
    private CommClick commClick;

    public MonitorListAdapter(Activity activity, List<AnyItem> list, CommClick commClick){
        this.activity = activity;
        this.list = list;
        this.commClick = commClick;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AnyItem anyItem = list.get(position);
        int type = getItemViewType(position);
        if (type == 0) {
            VH1 VH1 = (VH1) holder;
            // Assumes type 0 items carry a MonitorListRecord entry.
            MonitorListRecord.ObjectBean.ListBean bean = (MonitorListRecord.ObjectBean.ListBean) anyItem.object;
            setText(VH1.tv_name, bean.getCompName(), "");
          setText(VH1.tv01, bean.getCreateTime(), "");
            setText(VH1.tv02, bean.getFtype(), "");
            setText(VH1.tv03, bean.getFno(), "");
            setText(VH1.tv04, bean.getState(), "");
            // A handleState of 0 shows unhandled in red with both buttons visible, and 1 shows
            // handled in blue with both buttons hidden; other values change neither the status nor
            // the buttons.
            if (bean.getHandleState() == 0) {
                setText(VH1.tv05, "未处理", "");
                VH1.tv05.setTextColor(activity.getResources().getColor(R.color.common_main_red));
                VH1.deal_cv.setVisibility(View.VISIBLE);
                VH1.cancel_cv.setVisibility(View.VISIBLE);
            } else if (bean.getHandleState() == 1) {
                setText(VH1.tv05, "已处理", "");
                VH1.tv05.setTextColor(activity.getResources().getColor(R.color.common_main_blue));
                VH1.deal_cv.setVisibility(View.GONE);
                VH1.cancel_cv.setVisibility(View.GONE);
            }
            setText(VH1.tv06, bean.getHandleResult(), "");


            // The listeners are set again on every bind, so a reused holder always acts on the
            // record it shows now.
            VH1.ll_root.setOnClickListener(v -> {
                openDetail(bean, v);
            });
            VH1.deal_cv.setOnClickListener(v -> {
                onDealClick(bean, v);
            });
            VH1.cancel_cv.setOnClickListener(v -> {
                onCancelClick(bean, v);
            });
        }
    }

    /**
     * Passes the number and the record id, as a string, to the detail screen; because the activity
     * starts it, the result with code 10000 goes to that activity.
     */
    private void openDetail(MonitorListRecord.ObjectBean.ListBean bean, View v){
        Intent intent = new Intent(activity, MonitorDetailActivity.class);
        intent.putExtra("fno", bean.getFno());
        intent.putExtra("recordId", bean.getRecordId()+"");
        activity.startActivityForResult(intent, 10000);
    }

    private void onDealClick(MonitorListRecord.ObjectBean.ListBean bean, View v) {
        // Type 1 is the deal button, which the fragment handles as a real alarm.
        commClick.commClick(1, bean);
    }

    private void onCancelClick(MonitorListRecord.ObjectBean.ListBean bean, View v) {
        // Type 2 is the cancel button; the fragment treats any type other than 1 as a false alarm.
        commClick.commClick(2, bean);
    }

    // 0: data row, 1: empty placeholder, 2: list footer
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 0:
                return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monitor_list, null));
            case 1:
                return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
            case 2:
                return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
        }
        // Unknown view types get no holder.
        return null;
    }

    /**
     * Annotated views, including both button cards, are found in itemView by
     * ViewInjectUtil.initNotInActivity.
     */
    class VH1 extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.tv01)
        TextView tv01;
        @ViewInject(id = R.id.tv02)
        TextView tv02;
        @ViewInject(id = R.id.tv03)
        TextView tv03;
        @ViewInject(id = R.id.tv04)
        TextView tv04;
        @ViewInject(id = R.id.tv05)
        TextView tv05;
        @ViewInject(id = R.id.tv06)
        TextView tv06;
        @ViewInject(id = R.id.ll_root)
        LinearLayout ll_root;
        @ViewInject(id = R.id.deal_cv)
        CardView deal_cv;
        @ViewInject(id = R.id.cancel_cv)
        CardView cancel_cv;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public VH1(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this,itemView);
        }
    }

    class VH2 extends RecyclerView.ViewHolder {
        public VH2(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this,itemView);
        }
    }

    class VH3 extends RecyclerView.ViewHolder {
        public VH3(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this,itemView);
        }
    }

    /**
     * Null or empty text shows the fallback, which every call here passes as "".
     */
    protected void setText(TextView tv, String text, String other){
        if (TextUtils.isEmpty(text)){
            tv.setText(other);
        }else {
            tv.setText(text);
        }
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setList(List<AnyItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }



    /**
     * Implemented by the list's owner; type is 1 for the deal button and 2 for the cancel button.
     */
    public interface CommClick{
        void commClick(int type, MonitorListRecord.ObjectBean.ListBean bean);
    }
}
