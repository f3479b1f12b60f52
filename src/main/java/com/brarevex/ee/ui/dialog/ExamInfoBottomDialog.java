/*
 * Uses the same bottom-sheet setup as ExamBottomDialog, but around an ExamInfoFooterLayout with
 * its own layout: full width, content height, bottom gravity and the menu animation. It borrows
 * ExamBottomDialog.SelectListener for item clicks, offers setList without an id and has no refresh
 * call. Both calls are forwarded to the footer.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.FindExamQuizRecord;
import com.brarevex.ee.ui.widget.ExamInfoFooterLayout;

import java.util.List;

public class ExamInfoBottomDialog  extends Dialog {

    private final ExamInfoFooterLayout exam_footer;

    @SuppressLint("InflateParams")
    public ExamInfoBottomDialog(@NonNull Context context) {
        super(context, R.style.dialog_bottom);
        setContentView(LayoutInflater.from(context).inflate(R.layout.exam_bottom_info_dialog, null));
        // This must follow setContentView, since findViewById searches the content that was just
        // set.
        exam_footer = findViewById(R.id.exam_footer);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width= ViewGroup.LayoutParams.MATCH_PARENT;//如果不设置，会按照view的大小显示
            params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }


    /**
     * Forwards the listener unchanged; the int passed on a click is decided by
     * ExamInfoFooterLayout.
     */
    public void setItemClick(ExamBottomDialog.SelectListener selectListener){
        exam_footer.setItemClick(selectListener);
    }


    public void setList(List<FindExamQuizRecord.ObjectBean> list){

        exam_footer.setList(list);
    }
}
