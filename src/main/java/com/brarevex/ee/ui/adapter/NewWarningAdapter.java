/*
 * Binds warning records into cards showing time, position, type, level and a coloured state label,
 * and opens WarningDetailActivity when a card is tapped. The type given to the constructor decides
 * which of the deal and result labels can appear, and it is passed on to the detail screen.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.WarningInfoBean;
import com.brarevex.ee.ui.activity.mineVideo.WarningDetailActivity;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class NewWarningAdapter extends BaseQuickAdapter<WarningInfoBean, NewWarningAdapter.MyViewHolder> {

    /**
     * Type 1 selects the deal label; any other value selects the result label.
     */
    private int type;

    public NewWarningAdapter(int type) {
        super(R.layout.adapter_new_warning_list);
        this.type = type;
    }

    /**
     * Puts the item's id, its deal flag and this adapter's type into the intent under the keys id,
     * isCanDealBtn and enterType, then starts the activity from the adapter's context.
     */
    private void openDetail(WarningInfoBean item, View view) {
        Intent intent = new Intent(mContext, WarningDetailActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("isCanDealBtn", item.getIsCanDealBtn());
        intent.putExtra("enterType", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void convert(MyViewHolder helper, WarningInfoBean item) {
        // For type 1, tv_deal shows only when isCanDealBtn is 1 and tv_result is hidden. For any
        // other type tv_deal is hidden and tv_result shows only when isSupv is 1.
        if (type == 1) {
            helper.tv_deal.setVisibility(item.getIsCanDealBtn() == 1 ? View.VISIBLE : View.GONE);
            helper.tv_result.setVisibility(View.GONE);
        } else {
            helper.tv_deal.setVisibility(View.GONE);
            helper.tv_result.setVisibility(item.getIsSupv() == 1 ? View.VISIBLE : View.GONE);
        }
        helper.tv_time.setText(StringUtil.empty(item.getWarnTime()));
        helper.tv_position.setText(StringUtil.empty(item.getAreaPosName()));
        helper.tv_type.setText(StringUtil.empty(item.getWarnTypeName()));
        helper.tv_level.setText(StringUtil.empty(item.getWarnLevelName()));
        int state = item.getState();
        // States 1 and 2 get their own label and colour; every other value, 0 included, falls to
        // the 已处置 label in cl_green.
        if (state == 1) {
            helper.tv_state.setText("未处置");
            helper.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        } else if (state == 2) {
            helper.tv_state.setText("已升级");
            helper.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_orange));
        } else {
            helper.tv_state.setText("已处置");
            helper.tv_state.setTextColor(mContext.getResources().getColor(R.color.cl_green));
        }
        // A new listener is set on each bind, so a reused card opens the item it currently shows.
        helper.cv_all.setOnClickListener(view -> {
            openDetail(item, view);
        });
        int pos = helper.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.tv_position)
        TextView tv_position;

        @ViewInject(id = R.id.tv_type)
        TextView tv_type;

        @ViewInject(id = R.id.tv_level)
        TextView tv_level;

        @ViewInject(id = R.id.tv_deal)
        TextView tv_deal;

        @ViewInject(id = R.id.tv_result)
        TextView tv_result;

        @ViewInject(id = R.id.cv_all)
        CardView cv_all;

        public MyViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

}
