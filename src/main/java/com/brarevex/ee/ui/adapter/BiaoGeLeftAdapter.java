/*
 * Shows plain strings one per cell, the same way as the grid adapter, but inflated from
 * item_text_grid_left.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class BiaoGeLeftAdapter extends BaseQuickAdapter<String, BiaoGeLeftAdapter.MyViewHolder> {
    public BiaoGeLeftAdapter() {
        super(R.layout.item_text_grid_left);
    }

    @Override
    protected void convert(MyViewHolder holder, String item) {
        holder.tv_name.setText(item);
        // The selected state starts marquee scrolling if the layout asks for it; without it, a
        // marquee TextView stays still.
        holder.tv_name.setSelected(true);
    }
    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fields are bound by annotation here, before convert can use tv_name.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

}
