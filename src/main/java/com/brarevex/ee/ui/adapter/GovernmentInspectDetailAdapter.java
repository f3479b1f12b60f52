/*
 * Lists the check items of a government inspection in government_risk_item rows, numbering them
 * from one and choosing a status icon from each item's hasDanger code.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ItemsBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class GovernmentInspectDetailAdapter extends BaseQuickAdapter<ItemsBean, GovernmentInspectDetailAdapter.MyViewHolder> {



    public GovernmentInspectDetailAdapter(){
        super(R.layout.government_risk_item);
    }

    @Override
    protected void convert(MyViewHolder helper, ItemsBean item) {
        int position = helper.getAdapterPosition();
        // Adapter positions start at 0, so the first row shows 1. The int is turned into a string
        // because TextView.setText(int) would treat it as a string resource id.
        helper.tv_num.setText((position+1) + "");
        helper.tv_risk.setText(StringUtil.empty(item.getCheckContent()));
        int hasDanger = item.hasDanger;
        // hasDanger 1 gives the ok icon and 2 the error icon; any other value, 0 included, gives
        // the none icon.
        if (hasDanger==1){
            helper.iv_risk.setBackgroundResource(R.drawable.ic_risk_item_iv_ok);
        }else if (hasDanger==2){
            helper.iv_risk.setBackgroundResource(R.drawable.ic_risk_item_iv_error);
        }else {
            helper.iv_risk.setBackgroundResource(R.drawable.ic_risk_item_iv_none);
        }

    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_num)
        TextView tv_num;
        @ViewInject(id = R.id.tv_risk)
        TextView tv_risk;
        @ViewInject(id = R.id.iv_risk)
        ImageView iv_risk;
        @ViewInject(id = R.id.fl_root)
        LinearLayout fl_root;
        /**
         * convert depends on this constructor call having filled the annotated fields before the
         * first bind.
         */
        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this,view);
        }
    }
}
