package com.brarevex.ee.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import java.util.List;

/**
 * Answer sheet of an exam: one numbered cell per question, filled once the question has an
 * answer. Tapping a cell reports its 0-based index.
 */
public class ExamFooterLayout extends LinearLayout {

    private final SheetAdapter adapter;
    private ExamBottomDialog.SelectListener selectListener;
    /**
     * The exam type the list belongs to, as given to setList.
     */
    private String examId;

    public ExamFooterLayout(Context context) {
        this(context, null);
    }

    public ExamFooterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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

    /**
     * Shows the same list object, so notifyData picks up answers written into it later.
     */
    public void setList(String id, List<FindExamQuizRecord.ObjectBean> list) {
        this.examId = id;
        adapter.setNewData(list == null ? new ArrayList<>() : list);
    }

    /**
     * Redraws the cells after answers changed.
     */
    public void notifyData() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Answered means a true/false or single choice other than -1, or a non-empty multiple choice.
     */
    static boolean isAnswered(FindExamQuizRecord.ObjectBean bean) {
        return bean.selectAnswer1 != -1 || !TextUtils.isEmpty(bean.chooseAnswerMulti1) || bean.chooseAnswer1 != -1;
    }

    /**
     * Round cell background: filled in color, or an outline in color when not filled.
     */
    static GradientDrawable cellBackground(int color, boolean filled, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        if (filled) {
            drawable.setColor(color);
        } else {
            drawable.setColor(Color.WHITE);
            drawable.setStroke((int) density, color);
        }
        return drawable;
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
            if (isAnswered(item)) {
                tv_num.setBackground(cellBackground(getResources().getColor(R.color.cl_02A2FD), true, density));
                tv_num.setTextColor(Color.WHITE);
            } else {
                tv_num.setBackground(cellBackground(Color.GRAY, false, density));
                tv_num.setTextColor(getResources().getColor(R.color.cl_101010));
            }
        }
    }
}
