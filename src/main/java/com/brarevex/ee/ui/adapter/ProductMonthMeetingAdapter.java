/*
 * Shows month-meeting items as cards with name, person in charge, time and location, and opens a
 * detail screen when a card is tapped. convert fills each recycled holder and sets a tap listener
 * that hands the bound item to openMeetingDetail. The type given to the constructor does not
 * affect what the list shows. It is only forwarded as an intent extra, together with the item's
 * id, name and person.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.presenter.ProductMonthMeetingItemBean;
import com.brarevex.ee.ui.activity.productQuality.ProductMonthMeetingDetailActivity;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class ProductMonthMeetingAdapter extends BaseQuickAdapter<ProductMonthMeetingItemBean, ProductMonthMeetingAdapter.MyViewHolder> {
    private int type;
    public ProductMonthMeetingAdapter(int type) {
        super(R.layout.adapter_product_month_meeting);
        this.type = type;
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.tv_person_in_charge)
        TextView tv_person_in_charge;

        @ViewInject(id = R.id.tv_address)
        TextView tv_address;

        @ViewInject(id = R.id.ll_address)
        LinearLayout ll_address;

        @ViewInject(id = R.id.ll_time)
        LinearLayout ll_time;

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.cv_all)
        CardView cv_all;

        public MyViewHolder(View view) {
            super(view);
            // The ViewInject-annotated fields above are resolved against this item view here, so a
            // new field needs both the annotation and a matching id in the layout.
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * The detail screen receives its data only through these extras, keyed "id", "type", "name"
     * and "person", so renaming a key means changing the reading side too.
     */
    private void openMeetingDetail(ProductMonthMeetingItemBean bean, View view) {
        int id = bean.getId();
        Intent intent = new Intent(mContext, ProductMonthMeetingDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("name", StringUtil.empty(bean.getMeetingName()));
        intent.putExtra("person", StringUtil.empty(bean.getFuzeren()));
        mContext.startActivity(intent);
    }

    @Override
    protected void convert(MyViewHolder holder, ProductMonthMeetingItemBean item) {
        holder.tv_name.setText(StringUtil.empty(item.getMeetingName()));
        holder.tv_person_in_charge.setText(StringUtil.empty(item.getFuzeren()));
        holder.tv_time.setText(StringUtil.empty(item.getUpdateTime()));
        holder.tv_address.setText(StringUtil.empty(item.getMeetingLocation()));
        // Only status 0 counts as not finished (red label, address and time rows hidden). Any
        // other value, not just 1, shows the finished label in green and makes both rows visible.
        // Both branches set visibility because holders are recycled, and a row hidden for an
        // earlier item would otherwise stay hidden.
        if (item.getStatus() == 0) {
            holder.tv_state.setText("未完成");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_red));
            holder.ll_address.setVisibility(View.GONE);
            holder.ll_time.setVisibility(View.GONE);
        } else {
            holder.tv_state.setText("已完成");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_green));
            holder.ll_address.setVisibility(View.VISIBLE);
            holder.ll_time.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind, so a tap opens the item bound now rather than
        // the one a recycled holder showed before.
        holder.cv_all.setOnClickListener(view -> openMeetingDetail(item, view));
        holder.getAdapterPosition();
    }
}
