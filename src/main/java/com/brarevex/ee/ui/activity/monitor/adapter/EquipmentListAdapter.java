/*
 * Binds a list of AnyItem entries to facility rows in a RecyclerView. Type 0 entries show name,
 * number, place, online status and a combined state, each row colored blue or red. Types 1 and 2
 * inflate a fixed placeholder or footer and bind nothing. The list is kept by reference, so a
 * caller can change it and notify, or swap it through setList.
 */
package com.brarevex.ee.ui.activity.monitor.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.monitor.EquipmentListRecord;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class EquipmentListAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this default with the caller's list, which may be null;
     * getItemCount then reports 0.
     */
    private List<AnyItem> list = new ArrayList<>();
    private Activity activity;

    public EquipmentListAdapter(Activity activity, List<AnyItem> list){
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is taken straight from each item, so it has to be 0, 1 or 2 for
        // onCreateViewHolder to return a holder.
        return list.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        AnyItem anyItem = list.get(position);
        int type = getItemViewType(position);
        if (type == 0) {
            VH1 VH1 = (VH1) holder;
            // Assumes every type 0 item carries an EquipmentListRecord facility entry; any other
            // object would fail this cast.
            EquipmentListRecord.ObjectBean.FacilityDataBean.ListBean bean = (EquipmentListRecord.ObjectBean.FacilityDataBean.ListBean) anyItem.object;
            setText(VH1.tv_name, bean.getCompName(), "");
            setText(VH1.tv01, bean.getFno(), "");
            setText(VH1.tv02, bean.getPlace(), "");
            // An isOnline value of 0 shows offline in red and 1 shows online in blue; other values
            // set neither the text nor the color.
            if (bean.getIsOnline() == 0) {
                setText(VH1.tv03, "离线", "");
                VH1.tv03.setTextColor(activity.getResources().getColor(R.color.common_main_red));
            } else if (bean.getIsOnline() == 1) {
                setText(VH1.tv03, "在线", "");
                VH1.tv03.setTextColor(activity.getResources().getColor(R.color.common_main_blue));
            }
            // A blank state clears tv04. Otherwise state and sub-state are joined with a
            // dash, e.g. "A" and "B" give "A-B".
            if (StringUtils.isNoneBlank(bean.getState())) {
                // A missing sub-state becomes an empty string, so "A" with null gives "A-".
                setText(VH1.tv04, bean.getState() + "-" + StringUtils.defaultString(bean.getStateSub()), "");
                // Only the state "正常" (normal) is blue; every other non-blank state is red.
                if (bean.getState().equals("正常")) {
                    VH1.tv04.setTextColor(activity.getResources().getColor(R.color.common_main_blue));
                } else {
                    VH1.tv04.setTextColor(activity.getResources().getColor(R.color.common_main_red));
                }
            } else {
                setText(VH1.tv04, "", "");
            }

        }
    }

    // 0: data row, 1: empty placeholder, 2: list footer
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 0:
                return new VH1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_equipment_list, null));
            case 1:
                return new VH2(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
            case 2:
                return new VH3(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
        }
        // Any view type other than 0, 1 or 2 gets no holder.
        return null;
    }

    /**
     * Row holder whose annotated fields are filled from itemView by
     * ViewInjectUtil.initNotInActivity, using the ids in the annotations.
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
        @ViewInject(id = R.id.ll_root)
        LinearLayout ll_root;
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public VH1(View itemView) {
            super(itemView);
            // The params are set here because
            // the view was inflated without a parent.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this,itemView);
        }
    }

    /**
     * Placeholder holder with no bound fields; only its layout parameters are set.
     */
    class VH2 extends RecyclerView.ViewHolder {
        public VH2(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this,itemView);
        }
    }

    /**
     * Footer holder, built the same way as the placeholder.
     */
    class VH3 extends RecyclerView.ViewHolder {
        public VH3(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this,itemView);
        }
    }

    /**
     * Shows the fallback when text is null or empty; every call here passes "", so empty values
     * clear the view rather than leaving a reused holder's old text.
     */
    protected void setText(TextView tv, String text, String other){
        if (TextUtils.isEmpty(text)){
            tv.setText(other);
        }else {
            tv.setText(text);
        }
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setList(List<AnyItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
