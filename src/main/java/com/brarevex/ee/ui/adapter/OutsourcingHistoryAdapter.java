/*
 * Binds past outsourcing requests to the shared management item layout. Each row shows the
 * company, head count, job content, creation time and a status label. The label's text and
 * background are chosen from the numeric state. The history link is always hidden, because these
 * rows already belong to a history view.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.OutsourceHistoryBean;

public class OutsourcingHistoryAdapter extends BaseQuickAdapter<OutsourceHistoryBean.ObjectBean, BaseViewHolder> {

        public OutsourcingHistoryAdapter() {
            super(R.layout.item_outsourcing_management);
        }

        @Override
        protected void convert(BaseViewHolder holder, OutsourceHistoryBean.ObjectBean data) {
            TextView tvCompanyName = (TextView) holder.getView(R.id.tvCompanyName);
            TextView tvPeopleNumber = (TextView) holder.getView(R.id.tvPeopleNumber);
            TextView tvContent = (TextView) holder.getView(R.id.tvContent);
            TextView tvTime = (TextView) holder.getView(R.id.tvTime);
            TextView tv_state = (TextView) holder.getView(R.id.tv_state);
            TextView tv_history = (TextView) holder.getView(R.id.tv_history);
            // Set to GONE on every bind, so a row never shows the history entry even though the
            // layout contains it.
            tv_history.setVisibility(View.GONE);
            // States 0, 1, 3 and 4 use the blue background and state 2 the red one. A state
            // outside 0–4 sets neither text nor background.
            if(data.getState()==1){
                tv_state.setText("审核通过");
                tv_state.setBackgroundResource(R.drawable.bg_drawable_blue6);
            }else if(data.getState()==2){
                tv_state.setText("审核不通过");
                tv_state.setBackgroundResource(R.drawable.bg_drawable_red6);
            }else if(data.getState()==3){
                tv_state.setText("正常完成");
                tv_state.setBackgroundResource(R.drawable.bg_drawable_blue6);
            }else if(data.getState()==4){
                tv_state.setText("超期完成");
                tv_state.setBackgroundResource(R.drawable.bg_drawable_blue6);
            }else if(data.getState()==0){
                tv_state.setText("审核中");
                tv_state.setBackgroundResource(R.drawable.bg_drawable_blue6);
            }
            tvCompanyName.setText(data.getCompName());
            // Joining with an empty string produces a String, so a numeric count is never sent to
            // the setText overload that takes a resource id.
            tvPeopleNumber.setText(""+data.getPersonNum());
            tvContent.setText(data.getJobContent());
            tvTime.setText(data.getCreateTime());
        }
    }
