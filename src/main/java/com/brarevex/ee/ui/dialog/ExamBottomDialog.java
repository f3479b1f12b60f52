/*
 * Wraps an ExamFooterLayout in a bottom-anchored, full-width dialog and forwards data, refresh and
 * item-click calls to it. The constructor inflates the layout, looks up the footer and then
 * adjusts the window. The footer lookup only works after setContentView, and the public methods
 * rely on that lookup having found the view.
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
import com.brarevex.ee.ui.widget.ExamFooterLayout;

import java.util.List;

public class ExamBottomDialog extends Dialog {

    private final ExamFooterLayout exam_footer;


    @SuppressLint("InflateParams")
    public ExamBottomDialog(@NonNull Context context) {
        super(context, R.style.dialog_bottom);
        setContentView(LayoutInflater.from(context).inflate(R.layout.exam_bottom_dialog, null));
        exam_footer = findViewById(R.id.exam_footer);

        setCanceledOnTouchOutside(true);
        // The window is moved to the bottom, stretched to screen width and sized to its content
        // height, with the menu animation style. If getWindow returns null, the default placement
        // stays.
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.main_menu_animstyle);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width=ViewGroup.LayoutParams.MATCH_PARENT;//如果不设置，会按照view的大小显示
            params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public void notifyData(){
        exam_footer.notifyData();
    }


    public void setItemClick(SelectListener selectListener){
        exam_footer.setItemClick(selectListener);
    }


    public void setList(String id,List<FindExamQuizRecord.ObjectBean> list){
        exam_footer.setList(id,list);
    }
    /**
     * 设置回调
     */
    public interface SelectListener {
        /**
         * Receives an int from the footer when an item is chosen; ExamInfoBottomDialog reuses this
         * same interface.
         */
        void select(int num);
    }
}
