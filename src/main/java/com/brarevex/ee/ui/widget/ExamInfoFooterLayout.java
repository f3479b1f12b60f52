package com.brarevex.ee.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.FindExamQuizRecord;
import com.brarevex.ee.ui.dialog.ExamBottomDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Answer sheet of a marked paper: one numbered cell per question, blue when the answer given
 * matches the standard answer, orange when a multiple choice is right but incomplete, red when
 * wrong, and an outline when there was no answer. Tapping a cell reports its 0-based index.
 */
public class ExamInfoFooterLayout extends LinearLayout {

    private final SheetAdapter adapter;
    private ExamBottomDialog.SelectListener selectListener;

    public ExamInfoFooterLayout(Context context) {
        this(context, null);
    }

    public ExamInfoFooterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamInfoFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.exam_footer_layout, this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        adapter = new SheetAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (selectListener != null) {
                selectListener.select(position);
            }
        });
    }

    public void setItemClick(ExamBottomDialog.SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setList(List<FindExamQuizRecord.ObjectBean> list) {
        adapter.setNewData(list == null ? new ArrayList<>() : list);
    }

    /**
     * Compares the pieces of both answers split on commas, in any order, in the way the marked
     * question page does: returns 1 for right, 0 for an incomplete multiple choice, -1 for wrong
     * and -2 for no answer.
     */
    static int judge(FindExamQuizRecord.ObjectBean item) {
        String choose = item.chooseAnswer == null ? "" : item.chooseAnswer.trim();
        if (TextUtils.isEmpty(choose)) {
            return -2;
        }
        String standard = item.standardAnswer == null ? "" : item.standardAnswer;
        boolean multi = !TextUtils.isEmpty(item.subjectType) && item.subjectType.contains("多");
        if (!multi) {
            return choose.equals(standard) ? 1 : -1;
        }
        Set<String> right = new HashSet<>();
        for (String s : standard.split(",")) {
            if (!TextUtils.isEmpty(s)) {
                right.add(s);
            }
        }
        String[] mine = choose.split(",");
        for (String s : mine) {
            if (!right.contains(s)) {
                return -1;
            }
        }
        return mine.length == right.size() ? 1 : 0;
    }

    class SheetAdapter extends BaseQuickAdapter<FindExamQuizRecord.ObjectBean, BaseViewHolder> {

        SheetAdapter() {
            super(R.layout.item_exam_footer);
        }

        @Override
        protected void convert(BaseViewHolder helper, FindExamQuizRecord.ObjectBean item) {
            TextView tv_num = helper.getView(R.id.tv_num);
            tv_num.setText(String.valueOf(helper.getAdapterPosition() + 1));
            float density = getResources().getDisplayMetrics().density;
            int result = judge(item);
            if (result == -2) {
                tv_num.setBackground(ExamFooterLayout.cellBackground(Color.GRAY, false, density));
                tv_num.setTextColor(getResources().getColor(R.color.cl_101010));
                return;
            }
            int color;
            if (result == 1) {
                color = getResources().getColor(R.color.cl_1692DB);
            } else if (result == 0) {
                color = getResources().getColor(R.color.cl_orange);
            } else {
                color = getResources().getColor(R.color.cl_red);
            }
            tv_num.setBackground(ExamFooterLayout.cellBackground(color, true, density));
            tv_num.setTextColor(Color.WHITE);
        }
    }
}
