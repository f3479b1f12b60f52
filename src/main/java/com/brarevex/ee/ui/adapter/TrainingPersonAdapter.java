/*
 * Shows each trainee's name, study state, exam state, score and pass result as coloured labels in
 * adapter_training_person rows. convert maps each state code through its own if chain to a label
 * and a text colour from mContext's resources. Codes outside those chains leave the previous text
 * and colour in place.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.SafeTrainingBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class TrainingPersonAdapter extends BaseQuickAdapter<SafeTrainingBean.ObjectBean.ExamWXUserListBean, TrainingPersonAdapter.MyViewHolder> {


    public TrainingPersonAdapter() {
        super(R.layout.adapter_training_person);
    }

    @Override
    protected void convert(MyViewHolder holder, SafeTrainingBean.ObjectBean.ExamWXUserListBean bean) {

        holder.tv_name.setText(StringUtil.empty(bean.getUserName()));
        // Puts the name view in the selected state on every bind; a TextView needs that state for
        // marquee scrolling when its layout enables marquee.
        holder.tv_name.setSelected(true);

        int stuState=bean.getStuState();
        // Codes -1, 0, 1 and 2 give the not-required, not-studied, studied and studying labels,
        // each with its own colour.
        if(stuState==-1){
            holder.tv_study_state.setText("不需要");
            holder.tv_study_state.setTextColor(mContext.getResources().getColor(R.color.cl_323232));
        }else if (stuState==0){
            holder.tv_study_state.setText("未学习");
            holder.tv_study_state.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        }else if (stuState==1){
            holder.tv_study_state.setText("已学习");
            holder.tv_study_state.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
        }else if (stuState==2){
            holder.tv_study_state.setText("学习中");
            holder.tv_study_state.setTextColor(mContext.getResources().getColor(R.color.cl_FF9100));
        }

        int testState=bean.getTestState();
        // Codes -1, 0 and 1 give the not-required, not-tested and tested labels; any other code
        // sets nothing.
        if(testState==-1){
            holder.tv_exam_state.setText("不需要");
            holder.tv_exam_state.setTextColor(mContext.getResources().getColor(R.color.cl_323232));
        }else if (testState==0){
            holder.tv_exam_state.setText("未考试");
            holder.tv_exam_state.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        }else if (testState==1){
            holder.tv_exam_state.setText("已考试");
            holder.tv_exam_state.setTextColor(mContext.getResources().getColor(R.color.cl_02A2FD));
        }

        holder.tv_score.setText(StringUtil.empty(bean.getScore()));

        int isPass=bean.getIsPass();
        // 1 shows yes in green and 0 shows no in red; any other value sets nothing.
        if(isPass==1){
            holder.tv_pass_state.setText("是");
            holder.tv_pass_state.setTextColor(mContext.getResources().getColor(R.color.cl_07CF77));
        }else if (isPass==0){
            holder.tv_pass_state.setText("否");
            holder.tv_pass_state.setTextColor(mContext.getResources().getColor(R.color.cl_red));
        }


        holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_study_state)
        TextView tv_study_state;
        @ViewInject(id = R.id.tv_exam_state)
        TextView tv_exam_state;
        @ViewInject(id = R.id.tv_score)
        TextView tv_score;
        @ViewInject(id = R.id.tv_pass_state)
        TextView tv_pass_state;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
