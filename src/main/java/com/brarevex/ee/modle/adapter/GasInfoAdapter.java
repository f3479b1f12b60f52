package com.brarevex.ee.modle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;

import java.util.List;

/**
 * Readings of a gas detector over the caller's AnyItem list: type 0 is the table header, type 1 a
 * reading (GasInfoBean.ObjectBean) and type 2 the no-data row. The list is read directly, so the
 * caller changes it and calls notifyDataSetChanged. GasInfoBean.ObjectBean declares no fields, so
 * a reading row shows only its number.
 */
public class GasInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<AnyItem> itemList;

    public GasInfoAdapter(Context context, List<AnyItem> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    static class RowViewHolder extends RecyclerView.ViewHolder {
        TextView tv_index;

        RowViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_index = itemView.findViewById(R.id.tv_index);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return itemList.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 0:
                return new EmptyHolder(inflater.inflate(R.layout.adapter_gas_info_header, parent, false));
            case 1:
                return new RowViewHolder(inflater.inflate(R.layout.adapter_gas_info_item, parent, false));
            default:
                return new EmptyHolder(inflater.inflate(R.layout.mission_holder_no_data_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RowViewHolder) {
            // Row 0 is the header, so the first reading is number 1.
            ((RowViewHolder) holder).tv_index.setText(String.valueOf(position));
        }
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }
}
