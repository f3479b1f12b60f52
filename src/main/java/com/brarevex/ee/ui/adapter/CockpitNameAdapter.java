/*
 * Lists names with a battery icon, and hides the divider after the last row. lowBattery turns the
 * bean's battery string into a low or normal icon. It treats an empty or non-numeric value as low,
 * as well as any number under 20. setAdapterData must be called with a non-null list first,
 * because getItemCount and onBindViewHolder read it directly.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.response.CockpitInfoResponse;
import com.brarevex.ee.utils.BackgroundUtil;

import java.util.List;

public class CockpitNameAdapter extends RecyclerView.Adapter<CockpitNameAdapter.Holder> {
    private List<CockpitInfoResponse.ObjectBean.CardInfoAppListBean> mBeans;

    /**
     * For example, "19" gives true and "20" gives false. A null or empty string gives true through
     * TextUtils.isEmpty, and "abc" gives true after the parse fails. A value with spaces, such as
     * " 50", also fails the parse and counts as low.
     */
    private boolean lowBattery(String batteryStr) {
        if (TextUtils.isEmpty(batteryStr)) return true;
        try {
            return Integer.parseInt(batteryStr) < 20;
        } catch (Exception ignored) {
        }
        // Reached only when parsing threw, so unreadable values show the low-battery icon.
        return true;
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    public void setAdapterData(List<CockpitInfoResponse.ObjectBean.CardInfoAppListBean> beans) {
        mBeans = beans;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CockpitInfoResponse.ObjectBean.CardInfoAppListBean bean = mBeans.get(position);
        holder.tvName.setText(bean.getName());
        BackgroundUtil.setViewBackground(holder.ivBattery, (lowBattery(bean.getBattery()) ? R.drawable.icon_battery_no_electricity : R.drawable.icon_battery_electricity));
        // The list size is read again on each bind. With 4 items, position 3 hides its split line
        // and positions 0 to 2 show it, and the VISIBLE case resets recycled rows.
        holder.vSplit.setVisibility(position == mBeans.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_battery_list, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView ivBattery;
        View vSplit;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivBattery = itemView.findViewById(R.id.iv_battery);
            vSplit = itemView.findViewById(R.id.view_split);
        }
    }
}
