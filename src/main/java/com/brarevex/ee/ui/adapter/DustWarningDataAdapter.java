/*
 * Shows one alarm record per card, with area, facility, start time, whether the alarm has been
 * cleared and whether feedback was given. Tapping the card and tapping the feedback area both go
 * through toDetail. That method opens DustWarningDataDetailActivity for the record's id, with a
 * type extra choosing what to show: 0 for the alarm and 1 for the feedback.
 */
package com.brarevex.ee.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.DustWarningDataBaseBean;
import com.brarevex.ee.ui.activity.dustExplosion.DustWarningDataDetailActivity;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class DustWarningDataAdapter extends BaseQuickAdapter<DustWarningDataBaseBean, DustWarningDataAdapter.MyViewHolder> {


    public DustWarningDataAdapter() {
        super(R.layout.adapter_dust_warning_data);
    }

    // 查看报警详情
    private void openCardDetail(DustWarningDataBaseBean dustWarningDataBaseBean, View v){
        toDetail(dustWarningDataBaseBean.getId(),0);
    }

    // 查看反馈详情
    private void openFeedbackDetail(DustWarningDataBaseBean dustWarningDataBaseBean,View v){
        toDetail(dustWarningDataBaseBean.getId(),1);
    }

    /**
     * Passes the values under the keys "id" and "type", so the detail activity must read them by
     * those same names.
     */
    private void toDetail(int id ,int showWho) {
        final Intent intent = new Intent(mContext, DustWarningDataDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", showWho);
        mContext.startActivity(intent);
    }


    @Override
    protected void convert(MyViewHolder holder, DustWarningDataBaseBean item) {

        holder.tv_name.setText(StringUtil.empty(item.getArea()));//取值
        holder.tv_scene.setText(StringUtil.empty(item.getFacility()));//取值
        holder.tv_time.setText(StringUtil.empty(item.getStartTime()));//取值

//        消警状态
        String cancelTime = StringUtil.empty(item.getCancelTime());//取值
        // A record counts as cleared as soon as it has any cancel time; the state text never looks
        // at the time's value.
        String warningState = TextUtils.isEmpty(cancelTime)?"未消警":"已消警";
        holder.tv_warning.setText(warningState);

        String feedUser = StringUtil.empty(item.getFeedUser());
        // Text and background are set together in both branches, so a reused holder never keeps
        // the other state's colour.
        if(feedUser.equals("")){
            holder.tv_state.setText("待反馈");
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_orange_bottom6);
        }else{
            holder.tv_state.setText("已反馈");
            holder.tv_state.setBackgroundResource(R.drawable.bg_drawable_green_bottom6);
        }

        // IsCanFeed：1能反馈
        holder.ll_feed_back.setVisibility(item.getIsCanFeed()==1?View.VISIBLE:View.GONE);
        // Listeners are set again on every bind, so each lambda captures the item this holder
        // shows now rather than the one it was first bound to.
        holder.cv_all.setOnClickListener(v -> openCardDetail(item,v));

        holder.ll_feed_back.setOnClickListener(v -> openFeedbackDetail(item,v));

        int position = holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {

        @ViewInject(id = R.id.cv_all)
        CardView cv_all;

        @ViewInject(id = R.id.tv_name)
        TextView tv_name;

        @ViewInject(id = R.id.tv_scene)
        TextView tv_scene;

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.tv_warning)
        TextView tv_warning;

        @ViewInject(id = R.id.tv_state)
        TextView tv_state;

        @ViewInject(id = R.id.ll_feed_back)
        LinearLayout ll_feed_back;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
