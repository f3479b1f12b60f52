/*
 * Shows storage points as cards built from adapter_storage_point. Each card lists the name,
 * category, type, planned reserves and actual reserves. convert also colours the card and its
 * state icon by the item's reserves percentage, choosing red-styled resources above 90 and
 * blue-styled ones otherwise.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.StoragePointInfoBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class StoragePointAdapter extends BaseQuickAdapter<StoragePointInfoBean,StoragePointAdapter.MyViewHolder> {

    public StoragePointAdapter() {
        super(R.layout.adapter_storage_point);
    }

    @Override
    protected void convert(MyViewHolder helper, StoragePointInfoBean item) {
        helper.tv_name.setText(StringUtil.empty(item.getSname()));
        helper.tv_category.setText(StringUtil.empty(item.getCate()));
        helper.tv_type.setText(StringUtil.empty(item.getType()));
        // Planned and actual reserves both take the same unit string from the item, appended
        // without a space.
        helper.tv_reserves.setText(StringUtil.empty(item.getReserves()) + StringUtil.empty(item.getUnit()));
        helper.tv_now_reserves.setText(StringUtil.empty(item.getFactReserves()) + StringUtil.empty(item.getUnit()));

        // The threshold is strict: a percentage of 91 picks the red icon and bg_testing_no, while
        // exactly 90 keeps the blue icon and bg_testing_ok. Each branch sets both the card
        // background and the icon, so a reused card never mixes states.
        if(item.getReservesPercent() > 90){
            helper.cv_all.setBackgroundResource(R.drawable.bg_testing_no);
            helper.iv_state.setBackgroundResource(R.mipmap.storage_point_red);
        }else{
            helper.cv_all.setBackgroundResource(R.drawable.bg_testing_ok);
            helper.iv_state.setBackgroundResource(R.mipmap.storage_point_blue);
        }


        int position = helper.getAdapterPosition();
    }


    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_category)
        TextView tv_category;
        @ViewInject(id = R.id.tv_type)
        TextView tv_type;
        @ViewInject(id = R.id.tv_reserves)
        TextView tv_reserves;
        @ViewInject(id = R.id.tv_now_reserves)
        TextView tv_now_reserves;
        @ViewInject(id = R.id.cv_all)
        CardView cv_all;
        @ViewInject(id = R.id.iv_state)
        ImageView iv_state;


        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
