/*
 * Shows one cell per ShiftUserListBean in item_text_grid_right, with only the bean's classes value
 * as the cell text.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ShiftUserListBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class BiaoGeRightAdapter extends BaseQuickAdapter<ShiftUserListBean, BiaoGeRightAdapter.MyViewHolder> {
    public BiaoGeRightAdapter() {
        super(R.layout.item_text_grid_right);
    }

    @Override
    protected void convert(MyViewHolder holder, ShiftUserListBean item) {
        // Only the classes value is shown, passed through StringUtil.empty like the other
        // bean-backed adapters; other bean fields are not used here.
        holder.tv_name.setText(StringUtil.empty(item.getClasses()));
        // Selected so that a marquee-ellipsized label can scroll long text.
        holder.tv_name.setSelected(true);
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds tv_name by annotation so convert can write to it.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
