/*
 * Shows plain strings in a grid, with one item_text_grid cell per string and the text in tv_name.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class BiaoGeAdapter extends BaseQuickAdapter<String, BiaoGeAdapter.MyViewHolder> {
    public BiaoGeAdapter() {
        super(R.layout.item_text_grid);
    }

    @Override
    protected void convert(MyViewHolder holder, String item) {
        holder.tv_name.setText(item);
        // Selecting the TextView is what lets it run marquee scrolling when its layout enables
        // marquee ellipsizing, so long text can scroll instead of being cut.
        holder.tv_name.setSelected(true);
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
