/*
 * Lists the items of one assessment record as numbered content with a score. The number comes from
 * the holder's adapter position at bind time, not from the item. So inserting or reordering items
 * renumbers the rows once they are rebound.
 */
package com.brarevex.ee.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ProjectManageDetailBean;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

// 项目管理 考核评价
/**
 * One row per assessed item of a contractor project: the numbered item and the score it got.
 */
public class ExamineEvaluateAdapter extends BaseQuickAdapter<ProjectManageDetailBean.ObjectBean.AssessmentRecordListBean.ItemListBean, ExamineEvaluateAdapter.MyViewHolder> {

    public ExamineEvaluateAdapter() {
        super(R.layout.adapter_examine_evaluate);
    }

    @Override
    protected void convert(MyViewHolder helper, ProjectManageDetailBean.ObjectBean.AssessmentRecordListBean.ItemListBean item) {
        int position = helper.getAdapterPosition();
        // 1-based numbering: position 0 with content "X" shows "1、X".
        helper.tv_content.setText((position + 1) + "、" + StringUtil.empty(item.getContent()));
        // The score is shown as text exactly as the item holds it, through StringUtil.empty.
        helper.tv_score.setText(StringUtil.empty(item.getScore()));
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        @ViewInject(id = R.id.tv_score)
        TextView tv_score;

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view before convert uses them.
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
