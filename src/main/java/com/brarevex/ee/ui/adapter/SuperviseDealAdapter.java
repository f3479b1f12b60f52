/*
 * Lists supervision warnings in rows built from adapter_supervise_deal_list. convert shows a deal
 * button only for items flagged as dealable, then writes the warning time, area position, type and
 * level. It turns the numeric state into a coloured status label and finishes with the supervising
 * unit and its content.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.WarningInfoBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class SuperviseDealAdapter extends BaseQuickAdapter<WarningInfoBean,SuperviseDealAdapter.MyViewHolder> {

    public SuperviseDealAdapter() {
        super(R.layout.adapter_supervise_deal_list);
    }

    @Override
    protected void convert(MyViewHolder helper, WarningInfoBean item) {
        // The button shows only when the flag equals exactly 1, and any other value hides it.
        helper.tv_deal.setVisibility(item.getIsCanDealBtn() == 1 ? View.VISIBLE : View.GONE);
        helper.tv_time.setText(StringUtil.empty(item.getWarnTime()));
        helper.tv_position.setText(StringUtil.empty(item.getAreaPosName()));
        helper.tv_type.setText(StringUtil.empty(item.getWarnTypeName()));
        helper.tv_level.setText(StringUtil.empty(item.getWarnLevelName()));

        // State 1 shows "未处置" (not handled) in red, and 2 shows "已升级" (escalated) in orange. Every
        // other value, 0 or 3 for example, falls to "已处置" (handled) in green. Colours are read
        // from the adapter's context resources.
        int state = item.getState();
        if(state == 1){
            helper.tv_state.setText("未处置");
            helper.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        }else if(state == 2){
            helper.tv_state.setText("已升级");
            helper.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_orange));
        }else{
            helper.tv_state.setText("已处置");
            helper.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_green));
        }

        helper.tv_unit.setText(StringUtil.empty(item.getSupvUnitName()));
        helper.tv_content.setText(StringUtil.empty(item.getSupvCont()));


        int position = helper.getAdapterPosition();
    }


    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.cv_all)
        CardView cv_all;
        @ViewInject(id = R.id.tv_deal)
        TextView tv_deal;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.tv_position)
        TextView tv_position;
        @ViewInject(id = R.id.tv_type)
        TextView tv_type;
        @ViewInject(id = R.id.tv_level)
        TextView tv_level;
        @ViewInject(id = R.id.tv_state)
        TextView tv_state;
        @ViewInject(id = R.id.tv_unit)
        TextView tv_unit;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        @ViewInject(id = R.id.tv_result)
        TextView tv_result;


        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
