/*
 * Shows a bottom sheet with one numbered answer cell per quiz item, ten per row, each coloured by
 * whether and how the item was answered. Call setItemClick before setList: setItemClick creates
 * and attaches the adapter, and setList calls notifyDataSetChanged on it. Tapping a cell dismisses
 * the sheet and passes the item's zero-based position to the ExamBottomDialog.SelectListener.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.TraiQuizBean;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class SafeExamBottomDialog extends Dialog {

    /**
     * Set in setList and read by the adapter; while it is null the grid shows zero cells.
     */
    private List<TraiQuizBean> traiItemQuizList;

    private ExamBottomDialog.SelectListener selectListener;

    private MyAdapter myAdapter;

    /**
     * Chooses the colouring rule in onBindViewHolder.
     */
    private boolean isOnline;//是否线上考试

    @SuppressLint("InflateParams")
    public SafeExamBottomDialog(@NonNull Context context) {
        super(context, R.style.dialog_bottom);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.safe_exam_bottom_dialog, null);
        setContentView(dialogView);
        // Looked up after setContentView so the view exists.
        recycler_view = findViewById(R.id.recycler_view);
        // Ten columns: for example, 23 items fill two full rows and put 3 cells in the third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 10);
        recycler_view.setLayoutManager(gridLayoutManager);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            window.setGravity(Gravity.BOTTOM);
            // The sheet spans the screen width and its height wraps the grid.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private RecyclerView recycler_view;


    public void setItemClick(ExamBottomDialog.SelectListener selectListener) {
        this.selectListener = selectListener;
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);
    }

    /**
     * myAdapter must already exist, so setItemClick has to have run first.
     */
    public void setList(boolean isOnline,List<TraiQuizBean> traiItemQuizList) {
        this.isOnline = isOnline;
        this.traiItemQuizList = traiItemQuizList;
        myAdapter.notifyDataSetChanged();
    }


    class MyAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return traiItemQuizList != null ? traiItemQuizList.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            VH holder = (VH) viewHolder;
            TraiQuizBean bean = traiItemQuizList.get(position);
            // Labels are one-based, so position 0 shows "1".
            holder.tv_answer.setText(String.valueOf(position + 1));
            holder.fl_root.setOnClickListener(v -> onItemClick(position, v));

            //tv_answer 背景
            //已答题
            if(!TextUtils.isEmpty(bean.myAnswer)) {
                if (isOnline) {
                    if (TextUtils.equals(bean.myAnswer, bean.standardAnswer)) {
                        holder.tv_answer.setBackgroundResource(R.drawable.bg_drawable_green);
                    } else {
                        holder.tv_answer.setBackgroundResource(R.drawable.bg_drawable_red);
                    }
                }else{//线下
                    holder.tv_answer.setBackgroundResource(R.drawable.bg_drawable_blue);
                }
            }else{//未答题
                holder.tv_answer.setBackgroundResource(R.drawable.bg_drawable_999);
            }

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new VH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.safe_exam_answer_item, viewGroup, false));
        }


        /**
         * Dismisses first, then calls the listener from setItemClick without a null check.
         */
        private void onItemClick(int position, View v) {
            dismiss();
            selectListener.select(position);
        }
    }


    class VH extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_answer)
        TextView tv_answer;
        @ViewInject(id = R.id.fl_root)
        View fl_root;

        VH(@NonNull View itemView) {
            super(itemView);
            // Binds tv_answer and fl_root from the inflated item layout.
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }


}
