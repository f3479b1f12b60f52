/*
 * Builds and shows a dialog in its constructor: it inflates the given layout, stretches it full
 * width at the bottom with the given animation style, and hands the inflated root to the ViewClick
 * callback so the caller can wire up child views. isCanel controls both back-key and outside-touch
 * cancelling.
 */
package com.brarevex.ee.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brarevex.ee.R;

public class BottomDialog {
    private Dialog dialog;
    private ViewClick click;
    private final Window dialogWindow;

    public BottomDialog(Context context, int layoutRes, boolean isCanel, ViewClick click) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        dialog.setContentView(view);
        dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.y = 0;
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.mypopwindow_anim_style);
        }
        dialog.setCancelable(isCanel);
        dialog.setCanceledOnTouchOutside(isCanel);
        dialog.show();
        // Runs after show, with the same root view that was set as the dialog content.
        click.viewClick(view);
    }

    public void dismiss() {
        // Only a showing dialog is dismissed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    public void setBottomLocation() {
        // Can move the dialog after it is shown, since the window is kept in a field.
        dialogWindow.setGravity(Gravity.BOTTOM);
    }
    public void setCenterLocation() {
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public interface ViewClick {
        void viewClick(View view);
    }
}
