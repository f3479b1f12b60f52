/*
 * Lists training records through BaseQuickAdapter and turns the record's codes into labels. These
 * cover the study material mode, online or offline form, exam state with score and pass result,
 * exam level, and study state. Each code goes through its own if chain in convert. Some chains
 * reset their view first, and others leave the view untouched when the code is unknown.
 */
package com.brarevex.ee.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.TrainingExaminationRecord;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class TrainingExaminationAdapter extends BaseQuickAdapter<TrainingExaminationRecord.ObjectBean.ListBean, TrainingExaminationAdapter.MyViewHolder> {


    public TrainingExaminationAdapter() {
        super(R.layout.adapter_training_list);
    }

    @Override
    protected void convert(MyViewHolder holder, TrainingExaminationRecord.ObjectBean.ListBean bean) {

        holder.tv_pName.setText(StringUtil.empty(bean.getJname()));

        // "M", "S" and "N" map to labels. An empty or other code clears tv_sign.
        String studyMode = StringUtil.empty(bean.getStudyMode());
        // Cleared first so that a reused row does not keep the previous record's label when the
        // code is empty or unknown.
        holder.tv_sign.setText("");
        if(!TextUtils.isEmpty(studyMode)){
            if(studyMode.equals("M")){
                holder.tv_sign.setText("培训资料");
            }else if(studyMode.equals("S")){
                holder.tv_sign.setText("签到");
            }else if(studyMode.equals("N")){
                holder.tv_sign.setText("不需要学习");
            }
        }

        String form = StringUtil.empty(bean.getForm());
        // "U" shows online and any other non-empty form shows offline; an empty form leaves
        // tv_study_mode unchanged.
        if(!TextUtils.isEmpty(form)){
            if(form.equals("U")){
                holder.tv_study_mode.setText("线上");
            }else{
                holder.tv_study_mode.setText("线下");
            }
        }
        // Only used in the tested branch; any isPass other than 1 counts as a fail.
        String passText = bean.getIsPass() == 1 ? "及格" : "不及格";
        // Test states 0, -1 and 1 have labels, and any other value leaves tv_examination_state
        // unchanged. For example, state 1 with score 85 and isPass 1 gives 已考试 (85分-及格).
        if(bean.getTestState() == 0){
            holder.tv_examination_state.setText("未考试");
        }else if(bean.getTestState() == -1){
            holder.tv_examination_state.setText("不需要考试");
        }else if(bean.getTestState() == 1){
            holder.tv_examination_state.setText("已考试 ("+bean.getScore()+"分-"+passText+")");
        }

        String examLevel = StringUtil.empty(bean.getExamLevel());
        // Without a level only the course name is shown. Levels 1, 2 and 3 add the company,
        // workshop or post label in parentheses, and any other non-empty level gives empty
        // parentheses, such as X() for course X.
        if(TextUtils.isEmpty(examLevel)){
            holder.tv_examination_type.setText(StringUtil.empty(bean.getCname()));
        }else{
            String examLevelName = "";
            if(examLevel.equals("1")){
                examLevelName = "公司级";
            }else if(examLevel.equals("2")){
                examLevelName = "车间级";
            }else if(examLevel.equals("3")){
                examLevelName = "岗位级";
            }
            holder.tv_examination_type.setText(StringUtil.empty(bean.getCname())+"("+examLevelName+")");
        }

        holder.tv_location.setText(StringUtil.empty(bean.getPosition()));

        //  1 已学习  2 学习中  其余未学习
        int stuState = bean.getStuState();
        // Each branch sets both text and background, so a reused row never mixes two states.
        if(stuState == 1){
            holder.tv_study_state.setText("已学习");
            holder.tv_study_state.setBackgroundResource(R.drawable.bg_drawable_blue);
        }else if(stuState == 2){
            holder.tv_study_state.setText("学习中");
            holder.tv_study_state.setBackgroundResource(R.drawable.bg_drawable_orange);
        }else{
            holder.tv_study_state.setText("未学习");
            holder.tv_study_state.setBackgroundResource(R.drawable.bg_drawable_red);
        }


        holder.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_pName)
        TextView tv_pName;
        @ViewInject(id = R.id.tv_sign)
        TextView tv_sign;
        @ViewInject(id = R.id.tv_study_mode)
        TextView tv_study_mode;
        @ViewInject(id = R.id.tv_examination_state)
        TextView tv_examination_state;
        @ViewInject(id = R.id.tv_examination_type)
        TextView tv_examination_type;
        @ViewInject(id = R.id.tv_location)
        TextView tv_location;
        @ViewInject(id = R.id.tv_study_state)
        TextView tv_study_state;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
