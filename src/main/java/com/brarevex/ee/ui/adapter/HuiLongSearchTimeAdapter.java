/*
 * Renders the time options of a search as chips, colouring each one by the item's select flag.
 * convert reads the public name and select fields of BaseSelectBean and sets text colour and
 * background on the single injected TextView.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.BaseSelectBean;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class HuiLongSearchTimeAdapter extends BaseQuickAdapter<BaseSelectBean, HuiLongSearchTimeAdapter.MyViewHolder> {


    public HuiLongSearchTimeAdapter() {
        super(R.layout.adapter_hui_long_search_time);
    }

    @Override
    protected void convert(MyViewHolder helper, BaseSelectBean item) {
        helper.tv_name.setText(item.name);

        // Only select == 1 gets the orange colour and background; 0 or any other value gets the
        // gray pair. Both branches set colour and background, so a recycled chip always takes the
        // look of its new item.
        if (item.select == 1){
            // mContext is the context that BaseQuickAdapter holds, and it is used here only to
            // resolve colour resources.
            helper.tv_name.setTextColor(mContext.getResources().getColor(R.color.cl_FFB481));
            helper.tv_name.setBackgroundResource(R.drawable.hui_long_orange);
        }else {
            helper.tv_name.setTextColor(mContext.getResources().getColor(R.color.cl_969696));
            helper.tv_name.setBackgroundResource(R.drawable.hui_long_gray);
        }

        helper.getAdapterPosition();


    }

    //内部类实现布局控件
    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
