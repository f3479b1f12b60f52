/*
 * Shows a numbered checklist of AqCsItemBean entries, each with two choices, and keeps the answer
 * on the bean itself. status marks whether an item has been answered, and isConform records which
 * choice was taken. convert derives the border and both choice icons from these two fields. A tap
 * on a choice writes both fields and redraws just that row. Items with a non-zero isAdd show a
 * delete icon whose clicks go to the adapter's child click listener.
 */
package com.brarevex.ee.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class AirLiquidTicketAqcsAdapter extends BaseQuickAdapter<AqCsItemBean, AirLiquidTicketAqcsAdapter.MyViewHolder> {

    public AirLiquidTicketAqcsAdapter() {
        super(R.layout.air_liquid_an_quan_cuo_shi);
    }

    @Override
    protected void convert(MyViewHolder holder, AqCsItemBean aqcs) {
        // Numbering is 1-based from the holder's adapter position, so the third row shows 3 in
        // both index views.
        int pos = holder.getAdapterPosition();
        int index = pos + 1;

        holder.aq_cs_index.setText(index + "");
        holder.aq_cs_index2.setText(index + "");
        int status = aqcs.getStatus();
        // Answered items (status 1) get the blue border; all others get the plain one.
        BackgroundUtil.setViewBackground(holder.aq_cs_content, status == 1 ? R.drawable.broke_line_blue2 : R.drawable.broke_line);
        holder.aq_cs_content.setText(StringUtil.empty(aqcs.getOrginContent()));

        Drawable ok = mContext.getResources().getDrawable(R.drawable.ic_risk_item_iv_ok_small);
        Drawable no = mContext.getResources().getDrawable(R.drawable.ic_no_select_x);
        Drawable non = mContext.getResources().getDrawable(R.drawable.ic_risk_item_iv_none_small);
        // With status 1 and isConform 1, the satisfy choice gets the ok icon. With status 1 and
        // any other isConform, the no-involve choice gets the cross. Unanswered items show the
        // empty icon on both choices.
        if (status == 1) {
            if (aqcs.getIsConform() == 1) {
                holder.tv_satisfy.setCompoundDrawablesWithIntrinsicBounds(ok, null, null, null);
                holder.tv_no_involve.setCompoundDrawablesWithIntrinsicBounds(non, null, null, null);
            } else {
                holder.tv_satisfy.setCompoundDrawablesWithIntrinsicBounds(non, null, null, null);
                holder.tv_no_involve.setCompoundDrawablesWithIntrinsicBounds(no, null, null, null);
            }
        } else {
            holder.tv_satisfy.setCompoundDrawablesWithIntrinsicBounds(non, null, null, null);
            holder.tv_no_involve.setCompoundDrawablesWithIntrinsicBounds(non, null, null, null);
        }

        // pos is captured at bind time and is used to refresh only this row after the bean
        // changes.
        holder.tv_satisfy.setOnClickListener(v -> onSatisfyClick(aqcs,pos,v));
        holder.tv_no_involve.setOnClickListener(v -> onNoInvolveClick(aqcs,pos,v));

        // An isAdd of 0 hides the delete icon; any other value shows it.
        holder.iv_delete.setVisibility(aqcs.getIsAdd()==0? View.GONE:View.VISIBLE);
        holder.addOnClickListener(R.id.iv_delete);

    }

    /**
     * Setting status to 1 together with the choice makes the item count as answered. The rebind
     * then turns this into the blue border and the matching icon.
     */
    private void onSatisfyClick(AqCsItemBean bean, int pos, View view) {
        bean.setIsConform(1);
        bean.setStatus(1);
        notifyItemChanged(pos);
    }

    private void onNoInvolveClick(AqCsItemBean bean, int pos, View view) {
        bean.setIsConform(0);
        bean.setStatus(1);
        notifyItemChanged(pos);
    }


    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.ll_all)
        LinearLayout ll_all;

        @ViewInject(id = R.id.aq_cs_index)
        TextView aq_cs_index;

        @ViewInject(id = R.id.aq_cs_content)
        TextView aq_cs_content;

        @ViewInject(id = R.id.tv_satisfy)
        TextView tv_satisfy;

        @ViewInject(id = R.id.tv_no_involve)
        TextView tv_no_involve;

        @ViewInject(id = R.id.aq_cs_index2)
        TextView aq_cs_index2;

        @ViewInject(id = R.id.iv_delete)
        ImageView iv_delete;


        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }

    }
}
